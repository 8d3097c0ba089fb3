/*
 * Builds a JSON body from type and profitCentreCode and posts it as a session request under the
 * caller's request code. The ApplyCommonBean reply goes to the ResultListener. The optional
 * StatusListener, set through attachView, hears only of transport errors, after onFailure2. A body
 * that cannot be built fails at once under the same code, and nothing is sent.
 */
package order;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.callback.ResultListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.SimpleResponseCallback;
import client.StatusListener;

/**
 * Loads the cost centres of a profit centre for the cost-centre picker. Results go to the
 * ResultListener; a failed connection also tells the attached StatusListener, which offers retry.
 */
public class CostCenterPresenter extends BaseModel {

    private final ResultListener listener;
    /**
     * Not final and may stay null. It is read only when an error arrives, so attaching after the
     * request has been sent still catches that request's error.
     */
    private StatusListener statusListener;

    public CostCenterPresenter(Context context, ResultListener listener) {
        super(context);
        this.listener = listener;
    }

    public void attachView(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * @param type             master-data type (CostAssignmentType code; 2 for cost centres)
     * @param profitCentreCode the profit centre the cost centres belong to
     */
    public void requestCostCenters(int type, String profitCentreCode, int requestCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("profitCentreCode", profitCentreCode);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            listener.onFailure2(requestCode);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/findInterOrderListPage")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyCommonBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        listener.onFailure2(requestId);
                        // Null check because attachView is optional. Only transport errors pass
                        // true here: a reply rejected by checkResponse reaches the ResultListener
                        // alone, so the retry offer appears only for connection failures.
                        if (statusListener != null) {
                            statusListener.onStatusChanged(true, requestId);
                        }
                    }

                    @Override
                    public void onSuccess(ApplyCommonBean data, int requestId) {
                        // A true result from checkResponse means the reply is rejected and
                        // reported as a failure, under the same requestId the request was sent
                        // with.
                        if (checkResponse(data)) {
                            listener.onFailure2(requestId);
                        } else {
                            listener.onSuccess2(data, requestId);
                        }
                    }
                });
    }
}
