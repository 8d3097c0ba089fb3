/*
 * A list row that shows one option's label in a checked text view. bind() stores the option, and
 * the row is checked and coloured when the selected index equals this row's position. A click
 * forwards the stored option and the holder's adapter position to the listener, if one is set.
 */
package com.jalbevia.trip.reimbursement.view;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonOpinionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CheckedTextView checkedText;

    private ItemClickListener listener = null;

    private ComponentOptions options = null;

    public CommonOpinionViewHolder(View view) {
        super(view);
        this.checkedText = view.findViewById(R.id.tv_check);
        view.setOnClickListener(this);
    }

    /**
     * Shows the option's label; the row at the selected index is checked and coloured. index is
     * the selected row, count this row's position, both in the adapter's numbering.
     */
    public void bind(int index, ComponentOptions item, int count) {
        // Kept so a click reports the option most recently bound to this reused holder; it is null
        // before the first bind.
        options = item;
        checkedText.setText(item.getLabel());
        // For example, selected index 2 checks only the row bound with position 2, and an index
        // matching no row leaves every row unchecked.
        boolean selected = index == count;
        checkedText.setTextColor(checkedText.getContext().getResources().getColor(selected ? R.color.color_13b5b1 : R.color.color_666666));
        checkedText.setChecked(selected);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View itemView) {
        if (listener != null) {
            // getAdapterPosition() can be NO_POSITION (-1) while the adapter is updating, and the
            // listener receives that value as it is.
            listener.onItemClick(options, getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(itemView);

    }


    public interface ItemClickListener {
        void onItemClick(ComponentOptions e, int pos);
    }

}
