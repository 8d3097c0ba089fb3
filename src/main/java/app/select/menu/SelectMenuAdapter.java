/*
 * RecyclerView adapter that shows BaseSelectBean items as rows from item_select_menu_layout, each
 * with its position and its getShowContent text. A single ItemBinder, if set, goes to every holder
 * when the holder is created.
 */
package app.select.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.MenuItemHolder;

public class SelectMenuAdapter extends RecyclerView.Adapter<MenuItemHolder> {

    /**
     * Only grows: setDatas appends to it and nothing in this class removes items.
     */
    private final List<BaseSelectBean> items = new ArrayList<>();

    private ItemBinder itemListener;


    public void setDatas(List<BaseSelectBean> beans) {
        // Appends rather than replaces, so calling it twice shows both lists one after the other;
        // the whole list is then redrawn.
        items.addAll(beans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_menu_layout, parent, false);
        MenuItemHolder holder = new MenuItemHolder(view);
        // The listener is attached only when a holder is created, so setItemListener must be
        // called before the rows are first laid out; existing holders keep whatever they had.
        if (itemListener != null) {
            holder.setOnItemClickListener(itemListener);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemListener(ItemBinder itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemHolder holder, int position) {
        BaseSelectBean bean = items.get(position);
        holder.bind(position, bean.getShowContent());
    }
}
