/*
 * Decides whether a response counts as an error, shows the server message as a toast, and passes
 * certain status codes to the registered token-invalid callback; subclasses use the Context and
 * DataCallback kept here. checkResult reads BaseBean objects or raw JSON strings, while
 * handleFailure covers failed requests.
 */
package com.jalbevia.trip.checkinonline.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.util.JsonUtils;
import app.util.LogUtils2;

import callback.DataCallback;
import callback2.CallbackHolder;
import callback2.CallbackListener;

import com.google.gson.JsonSyntaxException;
import com.jalbevia.trip.checkinonline.R;

import toast.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class CIOBaseModel {

    protected Context context;
    protected DataCallback view;

    protected void handleFailure(Exception e, String response, String errorCode, boolean isShowToast) {
        if (e instanceof JsonSyntaxException) {
            if (!TextUtils.isEmpty(response) && response.length() != 0) {
                // A response that contains the cio_xiao_yu string resource is skipped entirely,
                // with no toast and no token handling.
                if (!response.contains(context.getString(R.string.cio_xiao_yu))) {
                    // Only a JSON syntax failure reaches here, so the body is parsed again as a
                    // bare BaseBean to recover its msg and statusCode.
                    BaseBean checkInOnlineBean = JsonUtils.fromJson2(response, BaseBean.class);
                    if (checkInOnlineBean != null) {
                        showMessage(checkInOnlineBean.getMsg());
                        int code = checkInOnlineBean.getStatusCode();
                        if (code == 1005006 || code == -200) {
                            onInvalidToken();
                        }
                    }
                }
            }
        } else {
            // Failures other than JSON syntax errors show errorCode itself as the toast text, or
            // the generic network message when errorCode is null or empty.
            if (isShowToast) {
                if (TextUtils.isEmpty(errorCode)) {
                    showMessage(context.getString(R.string.cio_net_wrong));
                } else {
                    showMessage(errorCode);
                }
            }
        }
    }

    private void showMessage(String msg) {
        ToastUtils2.show(msg);
    }

    public CIOBaseModel(Context context) {
        this.context = context;
    }

    /**
     * context must be non-null because its class name is logged at once; the one-argument
     * constructor leaves view null.
     */
    public CIOBaseModel(Context context, DataCallback view) {
        this.context = context;
        this.view = view;
        LogUtils2.logError("mContext==" + context.getClass().getName());
    }

    protected void handleException(Exception e, String response) {
        // Always asks for a toast and passes no errorCode, so failures other than JSON syntax
        // errors show the generic network message.
        handleFailure(e, response, null, true);
    }

    /**
     * token 失效时交给已设置的回调处理
     */
    private void onInvalidToken() {
        CallbackListener callback = CallbackHolder.getInstance().getCallback();
        if (callback == null) {
            // With no registered callback the user sees a long toast instead, and nothing else
            // happens.
            Toast.makeText(context, context.getString(R.string.cio_set_call_back_please), Toast.LENGTH_LONG).show();
        } else {
            callback.onTokenInvalid();
        }
    }

    public boolean isError(Object data) {
        return checkResult(data, true);
    }

    /**
     * statusCode==200 时返回 false，说明返回正常
     *
     * @param obj
     * @return false不错，true错误
     */
    public boolean checkResult(Object obj, boolean hasToastMsg) {
        if (obj == null) {
            // Null counts as an error, and so does any object that is neither a BaseBean nor a
            // String.
            return true;
        } else if (obj instanceof BaseBean) {
            BaseBean bean = (BaseBean) obj;
            int code = bean.getStatusCode();
            String message = bean.getMsg();
            if (code==1005006||code==-200||code==10204){
                onInvalidToken();
            }
            if (code == 200) {
                return false;
            } else {
                if (hasToastMsg) {
                    showMessage(message);
                }
                return true;
            }
        } else if (obj instanceof String) {
            try {
                JSONObject data = new JSONObject((String) obj);
                int code = data.getInt("statusCode");
                if (code == 200) {
                    return false;
                } else {
                    // A non-200 status whose code field equals the cio_dt_error_0009 resource is
                    // treated as success, which skips token handling and the toast.
                    if (data.has("code")
                            && context.getString(R.string.cio_dt_error_0009).equals(data.getString("code"))) {
                        return false;
                    } else {
                        // Example: a string with statusCode -200 and msg m calls onInvalidToken,
                        // shows m when hasToastMsg is true, and returns true.
                        if (code == 1005006 || code == -200 || code == 10204) {
                            onInvalidToken();
                        }
                        if (hasToastMsg) {
                            showMessage(data.getString("msg"));
                        }
                        return true;
                    }
                }
            } catch (JSONException e) {
                // Unparseable text, or a missing statusCode or msg, lands here and falls through
                // to return true without a toast.
                LogUtils2.logStackTrace(e);
            }
        }
        return true;
    }
}
