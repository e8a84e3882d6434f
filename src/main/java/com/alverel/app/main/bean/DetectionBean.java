/*
 * Holds one set of health measurements as a Serializable data holder: a numeric index, several
 * single readings kept as strings, and three string-to-string maps. Callers fill it through
 * setters and read it back through getters. The String getters turn a missing value into an empty
 * string, while the map getters return the stored map, or null, unchanged.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.Map;

public class DetectionBean implements Serializable {

    /**
     * 健康指数
     */
    private double healthIndex;
    /**
     * 身高
     */
    private String height;
    /**
     * 体重
     */
    private String weight;
    /**
     * 血压
     */
    private Map<String, String> bloodPressure;
    /**
     * 心率
     */
    private String heartRate;
    /**
     * 血糖
     */
    private Map<String, String> bloodSugarMap;
    /**
     * BMI指数
     */
    private Map<String, String> bmi;

    /**
     * 基础代谢
     */
    private String basalMetaRate;
    /**
     * 体能测试
     */
    private String physical;

    /**
     * When unset this returns 0.0, the primitive default, so a zero index and a missing one look
     * the same to callers.
     */
    public double getHealthIndex() {
        return healthIndex;
    }

    public void setHealthIndex(double healthIndex) {
        this.healthIndex = healthIndex;
    }

    /**
     * Returns "" instead of null so callers can show or compare the value without a null check;
     * every String getter in this class follows the same pattern.
     */
    public String getHeight() {
        return height == null ? "" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Unlike the String getters, this returns null when no map was set, so callers must check
     * before reading keys; getBloodSugarMap and getBmi behave the same way.
     */
    public Map<String, String> getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(Map<String, String> bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getHeartRate() {
        return heartRate == null ? "" : heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public Map<String, String> getBloodSugarMap() {
        return bloodSugarMap;
    }

    public void setBloodSugarMap(Map<String, String> bloodSugarMap) {
        this.bloodSugarMap = bloodSugarMap;
    }

    public Map<String, String> getBmi() {
        return bmi;
    }

    public void setBmi(Map<String, String> bmi) {
        this.bmi = bmi;
    }

    public String getBasalMetaRate() {
        return basalMetaRate == null ? "" : basalMetaRate;
    }

    public void setBasalMetaRate(String basalMetaRate) {
        this.basalMetaRate = basalMetaRate;
    }

    public String getPhysical() {
        return physical == null ? "" : physical;
    }

    public void setPhysical(String physical) {
        this.physical = physical;
    }
}
