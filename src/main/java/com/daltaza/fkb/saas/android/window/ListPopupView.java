package com.daltaza.fkb.saas.android.window;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PopupListAdapter;
import app.viewholder.PopupListHolder.ItemClickListener;

import com.jalbevia.trip.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.daltaza.fkb.saas.android.bean.PopupListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.List;

/**
 * Part-shadow popup listing PopupListBean items. A tap marks the row selected, notifies the
 * listener, then runs dismiss().
 */
public class ListPopupView extends PartShadowPopupView implements ItemClickListener {
    public ListPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_x_list_pop_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.mp_x_pop_lp_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        listAdapter = new PopupListAdapter();
        listAdapter.setListener(this);
        // The list is handed over only here, so setData must be called before onCreate(). Later calls do
        // not reach the adapter.
        listAdapter.setItems(data);
        rv.setAdapter(listAdapter);
    }

    private PopupListAdapter listAdapter;
    private List<PopupListBean> data;

    public void setData(List<PopupListBean> data) {
        this.data = data;
    }

    @Override
    public void onItemClick(PopupListBean popupListBean, int position) {
        if (listAdapter != null) {
            // Selection is set before the listener runs. Before onCreate() there is no adapter, and this
            // step is skipped.
            listAdapter.setSelectedIndex(position);
        }
        if (selectListener != null) {
            selectListener.onItemClick(popupListBean, position);
        }
        dismiss();
    }

    private ItemClickListener selectListener = null;

    public void setListViewSelectListener(ItemClickListener listener) {
        this.selectListener = listener;
    }
}
