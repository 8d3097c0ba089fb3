/*
 * Shows a list of strings with at most one highlighted entry, inflating a layout chosen by the
 * caller and passing a style chosen by the caller to each holder. The selected index is passed to
 * every holder's bind along with its text, with -1 meaning none. The RangeCallback is given to
 * holders when they are created, so it must be set before the list first lays out.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callback3.RangeCallback;

import app.viewholder.CheckableTextHolder;

public class StringListAdapter extends RecyclerView.Adapter<CheckableTextHolder> {
    private final List<String> items = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    private final int layoutId;
    private final int itemStyle;

    private RangeCallback listener;
    /**
     * -1 means no entry is selected.
     */
    private int selectedIndex = -1;

    public StringListAdapter(Context context, int resId, int style){
        this.context = context;
        this.layoutId = resId;
        this.itemStyle = style;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CheckableTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(layoutId, parent, false);
        CheckableTextHolder holder = new CheckableTextHolder(root, context);
        holder.setListener(listener);
        return holder;
    }

    public void setItems(List<String> aItems, int selectedIndex){
        // Null or empty input is ignored, and the previous items and selection stay, so this
        // method cannot empty the list.
        if(aItems == null || aItems.isEmpty()){
            return;
        }

        this.items.clear();
        this.items.addAll(aItems);
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CheckableTextHolder holder, int position) {
        // Every holder receives the same shared index together with its own text and the item
        // style.
        holder.bind(items.get(position), selectedIndex, itemStyle);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        // Full refresh, because both the old and the new selected rows need redrawing.
        notifyDataSetChanged();
    }

    public void setListener(RangeCallback listener){
        this.listener = listener;
    }

    public String getItem(int pos){
        // Throws IndexOutOfBoundsException for pos outside 0 to size - 1.
        return items.get(pos);
    }
}
