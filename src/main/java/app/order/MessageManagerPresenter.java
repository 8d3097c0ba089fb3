package app.order;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.MsgManagerBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.callback.ResultListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import callback.SimpleResponseCallback;

/**
 * SMS settings of the user: the list of message kinds with their on/off state (request id 1) and
 * switching one kind on or off (request id 2). Outcomes go to a ResultListener; a reply the server
 * marks as failed counts as a failure.
 */
public class MessageManagerPresenter {

    private final Context context;
    private final ResultListener listener;

    public MessageManagerPresenter(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadMessages() {
        send(1, "user/smsConfig/list", "{}", MsgManagerBean.class);
    }

    /** status 1 switches the kind on, 0 off. */
    public void updateMessageStatus(String contentType, int status) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentType", contentType);
            json.put("status", status);
        } catch (JSONException e) {
            listener.onFailure2(2);
            return;
        }
        send(2, "user/smsConfig/update", json.toString(), BaseBean.class);
    }

    private <T extends BaseBean> void send(int id, String path, String body, Class<T> clazz) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(id)
                .setClazz(clazz)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .asBuilder()
                .request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T bean, int requestId) {
                        if (bean == null || (bean.getStatusCode() != 200 && bean.getStatusCode() != 201)) {
                            listener.onFailure2(requestId);
                        } else {
                            listener.onSuccess2(bean, requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        listener.onFailure2(requestId);
                    }
                });
    }
}
