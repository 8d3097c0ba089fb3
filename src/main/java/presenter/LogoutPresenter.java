package presenter;

import app.approval.UserAccountModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Logs the user out on the server (token/outLogin through UserAccountModel) and reports the
 * outcome to a ResultListener under the model's request id.
 */
public class LogoutPresenter {

    private final UserAccountModel model;

    public LogoutPresenter(final ResultListener listener) {
        model = new UserAccountModel(new DataCallback() {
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

    public void logout() {
        model.logout();
    }
}
