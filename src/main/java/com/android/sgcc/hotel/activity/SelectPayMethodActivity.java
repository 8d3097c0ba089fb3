package com.android.sgcc.hotel.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.android.sgcc.hotel.bean.HotelPayMethodBean;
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
     * -1 means no method chosen; onPayClick refuses to pay while it stays -1, and buildPayParams
     * reads this index.
     */
    private int selectedIndex = -1; // -1：未选择
    private String userId;
    private String orderId;
    private String hotelId;
    private String roomId;
    private String checkInDate;
    private String checkOutDate;
    private String payUrl;
    /**
     * Set nowhere in the code shown here.
     */
    private boolean processing = false;

    private TextView countdownText;
    private TextView totalPriceText;
    private TextView payPriceText;
    private ImageView closeButton;
    private RecyclerView payMethodList;
    private TextView payButtonText;
    private View contentView;
    private CommonHtmlPopup confirmDialog;
    private CommonHtmlPopup payDialog;
    private CommonHtmlPopup loadingDialog;
    private CountDownTimer countDownTimer; // 支付倒计时
    private HotelPayModel payModel;
    private PayResultReceiver refreshReceiver;

    /**
     * Only messages with what == 110 are acted on. Returning false passes every message on to
     * Handler.handleMessage as well. The handler binds to the looper of the thread that builds the
     * activity.
     */
    private final Handler handler = new Handler(msg -> {
        if (msg.what == 110) {
            Z1(msg);
        }
        return false;
    });

    private final List<HotelPayMethodBean.DataBean> payMethods = new ArrayList<>();
    private HotelSelectPayMethodAdapter payMethodAdapter;


    /**
     *  点击后关闭弹框
     */
    private final View.OnClickListener dismissListener = new android.view.View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Dismiss only if the popup is still showing. Nulling the field makes the next prompt
            // build a fresh popup instead of reusing this one.
            if (payDialog != null) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                payDialog = null;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private final View.OnClickListener backToOrderDetailListener = view -> onBackToOrderDetailClick(view);

    private void requestPay(ArrayList<HotelGetPayParamsBean.DataBean.PayItemDataBean> payItems, String payType, String password) {
        // The loading popup goes up before the request is sent, so it covers the whole time the
        // request is in flight.
        showLoading();
        String params = buildPayParams(payItems, payType, password);
        payModel.submitPay(params);
    }

    /**
     * 同步调用支付宝支付，结果交给 handler 处理
     */
    private void payWithAlipay(String orderInfo) {
        // PayTask.pay blocks until the Alipay flow returns, so this must run off the main thread.
        // The result string is posted back with what = 110 so the handler's thread processes it.
        String result = new PayTask(this).pay(orderInfo, true);
        Message message = new Message();
        message.what = 110;
        message.obj = result;
        handler.sendMessage(message);
    }

    @SensorsDataInstrumented
    private void onPayClick(View view) {
        // Rapid repeat taps are dropped. Every exit path still calls trackViewOnClick so each tap
        // is recorded once.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Blocks paying until a row has been selected through selectPayMethod.
        if (selectedIndex == -1) {
            ToastUtils2.show(getString(R.string.hotel_select_pay_method_please));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        A2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Retry is refused offline, so no request starts without a connection.
        if (!LoginState.instance.isNetworkConnected2()) {
            ToastUtils2.show(getString(R.string.hotel_no_net_and_check));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        j2();
        m2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 通知订单详情刷新并关闭当前界面
     */
    @SensorsDataInstrumented
    private void onBackToOrderDetailClick(View view) {
        // A local broadcast stays inside this process. The action string must match the filter
        // registered by the order detail screen. It is sent before finish so it is not lost with
        // the activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.android.sgcc.hotel_refresh_order_detail"));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmDialogClick(View view) {
        confirmDialog.dismiss();
        c2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 选中指定位置的支付方式，并取消之前的选中项
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectPayMethod(int position) {
        // position must lie within payMethods, or get throws IndexOutOfBoundsException.
        List<HotelPayMethodBean.DataBean> list = payMethods;
        if (list != null && list.get(position) != null) {
            int previous = this.selectedIndex;
            // At most one row stays selected. Example: with row 2 selected, tapping row 0 clears
            // row 2, marks row 0, and sets selectedIndex to 0. Tapping the same row again leaves
            // it selected.
            if (previous != -1) {
                HotelPayMethodBean.DataBean bean = payMethods.get(previous);
                bean.selected = false;
                payMethods.set(this.selectedIndex, bean);
            }
            HotelPayMethodBean.DataBean bean = payMethods.get(position);
            bean.selected = true;
            payMethods.set(position, bean);
            this.selectedIndex = position;
            // Redraws every row, because both the old row and the new row changed.
            payMethodAdapter.notifyDataSetChanged();
        }
    }

    private native void A2();

    private native void C2();

    private String buildPayParams(ArrayList<HotelGetPayParamsBean.DataBean.PayItemDataBean> payItems, String payType, String password) {
        // Uses selectedIndex directly, so it must not run while the index is still -1.
        return payModel.buildPayParams(payItems, payMethods, selectedIndex, checkInDate, roomId, payType, password, userId);
    }

    private native void F2(String message);

    private native void G2();

    private native void H2(String message);

    private native void J2();

    /**
     * Static entry points let other classes reach the private click handlers by passing the
     * activity explicitly.
     */
    public static void dispatchConfirmDialogClick(SelectPayMethodActivity activity, View view) {
        activity.onConfirmDialogClick(view);
    }

    private native void K2(long millis);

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
     * Package-private accessors let other classes in this package reach these private fields.
     */
    static TextView getTotalPriceText(SelectPayMethodActivity activity) {
        return activity.totalPriceText;
    }

    static TextView getCountdownText(SelectPayMethodActivity activity) {
        return activity.countdownText;
    }

    static void invokeTimerAction(SelectPayMethodActivity activity) {
        activity.p2();
    }

    static void invokeRefreshAction(SelectPayMethodActivity activity) {
        activity.f2();
    }

    private native void b2(HotelGetPayParamsBean.DataBean data);

    private native void c2();

    private native void f2();

    private native void j2();

    private native void m2();

    private native void n2();

    private native void p2();

    private native void q2();

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Closes without sending the refresh broadcast, unlike onBackToOrderDetailClick.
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
    public native int getLayoutId();

    @Override
    public native void initListener();

    @Override
    protected native void initToolbar();

    public native void I2(int position);

    public native void Z1(Message message);

    @Override
    public native void onData(Object data, int type);

    public native void a2(String message);

    public native void d2(Object data);

    public native void e2(boolean show);

    public native void g2(HotelPayMethodBean bean);

    public native void h2(Object data);

    public native void i2();

    @Override
    public native void initData();

    @Override
    public native void initView(Bundle savedInstanceState);

    public native void k2(Object data);

    public native void l2(Object data);

    @Override
    public native void onError3(int type);

    @Override
    protected native void onDestroy();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    protected native void onStart();

    @Override
    protected native void onStop();

    public native void z2(Object data);

    /**
     * An inner class, so every instance holds a reference to the enclosing activity.
     */
    private class PayResultReceiver extends BroadcastReceiver {
        private PayResultReceiver(){
        }

        @Override
        public native void onReceive(Context context, Intent intent);
    }
}
