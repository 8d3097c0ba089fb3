/*
 * Displays each string in the list as one row's tvWbs text; a null entry leaves the row as it was
 * last bound.
 */
package com.daltaza.fkb.saas.android.adapter.training_center;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TrainingSearchOaBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedWbsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ArrayList<TrainingSearchOaBean.DataBean> selectedItems = new ArrayList<>();

    public SelectedWbsAdapter(List<String> data) {
        super(R.layout.item_selected_wbs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String trainingTripBean) {
        if (trainingTripBean == null) {
            return;
        }
       helper.setText(R.id.tvWbs,trainingTripBean);
    }

}
