package com.daltaza.fkb.saas.android.activity.reimburse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ActionCallback;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.apply2.ReimburseFormPresenter;
import reimbursement.PersonPickHelper;
import callback.DataCallback;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;
import org.greenrobot.eventbus.Subscribe;
import app.loading.LoadingDialogHelper;
import app.navigation.EventSender;
import app.user.AmountManager;
import app.user.ApplyCommonCache;
import reimbursement.FeeInfo;
import app.user.SingleStringHolder;
import app.util.FileUtils;
import app.util.LogUtils2;

import com.jalbevia.trip.R;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * 新建或待提交状态下出差报销单详情
 */
public class CreateReimburseActivity extends BaseActivity implements DataCallback, ActionCallback {
    private ImageView rightBarImage;
    private View bottomLayout;
    private TextView saveView;
    private TextView submitView;
    private View backView;
    private RecyclerView recyclerView;
    private IOSDialog cancelDialog;
    private String id;
    private String data;
    private int type;
    private PersonPickHelper repository;
    private ReimburseFormPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_reimburse;
    }

    @Override
    public void finish() {
        // Tracked on every path that finishes the page, including the dialog's positive button and
        // message 1048585. It fires only for an existing draft: type other than 1 and a non-empty
        // id.
        if (type != 1 && !TextUtils.isEmpty(id)) {            // 未提交
            TrackEvent event = new TrackEvent();
            event.setScreen("home");
            event.setCategory("Reimbursement");
            event.setEventId("s_home_Reimbursement_NotSubmit_return");
            event.setEventName("NotSubmit_return");
            event.setDescription("首页_差旅报销_未提交_返回事件");
            EventTracker.track(event);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void initData() {
        // type defaults to 0 when the extra is missing. loadData acts only on 0, which loads the
        // draft by id, and on 1, which builds the form from the trip order JSON in data.
        data = getIntent().getStringExtra("data");
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        boolean isShowExchange = getIntent().getBooleanExtra("isShowExchange", false);
        // AmountManager is a shared singleton. Clearing it here and again in onDestroy keeps
        // amounts from an earlier form out of this one.
        AmountManager.getInstance().clearAmounts();
        repository = new PersonPickHelper(this, this);
        presenter = new ReimburseFormPresenter(this, repository, false);
        // recyclerView is assigned in initView, so this depends on initView having run first;
        // otherwise null is bound.
        presenter.bindRecyclerView(recyclerView);
        presenter.setEventListener(this);
        presenter.setAdapterEditable(isShowExchange);

        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        // The positive button only records the event and finishes. It does not call
        // submitReimburse, so unsaved edits are dropped.
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, position) -> onReturnSaveClick(dialog, position));
        cancelDialog.setNegativeButtonResId(R.string.cancel, (dialog, position) -> onReturnCancelClick(dialog, position));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.reimburse_title);
        // Written into this activity's own intent, so anything that later reads getIntent() sees
        // false.
        getIntent().putExtra("isCompress", false);
        backView = findViewById(R.id.back);
        bottomLayout = findViewById(R.id.bottom_layout);
        recyclerView = findViewById(R.id.reimburse_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rightBarImage = findViewById(R.id.right_bar_image);
        rightBarImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sgcc_icon_black_mark));
        saveView = findViewById(R.id.save);
        submitView = findViewById(R.id.submit);
    }

    @Override
    public void loadData() {
        if (type == 0) {
            LoadingDialogHelper.show(this);
            presenter.setOrderNo(id);
            repository.loadReimbursementDetail(id);
        } else if (type == 1) {
            LoadingDialogHelper.show(this);
            ApplyListBean.DataBean.ResultBean tripOrder = JsonUtils.fromJson3(data, ApplyListBean.DataBean.ResultBean.class);
            presenter.loadTripOrder(tripOrder);
            // The id stays in the shared holder while this form is open, and onDestroy resets it
            // to "".
            SingleStringHolder.getInstance().setValue(id);
        }
    }

    @Override
    public void bindClickListeners() {
        backView.setOnClickListener(v -> onBackClick(v));
        saveView.setOnClickListener(v -> onSaveClick(v));
        submitView.setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    protected void injectViews() {
        EventSender.removeSticky(this);
        StatusBarHelper.applyTo(this);
    }

    @Override
    public void onData(Object object, int code) {
        // 10 and 11 are the codes that save and submit pass to submitReimburse. The signal goes
        // out whatever the status, and a non-200 status re-enables the buttons that onConfirm
        // disabled.
        if (code == 10 
                || code == 11) {
            if (type == 1 || type == 0) {
                EventSender.sendSignal11();
            }
            if (((SubmitBean) object).getStatusCode() != 200) {
                onCancel();
            }
        }
        if (code == 8 
                || code == 9
                || code == 23 
                || code == 13) {
            LoadingDialogHelper.dismiss();
        }
        // This reads as code 8, or code 5 only when type is 1, because && binds tighter than ||.
        if (code == 8 
                || code == 5 && type == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // Code 17 carries a SubmitBean whose order number becomes the presenter's order number. It
        // is the only code not forwarded to the presenter.
        if (code == 17) {
            saveView.setEnabled(true);
            submitView.setEnabled(true);
            LoadingDialogHelper.dismiss();
            String orderNo = ((SubmitBean) object).getData().getOrderNo();
            presenter.setOrderNo(orderNo);
        } else {
            presenter.onData(object, code);
        }
    }

    @Override
    public void onError3(int code) {
        LoadingDialogHelper.dismiss();
        onCancel();
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        rightBarImage.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        presenter.bindTipButton(rightBarImage);
    }

    @Override
    public void onConfirm() {
        saveView.setEnabled(false);
        submitView.setEnabled(false);
    }

    @Override
    public void onCancel() {
        saveView.setEnabled(true);
        submitView.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored outright, so request 4098 without data does not show the
        // bottom layout either.
        if (data == null) {
            return;
        }
        if (requestCode == 4098) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        presenter.onActivityResultHandled(requestCode, data);
    }

    @Override
    protected void onDestroy() {
        // Events are unregistered before the shared caches are cleared. postSticky undoes the
        // removeSticky done in injectViews.
        presenter.unregisterEvents();
        EventSender.postSticky(this);
        ApplyCommonCache.getInstance().clear();
        AmountManager.getInstance().clearAmounts();
        FeeInfo.getInstance().clearInstance();
        // A failure to remove the image cache is only logged, so the rest of the teardown and
        // super.onDestroy still run.
        try {
            String savePath = PictureFileUtils.getDiskCacheDir(this);
            if (!TextUtils.isEmpty(savePath)) {
                FileUtils.deleteRecursively(new File(savePath, "luban_disk_cache"));
            }
        } catch (Exception exception) {
            LogUtils2.logStackTrace(exception);
        }
        SingleStringHolder.getInstance().setValue("");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(Message message) {
        if (message.what == 1048585) {
            finish();
        }
        // The string in message.obj is replayed through the same handler as request 4098, but
        // unlike onActivityResult the bottom layout is not shown here. A non-String obj throws
        // ClassCastException.
        if (message.what == 65572) {
            Intent intent = new Intent();
            intent.putExtra("data", (String) message.obj);
            presenter.onActivityResultHandled(4098, intent);
        }
    }

    private void handleBack() {
        // Leaves at once when nothing changed; otherwise it asks before discarding edits.
        if (presenter.isDetailUnchanged()) {
            finish();
        } else {
            cancelDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onReturnSaveClick(DialogInterface dialog, int position) {
        TrackEvent event = new TrackEvent();
        event.setScreen("home");
        event.setCategory("Reimbursement");
        event.setEventId("s_home_Reimbursement_new_returnsave");
        event.setEventName("new_returnsave");
        event.setDescription("首页_差旅报销_新建_返回保存点击事件");
        EventTracker.track(event);
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, position);
    }

    @SensorsDataInstrumented
    private static void onReturnCancelClick(DialogInterface dialog, int position) {
        TrackEvent event = new TrackEvent();
        event.setScreen("home");
        event.setCategory("Reimbursement");
        event.setEventId("s_home_Reimbursement_new_returncancel");
        event.setEventName("new_returncancel");
        event.setDescription("首页_差旅报销_新建_返回取消点击事件");
        EventTracker.track(event);
        SensorsDataAutoTrackHelper.trackDialog(dialog, position);
    }


    @SensorsDataInstrumented
    private void onBackClick(View v) {
        handleBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {        // 页面保存
        if (type == 1) { // 新建
            TrackEvent event = new TrackEvent();
            event.setScreen("home");
            event.setCategory("Reimbursement");
            event.setEventId("s_home_Reimbursement_new_save");
            event.setEventName("new_save");
            event.setDescription("首页_差旅报销_新建_保存点击事件");
            EventTracker.track(event);
        } else {           // 未提交
            TrackEvent event = new TrackEvent();
            event.setScreen("home");
            event.setCategory("Reimbursement");
            event.setEventId("s_home_Reimbursement_NotSubmit_save");
            event.setEventName("NotSubmit_save");
            event.setDescription("首页_差旅报销_未提交_草稿单据保存事件");
            EventTracker.track(event);
        }
        presenter.submitReimburse(10);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        if (type == 1) {     // 新建
            TrackEvent event = new TrackEvent();
            event.setScreen("home");
            event.setCategory("Reimbursement");
            event.setEventId("s_home_Reimbursement_new_submit");
            event.setEventName("new_submit");
            event.setDescription("首页_差旅报销_新建_提交点击事件");
            EventTracker.track(event);
        } else {        // 未提交
            TrackEvent event = new TrackEvent();
            event.setScreen("home");
            event.setCategory("Reimbursement");
            event.setEventId("s_home_Reimbursement_NotSubmit_submit");
            event.setEventName("NotSubmit_submit");
            event.setDescription("首页_差旅报销_未提交_草稿单据提交事件");
            EventTracker.track(event);
        }
        presenter.submitReimburse(11);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
