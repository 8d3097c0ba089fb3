/*
 * Loads an approval flow detail either by order number or by id, search flag and business id; both
 * lookups return an ApprovalCalendarBean. Each method posts a JSON body through a session client
 * with the shared headers and reports to the callback inherited from BaseModel. A bean that passes
 * checkResponse goes to onData; otherwise the result goes to onError3, and exceptions are passed
 * to handleException first. Both requests use id 100, so the callback cannot tell from the id
 * which lookup answered.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApprovalCalendarBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import static app.ext.JsonObjectExtensionsKt.putObject;

public class FlowDetailModel extends BaseModel {


    /**
     * Sends only the order number, to the getFlowDetailByOrderNo endpoint.
     */
    public void loadFlowDetailByOrderNo(String orderNo) {
        JSONObject jsonParam = new JSONObject();
        putObject(jsonParam, "orderNo", orderNo);
        ClientFactory.getInstance().createSessionClient()
                .setId(100)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/getFlowDetailByOrderNo")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonParam.toString())
                .setClazz(ApprovalCalendarBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApprovalCalendarBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(ApprovalCalendarBean bean, int requestId) {
                        // A false checkResponse means the bean is usable; a flagged bean is
                        // reported under the same id 100 as a network failure.
                        if(!checkResponse(bean)) {
                            callback.onData(bean, requestId);
                        }else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }

    /**
     * Sends id, searchFlag and bussId together to the getflowdetail endpoint; the response type
     * and its handling match the order-number lookup.
     */
    public void loadFlowDetailById(String id, String searchFlag, String bussId) {
        JSONObject jsonParam = new JSONObject();
        putObject(jsonParam, "id", id);
        putObject(jsonParam, "searchFlag", searchFlag);
        putObject(jsonParam, "bussId", bussId);

        ClientFactory.getInstance().createSessionClient()
                .setId(100)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/getflowdetail")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonParam.toString())
                .setClazz(ApprovalCalendarBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApprovalCalendarBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(ApprovalCalendarBean bean, int requestId) {
                        if(!checkResponse(bean)) {
                            callback.onData(bean, requestId);
                        }else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }

    /**
     * The inherited callback receives every result of both lookups; no listener is involved here.
     */
    public FlowDetailModel(Context context, DataCallback callback) {
        super(context, callback);
    }
}
