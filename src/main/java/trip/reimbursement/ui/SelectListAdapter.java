/*
 * Backs a RecyclerView with a private copy of a string list and one selected index. Rows are
 * inflated from the layout given to the constructor. Each row's colour and typeface depend on
 * whether it is the selected row. setItems and setSelectedPosition both redraw every row through
 * notifyDataSetChanged. Each bind installs a new click listener that reads the holder's adapter
 * position when the row is tapped.
 */
package trip.reimbursement.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnListItemSelectedListener;

/**
 * Rows of a dropdown list of texts with one selected row (highlighted). A tapped row is reported
 * to the listener as (0, position). Style 1 also sets the selected row in bold.
 */
public class SelectListAdapter extends RecyclerView.Adapter<SelectListAdapter.Holder> {

    private final LayoutInflater inflater;
    private final int itemLayoutId;
    private final int styleRes;
    /**
     * A private copy: setItems clears and refills it, so later changes to the caller's list do not
     * reach the rows.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * Not range-checked; a value such as -1, or one past the end, simply highlights no row.
     */
    private int selectedPosition;
    private OnListItemSelectedListener listener;

    public SelectListAdapter(Context context, int itemLayoutId, int styleRes) {
        inflater = LayoutInflater.from(context);
        this.itemLayoutId = itemLayoutId;
        this.styleRes = styleRes;
    }

    public void setOnListItemSelectedListener(OnListItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items, int selectedPosition) {
        this.items.clear();
        // A null list leaves the adapter empty, with getItemCount returning 0, instead of failing.
        if (items != null) {
            this.items.addAll(items);
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // The previous index is not kept, so every row is redrawn rather than only the old and new
        // selection.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        // Bounds-checked lookup: with 3 items, getItem(3) or getItem(-1) returns null instead of
        // throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.textView.setText(items.get(position));
        holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.color_16c9c5 : R.color.color_313333));
        // Bold needs both the selected row and styleRes equal to 1; with any other style value
        // every row stays normal.
        holder.textView.setTypeface(null, selected && styleRes == 1 ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the row is tapped, not captured at bind time, and the
                // first argument is always 0.
                listener.onItemSelected(0, holder.getBindingAdapterPosition());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView textView;

        Holder(View itemView) {
            super(itemView);
            // The item layout must contain a view with id item_text, or textView is null and
            // binding the text fails.
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
