/*
 * Fetches one page of an apply list from a configurable endpoint and reports the outcome through
 * the callback inherited from BaseModel. loadApplyList builds a JSON body and posts it through a
 * session client with the shared request headers. The parsed ApplyListBean then goes to onData or
 * onError3 under the caller's request id, and network failures also notify the optional
 * StateListener of the offline state. setEndpoint must be called before loading, because the URL
 * is built from the field at call time.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class ApplyListModel extends BaseModel {
    private StateListener listener;
    /**
     * Appended to ServerConfig.apiBaseUrl on every request; if it is left unset it is null, and
     * the URL then ends in the text "null".
     */
    private String endpoint; // 路径--baseurl + endpoint

    public void loadApplyList(int pageIndex, int requestId) {
        boolean parameterNormal = true;
        JSONObject jParam = new JSONObject();
        try {
            jParam.put("usePage", "1");
            jParam.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            parameterNormal = false;
            LogUtils2.logStackTrace(e);
        }
        // A failed JSON build reports id -1 rather than the caller's requestId, and no request is
        // sent.
        if(!parameterNormal){
            callback.onError3(-1);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(requestId)
                .setClazz(ApplyListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + endpoint)
                .setContent(jParam.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyListBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                        if (listener != null){
                            listener.onStateChanged2(isOffline(), requestId);
                        }
                    }

                    @Override
                    public void onSuccess(ApplyListBean bean, int requestId) {
                        // On success the method returns silently when no callback is held, while
                        // onError calls the callback without this check.
                        if(callback == null){
                            return;
                        }
                        // A true result from checkResponse means the bean carries an error, so it
                        // goes to onError3 instead of onData.
                        if (checkResponse(bean)) {
                            callback.onError3(requestId);
                        }  else {
                            callback.onData(bean, requestId);
                        }
                    }
                });
    }

    public ApplyListModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void setEndpoint(String endpoint){
        this.endpoint = endpoint;
    }
}
