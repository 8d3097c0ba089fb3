package presenter;

import android.content.Context;

import app.approval.BankCardModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Bank-card SMS check for the Flutter bank-card screens. The requests are BankCardModel's; their
 * codes reach the ResultListener unchanged: 7 code sent, 8 card detail after a passed check.
 */
public class BankCardPresenter {

    private final BankCardModel model;

    public BankCardPresenter(Context context, ResultListener listener) {
        model = new BankCardModel(context, new DataCallback() {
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

    public void sendSmsCode() {
        model.sendBankCardSmsCode();
    }

    /**
     * @param smsCode    the code the user typed
     * @param bankCardId the card the code was sent for
     */
    public void queryBankDetail(String smsCode, String bankCardId) {
        model.checkBankCardSmsCode(smsCode, bankCardId);
    }
}
