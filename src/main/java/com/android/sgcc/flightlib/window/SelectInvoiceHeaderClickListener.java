/*
 * Click listener holding one SelectInvoiceHeaderWindow from its constructor; onClick is declared
 * native, so its handling runs outside Java code.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class SelectInvoiceHeaderClickListener implements View.OnClickListener {
    public final SelectInvoiceHeaderWindow window;

    public SelectInvoiceHeaderClickListener(SelectInvoiceHeaderWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
