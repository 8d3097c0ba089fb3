/*
 * Shows the form's total amount and keeps the bound component in step with it. The constructor
 * subscribes to the view model's total for the life of the item's context. Each new total is
 * formatted on screen and copied into the component that was bound last, while bindComponent only
 * displays a total that is already stored.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.reimbursement.navigation.MoneyMath;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

public class TotalAmountHolder extends ApplyComponentViewHolder {
    private final TextView allAmountText;

    /**
     * updateAmount writes into this field, so totals emitted before the first bind only change the
     * text.
     */
    ApplyDetailBean.DataBean.DtComponentListBean detailBean;

    public TotalAmountHolder(View itemView) {
        super(itemView);

        this.allAmountText = itemView.findViewById(R.id.all_amount);
        // The context must be both a ViewModelStoreOwner and a LifecycleOwner, as an activity is.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) itemView.getContext();
        ApplyViewModel viewModel = new ViewModelProvider(owner).get(ApplyViewModel.class);
        viewModel.getTotal().observe((LifecycleOwner) itemView.getContext(), this::updateAmount);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
        detailBean = dtComponentListBean;
        if (detailBean == null) {
            return;
        }
        String value = detailBean.getData();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        allAmountText.setText(MoneyMath.formatAmount(value));
    }


    private void updateAmount(Double totalAmount) {
        allAmountText.setText(MoneyMath.formatAmount(totalAmount.toString()));
        if (detailBean != null) {
            detailBean.setValue(totalAmount.toString());
            detailBean.setData(totalAmount.toString());
        }
    }
}
