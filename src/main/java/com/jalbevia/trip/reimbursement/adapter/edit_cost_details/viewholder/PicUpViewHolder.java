package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.PicSearchDialog;

import app.reimbursement.PictureAdapter;

import listener.OnItemClickListener;

/**
 * Picture upload row with a title and a RecyclerView backed by PictureAdapter. selectedIndex and a
 * PicSearchDialog reference are kept between calls.
 */
public class PicUpViewHolder extends BaseViewHolder<Template> implements OnItemClickListener {

    private TextView titleView;
    private RecyclerView picRecyclerView;
    private PictureAdapter picData;
    private int selectedIndex;
    PicSearchDialog searchDialog;

    @Override
    protected native void initView();

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void bindData(Template item, int position);

    private native void n(int position);

    @Override
    public native void k(int position, View v);
}
