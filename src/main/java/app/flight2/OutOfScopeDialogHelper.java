/*
 * Checks a flight query against the travel application held by FlightBookingManager, then either
 * lets it proceed or explains why it falls outside. checkScope is the entry point and calls
 * onConfirm directly when the check is skipped, when there is no city list, or when both cities
 * and the date pass. Otherwise it shows a two-button popup: the right button calls onConfirm and
 * the left one only closes it. The route-distance dialogs are separate notices. The single-button
 * one runs checkScope once it is dismissed, while the two-button one can close the activity and
 * send the user home.
 */
package app.flight2;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.CityBean;
import com.android.sgcc.flightlib.window.MultiplePopupView;
import com.android.sgcc.flightlib.window.OutsideTheScopePopupView;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.SinglePopupView;

import app.flight.api.FlightBookingManager;

import app.callback.BookingActions;

import app.util.DateUtils;

import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class OutOfScopeDialogHelper {

    /**
     * Used to build the popups and read colours; showRouteTooFarMultiDialog casts it to Activity,
     * so it must be one whenever that dialog is shown.
     */
    private final Context context;
    private final RangeActionListener listener;
    /**
     * Fetched once at construction; every check reads cities, times and flags from it.
     */
    private final FlightBookingManager bookingManager;

    public OutOfScopeDialogHelper(Context context, RangeActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.bookingManager = FlightBookingManager.getInstance();
    }

    /**
     * Receives the go-ahead, either straight from checkScope or from the out-of-scope dialog's
     * right button.
     */
    public interface RangeActionListener {
        void onConfirm();
    }

    public void checkScope() {
        // When both isOneWay and isReturnTrip hold, the whole scope check is bypassed.
        if (isScopeCheckSkipped()) {
            listener.onConfirm();
            return;
        }

        List<CityBean> cities = bookingManager.getCityList();
        // A null or empty city list leaves nothing to compare against, so the query goes ahead.
        if (cities == null || cities.size() == 0) {
            listener.onConfirm();
            return;
        }

        // A null city counts as out of range.
        boolean departureRange = isCityInRange(bookingManager.getDepartureCity());
        boolean arrivalRange = isCityInRange(bookingManager.getArrivalCity());
        boolean isCityRangeOk = departureRange && arrivalRange;
        // The request time must lie from endTime up to one day (86400000 ms) after startTime, both
        // ends inclusive. For example, with startTime 0 a request time of 86400000 passes and
        // 86400001 fails; any request time below endTime fails.
        boolean isDateRangeOk = bookingManager.getEndTime() <= bookingManager.getRequestTime() &&
                bookingManager.getRequestTime() <= bookingManager.getStartTime() + 86400000L;

        // At least one check failed here, so exactly one of the three message branches below
        // matches and raw is always set before showOutOfScopeDialog.
        if (!isCityRangeOk || !isDateRangeOk) {
            Spanned raw = null;

            // City-only failure: name the departure city when only it is out, the arrival city
            // when only it is out, otherwise both cities joined.
            if (!isCityRangeOk && isDateRangeOk) {
                String cityStr = "";
                if (!departureRange && arrivalRange) {
                    CityBean departureCity = bookingManager.getDepartureCity();
                    if (departureCity != null) {
                        cityStr = departureCity.getCityName();
                    }
                } else if (departureRange) {
                    CityBean arrivalCity = bookingManager.getArrivalCity();
                    if (arrivalCity != null) {
                        cityStr = arrivalCity.getCityName();
                    }
                } else {
                    cityStr = joinCityNames(bookingManager.getDepartureCity(), bookingManager.getArrivalCity());
                }
                raw = Html.fromHtml("您查询的城市<font color=#16C9C5>" + cityStr + "</font>不在出差申请范围内");
            }
            // Date-only failure: the request time is shown formatted with
            // DateUtils.chineseMonthDayFormat.
            if (isCityRangeOk && !isDateRangeOk) {
                raw = Html.fromHtml("您查询的日期<font color=#16C9C5>" + DateUtils.formatMillis(DateUtils.chineseMonthDayFormat, bookingManager.getRequestTime()) + "</font>不在出差申请范围内");
            } else if (!isCityRangeOk && !isDateRangeOk) {
                String cityStr = "";
                if (!departureRange && arrivalRange) {
                    cityStr = cityName(bookingManager.getDepartureCity());
                } else if (departureRange) {
                    cityStr = cityName(bookingManager.getArrivalCity());
                } else {
                    cityStr = joinCityNames(bookingManager.getDepartureCity(), bookingManager.getArrivalCity());
                }
                raw = Html.fromHtml("您查询的城市<font color=#16C9C5>" + cityStr + "</font>及日期<font color=#16C9C5>" + DateUtils.formatMillis(DateUtils.chineseMonthDayFormat, bookingManager.getRequestTime()) + "</font>不在出差申请范围内");
            }

            showOutOfScopeDialog(raw);
        } else {
            listener.onConfirm();
        }
    }

    private void showOutOfScopeDialog(Spanned raw) {
        // A null message shows nothing and does not call the listener.
        if (raw == null) {
            return;
        }
        OutsideTheScopePopupView window = new OutsideTheScopePopupView(context);
        window.setContentText(raw);
        window.setLeftText("取消");
        window.setLeftTextColor(context.getResources().getColor(R.color.color_999999, context.getTheme()));
        // The left button only closes the popup, so onConfirm is not called and the query stops
        // here.
        window.setLeftOnClickListener(v -> {
            window.dismiss();
        });
        window.setRightText("继续查询");
        window.setRightTextColor(context.getResources().getColor(R.color.color_16c9c5, context.getTheme()));
        // Dismisses first, then lets the query go on.
        window.setRightOnClickListener(v -> {
            window.dismiss();
            listener.onConfirm();
        });
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(window)
                .show();
    }

    /**
     * The threshold is placed in the message; after the user acknowledges it, checkScope runs, so
     * the scope dialog may follow this one.
     */
    public void showRouteTooFarDialog(int thresholdKm) {
        Spanned content = Html.fromHtml("您查询的航线<font color=#16C9C5>未超过" + thresholdKm + "KM</font>不符合贵司差旅规定");
        SinglePopupView popup = new SinglePopupView(context);
        popup.setContentText(content);
        popup.setConfirmText("知道了");
        popup.setConfirmClickListener(v -> {
            popup.dismiss();
            checkScope();
        });
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    public void showRouteTooFarMultiDialog(int thresholdKm) {
        MultiplePopupView popup = new MultiplePopupView(context);
        popup.setContentText(Html.fromHtml("您查询的航线<font color=#16C9C5>未超过" + thresholdKm + "KM</font>不符合贵司差旅规定"));
        popup.setLeftText("取消");
        popup.setLeftTextColor(context.getResources().getColor(R.color.color_999999, context.getTheme()));
        popup.setLeftOnClickListener(v -> {
            popup.dismiss();
        });
        popup.setRightText("返回首页");
        popup.setRightTextColor(context.getResources().getColor(R.color.color_16c9c5, context.getTheme()));
        // Finishes the activity, then asks FlightBookingManager's BookingActions state, if there
        // is one, to go back home; with a null state the screen just closes.
        popup.setRightOnClickListener(v -> {
            popup.dismiss();
            ((Activity)context).finish();
            BookingActions actions = FlightBookingManager.getInstance().getState();
            if (actions != null) {
                actions.onBackToHome();
            }
        });
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    private boolean isScopeCheckSkipped() {
        return bookingManager.isOneWay() && bookingManager.isReturnTrip();
    }

    /**
     * A city is in range when the application form's city list holds it.
     */
    private boolean isCityInRange(CityBean city) {
        // Matching uses List.contains, so it depends on CityBean's equals; the city list is
        // fetched again rather than reused from checkScope.
        return city != null && bookingManager.getCityList().contains(city);
    }

    private String cityName(CityBean city) {
        return city == null ? "" : city.getCityName();
    }

    /**
     * Tolerates either city being null: departure "A" with a null arrival gives "A", while two
     * cities give "A、B".
     */
    private String joinCityNames(CityBean departure, CityBean arrival) {
        if (departure == null) {
            return cityName(arrival);
        }
        if (arrival == null) {
            return cityName(departure);
        }
        return departure.getCityName() + "、" + arrival.getCityName();
    }
}
