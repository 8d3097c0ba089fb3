// Stand-in for the bluetooth library's ServiceManager access (platform internals through reflection).
package com.obrinor.bluetooth.library.utils.hook.compat;

import android.os.IBinder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ServiceManagerCompat {
    /** ServiceManager.getService(String), or null when it cannot be reached. */
    public static Method getService() {
        try {
            return Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", String.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** ServiceManager's service cache (a private map of name to binder). */
    @SuppressWarnings("unchecked")
    public static Map<String, IBinder> getCacheValue() {
        try {
            Field f = Class.forName("android.os.ServiceManager").getDeclaredField("sCache");
            f.setAccessible(true);
            return (Map<String, IBinder>) f.get(null);
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
