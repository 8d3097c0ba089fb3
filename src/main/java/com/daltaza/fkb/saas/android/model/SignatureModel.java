/*
 * Fetches the current user's signature image and updates the handwritten-signature setting,
 * reporting both results through the inherited callback. Each method builds its body first and, if
 * that step fails, sends nothing and reports code 10. The image request uses id 12 and parses a
 * SignatureBean. The update uses id 10 and takes the raw reply as a String. In both methods, a
 * reply that checkResponse flags goes to onError3, and any other reply reaches onData.
 */
package com.daltaza.fkb.saas.android.model;

import android.content.Context;

import adapter.ClientFactory;

import app.captcha.HeaderConfig;

import app.config.ServerConfig;

import app.user.UserManager;

import app.util.LogUtils2;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.SignatureBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureModel extends BaseModel {

    public SignatureModel(Context context) {
        super(context);
    }

    public SignatureModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadSignatureImage() {
        // success becomes true only after the put returns. A JSONException therefore leaves it
        // false and triggers the early exit below.
        boolean success = false;
        JSONObject requestData = new JSONObject();
        try {
            // The user id is read from UserManager's getUserId2 for this model's context each time
            // the method runs.
            requestData.put("userId", UserManager.getInstance(context).getUserId2());
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!success) {
            // Code 10 is reported here, although the request itself would have used id 12.
            callback.onError3(10);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(12)
                .setClazz(SignatureBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/getImageByOwnerId")
                .setContent(requestData.toString())
                .asBuilder().request(new SimpleResponseCallback<SignatureBean>() {
            @Override
            public void onError(Exception e, int code, String msg) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(SignatureBean signatureBean, int code) {
                if (!checkResponse(signatureBean)) {
                    callback.onData(signatureBean, code);
                } else {
                    callback.onError3(code);
                }
            }
        });
    }

    public void updateHandwrittenSignature(boolean handwritten) {
        boolean success = false;
        JSONObject requestData = new JSONObject();
        try {
            // The setting is sent as an integer: true becomes 1 and false becomes 0.
            requestData.put("handwrittenSignature", handwritten ? 1 : 0);
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!success) {
            // Same early exit and code 10 as in loadSignatureImage, which here matches this
            // request's id.
            callback.onError3(10);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(10).setClazz(String.class).setUrl(ServerConfig.apiBaseUrl + "user/handwrittenSignature")
                .setContent(requestData.toString())
                .asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onError(Exception e, int code, String msg) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(String s, int code) {
                // The reply is a raw String, so checkResponse receives text rather than a bean,
                // and onData gets the same text.
                if (!checkResponse(s)) {
                    callback.onData(s, code);
                } else {
                    callback.onError3(code);
                }
            }
        });
    }

}
