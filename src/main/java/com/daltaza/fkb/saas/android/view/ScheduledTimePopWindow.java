/*
 * Attach-style XPopup panel for choosing a booking-time filter. The preset buttons set selectType
 * 1 to 4, picking custom dates sets 5, and reset returns it to -1. onClick, the picker callbacks
 * and reset share this state: selectType, selectedText, the highlighted preset in selectedView,
 * the Date pair and the startTime and endTime strings. The sure button reports type, label and
 * times to ScheduleSelectListener and then dismisses. show and onDismiss switch an external arrow
 * and indicator view, and restoreSelection replays a saved choice, which needs onCreate to have
 * bound the views first.
 */
package com.daltaza.fkb.saas.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import toast.ToastUtils2;

import java.util.Calendar;
import java.util.Date;

import app.util.DateUtils;
import app.roundcorner.DensityUtils;

import com.lxj.xpopup.enums.PopupPosition;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class ScheduledTimePopWindow extends AttachPopupView implements View.OnClickListener {

    private TextView allButton;
    private TextView weekButton;
    private TextView halfMonthButton;
    private TextView aMonthButton;
    TextView indicatorTextView;
    View indicatorView;
    /**
     * The preset button currently highlighted; null when none is highlighted or a custom range is
     * active.
     */
    private TextView selectedView = null;
    private TextView startDateView;
    private TextView endDateView;
    private TextView resetButton;
    private TextView sureButton;
    /**
     * Both dates start as the current time and seed the date picker when no date was picked.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    /**
     * -1 means no choice, 1 to 4 a preset and 5 a custom range.
     */
    private int selectType = -1;
    /**
     * The label reported on confirm, set by each preset and rebuilt for the custom and none cases.
     */
    private String selectedText = "全部";
    ScheduleSelectListener scheduleListener;
    /**
     * Set to the formatted start date plus " 00:00:00"; empty when no custom start is set.
     */
    private String startTime = "";

    /**
     * Set to the formatted end date plus " 23:59:59", so the range covers the whole end day.
     */
    private String endTime = "";

    public static ScheduledTimePopWindow newInstance(Context context) {
        return new ScheduledTimePopWindow(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        allButton = findViewById(R.id.tvAll);
        weekButton = findViewById(R.id.tvWeek);
        halfMonthButton = findViewById(R.id.tvHalfMonth);
        aMonthButton = findViewById(R.id.tvAMonth);
        startDateView = findViewById(R.id.tvStartDate);
        endDateView = findViewById(R.id.tvEndDate);
        resetButton = findViewById(R.id.tvReSet);
        sureButton = findViewById(R.id.tvSure);
        // Tapping this area only closes the panel and reports nothing.
        findViewById(R.id.flOther).setOnClickListener(v->{dismiss(); SensorsDataAutoTrackHelper.trackViewOnClick(v);});
        allButton.setOnClickListener(this);
        weekButton.setOnClickListener(this);
        halfMonthButton.setOnClickListener(this);
        aMonthButton.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_window_show_shchelud_time;
    }

    public ScheduledTimePopWindow(Context context) {
        super(context);
    }

    @Override
    protected int getPopupHeight() {
        // App height minus 60dp.
        return XPopupUtils.getAppHeight(getContext()) - DensityUtils.dp2px(getContext(),60);
    }

    @Override
    protected int getPopupWidth() {
        return DensityUtils.getScreenWidth(getContext());
    }

    @Override
    protected void onDismiss() {
        // setCompoundDrawables uses the drawable's own bounds, so bounds are set first; without
        // them the arrow would not draw.
        if(indicatorTextView!=null){
            Drawable drawable = getContext().getDrawable(R.drawable.sgcc_icon_slider_searchbar_shaixuan_arrow1);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            indicatorTextView.setCompoundDrawables(null,null, drawable,null);
        }
        if(indicatorView!=null){
            indicatorView.setVisibility(GONE);
        }
        super.onDismiss();
    }

    @Override
    public BasePopupView show() {
        if(indicatorTextView!=null){
            Drawable drawable = getContext().getDrawable(R.drawable.sgcc_icon_slider_searchbar_shaixuan_arrow2);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            indicatorTextView.setCompoundDrawables(null,null, drawable,null);
        }
        if(indicatorView!=null){
            indicatorView.setVisibility(View.VISIBLE);
        }
        return super.show();
    }

    /**
     * Does nothing for a null activity. asCustom(this).show() reaches the overridden show, so the
     * indicator is updated on every open.
     */
    public void show(Activity activity, View view) {
        if (activity != null) {
           new XPopup.Builder(activity)
                    .dismissOnTouchOutside(true)
                   .dismissOnBackPressed(true)
                    .atView(view)
                   .popupPosition(PopupPosition.Bottom)
                   .moveUpToKeyboard(false)
                    .hasShadowBg(false)
                    .isRequestFocus(true)
                    .offsetY(XPopupUtils.dp2px(activity,10))
                    .popupAnimation(PopupAnimation.NoAnimation) // 取消动画
                    .asCustom(this)
                    .show();

        }
    }

    /**
     * Clears the preset highlight, the custom time strings and the date texts, and resets both
     * dates to now. selectType is left unchanged for the caller to set.
     */
    public void reset() {
        if (selectedView != null) {
            selectedView.setTextColor(getContext().getColor(R.color.color_313333));
            selectedView.setBackground(getResources().getDrawable(R.drawable.bg_select_no_search));
            selectedView = null;
        }
        startTime = "";
        endTime = "";
        startDate = new Date();
        endDate = new Date();
        startDateView.setText("");
        startDateView.setBackground(getResources().getDrawable(R.drawable.bg_select_no_search));
        startDateView.setTextColor(getContext().getColor(R.color.color_16c9c5));
        endDateView.setText("");
        endDateView.setBackground(getResources().getDrawable(R.drawable.bg_select_no_search));
        endDateView.setTextColor(getContext().getColor(R.color.color_16c9c5));
    }

    public void setIndicatorViews(TextView tvScheduled, View ivScheduled) {
        this.indicatorTextView = tvScheduled;
        this.indicatorView = ivScheduled;
    }

    /**
     * For types 1 to 4 the matching preset button's performClick runs onClick, which sets the type
     * and label. For type 5 the times are parsed and written back through the view setters, so
     * their time of day becomes 00:00:00 and 23:59:59 whatever the input held. Any other value is
     * stored with nothing highlighted.
     */
    public void restoreSelection(int selectType, String startTime, String endTime) {
        reset();
        this.selectType = selectType;
        switch (selectType){
            case 1:
                allButton.performClick();
                break;
            case 2:
                weekButton.performClick();
                break;
            case 3:
                halfMonthButton.performClick();
                break;
            case 4:
                aMonthButton.performClick();
                break;
            case 5:
                if (selectedView != null) {
                    selectedView.setTextColor(getContext().getColor(R.color.color_313333));
                    selectedView.setBackground(getResources().getDrawable(R.drawable.bg_select_no_search));
                }
                if(!TextUtils.isEmpty(startTime)){
                    startDate = DateUtils.parseDate(DateUtils.DATE_TIME_PATTERN,startTime);
                    setStartDateView(startDate);
                }
                if(!TextUtils.isEmpty(endTime)){
                    endDate = DateUtils.parseDate(DateUtils.DATE_TIME_PATTERN, endTime);
                    setEndDateView(endDate);
                }
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvAll) {
            // setSlectColor runs before selectType changes, so it still sees the old type and
            // clears the custom dates when moving from a custom range to a preset.
            setSlectColor(v);
            selectType = 1;
            selectedText = "全部";
        } else if (v.getId() == R.id.tvWeek) {
            setSlectColor(v);
            selectType = 2;
            selectedText = "近一周";
        } else if (v.getId() == R.id.tvHalfMonth) {
            setSlectColor(v);
            selectType = 3;
            selectedText = "近半个月";
        } else if (v.getId() == R.id.tvAMonth) {
            setSlectColor(v);
            selectType = 4;
            selectedText = "近一个月";
        } else if (v.getId() == R.id.tvStartDate) {
            // The picker opens on the current start date; the chosen date then goes through
            // onStartDatePicked.
            showTimePicker(toCalendar(startDate),"选择起始时间",startPicker);
        }
        else if (v.getId() == R.id.tvEndDate) {
            showTimePicker(toCalendar(endDate),"选择终止时间",endPicker);
        }
        else if (v.getId() == R.id.tvReSet) {
            // Setting -1 first keeps setSlectColor from calling reset. reset then un-highlights
            // the all button that was just highlighted, so the net result is no highlight and no
            // dates.
            selectType = -1;
            setSlectColor(allButton);
            reset();
        } else if (v.getId() == R.id.tvSure) {
            if (selectType == 5) {
                // Dashes in each shown date become slashes and the two dates are joined by one
                // dash, so "Y-M-D" and "Y-M-D" give "Y/M/D-Y/M/D".
                selectedText = startDateView.getText().toString().replace("-","/") + "-" + endDateView.getText().toString().replace("-","/");
            }
            if(selectType == -1){
                // With no choice, a placeholder label replaces any label left over from earlier
                // clicks.
                selectedText = "预订时间";
            }
            if (scheduleListener != null) {
                scheduleListener.onScheduleSelected(selectType, selectedText, startTime, endTime);
            }
            // The panel closes even when no listener is set.
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);  
    }

    private Calendar toCalendar(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Created once per instance, so each picker reuses the same callbacks.
     */
    final OnTimeSelectListener startPicker = this::onStartDatePicked;
    final OnTimeSelectListener endPicker = this::onEndDatePicked;

    private void showTimePicker(Calendar defaultDate, String title, OnTimeSelectListener timeSelectListener) {
        // The flags show year, month and day and hide hours, minutes and seconds. The picker is
        // attached to the popup's window decor view.
        new TimePickerBuilder(getContext(), timeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubCalSize(16)
                .setDate(defaultDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setContentTextSize(16)
                .setLineSpacingMultiplier(3F)
                .setDecorView((ViewGroup) getWindowDecorView())
                .setTitleText(title)
                .setTitleSize(16)
                .setTitleBgColor(Color.WHITE)
                .build().show();
    }

    /**
     * Called only after a picked date passes its check. Moving from a preset, or from no choice,
     * clears the label and the highlight; the type then becomes 5.
     */
    private void clearCustomSelection() {
        if (selectType < 5) {
            selectedText = "";
            if (selectedView != null) {
                selectedView.setTextColor(getContext().getColor(R.color.color_313333));
                selectedView.setBackground(getResources().getDrawable(R.drawable.bg_select_no_search));
                selectedView = null;
            }
        }
        selectType = 5;
    }

    private void onStartDatePicked(Date date, View v) {
        // The order check runs only when a custom range is active and an end date is shown. For
        // example, with the end on day 10, picking a start on day 12 shows a toast and leaves the
        // start unchanged.
        if (selectType == 5 && !TextUtils.isEmpty(endDateView.getText().toString())) {
            if (date.getTime() > endDate.getTime()) {
               ToastUtils2.show("起始时间不得晚于终止时间");
                return;
            }
        }
        startDate = date;
        clearCustomSelection();
        setStartDateView(date);
    }

    private void onEndDatePicked(Date date, View v) {
        if (selectType == 5 && !TextUtils.isEmpty(startDateView.getText().toString())) {
            // The same rule in the other direction: an end earlier than the stored start is
            // rejected with a toast.
            if (startDate.getTime() > date.getTime()) {
                ToastUtils2.show("终止时间不得早于起始时间");
                return;
            }
        }
        endDate = date;
        clearCustomSelection();
        setEndDateView(date);
    }

    private void setEndDateView(Date date) {
        String dateText = DateUtils.formatDate(DateUtils.DATE_PATTERN, date);
        endTime = dateText + " 23:59:59";
        endDateView.setText(dateText);
        endDateView.setBackground(getResources().getDrawable(R.drawable.bg_select_search));
    }

    private void setStartDateView(Date date) {
        String dateText = DateUtils.formatDate(DateUtils.DATE_PATTERN, date);
        // Padding the start with 00:00:00 and the end with 23:59:59 makes the range include both
        // whole days.
        startTime = dateText + " 00:00:00";
        startDateView.setText(dateText);
        startDateView.setBackground(getResources().getDrawable(R.drawable.bg_select_search));
    }

    /**
     * The view must be a TextView because of the cast. Any custom time strings are cleared, and
     * leaving a custom range also resets the dates; that reset nulls selectedView, which is then
     * reassigned.
     */
    private void setSlectColor(View v) {
        if (selectedView != null) {
            selectedView.setTextColor(getContext().getColor(R.color.color_313333));
            selectedView.setBackground(getResources().getDrawable(R.drawable.bg_select_no_search));
        }
        v.setBackground(getResources().getDrawable(R.drawable.bg_select_search));
        TextView tempView = (TextView) v;
        tempView.setTextColor(getContext().getColor(R.color.color_16c9c5));
        startTime = "";
        endTime = "";
        if (selectType > 4) {
            reset();
        }
        selectedView = tempView;
    }

    public void setScheduleListener(ScheduleSelectListener scheduleListener) {
        this.scheduleListener = scheduleListener;
    }

    /**
     * Receives the type, the label and the two time strings, which are empty unless a custom range
     * was chosen.
     */
    public interface ScheduleSelectListener {
        void onScheduleSelected(int selectType, String selectedText, String startTime, String endTime);
    }
}
