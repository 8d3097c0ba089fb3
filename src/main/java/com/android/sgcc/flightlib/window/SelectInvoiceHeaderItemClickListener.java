/*
 * Item click listener for a BaseQuickAdapter list, bound to one SelectInvoiceHeaderWindow;
 * onItemClick gets the adapter, the clicked view and the position, and is declared native.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectInvoiceHeaderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectInvoiceHeaderWindow window;

    public SelectInvoiceHeaderItemClickListener(SelectInvoiceHeaderWindow window) {
        this.window = window;
    }

    @Override
    public final native void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i);
}
