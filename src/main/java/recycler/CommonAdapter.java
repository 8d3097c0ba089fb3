/*
 * Subclasses supply only convert. The adapter inflates layoutResId for every view type and hands
 * convert the holder, the item at that position and the position itself.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one row layout: each row is inflated from layoutResId and filled by convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected final List<T> data;
    private final int layoutResId;

    public CommonAdapter(List<T> data, int layoutResId) {
        // A null list becomes an empty one, so getItemCount and getData never see null. A non-null
        // list is kept as given, not copied, so the caller's changes show after a notify.
        this.data = data == null ? new ArrayList<>() : data;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(CommonViewHolder helper, T item, int position);

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
