/*
 * A TextWatcher tied to a FeeReasonViewHolder. Android calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order on each edit, and all three are declared native here.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.text.Editable;

class FeeReasonTextWatcher implements android.text.TextWatcher {
    final FeeReasonViewHolder holder;

    FeeReasonTextWatcher(FeeReasonViewHolder holder) {
        this.holder =holder;
    }

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public native void afterTextChanged(Editable s);
}
