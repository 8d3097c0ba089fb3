/*
 * Verifies the user's current password by posting it to the server and reporting the outcome to
 * the inherited DataCallback. The reply is read as a plain String rather than a bean. Id 1 both
 * tags the request and is the code sent to onError3 when the body cannot be built.
 */
package app.approval;

import android.content.Context;

import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;
import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overview : 原密码校验
 */
public class PasswordCheckModel extends BaseModel {

    public PasswordCheckModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * 原密码校验
     *
     * @param pwd 原密码
     */
    public void checkPassword(String pwd) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            object.put("password", pwd);
        } catch (JSONException e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        if (!isSuccess) {
            callback.onError3(1);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(String.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "user/checkUserPwd")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        handleException(e);
                        callback.onError3(handleCode);
                    }

                    @Override
                    public void onSuccess(String response, int handleCode) {
                        // A true result from checkResponse counts as a failed check, so onData
                        // only fires for replies that pass it.
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }
                });
    }
}
