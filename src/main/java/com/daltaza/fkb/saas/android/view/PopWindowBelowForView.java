package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.daltaza.fkb.saas.android.adapter.PopWindowBelowAdapter;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;

import app.invoice.ItemBinder;

import java.util.List;

import app.callback3.PopItemCallback;

/**
 * 自定义下拉SPinner
 */
public class PopWindowBelowForView extends AttachPopupView implements ItemBinder {
    private String selectedText;
    private PopWindowBelowAdapter adapter;
    private List<PopWindowItemBean> items;
    private PopItemCallback itemClickCallback;

    public PopWindowBelowForView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_below_view_type_popup_window;
    }

    /**
     * items and selectedText are read only in onCreate(), when the adapter is created, so both setters
     * must run before the popup builds its content.
     */
    public void setList(List<PopWindowItemBean> items) {
        this.items = items;
    }

    public void setPopWindowItemClick(PopItemCallback packageListBeanPopItemCallback) {
        this.itemClickCallback = packageListBeanPopItemCallback;
    }

    /**
     * Builds a fresh adapter each time, highlights the row matching selectedText and fills it from
     * items.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.apply_type_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PopWindowBelowAdapter(getContext());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setSelectedTitle(selectedText);
        adapter.addItems(items);
    }

    public void setSelect(String selectTxt) {
        this.selectedText = selectTxt;
    }

    /**
     * Called by the adapter for a tapped row. dismiss() runs first; the callback is optional and
     * receives the item at that position.
     */
    @Override
    public void bindView(View v, int position) {
        dismiss();
        PopWindowItemBean item = adapter.getItem(position);
        if (itemClickCallback != null)
            itemClickCallback.onPopItemSelected(item);
    }
}
