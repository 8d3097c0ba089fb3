package com.jalbevia.trip.reimbursement.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher bound to one dialog. All three callbacks are native, so their effect on the text
 * can't be seen here.
 */
class AmountTextWatcher implements TextWatcher {
    final RTSAmountCNYDialog dialog;

    AmountTextWatcher(RTSAmountCNYDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public native void afterTextChanged(Editable s);
}
