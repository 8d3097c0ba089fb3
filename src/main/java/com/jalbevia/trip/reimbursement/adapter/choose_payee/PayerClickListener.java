/*
 * Handles a tap on a ChoosePayerAdapter row. It marks the bound payee selected, asks the adapter
 * to redraw that row, passes the position and check view to the item listener, and reports the
 * click to the Sensors Data auto-track helper.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.view.View;
import android.widget.CheckedTextView;

import com.daltaza.fkb.saas.android.bean.PayeeListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PayerClickListener implements View.OnClickListener {
    private final ChoosePayerAdapter adapter;
    private final PayeeListBean.DataBean.ListBean bean;
    private final int position;
    private final CheckedTextView view;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The flag is only ever set to true here and no other entry's flag is changed, so repeated
        // taps leave this payee selected.
        bean.setSelect(true);
        adapter.notifyItemChanged(position);
        adapter.listener.onItemClick(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    PayerClickListener(ChoosePayerAdapter adapter, PayeeListBean.DataBean.ListBean bean, int position, CheckedTextView view) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.view = view;
    }
}
