/*
 * Click listener that keeps the SelectInvoiceHeaderWindow it was built for; its onClick handling
 * is declared as a native method.
 */
package com.jalbevia.trip.train.window;

import android.view.View;

public final class SelectInvoiceHeaderWindowClickListener implements View.OnClickListener {
    public final SelectInvoiceHeaderWindow window;
    public SelectInvoiceHeaderWindowClickListener(SelectInvoiceHeaderWindow window) { this.window = window; }
    @Override public final native void onClick(View v);
}
