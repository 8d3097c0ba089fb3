/*
 * Binds application-form items into item_relevanced_data_apply rows with two tap targets. A tap on
 * the whole row reports the row's position to OnRelevanceActionListener. A tap on the
 * viewRelevanceData view opens that item's page by xmlOrderNo through ServiceHub. Click listeners
 * call static forward methods, which call private handlers that act first and then record the
 * click for analytics.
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

public class RelevanceDataAdapter extends BaseListAdapter<ApplicationFormBean.Data.DataItem> {


    /**
     * Stays null until setActionListener is called, and until then row taps are only tracked.
     */
    private OnRelevanceActionListener actionListener = null;
    private Context context;

    public RelevanceDataAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }



    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_relevanced_data_apply;
    }


    /**
     * 绑定关联数据
     *
     * @param holder   ViewHolder
     * @param item     Data
     * @param position 位置
     */
    @Override
    public void bindItem(ItemViewHolder holder, ApplicationFormBean.Data.DataItem item, int position) {

            // position is captured at bind time, so a tap reports the position the row had at its
            // latest bind.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    RelevanceDataAdapter.forwardAction(RelevanceDataAdapter.this, position, v);

                }
            });
        holder.setOnClickListener(R.id.viewRelevanceData, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                RelevanceDataAdapter.forwardOpenOrder(RelevanceDataAdapter.this, item, v);
            }
        });

    }

    @SensorsDataInstrumented
    private void handleAction(int position, View v) {
        if (actionListener != null) {
            actionListener.onAction(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handleOpenOrder(ApplicationFormBean.Data.DataItem item, View v) {
        // Opens the page for the item's xmlOrderNo through the shared ServiceHub instance, using
        // the constructor's context.
        ServiceHub.getInstance().openPage(context, item.getXmlOrderNo());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void forwardOpenOrder(RelevanceDataAdapter adapter, ApplicationFormBean.Data.DataItem item, View v) {
        adapter.handleOpenOrder(item, v);
    }

    public static void forwardAction(RelevanceDataAdapter adapter, int position, View v) {
        adapter.handleAction(position, v);
    }

    /**
     * 关联列表点击事件
     */
    public interface OnRelevanceActionListener {
        void onAction(int position);
    }

    public void setActionListener(OnRelevanceActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
