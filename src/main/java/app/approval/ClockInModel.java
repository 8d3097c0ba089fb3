/*
 * Loads the monthly clock-in summary and submits a clock-in payment form, both through a session
 * client with the shared request headers, and reports to the BaseModel callback. The two requests
 * carry fixed ids, 111 for the summary and 222 for the submission, so a callback serving both can
 * tell their results apart. In each, a transport error or a reply flagged by checkResponse goes to
 * onError3, and anything else goes to onData with the parsed bean.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApproveSelectPersonBean;
import com.daltaza.fkb.saas.android.bean.ClockInSummaryBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.ext.JsonObjectExtensionsKt;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * 签卡单model
 */
public class ClockInModel extends BaseModel {
    public ClockInModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 签卡数据
     */
    public void loadClockInSummary(String clockInDate) {
        // The clockInDate argument is sent under the key clockInMonth, with no reformatting here.
        JSONObject requestObject = new JSONObject();
        JsonObjectExtensionsKt.putObject(requestObject, "clockInMonth", clockInDate);
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(111)
                .setUrl(ServerConfig.apiBaseUrl + "clockin/submit/list")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(requestObject.toString())
                .setClazz(ClockInSummaryBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ClockInSummaryBean>() {

                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(ClockInSummaryBean data, int requestId) {
                        // checkResponse returning true marks the reply as failed, so a server-side
                        // rejection is reported through onError3 just like a transport error.
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });
    }

    /**
     * 提交签卡单
     */
    public void submitPayment(List<String> dates,   double selfFee, double companyFee, double allowanceFee, int payeeUserId, String payeeName, String bankCardNo, String bankId, String bankName, String bankType, String userType, String orderNo) {
        // dates is copied into a JSON array in list order; an empty list sends an empty array, and
        // a null list throws a NullPointerException in the for-each before any request is made.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (String d:dates){
            jsonArray.put(d);
        }
        JsonObjectExtensionsKt.putObject(jsonObject, "dates", jsonArray);
        // The three fees go through putDouble and the payee id through putInt, which keeps them
        // numeric in the body; the remaining strings go through putObject.
        JsonObjectExtensionsKt.putDouble(jsonObject, "selfFee", selfFee);
        JsonObjectExtensionsKt.putDouble(jsonObject, "companyFee", companyFee);
        JsonObjectExtensionsKt.putDouble(jsonObject, "allowanceFee", allowanceFee);
        JsonObjectExtensionsKt.putInt(jsonObject, "payeeUserId", payeeUserId);
        JsonObjectExtensionsKt.putObject(jsonObject, "payeeName", payeeName);
        JsonObjectExtensionsKt.putObject(jsonObject, "bankCardNo", bankCardNo);
        JsonObjectExtensionsKt.putObject(jsonObject, "bankId", bankId);
        JsonObjectExtensionsKt.putObject(jsonObject, "bankName", bankName);
        JsonObjectExtensionsKt.putObject(jsonObject, "bankType", bankType);
        JsonObjectExtensionsKt.putObject(jsonObject, "userType", userType);
        JsonObjectExtensionsKt.putObject(jsonObject, "orderNo", orderNo);

        // The save reply is parsed as ApproveSelectPersonBean and reaches onData under id 222.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(222)
                .setUrl(ServerConfig.apiBaseUrl + "clockin/submit/save")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(ApproveSelectPersonBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApproveSelectPersonBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        // handleException gets the exception before onError3 is called, so its
                        // work is done by the time the callback reacts.
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(ApproveSelectPersonBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });

    }

}
