/*
 * Shows a pop-up list of titled options and highlights the one whose title equals the selected
 * title. Items only accumulate through addItems. Clicks go to the listener handed to each holder
 * when it is created.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;
import app.viewholder.PopWindowItemHolder2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;

import java.util.ArrayList;
import java.util.List;

public class PopWindowBelowAdapter extends RecyclerView.Adapter<PopWindowItemHolder2> {

    final LayoutInflater inflater;
    private final List<PopWindowItemBean> items = new ArrayList<>();
    /**
     * Read in onCreateViewHolder, so it must be set before the list is first shown.
     */
    private ItemBinder listener;
    private String selectedTitle;

    public PopWindowBelowAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }

    @Override
    public PopWindowItemHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.pop_window_item, parent, false);
        PopWindowItemHolder2 holder = new PopWindowItemHolder2(view);
        holder.setListener(listener);
        return holder;
    }

    public void addItems(List<PopWindowItemBean> list) {
        // Null or empty input is ignored, with no refresh.
        if (list != null && list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PopWindowItemBean getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public void onBindViewHolder(PopWindowItemHolder2 viewHolder, int pos) {
        // Uses equals on the item's title, so while selectedTitle is null no row is marked
        // selected.
        viewHolder.bind(items.get(pos), items.get(pos).getTitle().equals(selectedTitle));
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh; the highlight changes only on the next bind.
     */
    public void setSelectedTitle(String title) {
        this.selectedTitle = title;
    }
}
