package app.hotel;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import callback.DataCallback;
import hotel.HotelSearchParams;
import toast.ToastUtils2;

/**
 * Base of the private hotel models: the screen's context and callback, the shared search state
 * (store) and the checks of a reply's statusCode (200 is success; anything else is an error whose
 * msg is shown).
 */
public class BaseModel2 {

    protected final Context context;
    protected final DataCallback callback;
    protected final HotelSearchParams store = HotelSearchParams.getInstance();
    private String errorMessage;

    public BaseModel2(Context context, DataCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public DataCallback getCallBack() {
        return callback;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Hook run once by subclasses that need setting up after construction; nothing by default. */
    protected void init() {
    }

    /**
     * A body that did not fit the expected type is read again as a BaseBean to show its msg; any
     * other failure shows a generic network message.
     */
    protected void handleError(Exception e, String response) {
        if (e instanceof JsonSyntaxException) {
            if (TextUtils.isEmpty(response) || response.contains("<")) {
                return;
            }
            BaseBean bean;
            try {
                bean = new Gson().fromJson(response, BaseBean.class);
            } catch (RuntimeException parseError) {
                return;
            }
            if (bean != null) {
                errorMessage = bean.getMsg();
                ToastUtils2.show(errorMessage);
            }
            return;
        }
        ToastUtils2.show("网络不稳定");
    }

    /**
     * As handleError, but a failure other than an unreadable body shows fallbackMessage (when
     * showMessage is set) instead of the generic network message.
     */
    protected void handleError(Exception e, String response, String fallbackMessage, boolean showMessage) {
        if (e instanceof JsonSyntaxException) {
            handleError(e, response);
            return;
        }
        if (showMessage && !TextUtils.isEmpty(fallbackMessage)) {
            ToastUtils2.show(fallbackMessage);
        }
    }

    protected boolean hasError(Object response) {
        return hasError(response, true);
    }

    /**
     * True unless the reply (a BaseBean or its JSON text) carries statusCode 200. The msg of an
     * error reply is kept in errorMessage and, when showMessage is set, shown.
     */
    protected boolean hasError(Object response, boolean showMessage) {
        int statusCode;
        String message;
        if (response instanceof BaseBean) {
            statusCode = ((BaseBean) response).getStatusCode();
            message = ((BaseBean) response).getMsg();
        } else if (response instanceof String) {
            try {
                JSONObject json = new JSONObject((String) response);
                statusCode = json.optInt("statusCode", 0);
                message = json.optString("msg", "");
            } catch (Exception e) {
                statusCode = -1;
                message = "";
            }
        } else {
            return true;
        }
        if (statusCode == 200) {
            return false;
        }
        errorMessage = message;
        if (showMessage && !TextUtils.isEmpty(message)) {
            ToastUtils2.show(message);
        }
        return true;
    }

    protected boolean isError(Object response) {
        return hasError(response, true);
    }

    protected boolean isError(Object response, boolean showMessage) {
        return hasError(response, showMessage);
    }

    protected boolean isErrorResponse(Object response) {
        return hasError(response, true);
    }
}
