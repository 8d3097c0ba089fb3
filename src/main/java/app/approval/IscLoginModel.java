/*
 * Runs the ISC login and binding requests: the companies with an ISC gateway, ISC user info,
 * account binding, an image validation code, login with an ISC user name, confirmation of that
 * login, and the user configuration. Each method posts a JSON body through a session client with
 * the shared request headers and reports to the BaseModel callback: onError3 for transport errors
 * or for replies that checkResponse rejects, and onData otherwise. loadUserConfig is the step that
 * persists state: on success it stores the token, the login info and the user settings in
 * UserManager before passing the settings on.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.AccessFirmAccountBean;
import com.daltaza.fkb.saas.android.bean.ISCCompanyBean;
import com.daltaza.fkb.saas.android.bean.IscUserInfoBean;
import com.daltaza.fkb.saas.android.bean.IscValidcodeimgBean;
import com.daltaza.fkb.saas.android.bean.LoginInfoBean;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.ext.JsonObjectExtensionsKt;
import app.navigation.EventSender;
import app.navigation.UserInfoLogger;
import app.user.UserManager;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * ISC 相关登录接口
 */
public class IscLoginModel extends BaseModel {
    public IscLoginModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 企业对应ISC网关列表
     */
    public void loadIscCompanyList() {
        // Fixed id 1; the body is an empty JSON object, so nothing beyond the shared headers is
        // sent.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "user/organ/getIscOrgList")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(ISCCompanyBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ISCCompanyBean>() {
                    // checkResponse returning true means the server rejected the request, so the
                    // reply is reported through onError3 like a transport failure.
                    @Override
                    public void onSuccess(ISCCompanyBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }

                    // This error path skips handleException and only calls onError3 with the
                    // request id.
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        callback.onError3(requestId);
                    }
                });
    }

    /**
     * ISC用户信息
     */
    public void loadIscUserInfo(int id) {
        // The caller supplies the id that comes back with the result; the body carries no
        // parameters.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(id)
                .setUrl(ServerConfig.apiBaseUrl + "user/iscUserInfo")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(IscUserInfoBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<IscUserInfoBean>() {
                    // handleException is given the exception before onError3, as in the other
                    // methods here that call it.
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(IscUserInfoBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });
    }

    /**
     * ISC用户绑定
     */
    public void bindIscAccount(String phone, String pwd, String companyName, String code, String isBind, int requestCode) {
        // Arguments map to keys as follows: phone to mobile, pwd to password, companyName to
        // iscCompCode, code to isBindingIsc, and isBind to confirmFlag.
        JSONObject object = new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "mobile", phone);
        JsonObjectExtensionsKt.putObject(object, "password", pwd);
        JsonObjectExtensionsKt.putObject(object, "iscCompCode", companyName);
        JsonObjectExtensionsKt.putObject(object, "isBindingIsc", code);
        JsonObjectExtensionsKt.putObject(object, "confirmFlag", isBind);

        // requestCode becomes the request id, and the reply is parsed as AccessFirmAccountBean.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "user/iscBinding")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(AccessFirmAccountBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<AccessFirmAccountBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(AccessFirmAccountBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });
    }

    /**
     * ISC登录企业的Iscusername 获取验证码
     */
    public void loadIscValidateCode(String iscUserName, String iscCompCode) {
        // iscCompCode is sent under baseOrgId, the key that loginWithIsc and confirmIscLogin also
        // send.
        JSONObject object = new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "iscUserName", iscUserName);
        JsonObjectExtensionsKt.putObject(object, "baseOrgId", iscCompCode);
        // Fixed id 8; the IscValidcodeimgBean reply goes to onData unchanged, and errors skip
        // handleException.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(8)
                .setUrl(ServerConfig.apiBaseUrl + "user/iscValidcodeimg")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(IscValidcodeimgBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<IscValidcodeimgBean>() {
                    @Override
                    public void onSuccess(IscValidcodeimgBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        callback.onError3(requestId);
                    }
                });
    }

    /**
     * ISC通过Iscusername登录企业验证密码
     */
    public void loginWithIsc(String iscUserName, String password, String baseOrgId, String loginType, String checkCodeType, String checkImgCode, String constId, String captchaToken, String riskFlag, String operativeSystem) {
        // Puts the credentials and the captcha fields (checkCodeType, checkImgCode, constId,
        // captchaToken, riskFlag) into one body; no field is checked locally before sending.
        JSONObject object = new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "iscUserName", iscUserName);
        JsonObjectExtensionsKt.putObject(object, "password", password);
        JsonObjectExtensionsKt.putObject(object, "baseOrgId", baseOrgId);
        JsonObjectExtensionsKt.putObject(object, "checkCodeType", checkCodeType);
        JsonObjectExtensionsKt.putObject(object, "checkImgCode", checkImgCode);
        JsonObjectExtensionsKt.putObject(object, "constId", constId);
        JsonObjectExtensionsKt.putObject(object, "captchaToken", captchaToken);
        JsonObjectExtensionsKt.putObject(object, "riskFlag", riskFlag);
        JsonObjectExtensionsKt.putObject(object, "loginType", operativeSystem);

        // Id 16 is also used by confirmIscLogin; both replies are LoginInfoBean, and the callback
        // sees the same id for either.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(16)
                .setUrl(ServerConfig.apiBaseUrl + "user/iscBindingLogin")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(LoginInfoBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<LoginInfoBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(LoginInfoBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });

    }

    /**
     * ISC用户登录企业确认登录
     */
    public void confirmIscLogin(String iscUserName, String password, String baseOrgId, String iscUserId, String orgId, String svUserId) {
        // Sends the credentials together with iscUserId, orgId and svUserId; as with loginWithIsc,
        // the reply comes back under id 16.
        JSONObject object = new JSONObject();

        JsonObjectExtensionsKt.putObject(object, "iscUserName", iscUserName);
        JsonObjectExtensionsKt.putObject(object, "password", password);
        JsonObjectExtensionsKt.putObject(object, "iscUserId", iscUserId);
        JsonObjectExtensionsKt.putObject(object, "baseOrgId", baseOrgId);
        JsonObjectExtensionsKt.putObject(object, "orgId", orgId);
        JsonObjectExtensionsKt.putObject(object, "svUserId", svUserId);

        ClientFactory.getInstance()
                .createSessionClient()
                .setId(16)
                .setUrl(ServerConfig.apiBaseUrl + "user/iscConfirmBindingLogin")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(LoginInfoBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<LoginInfoBean>() {
                    @Override
                    public void onSuccess(LoginInfoBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }
                });
    }

    public void loadUserConfig(Context context, LoginInfoBean loginInfoBean) {
        // The user id comes from the login reply when one is given, and that reply's token is
        // saved first; with a null bean, the id already stored in UserManager is used.
        JSONObject object = new JSONObject();
        int userId;
        if (loginInfoBean != null) {
            String token = loginInfoBean.getData().getToken();
            UserManager.getInstance(context).saveToken(token);
            userId = loginInfoBean.getData().getUserId();
        } else {
            userId = UserManager.getInstance(context).getUserId2();
        }
        // The id is sent as a string, so 42 becomes "42".
        JsonObjectExtensionsKt.putObject(object, "userId", String.valueOf(userId));
        // appLoginType "Y" is added only when a bean is given and its userSubjectType is exactly
        // "2"; riskFlag "Y" is sent in every case.
        if (loginInfoBean != null && "2".equals(loginInfoBean.getData().getUserSubjectType())) {
            JsonObjectExtensionsKt.putObject(object, "appLoginType", "Y");
        }
        JsonObjectExtensionsKt.putObject(object, "riskFlag", "Y");
        // Fixed id 256; the reply is parsed as UserSettingBean.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(256)
                .setUrl(ServerConfig.apiBaseUrl + "user/config/v3")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(UserSettingBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<UserSettingBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(UserSettingBean data, int requestId) {
                        // A rejected config reply stops here and nothing more is saved; only the
                        // token saved before the request remains.
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            // On success, state is written before onData in this order: the token
                            // (again, when a bean was given), a log of the settings, the login
                            // info, then the settings, and then EventSender's signal. By the time
                            // the callback runs, the stored values are current.
                            UserManager instance = UserManager.getInstance(context);
                            if (loginInfoBean != null) {
                                String token = loginInfoBean.getData().getToken();
                                instance.saveToken(token);
                            }
                            UserInfoLogger.logUserInfo(data);
                            // With a null bean only the settings are saved; this method leaves the
                            // existing token and login info untouched.
                            if (loginInfoBean != null) {
                                instance.saveLoginInfo(loginInfoBean);
                            }
                            instance.saveUserSetting(data);
                            EventSender.sendSignal1048576();
                            callback.onData(data, requestId);
                        }
                    }
                });

    }

}
