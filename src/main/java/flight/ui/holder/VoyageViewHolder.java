/*
 * Shows one flight segment of an order and forwards its clicks. bindVoyage formats the date, times
 * and day offset from epoch milliseconds. It also fills airports, stopover, the airline logo
 * through Glide, cabin, carrier and meal, then sets the check box and the rule-link styling. Row
 * clicks and rule-link clicks both go to the ItemBinder with the binding adapter position, where
 * the view id tells them apart. The details text calls the ActionHandler. setSelectable must come
 * before binding, and setActionHandler before a details click, since bindVoyage reads selectable
 * and onDetailsClick calls actionHandler directly.
 */
package flight.ui.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionHandler;
import app.util.DateUtils;
import app.flight.api.RefundChangeSelection;
import app.invoice.ItemBinder;

import com.android.sgcc.flightlib.R;
import com.bumptech.glide.Glide;
import com.android.sgcc.flightlib.bean.VoyageListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VoyageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CheckedTextView checkBox;
    private final TextView departDateView;
    private final TextView flyTimeView;
    private final TextView startTimeView;
    private final TextView nextDayView;
    private final TextView endTimeView;
    private final TextView departAirportView;
    private final TextView stopOverCityView;
    private final TextView arriveAirportView;
    private final ImageView airlineLogoView;
    private final TextView flightInfoView;
    private final TextView cabinInfoView;
    private final TextView actualCarrierView;
    private final TextView ancillaryInfoView;

    private final RelativeLayout bottomLayout;
    private final RelativeLayout ruleLayout;
    private final TextView ruleContentView;
    private final TextView detailsView;

    /**
     * Read only in bindVoyage, so a change shows or hides the box only after the next bind.
     */
    private boolean selectable;
    /**
     * Gets row and rule clicks. While it is null, clicks are only tracked.
     */
    private ItemBinder clickListener;
    /**
     * Must be set before the details text is clicked.
     */
    private ActionHandler actionHandler;
    /**
     * Shared selection whose isSelected sets the check state on each bind.
     */
    private final RefundChangeSelection orderManager = RefundChangeSelection.getInstance();

    public VoyageViewHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.item_cf_choice_view);
        departDateView = itemView.findViewById(R.id.item_pbf_fi_depart_date_view); // 日期
        flyTimeView = itemView.findViewById(R.id.item_pbf_fi_fly_time_view);   // 飞时
        startTimeView = itemView.findViewById(R.id.item_pbf_fi_start_time_view); // 起飞时间
        nextDayView = itemView.findViewById(R.id.item_pbf_fi_next_day_view);    // 次日
        endTimeView = itemView.findViewById(R.id.item_pbf_fi_end_time_view);  // 到达时间
        departAirportView = itemView.findViewById(R.id.item_pbf_fi_depart_airport_view);// 起飞机场
        stopOverCityView = itemView.findViewById(R.id.item_pbf_fi_stop_over_city_view);
        arriveAirportView = itemView.findViewById(R.id.item_pbf_fi_arrive_airport_view);
        airlineLogoView = itemView.findViewById(R.id.item_pbf_fi_airline_company_logo_view);
        flightInfoView = itemView.findViewById(R.id.item_pbf_fi_flight_info_view);  //航班代码
        cabinInfoView = itemView.findViewById(R.id.item_pbf_fi_cabin_info_view);   //舱位信息
        actualCarrierView = itemView.findViewById(R.id.item_pbf_fi_actual_carrier_view); //实际执行航班
        ancillaryInfoView = itemView.findViewById(R.id.item_pbf_fi_ancillary_info_view); // 附加信息

        bottomLayout = itemView.findViewById(R.id.item_pbf_fi_bottom_layout);
        ruleLayout = itemView.findViewById(R.id.item_pbf_fi_rule_layout);
        ruleContentView = itemView.findViewById(R.id.item_pbf_fi_rule_content_view); // 规则内容
        detailsView = itemView.findViewById(R.id.item_pbf_fi_details_view); // 详情文字

        // The rule layout has its own listener, so a click there goes to onRuleClick and reaches
        // the ItemBinder with the rule layout as its view.
        itemView.setOnClickListener(this);
        ruleLayout.setOnClickListener((Clicked)->{onRuleClick(Clicked);});
        detailsView.setOnClickListener((Clicked)->{onDetailsClick(Clicked);});

    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setActionHandler(ActionHandler handler) {
        this.actionHandler = handler;
    }

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }

    private native int q(VoyageListBean voyageBean,boolean isReBook);

    /**
     * Fills the row from the voyage: date, times (with the extra days of a late arrival),
     * airports, stopover, airline, cabin, carrier and meal. The check box shows only while the row
     * is selectable and follows the refund/change selection; the rule link is active only for the
     * order being handled (reBook).
     */
    public void bindVoyage(VoyageListBean voyage, boolean reBook, String orderSource, int departureDay, String headAirline) {
        // A new formatter per bind, using the default locale and the default time zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        departDateView.setText(DateUtils.timeMDFormats(voyage.getDepartTime()) + " " + nonNull(voyage.getWeek()));
        flyTimeView.setText(nonNull(voyage.getFlightDuration()));
        startTimeView.setText(timeFormat.format(new Date(voyage.getDepartTime())));
        endTimeView.setText(timeFormat.format(new Date(voyage.getArriveTime())));
        // Compares local midnights, not the flight's duration. Departing 23:30 and arriving 01:10
        // the next day gives a one-day difference and shows "+1天", while a twelve-hour flight that
        // lands the same day shows nothing. Rounding absorbs 23- or 25-hour days at
        // daylight-saving changes.
        long days = Math.round((startOfDay(voyage.getArriveTime()) - startOfDay(voyage.getDepartTime())) / (double) TimeUnit.DAYS.toMillis(1));
        if (days > 0) {
            nextDayView.setText("+" + days + "天");
            nextDayView.setVisibility(View.VISIBLE);
        } else {
            nextDayView.setVisibility(View.GONE);
        }
        departAirportView.setText(nonNull(voyage.getDepartAirportName()));
        arriveAirportView.setText(nonNull(voyage.getArriveAirportName()));
        // Shown only for stop flights. A null city name leaves just the prefix.
        if (voyage.isStopFlight()) {
            stopOverCityView.setText("经停" + nonNull(voyage.getStopCityName()));
            stopOverCityView.setVisibility(View.VISIBLE);
        } else {
            stopOverCityView.setVisibility(View.GONE);
        }
        // Glide ties the request to the view, so a rebind of a recycled row replaces the earlier
        // logo request.
        Glide.with(airlineLogoView).load(voyage.getLogoUrl()).into(airlineLogoView);
        flightInfoView.setText(nonNull(voyage.getAirlineShortNameAndCode()) + " " + nonNull(voyage.getCraftInfo()));
        cabinInfoView.setText(nonNull(voyage.getCabinTypeStr()));
        // The carrier line is shown only for shared flights.
        if (voyage.isSharedFlight()) {
            actualCarrierView.setText("实际承运 " + nonNull(voyage.getShareShortNameAndCode()));
            actualCarrierView.setVisibility(View.VISIBLE);
        } else {
            actualCarrierView.setVisibility(View.GONE);
        }
        ancillaryInfoView.setText(voyage.isHasMeal() ? "有餐食" : "无餐食");

        // The check state is still set while the box is hidden, from the shared selection.
        checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        checkBox.setChecked(orderManager.isSelected(voyage));
        // reBook decides whether the rule link takes clicks and which colors the times and date
        // use.
        updateRuleState(reBook);
    }

    /**
     * Local midnight of the given instant in the default time zone.
     */
    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Maps null to an empty string, so texts and concatenations never show "null".
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * setClickable(false) keeps the rule layout from taking touch clicks while it is disabled.
     * Enabled uses the darker colors and the normal arrow. Disabled uses one light color for
     * details, times and date and the grey arrow. The rule content keeps the same color in both
     * states.
     */
    private void updateRuleState(boolean enable) {
        ruleLayout.setClickable(enable);
        if (enable) {
            int color = Color.parseColor("#949999");
            ruleContentView.setTextColor(color);
            color = Color.parseColor("#16C9C5");
            detailsView.setTextColor(color);
            detailsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pbf_icon_small_arrow, 0);

            color = Color.parseColor("#313333");
            nextDayView.setTextColor(color);
            startTimeView.setTextColor(color);
            endTimeView.setTextColor(color);
            departDateView.setTextColor(color);
        } else {
            int color = Color.parseColor("#C6CCCC");
            ruleContentView.setTextColor(Color.parseColor("#949999"));
            detailsView.setTextColor(color);
            detailsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pbf_icon_small_arrow_gray, 0);

            nextDayView.setTextColor(color);
            startTimeView.setTextColor(color);
            endTimeView.setTextColor(color);
            departDateView.setTextColor(color);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (clickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Relative to the adapter that bound this holder. It is NO_POSITION while the row is being
        // removed or laid out.
        int position = getBindingAdapterPosition();
        if (RecyclerView.NO_POSITION == position) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Passes the row view, whose id differs from the rule layout's id. An ItemBinder such as
        // OrderStatusViewHolder.bindView then toggles a voyage or passenger instead of opening the
        // rule page.
        clickListener.bindView(view, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 查看规则
     */
    @SensorsDataInstrumented
    private void onRuleClick(View view) {
        // Same forwarding as a row click, but the rule layout id tells the ItemBinder to open the
        // rule page.
        int position = getBindingAdapterPosition();
        if (clickListener != null && RecyclerView.NO_POSITION != position) {
            clickListener.bindView(view, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDetailsClick(View view) {
        // No position or listener check is made here; only the handler is called.
        actionHandler.onAction();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
