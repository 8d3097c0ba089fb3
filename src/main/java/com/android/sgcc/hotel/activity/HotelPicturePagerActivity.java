/*
 * Shows a full-screen, zoomable gallery of image URLs passed in through the Intent, opening on the
 * requested index. initView reads the extras and views, and initData builds the pager. Each page
 * is a PhotoView that Glide loads from the matching URL. PageChangeListener keeps the
 * "current/total" label in step with the page. Tapping an unzoomed image, or the back button,
 * closes the screen.
 */
package com.android.sgcc.hotel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.sgcc.hotel.R;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.view.FixedViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * description : 图片查看界面
 * 包含图片x/x
 **/
public class HotelPicturePagerActivity extends BaseHotelActivity {

    private FixedViewPager viewPager;
    private ArrayList<String> pictureUrls;
    private String title;
    private int currentIndex;
    private TextView indexView;
    private TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.hotel_activity_picture_pager;
    }

    /**
     * The "imageList" extra must be present. getCount and the page listener call size() on it
     * without a null check.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
//        获取传入的集合
        pictureUrls = getIntent().getStringArrayListExtra("imageList");
        // Defaults to the first picture when no index is passed.
        currentIndex = getIntent().getIntExtra("index", 0);
        title = getIntent().getStringExtra("title");
        //头部
        titleView = findViewById(R.id.title);
        titleView.setText(title);
        findViewById(R.id.back).setOnClickListener(this::onCloseClick);
        //        index内容
        indexView = findViewById(R.id.index);

    }

    @Override
    public void initData() {
        viewPager = findViewById(R.id.pager);
        // Keeps two pages on each side of the current one alive, so nearby images stay loaded
        // while swiping.
        viewPager.setOffscreenPageLimit(2);
        // 10 dp converted to pixels: on a screen with density 3.0 the gap between pages is 30 px.
        viewPager.setPageMargin((int) (10 * getResources().getDisplayMetrics().density));
        PictureAdapter adapter = new PictureAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.setBackgroundColor(Color.BLACK);
        // The listener is added after setCurrentItem, so the starting page is reported to it directly.
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void initListeners() {

    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void initToolbar() {

    }

    /**
     * description : 图片适配器
     **/
    static class PictureAdapter extends PagerAdapter {

        /**
         * The adapter reads pictureUrls straight from the activity, so the list must be set before
         * the adapter is attached.
         */
        final HotelPicturePagerActivity activity;

        PictureAdapter(HotelPicturePagerActivity activity){
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.pictureUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is made for each page the pager asks for and removed again in
            // destroyItem.
            PhotoView photoView = new PhotoView(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setLayoutParams(params);
            Glide.with(activity).load(activity.pictureUrls.get(position)).into(photoView);
            photoView.setOnPhotoTapListener(this::onViewTapped);
            // The view added to the container is the same object returned, which is what lets
            // isViewFromObject match it by identity.
            container.addView(photoView);
//        返回图片view
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        private void onViewTapped(View view, float x, float y) {
            // A tap closes the screen only at scale exactly 1.0, so taps on a zoomed image do not
            // close it.
            if (((PhotoView) view).getScale() == 1.0f) {
                activity.finish();
            }
        }
    }

    /**
     * description : 设置index的监听
     **/
    static class PageChangeListener implements ViewPager.OnPageChangeListener {

        final HotelPicturePagerActivity activity;

        PageChangeListener(HotelPicturePagerActivity activity){
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions start at 0, so the first of five pictures shows 1/5.
            String indexContent = (position + 1) + "/" + activity.pictureUrls.size();
            activity.indexView.setText(indexContent);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
