/*
 * Shows saved addresses, each row with a short name and a full address, through BaseQuickAdapter's
 * single-layout binding. The sortType set beforehand picks which of two icons a row shows, and it
 * affects only rows bound after it is set.
 */
package com.daltaza.fkb.saas.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.CarUsuallyAddressList;

import java.util.List;

public class CarHistoryAdapter extends BaseQuickAdapter<CarUsuallyAddressList.Data.DataBean, BaseViewHolder> {

    /**
     * Values 1 and 2 give imPoint and imPosition opposite visibility flags. Any other value,
     * including the default 0, leaves both icons as the layout or a recycled row left them.
     */
    private int sortType;

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public CarHistoryAdapter(List<CarUsuallyAddressList.Data.DataBean> data) {
        super(R.layout.item_select_common_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarUsuallyAddressList.Data.DataBean item) {
        // A null row binds nothing, so a recycled view keeps its old text.
        if (item == null) return;
        helper.setText(R.id.tv_sort_address, item.getShortName());
        helper.setText(R.id.tv_address, item.getAddress());
        if (sortType == 1) {
            helper.setGone(R.id.imPoint, true);
            helper.setGone(R.id.imPosition, false);
        } else if (sortType == 2) {
            helper.setGone(R.id.imPoint, false);
            helper.setGone(R.id.imPosition, true);
        }

    }
}
