/*
 * Adapter for payment accounts that shows each row's account name, card number and bank. The row
 * whose id equals selectedId is drawn in the highlight colour with its check icon visible, and
 * every other row is grey with the icon hidden. A row tap only passes the position and row view to
 * the OnItemClickListener. The adapter never changes selectedId itself, so the caller must call
 * setSelectedId to move the highlight.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ListPaymentInfos;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class BankListAdapter extends BaseListAdapter<ListPaymentInfos>  {

    OnItemClickListener clickListener ;
    /**
     * This field is reassigned on every bind, so it always points at the icon of the row bound
     * most recently.
     */
    private ImageView checkImage;
    private String selectedId="";

    Context context;
    public BankListAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context=context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_dialog_bank_list;
    }

    @Override
    public void bindItem(ItemViewHolder holder, ListPaymentInfos item, int position) {
        TextView textViewName=(TextView) holder.getView(R.id.tv_bank_accout_name);
        checkImage=(ImageView) holder.getView(R.id.ivElect);
        textViewName.setText(item.getAccountName());
        holder.setText2(R.id.tv_content, item.getBankCardNum());
        holder.setText2(R.id.tv_Bank_name, item.getOpenBank());
        TextView textViewContent=(TextView) holder.getView(R.id.tv_content);
        TextView textViewBankName=(TextView) holder.getView(R.id.tv_Bank_name);
        // selectedId must not be null because equals is called on it. An item whose id is null
        // simply counts as unselected.
        if (selectedId.equals(item.getId())){
            textViewContent.setTextColor(holder.itemView.getContext().getColor(R.color.color_16c9c5));
            textViewBankName.setTextColor(holder.itemView.getContext().getColor(R.color.color_16c9c5));
            textViewName.setTextColor(holder.itemView.getContext().getColor(R.color.color_16c9c5));
            checkImage.setVisibility(View.VISIBLE);
        }else {
            // Rows are recycled, so the unselected colours must be set again here, or a reused row
            // would keep an earlier highlight.
            checkImage.setVisibility(View.GONE);
            setUnselectedStyle(holder,textViewName,checkImage,textViewBankName,textViewContent);
        }



        // A new listener is attached on every bind and captures the position as it was at that
        // bind.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {

                if (clickListener != null) {
                    clickListener.onItemClick(position, holder.getConvertView());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The check icon is hidden a second time here, so this helper fully resets a row even when
     * called on its own.
     */
    private void setUnselectedStyle(ItemViewHolder holder, TextView textViewName, ImageView checkImage, TextView textViewBankName, TextView textViewContent) {
        textViewBankName.setTextColor(holder.itemView.getContext().getColor(R.color.color_636666));
        textViewContent.setTextColor(holder.itemView.getContext().getColor(R.color.color_636666));
        textViewName.setTextColor(holder.itemView.getContext().getColor(R.color.color_313333));
        checkImage.setVisibility(View.GONE);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only rows bound after this call reflect the new id; rows already on screen are not redrawn
     * by it.
     */
    public void setSelectedId(String id){
        selectedId=id;
    }
}
