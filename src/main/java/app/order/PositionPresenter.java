package app.order;

import android.content.Context;

import app.approval.OrganRankModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Position levels of the company (user/organRank/ranklist through OrganRankModel); outcomes go to
 * a ResultListener under the model's request code.
 */
public class PositionPresenter {

    private final OrganRankModel model;

    public PositionPresenter(Context context, final ResultListener listener) {
        model = new OrganRankModel(context, new DataCallback() {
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

    public void loadPositions() {
        model.queryOrganRank();
    }
}
