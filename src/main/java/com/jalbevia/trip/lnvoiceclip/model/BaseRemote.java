/*
 * Shared base for the network models. It holds the Android context and an optional
 * ActivityInitializer, turns failed requests into toasts, and decides whether a parsed reply
 * counts as an error. Subclasses call handleError from their error callbacks and checkResponse or
 * hasError from their success callbacks. Both paths call logout when a reply carries status 90001,
 * 90003 or -200.
 */
package com.jalbevia.trip.lnvoiceclip.model;

import android.content.Context;
import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.ActivityInitializer;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.common.ShareManager;

import app.util2.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils2;

public class BaseRemote {

    protected Context context;

    public BaseRemote(Context context) {
        this.context = context;
    }

    public BaseRemote(Context context, ActivityInitializer callback) {
        this.context = context;
        this.callback = callback;
    }

    protected ActivityInitializer callback;



    /**
     * Only a JsonSyntaxException gets a closer look; any other exception shows the generic network
     * toast and stops. For a parse failure, an empty body or one containing "<" produces no toast
     * at all. Otherwise a body that still reads as JSON is parsed as BaseBean, so its server
     * message can be shown and its status can force logout.
     */
    protected void handleError(Exception error, String response) {
        //网络请求异常
        if (!(error instanceof JsonSyntaxException)) {
            ToastUtils2.show("网络不稳定");
            return;
        }
        if(!TextUtils.isEmpty(response) && response.length() > 0 && !response.contains("<")){
            if (!JsonUtils.isNotJson(response)) {
                BaseBean base = new Gson().fromJson(response, BaseBean.class);
                if (base != null) {
                    ToastUtils2.show(base.getMsg());
                    int statusCode = base.getStatusCode();
                    if (statusCode == 90001 || statusCode == 90003 || statusCode == -200) {
                        logout();
                    }
                }
            } else {
                //数据返回不是json格式
                ToastUtils2.show("json数据解析异常");
            }
        }
    }

    public boolean hasError(Object response) {
        return checkResponse(response, true);
    }

    /**
     * Returns true when the reply is an error, so callers go on only on false. A null reply, or
     * any type other than BaseBean or String, counts as an error.
     */
    public boolean checkResponse(Object response, boolean showMsg) {
        if(response == null){
            return true;
        }
        if (response instanceof BaseBean) {
            BaseBean baseData = (BaseBean)response;
            int statusCode = baseData.getStatusCode();
            String msg = baseData.getMsg();
            // The logout codes are tested before success. Both 200 and 201 count as success.
            if(statusCode == 90001 || statusCode == 90003 || statusCode==-200){
                logout();
                return true;
            }
            else if (statusCode == 200) {
                return false;
            } else if (statusCode == 201) {
                return false;
            } else {
                if (showMsg) ToastUtils2.show(msg);
                return true;
            }

        }else if (response instanceof String) {
            try {
                String responseString = (String) response;
                JSONObject result = new JSONObject(responseString);

                // A missing statusCode makes getInt throw, which falls through to true. Order
                // matters below: {"statusCode":90001,"code":"DT_ERROR_0009"} returns false,
                // because the code check runs before the logout codes.
                int statusCode = result.getInt("statusCode");
                if (statusCode == 200) {
                    return false;
                }else if(result.has("code") && "DT_ERROR_0009".equals(result.getString("code"))){
                    // this code also counts as success
                    return false;
                }
                else if (statusCode == 201) {
                    return false;
                }else if(statusCode == 90001 || statusCode == 90003 || statusCode==-200){
                    logout();
                    return true;
                }
                else {
                    if (showMsg) ToastUtils2.show(result.getString("msg"));
                    return true;
                }
            } catch (JSONException e) {

            }

        }
        return true;
    }

    /**
     * Logout is handed over entirely to the shared ShareManager instance.
     */
    private void logout(){
        ShareManager.getInstance().cancel();
    }
}
