/*
 * Wraps a single city weather info object under data; getData may return null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class WeatherData implements Serializable {

    private WeatherDataCityInfo data;

    public WeatherDataCityInfo getData() {
        return data;
    }

    public void setData(WeatherDataCityInfo data) {
        this.data = data;
    }
}
