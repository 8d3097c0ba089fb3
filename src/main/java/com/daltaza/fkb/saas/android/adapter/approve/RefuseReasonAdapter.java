package com.daltaza.fkb.saas.android.adapter.approve;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Refusal reasons as a check list; tapping a row picks or unpicks it. The picked reasons keep the
 * order of the list.
 */
public class RefuseReasonAdapter extends RecyclerView.Adapter<RefuseReasonAdapter.ReasonHolder> {

    private final List<String> reasons = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();

    public RefuseReasonAdapter(List<String> reasons) {
        if (reasons != null) {
            this.reasons.addAll(reasons);
        }
    }

    public void setSelectedReasons(List<String> reasons) {
        selected.clear();
        if (reasons != null) {
            selected.addAll(reasons);
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectedReasons() {
        ArrayList<String> list = new ArrayList<>();
        for (String reason : reasons) {
            if (selected.contains(reason)) {
                list.add(reason);
            }
        }
        return list;
    }

    @NonNull
    @Override
    public ReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refuse_reason_select_layout, parent, false);
        return new ReasonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonHolder holder, int position) {
        String reason = reasons.get(position);
        holder.checkBox.setText(reason);
        holder.checkBox.setChecked(selected.contains(reason));
        holder.checkBox.setOnClickListener(v -> {
            if (selected.contains(reason)) {
                selected.remove(reason);
            } else {
                selected.add(reason);
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    static class ReasonHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ReasonHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_refuse_reason);
        }
    }
}
