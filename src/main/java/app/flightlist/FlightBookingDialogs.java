/*
 * Decides whether a flight query falls inside the allowed cities and dates held in the shared
 * FlightBookingStore, then either continues through the OutOfScopeCallback or shows a popup naming
 * what lies outside. The callback is the single continuation: it runs directly when the check is
 * skipped or passes, and otherwise only after the user taps the popup's right-hand button. The
 * distance-limit popups either chain into this same check or finish the hosting activity.
 */
package app.flightlist;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.CityBean;
import com.android.sgcc.flightlib.window.MultiplePopupView;
import com.android.sgcc.flightlib.window.OutsideTheScopePopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evtevia.ui.window.SinglePopupView;

import java.util.List;

import app.callbacks.FlightBookingStore;

import app.util.DateUtils;

import booking.BookingHandler;

public class FlightBookingDialogs {

    private final Context context;
    private final FlightBookingStore session;
    private final OutOfScopeCallback bookingState;

    public FlightBookingDialogs(Context context, OutOfScopeCallback bookingState) {
        this.context = context;
        this.bookingState = bookingState;
        // The session is the store's singleton, so every instance reads the same shared booking
        // data.
        this.session = FlightBookingStore.getInstance();

    }

    /**
     * Despite the callback's name, every early return below calls it to let the query go ahead; a
     * popup appears only when at least one city is selected and cities or dates fall outside.
     */
    public void checkOutOfScope() {
        // Both limit flags set means no check is made at all.
        if (canSkipScopeCheck()) {
            bookingState.onOutOfScope();
            return;
        }

        List<CityBean> selectedCities = session.getSelectedCities();
        // A null or empty selected-city list also lets the query through without a prompt.
        if (selectedCities == null || selectedCities.size() == 0) {
            bookingState.onOutOfScope();
            return;
        }

        // Each endpoint is tested on its own so the message can name only the city that failed.
        boolean departureInScope = h(session.getDepartureCity());
        boolean arrivalInScope = h(session.getArrivalCity());
        boolean citiesInScope = departureInScope && arrivalInScope;

        long tripStart = session.getStartDate();
        // the end date counts as a whole day
        long tripEnd = session.getEndDate() + 24 * 60 * 60 * 1000L;
        long tripDate = session.getTravelDate();
        // Both bounds are inclusive; e.g. start 1 March 00:00 and end 3 March 00:00 accept any
        // travel date up to 4 March 00:00.
        boolean datesInScope = tripStart <= tripDate && tripDate <= tripEnd;

        if (citiesInScope && datesInScope) {
            bookingState.onOutOfScope();
            return;
        }

        Spanned message = null;
        // Only cities fail here: a departure that alone is out is named, a departure in scope
        // means arrival is the one out, otherwise both names are joined with 、.
        if (!citiesInScope && datesInScope) {
            String cities;
            if (!departureInScope && arrivalInScope) {
                CityBean departure = session.getDepartureCity();
                cities = departure == null ? "" : departure.getCityName();
            } else if (departureInScope) {
                CityBean arrival = session.getArrivalCity();
                cities = arrival == null ? "" : arrival.getCityName();
            } else {
                cities = session.getDepartureCity().getCityName() + "、" + session.getArrivalCity().getCityName();
            }
            message = Html.fromHtml("您查询的城市<font color=#16C9C5>"
                    + cities + "</font>不在出差申请范围内");
        }

        // Reaching here with citiesInScope true means the dates failed, since both passing
        // returned above.
        if (citiesInScope) {
            message = Html.fromHtml("您查询的日期<font color=#16C9C5>"
                    + DateUtils.formatDate(DateUtils.DATE_FORMAT, tripDate) + "</font>不在出差申请范围内");
        }

        // Both fail: the same city naming as above plus the formatted travel date.
        if (!citiesInScope && !datesInScope) {
            String cities;
            if (!departureInScope && arrivalInScope) {
                cities = session.getDepartureCity().getCityName();
            } else if (departureInScope) {
                cities = session.getArrivalCity().getCityName();
            } else {
                cities = session.getDepartureCity().getCityName() + "、" + session.getArrivalCity().getCityName();
            }
            String date = DateUtils.formatDate(DateUtils.DATE_FORMAT, tripDate);
            message = Html.fromHtml("您查询的城市<font color=#16C9C5>"
                    + cities + "</font>及日期<font color=#16C9C5>" + date + "</font>不在出差申请范围内");
        }

        // One of the three branches always sets message by this point, so the null guard in
        // showOutsideScopeDialog is not hit from here.
        showOutsideScopeDialog(message);
    }

    public void showDistanceLimitTip(int distance) {
        Spanned message = Html.fromHtml("您查询的航线<font color=#16C9C5>未超过"
                + distance + "KM</font>不符合贵司差旅规定");
        SinglePopupView popupView = new SinglePopupView(context);
        popupView.setContentText(message);
        popupView.setConfirmText("知道了");
        // Dismissing the tip runs the full scope check next, so the distance notice comes before
        // the city and date prompt.
        popupView.setConfirmClickListener(v -> {
            popupView.dismiss();
            checkOutOfScope();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popupView)
                .show();
    }


    public void showDistanceLimitChoice(int distance) {
        Spanned message = Html.fromHtml("您查询的航线<font color=#16C9C5>未超过"
                + distance + "KM</font>不符合贵司差旅规定");
        MultiplePopupView popupView = new MultiplePopupView(context);
        popupView.setContentText(message);
        popupView.setLeftText("取消");
        popupView.setLeftTextColor(context.getResources().getColor(R.color.color_999999, context.getTheme()));
        popupView.setLeftOnClickListener(v -> {
            popupView.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        popupView.setRightText("返回首页");
        popupView.setRightTextColor(context.getResources().getColor(R.color.color_16c9c5, context.getTheme()));
        // The cast requires the context to be an Activity; after finish is requested, the store's
        // handler, if present, is dismissed too.
        popupView.setRightOnClickListener(v -> {
            popupView.dismiss();
            ((Activity) context).finish();
            BookingHandler handler = FlightBookingStore.getInstance().getHandler();
            if (handler != null)
                handler.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popupView)
                .show();
    }

    private void showOutsideScopeDialog(Spanned message) {
        // A null message shows nothing and does not call the callback, leaving the flow stopped.
        if (message == null)
            return;
        OutsideTheScopePopupView popupView = new OutsideTheScopePopupView(context);
        popupView.setContentText(message);
        popupView.setLeftText("取消");
        popupView.setLeftTextColor(context.getResources().getColor(R.color.color_999999, context.getTheme()));
        popupView.setLeftOnClickListener(v -> {
            popupView.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        popupView.setRightText("继续查询");
        popupView.setRightTextColor(context.getResources().getColor(R.color.color_16c9c5, context.getTheme()));
        // Only this button continues the query; the left one just closes the popup.
        popupView.setRightOnClickListener(v -> {
            popupView.dismiss();
            bookingState.onOutOfScope();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popupView)
                .show();
    }

    private boolean canSkipScopeCheck() {
        return session.isCityLimited() && session.isDateLimited();
    }

    private native boolean h(CityBean city);

    /**
     * Single continuation invoked whenever the query may proceed.
     */
    public interface OutOfScopeCallback {
        void onOutOfScope();
    }

}
