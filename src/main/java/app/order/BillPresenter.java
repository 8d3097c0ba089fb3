package app.order;

import app.approval.DisbursementModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Billing centre: pages of the invoicing history (DisbursementModel.loadInvoiceHistory, request
 * id 1) reported to a ResultListener.
 */
public class BillPresenter {

    private final DisbursementModel model;

    public BillPresenter(final ResultListener listener) {
        model = new DisbursementModel(new DataCallback() {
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

    /** One-based page, ten bills a page. */
    public void loadPage(int pageIndex) {
        model.loadInvoiceHistory(pageIndex);
    }
}
