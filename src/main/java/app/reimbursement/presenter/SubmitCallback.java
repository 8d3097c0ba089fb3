package app.reimbursement.presenter;

import app.loading.LoadingDialogHelper;
import app.reimburse.ServiceHub;
import callback.ActivityInitializer;
import toast.ToastUtils2;

/**
 * Handles the save submit. Both outcomes hide loading; success also toasts, pauses the service and
 * finishes the activity if present.
 */
class SubmitCallback implements ActivityInitializer {

    final ViewDetailsPresenter presenter;

    SubmitCallback(ViewDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj, int state) {
        LoadingDialogHelper.dismiss();
        ToastUtils2.show("操作成功");
        ServiceHub.getInstance().pauseService();
        if (presenter.activity != null) {
            presenter.activity.finish();
        }
    }

    @Override
    public void onFailure(int code, int state) {
        LoadingDialogHelper.dismiss();
    }
}
