/*
 * Holds one text menu row and reports taps on it. The constructor makes the holder the row's click
 * handler. bind sets the text, makes the row clickable and resets a fixed text color. onClick
 * forwards the current adapter position to the listener set with setListener.
 */
package app.reimbursement;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OnItemClickListener;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    private final TextView menuText;
    private OnItemClickListener listener;

    public MenuItemViewHolder(View itemView) {
        super(itemView);
        menuText = (TextView) itemView.findViewById(R.id.menu_item_tv);
        itemView.setOnClickListener(this);

    }

    public void bind(int position, String item) {
        menuText.setText(item);
        itemView.setClickable(true);
        // The text color is reset on every bind, so recycled rows all start the same.
        menuText.setTextColor(Color.rgb(51, 51, 51));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null)
            listener.onItemClick(getAdapterPosition(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
