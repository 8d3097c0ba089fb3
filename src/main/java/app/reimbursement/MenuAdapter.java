/*
 * Lists ComponentOptions as popup menu rows with one highlighted position. Each holder receives
 * the click listener when it is created, and binding passes selectedPosition with the item so the
 * holder decides how the row looks. setItems and setSelectedPosition both redraw every row.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.view.CommonOpinionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<CommonOpinionViewHolder>{

    /**
     * -1 means nothing is selected, since no row position equals it.
     */
    int selectedPosition = -1;
    List<ComponentOptions> items = new ArrayList<>();
    /**
     * The listener is copied into holders only in onCreateViewHolder, so setting it after holders
     * exist does not reach them.
     */
    CommonOpinionViewHolder.ItemClickListener listener = null;


    public void setListener(CommonOpinionViewHolder.ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ComponentOptions> items) {
        // The list reference is kept as given, and the count and the bound items come from it.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public CommonOpinionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popview_list, parent, false);
        CommonOpinionViewHolder holder = new CommonOpinionViewHolder(view);
        holder.setItemClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonOpinionViewHolder holder, int position) {
        holder.bind(selectedPosition, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
