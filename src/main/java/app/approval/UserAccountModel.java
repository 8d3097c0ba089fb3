/*
 * Sends four account requests: OA account update, account info load, logout, and email and sex
 * change. Each is posted with the current headers through a session client. Unlike the BaseModel
 * subclasses, this class extends ResponseHandler, so it takes no Context, reports through the
 * inherited callBack field and checks replies with haveErrorMessage. No handler here calls
 * handleException. Each request has a fixed client id: 1 for account info, 2 for logout, 3 for the
 * email change and 4 for the OA update. A local JSON failure reports that same number.
 */
package app.approval;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

import com.daltaza.fkb.saas.android.bean.AccountInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountModel extends ResponseHandler {

    public UserAccountModel(DataCallback dataCallback) {
        super(dataCallback);
    }

    /**
     * exOaAccount is sent under oaAccount. Because JSONObject.put removes a key when given null, a
     * null argument leaves the key out of the body.
     */
    public void updateOaAccount(String exOaAccount) {
        JSONObject jsonObject = new JSONObject();
        boolean state = true;
        try {
            jsonObject.put("oaAccount", exOaAccount);
        } catch (JSONException e) {
            state = false;
            LogUtils2.logStackTrace(e);
        }

        if (!state) {
            // Nothing is sent when building the body failed; the caller gets 4, the id this
            // request would use.
            callBack.onError3(4);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(4)
                .setUrl(ServerConfig.apiBaseUrl + "user/updateOaAccount")
                .setContent(jsonObject.toString())
                .asBuilder().request(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response, int loadMethod) {
                // A true result from haveErrorMessage counts as failure and reports loadMethod;
                // otherwise the bean goes to onData.
                if (haveErrorMessage(response)) {
                    callBack.onError3(loadMethod);
                    return;
                }
                callBack.onData(response, loadMethod);
            }

            @Override
            public void onError(Exception e, int loadMethod, String errorMsg) {
                callBack.onError3(loadMethod);
            }

        });
    }


    /**
     * 加载用户的账户信息
     */

    public void loadAccountInfo() {
        // The body is always an empty JSON object. With no local failure path, only the two
        // callbacks report, under id 1.
        JSONObject jsonObject = new JSONObject();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(AccountInfo.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "user/myInfo/accountInfo")
                .setContent(jsonObject.toString())
                .asBuilder().request(new SimpleResponseCallback<AccountInfo>() {

            @Override
            public void onSuccess(AccountInfo response, int loadMethod) {
                if (haveErrorMessage(response)) {
                    callBack.onError3(loadMethod);
                    return;
                }
                callBack.onData(response, loadMethod);
            }

            @Override
            public void onError(Exception e, int loadMethod, String errorMsg) {
                callBack.onError3(loadMethod);
            }
        });
    }

    /*****
     * 登出操作
     */
    public void logout() {
        JSONObject jsonObject = new JSONObject();
        boolean state = true;
        try {
            // The body holds only the pushId key, with an empty value.
            jsonObject.put("pushId", "");
        } catch (JSONException e) {
            state = false;
            LogUtils2.logStackTrace(e);
        }
        if (!state) {
            callBack.onError3(2);
            return;
        }

        // The reply is read as a raw String. onData gets it only when haveErrorMessage finds no
        // error, and transport errors report loadMethod.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(String.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + "token/outLogin")
                .setContent(jsonObject.toString())
                .asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onSuccess(String response, int loadMethod) {
                if (!haveErrorMessage(response)) {
                    callBack.onData(response, loadMethod);
                } else {
                    callBack.onError3(loadMethod);
                }
            }

            @Override
            public void onError(Exception e, int loadMethod, String errorMsg) {
                callBack.onError3(loadMethod);
            }
        });

    }

    /************
     * 修改用户的性别和邮箱
     *
     * @param email 邮箱
     * @param sex   性别
     */
    public void changeEmail(int sex, String email) {
        // Both the email text and the numeric sex go in one body, so a single request updates both
        // fields.
        JSONObject jsonObject = new JSONObject();
        boolean state = true;
        try {
            jsonObject.put("email", email);
            jsonObject.put("sex", sex);
        } catch (JSONException e) {
            state = false;
            LogUtils2.logStackTrace(e);
        }
        if (!state) {
            callBack.onError3(3);
            return;
        }
        // Uses id 3 and reads the reply as a raw String. The outcome is checked and forwarded
        // exactly as in logout.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(String.class)
                .setId(3)
                .setUrl(ServerConfig.apiBaseUrl + "user/changeEmail")
                .setContent(jsonObject.toString())
                .asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onSuccess(String response, int loadMethod) {
                if (!haveErrorMessage(response)) {
                    callBack.onData(response, loadMethod);
                } else {
                    callBack.onError3(loadMethod);
                }
            }

            @Override
            public void onError(Exception e, int loadMethod, String errorMsg) {
                callBack.onError3(loadMethod);
            }
        });
    }
}
