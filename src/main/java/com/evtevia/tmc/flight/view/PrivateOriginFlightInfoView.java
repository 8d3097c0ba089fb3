/*
 * Shows the same kind of flight summary from a FlightInfoBean, but on its own layout, where a
 * marker image is made visible at inflate time and there is no rule view. bindData prefers the
 * gray logo URL when one is present. It builds the service line by joining cabin, cabin
 * description and discount with no brackets. Constructors run initView before any bindData call
 * can use the looked-up views.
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

public class PrivateOriginFlightInfoView extends FrameLayout {

    private TextView dateView, infoView, stopOverView, endTimeView,
            startAirportView, nextDayView, endAirportView,
            startTimeView, serviceInfoView;

    private ImageView logoView, aircraftView;


    public PrivateOriginFlightInfoView(Context context) {
        super(context);
        initView(context);
    }

    public PrivateOriginFlightInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_origin_flight_info_layout, this);
        // The marker image is forced visible whatever the bound data.
        ImageView subscriptItemOfOriginTicket=view.findViewById(R.id.iv_item_of_origin_ticket_view);
        subscriptItemOfOriginTicket.setVisibility(VISIBLE);
        // Calls this.findViewById rather than view.findViewById, which searches the same tree
        // because inflating with this as root returns this.
        dateView = findViewById(R.id.tv_item_ofi_date_view);

        logoView = view.findViewById(R.id.iv_item_ofi_logo_view);//航空公司图标
        infoView = view.findViewById(R.id.tv_item_ofi_info_view);//航班号
        startTimeView = view.findViewById(R.id.tv_item_ofi_start_time_view);//起飞时间
        startAirportView = view.findViewById(R.id.tv_item_ofi_start_airport_view);//起飞机场
        aircraftView = view.findViewById(R.id.iv_item_ofi_aircraft_view);//飞机图标
        stopOverView = view.findViewById(R.id.tv_item_ofi_stop_over_view);//经停城市
        endTimeView = view.findViewById(R.id.tv_item_ofi_end_time_view);//到达时间
        endAirportView = view.findViewById(R.id.tv_item_ofi_end_airport_view);//到达机场
        nextDayView = view.findViewById(R.id.tv_item_ofi_next_day_view);//隔天
        serviceInfoView = view.findViewById(R.id.tv_item_ofi_service_info_view);//机型及折扣
    }

    /**
     * 设置机票信息
     *
     * @param bean
     */
    public void bindData(FlightInfoBean bean) {
        dateView.setText(bean.getFlightDate());

        String url;
        // A non-empty gray logo URL wins; an empty or null one falls back to the regular logo URL.
        if (TextUtils.isEmpty(bean.getGrayLogoUrl())) {
            url = bean.getLogoUrl();
        } else {
            url = bean.getGrayLogoUrl();
        }
        ImageLoader.INSTANCE.loadImage(getContext(), url, logoView);

        String info = bean.getAirlineFlightCode();
        String craft = bean.getCraftDesc();
        // Share type "1" builds the same two styled lines: gray code, orange share label and gray
        // craft, then a newline and the actual-carrier line. For example, "CA1234", "320" and "XX"
        // give "CA1234共享320" over "实际承运 XX". Here info and craft must be non-null for their
        // lengths to be read.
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

            // A null share description prints as the text "null".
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
        // Stop type "1" reads the city from getStopFlightInfo(), which must then be non-null.
        // Other values show the plain aircraft icon and hide the stop-over text.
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
        // The next-day label appears only for type "1" and shows the bean's text unchanged.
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

        // The short form is used only when cabin, cabinStr and discount are all empty. Otherwise
        // they are joined directly with no separators. For example, meal "M", craft "C", cabin
        // "Y", cabinStr "Economy" and discount "8.5" give "M | C | YEconomy8.5".
        if (TextUtils.isEmpty(cabin) && TextUtils.isEmpty(cabinStr) && TextUtils.isEmpty(discount)) {
            String serviceInfo = String.format("%s | %s", meal, craft);
            serviceInfoView.setText(serviceInfo);
        } else {
            String serviceInfo = String.format("%s | %s | %s%s%s", meal, craft, cabin, cabinStr, discount);
            serviceInfoView.setText(serviceInfo);
        }
    }

}
