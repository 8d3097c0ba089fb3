package app.approval;

import android.content.Context;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApproveBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveResultBean;
import com.evtevia.trip.business.approval.data.KTaggingInfoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * Actions of an approval detail screen: load the flow detail (id 1), approve (id 2), refuse (id 3)
 * and mark a document as read (id 4); a reimbursement's order tags are saved (id 4, raw String
 * reply) and loaded (id 5). Results go to the callback's onData, failures to onError3.
 */
public class ApprovalActionModel extends BaseModel {

    public ApprovalActionModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * @param json request body: id, searchFlag and bussId of the flow task
     */
    public void getFlowDetail(String json) {
        post(1, "flow/pub/getflowdetail", json, ApproveDetailBean.class);
    }

    public void approve(String id, String msg, String content, String imageId) {
        approve(id, msg, content, imageId, -1);
    }

    /**
     * @param content JSON object of changed form data ("dtContent", ...) sent with the approval;
     *                empty when nothing changed
     * @param imageId id of the handwritten signature image, empty when none
     * @param bussType flow type of the document, -1 when not known
     */
    public void approve(String id, String msg, String content, String imageId, int bussType) {
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(content)) {
                JSONObject extra = new JSONObject(content);
                Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    body.put(key, extra.get(key));
                }
            }
            body.put("id", id);
            body.put("msg", msg);
            if (!TextUtils.isEmpty(imageId)) {
                body.put("imageId", imageId);
            }
            if (bussType >= 0) {
                body.put("bussType", bussType);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(2, "flow/pub/approve", body.toString(), ApproveResultBean.class);
    }

    public void refuse(String id, String msg, List<?> refuseTypes) {
        refuse(id, msg, refuseTypes, -1);
    }

    /**
     * @param refuseTypes refusal reasons picked in the opinion dialog, may be null
     */
    public void refuse(String id, String msg, List<?> refuseTypes, int bussType) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", id);
            body.put("msg", msg);
            if (refuseTypes != null && !refuseTypes.isEmpty()) {
                body.put("refuseTypes", new JSONArray(refuseTypes));
            }
            if (bussType >= 0) {
                body.put("bussType", bussType);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(3, "flow/pub/refuse", body.toString(), ApproveBean.class);
    }

    /**
     * Marks the document as read by the current user.
     */
    public void updateReadStatus(String orderId, String flowId) {
        JSONObject body = new JSONObject();
        try {
            body.put("orderNo", orderId);
            body.put("id", flowId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(4, ApiPaths.readStatusUpdate, body.toString(), BaseBean.class);
    }

    /**
     * Loads the tags an approver has set on the orders of a reimbursement (id 5).
     */
    public void queryOrderByBussId(int batchIndex, int userId, String bussId) {
        JSONObject body = new JSONObject();
        try {
            body.put("batchIndex", batchIndex);
            body.put("userId", userId);
            body.put("bussId", bussId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(5, "flow/pub/getFlowtaskReimInfo", body.toString(), KTaggingInfoBean.class);
    }

    /**
     * Saves the approver's tags of a reimbursement; the raw reply arrives as a String (id 4).
     */
    public void saveOrder(String json) {
        ClientFactory.getInstance().createSessionClient()
                .setId(4)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/saveFlowtaskReimInfo")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(json)
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(String reply, int requestId) {
                        callback.onData(reply, requestId);
                    }
                });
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
