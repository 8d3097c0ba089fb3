/*
 * Loads one page of the user's training records, filtered by association status, from a single
 * list endpoint with the shared headers. The caller chooses the request id, which tags both onData
 * and onError3 on the DataCallback from BaseModel. Transport failures also pass through
 * handleException. When a StateListener has been set, they reach it too, together with BaseModel's
 * offline flag.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.TrainingListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingModel2 extends BaseModel {
    private StateListener listener;

    public TrainingModel2(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadTrainingList(int pageIndex, int status, int code) {
        JSONObject jsonObject = new JSONObject();

        boolean result = true;

        try {
            // Page size is fixed at 20. Only pageIndex and status come from the caller.
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("usePage", 1);
            jsonObject.put("associationStatus", status);
        } catch (JSONException e) {
            result = false;
            LogUtils2.logStackTrace(e);
        }

        // If the body cannot be built, the caller's code is reported and nothing is sent.
        if (!result) {
            callback.onError3(code);
            return;
        }

        ClientFactory.getInstance()
                .createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(TrainingListBean.class)
                .setUrl(ServerConfig.BASE_URL + "dt/biztraininfo/myBizTrainInfoList").setId(code).setContent(jsonObject.toString())
                .asBuilder().request(new SimpleResponseCallback<TrainingListBean>() {

            @Override
            public void onError(Exception e, int errorCode, String method) {
                handleException(e);
                callback.onError3(errorCode);
                // Without a setListener call, only the callback learns of the failure.
                if (listener != null) {
                    listener.onStateChanged2(isOffline(), errorCode);
                }
            }

            @Override
            public void onSuccess(TrainingListBean object, int code) {
                // A reply that parsed but carries an error state still goes to onError3.
                if (checkResponse(object)) {
                    callback.onError3(code);
                } else {
                    callback.onData(object, code);
                }
            }
        });

    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
