/*
 * A registry of initializers: register appends one to a list, and init calls each in list order
 * with the Application, once per instance. Both methods synchronize on the instance, so
 * registering and running do not interleave.
 */
package com.alverel.app.framework.utils;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化组件: runs, in order of registration, every component initializer registered before init.
 * init runs once (HealthMallApp.initOnMainProcess); a second call does nothing.
 */
public class ComponentInitializer {

    public interface Initializer {
        void init(Application application);
    }

    private final List<Initializer> initializers = new ArrayList<>();

    private boolean initialized;

    public static ComponentInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ComponentInitializer INSTANCE = new ComponentInitializer();
    }

    protected ComponentInitializer() {
    }

    public synchronized void register(Initializer initializer) {
        // An initializer registered after init has run is kept but never called.
        initializers.add(initializer);
    }

    public synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        // The flag is set before the loop, so an initializer that calls init again returns at
        // once.
        initialized = true;
        for (Initializer initializer : initializers) {
            initializer.init(application);
        }
    }
}
