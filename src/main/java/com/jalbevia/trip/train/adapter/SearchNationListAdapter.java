/*
 * Lists nations in a search result, showing each one's country name and English name, with a check
 * mark shown only on items whose select flag is set.
 */
package com.jalbevia.trip.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.NationBean;

import java.util.List;

public class SearchNationListAdapter extends BaseQuickAdapter<com.jalbevia.trip.train.bean.NationBean, BaseViewHolder> {
    public SearchNationListAdapter(List<com.jalbevia.trip.train.bean.NationBean> data, Context context) {
        super(R.layout.train_item_search_nation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.jalbevia.trip.train.bean.NationBean item) {
        helper.setText(R.id.listItemTv, item.getCountryName());
        helper.setText(R.id.tvPath, item.getEnglish());
        ImageView imageView = helper.getView(R.id.iv_single);
        // Both branches set the visibility because rows are recycled: a row once bound to a
        // selected nation would otherwise keep showing the check mark.
        if (item.isSelect()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.city_duigou);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
