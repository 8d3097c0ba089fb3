package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.luck.picture.lib.photoview.PhotoView;

import app.util.ScreenUtils;
import image.ImageLoader;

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

    /**
     * One zoomable picture page per picture: its local path if it has one, else its address, the
     * default picture while loading or when it has neither.
     */
    private void buildViews() {
        for (PicUpBean pic : pics) {
            PhotoView view = new PhotoView(context);
            view.setMinimumScale(0.2f);
            view.setMaxWidth(ScreenUtils.getRealScreenWidth(context));
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            views.add(view);
            String source = TextUtils.isEmpty(pic.getPath()) ? pic.getUrl() : pic.getPath();
            if (TextUtils.isEmpty(source)) {
                view.setImageResource(R.mipmap.pic_default_big);
            } else {
                ImageLoader.INSTANCE.loadImage(context, source, R.mipmap.pic_default_big, view);
            }
        }
    }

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
