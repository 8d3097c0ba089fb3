package presenter;

import android.content.Context;

import app.approval.BankDataPresenter;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * The single-choice list of the selection screen: requests the path it was opened with (a bank
 * or area list under user/bankcard/) and reports the SelectSingleBean reply to a ResultListener
 * under the code asked for.
 */
public class SelectProvincePresenter {

    private final BankDataPresenter model;

    public SelectProvincePresenter(Context context, final ResultListener listener) {
        model = new BankDataPresenter(context, new DataCallback() {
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

    public void requestList(String path, String content, int requestCode) {
        model.requestAreaList(path, content, requestCode);
    }
}
