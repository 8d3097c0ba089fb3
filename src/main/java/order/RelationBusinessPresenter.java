package order;

import android.content.Context;

import app.approval.BusinessListModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Loads the business documents a form can be related to, page by page, through BusinessListModel,
 * and hands its answers to the ResultListener under the model's codes: 1 first page, 2 next page
 * (onSuccess2); 3 empty first page, 4 no more pages, 6 first page unreachable (onFailure2).
 */
public class RelationBusinessPresenter implements DataCallback {

    private final ResultListener listener;
    private final BusinessListModel model;

    public RelationBusinessPresenter(Context context, ResultListener listener) {
        this.listener = listener;
        this.model = new BusinessListModel(context, this);
    }

    public void requestBusinessList(int type, int pageIndex, int pageSize) {
        model.loadBusinessList(type, pageIndex, pageSize);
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
