package app.order;

import android.content.Context;

import app.approval.FlowApprovalModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Sends the approvers chosen for the next flow node(s) after an approval and reports the result
 * to a popup that listens through ResultListener.
 */
public class SelectApproveModel implements DataCallback {

    private final ResultListener listener;
    private final FlowApprovalModel model;

    public SelectApproveModel(Context context, ResultListener listener) {
        this.listener = listener;
        this.model = new FlowApprovalModel(context, this);
    }

    /**
     * @param json    chosen approvers: flowTaskKey and firstNodeList, or a "list" of them per node
     * @param isMerge true for several nodes at once (the merge endpoint)
     */
    public void submit(String json, boolean isMerge) {
        model.loadApproveNodes(json, isMerge);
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
