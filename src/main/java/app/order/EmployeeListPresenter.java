package app.order;

import android.content.Context;

import app.approval.EmployeeModel;
import app.callback.ResultListener;
import callback.DataCallback;
import client.StatusListener;

/**
 * Company staff lists for the admin screens: employees (user/getUserList), employees waiting for
 * approval (user/examine/list) and sub-admins (user/get/admin), through EmployeeModel. Outcomes go
 * to a ResultListener under the model's request codes; whether a list came back with rows goes
 * to the StatusListener attached.
 */
public class EmployeeListPresenter {

    private final EmployeeModel model;

    public EmployeeListPresenter(Context context, final ResultListener listener) {
        model = new EmployeeModel(context, new DataCallback() {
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

    public void attach(StatusListener statusListener) {
        setStatusListener(statusListener);
    }

    public void setStatusListener(final StatusListener statusListener) {
        model.setListener(statusListener == null ? null : statusListener::onStatusChanged);
    }

    public void loadEmployeeList(int pageNo, int pageSize, String name, String mobile) {
        model.queryEmployeeList(pageNo, pageSize, name, mobile);
    }

    public void loadApproveList(String name, String id) {
        model.queryExamineList(name, id);
    }

    public void requestChildManagers() {
        model.queryAdminList();
    }
}
