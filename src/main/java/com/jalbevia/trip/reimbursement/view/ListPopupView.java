/*
 * Part-shadow popup that shows a list of ComponentOptions in a RecyclerView and serves as the item
 * click listener of its MenuAdapter. setData has to be called before the popup is created, because
 * onCreate hands the stored list to the adapter only once. A tap marks the row as selected, passes
 * the option and its position to the listener from setListViewSelectListener, and dismisses the
 * popup.
 */
package com.jalbevia.trip.reimbursement.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.common.view.DividerItemDecoration;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.reimbursement.MenuAdapter;

import java.util.List;

public class ListPopupView extends PartShadowPopupView implements CommonOpinionViewHolder.ItemClickListener {

    private MenuAdapter adapter;
    private CommonOpinionViewHolder.ItemClickListener selectListener = null;

    private List<ComponentOptions> options;

    public ListPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.mp_x_pop_lp_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new MenuAdapter();
        // The popup itself is the adapter's listener, so each row tap comes back to onItemClick.
        adapter.setListener(this);
        adapter.setItems(options);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ComponentOptions s, int position) {
        // adapter is null until onCreate has run.
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
        if (selectListener != null) {
            selectListener.onItemClick(s, position);
        }
        // The popup closes on every tap, with or without a listener.
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_rts_list_pop_view;
    }

    public void setData(List<ComponentOptions> data) {
        this.options = data;
    }

    public void setListViewSelectListener(CommonOpinionViewHolder.ItemClickListener listener) {
        this.selectListener = listener;
    }
}
