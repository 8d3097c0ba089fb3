/*
 * View helpers: docking a floating view into a container, building fixed-size Space views, tearing
 * down a view tree, and setting tab margins. releaseView walks the tree depth first and passes any
 * WebView to destroyWebView, which detaches it before destroying it. The Space helpers convert dp
 * to pixels, while setTabMargins applies its margin as given.
 */
package app.util2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import app.ext.ThrowableExtKt;
import app.util.ScreenUtils;

public class ViewUtils {

    /**
     * Removes floatingView from from before adding it to view, since addView throws while a child
     * still has a parent. If view is not a ViewGroup, nothing changes and floatingView stays where
     * it was. It goes in the bottom end corner with a 6 dp right margin and an 80 dp bottom
     * margin.
     */
    public static void attachFloatingView(
        @Nullable View view, @NotNull ViewGroup from, @NotNull View floatingView
    ) {
        if (view instanceof ViewGroup) {
            from.removeView(floatingView);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            layoutParams.rightMargin = ScreenUtils.dpToPx(view.getContext(), 6F);
            layoutParams.bottomMargin = ScreenUtils.dpToPx(view.getContext(), 80F);
            ((ViewGroup) view).addView(floatingView, layoutParams);
        }
    }

    @NotNull
    public static Space createHeightSpace(@NotNull Context context, int dp) {
        // The Space fills the parent's width and has a fixed height of dp converted through
        // ScreenUtils.dpToPx.
        Space space = new Space(context);
        int heightPx = ScreenUtils.dpToPx(context, dp);
        space.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
        );
        return space;
    }

    @NotNull
    public static Space createSizedSpace(@NonNull Context context, int width, int height) {
        Space space = new Space(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 px.
        int widthPx = (int) (width * density + 0.5f);
        int heightPx = (int) (height * density + 0.5f);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPx, heightPx);
        space.setLayoutParams(params);
        return space;
    }

    /**
     * 释放View及其子View的资源：解除背景回调，递归移除子View，WebView 会被销毁。
     */
    public static void releaseView(@Nullable View view) {
        if (view == null) {
            return;
        }

        // 解除背景drawable的回调
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        // 如果是ViewGroup，递归处理所有子View
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            if (view instanceof WebView) {
                ViewUtils.destroyWebView(((WebView) view));
                return;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are released from last to first, then all are removed at once.
            for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                releaseView(viewGroup.getChildAt(i));
            }
            // 清除所有子View
            viewGroup.removeAllViews();
        }
    }

    private static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The WebView leaves its parent before the other teardown calls and destroy; any
            // Throwable from destroy is only logged.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable throwable) {
                ThrowableExtKt.printStackIfDebug(throwable);
            }
        }
    }

    /**
     * Treats the first child as the strip that holds the tab views. It sets left and right
     * margins, in pixels, on each tab whose params support margins, and requestLayout makes the
     * new margins take effect.
     */
    public static void setTabMargins(TabLayout tabLayout, int margin) {
        View firstChild = tabLayout.getChildAt(0);
        if (!(firstChild instanceof ViewGroup)) {
            return;
        }
        ViewGroup mTabStrip = (ViewGroup) firstChild;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            if (!(tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                continue;
            }
            ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = margin;
            ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = margin;
        }
        tabLayout.requestLayout();
    }

}
