/*
 * Dialog fragment for typing an amount with at most two decimals. A text watcher trims any edit
 * that breaks the number pattern. Confirm parses the text and hands position, item and amount to
 * the result listener in the fragment's arguments bundle. Callers set item and position before the
 * user confirms, since confirm copies whatever they hold at that moment.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;

import app.reimbursement.navigation.KeyboardHelper;
import toast.ToastUtils2;

public class AmountInputDialog extends BaseDialogFragment implements View.OnClickListener, TextWatcher {


    int position;
    Object item;
    private EditText amountInput;


    @Override
    protected int getLayoutId() {
        return R.layout.rts_dialog_apportion_sum;
    }

    @Override
    protected void initView() {
        amountInput = (EditText) findViewById(R.id.etContent);
        amountInput.addTextChangedListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            if (resultListener != null) {
                Bundle bundle = getArguments();
                // Blank input shows a toast and keeps the dialog open. Otherwise the trimmed text
                // is parsed, e.g. "12.5" becomes 12.5 under key "amout", and the listener gets
                // code 1 and the tvSure id after close().
                if (!TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    double d = Double.parseDouble(amountInput.getText().toString().trim());
                    bundle.putInt("pos", position);
                    // The item is cast to Serializable here, so an item of another type fails at
                    // this line.
                    bundle.putSerializable("item", (Serializable) item);
                    bundle.putDouble("amout", d);
                    KeyboardHelper.toggleKeyboard(getActivity());
                    close();
                    resultListener.onResult(1, v.getId(), bundle);
                } else {
                    ToastUtils2.show(getContext().getResources().getString(R.string.input_share_amout));
                }

            }
        } else {
            //有内容的话才收起键盘
            if (!TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                KeyboardHelper.toggleKeyboard(getActivity());
            }
            close();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String thisTextValue = s.toString();  //整次输入结束后的文本内容
        // The pattern allows empty text, or 0 or a number without a leading zero, then an optional
        // dot and up to two digits. "12.", "0.5" and "12.34" pass, while "12.345" and "." fail. It
        // would also take "00" (0 followed by one digit), so that text is rejected separately.
        boolean check = thisTextValue.matches("^((([0]{1})|([1-9]{1}[0-9]*))(\\.{0,1}[0-9]{0,2}))?$");
        if (!check || "00".equals(thisTextValue)) {
            // A rejected edit loses its last character, e.g. "12.345" becomes "12.34". setText
            // fires this watcher again with the shorter text, and the cursor goes to the end.
            thisTextValue = thisTextValue.substring(0, thisTextValue.length() - 1);
            amountInput.setText(thisTextValue);
            amountInput.setSelection(thisTextValue.length());
        }
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

    @Override
    public int getThemeResId() {
        return 0;
    }
}
