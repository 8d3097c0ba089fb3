/*
 * Binds CommonCityBean items into grid cells. A cell is highlighted when its city code equals the
 * code of selectedCity, and every other cell is reset to the default color. Both branches set the
 * selected state and the text colors, because recycled holders keep whatever state they were last
 * given. Each cell shows the city's display name and, when present, its path in full-width
 * brackets. setSelectedCity changes only the field and does not refresh anything, so the new
 * highlight appears when rows are next bound.
 */
package com.jalbevia.trip.common.adapter.city;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common_components.R;
import com.jalbevia.trip.common.bean.city.CommonCityBean;

import java.util.List;

public class CommonCityControlGridAdapter extends BaseQuickAdapter<CommonCityBean, BaseViewHolder> {

    private CommonCityBean selectedCity;

    public CommonCityControlGridAdapter(List<CommonCityBean> data, CommonCityBean selectedCity) {
        super(R.layout.cc_item_common_city_grid,data);
        this.selectedCity=selectedCity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCityBean item) {
        View rootView = helper.getView(R.id.rootView);
        TextView cityName = helper.getView(R.id.tv_city_name);
        TextView cityPath = helper.getView(R.id.tv_city_path);
        // Cities are matched by city code, not by object identity. A null selectedCity leaves
        // every cell in the unselected style.
        if(selectedCity!=null&&selectedCity.getCityCode().equals(item.getCityCode())){
            rootView.setSelected(true);
            cityName.setTextColor(ContextCompat.getColor(mContext,R.color.color_16c9c5));
            cityPath.setTextColor(ContextCompat.getColor(mContext,R.color.color_16c9c5));
        }else{
            rootView.setSelected(false);
            cityName.setTextColor(ContextCompat.getColor(mContext,R.color.color_313333));
            cityPath.setTextColor(ContextCompat.getColor(mContext,R.color.color_313333));
        }
        // An empty show name clears the name view's text.
        if(!TextUtils.isEmpty(item.getShowName())){
            cityName.setText(item.getShowName());
        }else{
            cityName.setText("");
        }
        // An empty or null path hides the path view. A path "X" is shown as "（X）".
        if(TextUtils.isEmpty(item.getCityPath())){
            cityPath.setVisibility(View.GONE);
        }else{
            cityPath.setVisibility(View.VISIBLE);
            cityPath.setText(String.format("%s%s%s","（",item.getCityPath(),"）"));
        }
    }

    /**
     * This setter triggers no notify call, so the caller must refresh the adapter to repaint the
     * highlight.
     */
    public void setSelectedCity(CommonCityBean selectedCity) {
        this.selectedCity = selectedCity;
    }

    @Override
    public void setNewData(@Nullable List<CommonCityBean> data) {
        super.setNewData(data);
    }
}
