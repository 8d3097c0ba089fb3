/*
 * Draws one text row of a menu. Both bind methods give position 0 the bg_top_14_white drawable and
 * later rows plain white, then set the text. bind always makes the item clickable with dark grey
 * text, while bindWithEnabled makes clickability and text colour follow isEnable. Taps go, with
 * the position, to an optional ItemBinder and are tracked.
 */
package app.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;

public class MenuItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView menuTextView;
    private ItemBinder itemClickListener;

    public MenuItemHolder(View itemView) {
        super(itemView);
        menuTextView = itemView.findViewById(R.id.menu_item_tv);
        itemView.setOnClickListener(this);
    }

    public void bind(int position, String content) {
        if (position == 0) {
            menuTextView.setBackgroundResource(R.drawable.bg_top_14_white);
        } else {
            menuTextView.setBackgroundResource(R.color.color_white);
        }
        menuTextView.setText(content);
        // Resetting clickability matters because this holder may be recycled from a row that
        // bindWithEnabled had disabled.
        itemView.setClickable(true);
        menuTextView.setTextColor(Color.rgb(51, 51, 51));
    }

    public void bindWithEnabled(int position, String content, boolean isEnable) {
        if (position == 0) {
            menuTextView.setBackgroundResource(R.drawable.bg_top_14_white);
        } else {
            menuTextView.setBackgroundResource(R.color.color_white);
        }
        menuTextView.setText("");
        menuTextView.setText(content);
        // A non-clickable item receives no tap, so onClick and its ItemBinder are skipped for
        // disabled rows; their text is drawn in grey 167,167,167.
        itemView.setClickable(isEnable);
        if (isEnable)
            menuTextView.setTextColor(Color.rgb(51, 51, 51));
        else
            menuTextView.setTextColor(Color.rgb(167, 167, 167));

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
