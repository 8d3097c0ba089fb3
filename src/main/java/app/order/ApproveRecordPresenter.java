package app.order;

import android.content.Context;

import app.approval.ApproveRecordModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Loads the approval history of one document for a screen that listens through ResultListener.
 */
public class ApproveRecordPresenter implements DataCallback {

    private final ResultListener listener;
    private final ApproveRecordModel model;

    public ApproveRecordPresenter(Context context, ResultListener listener) {
        this.listener = listener;
        this.model = new ApproveRecordModel(context, this);
    }

    /**
     * @param bussId number of the document
     * @param type   kind of document, which picks the history endpoint
     */
    public void loadData(String bussId, int type) {
        model.loadApproveRecord(bussId, type);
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
