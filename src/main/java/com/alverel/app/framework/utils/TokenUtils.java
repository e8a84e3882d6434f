package com.alverel.app.framework.utils;

/**
 * The token the cloud doctor / service requests carry: the one the server gave the signed-in user
 * with the user info (UserUtils), "" when signed out or none was given.
 */
public class TokenUtils {

    private TokenUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    public static String getToken() {
        if (!UserUtils.isLogin()) {
            return "";
        }
        String token = UserUtils.getUser().getToken();
        return token == null ? "" : token;
    }
}
