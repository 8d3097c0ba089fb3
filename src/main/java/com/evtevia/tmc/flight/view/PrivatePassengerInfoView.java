/*
 * Fills an order-detail passenger row from a PrivatePassengerInfoBean: name, an age badge, masked
 * ID number, ticket number, masked phone and a styled total price. The badge comes from
 * IdCardUtils classifying the complete card number. The displayed card number is read from a
 * separate field and passed through DataMasker. Both constructors run initView, which bindData
 * needs for its view references.
 */
package com.evtevia.tmc.flight.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivatePassengerInfoBean;

import app.util.DataMasker;
import app.util.LogUtils2;

import config.PassengerAgeType;

import app.util2.IdCardUtils;

public class PrivatePassengerInfoView extends FrameLayout {

    private TextView nameView, typeView, cardNumberView, ticketNumberView,
    phoneNumberView, priceTypeLabelView, totalPriceView;

    public PrivatePassengerInfoView(Context context) {
        super(context);
        initView(context);
    }

    public PrivatePassengerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_details_person_layout, this);
        nameView = view.findViewById(R.id.item_private_flight_order_details_passenger_name_view);
        typeView = view.findViewById(R.id.item_private_flight_order_details_passenger_type_view);
        cardNumberView = view.findViewById(R.id.item_private_flight_order_details_passenger_card_number_view);
        ticketNumberView = view.findViewById(R.id.item_private_flight_order_details_passenger_ticket_number_view);
        phoneNumberView = view.findViewById(R.id.item_private_flight_order_details_passenger_phone_number_view);
        priceTypeLabelView = view.findViewById(R.id.item_private_flight_order_details_passenger_total_label_view);
        totalPriceView = view.findViewById(R.id.item_private_flight_order_details_passenger_total_person_price_view);
    }

    public void bindData(PrivatePassengerInfoBean bean) {
        String name = bean.getName();
        nameView.setText(name);
        // 身份
        PassengerAgeType type = IdCardUtils.getPassengerType(bean.getCompleteCardNum());
        switch (type) {
            // Baby and child get a visible badge with their own text color and background, while
            // adults get no badge.
            case BABY:
                typeView.setVisibility(VISIBLE);
                typeView.setText("婴儿");
                typeView.setTextColor(Color.parseColor("#FF7AA0"));
                typeView.setBackgroundResource(R.drawable.private_flight_bg_baby_type);
                break;
            case CHILD:
                typeView.setVisibility(VISIBLE);
                typeView.setText("儿童");
                typeView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff8620));
                typeView.setBackgroundResource(R.drawable.private_flight_bg_child_type);
                break;
            case ADULT:
                typeView.setVisibility(GONE);
                break;
            // An invalid ID hides the badge and logs an error naming the passenger instead of
            // failing the bind.
            case INVALID:
                typeView.setVisibility(GONE);
                // 证件无效
                LogUtils2.logLongError("PrivatePassengerInfoView", bean.getName() + "的身份证号有误");
                break;
            // Covers any enum constant not listed above: the badge is hidden and the bean's
            // toString() is logged.
            default:
                typeView.setVisibility(GONE);
                // 不存在的类型
                LogUtils2.logLongError("PrivatePassengerInfoView", "未知异常，" + bean.toString());
                break;
        }

        // 证件号码
        String card = bean.getCardNum();
        // Only the masked form reaches the screen, and the phone number below is handled the same
        // way.
        card = DataMasker.maskIdCard(card);
        cardNumberView.setText(card);

        String ticket = bean.getTicketNum();
        ticketNumberView.setText(ticket);

        String phone = bean.getPhone();
        phone = DataMasker.maskPhone(phone);
        phoneNumberView.setText(phone);

        String price = bean.getPriceTypeDesc();
        priceTypeLabelView.setText(price);

        String total = bean.getTotalPrice();
        // An empty or null total clears the text, so the view does not keep a price from an
        // earlier bind.
        if (TextUtils.isEmpty(total)) {
            totalPriceView.setText("");
        } else {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F74444"));
            // The second argument true makes the size in dp. For example, a total of "1280"
            // renders as "¥ 1280", with the yen sign at 11dp and the amount at 18dp, both in the
            // same red.
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(11, true);
            SpannableString startString = new SpannableString("¥");
            // The range 0 to 1 covers the single "¥" character.
            startString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            startString.setSpan(span1, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(18, true);
            SpannableString totalPrice = new SpannableString(total);
            totalPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#F74444")), 0, total.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            totalPrice.setSpan(span2, 0, total.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(startString).append(" ").append(totalPrice);
            totalPriceView.setText(spannable);
        }
    }

}
