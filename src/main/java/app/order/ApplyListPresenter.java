package app.order;

import android.content.Context;

import app.approval.TripListModel;
import app.callback.ResultListener;
import callback.DataCallback;
import client.StatusListener;

/**
 * Travel-application lists: one page of a list (ids 1/2 with rows, 3/4/6 when empty or failed),
 * cancelling an application (id 5), and the unread badges of the list tabs (refresh, id 7).
 */
public class ApplyListPresenter implements DataCallback {

    private final ResultListener listener;
    private final TripListModel model;

    public ApplyListPresenter(Context context, ResultListener listener) {
        this.listener = listener;
        this.model = new TripListModel(context, this);
    }

    public void refresh() {
        model.queryUnreadStatus();
    }

    /**
     * The view is told whether the device was offline when a list request failed.
     */
    public void attachView(StatusListener view) {
        model.setListener((offline, code) -> view.onStatusChanged(offline, code));
    }

    /**
     * @param typeKey list type (listType) of the tab
     */
    public void loadList(String typeKey, int pageIndex, int pageSize) {
        model.queryTripList(typeKey, pageIndex, pageSize);
    }

    public void cancelOrder(String orderNo) {
        model.cancelTrip(orderNo);
    }

    @Override
    public void onData(Object data, int id) {
        listener.onSuccess2(data, id);
    }

    @Override
    public void onError3(int id) {
        listener.onFailure2(id);
    }
}
