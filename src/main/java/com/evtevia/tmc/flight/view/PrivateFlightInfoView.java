/*
 * Inflates a flight summary layout into this FrameLayout and fills it from a FlightInfoBean: date,
 * airline logo, flight code, depart and arrive times and airports, stop-over city, next-day mark
 * and a service line. Both constructors run initView first, and bindData depends on that because
 * it writes to the views that initView looks up. setShowRule only stores a flag, which takes
 * effect on the next bindData call when the rule view is shown or hidden. setRuleClickListener
 * attaches a listener to that same rule view and never changes its visibility.
 */
package com.evtevia.tmc.flight.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.FlightInfoBean;

import image.ImageLoader;

public class PrivateFlightInfoView extends FrameLayout {

    private TextView dateView, ruleView, infoView, stopOverView, endTimeView,
            startAirportView, nextDayView, endAirportView,
            startTimeView, serviceInfoView;

    private ImageView logoView, aircraftView;

    /**
     * Read only inside bindData and false by default, so the rule view stays hidden unless
     * setShowRule(true) is called before binding.
     */
    private boolean showRule;

    public PrivateFlightInfoView(Context context) {
        super(context);
        initView(context);
    }

    public PrivateFlightInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout as a child, so the returned view is
        // this container and the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pf_flight_info_layout, this);
        dateView = view.findViewById(R.id.layout_pr_fi_date_view);
        ruleView = view.findViewById(R.id.layout_pr_fi_rule_view);
        logoView = view.findViewById(R.id.layout_pr_fi_logo_view);
        infoView = view.findViewById(R.id.layout_pr_fi_info_view);
        startTimeView = view.findViewById(R.id.layout_pr_fi_start_time_view);
        startAirportView = view.findViewById(R.id.layout_pr_fi_start_airport_view);
        aircraftView = view.findViewById(R.id.layout_pr_fi_aircraft_view);
        stopOverView = view.findViewById(R.id.layout_pr_fi_stop_over_view);
        endTimeView = view.findViewById(R.id.layout_pr_fi_end_time_view);
        endAirportView = view.findViewById(R.id.layout_pr_fi_end_airport_view);
        nextDayView = view.findViewById(R.id.layout_pr_fi_next_day_view);
        serviceInfoView = view.findViewById(R.id.layout_pr_fi_service_info_view);
    }

    public void bindData(FlightInfoBean bean) {
        String date = bean.getFlightDate();
        dateView.setText(date);

        // Changing showRule after bindData has no visible effect until bindData runs again.
        if (showRule) {
            ruleView.setVisibility(VISIBLE);
        } else {
            ruleView.setVisibility(GONE);
        }

        String url = bean.getLogoUrl();
        // The URL goes to the loader as it is, with no fallback when it is empty.
        ImageLoader.INSTANCE.loadImage(getContext(), url, logoView);

        String info = bean.getAirlineFlightCode();
        String craft = bean.getCraftDesc();
        // Share type "1" builds two styled lines: flight code in gray, an orange share label, then
        // the aircraft text in gray, a newline and the carrier line. For example, code "CA1234",
        // craft "320" and share description "XX" give "CA1234共享320" over "实际承运 XX". Any other
        // share type shows only the flight code. In this branch info and craft must be non-null,
        // since their lengths are read.
        if ("1".equals(bean.getShareType())) {
            ForegroundColorSpan foregroundSpan1 = new ForegroundColorSpan(Color.parseColor("#636666"));
            ForegroundColorSpan foregroundSpan2 = new ForegroundColorSpan(Color.parseColor("#FF8620"));

            SpannableString infoSpan = new SpannableString(info);
            infoSpan.setSpan(foregroundSpan1, 0, info.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            String share = "共享";
            SpannableString shareSpan = new SpannableString(share);
            shareSpan.setSpan(foregroundSpan2, 0, share.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableString craftSpan = new SpannableString(craft);
            craftSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#636666")), 0, craft.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // String.format prints a null share description as the text "null".
            String actualCarrier = String.format("实际承运 %s", bean.getShareDesc());
            SpannableString actualCarrierSpan = new SpannableString(actualCarrier);
            actualCarrierSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#636666")), 0, actualCarrier.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(infoSpan).append(shareSpan).append(craftSpan).append("\n").append(actualCarrierSpan);
            infoView.setText(spannable);
        } else {
            infoView.setText(info);
        }

        startTimeView.setText(bean.getDepartTime());
        startAirportView.setText(bean.getDepartAirportDesc());
        // Stop type "1" switches to the stop-over icon and reads the city from
        // getStopFlightInfo(), which must then be non-null. Otherwise the plain aircraft icon is
        // used and the stop-over text is hidden.
        if ("1".equals(bean.getStopFlightType())) {
            aircraftView.setImageResource(R.mipmap.image_stop_over);
            stopOverView.setVisibility(VISIBLE);
            String stopState = bean.getStopFlightInfo().getStopCityName();
            stopOverView.setText(stopState);
        } else {
            aircraftView.setImageResource(R.mipmap.image_aircraft);
            stopOverView.setVisibility(GONE);
        }

        endTimeView.setText(bean.getArriveTime());
        endAirportView.setText(bean.getArriveAirportDesc());
        // The next-day text is shown exactly as the bean supplies it, and only when the type is
        // "1".
        if ("1".equals(bean.getAlternateDayType())) {
            nextDayView.setVisibility(VISIBLE);
            nextDayView.setText(bean.getAlternateDay());
        } else {
            nextDayView.setVisibility(GONE);
        }

        String meal = bean.getHasMealDesc();
        String cabin = bean.getCabinType();
        // 舱位描述
        String cabinStr = bean.getCabinTypeStr();
        // 折扣
        String discount = bean.getRateStr();

        // The short form "meal | craft" is used only when all three cabin fields are empty. If any
        // one is present, the long form prints empty fields as nothing and null ones as "null".
        // For example, meal "M", craft "C", cabinStr "Economy", cabin "Y" and discount "8.5" give
        // "M | C | Economy(Y)8.5".
        if (TextUtils.isEmpty(cabin) && TextUtils.isEmpty(cabinStr) && TextUtils.isEmpty(discount)) {
            String serviceInfo = String.format("%s | %s", meal, craft);
            serviceInfoView.setText(serviceInfo);
        } else {
            String serviceInfo = String.format("%s | %s | %s(%s)%s", meal, craft, cabinStr, cabin, discount);
            serviceInfoView.setText(serviceInfo);
        }
    }

    /**
     * A null listener is ignored, so passing null does not clear a listener that was set earlier.
     */
    public void setRuleClickListener(OnClickListener listener) {
        if (ruleView != null && listener != null) {
            ruleView.setOnClickListener(listener);
        }
    }

    public void setShowRule(boolean showRule) {
        this.showRule = showRule;
    }
}
