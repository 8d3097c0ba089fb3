// Stand-in for JCore's report settings: no report URL is set here, so reports are not sent.
package cn.jiguang.report;

import android.content.Context;

import org.json.JSONObject;

final class CitySelection {
    static final String TAG = "JReport";

    static boolean fillReportInfo(JSONObject json, Context context) {
        if (json == null || context == null) return false;
        try {
            json.put("appkey", context.getPackageName());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static String getLbsReportUrl() { return null; }

    static String getReportUrl() { return null; }
}
