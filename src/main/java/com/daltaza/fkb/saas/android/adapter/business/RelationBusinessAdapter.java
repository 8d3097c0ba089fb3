/*
 * Lists application orders that can be linked, one row per ListBean. Each row shows the order
 * number, one title–value line per detail entry, a checkbox and a detail button. A row is checked
 * when its order number is in selectedBeans. A tap on the checkbox adds the order to that list or
 * removes it, and the caller reads the result through getSelectedBeans. setSelectedBeans loads an
 * earlier selection before display.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityJump;

/**
 * 关联的申请单列表adapter
 */

public class RelationBusinessAdapter extends BaseQuickAdapter<BusinessListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Holds the detail container of whichever row was bound most recently; it is reused on each
     * bind.
     */
    private LinearLayout contentLayout;
    //已经选择的关联的申请单数据源
    private List<BusinessListBean.DataBean.ListBean> selectedBeans = new ArrayList<>();

    public RelationBusinessAdapter(List<BusinessListBean.DataBean.ListBean> data) {
        // Rows use business_item_layout, and data is the list the base adapter displays.
        super(R.layout.business_item_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final BusinessListBean.DataBean.ListBean item) {
        //选择
        helper.setVisible(R.id.ctv_choose, true);
        helper.setText(R.id.apply_order_num, item.getXmlOrderNo());
        contentLayout = helper.getView(R.id.layoutContent);
        // Removing the old children first is required: a recycled row still holds the previous
        // item's detail lines, and without this they would pile up under the new ones.
        contentLayout.removeAllViews();
        for (int i = 0; i < item.getIndividDtReimInfoDetailList().size(); i++) {
            View view = LayoutInflater.from(helper.itemView.getContext())
                    .inflate(R.layout.business_item_child_layout, null, false);
            contentLayout.addView(view);
            TextView titleTV = view.findViewById(R.id.titleTV);
            TextView contentTV = view.findViewById(R.id.contentTV);
            // The title is followed by a full-width colon; the value goes in the second text view.
            titleTV.setText(item.getIndividDtReimInfoDetailList().get(i).getDetailData() + "：");
            contentTV.setText(item.getIndividDtReimInfoDetailList().get(i).getDetailValue());
        }
        //申请单详情
        helper.getView(R.id.jump).setOnClickListener(v -> openDetail(item, v));
        CheckBox box = helper.getView(R.id.ctv_choose);
        // The checkbox is reset first, then set again if the order number appears in the
        // selection. The listener still attached from the previous bind fires here, but
        // onCheckChanged ignores it because the box is not pressed.
        box.setChecked(false);
        if (selectedBeans != null && selectedBeans.size() != 0) {
            for (BusinessListBean.DataBean.ListBean selected : selectedBeans) {
                if (selected.getXmlOrderNo().equals(item.getXmlOrderNo())) {
                    box.setChecked(true);
                }
            }
        }

        box.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(item, buttonView, isChecked));

    }

    /**
     * 选择
     */
    @SensorsDataInstrumented
    private void onCheckChanged(BusinessListBean.DataBean.ListBean item, CompoundButton buttonView, boolean isChecked) {
        // Only changes made by a user press update the selection; calls to setChecked made while
        // binding leave it alone.
        if (buttonView.isPressed()) {
            //需要重置选择器，如果没有选中并且已有的存在，则移除。如果已有不存在，并且已经选中，则添加
            if (!isChecked) {
                for (int i = 0; i < selectedBeans.size(); i++) {
                    if (selectedBeans.get(i).getXmlOrderNo().equals(item.getXmlOrderNo())) {
                        // Only the first entry with this order number is removed.
                        selectedBeans.remove(i);
                        break;
                    }
                }
            } else {
                // Added without checking for an existing entry, so pressing check twice on the
                // same order can store it twice.
                selectedBeans.add(item);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * 点击跳转
     */
    @SensorsDataInstrumented
    private void openDetail(BusinessListBean.DataBean.ListBean item, View v) {
        // Orders with tempType 2 open the newer detail screen; every other value opens the
        // list-based detail screen.
        if (item.getTempType() == 2) {
            ActivityJump.openBusinessNewDetail(mContext, item.getXmlOrderNo());
        } else {
            ActivityJump.openBusinessDetailFormList(mContext, item.getXmlOrderNo());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置已选的申请单列表
     */
    public void setSelectedBeans(List<BusinessListBean.DataBean.ListBean> selectedBeans) {
        // A null or empty list does nothing, so the current selection stays as it was and the list
        // is not redrawn.
        if (selectedBeans != null && selectedBeans.size() != 0) {
            this.selectedBeans.clear();
            this.selectedBeans.addAll(selectedBeans);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 获取已选的申请单列表
     */
    public List<BusinessListBean.DataBean.ListBean> getSelectedBeans() {
        // Returns the adapter's own list, so changes the caller makes to it change the selection
        // that later binds display.
        return selectedBeans == null ? new ArrayList<>() : selectedBeans;
    }
}
