/*
 * A list adapter that shows each SelectCompanyData as a row with its organisation name, a check
 * mark on the one selected row, and a label when hasLoaned is "1". A tap moves the selection,
 * informs the optional listener and rebinds every row so that the mark follows it.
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
import com.daltaza.fkb.saas.android.bean.SelectCompanyData;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class BottomSelectCompanyAdapter extends BaseListAdapter<SelectCompanyData> {

    /**
     * Starts at 0, so the first row is checked before any tap.
     */
    private int selectedPosition = 0;
    OnItemClickListener listener;

    public BottomSelectCompanyAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    @Override
    public void bindItem(ItemViewHolder holder, SelectCompanyData data, int position) {
        TextView menuTv = holder.getView(R.id.menu_item_tv);
        // Appending an empty string shows a null name as the text null rather than throwing.
        menuTv.setText(data.getOrgName() + "");
        TextView tvJieDiao = holder.getView(R.id.tvJieDiao);
        String hasLoan = data.getHasLoaned();
        ImageView checkIv = holder.getView(R.id.item_checked);
        if (position == selectedPosition) {
            checkIv.setVisibility(View.VISIBLE);
        } else {
            checkIv.setVisibility(View.GONE);
        }
        // The lambda captures the position of this bind; each click rebinds all rows, so the
        // handlers are refreshed.
        holder.getView(R.id.llLayout).setOnClickListener(view -> {
            handleItemClick(position, view);
        });
        // getHasLoaned must not return null, since equals is called on it.
        if (hasLoan.equals("1")) {
            tvJieDiao.setVisibility(View.VISIBLE);
        } else {
            tvJieDiao.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void handleItemClick(int position, View view) {
        // Set before notifyDataSetChanged so that the rebind draws the check only on the new row.
        selectedPosition = position;
        if (listener != null) {
            listener.onItemClick(position, view);
        }
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_bottom_single_choice_company_item;
    }
}
