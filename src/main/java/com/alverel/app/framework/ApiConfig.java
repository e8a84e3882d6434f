package com.alverel.app.framework;

public class ApiConfig {

    /**
     * debug mode
     */
    public static boolean debug = false;

    /**
     * The API server stand-in (stubs/server) to use instead of the fixed addresses below, from the
     * system property "healthmall.server", e.g. "http://127.0.0.1:8080"; null when not set. Read
     * once, when this class is loaded: set the property before.
     */
    public static final String SERVER = server();
    public static final String ESTIMATE_URL = SERVER != null ? SERVER + "/#/personal/eslimate" : "http://203.0.113.10:30371/#/personal/eslimate";

    /**
     * api service base url
     */
    public static final String BASE_URL = SERVER != null ? SERVER + "/api/v1/" : debug ? "http://203.0.113.11:30321/api/v1/" :
            "http://203.0.113.12:30321/api/v1/";
    public static String AI_URL = SERVER != null ? SERVER + "/ai/v1/" : debug ? "http://203.0.113.13:8913/" :
            "http://203.0.113.12:30321/ai/v1/";
    public static String WEB_URL = SERVER != null ? SERVER + "/#/" : debug ? "http://203.0.113.14:30378/#/" :
            "http://203.0.113.10:30378/#/";
    public static final String SERVICE_DETAIL_URL=WEB_URL+"servicedetail";
    public static final String CUSTOM_URL=WEB_URL+"zmCustom";
    public static final String PHYSICIAN_URL=WEB_URL+"physician";
    public static final String FIND_VIDEO_URL=WEB_URL+"findvideo";
    public static final String PRIVACY_URL=WEB_URL+"privacy";

    private static String server() {
        String server = System.getProperty("healthmall.server");
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

}
