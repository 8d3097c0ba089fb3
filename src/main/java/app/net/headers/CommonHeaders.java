/*
 * Keeps one shared map of common request header values, built lazily by the synchronized
 * getInstance with platform, device and version entries fixed at creation. getHeaders refreshes
 * uniID from HeaderManager on each call and returns the live map itself.
 */
package app.net.headers;

import android.os.Build;

import com.evtevia.trip.net.ads.HeaderManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共请求头管理类
 * 统一管理网络请求中的公共头信息
 */
public class CommonHeaders {

    private static CommonHeaders instance;
    private final Map<String, String> headers;

    private CommonHeaders() {
        headers = new HashMap<>();
        initDefaultHeaders();
    }

    public static synchronized CommonHeaders getInstance() {
        if (instance == null) {
            instance = new CommonHeaders();
        }
        return instance;
    }

    /**
     * 初始化默认公共头
     */
    private void initDefaultHeaders() {
        // 设备信息
        headers.put("platform", "2");
        headers.put("deviceType", Build.BRAND + " " + Build.MODEL);
        headers.put("systemVersion", "Android " + Build.VERSION.RELEASE);

        // 版本信息
        headers.put("tmcVersion", "9");
        headers.put("encFlag", "2");
    }

    /**
     * 获取所有公共头
     */
    public Map<String, String> getHeaders() {
        // 动态添加更新的字段
        headers.put("uniID", HeaderManager.getInstance().getFirstString());
        // The caller gets the shared map, not a copy, so any edits it makes persist for every
        // later caller.
        return headers;
    }
    /**
     * 添加或更新公共头
     */
    public void putHeader(String key, String value) {
        // Overwrites an existing key; a uniID set here is replaced again on the next getHeaders
        // call.
        headers.put(key, value);
    }
}
