package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * Blood sugar records (bloodSugar/getSpecified); nothing reads them yet.
 */
public class BloodSugarData implements Serializable {
}
