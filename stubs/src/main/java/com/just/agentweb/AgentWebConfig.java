/*
 * Stand-in for AgentWeb (com.just.agentweb.AgentWebConfig), which no registry serves: only the
 * debug switch the app calls.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebConfig {

    static boolean DEBUG = false;

    /** Turns on AgentWeb logging and WebView content debugging. */
    public static void debug() {
        DEBUG = true;
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
