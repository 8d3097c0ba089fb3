/*
 * Feeds a ViewPager from a fixed array of views that repeats without end. getCount reports
 * Integer.MAX_VALUE, and each position maps to views[position % views.length], so the same View
 * objects are reused as pages.
 */
package app.calendar.legacy;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerArrayAdapterAlt<V extends View> extends PagerAdapter {

    private V[] views;

    public ViewPagerArrayAdapterAlt(V[] views) {
        super();
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so once every view is attached the target is detached
        // before addView. With 3 views, position 7 reuses views[1].
        ViewPager pager = (ViewPager) container;
        if (pager.getChildCount() == views.length) {
            pager.removeView(views[position % views.length]);
        }
        pager.addView(views[position % views.length], 0);
        return views[position % views.length];
    }

    public V[] getViews() {
        return views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) container);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return arg0 == arg1;
    }
}
