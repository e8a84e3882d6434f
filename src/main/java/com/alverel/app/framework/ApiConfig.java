package com.alverel.app.framework;

public class ApiConfig {

    /**
     * debug mode
     */
    public static boolean debug = false;
    public static final String ESTIMATE_URL = "http://203.0.113.10:30371/#/personal/eslimate";

    /**
     * api service base url
     */
    public static final String BASE_URL = debug ? "http://203.0.113.11:30321/api/v1/" :
            "http://203.0.113.12:30321/api/v1/";
    public static String AI_URL = debug ? "http://203.0.113.13:8913/" :
            "http://203.0.113.12:30321/ai/v1/";
    public static String WEB_URL = debug ? "http://203.0.113.14:30378/#/" :
            "http://203.0.113.10:30378/#/";
    public static final String SERVICE_DETAIL_URL=WEB_URL+"servicedetail";
    public static final String CUSTOM_URL=WEB_URL+"zmCustom";
    public static final String PHYSICIAN_URL=WEB_URL+"physician";
    public static final String FIND_VIDEO_URL=WEB_URL+"findvideo";
    public static final String PRIVACY_URL=WEB_URL+"privacy";

}
