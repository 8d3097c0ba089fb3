/*
 * Click listener that keeps a BaseViewHolder and a TripInfo bean, both final and set together in
 * the constructor, for an onClick declared native and so handled outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

import com.android.sgcc.flightlib.bean.TripIntersectionBean;
import com.chad.library.adapter.base.BaseViewHolder;

public final class TripInfoItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final TripIntersectionBean.DataBean.TripInfo tripInfo;

    public TripInfoItemClickListener(BaseViewHolder holder, TripIntersectionBean.DataBean.TripInfo tripInfo) {
        this.holder = holder;
        this.tripInfo = tripInfo;
    }

    @Override
    public final native void onClick(View view);
}
