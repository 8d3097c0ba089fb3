/*
 * Fetches an approval document's history and the submitter's details through session clients that
 * carry the shared request headers, and hands each parsed bean to the inherited DataCallback.
 * loadApproveRecord picks one of several history endpoints from the document type and posts only
 * the business id. loadSubmitterInfo posts the user id, business id and batch index to a fixed
 * endpoint. Both report a reply that fails checkResponse through onError3, and the two requests
 * use different ids, 2 and 1.
 */
package app.approval;

import android.content.Context;

import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.util.LogUtils2;
import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApproveRecordBean;
import com.daltaza.fkb.saas.android.bean.SubmitterInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询审批轨迹
 */
public class ApproveRecordModel extends BaseModel {


    public ApproveRecordModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 查询单据审批轨迹
     *
     * @param bussId 业务id
     * @param type   单据类型，决定查询的接口；未知类型时地址为空
     */
    public void loadApproveRecord(String bussId, int type) {
        JSONObject jsonObject = new JSONObject();
        // The body holds bussId alone. The type only selects the endpoint and is never sent.
        JsonObjectExtensionsKt.putObject(jsonObject, "bussId", bussId);
        String url;
        // Types 1 and 11 map to the same trip history path. Type 10 uses a flow/mobileReimb path
        // instead of flow/pub. Type 6 has no case, so it falls through to the default.
        switch (type) {
            case 1:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByTrip";
                break;
            case 2:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByReim";
                break;
            case 3:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByDiDiReim";
                break;
            case 4:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByOverbooking";
                break;
            case 5:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByDiDiTrip";
                break;
            case 7:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByClockInReim";
                break;
            case 8:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByBusiness";
                break;
            case 9:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByPatrolReissueCard";
                break;
            case 10:
                url = ServerConfig.apiBaseUrl + "flow/mobileReimb/getHistoryFlowtaskhisByMobileReim";
                break;
            case 11:
                url = ServerConfig.apiBaseUrl + "flow/pub/getHistoryFlowtaskhisByTrip";
                break;
            default:
                url = "";
                break;
        }
        // Unlike loadSubmitterInfo, this method has no early return: the request is always built
        // once the switch finishes.
        ClientFactory.getInstance().createSessionClient()
                .setId(2)
                .setUrl(url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(ApproveRecordBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApproveRecordBean>() {
                    @Override
                    public void onSuccess(ApproveRecordBean entity, int flag) {
                        // A reply that fails checkResponse is delivered as onError3 instead of
                        // onData.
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

    /**
     * Posts userId, bussId and index, sent under the key batchIndex, to the submitter lookup. If
     * building the JSON fails, it reports onError3(1) without sending, which is the same value
     * this request uses as its id.
     */
    public void loadSubmitterInfo(int userId, String bussId, int index) {
        boolean isSuccess = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("bussId", bussId);
            jsonObject.put("batchIndex", index);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            isSuccess = false;
        }
        if (!isSuccess) {
            callback.onError3(1);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(1)
                .setClazz(SubmitterInfoBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/selectOwnerById")
                .setContent(jsonObject.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<SubmitterInfoBean>() {
                    // Same result rule as loadApproveRecord: a reply that fails checkResponse goes
                    // to onError3, anything else to onData.
                    @Override
                    public void onSuccess(SubmitterInfoBean entity, int flag) {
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
