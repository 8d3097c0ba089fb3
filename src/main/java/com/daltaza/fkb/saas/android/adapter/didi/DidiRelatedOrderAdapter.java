/*
 * Shows a checkable list of orders and limits which rows can be checked so that all checked rows
 * share a cost type. For cost type "2" the checked rows must also share a WBS. A user's checkbox
 * change is reported to the StateCallback with the row's adapter position, and checkItem applies a
 * state by recording that row's cost type and WBS and recomputing every row's canCheck flag. When
 * no row is left checked, every row becomes checkable again. convert reflects checkStatus and
 * canCheck on the checkbox and on the text views.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

import app.callback3.StateCallback;

/**
 * 关联关系 adapter
 */

public class DidiRelatedOrderAdapter extends BaseQuickAdapter<DidiReimburseListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Receives each user-made checkbox change as the new state and the adapter position.
     */
    private StateCallback checkListener;
    /**
     * Cost type and WBS of the row last passed to checkItem. They are kept even when that row was
     * unchecked, and refreshCanCheck reuses them.
     */
    private String selectedCostType;
    private String selectedCostWbs;

    @SensorsDataInstrumented
    private void onCheckChanged(BaseViewHolder h, CompoundButton v, boolean b) {
        // setChecked during binding also fires this listener. Only changes made while the view is
        // pressed, which means by the user, reach the callback.
        if (v.isPressed()) {
            checkListener.onStateChanged(b, h.getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Example: checking a row with type "2" and WBS "A" enables rows of type "2" whose WBS equals
     * "a" or "A" and disables all other rows. Checking a row of type "1" enables every type "1"
     * row, whatever its WBS.
     */
    public void checkItem(boolean b, int position) {
        mData.get(position).setCheckStatus(b);
        selectedCostType = getData().get(position).getCostType();
        selectedCostWbs = getData().get(position).getCostWbs();
        // The cast relies on getData returning an ArrayList.
        ArrayList<DidiReimburseListBean.DataBean.ListBean> list = (ArrayList<DidiReimburseListBean.DataBean.ListBean>) getData();
        for (DidiReimburseListBean.DataBean.ListBean lb : list) {
            // Each row is reset to checkable first and then narrowed by the rules below.
            lb.setCanCheck(true);
            if ("2".equalsIgnoreCase(selectedCostType)) {
                if (selectedCostType.equalsIgnoreCase(lb.getCostType())) {
                    // A null selected WBS matches only rows whose WBS is also null. Otherwise the
                    // comparison ignores case.
                    lb.setCanCheck(selectedCostWbs == null ? lb.getCostWbs() == null : selectedCostWbs.equalsIgnoreCase(lb.getCostWbs()));
                } else {
                    lb.setCanCheck(false);
                }
            } else {
                lb.setCanCheck(selectedCostType.equalsIgnoreCase(lb.getCostType()));
            }
        }

        // If this change left nothing checked, for example the only checked row was just
        // unchecked, the restriction is lifted for all rows.
        if (getCheckedItems().size() == 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCanCheck(true);
            }
        }
        // Any row's enabled state may have changed, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DidiReimburseListBean.DataBean.ListBean item) {
        helper.setText(R.id.tvDate, DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, item.getUseStartDate()));
        helper.setText(R.id.tvStartPosition, item.getStartAddressName());
        helper.setText(R.id.tvEndPosition, item.getEndAddressName());
        helper.setText(R.id.tvCost, item.getCostTypeName());
        // Only scene values "1" and "2" set an icon. Other values clear the background.
        if ("1".equals(item.getUseDidiCarSceneName())) {
            helper.setBackgroundRes(R.id.ivType, R.drawable.sgcc_icon_overtime_icon);
        } else if ("2".equals(item.getUseDidiCarSceneName())) {
            helper.setBackgroundRes(R.id.ivType, R.drawable.sgcc_icon_out_icon);
        } else {
            helper.setBackgroundRes(R.id.ivType, 0);
        }
        helper.setText(R.id.tvAmount, item.getAmount());
        // The WBS label stays blank for cost type "1" or for an empty WBS. Otherwise it shows the
        // WBS after a label prefix.
        if ("1".equals(item.getCostType())) {
            helper.setText(R.id.tvWbs, "");
        } else {
            if (TextUtils.isEmpty(item.getCostWbs())) {
                helper.setText(R.id.tvWbs, "");
            } else {
                helper.setText(R.id.tvWbs, "WBS：" + item.getCostWbs());
            }
        }
        // The listener is attached before setChecked, so the programmatic check passes through
        // onCheckChanged but is dropped there by the isPressed test.
        helper.setOnCheckedChangeListener(R.id.cbLeft, (v, b) -> onCheckChanged(helper, v, b));
        helper.setChecked(R.id.cbLeft, item.isCheckStatus());

        // canCheck enables or disables the checkbox and every label in the row together.
        helper.setEnabled(R.id.cbLeft, item.isCanCheck());
        helper.setEnabled(R.id.tvDate, item.isCanCheck());
        helper.setEnabled(R.id.tvStartPositionStr, item.isCanCheck());
        helper.setEnabled(R.id.tvStartPosition, item.isCanCheck());
        helper.setEnabled(R.id.tvEndPositionStr, item.isCanCheck());
        helper.setEnabled(R.id.tvEndPosition, item.isCanCheck());
        helper.setEnabled(R.id.tvCostStr, item.isCanCheck());
        helper.setEnabled(R.id.tvCost, item.isCanCheck());
        helper.setEnabled(R.id.tvWbs, item.isCanCheck());
        helper.setEnabled(R.id.tvMoney, item.isCanCheck());
        helper.setEnabled(R.id.tvAmount, item.isCanCheck());
    }

    public DidiRelatedOrderAdapter(List<DidiReimburseListBean.DataBean.ListBean> data) {
        super(R.layout.didi_related_order_item_layout, data);
    }

    /**
     * Returns a new list of the checked rows, in data order.
     */
    public ArrayList<DidiReimburseListBean.DataBean.ListBean> getCheckedItems() {
        ArrayList<DidiReimburseListBean.DataBean.ListBean> data = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheckStatus()) {
                data.add(getData().get(i));
            }

        }

        return data;
    }


    /**
     * Gives the same number as getCheckedItems().size() without building a list.
     */
    public int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheckStatus()) {
                count++;
            }

        }
        return count;
    }

    /**
     * Sets every row's checkStatus regardless of canCheck. It leaves canCheck and the selected
     * cost type and WBS unchanged.
     */
    public void checkAll(boolean b) {
        ArrayList<DidiReimburseListBean.DataBean.ListBean> list = (ArrayList<DidiReimburseListBean.DataBean.ListBean>) getData();
        for (int i = 0; i < list.size(); i++) {
            DidiReimburseListBean.DataBean.ListBean item = list.get(i);
            item.setCheckStatus(b);
            list.set(i, item);
        }

        setNewData(list);
    }

    public void setCheckListener(StateCallback checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Replaces the data with an empty list. The selected cost type and WBS stay as they were.
     */
    public void clearData() {
        setNewData(new ArrayList<DidiReimburseListBean.DataBean.ListBean>());
    }

    /**
     * Applies the same per-row rules as checkItem, using the stored type and WBS. It does nothing
     * when no type is stored or no row is checked, and rows then keep their current canCheck.
     */
    public void refreshCanCheck() {
        if (!TextUtils.isEmpty(selectedCostType) && getCheckedCount() > 0) {
            ArrayList<DidiReimburseListBean.DataBean.ListBean> list = (ArrayList<DidiReimburseListBean.DataBean.ListBean>) getData();
            for (int i = 0; i < list.size(); i++) {
                if ("2".equalsIgnoreCase(selectedCostType)) {
                    if (selectedCostType.equalsIgnoreCase(list.get(i).getCostType())) {
                        list.get(i).setCanCheck(selectedCostWbs == null ? list.get(i).getCostWbs() == null : selectedCostWbs.equalsIgnoreCase(list.get(i).getCostWbs()));
                    } else {
                        list.get(i).setCanCheck(false);
                    }
                } else {
                    list.get(i).setCanCheck(selectedCostType.equalsIgnoreCase(list.get(i).getCostType()));
                }
            }
            notifyDataSetChanged();
        }
    }
}
