/*
 * Contract for subscriber registration and for posting ordinary or sticky events.
 */
package com.alverel.app.framework.eventbus;

public interface EventBridge {

    void register(Object subscriber);

    void unregister(Object subscriber);

    void post(Object event);

    void postSticky(Object event);

}
