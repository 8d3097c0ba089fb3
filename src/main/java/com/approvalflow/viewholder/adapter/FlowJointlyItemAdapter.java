/*
 * Turns a list of ActorListBeanX handlers into rows of ApproveNodeViewHolder, all inflated from
 * one layout. setActors replaces the list and refreshes the whole adapter. setFlags only stores
 * the editable and checkable flags, which each holder receives at bind time, so it must be called
 * before setActors or another refresh to take effect. The first and last flags from setActors go
 * to every row unchanged, while each row's own "last row" flag comes from its position.
 */
package com.approvalflow.viewholder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import approve.holder.ApproveNodeViewHolder;

import com.approvalflow.viewholder.bean.ActorListBeanX;
import com.evtevia.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并发起-合并节点展示使用
 */
public class FlowJointlyItemAdapter extends RecyclerView.Adapter<ApproveNodeViewHolder> {

    private final List<ActorListBeanX> actorList = new ArrayList<>();
    private boolean firstFlag,lastFlag,editableFlag,checkableFlag;
    private final LayoutInflater inflater;

    public FlowJointlyItemAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ApproveNodeViewHolder holder, int position) {
        holder.setFlags(editableFlag,checkableFlag);
        // The third argument is true only for the final row; with 3 actors, only position 2 gets
        // true.
        holder.bindNode(actorList.get(position),firstFlag,position == getItemCount()-1,lastFlag);
    }

    @NonNull
    @Override
    public ApproveNodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApproveNodeViewHolder(inflater.inflate(R.layout.flow_jointly_chilid_item_layout,parent,false));
    }

    public void setActors(List<ActorListBeanX> list,boolean first,boolean last){
        actorList.clear();

        // On a null or empty list the adapter ends up empty, and firstFlag and lastFlag keep
        // whatever values the previous call set.
        if (list != null && list.size() > 0){
            actorList.addAll(list);
            firstFlag = first;
            lastFlag = last;
        }
        notifyDataSetChanged();
    }

    /**
     * No notify call here, so rows already bound keep their old flags until the next refresh.
     */
    public void setFlags(boolean editableFlag,boolean checkableFlag){
        this.editableFlag = editableFlag;
        this.checkableFlag = checkableFlag;
    }

    @Override
    public int getItemCount() {
        return actorList.size();
    }
}
