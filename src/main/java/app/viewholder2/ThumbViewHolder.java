/*
 * Shows one thumbnail in a grid or list and forwards taps to an ItemBinder. loadThumbnail fetches
 * a 110 by 110 image with Glide, without disk caching. setItemClickListener must be called before
 * the first tap, because onClick uses the listener directly.
 */
package app.viewholder2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;

public class ThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ImageView imageView;
    private ItemBinder itemClickListener;

    public ThumbViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.item_ps_image_view);

        itemView.setOnClickListener(this);
    }

    public void loadThumbnail(String url) {
        // A null or empty link returns without touching the view, so a reused holder keeps its
        // previous image.
        if(url == null || url.isEmpty()) return;
        if(url.startsWith("http")) {
            // Uses the application context, so the request is not tied to the lifecycle of the
            // activity holding the list.
            Glide.with(itemView.getContext().getApplicationContext())
                    .load(String.format("%s?size=120*120", url))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(110, 110)
                    .placeholder(R.drawable.sgcc_icon_pic_default_small)
                    .error(R.drawable.sgcc_icon_pic_default_small)
                    .into(imageView);
        } else {
            Glide.with(itemView.getContext().getApplicationContext())
                    .load("http://" + url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(110, 110)
                    .placeholder(R.drawable.sgcc_icon_pic_default_small)
                    .error(R.drawable.sgcc_icon_pic_default_small)
                    .into(imageView);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Passes the tapped view and its adapter position to the listener, then records the tap.
        itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
