/*
 * The DataCallback handed to TicketModel's constructor relays to the ResultListener, and
 * requestOrderList reports through the inherited callBack. requestOrderList builds a paged JSON
 * body and posts it through a session client. It answers under the load mode rather than a fixed
 * id, so a refresh and a load-more in flight at once stay apart. A JSON error, a transport failure
 * and a reply in which haveErrorMessage finds an error all end in onError3 with that mode.
 */
package app.order;

import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.approval.TicketModel;
import app.callback.ResultListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * The order list's searches for a screen that takes its answers as a ResultListener: one page of
 * orders (answered under the load mode, 1 refresh or 2 more) and the DiDi order's detail link
 * (answered under 7).
 */
public class TicketSearchPresenter extends TicketModel {

    public TicketSearchPresenter(ResultListener listener) {
        super(new DataCallback() {
            @Override
            public void onError3(int id) {
                listener.onFailure2(id);
            }

            @Override
            public void onData(Object data, int id) {
                listener.onSuccess2(data, id);
            }
        });
    }

    public void requestOrderList(int orderType, int pageIndex, int pageSize, int loadMode, String sortOrder,
                                 String sortParam, String departCity, String arriveCity, String keyword,
                                 int sortType, int functionFront) {
        JSONObject body = new JSONObject();
        try {
            // 0 stands for every kind of order, so no ticketType filter is sent.
            if (orderType != 0) {
                body.put("ticketType", orderType);
            }
            body.put("sortOrder", sortOrder);
            body.put("sortParam", sortParam);
            body.put("departCity", departCity);
            body.put("arriveCity", arriveCity);
            body.put("keyword", keyword);
            body.put("sortType", sortType);
            body.put("functionFront", functionFront);
            // usePage is always 1 here, so every request carries pageIndex and pageSize.
            body.put("usePage", 1);
            body.put("pageIndex", pageIndex);
            body.put("pageSize", pageSize);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            // A failed put is reported under the load mode and nothing is sent, so the screen ends
            // its refresh or load-more the same way as for a network failure.
            callBack.onError3(loadMode);
            return;
        }
        // The client's id is loadMode as well, but the callbacks below answer with the captured
        // loadMode, not the code they are given.
        ClientFactory.getInstance().createSessionClient().setId(loadMode)
                .setUrl(ServerConfig.BASE_URL + "ctrip/ticketInfo/findTicketInfoListYg")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString()).setClazz(SGCCTripOrderBean.class).asBuilder()
                .request(new SimpleResponseCallback<SGCCTripOrderBean>() {
                    @Override
                    public void onSuccess(SGCCTripOrderBean object, int code) {
                        if (!haveErrorMessage(object)) {
                            callBack.onData(object, loadMode);
                        } else {
                            callBack.onError3(loadMode);
                        }
                    }

                    @Override
                    public void onError(Exception e, int errorCode, String method) {
                        callBack.onError3(loadMode);
                    }
                });
    }

    public void requestDidiDetail(String orderId) {
        // Inherited request; its answer comes back through the same relay to the ResultListener.
        loadOrderDetailTicket(orderId);
    }
}
