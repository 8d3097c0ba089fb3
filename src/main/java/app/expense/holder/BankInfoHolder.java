/*
 * Shows a bank-account component as read-only text. The constructor looks up the six text views
 * once. Each bind lets the parent class handle the component first, then copies the component's
 * label, name, bank user name, bank name, card number and joint-sign value into those views.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import app.trip.holder.ApplyComponentViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public class BankInfoHolder extends ApplyComponentViewHolder {

    private final TextView labelView;
    private final TextView supplierView;
    private final TextView bankUserView;
    private final TextView bankNameView;
    private final TextView cardNoView;
    private final TextView jointSignView;

    /**
     * Views are resolved once per holder, so rebinding a recycled row only rewrites their text.
     */
    public BankInfoHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.tv_label);
        supplierView = itemView.findViewById(R.id.tv_supplier_name);
        bankUserView = itemView.findViewById(R.id.tv_bank_user_name);
        bankNameView = itemView.findViewById(R.id.tv_bank_name);
        cardNoView = itemView.findViewById(R.id.tv_bank_account_number);
        jointSignView = itemView.findViewById(R.id.tv_bank_joint_sign_number);
    }


    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);
        labelView.setText(component.getLabel());
        supplierView.setText(component.getName());
        bankUserView.setText(component.getBankUserName());
        bankNameView.setText(component.getBankName());
        cardNoView.setText(component.getCardNo());
        jointSignView.setText(component.getBankJointSign());
    }
}
