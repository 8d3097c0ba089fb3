package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.List;

/**
 * The invoice folder's picture pager (one zoomable page per picture, its local path before its
 * address), under the reimbursement module's name.
 */
public class PicViewPagerAdapter extends com.jalbevia.trip.lnvoiceclip.adapter.PicViewPagerAdapter {

    public PicViewPagerAdapter(Context context) {
        super(context);
    }

    /** Replaces the pictures and their pages. A null list throws. */
    public void setPics(List<PicUpBean> pics) {
        setData(pics);
    }
}
