package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import app.reimburse.ReimburseSession;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.RelevanceDataShowAdapter;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.ReimbursementNavigator;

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
    Template template;

    @Override
    protected native void initView();

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void bindData(Template item, int position);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (R.id.ivAddBillRecord == v.getId()) { //借款核销添加记录

            List<LoanBillBean.DataDTO.ListDTO> list = ReimburseSession.getInstance().getLoanItems();
            // A list of exactly maxlen items still opens the picker. Only a larger list or a null
            // list shows the limit message.
            if (list != null && (list.size() <= template.getMaxlen())) {
                // The componentOptions JSON is parsed into options and handed to the picker with
                // maxlen. The result returns under request code 4115.
                List<ComponentOptions> op = JsonUtils.fromJsonList(template.getComponentOptions(),ComponentOptions.class);

                ReimbursementNavigator.startSelectApplicationForm((Activity) getContext(), op, template.getMaxlen(), 4115);

            } else {
                IAction action = getAction(300005);
                Message msg = Message.obtain();
                // The limit message is sent through action 300005, like the limit hint in the fee
                // record row.
                msg.obj = "最多可关联" + template.getMaxlen() + "个单据";
                action.action(msg);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private native void m(Template item);
}
