package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.request.NetworkExtendKt;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.BankCheckListBean;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.DtDetailBean;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;
import com.daltaza.fkb.saas.android.bean.UnreadBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Travel reimbursement requests: the list and its unread badges, related reimbursements, cancel,
 * the detail, recall and the bank-card change. Request codes tell the callback which call
 * returned: 1 first page, 2 next page, 3 empty first page, 15 first page unreachable, 8 detail,
 * 12 cancelled, 14 recalled, 25 bank-card check, 26 bank card changed, 30 unread counts.
 */
public class ReimbursementModel2 extends BaseModel {

    private StateListener uiCallback;
    private String orderNo;

    public ReimbursementModel2(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setUiCallback(StateListener uiCallback) {
        this.uiCallback = uiCallback;
    }

    /** One page of my reimbursements; listType is the status tab ("1" all, "2" not submitted, ...). */
    public void loadReimburseList(String listType, int pageNo, int pageSize) {
        JSONObject body = new JSONObject();
        try {
            body.put("status", listType);
            body.put("pageIndex", pageNo);
            body.put("pageSize", pageSize);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        requestPage("dt/reimbursement/list", body, pageNo);
    }

    /** Reimbursements that can be related to the current one; a keyword searches them. */
    public void loadRelationReimburse(int pageNo, int pageSize, String keyword) {
        JSONObject body = new JSONObject();
        try {
            body.put("pageIndex", pageNo);
            body.put("pageSize", pageSize);
            if (keyword != null) {
                body.put("keyword", keyword);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        requestPage(keyword == null ? "dt/reimbursement/relationReimList"
                : "dt/reimbursement/relationReimSearch", body, pageNo);
    }

    private void requestPage(String path, JSONObject body, final int pageNo) {
        final int id = pageNo == 1 ? 1 : 2;
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(id).setClazz(ReimburseListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body.toString())
                .asBuilder().request(new SimpleResponseCallback<ReimburseListBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleException(e);
                        callback.onError3(pageNo == 1 ? 15 : code);
                        if (uiCallback != null) {
                            uiCallback.onStateChanged2(isOffline(), code);
                        }
                    }

                    @Override
                    public void onSuccess(ReimburseListBean bean, int code) {
                        if (checkResponse(bean)) {
                            callback.onError3(code);
                        } else if (pageNo == 1 && (bean.getData() == null || bean.getData().getList() == null
                                || bean.getData().getList().isEmpty())) {
                            callback.onError3(3);
                        } else {
                            callback.onData(bean, code);
                        }
                    }
                });
    }

    /** Unread counts of the list tabs. */
    public void loadUnreadCount() {
        send(30, "dt/reimbursement/unread", new JSONObject(), UnreadBean.class);
    }

    public void cancelReimburse(String orderNo) {
        JSONObject body = new JSONObject();
        try {
            body.put("orderNo", orderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(12, "dt/bizreimbursementinfo/cancel", body, CallBackBean.class);
    }

    public void loadDtDetail(String orderNo) {
        this.orderNo = orderNo;
        JSONObject body = new JSONObject();
        try {
            body.put("orderNo", orderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(8, "dt/bizreimbursementinfo/detailNew", body, DtDetailBean.class);
    }

    /** Recalls the reimbursement from its approval flow; type is the business type (3). */
    public void recallFlow(String orderNo, int type) {
        JSONObject body = new JSONObject();
        try {
            body.put("bussId", orderNo);
            body.put("bussType", type);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(14, "flow/pub/recall", body, CallBackBean.class);
    }

    /** Asks which payees' bank cards can be changed for the form's components. */
    public void checkBizBankCard(List<?> components, String orderNo) {
        this.orderNo = orderNo;
        JSONObject body = new JSONObject();
        try {
            body.put("orderNo", orderNo);
            body.put("dtComponentList", new JSONArray(NetworkExtendKt.getGson().toJson(components)));
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(25, "dt/reimburse/checkBizBankCard", body, BankCheckListBean.class);
    }

    /** Confirms the change with the key the check returned. */
    public void changeBizBankCard(String checkKey) {
        JSONObject body = new JSONObject();
        try {
            body.put("orderNo", orderNo);
            body.put("checkBizBankCardKey", checkKey);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(26, "dt/reimburse/changeBizBankCard", body, CallBackBean.class);
    }

    /** Inner orders that can be picked for an order; replies ApplyCommonBean under requestCode. */
    public void requestInnerOrders(int orderType, String orderNo, int requestCode) {
        requestInnerOrdersWithFilter(orderType, orderNo, requestCode, 0, null, null, null);
    }

    /**
     * As requestInnerOrders, narrowed by the form type: 5 sends the ids already chosen, 6 the
     * reimbursement's order number.
     */
    public void requestInnerOrdersWithFilter(int orderType, String orderNo, int requestCode, int formType,
                                             String keyword, List<String> selectedIds, String filterValue) {
        JSONObject body = new JSONObject();
        try {
            body.put("orderType", orderType);
            body.put("orderNo", orderNo);
            body.put("formType", formType);
            body.put("keyword", keyword);
            if (selectedIds != null) {
                body.put("selectedIds", new JSONArray(selectedIds));
            }
            body.put("reimOrderNo", filterValue);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(requestCode, "dt/bizreimbursementinfo/findInnerOrderList", body, ApplyCommonBean.class);
    }

    private <T> void send(int id, String path, JSONObject body, Class<T> clazz) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(id).setClazz(clazz)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body.toString())
                .asBuilder().request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleException(e);
                        callback.onError3(code);
                        if (uiCallback != null) {
                            uiCallback.onStateChanged2(isOffline(), code);
                        }
                    }

                    @Override
                    public void onSuccess(T bean, int code) {
                        if (checkResponse(bean)) {
                            callback.onError3(code);
                        } else {
                            callback.onData(bean, code);
                        }
                    }
                });
    }
}
