/*
 * Runs the gesture-password setup screen and, when started with the isModify extra, first checks
 * the user's current pattern before allowing a new one. initView binds the views and builds the
 * lockout dialog, and initData then reads the saved pattern and per-user settings through SPUtils
 * and configures how cells are drawn, so initView must run first because initData uses lockerView.
 * Each completed pattern reaches onComplete, which either checks it against the saved pattern
 * (counting down remaining tries) or passes it to checkPattern. checkPattern asks for the pattern
 * twice and only stores it when both drawings match. Every stored key is the base name followed by
 * userId, so each account keeps its own settings.
 */
package com.daltaza.fkb.saas.android.activity.setting.safe;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.view.lock.GoneIndicatorLinkedLineView;
import com.daltaza.fkb.saas.android.view.lock.GoneLineView;

import com.github.ihsg.patternlocker.DefaultLockerHitCellView;
import lockcell.PatternHitCellView;
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView;

import com.github.ihsg.patternlocker.DefaultStyleDecorator;
import com.github.ihsg.patternlocker.OnPatternChangeListener;

import toast.ToastUtils2;

import app.util2.StatusBarHelper;
import app.util2.StyledTextUtils;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class GraphicsActivity extends BaseActivity {
    /**
     * 标题视图
     */
    private TextView titleView;
    /**
     * 返回键
     */
    private View backView;
    /**
     * 用户id
     */
    private String userId = "";
    /**
     * Created in initData; all reads and writes append userId to the key, for example
     * "GRAPHIC_VALUE" + userId.
     */
    private SPUtils spUtils;
    /**
     * 提示视图
     */
    private TextView hintView;
    /**
     * 指示器视图
     */
    private PatternIndicatorView indicatorView;
    /**
     * 图案锁视图
     */
    private PatternLockerView lockerView;
    /**
     * 重新绘制视图
     */
    private TextView renderingView;
    /**
     * 第一次绘制
     */
    private boolean firstDraw = true;
    /**
     * 第一次绘图绘制路径
     */
    private String firstPattern = "";
    /**
     * Set from the isModify extra; while true, drawings are compared with savedPattern instead of
     * recorded, and it turns false after a correct match or an OK result for request 200.
     */
    private boolean modifying = false;
    /**
     * 保存的绘图数据
     */
    private String savedPattern;
    /**
     * 剩余可输入次数
     */
    private int remainingTries = 5;
    /**
     * Built in initView and shown when remainingTries reaches zero; it cannot be cancelled, so
     * only its button closes it.
     */
    private IOSDialog timeoutDialog;
    private Vibrator vibrator;

    /**
     * Two-step confirmation: a valid first drawing is held in firstPattern, and the next valid
     * drawing must produce the same string; for example, drawing cells 0,1,2,5 twice stores it,
     * while 0,1,2,5 then 0,1,2,6 shows the mismatch hint and keeps the first drawing for another
     * attempt.
     */
    private void checkPattern(List<Integer> list, String pattern) {
        boolean valid = list.size() >= 4;
        // Error state is shown only for short patterns; a 3-cell drawing fails here and leaves
        // firstDraw unchanged, so it does not count as the first drawing.
        lockerView.updateStatus(!valid);
        if (!valid) {
            vibrateError();
            hintView.setTextColor(getResources().getColor(R.color.color_d94646));
            hintView.setText("至少连接4个点，请重试");
            return;
        }
        if (firstDraw) {
            firstPattern = pattern;
            firstDraw = false;
            hintView.setTextColor(getResources().getColor(R.color.color_949999));
            hintView.setText("请再绘制一次");
            renderingView.setVisibility(View.VISIBLE);
            indicatorView.updateState(list, false);
            return;
        }
        // firstPattern and pattern come from the same joinIntegers conversion, so a plain string
        // comparison matches identical cell sequences.
        if (firstPattern.equals(pattern)) {
            spUtils.putBoolean("OPEN_GRAPHIC" + userId, true);
            spUtils.putString("GRAPHIC_VALUE" + userId, pattern);
            // The show-path preference is forced on only for a first-time setup; when changing a
            // pattern the user's existing choice is kept.
            if (!modifying) {
                spUtils.putBoolean("showGraphicPath" + userId, true);
            }
            indicatorView.updateState(list, false);
            ToastUtils2.show("手势密码设置成功！");
            finish();
            return;
        }
        vibrateError();
        hintView.setTextColor(getResources().getColor(R.color.color_d94646));
        hintView.setText("与上次绘制不一致，请重新绘制");
        // firstDraw stays false, so the next drawing is again compared with the same first pattern
        // until the redraw view resets it.
        lockerView.updateStatus(true);
    }

    private void vibrateError() {
        // API 26 and above use VibrationEffect; older versions use the long overload; both vibrate
        // for 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect effect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(effect);
        } else {
            vibrator.vibrate(500);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_graphics;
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
        lockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onComplete(PatternLockerView view, List<Integer> list) {
                // Converted in the same way as the value stored under GRAPHIC_VALUE, so it can be
                // compared with savedPattern directly.
                String pattern = StyledTextUtils.joinIntegers(list);
                if (modifying) {
                    titleView.setText("设置手势密码");
                    indicatorView.setVisibility(View.VISIBLE);
                    if (savedPattern.equals(pattern)) {
                        modifying = false;
                        hintView.setTextColor(getResources().getColor(R.color.color_949999));
                        hintView.setText("绘制手势密码");
                    } else {
                        vibrateError();
                        // Starts at 5 and drops once per wrong drawing; for example, five wrong
                        // drawings in a row bring it to 0 and open the lockout dialog.
                        remainingTries--;
                        hintView.setTextColor(getResources().getColor(R.color.color_d94646));
                        hintView.setText(String.format("手势密码不正确，剩余尝试次数%s次", remainingTries));
                        indicatorView.updateState(list, true);
                        lockerView.updateStatus(true);
                        if (remainingTries == 0) {
                            timeoutDialog.show();
                        }
                    }
                } else {
                    checkPattern(list, pattern);
                }
            }

            @Override
            public void onStart(PatternLockerView lockerView) {
                // Clears the indicator when a new drawing begins, so the previous pattern is not
                // shown during input.
                indicatorView.updateState(new ArrayList<>(), false);
            }

            @Override
            public void onClear(PatternLockerView lockerView) {

            }

            @Override
            public void onChange(PatternLockerView lockerView, List<Integer> list) {

            }
        });
        renderingView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Restarts the two-step flow from the first drawing and hides this view again
                // until a first drawing is accepted.
                firstDraw = true;
                firstPattern = "";
                renderingView.setVisibility(View.INVISIBLE);
                hintView.setTextColor(getResources().getColor(R.color.color_949999));
                hintView.setText("绘制手势密码");
                indicatorView.updateState(new ArrayList<>(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setDefaultStyle(this);
    }

    /**
     * Hides the indicator and shows the verification title while modifying; otherwise shows the
     * setup title with the indicator.
     */
    public void refreshViews() {
        indicatorView.setVisibility(modifying ? View.GONE : View.VISIBLE);
        if (modifying) {
            titleView.setText("验证身份");
        } else {
            titleView.setText("设置手势密码");
        }
    }

    @Override
    public void initData() {
        spUtils = new SPUtils(this);
        userId = UserManager.getInstance(this).getMobile2();
        savedPattern = spUtils.getString("GRAPHIC_VALUE" + userId, "");
        modifying = getIntent().getBooleanExtra("isModify", false);
        // Defaults to true, so path lines are drawn unless the user turned them off.
        boolean showPath = spUtils.getBoolean("showGraphicPath" + userId, true);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The cell views are replaced only when the locker has its default normal cell view; the
        // new ones reuse that view's decorator so hit and error colours stay the same.
        DefaultLockerNormalCellView cellView = (DefaultLockerNormalCellView) lockerView.getNormalCellView();
        if (cellView != null) {
            DefaultStyleDecorator cell = cellView.getStyleDecorator();
            DefaultLockerNormalCellView cellView1 = new DefaultLockerNormalCellView(cell);
            lockerView.setNormalCellView(cellView1);
            if (showPath) {
                DefaultLockerHitCellView builder = new DefaultLockerHitCellView().setHitColor(cell.getHitColor()).setErrorColor(cell.getErrorColor());
                lockerView.setHitCellView(builder);
            } else {
                // With path display off, the connecting line is hidden and a custom hit cell view
                // is used.
                lockerView.setLinkedLineView(new GoneLineView(this));
                lockerView.setHitCellView(new PatternHitCellView(this, cell));
            }
        }
        // The indicator never draws connecting lines, whatever the path setting.
        indicatorView.setLinkedLineView(new GoneIndicatorLinkedLineView(this));
        refreshViews();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_bar);
        backView = findViewById(R.id.left_title);
        hintView = findViewById(R.id.ag_graphic_hint_view);
        indicatorView = findViewById(R.id.ag_indicator_view);
        lockerView = findViewById(R.id.ag_locker_view);
        renderingView = findViewById(R.id.ag_rendering_view);
        hintView.setTextColor(getResources().getColor(R.color.color_949999));
        hintView.setText("绘制手势密码");
        renderingView.setText(R.string.str_rendering);
        timeoutDialog = new IOSDialog(this);
        timeoutDialog.setTitle("提示");
        timeoutDialog.setMessageCentered("手势密码错误次数已达到上限，请稍候再试");
        timeoutDialog.setNegativeButtonTextColor(getResources().getColor(R.color.color_13b5b1));
        timeoutDialog.setNegativeButtonWithLayout("知道了", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Stores the current time under graphic_time + userId before closing, marking when
                // the limit was reached.
                spUtils.putLong("graphic_time" + userId, System.currentTimeMillis());
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        timeoutDialog.setCancelable(false);
        timeoutDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // An OK result for request code 200 ends verification mode and switches the screen to
        // setting a new pattern.
        if (200 == requestCode) {
            modifying = false;
            refreshViews();
        }
    }
}
