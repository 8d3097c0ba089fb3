/*
 * Fetches travel-standard data for the DataCallback held by BaseModel: the travel subsidy for a
 * user and the transport tools for a position level. Each method sends one JSON field and parses
 * the reply into its own bean. Both report under code 1 whatever type the client passes, so a
 * caller running both on one instance cannot tell the replies apart by code. Failed requests go
 * through handleException before onError3(1).
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.BusinessTravelBean;
import com.daltaza.fkb.saas.android.bean.TransportBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class TravelStandardModel extends BaseModel {
    public TravelStandardModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadTravelSubsidy(String userId) {
        JSONObject object = new JSONObject();
        try {
            // userId is sent under the key code.
            object.put("code", userId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "user/getTravelSubsidyByCode")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(BusinessTravelBean.class)
                .setId(1)
                .asBuilder()
                .request(new SimpleResponseCallback<BusinessTravelBean>() {
                    @Override
                    public void onSuccess(BusinessTravelBean r, int type) {
                        if (checkResponse(r)) {
                            // The code is fixed at 1 and does not come from type.
                            callback.onError3(1);
                        } else {
                            callback.onData(r, 1);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        handleException(exception);
                        callback.onError3(1);
                    }
                });
    }

    public void loadTransportTools(String positionLevel) {
        JSONObject object = new JSONObject();
        boolean dataPacked = false;
        try {
            object.put("positionLevel", positionLevel);
            dataPacked = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        // A body that fails to build reports 1 without sending a request.
        if (!dataPacked) {
            callback.onError3(1);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "user/travelStandard/travelTool")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(TransportBean.class)
                .setId(1)
                .asBuilder()
                .request(new SimpleResponseCallback<TransportBean>() {
                    @Override
                    public void onSuccess(TransportBean r, int type) {
                        if (checkResponse(r)) {
                            callback.onError3(1);
                        } else {
                            callback.onData(r, 1);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        handleException(exception);
                        callback.onError3(1);
                    }
                });
    }
}
