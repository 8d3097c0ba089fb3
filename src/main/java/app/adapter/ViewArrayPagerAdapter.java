/*
 * Pages through a fixed array of views as if the list never ended. getCount reports
 * Integer.MAX_VALUE, and each position is mapped onto the array with modulo, so the same view
 * objects are used over and over. The key object for each page is the view itself, which
 * isViewFromObject compares by identity.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class ViewArrayPagerAdapter<V extends View> extends PagerAdapter {
    private final V[] views;

    public ViewArrayPagerAdapter(V[] views){
        this.views = views;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //View发现已经在父View所管理了,所以调用这句代码移除就可以了
        if (container.getChildCount() == views.length) {
            // For example, with 3 views, position 4 maps to views[1]; if the container already
            // holds all 3, that view is detached first, because a view that already has a parent
            // cannot be added again.
            container.removeView(views[position % views.length]);
        }

        container.addView(views[position % views.length],0);
        // The view itself is returned as the page key, matching the identity check in
        // isViewFromObject.
        return views[position % views.length];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(container);
    }

    @Override
    public int getCount() {
        //这里本来应该返回views.size,但是为了达到无限循环的效果写成了Integer.MAX_VALUE
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public V[] getViews() {
        return views;
    }
}
