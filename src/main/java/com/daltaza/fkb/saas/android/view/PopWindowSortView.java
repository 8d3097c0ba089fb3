/*
 * Builds a drop-down popup, full screen width, that lets the user pick one of two sort orders and
 * marks the active one with an accent color and an arrow. The constructor or newInstance stores
 * the initial sortType, and onCreate finds the views and highlights the matching tab.
 * showSortPopup anchors the popup below a view and flips the caller's arrow icon up on show and
 * down on dismiss. onClick rewrites sortType, so the field always holds the last choice made in
 * this instance.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ScreenUtils;

import com.lxj.xpopup.enums.PopupAnimation;

import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Popup offering two sort orders, "book" and "setout". A tab tap updates the highlight, notifies
 * the listener and then calls dismiss().
 */
public class PopWindowSortView extends AttachPopupView implements View.OnClickListener {
    private ImageView distanceArrow;
    private ImageView bookingArrow;
    private TextView distanceText;
    private TextView bookingText;
    private SortChangeListener changeListener;
    /**
     * Any value other than "book", including "setout", selects the distance tab in onCreate(). A null
     * value throws there because equals is called on it.
     */
    String sortType;

    public PopWindowSortView(Context context, String sortType) {
        super(context);
        this.sortType = sortType;
    }

    /**
     * Receives the sort code, "book" or "setout", together with the display label onClick passes
     * for it; it is called before the popup dismisses.
     */
    public interface SortChangeListener {
        void onSortChanged(String sort, String sortName);
    }

    /**
     * The distance text takes the accent color and the booking text the muted color, and only the
     * distance arrow stays visible. selectBookingTab sets exactly the opposite values, so the two
     * methods together keep exactly one tab highlighted.
     */
    private void selectDistanceTab() {
        distanceText.setTextColor(getContext().getColor(R.color.color_16c9c5));
        bookingText.setTextColor(getContext().getColor(R.color.color_636666));
        bookingArrow.setVisibility(View.GONE);
        distanceArrow.setVisibility(View.VISIBLE);
    }


    private void selectBookingTab() {
        bookingText.setTextColor(getContext().getColor(R.color.color_16c9c5));
        distanceText.setTextColor(getContext().getColor(R.color.color_636666));
        bookingArrow.setVisibility(View.VISIBLE);
        distanceArrow.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Tapping llLayout only dismisses the popup and leaves the sort unchanged; the two tab
        // texts get this class as their listener below.
        findViewById(R.id.llLayout).setOnClickListener(view -> {
            onSortClick(view);
        });
        bookingText = findViewById(R.id.tvReserveFirst);
        distanceText = findViewById(R.id.tVDistance);
        bookingArrow = findViewById(R.id.iv_arrow1);
        distanceArrow = findViewById(R.id.iv_arrow2);
        if (sortType.equals("book")) {
            selectBookingTab();
        } else {
            selectDistanceTab();
        }
        bookingText.setOnClickListener(this);
        distanceText.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sort_popup_window;
    }

    /**
     * The value returned by XPopupUtils.getAppHeight for this context, minus 60 dp converted to pixels.
     */
    @Override
    protected int getPopupHeight() {
        return XPopupUtils.getAppHeight(getContext()) - ScreenUtils.dpToPx(getContext(), 60);
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }

    public void showSortPopup(View view, final ImageView arrowView){
        // The popup is built from getContext() and anchored below view with a downward offset of
        // 10 dp converted to pixels. arrowView switches to the up icon in onShow and back to the
        // down icon in onDismiss.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .atView(view)
                .popupPosition(PopupPosition.Bottom)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .isRequestFocus(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void beforeShow(BasePopupView pop) {
                    }

                    @Override
                    public void onCreated(BasePopupView pop) {
                    }

                    @Override
                    public void beforeDismiss(BasePopupView pop) {
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView pop, int index) {
                    }

                    @Override
                    public void onShow(BasePopupView pop) {
                        arrowView.setImageResource(R.drawable.ic_my_order_up);
                    }

                    @Override
                    public void onDismiss(BasePopupView pop) {
                        arrowView.setImageResource(R.drawable.ic_my_order_down);
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView pop) {
                        // Returning false leaves back-press handling to the popup, which
                        // dismissOnBackPressed(true) set to close.
                        return false;
                    }

                    @Override
                    public void onDrag(BasePopupView pop, int index, float process, boolean rightScroller) {
                    }
                })
                .popupAnimation(PopupAnimation.NoAnimation)
                .offsetY(ScreenUtils.dpToPx(getContext(),10f))
                .asCustom(this)
                .show();
    }
    /**
     * Works the same as the constructor; nothing is shown until showSortPopup is called.
     */
    public static PopWindowSortView newInstance(Context context, String sortType) {
        return new PopWindowSortView(context, sortType);
    }

    @SensorsDataInstrumented
    private void onSortClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Any view other than tvReserveFirst counts as the distance tab; in onCreate only the two
        // tab texts use this listener. Tapping tVDistance sets "setout" and passes it with its
        // label.
        if (view.getId() == R.id.tvReserveFirst) {
            sortType = "book";
            selectBookingTab();
            if (changeListener != null) {
                changeListener.onSortChanged(sortType, "最新预订优先");
            }
        } else {
            sortType = "setout";
            selectDistanceTab();
            if (changeListener != null) {
                changeListener.onSortChanged(sortType, "最近出发优先");
            }
        }
        // dismiss() runs after the listener call, so the listener sees the new sortType while the
        // popup is still open.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnSortChangeListener(SortChangeListener listener) {
        this.changeListener = listener;
    }
}
