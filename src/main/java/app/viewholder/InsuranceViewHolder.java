/*
 * Renders one insurance-policy card and routes its actions to three separate listeners. bind fills
 * in the policy texts and picks status icons and text colours from the policy status. It shows
 * discharge, apply or already-applied according to the handle flag. It also attaches new click
 * handlers that capture the bound policy. Row taps go through ItemBinder with the adapter
 * position. The two buttons pass the policy object itself to DischargeListener or ApplyListener.
 * The Context passed in is used to resolve colours.
 */
package app.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.InsuranceListBean;

import app.invoice.ItemBinder;

public class InsuranceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView nameView, priceView, infoView, startDateView, endDateView, policyNoView, orderIdView, insuranceIdView, dischargeButton, applyButton, hadApplyView;
    private ImageView statusIcon, flagIcon;
    /**
     * Receives row-level taps; while it is null, row taps are only tracked.
     */
    private ItemBinder listener;
    private DischargeListener dischargeListener;
    private ApplyListener applyListener;
    /**
     * Used in bind to resolve colour resources; it is kept from construction for the holder's
     * lifetime.
     */
    private Context context;
    public void setApplyListener(ApplyListener listener) {
        this.applyListener = listener;
    }

    public void setDischargeListener(DischargeListener listener) {
        this.dischargeListener = listener;
    }

    /**
     * Wires the row click to this holder and looks up every field view once. The context must be
     * able to resolve the colours used by bind.
     */
    public InsuranceViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        itemView.setOnClickListener(this);
        nameView = itemView.findViewById(R.id.tvName);
        priceView = itemView.findViewById(R.id.tvInsurancePrice);
        statusIcon = itemView.findViewById(R.id.ivInsuranceStatus);
        infoView = itemView.findViewById(R.id.tvInsuranceInfo);
        flagIcon = itemView.findViewById(R.id.ivFlag);
        startDateView = itemView.findViewById(R.id.tvStartDate);
        endDateView = itemView.findViewById(R.id.tvEndDate);
        policyNoView = itemView.findViewById(R.id.insurance_num);
        orderIdView = itemView.findViewById(R.id.applicationNum_sl);
        insuranceIdView = itemView.findViewById(R.id.applicationNum_yd);
        dischargeButton = itemView.findViewById(R.id.tvDischarge);
        applyButton = itemView.findViewById(R.id.tvApplyBill);
        hadApplyView = itemView.findViewById(R.id.tvHadApply);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null)
            listener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void bind(InsuranceListBean.DataBean.InsuranceBean data) {
        if (data == null) return;
        // Handlers are created again on every bind, so a recycled holder's buttons act on the
        // policy now shown rather than an earlier one.
        dischargeButton.setOnClickListener(v -> {
            dischargeListener.onDischarge(data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        applyButton.setOnClickListener(v -> {
            applyListener.onApply(data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        nameView.setText(data.getName());
        // Builds the route line as order name, space, start port, dash, end port, space, start
        // date, then the departure suffix.
        infoView.setText(new StringBuilder(data.getOrderName()).append(" ").append(data.getStartPortName()).append("-").append(data.getEndPortName()).append(" ").append(data.getStartDateStr()).append("开").toString());
        startDateView.setText(data.getStartTimeStr());
        endDateView.setText(data.getEndTimeStr());
        policyNoView.setText(data.getPolicyNo());
        orderIdView.setText(data.getOrderId());
        insuranceIdView.setText(data.getInsuranceId());
        // Status "1" uses the active icons, while "2" and "0" use grey flags, each with its own
        // status icon. Any other value leaves both icons as an earlier bind set them.
        if (data.getPolicyStatus().equals("1")) {
            statusIcon.setImageResource(R.drawable.icon_had_insured);
            flagIcon.setImageResource(R.drawable.icon_line_date);
        } else if (data.getPolicyStatus().equals("2")) {
            statusIcon.setImageResource(R.drawable.icon_had_overdue);
            flagIcon.setImageResource(R.drawable.icon_line_date_grey);
        } else if (data.getPolicyStatus().equals("0")){
            statusIcon.setImageResource(R.drawable.icon_had_retreat);
            flagIcon.setImageResource(R.drawable.icon_line_date_grey);
        }
        if (data.getPolicyStatus().equals("1")) {
            priceView.setTextColor ( context.getResources().getColor(R.color.color_313333));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder ("乘意险 " + data.getPremium() + " 元");
            // The highlight starts after the four-character prefix and covers the premium text.
            // For premium "12.5" it spans characters 4 to 8, which is exactly "12.5", and the
            // trailing unit stays uncoloured.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8620)), 4, 4 + data.getPremium().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableStringBuilder);
            nameView.setTextColor ( context.getResources().getColor(R.color.color_313333));
            infoView.setTextColor ( context.getResources().getColor(R.color.color_313333));
            startDateView.setTextColor ( context.getResources().getColor(R.color.color_313333));
            endDateView.setTextColor ( context.getResources().getColor(R.color.color_313333));
            policyNoView.setTextColor ( context.getResources().getColor(R.color.color_313333));
        } else {
            priceView.setText("乘意险 " + data.getPremium() + " 元");
            priceView.setTextColor ( context.getResources().getColor(R.color.color_949999));
            nameView.setTextColor ( context.getResources().getColor(R.color.color_949999));
            infoView.setTextColor ( context.getResources().getColor(R.color.color_949999));
            startDateView.setTextColor ( context.getResources().getColor(R.color.color_949999));
            endDateView.setTextColor ( context.getResources().getColor(R.color.color_949999));
            policyNoView.setTextColor ( context.getResources().getColor(R.color.color_949999));
        }

        // Handle flag "1" offers discharge, "2" offers applying and "3" shows the already-applied
        // label. Any other value hides all three, so one or none is visible.
        if (data.getHandleShow().equals("1")) {
            dischargeButton.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.GONE);
            hadApplyView.setVisibility(View.GONE);
        } else if (data.getHandleShow().equals("2")) {
            dischargeButton.setVisibility(View.GONE);
            applyButton.setVisibility(View.VISIBLE);
            hadApplyView.setVisibility(View.GONE);
        } else if (data.getHandleShow().equals("3")) {
            dischargeButton.setVisibility(View.GONE);
            applyButton.setVisibility(View.GONE);
            hadApplyView.setVisibility(View.VISIBLE);
        } else {
            dischargeButton.setVisibility(View.GONE);
            applyButton.setVisibility(View.GONE);
            hadApplyView.setVisibility(View.GONE);
        }

    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    /**
     * Receives the bound policy when the discharge button is tapped.
     */
    public interface DischargeListener {
        void onDischarge(InsuranceListBean.DataBean.InsuranceBean data);
    }

    /**
     * Receives the bound policy when the apply button is tapped.
     */
    public interface ApplyListener {
        void onApply(InsuranceListBean.DataBean.InsuranceBean data);
    }
}
