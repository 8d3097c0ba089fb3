/*
 * Fills one read-only fee row from a cost item. bindCostItem writes the name, standard, day and
 * person counts and the amount into text views, picks a unit label from the unit code, and shows
 * or hides the person, day, refund and explanation sections. Visibility is decided in a fixed
 * order, so an unselected item (isSelect 0) hides the person and day sections even when their own
 * flags ask to show them.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.util2.NumberUtils;

/**
 * 费用项
 */

public class CostItemHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView amountView;

    private final View personLayout;
    private final TextView personNumView;

    private final View dayLayout;
    private final TextView dayNumView;

    private final TextView unitView; // 单位
    private final TextView standardNumView; // 标准

    private final TextView explainView;
    private final View explainLayout;
    private final View flightRefundLayout; // 退票

    /**
     * Holds the item last bound; a null argument to bindCostItem leaves this and every view
     * unchanged.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costItem;

    public CostItemHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.fee_title);
        amountView = itemView.findViewById(R.id.amount_layout);

        personLayout = itemView.findViewById(R.id.person_mun_layout);
        personNumView = itemView.findViewById(R.id.person_num_et);

        dayLayout = itemView.findViewById(R.id.day_layout);
        dayNumView = itemView.findViewById(R.id.day_num_et);

        unitView = itemView.findViewById(R.id.unit_name);
        standardNumView = itemView.findViewById(R.id.standard_num_et);

        explainView = itemView.findViewById(R.id.fee_explain);
        explainLayout = itemView.findViewById(R.id.fee_explain_layout);
        flightRefundLayout = itemView.findViewById(R.id.public_flight_refund_ticket_voluntary_fee_info_layout);
    }

    /**
     * 绑定费用项
     *
     * @param costItem             费用项
     * @param hasExpenseStandardOn 是否显示费用说明
     */
    public void bindCostItem(ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costItem, boolean hasExpenseStandardOn) {
        // A null item returns before any view is touched, so a recycled row keeps showing whatever
        // was bound before.
        if (costItem == null) {
            return;
        }

        this.costItem = costItem;
        titleView.setText(costItem.getCostName());
        // Money values go through NumberUtils.toFixedString, while the day and person counts
        // become text by string concatenation.
        standardNumView.setText(NumberUtils.toFixedString(costItem.getCostCriterion()));

        dayNumView.setText(costItem.getDays() + "");

        personNumView.setText(costItem.getPersons() + "");
        amountView.setText(NumberUtils.toFixedString(costItem.getAmount()));

        if (costItem.getChoosePerson() == 1) {
            personLayout.setVisibility(View.VISIBLE);
        } else {
            personLayout.setVisibility(View.GONE);
        }

        // Unit codes 1 to 4 each map to their own label; code 1 and any other code, such as 0 or
        // 5, share the plain currency label.
        if (costItem.getCompany() == 1) {
            unitView.setText("（元）");
        } else if (costItem.getCompany() == 2) {
            unitView.setText("（元/人）");
        } else if (costItem.getCompany() == 3) {
            unitView.setText("（元/人.天）");
        } else if (costItem.getCompany() == 4) {
            unitView.setText("（元/天）");
        } else {
            unitView.setText("（元）");
        }

        if (costItem.getChooseDay() == 1) {
            dayLayout.setVisibility(View.VISIBLE);

        } else {
            dayLayout.setVisibility(View.GONE);
        }

        // This check runs after the person and day flags, so for an unselected item it overrides
        // them: with choosePerson 1 and isSelect 0, the person section still ends up hidden.
        if (costItem.getIsSelect() == 0) {
            flightRefundLayout.setVisibility(View.GONE);
            personLayout.setVisibility(View.GONE);
            dayLayout.setVisibility(View.GONE);

        } else {
            flightRefundLayout.setVisibility(View.VISIBLE);
        }

        // The explanation section depends only on the caller's flag, not on whether the item has
        // any explanation text.
        if (hasExpenseStandardOn) {
            explainLayout.setVisibility(View.VISIBLE);
        } else {
            explainLayout.setVisibility(View.GONE);
        }
        amountView.setText(NumberUtils.toFixedString(costItem.getAmount()));
        explainView.setText(costItem.getCostInfo());
    }
}
