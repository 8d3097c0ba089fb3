package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.FlowType;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.BaseBeanForBiz;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A car-use application's detail, its recall and the check before it is changed. Results go to the
 * callback with request code 1 (detail), 2 (recall) or 3 (change check).
 */
public class DidiApprovalModel extends BaseModel {

    public DidiApprovalModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /** 用车申请详情 */
    public void getDetail(String orderNo) {
        post(1, "dt/bizdidiinfo/detail", orderBody("orderNo", orderNo), DiDiTemplateBean.class);
    }

    /** 变更前校验 */
    public void checkModify(String orderNo) {
        post(3, "dt/bizdidiinfo/modify", orderBody("orderNo", orderNo), BaseBeanForBiz.class);
    }

    /** 撤回用车申请 */
    public void recall(String orderNo) {
        JSONObject body = orderBody("bussId", orderNo);
        try {
            body.put("bussType", FlowType.DIDI_APPLY.getCode());
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(2, "flow/pub/recall", body, CallBackBean.class);
    }

    private JSONObject orderBody(String key, String orderNo) {
        JSONObject body = new JSONObject();
        try {
            body.put(key, orderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return body;
    }

    private <T> void post(int id, String path, JSONObject body, Class<T> type) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(id)
                .setClazz(type)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body.toString())
                .request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T response, int requestId) {
                        if (!checkResponse(response)) {
                            callback.onData(response, requestId);
                        } else {
                            callback.onError3(requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String tag) {
                        handleException(e);
                        callback.onError3(requestId);
                    }
                });
    }
}
