/*
 * Key listener for decimal fields that accepts only digits and '.' and reports a numeric input
 * type with the decimal flag, so the soft keyboard shows numbers.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import android.text.InputType;
import android.text.method.NumberKeyListener;

class InputKeyListener extends NumberKeyListener {

    InputKeyListener(BaseViewHolder p) {
        baseViewHolder = p;
    }

    final BaseViewHolder baseViewHolder;

    @Override
    protected char[] getAcceptedChars() {
        return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
