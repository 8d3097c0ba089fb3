/*
 * A row with a label, a content text and a clickable toggle. Each tap posts an EventBus Message
 * whose what is 1048583, then flips a local expanded flag and swaps the toggle's end drawable
 * between the up and down arrows. The holder itself changes no visibility; any showing or hiding
 * belongs to whoever receives the event.
 */
package app.fee.ui;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class ToggleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView labelView;
    private TextView contentView;
    private TextView clickView;
    /**
     * Starts collapsed. The flag lives in the holder, so it carries over when the holder is
     * rebound.
     */
    private boolean expanded = false;

    public ToggleViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.item_tld_label_view);
        contentView = itemView.findViewById(R.id.item_tld_content_view);
        clickView = itemView.findViewById(R.id.item_tld_click_view);
        clickView.setOnClickListener(this);
    }


    public void setContent(String content){
        contentView.setText(content);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Message.obtain takes an instance from the shared pool instead of allocating a new one.
        Message event = Message.obtain();
        event.what = 1048583;
        EventBus.getDefault().post(event);
        expanded = !expanded;
        if (expanded){
            clickView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0, R.drawable.sgcc_icon_arrow_blue_up, 0);
        }else {
            clickView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0, R.drawable.sgcc_icon_arrow_blue_down, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
