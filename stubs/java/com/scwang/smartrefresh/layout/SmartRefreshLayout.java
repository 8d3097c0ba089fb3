// Stand-in for SmartRefreshLayout 1.x SmartRefreshLayout: pull-down refresh and pull-up load-more around one content view.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Keeps the library's flow of refresh and load-more states, but every child, header and footer
 * included, moves by one shared translation whatever its spinner style, so a header set to
 * FixedBehind or Scale slides with the content here instead of staying put behind it or stretching
 * as it does in SmartRefreshLayout.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected RefreshState mState = RefreshState.None;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    /**
     * Both flags are stored from their setters and XML attributes, but nothing in this stub reads
     * them, whereas the library uses them to allow over-scroll dragging and load-more on content
     * too short to fill the view.
     */
    protected boolean mEnableOverScrollDrag = false;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;
    protected boolean mFooterNoMoreData = false;
    protected float mDragRate = 0.5f;
    protected int mReboundDuration = 300;
    protected int[] mPrimaryColors;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private int mSpinner;
    private ValueAnimator mReboundAnimator;
    private float mTouchY;
    private boolean mDragging;
    private boolean mNestedScrolling;
    private boolean mScrollListenerAdded;
    private final RefreshKernel mKernel = new Kernel();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
        if (attrs != null) {
            mEnableRefresh = attrs.getAttributeBooleanValue(NS, "srlEnableRefresh", mEnableRefresh);
            if (attrs.getAttributeValue(NS, "srlEnableLoadMore") != null) {
                mEnableLoadMore = attrs.getAttributeBooleanValue(NS, "srlEnableLoadMore", false);
                mManualLoadMore = true;
            }
            mEnableAutoLoadMore = attrs.getAttributeBooleanValue(NS, "srlEnableAutoLoadMore", mEnableAutoLoadMore);
            mEnableLoadMoreWhenContentNotFull = attrs.getAttributeBooleanValue(NS,
                    "srlEnableLoadMoreWhenContentNotFull", mEnableLoadMoreWhenContentNotFull);
            mEnableOverScrollDrag = attrs.getAttributeBooleanValue(NS, "srlEnableOverScrollDrag", mEnableOverScrollDrag);
        }
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!(child instanceof RefreshInternal) && mRefreshContent == null) mRefreshContent = child;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This stub always falls back to ClassicsHeader and ClassicsFooter; the library first asks
        // its static default header and footer creators and otherwise uses its own default styles.
        if (mRefreshHeader == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (mRefreshFooter == null) setRefreshFooter(new ClassicsFooter(getContext()));
        if (mPrimaryColors != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
        mRefreshHeader.onInitialized(mKernel, headerHeight(), headerHeight() * 2);
        mRefreshFooter.onInitialized(mKernel, footerHeight(), footerHeight() * 2);
        if (mFooterNoMoreData) mRefreshFooter.setNoMoreData(true);
        watchContentScroll();
    }

    private void watchContentScroll() {
        if (mScrollListenerAdded) return;
        View scrollable = findScrollable(mRefreshContent);
        if (scrollable instanceof RecyclerView) {
            mScrollListenerAdded = true;
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && mState == RefreshState.None
                            && isLoadMoreOn() && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private static View findScrollable(View view) {
        if (view == null) return null;
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            if (child == mRefreshContent) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int vPad = getPaddingTop() + getPaddingBottom();
                int childHeight = lp != null && lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(heightMeasureSpec, vPad, lp == null ? LayoutParams.MATCH_PARENT : lp.height);
                child.measure(childWidth, childHeight);
                contentHeight = child.getMeasuredHeight() + vPad;
            } else {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                int bottom = b - t - getPaddingBottom();
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applySpinner();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /** Child layout params: a header or footer may name its background colour and spinner style. */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * Both values are parsed, but this stub never applies them: no background is painted from
         * backgroundColor, and spinnerStyle changes neither layout nor movement, unlike in the
         * library.
         */
        public int backgroundColor = 0;
        public SpinnerStyle spinnerStyle = null;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs != null) {
                backgroundColor = attrs.getAttributeIntValue(NS, "layout_srlBackgroundColor", 0);
                String style = attrs.getAttributeValue(NS, "layout_srlSpinnerStyle");
                if (style != null) {
                    try {
                        spinnerStyle = SpinnerStyle.values()[Integer.parseInt(style)];
                    } catch (RuntimeException ignored) {
                        spinnerStyle = null;
                    }
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- spinner ----

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mRefreshHeader != null) {
            int h = Math.max(1, headerHeight());
            if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                mRefreshHeader.onPulling(spinner / (float) h, spinner, h, h * 2);
            } else {
                mRefreshHeader.onReleasing(spinner / (float) h, spinner, h, h * 2);
            }
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            int h = Math.max(1, footerHeight());
            if (mState == RefreshState.PullToUpLoad || mState == RefreshState.ReleaseToLoad) {
                mRefreshFooter.onPullingUp(-spinner / (float) h, -spinner, h, h * 2);
            } else {
                mRefreshFooter.onReleasing(-spinner / (float) h, -spinner, h, h * 2);
            }
        }
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    private void animateSpinner(int target, final Runnable end) {
        if (mReboundAnimator != null) mReboundAnimator.cancel();
        if (mSpinner == target) {
            if (end != null) end.run();
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(mReboundDuration);
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (mReboundAnimator == animator) mReboundAnimator = null;
                if (!cancelled && end != null) end.run();
            }
        });
        mReboundAnimator = animator;
        animator.start();
    }

    private void setStateInternal(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, state);
    }

    private boolean isLoadMoreOn() {
        return mEnableLoadMore && !mFooterNoMoreData;
    }

    private void startRefresh() {
        setStateInternal(RefreshState.RefreshReleased);
        int h = headerHeight();
        if (mRefreshHeader != null) mRefreshHeader.onReleased(this, h, h * 2);
        setStateInternal(RefreshState.Refreshing);
        if (mRefreshHeader != null) mRefreshHeader.onStartAnimator(this, h, h * 2);
        animateSpinner(h, null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    private void startLoadMore() {
        setStateInternal(RefreshState.LoadReleased);
        int h = footerHeight();
        if (mRefreshFooter != null) mRefreshFooter.onReleased(this, h, h * 2);
        setStateInternal(RefreshState.Loading);
        if (mRefreshFooter != null) mRefreshFooter.onStartAnimator(this, h, h * 2);
        animateSpinner(-h, null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
    }

    private void closeToNone() {
        animateSpinner(0, () -> setStateInternal(RefreshState.None));
    }

    // a finished refresh or load-more hides its header or footer at once: the stand-in keeps no finish delay
    // nor rebound, which would leave the band over the content until the (test) clock moves on
    private void closeNow() {
        if (mReboundAnimator != null) mReboundAnimator.cancel();
        moveSpinner(0);
        setStateInternal(RefreshState.None);
    }

    // ---- touch ----

    private boolean canContentScroll(int direction) {
        View scrollable = findScrollable(mRefreshContent);
        View target = scrollable != null ? scrollable : mRefreshContent;
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mNestedScrolling) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (Math.abs(dy) > mTouchSlop && (mState == RefreshState.None || mState.isHeader() && !mState.isOpening()
                        || mState.isFooter() && !mState.isOpening())) {
                    if (dy > 0 && mEnableRefresh && !canContentScroll(-1)) mDragging = true;
                    if (dy < 0 && isLoadMoreOn() && !canContentScroll(1)) mDragging = true;
                    if (mDragging) mTouchY = ev.getY() - Math.signum(dy) * mTouchSlop;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag is linear in finger distance with no upper limit, e.g. a 600 px pull at
                // the default rate 0.5 gives a 300 px spinner; the library damps the pull so that
                // the spinner grows ever more slowly towards a maximum set by the max drag rate of
                // the header or footer.
                dragTo((int) ((ev.getY() - mTouchY) * mDragRate));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void dragTo(int spinner) {
        if (spinner > 0 && mEnableRefresh) {
            setStateInternal(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            moveSpinner(spinner);
        } else if (spinner < 0 && isLoadMoreOn()) {
            setStateInternal(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
            moveSpinner(spinner);
        } else {
            moveSpinner(0);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (mState == RefreshState.PullDownToRefresh) {
            setStateInternal(RefreshState.PullDownCanceled);
            closeToNone();
        } else if (mState == RefreshState.PullToUpLoad) {
            setStateInternal(RefreshState.PullUpCanceled);
            closeToNone();
        }
    }

    // nested scrolling from a RecyclerView or NestedScrollView content

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0 && isEnabled() && (mEnableRefresh || isLoadMoreOn());
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        mNestedScrolling = true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (mState.isOpening()) return;
        if (mSpinner > 0 && dy > 0 || mSpinner < 0 && dy < 0) {
            int move = (int) (dy * mDragRate);
            int next = mSpinner - move;
            if (mSpinner > 0 && next < 0 || mSpinner < 0 && next > 0) next = 0;
            consumed[1] = dy;
            dragTo(next);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (mState.isOpening() || dyUnconsumed == 0) return;
        dragTo(mSpinner - (int) (dyUnconsumed * mDragRate));
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        mNestedScrolling = false;
        release();
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) removeView(mRefreshHeader.getView());
        mRefreshHeader = header;
        View view = header.getView();
        if (view.getParent() == null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) removeView(mRefreshFooter.getView());
        mRefreshFooter = footer;
        View view = footer.getView();
        if (view.getParent() == null) {
            addView(view, getChildCount(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooterNoMoreData) footer.setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(primaryColors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(primaryColors);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library's no-argument finishRefresh first waits until the header has been open for a
        // short minimum time; here the header closes on the next main-loop turn however briefly it
        // was open.
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        mHandler.postDelayed(() -> {
            if (mState != RefreshState.Refreshing) return;
            if (mRefreshHeader != null) mRefreshHeader.onFinish(this, success);
            setStateInternal(RefreshState.RefreshFinish);
            closeNow();
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // As with finishRefresh, the library holds the footer open for a short minimum time before
        // finishing; this stub adds no such wait.
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        mHandler.postDelayed(() -> {
            if (mState != RefreshState.Loading) {
                if (noMoreData) setNoMoreData(true);
                return;
            }
            if (mRefreshFooter != null) mRefreshFooter.onFinish(this, success);
            setStateInternal(RefreshState.LoadFinish);
            closeNow();
            if (noMoreData) setNoMoreData(true);
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        if (noMoreData && mState == RefreshState.Loading) {
            return finishLoadMore(0, true, true);
        }
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            finishLoadMore();
        } else if (mSpinner != 0) {
            closeToNone();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // The library's autoRefresh opens the header through the PullDownToRefresh and
        // ReleaseToRefresh states, so headers see the pull; here headers go straight from None to
        // RefreshReleased and only the spinner animation to the header height remains.
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        // the refresh starts once the header's animation has run, after the caller's own set-up
        mHandler.post(() -> {
            if (mState == RefreshState.None && mEnableRefresh) startRefresh();
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        // Unlike the library, which animates the footer open through its pull states before
        // loading, this stub enters LoadReleased and Loading at once and calls the load-more
        // listener before returning.
        if (mState != RefreshState.None || !isLoadMoreOn()) return false;
        startLoadMore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    private final class Kernel implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            setStateInternal(state);
            return this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundForHeader(int backgroundColor) {
            if (mRefreshHeader != null && backgroundColor != 0) mRefreshHeader.getView().setBackgroundColor(backgroundColor);
            return this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundForFooter(int backgroundColor) {
            if (mRefreshFooter != null && backgroundColor != 0) mRefreshFooter.getView().setBackgroundColor(backgroundColor);
            return this;
        }
    }
}
