/*
 * Lists ticket change or refund records. Each row shows a title and a date, then rebuilds a block
 * of name/value lines from the record's detail list. Each value is placed either inline beside its
 * name or in a wider line beneath, chosen by the detail's type flag and by the value's shape.
 */
package com.jalbevia.trip.train.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.DetailData;
import com.jalbevia.trip.train.bean.ResignDetailList;

import java.util.List;

public class TrainRefundTicketAdapter extends BaseQuickAdapter<ResignDetailList, BaseViewHolder> {

    /**
     * Starts with no data; the Context is kept for inflating detail lines in convert.
     */
    public TrainRefundTicketAdapter(Context mContext) {
        super(R.layout.train_item_refund_ticket2);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResignDetailList refundTicketBean) {
        String title = refundTicketBean.getTitle();
        String resignDate = refundTicketBean.getResignDate();
        helper.setText(R.id.tvRefundDate, resignDate);
        helper.setText(R.id.tvTitle, title);
        LinearLayout llRefundLayout = helper.getView(R.id.llRefundLayout);
        // Recycled rows still hold the previous record's lines, so they are cleared before
        // rebuilding. An empty or null list leaves the block empty.
        llRefundLayout.removeAllViews();
        List<DetailData> detailDataList = refundTicketBean.getDetailDataList();
        if (detailDataList != null && detailDataList.size() > 0) {
            for (int i = 0; i < detailDataList.size(); i++) {
                DetailData detailData = detailDataList.get(i);
                String name = detailData.getName();
                String value = detailData.getValue();
                // Each line is inflated without attaching and then added, so it takes layout
                // params from the container.
                View layout = LayoutInflater.from(mContext).inflate(R.layout.train_item_refund_ticket2_item, llRefundLayout, false);
                llRefundLayout.addView(layout);
                TextView tvName = layout.findViewById(R.id.tvName);
                TextView tvValue = layout.findViewById(R.id.tvValue);
                TextView item_train_refund_ticket_item_bottom_value_view = layout.findViewById(R.id.item_train_refund_ticket_item_bottom_value_view);
                Space item_train_refund_ticket_item_bottom_space = layout.findViewById(R.id.item_train_refund_ticket_item_bottom_space);
                tvName.setText(name);
                // Typed details go in the lower line, start-aligned up to 20 lines. Untyped values
                // with a comma and more than 16 characters go there end-aligned in 2 lines, and
                // everything else goes inline. For example, "A,B" stays inline, while a
                // 17-character value with commas moves below.
                if (detailData.isType()) {
                    item_train_refund_ticket_item_bottom_value_view.setGravity(Gravity.START);
                    item_train_refund_ticket_item_bottom_value_view.setMaxLines(20);
                    item_train_refund_ticket_item_bottom_value_view.setVisibility(View.VISIBLE);
                    item_train_refund_ticket_item_bottom_value_view.setText(value);
                    item_train_refund_ticket_item_bottom_space.setVisibility(View.VISIBLE);
                } else if (value.contains(",") && value.length() > 16) {
                    item_train_refund_ticket_item_bottom_value_view.setGravity(Gravity.END);
                    item_train_refund_ticket_item_bottom_value_view.setMaxLines(2);
                    item_train_refund_ticket_item_bottom_value_view.setVisibility(View.VISIBLE);
                    item_train_refund_ticket_item_bottom_value_view.setText(value);
                    item_train_refund_ticket_item_bottom_space.setVisibility(View.VISIBLE);
                } else {
                    tvValue.setText(value);
                    item_train_refund_ticket_item_bottom_value_view.setVisibility(View.GONE);
                    item_train_refund_ticket_item_bottom_space.setVisibility(View.GONE);
                }
            }
        }
    }
}
