/*
 * Shows detail cards for ticket changes. Each ResignDetail gets its title and date at the top, and
 * convert rebuilds an inner LinearLayout with one inflated name/value row per DetailData. Each row
 * shows its value either inline in tvValue or in a separate bottom text view with a spacer, chosen
 * by the entry's type flag and by the content and length of the value.
 */
package com.jalbevia.trip.train.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.DetailData;
import com.jalbevia.trip.train.bean.ResignDetail;

import java.util.List;

public class TrainModifyTicketAdapter extends BaseQuickAdapter<ResignDetail, BaseViewHolder> {
    public TrainModifyTicketAdapter() {
        // Built with the layout only; rows come from whatever data list is later given to the base
        // adapter.
        super(R.layout.train_item_refund_ticket2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResignDetail item) {
        String title = item.getTitle();
        String refundDate = item.getResignDate();
        holder.setText(R.id.tvRefundDate, refundDate);
        holder.setText(R.id.tvTitle, title);

        LinearLayout llRefundLayout = holder.getView(R.id.llRefundLayout);
        // Old rows are removed first because the holder may be reused from another card, and its
        // rows would otherwise stay under the new ones.
        llRefundLayout.removeAllViews();

        List<DetailData> detailDataList = item.getDetailDataList();
        if (detailDataList != null && detailDataList.size() > 0) {
            for (int i = 0; i < detailDataList.size(); i++) {
                DetailData detailData = detailDataList.get(i);
                String name = detailData.getName();
                String value = detailData.getValue();
                // Inflated against the container without attaching, so the row takes LinearLayout
                // layout params, and is then added by hand on the next line.
                View refundItemView = LayoutInflater.from(mContext).inflate(R.layout.train_item_refund_ticket2_item, llRefundLayout, false);
                llRefundLayout.addView(refundItemView);
                TextView tvName = refundItemView.findViewById(R.id.tvName);
                TextView tvValue = refundItemView.findViewById(R.id.tvValue);
                TextView itemTrainRefundTicketItemBottomValueView = refundItemView.findViewById(R.id.item_train_refund_ticket_item_bottom_value_view);
                Space itemTrainRefundTicketItemSpace = refundItemView.findViewById(R.id.item_train_refund_ticket_item_bottom_space);
                tvName.setText(name);
                // Typed entries always show the value in the bottom view, left-aligned with up to
                // 20 lines and the spacer shown.
                if (detailData.isType()) {
                    itemTrainRefundTicketItemBottomValueView.setGravity(Gravity.START);
                    itemTrainRefundTicketItemBottomValueView.setMaxLines(20);
                    itemTrainRefundTicketItemBottomValueView.setVisibility(View.VISIBLE);
                    itemTrainRefundTicketItemBottomValueView.setText(value);
                    itemTrainRefundTicketItemSpace.setVisibility(View.VISIBLE);
                } else {
                    // A value containing a comma and longer than 16 characters, such as a
                    // 17-character "A,B,..." list, goes to the bottom view right-aligned in at
                    // most two lines. Anything shorter or without a comma stays inline. value must
                    // be non-null here because contains is called on it.
                    if (value.contains(",") && value.length() > 16) {
                        itemTrainRefundTicketItemBottomValueView.setGravity(Gravity.END);
                        itemTrainRefundTicketItemBottomValueView.setMaxLines(2);
                        itemTrainRefundTicketItemBottomValueView.setVisibility(View.VISIBLE);
                        itemTrainRefundTicketItemBottomValueView.setText(value);
                        itemTrainRefundTicketItemSpace.setVisibility(View.VISIBLE);
                    } else {
                        tvValue.setText(value);
                        itemTrainRefundTicketItemBottomValueView.setVisibility(View.GONE);
                        itemTrainRefundTicketItemSpace.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
