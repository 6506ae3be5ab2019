/*
 * Calls a static method by class name and method name through reflection. A null parameter-type
 * array or argument array is treated as empty.
 */
package com.quanorio.media.player.wrapper.util;

import java.lang.reflect.Method;

/**
 * 反射调用静态方法；失败时返回 null
 */
public class ReflectUtil {

    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] paramTypes, Object[] args) {
        try {
            // getDeclaredMethod finds only methods declared on that exact class, not inherited
            // ones; setAccessible then allows private methods to be called.
            Method method = Class.forName(className).getDeclaredMethod(methodName, paramTypes == null ? new Class<?>[0] : paramTypes);
            method.setAccessible(true);
            return method.invoke(null, args == null ? new Object[0] : args);
        } catch (Exception e) {
            return null;
        }
    }
}
