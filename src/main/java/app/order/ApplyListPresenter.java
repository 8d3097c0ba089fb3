package app.order;

import android.content.Context;

import app.approval.TripListModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Unread badges of the travel-application list tabs: refresh asks which tabs hold documents the
 * user has not opened yet and hands the UnreadBean to the screen.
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

    @Override
    public void onData(Object data, int id) {
        listener.onSuccess2(data, id);
    }

    @Override
    public void onError3(int id) {
        listener.onFailure2(id);
    }
}
