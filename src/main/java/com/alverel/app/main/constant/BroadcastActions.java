/*
 * Two constant action strings for broadcasts; sender and receiver must use the same constant to
 * match.
 */
package com.alverel.app.main.constant;

public class BroadcastActions {

    public static final String jumpDeviceAction = "BROADCAST_ACTION_JUMP_DEVICE";

    public static final String couponShowAction = "BROADCAST_ACTION_COUPON_SHOW";


}
