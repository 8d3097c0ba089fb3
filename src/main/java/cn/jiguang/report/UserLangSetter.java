/*
 * Reports the user's language as one "priv_userlang" event to the general report URL. run builds
 * an event holding the language and the current time, wraps it in a one-element "content" array,
 * lets CitySelection.fillReportInfo add report fields, validates the URL, prepares the request and
 * posts it. Each failing step simply returns from run, and a thrown exception is only logged.
 */
package cn.jiguang.report;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.ApiCallback;
import cn.jiguang.core.config.ConfigStore;
import cn.jiguang.log.Logger;
import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class UserLangSetter implements Runnable {
    final Context context;
    final ApiCallback callback;
    final String language;

    UserLangSetter(String str, Context context, ApiCallback callback) {
        this.language = str;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            JSONObject jSONObject = new JSONObject();
            // A null or empty language is sent as an empty string, so the "lang" key is always
            // present.
            jSONObject.put("lang", TextUtils.isEmpty(this.language) ? "" : this.language);
            jSONObject.put("itime", ConfigStore.getCurrentTime());
            jSONObject.put("type", "priv_userlang");
            JSONArray jSONArray = new JSONArray();
            // The event goes in an array because the report body carries its events as a list
            // under "content", the same shape LbsReporter sends.
            jSONArray.put(jSONObject);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("content", jSONArray);
            if (!CitySelection.fillReportInfo(jSONObject2, this.context)) {
                return;
            }
            String url = CitySelection.getReportUrl();
            Logger.debug(CitySelection.TAG, "url:" + url);
            if (!RequestHelper.isValidUrl(url)) {
                return;
            }
            HttpRequest httpRequest = new HttpRequest(url);
            Logger.verbose(CitySelection.TAG, "setUserLang:" + jSONObject2);
            // Unlike LbsReporter, the last argument here is false; any non-zero result stops the
            // report.
            if (RequestHelper.prepareRequest(this.context, true, jSONObject2, httpRequest, false) != 0) {
                return;
            }
            HttpResponse httpPost = HttpUtils.httpPost(this.context, httpRequest);
            if (httpPost.getResponseCode() != 200) {
                httpPost.getResponseCode();
                httpPost.getResponseBody();
            }
        } catch (Throwable th) {
            // Errors are logged and swallowed, so the thread running this never sees an exception.
            Logger.error(CitySelection.TAG, "setUserLang error", th);
            th.toString();
        }
    }
}
