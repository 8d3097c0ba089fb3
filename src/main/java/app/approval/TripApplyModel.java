/*
 * Loads trip and visit application templates and saves filled applications, reporting to the
 * DataCallback held by ResponseHandler. Both template loads return ApplyDetailBean under code 100.
 * The two save methods take a JSON body and a code from the caller and return SubmitBean. A reply
 * flagged by haveErrorMessage normally becomes onError3. The exception is a save reply that still
 * carries an order number: it goes to onData under code 106, so callers receive 106 with the bean
 * whenever an order number comes back alongside an error.
 */
package app.approval;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

public class TripApplyModel extends ResponseHandler {
    public TripApplyModel(DataCallback callBack) {
        super(callBack);
    }

    public void loadApplyTemplate(String isRelation, int type) {
        JSONObject object = new JSONObject();
        boolean requestBodyPacked = false;
        try {
            object.put("isRelation", isRelation);
            // projectLocalType is always sent as "1"; only isRelation varies.
            object.put("projectLocalType", "1");
            requestBodyPacked = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        if (!requestBodyPacked) {
            callBack.onError3(100);
            return;
        }

        // type chooses only the endpoint: 4 selects the productive trip info endpoint and any
        // other value the apply template endpoint. The request and its replies still use code 100.
        String api = type == 4 ?
                "dt/trip/generateProductiveTripInfo" : "dt/dttemplate/getApplyTemplate";
        ClientFactory.getInstance().createSessionClient()
                .setId(100)
                .setUrl(ServerConfig.apiBaseUrl + api)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(ApplyDetailBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyDetailBean>() {
                    // This type is the reply code, and it shadows the method's type parameter.
                    @Override
                    public void onSuccess(ApplyDetailBean r, int type) {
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

    public void loadVisitApplyTemplate() {
        ClientFactory.getInstance().createSessionClient()
                .setId(100)
                .setUrl(ServerConfig.apiBaseUrl + "dt/dttemplate/getVisitApplyTemplate")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(ApplyDetailBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyDetailBean>() {
                    @Override
                    public void onSuccess(ApplyDetailBean r, int type) {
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

    public void saveTripApply(String body, int type) {
        ClientFactory.getInstance().createSessionClient()
                .setId(type)
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztripinfo/save")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body)
                .setClazz(SubmitBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SubmitBean>() {
                    @Override
                    public void onSuccess(SubmitBean r, int type) {
                        if (haveErrorMessage(r)) {
                            // Worked case: a flagged reply whose data holds an order number
                            // reaches onData with 106, not with the caller's code. With no data or
                            // no order number it becomes onError3 with the reply code.
                            if (r.getData() != null && r.getData().getOrderNo() != null) {
                                callBack.onData(r, 106);
                            } else {
                                callBack.onError3(type);
                            }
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

    public void saveVisitHome(String body, int type) {
        ClientFactory.getInstance().createSessionClient()
                .setId(type)
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztripinfo/visitHomeSave")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body)
                .setClazz(SubmitBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SubmitBean>() {
                    @Override
                    public void onSuccess(SubmitBean r, int type) {
                        // Applies the same 106 rule as saveTripApply to the visit-home save.
                        if (haveErrorMessage(r)) {
                            if (r.getData() != null && r.getData().getOrderNo() != null) {
                                callBack.onData(r, 106);
                            } else {
                                callBack.onError3(type);
                            }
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
