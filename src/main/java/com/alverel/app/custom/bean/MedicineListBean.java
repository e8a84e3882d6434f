package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * A medicine of the condition. No screen of this package shows its fields.
 */
public class MedicineListBean implements Serializable {
}
