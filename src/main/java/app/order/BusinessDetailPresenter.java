/*
 * Forwards a detail request for one business document to BusinessDetailModel and passes whatever
 * the model reports back to the ResultListener unchanged, under the model's own request id.
 */
package app.order;

import android.content.Context;

import app.approval.BusinessDetailModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Loads one business (expense) document's detail for the screens that take results as a
 * ResultListener.
 */
public class BusinessDetailPresenter {

    private final BusinessDetailModel model;

    public BusinessDetailPresenter(Context context, ResultListener listener) {
        // Nothing is returned from loadDetail; the screen tells results apart only by the id
        // relayed here.
        model = new BusinessDetailModel(context, new DataCallback() {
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

    public void loadDetail(String xmlOrderNo) {
        model.loadBusinessDetail(xmlOrderNo);
    }
}
