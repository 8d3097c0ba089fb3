package com.android.sgcc.flightlib.window;

import com.android.sgcc.flightlib.bean.CertificatesBean;

import java.util.List;

import recycler.CommonAdapter;
import recycler.CommonViewHolder;

/**
 * Adapter for the certificate rows. It keeps the owning popup so each bound row can reach it.
 */
class BottomListAdapter extends CommonAdapter<CertificatesBean.DataBean.ListBean> {
    final BottomListPopupView popupView;

    BottomListAdapter(BottomListPopupView popupView, List data, int layoutResId) {
        super(data, layoutResId);
        this.popupView = popupView;
    }

    @Override
    protected native void convert(CommonViewHolder helper, CertificatesBean.DataBean.ListBean item, int position);
}
