// Stand-in for JCore's report request helper: checks URLs and writes the JSON body into a request.
package cn.jiguang.report;

import android.content.Context;

import cn.jiguang.net.HttpRequest;

import org.json.JSONObject;

final class RequestHelper {
    static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Returns 0 when the request is ready to post. */
    static int prepareRequest(Context context, boolean json, JSONObject body, HttpRequest request, boolean lbs) {
        if (context == null || body == null || request == null) return -1;
        try {
            request.setHeader("Content-Type", json ? "application/json" : "text/plain");
            request.setBody(body.toString().getBytes("UTF-8"));
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
