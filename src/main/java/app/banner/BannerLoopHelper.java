/*
 * Keeps a RecyclerView banner looping by snapping pages and, when the snapped page falls outside
 * the middle copy of the data, jumping without animation to the same page in that copy. attach
 * wires a scroll listener, schedules a one-shot move to initialPosition on the first layout and
 * attaches the PagerSnapHelper, so setInitialPosition has to be called before that layout to take
 * effect. On each scroll-state change the listener reports the state and the data index of the
 * current page to the BannerPageListener. It also forwards every scroll delta.
 */
package app.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import adapter2.LoopAdapter;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import pagelistener.BannerPageListener;

/**
 * @description:Loop伪无限滚动
 */
public class BannerLoopHelper {
    private CBLoopViewPager viewPager;
    /**
     * Decides which child counts as the current page, through findSnapView in getCurrentPosition,
     * and snaps flings to single pages.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int initialPosition;
    private BannerPageListener pageListener;
    /**
     * Lead and trail offsets are both zero, so scrollToIndex lines the target item up with the
     * start edge.
     */
    private int leadOffset = 0;
    private int trailOffset = 0;
    private void scrollToIndex(int position) {
        if (viewPager == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) viewPager.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        //使用偏移滚动到指定位置
        layoutManager.scrollToPositionWithOffset(position, leadOffset + trailOffset);
        // 在滚动完成后触发回调
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                onScrollSettled();
            }
        });
    }

    public void attach(CBLoopViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        this.viewPager = viewPager;
        this.viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With realCount 5 the middle copy is positions 5 to 9: page 3 jumps to 8, page 11
                // jumps to 6 and page 7 stays, and onPageSelected then gets curPos % 5, here 3, 1
                // or 2.
                int curPos = getCurrentPosition();
                LoopAdapter adapter = (LoopAdapter) viewPager.getAdapter();
                if (adapter == null) {
                    return;
                }
                int realCount = adapter.getDataSize();
                if (adapter.isLoopEnabled()) {
                    // 前端第一页 → 跳到"中间"
                    if (curPos < realCount) {
                        curPos += realCount;
                        jumpToPage(curPos);
                    }
                    // 尾部第一页 → 跳到"中间"
                    else if (curPos >= realCount * 2) {
                        curPos -= realCount;
                        jumpToPage(curPos);
                    }
                }
                if (pageListener != null) {
                    pageListener.onScrollStateChanged(recyclerView, newState);
                    // Skipping the report for an empty adapter avoids a modulo by zero.
                    if (realCount != 0) {
                        pageListener.onPageSelected(curPos % realCount);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (pageListener != null) {
                    pageListener.onScrolled(recyclerView, dx, dy);
                }
                onScrollSettled();
            }
        });
        waitForLayout();
        snapHelper.attachToRecyclerView(viewPager);
    }


    public int getCurrentPosition() {
        RecyclerView.LayoutManager layoutManager = viewPager.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        // Returns the adapter position of the child the snap helper picks, or 0 when there is no
        // layout manager or no child to pick.
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView != null) {
            return layoutManager.getPosition(centerView);
        }
        return 0;
    }

    public int getInitialPosition() {
        return initialPosition;
    }

    public void jumpToPage(int pos){
        scrollToPage(pos,false);
    }

    public void scrollToPage(int pos, boolean smooth) {
        if (viewPager == null) {
            return;
        }
        if (smooth) {
            viewPager.smoothScrollToPosition(pos);
        } else {
            scrollToIndex(pos);
        }
    }

    public void setInitialPosition(int pos) {
        this.initialPosition = pos;
    }

    // 滚动后的回调，目前不做处理
    private void onScrollSettled() {
    }

    // 等待布局完成并定位初始位置
    private void waitForLayout() {
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the initial move run once, on the first global
                // layout, and not on every later relayout.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToIndex(initialPosition);
            }
        });
    }

    public void setPageListener(BannerPageListener listener) {
        this.pageListener = listener;
    }
}
