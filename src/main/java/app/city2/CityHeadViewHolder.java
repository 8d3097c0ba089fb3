/*
 * Binds one header section of the city list, a titled four-column grid of cities fed by a
 * CommonCityHeadAdapter. bind hides the whole section when the bean has no cities. Otherwise it
 * shows the section, sets the title and passes the selected index, the section type and the cities
 * to the adapter. Callbacks from the adapter arrive in bindView and go to the CityActionListener
 * tagged with the section type, while the delete-history button sends action 50 with this holder's
 * adapter position.
 */
package app.city2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_components.R;
import com.jalbevia.trip.common.adapter.city.CommonCityHeadAdapter;
import com.jalbevia.trip.common.bean.city.TopCityBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;
import citylistener.CityActionListener;

/**
 * @description:城市列表 热门城市 定位城市 历史城市 头
 */
public class CityHeadViewHolder extends RecyclerView.ViewHolder implements ItemBinder, View.OnClickListener {
    private final CommonCityHeadAdapter adapter;
    private RecyclerView recyclerView;
    private TextView titleView;
    private View containerView;
    /**
     * Read only inside bind, so a new value shows only after the next bind call.
     */
    private int selectedPosition;

    public void setHideEmptyView(boolean hideEmptyView) {
        this.hideEmptyView = hideEmptyView;
    }

    /**
     * Package-visible flag read by bind: when true the empty view stays hidden even for a
     * non-empty section, so it must be set before bind.
     */
    boolean hideEmptyView;
    private int headType;
    private CityActionListener actionListener;

    public CityHeadViewHolder(View itemView) {
        super(itemView);
        // initView has to run before the adapter is set, because it assigns recyclerView and its
        // grid layout manager.
        initView();
        this.adapter = new CommonCityHeadAdapter(itemView.getContext());
        itemView.findViewById(R.id.deleteHis).setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

    }

    private void initView() {
        this.titleView = itemView.findViewById(R.id.topTitle);
        this.containerView = itemView.findViewById(R.id.rootView);
        this.recyclerView = itemView.findViewById(R.id.headRecyclerView);
        this.emptyView = itemView.findViewById(R.id.empty);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
    }

    @Override
    public void bindView(View view, int position) {
        if (actionListener != null) {
            // position is the index the adapter passed in, not this holder's own position.
            actionListener.onAction(headType, position);
        }
    }

    public void bind(TopCityBean topCityBean) {
        headType = topCityBean.getType();
        if(topCityBean.getCityBeans() != null && topCityBean.getCityBeans().size() != 0) {
            containerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(hideEmptyView?View.GONE:View.VISIBLE);
            titleView.setText(topCityBean.getTitle());
            adapter.setSelectedIndex(selectedPosition);
            adapter.setSelectedType(topCityBean.getType());
            adapter.setCities(topCityBean.getCityBeans());
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    View emptyView;
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.deleteHis) {
            if (actionListener != null) {
                actionListener.onAction(50, getAdapterPosition());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setActionListener(CityActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
