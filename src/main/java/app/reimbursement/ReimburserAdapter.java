/*
 * Lists reimbursers with name, phone and a single-choice icon, tracking the choice by id. The
 * choice starts from the id given to the constructor and changes only when a row's icon is tapped.
 * getSelectedId reads it back. A tap resets the previously ticked icon directly instead of
 * rebinding the list.
 */
package app.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.Reimber;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 报销人
 */
public class ReimburserAdapter extends BaseListAdapter<Reimber> {


    private Activity activity;
    private String selectedId;

    public ReimburserAdapter(Activity activity, String selectedId) {
        super(LayoutInflater.from(activity));
        this.activity = activity;
        this.selectedId = selectedId;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_choose_reimbur;
    }

    private int selectedPosition;


    ImageView selectedView = null;
    @Override
    public void bindItem(ItemViewHolder holder, final Reimber bean, int position) {
        holder.setText2(R.id.tvName, bean.getReimburseName());
        holder.setText2(R.id.tvPhone, bean.getMobile());

        final ImageView checkBox = holder.getView(R.id.cbCheckBox);
        // equals is called on the row's id, so each row must have a non-null id; a null selectedId
        // just matches no row.
        if (bean.getReimburseId().equals(selectedId)) {
            checkBox.setImageResource(R.drawable.rts_icon_choose_single_select_true);
            // Keeping the bound icon lets a later tap clear the old tick without notifying the
            // adapter.
            selectedView = checkBox;
            selectedPosition = position;
        } else {
            checkBox.setImageResource(R.drawable.rts_icon_choose_single_select_false);
        }

        // position is captured when the row is bound.
        holder.getView(R.id.cbCheckBox).setOnClickListener(view -> onItemClick(position, bean, checkBox, view));
    }
    @SensorsDataInstrumented
    private void onItemClick(int position, Reimber bean, final ImageView checkBox, View view) {
        selectedPosition = position;
        // Updating selectedId makes later binds of this row show it ticked.
        selectedId = bean.getReimburseId();
        // Null only until a row matching the selected id has been bound or tapped.
        if (selectedView != null) {
            selectedView.setImageResource(R.drawable.rts_icon_choose_single_select_false);
        }
        checkBox.setImageResource(R.drawable.rts_icon_choose_single_select_true);

        selectedView = checkBox;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getSelectedId() {
        return selectedId;
    }
}
