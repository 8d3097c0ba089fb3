/*
 * Shows the details of one selected application, loads the billing items that can be paid for it,
 * and lets the user pick items while a running total is shown. The picked items are submitted, and
 * the returned pay order is handed to the payment center. initData reads the application JSON and
 * calls showApplyInfo, which fills the header, resets the selection and asks the presenter for the
 * items. The presenter answers through onData: code 4 fills the list, and code 5 starts the
 * payment. The sopPay callbacks then handle cancel, success and error. bindListeners relies on
 * selectAllCheck, adapter and exchangeView, which are all set in initView.
 */
package com.daltaza.fkb.saas.android.activity.order_payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BillingItemAdapter;
import app.approval.DisbursementModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import callback.DataCallback;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.pay.SopPayUtils;
import app.util2.StatusBarHelper;
import toast.ToastUtils2;
import app.util.DateUtils;
import app.util.LogUtils2;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.sopPay;
import com.daltaza.fkb.saas.android.activity.mine.BillingCenterActivity;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.InvoicePayBean;
import com.daltaza.fkb.saas.android.bean.OrderPayListBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectOrderPayActivity extends BaseActivity implements View.OnClickListener, DataCallback, sopPay.IPaymentCallBack {
    private CheckBox selectAllCheck;
    private BillingItemAdapter adapter;
    private TextView amountText;
    /**
     * Created in initData; issues the item query and the payment submit, both of which report back
     * through onData.
     */
    private DisbursementModel presenter;
    /**
     * Opens the application picker, whose result comes back to onActivityResult under code 4098.
     */
    private ImageView exchangeView;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onData(Object object, int requestCode) {
        // The loading dialog is dismissed for every response, whether it is the list query or the
        // submit.
        LoadingDialogHelper.dismissAfter(0);
        switch (requestCode) {
            case 4:
                //查询单据列表
                OrderPayListBean bean = (OrderPayListBean) object;
                // If the list is missing, the adapter stays empty, because showApplyInfo cleared
                // it before the query.
                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                    adapter.setData(bean.getData().getList());
                    return;
                }
                break;
            case 5:
                //提交单据数据
                InvoicePayBean payBean = (InvoicePayBean) object;
                // When the submit response or its data is null, no payment is launched and no
                // message is shown.
                if (payBean != null&&payBean.getData() != null) {
                    //调用支付中心进行支付
                    SopPayUtils.INSTANCE.payOrder(this,
                            payBean.getData().getPayOrderId(),//支付单id
                            payBean.getData().getPrice(),//支付的金额
                            payBean.getData().getSubject(),//订单名称
                            payBean.getData().getNonce());//签名随机字符串
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.button_pay).setOnClickListener(this);
        // setChecked calls made in code (here, in the item listener and in showApplyInfo) also
        // fire this listener, so the isPressed check limits the bulk change to real taps. Without
        // it, unchecking one of three items would set the box to false and unselect all of them.
        selectAllCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            if (selectAllCheck.isPressed()) {
                //手动触发的事件
                adapter.setAllChecked(selectAllCheck.isChecked());

                // The total adds up each selected item's amount string as a double and shows it
                // with two decimals. For example, "12.5" and "3" give "15.50".
                double amount = 0;
                for (PaymentItemBean bean : adapter.getSelectedList()) {
                    amount += Double.parseDouble(bean.getAmount());
                }
                DecimalFormat df = new DecimalFormat("##0.00");
                amountText.setText(df.format(amount));
                // The box ends up checked only when every item is selected and the list is not
                // empty. With an empty list, tapping select-all leaves it unchecked.
                selectAllCheck.setChecked(adapter.getSelectedList().size() == adapter.getDataCount() && adapter.getDataCount() != 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        // Toggling a single item recomputes the total and the select-all state the same way as the
        // select-all path does.
        adapter.setOnSelectChangeListener((isCheck, count) -> {
            double amount = 0;
            for (PaymentItemBean bean : adapter.getSelectedList()) {
                amount += Double.parseDouble(bean.getAmount());
            }
            DecimalFormat df = new DecimalFormat("##0.00");
            amountText.setText(df.format(amount));
            selectAllCheck.setChecked(adapter.getSelectedList().size() == adapter.getDataCount() && adapter.getDataCount() != 0);
        });
        exchangeView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title_bar)).setText("选择付款单据");
        presenter = new DisbursementModel(this);

        // The extra holds the selected application as JSON; when it is null or empty,
        // showApplyInfo leaves the screen unfilled.
        String data = getIntent().getStringExtra("data");
        showApplyInfo(data);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        selectAllCheck = (CheckBox) findViewById(cn.udesk.R.id.checkbox);
        findViewById(R.id.ivUnread).setVisibility(View.GONE);
        findViewById(R.id.tripTypeTV).setVisibility(View.GONE);
        findViewById(R.id.apply_order_status).setVisibility(View.GONE);
        amountText = (TextView) findViewById(R.id.tv_amount);
        exchangeView = (ImageView) findViewById(R.id.exchangeIcon);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_height_8));
        adapter = new BillingItemAdapter();//单据条目适配器
        adapter.setSelectable(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored for every request code, including code 4098.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // 4098 matches the request code used when the exchange icon opens the picker.
            case 4098:
                if (resultCode == Activity.RESULT_OK) {
                    //申请单选择
                    String result = data.getStringExtra("data");
                    showApplyInfo(result);
                }
                break;
        }
    }

    /**
     * 显示所选申请单的信息，并查询其付款单据
     */
    private void showApplyInfo(String result) {

        // An empty result leaves the currently shown application and its items unchanged.
        if (TextUtils.isEmpty(result))
            return;
        Gson gson = new Gson();
        ApplyListBean.DataBean.ResultBean resultBean = gson.fromJson(result, ApplyListBean.DataBean.ResultBean.class);

        TextView startDateTV = findViewById(R.id.apply_start_date);
        TextView endDateTV = findViewById(R.id.apply_end_date);
        TextView cityTV = findViewById(R.id.apply_city);
        TextView approveTV = findViewById(R.id.apply_trip_person);
        TextView accompanyTV = findViewById(R.id.apply_apply_approve);
        TextView applyOrderNumTV = findViewById(R.id.apply_order_num);
        View personLayout = findViewById(R.id.person_layout);
        findViewById(R.id.right_iv).setVisibility(View.GONE);
        findViewById(R.id.apply_order_status).setVisibility(View.GONE);
        // Clearing first matters most for accompanyTV, which is only rewritten when the new
        // application has companions, so old names cannot linger.
        startDateTV.setText("");
        endDateTV.setText("");
        cityTV.setText("");
        approveTV.setText("");
        accompanyTV.setText("");
        applyOrderNumTV.setText("");
        startDateTV.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(resultBean.getStartDate())));
        endDateTV.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(resultBean.getEndDate())));
        approveTV.setText(resultBean.getProposerName());
        applyOrderNumTV.setText(resultBean.getOrderNo());
        // An isRelation value of 6 switches the labels to the training wording and puts the
        // training course number in the city field. Any other value uses the travel labels and the
        // city name.
        if (resultBean.getIsRelation()==6){
            ((TextView) findViewById(R.id.apply_date_title)).setText("参培日期：");
            ((TextView) findViewById(R.id.apply_city_title)).setText("培训班号：");
            ((TextView) findViewById(R.id.apply_approve_title)).setText("参培人：");
            ((TextView) findViewById(R.id.occupancy_label)).setText("其他参培...");
            ((ImageView) findViewById(R.id.apply_date_iv)).setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num);
            cityTV.setText(resultBean.getTrainingCourseNumber());
        }else {
            ((TextView) findViewById(R.id.apply_date_title)).setText("出差日期：");
            ((TextView) findViewById(R.id.apply_city_title)).setText("出差城市：");
            ((TextView) findViewById(R.id.apply_approve_title)).setText("出差人：");
            ((TextView) findViewById(R.id.occupancy_label)).setText("同行人：");
            ((ImageView) findViewById(R.id.apply_date_iv)).setImageResource(R.drawable.icon_location);
            cityTV.setText(resultBean.getTravelCityName());
        }
        if (resultBean.getAccompanyName()==null||resultBean.getAccompanyName().length()==0) {
            personLayout.setVisibility(View.GONE);
        }else {
            personLayout.setVisibility(View.VISIBLE);
            accompanyTV.setText(resultBean.getAccompanyName());
        }
        // The selection, the total and the list are reset before the new query, so items from the
        // previous application cannot be submitted while the new ones load.
        selectAllCheck.setChecked(false);
        amountText.setText(getString(R.string.str_zero_point_zero));
        adapter.clearData();

        // The dialog stays up until onData dismisses it; the items are looked up by the
        // application's order number.
        LoadingDialogHelper.show(this);
        presenter.findSettlement(resultBean.getOrderNo());
    }

    @SensorsDataInstrumented
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_pay:
                // Payment needs at least one selected item, and the displayed total must not
                // contain "-"; otherwise only the toast is shown.
                if (adapter.getSelectedList() != null && adapter.getSelectedList().size() != 0 && !amountText.getText().toString().contains("-")) {
                    JSONArray array = new JSONArray();

                    for (PaymentItemBean bean : adapter.getSelectedList()) {
                        //封装提交单据列表数据
                        try {
                            // Each selected item becomes one JSON object. A JSONException drops
                            // only that item, and the rest are still submitted.
                            JSONObject object = new JSONObject();
                            object.put("orderId", bean.getOrderNo());
                            object.put("orderType", bean.getOrderType());
                            object.put("settlementId", bean.getRecordId());
                            object.put("mTotal", bean.getAmount());
                            object.put("settlementType", bean.getOrderDetailType());
                            array.put(object);
                        } catch (JSONException e) {
                            LogUtils2.logStackTrace(e);
                        }
                    }

                    LoadingDialogHelper.show(this);
                    // The amount sent is the displayed two-decimal text, not a fresh sum of the
                    // items.
                    String money = amountText.getText().toString();
                    presenter.submitPayment(array, money);
                } else {
                    ToastUtils2.show("支付金额必须大于0");
                }
                break;
            case R.id.exchangeIcon:
                //切换申请单
                ActivityJump.openRelationApplyType3ForResult(this, 4098);
                break;
        }
        // Tracking runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCancel(int payLauncher) {
        /// 支付窗口关闭，取消了支付
        switch (payLauncher) {
            case 1:
                LogUtils2.logDebug("收银台已关闭");

                break;
            case 2:

                break;
            default:

                LogUtils2.logDebug("取消回调 未知code = " + payLauncher);
        }
    }

    @Override
    public void onSuccess(int payLauncher) {
        // The "orderPay" event is sent for every success code, before the launcher is checked.
        EventSender.sendString("orderPay");

        switch (payLauncher) {
            case 1:

                break;
            // For launcher 2, the payment UI is closed, an event with argument 2 is sent, the
            // billing center opens and this screen finishes.
            case 2:
                sopPay.dismiss();
                EventSender.sendIntArg(2);
                BillingCenterActivity.start(this);
                finish();

                break;
            default:
                LogUtils2.logDebug("成功回调，未知code = " + payLauncher);
        }
    }

    @Override
    public void onError(int payLauncher, String msg) {
        // The payment UI is closed for every error code. Codes 2 and 3 show a generic failure
        // toast, 40004 shows the supplied message, and any other code shows nothing.
        sopPay.dismiss();
        switch (payLauncher) {
            case 2:
            case 3:
                ToastUtils2.show("支付失败！");

                break;
            case 40004:
                ToastUtils2.show(msg);
                break;
            default:
        }
    }

    @Override
    public void onError3(int payLauncher) {
        // Only the loading dialog is dismissed; no message is shown.
        LoadingDialogHelper.dismissAfter(0);
    }

    @Override
    public void onDealing() {
        LogUtils2.logDebug("onDealing");
        /// 支付进行中
    }
}
