/*
 * Binds each flight segment of a booking (FlightInfoListBean) into a card. The card shows the
 * date, airline logo, flight code line, departure and arrival times and airports, stop-over city,
 * next-day tag, meal and aircraft summary, and adult and optional child prices. String flags on
 * the bean switch parts on or off: shareType for the code-share line, stopFlightType for the route
 * icon, alternateDayType for the next-day tag and childTicketType for the child price. Each
 * conditional view is set in both branches so recycled cards never keep a previous segment's
 * content.
 */
package com.evtevia.tmc.flight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateBookInfoBean;

import java.util.List;

import image.ImageLoader;

public class FlightInfoAdapter extends BaseQuickAdapter<PrivateBookInfoBean.DataBean.FlightInfoListBean, BaseViewHolder> {

    public FlightInfoAdapter(List<PrivateBookInfoBean.DataBean.FlightInfoListBean> data) {
        super(R.layout.item_window_flight_info_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder vh, PrivateBookInfoBean.DataBean.FlightInfoListBean item) {

        final Context context = vh.itemView.getContext();

        final String flightDate = item.getFlightDate();

        vh.setText(R.id.tv_item_window_fi_date_view, flightDate);

        final ImageView logoView = vh.getView(R.id.iv_item_window_fi_logo_view);

        final String logoUrl = item.getLogoUrl();

        // The logo is requested on every bind into the recycled ImageView, so the view is given
        // the current segment's image rather than the last one.
        ImageLoader.INSTANCE.loadImage(context, logoUrl, logoView);

        final TextView flightInfoView = vh.getView(R.id.tv_item_window_fi_flight_info_view);

        final String craftDesc = item.getCraftDesc();
        final String shareType = item.getShareType();
        final String airlineFlightCode = item.getAirlineFlightCode();

        // A shareType of "0" shows the bare flight code, "1" builds the two-line code-share
        // description, and any other value, null included, blanks the text.
        if ("0".equals(shareType)) {
            flightInfoView.setText(airlineFlightCode);
        } else if ("1".equals(shareType)) {
            final ForegroundColorSpan foreGreyColor = new ForegroundColorSpan(Color.parseColor("#636666"));
            final ForegroundColorSpan foreOrangeColor = new ForegroundColorSpan(Color.parseColor("#FF8620"));

            //航班编号
            final SpannableString ss1 = new SpannableString(airlineFlightCode);

            // In this branch airlineFlightCode and craftDesc must be non-null, because their
            // length() is called to size the spans.
            ss1.setSpan(foreGreyColor, 0, airlineFlightCode.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            //共享
            final SpannableString ss2 = new SpannableString("共享");

            // End index 2 is the length of the two-character share tag, so the orange span covers
            // exactly that tag.
            ss2.setSpan(foreOrangeColor, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            //飞机描述
            final SpannableString ss3 = new SpannableString(craftDesc);

            ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#636666")), 0, craftDesc.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            //实际承运  shareDesc
            final String sdText = String.format("实际承运 %s", item.getShareDesc());
            // String.format turns a null shareDesc into the literal text "null" after the prefix
            // instead of throwing.
            final SpannableString ss4 = new SpannableString(sdText);

            ss4.setSpan(new ForegroundColorSpan(Color.parseColor("#636666")), 0, sdText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            final SpannableStringBuilder flightInfoSSB = new SpannableStringBuilder();

            // Example: code "MU5101" and craft "A320" give a first line MU5101共享A320 with no
            // separators, followed on a second line by the operating-carrier text.
            flightInfoSSB.append(ss1).append(ss2).append(ss3).append("\n").append(ss4);

            flightInfoView.setText(flightInfoSSB);
        } else {
            // Clearing the text matters because a recycled card may still hold a previous
            // segment's code-share line.
            flightInfoView.setText("");
        }


        final String departTime = item.getDepartTime();

        vh.setText(R.id.tv_item_window_fi_start_time_view, departTime);

        final String departAirportDesc = item.getDepartAirportDesc();

        vh.setText(R.id.tv_item_window_fi_start_city_view, departAirportDesc);

        final ImageView airLineView = vh.getView(R.id.iv_item_window_fi_air_line_view);

        final TextView stopOverView = vh.getView(R.id.tv_item_window_fi_stop_over_view);

        // Only stopFlightType "1" switches to the stop-over icon and shows the stop city, and in
        // that case getStopFlightInfo must be non-null.
        if ("1".equals(item.getStopFlightType())) {
            airLineView.setImageResource(R.mipmap.image_stop_over);

            stopOverView.setVisibility(View.VISIBLE);

            stopOverView.setText(item.getStopFlightInfo().getStopCityName());
        } else {
            airLineView.setImageResource(R.mipmap.image_aircraft);

            stopOverView.setVisibility(View.GONE);
        }

        final String arriveTime = item.getArriveTime();

        vh.setText(R.id.tv_item_window_fi_end_time_view, arriveTime);

        final String arriveAirportDesc = item.getArriveAirportDesc();

        vh.setText(R.id.tv_item_window_fi_end_city_view, arriveAirportDesc);

        final TextView nextDayView = vh.getView(R.id.tv_item_window_fi_next_day_view);

        // The next-day tag appears only for alternateDayType "1", and its text comes verbatim from
        // getAlternateDay.
        if ("1".equals(item.getAlternateDayType())) {
            nextDayView.setVisibility(View.VISIBLE);
            nextDayView.setText(item.getAlternateDay());
        } else {
            nextDayView.setVisibility(View.GONE);
        }

        // Example: meal text "meal" and craft "A320" give "meal | A320"; a null part prints as
        // "null".
        final String serviceInfo = String.format("%s | %s", item.getHasMealDesc(), craftDesc);

        vh.setText(R.id.tv_item_window_fi_service_info_view, serviceInfo);

        final String price = item.getPrice();

        // The price string is shown as received behind the yuan sign and a space, so "1280"
        // becomes "¥ 1280" with no number formatting.
        vh.setText(R.id.tv_item_window_fi_adult_price_view, String.format("¥ %s", price));


        final String childTicketType = item.getChildTicketType();

        final TextView childLabelView = vh.getView(R.id.tv_item_window_fi_label_view_2);

        final TextView childPriceView = vh.getView(R.id.tv_item_window_fi_child_price_view);

        // The child label and child price are shown or hidden together, so the label never appears
        // without a price.
        if ("1".equals(childTicketType)) {
            childLabelView.setVisibility(View.VISIBLE);
            childPriceView.setVisibility(View.VISIBLE);

            childPriceView.setText(String.format("¥ %s", item.getChildPrice()));
        } else {
            childLabelView.setVisibility(View.GONE);
            childPriceView.setVisibility(View.GONE);
        }
    }
}
