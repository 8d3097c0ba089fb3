/*
 * Provides a load-more footer for SmartRefreshLayout that centers a status TextView and a looping
 * Lottie animation and switches the text as the layout's RefreshState changes. The noMoreData
 * flag, set through setNoMoreData, gates onFinish, onStartAnimator and onStateChanged, so once it
 * is set the "no more" text stays and the animation stays hidden. The kernel stored by
 * onInitialized lets setPrimaryColor push the background color later, and onMeasure adds vertical
 * padding only when the height is not fixed.
 */
package com.daltaza.fkb.saas.android.view.refreshlayout;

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

import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import com.scwang.smartrefresh.layout.internal.pathview.PathsDrawable;
import touch.DensityUtil;

@SuppressLint("RestrictedApi")
public class LottieFooter extends RelativeLayout implements RefreshFooter {
    /**
     * These texts are public, static and not final, so assigning one changes what every footer
     * shows from its next state change on; PULL_TEXT is also read once at construction.
     */
    public static String PULL_TEXT = "上拉加载更多";
    public static String RELEASE_TEXT = "释放立即加载";
    public static String LOADING_TEXT = "正在加载...";
    public static String REFRESHING_TEXT = "正在刷新...";
    public static String COMPLETE_TEXT = "加载完成";
    public static String FAILED_TEXT = "加载失败";
    public static String NO_MORE_TEXT = "已全部加载";
    private LottieAnimationView lottieView;

    protected RefreshKernel refreshKernel;
    protected ProgressDrawable footerAnimator;
    protected TextView statusText;
    protected PathsDrawable accentHelper;

    /**
     * Returned by onFinish while more data remains, as the time the finished text stays shown
     * before the layout moves on.
     */
    protected int finishDuration = 500;
    /**
     * Starts at 0 and is handed to the kernel in onInitialized and again whenever setPrimaryColor
     * runs.
     */
    protected int primaryColor = 0;
    protected boolean noMoreData = false;
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    /**
     * Raw pixel values passed to setPadding, applied only when the measured height is not exact.
     */
    protected int paddingTop = 20;
    protected int paddingBottom = 20;

    public LottieFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context, attrs, defStyle);
    }

    public LottieFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs, 0);
    }

    public LottieFooter(Context context) {
        super(context);
        this.initView(context, null, 0);
    }

    /**
     * Builds both children in code: attrs and defStyle do not affect the result.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        DensityUtil dp = new DensityUtil();
        statusText = new TextView(context);
        // The framework id gives the text a fixed id that the LEFT_OF rule below can reference.
        statusText.setId(android.R.id.widget_frame);
        statusText.setTextColor(0xFF666666);
        statusText.setText(PULL_TEXT);

        RelativeLayout.LayoutParams txtlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(statusText, txtlp);

        // The 60dp size is what lp2 carries over; lp's own rules do not reach the animation.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp.dp2px(60), dp.dp2px(60));
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        // Only the size is copied, not the rules of lp
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) lp);
        // Both children are centered in the parent, so the animation and the text share the same
        // center point.
        lp2.addRule(CENTER_IN_PARENT);
        lottieView = new LottieAnimationView(context);
        // Images and the animation JSON load from the app's assets; playback starts looping at
        // construction, before any refresh state arrives.
        lottieView.setImageAssetsFolder("images");
        lottieView.setAnimation("data.json");
        lottieView.loop(true);
        lottieView.playAnimation();
        addView(lottieView, lp2);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (this.noMoreData) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(NO_MORE_TEXT);
            } else {
                statusText.setText(PULL_TEXT);
            }
            if (footerAnimator != null) {
                footerAnimator.stop();
            }
            // The animation is hidden in both directions. After the flag clears, only onStartAnimator(...) makes
            // it visible again.
            lottieView.setVisibility(View.GONE);
        }
        return true;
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
        if (!noMoreData) {
            if (footerAnimator != null) {
                footerAnimator.stop();
            } else {
                // Without a ProgressDrawable the Lottie view itself is stopped; onStartAnimator
                // restarts it on the next load.
                lottieView.cancelAnimation();
            }
            statusText.setVisibility(View.VISIBLE);
            if (success) {
                statusText.setText(COMPLETE_TEXT);
            } else {
                statusText.setText(FAILED_TEXT);
            }
            return finishDuration;
        }
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int itemHeight, int maxDragHeight) {
        // Keeps the kernel so later setPrimaryColor calls can repaint the footer background.
        refreshKernel = kernel;
        refreshKernel.requestDrawBackgroundForFooter(primaryColor);
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        // When noMoreData is set nothing restarts, so the animation stays GONE as setNoMoreData
        // left it.
        if (!noMoreData) {
            lottieView.setVisibility(View.VISIBLE);
            if (footerAnimator != null) {
                footerAnimator.start();
            } else {
                lottieView.playAnimation();
            }
        }
    }

    @Override
    public void onPullingUp(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Skipping every state while noMoreData is set keeps NO_MORE_TEXT from being overwritten
        // by pull or release texts.
        if (!noMoreData) {
            // Made visible before the switch, so every state except Loading and LoadReleased shows
            // its text.
            statusText.setVisibility(View.VISIBLE);
            switch (newState) {
                case None:
                    statusText.setText(PULL_TEXT);
                    break;
                case PullToUpLoad:
                    statusText.setText(PULL_TEXT);
                    break;
                case Loading:
                case LoadReleased:
                    // INVISIBLE keeps statusText's layout space. The next state change or onFinish(...) makes
                    // it visible again.
                    statusText.setVisibility(INVISIBLE);
                    statusText.setText(LOADING_TEXT);
                    break;
                case ReleaseToLoad:
                    statusText.setText(RELEASE_TEXT);
                    break;
                case Refreshing:
                    statusText.setText(REFRESHING_TEXT);
                    // The animation stays hidden until onStartAnimator(...) runs again with more data to load.
                    lottieView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height gets zero vertical padding so the given size is not reduced; otherwise
        // paddingTop and paddingBottom, 20 px each, add 40 px to the wrapped height.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Applies the accent to the text and to whichever optional drawables are assigned; null
     * drawables are skipped.
     */
    public void setAccentColor(int accentColor) {
        statusText.setTextColor(accentColor);
        if (footerAnimator != null) {
            footerAnimator.setColor(accentColor);
        }
        if (accentHelper != null) {
            accentHelper.parserColors(accentColor);
        }
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        setBackgroundColor(primaryColor);
        // If no kernel is attached yet, onInitialized(...) passes the stored color when it attaches.
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundForFooter(this.primaryColor);
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Only the FixedBehind style reacts; with the default Translate style the call does
        // nothing.
        if (spinnerStyle == SpinnerStyle.FixedBehind) {
            if (colors.length > 0) {
                // A bitmap background is kept, so only the accent changes in that case.
                if (!(getBackground() instanceof BitmapDrawable)) {
                    setPrimaryColor(colors[0]);
                }
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                } else {
                    // With one color the accent is chosen for contrast: a white primary 0xffffffff
                    // gives gray 0xff666666 text, and any other primary, such as 0xff2196f3, gives
                    // white text.
                    setAccentColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
                }
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }
}
