/*
 * A drop-down filter panel for reimbursement records with two pairs of mutually exclusive toggles,
 * a WBS text field shown for one toggle, and a start and end date. show fills the panel from the
 * caller's current filter and binds the confirm button to the given listener. The date fields open
 * an external timer screen, and the chosen date comes back as an EventBus Message that selectCode
 * handles on the main thread. onConfirm turns the toggles into two integer codes and passes them,
 * with the dates and WBS text, to the listener. Dismissing the panel, whether by confirm, hide or
 * a tap on the empty area, posts this object as a sticky event, resets every field and then calls
 * the dismiss listener, so each show starts from a cleared state.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import navigation.ActivityJump;
import app.navigation.EventSender;
import app.util.DateUtils;
import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:滴滴报销筛选弹框
 */

public class DidiReimbursePopUp implements android.view.View.OnClickListener {

    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener dismissListener;
    private final Context context;
    private TextView costTypeView, wbsView, overTimeView, outTimeView, startDateView, endDateView, okView;

    /**
     * onClick keeps each pair exclusive: costType with wbs, and overTime with outTime.
     */
    private boolean costTypeChecked, wbsChecked, overTimeChecked, outTimeChecked;
    private LinearLayout wbsLayout;
    private EditText wbsEdit;
    /**
     * Set to 1 or 2 before the timer screen opens so selectCode knows which field the returned
     * date belongs to.
     */
    private int pickingDateType;
    /**
     * Parsed as yyyy-MM-dd by isStartAfterEnd and split on "-" by formatDate; an empty string
     * means no date chosen.
     */
    private String startDate, endDate;

    public DidiReimbursePopUp(Context context) {
        this.context = context;
        initView();
    }

    /**
     * True only when start is strictly later than end; equal days return false.
     */
    private boolean isStartAfterEnd(String startS, String endS) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date startD = DateUtils.parseDateOrNow(sdf, startS);
        Date endD = DateUtils.parseDateOrNow(sdf, endS);
        Objects.requireNonNull(startD);
        return startD.after(endD);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.pop_didi_reimburse, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        popupWindow.setFocusable(true);
        wbsView = contentView.findViewById(R.id.tvWbs);
        costTypeView = contentView.findViewById(R.id.tvCostType);
        overTimeView = contentView.findViewById(R.id.tvOverTime);
        outTimeView = contentView.findViewById(R.id.tvOutTime);
        startDateView = contentView.findViewById(R.id.tvStartDate);
        endDateView = contentView.findViewById(R.id.tvEndDate);
        wbsLayout = contentView.findViewById(R.id.linWbs);
        wbsEdit = contentView.findViewById(R.id.etWbs);
        TextView resetView = contentView.findViewById(R.id.tvReset);
        okView = contentView.findViewById(R.id.tvOk);
        View emptyView = contentView.findViewById(R.id.viewEmpty);
        emptyView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        wbsView.setOnClickListener(this);
        costTypeView.setOnClickListener(this);
        overTimeView.setOnClickListener(this);
        outTimeView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The sticky post comes first, then the reset, and the dismiss listener runs last,
                // after every field is cleared. It is invoked unconditionally, so
                // setOnDismissListener must be called before any dismissal.
                EventSender.postSticky(DidiReimbursePopUp.this);
                costTypeChecked = false;
                wbsChecked = false;
                overTimeChecked = false;
                outTimeChecked = false;
                startDate = "";
                endDate = "";
                costTypeView.setSelected(costTypeChecked);
                wbsView.setSelected(wbsChecked);
                overTimeView.setSelected(overTimeChecked);
                outTimeView.setSelected(outTimeChecked);
                startDateView.setText("");
                endDateView.setText("");
                wbsLayout.setVisibility(View.GONE);
                wbsEdit.setText("");
                startDateView.setTypeface(null, Typeface.NORMAL);
                endDateView.setTypeface(null, Typeface.NORMAL);
                dismissListener.onDismiss();
            }
        });
    }

    @SensorsDataInstrumented
    private void onConfirm(final OnConfirmListener listener, android.view.View view) {
        // A blank WBS entry shows the field's hint as a toast and returns without notifying or
        // dismissing.
        if (wbsChecked) {
            String wbs = wbsEdit.getText().toString().trim();
            if (TextUtils.isEmpty(wbs)) {
                ToastUtils2.show(wbsEdit.getHint());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
        // Codes: 0 for none, 1 for cost type alone, 2 for WBS alone, and both set together also
        // give 0. timeType follows the same pattern, with overtime as 1 and out-of-time as 2.
        int costType = 0;
        if (costTypeChecked) {
            if (!wbsChecked) {
                costType = 1;
            }
        } else {
            if (wbsChecked) {
                costType = 2;
            }
        }
        int timeType = 0;
        if (overTimeChecked) {
            if (!outTimeChecked) {
                timeType = 1;
            }
        } else {
            if (outTimeChecked) {
                timeType = 2;
            }
        }

        // The WBS text is passed as typed, without the trim used for the check above.
        listener.onFilterConfirmed(costType, timeType, startDate, endDate, wbsEdit.getText().toString());
        // Dismissing fires the dismiss callback, which resets the panel after the listener has
        // already received the values.
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Expects three "-"-separated parts (year, month, day) and joins them with 年, 月 and 日; fewer
     * parts throw an ArrayIndexOutOfBoundsException.
     */
    private String formatDate(String date) {
        String[] dateS = date.split("-");
        return dateS[0] + "年" + dateS[1] + "月" + dateS[2] + "日";
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(android.view.View view) {
        int id = view.getId();
        if (id == R.id.viewEmpty) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else if (id == R.id.tvReset) {
            // Reset clears the same state as dismissal but keeps the panel open and posts no
            // event.
            costTypeChecked = false;
            wbsChecked = false;
            overTimeChecked = false;
            outTimeChecked = false;
            costTypeView.setSelected(costTypeChecked);
            wbsView.setSelected(wbsChecked);
            overTimeView.setSelected(overTimeChecked);
            outTimeView.setSelected(outTimeChecked);
            startDateView.setText(startDate = "");
            endDateView.setText(endDate = "");
            wbsLayout.setVisibility(android.view.View.GONE);
            wbsEdit.setText("");
            startDateView.setTypeface(null, Typeface.NORMAL);
            endDateView.setTypeface(null, Typeface.NORMAL);
        } else if (id == R.id.tvCostType) {
            // Turning cost type on clears WBS; the WBS input is hidden either way.
            costTypeChecked = !costTypeChecked;
            costTypeView.setSelected(costTypeChecked);
            if (costTypeChecked) {
                wbsChecked = false;
            }
            wbsView.setSelected(wbsChecked);
            wbsLayout.setVisibility(android.view.View.GONE);
        } else if (id == R.id.tvWbs) {
            // Turning WBS on clears cost type and shows the input; turning it off hides the input
            // and empties its text.
            wbsChecked = !wbsChecked;
            wbsView.setSelected(wbsChecked);
            if (wbsChecked) {
                costTypeChecked = false;
                costTypeView.setSelected(costTypeChecked);
            } else {
                costTypeView.setSelected(false);
            }
            wbsLayout.setVisibility(wbsChecked ? android.view.View.VISIBLE : android.view.View.GONE);
            if (!wbsChecked) {
                wbsEdit.setText("");
            }
        } else if (id == R.id.tvOverTime) {
            // Overtime and out-of-time act as a radio pair that can also be left with neither
            // checked.
            overTimeChecked = !overTimeChecked;
            overTimeView.setSelected(overTimeChecked);
            if (overTimeChecked) {
                outTimeChecked = false;
            }
            outTimeView.setSelected(outTimeChecked);
        } else if (id == R.id.tvOutTime) {
            outTimeChecked = !outTimeChecked;
            outTimeView.setSelected(outTimeChecked);
            if (outTimeChecked) {
                overTimeChecked = false;
            }
            overTimeView.setSelected(overTimeChecked);
        } else if (id == R.id.tvStartDate) {
            pickingDateType = 1;
            // The current start and end are passed along with the code of the field being picked.
            ActivityJump.openDidiTimer(context, startDate, endDate, 1);
        } else if (id == R.id.tvEndDate) {
            pickingDateType = 2;
            ActivityJump.openDidiTimer(context, startDate, endDate, 2);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public void hide() {
        // Posts the sticky event before dismissing, and the dismiss callback then posts it again.
        EventSender.postSticky(this);
        popupWindow.dismiss();
    }

    /**
     * Runs on the main thread because it updates views; only messages with the expected code are
     * handled, and their obj must be a Date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message msg) {
        if (msg.what == 1048601) {
            Date date = (Date) msg.obj;
            String dateStr = DateUtils.formatDate(DateUtils.dateFormat, date);
            if (pickingDateType == 1) {
                // The stored value uses DateUtils.dateFormat, while the label uses the Chinese
                // format.
                startDate = dateStr;
                startDateView.setText(DateUtils.formatDate(DateUtils.chineseDateFormat, date));
                startDateView.setTypeface(null, Typeface.BOLD);
                // A new start later than the current end clears the end, so the start cannot stay
                // after an existing end; a new end is not checked against the start.
                if (!TextUtils.isEmpty(endDate) && isStartAfterEnd(startDate, endDate)) {
                    endDate = "";
                    endDateView.setText("");
                    endDateView.setTypeface(null, Typeface.NORMAL);
                }
            } else {
                endDate = dateStr;
                endDateView.setText(DateUtils.formatDate(DateUtils.chineseDateFormat, date));
                endDateView.setTypeface(null, Typeface.BOLD);
            }
        }
    }

    public void show(android.view.View view, int costType, int timeType, String wbs, String startDate, String endDate, final OnConfirmListener listener) {
        if (!EventSender.hasSticky(this)) {
            EventSender.removeSticky(this);
        }
        // Only the values passed in are applied; other fields keep their state, which the last
        // dismissal reset.
        if (costType == 1) {
            costTypeChecked = true;
            costTypeView.setSelected(costTypeChecked);
        }
        if (costType == 2) {
            wbsChecked = true;
            wbsView.setSelected(wbsChecked);
            wbsLayout.setVisibility(android.view.View.VISIBLE);
            wbsEdit.setText(wbs);
        }
        if (timeType == 1) {
            overTimeChecked = true;
            overTimeView.setSelected(overTimeChecked);
        }
        if (timeType == 2) {
            outTimeChecked = true;
            outTimeView.setSelected(outTimeChecked);
        }
        // Incoming dates are expected in the yyyy-MM-dd form that formatDate splits.
        if (!TextUtils.isEmpty(startDate)) {
            this.startDate = startDate;
            startDateView.setText(formatDate(startDate));
            startDateView.setTypeface(null, Typeface.BOLD);
        }
        if (!TextUtils.isEmpty(endDate)) {
            this.endDate = endDate;
            endDateView.setText(formatDate(endDate));
            endDateView.setTypeface(null, Typeface.BOLD);
        }
        // Rebound on every show, so confirm reports to the listener from the latest call.
        okView.setOnClickListener((v) -> onConfirm(listener, v));
        // Calling show while the panel is open closes it instead, so the same trigger toggles the
        // panel.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(view);
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnConfirmListener {
        void onFilterConfirmed(int costType, int timeType, String startDate, String endDate, String wbs);
    }
}
