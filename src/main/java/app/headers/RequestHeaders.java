/*
 * Keeps one process-wide, lazily created map of HTTP header values. Fixed device and client values
 * are filled once at construction. putHeader can add or overwrite entries at any time. Each
 * getHeaders call rewrites Content-Type and uniID before handing back the live map, not a copy.
 */
package app.headers;

import android.os.Build;

import ig.HttpConfig;

import com.evtevia.trip.net.ads.HeaderManager;

import java.util.HashMap;
import java.util.Map;

public class RequestHeaders {
    private static RequestHeaders instance;
    private final Map<String, String> headers = new HashMap<>();

    private RequestHeaders() {
        initDefaults();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RequestHeaders getInstance() {
        if (instance == null) {
            instance = new RequestHeaders();
        }
        return instance;
    }

    private void initDefaults() {
        headers.put("platform", "2");
        headers.put("tmcVersion", "9");
        headers.put("deviceType", Build.BRAND + " " + Build.MODEL);
        headers.put("systemVersion", "Android " + Build.VERSION.RELEASE);
        headers.put("encFlag", "2");
    }

    public Map<String, String> getHeaders() {
        // Content-Type is chosen on every call from HttpConfig.isEncrypted(), so a change in that
        // flag shows up in the next header read.
        if (HttpConfig.isEncrypted()){
            headers.put("Content-Type", "application/jsonx;charset=utf-8");
        } else{
            headers.put("Content-Type", "application/json;charset=utf-8");
        }
        headers.put("uniID", HeaderManager.getInstance().getFirstString());
        return headers;
    }

    public String getToken(){
        // Yields an empty string when no token was put; a token key stored with a null value still
        // returns null.
        return headers.containsKey("token") ? headers.get("token") : "";
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }
}
