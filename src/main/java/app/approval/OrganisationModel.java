/*
 * Sends two session requests: one loads the organisation settings and one sets the multi-level
 * examine flag. Both use the shared request headers and fixed request ids 1 and 2, so one
 * DataCallback can serve both. Replies are handled the same way in both. An exception goes to
 * handleException and then to onError3. A reply that checkResponse flags goes to onError3. Any
 * other reply is passed to onData along with its tag.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.util.LogUtils2;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.OrganisationBean;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganisationModel extends BaseModel {
    /**
     * The body is an empty JSON object, and the reply is parsed into OrganisationBean under
     * request id 1.
     */
    public void loadOrganisation() {
        ClientFactory.getInstance().createSessionClient()
                .setId(1)
                .setUrl(ServerConfig.baseUrl + "user/get/organisation")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(OrganisationBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<OrganisationBean>() {
                    @Override
                    public void onError(Exception e, int tag, String code) {
                        OrganisationModel.this.handleException(e);
                        callback.onError3(tag);
                    }

                    @Override
                    public void onSuccess(OrganisationBean response, int tag) {
                        // A true result from checkResponse means the reply is rejected, so the
                        // callback receives only the tag and no bean.
                        if (OrganisationModel.this.checkResponse(response)) {
                            callback.onError3(tag);
                        } else {
                            callback.onData(response, tag);
                        }
                    }
                });
    }

    /**
     * Sends {"flag": flag} under request id 2. The reply is parsed only as a BaseBean, so callers
     * get no payload beyond the fields BaseBean carries.
     */
    public void setMultiLevelExamine(int flag) {
        JSONObject object = new JSONObject();
        try {
            object.put("flag", flag);
        } catch (JSONException e) {
            // If put fails, the object stays empty and the request still goes out with the body
            // {}.
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(2)
                .setUrl(ServerConfig.baseUrl + "user/set/multiLevel/examine")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onError(Exception e, int tag, String code) {
                        OrganisationModel.this.handleException(e);
                        callback.onError3(tag);
                    }

                    @Override
                    public void onSuccess(BaseBean response, int tag) {
                        // This follows the same rule as loadOrganisation: only a reply that
                        // checkResponse does not flag reaches onData, with the BaseBean as its
                        // data.
                        if (OrganisationModel.this.checkResponse(response)) {
                            callback.onError3(tag);
                        } else {
                            callback.onData(response, tag);
                        }
                    }
                });
    }

    /**
     * The context and callback go to BaseModel. Both request methods report through the inherited
     * callback field.
     */
    public OrganisationModel(Context context, DataCallback callback) {
        super(context, callback);
    }
}
