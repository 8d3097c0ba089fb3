/*
 * Loads a trip's detail and submits a modified trip, both as POSTs under ServerConfig.BASE_URL
 * with the shared headers. Results go to callBack from ResponseHandler under ids 1 and 2. The
 * detail reply stays a raw String, while the modify reply parses into SubmitBean. Only detail
 * failures reach the StateListener, together with the network state from LoginState.
 */
package app.approval;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.login.LoginState;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TripOrderModel extends ResponseHandler {

    /**
     * Read only in loadTripDetail's error path, which skips it when null.
     */
    private StateListener listener;

    public TripOrderModel(DataCallback callback) {
        super(callback);
    }

    public void loadTripDetail(String orderNo, int userId) {
        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        int code = 1;
        try {
            jsonObject.put("orderNo", orderNo);
            // createUser carries the userId argument alongside the order number.
            jsonObject.put("createUser", userId);
        } catch (JSONException e) {
            ret = false;
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callBack.onError3(code);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(code).setClazz(String.class).setUrl(ServerConfig.BASE_URL + "dt/trip/detail")
                .setContent(jsonObject.toString()).asBuilder().request(new SimpleResponseCallback<String>() {

            @Override
            public void onError(Exception e, int errorCode, String method) {
                callBack.onError3(errorCode);
                if (listener != null) {
                    // The network state is read from LoginState at the moment of failure and
                    // passed on with the error code.
                    listener.onStateChanged2(LoginState.INSTANCE.isNetworkConnected2(), errorCode);
                }
            }

            @Override
            public void onSuccess(String object, int code) {
                if (haveErrorMessage(object)) {
                    callBack.onError3(code);
                } else {
                    callBack.onData(object, code);
                }

            }
        });
    }


    /**
     * Top-level keys carry the order number, the flow starter from submitActType, continueSubmit
     * from mergeStatus and hasMergerApproval. visitFamily is always sent as the string "1".
     * dtContentDetail nests templateId and dtContent.
     */
    public void submitTripModify(String orderNo, int templateId, String dtContent, ActType submitActType, int hasMergerApproval, int mergeStatus) {
        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        int code = 2;
        try {
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("beginFlowUserId", submitActType.getUserId());
            jsonObject.put("continueSubmit", mergeStatus);
            jsonObject.put("visitFamily", "1");
            //提交申请单 单据内容
            JSONObject contentDetail = new JSONObject();
            contentDetail.put("templateId", templateId);
            // dtContent goes in as a string value, so any JSON it holds is escaped inside the body
            // rather than merged as an object.
            contentDetail.put("dtContent", dtContent);
            jsonObject.put("dtContentDetail", contentDetail);
            jsonObject.put("hasMergerApproval", hasMergerApproval);
        } catch (JSONException e) {
            ret = false;
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callBack.onError3(code);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(code).setClazz(SubmitBean.class).setUrl(ServerConfig.BASE_URL + "dt/biztripinfo/modify")
                .setContent(jsonObject.toString()).asBuilder().request(new SimpleResponseCallback<SubmitBean>() {
            @Override
            public void onSuccess(SubmitBean object, int code) {
                if (!haveErrorMessage(object)) {// 判断是否有错误代码
                    callBack.onData(object, code);
                } else {
                    // A reply flagged with an error message still goes to onData when its data has
                    // an orderNo. Only a missing data or orderNo makes it onError3. Example: an
                    // error-flagged reply carrying orderNo "A1" still reaches onData.
                    if (object.getData() == null || object.getData().getOrderNo() == null) {
                        callBack.onError3(code);
                    } else {
                        callBack.onData(object, code);
                    }
                }
            }

            @Override
            public void onError(Exception e, int errorCode, String method) {
                callBack.onError3(errorCode);


            }
        });
    }

}
