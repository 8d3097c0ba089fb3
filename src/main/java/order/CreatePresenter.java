package order;

import app.approval.TripApplyModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Creates and submits a travel application through TripApplyModel. The template arrives under
 * code 100; a save or submit answers under the code it was sent with (104 save, 105 submit), or
 * 106 for an error that still carries an order number. Failures go to onFailure2.
 */
public class CreatePresenter {

    private final TripApplyModel model;

    public CreatePresenter(ResultListener listener) {
        model = new TripApplyModel(new DataCallback() {
            @Override
            public void onData(Object data, int code) {
                listener.onSuccess2(data, code);
            }

            @Override
            public void onError3(int code) {
                listener.onFailure2(code);
            }
        });
    }

    /** Loads the form template for a new application. */
    public void create(String createType, int applyType) {
        model.loadApplyTemplate(createType, applyType);
    }

    /** Sends the form body built by the form presenter. */
    public void submit(String body, int type) {
        model.saveTripApply(body, type);
    }
}
