/*
 * Shows a single-choice list in single_choice_item_layout rows, fed from either component options
 * or date options. Both kinds are stored as BaseSelectBean, so one holder type binds them. Each
 * setter replaces the whole list and rebinds, and the click listener is given to holders when they
 * are created.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;
import com.daltaza.fkb.saas.android.bean.DateOptionsBean;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.viewholder.SingleChoiceViewHolder;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceViewHolder> {
    /**
     * Holds both option kinds; addAll accepts them only because both types are BaseSelectBean
     * subtypes.
     */
    private  final List<BaseSelectBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener listener;

    public SingleChoiceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOptions(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options) {
        // Clearing first makes each call replace earlier options or dates; the argument must be
        // non-null, since ArrayList.addAll throws on null after the list is already cleared.
        this.items.clear();
        items.addAll(options);
        notifyDataSetChanged();
    }

    public void setDates(List<DateOptionsBean.DatesBean> options) {
        // Same replace-all rule as setOptions, for date options.
        this.items.clear();
        items.addAll(options);
        notifyDataSetChanged();
    }


    @Override
    public SingleChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_choice_item_layout, parent, false);
        SingleChoiceViewHolder holder = new SingleChoiceViewHolder(view);
        // Captured at creation; call setListener before rows are laid out.
        holder.setListener(listener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SingleChoiceViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
