/*
 * Keeps a top bar's background opacity tied to how far a NestedScrollView has scrolled, and passes
 * that opacity on to an optional listener. init has to run before scrolling has any effect: it
 * stores the bar, starts it transparent and registers this object on the scroll view.
 */
package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import scroll.ScrollAlphaListener;

/**
 * Fades a page's top bar in as its NestedScrollView scrolls: the bar's background goes from
 * transparent to opaque over the bar's own height, and the callback gets the same alpha.
 */
public class ToolbarScrollListener implements NestedScrollView.OnScrollChangeListener {

    private final Context context;
    private final NestedScrollView scrollView;
    private View toolbar;
    private ScrollAlphaListener scrollCallback;

    public ToolbarScrollListener(Context context, NestedScrollView scrollView) {
        this.context = context;
        this.scrollView = scrollView;
    }

    public void init(View toolbar) {
        this.toolbar = toolbar;
        applyAlpha(0f);
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(this);
        }
    }

    public void setScrollCallback(ScrollAlphaListener scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int height = toolbar == null ? 0 : toolbar.getHeight();
        // Scroll divided by bar height, clamped to 0..1: a 200 px bar at scrollY 100 gives 0.5,
        // and at 300 gives 1. With no bar, or a bar not yet laid out, the height is 0, so any
        // scroll jumps straight to opaque.
        float alpha = height <= 0 ? (scrollY > 0 ? 1f : 0f) : Math.min(1f, Math.max(0f, scrollY / (float) height));
        applyAlpha(alpha);
        if (scrollCallback != null) {
            scrollCallback.onScrollAlpha(alpha);
        }
    }

    private void applyAlpha(float alpha) {
        if (toolbar == null) {
            return;
        }
        Drawable background = toolbar.getBackground();
        if (background != null) {
            background.mutate().setAlpha((int) (alpha * 255));
        }
    }
}
