/*
 * RecyclerView adapter for DataBean question groups, each inflated from all_question_item and
 * bound by AllQuestionViewHolder. setData copies the given list into the adapter's own list and
 * redraws everything. A null list is ignored and keeps the current rows, while an empty list
 * clears them.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.AllClassifyBean;

import java.util.ArrayList;
import java.util.List;

import classify.AllQuestionViewHolder;

public class AllQuestionAdapter extends RecyclerView.Adapter<AllQuestionViewHolder> {
    /**
     * The adapter's own copy of the rows; later changes to the list passed to setData do not reach
     * it.
     */
    private final List<AllClassifyBean.DataBean> items = new ArrayList<>();

    final LayoutInflater inflater;

    public AllQuestionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AllQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.all_question_item, parent, false);
        return new AllQuestionViewHolder(inflate);
    }

    public void setData(List<AllClassifyBean.DataBean> list) {
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AllQuestionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

}
