/*
 * Shows one training invitation: it reads the training number, id, date and a type flag from the
 * launching intent, requests the invitation detail through TrainingInvitationModel, and fills the
 * views when the result arrives in onData. The type flag is read in getLayoutId and picks between
 * two layouts. It also changes the title bar text, the label formats and which QR menu entries
 * appear, so initView, initData and onData all depend on getLayoutId having run first. The
 * returned URL is drawn as a QR bitmap that a tap on it can save. Four yes/no flags from the
 * result decide whether the share button shows and which share targets InvitationView offers, and
 * each target opens another page through ActivityJump.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.approval.TrainingInvitationModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import qrcode.QrCodeUtils;
import app.util.DateUtils;
import app.util.FileUtils;
import app.util.ScreenUtils;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.view.SDAdaptiveTextView;
import com.daltaza.fkb.saas.android.bean.TrainingInvitationBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;
import com.daltaza.fkb.saas.android.view.InvitationView;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * @Description：培训消息详情页
 */
public class InvitationActivity extends BaseActivity implements View.OnClickListener, DataCallback {
    private InvitationView invitationView;
    private String trainingNum;
    private long trainingId;
    private String costType;
    private ImageView qrCodeView, shareButton;
    private SDAdaptiveTextView titleView;
    private TextView trainingTimeView;
    private TextView contentView;
    private TextView trainNoView;
    private TextView trainNameView;
    private boolean hasOa;
    private boolean hasBusTravel;
    private boolean hasParticipatingUnits;
    // 是否有转发记录
    private boolean hasForwardRecord;

    private Bitmap qrBitmap;
    /**
     * Overwritten in getLayoutId, where a missing "type" extra yields 0; every value other than 2
     * takes the standard layout path.
     */
    private int invitationType = 1;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public int getLayoutId() {
        // Stored here because later lifecycle methods branch on it; e.g. type 2 inflates
        // activity_invitation_expertfee, while 0 or 1 inflate activity_invitation.
        invitationType = getIntent().getIntExtra("type", 0);
        return invitationType == 2 ? R.layout.activity_invitation_expertfee : R.layout.activity_invitation;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        qrCodeView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Stays null until a successful result arrives; the QR tap handler checks it to decide whether
     * to open the save menu.
     */
    private String qrCodeUrl;

    @Override
    @SuppressLint("SetTextI18n")
    public void onData(Object data, int type) {
        // Hides the loading dialog shown in initData before any branch, so it closes even when the
        // result is discarded.
        LoadingDialogHelper.dismissAfter(0);
        switch (type) {
            case 1:
                TrainingInvitationBean invitationBean = (TrainingInvitationBean) data;
                if (invitationBean == null || invitationBean.getData() == null) {
                    return;
                }
                // A bizCode of 0 with a body is treated as success; any other code shows the
                // server's message as a toast.
                if (invitationBean.getData().getBizCode() == 0 && invitationBean.getData().getBody() != null) {
                    TrainingInvitationBean.DataBean.BodyData bodyData = invitationBean.getData().getBody();
                    qrCodeUrl = bodyData.getUrl();
                    // Both dimensions use 260 dp converted to pixels, so the bitmap is square and
                    // scaled for the screen density; the same bitmap is kept for saving to the
                    // gallery.
                    qrBitmap = QrCodeUtils.createBitmap(qrCodeUrl, ScreenUtils.dpToPx(this, 260.0F), ScreenUtils.dpToPx(this, 260.0F));
                    qrCodeView.setImageBitmap(qrBitmap);
                    contentView.setText(bodyData.getContent());
                    if (null != titleView) {
                        // post queues the title update on the view's message queue instead of
                        // setting it inline; the null check covers layouts without that view.
                        titleView.post(() -> InvitationActivity.this.updateTrainingTitle(bodyData));
                    }
                    if (invitationType == 2) {
                        trainNameView.setText(bodyData.getTrainName());
                        trainNoView.setText(bodyData.getTrainNo());
                        // The time range is written only when both timestamps are non-zero, and
                        // each value is used as epoch milliseconds, giving "start 至 end" in the
                        // slash minute format.
                        if (trainingTimeView != null && (bodyData.getTrainingStartTime() != 0 && bodyData.getTrainingEndTime() != 0)) {
                            trainingTimeView.setText(DateUtils.formatDate(DateUtils.slashMinuteDateTimeFormat, new Date(bodyData.getTrainingStartTime())) + " 至 " + DateUtils.formatDate(DateUtils.slashMinuteDateTimeFormat, new Date(bodyData.getTrainingEndTime())));
                        }
                    } else {
                        // The standard layout has no separate labels, so the name and number get
                        // prefixes here.
                        trainNameView.setText("名称：" + bodyData.getTrainName());
                        trainNoView.setText("编号：" + bodyData.getTrainNo());
                    }
                    costType = bodyData.getCostType();
                    // Each flag is true only for the value 1; the share button appears if at least
                    // one of the four is true, e.g. only forwardRecord = 1 still shows it.
                    hasOa = bodyData.getOa() == 1;
                    hasBusTravel = bodyData.getBusTravel() == 1;
                    hasParticipatingUnits = bodyData.getParticipatingUnits() == 1;
                    hasForwardRecord = bodyData.getForwardRecord() == 1;
                    shareButton.setVisibility(hasOa || hasBusTravel || hasParticipatingUnits || hasForwardRecord ? View.VISIBLE : View.GONE);
                } else {
                    //有错误编码
                    ToastUtils2.show(invitationBean.getData().getMessage());
                }
                break;
        }
    }

    @Override
    public void initData() {
        invitationView = new InvitationView(this);
        TrainingInvitationModel tiModel = new TrainingInvitationModel(this, this);
        LoadingDialogHelper.show(this);
        // The result is expected back through onData or onError3, and both of them dismiss this
        // dialog.
        tiModel.refreshForwardDetail(trainingNum, trainingId, invitationType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        qrCodeView = findViewById(R.id.rcodeIV);
        titleView = findViewById(cn.udesk.R.id.title);
        trainingTimeView = findViewById(R.id.tv_date);
        shareButton = findViewById(R.id.right_bar_image);
        contentView = findViewById(cn.udesk.R.id.content);
        trainNoView = findViewById(R.id.trainNo);
        trainNameView = findViewById(R.id.trainName);
        shareButton.setImageResource(R.drawable.sgcc_icon_black_share);
        // initData passes these values to the request, so they must be read before initData runs.
        trainingNum = getIntent().getStringExtra("training_num");
        trainingId = getIntent().getLongExtra("id", 0);
        if (invitationType == 2) {
            TextView trainingTime = findViewById(R.id.trainingTime);
            trainingTime.setText("消息接收时间：" + getIntent().getStringExtra("date"));
            ((TextView) findViewById(R.id.title_bar)).setText("会议签到二维码");
        } else {
            ((TextView) findViewById(R.id.trainingTime)).setText(getIntent().getStringExtra("date"));
            ((TextView) findViewById(R.id.title_bar)).setText("消息详情");
        }
    }

    private void updateTrainingTitle(TrainingInvitationBean.DataBean.BodyData data) {
        titleView.setAdaptiveText(data.getTrainName());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.right_bar_image) {
            // InvitationView receives the four flags to build its item list and reports the chosen
            // item back through shareInvitation.
            invitationView.showItems(hasParticipatingUnits, hasOa, hasBusTravel, hasForwardRecord, this::shareInvitation);
        } else if (viewId == R.id.rcodeIV) {
            // Without a URL there is no QR bitmap yet, so the tap is only tracked and the menu is
            // skipped.
            if (TextUtils.isEmpty(qrCodeUrl)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SelectListMenu selectListMenu = new SelectListMenu(this);
            ArrayList<String> data = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_rcode_list)));
            if (invitationType == 2) {
                // For type 2 the entry at index 1 is dropped; the menu reports positions in this
                // trimmed list to onShareMenuItemSelected.
                data.remove(1);
            }
            selectListMenu.setStringData(data);
            selectListMenu.setItemClickListener((view, position) -> onShareMenuItemSelected(selectListMenu, view, position));
            selectListMenu.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * @param menu     菜单对象
     * @param position 菜单位置
     */
    private void onShareMenuItemSelected(SelectListMenu menu, View view, int position) {
        // Position 0 saves the kept QR bitmap under the training number; positions past 1 do
        // nothing.
        menu.dismiss();
        switch (position) {
            case 0:
                FileUtils.saveBitmapToGallery(this, qrBitmap, trainingNum);
                break;
            case 1:
                ActivityJump.openTrainingDetail(this, trainingNum);
                break;
            default:
                break;
        }
    }

    /**
     * 功能：根据分享弹窗中选中的位置打开对应页面
     *
     * @param position 选中的位置（1~4）
     */
    private void shareInvitation(int position) {
        // Positions 1 to 4 open the unit, OA, trip and history pages; OA and trip also receive
        // costType from the last result, and history receives the OA and travel flags.
        switch (position) {
            case 1:
                ActivityJump.openShareUnit(this, trainingNum);
                break;
            case 2:
                ActivityJump.openShareOa(this, trainingNum, costType);
                break;
            case 3:
                ActivityJump.openShareTrip(this, trainingNum, costType);
                break;
            case 4:
                ActivityJump.openInvitationHistory(this, hasOa, hasBusTravel, trainingNum);
                break;
        }
    }

    @Override
    public void onError3(int type) {
        // Only dismisses the loading dialog; the views keep their initial content.
        LoadingDialogHelper.dismissAfter(0);
    }

}
