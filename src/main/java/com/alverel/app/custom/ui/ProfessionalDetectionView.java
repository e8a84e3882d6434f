package com.alverel.app.custom.ui;

/**
 * 专业检测.
 */
public interface ProfessionalDetectionView {
}
