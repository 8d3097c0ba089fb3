/*
 * Holds the views of a read-only car-number row: a divider, title, nature, count, a container, a
 * list and a hint. Its layout id, view setup and binding are declared native, and it registers no
 * click listener.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

/**
 * 接送车的车牌号 只显示样式，没有别的事件
 */
public class CarNumberShowViewHolder extends BaseViewHolder<Template> {
    private View topDivider;
    private TextView title;
    private TextView nature;
    private TextView count;
    private View containerView;
    private RecyclerView recyclerView;
    private TextView hintText;



    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);

}
