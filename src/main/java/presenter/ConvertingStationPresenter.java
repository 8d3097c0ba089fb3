package presenter;

import android.content.Context;

import app.approval.TransformerModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Loads substations page by page, filtered by a keyword. The request is TransformerModel's; its
 * codes reach the ResultListener unchanged: 1 first page, 2 next page, 3 no match (onSuccess2);
 * 4 no more pages, 6 first page failed (onFailure2).
 */
public class ConvertingStationPresenter {

    private final TransformerModel model;

    public ConvertingStationPresenter(Context context, ResultListener listener) {
        model = new TransformerModel(context, new DataCallback() {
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

    public void loadPage(String keyword, int pageIndex) {
        model.loadTransformers(keyword, pageIndex);
    }
}
