package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaza.fkb.saas.android.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.approval.BankCardModel;

/**
 * Centre popup asking for the SMS code of a bank card check. Confirming hands the typed code to
 * the listener; "resend" asks for a new code, through the bank card model when one is given,
 * otherwise through the resend listener.
 */
public class VerificationCodePop extends CenterPopupView {

    /** Receives the code the user typed. */
    public interface CodeListener {
        void onCode(String code);
    }

    /** Asked to send a new code. */
    public interface VerificationCodeListener {
        void onRequestCode();
    }

    private final BankCardModel presenter;
    private CodeListener listener;
    private VerificationCodeListener verificationCodeListener;

    public VerificationCodePop(Context context) {
        this(context, null);
    }

    public VerificationCodePop(Context context, BankCardModel presenter) {
        super(context);
        this.presenter = presenter;
    }

    public void setListener(CodeListener listener) {
        this.listener = listener;
    }

    public void setVerificationCodeListener(VerificationCodeListener verificationCodeListener) {
        this.verificationCodeListener = verificationCodeListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_verification_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText codeEdit = findViewById(R.id.verification_code_edit);
        TextView sendView = findViewById(R.id.verification_code_send);
        TextView confirmView = findViewById(R.id.verification_code_confirm);
        sendView.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.sendBankCardSmsCode();
            } else if (verificationCodeListener != null) {
                verificationCodeListener.onRequestCode();
            }
        });
        confirmView.setOnClickListener(v -> {
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onCode(code);
            }
        });
    }
}
