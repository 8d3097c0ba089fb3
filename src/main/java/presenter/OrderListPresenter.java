/*
 * Requests the list of ticket statuses for either the business or the private order search and
 * passes the parsed TicketStatusBean to an ActivityInitializer. The body carries only
 * functionFront. The caller's requestCode is both the client id and the code that every outcome is
 * reported under.
 */
package presenter;

import com.daltaza.fkb.saas.android.bean.TicketStatusBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.ActivityInitializer;
import callback.SimpleResponseCallback;

/**
 * The order search's kinds of order with their statuses, for business (functionFront 0) or private
 * (1) orders (ctrip/ticketInfo/findTicketStatusList); the answer goes to the screen under the
 * request code it was asked with.
 */
public class OrderListPresenter {

    private final ActivityInitializer callback;

    public OrderListPresenter(ActivityInitializer callback) {
        this.callback = callback;
    }

    public void request(int requestCode, int functionFront) {
        JSONObject body = new JSONObject();
        // The key is a fixed non-null string, so this put is not expected to throw; if it did, the
        // request would still go out with an empty body.
        try {
            body.put("functionFront", functionFront);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setId(requestCode)
                .setUrl(ServerConfig.BASE_URL + "ctrip/ticketInfo/findTicketStatusList")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString()).setClazz(TicketStatusBean.class).asBuilder()
                .request(new SimpleResponseCallback<TicketStatusBean>() {
                    @Override
                    public void onSuccess(TicketStatusBean object, int code) {
                        // The callback's own code is ignored in favour of requestCode, so
                        // overlapping requests stay distinct only if the caller gives them
                        // different codes.
                        callback.onSuccess(object, requestCode);
                    }

                    @Override
                    public void onError(Exception e, int errorCode, String method) {
                        // onFailure gets the request code first and the client's error code
                        // second; the exception and message are not passed on.
                        callback.onFailure(requestCode, errorCode);
                    }
                });
    }
}
