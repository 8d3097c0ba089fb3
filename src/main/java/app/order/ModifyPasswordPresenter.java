package app.order;

import android.content.Context;

import app.approval.PasswordModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Changes the password of the logged-in user (user/modifyPassword through PasswordModel) and
 * reports the outcome to a ResultListener under the model's request id.
 */
public class ModifyPasswordPresenter {

    private final PasswordModel model;

    public ModifyPasswordPresenter(Context context, final ResultListener listener) {
        model = new PasswordModel(context, new DataCallback() {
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

    public void modifyPassword(int userId, String newPassword, String oldPassword) {
        model.changePassword(userId, newPassword, oldPassword);
    }
}
