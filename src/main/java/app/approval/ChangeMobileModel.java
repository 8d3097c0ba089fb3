/*
 * Changes the account's mobile number in two steps. sendChangeMobileMessage asks the server to
 * send a verification code for the given number, and changeMobile then submits that number
 * together with the code. Both post a small JSON body with the shared headers and parse the reply
 * as RegisterBean. Each step has its own number, 1 for sending and 2 for changing, used both as
 * the request id and as the code onError3 gets when the body cannot be built.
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
import com.daltaza.fkb.saas.android.bean.RegisterBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMobileModel extends BaseModel {

    public ChangeMobileModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    public void sendChangeMobileMessage(String mobile) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            // If mobile is null, Android's org.json drops the key instead of throwing, so the
            // error branch is not reached in that case.
            object.put("mobile", mobile);
        } catch (JSONException e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        if (!isSuccess) {
            callback.onError3(1);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(RegisterBean.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "user/sendChangeMobileMessage")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<RegisterBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        // handleException runs before the callback, and the client's handleCode is
                        // passed on unchanged.
                        handleException(e);
                        callback.onError3(handleCode);
                    }

                    @Override
                    public void onSuccess(RegisterBean response, int handleCode) {
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }
                });
    }

    /**
     * 修改手机号
     *
     * @param mobile    手机号
     * @param mobileMsg 手机验证码
     */
    public void changeMobile(String mobile, String mobileMsg) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            object.put("mobile", mobile);
            // The verification code is sent under the key vrCode, next to the same mobile field
            // used when the code was requested.
            object.put("vrCode", mobileMsg);
        } catch (JSONException e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        if (!isSuccess) {
            callback.onError3(2);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(RegisterBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + "user/changeMobile")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<RegisterBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        handleException(e);
                        callback.onError3(handleCode);
                    }

                    @Override
                    public void onSuccess(RegisterBean response, int handleCode) {
                        // A true result from checkResponse turns a parsed reply into an error, so
                        // onData only sees replies that pass it.
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }
                });
    }
}
