/*
 * Shows a list of items in rows that all use one layout, leaving it to each subclass to fill a row
 * in convert. onCreateViewHolder inflates the layout and wires tap and long-tap handlers once per
 * holder. Each handler reads the row's position at the moment of the tap and passes it to the
 * OnItemActionListener. onBindViewHolder hands convert the item at that position, and the holder
 * caches the row's views by id.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of items shown in rows of one layout; subclasses fill each row in convert. Taps and long
 * taps on a row go to the OnItemActionListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemActionListener {
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    /**
     * This is the caller's list itself, not a copy, and getData returns the same object. A change
     * made through either one must be followed by a notify call before the rows match the list.
     */
    protected final List<T> data;
    private final int layoutId;
    private OnItemActionListener itemActionListener;

    public BaseRecyclerAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void convert(RecyclerViewHolder holder, T item, int position);

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the holder is created, so it
            // follows rows that have moved. It is NO_POSITION while a removal is still pending,
            // and such taps are dropped.
            int position = holder.getBindingAdapterPosition();
            if (itemActionListener != null && position != RecyclerView.NO_POSITION) {
                itemActionListener.onItemClick(v, holder, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // With no listener, or a stale row, the result is false, so the long tap is not
            // consumed and normal handling goes on.
            return itemActionListener != null && position != RecyclerView.NO_POSITION
                    && itemActionListener.onItemLongClick(v, holder, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which reads data directly, is
        // never reached in that case.
        return data == null ? 0 : data.size();
    }
}
