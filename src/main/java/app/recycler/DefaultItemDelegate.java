/*
 * Fallback row that inflates lc_item_default and does no view setup or binding.
 */
package app.recycler;

import com.jalbevia.trip.R;

public class DefaultItemDelegate extends ItemDelegate {
    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_default;
    }

    @Override
    protected void initItemView() {

    }

    @Override
    protected void bindItem(Object data, int position) {

    }
}
