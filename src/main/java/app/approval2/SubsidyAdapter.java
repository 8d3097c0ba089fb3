/*
 * Lists OtherpropJsonObjectBean entries in a RecyclerView through OtherPropViewHolder, choosing
 * between two row layouts. The layout flag, the RangeCallback chooser and the read-only flag are
 * applied only when a holder is created, so later changes do not reach holders that already exist.
 * setItems replaces the whole list and redraws it.
 */
package app.approval2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.RangeCallback;
import app.viewholder2.OtherPropViewHolder;

public class SubsidyAdapter extends RecyclerView.Adapter<OtherPropViewHolder> {

    private final List<OtherpropJsonObjectBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private final int spanCount;

    /**
     * Starts true and nothing in this class changes it, so subsidy_item is the layout used unless
     * this field is set elsewhere.
     */
    private boolean primaryLayout = true;

    private boolean selected;

    private RangeCallback chooser;

    public SubsidyAdapter(Context context, int spanCount) {
        inflater = LayoutInflater.from(context);
        this.spanCount = spanCount;
    }

    /**
     * Clearing before copying leaves the adapter holding its own list of exactly the given items.
     */
    public void setItems(List<OtherpropJsonObjectBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public OtherPropViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (primaryLayout) {
            view = inflater.inflate(R.layout.subsidy_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.ash_subsidy_item, parent, false);
        }
        OtherPropViewHolder viewHolder = new OtherPropViewHolder(view, spanCount);
        viewHolder.setListener(chooser);
        // The selected flag is what puts each holder into read-only mode.
        viewHolder.setReadOnly(selected);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void onBindViewHolder(OtherPropViewHolder holder, int position) {
        OtherpropJsonObjectBean bean = items.get(position);
        holder.bindOtherProp(bean);
    }

    public void setChooser(RangeCallback chooser) {
        this.chooser = chooser;
    }

}
