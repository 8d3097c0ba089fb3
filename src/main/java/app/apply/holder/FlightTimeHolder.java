/*
 * Edits the flight date and flight time of one invoice detail row. bindItem stores a ListBean and
 * looks up its two fields by component id. Tapping the date opens a calendar popup, and tapping
 * the time opens a time picker. Each selection is written back into the matching
 * OcrInvoiceResultListBean of the stored item and shown in the row. bindItem must run before any
 * click because every lookup walks the stored item's list. The container and item listener must be
 * set through their setters before the time picker or the delete icon is used.
 */
package app.apply.holder;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.BizCostInfoSwitchInvoiceTypeVo;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;

import app.picker.DateType;

import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.base.BaseViewHolder2;

import listener.OnItemClickListener;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import kotlin.Unit;

public class FlightTimeHolder extends BaseViewHolder2 {
    private final TextView flightDateContent;
    private final TextView flightTimeContent;
    private final ImageView deleteIcon;
    private final TextView flightDateLabel;
    private final TextView flightTimeLabel;
    /**
     * Set by bindItem; every lookup and write in this class searches its list.
     */
    private BizCostInfoSwitchInvoiceTypeVo.ListBean currentItem;
    /**
     * Passed to the picker builder when the time picker opens; it stays null unless setContainer
     * was called.
     */
    private ViewGroup container;
    /**
     * A new selector is built on every date click, so only the explicitly restored last choice
     * carries over between popups.
     */
    private VerticalTimeSelectorView timeSelector;
    private OnItemClickListener itemListener;

    @SuppressLint("SetTextI18n")
    public FlightTimeHolder(View itemView) {
        super(itemView);
        flightDateLabel = itemView.findViewById(R.id.flight_date_label);
        flightTimeLabel = itemView.findViewById(R.id.flight_time_label);
        flightDateContent = itemView.findViewById(R.id.flight_date_content);
        flightDateContent.setOnClickListener(v -> onDateClick(itemView, v));

        flightTimeContent = itemView.findViewById(R.id.flight_time_content);
        flightTimeContent.setOnClickListener(this::onTimeClick);

        deleteIcon = itemView.findViewById(R.id.ivDelete);

        deleteIcon.setOnClickListener(this::onDeleteClick);
    }

    /**
     * Left empty; rows of this holder are bound through bindItem instead.
     */
    @Override
    public void bind(Object bean) {

    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BizCostInfoSwitchInvoiceTypeVo.ListBean item) {
        // Titles are one-based: the row at adapter position 2 gets 3 appended to its title.
        int position = getBindingAdapterPosition();
        position++;

        TextView title = itemView.findViewById(R.id.fee_text);
        title.setText("明细" + position);

        // The first row cannot be deleted, so only later rows show the delete icon.
        if (getBindingAdapterPosition() == 0) {
            deleteIcon.setVisibility(View.GONE);
        } else {
            deleteIcon.setVisibility(View.VISIBLE);

        }

        currentItem = item;

        // 11000021：乘机日期，11000022：乘机时间
        OcrInvoiceResultListBean leavetimeBean = findInvoiceById(11000021);
        flightDateContent.setText(leavetimeBean.getData());
        markRequired(flightDateLabel, leavetimeBean);

        OcrInvoiceResultListBean gobacktimeBean = findInvoiceById(11000022);
        flightTimeContent.setText(gobacktimeBean.getData());

        markRequired(flightTimeLabel, gobacktimeBean);
    }

    /**
     * Returns the first entry whose component id matches, or a new empty bean when none does, so
     * callers never receive null.
     */
    private OcrInvoiceResultListBean findInvoiceById(long componentId) {
        for (OcrInvoiceResultListBean invoice : currentItem.getList()) {
            if (invoice.getComponentid() == componentId) {
                return invoice;
            }
        }
        return new OcrInvoiceResultListBean();
    }

    /**
     * For a required field the label gets a leading asterisk, and the span covers index 0 to 1, so
     * only the asterisk takes color_ff4f4f; for example the label "Date" becomes "*Date". A field
     * that is not required keeps whatever text the view already had.
     */
    public void markRequired(TextView textview, OcrInvoiceResultListBean item) {
        if (item == null) return;
        if (item.getRequired()) {
            String requiredText = "*" + item.getLabel();
            SpannableString ss = new SpannableString(requiredText);
            ForegroundColorSpan span = new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.color_ff4f4f, itemView.getContext().getTheme()));
            ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textview.setText(ss);
        }
    }

    private void showDatePicker(OcrInvoiceResultListBean item) {
        timeSelector = new VerticalTimeSelectorView(itemView.getContext());
        timeSelector.setShowRestHoliday(true);
        timeSelector.setMode(DateType.DATE);
        timeSelector.setCalendarCountMonth(121);
        timeSelector.setCanChoiceBeforeToday(true);

        // Both ends are computed in GMT+8 from the current moment, running from 60 months back to
        // 60 months ahead, a window of about ten years.
        Calendar calendarstart = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar calendarend = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        calendarend.setTime(new Date());
        calendarend.add(Calendar.MONTH, 60);

        calendarstart.setTime(new Date());
        calendarstart.add(Calendar.MONTH, -60);

        long applydetailcompoentid = item.getComponentid();
        timeSelector.setBenchmarkDate(calendarstart.getTime());
        // The calendar is sized to the months between the two ends, replacing the 121 set above.
        int monthnumber = DateUtils.monthsBetween(calendarstart.getTime(), calendarend.getTime());// 可以选择的月份范围

        timeSelector.setCalendarCountMonth(monthnumber);

        timeSelector.setControlRange(true);// 设置可以选择范围

        timeSelector.setStartRangeDate(calendarstart.getTime()); // 设置开始时间
        timeSelector.setEndRangeDate(calendarend.getTime());// 设置结束时间
        // The component id is captured now, so the callback updates the same field that opened the
        // picker.
        timeSelector.setOnDateSelectCallback((d, t) -> onDateSelected(applydetailcompoentid, d, t));
    }

    @SensorsDataInstrumented
    private void onDateClick(View container, View v) {
        OcrInvoiceResultListBean item = findInvoiceById(11000021);
        showDatePicker(item);
        timeSelector.setTitle("选择" + item.getLabel());
        // A stored value is parsed with the field's own date format and passed as the last choice;
        // if either the value or the format is empty, no previous date is passed.
        if (!TextUtils.isEmpty(item.getValue()) && !TextUtils.isEmpty(item.getDateformat())) {
            Date date = DateUtils.parseDate(DateUtils.getFormat(item.getDateformat()), item.getValue());
            timeSelector.setLastChoiceDate(date);

        }
        new XPopup.Builder(container.getContext()).asCustom(timeSelector).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Changes only the first entry with this component id, and does nothing when none matches;
     * both callers pass the same formatted string for both arguments.
     */
    private void updateInvoiceValue(long componentId, String value, String data) {
        for (OcrInvoiceResultListBean invoice : currentItem.getList()) {
            if (invoice.getComponentid() == componentId) {
                invoice.setData(value);
                invoice.setValue(data);
                break;
            }
        }
    }

    private Unit onDateSelected(long componentId, Date d, Date t) {
        // A null date counts as no selection and leaves the field untouched.
        if (d == null)
            return null;
        OcrInvoiceResultListBean invoiceItem = findInvoiceById(componentId);
        SimpleDateFormat format = DateUtils.getFormat(invoiceItem.getDateformat());
        // The field's format is applied to the normalized date, and the same text goes into the
        // bean and the date view.
        Date date = DateUtils.normalizeDate(d);
        if (date != null) {
            updateInvoiceValue(componentId, format.format(date), format.format(date));
            flightDateContent.setText(format.format(date));
        }
        return null;
    }

    @SensorsDataInstrumented
    private void onTimeClick(View v) {
        showTimePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        // Reports this row's absolute adapter position; the listener must already be set through
        // setItemListener.
        itemListener.onItemClick(v, getAbsoluteAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showTimePicker() {
        OnTimeSelectListener listener = this::onTimeSelected;
        Calendar startDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar endDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        endDate.set(2018, 12, 1);
        startDate.setTime(new Date());

        TimePickerBuilder builder = new TimePickerBuilder(itemView.getContext(), listener);
        builder.setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("请选择乘机时间")
                .setSubmitColor(itemView.getContext().getResources().getColor(R.color.color_313333, itemView.getContext().getTheme()))
                .setCancelColor(itemView.getContext().getResources().getColor(R.color.color_313333, itemView.getContext().getTheme()))
                .setDate(startDate)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f)
                .isCenterLabel(false)
                .setContentTextSize(23)
                .setLineSpacingMultiplier(1.8f)
                .setDecorView(container).build().show();
    }

    /**
     * Formats the picked time with the time field's own date format and stores the result as both
     * its display text and its value.
     */
    private void onTimeSelected(Date date, View v) {
        OcrInvoiceResultListBean item = findInvoiceById(11000022);
        SimpleDateFormat sdf = DateUtils.getFormat(item.getDateformat());
        String time = sdf.format(date);
        updateInvoiceValue(11000022, time, time);
        flightTimeContent.setText(time);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void setItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
