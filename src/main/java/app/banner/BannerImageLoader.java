/*
 * Draws a banner's page indicator. initIndicator builds one dot view per image, and as pages turn
 * onPageSelected recolors every dot. The single shared instance holds only the dots of the last
 * banner it was set up for. It holds them weakly, so removed views can still be collected.
 */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The dots under a banner: one per image, the dot of the page shown is highlighted as the banner
 * turns.
 */
public class BannerImageLoader implements OnPageChangeListener {

    private static final int DOT_SELECTED = Color.WHITE;
    /**
     * White at half opacity (alpha 0x80 of 0xFF) for the dots that are not selected.
     */
    private static final int DOT_NORMAL = Color.argb(0x80, 0xFF, 0xFF, 0xFF);

    private static final BannerImageLoader INSTANCE = new BannerImageLoader();

    private final List<WeakReference<View>> dots = new ArrayList<>();

    public static BannerImageLoader getInstance() {
        return INSTANCE;
    }

    /** Replaces the dots in the layout with one per image; the first is selected. */
    public void initIndicator(Context context, LinearLayout indicatorLayout, List<String> images) {
        // Cleared even when there is no layout, so later page changes then recolor nothing.
        dots.clear();
        if (indicatorLayout == null) {
            return;
        }
        indicatorLayout.removeAllViews();
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 6dp rounded to pixels: at density 3 each dot is 18px square with 9px of margin on each
        // side.
        int size = Math.round(6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicatorLayout.addView(dot, params);
            dots.add(new WeakReference<>(dot));
        }
        // A single image needs no dots.
        indicatorLayout.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        // Highlights dot 0; an empty image list leaves no dots and a hidden layout.
        onPageSelected(0);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onPageSelected(int index) {
        for (int i = 0; i < dots.size(); i++) {
            // A new drawable is made for each dot, so no two dots share a background.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == index ? DOT_SELECTED : DOT_NORMAL);
            View dot = dots.get(i).get();
            if (dot != null) {
                dot.setBackground(circle);
            }
        }
    }
}
