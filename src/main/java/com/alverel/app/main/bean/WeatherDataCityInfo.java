package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * The city weather of weather/{cityCode}; nothing reads it yet.
 */
public class WeatherDataCityInfo implements Serializable {
}
