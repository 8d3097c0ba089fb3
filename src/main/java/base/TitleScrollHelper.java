package base;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Fades a title bar in while the page scrolls past its head image: transparent at the top, fully
 * shown once the head has scrolled out of sight.
 */
public class TitleScrollHelper implements NestedScrollView.OnScrollChangeListener {
    private View title;
    private View head;

    public static TitleScrollHelper getInstance() {
        return new TitleScrollHelper();
    }

    public void bind(View title, View head) {
        this.title = title;
        this.head = head;
        if (title != null && title.getBackground() != null) {
            title.getBackground().mutate().setAlpha(0);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (title == null || title.getBackground() == null) return;
        int range = head == null ? 0 : head.getHeight() - title.getHeight();
        int alpha = range <= 0 ? 255 : Math.min(255, Math.max(0, scrollY * 255 / range));
        title.getBackground().mutate().setAlpha(alpha);
    }
}
