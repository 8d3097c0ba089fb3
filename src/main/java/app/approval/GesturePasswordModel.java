package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.StringBean;

import org.json.JSONException;
import org.json.JSONObject;

public class GesturePasswordModel extends BaseModel {

    public GesturePasswordModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 获取手势信息
     */
    public void requestGestureCapture() {
        // Sends an empty JSON object as the body and reports under request code 100.
        ClientFactory.getInstance().createSessionClient()//
                .headers(HeaderConfig.getInstance().getRequestHeaders())//
                .responseType(StringBean.class)//
                .id(100)//
                .url(ServerConfig.apiBaseUrl + "user/gesture/getCapture")//
                .content(new JSONObject().toString())//
                .build().execute(new SimpleResponseCallback<StringBean>() {
            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                handleException(e);
                callback.onError3(requestCode);
            }

            // The response is passed on without a status check.
            public void onSuccess(StringBean responseBean, int requestCode) {
                callback.onData(responseBean, requestCode);
            }
        });
    }

    /**
     * 校验手势密码
     *
     * @param captureCode 手势编码
     * @param password    手势密码
     */
    public void validateGesturePassword(String captureCode, String password) {
        // If the body cannot be built, the failure is reported with request code 110, the same
        // code the request would use, and nothing is sent.
        boolean valid = true;
        JSONObject json = new JSONObject();
        try {
            json.put("captureCode", captureCode);
            json.put("password", password);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            valid = false;
        }
        if (!valid) {
            callback.onError3(110);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())//
                .responseType(BaseBean.class)//
                .id(110)//
                .url(ServerConfig.apiBaseUrl + "user/gesture/validatePsd")//
                .content(json.toString())//
                .build().execute(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseResponseModel, int i) {
                int code = baseResponseModel.getStatusCode();
                String msg = baseResponseModel.getMsg();
                // The four negative statuses deliver the server message string with the status
                // itself as the code. Callers must tell these apart from 110, which delivers the
                // whole bean on status 200. Any other status is an error under the request code.
                switch (code) {
                    case -201:
                        callback.onData(msg, -201);
                        break;
                    case -200:
                        callback.onData(msg, -200);
                        break;
                    case -101:
                        callback.onData(msg, -101);
                        break;
                    case -100:
                        callback.onData(msg, -100);
                        break;
                    case 200:
                        callback.onData(baseResponseModel, 110);
                        break;
                    default:
                        callback.onError3(i);
                }
            }

            @Override
            public void onError(Exception e, int i, String s) {
                handleException(e);
                callback.onError3(i);
            }
        });
    }
}
