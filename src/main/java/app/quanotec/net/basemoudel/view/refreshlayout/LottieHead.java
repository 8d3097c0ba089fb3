/*
 * Pull-to-refresh header for SmartRefreshLayout that shows an 80dp Lottie animation, inflated from
 * a layout and centred in the header. The animation loops from onStartAnimator until onFinish
 * cancels it and rewinds it to frame 0, so each refresh starts from the beginning; the pull,
 * release and state callbacks change nothing. onFinish always returns finishDuration (500 ms) as
 * the closing delay, and onMeasure drops the vertical padding when the header height is exact.
 */
package app.quanotec.net.basemoudel.view.refreshlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.quanotec.net.base_module.R;

import com.airbnb.lottie.LottieAnimationView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import touch.DensityUtil;

@SuppressLint("RestrictedApi")
public class LottieHead extends RelativeLayout implements RefreshHeader {

    /**
     * Raw pixel padding, added above and below in onMeasure only when the height is not fixed
     * exactly.
     */
    protected int paddingTop = 20;
    protected int paddingBottom = 20;

    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected RefreshKernel refreshKernel;
    /**
     * Defaults to 0; passed to the kernel as the header background colour in onInitialized.
     */
    protected int backgroundColor;
    protected int finishDuration = 500;
    private LottieAnimationView animationView;

    public LottieHead(Context context) {
        super(context);
        initView(context, null);
    }

    public LottieHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LottieHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        DensityUtil densityUtil = new DensityUtil();
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
                densityUtil.dp2px(80.0F),
                densityUtil.dp2px(80.0F));
        // -1 is RelativeLayout.TRUE, which switches the centre rule on.
        relLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        // Inflating with a null parent ignores the root's own layout params; the 80dp centred
        // params above are applied when it is added.
        View layout = LayoutInflater.from(context).inflate(R.layout.lottielheadlayout, null);
        animationView = (LottieAnimationView) layout.findViewById(R.id.animation_view);
        addView(layout, relLayoutParams);
    }


    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        // The null check covers a layout without the animation_view id; looping is set again on
        // every start.
        if (animationView != null) {
            animationView.loop(true);
            animationView.playAnimation();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (animationView != null) {
            animationView.cancelAnimation();
            // Rewinding to progress 0 leaves the first frame showing while the header closes and
            // when the next pull begins.
            animationView.setProgress(0F);
        }
        return finishDuration;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // Every branch just breaks, so state changes have no visible effect on this header.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                break;
            case Refreshing:
                break;
            case ReleaseToRefresh:
                break;
        }

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        refreshKernel = kernel;
        // The refresh layout paints the header area with the current backgroundColor.
        kernel.requestDrawBackgroundForHeader(backgroundColor);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {//高度确定时不加上下内边距
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
