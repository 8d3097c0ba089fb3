package presenter;

import android.content.Context;

import app.approval.DutyModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Posts (duties) of a department (user/duties/dutiesList through DutyModel); outcomes go to a
 * ResultListener under the model's request code.
 */
public class PostPresenter {

    private final DutyModel model;

    public PostPresenter(Context context, final ResultListener listener) {
        model = new DutyModel(context, new DataCallback() {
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

    public void requestPostList(int deptId) {
        model.loadDutiesList(deptId);
    }
}
