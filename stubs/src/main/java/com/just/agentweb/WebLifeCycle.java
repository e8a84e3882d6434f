/*
 * Stand-in for AgentWeb (com.just.agentweb.WebLifeCycle), which no registry serves: ends the web
 * view with its screen.
 */
package com.just.agentweb;

public interface WebLifeCycle {
    void onDestroy();
}
