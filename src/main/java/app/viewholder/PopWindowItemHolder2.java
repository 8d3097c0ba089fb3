/*
 * Shows one title row in a popup list, with a check mark on the selected row, and forwards taps
 * with the row position. The caller decides which row is selected and passes that to bind; the
 * holder keeps no item of its own.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;

import app.invoice.ItemBinder;

public class PopWindowItemHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView titleTV;
    private final View checkedIV;
    private ItemBinder listener;

    public PopWindowItemHolder2(View itemView) {
        super(itemView);
        titleTV = (TextView) itemView.findViewById(R.id.title_tv);
        checkedIV = itemView.findViewById(R.id.selectIV);
        itemView.setOnClickListener(this);
    }

    public void bind(final PopWindowItemBean bean, boolean isSelect) {
        titleTV.setText(bean.getTitle());

        if (isSelect) {
            checkedIV.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so titles stay aligned whether or
            // not a row is selected.
            checkedIV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (listener != null) {
            // The position may be NO_POSITION while the row is being removed, and the listener
            // receives it unchanged.
            listener.bindView(view, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

}
