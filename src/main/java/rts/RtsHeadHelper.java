/*
 * Keeps one shared, mutable HTTP header map. Unlike LcHeadHelper, the constructor sets only
 * encFlag and platform. deviceType and systemVersion appear only after initDeviceHeaders is
 * called. getHeaders resets Content-Type and uniID on each call and returns that same map.
 */
package rts;

import android.os.Build;

import com.evtevia.trip.net.ads.HeaderManager;

import ig.HttpConfig;

import java.util.HashMap;
import java.util.Map;

import app.util.LogUtils2;

public class RtsHeadHelper {
    private final Map<String, String> headers = new HashMap<>();

    private static RtsHeadHelper instance;

    private RtsHeadHelper() {
        headers.put("encFlag", "2");
        headers.put("platform", "2");
    }

    /**
     * Synchronized lazy creation, so all callers share one map.
     */
    public static synchronized RtsHeadHelper getInstance() {
        if (instance == null) {
            instance = new RtsHeadHelper();
        }
        return instance;
    }

    /**
     * Content-Type follows HttpConfig.isEncrypted at the time of the call and overwrites the
     * earlier value. Callers get the map itself, so their edits persist.
     */
    public Map<String, String> getHeaders() {
        // 如果采用jsonX传输
        if (HttpConfig.isEncrypted()) {
            headers.put("Content-Type", "application/jsonx;charset=utf-8");
        } else {
            headers.put("Content-Type", "application/json;charset=utf-8");
        }
        headers.put("uniID", HeaderManager.getInstance().getFirstString());
        LogUtils2.logDebugWithTag("RTSHeadHelper", headers.toString());
        return headers;
    }

    /**
     * Safe to repeat, because each call writes the same two entries again.
     */
    public void initDeviceHeaders() {
        String deviceType = Build.BRAND + " " + Build.MODEL;
        String systemVersion = "Android" + " " + Build.VERSION.RELEASE;
        headers.put("deviceType", deviceType);
        headers.put("systemVersion", systemVersion);
    }

    /**
     * Overwrites any entry with the same key. A value put for Content-Type or uniID is replaced on
     * the next getHeaders call.
     */
    public void putHeader(String key, String value) {
        headers.put(key, value);
    }
}
