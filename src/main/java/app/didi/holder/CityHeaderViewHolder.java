/*
 * Binds the city header: a fixed title above a three-column grid of cities, whose item clicks go
 * straight to the listener given at construction.
 */
package app.didi.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.didi.AddressCityAdapter;
import com.daltaza.fkb.saas.android.bean.DidiCityBean;

import java.util.List;

import app.invoice.ItemBinder;

public class CityHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView titleView, emptyView;
    private RecyclerView recyclerView;
    private final AddressCityAdapter adapter;

    public CityHeaderViewHolder(View v, ItemBinder listener) {
        super(v);
        emptyView = v.findViewById(R.id.tv_empty);
        recyclerView = v.findViewById(R.id.head_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), 3));
        // Nested scrolling is off so the grid moves with the outer list instead of scrolling on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AddressCityAdapter(v.getContext());

        titleView = v.findViewById(R.id.top_title);
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
    }

    public void bindCities(List<DidiCityBean> cities) {
        titleView.setText("城市");
        // The empty text is always hidden here; an empty or null list just hides the grid and
        // leaves the adapter's old data in place.
        emptyView.setVisibility(View.GONE);
        if (cities == null || cities.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setDatas(cities);
    }
}
