/*
 * Binds one business list card and opens the matching page when the card is tapped. bind rebuilds
 * the label/value rows from the item's detail list and sets the order number and the HTML status
 * text. It then shows either a remaining write-off amount or a loan-days and balance row. It also
 * saves the order number, template type and audit state that onClick uses to choose a destination.
 * Tapping the displayed order number copies it instead.
 */
package detail.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;

import java.text.MessageFormat;

import app.ext.ContextExtensions;
import navigation.ActivityJump;
import app.util2.DecimalUtils;
import toast.ToastUtils2;

public class BusinessListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final LinearLayout contentLayout;
    private final TextView orderNumView;
    private final TextView statusView;
    private final RelativeLayout balanceRow;
    private final RelativeLayout writeOffRow;
    private final TextView writeOffLabel;
    private final TextView writeOffAmountView;
    private final TextView loanDaysView;
    private final TextView balanceView;
    private final ImageView jumpIcon;
    /**
     * Set by bind from getXmlOrderNoDetail, which can differ from the number shown on the card;
     * onClick passes this one on.
     */
    private String orderNo;
    private int tempType;
    private String auditState;

    public BusinessListViewHolder(View itemView) {
        super(itemView);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.layoutContent);
        orderNumView = (TextView) itemView.findViewById(R.id.apply_order_num);
        statusView = (TextView) itemView.findViewById(R.id.apply_order_status);
        balanceRow = (RelativeLayout) itemView.findViewById(R.id.rela_balance);
        writeOffRow = (RelativeLayout) itemView.findViewById(R.id.rl_remaining_write_off_amount);
        writeOffLabel = (TextView) itemView.findViewById(R.id.tv_remaining_write_off_amount);
        writeOffAmountView = (TextView) itemView.findViewById(R.id.remaining_write_off_amount);
        loanDaysView = (TextView) itemView.findViewById(R.id.loandays);
        balanceView = (TextView) itemView.findViewById(R.id.balance);
        jumpIcon = (ImageView) itemView.findViewById(R.id.jump);
        itemView.setOnClickListener(this);

        // The child listener takes the tap, so copying the number does not also open the card.
        orderNumView.setOnClickListener(v -> {
            ContextExtensions.copyToClipboard(itemView.getContext(), orderNumView.getText().toString());
            ToastUtils2.show(R.string.str_ui_copy_success);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void bind(BusinessListBean.DataBean.ListBean itemDto) {
        orderNo = itemDto.getXmlOrderNoDetail();
        // The holder is reused across items, so child rows from the previous item are removed
        // before new ones are inflated.
        contentLayout.removeAllViews();
        tempType = itemDto.getTempType();
        auditState = itemDto.getAuditState();
        for (int i = 0; i < itemDto.getIndividDtReimInfoDetailList().size(); i++) {
            View ren = LayoutInflater.from(itemView.getContext()).inflate(R.layout.business_item_child_layout, null, false);
            contentLayout.addView(ren);
            TextView titleTV = (TextView) ren.findViewById(R.id.titleTV);
            TextView contentTV = (TextView) ren.findViewById(R.id.contentTV);
            // Labels longer than 4 characters are cut to 4 plus "..." with no colon, so
            // "Travelling" becomes "Trav...". Shorter ones get a full-width colon, so "Fee"
            // becomes "Fee：".
            titleTV.setText(itemDto.getIndividDtReimInfoDetailList().get(i).getDetailData().length() > 4 ?
                    itemDto.getIndividDtReimInfoDetailList().get(i).getDetailData().substring(0, 4) + "..." : itemDto.getIndividDtReimInfoDetailList().get(i).getDetailData() + "：");
            contentTV.setText(itemDto.getIndividDtReimInfoDetailList().get(i).getDetailValue());
        }
        orderNumView.setText(itemDto.getXmlOrderNo());
        // The status string is rendered as HTML, so markup in it styles the text; an empty string
        // hides the view.
        if (!TextUtils.isEmpty(itemDto.getStatusNameColor())) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(Html.fromHtml(itemDto.getStatusNameColor()));
        } else {
            statusView.setVisibility(View.GONE);
        }
        // The balance row starts hidden and only the non-advance branch shows it, so a reused
        // holder shows it only for a shown non-advance item.
        balanceRow.setVisibility(View.GONE);
        if (itemDto.isTrueShow()) {
            // An "ADVANCE" item shows its balance as the remaining write-off amount, with the
            // currency in the label; other shown types show loan days and balance instead.
            if (TextUtils.equals(itemDto.getType(), "ADVANCE")) {
                writeOffRow.setVisibility(View.VISIBLE);
                writeOffLabel.setText(MessageFormat.format("剩余核销金额({0})", itemDto.getCurrency()));
                writeOffAmountView.setText(DecimalUtils.formatMoney(String.valueOf(itemDto.getBalance())));
            } else {
                writeOffRow.setVisibility(View.GONE);
                balanceRow.setVisibility(View.VISIBLE);
                // Loan days above 999 are shown as "999+", so 1200 becomes "999+" while 999 stays
                // "999".
                loanDaysView.setText(itemDto.getLoanDays() > 999 ? "999+" : String.valueOf(itemDto.getLoanDays()));
                balanceView.setText(DecimalUtils.formatMoney(String.valueOf(itemDto.getBalance())));
            }
        } else {
            writeOffRow.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Template 2 opens the create page for audit state "0" and the new detail page otherwise.
        // Template 3 has its own page, and every other template opens the list detail page.
        if (tempType == 2) {
            if ("0".equals(auditState)) {
                ActivityJump.openBusinessCreateWithOrder(itemView.getContext(), orderNo);
            } else {
                ActivityJump.openBusinessNewDetail(itemView.getContext(), orderNo);
            }
        } else if (tempType == 3) {
            ActivityJump.openBusiness3(itemView.getContext(), orderNo);
        } else {
            ActivityJump.openBusinessDetailFormList(itemView.getContext(), orderNo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
