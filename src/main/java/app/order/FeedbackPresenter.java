/*
 * Holds one FeedbackModel whose anonymous DataCallback relays the model's data to onSuccess2 and
 * its failures to onFailure2 with the model's id unchanged; submitFeedback passes the six form
 * values straight through in the same order.
 */
package app.order;

import android.content.Context;

import app.approval.FeedbackModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Sends the user's feedback (example/feedback/addFeedback through FeedbackModel) and reports the
 * outcome to a ResultListener under the model's request id.
 */
public class FeedbackPresenter {

    private final FeedbackModel model;

    public FeedbackPresenter(Context context, final ResultListener listener) {
        model = new FeedbackModel(context, new DataCallback() {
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

    public void submitFeedback(String userName, String problemType, String email, String feedback,
                               String mobile, String photoUrls) {
        // Argument order matters: every parameter is a String, so a swapped pair would still
        // compile and send the wrong fields.
        model.submitFeedback(userName, problemType, email, feedback, mobile, photoUrls);
    }
}
