/*
 * Attach-style popup that offers two rows, llCalendarSummary and llHistorySummary, and reports
 * which one was tapped. showPopup first adds a background overlay to the activity's decor view. It
 * then uses XPopup to show this view below the anchor, 4 dp closer to it, with no animation and no
 * shadow. The dismiss callback removes that overlay again. onCreate wires both rows to onClick,
 * which dismisses the popup and passes mode 0 or 1 to the listener. The listener must be set
 * through setAddSelfPopupViewListener before a tap for that tap to be reported.
 */
package com.daltaza.fkb.saas.android.window;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;

public class AddSelfPopupView extends AttachPopupView implements View.OnClickListener {
    private LinearLayout calendarSummaryView;
    private LinearLayout historySummaryView;
    /**
     * Null until setAddSelfPopupViewListener is called; onClick checks for null, so without a
     * listener a tap only dismisses the popup.
     */
    SummaryListener listener;


    public AddSelfPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_self;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        calendarSummaryView = findViewById(R.id.llCalendarSummary);
        historySummaryView = findViewById(R.id.llHistorySummary);
        // Both rows share this view's onClick, which tells them apart by view id.
        calendarSummaryView.setOnClickListener(this);
        historySummaryView.setOnClickListener(this);
    }


    /**
     * 日历汇总,历史汇总
     */
    public void showPopup(Activity activity, View anchorView) {
        // The cast relies on the activity's decor view being a FrameLayout, so the overlay can be
        // stacked over the whole window.
        FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
        // Inflated with no parent, so it gets its layout params only when added to the decor view
        // below.
        final View backgroundView = LayoutInflater.from(activity).inflate(R.layout.pop_background, null);
        // The overlay stays in the decor view until the onDismiss callback removes it.
        content.addView(backgroundView);

        // Anchors this view under anchorView and dismisses it on an outside touch or back press.
        // The overlay added above is removed in onDismiss.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int position, float positionOffset, boolean positionOffsetPixels) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int state) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Each showPopup call adds its own overlay and this callback removes that
                        // same instance, so repeated shows do not leave overlays behind.
                        content.removeView(backgroundView);
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }
                })
                .dismissOnBackPressed(true)
                .atView(anchorView)
                .popupPosition(PopupPosition.Bottom)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .isRequestFocus(true)
                .offsetY(XPopupUtils.dp2px(activity, -4))
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }

    public void setAddSelfPopupViewListener(AddSelfPopupView.SummaryListener listener){
        this.listener = listener;
    }

    public interface SummaryListener {

        /**
         * Mode is 0 for the calendar row and 1 for the history row, as set in onClick.
         */
        void onSummarySelected(int mode);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The popup is dismissed before the listener is told, for either row and also for any
        // other id.
        dismiss();
        if (v.getId() == R.id.llCalendarSummary) {
            if (listener != null) {
                listener.onSummarySelected(0);
            }
        } else if (v.getId() == R.id.llHistorySummary) {
            if (listener != null) {
                listener.onSummarySelected(1);
            }
        }
        // Click tracking runs on every click, whether or not the id matched a row or a listener
        // was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
