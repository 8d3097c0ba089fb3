/*
 * Shows one over-standard booking application, fetched with the order number from the
 * "trip_order_num" extra, and lets the user withdraw, edit or book from it. loadData asks
 * OverbookingModel for the detail. onData then shows only the action buttons that the response
 * allows, and keeps the returned order numbers and bookable list for the reserve menu and
 * SsoResultHandler. Withdrawing needs a confirmation dialog before the recall request is sent. A
 * code-3 response toasts its message, sends a signal and closes the screen.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.OverbookingModel;
import app.approval.SsoResultHandler;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.user.QuickEntryManager;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.ExceedingStandardApplyDetailAdapter;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.ExceedingStandardApplyBean;
import com.daltaza.fkb.saas.android.bean.QuickBean;
import com.daltaza.fkb.saas.android.bean.TrafficIconListBean;
import com.daltaza.fkb.saas.android.dialog.SelectGridMenu;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.ToastUtils2;

import java.util.List;

public class ExceedingStandardDetailActivity extends BaseActivity implements DataCallback, View.OnClickListener {

    /**
     * Created in initView; onData passes the detail data to it.
     */
    private ExceedingStandardApplyDetailAdapter adapter;
    /**
     * Created in loadData. withdrawApply also calls recall on it, so withdrawing relies on
     * loadData having run.
     */
    private OverbookingModel presenter;
    private SsoResultHandler bookingPresenter;
    /**
     * Order number from the launching intent, sent with the detail, edit and recall requests.
     */
    private String tripOrderNum;
    /**
     * obOrderNo, tripOrderNo and canBookList come from the detail response and stay null until a
     * code-1 response arrives. The reserve menu and the booking route read them.
     */
    private String obOrderNo;
    private String tripOrderNo;
    private List<TrafficIconListBean.Result> canBookList;

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.reserve).setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.withdraw).setOnClickListener(this);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();

        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);

        presenter = new OverbookingModel(this, this);
        presenter.getDetail(tripOrderNum, "0");
    }

    @Override
    public void onData(Object response, int what) {
        // The loading dialog is dismissed for every response code before the branch.
        LoadingDialogHelper.dismissAfter(0L);
        switch (what) {
            case 1:
                ExceedingStandardApplyBean bean = (ExceedingStandardApplyBean) response;

                // Each button is VISIBLE only when its flag in the response is true; otherwise it
                // is GONE and takes no space.
                findViewById(R.id.withdraw).setVisibility(bean.getData().getCanCancel() ? View.VISIBLE : View.GONE);
                findViewById(R.id.reserve).setVisibility(bean.getData().getCanBook() ? View.VISIBLE : View.GONE);
                findViewById(R.id.edit).setVisibility(bean.getData().getCanEdit() ? View.VISIBLE : View.GONE);

                obOrderNo = bean.getData().getObOrderNo();
                tripOrderNo = bean.getData().getTripOrderNo();
                canBookList = bean.getData().getCanBookVoList();

                adapter.bindApplyDetail(bean.getData());
                break;
            case 3:
                CallBackBean callBackBean = (CallBackBean) response;
                // Code 3 carries a CallBackBean. Its message is toasted, signal 1048593 is sent,
                // and then the screen finishes.
                ToastUtils2.show(callBackBean.getData().getMsgX());
                EventSender.sendSignal1048593();
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        tripOrderNum = getIntent().getStringExtra("trip_order_num");
        bookingPresenter = new SsoResultHandler(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText("超标预订申请详情");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ExceedingStandardApplyDetailAdapter(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exceeding_standard_detail;
    }

    @Override
    public void onError3(int what) {
        // On error only the loading dialog is dismissed; the buttons keep whatever visibility they
        // had.
        LoadingDialogHelper.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) finish();
        else if (v.getId() == R.id.withdraw) {
            IOSDialog dialog = new IOSDialog(this);
            dialog.setTitle(R.string.label_cancel_title);
            dialog.setMessageResId(R.string.now_reback);
            dialog.setNegativeButtonResId(R.string.cancel, null);
            // Only the positive button leads to withdrawApply; the negative button just closes the
            // dialog.
            dialog.setPositiveButtonResId(R.string.positive, (dialog1, which) -> withdrawApply(dialog1, which));
            dialog.show();
        } else if (v.getId() == R.id.edit) {
            // Reopens the apply form for the same order number with type "1".
            ActivityJump.openExceedingStandardApplyWithType(this, tripOrderNum, "1");
        } else if (v.getId() == R.id.reserve) {
            SelectGridMenu dialog2 = new SelectGridMenu(this);
            dialog2.setItemClickListener((view, index, data) -> onQuickMenuSelected(dialog2, view, index, data));
            QuickEntryManager manager = new QuickEntryManager(this,false);
            // Menu entries are built from canBookList, which is null until a detail response has
            // been handled.
            dialog2.setData(manager.buildQuickList(canBookList));
            dialog2.show();
        }
        // Tracking runs after every branch, including the ones that call finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onQuickMenuSelected(SelectGridMenu dialog, View view, int pos, QuickBean data) {
        dialog.dismiss();
        // The dialog is dismissed first, so a null item just closes the menu.
        if (data == null) {
            return;
        }

        // Only type 101 is acted on. The booking handler is reset with source 10005, given both
        // order numbers from the detail, and routed to business 101. Any other type only closes
        // the menu.
        if (data.getType() == 101) {
            bookingPresenter.resetForSource(10005);
            bookingPresenter.setOrderNo(obOrderNo);
            bookingPresenter.setTripOrderNo(tripOrderNo);
            bookingPresenter.routeBusiness(101, 0);
        }
    }

    @SensorsDataInstrumented
    private void withdrawApply(DialogInterface dialog, int which) {
        TrackEvent event = new TrackEvent();
        event.setPage("home");
        event.setModule("apply");
        event.setEventId("s_home_apply_approvaling_Withdrawn");
        event.setEventName("approvaling_Withdrawn");
        event.setEventDesc("首页_出差申请_审核中_撤回事件");
        EventTracker.track(event);

        LoadingDialogHelper.show(this);
        // Loading is shown before the recall request, which sends the stored order number together
        // with 9.
        presenter.recall(tripOrderNum, 9);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
