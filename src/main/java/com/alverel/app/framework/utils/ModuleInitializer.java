package com.alverel.app.framework.utils;

/**
 * 初始化模块: the same registry as {@link ComponentInitializer}, kept apart for modules.
 */
public class ModuleInitializer extends ComponentInitializer {

    public static ModuleInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ModuleInitializer INSTANCE = new ModuleInitializer();
    }

    private ModuleInitializer() {
    }
}
