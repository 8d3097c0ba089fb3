/*
 * Display-only counterpart of RelevanceDataAdapter for item_relevanced_data_show rows. Each bind
 * wires only the viewRelevanceData1 view. Its tap opens the item's page by xmlOrderNo through
 * ServiceHub and then records the click for analytics.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import app.reimburse.ServiceHub;

public class RelevanceDataShowAdapter extends BaseListAdapter<ApplicationFormBean.Data.DataItem> {


    private OnRelevanceShowListener actionListener = null;
    private Context context;

    public RelevanceDataShowAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }



    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_relevanced_data_show;
    }


    @Override
    public void bindItem(ItemViewHolder holder, ApplicationFormBean.Data.DataItem item, int position) {
        // Only this view takes taps, since the row itself gets no listener here. The listener is
        // replaced on each bind, so a recycled row opens the item it currently shows.
        holder.setOnClickListener(R.id.viewRelevanceData1, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                RelevanceDataShowAdapter.forwardOpenOrder(RelevanceDataShowAdapter.this, item, v);
            }
        });
    }

    @SensorsDataInstrumented
    private void handleOpenOrder(ApplicationFormBean.Data.DataItem item, View v) {
        ServiceHub.getInstance().openPage(context, item.getXmlOrderNo());
        // Tracking runs after openPage, so an exception from navigation leaves the click
        // untracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void forwardOpenOrder(RelevanceDataShowAdapter adapter, ApplicationFormBean.Data.DataItem item, View v) {
        adapter.handleOpenOrder(item, v);
    }

    /**
     * 展示关联数据点击事件
     */
    public interface OnRelevanceShowListener {

    }


}
