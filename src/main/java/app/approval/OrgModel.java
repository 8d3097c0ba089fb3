/*
 * Requests the organization data and passes the reply, parsed as CostTypeBean, to the
 * DataCallback. An optional StateListener is told about transport failures together with the
 * offline state.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class OrgModel extends BaseModel {
    /**
     * May stay null; the error handler checks for that before use.
     */
    private StateListener listener;

    public OrgModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void loadOrganization() {
        // No request id is set on this client, and the body is an empty JSON object.
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(CostTypeBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/organ/getOrg")
                .setContent("{}")
                .asBuilder()
                .request(new SimpleResponseCallback<CostTypeBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        // After handleException, the listener hears about the failure and the
                        // offline state before the callback gets onError3. This is the reverse of
                        // DepartmentModel's order.
                        handleException(e);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), i);
                        }
                        callback.onError3(i);
                    }

                    @Override
                    public void onSuccess(CostTypeBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }
}
