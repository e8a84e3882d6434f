package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * An item of the range a coupon applies to; nothing reads it yet.
 */
public class RangeItemsBean implements Serializable {
}
