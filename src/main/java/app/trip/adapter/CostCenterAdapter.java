/*
 * Lists cost centres as rows with a name and a check mark, colouring the checked row and showing
 * its mark. Rows come from setList and are read back through getList. A tap passes the row's view
 * and index to the ItemBinder set by setItemClickListener, which decides what the tap does.
 */
package app.trip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用中心适配器
 */
public class CostCenterAdapter extends RecyclerView.Adapter<CostCenterAdapter.CostCenterViewHolder> {
    // 费用中心数据
    private List<ApplyCommonBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * May be null; taps are then still tracked but not forwarded.
     */
    private ItemBinder itemClickListener;

    static class CostCenterViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView checkView;

        CostCenterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_scc_text_view);
            checkView = itemView.findViewById(R.id.item_scc_true_view);
        }
    }

    @NonNull
    @Override
    public CostCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_cost_center_layout, parent, false);
        return new CostCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CostCenterViewHolder holder, int position) {

        ApplyCommonBean.DataBean.ListBean data = list.get(position);
        String name = data.getName();

        holder.nameView.setText(name);
        // 选中
        if (data.isChecked()) {
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_13b5b1));
            holder.checkView.setVisibility(View.VISIBLE);
        }
        // 未选中
        else {
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_333333));
            holder.checkView.setVisibility(View.GONE);
        }

        // The index is captured at bind time, so a tap reports the position the row had when it
        // was last bound.
        int position1 = holder.getBindingAdapterPosition();
        holder.itemView.setOnClickListener(v -> onItemClicked(position1, v));
    }

    @SensorsDataInstrumented
    private void onItemClicked(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.bindView(v, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list object rather than a copy, so getList returns that same object and
     * later changes to it appear after the next notify.
     */
    public void setList(List<ApplyCommonBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ApplyCommonBean.DataBean.ListBean> getList() {
        return list;
    }

    public void setItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
