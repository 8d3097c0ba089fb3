/*
 * Renders one flight ticket row of the trip list and lets the user expand or collapse a block of
 * airport details under it. The constructor finds every view once, and init bolds the key values
 * and wires the toggle label to onClick. bind fills the route, times, duration, day-offset badge,
 * passenger, level, departure countdown and the airport details, showing "--" where data is
 * missing. onClick only switches the helperGroup visibility, the arrow and the label, and keeps
 * its state in expanded.
 */
package trip.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripListBean;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.TimeUtils;

public class FlightViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView placeName;

    private final TextView timerText;
    private final TextView setOutView;
    private final TextView startTime;
    private final TextView time;
    private final TextView flightName;
    private final TextView arriveName;
    private final TextView endTime;
    private final Group helperGroup;
    private final ImageView arrowIcon;
    private final TextView controlView;

    private final TextView hprValue;
    private final TextView boardingGateValue;
    private final TextView baggageTurntableValue;
    private final TextView checkInCounterValue;
    private final TextView exitValue;
    private final TextView mealsValue;
    private final TextView passengerName;
    private final TextView levelValue;
    private final TextView nextDayView;

    /**
     * Toggle state held by the holder. It starts collapsed to match the "点击展开" (tap to expand)
     * label set in init, and only onClick changes it.
     */
    private boolean expanded = false;

    public FlightViewHolder(View itemView) {
        super(itemView);
        placeName = itemView.findViewById(R.id.item_ht_flight_place_name_view);

        timerText = itemView.findViewById(R.id.item_ht_flight_timer_text_view);
        setOutView = itemView.findViewById(R.id.item_ht_flight_set_out_view);
        startTime = itemView.findViewById(R.id.item_ht_flight_start_time_view);
        time = itemView.findViewById(R.id.item_ht_flight_time_view);
        flightName = itemView.findViewById(R.id.item_ht_flight_name_view);
        arriveName = itemView.findViewById(R.id.item_ht_flight_arrive_name_view);
        endTime = itemView.findViewById(R.id.item_ht_flight_end_time_view);

        hprValue = itemView.findViewById(R.id.item_ht_flight_hpr_value_view);
        boardingGateValue = itemView.findViewById(R.id.item_ht_flight_boarding_gate_value_view);
        baggageTurntableValue = itemView.findViewById(R.id.item_ht_flight_baggage_turntable_value_view);
        checkInCounterValue = itemView.findViewById(R.id.item_ht_flight_check_in_counter_value_view);
        exitValue = itemView.findViewById(R.id.item_ht_flight_exit_value_view);
        mealsValue = itemView.findViewById(R.id.item_ht_flight_meals_value_view);
        passengerName = itemView.findViewById(R.id.item_ht_flight_user_name_view);
        levelValue = itemView.findViewById(R.id.item_ht_flight_level_value_view);
        helperGroup = itemView.findViewById(R.id.item_ht_flight_helper_view);
        nextDayView = itemView.findViewById(R.id.item_ht_flight_next_day_view);

        arrowIcon = itemView.findViewById(R.id.item_ht_flight_arrow_view);
        controlView = itemView.findViewById(R.id.item_ht_flight_control_view);
        // init dereferences the fields assigned above, so it must run after every findViewById.
        init();
    }

    private void init() {
        placeName.getPaint().setFakeBoldText(true);
        startTime.getPaint().setFakeBoldText(true);
        endTime.getPaint().setFakeBoldText(true);
        passengerName.getPaint().setFakeBoldText(true);
        levelValue.getPaint().setFakeBoldText(true);

        hprValue.getPaint().setFakeBoldText(true);
        boardingGateValue.getPaint().setFakeBoldText(true);
        baggageTurntableValue.getPaint().setFakeBoldText(true);
        checkInCounterValue.getPaint().setFakeBoldText(true);
        exitValue.getPaint().setFakeBoldText(true);
        mealsValue.getPaint().setFakeBoldText(true);

        // Initial label for the collapsed state; onClick swaps it with "点击收起" (tap to collapse).
        // The holder itself is the listener, so taps land in onClick below.
        controlView.setText("点击展开");
        controlView.setOnClickListener(this);
    }

    public void bind(TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean bean) {
        String format = String.format("%s-%s", bean.getCity(), bean.getToCity());
        placeName.setText(format);
        setOutView.setText(bean.getStartPortName());
        arriveName.setText(bean.getEndPortName());
        flightName.setText(bean.getOrderName());
        // Duration is end minus start in milliseconds, passed to TimeUtils.formatHoursMinutes. For
        // example, times 2 h 30 min apart give 9,000,000 ms.
        String durationText = TimeUtils.formatHoursMinutes(bean.getEndDate() - bean.getStartDate());
        time.setText(durationText);
        Date startDate = new Date(bean.getStartDate());
        startTime.setText(DateUtils.formatDate(DateUtils.timeFormat, startDate));
        Date endDate = new Date(bean.getEndDate());
        endTime.setText(DateUtils.formatDate(DateUtils.timeFormat, endDate));
        // The day offset is DateUtils.getInclusiveDayCount minus one. A count of 1 gives 0 and
        // hides the badge, while a count of 2 shows "+1". INVISIBLE rather than GONE keeps the
        // badge's space, so the surrounding layout does not shift.
        int nextDayCount = DateUtils.getInclusiveDayCount(startDate, endDate) - 1;
        if (nextDayCount <= 0) {
            nextDayView.setVisibility(View.INVISIBLE);
        } else {
            nextDayView.setText(MessageFormat.format("+{0}", nextDayCount));
            nextDayView.setVisibility(View.VISIBLE);
        }

        // Passenger name and level come straight from the ticket, unlike the bus row, which reads
        // the first entry of a passenger list.
        passengerName.setText(bean.getPassengerName());
        levelValue.setText(bean.getLevelName());

        // etd goes to the same formatter as the duration. A value of zero or less removes the
        // countdown with GONE; otherwise the countdown reads "<time>后起飞" (departs in <time>).
        long etd = bean.getEtd();
        if (etd <= 0) {
            timerText.setVisibility(View.GONE);
        } else {
            timerText.setVisibility(View.VISIBLE);
            String etdText = TimeUtils.formatHoursMinutes(etd);
            timerText.setText(String.format("%s后起飞", etdText));
        }

        // All six helper values are reset to "--" before the early returns below. This way a
        // recycled row never keeps the previous flight's airport details when this ticket has
        // none.
        hprValue.setText("--");
        boardingGateValue.setText("--");
        baggageTurntableValue.setText("--");
        checkInCounterValue.setText("--");
        exitValue.setText("--");
        mealsValue.setText("--");
        List<TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean.FlightInfosBean> flightInfos = bean.getFlightInfos();
        // Only the first entry of flightInfos is used. A null or empty list, or a null first
        // entry, returns with every helper field left at the "--" placeholder.
        if (flightInfos == null || flightInfos.size() == 0) {
            return;
        }
        TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean.FlightInfosBean flightInfosBean = flightInfos.get(0);
        if (flightInfosBean == null) {
            return;
        }

        // Each remaining field falls back to "--" when TextUtils.isEmpty reports null or an empty
        // string, so partial flight info still fills every slot.
        String flightDelayInfo = flightInfosBean.getFlightDelayInfo();
        if (TextUtils.isEmpty(flightDelayInfo)) {
            hprValue.setText("--");
        } else {
            hprValue.setText(flightDelayInfo);
        }

        String boardingGate = flightInfosBean.getBoardingGate();
        if (TextUtils.isEmpty(boardingGate)) {
            boardingGateValue.setText("--");
        } else {
            boardingGateValue.setText(boardingGate);
        }

        String luggageCarousel = flightInfosBean.getLuggageCarousel();
        if (TextUtils.isEmpty(luggageCarousel)) {
            baggageTurntableValue.setText("--");
        } else {
            baggageTurntableValue.setText(luggageCarousel);
        }

        String checkInCounter = flightInfosBean.getCheckInCounter();
        if (TextUtils.isEmpty(checkInCounter)) {
            checkInCounterValue.setText("--");
        } else {
            checkInCounterValue.setText(checkInCounter);
        }

        String exitNode = flightInfosBean.getExitNode();
        if (TextUtils.isEmpty(exitNode)) {
            exitValue.setText("--");
        } else {
            exitValue.setText(exitNode);
        }

        String mealType = flightInfosBean.getMealType();
        if (TextUtils.isEmpty(mealType)) {
            mealsValue.setText("--");
        } else {
            mealsValue.setText(mealType);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each tap flips expanded and applies the matching visibility, arrow drawable and label
        // together, which keeps the three in step.
        if (expanded) {
            expanded = false;
            helperGroup.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.sgcc_icon_down_grey);
            controlView.setText("点击展开");
        } else {
            expanded = true;
            helperGroup.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.sgcc_icon_up_grey);
            controlView.setText("点击收起");
        }
        // Reports the click to the analytics tracker after the toggle, as the
        // @SensorsDataInstrumented annotation expects.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
