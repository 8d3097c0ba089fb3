/*
 * Supplies a collapsible section with a single child row. The row shows a train's name, travel
 * time, stations, and departure and arrival dates and times, all in one grey colour. setTrain
 * should be called before binding. With a null train, the text fields keep their layout defaults,
 * but the row still gets its padding, colours and hidden clock view.
 */
package app.train.bed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.Train;

import java.util.Date;

import app.util.DateUtils;
import touch.DensityUtil;

/**
 * 原车票信息
 */
public class TrainInfoItem extends CollapsibleSection {

    private Train train;

    public void setTrain(Train train) {
        this.train = train;
    }

    @Override
    public int getChildCount() {
        // Always one row, whether or not a train is set.
        return 1;
    }

    @Override
    public void bindChild(ViewGroup childView, int group) {

        // Adds 10dp of padding on the left, right and bottom, converted to pixels, with no top
        // padding.
        childView.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10));

        TextView tvTrainName = (TextView) childView.findViewById(R.id.tvTrainName);
        TextView tvTravelTimeStr = (TextView) childView.findViewById(R.id.tvTravelTimeStr);
        TextView tvDepartStationName = (TextView) childView.findViewById(R.id.tvDepartStationName);
        TextView tvArriveStationName = (TextView) childView.findViewById(R.id.tvArriveStationName);

        TextView tvArriveDate = (TextView) childView.findViewById(R.id.tvArriveDate);

        TextView tvDepartDate = (TextView) childView.findViewById(R.id.tvDepartDate);

        TextView tvTimeLeft = (TextView) childView.findViewById(R.id.tvTimeLeft);

        TextView tvTimeRight = (TextView) childView.findViewById(R.id.tvTimeRight);

        View tvOCLock = childView.findViewById(R.id.tvOClock);

        // The clock view is hidden on every bind.
        tvOCLock.setVisibility(View.GONE);

        // All eight text views share the same grey.
        tvTrainName.setTextColor(Color.parseColor("#C6CCCC"));
        tvTravelTimeStr.setTextColor(Color.parseColor("#C6CCCC"));
        tvArriveDate.setTextColor(Color.parseColor("#C6CCCC"));
        tvDepartDate.setTextColor(Color.parseColor("#C6CCCC"));
        tvTimeLeft.setTextColor(Color.parseColor("#C6CCCC"));
        tvTimeRight.setTextColor(Color.parseColor("#C6CCCC"));
        tvDepartStationName.setTextColor(Color.parseColor("#C6CCCC"));
        tvArriveStationName.setTextColor(Color.parseColor("#C6CCCC"));

        if (train != null) {
            tvTrainName.setText(train.getTrainName());
            tvTravelTimeStr.setText(train.getTravelTimeStr());
            tvDepartStationName.setText(train.getDepartStationName());
            tvArriveStationName.setText(train.getArriveStationName());

            train.getEticketTrainFlag();

            // Each date field joins the month-day text and the weekday label with a space. The
            // time fields below format the same millis with the time pattern.
            String startDate = formatTime(train.getDepartDate());
            String endDate = formatTime(train.getArriveDate());

            tvArriveDate.setText(endDate);
            tvDepartDate.setText(startDate);

            tvTimeLeft.setText(DateUtils.formatDate(DateUtils.timeFormat, new Date(train.getDepartDate())));
            tvTimeRight.setText(DateUtils.formatDate(DateUtils.timeFormat, new Date(train.getArriveDate())));
        }

    }

    /**
     * timeMillis is unboxed for new Date, so it must not be null.
     */
    private String formatTime(Long timeMillis) {
        return DateUtils.formatDate(DateUtils.chineseMonthDayFormat, new Date(timeMillis)) + " " + DateUtils.getWeekdayLabel(timeMillis);
    }

    public static TrainInfoItem newInstance() {
        return new TrainInfoItem();
    }

    @Override
    public String getTitle() {
        return "原车票信息";
    }

    @Override
    public int getChildLayoutId() {
        return R.layout.train_item_train_order_details_time;
    }

    @Override
    public void addToGroup(ViewGroup group, int marginTop) {
        super.addToGroup(group, marginTop);
    }

}
