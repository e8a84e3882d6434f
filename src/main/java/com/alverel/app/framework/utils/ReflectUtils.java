/*
 * Reflection helpers that set fields and call methods by name. invokeMethod and
 * invokeMethodWithResult use getMethod, so they reach only public methods, inherited ones
 * included, and report any failure as false. The forced path is used by setFieldValue,
 * invokeMethodForced and the methods that delegate to it. It walks declared members up the
 * superclass chain, makes them accessible, and wraps reflective failures in
 * IllegalArgumentException, so false there means nothing matching was found. Return values come
 * back through the first slot of a caller-supplied array.
 */
package com.alverel.app.framework.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Throwing here also blocks instances made through reflection.
     */
    private ReflectUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    /**
     * Returns false for a null target or when no class in the chain declares the field. A value of
     * the wrong type makes Field.set throw IllegalArgumentException out of this method.
     */
    public static boolean setFieldValue(@Nullable Object target, String fieldName, Object value) {
        if (target == null) {
            return false;
        }

        boolean result = false;
        // try to find field in the target class.
        Field field = findField(target, fieldName);
        if (field != null) {
            field.setAccessible(true);
            try {
                field.set(target, value);
                result = true;
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(fieldName, e);
            } catch (ExceptionInInitializerError e) {
                throw new IllegalArgumentException(fieldName, e);
            }
        }
        return result;
    }

    public static Field findField(@NonNull Object target, String name) {
        // The most derived declaration wins, so a subclass field hides a superclass one of the
        // same name. Fields declared on Object are never searched, and a plain Object target finds
        // nothing.
        for (Class<?> clazz = target.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                return clazz.getDeclaredField(name);
            } catch (NoSuchFieldException ex) {
                continue;
            } catch (SecurityException e) {
                throw new IllegalArgumentException(clazz.getName() + "." + clazz, e);
            }
        }
        return null;
    }

    /**
     * An exception thrown by the invoked method also gives false, so a caller cannot tell it apart
     * from a missing method.
     */
    public static boolean invokeMethod(@NonNull Object target, String methodName, Class<?>[] parameterTypes, Object[] args) {
        boolean flag = false;
        try {
            Class<?> clazz = target.getClass();
            Method method = clazz.getMethod(methodName, parameterTypes);
            method.invoke(target, args);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    public static boolean invokeMethodWithResult(@NonNull Object target, String methodName, Class<?>[] parameterTypes, Object[] args, @Nullable Object[] result) {
        boolean flag = false;
        try {
            Class<?> clazz = target.getClass();
            Method method = clazz.getMethod(methodName, parameterTypes);
            Object value = method.invoke(target, args);
            if (result != null && result.length > 0) {
                result[0] = value;
            }
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    public static boolean invokeMethodWithArgs(Object target, String methodName, Object[] args) {
        return invokeMethodInferringTypes(target, methodName, args, (Object[]) null);
    }

    /**
     * Parameter types are taken from the arguments' runtime classes, and getDeclaredMethod needs
     * exact types. Example: passing Integer 5 looks for an Integer parameter and will not match a
     * method declared with int, nor one taking a supertype such as List when an ArrayList is
     * passed.
     */
    public static boolean invokeMethodInferringTypes(Object target, String methodName, @Nullable Object[] args, Object[] result) {
        Class<?>[] signature = null;
        if (args == null) {
            signature = null;
        } else {
            signature = new Class<?>[args.length];
        }

        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                signature[i] = (args[i] == null ? null : args[i].getClass());
            }
        }
        return invokeMethodForced(target, methodName, signature, args, result);
    }

    /**
     * Returns true whenever a method was found and invoked, even if it returned null. An exception
     * thrown inside the method reaches the caller wrapped in IllegalArgumentException carrying the
     * method name.
     */
    public static boolean invokeMethodForced(@Nullable Object target, String methodName, Class<?>[] parameterTypes, Object[] args, @Nullable Object[] results) {
        boolean result = false;
        if (target == null) {
            return result;
        }
        Method method = findMethod(target, methodName, parameterTypes);
        if (method != null) {
            method.setAccessible(true);
            try {
                Object returnValue = method.invoke(target, args);
                if (results != null && results.length > 0) {
                    results[0] = returnValue;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(methodName, e);
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException(methodName, e);
            } catch (ExceptionInInitializerError e) {
                throw new IllegalArgumentException(methodName, e);
            }
            result = true;
        }
        return result;
    }

    /**
     * Same superclass walk as findField: the first class that declares the exact signature wins.
     */
    public static Method findMethod(@NonNull Object target, String name, Class<?>[] parameterTypes) {
        for (Class<?> clazz = target.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                return clazz.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ex) {
                continue;
            } catch (SecurityException e) {
                throw new IllegalArgumentException(clazz.getName() + "." + name, e);
            }
        }
        return null;
    }
}
