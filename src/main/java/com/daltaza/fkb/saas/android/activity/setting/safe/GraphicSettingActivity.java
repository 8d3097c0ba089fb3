/*
 * Gesture-login settings screen: a main switch enables or disables gesture login, a second switch
 * controls whether the drawn path is shown, and three rows are visible only while gesture login is
 * on. Every setting lives in SPUtils under a fixed key with the user's mobile value appended.
 * onResume rebuilds the switches and rows from OPEN_GRAPHIC and showGraphicPath, so enabling is
 * finished elsewhere, in the gesture screen opened through ActivityJump.openGraphics, and shows up
 * here on return. Disabling goes through closeDialog. The reset row is blocked for 30 minutes
 * after graphic_time is set, and the forgot row opens ForgetGraphicActivity.
 */
package com.daltaza.fkb.saas.android.activity.setting.safe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import navigation.ActivityJump;
import app.util2.StatusBarHelper;
import app.user.UserManager;

import ch.ielse.view.SwitchView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import toast.ToastUtils2;

public class GraphicSettingActivity extends BaseActivity {

    private SwitchView graphicSwitch;
    private SwitchView pathSwitch;
    private FrameLayout line2Layout;
    private FrameLayout line3Layout;
    private FrameLayout line4Layout;
    private View backView;
    private IOSDialog closeDialog;
    private SPUtils spUtils;
    private String userKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_graphic_setting;
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Confirming the close wipes the gesture state: OPEN_GRAPHIC false, the stored gesture
        // value emptied, showGestureDialog set to true and graphic_time reset to -1 so no lockout
        // remains, then the rows are hidden.
        closeDialog.setPositiveButtonAndDismiss("确认", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                spUtils.putBoolean("OPEN_GRAPHIC" + userKey, false);
                spUtils.putString("GRAPHIC_VALUE" + userKey, "");
                spUtils.putBoolean("showGestureDialog" + userKey, true);
                spUtils.putLong("graphic_time" + userKey, -1L);
                line2Layout.setVisibility(View.GONE);
                line3Layout.setVisibility(View.GONE);
                line4Layout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);

            }
        });
        // The dialog is only shown while the switch reads off, so cancelling turns it back on to
        // match the unchanged stored setting.
        closeDialog.setNegativeButtonWithLayout("取消", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                graphicSwitch.setOpened(true);
                closeDialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        graphicSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Enabling does not write OPEN_GRAPHIC here; it turns path display on and opens
                // gesture setup, and onResume shows the result on return.
                if (graphicSwitch.isOpened()) {
                    spUtils.putBoolean("showGraphicPath" + userKey, true);
                    ActivityJump.openGraphics(GraphicSettingActivity.this,false);
                } else {
                    closeDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        pathSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click flips the switch; the preference itself is written only by the
                // state-changed listener below.
                pathSwitch.setOpened(!pathSwitch.isOpened());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        pathSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView v) {
                spUtils.putBoolean("showGraphicPath" + userKey, true);
            }

            @Override
            public void toggleToOff(SwitchView v) {
                spUtils.putBoolean("showGraphicPath" + userKey, false);
            }
        });

        line3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // graphic_time holds a lockout start in milliseconds, and -1 means no lockout.
                // With 30 * 60 * 1000 = 1,800,000 ms, a time stored 20 minutes ago gives
                // 1,200,000, which is not above the limit, so the toast is shown; after 30 minutes
                // the reset screen opens with true.
                long time = spUtils.getLong("graphic_time" + userKey, -1L);
                if (-1 == time) {
                    ActivityJump.openGraphics(GraphicSettingActivity.this,true);
                } else {
                    //判断时间
                    long now = System.currentTimeMillis();
                    if ((now - time) > 30 * 60 * 1000) {
                        ActivityJump.openGraphics(GraphicSettingActivity.this,true);
                    } else {
                        ToastUtils2.showToast("手势密码错误次数已达上限，请稍候再试");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        line4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActivityJump.openForgetGraphic(GraphicSettingActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initData() {
        // userKey must be set before onResume builds its preference keys.
        spUtils = new SPUtils(this);
        userKey = UserManager.getInstance(this).getMobile2();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleBarView = findViewById(R.id.title_bar);
        titleBarView.setText("手势登录");
        backView = findViewById(R.id.left_title);
        graphicSwitch = findViewById(R.id.gs_switch_1);
        pathSwitch = findViewById(R.id.gs_switch_2);
        line2Layout = findViewById(R.id.gs_line_layout_2);
        line3Layout = findViewById(R.id.gs_line_layout_3);
        line4Layout = findViewById(R.id.gs_line_layout_4);

        // Created in initView because initListener attaches its buttons.
        closeDialog = new IOSDialog(this);
        closeDialog.setTitle("确定关闭？");
        closeDialog.setMessageCentered("确认关闭手势登录？");

    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean openLocal = spUtils.getBoolean("OPEN_GRAPHIC" + userKey, false);

        graphicSwitch.setOpened(openLocal);


        if (openLocal) {
            line2Layout.setVisibility(View.VISIBLE);
            line3Layout.setVisibility(View.VISIBLE);
            line4Layout.setVisibility(View.VISIBLE);
        } else {
            // When gesture login is off, any leftover stored gesture value is cleared each time
            // the screen resumes.
            spUtils.putString("GRAPHIC_VALUE" + userKey, "");
            line2Layout.setVisibility(View.GONE);
            line3Layout.setVisibility(View.GONE);
            line4Layout.setVisibility(View.GONE);
        }
        // Path display defaults to on when the user has never set it.
        boolean openPath = spUtils.getBoolean("showGraphicPath" + userKey, true);
        pathSwitch.setOpened(openPath);
    }
}
