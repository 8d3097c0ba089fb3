/*
 * Sends a password change for one user to user/modifyPassword and reports the outcome through the
 * callback inherited from BaseModel. The number 2 serves both as the client id and as the code for
 * a local body-building failure.
 */
package app.approval;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordModel extends BaseModel {

    public PasswordModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * 更改密码
     *
     * @param userId      用户ID
     * @param pwd         新密码
     * @param loginTicket 旧密码
     */
    public void changePassword(int userId, String pwd, String loginTicket) {
        // The body carries userId under id, pwd under password and loginTicket under oldPwd.
        boolean state = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
            jsonObject.put("password", pwd);
            jsonObject.put("oldPwd", loginTicket);
        } catch (JSONException e) {
            state = false;
            LogUtils2.logStackTrace(e);
        }

        // A failure to build the body reports 2 without sending anything.
        if (!state) {
            callback.onError3(2);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + "user/modifyPassword")
                .setContent(jsonObject.toString())
                .asBuilder().request(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response, int loadMethod) {
                // A reply flagged by checkResponse goes to onError3. Otherwise the whole BaseBean
                // is passed to onData.
                if (checkResponse(response)) {
                    callback.onError3(loadMethod);
                    return;
                }
                callback.onData(response, loadMethod);
            }

            @Override
            public void onError(Exception e, int loadMethod, String errorMsg) {
                // handleException lets the base model see the transport error before the callback
                // is told.
                handleException(e);
                callback.onError3(loadMethod);
            }
        });

    }
}
