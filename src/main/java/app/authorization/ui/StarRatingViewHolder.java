/*
 * Holds one star of a rating row. showStar picks the coloured or the grey star drawable. A tap on
 * the item passes the view and its current adapter position to the ItemBinder from setListener,
 * when one is set.
 */
package app.authorization.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;

public class StarRatingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemBinder listener;
    private ImageView starView;

    public StarRatingViewHolder(View itemView) {
        super(itemView);
        starView = itemView.findViewById(R.id.star);
        itemView.setOnClickListener(this);
    }

    public void showStar(Boolean isPos) {
        // isPos is a boxed Boolean and is unboxed here, so passing null throws
        // NullPointerException.
        if (isPos) {
            starView.setImageResource(R.drawable.sgcc_icon_custom_rating_bar);
        } else {
            starView.setImageResource(R.drawable.sgcc_icon_custom_rating_bar_grey);
        }
    }
    @SensorsDataInstrumented

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
