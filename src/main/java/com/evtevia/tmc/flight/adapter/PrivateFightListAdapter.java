/*
 * Binds each flight in the search results (PrivateFlightInfoListBean) into a list row through
 * FlightListItemViewHolder. The row shows times and airports, a stop-over icon and city, the
 * flight code with an optional orange code-share tag, the aircraft type and operating carrier, a
 * next-day tag, the discount rate, the airline logo and the prices. All prices are hidden when
 * CityRouteStore is in restricted mode. Otherwise showBestSellingPrice composes the adult price as
 * styled text, and the child price appears unless childTicketType is "0".
 */
package com.evtevia.tmc.flight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateFlightBean;
import com.evtevia.tmc.flight.vh.FlightListItemViewHolder;

import image.ImageLoader;
import flight.manager.CityRouteStore;

import java.util.List;

public class PrivateFightListAdapter
        extends BaseQuickAdapter<PrivateFlightBean.DataBean.PrivateFlightInfoListBean, FlightListItemViewHolder> {

    public PrivateFightListAdapter(List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> data) {
        super(R.layout.item_flight_list_layout, data);
    }

    @Override
    protected void convert(FlightListItemViewHolder helper, PrivateFlightBean.DataBean.PrivateFlightInfoListBean item) {

        final Context context = helper.itemView.getContext();

        final TextView startTimeView = helper.getView(R.id.item_fl_tv_start_time_view);
        final TextView startAirportView = helper.getView(R.id.item_fl_tv_start_airport_name_view);
        final ImageView aircraftView = helper.getView(R.id.item_fl_iv_aircraft_view);
        final TextView middleStopView = helper.getView(R.id.item_fl_tv_middle_stop_over_view);
        final TextView endTimeView = helper.getView(R.id.item_fl_tv_end_time_view);
        final TextView nextDayView = helper.getView(R.id.item_fl_tv_next_day_view);
        final TextView endAirportView = helper.getView(R.id.item_fl_tv_end_airport_name_view);
        final ImageView logoView = helper.getView(R.id.item_fl_iv_logo_view);
        final TextView flightInfoView = helper.getView(R.id.item_fl_tv_flight_info_view);
        final TextView flightInfoView2 = helper.getView(R.id.item_fl_tv_flight_info_view_2);
        final TextView flightInfoView3 = helper.getView(R.id.item_fl_tv_flight_info_view_3);
        final TextView priceView = helper.getView(R.id.item_fl_tv_price_view);
        final TextView discountView = helper.getView(R.id.item_fl_tv_discount_view);
        final TextView childPriceView = helper.getView(R.id.item_fl_tv_child_price_view);

        startTimeView.setText(item.getDepartTime());

        startAirportView.setText(item.getDepartAirportDesc());

        endTimeView.setText(item.getArriveTime());

        endAirportView.setText(item.getArriveAirportDesc());

        // A stopFlightType of "1" uses the stop-over icon and needs a non-null getStopFlightInfo;
        // any other value shows the plain aircraft icon and hides the city.
        if ("1".equals(item.getStopFlightType())) {
            aircraftView.setImageResource(R.mipmap.image_stop_over);
            middleStopView.setVisibility(View.VISIBLE);
            middleStopView.setText(item.getStopFlightInfo().getStopCityName());
        } else {
            aircraftView.setImageResource(R.mipmap.image_aircraft);
            middleStopView.setVisibility(View.GONE);
        }

        final String airlineFlightCode = item.getAirlineFlightCode();
        final String craftDesc = item.getCraftDesc();
        // Only shareType "1" counts as code-share here; every other value, null included, takes
        // the plain branch and hides the carrier line.
        if ("1".equals(item.getShareType())) {
            //共享
            SpannableString ss1 = new SpannableString("共享");

            //orange color
            final ForegroundColorSpan sp1 = new ForegroundColorSpan(Color.parseColor("#FF8620"));

            // End index 2 matches the two-character share tag, so only the tag turns orange and
            // the flight code keeps the view's default colour.
            ss1.setSpan(sp1, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            final SpannableStringBuilder builder = new SpannableStringBuilder();

            // Example: code "MU5101" is shown as MU5101共享, with the tag appended directly and no
            // space.
            builder.append(airlineFlightCode).append(ss1);

            flightInfoView.setText(builder);

            flightInfoView2.setText(craftDesc);

            flightInfoView3.setVisibility(View.VISIBLE);
            // A null shareDesc is printed as "null" after the prefix rather than causing an error.
            flightInfoView3.setText(String.format("实际承运 %s", item.getShareDesc()));
        } else {
            //航班编号
            flightInfoView.setText(airlineFlightCode);

            //飞机类型
            flightInfoView2.setText(craftDesc);

            flightInfoView3.setVisibility(View.GONE);
        }


        // Here the tag is hidden only for "0"; any other value, null included, shows it with the
        // text from getAlternateDay.
        if ("0".equals(item.getAlternateDayType())) {
            nextDayView.setVisibility(View.GONE);
        } else {
            nextDayView.setVisibility(View.VISIBLE);
            nextDayView.setText(item.getAlternateDay());
        }

        //折扣
        discountView.setText(item.getShippingLevelRate());

        //航空公司logo
        ImageLoader.INSTANCE.loadImage(context, item.getLogoUrl(), logoView);

        // Restricted mode hides both price views, and the mode is read from the CityRouteStore
        // singleton on every bind.
        if (CityRouteStore.getInstance().isRestrictedMode()) {
            priceView.setVisibility(View.GONE);
            childPriceView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            childPriceView.setVisibility(View.VISIBLE);

            //成人价格
            showBestSellingPrice(item, context, priceView);

            //儿童价格
            if ("0".equals(item.getChildTicketType())) {
                //无儿童票
                childPriceView.setVisibility(View.GONE);
            } else {
                childPriceView.setVisibility(View.VISIBLE);

                // The child price is shown as received, so "650" becomes "儿童价¥ 650".
                childPriceView.setText(String.format("儿童价¥ %s", item.getChildBestSelling()));
            }
        }
    }

    //show BestSelling price
    private void showBestSellingPrice(PrivateFlightBean.DataBean.PrivateFlightInfoListBean item, Context context, TextView priceView) {
        // An empty or null best price clears the view rather than leaving a bare currency sign and
        // suffix.
        final String bestSelling = item.getBestSelling();
        if (TextUtils.isEmpty(bestSelling)) {
            priceView.setText("");
        } else {
            final int redColor = ContextCompat.getColor(context, R.color.color_f74444);

            final ForegroundColorSpan sp1 = new ForegroundColorSpan(redColor);

            final SpannableString ss1 = new SpannableString("¥");

            ss1.setSpan(sp1, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // AbsoluteSizeSpan with dip set to true sizes in density-independent pixels: 11 for
            // the sign, 18 for the amount and 12 for the suffix.
            ss1.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            final SpannableString ss2 = new SpannableString(bestSelling);
            // The amount gets only a size span and so keeps the TextView's own colour; only the
            // sign and the suffix are red.
            ss2.setSpan(new AbsoluteSizeSpan(18, true), 0, bestSelling.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            final SpannableString ss3 = new SpannableString("起");
            ss3.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss3.setSpan(new ForegroundColorSpan(redColor), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            final SpannableStringBuilder builder = new SpannableStringBuilder();
            // Example: "580" renders as ¥580 起, with a plain space before the suffix and the
            // number drawn largest.
            builder.append(ss1).append(ss2).append(" ").append(ss3);

            priceView.setText(builder);
        }
    }
}
