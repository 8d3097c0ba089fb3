/*
 * XPopup bottom popup that lists cost-type entries. setData only stores the list, and the adapter
 * is built from it in onCreate. So the list must be set before the popup is first created, and a
 * later setData does not reach an adapter that already exists. The back view closes the popup
 * without reporting anything.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.SelectExpenseDetailAdapter;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;

import java.util.List;

/**
 * Bottom popup listing cost types. It reports the clicked position and then calls dismiss().
 */
public class SelectExpenseDetailDialog extends BottomPopupView {
    private final Context context;

    private List<CostTypeBean.DataBean.OrgdicListBean> data;
    private OnItemClickListener2 itemClickListener;

    public SelectExpenseDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rvList);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the list held at creation time; if setData was never called, it is
        // passed null.
        SelectExpenseDetailAdapter adapter = new SelectExpenseDetailAdapter(data);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this::onAdapterItemClick);
    }

    private void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is the adapter index. setOnItemClickListener must have been called before
        // any row is tapped, since the listener is called without a null check, and it runs before
        // dismiss().
        itemClickListener.onItemClick(position);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout as the popup's content, which is why findViewById works in
        // onCreate.
        return R.layout.dialog_select_expense_detail;
    }

    public void setData(List<CostTypeBean.DataBean.OrgdicListBean> data) {
        this.data = data;
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }
}
