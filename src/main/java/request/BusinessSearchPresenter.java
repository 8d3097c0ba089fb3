package request;

import android.content.Context;

import app.approval.BusinessListModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * Searches the business (expense) documents for the search list. The search itself is
 * BusinessListModel's; its codes reach the screen's ResultListener unchanged: data as
 * onSuccess2, the rest (empty list 3, last page 4, failure 6) as onFailure2.
 */
public class BusinessSearchPresenter {

    private final BusinessListModel model;

    public BusinessSearchPresenter(Context context, ResultListener listener) {
        model = new BusinessListModel(context, new DataCallback() {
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

    /**
     * @param status  bill state picked in the filter ("1" all ... "5" rejected)
     * @param keyword search text, may be null
     * @param date    submit-date range code ("" all, "1" last week ...)
     */
    public void loadBills(String status, String keyword, String date, int pageNo, int pageSize) {
        model.searchBusiness(status, keyword, date, pageNo, pageSize);
    }
}
