/*
 * Receives a report request's HTTP response, or null when the request fails.
 */
package cn.jiguang.report;

import cn.jiguang.net.HttpResponse;

public interface ResponseCallback {
    void onResponse(HttpResponse httpResponse);
}
