/*
 * Shows a bill's details read-only. initViews builds the details adapter and registers a form
 * cache with the shared DataHelper. loadData posts the record id to the invoice endpoint.
 * onSuccess restyles the returned templates for display and hands them to the adapter.
 * readIntentArgs has to run before loadData so that recordId is set. On pause the DataHelper
 * singleton is cleared, and on resume it gets the cache back.
 */
package app.reimbursement.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.FromDataCache;
import com.jalbevia.trip.reimbursement.adapter.viewdetails.ViewDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.BillOrFeeDetailBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.remote.RemoteCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.RequestJsonBuilder;

import app.attachment.ListViewManager;

import java.util.List;

import app.util.LogUtils2;

import rts.RtsHeadHelper;
import api.paths.ApiConfig;
import api.paths.ApiPaths;
import adapter.ClientFactory;
import app.loading.LoadingDialogHelper;
import app.attachment.TitleBarHelper;

public class BillDetailPresenter extends DetailPresenter {

    List<Template> templates;

    List<FromBody> formData;

    private DataHelper dataHelper;

    private FromDataCache dataCache;

    /**
     * Stores both lists. Only when both are non-empty does it register them with DataHelper under
     * this instance's hash-code string, then mark every template not required, with an empty
     * placeholder and a style chosen by component id.
     */
    private void applyTemplateData(BillOrFeeDetailBean.DataBean data) {
        templates = data.getTemplateDate();
        formData = data.getFormData();
        if (templates != null && templates.size() != 0 && formData != null && formData.size() != 0) {
            dataHelper.initData(templates, formData, hashCode() + "", 1415);
            for (int i = 0; i < templates.size(); i++) {
                Template template = templates.get(i);
                // Example: a template with id 110038 or 110105 gets the hint flag and style 13,
                // one with 110002 gets style 6, and any id not listed falls back to 1415.
                if (template.getComponentId() == 110002) {
                    template.setStyle(6);
                } else if (template.getComponentId() == 110038 || template.getComponentId() == 110105) {
                    template.setHintEdit(true);
                    template.setStyle(13);
                } else if (template.getComponentId() == 110116) {
                    template.setStyle(420);
                } else if (template.getComponentId() == 110146) {
                    template.setStyle(10018);
                } else {
                    template.setStyle(1415);
                }
                LogUtils2.logError("template.getComponentId()==" + template.getComponentId());
                template.setRequired(false);
                template.setPlaceholder("");
            }
            // Called only after every template has been restyled, using the same hash-code key as
            // initData.
            dataHelper.ModifyData(hashCode() + "", 900008);
        }
    }

    @Override
    public void onSuccess(Object object, int action) {
        LoadingDialogHelper.dismissAfter(0);
        // Responses of any other type are ignored, but the loading dialog has already been
        // dismissed.
        if (object instanceof BillOrFeeDetailBean) {
            BillOrFeeDetailBean data = (BillOrFeeDetailBean) object;
            applyTemplateData(data.getData());
            // A null template list leaves the adapter's rows as they were. An empty list is still
            // passed on, even though applyTemplateData skipped it.
            if (templates != null) {
                adapter.setList(templates);
            }
        }
    }

    public void readIntentArgs() {
        Intent intent = activity.getIntent();
        // recordId keeps its previous value when the intent has no "id" extra.
        if (intent.getStringExtra("id") != null) {
            recordId = intent.getStringExtra("id");
            LogUtils2.logLongError("id的值   ", recordId);
        }
    }

    @Override
    public void initViews() {
        adapter = new ViewDetailsAdapter(activity);
        RecyclerView recyclerView = activity.findViewById(R.id.rvRecyclerView);
        // Posting defers the read until after layout, when the RecyclerView has a measured height;
        // read earlier, it could still be zero.
        recyclerView.post(() -> saveRecyclerHeight(recyclerView));
        ListViewManager.newInstance().bindViews(activity, adapter);
        TitleBarHelper.setTitle(activity, getTitle());
        dataHelper = DataHelper.getInstance();
        dataCache = new FromDataCache(activity);
        dataHelper.initDataCache(dataCache);
    }

    private void saveRecyclerHeight(RecyclerView recyclerView) {
        // The adapter's arguments bundle gets the height added and is set back, together with a
        // reference to the RecyclerView.
        Bundle bundle = adapter.getArguments();
        bundle.putInt("height", recyclerView.getHeight());
        adapter.setRecyclerView(recyclerView);
        adapter.setArguments(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // DataHelper is a shared singleton, so it is cleared while this screen is not in front.
        dataHelper.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the same cache again. The templates are not fed back in, so DataHelper holds
        // no data for this screen until the next successful response.
        dataHelper.initDataCache(dataCache);
    }

    /**
     * The body is only {"id": recordId}; the response comes back to onSuccess through
     * RemoteCallback.
     */
    public void requestDetail() {
        LoadingDialogHelper.show(activity);
        String json = RequestJsonBuilder.create()
                .putObject("id", recordId)
                .build();
        //进行网络请求
        ClientFactory.getInstance().createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(BillOrFeeDetailBean.class)//返回的数据类型
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.invoiceInfoGet)//链接地址
                .setContent(json)
                .asBuilder()
                .request(new RemoteCallback<BillOrFeeDetailBean>(remote, this));
    }

    public BillDetailPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void loadData() {
        requestDetail();
    }

    public String getTitle() {
        return activity.getResources().getString(R.string.rts_bill_details);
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
