/*
 * Binds a city cell that has two prebuilt layouts, one for the selected state and one for the
 * unselected state, and forwards cell clicks to the listener with the current adapter position.
 */
package app.didi.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DidiCityBean;

import app.invoice.ItemBinder;

public class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    View selectedLayout, unselectedLayout;
    TextView selectedName, unselectedName;
    private ItemBinder listener;

    public CityViewHolder(View v) {
        super(v);
        selectedLayout = v.findViewById(R.id.fl_city_select);
        unselectedLayout = v.findViewById(R.id.fl_city_unSelect);
        selectedName = v.findViewById(R.id.tvSelectName);
        unselectedName = v.findViewById(R.id.tvUnselectName);
        v.setOnClickListener(this);
    }

    public void bind(DidiCityBean city) {
        // Exactly one layout is visible, chosen by isSelect; both names are set each time, so
        // whichever layout shows has the current city name.
        selectedLayout.setVisibility(city.isSelect() ? View.VISIBLE : View.GONE);
        unselectedLayout.setVisibility(city.isSelect() ? View.GONE : View.VISIBLE);
        selectedName.setText(city.getCityName());
        unselectedName.setText(city.getCityName());
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Without a listener the click is only tracked.
        if (listener != null) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
