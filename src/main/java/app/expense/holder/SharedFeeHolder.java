/*
 * Edits one cost-sharing row: bindFee fills labels, hints and values from a SelfFeeListBean and
 * its sharing rule, and the row's inputs write straight back into that same bean. The amount and
 * day fields push each edit through text watchers, the person field opens a single-choice picker,
 * and the check-in and check-out fields open a date or a date-time picker depending on whether the
 * date pattern has hours. inDate and outDate hold the parsed current choices; each picker uses one
 * of them to bound the other, and with auto-compute on, each accepted pick rewrites the day count.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.PersonnelSelectionWindow;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SelfFeeListBean;
import com.daltaza.fkb.saas.android.bean.ShareRuleBean;

import app.invoice.ItemBinder;
import app.filter.PriceInputFilter;
import app.filter.MaxIntegerDecimalFilter;

import reimbursement.FeeInfo;
import app.user.UserManager;

import app.ui.listener.Personnel;

import app.picker.DateType;
import app.picker.SelectionMode;

import app.util.DateUtils;

import toast.ToastUtils2;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 分摊费用项
 */

public class SharedFeeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView nameView;
    private final View deleteView;

    private final TextView shareView;
    private final TextView sharePersonView;
    private final TextView shareAmountView;
    private final TextView shareInTimeView;
    private final TextView shareOutTimeView;
    private final TextView shareDayView;

    private final EditText amountEdit;
    private final TextView inTimeView;
    private final TextView outTimeView;
    private final EditText dayEdit;

    /**
     * The bean being edited; both text watchers write into it, so bindFee must set it before
     * either field changes.
     */
    private SelfFeeListBean feeItem;
    private ItemBinder actionListener;

    /**
     * Pattern used to parse and format both times; whether it contains "HH" decides which picker
     * opens.
     */
    private String datePattern = "";
    /**
     * When true, each accepted date pick rewrites the day count from inDate and outDate.
     */
    private boolean autoCompute;

    /**
     * Each selector is rebuilt whenever a time field is clicked, so these fields refer to the
     * picker shown last; onDateTimePicked relies on that.
     */
    private VerticalTimeSelectorView dateSelector;
    private VerticalTimeSelectorView dateTimeSelector;
    /**
     * Parsed forms of the bean's two times, used to bound each picker by the other; null when the
     * matching time is empty.
     */
    private Date inDate;
    private Date outDate;

    public SharedFeeHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.fee_name);
        deleteView = itemView.findViewById(R.id.delete_tv);

        shareView = itemView.findViewById(R.id.fee_share_tv);
        sharePersonView = itemView.findViewById(R.id.fee_share_person);

        shareAmountView = itemView.findViewById(R.id.fee_share_amount);
        shareInTimeView = itemView.findViewById(R.id.fee_share_in_time);
        shareOutTimeView = itemView.findViewById(R.id.fee_share_out_time);

        shareDayView = itemView.findViewById(R.id.fee_share_day);

        amountEdit = itemView.findViewById(R.id.feeAmountEt);
        inTimeView = itemView.findViewById(R.id.feeInTime);
        outTimeView = itemView.findViewById(R.id.feeOutTime);
        dayEdit = itemView.findViewById(R.id.feeDay);

        deleteView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        inTimeView.setOnClickListener(this);
        outTimeView.setOnClickListener(this);

        // Day input accepts digits and a decimal point, passes PriceInputFilter and is capped at
        // five characters, e.g. "12.50".
        dayEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dayEdit.setFilters(new InputFilter[]{new PriceInputFilter(), new InputFilter.LengthFilter(5)});
        amountEdit.setFilters(new InputFilter[]{new MaxIntegerDecimalFilter()});

        dayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including the text set by bindFee and by auto-compute, is copied
                // into the bean as a raw string.
                feeItem.setHotelDay(s.toString());
            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is stored as typed text after MaxIntegerDecimalFilter has limited
                // what can be entered.
                feeItem.setAmount(s.toString());
            }
        });
    }

    /**
     * Receives delete clicks; without it, tapping delete only reports the click to analytics.
     */
    public void setActionListener(ItemBinder listener) {
        this.actionListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Deleting is left to the listener, which gets the view and this row's absolute
            // adapter position.
            case R.id.delete_tv:

                if (actionListener != null) {
                    actionListener.bindView(v, getAbsoluteAdapterPosition());
                }

                break;

            case R.id.feeInTime: // 入住时间
                // A pattern with hours needs a time too, so the date-time picker is used;
                // otherwise only a date is picked. The show method must run before the title and
                // last choice are set, because it replaces the selector field.
                if (datePattern.contains("HH")) {
                    showDateTimePicker(1);
                    dateTimeSelector.setTitle("请选择入住时间");
                    dateTimeSelector.setLastChoiceDate(inDate);
                    dateTimeSelector.setLastChoiceTime(inDate);
                    new XPopup.Builder(itemView.getContext()).asCustom(dateTimeSelector).show();
                } else {
                    showDatePicker(1);
                    dateSelector.setTitle("请选择入住时间");
                    dateSelector.setLastChoiceDate(inDate);
                    new XPopup.Builder(itemView.getContext()).asCustom(dateSelector).show();
                }

                break;

            // Mirrors check-in with type 2, so the range starts at inDate and the last choice is
            // outDate.
            case R.id.feeOutTime: // 退房时间
                if (datePattern.contains("HH")) {
                    showDateTimePicker(2);
                    dateTimeSelector.setTitle("请选择退房时间");
                    dateTimeSelector.setLastChoiceDate(outDate);
                    dateTimeSelector.setLastChoiceTime(outDate);
                    new XPopup.Builder(itemView.getContext()).asCustom(dateTimeSelector).show();
                } else {
                    showDatePicker(2);
                    dateSelector.setTitle("请选择退房时间");
                    dateSelector.setLastChoiceDate(outDate);
                    new XPopup.Builder(itemView.getContext()).asCustom(dateSelector).show();
                }

                break;

            case R.id.fee_share_tv: // 选择分摊人
                showPersonPicker();
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fills the row and resets its per-row state; since holders are recycled, every view and date
     * that depends on the fee is overwritten here, even with empty values.
     */
    public void bindFee(SelfFeeListBean fee, ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean jsonData, int reimType, String datePattern) {
        // Set first because the setText calls below fire the text watchers, which must write into
        // this fee and not into the one bound before.
        this.feeItem = fee;

        // Rows are numbered from one: the item at adapter position 2 shows as fee 3.
        nameView.setText(String.format("费用%d", getAbsoluteAdapterPosition() + 1)); // 费用名

        // Each label from the sharing rule is both the caption of its input and, after a prompt
        // prefix, its hint.
        ShareRuleBean config = jsonData.getShareItem();

        shareDayView.setText(config.getHotelDayLabel());
        dayEdit.setHint("请输入" + config.getHotelDayLabel());

        shareAmountView.setText(config.getShareAmountLabel());
        amountEdit.setHint("请输入" + config.getShareAmountLabel());

        shareInTimeView.setText(config.getCheckInLabel());
        inTimeView.setHint("请选择" + config.getCheckInLabel());

        sharePersonView.setText(config.getShareUserNameLabel());
        shareView.setHint("请选择" + config.getShareUserNameLabel());

        shareOutTimeView.setText(config.getCheckOutLabel());
        outTimeView.setHint("请选择" + config.getCheckOutLabel());

        shareView.setText(fee.getPersonName());
        inTimeView.setText(fee.getInTime());
        outTimeView.setText(fee.getOutTime());
        dayEdit.setText(fee.getHotelDay());
        amountEdit.setText(fee.getAmount());

        this.datePattern = datePattern;

        this.autoCompute = jsonData.isAutoCompute();

        // Only the first row of a reimbursement of type 1 cannot be deleted; every other row, and
        // the first row of other types, shows the delete view.
        if (getAbsoluteAdapterPosition() == 0 && reimType == 1) {
            deleteView.setVisibility(View.GONE);

        } else {
            deleteView.setVisibility(View.VISIBLE);
        }

        // Empty times reset the parsed date to null so a recycled row does not keep range limits
        // from the fee bound before.
        if (!TextUtils.isEmpty(fee.getInTime())) {
            inDate = DateUtils.parseDate(DateUtils.getFormatOrDefault(datePattern), fee.getInTime());

        } else {
            inDate = null;
        }

        if (!TextUtils.isEmpty(fee.getOutTime())) {
            outDate = DateUtils.parseDate(DateUtils.getFormatOrDefault(datePattern), fee.getOutTime());
        } else {
            outDate = null;
        }
    }

    /**
     * Opens a single-choice people picker that preselects the person the fee already names; the
     * choice arrives in onPersonPicked.
     */
    private void showPersonPicker() {
        List<ActType> userCollection = FeeInfo.getInstance().getActTypes();

        // When the shared list is missing or empty, the picker offers only the current user, built
        // from UserManager.
        if (userCollection == null || userCollection.size() == 0) {
            ActType self = new ActType();
            userCollection = new ArrayList<>();
            self.setUserId(UserManager.getInstance(itemView.getContext()).getUserId2());
            self.setUserName(UserManager.getInstance(itemView.getContext()).getUserName2());

            userCollection.add(self);
        }

        final PersonnelSelectionWindow window = new PersonnelSelectionWindow(itemView.getContext());
        window.setTitle("选择报销人");
        window.setMode(SelectionMode.SINGLE_CHOICE);
        window.setItemType(10001);
        window.setList(userCollection);

        String personId = feeItem.getPersonId();
        List<ActType> selected = new ArrayList<>();

        // Matches on the string form of the user id; every entry with an equal id is preselected,
        // and an empty person id preselects nobody.
        if (!TextUtils.isEmpty(personId)) {
            for (ActType user : userCollection) {
                if (personId.equals(String.valueOf(user.getUserId()))) {
                    selected.add(user);
                }
            }
        }

        window.setSelectedList(selected);
        window.setOnSingleItemClickCallBack(this::onPersonPicked);

        new XPopup.Builder(itemView.getContext()).moveUpToKeyboard(false).asCustom(window).show();
    }

    /**
     * The cast holds because the picker list is built only from ActType items. The id is stored as
     * text, and the name goes into both the bean and the view. Returns null as the Kotlin Unit
     * result.
     */
    private Unit onPersonPicked(Personnel personnel) {
        ActType actType = (ActType) personnel;
        feeItem.setPersonId(String.valueOf(actType.getUserId()));
        feeItem.setPersonName(actType.getUserName());
        shareView.setText(actType.getUserName());

        return null;
    }

    /**
     * Builds a fresh date-only selector whose range runs from 60 months before today to 60 months
     * after, narrowed by the other date: check-in (type 1) may not pass outDate, and check-out
     * (type 2) may not precede inDate. For example, with inDate set, the check-out range runs from
     * inDate to 60 months after today.
     */
    private void showDatePicker(int type) {
        // 日期
        dateSelector = new VerticalTimeSelectorView(itemView.getContext());
        dateSelector.setShowRestHoliday(true);
        dateSelector.setMode(DateType.DATE);

        // 121 is the default window: 60 months back, the current month and 60 months ahead; it is
        // replaced below by the count for the final range.
        dateSelector.setCalendarCountMonth(121);
        dateSelector.setCanChoiceBeforeToday(true);

        Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        endCalendar.setTime(new Date());
        endCalendar.add(Calendar.MONTH, 60);

        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.MONTH, -60);

        switch (type) {
            case 1: // 开始
                if (outDate != null) {
                    endCalendar.setTime(outDate);
                }

                break;

            case 2: // 结束
                if (inDate != null) { // 开始日期之后
                    startCalendar.setTime(inDate);
                }
                break;

            case 3:
                endCalendar.setTime(new Date());
                endCalendar.add(Calendar.MONTH, 60);

                startCalendar.setTime(new Date());
                startCalendar.add(Calendar.MONTH, -60);
                break;
        }

        // The benchmark date equals the range start, so the calendar opens at the earliest
        // selectable month.
        dateSelector.setBenchmarkDate(startCalendar.getTime());
        dateSelector.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(startCalendar.getTime(), endCalendar.getTime()));
        dateSelector.setControlRange(true);
        dateSelector.setStartRangeDate(startCalendar.getTime());
        dateSelector.setEndRangeDate(endCalendar.getTime());
        dateSelector.setCanChoiceBeforeToday(true);

        dateSelector.setOnDateSelectCallback((start, end) -> onDatePicked(type, start, end));
    }

    /**
     * Only the first returned date is used, and a null start leaves everything unchanged.
     * Date-only picks are not compared with the other time here; only the picker range bounds
     * them.
     */
    private Unit onDatePicked(int type, Date start, Date end) {
        if (start == null) {
            return null;
        }

        SimpleDateFormat format = DateUtils.getFormatOrDefault(datePattern);

        switch (type) {
            case 1:
                inDate = start;

                feeItem.setInTime(format.format(start));
                inTimeView.setText(feeItem.getInTime());
                break;

            case 2:
                outDate = start;

                feeItem.setOutTime(format.format(start));
                outTimeView.setText(feeItem.getOutTime());
                break;
        }

        // The span is recomputed from both dates after either one changes; setting dayEdit also
        // fires its watcher, which stores the same text again.
        if (autoCompute) {
            feeItem.setHotelDay(String.valueOf(DateUtils.getSpanDays(inDate, outDate)));
            dayEdit.setText(feeItem.getHotelDay());
        }

        return null;
    }

    /**
     * Same range rules as showDatePicker, but this selector returns a date and a time, which
     * onDateTimePicked must combine.
     */
    private void showDateTimePicker(int type) {
        // 日期时间
        dateTimeSelector = new VerticalTimeSelectorView(itemView.getContext());
        dateTimeSelector.setShowRestHoliday(true);
        dateTimeSelector.setMode(DateType.DATE_TIME);
        dateTimeSelector.setCanChoiceBeforeToday(true);

        Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        endCalendar.setTime(new Date());
        endCalendar.add(Calendar.MONTH, 60);

        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.MONTH, -60);

        switch (type) {
            case 1: // 开始
                if (outDate != null) {
                    endCalendar.setTime(outDate);
                }
                break;

            case 2: // 结束
                if (inDate != null) {
                    startCalendar.setTime(inDate);
                }
                break;
        }

        dateTimeSelector.setBenchmarkDate(startCalendar.getTime());
        int monthCount = DateUtils.getInclusiveMonthCount(startCalendar.getTime(), endCalendar.getTime());
        dateTimeSelector.setCalendarCountMonth(monthCount);
        dateTimeSelector.setControlRange(true);
        dateTimeSelector.setStartRangeDate(startCalendar.getTime());
        dateTimeSelector.setEndRangeDate(endCalendar.getTime());

        dateTimeSelector.setOnDateSelectCallback((start, end) -> onDateTimePicked(type, start, end));
    }

    /**
     * Needs both returned values, which the current dateTimeSelector merges into one Date; a
     * failed merge is ignored.
     */
    private Unit onDateTimePicked(int type, Date start, Date end) {
        if (start == null || end == null) {
            return null;
        }

        Date combined = dateTimeSelector.parseDateTime(start, end);

        if (combined == null) {
            return null;
        }

        SimpleDateFormat format = DateUtils.getFormatOrDefault(datePattern);

        // Times are checked here: a check-in strictly after check-out, or a check-out strictly
        // before check-in, is refused with a toast and nothing is saved. Equal times pass, e.g.
        // check-in and check-out both at 12:00 on the same day.
        switch (type) {
            case 1:
                if (outDate != null && combined.after(outDate)) {
                    ToastUtils2.show("入住时间晚于退房时间");
                    return null;
                }

                inDate = combined;

                feeItem.setInTime(format.format(combined));
                inTimeView.setText(feeItem.getInTime());
                break;

            case 2:
                if (inDate != null && combined.before(inDate)) {
                    ToastUtils2.show("退房时间早于入住时间");
                    return null;
                }

                outDate = combined;

                feeItem.setOutTime(format.format(combined));
                outTimeView.setText(feeItem.getOutTime());
                break;
        }

        if (autoCompute) {
            feeItem.setHotelDay(String.valueOf(DateUtils.getSpanDays(inDate, outDate)));
            dayEdit.setText(feeItem.getHotelDay());
        }

        return null;
    }
}
