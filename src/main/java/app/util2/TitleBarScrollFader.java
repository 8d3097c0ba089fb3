/*
 * Fades a title bar in and floating icons out while a NestedScrollView scrolls through the first
 * bar height of content. Over that range the bar's white background alpha rises from 0 to 255 in
 * step with scrollY while the icons' alpha falls. The bar is shown and the icons hidden whenever
 * that alpha is above 0. Past the range everything is set to fully opaque once. bind must run
 * before scrolling, since onScrollChange reads the bar and the primary icon without null checks;
 * the secondary icon is optional.
 */
package app.util2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

/**
 * @description TitleBarScrollFader 滚动下拉顶部消息UI resize监听工具类
 */
public class TitleBarScrollFader implements NestedScrollView.OnScrollChangeListener {
    private RelativeLayout titleBar;
    private ImageView primaryIcon;
    private ImageView secondaryIcon;
    /**
     * The alpha last applied; it lets the past-range branch do its work only once.
     */
    private int alpha = 0;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Uses the height from the layout params, meaning the height set in layout, not the
        // measured one.
        int maxHeight = titleBar.getLayoutParams().height;//最大高度
        if (scrollY <= maxHeight) {
            // For a 200 px bar scrolled 50 px, scale is 0.25, alpha is 63 and the icons sit at
            // 0.75.
            float scale = (float) scrollY / maxHeight;//计算缩放比例
            alpha = (int) (255 * scale);
            primaryIcon.setAlpha(1.0f - scale);//设置图片的透明度
            if (secondaryIcon != null) {
                secondaryIcon.setAlpha(1.0f - scale);//设置图片的透明度
            }
            titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            // Alpha truncates to 0 only when scrollY is under a 255th of the bar height, so for a
            // 200 px bar the icons are visible only at scrollY 0.
            if (alpha == 0) {
                titleBar.setVisibility(View.INVISIBLE);
                primaryIcon.setVisibility(View.VISIBLE);
                if (secondaryIcon != null) {
                    secondaryIcon.setVisibility(View.VISIBLE);
                }
            } else {
                titleBar.setVisibility(View.VISIBLE);
                primaryIcon.setVisibility(View.INVISIBLE);
                if (secondaryIcon != null) {
                    secondaryIcon.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Once opaque, later scroll events beyond the range change nothing; scrolling back
            // into the range lowers alpha and re-arms this branch.
            if (alpha < 255) {
                alpha = 255;
                titleBar.setVisibility(View.VISIBLE);
                titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                primaryIcon.setVisibility(View.INVISIBLE);
                if (secondaryIcon != null) {
                    secondaryIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void bind(RelativeLayout titleBar, ImageView primaryIcon) {
        this.titleBar = titleBar;
        this.primaryIcon = primaryIcon;
        titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));//一开始设置成透明的
        // Hidden at the start to match the alpha-0 state at the top of the scroll.
        this.titleBar.setVisibility(View.INVISIBLE);
    }

    public static TitleBarScrollFader create() {
        return new TitleBarScrollFader();
    }

    public void setSecondaryIcon(ImageView secondaryIcon) {
        this.secondaryIcon = secondaryIcon;
    }

}
