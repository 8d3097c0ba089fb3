/*
 * Issues the requests for the startup flow: splash data, user settings, a token-code login, the
 * verification-code switch, and the current privacy policy version. StartupModel extends
 * response.ResponseHandler, whose callBack receives every result, and every reply except the
 * settings is judged by checkResult(response, false), where true means failure. Four requests use
 * a long-poll client and the token login uses a session client; each has a fixed id (1, 2, 6, 5
 * and 3) that comes back with its result. The splash and privacy requests also log start, success
 * and failure times under the tag TimeBreak.
 */
package app.approval;

import com.daltaza.fkb.saas.android.bean.PrivacyBean;
import com.daltaza.fkb.saas.android.bean.SearchBean;
import com.daltaza.fkb.saas.android.bean.SplashInfoBean;
import com.daltaza.fkb.saas.android.bean.UserLoginBean;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.ext.DateExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

/**
 * 启动引导页使用
 */
public class StartupModel extends ResponseHandler {

    public StartupModel(DataCallback callBack) {
        super(callBack);
    }

    /**
     * The start time is logged before the request so it can be compared with the time logged in
     * the handler; the failure in onFailure and the rejection after checkResult carry different
     * labels.
     */
    public void loadSplashData(int orgId) {
        LogUtils2.logInfoWithTag("TimeBreak", "获取闪屏数据请求开始时间 = "+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        JSONObject requestObject = new JSONObject();
        JsonObjectExtensionsKt.putInt(requestObject, "orgId", orgId);
        // The path is passed without the ServerConfig.apiBaseUrl prefix that the settings and
        // switch requests use.
        ClientFactory.getInstance().createLongPollClient().setId(1)
                .setUrl("example/splash/check")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(requestObject.toString())
                .setClazz(SplashInfoBean.class)
                .asBuilder()
                .requestJson(new callback.ResponseHandler<SplashInfoBean>() {
                    @Override
                    public void onResponse(SplashInfoBean response, int requestId) {
                        // checkResult(response, false) returning true counts as a rejected reply
                        // and is sent to onError3 with id 1.
                        if (checkResult(response, false)) {
                            LogUtils2.logInfoWithTag("TimeBreak","获取闪屏数据请求失败时间2 = "+  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                            callBack.onError3(requestId);
                        } else {
                            LogUtils2.logInfoWithTag("TimeBreak", "获取闪屏数据请求成功时间 = "+  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                            callBack.onData(response, requestId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int requestId) {
                        LogUtils2.logInfoWithTag("TimeBreak","获取闪屏数据请求失败时间1 = "+  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                        callBack.onError3(requestId);
                    }
                });
    }

    /**
     * Unlike the other methods here, this one reads getStatusCode directly instead of calling
     * checkResult.
     */
    public void loadUserSetting(int userId) {
        JSONObject requestObject = new JSONObject();
        JsonObjectExtensionsKt.putInt(requestObject, "userId", userId);
        ClientFactory.getInstance().createLongPollClient().setId(2)
                .setUrl(ServerConfig.apiBaseUrl + "user/config/v3")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(requestObject.toString())
                .setClazz(UserSettingBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<UserSettingBean>() {
                    @Override
                    public void onSuccess(UserSettingBean data, int requestId) {
                        // A null reply, or any status other than 200 or 90001, goes to onError3
                        // with the request id 2; status 200 delivers the settings.
                        if (data == null) {
                            callBack.onError3(requestId);
                        } else if (200 == data.getStatusCode()) {
                            callBack.onData(data, requestId);
                        } else if (90001 == data.getStatusCode()) {
                            // Status 90001 is reported under id 4 instead of 2, so the callback
                            // can handle it apart from ordinary failures; no request in this class
                            // uses id 4.
                            callBack.onError3(4);
                        } else {
                            callBack.onError3(requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        callBack.onError3(requestId);
                    }
                });
    }

    /**
     * adTokenCode is sent as token and encryptEdid as tokenCode; the reply is a UserLoginBean
     * under id 6.
     */
    public void tokenLogin(String adTokenCode, String encryptEdid) {
        JSONObject requestObject = new JSONObject();
        JsonObjectExtensionsKt.putObject(requestObject, "token", adTokenCode);
        JsonObjectExtensionsKt.putObject(requestObject, "tokenCode", encryptEdid);
        // This is the only request here built on a session client, and its path also has no
        // apiBaseUrl prefix.
        ClientFactory.getInstance().createSessionClient().setId(6)
                .setUrl("user/tokenCodeLogin")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(requestObject.toString())
                .setClazz(UserLoginBean.class)
                .asBuilder()
                .requestJson(new callback.ResponseHandler<UserLoginBean>() {

                    @Override
                    public void onResponse(UserLoginBean response, int requestId) {
                        if (checkResult(response, false)) {
                            callBack.onError3(requestId);
                        } else {
                            callBack.onData(response, requestId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int requestId) {
                        callBack.onError3(requestId);
                    }
                });
    }

    /**
     * 验证码开关查询
     */
    public void loadVerificationSwitch() {
        // The shared headers are copied over the form content type, so a Content-Type entry among
        // them replaces application/x-www-form-urlencoded.
        Map<String, String> headers = HeaderConfig.getInstance().getRequestHeaders();
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        headerMap.putAll(headers);
        // Fixed id 5; the body is an empty JSON object and the reply is a SearchBean.
        ClientFactory.getInstance().createLongPollClient().setId(5)
                .setUrl(ServerConfig.apiBaseUrl + "jsfc/system/verificationcode/switch/search")
                .setHeader(headerMap)
                .setContent("{}")
                .setClazz(SearchBean.class)
                .asBuilder()
                .requestJson(new callback.ResponseHandler<SearchBean>() {
                    @Override
                    public void onResponse(SearchBean response, int requestId) {
                        if (checkResult(response, false)) {
                            callBack.onError3(requestId);
                        } else {
                            callBack.onData(response, requestId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int requestId) {
                        callBack.onError3(requestId);
                    }
                });
    }

    /**
     * 获取隐私政策信息
     */
    public void loadPrivacyPolicy() {
        // The start time uses a SimpleDateFormat like the splash request, while the handler times
        // come from DateExtensions.getCurrentTimeString.
        LogUtils2.logInfoWithTag("TimeBreak",
                "获取隐私政策信息请求开始时间 = " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // Fixed id 3; as with the splash request, the path is not prefixed with apiBaseUrl.
        ClientFactory.getInstance().createLongPollClient()
                .setId(3)
                .setUrl("example/appVersion/getPrivacyCurrentVersionNumber")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(PrivacyBean.class)
                .asBuilder()
                .requestJson(new callback.ResponseHandler<PrivacyBean>() {
                    @Override
                    public void onResponse(PrivacyBean response, int requestId) {
                        if (checkResult(response, false)) {
                            LogUtils2.logInfoWithTag("TimeBreak",
                                    "获取隐私政策信息请求失败时间2 = " + DateExtensions.getCurrentTimeString(new Date()));
                            callBack.onError3(requestId);
                        } else {
                            LogUtils2.logInfoWithTag("TimeBreak",
                                    "获取隐私政策信息请求成功时间 = " + DateExtensions.getCurrentTimeString(new Date()));
                            callBack.onData(response, requestId);
                        }
                    }

                    // A transport failure logs its own failure label before onError3, separate
                    // from the one logged when checkResult rejects the reply.
                    @Override
                    public void onFailure(Throwable error, int requestId) {
                        LogUtils2.logInfoWithTag("TimeBreak",
                                "获取隐私政策信息请求失败时间1 = " + DateExtensions.getCurrentTimeString(new Date()));
                        callBack.onError3(requestId);
                    }
                });
    }
}
