package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * Calories part of the sport data (sport); nothing reads it yet.
 */
public class SportCaloriesData implements Serializable {
}
