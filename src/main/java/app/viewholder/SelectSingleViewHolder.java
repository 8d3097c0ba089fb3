/*
 * Shows one option in a single-choice list. bind writes the option name and checks the row whose
 * adapter position equals the selected position. A row tap forwards the view and its position to
 * the ItemBinder before analytics tracking.
 */
package app.viewholder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.SelectSingleBean;

import app.invoice.ItemBinder;

public class SelectSingleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TextView labelView;
    final CheckedTextView checkBox;
    private ItemBinder listener;

    public SelectSingleViewHolder(View itemView, int type) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.tv_check_user_id);
        // Types 1 and 2 hide the check mark; other types keep it visible.
        if(type == 1
                || type == 2) {
            checkBox.setVisibility(View.GONE);
        }
        labelView = itemView.findViewById(R.id.list_item_tv);
        itemView.setOnClickListener(this);
    }

    public void bind(SelectSingleBean.DataBean dataBean, int perId) {
        labelView.setText(dataBean.getName());
        // Example: with perId 2, only the row at adapter position 2 is checked.
        checkBox.setChecked(getBindingAdapterPosition() == perId);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        listener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
