/*
 * Holds the registration answers in one process-wide object that is created eagerly when the class
 * loads, so every caller of getInstance shares the same fields. The setters store whatever they
 * are given without checking ranges or format, and nothing is synchronized, so callers should set
 * and read it from one thread.
 */
package com.alverel.app.common.bean;

/**
 * What the registration steps collect (gender, height, weight, birthday), kept for the process's
 * lifetime.
 */
public class LoginInfoSingleTon {
    private static final LoginInfoSingleTon INSTANCE = new LoginInfoSingleTon();

    /** -1: not set; 0: female; 1: male. */
    private int gender = -1;
    private int height;
    private float weight;
    /** yyyy-MM-dd */
    private String birthday;

    private LoginInfoSingleTon() {
    }

    public static LoginInfoSingleTon getInstance() {
        return INSTANCE;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
