/*
 * Load-more footer for BaseQuickAdapter lists, pointing the adapter at the hotel footer layout and
 * its loading and failure views.
 */
package hotel.dialog;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evtevia.tmc.hotel.R;

public class HotelLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_item_list_load_more_layout;
    }

    @Override
    public boolean isLoadEndGone() {
        return true;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
