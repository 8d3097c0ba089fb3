/*
 * Lists a component's fee-amount entries and keeps the component's total in step with them.
 * bindComponent passes the component's purchase cost list and its add-fee permission to
 * FeeAmountAdapter, then runs onClear once. The holder also registers itself as the adapter's
 * ClearCallback, so the adapter can trigger the same recalculation. onClear sums the entries'
 * subtotals, writes the result into both the component's data and value, and asks the
 * activity-scoped ApplyViewModel to recompute the overall total.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.FeeAmountAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessFeeAmountBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

import java.util.List;

import app.callback3.ClearCallback;

import app.util2.DecimalUtils;
import app.util2.NumberUtils;

public class FeeAmountViewHolder extends ApplyComponentViewHolder implements ClearCallback {

    private final FeeAmountAdapter adapter;

    /**
     * This is the component's own purchase cost list. onClear iterates it, so bindComponent must
     * run before any onClear.
     */
    private List<BusinessFeeAmountBean> items;
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public FeeAmountViewHolder(@NonNull View itemView, boolean isEdit) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        adapter = new FeeAmountAdapter(itemView.getContext());
        adapter.setListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setAdapter(adapter);
        // Whether entries can be edited is fixed when the holder is constructed.
        adapter.setEditable(isEdit);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean componentListBean) {
        super.bindComponent(componentListBean);
        component = componentListBean;

        items = componentListBean.getPurchaseCostList();
        // Only the first otherprop entry decides whether fees may be added, so get(0) needs at
        // least one entry.
        adapter.setData(items, componentListBean.getOtherpropJsonObject().get(0).isAllowOpreateAddFee());

        onClear();
    }


    @Override
    public void onClear() {

        // Each subtotal is parsed as a double and added with half-up rounding, and an empty
        // subtotal counts as 0. For example, "12.5", "" and "3.25" add 12.5, 0 and 3.25.
        Double price = 0.00d;

        for (BusinessFeeAmountBean itemEntity : items) {
            double pricePer = 0d;
            if (!TextUtils.isEmpty(itemEntity.getSubtotal())) {
                pricePer = Double.parseDouble(itemEntity.getSubtotal());
            }
            price = DecimalUtils.addHalfUp(price, pricePer);
        }

        // The same fixed-format string goes into data and value, so consumers of either field read
        // the same total.
        component.setData(NumberUtils.toFixedString(price));
        component.setValue(NumberUtils.toFixedString(price));

        // The context must be a BaseActivity. The model comes from the activity's store, so the
        // recalculation runs on the instance shared across that activity.
        ViewModelProvider viewModelProvider = new ViewModelProvider((BaseActivity) itemView.getContext());
        ApplyViewModel amountSummaryModel = viewModelProvider.get(ApplyViewModel.class);
        amountSummaryModel.calculateTotal();

    }
}
