/*
 * Lets a user change their password using old, new and confirm fields, and sends the change
 * through ModifyPasswordPresenter. The intent extra "type" sets the mode. With type 1 the back
 * button is hidden, leaving needs a double back press, and a successful change clears the
 * reset-needed flag and goes to login; otherwise the mode mainly changes the reset link's target.
 * initView builds the hint with its clickable reset link, and initData reads type; initListeners
 * needs both. onClick validates through checkInput, and the presenter answers in onSuccess2 or
 * onFailure2.
 */
package com.daltaza.fkb.saas.android.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.EventBusHelper;
import navigation.ActivityJump;

import app.user.UserManager;

import app.dialog.LoadingDialogHelper;

import app.util.Logger;

import app.order.ModifyPasswordPresenter;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.StatusBarHelper;

/**
 * 修改密码Activity
 *
 */
public class ModifyPWActivity extends BaseActivity implements View.OnClickListener, ResultListener {

    /**
     * 0 when the extra is missing; 1 and 2 select the behaviours noted at the top.
     */
    private int type;
    private View completeButton;
    private EditText oldPwInput;
    private EditText newPwInput;
    private EditText confirmPwInput;
    /**
     * These three fields are filled from the inputs in onClick just before checkInput reads them.
     */
    private String newPw;
    private String confirmPw;
    private String oldPw;
    private ModifyPasswordPresenter presenter;

    /**
     * Checks run in order and stop at the first failure with a toast: old password present, both
     * new fields present, new equals confirm, then length. For example, "abc1234" (7 chars) fails
     * the length check, "abc12345" (8) passes, and a 21-char password fails.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(oldPw)) {
            ToastUtils2.showToast(R.string.label_input_former_pw);
            return false;
        } else if (TextUtils.isEmpty(newPw) || TextUtils.isEmpty(confirmPw)) {
            ToastUtils2.showToast(R.string.label_input_new_pw);
            return false;
        } else if (!newPw.equals(confirmPw)) {
            ToastUtils2.showToast("两次新密码输入不一致");
            return false;
        } else if (newPw.length() < 8 || newPw.length() > 20) {
            ToastUtils2.showToast("密码长度为8-20位");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess2(Object result, int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // Only request type 2 is treated as a completed password change.
        if (requestType == 2) {
            ToastUtils2.showToast("修改成功");
            if (type == 1) {
                // In type 1 mode the reset-needed flag is cleared before the login screen opens,
                // so the next login starts from the new password.
                UserManager.getInstance(this).setNeedResetPwd2(0);
                ActivityJump.openLogin(this, true);
            }
            finish();
        }
    }

    @Override
    public void onFailure2(int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
    }

    @Override
    protected void initPlugins() {
        super.initPlugins();
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pw;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        presenter = new ModifyPasswordPresenter(this, this);
    }

    @Override
    public void initListeners() {
        View backButton = findViewById(R.id.back);
        // Type 1 has no back button, so leaving the screen goes through onBackPressed.
        if (type == 1) {
            backButton.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(this);
        // completeButton is assigned in initView, which must therefore run before this method.
        completeButton.setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText(R.string.label_change_pw);

        TextView tip = findViewById(R.id.prompt);
        String content = "1.长度为8-20位；\n2.密码需为大写字母、小写字母、数字和特殊字符三种组合（特殊字符不能包含<>''''/\\#）；\n3.新密码不可与旧密码重复\n4.忘记原密码？点此重置";
        SpannableString spannableString = new SpannableString(content);
        // Everything before the reset link is drawn in gray.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_949999, getTheme()));
        String resetText = getResources().getString(R.string.reset_pwd);
        // The reset_pwd text must occur in content. Its last occurrence marks where the gray part
        // ends and the clickable link begins; the link runs to the end of the text.
        spannableString.setSpan(colorSpan, 0, content.lastIndexOf(resetText), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@androidx.annotation.NonNull View view) {
                // Type 1 opens the reset screen with 1 and type 2 with 0; any other type only logs
                // an error.
                if (type == 1) {
                    ActivityJump.openForgetPw(ModifyPWActivity.this, 1);
                } else if (type == 2) {
                    ActivityJump.openForgetPw(ModifyPWActivity.this, 0);
                } else {
                    Logger.logError("ModifyPWActivity", "unknown type = " + type);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        spannableString.setSpan(clickSpan, content.lastIndexOf(resetText), content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Recolors the link text and turns off underlining over the same range as the click span.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_2a5fd1, getTheme()));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan, content.lastIndexOf(resetText), content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tip.setText(spannableString);
        //去掉点击时的背景高亮
        tip.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        tip.setMovementMethod(LinkMovementMethod.getInstance());

        completeButton = findViewById(R.id.complete);
        oldPwInput = findViewById(R.id.form_pw);
        newPwInput = findViewById(R.id.new_pw);
        confirmPwInput = findViewById(R.id.conform_pw);
    }


    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long lastBackTime = 0L;

    /**
     * type为1时，3秒内连续按两次返回键退出程序
     */
    @Override
    public void onBackPressed() {
        if (type == 1) {
            long currentTime = System.currentTimeMillis();
            // Example: a first press at 10000 ms shows the hint and stores 10000. A second press
            // at 12000 ms (gap 2000) finishes and signals app exit, while one at 14000 ms (gap
            // 4000) shows the hint again.
            if (currentTime - lastBackTime > 3000) {
                ToastUtils2.showToast("再按一次退出程序");
                lastBackTime = currentTime;
            } else {
                finish();
                EventBusHelper.notifyExit();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.complete) {
            // Only the old password is trimmed; the new and confirm values are compared exactly as
            // typed.
            newPw = newPwInput.getText().toString();
            confirmPw = confirmPwInput.getText().toString();
            oldPw = oldPwInput.getText().toString().trim();
            if (checkInput()) {
                TrackEvent trackEventBuilder = new TrackEvent();
                trackEventBuilder.setEventId("s_my_submiteditPwd");
                trackEventBuilder.setEventName("提交修改密码");
                EventTracker.track(trackEventBuilder);
                LoadingDialogHelper.showLoading(ModifyPWActivity.this);
                int userId = UserManager.getInstance(this).getUserId2();
                // confirmPw is sent as the new password; checkInput has already made sure it
                // equals newPw.
                presenter.modifyPassword(userId, confirmPw, oldPw);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
