/*
 * Trims the amount field after each change, reading the dialog's amountEdit, maxDecimals and
 * maxLength fields as they are at that moment; only onTextChanged acts, and the two other
 * callbacks do nothing.
 */
package com.jalbevia.trip.reimbursement.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the amount typed in one dialog a number: cuts decimals beyond the dialog's maxDecimals and
 * digits beyond its maxLength, writes "." as "0." and refuses a digit typed after a leading 0.
 */
class AmountTextWatcher implements TextWatcher {
    final RTSAmountCNYDialog dialog;

    AmountTextWatcher(RTSAmountCNYDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText amountEdit = dialog.amountEdit;
        String text = s.toString();
        if (text.contains(".")) {
            // The decimal count is the number of characters after the point: "12.345" with
            // maxDecimals 2 has 3, so the text is cut at the point index plus 3, giving "12.34".
            if (text.length() - 1 - text.indexOf(".") > dialog.maxDecimals) {
                text = text.substring(0, text.indexOf(".") + dialog.maxDecimals + 1);
                // setText from inside onTextChanged runs this watcher again on the shorter text;
                // the cursor is then put back at the end.
                amountEdit.setText(text);
                amountEdit.setSelection(text.length());
            }
        } else if (text.length() > dialog.maxLength) {
            amountEdit.setText(text.substring(0, dialog.maxLength));
            amountEdit.setSelection(dialog.maxLength);
            // The early return skips the checks below for this pass; the nested call started by
            // setText runs them on the cut text.
            return;
        }
        if (text.trim().equals(".")) {
            // The "0" goes before the original sequence s, so "." becomes "0." and the cursor sits
            // after the point at 2.
            text = "0" + s;
            amountEdit.setText(text);
            amountEdit.setSelection(2);
        }
        // A leading 0 followed by anything but a point, as in "05", is cut back to "0".
        if (text.startsWith("0") && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {
            amountEdit.setText(text.subSequence(0, 1));
            amountEdit.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
