/*
 * Fetches borrower and payee lists for the DataCallback: a borrower list, a paged payee list and a
 * keyword search over payees. The two payee calls share one body recipe: an optional orderNo read
 * from the SingleStringHolder singleton, and a payeeScopeType letter derived from an int flag.
 * Whatever value that holder has at call time therefore shapes the query. Replies flagged by
 * checkResponse, and transport failures after handleException, go to onError3; other replies go to
 * onData.
 */
package app.approval;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.BorrowerListBean;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.user.SingleStringHolder;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class PayeeModel extends BaseModel {
    public PayeeModel(Context context, DataCallback callback) {
        super(context, callback);
    }


    /**
     * Posts an empty JSON body. requestId is not sent in the body; it only sets the request id, so
     * the caller chooses how the reply is tagged.
     */
    public void loadBorrowers(int requestId) {
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BorrowerListBean.class)
                .setId(requestId)
                .setUrl(ServerConfig.apiBaseUrl + "user/findBorrower")
                .setContent("{}")
                .asBuilder()
                .request(new SimpleResponseCallback<BorrowerListBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                    }

                    @Override
                    public void onSuccess(BorrowerListBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }

    public void loadPayees(int requestId, int pageIndex, int pageSize, String uId, int payeeScope) {
        JSONObject jsonObject = new JSONObject();
        // Paging is always switched on, and the caller's pageIndex and pageSize are passed
        // unchanged.
        JsonObjectExtensionsKt.putInt(jsonObject, "usePage", 1);
        JsonObjectExtensionsKt.putInt(jsonObject, "pageIndex", pageIndex);
        JsonObjectExtensionsKt.putInt(jsonObject, "pageSize", pageSize);
        // orderNo comes from a shared holder, not a parameter. It is added only when it is
        // non-null and non-empty, so an empty value leaves the key out entirely.
        String orderNo = SingleStringHolder.getInstance().getValue();
        if (!TextUtils.isEmpty(orderNo)) {
            JsonObjectExtensionsKt.putObject(jsonObject, "orderNo", orderNo);
        }
        // Only 1 maps to "U"; any other value, such as 0 or 2, maps to "S".
        String payeeScopeType =  payeeScope == 1 ? "U" : "S";
        JsonObjectExtensionsKt.putObject(jsonObject, "payeeScopeType", payeeScopeType);
        // A null or empty uId still sends reimbursementID, as an empty JSON array; otherwise
        // JsonExtensions.toJsonArray converts the string.
        if (TextUtils.isEmpty(uId)) {
            JsonObjectExtensionsKt.putObject(jsonObject, "reimbursementID", new JSONArray());
        } else {
            JsonObjectExtensionsKt.putObject(jsonObject, "reimbursementID", JsonExtensions.toJsonArray(uId));
        }

        ClientFactory.getInstance()
                .createSessionClient()
                .setId(requestId)
                .setUrl(ServerConfig.apiBaseUrl + "user/getOrgUserList")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(PayeeListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<PayeeListBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                    }

                    @Override
                    public void onSuccess(PayeeListBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }

    public void searchPayees(Editable keyword,int payeeScope) {
        JSONObject jsonObject = new JSONObject();
        // keyword is stored via putObject as the Editable object itself, not converted to a String
        // first.
        JsonObjectExtensionsKt.putObject(jsonObject, "keyword", keyword);
        String orderNo = SingleStringHolder.getInstance().getValue();
        if (!TextUtils.isEmpty(orderNo)) {
            JsonObjectExtensionsKt.putObject(jsonObject, "orderNo", orderNo);
        }
        String payeeScopeType =  payeeScope == 1 ? "U" : "S";
        JsonObjectExtensionsKt.putObject(jsonObject, "payeeScopeType", payeeScopeType);
        // Search uses the fixed request id 1003 and sends no paging fields, unlike loadPayees.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(1003)
                .setUrl(ServerConfig.apiBaseUrl + "user/searchUserByMobAndName")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(PayeeListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<PayeeListBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);

                    }

                    @Override
                    public void onSuccess(PayeeListBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }
}
