/*
 * Fills a two-leg flight layout from the first two TripInfo entries of a list, writing leg 0 into
 * the views whose ids end in 0 and leg 1 into those ending in 1. The three public binders share
 * this pattern and differ only in which fields they show: city names with discount, seat class and
 * optional grey seat styling; airport names; or city names and times alone. Each call looks up its
 * views in the given root and keeps no state, so any instance from create() behaves the same. A
 * null list or one with fewer than two entries leaves the texts unchanged, and entries past the
 * second are ignored.
 */
package app.captcha;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DateUtils;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TripInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class FlightInfoBinder {

    /**
     * Applies the grey seat background and text colour; it expects a non-null view, and the
     * getColor overload taking a Theme exists only from Android API 23.
     */
    private void markSeatGrey(TextView textView) {
        textView.setBackgroundResource(R.drawable.ticket_seat_grey);
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_cccccc,
                textView.getContext().getTheme()));
    }

    /**
     * Shows the seat class on a green background, or hides the view when the text is null or
     * empty; a null view is skipped, so a layout without that seat view can still be bound.
     */
    private void setSeatText(TextView textView, String str) {
        if (textView != null) {
            if (TextUtils.isEmpty(str)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(str);
                textView.setBackgroundResource(R.drawable.ticket_seat_green);
            }
        }
    }

    /**
     * Hides the view for null or empty text; otherwise it sets the text before making the view
     * visible. The view passed in must not be null.
     */
    private void setOptionalText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds both legs with departure and arrival city names, departure times, the shared discount
     * text and each leg's seat class. A flightSituation of 1 shows the icon on both legs, and any
     * other value hides both. When showGreyWhenSeatNull is true, both seat views receive the grey
     * style as the last step.
     */
    public void bindTicketInfo(final View rootView, final List<TripInfo> list, int flightSituation,
                               String discount, boolean showGreyWhenSeatNull) {

        final TextView tvFlightName0 = rootView.findViewById(R.id.tvFilghtName0);
        final TextView tvFlightName1 = rootView.findViewById(R.id.tvFilghtName1);
        final ImageView ziyingSituationIv0 = rootView.findViewById(R.id.ziying_situation_iv0);
        final ImageView ziyingSituationIv1 = rootView.findViewById(R.id.ziying_situation_iv1);
        final TextView startDateView0 = rootView.findViewById(R.id.item_order_flight_start_date_view0);
        final TextView startDateView1 = rootView.findViewById(R.id.item_order_flight_start_date_view1);
        final TextView stationEnd0 = rootView.findViewById(R.id.station_end0);
        final TextView stationEnd1 = rootView.findViewById(R.id.station_end1);
        final TextView stationStart0 = rootView.findViewById(R.id.station_start0);
        final TextView stationStart1 = rootView.findViewById(R.id.station_start1);
        final TextView seats0 = rootView.findViewById(R.id.seats0);
        final TextView seats1 = rootView.findViewById(R.id.seats1);
        final TextView discountView0 = rootView.findViewById(R.id.discount0);
        final TextView discountView1 = rootView.findViewById(R.id.discount1);

        if (list != null && list.size() > 1) {
            TripInfo sub0 = list.get(0);
            TripInfo sub1 = list.get(1);

            // The airline name and flight number are appended directly, with no separator between
            // them.
            tvFlightName0.setText(sub0.getAirlineName() + sub0.getFlightNo());
            tvFlightName1.setText(sub1.getAirlineName() + sub1.getFlightNo());

            ziyingSituationIv0.setVisibility(flightSituation == 1 ? View.VISIBLE : View.GONE);
            ziyingSituationIv1.setVisibility(flightSituation == 1 ? View.VISIBLE : View.GONE);

            stationStart0.setText(sub0.getDepartCityName());
            stationStart1.setText(sub1.getDepartCityName());
            stationEnd0.setText(sub0.getArriveCityName());
            stationEnd1.setText(sub1.getArriveCityName());

            // One shared format object is passed to DateUtils.formatMillis to turn each leg's
            // departure time into text.
            SimpleDateFormat pattern = DateUtils.slashMinuteDateTimeFormat;
            startDateView0.setText(DateUtils.formatMillis(pattern, sub0.getDepartTime()));
            startDateView1.setText(DateUtils.formatMillis(pattern, sub1.getDepartTime()));
            // A single discount string serves both legs, so an empty value hides both discount
            // views together.
            setOptionalText(discountView0, discount);
            setOptionalText(discountView1, discount);
            setSeatText(seats0, sub0.getParClass());
            setSeatText(seats1, sub1.getParClass());
        }
        // The grey styling runs even when the list was too short to bind, and whatever the seat
        // text was; because it comes after setSeatText, its background replaces the green one.
        if (!showGreyWhenSeatNull) {
            return;
        }
        markSeatGrey(seats0);
        markSeatGrey(seats1);
    }

    /**
     * Works like bindTicketInfo but shows airport names in place of city names, and has no
     * discount, seat or grey handling.
     */
    public void bindAirportFlights(final View rootView, final List<TripInfo> list,
                                   int flightSituation) {

        final TextView tvFlightName0 = rootView.findViewById(R.id.tvFilghtName0);
        final TextView tvFlightName1 = rootView.findViewById(R.id.tvFilghtName1);
        final ImageView ziyingSituationIv0 = rootView.findViewById(R.id.ziying_situation_iv0);
        final ImageView ziyingSituationIv1 = rootView.findViewById(R.id.ziying_situation_iv1);
        final TextView startDateView0 = rootView.findViewById(R.id.item_order_flight_start_date_view0);
        final TextView startDateView1 = rootView.findViewById(R.id.item_order_flight_start_date_view1);
        final TextView stationEnd0 = rootView.findViewById(R.id.station_end0);
        final TextView stationEnd1 = rootView.findViewById(R.id.station_end1);
        final TextView stationStart0 = rootView.findViewById(R.id.station_start0);
        final TextView stationStart1 = rootView.findViewById(R.id.station_start1);

        if (list != null && list.size() > 1) {
            TripInfo info0 = list.get(0);
            TripInfo info1 = list.get(1);

            tvFlightName0.setText(info0.getAirlineName() + info0.getFlightNo());
            tvFlightName1.setText(info1.getAirlineName() + info1.getFlightNo());

            ziyingSituationIv0.setVisibility(flightSituation == 1 ? View.VISIBLE : View.GONE);
            ziyingSituationIv1.setVisibility(flightSituation == 1 ? View.VISIBLE : View.GONE);

            stationStart0.setText(info0.getDepartAirportName());
            stationStart1.setText(info1.getDepartAirportName());
            stationEnd0.setText(info0.getArriveAirportName());
            stationEnd1.setText(info1.getArriveAirportName());

            SimpleDateFormat pattern = DateUtils.slashMinuteDateTimeFormat;
            startDateView0.setText(DateUtils.formatMillis(pattern, info0.getDepartTime()));
            startDateView1.setText(DateUtils.formatMillis(pattern, info1.getDepartTime()));
        }
    }

    /**
     * Binds only the flight name, city names and departure time of each leg; the situation icons
     * are never looked up, so the layout need not contain them.
     */
    public void bindCityTimeInfo(final View rootView,
                                 final List<TripInfo> list) {
        final TextView tvFlightName0 = rootView.findViewById(R.id.tvFilghtName0);
        final TextView tvFlightName1 = rootView.findViewById(R.id.tvFilghtName1);
        final TextView startDateView0 = rootView.findViewById(R.id.item_order_flight_start_date_view0);
        final TextView startDateView1 = rootView.findViewById(R.id.item_order_flight_start_date_view1);
        final TextView stationEnd0 = rootView.findViewById(R.id.station_end0);
        final TextView stationEnd1 = rootView.findViewById(R.id.station_end1);
        final TextView stationStart0 = rootView.findViewById(R.id.station_start0);
        final TextView stationStart1 = rootView.findViewById(R.id.station_start1);

        if (list != null && list.size() > 1) {
            TripInfo info0 = list.get(0);
            TripInfo info1 = list.get(1);

            tvFlightName0.setText(info0.getAirlineName() + info0.getFlightNo());
            tvFlightName1.setText(info1.getAirlineName() + info1.getFlightNo());
            stationStart0.setText(info0.getDepartCityName());
            stationStart1.setText(info1.getDepartCityName());
            stationEnd0.setText(info0.getArriveCityName());
            stationEnd1.setText(info1.getArriveCityName());

            SimpleDateFormat pattern = DateUtils.slashMinuteDateTimeFormat;
            startDateView0.setText(DateUtils.formatMillis(pattern, info0.getDepartTime()));
            startDateView1.setText(DateUtils.formatMillis(pattern, info1.getDepartTime()));
        }
    }

    /**
     * Each call returns a fresh instance, and since the class has no fields, every instance
     * behaves the same.
     */
    public static FlightInfoBinder create() {
        return new FlightInfoBinder();
    }

}
