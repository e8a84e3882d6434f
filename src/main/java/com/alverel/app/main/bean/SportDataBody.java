/*
 * Holds the calories data and the distance data of a sport record. Despite the plural names, each
 * field is a single object, and both getters may return null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class SportDataBody implements Serializable {
   private SportCaloriesData caloriesVOs;
     private SportDistanceData distanceVOs;

    public SportCaloriesData getCaloriesVOs() {
        return caloriesVOs;
    }

    public void setCaloriesVOs(SportCaloriesData caloriesVOs) {
        this.caloriesVOs = caloriesVOs;
    }

    public SportDistanceData getDistanceVOs() {
        return distanceVOs;
    }

    public void setDistanceVOs(SportDistanceData distanceVOs) {
        this.distanceVOs = distanceVOs;
    }

}
