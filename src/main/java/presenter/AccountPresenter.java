package presenter;

import app.approval.UserAccountModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Loads and saves the personal data shown on "my info" (user/myInfo/accountInfo and
 * user/changeEmail through UserAccountModel); outcomes go to a ResultListener under the model's
 * request ids.
 */
public class AccountPresenter {

    private final UserAccountModel model;

    public AccountPresenter(final ResultListener listener) {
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

    public void getAccountInfo() {
        model.loadAccountInfo();
    }

    public void saveAccountInfo(int sex, String email) {
        model.changeEmail(sex, email);
    }
}
