/*
 * Singleton facade over greenrobot's default EventBus. register and unregister first check
 * isRegistered, so repeating either is a no-op rather than EventBus's exception on double
 * registration. The other methods pass straight through to the same default bus.
 */
package com.alverel.app.framework.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager implements EventBridge {

    public static final EventBusManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder once, on the first getInstance call, which creates the
     * single instance lazily.
     */
    private static class SingletonHolder {
        private static final EventBusManager INSTANCE = new EventBusManager();
    }

    @Override
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    @Override
    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public void removeSticky(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    public void cancelDelivery(Object event) {
        EventBus.getDefault().cancelEventDelivery(event);
    }


}
