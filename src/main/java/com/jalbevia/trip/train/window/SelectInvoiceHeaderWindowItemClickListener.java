/*
 * Adapter item-click listener tied to one SelectInvoiceHeaderWindow; native onItemClick receives
 * the adapter, the clicked item view and that item's adapter position.
 */
package com.jalbevia.trip.train.window;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectInvoiceHeaderWindowItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectInvoiceHeaderWindow window;
    public SelectInvoiceHeaderWindowItemClickListener(SelectInvoiceHeaderWindow window) { this.window = window; }
    @Override public final native void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
