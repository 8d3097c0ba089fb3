/*
 * Runs the payment screen for one hotel order. It reads the order's price and the time left to
 * pay, and the pay methods the hotel accepts. It lets the user pick one method, then hands the pay
 * parameters to Alipay or WeChat. Requests go through HotelPayModel, and the answers come back
 * through onData or onError3 with a type code that picks the handler: 1 for the order's facts, 2
 * for the pay methods, 3 for the pay parameters and 4 for the pay status. Alipay runs on a worker
 * thread and reports through the handler, while WeChat's outcome arrives as a local broadcast.
 * Both end by asking the order's pay status, which either opens the success page or offers a
 * return to the order's page.
 */
package com.android.sgcc.hotel.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LoginState;
import app.popup.CommonHtmlPopup;
import toast.ToastUtils2;
import app.util2.ClickGuard;
import callback.DataCallback;
import com.alipay.sdk.app.PayTask;
import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelSelectPayMethodAdapter;
import com.android.sgcc.hotel.bean.HotelGetPayParamsBean;
import com.android.sgcc.hotel.bean.HotelOrderPreparePayBean;
import com.android.sgcc.hotel.bean.HotelPayMethodBean;
import com.android.sgcc.hotel.bean.HotelPayStatusBean;
import com.android.sgcc.hotel.bean.pay.AliPayResultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.android.sgcc.hotel.model.HotelPayModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectPayMethodActivity — 酒店订单选择支付方式界面
 */
public class SelectPayMethodActivity extends BaseHotelActivity implements DataCallback {

    /**
     * Index into payMethods of the chosen method; selectPayMethod keeps it equal to the one item
     * whose selected flag is true, and showPayMethods resets it whenever the list is replaced.
     */
    private int selectedIndex = -1; // -1：未选择
    private String userId;
    private String orderId;
    private String hotelId;
    private String roomId;
    private String checkInDate;
    private String checkOutDate;
    private String payUrl;
    private boolean processing = false;

    private TextView countdownText;
    private TextView totalPriceText;
    private TextView payPriceText;
    private ImageView closeButton;
    private RecyclerView payMethodList;
    private TextView payButtonText;
    private View contentView;
    /**
     * confirmDialog asks before paying; payDialog holds whichever notice or back-to-order dialog
     * was shown last, since both show methods assign it.
     */
    private CommonHtmlPopup confirmDialog;
    private CommonHtmlPopup payDialog;
    private CommonHtmlPopup loadingDialog;
    private CountDownTimer countDownTimer; // 支付倒计时
    private HotelPayModel payModel;
    /**
     * Registered in initData and unregistered in onDestroy; the two calls must stay paired.
     */
    private PayResultReceiver refreshReceiver;

    /**
     * Built while the activity is constructed on the main thread, so its callback runs there;
     * message 110 carries Alipay's raw result string from the worker thread in payWithAlipay.
     * Returning false lets Handler.handleMessage run as well, which does nothing by default.
     */
    private final Handler handler = new Handler(msg -> {
        if (msg.what == 110) {
            handleAlipayResult(msg);
        }
        return false;
    });

    /**
     * Backing list of payMethodAdapter: the adapter is built over this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private final List<HotelPayMethodBean.DataBean> payMethods = new ArrayList<>();
    /** The order's payment facts (price, rooms, time left), once read. */
    private HotelOrderPreparePayBean.DataBean prepared;
    private HotelSelectPayMethodAdapter payMethodAdapter;


    /**
     *  点击后关闭弹框
     */
    private final View.OnClickListener dismissListener = new android.view.View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Nulling payDialog after dismissing lets later code treat it as gone, and a dialog
            // already closed is not dismissed twice.
            if (payDialog != null) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                payDialog = null;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Shared by showBackToOrderDialog and by the back key in onKeyDown.
     */
    private final View.OnClickListener backToOrderDetailListener = view -> onBackToOrderDetailClick(view);

    private void requestPay(ArrayList<HotelGetPayParamsBean.DataBean.PayItemDataBean> payItems, String payType, String password) {
        // The loading dialog stays up until onData or onError3 calls dismissDialog.
        showLoading();
        String params = buildPayParams(payItems, payType, password);
        payModel.submitPay(params);
    }

    /**
     * 同步调用支付宝支付，结果交给 handler 处理
     */
    private void payWithAlipay(String orderInfo) {
        // PayTask.pay blocks until Alipay finishes, so this must run off the main thread, as
        // startChannelPay does; posting to handler brings the result back to the UI thread.
        String result = new PayTask(this).pay(orderInfo, true);
        Message message = new Message();
        message.what = 110;
        message.obj = result;
        handler.sendMessage(message);
    }

    @SensorsDataInstrumented
    private void onPayClick(View view) {
        // Each exit path, the early returns included, reports the click to Sensors analytics; a
        // click too soon after the previous one does nothing else.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With nothing chosen, only a toast asks for a method and no dialog opens.
        if (selectedIndex == -1) {
            ToastUtils2.show(getString(R.string.hotel_select_pay_method_please));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        showPayConfirmDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Retrying needs a network; with one, both the order's facts and the pay methods are read
        // again, in the same order as in initData.
        if (!LoginState.instance.isNetworkConnected2()) {
            ToastUtils2.show(getString(R.string.hotel_no_net_and_check));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        loadPayInfo();
        loadPayChannels();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 通知订单详情刷新并关闭当前界面
     */
    @SensorsDataInstrumented
    private void onBackToOrderDetailClick(View view) {
        // The local broadcast asks the order detail page to refresh before this screen closes; it
        // stays inside the app's process.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.android.sgcc.hotel_refresh_order_detail"));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmDialogClick(View view) {
        // The confirm dialog closes before paying, so it is not left above the loading dialog that
        // payOrder's request shows.
        confirmDialog.dismiss();
        payOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 选中指定位置的支付方式，并取消之前的选中项
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectPayMethod(int position) {
        // Example: with item 0 chosen and position 2 tapped, item 0's flag turns false, item 2's
        // turns true, selectedIndex becomes 2 and the whole list redraws. A null item at position
        // leaves everything unchanged.
        List<HotelPayMethodBean.DataBean> list = payMethods;
        if (list != null && list.get(position) != null) {
            int previous = this.selectedIndex;
            // previous is -1 on the first choice and right after showPayMethods, so there is then
            // nothing to clear.
            if (previous != -1) {
                HotelPayMethodBean.DataBean bean = payMethods.get(previous);
                bean.selected = false;
                payMethods.set(this.selectedIndex, bean);
            }
            HotelPayMethodBean.DataBean bean = payMethods.get(position);
            bean.selected = true;
            payMethods.set(position, bean);
            this.selectedIndex = position;
            payMethodAdapter.notifyDataSetChanged();
        }
    }

    /** Asks before paying with the chosen method; the confirm pays (payOrder). */
    private void showPayConfirmDialog() {
        // Any channel code other than alipay is named as WeChat; the question reuses the amount
        // already formatted in totalPriceText, for example ¥320.
        String method = "alipay".equals(payMethods.get(selectedIndex).payChannelCode)
                ? getString(R.string.hotel_pay_alipay) : getString(R.string.hotel_pay_wechat);
        confirmDialog = new CommonHtmlPopup(this, getString(R.string.hotel_notice), "确认使用" + method + "支付" + totalPriceText.getText() + "？",
                v -> confirmDialog.dismiss(), this::onConfirmDialogClick, getString(R.string.hotel_cancel), getString(R.string.hotel_confirm));
        confirmDialog.showAtLocation(contentView, Gravity.FILL, 0, 0);
    }

    private native void C2();

    private String buildPayParams(ArrayList<HotelGetPayParamsBean.DataBean.PayItemDataBean> payItems, String payType, String password) {
        // The chosen method is passed as payMethods plus selectedIndex, which onPayClick has
        // checked is not -1 before the confirm dialog opens.
        return payModel.buildPayParams(payItems, payMethods, selectedIndex, checkInDate, roomId, payType, password, userId);
    }

    /** Tells a message that only needs closing. */
    private void showNoticeDialog(String message) {
        // There is no cancel button; the only button runs dismissListener.
        payDialog = new CommonHtmlPopup(this, getString(R.string.hotel_notice), message, null, dismissListener, null, getString(R.string.hotel_confirm));
        payDialog.showAtLocation(contentView, Gravity.FILL, 0, 0);
    }

    private native void G2();

    /** Tells why the order was not paid; its confirm goes back to the order's page. */
    private void showBackToOrderDialog(String message) {
        payDialog = new CommonHtmlPopup(this, getString(R.string.hotel_notice), message, null, backToOrderDetailListener, null, getString(R.string.hotel_confirm));
        payDialog.showAtLocation(contentView, Gravity.FILL, 0, 0);
    }

    private native void J2();

    /**
     * This and the static dispatch methods below let other classes reach this activity's private
     * handlers by passing the activity in.
     */
    public static void dispatchConfirmDialogClick(SelectPayMethodActivity activity, View view) {
        activity.onConfirmDialogClick(view);
    }

    /** Counts down the time left to pay (none left: nothing to count). */
    private void startCountdown(long millis) {
        // Cancelling the old timer first keeps a reload from leaving two timers ticking at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A value of zero or less starts no timer.
        if (millis > 0) {
            // Ticks once a second; for example, a countDown of 900 from showPayInfo arrives as
            // 900000 ms, which is fifteen minutes of ticks.
            countDownTimer = new OrderCountDownTimer(this, millis, 1000).start();
        }
    }

    public static void dispatchPayClick(SelectPayMethodActivity activity, View view) {
        activity.onPayClick(view);
    }

    public static void dispatchCloseClick(SelectPayMethodActivity activity, View view) {
        activity.onCloseClick(view);
    }

    public static void dispatchAlipay(SelectPayMethodActivity activity, String orderInfo) {
        activity.payWithAlipay(orderInfo);
    }

    public static void dispatchPayMethodItemClick(SelectPayMethodActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.onPayMethodItemClick(adapter, view, position);
    }

    public static void dispatchToast(SelectPayMethodActivity activity, int messageId) {
        activity.showMessage(messageId);
    }

    public static void dispatchRetryClick(SelectPayMethodActivity activity, View view) {
        activity.onRetryClick(view);
    }

    /**
     * These package-level accessors and the two invoke methods give other classes in this package
     * the views and actions they need.
     */
    static TextView getTotalPriceText(SelectPayMethodActivity activity) {
        return activity.totalPriceText;
    }

    static TextView getCountdownText(SelectPayMethodActivity activity) {
        return activity.countdownText;
    }

    static void invokeTimerAction(SelectPayMethodActivity activity) {
        activity.onPayTimeout();
    }

    static void invokeRefreshAction(SelectPayMethodActivity activity) {
        activity.reloadPayInfo();
    }

    /** Hands the pay parameters to the chosen channel's app: Alipay's pay task, or WeChat when it is installed. */
    private void startChannelPay(HotelGetPayParamsBean.DataBean data) {
        // A null answer is treated as a failed request and sends the user back to the order's
        // page.
        if (data == null) {
            showBackToOrderDialog(getString(R.string.hotel_network_error));
            return;
        }
        if ("alipay".equals(data.payChannelCode)) {
            // Alipay's call blocks, so it gets its own thread, and its answer comes back through
            // handler.
            new Thread(() -> payWithAlipay(data.alipayParamStr)).start();
            return;
        }
        // WeChat's API object is made with the app id from the pay parameters; without the WeChat
        // app installed, paying stops here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, data.appid);
        if (!api.isWXAppInstalled()) {
            showBackToOrderDialog(getString(R.string.hotel_wechat_not_installed));
            return;
        }
        // Each PayReq field is copied from the matching pay parameter; sendReq only hands the
        // request to WeChat, and no outcome is returned here.
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packageValue;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        api.sendReq(req);
    }

    /** Pays the order's price with the chosen method. */
    private void payOrder() {
        // Sends no pay items; before showPayInfo has stored prepared, both strings passed are
        // null.
        requestPay(new ArrayList<>(), prepared == null ? null : prepared.totalPrice, prepared == null ? null : prepared.userPrice);
    }

    /** Reads the order's payment facts again. */
    private void reloadPayInfo() {
        // Gives other classes a way to reload through invokeRefreshAction.
        loadPayInfo();
    }

    /** The order's payment facts: its price, rooms, stay and the time left to pay (answered as 1). */
    private void loadPayInfo() {
        showLoading();
        payModel.preparePay(orderId);
    }

    /** The pay methods the hotel takes (answered as 2). */
    private void loadPayChannels() {
        // No loading dialog is shown for this request, but onData still calls dismissDialog when
        // it answers.
        payModel.queryPayChannels("hotel");
    }

    private native void n2();

    /** The time to pay ran out: paying stops and the order's page is offered. */
    private void onPayTimeout() {
        // Disabling the pay button stops further payment attempts once the time has run out.
        payButtonText.setEnabled(false);
        showBackToOrderDialog(getString(R.string.hotel_pay_time_out));
    }

    private native void q2();

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPayMethodItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPayMethod(position);
    }

    private void showMessage(int messageId) {
        ToastUtils2.show(getString(messageId));
    }

    public native void B2();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pay_method;
    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(this::onCloseClick);
        payButtonText.setOnClickListener(this::onPayClick);
        findViewById(R.id.pbh_pay_error_view).setOnClickListener(this::onRetryClick);
        payMethodAdapter.setOnItemClickListener(this::onPayMethodItemClick);
    }

    @Override
    protected void initToolbar() {
        setPageTitle(getString(R.string.hotel_select_pay_method));
    }

    public native void I2(int position);

    /** Alipay's answer: 9000 is paid, so the order's pay state is asked; anything else did not pay. */
    public void handleAlipayResult(Message message) {
        // message.obj is the raw string that PayTask returned, and AliPayResultBean reads the
        // result status out of it.
        AliPayResultBean result = new AliPayResultBean((String) message.obj);
        if ("9000".equals(result.getResultStatus())) {
            queryPayStatus();
        } else {
            showBackToOrderDialog(getString(R.string.hotel_pay_not_done));
        }
    }

    @Override
    public void onData(Object data, int type) {
        // Every answer closes the loading dialog first, whatever its type; unknown types do
        // nothing else.
        dismissDialog();
        switch (type) {
            case 1:
                showPayInfo(data);
                break;
            case 2:
                showPayMethods((HotelPayMethodBean) data);
                break;
            case 3:
                // Type 3 carries the pay parameters for the chosen channel.
                startChannelPay(((HotelGetPayParamsBean) data).data);
                break;
            case 4:
                handlePayStatus(data);
                break;
            default:
                break;
        }
    }

    public void showToast(String message) {
        ToastUtils2.show(message);
    }

    /** Shows the order's price, rooms and stay, and counts down the time left to pay. */
    public void showPayInfo(Object data) {
        HotelOrderPreparePayBean bean = (HotelOrderPreparePayBean) data;
        // Without data, the reload hint shows and prepared keeps any earlier value, which payOrder
        // would still use.
        if (bean == null || bean.data == null) {
            showContent(false);
            return;
        }
        prepared = bean.data;
        showContent(true);
        // Example: a totalPrice of 320 shows as ¥320, and the confirm dialog reuses this text.
        totalPriceText.setText("¥" + prepared.totalPrice);
        payPriceText.setText(prepared.roomName + " " + prepared.roomWriting + " " + prepared.dayWriting);
        // countDown is in seconds; multiplying by 1000L does the arithmetic in long, so large
        // values do not overflow int.
        startCountdown(prepared.countDown * 1000L);
    }

    /** The page's content, or the reload hint when the order could not be read. */
    public void showContent(boolean show) {
        // The two views are always opposite: one visible, the other gone.
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.pbh_pay_error_view).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** Lists the pay methods with the default one chosen. */
    public void showPayMethods(HotelPayMethodBean bean) {
        // Cleared in place because payMethodAdapter holds this same list.
        payMethods.clear();
        if (bean != null && bean.data != null) {
            payMethods.addAll(bean.data);
        }
        // Resetting before selecting stops selectPayMethod from clearing an index that belonged to
        // the old list and may not exist in the new one.
        selectedIndex = -1;
        if (payMethods.isEmpty()) {
            payMethodAdapter.notifyDataSetChanged();
            return;
        }
        // The model picks the default index from the list, and selectPayMethod then marks it and
        // redraws.
        selectPayMethod(payModel.selectDefaultPayMethod(payMethods));
    }

    public native void h2(Object data);

    /** Asks whether the order is paid now (answered as 4). */
    public void queryPayStatus() {
        showLoading();
        payModel.queryPayStatus(orderId);
    }

    @Override
    public void initData() {
        // Any extra missing from the launching intent leaves its field null.
        orderId = getIntent().getStringExtra("orderId");
        // buildPayParams sends this field as the order number
        userId = orderId;
        hotelId = getIntent().getStringExtra("hotelId");
        roomId = getIntent().getStringExtra("roomId");
        checkInDate = getIntent().getStringExtra("checkInDate");
        checkOutDate = getIntent().getStringExtra("checkOutDate");
        // The model must exist before the first loads, and it reports back to this activity as its
        // DataCallback.
        payModel = new HotelPayModel(this, this);
        refreshReceiver = new PayResultReceiver();
        // PayResultReceiver handles both actions the same way.
        IntentFilter filter = new IntentFilter("pay_success_flush");
        filter.addAction("pay_failed_flush");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(refreshReceiver, filter);
        loadPayInfo();
        loadPayChannels();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        countdownText = findViewById(R.id.pbh_pay_countdown_view);
        totalPriceText = findViewById(R.id.pbh_pay_total_price_view);
        payPriceText = findViewById(R.id.pbh_pay_price_view);
        closeButton = findViewById(R.id.pbh_pay_close_view);
        payMethodList = findViewById(R.id.pbh_pay_method_recycler_view);
        payButtonText = findViewById(R.id.pbh_pay_submit_view);
        contentView = findViewById(R.id.pbh_pay_content_layout);
        // The adapter is given payMethods itself, which is why that list is only ever changed in
        // place.
        payMethodAdapter = new HotelSelectPayMethodAdapter(R.layout.item_hotel_select_pay_method, payMethods);
        payMethodList.setLayoutManager(new LinearLayoutManager(this));
        payMethodList.setAdapter(payMethodAdapter);
    }

    /** Paid: the success page; otherwise the order is still to be paid. */
    public void handlePayStatus(Object data) {
        HotelPayStatusBean bean = (HotelPayStatusBean) data;
        // Only a paymentStatus of 2 counts as paid; a null answer or any other status offers the
        // way back to the order's page.
        if (bean != null && bean.data != null && bean.data.paymentStatus == 2) {
            // The success page gets the same orderId, and this screen closes so that back does not
            // return to it.
            startActivity(new Intent(this, HotelPaySuccessActivity.class).putExtra("orderId", orderId));
            finish();
        } else {
            showBackToOrderDialog(getString(R.string.hotel_pay_not_done));
        }
    }

    public native void l2(Object data);

    /** The order's facts or methods could not be read: the reload hint; a payment request failed: told. */
    @Override
    public void onError3(int type) {
        dismissDialog();
        // Failures of any other type leave the page as it is and only show a toast.
        if (type == 1 || type == 2) {
            showContent(false);
        } else {
            showToast(getString(R.string.hotel_network_error));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing pending handler messages keeps ticks and Alipay
        // results from reaching a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(refreshReceiver);
    }

    /** Back leaves for the order's page, which shows the order again. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and handled like the back-to-order button, so the order detail
            // page is told to refresh before this screen closes; closeButton is the view reported
            // to the click tracking.
            backToOrderDetailListener.onClick(closeButton);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public native void z2(Object data);

    /**
     * Registered for pay_success_flush and pay_failed_flush, and it does not tell the two apart.
     */
    private class PayResultReceiver extends BroadcastReceiver {
        private PayResultReceiver(){
        }

        /** WeChat's pay result came back: the order's pay state is asked. */
        @Override
        public void onReceive(Context context, Intent intent) {
            // The status query, not the broadcast's action, decides whether the order counts as
            // paid.
            queryPayStatus();
        }
    }
}
