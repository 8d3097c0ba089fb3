/*
 * Builds one shared, mutable map of HTTP request headers. The constructor fills the deviceType,
 * systemVersion, encFlag and platform entries once. putHeader adds or overwrites entries.
 * getHeaders resets Content-Type and uniID on every call and then returns that same map, so every
 * caller sees each later change.
 */
package headers;

import android.os.Build;

import com.evtevia.trip.net.ads.HeaderManager;

import ig.HttpConfig;

import java.util.HashMap;
import java.util.Map;

import app.util.LogUtils2;

public class LcHeadHelper {
    private final Map<String, String> headers = new HashMap<>();

    private static LcHeadHelper instance;

    private LcHeadHelper() {
        initHeaders();
    }

    /**
     * Synchronized lazy creation, so only one instance and one header map exist, filled once by
     * the constructor.
     */
    public static synchronized LcHeadHelper getInstance() {
        if (instance == null) {
            instance = new LcHeadHelper();
        }
        return instance;
    }

    private void initHeaders() {
        // deviceType joins Build.BRAND and Build.MODEL with one space, and systemVersion puts
        // "Android " before the release string.
        String deviceType = Build.BRAND + " " + Build.MODEL;
        String systemVersion = "Android" + " " + Build.VERSION.RELEASE;
        headers.put("deviceType", deviceType);
        headers.put("systemVersion", systemVersion);
        headers.put("encFlag", "2");
        headers.put("platform", "2");
    }

    /**
     * A later call with the same key overwrites the earlier value, and this includes the four
     * initial entries.
     */
    public void putHeader(String key, String value) {
        LogUtils2.logLongError("  添加 ", "  key  " + key);
        headers.put(key, value);
    }

    /**
     * Returns the map itself, not a copy, so edits made by callers persist. Content-Type follows
     * HttpConfig.isEncrypted at the time of the call.
     */
    public Map<String, String> getHeaders() {
        if (HttpConfig.isEncrypted()) {// 如果采用jsonX传输
            headers.put("Content-Type", "application/jsonx;charset=utf-8");
        } else {
            headers.put("Content-Type", "application/json;charset=utf-8");
        }
        headers.put("uniID", HeaderManager.getInstance().getFirstString());
        LogUtils2.logLongError("LCHeadHelper", headers.toString());
        return headers;
    }
}
