package com.alverel.app.framework.utils;

/**
 * 初始化服务: the same registry as {@link ComponentInitializer}, kept apart for services.
 */
public class ServiceInitializer extends ComponentInitializer {

    public static ServiceInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ServiceInitializer INSTANCE = new ServiceInitializer();
    }

    private ServiceInitializer() {
    }
}
