/*
 * Requests the business bank cards for a reimbursement order and hands the result to the
 * DataCallback held by BaseModel. loadBizBankCards builds a JSON body with the user id and order
 * number and posts it through a session client with the shared request headers. The reply is
 * parsed as ChangeBankListBean: a transport error or a reply that checkResponse flags ends in
 * onError3, and any other reply goes to onData, each tagged with the caller's request id.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ChangeBankListBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class BizBankCardModel extends BaseModel {

    public BizBankCardModel(Context context, DataCallback loginCallback) {
        super(context, loginCallback);
    }

    /**
     * requestId is chosen by the caller and is handed back unchanged in onError3 or onData.
     */
    public void loadBizBankCards(String userId, String orderNo, int requestId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("reimOrderNo", orderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "dt/reimburse/findBizBankCard")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setId(requestId)
                .setClazz(ChangeBankListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ChangeBankListBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(ChangeBankListBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });
    }
}
