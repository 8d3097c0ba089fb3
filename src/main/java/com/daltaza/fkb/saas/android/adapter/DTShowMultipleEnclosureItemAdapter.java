/*
 * Displays attachment pictures without editing. setPics copies the given list into the adapter's
 * own list and refreshes, and each row binds one PicBean through a FileItemHolder. It has no add
 * tile and no callbacks.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PicBean;

import java.util.ArrayList;
import java.util.List;

import app.expense.holder.FileItemHolder;

public class DTShowMultipleEnclosureItemAdapter extends RecyclerView.Adapter<FileItemHolder> {
    final LayoutInflater inflater;
    private List<PicBean> pics = new ArrayList<>();

    public DTShowMultipleEnclosureItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setPics(List<PicBean> pics1) {
        // Copies rather than keeping the caller's list, so later edits there do not show. A null
        // argument throws NullPointerException at addAll.
        pics.clear();
        pics.addAll(pics1);
        notifyDataSetChanged();
    }

    @Override
    public FileItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = inflater.inflate(R.layout.dt_multiple_enclosure_child_layout, parent, false);
        return new FileItemHolder(v);
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    @Override
    public void onBindViewHolder(FileItemHolder holder, int position) {
        holder.bindPic(pics.get(position));
    }
}
