/*
 * Lists settlement payment records, lets the user pick some, and starts an invoice application
 * with the total of the picked amounts and their record ids. initView builds the list, adapter and
 * presenter, and initData relies on that presenter already existing. The presenter reports back
 * through onData on success or onError3 on failure, and the error view's retry runs initData
 * again. Both the select-all box and per-item selection changes recompute the displayed total and
 * re-sync the select-all box. The submit handler then reads that displayed total back as the
 * amount it sends.
 */
package com.daltaza.fkb.saas.android.activity.order_payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BillingItemAdapter;
import app.approval.DisbursementModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.OrderPayListBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils2;

/**
 * 申请开票界面
 */
public class BillingOrderPayActivity extends BaseActivity implements View.OnClickListener, DataCallback {
    private BillingItemAdapter billingAdapter;
    /**
     * Created with this activity as its callback, so load results arrive in onData or onError3.
     */
    private DisbursementModel presenter;
    private CheckBox selectAllBox;
    /**
     * Holds the rounded selected total; onClick reuses this text both for the minus-sign check and
     * as the submitted amount.
     */
    private TextView amountView;
    private StatusView statusView;

    /**
     * 列表数据对接
     */
    @Override
    public void onData(Object object, int tag) {
        // The loading dialog is dismissed before the result is inspected, so it closes on the
        // empty path as well as the content path.
        LoadingDialogHelper.dismissAfter(0L);
        // The tag is ignored and the result is cast directly, because loadSettlementPayments is
        // the only request issued here.
        OrderPayListBean orderBean = (OrderPayListBean) object;
        // A missing data object, a missing list and an empty list all lead to the same empty-state
        // message.
        if (orderBean.getData() == null || orderBean.getData().getList() == null || orderBean.getData().getList().isEmpty()) {
            statusView.showEmptyWithMessage(R.string.label_no_data);
        } else {
            billingAdapter.setData(orderBean.getData().getList());
            statusView.showContent();
        }
    }

    @Override
    public void initData() {
        LoadingDialogHelper.show(this);
        presenter.loadSettlementPayments();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getResources().getString(R.string.str_apply_bill));
        ((TextView) findViewById(cn.udesk.R.id.info)).setText("合并提交的开票申请暂只支持根据订单开具发票");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        selectAllBox = findViewById(cn.udesk.R.id.checkbox);
        statusView = findViewById(R.id.statusView);
        amountView = findViewById(R.id.tv_amount);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1, R.drawable.divider_height_8);
        recyclerView.addItemDecoration(decoration);

        billingAdapter = new BillingItemAdapter();
        billingAdapter.setSelectMode(true);
        // Selection mode is switched on and any selection is cleared before the adapter is
        // attached, so the list starts with nothing picked.
        billingAdapter.resetSelection();
        recyclerView.setAdapter(billingAdapter);
        // 创建presenter
        presenter = new DisbursementModel(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_billing;
    }

    @Override
    protected void initTheme() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onError3(int tag) {
        LoadingDialogHelper.dismissAfter(0L);
        // Shows the failure page, whose retry button runs initData again.
        statusView.showPageLose(retryListener);
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.button_pay).setOnClickListener(this);
        // 全选checkBox
        selectAllBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changes made while the box is not pressed are only tracked and then ignored, so the
            // setChecked calls below and in the item listener do not select or clear every row.
            if (!selectAllBox.isPressed()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            billingAdapter.selectAll(selectAllBox.isChecked());
            // 遍历
            BigDecimal total = new BigDecimal("0");
            for (PaymentItemBean item : billingAdapter.getSelectedItems()) {
                total = total.add(new BigDecimal(item.getAmount()));
            }
            BigDecimal scaled = total.setScale(2, BigDecimal.ROUND_HALF_UP);
            amountView.setText(String.valueOf(scaled));

            // 全选后有选中项且选中数量等于列表项数时，自动勾选全选
            selectAllBox.setChecked(billingAdapter.getSelectedItems().size() == billingAdapter.getTotalCount() && billingAdapter.getTotalCount() != 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // adapter自选选中变化回调
        billingAdapter.setOnSelectChangeListener((index, data) -> {
            // 遍历
            BigDecimal total = new BigDecimal("0");
            for (PaymentItemBean item : billingAdapter.getSelectedItems()) {
                total = total.add(new BigDecimal(item.getAmount()));
            }
            BigDecimal scaled = total.setScale(2, BigDecimal.ROUND_HALF_UP);
            amountView.setText(String.valueOf(scaled));
            // 选中有选中项且选中数量等于列表项数时，自动勾选全选
            selectAllBox.setChecked(billingAdapter.getSelectedItems().size() == billingAdapter.getTotalCount() && billingAdapter.getTotalCount() != 0);
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // 提交所选按钮
            case R.id.button_pay:
                // Submitting is refused when nothing is picked or the displayed total is negative.
                if (billingAdapter.getSelectedItems() == null
                        || billingAdapter.getSelectedItems().isEmpty()
                        || amountView.getText().toString().contains("-")) {
                    ToastUtils2.show("开票金额必须大于0");
                    break;
                }
                List<Integer> selectedItemIds = new ArrayList<>();
                // 拿到被选中项的id集合
                for (PaymentItemBean item : billingAdapter.getSelectedItems()) {
                    // Record ids are parsed with Integer.parseInt, so a non-numeric id throws
                    // NumberFormatException.
                    selectedItemIds.add(Integer.parseInt(item.getRecordId()));
                }
                // Passes the rounded total text and the selected ids as a JSON array to the
                // invoice application screen.
                ActivityJump.openApplyBilling(
                        this,
                        amountView.getText().toString(),
                        JsonUtils.toJson3(selectedItemIds));
                finish();
            // After finish the case falls through into default, which only breaks, so tracking
            // below still runs.
            default:
                break;
        }
        // Every path through the switch reaches this line, including the refused-submit break.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Kept as a field so the same listener object is handed to the status view on every failure.
     */
    private final View.OnClickListener retryListener = this::onRetryClicked;

    /**
     * 重试按钮 监听
     *
     * @param view {@link View}
     */
    @SensorsDataInstrumented
    private void onRetryClicked(final View view) {
        initData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
