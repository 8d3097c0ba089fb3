/*
 * Shows a list of ComponentOptions rows, each with a label and a check mark, and keeps the user's
 * picks in selectedOptions. selectMode sets the rules. At 1, a click replaces the pick and is
 * passed to the listener. Above 1, clicks toggle rows, up to that many picks. bindItem draws the
 * check mark from selectedOptions and wires the click, and handleItemClick changes the list.
 * selectAll, clearSelection and getSelectedOptions let callers drive or read the selection.
 */
package com.jalbevia.trip.lnvoiceclip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import listener.AdapterItemClickListener;

public class MoreOrSingleSelectAdapter extends BaseListAdapter<ComponentOptions> {
    Context context;
    //1 为单选，大于 1 时为多选可选的最大个数
    private int selectMode = 1;
    AdapterItemClickListener listener;

    public MoreOrSingleSelectAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    /**
     * Holds the picks in click order. Membership is tested with List.contains, so ComponentOptions
     * equality decides whether two rows count as the same pick.
     */
    private List<ComponentOptions> selectedOptions = new ArrayList<>();



    @Override
    public void bindItem(ItemViewHolder holder, ComponentOptions options, int position) {
        holder.setText2(R.id.tvUserName, options.getLabel());
        CheckedTextView cc = (CheckedTextView) holder.getView(R.id.ctv_choose);
        // Single and multi mode use different icon pairs, so changing selectMode after rows are
        // bound needs a rebind before the icons switch.
        if (selectMode == 1) {
            cc.setCheckMarkDrawable(selectedOptions.contains(options) ? R.mipmap.rts_choose_single_select_true : R.mipmap.rts_choose_single_select_false);
        } else {
            cc.setCheckMarkDrawable(selectedOptions.contains(options) ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_grey_uncheck);
        }
        holder.getConvertView().setOnClickListener(v -> handleItemClick(position, v));
    }

    @SensorsDataInstrumented
    private void handleItemClick(int position, View v) {
        ComponentOptions item = items.get(position);
        // In single mode earlier picks are cleared before the item is added and the row is not
        // refreshed here. listener must be set before any click, because it is called without a
        // null check.
        if (selectMode == 1) {
            if (!selectedOptions.contains(item)) {
                selectedOptions.clear();
                selectedOptions.add(item);
            }
            listener.onItemClick(position, v);
        } else {
            if (selectedOptions.contains(item)) {
                selectedOptions.remove(item);
            } else {
                // Example with selectMode 3: with two picks, a click on a new row adds it. A click
                // on a fourth new row then only shows the toast, and the list stays at three.
                if (selectedOptions.size() >= selectMode) {
                    ToastUtils2.show("已达到最大 选择个数");
                } else {
                    selectedOptions.add(item);
                }
            }
            notifyItemChanged(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.lc_item_choose;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setListener(AdapterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds every row not yet picked, in row order, without checking selectMode, then redraws all
     * rows.
     */
    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            ComponentOptions itemBean = getItemBean(i);
            if (!selectedOptions.contains(itemBean)) {
                selectedOptions.add(itemBean);
            }
        }
        notifyDataSetChanged();
    }


    public void clearSelection() {
        selectedOptions.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so a caller that edits it changes the selection that the
     * rows are drawn from.
     */
    public List<ComponentOptions> getSelectedOptions() {
        return selectedOptions;
    }
}
