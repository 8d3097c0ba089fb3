/*
 * Declares a display row holding a SwipeMenuLayout, title, remark, amount and icon views, and a
 * list backed by LaborPersonAdapter. Every method is native, including two private ones, so
 * layout, binding and behaviour all run through JNI and the class adds no Java logic of its own.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import app.reimbursement.LaborPersonAdapter;

public class RMExperFeeShowViewHolder extends BaseViewHolder<Template> {
    private SwipeMenuLayout swipeMenu;
    private TextView titleView;
    private TextView remarkView;
    private RecyclerView recyclerView;
    private LaborPersonAdapter helper;
    Template template;
    private TextView amountView;
    private ImageView iconView;

    @Override
    protected native void initView();

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void bindData(Template item, int position);

    private native void n();

    private native void o();

}
