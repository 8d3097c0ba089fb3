/*
 * Wraps the disbursement endpoints: refund and invoice applications, payment submission, payment
 * lists and details, invoice history and details, and the user's default invoice header and
 * address. Each public method builds a JSON body and sends it once through a new session client
 * with the shared headers. It reports through the inherited callBack under one numeric code per
 * method; loadOrderPayments instead takes its code from the caller. Replies flagged by
 * haveErrorMessage and failed requests go to onError3 with that code, and the rest go to onData.
 * Only loadOrderPayments reads the optional StateListener set through setCallback.
 */
package app.approval;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.bean.BillDetailBean;
import com.daltaza.fkb.saas.android.bean.BillHistoryBean;
import com.daltaza.fkb.saas.android.bean.InvoicePayBean;
import com.daltaza.fkb.saas.android.bean.OrderDetailBean;
import com.daltaza.fkb.saas.android.bean.OrderHeaderAddInfoBean;
import com.daltaza.fkb.saas.android.bean.OrderPayListBean;
import com.daltaza.fkb.saas.android.bean.OrderPaymentBean;

import java.net.ConnectException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

public class DisbursementModel extends ResponseHandler {
    /**
     * This field is separate from the inherited callBack, whose name differs only in the capital
     * B. It may stay null, and only the connection-failure path of loadOrderPayments reads it.
     */
    private StateListener callback;

    public DisbursementModel(DataCallback callBack) {
        super(callBack);
    }

    //申请退款
    public void applyRefund(JSONArray recordIds, String total, String orderNo, String reason) {
        // Stays 0 unless every put below completes, so a JSONException ends the call with
        // onError3(10) and sends no request.
        int packResult = 0;
        JSONObject object = new JSONObject();
        try {
            // recordIds goes in as a nested array, so the body carries a JSON list rather than
            // text. The total is sent as a string, not a number.
            object.put("recordIdList", recordIds);
            object.put("paymentOrderNo", orderNo);
            object.put("refundReason", reason);
            object.put("paymentTotal", total);
            packResult = 1;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (packResult == 0) {
            callBack.onError3(10);
            return;
        }

        // The failure code 10 used before the request matches the id given to setId, so the caller
        // sees the same code whether the body failed to build or the request failed.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(10)
                .setClazz(BaseBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/refund/apply")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean r, int type) {
                        // haveErrorMessage comes from ResponseHandler. When it returns true, only
                        // the code reaches the caller, not the parsed bean with its message.
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }

    //申请发票
    public void applyInvoice(String invoiceTitle, String invoiceNo, String bankName, String bankNo, String incorporatePlace,
                      String incorporatePhone, String total, String userName, String userPhone, String addr,
                      String remark, String emailAddress, String ids, String type) {
        JSONObject object = new JSONObject();
        boolean needSubmit = false;
        try {
            // With org.json, putting a null String removes that key instead of writing JSON null,
            // so a missing field simply disappears from the body.
            object.put("invoiceTitle", invoiceTitle);
            // invoiceNo and bankNo are stripped of every space, so "1234 5678" is sent as
            // "12345678". Both must be non-null: replace on null throws NullPointerException,
            // which the JSONException handler does not catch.
            object.put("dutyParagraph", invoiceNo.replace(" ", ""));
            object.put("bankDeposit", bankName);
            object.put("accountNumber", bankNo.replace(" ", ""));
            object.put("businessAddress", incorporatePlace);
            object.put("businessPhone", incorporatePhone);
            object.put("total", total);
            object.put("consignee", userName);
            object.put("userPhone", userPhone);
            object.put("deliveryAddress", addr);
            object.put("invoiceRemark", remark);
            object.put("mailAddress", emailAddress);
            // type is the code of the invoice type picked (ApplyBillingActivity sends the option's
            // value): 1 专票, 2 普通, 3 电子专用, 4 电子普通. Anything else, including null, sends 0.
            int MakeInvoiceType = type != null && type.matches("[1-4]") ? Integer.parseInt(type) : 0;
            object.put("invoiceType", MakeInvoiceType);
            // ids must be JSON array text such as "[3,7]". Malformed text throws JSONException and
            // leaves needSubmit false, so the call ends in onError3(7) without a request.
            object.put("recordIdList", new JSONArray(ids));
            needSubmit = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!needSubmit) {
            callBack.onError3(7);
            return;
        }

        // Code 7 covers both the build-failure path above and every reply of this request.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(7)
                .setClazz(BaseBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/invoice/apply")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }

    /**
     * Only loadOrderPayments reads this listener. The error callback reads the field when the
     * error arrives, so setting it after a request has been sent still affects how that request's
     * ConnectException is handled.
     */
    public void setCallback(StateListener callback) {
        this.callback = callback;
    }

    //提交支付
    public void submitPayment(JSONArray recordIds, String amount) {
        int requestBodyPacked = 0;
        JSONObject object = new JSONObject();
        try {
            // The record ids go under settlementInfoList here, while applyRefund uses
            // recordIdList. accessType is the same fixed value on every payment.
            object.put("settlementInfoList", recordIds);
            object.put("accessType", "AC1");
            object.put("paymentTotal", amount);
            requestBodyPacked = 1;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // As in the other builders, a JSONException skips the request and reports code 5 directly.
        if (requestBodyPacked == 0) {
            callBack.onError3(5);
            return;
        }

        // The reply is parsed into InvoicePayBean. It reaches onData under code 5 when
        // haveErrorMessage finds no error.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(5)
                .setClazz(InvoicePayBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/payment")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<InvoicePayBean>() {
                    @Override
                    public void onSuccess(InvoicePayBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }

    //获取支付清单详情
    public void loadPaymentOrderDetail(String no) {
        JSONObject object = new JSONObject();
        boolean requestBodyPacked = false;
        try {
            // A null no removes the key, which leaves the body as "{}", and the request is still
            // sent.
            object.put("paymentOrderNo", no);
            requestBodyPacked = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!requestBodyPacked) {
            callBack.onError3(9);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(9)
                .setClazz(OrderDetailBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/orderDetail/payment")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }

    //获取支付清单
    public void loadSettlementPayments() {
        // No arguments are needed because the body is an empty JSON object. Code 6 keeps these
        // replies apart from findSettlement, which parses the same OrderPayListBean under code 4.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(6)
                .setClazz(OrderPayListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/settlement/payment")
                .setContent("{}")
                .asBuilder()
                .request(new SimpleResponseCallback<OrderPayListBean>() {
                    @Override
                    public void onSuccess(OrderPayListBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }

    //获取订单付款明细
    public void loadOrderPayments(int pageIndex, int type) {
        int requestBodyPacked = 0;
        JSONObject object = new JSONObject();
        try {
            // Paging is fixed at 10 rows per page, and usePage is sent as the string "1"
            // (loadInvoiceHistory sends it as the number 1). pageIndex is passed on unchanged.
            object.put("usePage", "1");
            object.put("pageIndex", pageIndex);
            object.put("pageSize", 10);
            requestBodyPacked = 1;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (requestBodyPacked == 0) {
            callBack.onError3(type);
            return;
        }

        // The caller's type serves as the request id and also as the failure code before the
        // request. For example, loadOrderPayments(2, 11) reports every outcome under 11.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(type)
                .setClazz(OrderPaymentBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/order/payment")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<OrderPaymentBean>() {
                    @Override
                    public void onSuccess(OrderPaymentBean r, int status) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(status);
                        } else {
                            callBack.onData(r, status);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int status, String msg) {
                        // A ConnectException goes only to the optional StateListener, with true as
                        // its first argument, and never to callBack.onError3. If no listener is
                        // set, it is dropped. All other errors go to callBack.
                        if (exception instanceof ConnectException) {
                            if (callback != null) {
                                callback.onStateChanged2(true, status);
                            }
                        } else {
                            callBack.onError3(status);
                        }
                    }
                });
    }

    //获取开票历史
    public void loadInvoiceHistory(int pageIndex) {
        JSONObject object = new JSONObject();
        boolean requestBodyPacked = false;
        try {
            // Every page of history reports under code 1 whatever pageIndex is, so the caller must
            // track which page it asked for.
            object.put("pageIndex", pageIndex);
            object.put("usePage", 1);
            object.put("pageSize", 10);
            requestBodyPacked = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!requestBodyPacked) {
            callBack.onError3(1);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(1)
                .setClazz(BillHistoryBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/invoice/history")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BillHistoryBean>() {
                    @Override
                    public void onSuccess(BillHistoryBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }

    //获取发票详情
    public void loadInvoiceDetail(int id) {

        JSONObject jsonObj = new JSONObject();
        boolean requestBodyPack = false;
        try {
            jsonObj.put("id", id);
            requestBodyPack = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!requestBodyPack) {
            callBack.onError3(2);
            return;
        }

        // The int id goes out as a JSON number. The reply is parsed into BillDetailBean under code
        // 2.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(2)
                .setClazz(BillDetailBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/invoice/info")
                .setContent(jsonObj.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BillDetailBean>() {
                    @Override
                    public void onSuccess(BillDetailBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }

    //获取用户默认收货地址等信息
    public void loadHeaderAddrInfo() {
        // Like loadSettlementPayments, this sends an empty JSON object. The reply is parsed into
        // OrderHeaderAddInfoBean under code 8.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(8)
                .setClazz(OrderHeaderAddInfoBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/invoiceHeader/headerAddrInfo")
                .setContent("{}")
                .asBuilder()
                .request(new SimpleResponseCallback<OrderHeaderAddInfoBean>() {
                    @Override
                    public void onSuccess(OrderHeaderAddInfoBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }

    /**
     * Looks up settlements for one trip order number, sent as billTripNo. The OrderPayListBean
     * reply comes back under code 4, so it cannot be confused with code 6 from
     * loadSettlementPayments.
     */
    public void findSettlement(String tripOrderNo) {
        JSONObject jsonObj = new JSONObject();
        boolean requestBodyPacked = false;
        try {
            jsonObj.put("billTripNo", tripOrderNo);
            requestBodyPacked = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!requestBodyPacked) {
            callBack.onError3(4);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(4)
                .setClazz(OrderPayListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/settlement/find")
                .setContent(jsonObj.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<OrderPayListBean>() {
                    @Override
                    public void onSuccess(OrderPayListBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }
}
