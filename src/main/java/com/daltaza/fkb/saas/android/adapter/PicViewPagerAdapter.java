/*
 * Backs a ViewPager of full-size photos, each page a zoomable PhotoView with optional rotate
 * buttons. Every page view is built up front when data is set, in setUrls or setPicsFiltered, and
 * kept in pageViews. instantiateItem hands those views back by position, and getItemPosition uses
 * them to tell the pager which pages survived a rebuild. A parallel array holds each page's
 * rotation in degrees; the rotate buttons change it by 90 and reload the image through Glide with
 * a rotation transform. setShowBottomBar must come before setting data, because bar visibility is
 * fixed when pages are built.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalbevia.trip.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.transformation.RotateTransformation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PicBean;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;
import app.util.ScreenUtils;

public class PicViewPagerAdapter extends PagerAdapter {

    /**
     * After every rebuild this has the same length and order as pics, so index i is page i.
     */
    private final List<View> pageViews = new ArrayList<>();
    private final List<PicBean> pics = new ArrayList<>();
    /**
     * One angle per page, reset to zero on every rebuild. It accumulates without wrapping: four
     * left turns give -360.
     */
    private float[] rotationAngles;
    private boolean showBottomBar;
    private final Context context;

    public PicViewPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to pageViews, so callers clear it first. Each page's index is captured by its click
     * handlers.
     */
    private void buildPages() {
        for (int i = 0; i < pics.size(); i++) {
            PicBean picBean = pics.get(i);
            String imagePath = picBean.getPath();
            String url = picBean.getUrl();
            final int index = i;
            View rotateView = View.inflate(context, R.layout.item_big_picture_layout, null);
            final PhotoView picImageView = (PhotoView) rotateView.findViewById(R.id.item_big_photo_view);
            picImageView.setMinimumScale(0.2f);
            picImageView.setMaxWidth(ScreenUtils.getRealScreenWidth(context));
            View bg_bottom_layout = rotateView.findViewById(R.id.item_bg_bottom_layout);
            View picture_left_view = rotateView.findViewById(R.id.picture_left_view);
            View picture_right_view = rotateView.findViewById(R.id.picture_right_view);
            if (showBottomBar) {
                bg_bottom_layout.setVisibility(View.VISIBLE);
            } else {
                bg_bottom_layout.setVisibility(View.GONE);
            }
            picture_left_view.setOnClickListener(view -> rotateLeft(imagePath,url,index,picImageView,view));
            picture_right_view.setOnClickListener(view -> rotateRight(imagePath,url,index,picImageView,view));
            pageViews.add(rotateView);
            // A local path wins over the URL. With neither, the default picture is shown and the
            // rotate buttons do nothing.
            if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(url)) {
                picImageView.setImageResource(R.drawable.rts_icon_pic_default_big);
            } else if (!TextUtils.isEmpty(imagePath)) {
                ImageLoader.INSTANCE.load(context, imagePath, R.drawable.rts_icon_pic_default_big, picImageView);
            } else {
                ImageLoader.INSTANCE.load(context, url, R.drawable.rts_icon_pic_default_big, picImageView);
            }

        }
    }

    @SensorsDataInstrumented
    private void rotateLeft(String imagePath,String url,int index,PhotoView picImageView,View view) {

        // Still reports the click to analytics before returning.
        if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(url)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The angle is cumulative: after one left turn and two right turns it is 90.
        rotationAngles[index] -= 90f;
        if (!TextUtils.isEmpty(imagePath)) {
            loadRotatedImage(imagePath, rotationAngles[index], picImageView);
        } else {
            loadRotatedImage(url, rotationAngles[index], picImageView);
        }
        LogUtils2.logDebugWithTag("XYQ","index = "+(index)+",leftAngle = "+rotationAngles[index]);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void rotateRight(String imagePath,String url,int index,PhotoView picImageView,View view) {

        if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(url)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        rotationAngles[index] += 90f;
        if (!TextUtils.isEmpty(imagePath)) {
            loadRotatedImage(imagePath, rotationAngles[index], picImageView);
        } else {
            loadRotatedImage(url, rotationAngles[index], picImageView);
        }
        LogUtils2.logDebugWithTag("XYQ","index = "+(index)+",rightAngle = "+rotationAngles[index]);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }




    /**
     * Loads the source again on each turn rather than rotating the bitmap already shown. Disk
     * caching is off for these loads, and the placeholder and error image match the default page
     * picture.
     */
    private void loadRotatedImage(String url, float angle, PhotoView picImageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.rts_icon_pic_default_big)
                .error(R.drawable.rts_icon_pic_default_big);
        Glide.with(context).load(url).transform(new RotateTransformation(angle)).apply(options).into(picImageView);
    }

    /**
     * Wraps each URL in a bean with no path, so pages load from the URL. Every page is rebuilt and
     * every angle reset.
     */
    public void setUrls(List<String> urls) {

        pics.clear();
        for (String url : urls) {
            PicBean picBean = new PicBean();
            picBean.setUrl(url);
            pics.add(picBean);
        }
        pageViews.clear();
        initAngles(pics.size());
        buildPages();
        notifyDataSetChanged();
    }

    private void initAngles(int size) {
        rotationAngles = new float[size];
        for (int i = 0; i < size; i++) {
            rotationAngles[i] = 0f;
        }
    }


    /**
     * Drops entries with file type 10 and returns where pos lands in the filtered list. Example:
     * with types [1,10,1,1] and pos 3, the kept indices are 0, 2 and 3; realPos counts the two
     * kept entries before index 3 and returns 2. If pos points at a dropped entry or lies past the
     * end, it is never marked, and the result equals the filtered size, here 3.
     */
    public int setPicsFiltered(List<PicBean> pics, int pos) {

        this.pics.clear();
        pageViews.clear();

        int realPos = 0;
        boolean pos_filled = false;
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).getFileType() != 10) {
                this.pics.add(pics.get(i));
                if (pos == i) {
                    pos_filled = true;
                }
                if (!pos_filled) {
                    realPos++;
                }
            }
        }

        initAngles(this.pics.size());

        buildPages();
        notifyDataSetChanged();

        return realPos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view itself is removed, since after a rebuild it may no longer be in pageViews.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = pageViews.indexOf(object);
        // Pages from an earlier build are not in the new list, so the pager gets POSITION_NONE and
        // destroys them.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses the prebuilt view instead of inflating one; position indexes pageViews directly.
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
    }
}
