package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * A food recommendation of the home page; the home page keeps a list of them and reads no field.
 */
public class FoodRecommendInfoBean implements Serializable {
}
