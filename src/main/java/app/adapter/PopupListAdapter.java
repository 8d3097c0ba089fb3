/*
 * Renders a popup's option list and tracks a selected position. Each bind passes the selected
 * index, the item and its position to PopupListHolder, which decides how to draw the row. setItems
 * and setSelectedIndex both redraw all rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PopupListBean;

import java.util.ArrayList;
import java.util.List;

import app.viewholder.PopupListHolder;

public class PopupListAdapter extends RecyclerView.Adapter<PopupListHolder> {

    /**
     * -1 means no row is selected.
     */
    int selectedIndex = -1;
    List<PopupListBean> items = new ArrayList<>();
    PopupListHolder.ItemClickListener listener = null;


    @Override
    public void onBindViewHolder(@NonNull PopupListHolder holder, int position) {
        PopupListBean pld = items.get(position);
        // The holder compares selectedIndex with position to tell whether it is the selected row.
        holder.bind(selectedIndex, pld, position);
    }

    @NonNull
    @Override
    public PopupListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popview_list, parent, false);
        PopupListHolder holder = new PopupListHolder(inflate);
        // The listener is captured per holder at creation, so set it before the list is shown.
        holder.setListener(listener);
        return holder;
    }

    public void setItems(List<PopupListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(PopupListHolder.ItemClickListener listener) {
        this.listener = listener;
    }
}
