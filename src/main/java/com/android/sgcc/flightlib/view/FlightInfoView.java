/*
 * Shows one flight segment: departure and arrival times, airports, duration, date, a joined
 * flight-number line, an optional stop line, a price and labels. bindFlight and bindVoyage both
 * fill the shared fields through showTimes and join, then differ in the price and background they
 * set. Selection state lives in clicked, which updateSelection sets and resetState and refreshView
 * clear. bindVoyage reads clicked to pick the background, so selection should be set before
 * binding. setShowIcon and setShowBackground only store flags that take effect on the next bind.
 */
package com.android.sgcc.flightlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.VoyageListBean;

public class FlightInfoView extends FrameLayout {

    private TextView departTimeView;
    private TextView departCityView;
    private TextView arriveTimeView;
    private TextView arriveCityView;
    private TextView durationView;
    private TextView dateView;
    private TextView flightNoView;
    private TextView tagView;
    private TextView stopView;
    private TextView labelView;

    private ImageView logoView;
    private ImageView typeIconView;
    private View topDivider;
    private View bottomDivider;
    private boolean clicked = false;
    private boolean showIcon = true;
    private boolean showBackground = true;
    private boolean dividerVisible = false;
    private TextView priceView;
    private int flightType = -1;

    public FlightInfoView(Context context) {
        super(context);
        initView(context);
    }

    public FlightInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true makes the inflated layout a child of this FrameLayout, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_flight_info, this, true);
        departTimeView = findViewById(R.id.fiv_depart_time);
        departCityView = findViewById(R.id.fiv_depart_city);
        arriveTimeView = findViewById(R.id.fiv_arrive_time);
        arriveCityView = findViewById(R.id.fiv_arrive_city);
        durationView = findViewById(R.id.fiv_duration);
        dateView = findViewById(R.id.fiv_date);
        flightNoView = findViewById(R.id.fiv_flight_no);
        tagView = findViewById(R.id.fiv_tag);
        stopView = findViewById(R.id.fiv_stop);
        labelView = findViewById(R.id.fiv_label);
        logoView = findViewById(R.id.fiv_logo);
        typeIconView = findViewById(R.id.fiv_type_icon);
        topDivider = findViewById(R.id.fiv_top_divider);
        bottomDivider = findViewById(R.id.fiv_bottom_divider);
        priceView = findViewById(R.id.fiv_price);
    }

    public void bindFlight(FlightResultBean.DataBean.FlightListBean flight, boolean showLowestPrice) {
        showTimes(flight.getDepartTime(), flight.getArriveTime(), flight.getDepartAirportName(), flight.getArriveAirportName(),
                flight.getFlightDuration(), flight.isStopFlight() ? flight.getStopCityName() : null);
        flightNoView.setText(join(flight.getAirlineShortName(), flight.getFlightNum(), flight.getCraftInfo()));
        priceView.setVisibility(showLowestPrice ? VISIBLE : GONE);
        // The price text is filled even when the view is hidden. The pattern "0.##" drops trailing
        // zeros and keeps at most two decimals after a fixed prefix: 1200.0 becomes 1200, 899.5
        // stays 899.5, and 899.456 becomes 899.46.
        priceView.setText("\u00a5" + new DecimalFormat("0.##").format(flight.getBestSelling()));
    }

    public void bindVoyage(VoyageListBean voyage, boolean showBackgroundColor) {
        showTimes(voyage.getDepartTime(), voyage.getArriveTime(), voyage.getDepartAirportName(), voyage.getArriveAirportName(),
                voyage.getFlightDuration(), voyage.isStopFlight() ? voyage.getStopCityName() : null);
        flightNoView.setText(join(voyage.getAirlineShortNameAndCode(), voyage.getCraftInfo(), voyage.getCabinTypeStr()));
        priceView.setVisibility(GONE);
        // The background changes only when both the view flag and the argument allow it; otherwise
        // the previous background stays, which matters when the view is reused.
        if (showBackground && showBackgroundColor) {
            setBackgroundColor(getResources().getColor(resolveStatusColor(voyage, clicked), getContext().getTheme()));
        }
    }

    /**
     * depart and arrive are epoch milliseconds formatted in the default time zone. HH:mm gives a
     * 24-hour time such as 14:05, and MM-dd gives the month and day as two digits each.
     */
    private void showTimes(long depart, long arrive, String from, String to, String duration, String stopCity) {
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINA);
        dateView.setText(new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(depart)));
        departTimeView.setText(time.format(new Date(depart)));
        arriveTimeView.setText(time.format(new Date(arrive)));
        departCityView.setText(from == null ? "" : from);
        arriveCityView.setText(to == null ? "" : to);
        durationView.setText(duration == null ? "" : duration);
        // The stop line shows only for a non-empty city name. A null name, which the bind methods
        // pass for non-stop flights, hides the line and empties its text; an empty name hides it
        // but keeps the prefix as text.
        stopView.setVisibility(stopCity == null || stopCity.isEmpty() ? GONE : VISIBLE);
        stopView.setText(stopCity == null ? "" : "\u7ecf\u505c " + stopCity);
        typeIconView.setVisibility(showIcon ? VISIBLE : GONE);
    }

    /**
     * Joins the non-empty parts with " | ": ("A1", null, "", "320") gives "A1 | 320", and input
     * with no non-empty part gives an empty string.
     */
    private static String join(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            if (out.length() > 0) out.append(" | ");
            out.append(part);
        }
        return out.toString();
    }

    /**
     * Returns color_f6f7f9 when selected and color_white otherwise.
     */
    private static int resolveStatusColor(VoyageListBean voyage, boolean selected) {
        return selected ? R.color.color_f6f7f9 : R.color.color_white;
    }

    public void setDividerVisibility(boolean hasDividerLine) {
        dividerVisible = hasDividerLine;
        // INVISIBLE rather than GONE keeps the divider's space, so toggling it does not shift the
        // layout.
        bottomDivider.setVisibility(hasDividerLine ? VISIBLE : INVISIBLE);
    }

    public void setFlightType(int flightType) {
        this.flightType = flightType;
        // A value of 0 or below, including the initial -1, hides the label. A value of 2 picks one
        // fixed text, and any other positive value picks the other.
        labelView.setVisibility(flightType > 0 ? VISIBLE : GONE);
        labelView.setText(flightType == 2 ? "\u8fd4\u7a0b" : "\u53bb\u7a0b");
    }

    public void updateSelection(boolean isClicked) {
        setClickStatus(isClicked);
    }

    private void setClickStatus(boolean clicked) {
        this.clicked = clicked;
        tagView.setVisibility(clicked ? VISIBLE : INVISIBLE);
        // The bottom divider follows the selection. The tag uses INVISIBLE rather than GONE so the
        // row keeps its size.
        setDividerVisibility(clicked);
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    // 重置选中状态
    public void resetState() {
        tagView.setVisibility(INVISIBLE);
        setDividerVisibility(false);
        this.clicked = false;
    }

    public void refreshView() {
        // Unlike resetState, this hides only the divider and leaves tagView and dividerVisible as
        // they were.
        bottomDivider.setVisibility(INVISIBLE);
        this.clicked = false;
    }

    /**
     * Empties the texts and hides the label; the visibility of the stop line, price and icon stays
     * as last bound.
     */
    public void clearView(){
        departTimeView.setText("");
        arriveTimeView.setText("");
        arriveCityView.setText("");
        departCityView.setText("");
        durationView.setText("");
        dateView.setText("");
        flightNoView.setText("");
        priceView.setText("");
        stopView.setText("");
        labelView.setVisibility(GONE);
    }
}
