/*
 * Keeps two parallel lists, actors and their selected flags, at the same length: addActors appends
 * one flag for each actor. approveType and editable decide how flags change; setApproveType and
 * setEditable select everyone when type 1 requires it, and selectItem either toggles one flag or
 * makes the tapped row the only one selected. Rows render flags as checkboxes that ignore their
 * own taps; a row tap goes to the ItemBinder with its position, and the caller answers with
 * selectItem. getSelectedActors and twoBoolean read the outcome.
 */
package com.jalbevia.trip.reimbursement.adapter.approve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.RTSActorListBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

/**
 * The approvers offered for the next flow step. With approve type 1 every approver takes part: all
 * are selected, and only while the list is editable can some be left out. With any other type one
 * approver is picked. A row tap goes to the callback, which answers with selectItem.
 */
public class ApproveAdapter extends RecyclerView.Adapter<ApproveAdapter.ActorHolder> {
    private final LayoutInflater inflater;
    private final List<RTSActorListBean> actors = new ArrayList<>();
    private final List<Boolean> selected = new ArrayList<>();
    private int approveType;
    private boolean editable;
    private ItemBinder callback;

    public ApproveAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addActors(List<RTSActorListBean> list) {
        if (list != null) {
            for (RTSActorListBean actor : list) {
                actors.add(actor);
                // A new actor starts selected only under type 1, matching the all-selected rule.
                selected.add(approveType == 1);
            }
        }
        notifyDataSetChanged();
    }

    public void setApproveType(int approveType) {
        boolean wasAll = this.approveType == 1;
        this.approveType = approveType;
        // Entering type 1 selects everyone; staying in type 1 reselects everyone only when the
        // list is locked, so choices made while editable survive. E.g. 2 to 1 selects all, 1 to 1
        // while editable keeps the flags. Leaving type 1 keeps the flags as they are until the
        // next selectItem.
        if (approveType == 1 && (!editable || !wasAll)) {
            selectAll();
        }
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Locking a type-1 list undoes any deselections made while it was editable.
        if (approveType == 1 && !editable) {
            selectAll();
        }
        notifyDataSetChanged();
    }

    public void setCallback(ItemBinder callback) {
        this.callback = callback;
    }

    public void selectItem(int position) {
        // Positions outside the list are ignored, e.g. -1 from a row that has no position.
        if (position < 0 || position >= actors.size()) {
            return;
        }
        if (approveType == 1) {
            // A locked type-1 list keeps everyone selected, so taps change nothing.
            if (!editable) {
                return;
            }
            selected.set(position, !selected.get(position));
        } else {
            // Single choice: the tapped index is set true and all others false, so tapping the
            // selected row again keeps it selected.
            for (int i = 0; i < selected.size(); i++) {
                selected.set(i, i == position);
            }
        }
        notifyDataSetChanged();
    }

    public List<RTSActorListBean> getSelectedActors() {
        List<RTSActorListBean> result = new ArrayList<>();
        for (int i = 0; i < actors.size(); i++) {
            if (selected.get(i)) {
                result.add(actors.get(i));
            }
        }
        return result;
    }

    /**
     * Whether the step can be submitted: at least one approver is selected.
     */
    public boolean twoBoolean() {
        return selected.contains(Boolean.TRUE);
    }

    private void selectAll() {
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, true);
        }
    }

    @NonNull
    @Override
    public ActorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActorHolder(inflater.inflate(R.layout.rts_select_approve_person_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActorHolder holder, int position) {
        holder.nameView.setText(actors.get(position).getTaskOwnerName());
        holder.checkBox.setChecked(selected.get(position));
        // The checkbox appears disabled only for a locked type-1 list.
        holder.checkBox.setEnabled(approveType != 1 || editable);
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                // The position is read at click time, so it stays right after rows are added.
                callback.bindView(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return actors.size();
    }

    static class ActorHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final CheckBox checkBox;

        ActorHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkBox);
            // The checkbox does not take taps, so only the row click, through the callback and
            // selectItem, changes selection.
            checkBox.setClickable(false);
        }
    }
}
