/*
 * Pages through a list of pictures, one zoomable PhotoView per picture. setData replaces the
 * pictures and builds every page view at once. instantiateItem then only attaches the prebuilt
 * view for a position, so page views are created once per setData call rather than on demand.
 */
package com.jalbevia.trip.lnvoiceclip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.luck.picture.lib.photoview.PhotoView;

import app.util.ScreenUtils;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PicViewPagerAdapter extends PagerAdapter {

    private final List<PicUpBean> picBeans = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();
    private final Context context;

    public PicViewPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each view takes its image from the local path when one is set, and otherwise from the URL.
     * It falls back to the default picture when both are empty, and the same default is passed to
     * the loader as its placeholder.
     */
    private void createViews() {
        View view;
        for (PicUpBean picBean : picBeans) {
            view = new PhotoView(context);
            ((PhotoView) view).setMinimumScale(0.2f);
            ((PhotoView) view).setMaxWidth(ScreenUtils.getRealScreenWidth(context));
            view.setLayoutParams(new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            pageViews.add(view);
            String path = picBean.getPath();
            String s = picBean.getUrl();
            if (TextUtils.isEmpty(path) && TextUtils.isEmpty(s)) {
                ((PhotoView) view).setImageResource(R.mipmap.pic_default_big);
            } else {
                if (!TextUtils.isEmpty(path)) {
                    ImageLoader.INSTANCE.loadImage(context, path, R.mipmap.pic_default_big, ((PhotoView) view));
                } else {
                    ImageLoader.INSTANCE.loadImage(context, s, R.mipmap.pic_default_big, ((PhotoView) view));
                }
            }
        }
    }

    public void setData(List<PicUpBean> list) {
        picBeans.clear();
        picBeans.addAll(list);
        // Old views are dropped before rebuilding so that pageViews stays index-aligned with
        // picBeans. Without this, a second setData would append, and position 0 would still show
        // the first list's view.
        pageViews.clear();
        createViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return picBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are identified by the view itself, because instantiateItem returns the view as its
        // key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
