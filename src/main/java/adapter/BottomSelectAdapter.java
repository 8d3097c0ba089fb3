/*
 * Shows plain strings, one per row, in the platform's simple_list_item_1 layout. setItems copies
 * the given list into the adapter's own list and redraws every row. Each bind attaches a tap
 * handler that reports the row's view and its current position to the ItemClickListener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import choice.ItemClickListener;

/**
 * Rows of plain strings for the bottom select list; a tap on a row tells the listener its view and
 * position.
 */
public class BottomSelectAdapter extends RecyclerView.Adapter<BottomSelectAdapter.Holder> {

    /**
     * This is the adapter's own list. setItems copies into it, so later changes to the caller's
     * list do not show up here.
     */
    private final List<String> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public void setItems(List<String> list) {
        items.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.textView.setText(items.get(position));
        // A new handler is set on every bind and replaces the previous one. It reads the position
        // at tap time, so a recycled row reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (itemClickListener != null && index != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView textView;

        Holder(View itemView) {
            super(itemView);
            // text1 is the id of the single TextView in simple_list_item_1.
            textView = itemView.findViewById(android.R.id.text1);
        }
    }
}
