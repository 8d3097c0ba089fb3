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
import app.util2.StatusBarHelper;
import org.greenrobot.eventbus.Subscribe;
import app.loading.LoadingDialogHelper;
import app.navigation.EventSender;
import app.user.AmountManager;
import app.user.ApplyCommonCache;
import reimbursement.FeeInfo;
import app.util.FileUtils;
import app.util.LogUtils2;

import com.jalbevia.trip.R;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * 新建或待提交状态下补报报销单详情
 */
public class CreateSupplementReimburseActivity extends BaseActivity implements DataCallback, ActionCallback {
    private ImageView rightBarImage;
    private View bottomLayout;
    private TextView saveView;
    private TextView submitView;
    private View backView;
    private RecyclerView recyclerView;
    private IOSDialog cancelDialog;
    private int type;
    private String tripOrderNo;
    private String id;
    private PersonPickHelper repository;
    private ReimburseFormPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_reimburse;
    }

    @Override
    public void finish() {
        // Tracked on every finish path, but only for a draft opened by id: type other than 1 and
        // id not empty.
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
        id = getIntent().getStringExtra("id");
        tripOrderNo = getIntent().getStringExtra("tripOrderNo");
        // The default type 0 loads the saved draft by id. Type 1 loads a template from tripOrderNo
        // and id. Any other value loads nothing.
        type = getIntent().getIntExtra("type", 0);
        AmountManager.getInstance().clearAmounts();
        repository = new PersonPickHelper(this, this);
        // Unlike CreateReimburseActivity, the presenter gets true here and the adapter is never
        // made editable.
        presenter = new ReimburseFormPresenter(this, repository, true);
        // recyclerView comes from initView, which must have run before this.
        presenter.bindRecyclerView(recyclerView);
        presenter.setEventListener(this);
        presenter.setAdapterEditable(false);

        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        // Confirming only records the event and closes the page; nothing is saved.
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, position) -> onReturnSaveClick(dialog, position));
        cancelDialog.setNegativeButtonResId(R.string.cancel, (dialog, position) -> onReturnCancelClick(dialog, position));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText("补报报销单");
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
            // No trip order JSON is parsed here. The template comes from the repository and
            // arrives through onData.
            repository.loadReimbursementTemplate(tripOrderNo, id);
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
        // Replies to save (10) and submit (11). For a new form, sendIntArg(1) goes out before the
        // shared signal. Both are sent whatever the status, and a non-200 status re-enables the
        // buttons.
        if (code == 10
                || code == 11) {
            if (type == 1) {
                EventSender.sendIntArg(1);
            }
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
        // Equivalent to code 8 || (code 5 && type 1).
        if (code == 8
                || code == 5 && type == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // Code 17 supplies the order number for later saves and is kept from the presenter. Every
        // other code, including 10 and 11, is forwarded.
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
        // Without result data nothing happens, not even for request 4098.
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
        // Events are unregistered before the shared caches are cleared, and postSticky pairs with
        // removeSticky in injectViews. Unlike CreateReimburseActivity, no shared string holder is
        // reset.
        presenter.unregisterEvents();
        EventSender.postSticky(this);
        ApplyCommonCache.getInstance().clear();
        AmountManager.getInstance().clearAmounts();
        FeeInfo.getInstance().clearInstance();
        // Errors while removing the image cache are logged so that teardown completes.
        try {
            String savePath = PictureFileUtils.getDiskCacheDir(this);
            if (!TextUtils.isEmpty(savePath)) {
                FileUtils.deleteRecursively(new File(savePath, "luban_disk_cache"));
            }
        } catch (Exception exception) {
            LogUtils2.logStackTrace(exception);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(Message message) {
        if (message.what == 1048585) {
            finish();
        }
        // Reuses the request-4098 path with message.obj as the data string. Bottom layout
        // visibility is left unchanged.
        if (message.what == 65572) {
            Intent intent = new Intent();
            intent.putExtra("data", (String) message.obj);
            presenter.onActivityResultHandled(4098, intent);
        }
    }

    private void handleBack() {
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
    private void onSaveClick(View v) {
        // Save and submit record no tracking event here, unlike CreateReimburseActivity.
        presenter.submitReimburse(10);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        presenter.submitReimburse(11);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
