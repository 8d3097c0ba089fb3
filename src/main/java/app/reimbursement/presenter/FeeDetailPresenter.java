/*
 * Shows a fee record's details. initViews builds the adapter and registers a form cache with the
 * shared DataHelper. loadData posts the record id to the cost endpoint. onSuccess hands the
 * returned lists to DataHelper, copies any share id found for this presenter into the session as
 * remark text, and fills the list. Unlike the bill screen, it keeps the server's template styles.
 * Pausing clears both the session and DataHelper.
 */
package app.reimbursement.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.FromDataCache;
import com.jalbevia.trip.reimbursement.adapter.viewdetails.ViewDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.BillOrFeeDetailBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.ShareIdBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.remote.RemoteCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.RequestJsonBuilder;
import app.reimbursement.navigation.ShareHelper;

import app.attachment.ListViewManager;

import app.reimburse.ReimburseSession;

import java.util.List;

import api.paths.ApiConfig;
import api.paths.ApiPaths;
import adapter.ClientFactory;
import rts.RtsHeadHelper;
import app.loading.LoadingDialogHelper;
import app.attachment.TitleBarHelper;

public class FeeDetailPresenter extends DetailPresenter {

    List<Template> templates;

    List<FromBody> formData;

    private DataHelper dataHelper;

    private FromDataCache dataCache;

    /**
     * Only when both lists are non-empty are they registered under this instance's hash-code
     * string. Here 4 is passed where the bill screen passes 1415, and then two modifications
     * follow in order under the same key.
     */
    private void applyTemplateData(BillOrFeeDetailBean.DataBean data) {
        templates = data.getTemplateDate();
        formData = data.getFormData();
        if (templates != null && templates.size() != 0 && formData != null && formData.size() != 0) {
            dataHelper.initData(templates, formData, hashCode() + "", 4);
            dataHelper.ModifyData(hashCode() + "", 9000002);
            dataHelper.ModifyData(hashCode() + "", 9000004);
        }
    }

    @Override
    public void onSuccess(Object object, int action) {
        LoadingDialogHelper.dismissAfter(0);
        if (object instanceof BillOrFeeDetailBean) {
            BillOrFeeDetailBean data = (BillOrFeeDetailBean) object;
            applyTemplateData(data.getData());
            // Uses the same hash-code key as applyTemplateData and runs after it. A null bean or
            // an empty share id leaves the remark text untouched.
            ShareIdBean shareIdBean = ShareHelper.findShareIdBean(hashCode() + "");
            if (shareIdBean != null && !TextUtils.isEmpty(shareIdBean.getShareId())) {
                ReimburseSession.getInstance().setRemarkText(shareIdBean.getShareId());
            }

            if (templates != null) {
                adapter.setList(templates);
            }
        }
    }

    public void readIntentArgs() {
        Intent intent = activity.getIntent();
        // Unlike the bill screen, a missing "id" extra overwrites recordId with null.
        recordId = intent.getStringExtra("id");
    }

    @Override
    public void initViews() {
        // No RecyclerView height is measured here, so the adapter's arguments are never set by
        // this presenter.
        adapter = new ViewDetailsAdapter(activity);
        ListViewManager.newInstance().bindViews(activity, adapter);
        TitleBarHelper.setTitle(activity, getTitle());
        dataHelper = DataHelper.getInstance();
        dataCache = new FromDataCache(activity);
        dataHelper.initDataCache(dataCache);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the session, including the remark text set in onSuccess, and the shared
        // helper. onResume only registers the cache again, so neither comes back without a new
        // request.
        ReimburseSession.getInstance().clearSession();
        dataHelper.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the cache is registered again; templates, form data and remark text return only
        // after loadData runs once more.
        dataHelper.initDataCache(dataCache);
    }

    public void requestDetail() {
        LoadingDialogHelper.show(activity);
        // Unlike the bill request, the body also carries updateLoanInfoFlag set to false. The
        // reply reaches onSuccess or onFailure through RemoteCallback.
        String json = RequestJsonBuilder.create()
                .putObject("id", recordId)
                .putBoolean("updateLoanInfoFlag", false)
                .build();
        //进行网络请求
        ClientFactory.getInstance().createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(BillOrFeeDetailBean.class)//返回的数据类型
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.costInfoGet)//链接地址
                .setContent(json)
                .asBuilder()
                .request(new RemoteCallback<BillOrFeeDetailBean>(remote, this));
    }

    public FeeDetailPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void loadData() {
        requestDetail();
    }

    public String getTitle() {
        return activity.getResources().getString(R.string.rts_fee_details);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFailure(int action, Object object) {
        LoadingDialogHelper.dismissAfter(0);
    }
}
