/*
 * Pages through three full-screen splash images in a ViewPager. The constructor builds one
 * ImageView per drawable. instantiateItem adds the cached view for a position to the container and
 * destroyItem removes that same view, so pages reuse views instead of creating new ones. The view
 * itself is returned as the page key, which lets isViewFromObject compare by identity.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

public class SplashAdapter extends PagerAdapter {
    private final Context context;
    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * Its length sets getCount and the number of cached views, which keeps both indexed alike.
     */
    private final int[] imageResIds = new int[]{
            R.drawable.sgcc_icon_splash_1,
            R.drawable.sgcc_icon_splash_2,
            R.drawable.sgcc_icon_splash_3
    };

    public SplashAdapter(Context context) {
        super();
        this.context = context;
        initImageViews();
    }

    private void initImageViews() {
        for (int i = 0; i < imageResIds.length; i++) {
            ImageView imageView = new ImageView(context);
            // Width is capped at the real screen width, and CENTER_CROP fills the page.
            imageView.setMaxWidth(ScreenUtils.getRealScreenWidth(context));
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = imageViews.get(position);
        // The image resource is set again each time the cached view is added to the container.
        imageView.setImageResource(imageResIds[position]);

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view for this position; the passed object is that same view.
        container.removeView(imageViews.get(position));
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
