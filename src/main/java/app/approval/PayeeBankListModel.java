package app.approval;

import android.text.TextUtils;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.user.SingleStringHolder;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

import com.daltaza.fkb.saas.android.bean.PayeeBankListBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads payee bank cards and reports results under request code 100.
 */
public class PayeeBankListModel extends ResponseHandler {

    public PayeeBankListModel(DataCallback callBack) {
        super(callBack);
    }

    /**
     * 报销时的收款银行卡
     */
    public void queryPayeeBankListByUser(String userId, String userType) {
        // Wraps one user in a one-element list and queries with reimburse type 7.
        JSONArray userList = new JSONArray();
        JSONObject user = new JSONObject();
        JsonObjectExtensionsKt.putObject(user, "userId", userId);
        JsonObjectExtensionsKt.putObject(user, "userType", userType);
        userList.put(user);
        queryPayeeBankList(userList, 7);
    }


    /**
     * 收款人银行卡列表
     */
    public void queryPayeeBankList(JSONArray userList, int reimburseType) {
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putObject(json, "isErp", "0");
        JsonObjectExtensionsKt.putObject(json, "userList", userList);
        JsonObjectExtensionsKt.putInt(json, "reimburType", reimburseType);
        // The order number comes from a shared holder. The key is sent only when the value is
        // non-empty, and is omitted otherwise.
        String orderNo = SingleStringHolder.getInstance().getValue();
        if (!TextUtils.isEmpty(orderNo)) {
            JsonObjectExtensionsKt.putObject(json, "orderNo", orderNo);
        }
        ClientFactory.getInstance().createSessionClient()//
                .id(100)//
                .headers(HeaderConfig.getInstance().getRequestHeaders())//
                .url(ServerConfig.apiBaseUrl + "user/getPayeeBankCardList")//
                .content(json.toString())//
                .responseType(PayeeBankListBean.class)//
                .build().execute(new SimpleResponseCallback<PayeeBankListBean>() {
                    @Override
                    public void onSuccess(PayeeBankListBean payeeBankListBean, int i) {
                        // A response carrying an error message is treated as a failure even though
                        // the HTTP call succeeded.
                        if (haveErrorMessage(payeeBankListBean)) {
                            callBack.onError3(i);
                        } else {
                            callBack.onData(payeeBankListBean, i);
                        }
                    }

                    @Override
                    public void onError(Exception e, int i, String s) {
                        callBack.onError3(i);
                    }
                });
    }
}
