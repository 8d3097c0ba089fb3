/*
 * Shows training and meeting records in six status tabs, each backed by its own list fragment, and
 * lets the user scan a code to open a training detail. initView builds the tabs, the scan button
 * and the permission dialog, and initData creates the fragments and shows the first one. Each tab
 * carries a status tag, and onTabSelected maps that tag to a fragment position and swaps fragments
 * through switchFragment. Scanning first asks for permissions through PermissionResultHandler. The
 * handler starts capture with code 65, and onActivityResult turns the returned text into a detail
 * screen.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import app.fragment.TrainingApplyFragment;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.TabLayoutHelper;

import tracking.EventTracker;
import tracking.TrackEvent;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;
import app.util.PermissionDialog;

public class TrainingCenterListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    //标签及所有fragment
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    /**
     * String resource ids in the same order as the fragments; refreshTabTexts receives this list
     * together with the selected tag.
     */
    private final List<Integer> tabTitles = new ArrayList<>();
    private BaseFragment currentFragment;
    private ImageView scanImage;
    /**
     * Package-private so PermissionResultHandler can show it when permissions are not granted; it
     * is built in initView.
     */
    IOSDialog permissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_center_list;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        // scanImage is only assigned in initView, so initView must have run before this line or it
        // throws a NullPointerException.
        scanImage.setOnClickListener(this::onScanClick);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void initData() {
        //全部
        fragments.add(TrainingApplyFragment.newInstance(0));
        //已报名
        fragments.add(TrainingApplyFragment.newInstance(1));
        //已参加
        fragments.add(TrainingApplyFragment.newInstance(7));
        //已结算
        fragments.add(TrainingApplyFragment.newInstance(8));
        //已取消
        fragments.add(TrainingApplyFragment.newInstance(3));
        //已过期
        fragments.add(TrainingApplyFragment.newInstance(4));
        // Shows the "all" list first, matching tab 0, which is the only tab added as selected.
        switchFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleText = findViewById(R.id.title_bar);
        titleText.setText("培训/会议列表");
        tabLayout = findViewById(R.id.tableLayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabTitles.add(R.string.str_training_center_all);
        tabTitles.add(R.string.str_training_center_registered);
        tabTitles.add(R.string.str_training_center_participated);
        tabTitles.add(R.string.str_training_center_settled);
        tabTitles.add(R.string.str_training_center_canceled);
        tabTitles.add(R.string.str_training_center_expired);

        // The fourth argument is the tag read back in onTabSelected. The tags 0, 1, 7, 8, 3 and 4
        // are the same status codes passed to newInstance, not list indexes, so for example tag 7
        // must map to fragments index 2.
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(0), "", 0, true);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(1), "", 1, false);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(2), "", 7, false);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(3), "", 8, false);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(4), "", 3, false);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(5), "", 4, false);
        tabLayout.setTabIndicatorFullWidth(false);
        // The 6 matches the number of tabs added above.
        TabLayoutHelper.adjustTabWidth(tabLayout, 6);
        tabLayout.addOnTabSelectedListener(this);

        scanImage = findViewById(R.id.right_bar_image);
        scanImage.setVisibility(View.VISIBLE);
        scanImage.setImageResource(R.drawable.sgcc_icon_training_scan);

        permissionDialog = new IOSDialog(this);
        permissionDialog.setTitle(R.string.prompt);
        permissionDialog.setMessageCentered("请到设置->应用管理中开启【示例应用】的相机权限。");
        permissionDialog.negativeButton.setVisibility(View.GONE);
        // The confirm handler is static and touches no activity state; it only dismisses the
        // loading dialog with no delay and records the dialog click.
        permissionDialog.setPositiveButtonAndDismiss("确定", TrainingCenterListActivity::onPermissionDialogConfirm);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that carry no Intent are dropped before the request code is checked, so a scan
        // with no data never opens a detail screen.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // 65 is the request code PermissionResultHandler passes to openCapture. The scanned
            // text from the "codedContent" extra goes to the detail screen as is, and resultCode
            // is not checked.
            case 65:
                String ss = data.getStringExtra("codedContent");
                ActivityJump.openTrainingDetail(this, ss);
                break;
        }
    }

    /**
     * Adds the fragment to the container on first use or shows it if hidden, then hides the
     * previous one. The add, show and hide steps are each committed in their own transaction.
     */
    private void switchFragment(BaseFragment fragment) {
        //如果fragment为空或者竟然是当前fragment则不执行切换
        if (fragment == null || fragment.isVisible() || currentFragment == fragment) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.tc_fragment_container_layout, fragment).commit();
        } else if (fragment.isHidden()) {
            manager.beginTransaction().show(fragment).commit();
        }
        if (currentFragment != null) {
            manager.beginTransaction().hide(currentFragment).commit();
        }
        // Recorded last so that the next switch hides this fragment.
        currentFragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag is the status code set by addTab; a tab with no tag gets only the automatic
        // tracking.
        Integer tag = (Integer) tab.getTag();
        if (tag == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // Tab texts are refreshed for the selected tag before the fragment switch.
        TabLayoutHelper.refreshTabTexts(tabLayout, tabTitles, tag);

        switch (tag) {
            case 0:
                trackEvent("s_home_Training_all", "首页_培训管理_全部");
                switchFragment(fragments.get(0));
                break;
            case 1:
                trackEvent("s_home_Training_Signup", "首页_培训管理_已报名");
                //已报名
                switchFragment(fragments.get(1));
                break;
            // Tags 7 and 8 send no custom event; they get only the automatic tracking at the end.
            case 7:
                //已参加
                switchFragment(fragments.get(2));
                break;
            case 8:
                //已结算
                switchFragment(fragments.get(3));
                break;
            case 3:
                trackEvent("s_home_Training_cancel", "首页_培训管理_已取消");
                //已取消
                switchFragment(fragments.get(4));
                break;
            case 4:
                trackEvent("s_home_Training_Expired", "首页_培训管理_已过期");
                //已过期
                switchFragment(fragments.get(5));
                break;
        }
        // Runs for every tagged tab, including a tag no case matches, which switches nothing.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Builds one TrackEvent from an event id and its display name and sends it through
     * EventTracker.
     */
    private void trackEvent(String eventId, String eventName) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventId(eventId);
        trackEvent.setEventName(eventName);
        EventTracker.track(trackEvent);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onScanClick(View v) {
        trackEvent("s_home_Training_scan", "首页_培训管理_扫一扫");
        // Asks for camera and storage access with the explanation text shown to the user.
        // PermissionResultHandler either opens capture under code 65 or shows permissionDialog.
        PermissionDialog.requestPermissionsWithRetryDialog(this, false, new PermissionResultHandler(this),
                "我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意", "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onPermissionDialogConfirm(DialogInterface dialog, int which) {
        // Zero delay dismisses the loading dialog at once.
        LoadingDialogHelper.dismissAfter(0L);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
