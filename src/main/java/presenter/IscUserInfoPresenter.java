package presenter;

import android.content.Context;

import app.approval.IscLoginModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Loads the company (ISC) accounts of the logged-in user (user/iscUserInfo through
 * IscLoginModel) and reports them to a ResultListener under the id asked for.
 */
public class IscUserInfoPresenter {

    private final IscLoginModel model;

    public IscUserInfoPresenter(Context context, final ResultListener listener) {
        model = new IscLoginModel(context, new DataCallback() {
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

    public void requestIscUserInfo(int id) {
        model.loadIscUserInfo(id);
    }
}
