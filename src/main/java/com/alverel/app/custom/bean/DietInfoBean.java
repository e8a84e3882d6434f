package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * A diet of the condition. No screen of this package shows its fields.
 */
public class DietInfoBean implements Serializable {
}
