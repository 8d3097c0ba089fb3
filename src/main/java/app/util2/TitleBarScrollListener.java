/*
 * Fades a title bar's white background in and a back icon out over the first bar height of
 * NestedScrollView scrolling. It changes only alpha, never visibility. Past that range both are
 * set fully once, guarded by the stored alpha. bind must come before any scroll event.
 */
package app.util2;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * @description TitleBarScrollListener 滚动下拉顶部消息UI同步监听工具类
 */
public class TitleBarScrollListener implements NestedScrollView.OnScrollChangeListener {
    private LinearLayout titleBar;
    private ImageView backIcon;
    /**
     * The alpha last applied; reaching 255 stops further updates until scrolling returns into the
     * range.
     */
    private int alpha = 0;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int maxHeight = titleBar.getLayoutParams().height;//最大高度
        if (scrollY <= maxHeight) {
            // For a 100 px bar scrolled 40 px, alpha is 102 and the back icon is at 0.6.
            float scale = (float) scrollY / maxHeight;//计算缩放比例
            alpha = (int) (255 * scale);
            backIcon.setAlpha(1.0f - scale);//设置图片的透明度
            titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        } else {
            if (alpha < 255) {
                alpha = 255;
                // Set to 0 here because a fast fling can jump past the range with no event landing
                // exactly on the bar height.
                backIcon.setAlpha(0f);
                titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
        }
    }

    public void bind(LinearLayout titleBar, ImageView backIcon) {
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));//一开始设置成透明的
    }

    public static TitleBarScrollListener create() {
        return new TitleBarScrollListener();
    }
}
