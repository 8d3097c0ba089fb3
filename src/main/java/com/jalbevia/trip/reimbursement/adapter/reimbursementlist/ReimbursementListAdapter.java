/*
 * Shows Reimbursement rows, each inside a swipe menu layout. bindItem fills in the number, first
 * cost type, formatted amount, status text and optional status color. It also fills a time line
 * whose label and date depend on reimbStatus, and shows a purchase icon only for some
 * reimbursement numbers. The content area and the delete button both report to the same
 * itemClickListener with the current adapter position, so the listener tells them apart by the
 * clicked view. Swiping is switched on or off on each bind from swipeEnable.
 */
package com.jalbevia.trip.reimbursement.adapter.reimbursementlist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.Reimbursement;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import app.reimbursement.navigation.MoneyMath;

import listener.OnItemClickListener;

public class ReimbursementListAdapter extends BaseListAdapter<Reimbursement> {

    /**
     * Read only in bindItem, so a change made through setSwipeEnable2 reaches a row only when that
     * row is bound again.
     */
    private boolean swipeEnable;
    private Context context;

    OnItemClickListener itemClickListener;

    public ReimbursementListAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rts_item_reimbursement;
    }

    @Override
    public void bindItem(final ItemViewHolder holder, Reimbursement item, final int position) {
        ImageView imageview = (ImageView) holder.getView(R.id.ivPurchase);
        String businessFlag = item.getReimbNo();
        // An empty number leaves the icon's visibility unchanged. A non-empty number containing
        // "CGBX" shows the icon, and any other number hides it.
        if(!TextUtils.isEmpty(businessFlag)){
            if(businessFlag.contains("CGBX")){
                imageview.setVisibility(View.VISIBLE);
            }else{
                imageview.setVisibility(View.GONE);
            }
        }

        holder.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Uses the position at click time, which can be -1 while the list is being laid
                // out. getItem returns null for that value.
                itemClickListener.onItemClick(holder.getAdapterPosition(),v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.getView(R.id.del_reimbursement).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Delete goes to the same listener as a content tap. The view passed as v tells
                // the two apart.
                itemClickListener.onItemClick(holder.getAdapterPosition(),v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.setText2(R.id.tvCardNumber, item.getReimbNo());
        holder.setText2(R.id.tvCostType, item.getFirstCostTypeName());
        // The formatted amount is concatenated onto an empty string to give the text.
        holder.setText2(R.id.tvTotalMoney, ""+ MoneyMath.formatAmount(item.getReimbAmount()));
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.smlSwipeMenuLayout);
        swipeMenuLayout.setSwipeEnable(swipeEnable);

        TextView tvCardStatus = (TextView) holder.getView(R.id.tvCardStatus);
        tvCardStatus.setText(item.getReimbStatusDesc());
        // The color is applied only when the string is non-empty. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if(!TextUtils.isEmpty(item.getReimbStatusColor())){
            tvCardStatus.setTextColor(Color.parseColor(item.getReimbStatusColor()));
        }

        // Status "0" pairs the "保存时间" label with the create date. Any other status, null included,
        // shows "提交时间" with the submit date.
        if("0".equals(item.getReimbStatus())){
            holder.setText2(R.id.tv_time, "保存时间：");
            holder.setText2(R.id.tvCommitTime, item.getCreateDate());
        }else {
            holder.setText2(R.id.tv_time, "提交时间：");
            holder.setText2(R.id.tvCommitTime, item.getSubmitDate());
        }

    }


    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Negative positions, such as -1 from getAdapterPosition, return null instead of reaching the
     * list.
     */
    public Reimbursement getItem(int position) {
        if (position < 0) return null;
        return items.get(position);
    }

    public void setSwipeEnable2(boolean e){
        this.swipeEnable = e;
    }
}
