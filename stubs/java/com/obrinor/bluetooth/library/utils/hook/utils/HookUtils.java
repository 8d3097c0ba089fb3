// Stand-in for the bluetooth library's reflection call helper.
package com.obrinor.bluetooth.library.utils.hook.utils;

import java.lang.reflect.Method;

public class HookUtils {
    public static Object invoke(Method method, Object target, Object... args) {
        if (method == null) return null;
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
