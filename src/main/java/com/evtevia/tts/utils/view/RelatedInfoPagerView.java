/*
 * Inflates a layout holding a ControlViewPager and a row for indicator views, then, once given a
 * non-empty list, builds one indicator and one blank ImageView page per entry; only the list's
 * size is used. The view registers itself as the adapter's click listener.
 */
package com.evtevia.tts.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evtevia.tts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：关联信息pageview
 */
public class RelatedInfoPagerView extends RelativeLayout implements ImagePagerAdapter.OnItemClickListener {

    private int selectedDotDrawable = R.drawable.shape_dots_select;
    private int defaultDotDrawable = R.drawable.shape_dots_default;
    public ControlViewPager viewPager;
    private View rootView;
    LinearLayout pointsGroup;
    private List<ImageView> dotViews = new ArrayList<>();

    private List<Object> bannerList;

    /**
     * Clears the row first so repeated calls replace rather than append; the first indicator gets
     * the selected drawable, the rest the default one. Needs a non-null bannerList.
     */
    private void addDotViews() {
        pointsGroup.removeAllViews();
        for (int i = 0; i < bannerList.size(); i++) {
            View view = new View(getContext());
            // Sizes are in pixels. One view per banner, each 40 px plus a 20 px margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(40, 40);
            layoutParams.leftMargin = 20;
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(i == 0 ? selectedDotDrawable : defaultDotDrawable);
            pointsGroup.addView(view);
        }
    }

    public RelatedInfoPagerView(Context context) {
        this(context, null);
    }

    public RelatedInfoPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelatedInfoPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_viewpager_relatedinfo, this, true);
        viewPager = rootView.findViewById(R.id.ViewPager);
        pointsGroup = rootView.findViewById(R.id.pointsGroup);

    }


    //数据适配器
    public void initPagerAdapter() {
        // Cleared so a new list yields exactly one page per entry, and each call installs a fresh
        // adapter; for example a list of 3 gives 3 pages of 20 x 20 px ImageViews with no image
        // set. Calling this while bannerList is null throws.
        dotViews.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(20, 20);
            imageView.setLayoutParams(params);
            dotViews.add(imageView);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(dotViews);
        adapter.setItemClickListener(this);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    public void setBannerList(List<Object> bannerList) {
        this.bannerList = bannerList;
        // A null or empty list is stored but rebuilds nothing, so the previous indicators and
        // pages stay on screen.
        if (bannerList != null && bannerList.size() != 0) {
            addDotViews();
            initPagerAdapter();
        }
    }

    @Override
    public void onItemClick(int position) {
    }
}
