/*
 * Caches lookups for an area item's name text, a LinearLayout and a bottom Space, found once when
 * the holder is built. There is no bind method, so the adapter fills these public fields itself.
 */
package app.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;

public class AreaHolder extends RecyclerView.ViewHolder {
    public TextView areaNameView;
    public LinearLayout childLayout;
    public Space bottomSpace;

    public AreaHolder(View itemView) {
        super(itemView);
        areaNameView = itemView.findViewById(R.id.item_area_parent_name_view);
        childLayout = itemView.findViewById(R.id.item_area_list_layout);
        bottomSpace = itemView.findViewById(R.id.item_area_bottom_space);
    }
}
