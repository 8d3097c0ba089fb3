/*
 * Shows the "about us" screen and routes each tap on it to an action. initView looks up the views,
 * and initData then fills them, so initData must run second. initListener points every tappable
 * view at onClick, which records an analytics event and then dials support, emails support, opens
 * an info page or checks the version. The version check is asynchronous: it shows a loading
 * dialog, and the reply arrives in onSuccess2 or onFailure2, which dismiss that dialog and, for
 * request code 1000, hand the result to showUpdateDialog.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.config.ServerConfig;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.UpdateBean;

import navigation.ActivityJump;

import app.user.UserManager;

import app.dialog.CallDialogHelper;
import app.dialog.LoadingDialogHelper;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback3.NameListCallback;

import app.remote.ApiRequestModel;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

import app.util.PermissionDialog;

/**
 * Acts as its own click listener and as the ResultListener for the version request, so both view
 * taps and network replies come back into this one instance.
 */
public class ContactActivity extends BaseActivity implements View.OnClickListener, ResultListener {
    private TextView titleView,telView,emailView;
    private RelativeLayout backLayout;
    private ApiRequestModel versionPresenter;
    /**
     * initData replaces this empty list with a fixed-size list built from a string-array resource,
     * so adding to or removing from it afterwards would throw.
     */
    private List<String> emailList = new ArrayList<>();
    private IOSDialog updateDialog;
    /**
     * Read once in initData, then used for the on-screen text and for the call dialog that the
     * phone tap opens.
     */
    private String telNumber;
    private IOSDialog emailDialog;

    @Override
    public int getLayoutId() {
        return R.layout.content_about;
    }

    /**
     * Every view field used here is assigned in initView, so this method depends on initView
     * having already run.
     */
    @Override
    public void initData() {
        versionPresenter = new ApiRequestModel(this, this);
        titleView.setText(R.string.label_about_my);
        // Only the first entry of the array is ever used: it is both the displayed address and the
        // recipient of the email. An empty array would make the get(0) calls below throw
        // IndexOutOfBoundsException.
        emailList = Arrays.asList(getResources().getStringArray(R.array.travel_type_email));
        telNumber = UserManager.getInstance(this).getServiceTel2();
        emailDialog = new IOSDialog(this);
        emailDialog.setMessageCentered("是否确定发送邮件");
        emailDialog.setTitle("提示");
        emailDialog.setNegativeButtonResId(R.string.cancel, null);
        // The positive button sends the email and then reports the dialog click to the analytics
        // helper; the negative button has no listener, so it only closes the dialog.
        emailDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> {
            AppUtils.sendEmail(ContactActivity.this, emailList.get(0));
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        telView.setText(telNumber);
        emailView.setText(emailList.get(0));
        // Built once with only a title. showUpdateDialog sets its buttons, message and
        // cancelability each time it shows the dialog, so the same instance serves every version
        // check.
        updateDialog = new IOSDialog(this);
        updateDialog.setTitle(R.string.prompt);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.lable_now_version, AppUtils.getVersionName(this)));
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_about_my);
        // The title text set on the line above comes through this same view, which initData sets
        // again to the same string.
        titleView = (TextView) findViewById(R.id.title_bar);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        telView = (TextView) findViewById(R.id.tel);
        emailView = (TextView) findViewById(R.id.email);
    }


    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        telView.setOnClickListener(this);
        emailView.setOnClickListener(this);
        // Several ids are registered here, and all taps land in onClick; an id with no matching
        // branch there only gets the trailing analytics call. The back view is registered twice,
        // and the second call replaces the listener with the same one.
        findViewById(R.id.business).setOnClickListener(this);
        findViewById(R.id.software).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.estimate).setOnClickListener(this);
        findViewById(R.id.new_version).setOnClickListener(this);
        findViewById(R.id.function_introduction).setOnClickListener(this);
        findViewById(R.id.user_protocol).setOnClickListener(this);
        findViewById(R.id.low_protocol).setOnClickListener(this);
        findViewById(R.id.filing_tv).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch first records an analytics event with its own key and name, then performs
        // its action.
        int itemId = v.getId();
        if (itemId == R.id.back) {
            ContactActivity.this.finish();
        } else if (itemId == R.id.tel) {
            TrackEvent trackEventBuilder = new TrackEvent();
            trackEventBuilder.setEventKey("s_my_aboutus_servicephone");
            trackEventBuilder.setEventName("关于我们_客服电话");
            EventTracker.track(trackEventBuilder);
            CallDialogHelper callPhoneDialog = new CallDialogHelper(ContactActivity.this, telNumber);
            // The call dialog opens only after the phone permission is granted. If it is refused,
            // a toast is shown and nothing is dialed. The dialog object is created before the
            // request, so it always carries the number loaded in initData.
            PermissionDialog.requestPermissionsWithRetryDialog(ContactActivity.this, false, new NameListCallback() {
                @Override
                public void onSuccess() {
                    callPhoneDialog.show();
                }

                @Override
                public void onListReady(List<String> deniedPermission) {
                    ToastUtils2.showRes(R.string.no_permission_to_make_calls);

                }
            }, "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意", Manifest.permission.CALL_PHONE);
        } else if (itemId == R.id.email) {
            TrackEvent trackEventBuilder = new TrackEvent();
            trackEventBuilder.setEventKey("s_my_aboutus_serviceemail");
            trackEventBuilder.setEventName("关于我们_客服邮箱");
            EventTracker.track(trackEventBuilder);
            // The email is not sent straight away; the confirm dialog built in initData sends it
            // only when the positive button is pressed.
            emailDialog.show();
        } else if (itemId == R.id.business) {
            TrackEvent trackEventBuilder = new TrackEvent();
            trackEventBuilder.setEventKey("s_my_aboutus_license");
            trackEventBuilder.setEventName("关于我们_营业执照");
            EventTracker.track(trackEventBuilder);
            ActivityJump.openLicences(this);

        } else if (itemId == R.id.software) {
            TrackEvent trackEventBuilder = new TrackEvent();
            trackEventBuilder.setEventKey("s_my_aboutus_copyright");
            trackEventBuilder.setEventName("关于我们_软件著作权");
            EventTracker.track(trackEventBuilder);
            ActivityJump.openSoftWare(ContactActivity.this);
        } else if (itemId == R.id.user_protocol) {
            TrackEvent trackEventBuilder = new TrackEvent();
            trackEventBuilder.setEventKey("s_my_aboutus_agreement");
            trackEventBuilder.setEventName("关于我们_用户服务协议");
            EventTracker.track(trackEventBuilder);
            // The page address is the configured H5 base URL with a fixed path appended. The
            // boolean passed to the navigator is false both here and for the privacy page.
            ActivityJump.openProtocol(this, "用户服务协议", false, ServerConfig.H5_BASE_URL + "questionList/userAgreement");
        } else if (itemId == R.id.low_protocol) {
            TrackEvent trackEventBuilder = new TrackEvent();
            trackEventBuilder.setEventKey("s_my_aboutus_Privacy");
            trackEventBuilder.setEventName("关于我们_隐私政策");
            EventTracker.track(trackEventBuilder);
            ActivityJump.openProtocol(this, "隐私政策", false, ServerConfig.H5_BASE_URL + "questionList/privacy");
        } else if (itemId == R.id.estimate) {
            TrackEvent trackEventBuilder = new TrackEvent();
            trackEventBuilder.setEventKey("s_my_aboutus_Evaluation");
            trackEventBuilder.setEventName("关于我们_我要评价");
            EventTracker.track(trackEventBuilder);
            ActivityJump.openEstimate(this);
        } else if (itemId == R.id.new_version) {
            // The loading dialog opened here is dismissed in onSuccess2 or onFailure2. The
            // installed version name is sent so the server can decide which update case applies.
            LoadingDialogHelper.showLoading(this);
            String versionName = AppUtils.getVersionName(this);
            versionPresenter.checkAppVersion(versionName);
        } else if (itemId == R.id.filing_tv) {
            ActivityJump.openWebPage(this, "ICP/IP地址/域名信息备案管理系统", "https://beian.miit.gov.cn/#/home");
        }
        // Runs after every branch, including back and unmatched ids, so each tap is reported to
        // the analytics SDK once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess2(Object data, int requestCode) {
        // Dismissed before the request code is checked, so the spinner closes whatever reply
        // arrives.
        LoadingDialogHelper.dismissWithDelay(0);
        // Only the version-check reply, tagged 1000, is expected to hold an UpdateBean; other
        // codes only close the loading dialog.
        if (requestCode == 1000) {
            UpdateBean updateBean = (UpdateBean) data;
            showUpdateDialog(updateBean);
        }
    }

    @Override
    public void onFailure2(int requestCode) {
        // A failed request only closes the loading dialog; no message is shown here.
        LoadingDialogHelper.dismissWithDelay(0);
    }

    /**
     * The bean's data string is parsed as an int. A non-numeric value throws
     * NumberFormatException, which is not caught, and any value other than 1, 2 or 3 does nothing.
     */
    private void showUpdateDialog(UpdateBean bean) {
        // 1: update without cancel button, 2: update with cancel button, 3: already the latest version
        switch (Integer.parseInt(bean.getData())) {
            // In this mode the dialog cannot be dismissed by back or by touching outside, and its
            // negative button is hidden, so the update button is the only way out.
            case 1:
                updateDialog.setPositiveButtonResId(R.string.label_update, (dialog, which) -> {
                    AppUtils.openAppMarket(ContactActivity.this, getPackageName());
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                updateDialog.setMessageCentered(bean.getMsg());
                updateDialog.setCancelable(false);
                updateDialog.negativeButton.setVisibility(View.GONE);
                updateDialog.show();
                break;
            // Same update action as case 1, but a cancel button with no listener lets the user
            // close the dialog.
            case 2:
                updateDialog.setPositiveButtonResId(R.string.label_update, (dialog, which) -> {
                    AppUtils.openAppMarket(ContactActivity.this, getPackageName());
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                updateDialog.setMessageCentered(bean.getMsg());
                updateDialog.setNegativeButtonResId(R.string.cancel, null);
                updateDialog.setCancelable(false);
                updateDialog.show();
                break;
            // No dialog in this case, only a toast.
            case 3:
                ToastUtils2.showText("您当前已是最新版本哦！");
                break;

        }
    }
}
