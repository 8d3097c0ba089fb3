/*
 * Shows question groups in a RecyclerView with one row layout. Each row is drawn by a
 * QuestionListViewHolder from the matching entry.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.QuesListBean;

import java.util.ArrayList;
import java.util.List;

import app.question.QuestionListViewHolder;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListViewHolder> {

    final LayoutInflater inflater;
    /**
     * Only ever appended to; no method here removes entries.
     */
    private final List<QuesListBean.DataBean> items = new ArrayList<>();

    public QuestionListAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }

    public void addItems(List<QuesListBean.DataBean> data) {
        // Appends to what is already shown, so adding the same data twice shows those rows twice.
        // data must not be null, since addAll throws on null.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public QuestionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.question_list_item, parent, false);
        return new QuestionListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(QuestionListViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
