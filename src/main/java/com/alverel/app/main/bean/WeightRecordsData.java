package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * The weight records of weight_record/get; nothing reads them yet.
 */
public class WeightRecordsData implements Serializable {
}
