/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that shows a Lottie animation inflated
 * from a layout resource and centered at 80dp square. onStartAnimator starts the animation looping
 * and onFinish stops it and rewinds it to the start, so each refresh plays from the beginning; the
 * other drag and state callbacks do nothing. onInitialized stores the kernel and asks it to draw
 * the header background in primaryColor, and onMeasure adds vertical padding only when the height
 * is not fixed.
 */
package com.daltaza.fkb.saas.android.view.refreshlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbevia.trip.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import touch.DensityUtil;

@SuppressLint("RestrictedApi")
public class LottieHead extends RelativeLayout implements RefreshHeader {

    private LottieAnimationView lottieView;

    protected RefreshKernel refreshKernel;
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    /**
     * Returned by onFinish as the time the header stays after a refresh completes.
     */
    protected int finishDuration = 500;
    protected int primaryColor;
    protected int paddingTop = 20;
    protected int paddingBottom = 20;

    public LottieHead(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context, attrs);
    }

    public LottieHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    public LottieHead(Context context) {
        super(context);
        this.initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        DensityUtil dp = new DensityUtil();
        // The 80dp square holds the inflated root, and its vertical rule uses -1, which is
        // RelativeLayout.TRUE, to center it in the parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp.dp2px(80), dp.dp2px(80));
        lp.addRule(CENTER_IN_PARENT, -1);
        View root = LayoutInflater.from(context).inflate(R.layout.lottelheadlayout, null);
        // The cast throws if animation_view is not a LottieAnimationView; if the id is missing,
        // lottieView stays null, which the later null checks allow for.
        lottieView = (LottieAnimationView) root.findViewById(R.id.animation_view);

        addView(root, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Cancelling and rewinding to progress 0 means the next onStartAnimator plays from the
        // first frame rather than resuming mid-loop.
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.setProgress(0);
        }
        return finishDuration;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int offset, int extendOffset) {
        refreshKernel = kernel;
        // Passes primaryColor, which keeps the int default of 0 unless it is assigned, as the
        // header background.
        refreshKernel.requestDrawBackgroundForHeader(primaryColor);
    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (lottieView != null) {
            // Looping is set on every start, so the animation runs until onFinish cancels it.
            lottieView.loop(true);
            lottieView.playAnimation();
        }
    }


    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // No state has an action, so state changes never alter the view; only onStartAnimator and
        // onFinish drive the animation.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                break;
            case ReleaseToRefresh:
                break;
            case Refreshing:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height gets zero vertical padding; otherwise 20 px is added above and below the
        // 80dp content.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }
}
