/*
 * Binds first-level fee type entries into list rows, highlighting the selected entry and passing
 * row taps to a listener. bindItem reads only the item's select flag to set the left marker, text
 * colour and weight. To move the highlight, the caller must change that flag and rebind. A tap
 * reports the bound position and clicked view to the listener, then goes to the analytics helper.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class ChooseCollectFristFeeAdapter extends BaseListAdapter<FirstFeeTypeBean.DataBean.ListBean> {

    private Context context;
    private final LayoutInflater inflater2;
    /**
     * Optional: when it is null, taps are still tracked but not forwarded.
     */
    private OnItemClickListener listener;

    public ChooseCollectFristFeeAdapter(Context context) {
        super(LayoutInflater.from(context));
        inflater2 = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void bindItem(ItemViewHolder vh, FirstFeeTypeBean.DataBean.ListBean item, int position) {

        TextView feeName = (TextView) vh.getView(R.id.fee_name);
        View leftView =vh.getView(R.id.left_view);
        View rightView = vh.getView(R.id.right_view);

        feeName.setText(item.getName());

        // Both branches set visibility, colour and typeface, so a recycled row never keeps a
        // previous item's selected styling.
        if(item.isSelect()){
             leftView.setVisibility(View.VISIBLE);
             feeName.setTextColor(ContextCompat.getColor(context, R.color.color_13b5b1));
            feeName.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            leftView.setVisibility(View.GONE);
            feeName.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            feeName.setTypeface(Typeface.DEFAULT);
        }

        // The click handler is replaced on every bind, so a reused row reports the position it was
        // last bound to.
        vh.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(position,v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }



    /**
     * Every position uses the same row layout, so the list has a single view type.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.rts_fee_type_collect_frist_item_layout;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
