/*
 * Shows the questions of one group in a RecyclerView. Each entry is bound to a
 * QuestionListItemViewHolder inflated from one row layout.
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

import app.question.QuestionListItemViewHolder;

public class QuestionListItemAdapter extends RecyclerView.Adapter<QuestionListItemViewHolder> {

    final LayoutInflater inflater;
    /**
     * Grows only through addItems, never shrinks.
     */
    private final List<QuesListBean.DataBean.QuestionListBean> items = new ArrayList<>();

    public QuestionListItemAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }

    public void addItems(List<QuesListBean.DataBean.QuestionListBean> list) {
        // Appends and refreshes the whole list. A null list throws from addAll, and repeated calls
        // with the same entries show them twice.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public QuestionListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.all_classify_item, parent, false);
        return new QuestionListItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(QuestionListItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
