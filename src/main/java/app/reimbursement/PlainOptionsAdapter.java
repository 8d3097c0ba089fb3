/*
 * Shows option labels in the same swipe-menu row layout that SwipeDeleteAdapter uses, but with
 * swiping turned off so the rows cannot reveal a menu.
 */
package app.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class PlainOptionsAdapter extends BaseListAdapter<ComponentOptions> {

    public PlainOptionsAdapter(Activity activity) {
        super(LayoutInflater.from(activity));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, final ComponentOptions entity, int position) {
        final SwipeMenuLayout view = holder.getView(R.id.smlSwipeMenuLayout);
        // Swiping is turned off on every bind, because the shared layout's swipe menu would
        // otherwise be reachable.
        view.setSwipeEnable(false);
        holder.setText2(R.id.tvName, entity.getLabel());
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_wdget_multiselect_vatview;
    }
}
