/*
 * Shows the details of one cost apportionment, whose id comes from the "apportion_id" intent
 * extra. initData builds the details adapter and binds it through a ListViewManager, then
 * loadApportionDetails asks an ApportionDetailModel for the record, with this activity as the
 * callback, and shows a loading dialog. Both callbacks close the dialog. On success,
 * showApportionDetails writes the share type description, converts each share item into a
 * MainEntity row and passes the share type to the adapter before handing it the rows. The adapter
 * and list manager are shared state, so initData must run before any result arrives.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.util2.StatusBarHelper;
import apportion.ApportionDetailsContentAdapter;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.ShareItemBean;
import com.jalbevia.trip.reimbursement.remote.ApportionDetailModel;

import listener.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class ViewHandleApportionDetailsActivity extends BaseActivity implements ResultListener {


    /**
     * Created in initData. showApportionDetails sets its componentOptions, so a result that
     * arrived before initData would throw here.
     */
    private ApportionDetailsContentAdapter detailsComponent;
    String apportionId;
    ApportionDetailModel apportionModel;
    RecyclerView recyclerView;
    ListViewManager shareHelper;
    StatusView statusView;

    /**
     * Maps each share item by its own share type. For 0 it takes the department name and code, and
     * for 1 the WBS description and code. For any other value it takes both: the WBS goes into the
     * temp-depart fields and the department into name and code. Every branch copies the amount and
     * the type as a string. A null list throws on iteration, and an empty one gives an empty
     * result.
     */
    private List<MainEntity> convertShareItems(List<ShareItemBean> shareItems, int shareType) {
        List<MainEntity> result = new ArrayList<>();
        for (ShareItemBean item : shareItems) {
            if (item.getShareType() == 0) {
                MainEntity mainEntity = new MainEntity();
                mainEntity.setName(item.getDeptName());
                mainEntity.setCode(item.getDeptCode());
                mainEntity.setAmount(item.getShareAmount());
                // Appending "" turns the int into text, so type 1 is stored as "1".
                mainEntity.setShareType(item.getShareType() + "");
                result.add(mainEntity);
            } else if (item.getShareType() == 1) {
                MainEntity mainEntity = new MainEntity();
                mainEntity.setName(item.getWbsDesc());
                mainEntity.setCode(item.getWbs());
                mainEntity.setAmount(item.getShareAmount());
                mainEntity.setShareType(item.getShareType() + "");
                result.add(mainEntity);
            } else {
                MainEntity mainEntity = new MainEntity();
                mainEntity.setTempDepartInfoName(item.getWbsDesc());
                mainEntity.setTempDepartCode(item.getWbs());
                mainEntity.setName(item.getDeptName());
                mainEntity.setCode(item.getDeptCode());
                mainEntity.setAmount(item.getShareAmount());
                mainEntity.setShareType(item.getShareType() + "");
                result.add(mainEntity);
            }
        }
        return result;
    }

    /**
     * Builds a new model on every call and registers the callback before requesting, so the answer
     * reaches onSuccess or onFailure. The dialog is shown after the request starts, and both
     * callbacks close it.
     */
    private void loadApportionDetails() {
        apportionModel = new ApportionDetailModel(this);
        apportionModel.setCallback(this);
        apportionModel.loadDetail(apportionId, 1);
        LoadingDialogHelper.show(this);
    }

    /**
     * With null data it returns early and the list keeps its earlier contents. The options are set
     * on the adapter before setData, so rows bound from the new entities see the current share
     * type.
     */
    private void showApportionDetails(ApportionDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        TextView tvDepartment = findViewById(R.id.tv_department);
        tvDepartment.setText(data.getShareTypeDesc());

        List<MainEntity> entities = convertShareItems(data.getShareList(), data.getShareType());

        ComponentOptions componentOptions = new ComponentOptions();
        componentOptions.setValue(data.getShareType()+"");
        detailsComponent.componentOptions = componentOptions;
        shareHelper.setData(entities);
    }

    @Override
    public void onSuccess(Object obj, int requestCode) {
        // Closes the dialog at once, whatever the result type.
        LoadingDialogHelper.dismissAfter(0L);
        // Any other result type is ignored, with the dialog already closed.
        if (obj instanceof ApportionDetailBean) {
            showApportionDetails(((ApportionDetailBean) obj).getData());
        }
    }

    @Override
    public void onFailure(int status, Object errorMessage) {
        // A failure only closes the dialog. The screen keeps what it showed and no message is
        // displayed.
        LoadingDialogHelper.dismissAfter(0L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_view_handle_apportion_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        TitleBarHelper.setTitle(this, getString(R.string.rts_apportion_details));
        statusView = findViewById(R.id.svStatusView);

        statusView.setPlaceHolderVisible(false);

    }

    @Override
    public void initData() {

        // Null when the extra is absent. It is passed to loadDetail unchanged.
        apportionId = getIntent().getStringExtra("apportion_id");
        detailsComponent = new ApportionDetailsContentAdapter(getLayoutInflater());
        shareHelper = ListViewManager.newInstance();
        shareHelper.bindViews(this, detailsComponent);
        recyclerView = shareHelper.getRecyclerView();
        // Turns off nested scrolling for the list.
        recyclerView.setNestedScrollingEnabled(false);
        shareHelper.setAdapter(detailsComponent);
        loadApportionDetails();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }
}
