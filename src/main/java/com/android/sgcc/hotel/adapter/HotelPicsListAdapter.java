/*
 * Loads each image URL into a cell sized from the screen width, so spanCount cells fill one row at
 * a fixed 10:7 aspect.
 */
package com.android.sgcc.hotel.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.sgcc.hotel.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.util.ScreenUtils;

/**
 * 酒店图片列表
 */
public class HotelPicsListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Number of columns, used as a divisor, so it must be nonzero.
     */
    private final int spanCount;

    public HotelPicsListAdapter(List<String> data, int spanCount) {
        super(R.layout.item_hotel_pics_list, data);
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Example: a 1080 px screen with spanCount 3 gives a width of 360 and a height of 360*7/10
        // = 252. Integer division drops any remainder.
        int imageWidth = screenWidth / spanCount;
        int imageHeight = imageWidth * 7 / 10;
        // The root's layout params are replaced on every bind, so each cell takes the computed
        // size.
        helper.getView(R.id.item_layout)
                .setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));

        ImageView imageView = helper.getView(R.id.item_image_view);
        // icon_default shows while loading, on error and for a null URL.
        Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.icon_default)
                .fallback(R.drawable.icon_default)
                .error(R.drawable.icon_default)
                .fitCenter()
                .into(imageView);
    }
}
