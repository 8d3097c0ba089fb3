/*
 * Lists warning messages as plain text rows and shows at most two of them.
 */
package com.jalbevia.trip.train.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;

import java.util.ArrayList;

public class TipsWarnInfoMessageAdapter extends
        BaseQuickAdapter<String, BaseViewHolder> {

    public TipsWarnInfoMessageAdapter(ArrayList<String> messages) {
        super(R.layout.item_train_details_warn_info_message_layout, messages);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_train_details_warn_info_message_view, item);
    }

    //只展示两条
    @Override
    public int getItemCount() {
        // Five messages show only the first two; with zero or one message the base count is
        // returned unchanged.
        if (getData().size() >= 2) {
            return 2;
        } else {
            return super.getItemCount();
        }
    }
}
