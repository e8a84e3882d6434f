package com.alverel.app.framework.eventbus;

/**
 * Process-wide singleton implementing EventBridge. It also adds sticky removal, sticky lookup and
 * delivery cancelling.
 */
public class EventBusManager implements EventBridge {

    public static final EventBusManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call. JVM class initialisation
     * creates INSTANCE exactly once, even when several threads call it at the same time.
     */
    private static class SingletonHolder {
        private static final EventBusManager INSTANCE = new EventBusManager();
    }

    @Override
    public void register(Object subscriber) {
        if (!org.greenrobot.eventbus.c.a().b(subscriber)) {
            org.greenrobot.eventbus.c.a().a(subscriber);
        }
    }

    @Override
    public void unregister(Object subscriber) {
        if (org.greenrobot.eventbus.c.a().b(subscriber)) {
            org.greenrobot.eventbus.c.a().c(subscriber);
        }
    }

    @Override
    public void post(Object event) {
        org.greenrobot.eventbus.c.a().d(event);
    }

    @Override
    public void postSticky(Object event) {
        org.greenrobot.eventbus.c.a().f(event);
    }

    public void removeSticky(Object event) {
        org.greenrobot.eventbus.c.a().e(event);
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        return org.greenrobot.eventbus.c.a().a(eventType);
    }

    public void cancelDelivery(Object event) {
        org.greenrobot.eventbus.c.a().g(event);
    }


}
