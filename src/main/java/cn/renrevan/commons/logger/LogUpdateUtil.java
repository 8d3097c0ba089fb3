/*
 * Builds one log record from a message, encrypts and signs it, and posts it asynchronously to the
 * log-collection endpoint. updateLocationLog picks an app key and secret depending on whether the
 * running package matches a fixed name. It reads the Android ID as the device id and wraps the
 * message in a short-keyed JSON record before handing it to updateLog. updateLog AES-encrypts that
 * JSON, fills header defaults, signs with LogUtil.getAuthorizationCollection and sends the request
 * through postAuth. The static sIsdlxxPackageName is shared state that each isdlxxPackageName call
 * overwrites; errors are logged and swallowed, so callers get no result.
 */
package cn.renrevan.commons.logger;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import cn.renrevan.commons.Constants;
import cn.renrevan.commons.auth.RenreVanAuthManager;
import cn.renrevan.commons.crypto.util.CryptoUtil;
import cn.renrevan.commons.http.FastHttpClient;
import cn.renrevan.commons.http.PostBuilder;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.logger.bean.LogHeader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;

public class LogUpdateUtil {
    public static String TAG = LogUpdateUtil.class.getSimpleName();

    /**
     * Returns a POST builder aimed at the API base URL that already carries the current access
     * token as Authorization; callers still add the path, headers and body.
     */
    public static PostBuilder postAuth(Context context) {
        return FastHttpClient.post()
                .url(Constants.getApiBaseUrl())
                .addHeader("Authorization", RenreVanAuthManager.getInstance(context).getAccessToken());
    }

    /**
     * Any exception is printed and the empty string is returned, but Settings.Secure.getString
     * itself may return null, which is why updateLocationLog checks for null afterwards.
     */
    public static String getAndroidID(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "androidId" + androidId);
        return androidId;
    }

    /**
     * Holds the result of the most recent isdlxxPackageName call; it starts as true, so a read
     * before the first call sees true.
     */
    public static boolean sIsdlxxPackageName = true;

    /**
     * Compares the running app's package name with one fixed name, ignoring case, and stores the
     * outcome in sIsdlxxPackageName before returning it; a missing package counts as no match.
     */
    public static boolean isdlxxPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName() , 0);
            String name = info.packageName;
            Log.d(TAG , "init packagename=" + name);
            if( "com.dlxx.mam.Internal".equalsIgnoreCase(name)) {
                sIsdlxxPackageName = true;
            } else  {
                sIsdlxxPackageName = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            sIsdlxxPackageName = false;
        }
        return sIsdlxxPackageName;
    }

    /**
     * The tag argument becomes the record's application id under key "tg"; msg is sent as the
     * record text under "m".
     */
    public static void updateLocationLog(Context context , String tag , String msg) {
        try {
            /** 定位超时日志 */
            Log.i(TAG, "update timeOut LocationLog msgObject:" + msg);

            LogHeader logHeader = new LogHeader();
            String appkey = "";
            String appSecret = "";
            // Chooses which key and secret pair signs the request, so the same message is signed
            // differently in the matching package and in any other package.
            if (isdlxxPackageName(context)) {
                appkey = "INTERNAL_APP_KEY_PLACEHOLDER";
                appSecret = "INTERNAL_APP_SECRET_PLACEHOLDER";
            } else {
                appkey = "APP_KEY_PLACEHOLDER";
                appSecret = "APP_SECRET_PLACEHOLDER";
            }
            // 线上环境
            logHeader.appKey = appkey;
            // 线上环境
            logHeader.appSecret = appSecret;
            String deviceId = getAndroidID(context);
            Log.i(TAG, "androidId:" + deviceId);
            // Replaces a null ANDROID_ID with an empty string so the header field is set here and
            // updateLog does not swap in its own device-id default.
            if (deviceId == null) {
                deviceId = "";
            }
            // 线上环境
            logHeader.deviceId = deviceId;
            Log.i(TAG, "logHeader:" + logHeader.toString());


            String appId = tag;
            Log.i(TAG, "appId:" + appId);
            // The record uses short keys: "tg" app id, "mn" module name, "l" level, "m" message,
            // "mdn" method name and "t" the current time in milliseconds as a string.
            JSONObject logBean = new JSONObject();
            logBean.put("tg", appId);// 应用 ID 必填，为英文字母和数字，应用 ID
            logBean.put("mn", "ext_RenreVan_Location");// 日志模块英文名称
            logBean.put("l", "info");
            logBean.put("m", msg);
            logBean.put("mdn", "uploadLogs");
            long curTime = System.currentTimeMillis();
            logBean.put("t", curTime + "");

            // Wraps the record as {"t":"al","c":record}; the string form of this wrapper is
            // exactly what updateLog encrypts.
            JSONObject msgObject = new JSONObject();
            msgObject.put("t", "al");
            msgObject.put("c", logBean);
            Log.i(TAG, "totalObject:" + msgObject.toString());
            updateLog(context , msgObject.toString(), logHeader);
        } catch (Exception e) {
            Log.i(TAG, "error e:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void updateLog(Context context, String json, LogHeader logHeader) {
        long curTime = System.currentTimeMillis();
        Log.i(TAG, curTime + "");
        try {
            String data = json;
            // Encrypts the whole JSON text with a fixed 16-character key; the ciphertext becomes
            // the single element of the "data" array, giving a body shaped like
            // {"data":[ciphertext]}.
            String result = CryptoUtil.AESEncrypt(data, "0123456789012345");
            Log.i(TAG, "result:" + result);

            JSONObject dataParmas = new JSONObject();
            JSONArray arr = new JSONArray();
            arr.put(result);
            dataParmas.put("data", arr);
            Log.i(TAG, "data::" + dataParmas.toString());

            LogHeader header = new LogHeader();
            // Each null field takes a default and non-null fields are kept. The date default is
            // the current milliseconds as text. When logHeader is null, no defaults are applied
            // and header keeps LogHeader's own initial values.
            if (logHeader != null) {
                header.appKey = logHeader.appKey == null ? "DEFAULT_APP_KEY_PLACEHOLDER" : logHeader.appKey;
                header.appSecret = logHeader.appSecret == null ? "DEFAULT_APP_SECRET_PLACEHOLDER" : logHeader.appSecret;
                header.deviceId = logHeader.deviceId == null ? "123" : logHeader.deviceId;
                header.contentType = logHeader.contentType == null ? "application/json; charset=utf-8" : logHeader.contentType;
                header.algo = logHeader.algo == null ? "hmac-sha256" : logHeader.algo;
                header.md5 = logHeader.md5 == null ? "54bf770c590b392b0914aefc259d8319" : logHeader.md5;
                header.logVersion = logHeader.logVersion == null ? "1.0.0" : logHeader.logVersion;
                header.date = logHeader.date == null ? "" + System.currentTimeMillis() : logHeader.date;

            }
            // The signature covers the same md5, content type, date, version and algorithm values
            // sent in the headers below. It also covers the request path, so the path added to the
            // request must keep appKey, platform=5 and deviceId in the same order as in
            // getAuthorizationCollection.
            String authorization = LogUtil.getAuthorizationCollection(header);
            Log.i(TAG, "authorization: " + authorization);
            Map<String, String> headersParams = new HashMap<String, String>();
            headersParams.put("Content-Type", header.contentType);
            headersParams.put("client", "android");
            headersParams.put("X-Log-Version", header.logVersion);
            headersParams.put("X-Log-Sign-Algo", header.algo);
            headersParams.put("Content-MD5", header.md5);
            headersParams.put("Date", header.date);
            headersParams.put("Authorization", authorization);
            Log.i(TAG, "authorization::" + authorization);


            ((PostBuilder)postAuth(context)
                    .addPath("/log/v1/collection?appKey=" + header.appKey + "&platform=5&deviceId=" + header.deviceId))
                    .addHeaders(headersParams)
                    .jsonParams(dataParmas.toString())
                    .build()
                    .executeAsync(new RequestCall.HttpCallback(){
                        // A network failure is only logged; the record is not retried or stored.
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.i(TAG, "error:" + e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call call, Response response, String result) throws IOException {
                            // The response body is logged as is; neither its content nor the
                            // status code is checked.
                            Log.i(TAG, result);
                        }

                    });
        } catch (Exception e) {
            // Catches failures from encryption, JSON building, signing or request building; in
            // each case the record is dropped.
            Log.i(TAG, "error::" + e.getMessage());
            e.printStackTrace();
        } finally {
            Log.i(TAG, "updatelog finally");
        }
    }

}
