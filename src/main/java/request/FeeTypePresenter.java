/*
 * Both loads build a JSON body holding the logged-in user's id and the profit center, and post
 * sends it through a session client with the shared headers, the reply class and a request id.
 * That id comes back as flag in the callback, so one listener can tell the first-level reply (1)
 * from the sub-type reply (2).
 */
package request;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.config.ServerConfig;
import api.paths.ApiPaths;
import app.callback.ResultListener;
import app.user.UserManager;
import app.util.LogUtils2;
import callback.SimpleResponseCallback;
import rts.RtsHeadHelper;

/**
 * Loads the expense types of a business document by collection: the large (first-level) types
 * under id 1, the sub types of one large type under id 2. Results go to the ResultListener.
 */
public class FeeTypePresenter extends BaseModel {

    private final ResultListener listener;

    public FeeTypePresenter(Context context, ResultListener listener) {
        super(context);
        this.listener = listener;
    }

    public void loadFirstFeeTypes(String profitCenterCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", UserManager.getInstance(context).getUserId2());
            body.put("profitCenterCode", profitCenterCode);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(ApiPaths.largeCostListByCollection, body, FirstFeeTypeBean.class, 1);
    }

    public void loadSecondFeeTypes(String profitCenterCode, String parentCostCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("parentCostCode", parentCostCode);
            body.put("userId", UserManager.getInstance(context).getUserId2());
            body.put("profitCenterCode", profitCenterCode);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(ApiPaths.subCostListByCollection, body, SecondFeeTypeBean.class, 2);
    }

    private <T> void post(String path, JSONObject body, Class<T> type, int id) {
        // The headers are read from RtsHeadHelper on every request, so each call uses the values
        // current at that moment.
        ClientFactory.getInstance().createSessionClient().setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(type)
                .setId(id)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T entity, int flag) {
                        // A reply that checkResponse flags is sent to onFailure2 rather than
                        // onSuccess2, under the same flag.
                        if (checkResponse(entity)) {
                            listener.onFailure2(flag);
                        } else {
                            listener.onSuccess2(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        // BaseModel's handleException runs first. The listener then gets
                        // onFailure2 with the request's flag, so a screen waiting on 1 or 2 still
                        // hears back on an error.
                        handleException(e);
                        listener.onFailure2(flag);
                    }
                });
    }
}
