/*
 * Binds reimbursement list rows through BaseQuickAdapter, which calls convert once per item with
 * that row's holder. convert fills in the dates, plate count, names, amount, order number and
 * status text. It shows the WBS row only when the item has extra cost-type info, and colours the
 * status from the item's colour string. clearData empties the data through setNewData.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean;

import java.util.List;

import app.util.DateUtils;

public class DidiReimburseListAdapter extends BaseQuickAdapter<DidiReimburseListBean.DataBean.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, DidiReimburseListBean.DataBean.ListBean item) {
        // A zero timestamp is treated as no date, and the date text is cleared.
        if (item.getReimPlateStartDate() != 0) {
            helper.setText(R.id.tvStartDate, DateUtils.formatMillis(DateUtils.slashDateFormat, item.getReimPlateStartDate()));
        } else {
            helper.setText(R.id.tvStartDate, "");
        }
        if (item.getReimPlateEndDate() != 0) {
            helper.setText(R.id.tvEndDate, DateUtils.formatMillis(DateUtils.slashDateFormat, item.getReimPlateEndDate()));
        } else {
            helper.setText(R.id.tvEndDate, "");
        }
        // The plate count is a number, so it goes through String.valueOf before being set as text.
        helper.setText(R.id.tvNumber, String.valueOf(item.getPlateSize()));
        helper.setText(R.id.tvPerson, item.getReimbursementName());
        helper.setText(R.id.tvCostAllocation, item.getCostTypeName());
        // The total amount is shown followed by a space and the 元 unit.
        helper.setText(R.id.tvAmount, item.getTotalAmount() + " 元");
        helper.setText(R.id.tvOrderNum, item.getOrderNo());
        helper.setText(R.id.tvStatus, item.getStatusDesc());
        if (TextUtils.isEmpty(item.getCostTypeAddInfo())) {
            // Passing false to setGone hides the WBS row so it takes no space. A row recycled from
            // an item that had info is hidden again here.
            helper.setGone(R.id.linWbs, false);
        } else {
            helper.setText(R.id.tvWbs, "WBS：" + item.getCostTypeAddInfo());
            helper.setGone(R.id.linWbs, true);
        }
        // The colour string must be parseable by Color.parseColor, for example "#FF0000", or it
        // throws IllegalArgumentException. With no colour, the status text goes back to the
        // layout's colour.
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // The layout's own colours are stored in the view's tag on the first bind, before any item
        // colour is applied. A recycled row can then get them back later.
        if (tvStatus.getTag() == null) {
            tvStatus.setTag(tvStatus.getTextColors());
        }
        if (!TextUtils.isEmpty(item.getStatusDescColour())) {
            helper.setTextColor(R.id.tvStatus, Color.parseColor(item.getStatusDescColour()));
        } else {
            // Restores the stored colours, so a row reused from a coloured item does not keep that
            // colour.
            tvStatus.setTextColor((ColorStateList) tvStatus.getTag());
        }
    }


    public DidiReimburseListAdapter(List<DidiReimburseListBean.DataBean.ListBean> data) {
        // Each row uses didi_reimburse_item_layout, and the given list becomes the starting data.
        super(R.layout.didi_reimburse_item_layout, data);
    }

    public void clearData() {
        // Passes null to setNewData, which the base class takes as an empty data set before it
        // redraws.
        setNewData(null);
    }
}
