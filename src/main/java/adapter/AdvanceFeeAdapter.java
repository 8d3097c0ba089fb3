package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.holder.ExpenseItemHolder;

import callback.TotalAmountCallback;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fee rows of an advance-charge component, one editable ExpenseItemHolder each. The list is the
 * component's own, so edits and deletions land in the component; every amount change and every
 * deletion asks the owner to recompute its total.
 */
public class AdvanceFeeAdapter extends RecyclerView.Adapter<ExpenseItemHolder> {
    private final LayoutInflater inflater;
    private final boolean showWbs;
    private List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> items = new ArrayList<>();
    private TotalAmountCallback totalAmountCallback;

    public AdvanceFeeAdapter(Context context, boolean showWbs) {
        this.inflater = LayoutInflater.from(context);
        this.showWbs = showWbs;
    }

    public void setTotalAmountCallback(TotalAmountCallback totalAmountCallback) {
        this.totalAmountCallback = totalAmountCallback;
    }

    public void setData(List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> data) {
        this.items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExpenseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dt_advance_charge_apply_item, parent, false);
        ExpenseItemHolder holder = new ExpenseItemHolder(view, showWbs);
        holder.setCalcListener(this::notifyTotal);
        holder.setDeleteListener(this::removeItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        // Row labels ("费用n") and delete buttons depend on the position, so every row is redrawn.
        notifyDataSetChanged();
        notifyTotal();
    }

    private void notifyTotal() {
        if (totalAmountCallback != null) {
            totalAmountCallback.updateTotalAmount();
        }
    }
}
