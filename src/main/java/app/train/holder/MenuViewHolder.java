/*
 * A RecyclerView row that shows one menu label in dark grey and reports clicks on the whole row to
 * an ItemBinder, passing the clicked view and the row's adapter position.
 */
package app.train.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;
import com.jalbevia.trip.train.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final private TextView menuText;
    private ItemBinder clickListener;

    public MenuViewHolder(View itemView) {
        super(itemView);
        menuText = itemView.findViewById(R.id.menu_item_tv);
        itemView.setOnClickListener(this);
    }

    public void bindLabel(int num2, String model) {
        String mapValue = model;
        menuText.setText(mapValue);
        // Clickability and text colour are set again on every bind, because recycled holders may
        // carry state from an earlier row.
        itemView.setClickable(true);
        menuText.setTextColor(Color.rgb(51, 51, 51));
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks do nothing until setClickListener has been called; the tracking call below runs
        // either way.
        if (clickListener != null) {
            clickListener.bindView(v, getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }
}
