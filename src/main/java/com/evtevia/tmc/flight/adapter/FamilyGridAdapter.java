/*
 * Binds each FamilyInfoBean to a cell that shows its name, and picks the cell's background
 * drawable and text colour from the bean's checked flag. The display mode set through
 * setDisplayMode changes the rule. In mode 3, items whose getIsGwStaff value is "0" are drawn
 * greyed out whatever their checked state. In any other mode, including the default 0, only the
 * checked flag matters.
 */
package com.evtevia.tmc.flight.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.FamilyInfoBean;

import java.util.List;

//当前已选弹框的适配器
public class FamilyGridAdapter extends BaseQuickAdapter<FamilyInfoBean, BaseViewHolder> {

    /**
     * Starts at 0; only the value 3 turns on the greyed-out rule in convert.
     */
    private int displayMode;

    public FamilyGridAdapter(List<FamilyInfoBean> data) {
        super(R.layout.item_current_select_option_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyInfoBean item) {

        final Context context = helper.itemView.getContext();

        final String onlyRead = item.getIsGwStaff();

        final int vhHelper = R.id.item_cso_content_view;

        //姓名
        helper.setText(vhHelper, item.getName());

        // Mode 3 only: a "0" from getIsGwStaff wins over the checked flag, so such rows never show
        // the selected style.
        if (3 == displayMode) {
            // Any other value, null included, falls through to the normal checked or unchecked
            // styling below.
            if ("0".equals(onlyRead)) {
                //置灰状态
                helper.setBackgroundRes(R.id.item_cso_root_view, R.drawable.bg_passenger_disable);

                //字体颜色
                helper.setTextColor(vhHelper,
                        ContextCompat.getColor(context, R.color.color_c6cccc));
            } else {
                boolean checked = item.isChecked();

                if (checked) {
                    //背景
                    helper.setBackgroundRes(R.id.item_cso_root_view, R.drawable.bg_passenger_true);

                    //字体颜色
                    helper.setTextColor(vhHelper,
                            ContextCompat.getColor(context, R.color.color_16c9c5));
                } else {
                    //背景
                    helper.setBackgroundRes(R.id.item_cso_root_view, R.drawable.bg_passenger_false);

                    //字体颜色
                    helper.setTextColor(vhHelper,
                            ContextCompat.getColor(context, R.color.color_black));
                }
            }

        } else {
            // Outside mode 3, checked rows get bg_passenger_true with teal text, and unchecked
            // rows get bg_passenger_false with black text; both are set every time so recycled
            // cells lose the previous item's look.
            boolean checked = item.isChecked();

            if (checked) {
                //背景
                helper.setBackgroundRes(R.id.item_cso_root_view, R.drawable.bg_passenger_true);

                //字体颜色
                helper.setTextColor(vhHelper, ContextCompat.getColor(context, R.color.color_16c9c5));
            } else {
                //背景
                helper.setBackgroundRes(R.id.item_cso_root_view, R.drawable.bg_passenger_false);

                //字体颜色
                helper.setTextColor(vhHelper, ContextCompat.getColor(context, R.color.color_black));
            }
        }

    }

    /**
     * Stores the mode without notifying the adapter, so rows already bound keep their old styling
     * until they are rebound.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
