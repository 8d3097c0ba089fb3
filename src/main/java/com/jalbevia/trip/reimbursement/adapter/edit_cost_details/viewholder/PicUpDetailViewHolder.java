package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.PictureAdapter;

import listener.OnItemClickListener;

/**
 * Picture detail row. countView shows a count and picUpHelper is a PictureAdapter. The holder
 * implements OnItemClickListener for item clicks.
 */
public class PicUpDetailViewHolder extends BaseViewHolder<Template> implements OnItemClickListener {
    private TextView countView;
    private PictureAdapter picUpHelper;

    @Override
    protected native void initView();

    @Override
    protected native int getItemLayoutId();

    @Override
    public native void k(int position, View v);

    @Override
    protected native void bindData(Template item, int position);

    private native void n(int count);

}
