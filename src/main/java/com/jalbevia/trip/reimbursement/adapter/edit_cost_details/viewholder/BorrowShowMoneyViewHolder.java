/*
 * Read-only counterpart of the loan write-off row: it lists the loans saved as JSON in the row's
 * value and offers no way to edit them. bindData keeps the template and refills the adapter from
 * valueData on every bind. A tap on the add icon only checks a count, and that check uses the
 * session's bill items and the template's maxlen rather than loan items and the options limit.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import app.reimburse.ReimburseSession;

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
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.BorrowShowMoneyAdapter;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

public class BorrowShowMoneyViewHolder extends BaseViewHolder<Template> implements View.OnClickListener{
    /**
     * Set in bindData; onClick reads its maxlen.
     */
    Template holderTemplate;

    private ImageView icon;
    private TextView label;
    private RecyclerView recyclerView;
    private BorrowShowMoneyAdapter adapter;


    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_borrpw_show_money_style_view;
    }

    @Override
    protected void initView() {
        label = findViewById(R.id.tvTitle);
        icon = findViewById(R.id.ivAddBillRecord);
        icon.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // No item listener is set, so a tap on a loan in this list reaches nothing in this holder.
        adapter = new BorrowShowMoneyAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindData(Template data,int position) {
        holderTemplate = data;
        label.setText(data.getLabel());
        showLoanItems(data);
    }

    /**
     * The loans written off are the JSON of the row's value.
     */
    private void showLoanItems(Template mData) {
        FromBody body = mData.getFromBody();
        List<LoanBillBean.DataDTO.ListDTO> loans = body == null || TextUtils.isEmpty(body.getValueData()) ? null
                : JsonUtils.fromJsonList(body.getValueData(), LoanBillBean.DataDTO.ListDTO.class);
        // A missing body or an empty value gives an empty list, so a recycled holder never keeps
        // the previous row's loans.
        adapter.replaceItems(loans == null ? new ArrayList<>() : loans);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (R.id.ivAddBillRecord == v.getId()) {
            List<BillItemData> mData = ReimburseSession.getInstance().getBillItems();
            // The max-count hint goes to action 300005 only when the list is null or its size
            // exceeds maxlen; otherwise the tap does nothing beyond tracking. For example, with
            // maxlen 3, four bill items show the hint and three do nothing.
            if (mData == null || mData.size() >holderTemplate.getMaxlen()) {
                IAction action = getAction(300005);
                Message message = Message.obtain();
                message.obj = getContext().getString(R.string.rts_dialog_hint_borrow_message_max_count);
                action.action(message);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
