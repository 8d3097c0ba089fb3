/*
 * Binds one flight segment of an order to a RecyclerView row. bindFlightInfo fills the date, logo,
 * code-share text, times, stop-over, next-day marker, service summary and guardian hint. The hint
 * uses guardianData, which the constructor subscribes to from an activity-scoped
 * GuardianViewModel, so a bind shows whatever value has arrived by then. Tapping the rule view
 * stores the cities from the last bind in CityRouteStore and opens a web page with them and the
 * channel from setChannel. applyNormalColors and applyDisabledStyle switch the row between normal
 * colours and a grey look with a desaturated logo, and the select box is shown, hidden or handed
 * out through getSelectBox.
 */
package app.flight.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.GuardianDataBean;
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean;

import image.ImageLoader;

import flight.PrivateFlightNavigator;
import flight.manager.CityRouteStore;
import rd.GuardianViewModel;

public class FlightInfoViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CheckBox selectBox;
    private final TextView dateView;
    private final TextView ruleView;
    private final ImageView logoView;
    private final TextView infoView;
    private final TextView startTimeView;
    private final TextView startCityView;
    private final ImageView aircraftViewImage;
    private final TextView stopOverView;
    private final TextView endTimeView;
    private final TextView nextDayView;
    private final TextView endCityView;
    private final TextView serviceInfoView;
    private final TextView custodyHintView;
    private final Context context;
    /**
     * Empty rather than null, so a rule tap before any bind passes empty city names.
     */
    private String departCity = "";
    private String arriveCity = "";
    /**
     * Latest value from the GuardianViewModel; while null the custody hint stays hidden.
     */
    private GuardianDataBean guardianData;
    /**
     * Null until setChannel is called, and passed to the navigator as is.
     */
    private String channel;

    public FlightInfoViewHolder2(View itemView) {
        super(itemView);
        context = itemView.getContext();
        selectBox = itemView.findViewById(R.id.item_private_flight_order_details_flight_select_view);
        dateView = itemView.findViewById(R.id.item_private_flight_order_details_flight_date_view);
        ruleView = itemView.findViewById(R.id.item_private_flight_order_details_flight_rule_view);
        // The holder is the click listener, and only the rule view is registered with it.
        ruleView.setOnClickListener(this);
        logoView = itemView.findViewById(R.id.item_private_flight_order_details_flight_logo_view);
        infoView = itemView.findViewById(R.id.item_private_flight_order_details_flight_info_view);
        startTimeView = itemView.findViewById(R.id.item_private_flight_order_details_flight_start_time_view);
        startCityView = itemView.findViewById(R.id.item_private_flight_order_details_flight_start_city_name_view);
        aircraftViewImage = itemView.findViewById(R.id.item_private_flight_order_details_flight_aircraft_view);
        stopOverView = itemView.findViewById(R.id.item_private_flight_order_details_flight_stop_over_view);
        endTimeView = itemView.findViewById(R.id.item_private_flight_order_details_flight_end_time_view);
        nextDayView = itemView.findViewById(R.id.item_private_flight_order_details_flight_next_day_view);
        endCityView = itemView.findViewById(R.id.item_private_flight_order_details_flight_end_city_name_view);
        serviceInfoView = itemView.findViewById(R.id.item_private_flight_order_details_flight_service_info_view);
        custodyHintView = itemView.findViewById(R.id.item_private_flight_order_details_custody_hint_view);

        // The holder observes guardian data only when the row's context is an AppCompatActivity;
        // otherwise guardianData stays null and the hint never shows. The observation is tied to
        // the activity's lifecycle, not to this row.
        if (itemView.getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
            GuardianViewModel guardianViewModel = new ViewModelProvider(activity).get(GuardianViewModel.class);
            // Storing a new value does not refresh the views; it only takes effect on the next
            // bindFlightInfo.
            guardianViewModel.getGuardian().observe(activity, this::setGuardianData);
        }
    }

    public void bindFlightInfo(PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean.FlightInfoBean flightInfo) {
        // Kept in fields so the rule-view click can use the cities of the flight bound last.
        departCity = flightInfo.getDepartCityName();
        arriveCity = flightInfo.getArriveCityName();
        String flightDate = flightInfo.getFlightDate();
        dateView.setText(flightDate);

        String airlineLogoUrl = flightInfo.getLogoUrl();
        ImageLoader.INSTANCE.load(context, airlineLogoUrl, logoView);

        String airlineFlightCode = flightInfo.getAirlineFlightCode();
        String craftDesc = flightInfo.getCraftDesc();
        // A shareType of 1 builds two lines. The first is the flight code in grey, the orange
        // two-character tag and the craft description in grey. The second is the grey
        // actual-carrier line. Any other value shows only the flight code. Both airlineFlightCode
        // and craftDesc must be non-null here, as SpannableString needs text.
        if (1 == flightInfo.getShareType()) {
            ForegroundColorSpan spanAirlineName = new ForegroundColorSpan(Color.parseColor("#636666"));
            ForegroundColorSpan spanShared = new ForegroundColorSpan(Color.parseColor("#FF8620"));

            SpannableString spanableAirlineFlightCode = new SpannableString(airlineFlightCode);
            spanableAirlineFlightCode.setSpan(spanAirlineName, 0, airlineFlightCode.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableString spanableShared = new SpannableString("共享");
            spanableShared.setSpan(spanShared, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableString spanableCraftDesc = new SpannableString(craftDesc);
            spanableCraftDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#636666")), 0, craftDesc.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // A null share description is formatted as the text "null".
            String format = String.format("实际承运 %s", flightInfo.getShareDesc());
            SpannableString secondLevelInfo = new SpannableString(format);
            secondLevelInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#636666")), 0, format.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableStringBuilder spanableBuilder = new SpannableStringBuilder();
            spanableBuilder.append(spanableAirlineFlightCode)
                    .append(spanableShared)
                    .append(spanableCraftDesc)
                    .append("\n")
                    .append(secondLevelInfo);

            infoView.setText(spanableBuilder);
        } else {
            infoView.setText(airlineFlightCode);
        }

        String departTime = flightInfo.getDepartTime();
        startTimeView.setText(departTime);
        String departAirportDesc = flightInfo.getDepartAirportDesc();
        startCityView.setText(departAirportDesc);

        // A stopFlightType of 1 switches to the stop-over icon and shows the stop city.
        // getStopFlightInfo must then be non-null.
        if (1 == flightInfo.getStopFlightType()) {
            aircraftViewImage.setImageResource(R.mipmap.image_stop_over);
            String stopOverCity = flightInfo.getStopFlightInfo().getStopCityName();
            stopOverView.setVisibility(View.VISIBLE);
            stopOverView.setText(stopOverCity);
        } else {
            aircraftViewImage.setImageResource(R.mipmap.image_aircraft);
            // Hidden explicitly so a recycled row does not keep the stop city of an earlier
            // flight.
            stopOverView.setVisibility(View.GONE);
        }

        String arriveTime = flightInfo.getArriveTime();
        endTimeView.setText(arriveTime);
        String arriveAirportDesc = flightInfo.getArriveAirportDesc();
        endCityView.setText(arriveAirportDesc);

        // An alternateDayType of 1 shows the alternateDay text as the next-day marker; any other
        // value hides it.
        if (1 == flightInfo.getAlternateDayType()) {
            nextDayView.setVisibility(View.VISIBLE);
            String alternateDay = flightInfo.getAlternateDay();
            nextDayView.setText(alternateDay);
        } else {
            nextDayView.setVisibility(View.GONE);
        }

        String hasMeal = flightInfo.getHasMealDesc();
        String cabinType = flightInfo.getCabinType();
        String cabinTypeStr = flightInfo.getCabinTypeStr();
        String rateStr = flightInfo.getRateStr();
        // The short form is used only when all three cabin fields are empty. With hasMeal "M" and
        // craftDesc "C" it gives "M | C". If cabinTypeStr "S", cabinType "Y" and rateStr "R" are
        // set, the long form gives "M | C | S(Y)R", and any null among them prints as "null".
        if (TextUtils.isEmpty(cabinType) && TextUtils.isEmpty(cabinTypeStr) && TextUtils.isEmpty(rateStr)) {
            serviceInfoView.setText(String.format("%s | %s", hasMeal, craftDesc));
        } else {
            serviceInfoView.setText(String.format("%s | %s | %s(%s)%s", hasMeal, craftDesc, cabinTypeStr, cabinType, rateStr));
        }

        // 设置监护人信息
        if (guardianData == null) {
            custodyHintView.setVisibility(View.GONE);
        } else {
            // The hint shows only when the content is non-empty and the guardian key equals this
            // row's flight code, so rows for other flights hide it.
            String guardianKey = guardianData.getKey();
            String guardianContent = guardianData.getContent();
            if (TextUtils.isEmpty(guardianContent)) {
                custodyHintView.setVisibility(View.GONE);
            } else if (airlineFlightCode.equals(guardianKey)) {
                custodyHintView.setText(guardianContent);
                custodyHintView.setVisibility(View.VISIBLE);
            } else {
                custodyHintView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Undoes applyDisabledStyle: it restores each text colour and the rule icon and clears the
     * logo filter. The code-share spans in infoView keep their own colours, because setTextColor
     * does not override ForegroundColorSpan.
     */
    public void applyNormalColors() {
        Context context = itemView.getContext();
        int textColor = ContextCompat.getColor(context, R.color.color_313333);
        dateView.setTextColor(textColor);
        ruleView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
        ruleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_pf_rule, 0, 0, 0);
        infoView.setTextColor(ContextCompat.getColor(context, R.color.color_636666));
        startTimeView.setTextColor(textColor);
        startCityView.setTextColor(ContextCompat.getColor(context, R.color.color_949999));
        endTimeView.setTextColor(textColor);
        endCityView.setTextColor(ContextCompat.getColor(context, R.color.color_949999));
        serviceInfoView.setTextColor(ContextCompat.getColor(context, R.color.color_949999));
        logoView.setColorFilter(null);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only the rule view navigates. The cities go into CityRouteStore before the web page
        // opens.
        if (view.getId() == R.id.item_private_flight_order_details_flight_rule_view) {
            // 存储出发城市
            CityRouteStore.getInstance().setDepartCity(departCity);
            // 存储到达城市
            CityRouteStore.getInstance().setArriveCity(arriveCity);
            PrivateFlightNavigator.startWebWithOrder(view.getContext(), departCity, arriveCity, channel);
        }
        // Runs for every click routed here, not only rule-view clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Greys all text views with one colour and swaps the rule icon for its grey variant. Spans set
     * in bindFlightInfo keep their colours.
     */
    public void applyDisabledStyle() {
        int textColor = ContextCompat.getColor(itemView.getContext(), R.color.color_c6cccc);
        dateView.setTextColor(textColor);
        ruleView.setTextColor(textColor);
        ruleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_pf_rule_grey, 0, 0, 0);
        infoView.setTextColor(textColor);
        startTimeView.setTextColor(textColor);
        startCityView.setTextColor(textColor);
        endTimeView.setTextColor(textColor);
        endCityView.setTextColor(textColor);
        serviceInfoView.setTextColor(textColor);

        // 创建颜色矩阵来将图片转为灰色
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 drops all colour and keeps brightness, so the logo is drawn in grayscale
        // until applyNormalColors sets a null filter.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        logoView.setColorFilter(filter);
    }

    /**
     * Only stores the value; the views change on the next bindFlightInfo.
     */
    private void setGuardianData(GuardianDataBean guardianData) {
        this.guardianData = guardianData;
    }

    public CheckBox getSelectBox() {
        return selectBox;
    }

    public void hideSelectBox() {
        selectBox.setVisibility(View.GONE);
    }

    public void showSelectBox() {
        selectBox.setVisibility(View.VISIBLE);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
