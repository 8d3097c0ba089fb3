/*
 * Shows one form component as a label, a one-character avatar and a money amount, and keeps the
 * amount in step with the shared ApplyViewModel. Each bind renders the bound component's own data.
 * If the view model has LiveData for the component id, an observer also re-renders the amount on
 * every later change. The previous observer is detached on each rebind, so a recycled holder stops
 * drawing another component's amount.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

import app.util2.DecimalUtils;

public class AmountLabelHolder extends ApplyComponentViewHolder {

    private final TextView labelText;
    private final TextView amountText;
    private final TextView headFirstText;
    ApplyViewModel viewModel;
    /**
     * The LiveData and observer from the latest bind, kept so that the next bind can remove
     * exactly this pair.
     */
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedData;
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> amountObserver;

    public AmountLabelHolder(@NonNull View itemView) {
        super(itemView);
        labelText = itemView.findViewById(R.id.label);
        amountText = itemView.findViewById(R.id.amount);
        headFirstText = itemView.findViewById(R.id.head_first);

    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);
        if (observedData != null && amountObserver != null) {
            observedData.removeObserver(amountObserver);
        }
        observedData = null;
        amountObserver = null;
        // The item view's context must be a BaseActivity, or this cast fails; the activity scope
        // means every holder gets the same ApplyViewModel.
        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyViewModel.class);
        if (viewModel != null && viewModel.getComponent(component.getComponentId()) != null) {
            observedData = viewModel.getComponent(component.getComponentId());
            amountObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                @Override
                public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
                    String data = dtComponentListBean.getData();
                    // Empty or null data is shown as "0" rather than as a blank amount.
                    if (TextUtils.isEmpty(data)) {
                        data = "0";
                    }
                    amountText.setText(DecimalUtils.formatMoney(data));
                }
            };
            // The activity is the lifecycle owner, so the observer lives as long as the activity
            // rather than the holder, which is why the removal at the top of this method is
            // needed.
            observedData.observe(((BaseActivity) itemView.getContext()), amountObserver);
        }
        labelText.setText(component.getLabel() + "：");
        // The label must be non-null and non-empty, since substring(0, 1) throws otherwise.
        headFirstText.setText(component.getLabel().substring(0, 1));
        String data = component.getData();
        if (TextUtils.isEmpty(data)) {
            data = "0";
        }
        // observe() may call onChanged at once with the current value; this line runs after it, so
        // right after binding the bound component's own data is what shows.
        amountText.setText(DecimalUtils.formatMoney(data));
    }
}
