/*
 * Fills one passenger row of an order from a PrivatePassengerInfoBean. It shows a masked ID and
 * phone, the ticket number or a pending notice, a price, and an infant or child badge worked out
 * from the full ID number. applyNormalColors and applyDisabledStyle reuse the ticket number and
 * price text left by bind, so they must run after bind to colour the current passenger. The caller
 * can show, hide or fetch the select box.
 */
package app.flight.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivatePassengerInfoBean;

import app.util.DataMasker;

import app.util2.IdCardUtils;

public class PassengerInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Not final, because applyNormalColors reloads it from itemView.
     */
    private Context context;
    private final CheckBox selectBox;
    private final TextView nameView;
    private final TextView typeView;
    private final TextView cardLabelView;
    private final TextView cardView;
    private final TextView ticketLabelView;
    private final TextView ticketView;
    private final TextView phoneLabelView;
    private final TextView phoneView;
    private final TextView totalLabelView;
    private final TextView priceView;
    /**
     * Kept from the last bind so applyNormalColors can pick the pending colour when there is no
     * ticket number yet.
     */
    private String ticketNum;

    public PassengerInfoViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        selectBox = itemView.findViewById(R.id.cb_item_odp_select_view);
        nameView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_name_view);
        typeView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_type_view);
        cardLabelView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_card_number_label_view);
        cardView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_card_number_view);
        ticketLabelView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_ticket_number_label_view);
        ticketView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_ticket_number_view);
        phoneLabelView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_phone_number_label_view);
        phoneView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_phone_number_view);
        totalLabelView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_total_label_view);
        priceView = itemView.findViewById(R.id.item_private_flight_order_details_passenger_total_person_price_view);
    }

    public void bind(PrivatePassengerInfoBean passenger) {
        String name = passenger.getName();
        nameView.setText(name);

        String idCardNum = passenger.getCardNum();
        // Only the masked form is shown; the age badge below uses the separate complete number.
        cardView.setText(DataMasker.maskIdCard(idCardNum));

        ticketNum = passenger.getTicketNum();
        // A null or empty ticket number shows the pending notice in orange instead.
        if (TextUtils.isEmpty(ticketNum)) {
            ticketView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
            ticketView.setText("待出票成功后显示");
        } else {
            ticketView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            ticketView.setText(ticketNum);
        }

        String phoneNum = passenger.getPhone();
        phoneView.setText(DataMasker.maskPhone(phoneNum));

        String priceType = passenger.getPriceTypeDesc();
        totalLabelView.setText(priceType);

        String price = passenger.getTotalPrice();
        // A priceType of "1" shows the raw price in orange. Any other value, null included, builds
        // "¥ price" in red, with the sign at 11dp and the amount at 18dp. For example, "880"
        // becomes "¥ 880". price must be non-null in that branch.
        if ("1".equals(passenger.getPriceType())) {
            priceView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
            priceView.setText(price);
        } else {
            ForegroundColorSpan spanSign = new ForegroundColorSpan(Color.parseColor("#F74444"));
            SpannableString spanableSign = new SpannableString("¥");
            spanableSign.setSpan(spanSign, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanableSign.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableString spanablePrice = new SpannableString(price);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
            spanablePrice.setSpan(new ForegroundColorSpan(Color.parseColor("#F74444")), 0, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanablePrice.setSpan(sizeSpan, 0, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableStringBuilder spanableBuilder = new SpannableStringBuilder();
            spanableBuilder.append(spanableSign)
                    .append(" ")
                    .append(spanablePrice);
            priceView.setText(spanableBuilder);
        }

        // Badge rules by age: a result of -1 hides it. Under 2 shows the pink infant badge, 2 to
        // 11 the orange child badge, and 12 or more hides it. For example, age 1 gives 婴儿, age 5
        // gives 儿童 and age 30 shows no badge. A missing complete number also hides it.
        String completeIdCardNum = passenger.getCompleteCardNum();
        if (TextUtils.isEmpty(completeIdCardNum)) {
            typeView.setVisibility(View.GONE);
        } else {
            int age = IdCardUtils.getAgeFromIdCard(completeIdCardNum);
            if (-1 == age) {
                typeView.setVisibility(View.GONE);
            } else if (age < 2) {
                typeView.setVisibility(View.VISIBLE);
                typeView.setText("婴儿");
                typeView.setTextColor(Color.parseColor("#FF7AA0"));
                typeView.setBackgroundResource(R.drawable.private_flight_bg_baby_type);
            } else if (age < 12) {
                typeView.setVisibility(View.VISIBLE);
                typeView.setText("儿童");
                typeView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
                typeView.setBackgroundResource(R.drawable.private_flight_bg_child_type);
            } else {
                typeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restores the normal text colours. The ticket number stays orange while no ticket number has
     * been bound.
     */
    public void applyNormalColors() {
        context = itemView.getContext();
        int textColor = ContextCompat.getColor(context, R.color.color_333333);
        nameView.setTextColor(textColor);
        int tipColor = ContextCompat.getColor(context, R.color.color_999999);
        cardLabelView.setTextColor(tipColor);
        cardView.setTextColor(textColor);
        ticketLabelView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        if (TextUtils.isEmpty(ticketNum)) {
            ticketView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
        } else {
            ticketView.setTextColor(textColor);
        }
        phoneLabelView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        phoneView.setTextColor(textColor);
        totalLabelView.setTextColor(textColor);
        // Adds a red span over the whole current price text, on top of any spans it already has.
        // setTextColor alone would not recolour text that carries its own colour spans.
        CharSequence spannedText = priceView.getText();
        ForegroundColorSpan spanPrice = new ForegroundColorSpan(Color.parseColor("#F74444"));
        SpannableString spanablePrice = new SpannableString(spannedText);
        spanablePrice.setSpan(spanPrice, 0, spannedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceView.setText(spanablePrice);
    }

    /**
     * Greys every label and value with one colour. The badge and select box are left as they are.
     */
    public void applyDisabledStyle() {
        int textColor = ContextCompat.getColor(context, R.color.color_c6cccc);
        nameView.setTextColor(textColor);
        cardLabelView.setTextColor(textColor);
        cardView.setTextColor(textColor);
        ticketLabelView.setTextColor(textColor);
        ticketView.setTextColor(textColor);
        phoneLabelView.setTextColor(textColor);
        phoneView.setTextColor(textColor);
        totalLabelView.setTextColor(textColor);
        // Same wrapping as in applyNormalColors, so spans set earlier are covered by the grey
        // span.
        CharSequence spannedText = priceView.getText();
        ForegroundColorSpan spanPrice = new ForegroundColorSpan(textColor);
        SpannableString spanablePrice = new SpannableString(spannedText);
        spanablePrice.setSpan(spanPrice, 0, spannedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceView.setText(spanablePrice);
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

}
