package com.approvalflow.viewholder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import approve.holder.NodeViewHolder;
import approve.holder.ParentViewHolder;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.evtevia.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并发起时 外部adapter
 */
public class ApprovalFlowMergeParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NodeHisListBean> nodeList = new ArrayList<>();
    /**
     * Passed unchanged to every ParentViewHolder.
     */
    private String flowTag;
    private final LayoutInflater inflater;

    public ApprovalFlowMergeParentAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (nodeList == null){
            return 0;
        }
        return nodeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 1 means the flow order list has exactly one entry.
        if (getItemViewType(position) == 1) {
            ParentViewHolder parentViewHolder = (ParentViewHolder) holder;
            // Copies the initiator info of row 0 onto the first order entry of this row, so every
            // such row shows the same initiator. Null or empty lists are skipped.
            if (nodeList.get(position).getFlowNodeOrderList() != null && nodeList.get(position).getFlowNodeOrderList().size() > 0){
                nodeList.get(position).getFlowNodeOrderList().get(0).setFlowUserInfo(nodeList.get(0).getFlowUserInfo());
            }
            // With three rows, position 0 is first and position 2 is last.
            parentViewHolder.bindNewFlow(nodeList.get(position).getFlowNodeOrderList(), position == 0, position == nodeList.size()-1, nodeList.get(position).getBatchIndex(), nodeList.get(position).getBussType(), flowTag);
        } else {
            NodeViewHolder nodeHolder = (NodeViewHolder) holder;
            // Node rows get only the last flag.
            nodeHolder.bindNode(nodeList.get(position),position == nodeList.size()-1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new ParentViewHolder(inflater.inflate(R.layout.item_recyclerview, parent, false));
                break;
            case 2:
                holder = new NodeViewHolder(inflater.inflate(R.layout.flow_merge_item_layout, parent, false));
                break;
        }
        return holder;
    }

    public void bindNodes(List<NodeHisListBean> nodes,String flowTag){
        // A null list keeps the previous rows and flowTag and skips the refresh.
        if (nodes == null){
            return;
        }

        if (this.nodeList != nodes) {
            this.nodeList.clear();
        }
        this.nodeList = nodes;
        this.flowTag = flowTag;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // flowNodeOrderList must not be null here, even though onBindViewHolder checks it.
        if (nodeList.get(position).getFlowNodeOrderList().size() == 1){
            return 1;
        }else {
            return 2;
        }
    }
}
