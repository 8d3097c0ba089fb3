/*
 * Renders a payee template as a nested list backed by ReimburseInfoItemAdapter, and keeps the
 * template's JSON and two related templates in step with edits. bindItem parses the template's
 * value JSON into rows and applies the swipe and edit flags from the delegate's arguments. When
 * the adapter reports a change, onChanged writes the rows back as JSON and rebuilds the payee
 * summary in template 100001 and the total in template 100005. Both templates are found in
 * TemplateManager under the context's hashCode, and dispatchCancel is called last.
 */
package com.daltaza.fkb.saas.android.activity.patrol.dynamicform.giverviewholder;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.SummarySubmitListResult;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;

import app.template.TemplateManager;

import app.util2.JsonUtils;

import app.reimbursement.navigation.MoneyMath;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @describe 收款方ViewHolder
 */
public class ReimbursePayeeViewHolder extends ItemDelegate<Template>
        implements ReimburseInfoItemAdapter.ChangeListener {
    private ReimburseInfoItemAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.item_patrol_reimburse_info_layout;
    }

    @Override
    protected void initItemView() {
        RecyclerView recyclerView = findView(R.id.item_pri_payee_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext2());
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ReimburseInfoItemAdapter(getContext2());
        adapter.setChangeListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindItem(Template data, int position) {
        FromBody fromBody = data.getFromBody();
        // An empty valueData skips binding, yet the rows are parsed from value, not from
        // valueData. A null parse result also leaves the adapter untouched.
        if (TextUtils.isEmpty(fromBody.getValueData())) {
            return;
        }

        List<SummarySubmitListResult> resultList =
                JsonUtils.fromJsonList(fromBody.getValue(), SummarySubmitListResult.class);
        if (resultList == null) {
            return;
        }

        // swipeEnable defaults to true and isShowEdit to false when a key is absent. With no
        // arguments at all, swipe is turned off and edit mode keeps its previous value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean swipeEnable = arguments.getBoolean("swipeEnable", true);
            adapter.setSwipeEnabled(swipeEnable);

            boolean isShowEdit = arguments.getBoolean("isShowEdit", false);
            adapter.setEditMode(isShowEdit);
        } else {
            adapter.setSwipeEnabled(false);
        }
        adapter.replaceItems(resultList);
    }

    @Override
    public void onChanged() {
        // 修改数据绑定数据到网络请求数据
        Template data = getData2();
        FromBody fromBody = data.getFromBody();
        List<SummarySubmitListResult> dataList = adapter.items;
        // If the adapter's list is null, all the steps are skipped, including dispatchCancel.
        if (dataList != null) {
            fillBodyValue(fromBody, dataList);
            fillPayeeNames();
            fillTotalAmount();

            dispatchCancel();
        }
    }

    /**
     * 填充数据
     *
     * @param fromBody  模版数据
     * @param dataList  收款方数据
     */
    private void fillBodyValue(FromBody fromBody, List<SummarySubmitListResult> dataList) {
        // The same JSON goes into both value and valueData, so the next bindItem passes its empty
        // check and parses these rows.
        String dataListJson = JsonUtils.toJson3(dataList);
        fromBody.setValue(dataListJson);
        fromBody.setValueData(dataListJson);
    }

    /**
     * 收款方名字
     */
    private void fillPayeeNames() {
        // 收款方
        Template payeeTemplate = TemplateManager.getInstance()
                .getTemplate(100001, "" + getContext2().hashCode());
        // Without the payee template, the summary is left unchanged.
        if (payeeTemplate == null) {
            return;
        }
        FromBody payeeFromBody = payeeTemplate.getFromBody();

        StringBuilder payeeNames = new StringBuilder();
        Set<String> addedNames = new HashSet<>();
        int payeeCount = 0;
        List<SummarySubmitListResult> dataList = adapter.items;
        for (int i = 0; i < dataList.size(); i++) {
            SummarySubmitListResult customerInfoBean = dataList.get(i);
            // Duplicates are detected by exact name. A comma separates each added entry, so
            // A, B, A gives "A,B" with a count of 2.
            if (addedNames.add(customerInfoBean.getUserName())) {
                if (payeeNames.length() > 0) {
                    payeeNames.append(",");
                }
                payeeNames.append(customerInfoBean.getUserName());
                payeeCount++;
            }
        }
        // value holds the first row's name and the count of distinct names, so rows A, B, A give
        // "A等2人". An empty list gives an empty value and an empty valueData.
        payeeFromBody.setValue(dataList.isEmpty()
                ? "" : dataList.get(0).getUserName() + "等" + payeeCount + "人");

        payeeFromBody.setValueData(payeeNames.toString());
    }

    /**
     * 总金额
     */
    private void fillTotalAmount() {
        Template totalTemplate = TemplateManager.getInstance()
                .getTemplate(100005, "" + getContext2().hashCode());
        if (totalTemplate == null) {
            return;
        }
        FromBody totalFromBody = totalTemplate.getFromBody();
        double totalPrice = 0;
        List<SummarySubmitListResult> priceList = adapter.items;
        for (int i = 0; i < priceList.size(); i++) {
            SummarySubmitListResult infoBean = priceList.get(i);
            String price = infoBean.getTotalFee();
            // The running total is a double turned into a string for each addition, so the first
            // call adds to "0.0"; with no rows the stored total is "0.0".
            totalPrice = MoneyMath.addStr("" + totalPrice, price);
        }
        // Stored in Java's double-to-string form in both value and valueData.
        totalFromBody.setValue(totalPrice + "");
        totalFromBody.setValueData(totalPrice + "");
    }
}
