/*
 * Shows a list of approval flow nodes, each bound into an ApprovalFlowHolder inflated from one
 * record layout. setItems replaces the contents and refreshes every row. onBindViewHolder passes
 * each node's history list, section title and batch index to the holder and routes clicks on the
 * record view to the registered listener. The layout type given at construction decides whether
 * nodes may show their detail.
 */
package app.approval2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.daltaza.fkb.saas.android.bean.ApproveRecordBean;

import app.expense.holder.ApprovalFlowHolder;
import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ApproveRecordAdapter extends RecyclerView.Adapter<ApprovalFlowHolder> {
    /**
     * The adapter's own list: setItems copies the caller's entries in, so later changes to the
     * caller's list object do not alter it; a null argument throws from addAll.
     */
    private final List<ApproveRecordBean.DataBean.FlowTaskNodeAndHisListBean> items = new ArrayList<>();
    private final int layoutType;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private ApprovalFlowHolder viewHolder;

    public ApproveRecordAdapter(Context context, int layoutType) {
        this.inflater = LayoutInflater.from(context);
        this.layoutType = layoutType;
    }

    public void setItems(List<ApproveRecordBean.DataBean.FlowTaskNodeAndHisListBean> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ApprovalFlowHolder holder, int position) {
        //FlowTaskNodeAndHisListBean 下showDetail
        boolean showDetail = false;
        // Detail shows only for layout type 1 or 11, and only when the node itself asks for it;
        // with type 5, a node whose showDetail is true stays collapsed.
        if (layoutType == 1
                && items.get(position).isShowDetail()
                || layoutType == 11
                && items.get(position).isShowDetail()) {
            showDetail = true;
        }
        holder.showFlowHistootyWithCount(items.get(position).getFlowtaskhisAndActorDTOList(),
                showDetail,
                items.get(position).getSectionTitle(),items.get(position).getBatchInddex());

        holder.itemView.findViewById(R.id.approve_record)
                .setOnClickListener(v -> {
                    // position is captured when the row is bound, so the listener receives the
                    // index as of that bind.
                    onItemClickListener.onItemClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public ApproveRecordBean.DataBean.FlowTaskNodeAndHisListBean getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ApprovalFlowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.approve_record_layout, parent, false);
        // This field holds only the most recently created holder.
        viewHolder = new ApprovalFlowHolder(itemView);
        return viewHolder;
    }
}
