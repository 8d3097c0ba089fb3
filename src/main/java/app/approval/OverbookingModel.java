package app.approval;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.ExceedingStandardApplyBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import applyform.ApplyViewModel;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * Over-standard (超标) applications: detail or a new record generated from a travel application
 * (id 1), save / submit (id 2) and recall (id 3).
 */
public class OverbookingModel extends BaseModel {

    public OverbookingModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * @param obOrderNo number of the over-standard application
     */
    public void getDetail(String obOrderNo, String type) {
        JSONObject body = new JSONObject();
        try {
            body.put("obOrderNo", obOrderNo);
            body.put("type", type);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(1, "dt/overbooking/detail", body.toString(), ExceedingStandardApplyBean.class);
    }

    /**
     * A new over-standard record for the travel application tripOrderNo.
     */
    public void generateOverBookingInfo(String tripOrderNo) {
        JSONObject body = new JSONObject();
        try {
            body.put("tripOrderNo", tripOrderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(1, "dt/overbooking/generateOverBookingInfo", body.toString(), ExceedingStandardApplyBean.class);
    }

    /**
     * Saves (auditState 0) or submits (auditState 2, with the first approver) the form filled on
     * the calling screen.
     */
    public void save(int auditState, String tripOrderNo, String obOrderNo, String beginFlowUserId) {
        JSONObject body = new JSONObject();
        try {
            body.put("auditState", auditState);
            body.put("tripOrderNo", tripOrderNo);
            body.put("obOrderNo", obOrderNo);
            if (!TextUtils.isEmpty(beginFlowUserId)) {
                body.put("beginFlowUserId", beginFlowUserId);
            }
            if (context instanceof ViewModelStoreOwner) {
                ApplyViewModel form = new ViewModelProvider((ViewModelStoreOwner) context).get(ApplyViewModel.class);
                body.put("dtContent", JsonUtils.toJson3(form.getComponents()));
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(2, "dt/overbooking/save", body.toString(), SubmitBean.class);
    }

    public void recall(String obOrderNo, int bussType) {
        JSONObject body = new JSONObject();
        try {
            body.put("bussId", obOrderNo);
            body.put("bussType", bussType);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(3, "flow/pub/recall", body.toString(), CallBackBean.class);
    }

    private <T> void post(int id, String path, String json, Class<T> clazz) {
        ClientFactory.getInstance().createSessionClient()
                .setId(id)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json)
                .setClazz(clazz)
                .asBuilder()
                .request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(T bean, int requestId) {
                        if (checkResponse(bean)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(bean, requestId);
                        }
                    }
                });
    }
}
