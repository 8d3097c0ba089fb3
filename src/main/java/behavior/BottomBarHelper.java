package behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Slides a bottom bar out of sight while a list is scrolled down and back when it is scrolled up.
 */
public class BottomBarHelper {

    /** Pixels of scrolling in one direction before the bar moves. */
    private static final int THRESHOLD = 20;

    private static BottomBarHelper instance;

    public static synchronized BottomBarHelper getInstance() {
        if (instance == null) {
            instance = new BottomBarHelper();
        }
        return instance;
    }

    public void attach(RecyclerView recyclerView, View bar) {
        if (recyclerView == null || bar == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean hidden;
            private int scrolled;

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if ((dy > 0 && hidden) || (dy < 0 && !hidden)) {
                    scrolled = 0;
                    return;
                }
                scrolled += dy;
                if (scrolled > THRESHOLD) {
                    scrolled = 0;
                    hidden = true;
                    bar.animate().translationY(bar.getHeight()).setDuration(200).start();
                } else if (scrolled < -THRESHOLD) {
                    scrolled = 0;
                    hidden = false;
                    bar.animate().translationY(0).setDuration(200).start();
                }
            }
        });
    }
}
