/*
 * Loads fee types in two levels for a user. loadFirstFeeTypes fetches the top-level list for a
 * profit center, and loadSecondFeeTypes fetches the children of one top-level entry. Unlike the
 * approval models, both requests take their headers from RtsHeadHelper and their base address from
 * ApiConfig. Each passes the parsed bean to the inherited DataCallback, or calls onError3 when
 * checkResponse rejects the reply or the request fails.
 */
package app.approval;

import android.content.Context;

import app.util.LogUtils2;
import api.paths.ApiConfig;
import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import rts.RtsHeadHelper;

import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;
import com.daltaza.fkb.saas.android.base.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FeeTypeModel extends BaseModel {

    public FeeTypeModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadFirstFeeTypes(int userId, String scopeId) {
        // scopeId is sent as profitCenterCode. A JSONException is only logged, and the request
        // still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("profitCenterCode", scopeId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // The two levels use request ids 1 and 2, and each reply is parsed into its own bean
        // class.
        ClientFactory.getInstance().createSessionClient().setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(FirstFeeTypeBean.class)
                .setId(1)
                .setUrl(ApiConfig.apiBaseUrl + "mobileReimb/mdata/getLargeCostListByEnclosure")
                .setContent(jsonObject.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<FirstFeeTypeBean>() {
                    @Override
                    public void onSuccess(FirstFeeTypeBean entity, int flag) {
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

    public void loadSecondFeeTypes(int userId, String scopeId, String firstId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // firstId selects the parent entry through parentCostCode, and imprest is always sent
            // as 1. As in the first level, a JSON failure is only logged.
            jsonObject.put("parentCostCode", firstId);
            jsonObject.put("userId", userId);
            jsonObject.put("profitCenterCode", scopeId);
            jsonObject.put("imprest", 1);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(SecondFeeTypeBean.class)
                .setId(2)
                .setUrl(ApiConfig.apiBaseUrl + "mobileReimb/mdata/getSubCostListByEnclosure")
                .setContent(jsonObject.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<SecondFeeTypeBean>() {

                    @Override
                    public void onSuccess(SecondFeeTypeBean entity, int flag) {
                        // Same rule as the first level: a reply that fails checkResponse goes to
                        // onError3, anything else to onData.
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
