/*
 * Shows sequence groups in one layout. The selected row gets a white background and the other rows
 * a different color, and each pick is reported to an OnSequenceSelectedListener with the group's
 * name. The class tracks both the selected position and the last selected row view, so a new pick
 * can recolor the old row directly. While nothing is selected, binding a row clicks it, so the
 * first row bound becomes the selection and is reported.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.SequenceOptionByGroup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SequenceSelectAdapter extends BaseListAdapter<SequenceOptionByGroup>{

    private OnSequenceSelectedListener<SequenceOptionByGroup> listener;

    /**
     * item被选中的position
     */
    int selectedPosition = -1;
    /**
     * 上一次选中的视图
     */
    View selectedView = null;

    public SequenceSelectAdapter(LayoutInflater inflater) {
        super(inflater);
    }


    @Override
    public int getLayoutId(final int viewType) {
        return R.layout.rts_item_select_reanme_type_1;
    }

    @Override
    public void bindItem(final ItemViewHolder holder, SequenceOptionByGroup bean, int position){
        // An empty prefix, so the row shows only the sequence name; a null name shows as the text
        // "null".
        String sequnceName = "";

        holder.setText2(R.id.tvName,sequnceName+bean.getSequenceName());

        holder.getConvertView().setOnClickListener(view -> onItemClick(bean, position, holder, view));

        // Set on every bind so a recycled row loses a stale highlight.
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.color_f6f7f8);
        if (position == selectedPosition) {
            selectedView = holder.itemView;
        }

        // 尚未选中任何项时自动选中当前项
        if (selectedPosition == -1) {
            // performClick runs onItemClick at once and sets selectedPosition, so later binds skip
            // this; it depends on the click listener being set above first.
            holder.itemView.performClick();
        }
    }
    @SensorsDataInstrumented
    private void onItemClick(SequenceOptionByGroup bean, int position, ItemViewHolder holder, View view) {
        if (selectedView != null) {
            selectedView.setBackgroundResource(R.color.color_f6f7f8);
        }
        view.setBackgroundResource(R.color.white);
        // The null check lets selection work without a listener; a pick made before setListener is
        // not reported afterwards.
        if (listener != null) {
            listener.onSelected(bean.getSequenceName(), bean);
        }
        selectedPosition = position;
        selectedView = holder.itemView;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSequenceSelectedListener<T> {
        void onSelected(String name, T value);
    }

    public void setListener(OnSequenceSelectedListener<SequenceOptionByGroup>listener) {
        this.listener = listener;
    }
}
