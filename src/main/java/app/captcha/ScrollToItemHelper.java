package app.captcha;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Brings one row of a list to the top: the row index is clamped to the list, and a linear list
 * puts the row at the top edge.
 */
public class ScrollToItemHelper {

    private final RecyclerView recyclerView;

    public ScrollToItemHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void scrollToItem(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        int target = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(target, 0);
        } else {
            recyclerView.scrollToPosition(target);
        }
    }
}
