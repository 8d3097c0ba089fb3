/*
 * Editable payee row: a vertical list of bank cards plus a select area that opens either an option
 * menu or the payee picker registered for the template's component id. The adapter reports changes
 * through onDataChanged, which writes the payee names into the form's value and the cards into
 * valueData as JSON, so the form follows the list. bindData loads the first list from valueData
 * when the template has sub components, or from the otherProp default otherwise. onClick stores
 * the bound template in selectedTemplate, and onSuccess uses it when EditBillDetailsModel reports
 * code 1.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.SelectMenuDialog;
import com.jalbevia.trip.reimbursement.remote.EditBillDetailsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BankCardAdapter;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

import listener.OptionSelectListener;
import listener.ResultListener;

/**
 * 选择多项收款人ViewHolder
 */
public class SelectMorePayeeViewHolder extends BaseViewHolder<Template> implements View.OnClickListener, BankCardAdapter.OnChangeListener, ResultListener {

    /**
     * 标题View
     */
    private TextView titleView;

    /**
     * 数量View
     */
    private TextView countView;

    /**
     * 列表View
     */
    private RecyclerView recyclerView;

    /**
     * 收款人列表适配器
     */
    private BankCardAdapter payeeHelper;

    /**
     * initView registers this holder as the model's callback, so the model's results come back
     * through onSuccess and onFailure.
     */
    private EditBillDetailsModel billModel;

    /**
     * This is the getData() value at the last click. It can differ from template if the holder has
     * been rebound since then.
     */
    private Template selectedTemplate;

    Template template;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_layout_select_more_payee;
    }

    @Override
    protected void initView() {
        //标题赋值
        titleView = findViewById(R.id.tvItemTitle);

        //数量赋值
        countView = findViewById(R.id.tvSize);

        //获取列表对象
        recyclerView = findViewById(R.id.recyclerViewAddPayee);

        //实例化布局对象
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        payeeHelper = new BankCardAdapter((Activity) getContext());

        // With this listener set, any change the adapter reports rewrites the form fields through
        // onDataChanged.
        payeeHelper.setListener(SelectMorePayeeViewHolder.this);

        recyclerView.setAdapter(payeeHelper);

        findViewById(R.id.llLayoutSelectPayee).setOnClickListener(SelectMorePayeeViewHolder.this);

        billModel = new EditBillDetailsModel(getContext());

        billModel.setCallback(this);
    }

    @Override
    protected void bindData(Template item, int position) {

        template = item;

        titleView.setText("" + item.getLabel());

        FromBody fromBody = item.getFromBody();

        OtherPropFileBean other = item.getOtherProp();

        // With sub components, the saved valueData is shown. Otherwise only a non-empty otherProp
        // default is applied; if neither applies, the list is emptied and hidden.
        boolean subComponent = !TextUtils.isEmpty(item.getSubComponents());

        if(subComponent){
            applyPayees(fromBody, fromBody.getValueData(),other);
        }else{

            if (other != null) {
                if (!TextUtils.isEmpty(other.getDefaultValue())) {
                    applyPayees(fromBody, other.getDefaultValue(),other);
                } else {
                    // The adapter is emptied as well as hidden because RecyclerView reuses
                    // holders, so cards from a previously bound row would otherwise stay in the
                    // adapter.
                    payeeHelper.replaceItems(new ArrayList<BankCard>());
                    hidePayees();
                }
            } else {
                payeeHelper.replaceItems(new ArrayList<BankCard>());
                hidePayees();
            }
        }

    }

    /**
     * 设置收款人列表以及选中信息
     *
     * @param fromBody 对应的表单数据
     * @param json     选中人员的信息
     * @param other    收款人默认选中静态数据
     */

    private void applyPayees(FromBody fromBody, String json,OtherPropFileBean other) {

        // On success only the adapter is filled and the form fields are left as they are; they are
        // rewritten only on the empty path, or later by onDataChanged.
        List<BankCard> items = JsonUtils.fromJsonList(json, BankCard.class);

        if (items != null && items.size() > 0) {

            if (other != null){

                payeeHelper.setShowTax(other.isShowTaxAmount());

            }

            payeeHelper.replaceItems(items);

            showPayees();

        } else {

            fromBody.setValueData("");

            fromBody.setValue("");

            hidePayees();
        }

    }

    private void showPayees() {

        recyclerView.setVisibility(View.VISIBLE);

    }

    private void hidePayees() {

        recyclerView.setVisibility(View.GONE);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        // Kept in a field because onSuccess opens the dialog for this template, so a click must
        // come before event 1.
        selectedTemplate = getData();

        // The adapter's public items list is read directly, so it must be non-null here, or size()
        // throws.
        List<BankCard> list = payeeHelper.items;

        // Example: with optionsLimit 2, three cards show the toast "payee count limit is 2, please
        // adjust" and nothing opens; two cards pass because the test is strictly greater than.
        if (list.size() > selectedTemplate.optionsLimit) {
            ToastUtils2.showToast("收款人数量上限为" + selectedTemplate.optionsLimit + "，请调整");

        } else if (list.size() > 0 && list.get(0).getType().equals("C")) {

            ToastUtils2.showToast("劳务费报销关联单据后，收款人信息不支持新增");

        } else {

            // A row with options picks from them in a menu; any other row opens the payee picker
            // registered for its component id, whose pick comes back to the form; a tap on a row
            // whose component id has no action is ignored.
            if (selectedTemplate.getOptionsJsonObject() != null && selectedTemplate.getOptionsJsonObject().size() > 0) {
                openPayeeDialog(selectedTemplate, selectedTemplate.getComponentId());
            } else {
                // what carries the component id and arg1 carries the adapter position, so the
                // receiving action can find the template and the row it came from.
                Message message = Message.obtain();
                message.obj = selectedTemplate;
                message.what = selectedTemplate.getComponentId();
                message.arg1 = getPosition();
                IAction action = getAction(selectedTemplate.getComponentId());
                if (action != null) {
                    action.action(message);
                }
            }

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


    /**
     * 结果监听回调
     *
     * @param componentName 索引id
     * @param data          回调数据
     */
    @Override
    public void onSuccess(Object data, int componentName) {

        // Only result code 1 opens the dialog; any other code is ignored.
        if (1 == componentName) {

            openPayeeDialog(selectedTemplate, selectedTemplate.getComponentId());

        }
    }

    @Override
    public void onFailure(int componentName, Object data) {
    }

    /**
     * 适配器数据赋值回调
     *
     * @param data 回调数据
     * @param i    对应ItemView索引
     */
    public void refreshItem(Object data, int i) {

        // The data's string form must be an integer index into the adapter list. For example, "2"
        // removes the third card; a non-numeric string throws NumberFormatException.
        int position = Integer.parseInt(data.toString());

        payeeHelper.remove(position);

    }

    /**
     * 监听适配器数量变化回调
     */
    @Override
    public void onDataChanged() {

        FromBody fromBody = getData().getFromBody();

        List<BankCard> items = payeeHelper.items;

        // The form values follow the list: names in value, cards in valueData. When the last payee
        // is removed, both are cleared so that stale values are not kept for an empty list.
        if (items != null && items.size() > 0) {

            // Example: cards named A and B give value a JSON list of the two names in list order,
            // and valueData the full JSON array of both cards.
            List<String> names = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                names.add(items.get(i).getName());
            }
            fromBody.setValue(JsonUtils.toJson3(names));
            fromBody.setValueData(JsonUtils.toJson3(items));

            showPayees();

        } else {

            fromBody.setValueData("");
            fromBody.setValue("");

            hidePayees();

        }

    }

    /**
     * Shows the template's options in a SelectMenuDialog on the holder's context, which must be a
     * FragmentActivity. PayeeOptionListener handles the pick.
     */
    private void openPayeeDialog(Template item, int componentId) {

        SelectMenuDialog dialog = new SelectMenuDialog();

        dialog.setOptions(item.getOptionsJsonObject());

        dialog.setOptionListener(new PayeeOptionListener(SelectMorePayeeViewHolder.this));

        dialog.show2((FragmentActivity) getContext());

    }

    /**
     * On a pick it writes the option's value into valueData and clears value. It does not reload
     * the card list or call bindData, so the list shown stays as it was.
     */
    static class PayeeOptionListener implements OptionSelectListener {

        final SelectMorePayeeViewHolder holder;

        PayeeOptionListener(SelectMorePayeeViewHolder holder) {

            this.holder = holder;

        }

        @Override
        public void onOptionSelected(ComponentOptions item) {

            holder.getData().getFromBody().setValueData(item.getValue());
            holder.getData().getFromBody().setValue("");

        }


    }

}
