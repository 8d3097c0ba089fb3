/*
 * Shows a list of advance-charge entries in a RecyclerView, inflating one row layout per entry and
 * handing each entry, plus two label strings shared by all rows, to FeeItemHolder2 for display.
 */
package app.expense;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.holder.FeeItemHolder2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.List;

public class AdvanceChargeAdapter extends RecyclerView.Adapter<FeeItemHolder2> {
    private final LayoutInflater inflater;
    private List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> items;
    private String firstLabel;
    private String secondLabel;
    /**
     * Fixed at construction and passed to every holder this adapter creates, so switching edit
     * mode needs a new adapter.
     */
    private final boolean editable;

    public AdvanceChargeAdapter(Context context, boolean isEdit) {
        this.inflater = LayoutInflater.from(context);
        this.editable = isEdit;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list, so the adapter can be attached before any data
        // arrives.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list reference and both labels together, then redraws all rows; passing null
     * shows an empty list.
     */
    public void setData(List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> data, String firstLabel, String secondLabel) {
        this.items = data;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeeItemHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dt_show_advance_charge_apply_item, parent, false);
        return new FeeItemHolder2(view, editable);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeItemHolder2 holder, int position) {
        holder.bindAdvanceItem(items.get(position), firstLabel, secondLabel);
    }
}
