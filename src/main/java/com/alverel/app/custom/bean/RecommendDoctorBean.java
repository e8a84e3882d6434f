package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * A physician recommended for the condition. No screen of this package shows its fields.
 */
public class RecommendDoctorBean implements Serializable {
}
