/*
 * Shows option labels in swipeable rows whose revealed delete button removes the row. deleteItem
 * removes the entry at the bound position through the base class, notifies OnDeleteListener, and
 * then closes the swipe menu.
 */
package app.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SwipeDeleteAdapter extends BaseListAdapter<ComponentOptions> {

    private OnDeleteListener listener;

    public SwipeDeleteAdapter(Activity activity) {
        super(LayoutInflater.from(activity));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final ComponentOptions entity, final int position) {
        final SwipeMenuLayout view = holder.getView(R.id.smlSwipeMenuLayout);
        holder.setText2(R.id.tvName, entity.getLabel());
        // The position is captured at bind time, and a tap removes whatever entry is at that
        // index.
        holder.getView(R.id.del_reimbursement).setOnClickListener(v -> deleteItem(position, view, v));
    }

    /**
     * 执行删除操作
     */
    @SensorsDataInstrumented
    private void deleteItem(int position, SwipeMenuLayout view, View v) {
        remove(position);

        // The listener is optional, and the removal happens without it.
        if (listener!=null){
            listener.onDelete();
        }

        // The menu is closed after the removal, so the recycled view is not shown with its menu
        // open.
        view.quickClose();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_wdget_multiselect_vatview;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
