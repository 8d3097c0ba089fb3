/*
 * Footer for a SmartRefreshLayout load-more gesture: a centred message label with a looping Lottie
 * animation over it, built in code. The refresh layout drives it through the RefreshFooter
 * callbacks. onStateChanged sets the label for each pull and load state, onStartAnimator shows and
 * plays the animation, and onFinish stops it, shows a completed or failed label and returns how
 * long to keep that label visible. The noMoreData flag, set by setNoMoreData, overrides all of
 * these so the footer keeps the all-loaded text. animationHelper and backgroundHelper are used
 * only when non-null; otherwise the Lottie view is controlled directly.
 */
package app.quanotec.net.basemoudel.view.refreshlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import progress.PushResultDispatcher;

import app.drawable.PathDrawable;

import touch.DensityUtil;

/**
 * Lottie 动画加载底部
 */
@SuppressLint("RestrictedApi")
public class LottieFooter extends RelativeLayout implements RefreshFooter {

    /**
     * The labels are static and mutable, so changing one affects every footer that sets that text
     * afterwards.
     */
    public static String pullToLoadText = "上拉加载更多";
    public static String releaseToLoadText = "释放立即加载";
    public static String loadingText = "正在加载...";
    public static String refreshingText = "正在刷新...";
    public static String loadCompleteText = "加载完成";
    public static String loadFailedText = "加载失败";
    public static String noMoreDataText = "已全部加载";

    /**
     * Carries the widget_frame id so other views can be positioned relative to it.
     */
    protected TextView messageView;

    protected PathDrawable backgroundHelper;

    protected PushResultDispatcher animationHelper;

    protected RefreshKernel refreshKernel;

    private LottieAnimationView animationView;

    /**
     * Translate by default; setPrimaryColors only acts when this is changed to FixedBehind.
     */
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    /**
     * Milliseconds returned from onFinish, so the completed or failed label stays on screen before
     * the footer closes.
     */
    protected int finishDuration = 500;

    protected int backgroundColor = 0;

    protected boolean noMoreData = false;

    /**
     * Raw pixel values passed straight to setPadding in onMeasure, not scaled by density.
     */
    protected int paddingTop = 20;
    protected int paddingBottom = 20;

    public LottieFooter(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public LottieFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public LottieFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtil densityUtil = new DensityUtil();
        messageView = new TextView(context);
        messageView.setId(android.R.id.widget_frame);
        messageView.setTextColor(0xff666666);

        messageView.setText(pullToLoadText);
        RelativeLayout.LayoutParams lpMsg = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpMsg.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(messageView, lpMsg);

        // These first params ask for a 60dp square placed to the left of the message label.
        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(densityUtil.dp2px(60.0F),
                densityUtil.dp2px(60.0F));
        lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
        lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        // Copying through the ViewGroup.LayoutParams constructor keeps only the 60dp width and
        // height and drops both rules, so after the next line the animation sits centred in the
        // footer, over the label.
        lpProgress = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) lpProgress);
        lpProgress.addRule(RelativeLayout.CENTER_IN_PARENT);
        animationView = new LottieAnimationView(context);
        // Image assets resolve from the lottie assets folder next to the animation file, and the
        // animation starts looping as soon as the footer is built.
        animationView.setImageAssetsFolder("lottie");
        animationView.setAnimation("lottie/data.json");
        animationView.loop(true);
        animationView.playAnimation();
        addView(animationView, lpProgress);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change does anything; either direction hides the animation, which reappears
        // only at the next onStartAnimator while more data is allowed. The method returns true in
        // every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                messageView.setVisibility(VISIBLE);
                messageView.setText(noMoreDataText);
            } else {
                messageView.setText(pullToLoadText);
            }
            PushResultDispatcher bitmapPool = animationHelper;
            if (bitmapPool != null) {
                bitmapPool.stop();
            }
            animationView.setVisibility(GONE);
        }
        return true;
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int footerHeight, int extendHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        refreshKernel = kernel;
        // The refresh layout paints the footer area with backgroundColor, which
        // setPrimaryBackground can update later.
        kernel.requestDrawBackgroundForFooter(backgroundColor);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int footerHeight, int extendHeight) {
        // With noMoreData set, the animation stays hidden and the all-loaded text is left as it
        // is.
        if (!noMoreData) {
            animationView.setVisibility(VISIBLE);
            PushResultDispatcher bitmapPool = animationHelper;
            if (bitmapPool != null) {
                bitmapPool.start();
            } else {
                animationView.playAnimation();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returns finishDuration (500) while loading is still possible so the result label can be
        // read, and 0 when there is no more data so the footer closes without delay.
        if (!noMoreData) {
            PushResultDispatcher bitmapPool = animationHelper;
            if (bitmapPool != null) {
                bitmapPool.stop();
            } else {
                animationView.cancelAnimation();
            }
            messageView.setVisibility(VISIBLE);
            if (success) {
                messageView.setText(loadCompleteText);
            }else{
                messageView.setText(loadFailedText);
            }
            return finishDuration;
        }
        return 0;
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
        if (!noMoreData) {
            messageView.setVisibility(VISIBLE);
            // States not listed here, such as the finish states, leave the label text unchanged
            // but still make it visible.
            switch (newState) {
                case None:
                case PullToUpLoad:
                    messageView.setText(pullToLoadText);
                    break;
                case Loading:
                case LoadReleased:
                    // INVISIBLE keeps the label's space in the layout while the animation plays;
                    // the loading text is still stored in it.
                    messageView.setVisibility(INVISIBLE);
                    messageView.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    messageView.setText(releaseToLoadText);
                    break;
                // During a header refresh the footer hides its animation and shows the refreshing
                // text instead.
                case Refreshing:
                    messageView.setText(refreshingText);
                    animationView.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Recolours the label and, when present, both helpers, then returns this for chaining.
     */
    public LottieFooter setAccentColor(int accentColor) {
        messageView.setTextColor(accentColor);
        PushResultDispatcher bitmapPool = animationHelper;
        if (bitmapPool != null) {
            bitmapPool.setColor(accentColor);
        }

        PathDrawable progress = backgroundHelper;
        if (progress != null) {
            progress.setColors(accentColor);
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int ... colors) {

        // Acts only in FixedBehind style with at least one colour; a bitmap background is kept
        // rather than replaced by colors[0].
        if (spinnerStyle == SpinnerStyle.FixedBehind && colors.length > 0){
            if (!(getBackground() instanceof BitmapDrawable)) {
                setPrimaryBackground(colors[0]);
            }
            if (colors.length > 1) {
                setAccentColor(colors[1]);
            } else {
                // With one colour the accent is picked for contrast: a white background
                // (0xffffffff) gives grey 0xff666666 text, and any other colour gives white text.
                setAccentColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {//高度确定时不加上下内边距
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        }
        else {
            // Otherwise 20px is added above and below before measuring, making a wrap-content
            // footer taller than its children.
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Stores the colour so that a kernel attached later through onInitialized uses it, and asks an
     * already attached kernel to redraw the footer background now.
     */
    public LottieFooter setPrimaryBackground(int primaryColor) {
        backgroundColor = primaryColor;
        setBackgroundColor(backgroundColor);
        RefreshKernel kernel = refreshKernel;
        if (kernel != null) {
            kernel.requestDrawBackgroundForFooter(backgroundColor);
        }
        return this;
    }
}
