/*
 * Shows one trip segment of a reimbursement as a departure city, an arrival city and a date range.
 * bind stores the segment and formats its start and end with DateUtils.slashDateFormat. A tap on
 * the row passes the view, the adapter position and the stored segment to a typed ItemBinder, then
 * records the click for analytics.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;

import app.util.DateUtils;
import app.window.api.ItemBinder;

import java.util.Date;

public class TripSegmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView startCityView;
    private final TextView endCityView;
    private final TextView dateView;
    /**
     * Typed to the segment bean, so the callback receives the item directly; while it is null,
     * taps are only tracked.
     */
    private ItemBinder<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> listener = null;
    private TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean item = null;

    public TripSegmentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        startCityView = itemView.findViewById(R.id.item_sj_start_city_view);
        endCityView = itemView.findViewById(R.id.item_sj_end_city_view);
        dateView = itemView.findViewById(R.id.item_sj_date_view);
        ConstraintLayout cl = itemView.findViewById(R.id.clLayout);
        // Applies the rounded background drawable once at creation, since it does not change per
        // segment.
        cl.setBackground(itemView.getResources().getDrawable(R.drawable.bg_all_fillet_8));
    }

    public void bind(TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean item) {
        // Kept so onClick can report the segment now bound to this holder.
        this.item = item;
        startCityView.setText(item.getFromCityName());
        endCityView.setText(item.getToCityName());
        String startDate = DateUtils.formatDate(DateUtils.slashDateFormat, new Date(item.getStartDate()));
        String endDate = DateUtils.formatDate(DateUtils.slashDateFormat, new Date(item.getEndDate()));
        // The two formatted dates are joined by a dash with no spaces, as in start-end.
        dateView.setText(String.format("%s-%s", startDate, endDate));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        listener.bind(v, getBindingAdapterPosition(), item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> listener) {
        this.listener = listener;
    }
}
