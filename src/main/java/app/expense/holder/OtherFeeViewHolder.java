/*
 * Shows a component that lists other cost types in a nested vertical list, with a header letter
 * and a summed amount. bindComponent hands the cost types and option data to OtherFeeAdapter and
 * then calls onClear to compute the total. The adapter is registered with this holder as its
 * ClearCallback, so it can trigger the same recomputation. When the holder is not editable, each
 * recomputation also asks the activity-scoped ApplyViewModel to recompute the form total.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.dtviewholder.OtherFeeAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.OtherCostTypeDTOListBean;
import com.daltaza.fkb.saas.android.view.DrawableItemDecoration;

import app.trip.holder.ApplyComponentViewHolder;
import applyform.ApplyViewModel;
import app.callback3.ClearCallback;
import app.util2.DecimalUtils;

import java.util.List;

public class OtherFeeViewHolder extends ApplyComponentViewHolder implements ClearCallback {
    private final TextView amountView;
    private final TextView headView;
    /**
     * Holds the list most recently handed to the adapter, which onClear sums. It is null before
     * the first bind, and in that case the total is 0.
     */
    private List<OtherCostTypeDTOListBean> costTypes;
    /**
     * False until setEditable(true) is called. While it is false, every onClear also triggers
     * ApplyViewModel.calculateTotal.
     */
    private boolean editable;
    private final OtherFeeAdapter feeAdapter;

    public OtherFeeViewHolder(View itemView) {
        super(itemView);
        amountView = itemView.findViewById(R.id.amount);
        headView = itemView.findViewById(R.id.head_first);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        DrawableItemDecoration dividerItemDecoration = new DrawableItemDecoration(itemView.getContext(), 1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(dividerItemDecoration);
        feeAdapter = new OtherFeeAdapter(itemView.getContext());
        // Registering this holder lets the adapter call onClear so the shown total can be
        // recomputed.
        feeAdapter.setClearCallback(this);
        recyclerView.setAdapter(feeAdapter);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean listBean) {
        super.bindComponent(listBean);
        // The label must be non-null and at least one character long, because substring(0, 1)
        // throws otherwise. Only its first character is shown.
        headView.setText(listBean.getLabel().substring(0, 1));

        costTypes = listBean.getOtherCostTypeDTOList();
        List<?> objectBeans = listBean.getOtherpropJsonObject();

        // getOtherpropJsonObject must contain at least one element, and the first must be an
        // OtherpropJsonObjectBean. Its isAllowOpreateAddFee flag is passed to the adapter together
        // with the money-type and other option objects.
        this.feeAdapter.setData(costTypes, ((ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean) objectBeans.get(0)).isAllowOpreateAddFee(), listBean.getMoneyTypeOptionsJsonObject(), listBean.getOptionsJsonObject());
        // Runs after setData so the header total matches the newly bound list straight away.
        onClear();
    }

    @Override
    public void onClear() {
        // Starts from 0 and folds each cost type's getRmb into the total through
        // DecimalUtils.addTruncated. An empty or null list leaves the total at 0.
        Double total = 0D;
        if (costTypes != null) {
            for (OtherCostTypeDTOListBean costType : costTypes) {
                total = DecimalUtils.addTruncated(costType.getRmb(), total);
            }
        }
        // Adding 0.0 passes the total through the same helper once more before it is turned into a
        // string and formatted as money.
        String formatted = DecimalUtils.formatMoney(String.valueOf(DecimalUtils.addTruncated(total.doubleValue(), 0.0)));
        amountView.setText(formatted);
        if (!editable) {
            // The item view's context must be a BaseActivity. The provider is scoped to that
            // activity, so this is the same ApplyViewModel instance that other holders in the
            // activity get.
            ApplyViewModel applyViewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
            applyViewModel.calculateTotal();
        }
    }

    /**
     * Detail mode is the inverse of editable. The flag is only read by onClear, so it takes effect
     * on the next recomputation.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        feeAdapter.setDetailMode(!editable);
    }
}
