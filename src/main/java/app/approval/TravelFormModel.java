/*
 * Loads and saves the form for one trip entry of a reimbursement, reporting to the DataCallback
 * held by BaseModel. loadTripForm requests the form components under code 1 and returns
 * EditTripBean. saveTripForm sends the filled components back under code 2 and returns the raw
 * reply text. saveTripForm also reads the travel dates from FeeInfo and the fee type and apply id
 * from ApplyCommonCache, so both must be filled before it runs. Failed requests pass through
 * handleException before onError3, and replies flagged by checkResponse also become onError3.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.EditTripBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.user.ApplyCommonCache;
import reimbursement.FeeInfo;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class TravelFormModel extends BaseModel {
    public TravelFormModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadTripForm(String reimOrderNo, long tripFormTemplateId, int currentTripSelectType,
                                    String travelType, String tripOrderNo) {
        JSONObject object = new JSONObject();
        boolean requestBodyPacked = false;
        try {
            // The parameter names do not match the keys: reimOrderNo is sent as tripOrderNo,
            // tripOrderNo as orderNo, travelType as reimTravelId and currentTripSelectType as
            // perfectType.
            object.put("tripOrderNo", reimOrderNo);
            object.put("templateId", tripFormTemplateId);
            object.put("perfectType", currentTripSelectType);
            object.put("reimTravelId", travelType);
            object.put("orderNo", tripOrderNo);
            requestBodyPacked = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!requestBodyPacked) {
            // Code 1 matches the id of the request below, so a build failure and a failed request
            // look the same to the caller.
            callback.onError3(1);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(EditTripBean.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "dt/reim/travel/getFormComponent")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<EditTripBean>() {

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        handleException(exception);
                        callback.onError3(type);
                    }

                    @Override
                    public void onSuccess(EditTripBean r, int type) {
                        if (checkResponse(r)) {
                            callback.onError3(type);
                        } else {
                            callback.onData(r, type);
                        }
                    }
                });
    }

    public void saveTripForm(String tripOrderNo, String travelOrderNo, String passagerUserId, String travelType,
                                    List<ApplyDetailBean.DataBean.DtComponentListBean> data, int perfectType) {
        JSONObject object = new JSONObject();
        boolean requestBodyPacked = false;
        try {
            object.put("tripOrderNo", tripOrderNo);
            object.put("orderNo", travelOrderNo);
            object.put("addUserId", passagerUserId);
            object.put("reimTravelId", travelType);
            // A null FeeInfo date or a null apply detail throws NullPointerException here. The
            // JSONException handler does not catch it, so the call then neither sends a request
            // nor reports onError3.
            object.put("travelStartDate", FeeInfo.getInstance().getStartDate().getTime());
            object.put("travelEndDate", FeeInfo.getInstance().getEndDate().getTime());
            object.put("feeTypeCode", ApplyCommonCache.getInstance()
                    .getApplyDetail().getCostTypeCode());
            object.put("profitCode", ApplyCommonCache.getInstance().getApplyId());

            JSONArray array = new JSONArray();
            // data must be non-null. Each entry becomes one object in componentList, in list
            // order.
            for (int i = 0; i < data.size(); i++) {
                ApplyDetailBean.DataBean.DtComponentListBean componentBean = data.get(i);
                JSONObject componentObj = new JSONObject();
                // Every field is turned into text with "" +, so a null value is sent as the string
                // "null" and a number such as 12 as "12".
                componentObj.put("componentid", "" + componentBean.getComponentId());
                componentObj.put("type", "" + componentBean.getType());
                componentObj.put("label", "" + componentBean.getLabel());
                componentObj.put("value", "" + componentBean.getValue());
                componentObj.put("data", "" + componentBean.getData());
                componentObj.put("maxlen", "" + componentBean.getMaxlen());
                array.put(componentObj);
            }
            object.put("componentList", array);
            // perfectType goes out as hasSchedule, not under the perfectType key that loadTripForm
            // uses.
            object.put("hasSchedule", perfectType);
            requestBodyPacked = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!requestBodyPacked) {
            // A body that fails to build reports code 1, while the request itself is tagged 2.
            callback.onError3(1);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setId(2)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setUrl(ServerConfig.apiBaseUrl + "dt/reim/travel/saveForm")
                .setContent(object.toString())
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        handleException(exception);
                        callback.onError3(type);
                    }

                    @Override
                    public void onSuccess(String response, int type) {
                        if (checkResponse(response)) {
                            callback.onError3(type);
                        } else {
                            callback.onData(response, type);
                        }
                    }
                });
    }
}
