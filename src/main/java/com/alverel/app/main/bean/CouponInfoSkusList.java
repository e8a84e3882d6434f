package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * A SKU a coupon applies to; nothing reads it yet.
 */
public class CouponInfoSkusList implements Serializable {
}
