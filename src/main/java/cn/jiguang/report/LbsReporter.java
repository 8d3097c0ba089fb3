/*
 * Posts a batch of LBS content entries to the LBS report URL on whatever thread runs it, and hands
 * the outcome to a ResponseCallback. run wraps the array under "content", lets
 * CitySelection.fillReportInfo add report fields, checks the URL, prepares the request through
 * RequestHelper, then posts it. Each early exit and any thrown exception hands the callback null.
 */
package cn.jiguang.report;

import android.content.Context;

import cn.jiguang.log.Logger;
import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class LbsReporter implements Runnable {
    final ResponseCallback callback;
    final Context context;
    final JSONArray content;

    LbsReporter(JSONArray jSONArray, Context context, ResponseCallback responseCallback) {
        this.content = jSONArray;
        this.context = context;
        this.callback = responseCallback;
    }

    @Override
    public final void run() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("content", this.content);
            // A false result means the report fields could not be filled, so nothing is sent.
            if (!CitySelection.fillReportInfo(jSONObject, this.context)) {
                this.callback.onResponse(null);
                return;
            }
            Logger.info(CitySelection.TAG, "report lbs:" + jSONObject.toString(1));
            String url = CitySelection.getLbsReportUrl();
            if (!RequestHelper.isValidUrl(url)) {
                this.callback.onResponse(null);
                return;
            }
            HttpRequest httpRequest = new HttpRequest(url);
            // a non-zero result means the request could not be prepared; the callback gets null then
            if (RequestHelper.prepareRequest(this.context, true, jSONObject, httpRequest, true) != 0) {
                this.callback.onResponse(null);
                return;
            }
            HttpResponse httpPost = HttpUtils.httpPost(this.context, httpRequest);
            // The response is passed on whatever its status code; callers must check it
            // themselves.
            this.callback.onResponse(httpPost);
        } catch (Throwable th) {
            // A throw from the callback at the success path also lands here, so the callback is
            // then called again with null.
            this.callback.onResponse(null);
            Logger.warn(CitySelection.TAG, "#report lbs exception", th);
        }
    }
}
