/*
 * Shows a read-only amount row: the label followed by a full-width colon, a one-character head
 * badge taken from the label, and the component's data formatted by MoneyFormatter. bind renders
 * the bound bean at once. When the shared ApplyFormViewModel holds live data for the same
 * component id, bind also re-renders the amount on every change of that live data, so values
 * pushed by other rows appear here.
 */
package app.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.form.ApplyFormViewModel;

import app.common.MoneyFormatter;

public class AmountViewHolder extends BaseViewHolder3 {

    private final TextView labelView;
    private final TextView amountView;
    ApplyFormViewModel viewModel;
    private final TextView headView;
    private LiveData<DtComponentListBean> observedData;
    private Observer<DtComponentListBean> amountObserver;

    public AmountViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.label);
        amountView = itemView.findViewById(R.id.amount);
        headView = itemView.findViewById(R.id.head_first);
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        super.bind(componentListBean);
        // The ViewModel is scoped to the hosting BaseActivity, so every holder in the form gets
        // the same instance and shares its component live data.
        if (observedData != null) {
            observedData.removeObserver(amountObserver);
            observedData = null;
        }
        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyFormViewModel.class);
        if (viewModel != null && viewModel.getComponent(componentListBean.getComponentId()) != null) {
            observedData = viewModel.getComponent(componentListBean.getComponentId());
            amountObserver = new Observer<DtComponentListBean>() {
                @Override
                public void onChanged(DtComponentListBean data) {
                    // Null or empty data is shown as "0" before formatting, the same rule as the
                    // initial render at the end of bind.
                    String s = TextUtils.isEmpty(data.getData()) ? "0" : data.getData();
                    amountView.setText(MoneyFormatter.formatAmount(s));
                }
            };
            observedData.observe(((BaseActivity) itemView.getContext()), amountObserver);
        }
        labelView.setText(componentListBean.getLabel()+"：");
        // The badge holds just the first character of the label, e.g. a label "Total" gives "T".
        headView.setText(componentListBean.getLabel().substring(0,1));
        String s = TextUtils.isEmpty(componentListBean.getData()) ? "0" : componentListBean.getData();
        amountView.setText(MoneyFormatter.formatAmount(s));
    }
}
