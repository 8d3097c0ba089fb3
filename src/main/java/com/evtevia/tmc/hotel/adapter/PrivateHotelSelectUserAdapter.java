/*
 * Lists check-in guests with name, masked phone and a selection marker driven by each item's
 * selected flag. Taps on the select and edit areas go to listeners by adapter position. Set both
 * listeners before any tap, because the click handlers call them without checking for null. Each
 * click is also reported to analytics tracking after the listener returns.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;

import java.util.List;

import app.util.DataMasker;

public class PrivateHotelSelectUserAdapter extends BaseQuickAdapter<HotelCheckInUserBean.DataBean.ListBean, BaseViewHolder> {

    private OnSelectClickListener selectListener;
    private OnEditClickListener editListener;

    /**
     * The context argument is not used.
     */
    public PrivateHotelSelectUserAdapter(List<HotelCheckInUserBean.DataBean.ListBean> data, Context context) {
        super(R.layout.hotel_private_item_select_user_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelCheckInUserBean.DataBean.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvPhone, DataMasker.maskPhone(item.getPhone()));
        // The divider is hidden only on the last row: with 5 items, the row at position 4 has
        // none.
        helper.setVisible(R.id.divider, helper.getAdapterPosition() != getItemCount() - 1);

        final TextView tvSelIcon = (TextView) helper.getView(R.id.tvSelIcon);
        if (item.isSelected()) {
            tvSelIcon.setSelected(true);
        } else {
            tvSelIcon.setSelected(false);
        }
        // Handlers read getAdapterPosition at click time, not at bind time, so they report the
        // current position even if items have moved since binding; it can be -1 while the row is
        // being removed.
        helper.setOnClickListener(R.id.layout_select, view -> onSelectClick(helper, view));
        final LinearLayout llEdit = (LinearLayout) helper.getView(R.id.layout_edit);
        llEdit.setOnClickListener(view -> onEditClick(helper, view));
    }

    @SensorsDataInstrumented
    private void onSelectClick(BaseViewHolder helper, View view) {
        selectListener.onSelect(helper.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEditClick(BaseViewHolder helper, View view) {
        editListener.onEdit(helper.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setEditListener(OnEditClickListener editListener) {
        this.editListener = editListener;
    }

    public void setSelectListener(OnSelectClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnEditClickListener {
        void onEdit(int position);
    }

    public interface OnSelectClickListener {
        void onSelect(int position);
    }
}
