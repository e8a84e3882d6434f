package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * Blood pressure records (bloodPressure/getSpecified); nothing reads them yet.
 */
public class BloodPressureDataBody implements Serializable {
}
