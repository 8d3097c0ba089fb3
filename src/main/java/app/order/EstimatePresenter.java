package app.order;

import android.content.Context;

import app.approval.AppraisalModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Sends the user's rating of the app (example/appraise/addAppraise through AppraisalModel) and
 * reports the outcome to a ResultListener under the model's request id.
 */
public class EstimatePresenter {

    private final AppraisalModel model;

    public EstimatePresenter(Context context, final ResultListener listener) {
        model = new AppraisalModel(context, new DataCallback() {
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

    public void submit(int star, String comment, String photoUrls) {
        model.addAppraise(star, comment, photoUrls);
    }
}
