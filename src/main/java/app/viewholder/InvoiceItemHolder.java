/*
 * Shows one recognised invoice field as a label and its value, with a check box whose checked
 * state comes from the boolean passed to bind. Taps anywhere on the item go to an optional
 * ItemBinder with the adapter position and are then tracked.
 */
package app.viewholder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;

import app.invoice.ItemBinder;

public class InvoiceItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView labelView;
    private final TextView dataView;
    private final CheckedTextView checkBox;
    private ItemBinder itemClickListener;

    public InvoiceItemHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.label_tv);
        dataView = itemView.findViewById(R.id.data_tv);
        itemView.setOnClickListener(this);
        // The check box id comes from another module's R class, so the item layout must contain a
        // view with that id, or the field is null.
        checkBox = itemView.findViewById(cn.udesk.R.id.checkbox);
    }

    public void bind(InvoiceRecognitionBean.ResultBean.ListBean listBean, boolean showCheckbox) {
        labelView.setText(listBean.getLabel());
        dataView.setText(listBean.getData());
        // The flag sets only the checked state; the box's visibility stays as the layout defines
        // it.
        checkBox.setChecked(showCheckbox);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
