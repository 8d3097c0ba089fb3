package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.ArrayList;
import java.util.List;

public class PicViewPagerAdapter extends PagerAdapter {

    private final Context context;

    private final List<PicUpBean> pics = new ArrayList<>();

    /**
     * Copies the given pictures and rebuilds the views before notifying, so getCount and
     * instantiateItem already see the new pages. A null list throws in addAll.
     */
    public void setPics(List<PicUpBean> pics) {
        this.pics.clear();
        this.pics.addAll(pics);
        views.clear();
        buildViews();
        notifyDataSetChanged();
    }

    private native void buildViews();

    private final List<View> views = new ArrayList<>();

    public PicViewPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pages are prebuilt views looked up by position. Returning the view itself is what
        // isViewFromObject compares against.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // The page count comes from the built views, not from pics.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
