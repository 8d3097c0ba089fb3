package app.captcha;

import android.os.Build;

import com.evtevia.trip.net.ads.HeaderManager;

import java.util.HashMap;
import java.util.Map;

import ig.HttpConfig;

/**
 * The headers every backend request of the app carries: device, platform and encryption flags,
 * the values put at start and login (version, appType, token), the content type that matches the
 * transport mode and the current uniID.
 */
public class HeaderConfig {

    private static HeaderConfig instance;

    private final Map<String, String> headers = new HashMap<>();

    private HeaderConfig() {
        headers.put("platform", "2");
        headers.put("encFlag", "2");
        headers.put("deviceType", Build.BRAND + " " + Build.MODEL);
        headers.put("systemVersion", "Android " + Build.VERSION.RELEASE);
    }

    public static synchronized HeaderConfig getInstance() {
        if (instance == null) {
            instance = new HeaderConfig();
        }
        return instance;
    }

    /** Adds or replaces one header for every later request. */
    public synchronized void putHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * The headers of a JSON request. Content-Type follows HttpConfig on every call; uniID is the
     * current one from HeaderManager. A copy is returned, so callers may change it freely.
     */
    public synchronized Map<String, String> getRequestHeaders() {
        headers.put("Content-Type", HttpConfig.getContentType());
        String uniId = HeaderManager.getInstance().getFirstString();
        if (uniId != null && !uniId.isEmpty()) {
            headers.put("uniID", uniId);
        } else {
            // none in store: JwtInterceptor signs one for the request
            headers.remove("uniID");
        }
        return new HashMap<>(headers);
    }

    public Map<String, String> getRequestHeader() {
        return getRequestHeaders();
    }

    /** The headers of a multipart upload: as a request, but the body sets its own Content-Type. */
    public Map<String, String> getUploadHeader() {
        Map<String, String> map = getRequestHeaders();
        map.remove("Content-Type");
        return map;
    }
}
