/*
 * Read-only row that shows the payees saved for a form field as a vertical list of bank cards,
 * with the count view hidden. bindData picks the JSON source: the otherProp default when otherProp
 * exists and is non-empty, otherwise the form's own valueData. applyPayees parses that JSON into
 * the adapter. When parsing gives null or an empty list, it clears the form's value and valueData
 * and hides the list.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.BankCardReadOnlyAdapter;

import java.util.List;

import app.util2.JsonUtils;

/**
 * 多个收款人展示ViewHolder
 */
public class SelectMorePayeeShowViewHolder extends BaseViewHolder<Template> {

    Template template;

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
    private BankCardReadOnlyAdapter payeeHelper;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_layout_select_more_payee_show;
    }

    @Override
    protected void initView() {

        //标题赋值
        titleView = findViewById(R.id.tvItemTitle);

        //数量赋值
        countView = findViewById(R.id.tvSize);
        //隐藏不需要的控件
        countView.setVisibility(View.GONE);

        //获取列表对象
        recyclerView = findViewById(R.id.recyclerViewAddPayee);
        //实例化布局对象
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // The adapter needs an Activity, so this row must be shown in an Activity context.
        payeeHelper = new BankCardReadOnlyAdapter((Activity) getContext());

        recyclerView.setAdapter(payeeHelper);

    }

    @Override
    protected void bindData(Template template, int position) {

        this.template = template;

        titleView.setText("" + template.getLabel());

        FromBody fromBody = template.getFromBody();

        OtherPropFileBean otherpropBean = template.getOtherProp();

        // With otherProp present, only its non-empty defaultValue is shown; an empty default
        // hides the list. Without otherProp, the form's own valueData is used.
        if (otherpropBean != null) {

            if (!TextUtils.isEmpty(otherpropBean.getDefaultValue())) {

                applyPayees(fromBody, otherpropBean.getDefaultValue(), otherpropBean);

            } else {

                hidePayees();

            }

        }else{

            // Here otherpropBean is null, so the adapter's tax flag is not touched, and fromBody
            // must be non-null for getValueData to run.
            applyPayees(fromBody, fromBody.getValueData(), otherpropBean);
        }

    }

    /**
     * 设置收款人列表以及选中信息
     *
     * @param fromBody 对应的表单数据
     * @param json     选中人员的信息
     * @param other    收款人默认选中静态数据
     */

    private void applyPayees(FromBody fromBody, String json, OtherPropFileBean other) {

        // The JSON is read as an array of BankCard objects; the adapter receives the parsed list.
        List<BankCard> items = JsonUtils.fromJsonList(json, BankCard.class);

        if (items != null && items.size() > 0) {

            // The tax flag is only set when otherProp exists; otherwise the adapter keeps whatever
            // setting it already had, which matters when a holder is reused for another row.
            if (other != null){

                payeeHelper.setShowTax(other.isShowTaxAmount());

            }

            payeeHelper.replaceItems(items);

            showPayees();

        } else {

            // Both form fields are emptied so the form holds nothing for a list that shows
            // nothing. This also happens when the parsed JSON was the otherProp default and not
            // the form's own data.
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


}
