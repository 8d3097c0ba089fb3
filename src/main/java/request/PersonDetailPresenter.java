package request;

import android.content.Context;

import app.approval.PracticeModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Loads one expert's detail for an order. The request is PracticeModel's; its answer reaches the
 * screen's ResultListener unchanged: the PersonDetailBean as onSuccess2, a failure as onFailure2.
 */
public class PersonDetailPresenter {

    public static final int DEFAULT_TYPE = 1;

    private final PracticeModel model;

    public PersonDetailPresenter(Context context, ResultListener listener) {
        model = new PracticeModel(context, new DataCallback() {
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

    public void loadPersonDetail(String xmlOrderNo, String personCode, int requestCode) {
        model.loadPracticePersonDetail(xmlOrderNo, personCode, requestCode);
    }
}
