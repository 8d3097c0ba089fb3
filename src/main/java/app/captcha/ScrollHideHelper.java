package app.captcha;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Slides a bar (the screen's action bar) out of sight while the list is scrolled down and back
 * when it is scrolled up, so the list gets the room.
 */
public class ScrollHideHelper extends RecyclerView.OnScrollListener {

    /** Pixels of scrolling in one direction before the bar moves. */
    private static final int THRESHOLD = 20;

    private final View bar;
    private boolean hidden;
    private int scrolled;

    public ScrollHideHelper(RecyclerView recyclerView, View bar) {
        this.bar = bar;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(this);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if ((dy > 0 && hidden) || (dy < 0 && !hidden)) {
            scrolled = 0;
            return;
        }
        scrolled += dy;
        if (scrolled > THRESHOLD) {
            hide();
        } else if (scrolled < -THRESHOLD) {
            show();
        }
    }

    /** Shows the bar at once. */
    public void show() {
        scrolled = 0;
        hidden = false;
        if (bar != null) {
            bar.animate().cancel();
            bar.setTranslationY(0);
            bar.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the bar only if scrolling had hidden it. */
    public void showIfHidden() {
        if (hidden) {
            show();
        }
    }

    /** Back to the start: bar shown, nothing scrolled. */
    public void reset() {
        show();
    }

    private void hide() {
        scrolled = 0;
        hidden = true;
        if (bar != null) {
            bar.animate().translationY(-bar.getHeight()).setDuration(200).start();
        }
    }
}
