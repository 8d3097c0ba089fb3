/*
 * Shows fuzzy-match search results. Each row's name is highlighted in orange wherever it matches
 * the current keyword, the typeName fills the address line, and an icon is picked from the numeric
 * type. The keyword comes from setKeyword and is read at bind time, so rows already on screen keep
 * their old highlighting until they are bound again.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelSearchFuzzyMatchingBean;

import java.util.ArrayList;

import app.util2.HighlightTextBuilder;

/**
 * 国内酒店--》搜索结果页
 */
public class HotelSearchResultAdapter extends BaseQuickAdapter<HotelSearchFuzzyMatchingBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Null until setKeyword is called; passed unchanged to highlightText on every bind.
     */
    private String keyword;

    /**
     * The result list is handed straight to the base adapter with the caller's layout.
     */
    public HotelSearchResultAdapter(int layoutResId, ArrayList<HotelSearchFuzzyMatchingBean.DataBean.ListBean> keywordList) {
        super(layoutResId, keywordList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelSearchFuzzyMatchingBean.DataBean.ListBean item) {
        Context context = helper.itemView.getContext();
        SpannableString name = HighlightTextBuilder.highlightText(ContextCompat.getColor(context, R.color.color_ff7619),
                item.name, keyword);

        helper.setText(R.id.tv_hotel_search_result_name, name);

        helper.setText(R.id.tv_hotel_search_result_address, item.typeName);
        // type is parsed as an int, so a null or non-numeric value throws NumberFormatException.
        // Types 0, 1, 2, 3 and 5 set icons; any other value, such as 4, leaves the icon background
        // as it was.
        switch (Integer.parseInt(item.type)) {
            case 0:
                helper.setBackgroundRes(R.id.tv_hotel_search_result_icon, R.mipmap.hotel_private_search_icon5);
                break;
            case 1:
                helper.setBackgroundRes(R.id.tv_hotel_search_result_icon, R.mipmap.hotel_private_search_icon1);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_hotel_search_result_icon, R.mipmap.hotel_private_search_icon2);
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_hotel_search_result_icon, R.mipmap.hotel_private_search_icon3);
                break;
            case 5:
                helper.setBackgroundRes(R.id.tv_hotel_search_result_icon, R.mipmap.hotel_private_search_icon4);
                break;
        }
    }

    /**
     * Only stores the keyword; nothing is refreshed here, so matching text changes on the next
     * bind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
