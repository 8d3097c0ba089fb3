/*
 * Lists InvoiceTypeBean entries in a RecyclerView with at most one marked selected, shown with a
 * highlight color and a check icon. The selected state lives in the beans themselves, so
 * onBindViewHolder only reads it. A click on an unselected row clears all flags, marks that row,
 * redraws the list and reports onSelect(position, true). A click on the selected row reports
 * onSelect(position, false) without changing any flag, and leaves the caller to act.
 */
package com.jalbevia.trip.lnvoiceclip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceTypeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class PopWindowAdapter extends RecyclerView.Adapter<PopWindowAdapter.TypeViewHolder> {

    private Context context;
    private OnSelectListener listener;

    public PopWindowAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is held by reference, not copied. setItems must run before the list is shown, since
     * getItemCount and deselectAll read it. Flag changes made here are visible to whoever passed
     * the list.
     */
    private ArrayList<InvoiceTypeBean> items;

    public void setItems(ArrayList<InvoiceTypeBean> items) {
        this.items = items;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * isClick is true when the row became selected, and false when the already selected row was
     * tapped again.
     */
    public interface OnSelectListener {
        void onSelect(int position, boolean isClick);
    }

    @Override
    public PopWindowAdapter.TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.lc_top_pop_rv_item, parent, false);
        return new TypeViewHolder(v);
    }

    private void deselectAll() {
        for (InvoiceTypeBean item : items) {
            item.setSelected(false);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(PopWindowAdapter.TypeViewHolder holder, int position) {
        InvoiceTypeBean bean = items.get(position);
        holder.titleView.setText(bean.getTitle());

        if (bean.isSelected()) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_16c9c5));
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_313333));
            holder.checkView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (items.get(position).isSelected()) {
                    //取消 发票类型 选择 再次点击相当于不选择
                    if (listener != null) {
                        listener.onSelect(position, false);
                    }

                } else {
                    // All flags are cleared first so that exactly one bean ends up selected. The
                    // full notifyDataSetChanged also redraws the previously selected row, whose
                    // position is not tracked.
                    deselectAll();
                    items.get(position).setSelected(true);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelect(position, true);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView checkView;

        public TypeViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_item);
            checkView = itemView.findViewById(R.id.iv_selected);
        }
    }
}
