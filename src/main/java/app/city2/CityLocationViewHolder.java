/*
 * Binds one city tile in the top area of the city picker in one of three looks, chosen from
 * CityStaticData: unselectable (disabled, grey), selected (green with a selection background) or
 * plain. compactMode 1 shortens the name and hides the path. locationType picks the background for
 * a selected tile and, at 5, switches to the location layout. Taps on the tile go to the
 * ItemBinder with the adapter position. The setters must be called before bind, which reads both
 * mode fields.
 */
package app.city2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_components.R;
import com.jalbevia.trip.common.bean.city.CityStaticData;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;

/**
 * @description:顶部城市 item
 */
public class CityLocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final View itemRoot;
    private final TextView pathView;
    private final TextView locationView;
    private final ImageView locationIcon;
    private final TextView cityNameView;
    private final View locationContainer;
    private final View normalContainer;
    private final ImageView normalLocationIcon;
    private ItemBinder itemClickListener;
    /**
     * 1 turns on the short layout: the name is cut at the first double space and the path is
     * hidden.
     */
    private int compactMode;
    private int locationType;

    public CityLocationViewHolder(View itemView) {
        super(itemView);
        this.cityNameView = itemView.findViewById(R.id.tv_city_name);
        this.locationContainer = itemView.findViewById(R.id.ll_location);
        this.locationView = itemView.findViewById(R.id.tv_location);
        this.normalContainer = itemView.findViewById(R.id.ll_normal);
        this.locationIcon = itemView.findViewById(R.id.iv_location);
        this.normalLocationIcon = itemView.findViewById(R.id.iv_normal_location);
        this.pathView = itemView.findViewById(R.id.tv_city_path);
        this.itemRoot = itemView;
        itemView.setOnClickListener(this);
    }

    public void bind(CommonCityBean locationCity) {
        if (locationCity == null) {
            // A null city returns before any view is touched.
            return;
        }

        boolean isSelect = CityStaticData.getInstance().isSelect(locationCity.getCityCode());

        // Holds the isUnCanSelect result as it stands; true disables the tile and greys it.
        boolean isCanSelect = CityStaticData.getInstance().isUnCanSelect(locationCity.getCityCode());

        if (!TextUtils.isEmpty(locationCity.getShowName())) {
            locationView.setText(locationCity.getShowName());
            if (compactMode == 1) {
                // Splitting on two spaces keeps the part before the first double space, so "A  B"
                // shows as A; a name without a double space stays whole.
                String showName = locationCity.getShowName().split("  ")[0];
                cityNameView.setText(showName);
            } else {
                cityNameView.setText(locationCity.getShowName());
            }
        }

        if (TextUtils.isEmpty(locationCity.getCityPath())) {
            pathView.setVisibility(View.GONE);
        } else if (compactMode == 1) {
            pathView.setVisibility(View.GONE);
        } else {
            pathView.setVisibility(View.VISIBLE);
            pathView.setText(String.format("%s%s%s", "（", locationCity.getCityPath(), "）"));
        }

        // The location icon is made visible on every bind; only its image changes with the state.
        locationIcon.setVisibility(View.VISIBLE);

        if (isCanSelect) {
            // A disabled view does not fire its click listener, so onClick is not reached for this
            // tile.
            itemRoot.setEnabled(false);
            itemRoot.setBackground(ContextCompat.getDrawable(itemRoot.getContext(), R.drawable.city_top_uncanselect));
            cityNameView.setTextColor(Color.parseColor("#AAAAAA"));
            pathView.setTextColor(Color.parseColor("#AAAAAA"));
            locationView.setTextColor(Color.parseColor("#AAAAAA"));
            normalLocationIcon.setImageResource(R.drawable.city_unlocation);
            locationIcon.setImageResource(R.drawable.city_unlocation);
        } else {
            itemRoot.setEnabled(true);
            if (isSelect) {
                // locationType 1 uses the city_delete background for a selected tile; any other
                // type uses city_select_bg.
                int bgResource = locationType == 1 ? R.drawable.city_delete : R.drawable.city_select_bg;
                itemRoot.setBackground(ContextCompat.getDrawable(itemRoot.getContext(), bgResource));
                normalLocationIcon.setImageResource(R.drawable.city_location);
                locationIcon.setImageResource(R.drawable.city_location);
                cityNameView.setTextColor(Color.parseColor("#16C9C5"));
                pathView.setTextColor(Color.parseColor("#16C9C5"));
                locationView.setTextColor(Color.parseColor("#16C9C5"));
            } else {
                itemRoot.setBackground(ContextCompat.getDrawable(itemRoot.getContext(), R.drawable.city_top_unselect));
                normalLocationIcon.setImageResource(R.drawable.city_unlocation);
                locationIcon.setImageResource(R.drawable.city_unlocation);
                cityNameView.setTextColor(Color.parseColor("#313333"));
                pathView.setTextColor(Color.parseColor("#313333"));
                locationView.setTextColor(Color.parseColor("#313333"));
            }
        }

        if (locationType == 5) {
            // Type 5 clears whatever background the state branches above set and shows the
            // location row in place of the normal one.
            itemRoot.setBackground(null);
            locationContainer.setVisibility(View.VISIBLE);
            normalContainer.setVisibility(View.GONE);
        } else {
            // Outside type 5 the small location icon marks a city that came from location history.
            if (locationCity.isHistoryLocation()) {
                normalLocationIcon.setVisibility(View.VISIBLE);
            } else {
                normalLocationIcon.setVisibility(View.GONE);
            }
            locationContainer.setVisibility(View.GONE);
            normalContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.bindView(v, getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCompactMode(int compactMode) {
        this.compactMode = compactMode;
    }

    public void setItemClickListener(ItemBinder listener) {
        this.itemClickListener = listener;
    }

    public void setLocationType(int type) {
        this.locationType = type;
    }
}
