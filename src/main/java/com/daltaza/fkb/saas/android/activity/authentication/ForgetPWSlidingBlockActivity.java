/*
 * Resets an account password from a phone number, an SMS code and a new password typed twice.
 * initView binds the widgets, initData reads the "type" extra and the phone number and prefetches
 * a risk token, and initListeners attaches watchers that keep the next button's enabled state in
 * step with the fields. Sending a code goes straight to the presenter, or for type -1 first
 * through a slider captcha popup and a fresh risk token. The presenter answers through onData:
 * flag 1 carries the send result, where code -3 asks for a second slider check and a resend. Flag
 * 2 ends the reset and navigates according to type.
 */
package com.daltaza.fkb.saas.android.activity.authentication;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.approval.ResetPasswordModel;
import callback.DataCallback;
import app.captcha.RiskTokenTask;
import app.util2.AppUtils;
import app.util2.StatusBarHelper;
import formatter.PhoneInputFormatter;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import toast.ToastUtils2;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util.SendCodeCountDownTimer;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.daltaza.fkb.saas.android.bean.SendCode1Bean;
import com.daltaza.fkb.saas.android.bean.SendSmsCode;
import com.daltaza.fkb.saas.android.window.CaptchaPopupView;

/**
 * Implements DataCallback so that every presenter result comes back through onData or onError3
 * with a flag telling which request it answers.
 */
public class ForgetPWSlidingBlockActivity extends BaseActivity implements DataCallback {

    private Button nextButton;
    private EditText phoneInput;
    private TextView sendCodeButton;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private EditText captchaInput;
    private View backButton;
    private String phone;
    /**
     * Counts down after a code is sent; the phone watcher reads it to decide whether the send
     * button may be re-enabled.
     */
    private SendCodeCountDownTimer countDownTimer;
    private ResetPasswordModel presenter;
    /**
     * Read from the "type" intent extra, defaulting to 0; 0 is the forgot-password flow, 1 the
     * first-login reset, and -1 makes sending a code require the slider captcha first.
     */
    private int type;
    /**
     * Together with lastClickTime, drops a second send tap within 500 ms on the captcha path so
     * two popups are not stacked.
     */
    private final int clickIntervalMs = 500;
    private long lastClickTime = 0;
    private ImageView newPasswordEye;
    private ImageView confirmPasswordEye;
    private boolean newPasswordVisible;
    private boolean confirmPasswordVisible;
    private String newPassword;
    private String confirmPassword;
    private String captcha;
    private UserManager userInfo;
    /**
     * Risk token handed to both the send and the reset requests; it stays empty until a
     * RiskTokenTask callback stores one.
     */
    String token = "";

    @Override
    public void initListeners() {
        captchaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The next button needs a phone of exactly 11 digits, a captcha of exactly 6
                // characters and both passwords of at least 8 characters; whether the two
                // passwords match is only checked on tap.
                captcha = captchaInput.getEditableText().toString();
                nextButton.setEnabled(!TextUtils.isEmpty(phone) && phone.length() == 11 &&
                        !TextUtils.isEmpty(captcha) && captcha.length() == 6 &&
                        !TextUtils.isEmpty(newPassword) && newPassword.length() > 7 &&
                        !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() > 7);
            }
        });
        PhoneInputFormatter formatter = new PhoneInputFormatter(phoneInput);
        // 3-4-4
        formatter.setGroupSizes(new int[]{3, 4, 4});
        formatter.setTextChangeListener(new PhoneInputFormatter.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes the grouping spaces the formatter inserts, so "123 4567 8901" is stored
                // as "12345678901" and the length check counts digits only.
                phone = s.toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    sendCodeButton.setEnabled(false);
                    nextButton.setEnabled(false);
                } else {
                    // While the countdown is running the send button stays disabled even after the
                    // number is edited back to a valid one, so a resend cannot start early.
                    boolean sliding = countDownTimer.isFinished();
                    sendCodeButton.setEnabled(sliding);
                    // The phone is already known to be valid in this branch, so only the other
                    // three fields are checked.
                    nextButton.setEnabled(!TextUtils.isEmpty(captcha) && captcha.length() == 6 &&
                            !TextUtils.isEmpty(newPassword) && newPassword.length() > 7 &&
                            !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() > 7);
                }
            }
        });
        phoneInput.addTextChangedListener(formatter);
        // 手机号
        if (!TextUtils.isEmpty(phone)) {
            // Shows the number in the same 3-4-4 grouping the formatter uses and puts the cursor
            // at its end.
            phoneInput.setText(formatPhoneNumber(phone));
            phoneInput.setSelection(formatPhoneNumber(phone).length());
        }

        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so leading or trailing spaces do not count toward the 8-character
                // minimum.
                newPassword = s.toString().trim();
                nextButton.setEnabled(!TextUtils.isEmpty(phone) && phone.length() == 11 &&
                        !TextUtils.isEmpty(captcha) && captcha.length() == 6 &&
                        !TextUtils.isEmpty(newPassword) && newPassword.length() > 7 &&
                        !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() > 7);
            }
        });
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPassword = s.toString().trim();
                nextButton.setEnabled(!TextUtils.isEmpty(phone) && phone.length() == 11 &&
                        !TextUtils.isEmpty(captcha) && captcha.length() == 6 &&
                        !TextUtils.isEmpty(newPassword) && newPassword.length() > 7 &&
                        !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() > 7);
            }
        });

        backButton.setOnClickListener(this::onBackClick);
        confirmPasswordEye.setOnClickListener(this::onConfirmEyeClick);
        newPasswordEye.setOnClickListener(this::onNewEyeClick);
        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        nextButton.setOnClickListener(this::onNextClick);
    }

    /**
     * 修改密码输入信息验证
     */
    private boolean validateResetInput(String newPassword, String confirmNewPassword) {
        // Checks run in order and the first failure shows its toast and stops, so only one message
        // appears per tap.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showRes(R.string.feedback_tel_null);
            return false;
        }
        if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
            ToastUtils2.showRes(R.string.toast_feedback_tel_error);
            return false;
        }
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmNewPassword)) {
            ToastUtils2.showRes(R.string.label_input_new_pw);
            return false;
        }
        if (!newPassword.equals(confirmNewPassword)) {
            ToastUtils2.show("两次新密码输入不一致");
            return false;
        }
        // The watchers only require 8 or more characters, so a 21-character password enables the
        // button but is rejected here.
        if (newPassword.length() < 8 || newPassword.length() > 20) {
            ToastUtils2.show("密码长度为8-20位");
            return false;
        }
        return true;
    }

    private void requestSmsCode() {
        // Type -1 shows the slider captcha; its result goes to fetchSlideToken, which gets a fresh
        // token before the code is actually requested.
        if (type == -1) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime) < clickIntervalMs) {
                return;
            }
            lastClickTime = currentClickTime;
            CaptchaPopupView captchaPopupView = new CaptchaPopupView(this);
            captchaPopupView.setCaptchaListener(this::fetchSlideToken);
            new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(captchaPopupView).show();
        } else {
            LoadingDialogHelper.show(this);
            // Other types send at once with the token prefetched in initData and an empty slider
            // result.
            presenter.sendResetPwdMessageV2(phone, token,"", type, false);
        }
    }

    private void onSlideVerifiedSendCode(String validate, String token) {
        // Keeps the fresh token so that a later second check and the final reset use the same one.
        this.token = token;
        presenter.sendResetPwdMessageV2(phone, token, validate, type, false);
    }
    private void fetchSlideToken(String validate) {
        LoadingDialogHelper.show(this);
        // Fetches a new risk token after the slider passes, and only sends the code once the token
        // arrives.
        RiskTokenTask task = RiskTokenTask.create();
        task.setCallback((t) -> onSlideVerifiedSendCode(validate, t));
        task.execute();
    }

    private void onConfirmEyeClick(View view) {
        // Reads the current text before the input type changes so the cursor can be put back at
        // its end; unlike the watcher, this stores the text untrimmed.
        confirmPassword = confirmPasswordInput.getText().toString();
        confirmPasswordVisible = !confirmPasswordVisible;
        if (confirmPasswordVisible) {
            confirmPasswordEye.setImageResource(R.drawable.icon_pwd_show);
            confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            confirmPasswordEye.setImageResource(R.drawable.icon_pwd_hide);
            confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Resets the typeface, since changing the input type to a password variation can switch
        // the field's font.
        confirmPasswordInput.setTypeface(Typeface.DEFAULT);
        confirmPasswordInput.setSelection(confirmPassword.length());
    }

    private void onNewEyeClick(View view) {
        // Same toggle as the confirm field, applied to the new-password field and its eye icon.
        newPassword = newPasswordInput.getText().toString();
        newPasswordVisible = !newPasswordVisible;
        if (newPasswordVisible) {
            newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            newPasswordEye.setImageResource(R.drawable.icon_pwd_show);
        } else {
            newPasswordEye.setImageResource(R.drawable.icon_pwd_hide);
            newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        newPasswordInput.setTypeface(Typeface.DEFAULT);
        newPasswordInput.setSelection(newPassword.length());
    }

    private void onSendCodeClick(View view) {
        AppUtils.hideSoftInput(this);
        requestSmsCode();
    }

    private void onNextClick(View view) {
        AppUtils.hideSoftInput(this);
        // Validation comes before the captcha check, so a password problem is reported first; the
        // reset uses whatever token is stored, which may still be empty.
        if (!validateResetInput(newPassword, confirmPassword)) {
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils2.showRes(R.string.hint_captcha);
            return;
        }
        LoadingDialogHelper.show(this);
        presenter.resetPasswordV2(phone, newPassword, captcha, token, type);
    }

    @Override
    public void initData() {
        userInfo = UserManager.getInstance(this);
        // A 60-second countdown that ticks once per second and is bound to the send button.
        countDownTimer = new SendCodeCountDownTimer(sendCodeButton, 1000 * 60, 1000);
        presenter = new ResetPasswordModel(this, this);
        type = getIntent().getIntExtra("type", 0);
        // Type 1 takes the number from the stored user and locks the phone field; any other type
        // takes it from the "data" extra.
        if (1 == type) {
            phone = userInfo.getMobile2();
            // An invalid number returns early, so the send button is not enabled here and no token
            // is prefetched.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                return;
            }
            phoneInput.setEnabled(false);
        } else {
            String data1 = getIntent().getStringExtra("data");
            if (data1 == null || data1.length() == 0) {
                return;
            }
            if (data1.length() != 11) {
                return;
            }
            phone = data1;
        }
        sendCodeButton.setEnabled(true);
        // Prefetches the token that the non-captcha send path and the reset request rely on.
        RiskTokenTask task = RiskTokenTask.create();
        task.setCallback(this::setToken);
        task.execute();
    }
    @Override
    public void onData(Object object, int typeFlag) {
        // The loading dialog is dismissed for every result, whichever flag it carries.
        LoadingDialogHelper.dismissAfter(0L);
        switch (typeFlag) {
            case 1:
                // Flag 1 answers a send request. When there is no inner data the outer message is
                // shown as a successful send; code 0 is success, -3 asks for the slider check, and
                // any other code only shows its message.
                if(object  instanceof SendCode1Bean){
                    SendCode1Bean sendCode1Bean = ((SendCode1Bean) object);
                    SendSmsCode sendSmsCode = sendCode1Bean.getData();
                    if(sendSmsCode==null){
                        onCodeSent(sendCode1Bean.getMsg());
                        return;
                    }
                    int code = sendSmsCode.getCode();
                    if(code==0){
                        //成功发送 验证码
                        onCodeSent(sendSmsCode.getMsg());
                    }else if(code==-3){
                        showSlideVerify();
                    }else{
                        ToastUtils2.show(sendSmsCode.getMsg());
                    }
                }
                break;
            case 2:
                // Flag 2 answers the reset; a null result returns without navigating or finishing.
                BaseBean baseBean = (BaseBean) object;
                if (baseBean == null) {
                    return;
                }
                ToastUtils2.show(baseBean.getMsg());
                switch (type) {
                    //忘记密码重置密码
                    case 0:
                        ActivityJump.openSetting(this);
                        this.finish();
                        break;
                    //首次登录重置密码
                    case 1:
                        // After a first-login reset the stored flag is cleared before moving to
                        // the index screen, so the reset is not asked for again.
                        userInfo.setNeedResetPwd2(0);
                        ActivityJump.openIndex(this,false);
                        this.finish();
                        break;
                    default:
                        LogUtils2.logLongError("ForgetPWActivity", "unknown type = " + type);
                        this.finish();
                }
                break;
            default:
        }
    }
    @Override
    public void onError3(int typeFlag) {
        // Errors only close the loading dialog and leave the buttons and countdown as they were.
        LoadingDialogHelper.dismissAfter(0L);
    }
    /**
     * Inserts spaces for a 3-4-4 layout. For "12345678901" the first insert gives "123 45678901",
     * and index 8, which already counts that space, gives "123 4567 8901". A number of 4 to 8
     * digits gets only the first space.
     */
    private String formatPhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        StringBuilder sb = new StringBuilder(number);
        if (number.length() > 3) {
            sb.insert(3, " ");
        }
        if (number.length() > 8) {
            sb.insert(8, " ");
        }
        return sb.toString();
    }
    /**
     * Opened when the server answers a send with code -3.
     */
    private void showSlideVerify(){
        CaptchaPopupView captchaPopupView = new CaptchaPopupView(ForgetPWSlidingBlockActivity.this);
        captchaPopupView.setCaptchaListener((validate) -> onSecondSlideVerified(validate));
        new XPopup.Builder(ForgetPWSlidingBlockActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(captchaPopupView).show();
    }
    private void onSecondSlideVerified(String validate){
        LoadingDialogHelper.show(this);
        // Resends with the stored token and the new slider result, passing true where the first
        // attempt passed false.
        presenter.sendResetPwdMessageV2(phone, this.token, validate, type, true);
    }
    private void onCodeSent(String message){
        ToastUtils2.show(message);
        // Disables the send button and starts the countdown, which then controls the button while
        // it runs.
        sendCodeButton.setEnabled(false);
        countDownTimer.start();
    }
    private void setToken(String t){
        this.token = t;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        phoneInput = findViewById(R.id.et_phone);
        newPasswordInput = findViewById(R.id.et_new_password);
        confirmPasswordInput = findViewById(R.id.et_confirm_password);
        captchaInput = findViewById(R.id.et_captcha);
        sendCodeButton = findViewById(R.id.btn_captcha);
        nextButton = findViewById(R.id.btn_next);
        backButton = findViewById(R.id.back);
        newPasswordEye = findViewById(R.id.ivEyeOld);
        confirmPasswordEye = findViewById(R.id.ivEyeNew);
        TextView pw = findViewById(R.id.prompt);
        // Appends the password composition rule and the characters that are not allowed to the
        // prompt text from the layout.
        pw.setText(String.format("%s至少三种组合（特殊字符不能包含<>'\"/\\#）", pw.getText()));
        // title
        TextView title_bar = findViewById(R.id.title_bar);
        title_bar.setText(R.string.forget_pw);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the send button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pw;
    }
    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }
}
