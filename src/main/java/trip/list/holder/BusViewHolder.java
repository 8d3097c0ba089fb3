/*
 * Fills one bus ticket row of a RecyclerView list from a TravelbookticketinfoVoListBean. The
 * constructor looks up the row's text views once and bolds the route title. bind then copies the
 * route, stations, times, order name, first passenger and departure address into those views each
 * time the row is reused for another ticket.
 */
package trip.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TripListBean;

import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class BusViewHolder extends RecyclerView.ViewHolder {
    private final TextView startPlace;
    private final TextView endPlace;
    private final TextView startTime;
    private final TextView endTime;
    private final TextView number;
    private final TextView passengerName;
    private final TextView intoValue;
    private final TextView placeName;

    public BusViewHolder(View itemView) {
        super(itemView);

        placeName = itemView.findViewById(R.id.item_ht_bus_place_name_view);

        startPlace = itemView.findViewById(R.id.item_ht_bus_start_place_view);
        endPlace = itemView.findViewById(R.id.item_ht_bus_end_place_view);
        startTime = itemView.findViewById(R.id.item_ht_bus_start_time_view);
        number = itemView.findViewById(R.id.item_ht_bus_number_view);
        endTime = itemView.findViewById(R.id.item_ht_bus_end_time_view);

        passengerName = itemView.findViewById(R.id.item_ht_flight_user_name_view);
        intoValue = itemView.findViewById(R.id.item_ht_bus_into_value_view);


        placeName.getPaint().setFakeBoldText(true);
    }

    public void bind(TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean bean) {
        // The title joins the two cities with a hyphen, so cities A and B give "A-B"; a null city
        // is printed as "null" by String.format.
        String format = String.format("%s-%s", bean.getCity(), bean.getToCity());
        placeName.setText(format);
        startPlace.setText(bean.getStartPortName());
        endPlace.setText(bean.getEndPortName());
        // Start and end dates are epoch milliseconds wrapped in Date objects and printed with the
        // shared DateUtils.timeFormat pattern.
        Date startDate = new Date(bean.getStartDate());
        startTime.setText(DateUtils.formatDate(DateUtils.timeFormat, startDate));
        Date endDate = new Date(bean.getEndDate());
        endTime.setText(DateUtils.formatDate(DateUtils.timeFormat, endDate));
        number.setText(bean.getOrderName());

        List<TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean.TravelbookpassengerinfoVoListBean> infoList = bean.getTravelbookpassengerinfoVoList();
        // Only the first passenger is shown. A null or empty list writes an empty string, so a
        // recycled row never keeps the previous ticket's name.
        if (infoList != null && infoList.size() > 0) {
            passengerName.setText(infoList.get(0).getPassengerName());
        } else {
            passengerName.setText("");
        }

        intoValue.setText(bean.getDepartAddress());
    }
}
