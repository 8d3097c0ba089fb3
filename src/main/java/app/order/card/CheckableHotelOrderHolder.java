/*
 * Binds one hotel order bean into a RecyclerView card and turns taps into adapter or callback
 * events. The card shows check-in and check-out dates, a two-decimal amount, status text and
 * optional company and personal settlement amounts. bindData fills every view and resets each
 * optional view in both branches, so a recycled holder shows nothing from its previous order.
 * bindDetail reuses bindData, then hides the status and the right arrow. When asked, it also shows
 * the check box and wires the check area to onClick.
 */
package app.order.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;

import app.trip.holder.StatusTextBaseViewHolder;
import app.util.DateUtils;
import app.util2.NumberUtils;

import java.text.DecimalFormat;

public class CheckableHotelOrderHolder extends StatusTextBaseViewHolder implements View.OnClickListener {

    final TextView orderNum;

    final TextView inTime;
    final TextView outTime;
    final TextView amount;

    /**
     * Shown and set only by bindDetail when showCheck is true; bindData never touches it.
     */
    final CheckedTextView checkBill;

    final View bg;
    final TextView status;
    final TextView hotelType;

    final TextView amountType;
    final TextView companyAmount;
    final TextView selfAmount;
    final View companyAmountLayout;
    final ImageView rightIcon;
    final View selfAmountLayout;

    final TextView hotelName;
    final TextView occupant;

    /**
     * Registers itself as the row click listener; the check area is registered only later, in
     * bindDetail. status starts visible here, and only bindDetail hides it.
     */
    public CheckableHotelOrderHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        orderNum = view.findViewById(R.id.apply_order_num);
        hotelName = view.findViewById(R.id.hotel_name);
        inTime = view.findViewById(R.id.in_time);
        amount = view.findViewById(R.id.amount);
        checkBill = view.findViewById(R.id.check_bill);
        bg = view.findViewById(R.id.bg);
        status = view.findViewById(R.id.status);
        status.setVisibility(View.VISIBLE);

        outTime = view.findViewById(R.id.out_time);

        occupant = view.findViewById(R.id.occupant);
        hotelType = view.findViewById(R.id.hotel_type);

        amountType = view.findViewById(R.id.amount_type);

        companyAmountLayout = view.findViewById(R.id.company_amount_layout);
        companyAmount = view.findViewById(R.id.company_amount);
        selfAmount = view.findViewById(R.id.self_amount);
        selfAmountLayout = view.findViewById(R.id.self_amount_layout);
        rightIcon = view.findViewById(R.id.right_iv);

    }

    @Override
    public void bindData(SGCCTripOrderBean.DataBean.ListBean dataBean) {
        orderNum.setText(dataBean.getOrderId());
        hotelName.setText(dataBean.getOrderName());
        if (TextUtils.isEmpty(dataBean.getHotelType())) {
            hotelType.setVisibility(View.GONE);
        } else {
            hotelType.setVisibility(View.VISIBLE);
            hotelType.setText(dataBean.getHotelType());
        }

        inTime.setText(DateUtils.formatMillis(DateUtils.slashDateFormat, dataBean.getStartDate()));
        outTime.setText(DateUtils.formatMillis(DateUtils.slashDateFormat, dataBean.getEndDate()));


        // The pattern gives at least one integer digit, no grouping and exactly two decimals, so
        // 1234.5 becomes 1234.50 and 0.3 becomes 0.30. One instance serves all three amounts of
        // this bind.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        final String amountFeature = NumberUtils.formatFloatWith(decimalFormat, dataBean.getAmount());
        amount.setText(amountFeature);

        setStatusText(dataBean.getOrderStatus(), status);

        occupant.setText(dataBean.getPassengerName());
        // The constant-first equals sends a null flag into the hidden branch, like any value other
        // than T. The text is also cleared there, so a recycled card keeps no stale label.
        if ("T".equals(dataBean.getIsMixPayment())) {
            amountType.setVisibility(View.VISIBLE);
            amountType.setText(R.string.hotel_up_amount);
        } else {
            amountType.setText("");
            amountType.setVisibility(View.GONE);
        }
        // Zero or a negative amount hides the whole company layout, not just the number. The
        // personal amount below follows the same rule on its own, so a card can show both, either
        // or neither.
        if (dataBean.getSettlementACCNTAmt() > 0) {
            companyAmountLayout.setVisibility(View.VISIBLE);
            final String companyAmountFeature = NumberUtils.formatWith(decimalFormat, dataBean.getSettlementACCNTAmt());
            companyAmount.setText(companyAmountFeature);
        } else {
            companyAmountLayout.setVisibility(View.GONE);
        }
        if (dataBean.getSettlementPersonAmt() > 0) {
            selfAmountLayout.setVisibility(View.VISIBLE);
            final String selfAmountFeature = NumberUtils.formatWith(decimalFormat, dataBean.getSettlementPersonAmt());
            selfAmount.setText(selfAmountFeature);
        } else {
            selfAmountLayout.setVisibility(View.GONE);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Check-area taps send code 1 and row taps send code 2. A check-area tap with no adapter
        // set goes to the callback.
        if (v.getId() == R.id.check_urgency_layout) {
            // The adapter takes priority over the callback. getBindingAdapterPosition returns
            // RecyclerView.NO_POSITION when the holder is not bound, and that value is passed on
            // unchanged.
            if (adapter != null) {
                adapter.onRangeChanged(1, getBindingAdapterPosition());
            } else if (callback != null) {
                callback.bindView(v, getBindingAdapterPosition());
            }
        } else {
            if (adapter != null) {
                adapter.onRangeChanged(2, getBindingAdapterPosition());
            } else if (callback != null) {
                callback.bindView(v, getBindingAdapterPosition());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindDetail(SGCCTripOrderBean.DataBean.ListBean bean, boolean checked, boolean showCheck) {
        // bindData runs first so the hides below override its visible status. When showCheck is
        // false, the check box and the check-area listener are left as the layout or a previous
        // bind set them.
        bindData(bean);
        status.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        if (showCheck) {
            final View checkInView = this.itemView.findViewById(R.id.check_urgency_layout);
            checkInView.setOnClickListener(this);
            checkBill.setChecked(checked);
            checkBill.setVisibility(View.VISIBLE);
        }
    }
}
