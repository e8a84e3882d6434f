package com.alverel.app.custom.ui;

/**
 * 预约检测.
 */
public interface AppointmentDetectionView {
}
