/*
 * Static constants for the cart source, app id, page size, access key, two channel ids and
 * platform type, all held as strings even where the value is numeric.
 */
package com.alverel.app.main.constant;

public class AppConfig {
    public static final String cartSource = "app_health_cart";
    public static final String appIdValue= "22101836";
    public static final String pageSizeValue= "2686";

    public static final String accessKey= "YOUR_ACCESS_KEY";

    public static final String channelIdOne = "4066834541795418152";
    public static final String channelIdTwo = "4311928053132812340";


    public static final String platformType="4";

}
