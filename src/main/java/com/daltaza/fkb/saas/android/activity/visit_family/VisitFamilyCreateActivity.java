/*
 * Screen for creating or editing a remote-work application form. With no "orderNo" extra it asks
 * createPresenter for a blank template; with one it fetches that order's detail through a
 * TripOrderModel2. Every DataCallback result arrives in onData, which updates the loading dialog
 * and the buttons and then forwards the result to submitPresenter unless the flag is 106. Save and
 * submit clicks go through submitPresenter.onSubmitAction, and onOptionSelected sends the chosen
 * option to createPresenter.saveVisitHome. Leaving with unsaved changes goes through a
 * confirmation dialog whose positive button ends in onClick.
 */
package com.daltaza.fkb.saas.android.activity.visit_family;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.TravelFormPresenter;
import app.approval.TripApplyModel;
import app.approval.TripOrderModel2;
import app.callback3.OptionCallback;
import org.greenrobot.eventbus.Subscribe;
import app.expense.holder.PicUploadViewHolder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.navigation.EventSender;
import app.util.FileUtils;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.VisitFamilyCreateAdapter;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

public class VisitFamilyCreateActivity extends BaseActivity implements DataCallback, OptionCallback,
        DialogInterface.OnClickListener {

    private TextView saveButton;

    private TextView submitButton;

    private View bottomLayout;

    private VisitFamilyCreateAdapter adapter;

    private IOSDialog cancelDialog;

    /**
     * Handles template loading and the saveVisitHome request started from onOptionSelected.
     */
    private TripApplyModel createPresenter;

    /**
     * Holds the form state: it receives the adapter, the order number and forwarded results,
     * reports whether anything changed, and runs the save and submit actions.
     */
    private TravelFormPresenter submitPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_create;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        saveButton.setOnClickListener(this::onSaveClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void registerEvents() {
        EventSender.removeSticky(this);
        StatusBarHelper.applyTo(this);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void initData() {
        String orderNum = getIntent().getStringExtra("orderNo");
        // Writes into this activity's own launching intent, so any later reader of its extras sees
        // isCompress as false.
        getIntent().putExtra("isCompress", false);
            // 取消编辑提示框
            cancelDialog = new IOSDialog(this);
            cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
            cancelDialog.setPositiveButtonResId(R.string.positive, this);
            cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        createPresenter = new TripApplyModel(this);
        submitPresenter = new TravelFormPresenter(this);
        // adapter is assigned in initView, so initView must have run before this call or the
        // presenter is given null.
        submitPresenter.setAdapter(adapter);
        submitPresenter.setOrderNo(orderNum);
        submitPresenter.setFlowCallback(this);
        // loading
        LoadingDialogHelper.show(this);
            if (orderNum == null) {
            //没有单号时从模板中获取数据
                createPresenter.loadVisitApplyTemplate();
            } else {
            //有单号时从详情中获取数据
                TripOrderModel2 orderModel = new TripOrderModel2(this, this);
                orderModel.getTripDetail(orderNum, null, null);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText("异地工作申请单");
        // recycler view
        RecyclerView contentView = findViewById(R.id.mp_apply_create_recycler_view);
        contentView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new VisitFamilyCreateAdapter(this);
        contentView.setAdapter(adapter);
        // bottom button
        bottomLayout = findViewById(R.id.mp_apply_create_bottom_layout);
        // save and submit
        saveButton = findViewById(R.id.save);
        submitButton = findViewById(R.id.submit);
    }

    /**
     * 接收并处理eventbus事件
     *
     * @param message 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Only code 1048585 closes the screen; all other messages are ignored.
        switch (message.what) {
            case 1048585:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onData(Object object, int flag) {
        // Flags 100 and 20 end the initial load: the loading dialog closes and the save/submit bar
        // appears. Flags 104 and 105 are the codes onSaveClick and onSubmitClick pass to
        // onSubmitAction; on those the buttons are re-enabled and signal 1048593 is sent, the code
        // VisitFamilyDetailActivity.logout finishes on.
        if (flag == 100 || flag == 20) {
            LoadingDialogHelper.dismiss();
            bottomLayout.setVisibility(View.VISIBLE);
        }
        else if (flag == 104 || flag == 105) {
            LoadingDialogHelper.dismissAfter(0);
            submitButton.setEnabled(true);
            saveButton.setEnabled(true);
            EventSender.sendSignal1048593();
        }

        // Flag 106 is handled here alone: the order number in the response is stored in
        // submitPresenter. Every other flag, including 100, 20, 104 and 105 after the steps above,
        // is forwarded to submitPresenter.onData.
        if (flag == 106) {
            LoadingDialogHelper.dismiss();
            submitButton.setEnabled(true);
            saveButton.setEnabled(true);

            SubmitBean model = (SubmitBean) object;
            String orderNo = model.getData().getOrderNo();
            submitPresenter.setOrderNo(orderNo);
        } else {
            submitPresenter.onData(object, flag);
        }
    }

    @Override
    public void onError3(int flag) {
        // Any failure closes the loading dialog; flag 100 closes the screen, 104 re-enables only
        // save, 105 re-enables both buttons, and other flags leave the buttons as they are.
        LoadingDialogHelper.dismissAfter(0);
        if (flag == 100) {
            // 加载失败时直接退出
            finish();
        } else if (flag == 104) {
            saveButton.setEnabled(true);
        } else if (flag == 105) {
            submitButton.setEnabled(true);
            saveButton.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens launched for this form are passed on by request code; resultCode is
        // not used.
        submitPresenter.onActivityResult(requestCode, data);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // Finishes at once when the form is unchanged; otherwise the cancel dialog asks first, and
        // its positive button calls onClick below.
        if (submitPresenter.isUnchanged()) {
            finish();
        }
        else {
            cancelDialog.show();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button reaches here, since the negative button has no listener; which
        // is not checked.
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    protected void onDestroy() {
        //清除图片缓存
        PicUploadViewHolder.pictureBeans.clear();
        // Releases the presenter, then posts this activity as sticky, the counterpart of
        // removeSticky in registerEvents.
        submitPresenter.onDestroy();
        EventSender.postSticky(this);
        String diskCacheDir = PictureFileUtils.getDiskCacheDir(this);
        // Deletes the luban_disk_cache folder under the picture cache directory; skipped when no
        // directory path is available.
        if(!TextUtils.isEmpty(diskCacheDir)){
            FileUtils.deleteRecursively(new File(diskCacheDir,"luban_disk_cache"));
        }
        super.onDestroy();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        handleBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        // Both buttons share onSubmitAction; 104 and 105 are the same flags later handled in
        // onData and onError3.
        submitPresenter.onSubmitAction(104);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        submitPresenter.onSubmitAction(105);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onOptionSelected(String filterType, int type) {
        // Both buttons stay disabled during saveVisitHome and are re-enabled in onData on flags
        // 104, 105 or 106, or in onError3 on 104 or 105.
        LoadingDialogHelper.show(this);
        submitButton.setEnabled(false);
        saveButton.setEnabled(false);
        createPresenter.saveVisitHome(filterType, type);
    }

}
