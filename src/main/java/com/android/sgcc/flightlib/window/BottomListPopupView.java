/*
 * Bottom sheet that lists certificate types and reports the chosen one. setList fills the popup's
 * own items list. onCreate hands that same list object to a BottomListAdapter and wires the cancel
 * row. A row tap reaches BottomListItemListener, which dismisses the sheet and passes the entry to
 * the binder set by setOnItemClickListener. The package-level static accessors let those helper
 * classes read items and itemBinder.
 */
package com.android.sgcc.flightlib.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.flightlib.R;

import app.window.api.ItemBinder;

import com.android.sgcc.flightlib.bean.CertificatesBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BottomListPopupView extends BottomPopupView {
    /**
     * One list object serves for the popup's lifetime. setList changes its contents instead of
     * replacing it, so the adapter created in onCreate keeps a reference to the same object.
     */
    private final List<CertificatesBean.DataBean.ListBean> items = new ArrayList<>();

    private ItemBinder<CertificatesBean.DataBean.ListBean> itemBinder;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public void setList(List<CertificatesBean.DataBean.ListBean> newList) {
        // Null or empty input clears the entries; otherwise the previous entries are replaced by
        // newList's elements. This method sends no change notification to the adapter.
        if (null != newList && newList.size() > 0) {
            items.clear();
            items.addAll(newList);
        } else {
            items.clear();
        }
    }

    public static void dismissOnClick(BottomListPopupView popupView, View view) {
        popupView.onDismissClick(view);
    }

    static ItemBinder<CertificatesBean.DataBean.ListBean> itemBinderOf(BottomListPopupView popupView) {
        return popupView.itemBinder;
    }

    static List<CertificatesBean.DataBean.ListBean> itemsOf(BottomListPopupView popupView) {
        return popupView.items;
    }

    @SensorsDataInstrumented
    private void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_bottom_list;
    }

    /** Lists the entries; a tapped row closes the sheet and goes to the item binder, the cancel row closes it. */
    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView listView = findViewById(R.id.window_bl_list_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(new BottomListAdapter(this, items, R.layout.item_window_bottom_list));
        findViewById(R.id.window_bl_cancel_view).setOnClickListener(new BottomListClickListener(this));
    }

    public void setOnItemClickListener(ItemBinder<CertificatesBean.DataBean.ListBean> binder) {
        this.itemBinder = binder;
    }
}
