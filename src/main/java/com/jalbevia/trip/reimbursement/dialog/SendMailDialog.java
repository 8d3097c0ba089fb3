/*
 * Bottom popup that asks for an email address. It prefills the field from a saved preference or
 * from the current reimbursement session's reason, and passes a validated address to the listener.
 * The prefill happens in onCreate; validation and the listener call happen in onClick.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import com.jalbevia.trip.reimbursement.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimburse.ReimburseSession;
import app.util2.StyledTextUtils;
import toast.ToastUtils2;

public class SendMailDialog extends BottomPopupView implements View.OnClickListener {
    private OnEmailConfirmListener callback;
    private EditText emailInput;
    private String email;

    public SendMailDialog(Context context, OnEmailConfirmListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(this);
        emailInput = (EditText) findViewById(R.id.edInputMail);
        findViewById(R.id.tvButton).setOnClickListener(this);
        // Starts from the layout's own text, which is kept when nothing is saved and the reason is
        // empty.
        email = emailInput.getText().toString();
        // The preference key adds the session's tag to "SendMail". "-1" is the default when no
        // value is stored and marks "nothing saved", so a stored "-1" also counts as unsaved.
        String savedEmail = new SPUtils(getContext()).getString("SendMail" + ReimburseSession.getInstance().getTag(), "-1");
        if (savedEmail.equals("-1")) {
            String applyReason = ReimburseSession.getInstance().getReason();
            if (!TextUtils.isEmpty(applyReason)) {
                email = applyReason;
            }
        } else {
            email = savedEmail;
        }
        emailInput.setText(email);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            // Cancel only dismisses; the click is tracked after the branch.
            dismiss();
        } else if (v.getId() == R.id.tvButton) {
            // Without a listener the click is only tracked, and dismiss() is not called.
            if (callback == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The text is re-read at confirm time. Empty or badly formed input shows a toast and
            // returns early. Only a valid address reaches the listener before dismiss().
            email = emailInput.getText().toString();
            if (TextUtils.isEmpty(email)) {
                ToastUtils2.show("请输入邮箱地址");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!StyledTextUtils.isEmail(email)) {
                ToastUtils2.show("邮箱格式不正确，请调整");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            callback.onEmailConfirmed(email);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_send_mail;
    }

    /**
     * Called once per valid confirm, with the address as typed; this dialog does not trim it.
     */
    public interface OnEmailConfirmListener {
        void onEmailConfirmed(String sso);
    }
}
