/*
 * Bridges the picker library's confirm callback to DatePickerDialog: onConfirm hands the dialog to
 * submitDate, which emits the chosen date.
 */
package com.android.sgcc.flightlib.dialog;

import callback.PickerCallback;

public final class PickerCallbackAdapter implements PickerCallback {
    public final DatePickerDialog picker;

    public PickerCallbackAdapter(DatePickerDialog dialog) {
        this.picker = dialog;
    }

    @Override
    public final void onConfirm() {
        DatePickerDialog.submitDate(picker);
    }
}
