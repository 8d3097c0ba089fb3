/*
 * Base of the network models: keeps a Context plus one result channel, a DataCallback or a
 * ResultListener, and gives subclasses shared response and error handling. checkResponseWithToast
 * returns false only when a response counts as a success and true otherwise, so callers go on only
 * on false. Status 90001 or 90003 ends the session in handleErrorCode, which takes an ActivityJump
 * login route and finishes the Context when it is an Activity. hasError and handleError give the
 * ResultListener models the same behaviour as checkResponse and handleException.
 */
package com.daltaza.fkb.saas.android.base.model;

import android.app.Activity;
import android.content.Context;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.login.LoginState;
import navigation.ActivityJump;
import app.util.LogUtils2;

import com.google.gson.JsonSyntaxException;
import com.jalbevia.trip.R;

import app.callback.ResultListener;
import callback.DataCallback;

import toast.CacheManager;
import toast.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model 基础类
 */
public class BaseModel {

    protected Context context;
    protected DataCallback callback;
    /**
     * Null until initDataStore is called.
     */
    protected CacheManager dataStore;
    /**
     * Untyped listener of the models that report through onSuccess2/onFailure2; null for the
     * DataCallback models.
     */
    protected ResultListener listener;

    public BaseModel(Context context) {
        this.context = context;
    }

    public BaseModel(Context context, DataCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public BaseModel(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected void initDataStore() {
        dataStore = CacheManager.getInstance(context);
    }

    protected void handleException(Exception e) {
        // Only exceptions other than null and Gson's JsonSyntaxException show the bad_net toast.
        if (e == null || e instanceof JsonSyntaxException) {
            //json 转换错误，不用提示
        } else {
            ToastUtils2.showToastRes(R.string.bad_net);
        }
    }

    protected boolean isOffline() {
        return !LoginState.instance.isNetworkConnected2();
    }

    public boolean checkResponse(Object response) {
        return checkResponseWithToast(response, true);
    }

    /**
     * 基于BaseBean 通用的response 判断
     * boolean 根据是否需要展示ui元素判断，网络错误
     * 90001或者90003需要退出
     *
     * @param response 判断的对象
     * @param needToast 是否提示错误信息
     * @return 响应为空或失败时返回 true
     */
    public boolean checkResponseWithToast(Object response, boolean needToast) {
        if (response == null) {
            // A missing response is unusable and shows no toast.
            return true;
        }
        if (response instanceof BaseBean) {
            BaseBean bean = (BaseBean) response;
            int currentCode = bean.getStatusCode();
            String currentMsg = bean.getMsg();
            // Session codes are tested before the success codes and return without a toast.
            if ((currentCode == 90001) || (currentCode == 90003)) {
                handleErrorCode(currentCode);
                return true;
            }

            if (currentCode == 200) {
                // 成功
                return false;
            }
            if (currentCode == 201) {
                // 成功
                return false;
            }

            // 其他情况，提示
            if (needToast) {
                ToastUtils2.showToast(currentMsg);
            }
            return true;
        }
        // Raw JSON text is checked in a different order: 200, then the code field, then 201, then
        // the session codes.
        if (response instanceof String) {
            try {
                JSONObject bean = new JSONObject((String) response);
                // getInt throws when statusCode is absent or not convertible to an int, which
                // lands in the catch with no toast.
                int statusCode = bean.getInt("statusCode");
                if (statusCode == 200) {
                    // 成功
                    return false;
                }
                // A code field equal to this constant makes the response usable whatever its
                // statusCode: statusCode 500 with that code returns false.
                if (bean.has("code") && "DT_ERROR_0009".equals(bean.getString("code"))) {
                    return false;
                }
                if (statusCode == 201) {
                    // 成功
                    return false;
                }
                if ((statusCode == 90001) || (statusCode == 90003)) {
                    handleErrorCode(statusCode);
                    return true;
                }

                // 其他情况，提示
                if (needToast) {
                    ToastUtils2.showToast(bean.getString("msg"));
                }
                return true;
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
                return true;
            }
        }

        // Any other type, such as a bean not derived from BaseBean, counts as unusable.
        return true;
    }

    /**
     * Each session code takes its own ActivityJump route; any other code is only logged, yet an
     * Activity context is still finished.
     */
    protected void handleErrorCode(int currentCode) {
        switch (currentCode) {
            case 90001:
                ActivityJump.jumpLoginAndDeleteAll(context, true);
                break;
            case 90003:
                ActivityJump.jumpLoginAndDeleteSetting(context, true);
                break;
            default:
                LogUtils2.logDebugWithTag(BaseModel.class.getSimpleName(), "code = " + currentCode);
                break;
        }

        // A non-Activity context cannot be finished, so its class name is logged instead.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        } else {
            LogUtils2.logDebugWithTag(BaseModel.class.getSimpleName(),
                    "mContext" + context.getClass().getCanonicalName());
        }
    }

    /**
     * For the ResultListener models: true when the answer must not be used, with the server's msg
     * shown, as checkResponse.
     */
    protected boolean hasError(Object response) {
        return checkResponse(response);
    }

    /**
     * A transport failure of a ResultListener model: shown as handleException shows it.
     */
    protected void handleError(Exception e) {
        handleException(e);
    }
}
