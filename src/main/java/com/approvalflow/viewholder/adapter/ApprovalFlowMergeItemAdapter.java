package com.approvalflow.viewholder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import approve.holder.ActorViewHolder;
import approve.holder.FlowHistoryViewHolder;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.evtevia.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并后发起 展示adapter
 */
public class ApprovalFlowMergeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself after bindData, not a copy.
     */
    private List<NodeHisListBean> nodeList = new ArrayList<>();
    private final LayoutInflater inflater;

    public ApprovalFlowMergeItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the previously held list, when present and not the same list, before adopting the
     * new one, which also empties whatever list was passed in the call before.
     */
    public void bindData(List<NodeHisListBean> list){
        if (this.nodeList != null && this.nodeList != list) {
            this.nodeList.clear();
        }
        this.nodeList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (nodeList == null){
            return 0;
        }
        return nodeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 2 rows bind only the single actor list; all others bind the whole node. Both get
        // the total row count.
        if (getItemViewType(position) == 2) {
            ((ActorViewHolder)holder).bindActors(nodeList.get(position).getActorList(),getItemCount());
        }else {
            ((FlowHistoryViewHolder)holder).bind(nodeList.get(position),getItemCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both types inflate the same layout and differ only in the holder.
        switch (viewType){
            case 1:
                holder = new FlowHistoryViewHolder(inflater.inflate(R.layout.flow_child_or_merge_item,parent,false));
                break;
            case 2:
                holder = new ActorViewHolder(inflater.inflate(R.layout.flow_child_or_merge_item,parent,false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one actor gives type 2, while zero or several give type 1. actorList must not be
        // null here.
        if (nodeList.get(position).getActorList().size() == 1) {
            return 2;
        }else {
            return 1;
        }
    }
}
