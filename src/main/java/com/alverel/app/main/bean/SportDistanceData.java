package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * Distance part of the sport data (sport); nothing reads it yet.
 */
public class SportDistanceData implements Serializable {
}
