/*
 * Shows a form row of linked records in a three-column grid, with a count beside the title and an
 * add button. The grid adapter and the form item list in ReimburseSession are kept in step.
 * bindData fills the adapter from the session list only while the adapter is empty. removeRecord
 * deletes the same index from both lists, refreshes the count and notifies the host through
 * DataHelper and action 300004. A tap on the add button either sends a limit message through
 * action 300005 or opens the form picker.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import app.reimburse.ReimburseSession;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.RelevanceDataAdapter;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.ReimbursementNavigator;

import java.util.List;

import app.util2.JsonUtils;

public class RelevanceDataViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {

    /**
     * Set by bindData and read by onClick for the option limit, the maximum length and the options
     * JSON, so a bind must come before the first click.
     */
    Template template;

    private TextView titleView;

    private RecyclerView recyclerView;


    private ImageView imageView;

    private TextView countView;

    private RelevanceDataAdapter adapter;


    /**
     * Lets code that only holds a reference to the holder remove a record. The position must be
     * valid in both the adapter and the session list, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public static void removeRecord(RelevanceDataViewHolder holder, int position){

        holder.removeItem(position);

    }

    private void removeItem(int position){

        // The adapter and the session list are cut at the same index, which is only correct
        // because bindData loaded the adapter from that same list in the same order.
        adapter.remove(position);

        ReimburseSession.getInstance().getFormItems().remove(position);

        countView.setText(String.valueOf(adapter.getItemCount()));

        // The key is the screen context's hash code as a string, so every row on one screen shares
        // a single DataHelper entry; SelectViewHolder reads templates back under the same key.
        DataHelper.getInstance().ModifyData("" + getContext().hashCode(), 9120022);

        getAction(300004).action(Message.obtain());

    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_layout_relevance_record;
    }

    @Override
    protected void initView() {

        titleView = findViewById(R.id.tvItemTitle);

        countView = findViewById(R.id.tvSize);

        recyclerView = findViewById(R.id.recyclerViewBillRecord);

        findViewById(R.id.ivAddBillRecord).setOnClickListener(this);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        recyclerView.setLayoutManager(manager);

        adapter = new RelevanceDataAdapter(getContext());

        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void bindData(Template template, int position) {

        this.template = template;

        titleView.setText(template.getLabel());

        // Loading only into an empty adapter means a rebind, for example on scroll, leaves the
        // current list and any removals as they are.
        if (adapter.getItemCount() == 0){

            adapter.setNewData(ReimburseSession.getInstance().getFormItems());

        }

        countView.setText(String.valueOf(adapter.getItemCount()));

    }

    private void updateTemplate(Template template){

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {


        if (R.id.ivAddBillRecord == v.getId()){

            List<LoanBillBean.DataDTO.ListDTO> items = ReimburseSession.getInstance().getLoanItems();

            // Example: with an option limit of 3, four loan items send the limit message while
            // three items open the picker, because the test is strictly greater than. A null loan
            // list also sends the message. The message text shows getMaxlen, not the option limit.
            if (items == null || items.size() > template.getOptionsLimit()){

                IAction action = getAction(300005);

                Message message = Message.obtain();

                message.obj = "最多可关联" + template.getMaxlen() + "个单据";

                action.action(message);

            }else {

                // The options are parsed from the template's JSON and passed with the limit and
                // request code 4115. The holder's context is cast to Activity, so this row must be
                // shown in an Activity.
                List<ComponentOptions> componentOptions = JsonUtils.fromJsonList(template.getComponentOptions(), ComponentOptions.class);

                ReimbursementNavigator.startSelectApplicationForm((Activity) getContext(), componentOptions, template.getOptionsLimit(), 4115);
            }

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
