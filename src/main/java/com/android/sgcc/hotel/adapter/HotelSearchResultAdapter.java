/*
 * Lists fuzzy-match search results, each name over its landmark address. Characters of the name
 * that match the current keyword are painted red. The keyword comes from setKeyword, and with none
 * set the names show plain.
 */
package com.android.sgcc.hotel.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import hotel.common.HotelSearchParams;

public class HotelSearchResultAdapter extends BaseQuickAdapter<HotelSearchFuzzyMatchingBean.DataBean.ListBean, BaseViewHolder> {

    private String keyword;
    private final HotelSearchParams searchCache = HotelSearchParams.getInstance();

    public HotelSearchResultAdapter(ArrayList<HotelSearchFuzzyMatchingBean.DataBean.ListBean> data) {
        super(R.layout.item_hotel_search_result_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelSearchFuzzyMatchingBean.DataBean.ListBean item) {
        TextView hotelNameView = helper.getView(R.id.item_title_text_view);
        if (!TextUtils.isEmpty(keyword)) {
            SpannableString spannableString = new SpannableString(item.name);
            // Each value in positions is taken as a start offset. For a keyword of length n,
            // characters pos through pos+n-1 each get their own red span. Example: keyword "ab"
            // with positions [3] gives spans [3,4) and [4,5).
            List<Integer> positions = StrUtil.index(item.name, keyword, 0);
            for (int i = 0; i < keyword.length(); i++) {
                for (Integer pos : positions) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), pos + i, pos + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            hotelNameView.setText(spannableString);
        } else {
            hotelNameView.setText(item.name);
        }

        // The address is set in both branches, so it never depends on the keyword.
        helper.setText(R.id.item_content_text_view, item.landmarkAddress);
    }

    /**
     * Only stores the keyword. Rows already drawn change when they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
