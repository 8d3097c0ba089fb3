/*
 * Lists a component's purchase cost rows in a nested FeeAmountAdapter and keeps the component's
 * total in step with them. Every row change calls onCostChanged, which re-sums the subtotals and
 * stores the result as both the component's data and value. It then asks the activity-scoped
 * ApplyFormViewModel to recalculate the form total. bind must run before any callback, because
 * onCostChanged reads feeAmounts and component.
 */
package app.apply.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.form.ApplyFormViewModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.FeeAmountAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessFeeAmountBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import helper.AmountFormatter;
import helper.MoneyFormatter;

import java.util.List;

import app.base.BaseViewHolder3;

import listener.CostChangeListener;

public class FeeAmountListViewHolder extends BaseViewHolder3 implements CostChangeListener {

    private List<BusinessFeeAmountBean> feeAmounts;
    private final FeeAmountAdapter adapter;
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public FeeAmountListViewHolder(View itemView, boolean allowOperateAddFee) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        adapter = new FeeAmountAdapter(itemView.getContext());
        adapter.setCostChangeListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setAdapter(adapter);
        adapter.setAllowOperateAddFee(allowOperateAddFee);
    }

    @Override
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean model) {
        super.bind(model);
        this.component = model;
        feeAmounts = model.getPurchaseCostList();
        // The adapter's allow flag comes from the first otherprop object, so the list must not be
        // empty or get(0) throws.
        adapter.setFeeAmounts(feeAmounts, model.getOtherpropJsonObject().get(0).isAllowOpreateAddFee());
        // Recalculates right away, so a freshly bound component already carries the current total
        // before any edit.
        onCostChanged();
    }

    /**
     * 重新计算总费用
     */
    @Override
    public void onCostChanged() {
        Double total = 0d;
        // An empty subtotal counts as 0. For example, "37.50", "" and "12.00" add up to 49.5,
        // which is formatted and stored.
        for (BusinessFeeAmountBean feeAmount : feeAmounts) {
            Double subtotal = 0d;
            if (!TextUtils.isEmpty(feeAmount.getSubtotal())) {
                subtotal = Double.parseDouble(feeAmount.getSubtotal());
            }

            total = MoneyFormatter.add(total, subtotal);
        }

        component.setData(AmountFormatter.format(total));
        component.setValue(AmountFormatter.format(total));

        //通知表单重新计算
        ViewModelProvider holderProvider = new ViewModelProvider((BaseActivity) itemView.getContext());
        // The item view's context must be a BaseActivity for this cast, which gives the same
        // ViewModel instance the rest of the form uses.
        ApplyFormViewModel formViewModel = holderProvider.get(ApplyFormViewModel.class);
        formViewModel.recalculateTotal();
    }
}
