/*
 * Read-only display of one budget cost line: name, standard, day count, person count, amount, unit
 * and explanation. bind fills every text view from the EveryCostListBean, then decides which
 * sub-layouts are visible from the bean's flags and the showExplain argument. A null cost leaves
 * the row exactly as it was.
 */
package app.apply.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.common.MoneyFormatter;

/**
 * <p>
 * 详情：预算
 * </p>
 */

public class CostDetailHolder extends RecyclerView.ViewHolder {
    private final TextView amountView;
    private final TextView titleView;
    private final TextView explainView;
    private final View explainLayout;
    private final TextView unitView;
    private final View personLayout;
    private final View dayLayout;
    private final TextView standardView;
    private final TextView personNumView;
    private final TextView dayNumView;
    private final View detailLayout;
    private ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costBean;
    public CostDetailHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.fee_title);
        amountView = itemView.findViewById(R.id.amount_layout);
        personLayout = itemView.findViewById(R.id.person_mun_layout);
        personNumView = itemView.findViewById(R.id.person_num_et);
        dayLayout = itemView.findViewById(R.id.day_layout);
        dayNumView = itemView.findViewById(R.id.day_num_et);
        unitView = itemView.findViewById(R.id.unit_name);
        standardView = itemView.findViewById(R.id.standard_num_et);
        explainView = itemView.findViewById(R.id.fee_explain);
        explainLayout = itemView.findViewById(R.id.fee_explain_layout);
        detailLayout = itemView.findViewById(R.id.public_flight_refund_ticket_voluntary_fee_info_layout);
    }
    public void bind(ApplyDetailBean.DataBean. DtComponentListBean.EveryCostListBean cost, boolean showExplain) {
        if (cost == null) {
            return;
        }
        costBean = cost;
        titleView.setText(cost.getCostName());
        standardView.setText(MoneyFormatter.format(cost.getCostCriterion()));
        // The counts are turned into plain decimal strings by concatenating them with an empty
        // string.
        dayNumView.setText(cost.getDays()+"");
        personNumView.setText(cost.getPersons()+"");
        amountView.setText(MoneyFormatter.format(cost.getAmount()));
        // The person row is shown only when choosePerson is 1, and the isSelect check below may
        // still hide it.
        if (cost.getChoosePerson() == 1) {
            personLayout.setVisibility(View.VISIBLE);
        } else {
            personLayout.setVisibility(View.GONE);
        }
        // Unit suffix by company code: 1 is per total, 2 per person, 3 per person per day, and 4
        // per day; any other value falls back to the same plain-yuan suffix as 1.
        if (cost.getCompany() == 1) {
            unitView.setText("（元）");
        } else if (cost.getCompany() == 2) {
            unitView.setText("（元/人）");
        } else if (cost.getCompany() == 3) {
            unitView.setText("（元/人.天）");
        } else if (cost.getCompany() == 4) {
            unitView.setText("（元/天）");
        } else {
            unitView.setText("（元）");
        }
        if (cost.getChooseDay() == 1) {
            dayLayout.setVisibility(View.VISIBLE);
        } else {
            dayLayout.setVisibility(View.GONE);
        }

        // An isSelect of 0 overrides the person and day flags above and hides the whole detail
        // block; any other value shows the detail block and leaves the person and day rows as
        // already set.
        if (cost.getIsSelect() == 0) {
            detailLayout.setVisibility(View.GONE);
            personLayout.setVisibility(View.GONE);
            dayLayout.setVisibility(View.GONE);
        } else {
            detailLayout.setVisibility(View.VISIBLE);
        }

        if (showExplain) {
            explainLayout.setVisibility(View.VISIBLE);
        } else {
            explainLayout.setVisibility(View.GONE);
        }
        // The amount is set again here with the same value as earlier in the method.
        amountView.setText(MoneyFormatter.format(cost.getAmount()));
        explainView.setText(cost.getCostInfo());
    }

}
