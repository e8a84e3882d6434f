package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * A service of the condition. No screen of this package shows its fields.
 */
public class ServiceProductBean implements Serializable {
}
