/*
 * Shows a hotel's pictures as a full-screen swipeable gallery with a position counter, starting at
 * the picture the caller asked for. getLayoutId reads the image URLs, start index and title from
 * the launching intent, so it must run before initView and initData, which use them. The anonymous
 * PagerAdapter builds one PhotoView per page straight from imageList. Tapping an unzoomed picture
 * or the title closes the screen, and the page-change listener keeps the counter in step with the
 * visible page.
 */
package com.evtevia.tmc.hotel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.ui.view.FixedViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

import app.util2.HighlightTextBuilder;

import image.ImageLoader;

/**
 * 查看全部图片
 */
public class PrivateHotelPicturePagerActivity extends BaseHotelActivity {
    /**
     * Set by initView and used by initData and initListener, so initView has to run first.
     */
    private FixedViewPager viewPager;
    private TextView indexView;
    private TextView totalView;
    private ArrayList<String> imageList;
    /**
     * Zero-based start page from the "index" extra; it stays 0 when the intent has no extras.
     */
    private int index;
    private String title;

    @Override
    public int getLayoutId() {
        // With no extras imageList stays null, which the adapter turns into an empty pager and
        // initView into the empty-text counter.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            imageList = extras.getStringArrayList("imageList");
            index = extras.getInt("index");
            title = extras.getString("title");
        }

        return R.layout.activity_private_hotel_picture_pager;
    }

    @Override
    public void initData() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero pages, so instantiateItem is never reached with a null
                // list.
                return imageList != null ? imageList.size() : 0;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(PrivateHotelPicturePagerActivity.this);
                // An empty URL shows the fixed no-picture drawable, while a real URL loads through
                // ImageLoader with a separate placeholder shown until it arrives.
                if (TextUtils.isEmpty(imageList.get(position))) {
                    photoView.setImageResource(R.drawable.private_hotel_placeholder_detail_no_pic);
                } else {
                    ImageLoader.INSTANCE.load(getApplicationContext(), imageList.get(position),
                            R.drawable.private_hotel_image_placeholder_detail, photoView);
                }
                // The page object returned below is the view itself, which is why isViewFromObject
                // compares by identity and destroyItem can cast the object back to a View.
                container.addView(photoView);
                photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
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

            /**
             * 图片点击事件处理
             *
             * @param view 点击的View
             * @param x    x坐标
             * @param y    y坐标
             */
            private void onPhotoTap(View view, float x, float y) {
                PhotoView photoView = (PhotoView) view;
                //判断是否是放大模式，如果scale=1，就是原图，大于1就放大模式
                if (photoView.getScale() == 1) {
                    finish();
                }
            }
        });
        // Must come after setAdapter, or the pager has no pages to jump to.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void initView(Bundle bundle) {
        viewPager = findViewById(R.id.prh_picture_pager_view_pager);
        indexView = findViewById(R.id.prh_picture_pager_index_view);
        totalView = findViewById(R.id.prh_picture_pager_total_view);
        TextView appearanceView = findViewById(R.id.prh_picture_pager_appearance_view);
        appearanceView.setText(title);

        appearanceView.setOnClickListener(this::onCloseClick);
        if (imageList != null && !imageList.isEmpty()) {
            // The counter is split over two views; for index 2 of 5 images it shows "3" plus the
            // slash string here and "5" in totalView.
            indexView.setText(HighlightTextBuilder.create()
                    .append(String.valueOf(index + 1))
                    .append(getString(R.string.private_hotel_slash))
                    .toString());
            totalView.setText(String.valueOf(imageList.size()));
        } else {
            // With no images only the empty string is shown and totalView keeps its layout text.
            indexView.setText(R.string.private_hotel_empty);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Rebuilds the same "position / total" text as initView, with the one-based page
                // number i + 1.
                indexView.setText(HighlightTextBuilder.create()
                        .append(String.valueOf(i + 1))
                        .append(getString(R.string.private_hotel_slash)).toString());
                totalView.setText(String.valueOf(imageList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void setStatusBarStyle() {
        super.setStatusBarStyle();

    }
}
