package com.alverel.app.framework.utils;

/**
 * States a page passes through.
 */
public final class StateUtils {

    private StateUtils() {
    }

    /** A page's state. */
    public enum State {
    }
}
