/*
 * Shows one shortcut menu entry with a label and an icon. bind keeps the bound item and picks
 * either a local drawable or a remote image. A row tap hands the view, the adapter position and
 * that stored item to an optional ItemClickCallback before analytics tracking.
 */
package app.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.QuickBean;

import app.callback3.ItemClickCallback;
import image.AdOptions;
import image.ImageLoader;

public class QuickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView nameView;
    private final ImageView iconView;
    private ItemClickCallback listener;
    /**
     * The last bound item, read by onClick; it is null until bind runs.
     */
    private QuickBean item;

    @SuppressLint("RestrictedApi")
    public QuickViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.menu_item_tv);
        iconView = itemView.findViewById(R.id.item_iv);
        itemView.setOnClickListener(this);
    }

    @SuppressLint("RestrictedApi")
    public void bind(QuickBean data) {
        // Stored first, so onClick reports the item that is now on screen.
        this.item = data;
        nameView.setText(data.getText());
        // With no URL, the local drawable is shown directly. Otherwise the same drawable serves as
        // the placeholder, error and fallback image for the remote load, and the corners are
        // rounded by the distance_8 dimension in pixels.
        if (TextUtils.isEmpty(item.getUrl())) {
            iconView.setImageResource(data.getDrawableRes());
        } else {
            AdOptions adOptions = new AdOptions();
            adOptions.setPlaceholder(item.getDrawableRes());
            adOptions.setError(item.getDrawableRes());
            adOptions.setFallback(item.getDrawableRes());
            adOptions.setRadius(itemView.getResources().getDimensionPixelOffset(R.dimen.distance_8));
            ImageLoader.INSTANCE.load(
                    itemView.getContext(),
                    item.getUrl(),
                    iconView,
                    adOptions);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        listener.onItemClick(v, getBindingAdapterPosition(), item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }
}
