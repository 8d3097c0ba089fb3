package app.approval;

import android.content.Context;
import android.text.TextUtils;

import adapter.StateListener;
import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApproveBean;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审批
 */
public class ApproveModel extends BaseModel {

    /**
     * Optional. Every read is null-checked, so a model that never gets setListener still reports
     * through the DataCallback alone.
     */
    private StateListener listener;


    public ApproveModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * 查询审批列表
     */
    public void loadApproveList(int position, int pageIndex, int pageSize, int requestCode, String ifBussId, String dateType, String bussType, String url, int orderFlag) {
        // Cleared when a JSON put throws. The method then reports onError3 with the caller's
        // requestCode and sends nothing, instead of sending a partial body.
        boolean isRight = true;
        JSONObject jsonObject = new JSONObject();
        String documentStatus = toDocumentStatus(position);
        try {
            jsonObject.put("documentStatus", documentStatus);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            // TextUtils.isEmpty is true for both null and "", so each of these three filters is
            // left out of the body entirely instead of being sent blank.
            if (!TextUtils.isEmpty(ifBussId)) {
                jsonObject.put("ifBussId", ifBussId);
            }
            if (!android.text.TextUtils.isEmpty(dateType)) {
                jsonObject.put("dateType", dateType);
            }
            if (!android.text.TextUtils.isEmpty(bussType)) {
                jsonObject.put("bussType", bussType);
            }
            // orderFlag is always sent, even when it is zero.
            jsonObject.put("orderFlag", orderFlag);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            isRight = false;
        }
        if (!isRight) {
            callback.onError3(requestCode);
            return;
        }
        // url is a path relative to ServerConfig.apiBaseUrl, so callers pass only the endpoint
        // part. requestCode becomes the request id.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(ApproveListBean.class)
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setContent(jsonObject.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<ApproveListBean>() {
                    @Override
                    public void onSuccess(ApproveListBean entity, int flag) {
                        // A reply that arrives but fails checkResponse is reported as an error, so
                        // onData only receives entities that passed the check.
                        if (checkResponse(entity)) {
                            callback.onError3(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                        // Unlike batchApprove, a list failure also tells the listener whether the
                        // model is offline, together with the callback's flag.
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), flag);
                        }
                    }
                });
    }

    /**
     * Maps positions 7, 8, 9, 10 and 11 to "2" through "6" in order. For example, position 9 gives
     * "4". Every other position, including 0 and negative values, keeps the default "1".
     */
    public String toDocumentStatus(int position) {
        String documentStatus = "1";
        switch (position) {
            case 7:
                documentStatus = "2";
                break;
            case 8:
                documentStatus = "3";
                break;
            case 9:
                documentStatus = "4";
                break;
            case 10:
                documentStatus = "5";
                break;
            case 11:
                documentStatus = "6";
                break;
            default:
                break;
        }
        return documentStatus;
    }

    /**
     * 批量审批
     */
    public void batchApprove(String msg) {
        // Sends msg unchanged as the body, so the caller must supply the complete JSON. The
        // request id is fixed at 3, and a failure here does not notify the listener.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(3)
                .setClazz(ApproveBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/batchapprove")
                .setContent(msg)
                .asBuilder()
                .request(new SimpleResponseCallback<ApproveBean>() {
                    @Override
                    public void onSuccess(ApproveBean entity, int flag) {
                        if (checkResponse(entity)) {
                            callback.onError3(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                    }
                });
    }
}
