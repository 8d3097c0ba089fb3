package app.order;

import android.content.Context;

import app.approval.PasswordCheckModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * First step of changing the phone number: checks the current password (user/checkUserPwd
 * through PasswordCheckModel) and reports the outcome to a ResultListener under the model's
 * request id.
 */
public class ModifyPhonePresenter {

    private final PasswordCheckModel model;

    public ModifyPhonePresenter(Context context, final ResultListener listener) {
        model = new PasswordCheckModel(context, new DataCallback() {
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

    public void verifyPhone(String password) {
        model.checkPassword(password);
    }
}
