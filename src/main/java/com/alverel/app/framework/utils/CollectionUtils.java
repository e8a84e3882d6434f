/*
 * A null-safe emptiness check for collections; the class holds only static helpers and cannot be
 * instantiated.
 */
package com.alverel.app.framework.utils;

import java.util.Collection;

/**
 * 集合工具类
 */
public class CollectionUtils {

    private CollectionUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
