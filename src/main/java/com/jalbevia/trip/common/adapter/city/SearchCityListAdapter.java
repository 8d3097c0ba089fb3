/*
 * Binds city search results into a row with a one-line and a two-line layout. displayMode decides
 * which layout is visible and what the right-hand label shows. Both layouts are hidden first, and
 * the chosen one is then shown, because holders are recycled. The display name is written to both
 * name views, whichever layout is visible. When a keyword is set, its first occurrence in the name
 * is colored. The setters do not notify, so new values apply to rows bound afterwards.
 */
package com.jalbevia.trip.common.adapter.city;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common_components.R;
import com.jalbevia.trip.common.bean.city.CommonCityBean;

import java.util.List;

public class SearchCityListAdapter extends BaseQuickAdapter<CommonCityBean, BaseViewHolder> {

    private String keyword;
    /**
     * 1 shows the city path, 2 the city code, 3 the two-line layout with merger name and level
     * label, and 4 the bare name. Any other value, including the default 0, leaves both layouts
     * hidden.
     */
    private int displayMode;
    private boolean showSearchIcon = true;

    public SearchCityListAdapter(List<CommonCityBean> data) {
        super(R.layout.cc_item_search_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCityBean item) {
        View layoutOneLine = helper.getView(R.id.ll_one_line);
        View layoutTwoLine = helper.getView(R.id.ll_two_line);
        // When the flag is false the search icon is hidden.
        if (!this.showSearchIcon) {
            helper.setGone(R.id.iconSearch, false);
        }
        layoutOneLine.setVisibility(View.GONE);
        layoutTwoLine.setVisibility(View.GONE);
        TextView tvNameType2 = helper.getView(R.id.tv_city_name2);
        switch (displayMode) {
            case 2:
                layoutOneLine.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_right, item.getCityCode());
                break;
            case 3:
                layoutTwoLine.setVisibility(View.VISIBLE);
                tvNameType2.setTypeface(Typeface.DEFAULT_BOLD);
                helper.getView(R.id.tv_right2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_merge_name, item.getMergerName());
                // The level is read as a number: "4" is labeled 行政区/县, while "3" or an empty level
                // is labeled 城市.
                if (!TextUtils.isEmpty(item.getLevel()) && Integer.parseInt(item.getLevel()) > 3) {
                    helper.setText(R.id.tv_right2, "行政区/县");
                } else {
                    helper.setText(R.id.tv_right2, "城市");
                }
                break;
            case 1:
                layoutOneLine.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCityPath())) {
                    helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_right, item.getCityPath());
                } else {
                    helper.getView(R.id.tv_right).setVisibility(View.GONE);
                }
                break;
            case 4:
                layoutOneLine.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                break;
        }
        String nameText;
        if(this.displayMode == 4){
            // Mode 4 keeps only the text before the first two consecutive spaces, so "Name  extra"
            // shows as "Name".
            String[] split = item.getShowName().split(" {2}");
            nameText = split[0];
        }else{
            nameText = item.getShowName();
        }
        if (TextUtils.isEmpty(keyword)) {
            helper.setText(R.id.tv_city_name, nameText);
            helper.setText(R.id.tv_city_name2, nameText);
        } else {
            // The match is case-sensitive and only the first occurrence is colored. For keyword
            // "an" in "Xian", start is 2 and the span covers characters 2 to 4.
            int end = keyword.length();
            int start = nameText.indexOf(keyword);
            if (start > -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#16C9C5"));
                SpannableString span = new SpannableString(nameText);
                span.setSpan(colorSpan, start, start + end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.tv_city_name, span);
                helper.setText(R.id.tv_city_name2, span);
            } else {
                helper.setText(R.id.tv_city_name, nameText);
                helper.setText(R.id.tv_city_name2, nameText);
            }
        }
    }

    /**
     * Each of these setters applies only on the next bind; the caller must notify the adapter
     * itself.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setShowSearchIcon(boolean showSearchIcon) {
        this.showSearchIcon = showSearchIcon;
    }
}
