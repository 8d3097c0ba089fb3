/*
 * Binds certificate types to the rows of BottomListPopupView's list and routes a row tap, with its
 * position, to a BottomListItemListener for that popup.
 */
package com.android.sgcc.flightlib.window;

import com.android.sgcc.flightlib.bean.CertificatesBean;

import android.widget.TextView;

import java.util.List;

import recycler.CommonAdapter;
import recycler.CommonViewHolder;

class BottomListAdapter extends CommonAdapter<CertificatesBean.DataBean.ListBean> {
    final BottomListPopupView popupView;

    BottomListAdapter(BottomListPopupView popupView, List data, int layoutResId) {
        super(data, layoutResId);
        this.popupView = popupView;
    }

    /** The row is one text view with the certificate's name; a tap goes to BottomListItemListener. */
    @Override
    protected void convert(CommonViewHolder helper, CertificatesBean.DataBean.ListBean item, int position) {
        ((TextView) helper.getConvertView()).setText(item.getTypeName());
        // position is the value captured at bind time, and a fresh BottomListItemListener is
        // created for each tap.
        helper.getConvertView().setOnClickListener(v -> new BottomListItemListener(popupView).onItemClick(v, helper, position));
    }
}
