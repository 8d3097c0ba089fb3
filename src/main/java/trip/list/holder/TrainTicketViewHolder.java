/*
 * Fills one train-ticket row of a trip list: the route, the departure and arrival stations and
 * times, the trip length, a day-offset badge, the first passenger's seat and check-in gate, and a
 * departure countdown. The constructor looks up every view once and bolds a fixed set of labels.
 * bind runs each time the row is reused and sets or clears each changing view in both branches, so
 * no value from an earlier item is left behind. Station names go back to 16sp on every bind, and a
 * one-shot layout listener shrinks them to 12sp if they wrap.
 */
package trip.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TripListBean;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.TimeUtils;

public class TrainTicketViewHolder extends RecyclerView.ViewHolder {


    private final TextView placeNameView;
    /**
     * The two Space views take over the slot of the countdown and of the gate views whenever those
     * are hidden, so exactly one of each pair is visible.
     */
    private final Space trainTimeHolderSpace;
    private final TextView trainTimerTextView;
    private final TextView trainTicketCheckView;
    private final TextView trainCheckHintView;

    private final Space trainTicketHolderSpace;
    private final TextView setOutView;
    private final TextView arriveNameView;
    private final TextView timeView;
    private final TextView startTimeView;
    private final TextView endTimeView;
    private final TextView trainNameView;
    private final TextView riderNameView;
    private final TextView trainLocationNameView;
    private final TextView trainLevelNameView;
    private final TextView nextDayView;

    public TrainTicketViewHolder(View itemView) {
        super(itemView);
        placeNameView = itemView.findViewById(R.id.item_ht_place_name_view);
        trainTimeHolderSpace = itemView.findViewById(R.id.item_ht_train_time_holder_space);
        trainTimerTextView = itemView.findViewById(R.id.item_ht_train_timer_text_view);
        trainTicketCheckView = itemView.findViewById(R.id.item_ht_train_ticket_check_view);
        trainCheckHintView = itemView.findViewById(R.id.item_ht_train_check_hint_view);
        trainTicketHolderSpace = itemView.findViewById(R.id.item_ht_train_ticket_holder_space);
        setOutView = itemView.findViewById(R.id.item_ht_set_out_view);
        arriveNameView = itemView.findViewById(R.id.item_ht_arrive_name_view);
        timeView = itemView.findViewById(R.id.item_ht_time_view);
        startTimeView = itemView.findViewById(R.id.item_ht_start_time_view);
        endTimeView = itemView.findViewById(R.id.item_ht_end_time_view);

        trainNameView = itemView.findViewById(R.id.item_ht_train_name_view);
        riderNameView = itemView.findViewById(R.id.item_ht_rider_name_view);
        trainLocationNameView = itemView.findViewById(R.id.item_ht_train_location_name_view);
        trainLevelNameView = itemView.findViewById(R.id.item_ht_train_level_name_view);
        nextDayView = itemView.findViewById(R.id.item_ht_next_day_view);

        boldLabels();
    }

    /**
     * Fake bold has the paint draw a synthetic bold, so no bold typeface is needed for these
     * labels.
     */
    private void boldLabels() {
        placeNameView.getPaint().setFakeBoldText(true);
        startTimeView.getPaint().setFakeBoldText(true);
        endTimeView.getPaint().setFakeBoldText(true);
        trainNameView.getPaint().setFakeBoldText(true);
        riderNameView.getPaint().setFakeBoldText(true);
        trainLocationNameView.getPaint().setFakeBoldText(true);
    }

    public void bind(TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean invoice) {

        placeNameView.setText(String.format("%s-%s", invoice.getCity(), invoice.getToCity()));
        bindPortText(setOutView, invoice.getStartPortName(), setOutLayoutListener);
        bindPortText(arriveNameView, invoice.getEndPortName(), arriveLayoutListener);

        // Start and end dates go straight into java.util.Date, so they are epoch milliseconds.
        Date sDate = new Date(invoice.getStartDate());
        startTimeView.setText(DateUtils.formatDate(DateUtils.timeFormat, sDate));
        Date eDate = new Date(invoice.getEndDate());
        endTimeView.setText(DateUtils.formatDate(DateUtils.timeFormat, eDate));

        // The trip length is the end minus the start in milliseconds, formatted by TimeUtils and
        // then given a fixed prefix.
        String formatHoursMinutes = TimeUtils.formatHoursMinutes(invoice.getEndDate() - invoice.getStartDate());
        timeView.setText(String.format("共%s", formatHoursMinutes));

        int inclusiveDayCount = DateUtils.getInclusiveDayCount(sDate, eDate);
        // The day offset is the inclusive day count minus one; a count of 1 gives 0 and hides the
        // badge, and a count of 2 gives 1 and shows "+1".
        int diffDay = inclusiveDayCount - 1;
        if (diffDay <= 0) {
            // INVISIBLE rather than GONE keeps the badge's space, so the time views next to it
            // don't move between rows.
            nextDayView.setVisibility(View.INVISIBLE);
        } else {
            nextDayView.setText(MessageFormat.format("+{0}", diffDay));
            nextDayView.setVisibility(View.VISIBLE);
        }

        trainNameView.setText(invoice.getOrderName());

        List<TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean.TravelbookpassengerinfoVoListBean> riders = invoice.getTravelbookpassengerinfoVoList();
        // Only the first passenger is shown. A null or empty list blanks the rider fields and
        // hides the gate views.
        if (riders != null && riders.size() > 0) {
            TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean.TravelbookpassengerinfoVoListBean rider = riders.get(0);
            riderNameView.setText(rider.getPassengerName());
            trainLocationNameView.setText(rider.getDealSeatName());
            trainLevelNameView.setText(rider.getDealSeatNo());
            String wicket = rider.getWicket();
            // With no gate text, the gate and its hint are hidden and the spacer fills their
            // place.
            if (TextUtils.isEmpty(wicket)) {
                trainTicketCheckView.setVisibility(View.GONE);
                trainCheckHintView.setVisibility(View.GONE);
                trainTicketHolderSpace.setVisibility(View.VISIBLE);
            } else {
                trainTicketCheckView.setVisibility(View.VISIBLE);
                trainTicketCheckView.setText(wicket);
                trainCheckHintView.setVisibility(View.VISIBLE);
                trainTicketHolderSpace.setVisibility(View.GONE);
            }
        } else {
            riderNameView.setText("");
            trainLocationNameView.setText("");
            trainLevelNameView.setText("");
            trainTicketCheckView.setVisibility(View.GONE);
            trainCheckHintView.setVisibility(View.GONE);
            trainTicketHolderSpace.setVisibility(View.VISIBLE);
        }

        long etd = invoice.getEtd();
        // A zero or negative value hides the countdown. So does a formatted result that is empty,
        // which is checked below.
        if (etd <= 0) {
            trainTimerTextView.setVisibility(View.GONE);
            trainTimeHolderSpace.setVisibility(View.VISIBLE);
        } else {
            String hoursMinutes = TimeUtils.formatHoursMinutes(etd);
            if (TextUtils.isEmpty(hoursMinutes)) {
                trainTimerTextView.setVisibility(View.GONE);
                trainTimeHolderSpace.setVisibility(View.VISIBLE);
            } else {
                trainTimerTextView.setVisibility(View.VISIBLE);
                trainTimeHolderSpace.setVisibility(View.GONE);
                // The formatted hours and minutes are followed by a fixed suffix.
                trainTimerTextView.setText(String.format("%s后发车", hoursMinutes));
            }
        }
    }

    /**
     * Size unit 2 is TypedValue.COMPLEX_UNIT_SP. Each bind resets the text to 16sp before the
     * listener is added and the text is set, so the next layout pass measures the new name at full
     * size.
     */
    public void bindPortText(TextView portTextView, String portName, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        portTextView.setTextSize(2, 16f);
        portTextView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        portTextView.setText(portName);
    }

    // Shrinks the port name once after layout if it wraps onto two or more lines.
    ViewTreeObserver.OnGlobalLayoutListener setOutLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The line count is read after layout, which is why a global layout listener is used
            // rather than a check in bind.
            int lineCount = setOutView.getLineCount();
            if (lineCount >= 2) {
                // Changing the size causes another layout pass, but the listener is removed below
                // and so does not run again for it.
                setOutView.setTextSize(2, 12);
            }
            // Removing itself makes the shrink happen at most once per bind; the next bind adds
            // the listener again.
            setOutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Does the same as setOutLayoutListener, for the arrival station view.
     */
    ViewTreeObserver.OnGlobalLayoutListener arriveLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int lineCount = arriveNameView.getLineCount();
            if (lineCount >= 2) {
                arriveNameView.setTextSize(2, 12);
            }
            arriveNameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

}
