/*
 * Handles the forgotten-password flow: a verification code is requested for a mobile number, then
 * the new password is sent with that code. loginType chooses the endpoints: 1 uses the
 * user/security paths, and any other value uses the plain user paths, with /v2 in the V2 methods.
 * In the V2 methods, -1 also adds source and constId, and for the code request captcha and risk
 * fields as well. The code requests use id 1 and the reset calls id 2, the same values onError3
 * gets when a body cannot be built.
 */
package app.approval;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;
import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.SendCode1Bean;
import com.daltaza.fkb.saas.android.bean.SendCodeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordModel extends BaseModel {

    public ResetPasswordModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * 忘记密码获取验证码
     *
     * @param mobile 手机号
     */
    public void sendResetPwdMessage(String mobile, int loginType) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            object.put("mobile", mobile);
        } catch (JSONException e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        if (!isSuccess) {
            callback.onError3(1);
            return;
        }

        String baseUrl = ServerConfig.apiBaseUrl;
        // For example, loginType 1 posts to user/security/resetPasswordMessage, while 0 or -1 post
        // to user/sendResetPwdMessage; only mobile is sent either way.
        String url = baseUrl + (loginType == 1 ? "user/security/resetPasswordMessage" : "user/sendResetPwdMessage");
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(SendCodeBean.class)
                .setId(1)
                .setUrl(url)
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<SendCodeBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        handleException(e);
                        callback.onError3(handleCode);
                    }

                    @Override
                    public void onSuccess(SendCodeBean response, int handleCode) {
                        // The test is inverted compared with the other models, but it routes the
                        // same way: passing replies go to onData and rejected ones to onError3.
                        if (!checkResponse(response)) {
                            callback.onData(response, handleCode);
                        } else {
                            callback.onError3(handleCode);
                        }
                    }
                });
    }

    /**
     * In this V2 code request, the extra fields are added only when loginType is -1, and the reply
     * is parsed as SendCode1Bean.
     */
    public void sendResetPwdMessageV2(String mobile, String accountName, String appId, int loginType, boolean newFlag) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            object.put("mobile", mobile);
            // With loginType -1, the body gains source "3", accountName as constId, appId as
            // captchaToken, newFlag as riskReviewFlag and riskFlag "Y", and the URL is
            // user/sendResetPwdMessage/v2.
            if (loginType == -1) {
                object.put("source", "3");
                object.put("constId", accountName);
                object.put("captchaToken", appId);
                object.put("riskReviewFlag", newFlag);
                object.put("riskFlag", "Y");
            }
        } catch (JSONException e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        if (!isSuccess) {
            callback.onError3(1);
            return;
        }

        String baseUrl = ServerConfig.apiBaseUrl;
        // loginType 1 still goes to the security path and sends only mobile, since the extra
        // fields need -1.
        String url = baseUrl + (loginType == 1 ? "user/security/resetPasswordMessage" : "user/sendResetPwdMessage/v2");
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(SendCode1Bean.class)
                .setId(1)
                .setUrl(url)
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<SendCode1Bean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        handleException(e);
                        callback.onError3(handleCode);
                    }

                    @Override
                    public void onSuccess(SendCode1Bean response, int handleCode) {
                        if (!checkResponse(response)) {
                            callback.onData(response, handleCode);
                        } else {
                            callback.onError3(handleCode);
                        }
                    }
                });
    }

    /**
     * 重设密码
     *
     * @param mobile    手机号
     * @param pwd       密码
     * @param mobileMsg 手机验证码
     */
    public void resetPassword(String mobile, String pwd, String mobileMsg, int loginType) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            object.put("mobile", mobile);
            // The new password goes under newPassword and the code under vrCode, the same field
            // name ChangeMobileModel uses for the code.
            object.put("newPassword", pwd);
            object.put("vrCode", mobileMsg);
        } catch (JSONException e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        if (!isSuccess) {
            callback.onError3(2);
            return;
        }

        // Id 2 tags the reset request; the endpoint is chosen inline from loginType, so 0 gives
        // user/resetUSCUserPwd.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + (loginType == 1 ? "user/security/resetPassword" : "user/resetUSCUserPwd"))
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response, int handleCode) {
                        // These reset calls judge replies with checkResponseWithToast, passing
                        // true, instead of checkResponse; a true result still sends the reply to
                        // onError3.
                        if (checkResponseWithToast(response, true)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }

                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        // This error path does not call handleException, unlike the code-request
                        // methods; it only passes handleCode to onError3.
                        callback.onError3(handleCode);
                    }
                });
    }

    /**
     * In this V2 reset, as with the V2 code request, only loginType -1 adds source "3" and
     * constId. Only loginType 1 goes to user/security/resetPassword instead of the /v2 path.
     */
    public void resetPasswordV2(String mobile, String pwd, String mobileMsg, String accountName, int loginType) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            object.put("mobile", mobile);
            object.put("newPassword", pwd);
            object.put("vrCode", mobileMsg);
            if (loginType == -1) {
                object.put("source", "3");
                object.put("constId", accountName);
            }
        } catch (JSONException e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        if (!isSuccess) {
            callback.onError3(2);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + (loginType == 1 ? "user/security/resetPassword" : "user/resetUSCUserPwd/v2"))
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response, int handleCode) {
                        if (checkResponseWithToast(response, true)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }

                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        // Failures are passed on with the client's handleCode and no
                        // handleException call, the same as in resetPassword.
                        callback.onError3(handleCode);
                    }
                });
    }
}
