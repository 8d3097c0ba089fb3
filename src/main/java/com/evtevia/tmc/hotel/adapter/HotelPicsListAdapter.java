/*
 * Lays out hotel photo thumbnails as square cards whose side, in pixels, is the itemSize given to
 * the constructor, and loads each URL into the card's image.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;

import image.ImageLoader;

import java.util.List;

public class HotelPicsListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    private final int itemSize;


    public HotelPicsListAdapter(Context context, List<String> list, int itemSize) {
        super(R.layout.hotel_private_item_pics_list, list);
        this.context = context;
        this.itemSize = itemSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        CardView cardView = helper.getView(R.id.cardView);
        // The cast requires the card's parent to be a LinearLayout; another parent type would
        // throw ClassCastException. The size is reset on every bind because holders are reused.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        cardView.setLayoutParams(layoutParams);
        // An empty URL shows the default exterior drawable; otherwise the placeholder drawable
        // shows until the image loads.
        if (TextUtils.isEmpty(item)) {
            ivPic.setImageResource(R.drawable.private_hotel_image_list_default_exterior);
        } else {
            ImageLoader.INSTANCE.loadImage(context.getApplicationContext(),
                    item, R.drawable.hotel_private_def_image_list_124, ivPic);
        }
    }
}
