/*
 * Item-child click listener that keeps the candidate List, the TrainCandidateListWindow and the
 * TrainCandidateListAdapter passed at construction; native onItemChildClick receives the clicked
 * child view and the position of its row in the adapter.
 */
package com.jalbevia.trip.train.window;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class TrainCandidateListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final List candidates;
    public final TrainCandidateListWindow window;
    public final TrainCandidateListAdapter adapter;
    public TrainCandidateListItemChildClickListener(List candidates, TrainCandidateListWindow window, TrainCandidateListAdapter adapter) { this.candidates = candidates; this.window = window; this.adapter = adapter; }
    @Override public final native void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
