/*
 * The three public methods each build a JSON body and pass it to the private request helper. The
 * helper posts the body as a session request, parses the reply as ApplyCommonBean and reports to
 * the ResultListener. Profit-centre requests always report under code 6, whatever the type. The
 * cost-centre requests report under the caller's code. An early JSON failure uses the same code
 * the reply would have used.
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
import app.config2.UserManager;
import app.util.LogUtils2;
import callback.SimpleResponseCallback;

/**
 * Loads the profit centres of the user's organisation (reply under request code 6) and the cost
 * centres of a profit centre (reply under the caller's code) into a ResultListener.
 */
public class ReimburseModel extends BaseModel {

    private final ResultListener listener;

    public ReimburseModel(Context context, ResultListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * @param type CostAssignmentType code of the profit centre list
     */
    public void requestProfitCenter(int type) {
        // The org fields come from the user signed in when the call is made; context is inherited
        // from BaseModel.
        UserManager userManager = UserManager.getInstance(context);
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("orgId", userManager.getOrgId2());
            body.put("orgCode", userManager.getOrgCode2());
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            // Fixed code 6 matches the id request is given below, so a listener sees the same code
            // for an early failure and for the reply.
            listener.onFailure2(6);
            return;
        }
        // The type is sent in the body only. Two profit-centre requests of different types both
        // answer under 6.
        request("user/profit/proListByOrgIdAnd", body, 6);
    }

    /**
     * @param type             CostAssignmentType code of the cost centre list
     * @param profitCentreCode the profit centre the cost centres belong to
     */
    public void requestCostCenter(int type, String profitCentreCode, int requestCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("profitCentreCode", profitCentreCode);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            listener.onFailure2(requestCode);
            return;
        }
        // Same endpoint and body shape as the four-argument overload with an empty tripOrderNo.
        request("dt/bizreimbursementinfo/findInterOrderListPage", body, requestCode);
    }

    /**
     * Same list as above, narrowed to one trip order when tripOrderNo is not empty.
     */
    public void requestCostCenter(int type, String profitCentreCode, int requestCode, String tripOrderNo) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("profitCentreCode", profitCentreCode);
            // TextUtils.isEmpty covers both null and "", so for either the key is left out. For
            // example, type 2 with code P1 sends {"type":2,"profitCentreCode":"P1"}, and adding
            // tripOrderNo T9 adds "tripOrderNo":"T9".
            if (!android.text.TextUtils.isEmpty(tripOrderNo)) {
                body.put("tripOrderNo", tripOrderNo);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            listener.onFailure2(requestCode);
            return;
        }
        request("dt/bizreimbursementinfo/findInterOrderListPage", body, requestCode);
    }

    /**
     * All three endpoints parse into ApplyCommonBean. requestCode becomes the client's id and
     * comes back as requestId in both callbacks. The callbacks use that, not requestCode directly.
     */
    private void request(String path, JSONObject body, int requestCode) {
        ClientFactory.getInstance().createSessionClient().setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyCommonBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        listener.onFailure2(requestId);
                    }

                    @Override
                    public void onSuccess(ApplyCommonBean data, int requestId) {
                        // A true result from checkResponse is reported as a failure, not passed on
                        // as data.
                        if (checkResponse(data)) {
                            listener.onFailure2(requestId);
                        } else {
                            listener.onSuccess2(data, requestId);
                        }
                    }
                });
    }
}
