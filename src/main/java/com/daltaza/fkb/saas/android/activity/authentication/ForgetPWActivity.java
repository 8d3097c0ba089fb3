/*
 * Resets a password from a phone number, an SMS code and a new password typed twice. initData
 * picks the phone number: the stored user's number when the "type" extra is 1, otherwise the
 * "data" extra. It also creates the presenter and the countdown timer. initListeners uses both, so
 * initData must run before it. Text watchers copy each field into the phone, captcha, newPassword
 * and confirmPassword fields and re-evaluate whether the next button is enabled. Presenter results
 * come back through onData, keyed 1 for a sent code and 2 for a finished reset, or through
 * onError3.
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

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.SendCodeBean;

import formatter.PhoneInputFormatter;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;

import app.approval.ResetPasswordModel;

import app.util.SendCodeCountDownTimer;

import toast.ToastUtils2;

import app.user.UserManager;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

public class ForgetPWActivity extends BaseActivity implements DataCallback {

    private EditText phoneEditText;
    private EditText newPasswordEditText;
    private EditText confirmPasswordEditText;
    private EditText captchaEditText;
    private Button nextButton;
    private TextView sendCodeButton;
    private ImageView newEyeView;
    private ImageView confirmEyeView;
    private View backView;


    /**
     * Each flag tracks whether its password field is currently shown in plain text; the eye click
     * handlers flip it.
     */
    private boolean newPasswordVisible;
    private boolean confirmPasswordVisible;
    private UserManager userInfo;
    /**
     * The four values below mirror the inputs as the watchers last saw them and are what gets sent
     * to the presenter.
     */
    private String phone;
    private String newPassword;
    private String confirmPassword;
    private String captcha;
    private ResetPasswordModel presenter;
    private SendCodeCountDownTimer countDownTimer;

    /**
     * Read from the "type" extra, defaulting to 0; 1 means the stored user's number is used, and
     * onData also branches on it.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pw;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        phoneEditText = findViewById(R.id.et_phone);
        newPasswordEditText = findViewById(R.id.et_new_password);
        confirmPasswordEditText = findViewById(R.id.et_confirm_password);
        captchaEditText = findViewById(R.id.et_captcha);
        sendCodeButton = findViewById(R.id.btn_captcha);
        nextButton = findViewById(R.id.btn_next);
        backView = findViewById(R.id.back);
        newEyeView = findViewById(R.id.ivEyeOld);
        confirmEyeView = findViewById(R.id.ivEyeNew);
        TextView prompt = findViewById(R.id.prompt);
        // Appends the password rule (at least three character kinds, and the listed special
        // characters not allowed) to the prompt text already in the layout.
        prompt.setText(String.format("%s至少三种组合（特殊字符不能包含<>'\"/\\#）", prompt.getText()));

        TextView title = findViewById(R.id.title_bar);
        title.setText(R.string.forget_pw);

    }

    @Override
    public void initData() {
        userInfo = UserManager.getInstance(this);

        // 60 000 ms in total with a tick every 1000 ms, so the code button cools down for one
        // minute.
        countDownTimer = new SendCodeCountDownTimer(sendCodeButton, 60 * 1000L, 1000L);

        presenter = new ResetPasswordModel(this, this);
        type = getIntent().getIntExtra("type", 0);
        if (1 == type) {
            phone = userInfo.getMobile2();
            // An unusable stored number returns early, which leaves the phone field editable and
            // skips enabling the code button.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                return;
            }
            // Locks the field so the code goes to the stored number.
            phoneEditText.setEnabled(false);
        } else {
            String data = getIntent().getStringExtra("data");
            if (data == null || data.length() == 0) {
                return;
            }
            // A number is only accepted if it is exactly 11 characters; anything else leaves phone
            // null.
            if (data.length() != 11) {
                return;
            }
            phone = data;
        }
        // Reached only once an 11-character phone has been set.
        sendCodeButton.setEnabled(true);
    }


    @Override
    public void initListeners() {
        captchaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The captcha is kept untrimmed, unlike the passwords.
                captcha = captchaEditText.getEditableText().toString();
                // Next is enabled only when the phone has 11 characters, the captcha exactly 6,
                // and both passwords at least 8 (length > 7). Whether the passwords match is
                // checked later in checkInputs.
                boolean isClickAble = !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(captcha) && captcha.length() == 6 && !TextUtils.isEmpty(newPassword) && newPassword.length() > 7 && !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() > 7;
                nextButton.setEnabled(isClickAble);
            }
        });

        PhoneInputFormatter phoneFormatter = new PhoneInputFormatter(phoneEditText);
        // 3 + 4 + 4 covers the 11 digits, shown as "123 4567 8901".
        phoneFormatter.setGroupSizes(new int[]{3, 4, 4});
        phoneFormatter.setTextChangeListener(new PhoneInputFormatter.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Removes the grouping spaces, so "123 4567 8901" becomes "12345678901" before the
                // length check.
                phone = editable.toString().trim().replace(" ", "");
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    // The code button comes back only if no countdown is running, so editing the
                    // number cannot bypass the one-minute wait.
                    boolean isClickAble = countDownTimer.isFinished();
                    sendCodeButton.setEnabled(isClickAble);
                    isClickAble = !TextUtils.isEmpty(captcha) && captcha.length() == 6 && !TextUtils.isEmpty(newPassword) && newPassword.length() > 7 && !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() > 7;
                    nextButton.setEnabled(isClickAble);
                } else {
                    sendCodeButton.setEnabled(false);
                    nextButton.setEnabled(false);
                }
            }
        });
        // The formatter is attached before the prefill below, so the formatted setText runs
        // through afterTextChanged and sets phone and both buttons.
        phoneEditText.addTextChangedListener(phoneFormatter);
        if (!TextUtils.isEmpty(phone)) {
            phoneEditText.setText(formatPhone(phone));
            // Puts the cursor after the last digit of the prefilled number.
            phoneEditText.setSelection(formatPhone(phone).length());
        }
        newPasswordEditText.addTextChangedListener(new TextWatcher() {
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

                boolean isClickAble = !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(captcha) && captcha.length() == 6 && !TextUtils.isEmpty(newPassword) && newPassword.length() > 7 && !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() > 7;
                nextButton.setEnabled(isClickAble);
            }
        });
        confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPassword = s.toString().trim();

                boolean isClickAble = !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(captcha) && captcha.length() == 6 && !TextUtils.isEmpty(newPassword) && newPassword.length() > 7 && !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() > 7;
                nextButton.setEnabled(isClickAble);
            }
        });
        backView.setOnClickListener(ForgetPWActivity.this::onBackClick);
        confirmEyeView.setOnClickListener(this::toggleConfirmPasswordVisibility);
        newEyeView.setOnClickListener(this::toggleNewPasswordVisibility);
        sendCodeButton.setOnClickListener(this::sendCode);
        nextButton.setOnClickListener(this::resetPassword);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void toggleConfirmPasswordVisibility(View view) { //确认密码
        // Stores the field's current text; its length is used below to put the cursor back at the
        // end.
        confirmPassword = confirmPasswordEditText.getText().toString();
        confirmPasswordVisible = !confirmPasswordVisible;
        if (confirmPasswordVisible) {
            confirmEyeView.setImageResource(R.drawable.icon_pwd_show);

            confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            confirmEyeView.setImageResource(R.drawable.icon_pwd_hide);
            confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can switch the field to another font, so the default typeface is
        // reapplied to keep both modes looking the same.
        confirmPasswordEditText.setTypeface(Typeface.DEFAULT);
        // setInputType can move the cursor; this returns it to the end of the text.
        confirmPasswordEditText.setSelection(confirmPassword.length());
    }

    /**
     * Same toggle as for the confirm field, applied to the new-password field and its eye icon.
     */
    private void toggleNewPasswordVisibility(View view) { //新密码
        newPassword = newPasswordEditText.getText().toString();
        newPasswordVisible = !newPasswordVisible;
        if (newPasswordVisible) {
            newPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            newEyeView.setImageResource(R.drawable.icon_pwd_show);
        } else {
            newEyeView.setImageResource(R.drawable.icon_pwd_hide);
            newPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        newPasswordEditText.setTypeface(Typeface.DEFAULT);
        newPasswordEditText.setSelection(newPassword.length());
    }

    private void sendCode(View view) {
        AppUtils.hideSoftInput(this);
        LoadingDialogHelper.show(this);
        // The outcome arrives in onData with key 1, or in onError3, and either path closes the
        // loading dialog.
        presenter.sendResetPwdMessage(phone, type);
    }

    private void resetPassword(View view) {
        AppUtils.hideSoftInput(this);

        // Field checks run first, so a missing or short phone is reported before a missing
        // captcha.
        if (!checkInputs(newPassword, confirmPassword)) {
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils2.showRes(R.string.hint_captcha);
            return;
        }
        LoadingDialogHelper.show(this);
        // The outcome arrives in onData with key 2, or in onError3.
        presenter.resetPassword(phone, newPassword, captcha, type);
    }

    /**
     * Returns false after showing one toast for the first failed rule, in this order: phone empty,
     * phone not 11 characters, a password empty, passwords differ, length outside 8–20. For
     * example, "abcd1234" and "abcd1235" fail on the mismatch, and a 21-character pair fails on
     * length.
     */
    private boolean checkInputs(String newPassWord, String confirmPassWord) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showRes(R.string.feedback_tel_null);
            return false;
        } else {
            if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
                ToastUtils2.showRes(R.string.toast_feedback_tel_error);
                return false;
            }
        }
        if (TextUtils.isEmpty(newPassWord) || TextUtils.isEmpty(confirmPassWord)) {
            ToastUtils2.showRes(R.string.label_input_new_pw);
            return false;
        }

        if (!confirmPassWord.equals(newPassWord)) {
            // Message: the two new passwords do not match.
            ToastUtils2.showText("两次新密码输入不一致");
            return false;
        }
        if (newPassWord.length() < 8 || newPassWord.length() > 20) {
            // Message: the password must be 8 to 20 characters.
            ToastUtils2.showText("密码长度为8-20位");
            return false;
        }
        return true;
    }

    /**
     * 在手机号码第3位和第7位后插入空格，按 3-4-4 分组显示
     */
    private String formatPhone(String s) {
        if (TextUtils.isEmpty(s)) return s;
        StringBuilder stringBuilder = new StringBuilder(s);
        if (s.length() > 3) {
            // The inserted space shifts every later index by one, so the second gap goes at index
            // 8, not 7: "12345678901" becomes "123 45678901" and then "123 4567 8901".
            stringBuilder.insert(3, " ");
        }
        // The second space is added only for inputs of 9 or more characters.
        if (s.length() > 8) {
            stringBuilder.insert(8, " ");
        }
        return stringBuilder.toString();
    }


    @Override
    public void onError3(int className) {
        // On failure only the loading dialog is closed; the buttons keep their state, so the user
        // can try again.
        LoadingDialogHelper.dismissAfter(0L);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the code button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onData(Object data, int className) {
        LoadingDialogHelper.dismissAfter(0L);
        switch (className) {
            // A sent code shows the returned message, disables the code button and starts the
            // one-minute countdown, which controls when it can be used again.
            case 1:
                SendCodeBean s = (SendCodeBean) data;
                ToastUtils2.showText(s.getData());
                sendCodeButton.setEnabled(false);
                countDownTimer.start();
                break;
            case 2:
                BaseBean t = (BaseBean) data;
                // A null result leaves the screen open with no message.
                if (t == null) {
                    return;
                }
                ToastUtils2.showText(t.getMsg());
                switch (type) {
                    // Type 0 goes to settings. Type 1 clears the stored reset-required flag and
                    // opens the index screen. Any other type just closes this screen.
                    case 0:
                        ActivityJump.openSetting(this);
                        break;
                    case 1:
                        userInfo.setNeedResetPwd2(0);
                        ActivityJump.openIndex(this, false);
                        break;
                }
                finish();
                break;
        }
    }
}
