/*
 * Shows each string in its data list as one score-rule row.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;

public class ScoreRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Protected, so only subclasses or classes in this package can create it, and it starts
     * without a data list.
     */
    protected ScoreRuleAdapter() {
        super(R.layout.item_score_rule);
    }

    @Override
    protected void convert(BaseViewHolder holder, String text) {
        holder.setText(R.id.tv_score_rule_name, text);
    }
}
