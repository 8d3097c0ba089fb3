/*
 * Shows a row of linked application forms and lets the user add more. bindData keeps the Template
 * for onClick and lists the forms parsed from the row's valueData in a RelevanceDataShowAdapter,
 * together with their count. The add icon compares the session's loan items with the template's
 * maxlen: within the limit, the selection screen opens with the parsed component options and
 * request code 4115; otherwise a limit message goes to the IAction registered under 300005.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import app.reimburse.ReimburseSession;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.RelevanceDataShowAdapter;
import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.ReimbursementNavigator;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

/**
 *关联数据展示字段
 */
public class RelevanceDataShowViewHolder extends BaseViewHolder<Template> implements View.OnClickListener{

    private TextView titleView;
    private TextView countView;
    private RecyclerView recyclerView;
    private ImageView addIcon;
    private RelevanceDataShowAdapter relevanceAdapter;
    /**
     * Set by bindData; onClick reads maxlen and componentOptions from it, so the row must be bound
     * before the add icon is tapped.
     */
    Template template;

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tvItemTitle);
        countView = findViewById(R.id.tvSize);
        addIcon = findViewById(R.id.ivAddBillRecord);
        addIcon.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerViewBillRecord);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list scrolls with the outer form.
        recyclerView.setNestedScrollingEnabled(false);
        relevanceAdapter = new RelevanceDataShowAdapter(getContext());
        recyclerView.setAdapter(relevanceAdapter);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_relevance_data_show_view;
    }

    @Override
    protected void bindData(Template item, int position) {
        template = item;
        titleView.setText(item.getLabel());
        showLinkedForms(item);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (R.id.ivAddBillRecord == v.getId()) { //借款核销添加记录

            List<LoanBillBean.DataDTO.ListDTO> list = ReimburseSession.getInstance().getLoanItems();
            // The limit counts the session's loan items, not the forms shown in this row, and
            // allows equality. Example: maxlen 3 with 3 items still opens the screen, while 4
            // items or a null list send the limit message.
            if (list != null && (list.size() <= template.getMaxlen())) {
                List<ComponentOptions> op = JsonUtils.fromJsonList(template.getComponentOptions(),ComponentOptions.class);

                // The screen gets the same maxlen, and its result returns with request code 4115.
                ReimbursementNavigator.startSelectApplicationForm((Activity) getContext(), op, template.getMaxlen(), 4115);

            } else {
                IAction action = getAction(300005);
                Message msg = Message.obtain();
                // The message names the limit; maxlen 3 reads 最多可关联3个单据.
                msg.obj = "最多可关联" + template.getMaxlen() + "个单据";
                action.action(msg);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The linked forms are the JSON of the row's value; the count shows how many.
     */
    private void showLinkedForms(Template item) {
        FromBody body = item.getFromBody();
        // forms is null for a missing body or empty valueData, and an empty list is shown instead.
        List<ApplicationFormBean.Data.DataItem> forms = body == null || TextUtils.isEmpty(body.getValueData()) ? null
                : JsonUtils.fromJsonList(body.getValueData(), ApplicationFormBean.Data.DataItem.class);
        relevanceAdapter.replaceItems(forms == null ? new ArrayList<>() : forms);
        // The count is read from the adapter after replaceItems, so it matches what the list
        // shows; two forms show "2".
        countView.setText(String.valueOf(relevanceAdapter.getItemCount()));
    }
}
