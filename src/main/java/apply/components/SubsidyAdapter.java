/*
 * Lists subsidy rule beans, one ItemFieldViewHolder per entry, choosing the row layout by
 * useDefaultLayout. The listener and checkable flag are applied only when a holder is created, so
 * they must be set before the list first lays out. setItems copies the given beans and redraws all
 * rows.
 */
package apply.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.holder2.ItemFieldViewHolder;

import java.util.ArrayList;
import java.util.List;

import listener.OnListItemSelectedListener;

public class SubsidyAdapter extends RecyclerView.Adapter<ItemFieldViewHolder> {
    private final List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private final int layoutType;
    private OnListItemSelectedListener listener;
    private boolean checkable;
    /**
     * Starts true and no method here changes it, so rows use subsidy_item.
     */
    private boolean useDefaultLayout = true;

    public SubsidyAdapter(Context context, int layoutType) {
        this.inflater = LayoutInflater.from(context);
        this.layoutType = layoutType;
    }

    /**
     * Copies the entries so the adapter owns its list; a null argument makes addAll throw
     * NullPointerException.
     */
    public void setItems(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = useDefaultLayout
                ? inflater.inflate(R.layout.subsidy_item, parent, false)
                : inflater.inflate(R.layout.ash_subsidy_item, parent, false);
        ItemFieldViewHolder holder = new ItemFieldViewHolder(itemView, layoutType);
        holder.setListener(this.listener);
        // The checkable flag is what the holder receives as its disabled state.
        holder.setDisabled(checkable);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void onBindViewHolder(ItemFieldViewHolder holder, int position) {
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean item = items.get(position);
        // Each holder gets only the bean, with no type name.
        holder.bindData(item);
    }

    public void setListener(OnListItemSelectedListener listener) {
        this.listener = listener;
    }
}
