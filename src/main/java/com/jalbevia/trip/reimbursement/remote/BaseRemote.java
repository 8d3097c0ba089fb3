package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;
import android.text.TextUtils;

import app.navigation.EventSender;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.util2.JsonUtils;
import callback.ActivityInitializer;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils2;

/**
 * The one-argument constructor leaves callback null. Callbacks in this package call onSuccess and
 * onFailure on it, so their models need the two-argument form.
 */
public class BaseRemote {
    protected Context context;
    protected ActivityInitializer callback;
    public BaseRemote(Context context) {
        this.context = context;
    }

    public BaseRemote(Context c, ActivityInitializer callback) {
        context = c;
        this.callback = callback;
    }
    /**
     * A JsonSyntaxException means a body arrived that did not fit the target class, so it is
     * re-read as a BaseBean to show the server's message; any other exception is a network problem.
     */
    protected void handleError(Exception error, String response) {
        if (!(error instanceof JsonSyntaxException)) {
            ToastUtils2.show("网络不稳定");
            return;
        }
        if (!TextUtils.isEmpty(response) && !response.contains("<")) {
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
                ToastUtils2.show("json数据解析异常");
            }
        }
    }

    public boolean hasError(Object response) {
        return checkError(response, true);
    }

    /**
     * True when the response is an error: null, a session code (which also logs out) or any code
     * other than 200/201; showMsg only controls the toast.
     */
    public boolean checkError(Object response, boolean showMsg) {
        if (response == null) {
            return true;
        }
        if (response instanceof BaseBean) {
            BaseBean base = (BaseBean) response;
            int statusCode = base.getStatusCode();
            if (statusCode == 90001 || statusCode == 90003 || statusCode == -200) {
                logout();
                return true;
            }
            if (statusCode == 200 || statusCode == 201) {
                return false;
            }
            if (showMsg) ToastUtils2.show(base.getMsg());
            return true;
        }
        if (response instanceof String) {
            try {
                JSONObject result = new JSONObject((String) response);
                int statusCode = result.getInt("statusCode");
                if (statusCode == 200 || statusCode == 201) {
                    return false;
                }
                if (statusCode == 90001 || statusCode == 90003 || statusCode == -200) {
                    logout();
                    return true;
                }
                if (showMsg) ToastUtils2.show(result.getString("msg"));
                return true;
            } catch (JSONException e) {
                return true;
            }
        }
        return true;
    }

    /** Session over: the logout event (1048585) closes the screens that listen for it. */
    private void logout() {
        EventSender.sendSignal1048585();
    }
}
