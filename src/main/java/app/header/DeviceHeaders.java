/*
 * Builds one shared map of device request headers on first access and returns that same map on
 * every call. Each getHeaders call also sets Content-Type from the encryption flag. Callers get
 * the live map, so putHeader and the Content-Type update reach every holder of it.
 */
package app.header;

import android.os.Build;

import ig.HttpConfig;

import java.util.HashMap;
import java.util.Map;

public class DeviceHeaders {

    private static DeviceHeaders instance;
    private final Map<String, String> headers;

    private DeviceHeaders() {
        headers = new HashMap<>();
        buildHeaders();
    }

    /**
     * Synchronized so two threads arriving first cannot each build their own instance.
     */
    public static synchronized DeviceHeaders getInstance() {
        if (instance == null) {
            instance = new DeviceHeaders();
        }
        return instance;
    }

    private void buildHeaders() {
        headers.put("platform", "2");
        String systemVersion = android.os.Build.VERSION.RELEASE;
        headers.put("systemVersion", "Android " + systemVersion);
        headers.put("deviceType", android.os.Build.MODEL + "  " + systemVersion);
        headers.put("encFlag", "2");
    }

    // Encrypted mode sends the jsonx content type.
    public Map<String, String> getHeaders() {
        if (HttpConfig.isEncrypted()) {
            headers.put("Content-Type", "application/jsonx;charset=utf-8");
        } else {
            headers.put("Content-Type", "application/json;charset=utf-8");
        }
        return headers;
    }
    /**
     * Adds to or overwrites the shared map, so the value goes out with every later caller's
     * headers.
     */
    public void putHeader(String key,String heay){
        headers.put(key, heay);
    }
}
