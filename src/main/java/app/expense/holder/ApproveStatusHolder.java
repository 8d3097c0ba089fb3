/*
 * Displays an approval status and approval advice for one form component: the label holds the
 * status and the data holds the advice. Each part's container is hidden when its text is empty or
 * null, so an empty status removes the header row and an empty advice removes the advice block.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

/**
 * 审批状态
 */
public class ApproveStatusHolder extends ApplyComponentViewHolder {

    private final TextView approveAdviceText;
    private final TextView approveStatusText;
    private final View adviceLayout;
    private final View headErpLayout;

    public ApproveStatusHolder(@NonNull View itemView) {
        super(itemView);
        headErpLayout = itemView.findViewById(R.id.head_erp_layout);
        approveStatusText = itemView.findViewById(R.id.approve_status);
        approveAdviceText = itemView.findViewById(R.id.approve_advise);
        adviceLayout = itemView.findViewById(R.id.advice_layout);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);

        headErpLayout.setVisibility(TextUtils.isEmpty(component.getLabel()) ? View.GONE : View.VISIBLE);
        adviceLayout.setVisibility(TextUtils.isEmpty(component.getData()) ? View.GONE : View.VISIBLE);
        // Text is set even when a container is hidden, so a recycled holder does not keep old text
        // that could show when the container becomes visible again.
        approveStatusText.setText(component.getLabel());
        approveAdviceText.setText(component.getData());
    }
}
