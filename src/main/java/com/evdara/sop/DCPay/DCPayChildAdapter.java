/*
 * Renders the payment items of one sub-group as tappable rows, each with a name and an icon loaded
 * by Glide. A tap passes the sub-group's GROUP_ID and the tapped item to the onItemViewClick
 * callback, which DCPayActivity uses to choose the payment path. The adapter only reads from the
 * group it was given and never changes it.
 */
package com.evdara.sop.DCPay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evdara.sop.R;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.utils.AntiShake;

public class DCPayChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CounterModelEntity2.GROUPLISTBean bankModels;
    private Context mContext;
    private onItemViewClick itemViewClick;

    public DCPayChildAdapter(Context mContext, CounterModelEntity2.GROUPLISTBean bankModels, onItemViewClick itemViewClick) {
        this.mContext = mContext;
        this.bankModels = bankModels;
        this.itemViewClick = itemViewClick;
    }

    private void bindBankItem(DCPayChildAdapter.ItemView holder, int position) {
        // The item is captured by the click listener, and each bind sets a fresh listener, so a
        // recycled holder always reports the item it currently shows.
        CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean bean = (CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean) this.bankModels.getPAYMENT_LIST().get(position);
        holder.txtBankName.setText(bean.getPAYMENT_NAME());
        Glide.with(this.mContext).load(bean.getPAYMENT_ICON()).into(holder.imgBankIcon);
        holder.itemView.setOnClickListener((view -> {
            // Ignore repeated clicks in quick succession
            if (AntiShake.check(Integer.valueOf(view.getId()))) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                this.itemViewClick.onClick(this.bankModels.getGROUP_ID(), bean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }));
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null group or a null PAYMENT_LIST.
        return this.bankModels != null && this.bankModels.getPAYMENT_LIST() != null ? this.bankModels.getPAYMENT_LIST().size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DCPayChildAdapter.ItemView) {
            this.bindBankItem((DCPayChildAdapter.ItemView) holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new DCPayChildAdapter.ItemView(LayoutInflater.from(group.getContext()).inflate(R.layout.activity_d_c_pay_item, group, false));
    }

    public static class ItemView extends RecyclerView.ViewHolder {
        public ImageView imgBankIcon;
        public TextView txtBankName;

        public ItemView(View view) {
            super(view);
            this.txtBankName = (TextView) view.findViewById(R.id.txt_bank_name);
            this.imgBankIcon = (ImageView) view.findViewById(R.id.img_bankIcon);
        }
    }

    /**
     * Receives the id of the group the item came from together with the item itself; DCPayActivity
     * matches that id against "dc" and "subwallet".
     */
    public interface onItemViewClick {
        void onClick(String groupId, CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean bean);
    }
}
