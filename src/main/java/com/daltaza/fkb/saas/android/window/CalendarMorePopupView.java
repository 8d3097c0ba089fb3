/*
 * Attach-style menu shown below an anchor view that opens one of four summary screens when an item
 * is tapped. showAtView builds the XPopup with outside-touch and back-press dismissal, no shadow,
 * no animation and a 10 dp vertical offset. Callers set count, approvalFormDateList and
 * showAllItems on the instance before showing it. onCreate() reads showAllItems once to hide the
 * last two items, and count and the date list go to the calendar summary screen.
 */
package com.daltaza.fkb.saas.android.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.patrol.ui.activity.CalendarSummaryActivity;
import com.evtevia.trip.business.patrol.ui.activity.PatrolHistorySummaryListActivity;
import com.daltaza.fkb.saas.android.activity.patrol.calculate.CalculateListActivity;
import com.daltaza.fkb.saas.android.activity.patrol.product.ProductListActivity;

import java.util.ArrayList;
import java.util.Date;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

// 日历页面菜单的弹窗
public class CalendarMorePopupView extends AttachPopupView implements View.OnClickListener {
    /**
     * The four menu rows, assigned in onCreate(), so they are null until the popup is first
     * created.
     */
    private LinearLayout llCalendarSummary, llHistorySummary, llVerificationSummary, llSummaryRemi;

    public CalendarMorePopupView(Context context) {
        super(context);
    }

    /**
     * Sent to CalendarSummaryActivity as the "count" extra, and 0 if never set.
     */
    public int count;
    /**
     * Forwarded only when it has at least one entry and the host activity's own intent carries an
     * approvalFormDateList extra.
     */
    public ArrayList<String> approvalFormDateList;

    // 查看汇总
    private void openCalendarSummary() {
        // The "date" extra is a Date for the moment of the tap, put as a Serializable.
        Intent intent = new Intent(getContext(), CalendarSummaryActivity.class);
        intent.putExtra("date", new Date(System.currentTimeMillis()));
        intent.putExtra("count", count);
        // getContext() is cast to Activity, so this popup must be built with an Activity context.
        // The list goes out only when the launching activity itself received an
        // approvalFormDateList extra and the local list is non-empty. Otherwise the summary screen
        // gets no list at all.
        if (((Activity) getContext()).getIntent().hasExtra("approvalFormDateList")) {
            if (approvalFormDateList != null && approvalFormDateList.size() > 0) {
                intent.putStringArrayListExtra("approvalFormDateList", approvalFormDateList);
            }
        }
        getContext().startActivity(intent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        llCalendarSummary = findViewById(R.id.llCalendarSummary);
        llHistorySummary = findViewById(R.id.llHistorySummary);
        llVerificationSummary = findViewById(R.id.llVerificationSummary);
        llSummaryRemi = findViewById(R.id.llSummaryRemi);
        llCalendarSummary.setOnClickListener(this);
        llHistorySummary.setOnClickListener(this);
        llVerificationSummary.setOnClickListener(this);
        llSummaryRemi.setOnClickListener(this);
        // showAllItems is read only here, so it must be set before onCreate() runs. Changing it
        // afterwards leaves the menu as it was.
        if (!showAllItems) {
            hideSummaryItems();
        }
    }

    // 是否显示所有项，true 表示显示所有菜单， false 表示隐藏后两项菜单。
    public boolean showAllItems = false;

    /**
     * GONE rather than INVISIBLE, so the two hidden rows take no space in the menu.
     */
    private void hideSummaryItems() {
        llVerificationSummary.setVisibility(View.GONE);
        llSummaryRemi.setVisibility(View.GONE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_calendarmore;
    }

    /**
     * The context argument only builds the XPopup. The click handlers start activities from
     * getContext(), which is the constructor's context.
     */
    public void showAtView(Context context, View atView) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .atView(atView)
                .popupPosition(PopupPosition.Bottom)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .isRequestFocus(true)
                .offsetY(XPopupUtils.dp2px(context, 10f))
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this).show();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // dismiss() runs on every click, before the matching activity starts. An id not listed below
        // gets only dismiss() and tracking.
        dismiss();
        if (v.getId() == R.id.llCalendarSummary) {
            openCalendarSummary();
        } else if (v.getId() == R.id.llHistorySummary) {
            getContext().startActivity(new Intent(getContext(), PatrolHistorySummaryListActivity.class));
        } else if (v.getId() == R.id.llVerificationSummary) {
            getContext().startActivity(new Intent(getContext(), CalculateListActivity.class));
        } else if (v.getId() == R.id.llSummaryRemi) {
            getContext().startActivity(new Intent(getContext(), ProductListActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
