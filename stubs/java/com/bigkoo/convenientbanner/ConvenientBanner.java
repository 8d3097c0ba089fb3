// Stand-in for ConvenientBanner ConvenientBanner: a looping, auto-turning horizontal banner of pages.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    /** A looping banner starts this many rounds in, so it can be swiped back as well as on. */
    private static final int LOOP_START_ROUND = 150;

    private final CBLoopViewPager viewPager;
    private final LinearLayoutManager layoutManager;
    private CBPageAdapter<T> pageAdapter;
    private boolean canLoop = true;
    private boolean turning;
    private long autoTurningTime = 3000;
    private OnPageChangeListener onPageChangeListener;
    private int lastSelected = -1;
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || pageAdapter == null || pageAdapter.getItemCount() == 0) return;
            int next = getCurrentRawItem() + 1;
            if (next >= pageAdapter.getItemCount()) next = 0;
            viewPager.smoothScrollToPosition(next);
            postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewPager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(viewPager);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (onPageChangeListener != null) onPageChangeListener.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) notifySelected();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (onPageChangeListener != null) onPageChangeListener.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        pageAdapter = new CBPageAdapter<>(holderCreator, datas, canLoop);
        viewPager.setAdapter(pageAdapter);
        int start = canLoop && datas != null && !datas.isEmpty() ? datas.size() * LOOP_START_ROUND : 0;
        layoutManager.scrollToPosition(start);
        lastSelected = -1;
        post(this::notifySelected);
        return this;
    }

    private int getCurrentRawItem() {
        int p = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (p == RecyclerView.NO_POSITION) p = layoutManager.findFirstVisibleItemPosition();
        return Math.max(0, p);
    }

    public int getCurrentItem() {
        return pageAdapter == null ? 0 : pageAdapter.getRealPosition(getCurrentRawItem());
    }

    public ConvenientBanner<T> setCurrentItem(int position, boolean smoothScroll) {
        if (pageAdapter == null) return this;
        int base = getCurrentRawItem() - getCurrentItem();
        if (smoothScroll) {
            viewPager.smoothScrollToPosition(base + position);
        } else {
            layoutManager.scrollToPosition(base + position);
            post(this::notifySelected);
        }
        return this;
    }

    private void notifySelected() {
        int current = getCurrentItem();
        if (current != lastSelected && onPageChangeListener != null && pageAdapter != null && pageAdapter.getRealItemCount() > 0) {
            lastSelected = current;
            onPageChangeListener.onPageSelected(current);
        }
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (pageAdapter != null) {
            pageAdapter.setCanLoop(canLoop);
            pageAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (pageAdapter != null) pageAdapter.setOnItemClickListener(onItemClickListener);
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return startTurning();
    }

    public ConvenientBanner<T> startTurning() {
        stopTurning();
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    public void notifyDataSetChanged() {
        if (pageAdapter != null) pageAdapter.notifyDataSetChanged();
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turnTask);
    }
}
