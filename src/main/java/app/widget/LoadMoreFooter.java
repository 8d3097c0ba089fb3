/*
 * Load-more footer for the BaseRecyclerViewAdapterHelper adapters, giving the layout and the ids
 * of its loading and failure views.
 */
package app.widget;

import com.android.sgcc.hotel.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class LoadMoreFooter extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.item_list_load_more_layout;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadEndViewId() {
        // No load-end view id is given, which goes with isLoadEndGone returning true, so nothing
        // is shown once loading has ended.
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public boolean isLoadEndGone() {
        return true;
    }
}
