package app.order;

import android.content.Context;

import app.approval.TripOrderModel2;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Urges the approver of one approval node of a document (flow/pub/urgeBacklog, code 54) and loads
 * an application's detail (code 20) for the screens that take results as a ResultListener.
 */
public class UrgePresenter {

    private final TripOrderModel2 model;

    public UrgePresenter(Context context, ResultListener listener) {
        model = new TripOrderModel2(context, new DataCallback() {
            @Override
            public void onData(Object data, int id) {
                listener.onSuccess2(data, id);
            }

            @Override
            public void onError3(int id) {
                listener.onFailure2(id);
            }
        });
    }

    public void sendUrge(String orderNo, String nodeName, int nodeId) {
        model.urgeBacklogByNode(orderNo, nodeName, nodeId);
    }

    /** Loads an application's detail; it arrives as an ApplyOrderDetailBean under code 20. */
    public void loadDetail(String orderNo, String obOrderNo, String relatedOrderNo) {
        model.getTripDetail(orderNo, obOrderNo, relatedOrderNo);
    }
}
