/*
 * Lists text tips one string per row, in a caller-supplied layout that must contain tvContent.
 */
package com.daltaza.fkb.saas.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;

import java.util.List;

public class TrainTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String info) {
        // Each tip gets a leading middle dot and space, so "Bring ID" becomes "· Bring ID".
        helper.setText(R.id.tvContent, "· " + info);
    }

    public TrainTipsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
}
