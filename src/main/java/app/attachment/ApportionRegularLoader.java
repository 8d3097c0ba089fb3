package app.attachment;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.loading.LoadingDialogHelper;
import app.reimburse.ReimburseSession;
import app.reimbursement.navigation.ReimbursementNavigator;

import com.jalbevia.trip.reimbursement.bean.ApportionRegularBean;
import com.jalbevia.trip.reimbursement.bean.ApportionRegularItemBean;
import com.jalbevia.trip.reimbursement.bean.RTSCreateBean;
import com.jalbevia.trip.reimbursement.remote.ApportionDetailModel;

import listener.ResultListener;

import java.util.List;

/**
 * Loads apportion rules for the current reimbursement session and, on a response, opens the edit
 * screen with the values given to submit.
 */
public class ApportionRegularLoader implements ResultListener {

    private String name;
    private String code;
    private Double amount;
    private int type;
    private String userId;
    private Integer companyId;
    private String description;

    private BaseActivity activity;

    /**
     * context must be a BaseActivity, because it is kept for navigation in onSuccess. The session
     * must already hold create data, since companyId is read from it and unboxed.
     */
    public void submit(Context context,String name, String code, Double amount,String description,int type){

        // The values are stored in fields so onSuccess can pass them on. A later submit
        // overwrites them before the earlier response arrives.
        this.name = name;
        this.code = code;
        this.amount = amount;
        this.description = description;
        this.type = type;

        ApportionDetailModel loader = new ApportionDetailModel(context);
        loader.setCallback(this);

        activity = (BaseActivity) context;
        LoadingDialogHelper.show(activity);

        ReimburseSession session = ReimburseSession.getInstance();

        RTSCreateBean.DataBean rtsCreate = session.getRtsCreate();

        userId = session.getListCode();
        companyId = rtsCreate.getCompanyId();

        loader.loadRegular(companyId.toString(), userId, description, 2);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        // The loading dialog is dismissed on both success and error.
        LoadingDialogHelper.dismiss();
        ApportionRegularBean regular = (ApportionRegularBean) response;
        List<ApportionRegularItemBean> data = regular.getData();

        if (data != null && data.size() >= 0) {
            ReimbursementNavigator.startEditApportionDetails(activity, name, code, amount, data,
                    4105, userId, companyId.toString(), description,type);
        }
    }



    @Override
    public void onFailure(int requestCode, Object error) {
        LoadingDialogHelper.dismiss();
    }
}
