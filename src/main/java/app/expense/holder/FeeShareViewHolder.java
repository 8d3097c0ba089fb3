/*
 * Binds one row of a fee-sharing list. The constructor looks up the row's text views once. bindFee
 * then fills two columns: captions come from the component's share rule, and values come from the
 * fee entry. The otherBean argument and its share item must be non-null, because getShareItem and
 * its label getters are called on them without checks.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SelfFeeListBean;
import com.daltaza.fkb.saas.android.bean.ShareRuleBean;

public class FeeShareViewHolder extends RecyclerView.ViewHolder {
    private final TextView feeNameView;

    private final TextView shareTypeView;
    private final TextView sharePersonView;
    private final TextView shareAmountView;
    private final TextView shareInTimeView;

    private final TextView shareOutTimeView;
    private final TextView shareDayView;

    private final TextView amountEditView;
    private final TextView inTimeView;

    private final TextView outTimeView;
    private final TextView dayView;

    public FeeShareViewHolder(@NonNull View itemView) {
        super(itemView);
        feeNameView = itemView.findViewById(R.id.fee_name);
        shareTypeView = itemView.findViewById(R.id.fee_share_tv);

        sharePersonView = itemView.findViewById(R.id.fee_share_person);
        shareAmountView = itemView.findViewById(R.id.fee_share_amount);
        shareInTimeView = itemView.findViewById(R.id.fee_share_in_time);

        shareOutTimeView = itemView.findViewById(R.id.fee_share_out_time);
        shareDayView = itemView.findViewById(R.id.fee_share_day);

        amountEditView = itemView.findViewById(R.id.feeAmountEt);
        inTimeView = itemView.findViewById(R.id.feeInTime);
        outTimeView = itemView.findViewById(R.id.feeOutTime);
        dayView = itemView.findViewById(R.id.feeDay);
    }

    public void bindFee(SelfFeeListBean feeBean, ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherBean) {
        // The title is the absolute adapter position plus one, read at bind time, so the first row
        // shows "费用1" and the third shows "费用3".
        feeNameView.setText(String.format("费用%d", getAbsoluteAdapterPosition() + 1));
        ShareRuleBean ruleBean = otherBean.getShareItem();
        // Each caption is its rule label with a full-width colon appended. A label "X" is shown as
        // "X：".
        shareDayView.setText(ruleBean.getHotelDayLabel() + "：");
        shareAmountView.setText(ruleBean.getShareAmountLabel() + "：");
        shareInTimeView.setText(ruleBean.getCheckInLabel() + "：");
        sharePersonView.setText(ruleBean.getShareUserNameLabel() + "：");
        shareOutTimeView.setText(ruleBean.getCheckOutLabel() + "：");

        // The values come from the fee entry. The person's name goes into shareTypeView, while
        // sharePersonView above only carries its caption. The amount is shown in the view looked
        // up as feeAmountEt.
        shareTypeView.setText(feeBean.getPersonName());
        inTimeView.setText(feeBean.getInTime());
        outTimeView.setText(feeBean.getOutTime());
        dayView.setText(feeBean.getHotelDay());
        amountEditView.setText(feeBean.getAmount());
    }
}
