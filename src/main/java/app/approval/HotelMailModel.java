/*
 * Fetches a hotel mail record for a bill and pushes the user's audit status back, each as a POST
 * under ServerConfig.BASE_URL with the shared headers. Results go to callBack from ResponseHandler
 * under id 1000 for the fetch and 1001 for the push. onData is called when haveErrorMessage finds
 * no error, onError3 otherwise. If a request body cannot be built, the failure is reported at once
 * under that id and no request is sent.
 */
package app.approval;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

import com.daltaza.fkb.saas.android.bean.TrainFeeConfirmBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelMailModel extends ResponseHandler {
    public HotelMailModel(DataCallback callback) {
        super(callback);
    }

    public void fetchHotelMail(String orderNo, String messageId) {
        // Id 1000 tags both the request and the early failure reported when the body cannot be
        // built.
        int code = 1000;
        JSONObject object = new JSONObject();
        boolean ret = true;
        try {
            object.put("billNum", orderNo);
            object.put("messageId", messageId);
        } catch (JSONException e) {
            // ret records the build failure so that the check below returns before any network
            // call.
            ret = false;
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callBack.onError3(code);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setId(code).setUrl(ServerConfig.BASE_URL + "ctrip/ctripPush/getHotelMail")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString()).setClazz(TrainFeeConfirmBean.class).asBuilder().request(new SimpleResponseCallback<TrainFeeConfirmBean>() {
            // The body is parsed as TrainFeeConfirmBean. haveErrorMessage decides between onData
            // and onError3 even after a transport success.
            @Override
            public void onSuccess(TrainFeeConfirmBean object, int code) {
                if (!haveErrorMessage(object)) {
                    callBack.onData(object, code);
                } else {//错误状态

                    callBack.onError3(code);
                }
            }

            @Override
            public void onError(Exception e, int errorCode, String method) {
                // Transport failures pass the client's errorCode straight on, with no extra
                // handling.
                callBack.onError3(errorCode);
            }
        });


    }

    /**
     * Sends record id, bill number, audit status and train center type under id 1001. A reply
     * without an error message goes to onData as the raw String.
     */
    public void pushHotelMail(int id, String orderNo, int auditStatus, int trainCenterType) {
        int code = 1001;
        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        try {
            jsonObject.put("id", id);
            jsonObject.put("billNum", orderNo);
            jsonObject.put("userExamineStatus", auditStatus);
            jsonObject.put("trainCenterType", trainCenterType);
        } catch (JSONException e) {
            ret = false;
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callBack.onError3(code);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setId(code).setUrl(ServerConfig.BASE_URL + "ctrip/ctripPush/HotelMailPush")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString()).setClazz(String.class).asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onError(Exception e, int errorCode, String method) {
                callBack.onError3(errorCode);
            }

            @Override
            public void onSuccess(String object, int code) {
                if (!haveErrorMessage(object)) {
                    callBack.onData(object, code);
                } else {//错误状态
                    callBack.onError3(code);
                }
            }
        });

    }


}
