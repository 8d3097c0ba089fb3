/*
 * Sends one session request for the organisation's departments and reports the outcome to the
 * ResultListener under the fixed request id 5000. A transport error goes through handleException
 * and then onFailure2. A parsed SearchDeptListBean first goes through checkResponse: a true result
 * is reported as onFailure2, otherwise the bean reaches onSuccess2.
 */
package order;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.SearchDeptListBean;

import adapter.ClientFactory;
import app.callback.ResultListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import callback.SimpleResponseCallback;

/**
 * Loads the departments of the user's organisation for the department filter into a
 * ResultListener (request code 5000).
 */
public class AccountInfoModel extends BaseModel {

    private final ResultListener listener;

    public AccountInfoModel(Context context, ResultListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * The body is the empty JSON object, so no organisation id is sent in it; only the
     * HeaderConfig headers go with it. Callers must match replies on 5000, since no code is passed
     * in.
     */
    public void requestSearchDept() {
        ClientFactory.getInstance().createSessionClient().setId(5000)
                .setUrl(ServerConfig.apiBaseUrl + "user/biztraveldept/getDeptByOrgId")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(SearchDeptListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SearchDeptListBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        listener.onFailure2(requestId);
                    }

                    @Override
                    public void onSuccess(SearchDeptListBean data, int requestId) {
                        // A true result from checkResponse counts as a failure, so each reply
                        // reaches exactly one of onFailure2 or onSuccess2.
                        if (checkResponse(data)) {
                            listener.onFailure2(requestId);
                        } else {
                            listener.onSuccess2(data, requestId);
                        }
                    }
                });
    }
}
