/*
 * Shows the loans written off against a cost and lets the user add loans through the loan picker,
 * change how much is written off from each, and remove one. bindData keeps the template in
 * holderTemplate and fills the inner list from the session's loan items, falling back to the row's
 * saved JSON. onClick checks the count limit and a conflict with two other templates before it
 * opens the picker. The amount dialog and removal change the list getLoanItems returns, by
 * position, and then fire action 300004.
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
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.BorrowMoneyAdapter;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import toast.ToastUtils2;

import app.reimbursement.navigation.ReimbursementNavigator;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

/**
 * 借款核销
 */
public class BorrowMoneyViewHolder extends BaseViewHolder<Template> implements View.OnClickListener, BorrowMoneyAdapter.OnLoanItemListener {
    /**
     * Set on every bind. onClick reads its options limit and updateWriteOffAmount reads its
     * component id, so both depend on bindData having run.
     */
    Template holderTemplate;

    private ImageView icon;
    private TextView label;
    private RecyclerView recyclerView;
    private BorrowMoneyAdapter adapter;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_borrpw_money_style;
    }

    @Override
    protected void initView() {
        label = findViewById(R.id.tvTitle);
        icon = findViewById(R.id.ivAddBillRecord);
        icon.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BorrowMoneyAdapter(getContext());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindData(Template data, int position) {
        holderTemplate = data;
        label.setText(data.getLabel());
        showLoanItems(data);
    }

    /**
     * The loans written off are the ones the session holds (added by the loan picker); the row's
     * value, which the cost saves, is their JSON. A cost opened again starts from that value.
     */
    private void showLoanItems(Template mData) {
        List<LoanBillBean.DataDTO.ListDTO> loans = ReimburseSession.getInstance().getLoanItems();
        FromBody body = mData.getFromBody();
        if (body != null) {
            // The saved value seeds the list only when the session holds no loans, so loans
            // already picked in this session take precedence over what was saved.
            if (loans.isEmpty() && !TextUtils.isEmpty(body.getValueData())) {
                List<LoanBillBean.DataDTO.ListDTO> saved = JsonUtils.fromJsonList(body.getValueData(), LoanBillBean.DataDTO.ListDTO.class);
                if (saved != null) loans.addAll(saved);
            }
            // An empty list writes "" rather than "[]", so the isEmpty check above treats the row
            // as having nothing saved.
            String json = loans.isEmpty() ? "" : JsonUtils.toJson3(loans);
            body.setValue(json);
            body.setValueData(json);
        }
        // The adapter gets its own copy. removeLoanItem therefore has to drop the same position
        // from both the adapter and the session list to keep them in step.
        adapter.replaceItems(new ArrayList<>(loans));
    }

    private void removeLoanItem(int position) {
        adapter.remove(position);

        List<LoanBillBean.DataDTO.ListDTO> mData = ReimburseSession.getInstance().getLoanItems();
        mData.remove(position);

        // Fired with an empty message, unlike in updateWriteOffAmount, which sets what to the
        // component id.
        IAction action = getAction(300004);
        if (action != null) {
            Message message = Message.obtain();
            action.action(message);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (R.id.ivAddBillRecord == v.getId()) {
            List<LoanBillBean.DataDTO.ListDTO> mData = ReimburseSession.getInstance().getLoanItems();
            // The picker opens while the loans held number no more than the template's options
            // limit, and that limit is passed on to the picker. Otherwise action 300005 receives
            // the max-count hint as its obj.
            if (mData != null && mData.size() <= holderTemplate.getOptionsLimit()) {
                // Both templates are looked up in DataHelper under a key made from this context's
                // hash code.
                Template feeHolderBook = DataHelper.getInstance().getTemplate(100033,getContext().hashCode() + "");
                Template feeHolderPurchase = DataHelper.getInstance().getTemplate(100032,getContext().hashCode() + "");
                // Only one conflict is checked. If template 100033 exists, 100032 is not looked
                // at, even when 100033 has no value. A non-empty valueData in the template found
                // blocks the picker with a toast saying the two kinds cannot be filed in one cost
                // record.
                if(feeHolderBook != null) {
                    String loanId = feeHolderBook.getFromBody().getValueData();
                    if (!TextUtils.isEmpty(loanId)) {
                        ToastUtils2.show("在同一个费用记录中借款核销、预付款核销不能同时填报；如有需要可通过新增多个费用记录分别填报");
                    } else {
                        // The picker's result comes back to this activity under request code 4114.
                        ReimbursementNavigator.startLoanBillForResult((Activity) getContext(), 4114, holderTemplate.getOptionsLimit());
                    }
                }else if(feeHolderPurchase != null){
                    String loanId = feeHolderPurchase.getFromBody().getValueData();
                    if(!TextUtils.isEmpty(loanId)){
                        ToastUtils2.show("在同一个费用记录中借款核销、采购报账不能同时填报；如有需要可通过新增多个费用记录分别填报");
                    }else{
                        ReimbursementNavigator.startLoanBillForResult((Activity) getContext(), 4114, holderTemplate.getOptionsLimit());
                    }
                }else{
                    ReimbursementNavigator.startLoanBillForResult((Activity) getContext(), 4114, holderTemplate.getOptionsLimit());
                }
            } else {
                IAction action = getAction(300005);
                Message message = Message.obtain();
                message.obj = getContext().getString(R.string.rts_dialog_hint_borrow_message_max_count);
                action.action(message);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A tap on a loan asks for the amount written off from it (at most its balance).
     */
    @Override
    public void onItemClick(LoanBillBean.DataDTO.ListDTO entity, int index) {
        RTSAmountCNYDialog dialog = new RTSAmountCNYDialog(getContext());
        dialog.setTextListener(text -> {
            // An empty balance or an empty input counts as 0, so clearing the field sets the
            // write-off to 0 when the balance is not negative.
            double balance = TextUtils.isEmpty(entity.getBalance()) ? 0 : Double.parseDouble(entity.getBalance());
            double price = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
            // The loan's balance is passed as the writeOffAmount argument, which is the bound the
            // entry is checked against.
            callUpdateWriteOffAmount(this, balance, index, price);
        });
        dialog.show();
    }

    private static void ignoreTextChange(CharSequence str1, CharSequence str2) {

    }

    public static void onTextChange(CharSequence str1, CharSequence str2) {
        ignoreTextChange(str1,str2);
    }

    /**
     * Static entry points into the private updateWriteOffAmount and removeLoanItem; each takes the
     * holder explicitly.
     */
    public static void callUpdateWriteOffAmount(BorrowMoneyViewHolder holder, double writeOffAmount, int position, double price) {
        holder.updateWriteOffAmount(writeOffAmount, position, price);
    }

    public static void callRemoveLoanItem(BorrowMoneyViewHolder holder, int position) {
        holder.removeLoanItem(position);
    }

    private void updateWriteOffAmount(double writeOffAmount, int position, double price) {
        // An entry above the balance is refused with a toast and nothing changes. For example,
        // with a balance of 500, entering 600 is rejected, while entering 300 stores 300.0 as that
        // loan's write-off amount.
        if (price > writeOffAmount) {
            ToastUtils2.show("修改的金额只能小于等于剩余借款");
            return;
        }
        List<LoanBillBean.DataDTO.ListDTO> mData = ReimburseSession.getInstance().getLoanItems();
        // Relies on the session list still being in the order the adapter shows, as showLoanItems
        // left it.
        LoanBillBean.DataDTO.ListDTO loanBillList = mData.get(position);
        loanBillList.setWriteOffAmount(price);
        IAction action = getAction(300004);
        if (action != null) {
            Message message = Message.obtain();
            message.what = holderTemplate.getComponentId();
            action.action(message);
        }
    }
}
