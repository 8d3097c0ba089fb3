/*
 * Reads the signed-in user's orgId and orgCode from UserManager, posts them with the list type as
 * a session request and hands the parsed ApplyCommonBean to the ResultListener. The type doubles
 * as the request id, so every outcome arrives under the type value. A JSON build failure, a
 * transport error or a reply that checkResponse flags all end in onFailure2.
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
 * Loads the profit centres of the signed-in user's company for the list picker. The answer goes to
 * the ResultListener under the requested type.
 */
public class ProfitCentreLoader extends BaseModel {

    private final ResultListener listener;

    public ProfitCentreLoader(Context context, ResultListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * @param type master-data type (CostAssignmentType code; 1 for profit centres)
     */
    public void requestList(int type) {
        // Read at call time, so the org fields come from whichever user is signed in when the
        // request is made. context is the one inherited from BaseModel.
        UserManager userManager = UserManager.getInstance(context);
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("orgId", userManager.getOrgId2());
            body.put("orgCode", userManager.getOrgCode2());
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            // Reporting under type, not a separate code, lets a caller that asks for two list
            // types at once tell their answers apart. Two requests for the same type cannot be
            // told apart.
            listener.onFailure2(type);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setId(type)
                .setUrl(ServerConfig.apiBaseUrl + "user/profit/proListByOrgIdAnd")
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
                        // A true result from checkResponse is reported as a failure under the same
                        // type id.
                        if (checkResponse(data)) {
                            listener.onFailure2(requestId);
                        } else {
                            listener.onSuccess2(data, requestId);
                        }
                    }
                });
    }
}
