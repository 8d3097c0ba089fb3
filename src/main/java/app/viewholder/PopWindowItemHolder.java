/*
 * Binds one popup menu row: its title text and, when the layout has an icon view, the drawable
 * resource from the item. Taps on the row reach an optional ItemBinder with the adapter position,
 * then the analytics helper.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;

import app.invoice.ItemBinder;

public class PopWindowItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ImageView iconView;
    private final TextView titleView;
    private ItemBinder itemClickListener;

    public PopWindowItemHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.left_iv);
        titleView = itemView.findViewById(R.id.title_tv);
        itemView.setOnClickListener(this);
    }

    public void bind(PopWindowItemBean item) {
        titleView.setText(item.getTitle());
        // The null check lets the same holder serve layouts without an icon view; such rows show
        // only the title.
        if (iconView != null)
            iconView.setImageResource(item.getResDrawableId());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener, the tap is only tracked.
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
