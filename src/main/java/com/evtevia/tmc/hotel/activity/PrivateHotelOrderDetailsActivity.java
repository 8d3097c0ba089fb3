/*
 * Shows one private hotel order and lets the user act on it: pay, cancel, call, navigate, open
 * invoices and view room or price details. The presenter is created in initPresenter, and initData
 * asks it for the order, so initPresenter must run before initData. The presenter answers through
 * onData and onError3 with an integer id, and each id goes to one handler. The order-details
 * handler stores the bean in orderDetailsBean, which later click handlers read, and then redraws
 * every section. Popups, the payment countdown and the refresh broadcast receiver are fields that
 * are released in onDestroy, and payment results return through the sopPay callbacks.
 */
package com.evtevia.tmc.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.renrevan.api.geometry.LatLng;
import cn.renrevan.commons.coordinate.GeoPoint;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.PrivateHotelCertificatesAdapter;
import com.evtevia.tmc.hotel.bean.CancelHotelOrderBean;
import com.evtevia.tmc.hotel.bean.HotelCancelPayBean;
import com.evtevia.tmc.hotel.bean.HotelCancelPolicyBean;
import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;
import com.evtevia.tmc.hotel.bean.HotelOrderMoneyDetailsBean;
import com.evtevia.tmc.hotel.bean.HotelOrderNumberBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceDetailBean;
import com.evtevia.tmc.hotel.bean.HotelOrderDetailsBean;
import com.evtevia.tmc.hotel.window.PrivateHotelPriceDetailWindow;
import com.evtevia.tmc.hotel.window.PrivateHotelRoomDetailWindow;
import com.evdara.sop.sopPay;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import callback.DataCallback;
import app.dialog.CallPermissionHelper;
import app.hotel.PrivateHotelInvoiceInfoContract;
import app.hotel.HotelOrderActions;
import com.android.sgcc.hotel.activity.HotelPayFailedActivity;
import app.hotel.HotelSearchStore;
import app.login.state.LoginStateStore;
import app.pay.SopPayUtils;
import app.util.DataMasker;
import app.util.Logger;
import app.util.MapNavigator;
import toast.ToastUtils2;
import image.ImageLoader;
import app.popup.GuideMethodPopupWindow;
import hotel.popup.NoticeDialog;
import app.hotel.support.CoordinateUtils;
import hotel.room.HotelRoomUtils;
import hotelutil.HotelDateUtils;
import hotel.dialog.CancelPolicyDialog;
import kotlin.Unit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util2.ActivityStack;
import app.util2.StatusBarHelper;
import base.TextJoiner;
import base.TitleScrollHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 酒店订单详情
 */
public class PrivateHotelOrderDetailsActivity extends BaseHotelActivity implements DataCallback, sopPay.IPaymentCallBack {


    //地图选择弹窗
    private GuideMethodPopupWindow mapSelectPopup;
    //返回键布局
    private RelativeLayout backLayout;
    //刷新布局
    private SmartRefreshLayout refreshLayout;
    //退款详情布局
    private LinearLayout refundDetailsLayout;
    //订单状态名称视图
    private TextView orderStatusNameView;
    //取消政策视图
    private TextView cancelPolicyView;
    //倒计时提醒布局
    private LinearLayout countdownLayout;
    //倒计时提醒视图
    private TextView countdownView;
    //下单时间视图
    private TextView placeOrderTimeView;
    //订单编号视图
    private TextView orderNumberView;
    //操作布局
    private LinearLayout actionLayout;
    //取消订单视图
    private TextView cancelOrderView;
    //呼叫客服视图
    private TextView callCustomerView;
    //单个呼叫客服视图
    private TextView singleCallCustomerView;
    //取消处理视图
    private TextView cancelProcessingView;
    //付款视图
    private TextView payView;
    //酒店图片视图
    private ImageView hotelImageView;
    //酒店名称视图
    private TextView hotelNameView;
    //酒店电话视图
    private TextView hotelCallView;
    //酒店地址视图
    private TextView hotelAddressView;
    //地图视图
    private TextView mapView;
    //房间名称视图
    private TextView roomNameView;
    //显示价格名称视图
    private TextView showPriceNameView;
    //房型详情视图
    private TextView roomTypeDetailsView;
    //价格详情视图
    private TextView priceDetailsView;
    //入住信息视图
    private TextView checkInInfoView;
    //房间入住信息视图
    private TextView roomInInfoView;
    //入住人视图
    private TextView checkInPersonView;
    //联系方式视图
    private TextView contactInfoView;
    //证件信息布局
    private LinearLayout documentInformationLayout;
    //证件适配器
    private PrivateHotelCertificatesAdapter certificatesAdapter;
    //入住用户列表
    private final List<HotelCheckInUserBean.DataBean.ListBean> checkInUsers = new ArrayList<>();
    //订单价格视图
    private TextView orderPriceView;
    //支付方式视图
    private TextView payMethodView;
    //支付通道视图
    private TextView payChannelView;
    //发票操作视图
    private TextView invoiceActionView;
    //发票内容视图
    private TextView invoiceContentView;
    //错误提示布局
    private LinearLayout errorNoticeLayout;
    //错误提示视图
    private TextView errorNoticeView;
    //空视图布局
    private View emptyLayout;
    //错误图标视图
    private ImageView errorIconView;
    //错误文本视图
    private TextView errorTextView;
    //提示弹窗
    private NoticeDialog refreshPopup;
    //处理弹窗
    private NoticeDialog dealPopup;
    //取消政策弹窗
    private NoticeDialog cancelPolicyPopup;
    //取消弹窗
    private NoticeDialog cancelPopup;
    //无支付时间弹窗
    private NoticeDialog payNoTimePopup;
    private static final String TAG = "PrivateHotelOrderDetailsActivity";
    /**
     * Holds at most one running payment countdown; startCountDown cancels the old one before it
     * assigns a new one, and cancelCountDown sets this back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Registered in initPresenter and unregistered first in onDestroy; a matching broadcast
     * reloads the order and stops the countdown.
     */
    private MyBroadcastReceiver refreshReceiver;
    /**
     * Registered in initPresenter with PrivateHotelInvoiceInfoContract; onInvoiceClick launches it
     * with only the order number, and the id 8 result launches it with the order number plus
     * invoice details.
     */
    private ActivityResultLauncher<Bundle> invoiceLauncher;
    /**
     * Replaced by every bindOrderDetails call, even with null, so handlers that read it must first
     * check both it and its data, as onOrderActionClick and onMapClick do.
     */
    private HotelOrderDetailsBean orderDetailsBean;
    private HotelOrderActions presenter;
    /**
     * Cached price breakdown; once the id 4 result sets it, showPriceDetails opens the popup
     * straight away and makes no new request.
     */
    private HotelOrderMoneyDetailsBean moneyDetailsBean;

    /**
     * 处理支付失败进入支付失败页面
     */
    private void startPayFailedActivity() {
        // Only called from onError, just before ActivityStack.finishAll runs.
        Intent startIntent = new Intent(PrivateHotelOrderDetailsActivity.this, HotelPayFailedActivity.class);
        startActivity(startIntent);
    }

    /**
     * 通知供应商呼叫权限拒绝
     */
    private static Unit notifySupplierCallDenied() {
        // Passed as the last argument to CallPermissionHelper.requestAndCall by callSupplier; it
        // shows a toast and returns the shared EmptyResult instance.
        ToastUtils2.show("未获取到权限，无法拨打客服电话");
        return Unit.INSTANCE;
    }

    /**
     * 触发发票点击
     */
    @SensorsDataInstrumented
    private void onInvoiceClick(View view) {
        // The invoice view is visible only when bindOrderDetails saw flag "1" or "2". Flag "1"
        // opens the invoice screen at once with just the order number. Flag "2" first fetches the
        // existing invoice, and the id 8 result then opens the same screen with that data.
        switch (orderDetailsBean.data.getInvoiceFlag()) {
            case "1":
                Bundle b = new Bundle();
                b.putString("orderNum", orderDetailsBean.data.orderNum);
                invoiceLauncher.launch(b);
                break;
            case "2":
                showLoading();
                presenter.modifyInvoice();
                break;
            default:
                // Any other flag value is only logged; nothing is launched.
                Logger.logError(TAG, "applyForInvoicingView 无效操作");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理订单操作点击
     *
     */
    @SensorsDataInstrumented
    private void onOrderActionClick(View view) {
        // A click can arrive before the first successful load or after a load returned no data, so
        // it is tracked and then ignored.
        if (orderDetailsBean == null || orderDetailsBean.data == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Status "1" shows a confirm popup that calls presenter.cancelOrder directly. Statuses "3"
        // and "4" show a confirm popup whose confirm runs requestCancelOrder. Every other status
        // runs requestCancelOrder with no popup.
        switch (orderDetailsBean.data.orderStatus) {
            case "1":
                showCancelOrderPopup();
                break;
            case "3":
            case "4":
                showCancelOrderPopupWithSubmit();
                break;
            default:
                requestCancelOrder();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关闭所有弹窗
     *
     */
    @SensorsDataInstrumented
    private void onDismissAllClick(View view) {
        // Each dismiss method checks for null and sets its field to null, so this is harmless when
        // some of the popups were never shown.
        dismissCancelPolicyPopup();
        dismissPayNoTimePopup();
        dismissDealPopup();
        dismissCancelPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关闭并刷新
     *
     */
    @SensorsDataInstrumented
    private void onDismissAndRefreshClick(View view) {
        // Used as the confirm of the cancel-policy popup, so closing that notice always reloads
        // the order with the loading dialog.
        dismissCancelPolicyPopup();
        requestOrderDetails(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理地图点击
     *
     */
    @SensorsDataInstrumented
    private void onMapClick(View view) {
        if (orderDetailsBean != null && orderDetailsBean.data != null) {
            String hotelName;
            // An empty hotel name falls back to a generic map label, so the navigation target
            // always has a name.
            if (TextUtils.isEmpty(orderDetailsBean.data.hotelName)) {
                hotelName = getString(R.string.common_select_point_map);
            } else {
                hotelName = orderDetailsBean.data.hotelName;
            }

            // An empty coordinate string becomes 0. Any other string is parsed with
            // Double.parseDouble, so text that is not a number throws here. navigateToMap only
            // opens the popup when both values are non-empty and non-zero.
            double hotelLatitude = TextUtils.isEmpty(orderDetailsBean.data.hotelLatitude) ? 0 : Double.parseDouble(orderDetailsBean.data.hotelLatitude);
            double hotelLongitude = TextUtils.isEmpty(orderDetailsBean.data.hotelLongitude) ? 0 : Double.parseDouble(orderDetailsBean.data.hotelLongitude);
            LatLng latLng = new LatLng(hotelLatitude, hotelLongitude);

            int viewId = view.getId();
            // The converted point is used only by the tv_siji branch. The tv_gaode and tv_baidu
            // branches pass the raw coordinate strings and differ only in the final argument, 0 or
            // 1.
            GeoPoint point = CoordinateUtils.toSgCoordinate(latLng.getLatitude(), latLng.getLongitude());
            if (viewId == R.id.tv_gaode) {
                MapNavigator.openMap(this, null, null, orderDetailsBean.data.hotelLatitude,
                        orderDetailsBean.data.hotelLongitude, getString(R.string.common_my_location), hotelName, 0);
            } else if (viewId == R.id.tv_baidu) {
                MapNavigator.openMap(this, null, null, orderDetailsBean.data.hotelLatitude,
                        orderDetailsBean.data.hotelLongitude, getString(R.string.common_my_location), hotelName, 1);
            } else if (viewId == R.id.tv_siji) {
                // A click from any other view id in the popup matches no branch and is only
                // tracked.
                MapNavigator.openMapByPoint(this, point.getLatitude(), point.getLongitude(), getString(R.string.common_my_location), hotelName, 0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关闭处理弹窗
     *
     */
    @SensorsDataInstrumented
    private void onDismissDealClick(View view) {
        dismissDealPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理发票结果
     */
    private void onInvoiceResult(Integer result) {
        // Any other result code, including a cancelled invoice screen, leaves the shown order as
        // it is.
        if (result == Activity.RESULT_OK) {
            requestOrderDetails(true);
        }
    }

    /**
     * 通知酒店电话呼叫权限拒绝
     */
    private static Unit notifyHotelCallDenied() {
        ToastUtils2.show("未获取到权限，无法拨打客服电话");
        return Unit.INSTANCE;
    }

    /**
     * 提交取消订单
     *
     */
    @SensorsDataInstrumented
    private void onCancelSubmitClick(View view) {
        // The popup is closed before the cancel request, so requestCancelOrder can open its own
        // deal popup without the two overlapping.
        dismissCancelPopup();
        requestCancelOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关闭刷新弹窗并请求订单详情
     *
     */
    @SensorsDataInstrumented
    private void onRefreshConfirmClick(View view) {
        // refreshPopup is dismissed but not set to null, so showRefreshPopup reuses this same
        // instance next time.
        refreshPopup.dismiss();
        requestOrderDetails(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Used only by the status "1" popup from showCancelOrderPopup. It sends the current status and
     * check info straight to presenter.cancelOrder, and the reply arrives as id 2 in
     * onCancelOrderResult.
     */
    private final View.OnClickListener cancelOrderListener = new View.OnClickListener() {
        //确认取消订单
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            dismissCancelPopup();
            // No null check here; the popup is only opened from onOrderActionClick after that
            // method has confirmed orderDetailsBean and its data exist.
            presenter.cancelOrder(
                    orderDetailsBean.data.orderStatus,
                    orderDetailsBean.data.orderCheckInfo);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Used as the cancel button of both cancel-order popups, so it closes the cancel-policy,
     * no-pay-time, deal and cancel popups together.
     */
    private final View.OnClickListener dismissAllListener = (view) -> {
        onDismissAllClick(view);
    };

    private final View.OnClickListener dismissAndRefreshListener = (view) -> {
        onDismissAndRefreshClick(view);
    };
    //地图点击监听器
    private final View.OnClickListener navigateListener = (view) -> {
        onMapClick(view);
    };
    //处理弹窗关闭监听器
    private final View.OnClickListener dismissDealListener = (view) -> {
        onDismissDealClick(view);
    };

    /**
     * The interval is 1000 ms, and each tick rewrites the countdown text as the "please" string,
     * then the formatted remaining time, then suffixText. For example, a countDown of "900" gives
     * 900000 ms, and the first tick shows the prefix, about 15 minutes and the suffix.
     * millisInFuture is an int built from seconds times 1000, so it fits only up to 2147483
     * seconds.
     */
    private void startCountDown(String suffixText, int millisInFuture) {
        // Stopping the old timer first keeps one timer at most, so two timers never write to
        // countdownView at once.
        if (this.countDownTimer != null) {
            cancelCountDown();
        }

        countDownTimer = new CountDownTimer((long) millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                String remainingTimeText = TextJoiner.create()
                        .append(getString(R.string.private_hotel_please))
                        .append(HotelDateUtils.formatDuration(millisUntilFinished))
                        .append(suffixText)
                        .toString();
                PrivateHotelOrderDetailsActivity.this.countdownView.setText(remainingTimeText);
            }

            // When time runs out, the text changes to the payment-timeout string and the order is
            // reloaded, so the new status from the server decides what the screen shows next.
            public void onFinish() {
                PrivateHotelOrderDetailsActivity.this.countdownView.setText(PrivateHotelOrderDetailsActivity.this.getString(R.string.private_hotel_payment_timeout));
                PrivateHotelOrderDetailsActivity.this.requestOrderDetails(true);
            }
        }.start();
    }


    /**
     * Setting the field to null after dismiss lets showPayNoTimePopup build a fresh popup with the
     * current message next time; a null field is only logged.
     */
    private void dismissPayNoTimePopup() {
        if (payNoTimePopup == null) {
            Logger.logError(TAG, "payNoTimePop is null");
        } else {
            if (payNoTimePopup.isShowing()) {
                payNoTimePopup.dismiss();
            }

            payNoTimePopup = null;
        }
    }

    /**
     * Called only from onDestroy. navigateToMap keeps reusing one GuideMethodPopupWindow until this clears
     * it.
     */
    private void dismissGuideMethodPopup() {
        if (mapSelectPopup == null) {
            Logger.logError(TAG, "selectGuideMethodPop is null");
        } else {
            if (mapSelectPopup.isShowing()) {
                mapSelectPopup.dismiss();
            }

            mapSelectPopup = null;
        }
    }

    /**
     * 根据状态更新UI视图
     */
    private void showOrderStatus(HotelOrderDetailsBean.DataBean dataBean) {
        // The countdown text starts as the copywriting text; in status "1" the timer's ticks then
        // replace it. Visibility is set only for the views each branch names, so a status that
        // skips a view leaves it as the previous binding set it.
        countdownView.setText(dataBean.orderCopywriting);
        cancelPolicyView.setVisibility(View.VISIBLE);
        roomTypeDetailsView.setVisibility(View.VISIBLE);
        priceDetailsView.setVisibility(View.VISIBLE);
        if (dataBean.refundFlag) {
            refundDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            refundDetailsLayout.setVisibility(View.GONE);
        }
        // This calls equals on cancelDisplay itself, so the bean must carry a non-null
        // cancelDisplay; only "1" shows the cancel button.
        if (dataBean.cancelDisplay.equals("1")) {
            cancelOrderView.setVisibility(View.VISIBLE);
        } else {
            cancelOrderView.setVisibility(View.GONE);
        }
        switch (dataBean.orderStatus) {
            case "1":
                countdownLayout.setVisibility(View.VISIBLE);
                // countDown is a string of whole seconds, parsed as an int and turned into
                // milliseconds; text that is not a number throws NumberFormatException here.
                startCountDown(dataBean.orderCopywriting, Integer.parseInt(dataBean.countDown) * 1000);
                singleCallCustomerView.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                payView.setVisibility(View.VISIBLE);
                callCustomerView.setVisibility(View.GONE);
                break;

            case "2":
                cancelCountDown();
                countdownLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                singleCallCustomerView.setVisibility(View.VISIBLE);
                break;

            // Statuses "3" and "4" keep the countdown area visible without a timer, so it shows
            // only the static copywriting text, next to the action row with call and cancel but no
            // pay.
            case "3":
            case "4":
                cancelCountDown();
                countdownLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                singleCallCustomerView.setVisibility(View.GONE);
                callCustomerView.setVisibility(View.VISIBLE);
                payView.setVisibility(View.GONE);
                break;

            case "5":
                cancelCountDown();
                countdownLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                singleCallCustomerView.setVisibility(View.VISIBLE);
                // Repeats the refundFlag check made above, so the refund row ends the same for
                // status "5".
                if (dataBean.refundFlag) {
                    refundDetailsLayout.setVisibility(View.VISIBLE);
                } else {
                    refundDetailsLayout.setVisibility(View.GONE);
                }
                break;

            case "6":
                cancelCountDown();
                countdownLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                singleCallCustomerView.setVisibility(View.VISIBLE);
                break;

            // Status "7" changes only the single call button and does not cancel the countdown;
            // status values outside "1" to "7" change nothing in this switch.
            case "7":
                singleCallCustomerView.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Each call replaces dealPopup without dismissing the old instance; its only button is
     * confirm, which closes it through dismissDealListener.
     */
    private void showDealPopup(String dealText) {
        this.dealPopup = new NoticeDialog(this,
                this.getString(R.string.private_hotel_notice), dealText, null,
                dismissDealListener, null, this.getString(R.string.private_hotel_confirm));
        dealPopup.showAtLocation(this.getWindow().getDecorView(), 119, 0, 0);
    }

    /**
     * The confirm button closes this popup and reloads the order, because it uses
     * dismissAndRefreshListener.
     */
    private void showCancelPolicyPopup(String cancelPolicyText) {
        this.cancelPolicyPopup = new NoticeDialog(this,
                this.getString(R.string.private_hotel_notice), cancelPolicyText, null,
                dismissAndRefreshListener, null, this.getString(R.string.private_hotel_confirm));
        cancelPolicyPopup.showAtLocation(this.getWindow().getDecorView(), 119, 0, 0);
    }

    /**
     * Any open cancel popup is closed first so only one exists. Confirm runs onCancelSubmitClick,
     * which goes through requestCancelOrder and can end in a deal popup or an applyCancel request.
     */
    private void showCancelOrderPopupWithSubmit() {
        dismissCancelPopup();
        cancelPopup = new NoticeDialog(this,
                this.getString(R.string.private_hotel_notice), this.getString(R.string.private_hotel_cancel_order_confirm),
                dismissAllListener, (view) -> {
            PrivateHotelOrderDetailsActivity.this.onCancelSubmitClick(view);
        }, this.getString(R.string.private_hotel_cancel), this.getString(R.string.private_hotel_confirm));
        cancelPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * 显示取消订单弹窗（使用取消监听器）--取消订单弹窗tips
     */
    private void showCancelOrderPopup() {
        // Same layout as showCancelOrderPopupWithSubmit, but confirm uses cancelOrderListener, so
        // status "1" orders skip the supplement check and call presenter.cancelOrder.
        dismissCancelPopup();
        cancelPopup = new NoticeDialog(this, this.getString(R.string.private_hotel_notice), this.getString(R.string.private_hotel_cancel_order_confirm), dismissAllListener, cancelOrderListener, this.getString(R.string.private_hotel_cancel), this.getString(R.string.private_hotel_confirm));
        cancelPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private void showRoomDetail() {
        PrivateHotelRoomDetailWindow window;
        // The two branches differ only in the room name: a missing order or room name gives an
        // empty string. The window always gets null data beans and from-type 0.
        if (orderDetailsBean != null && orderDetailsBean.data != null && orderDetailsBean.data.roomName != null) {
            window = new PrivateHotelRoomDetailWindow(this);
            window.setRoomName(orderDetailsBean.data.roomName);
        } else {
            window = new PrivateHotelRoomDetailWindow(this);
            window.setRoomName("");
        }
        window.setDataBean(null);
        window.setSecondDataBean(null);
        window.setHouseDetailsBean(null);
        window.setFromType(0);
        new XPopup.Builder(this)
                .autoDismiss(false).asCustom(window)
                .show();
    }

    /**
     * The popup is built only when the field is null, so a second call while it is still held
     * shows the first message again. Its confirm runs onPayNoTimeConfirmClick, which calls
     * ActivityStack.finishAll.
     */
    private void showPayNoTimePopup(String message) {
        if (!this.isDestroyed() && !this.isFinishing()) {
            if (payNoTimePopup == null) {
                payNoTimePopup = new NoticeDialog(this, null, message, null, view -> {
                    onPayNoTimeConfirmClick(view);
                }, null, this.getString(R.string.private_hotel_confirm));
            }
            payNoTimePopup.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
        }
    }

    /**
     * The popup is built once and never cleared, so every later call shows the notice text from
     * the first call. A destroyed or finishing activity shows nothing.
     */
    private void showRefreshPopup(String noticeText) {
        if (!this.isDestroyed() && !this.isFinishing()) {
            if (refreshPopup == null) {
                refreshPopup = new NoticeDialog(this, null, noticeText, null, view -> {
                    onRefreshConfirmClick(view);
                }, null, this.getString(R.string.private_hotel_confirm));
            }
            refreshPopup.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
        }
    }

    /**
     * Public so that other code can close the deal popup; a null field returns at once, and the
     * field is cleared so showDealPopup always builds a new one.
     */
    public void dismissDealPopup() {
        if (this.dealPopup == null) {
            return;
        }

        if (this.dealPopup.isShowing()) {
            this.dealPopup.dismiss();
        }

        this.dealPopup = null;
    }

    /**
     * Reads moneyDetailsBean as it is now; showPriceDetails calls this only after the cache has
     * been filled.
     */
    private void showPriceDetailPopup() {
        PrivateHotelPriceDetailWindow priceDetailWindow = new PrivateHotelPriceDetailWindow(this);
        priceDetailWindow.setData(moneyDetailsBean);
        new XPopup.Builder(this)
                .autoDismiss(false)
                .asCustom(priceDetailWindow)
                .show();
    }

    private void requestCancelOrder() {
        // A non-empty supplementStatus equal to 1 stops the cancel and shows the deal notice
        // instead. An empty value, or any other number, goes to presenter.applyCancel behind the
        // loading dialog, and the reply arrives as id 5. A non-numeric value throws on parseInt.
        if (!TextUtils.isEmpty(orderDetailsBean.data.supplementStatus)) {
            if (Integer.parseInt(orderDetailsBean.data.supplementStatus) == 1) {
                showDealPopup(getString(R.string.private_hotel_deal));
            } else {
                showLoading();
                presenter.checkCancelOrder();
            }
        } else {
            showLoading();
            presenter.checkCancelOrder();
        }
    }

    /**
     * The reply arrives as id 7 in onOrderNumberResult, which either starts payment or refreshes.
     */
    private void requestPayInfo() {
        showLoading();
        presenter.payOrder();
    }

    /**
     * Safe to call any number of times; a null timer is only logged, and the timer is set to null
     * after cancel so startCountDown never sees a stopped timer.
     */
    private void cancelCountDown() {
        if (countDownTimer == null) {
            Logger.logError(TAG, "countDownTimer is null");
        } else {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The loading dialog is closed here as well, and the dialog opens only when the bean and its
     * data are present; otherwise the click ends silently.
     */
    private void showCancelPolicy(Object result) {
        dismissDialog();
        HotelCancelPolicyBean policyBean = (HotelCancelPolicyBean) result;
        if (policyBean != null && policyBean.data != null) {
            new CancelPolicyDialog(PrivateHotelOrderDetailsActivity.this, policyBean).show();
        }
    }

    private void onOrderNumberResult(Object result) {
        HotelOrderNumberBean orderNumberBean = (HotelOrderNumberBean) result;
        if (orderNumberBean != null && orderNumberBean.data != null) {
            // bizCode "11" hands the payment nonce to SopPayUtils, and the result comes back
            // through onSuccess, onError or onCancel. "12" shows the server message and reloads
            // the order. "21" shows a notice whose confirm reloads. Other codes do nothing.
            switch (orderNumberBean.data.bizCode) {
                case "11":
                    SopPayUtils.INSTANCE.payWithNonce(PrivateHotelOrderDetailsActivity.this, orderNumberBean.data.getPaymentInfo().getNonce());
                    break;
                case "12":
                    ToastUtils2.show(orderNumberBean.data.message);
                    requestOrderDetails(true);
                    break;
                case "21":
                    showRefreshPopup(orderNumberBean.data.message);
            }

        }
    }

    private void requestCancelPolicy() {
        showLoading();
        presenter.queryCancelPolicy();
    }

    /**
     * Pull-to-refresh passes false because the refresh layout shows its own progress; every other
     * caller passes true. The reply arrives as id 1 in bindOrderDetails, or as failure id 1.
     */
    private void requestOrderDetails(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        presenter.getOrderDetail();
    }

    /**
     * The action string must stay the same as the one checked in MyBroadcastReceiver.onReceive, or
     * a matching broadcast would be ignored.
     */
    private void registerRefreshReceiver() {
        this.refreshReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.sgcc.hotel_refresh_order_detail");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.refreshReceiver, filter);
    }

    /**
     * 跳转取消订单页面
     */
    private void startCancelOrderActivity() {
        // The whole order data bean goes into the intent. Request code 100 is sent, but
        // onActivityResult checks only the result code.
        Intent cancelOrderIntent = new Intent(PrivateHotelOrderDetailsActivity.this, PrivateHotelCancelOrderActivity.class);
        cancelOrderIntent.putExtra("dataBean", orderDetailsBean.data);
        startActivityForResult(cancelOrderIntent, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_order_details_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backLayout = (RelativeLayout) findViewById(com.evtevia.tmc.hotel.R.id.back);
        ((TextView) findViewById(R.id.title_bar)).setText(getString(R.string.private_hotel_order_details));

        ImageView head = (ImageView) findViewById(R.id.ivHead);
        LinearLayout title = (LinearLayout) findViewById(R.id.layoutTitle);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        // The title bar and header image are bound to a shared helper instance, and that helper is
        // the scroll listener.
        TitleScrollHelper scrollHelper = TitleScrollHelper.getInstance();
        scrollHelper.bind(title, head);
        scrollView.setOnScrollChangeListener(scrollHelper);

        //酒店订单详情刷新布局
        refreshLayout = (SmartRefreshLayout) findViewById(com.evtevia.tmc.hotel.R.id.prh_order_details_refresh_layout);
        //酒店订单详情退款详情布局
        refundDetailsLayout = (LinearLayout) findViewById(com.evtevia.tmc.hotel.R.id.prh_order_details_refund_details_layout);
        //酒店订单详情订单状态名称视图
        orderStatusNameView = (TextView) findViewById(R.id.prh_order_details_order_status_name_view);
        //酒店订单详情取消政策视图
        cancelPolicyView = (TextView) findViewById(R.id.prh_order_details_cancel_policy_view);
        //酒店订单详情倒计时提醒布局
        countdownLayout = (LinearLayout) findViewById(com.evtevia.tmc.hotel.R.id.prh_order_details_countdown_reminder_layout);
        //酒店订单详情倒计时提醒视图
        countdownView = (TextView) findViewById(com.evtevia.tmc.hotel.R.id.prh_order_details_countdown_reminder_view);
        //酒店订单详情下单时间
        placeOrderTimeView = (TextView) findViewById(R.id.prh_order_details_place_order_time_view);
        //酒店订单详情订单编号
        orderNumberView = (TextView) findViewById(R.id.prh_order_details_order_number_view);
        //酒店订单详情操作布局1
        actionLayout = (LinearLayout) findViewById(R.id.prh_order_details_action_layout_1);
        //酒店订单详情取消订单视图
        cancelOrderView = (TextView) findViewById(R.id.prh_order_details_cancel_order_view);
        //酒店订单详情呼叫客服视图
        callCustomerView = (TextView) findViewById(R.id.prh_order_details_call_customer_view);
        //酒店订单详情单独呼叫客服
        singleCallCustomerView = (TextView) findViewById(R.id.prh_single_call_customer_view);
        //酒店订单详情取消处理视图
        cancelProcessingView = (TextView) findViewById(R.id.prh_order_details_cancel_processing_view);
        //酒店订单详情付款视图
        payView = (TextView) findViewById(R.id.prh_order_details_pay_view);
        //酒店订单详情酒店图片视图
        hotelImageView = (ImageView) findViewById(R.id.private_hotel_order_details_hotel_image_view);
        //酒店订单详情酒店名称视图
        hotelNameView = (TextView) findViewById(R.id.prh_order_details_hotel_name_view);
        //酒店订单详情酒店电话视图
        hotelCallView = (TextView) findViewById(R.id.private_hotel_order_details_call_view);
        //酒店订单详情酒店地址视图
        hotelAddressView = (TextView) findViewById(R.id.prh_order_details_hotel_address_view);
        //酒店订单详情地图视图
        mapView = (TextView) findViewById(R.id.prh_order_details_map_view);
        //酒店订单详情房间名
        roomNameView = (TextView) findViewById(R.id.prh_order_details_room_name_view);
        //酒店订单详情显示价格名称视图
        showPriceNameView = (TextView) findViewById(R.id.prh_order_details_show_price_name_view);
        //酒店订单详情房型详情视图
        roomTypeDetailsView = (TextView) findViewById(R.id.prh_order_details_room_type_details_view);
        //酒店订单详情入住信息视图
        checkInInfoView = (TextView) findViewById(R.id.prh_order_details_check_in_info_view);
        //酒店订单详情房间信息视图
        roomInInfoView = (TextView) findViewById(R.id.prh_order_details_room_in_info_view);
        //酒店订单详情入住人视图
        checkInPersonView = (TextView) findViewById(R.id.prh_order_details_check_in_person_view);
        //酒店订单详情联系信息视图
        contactInfoView = (TextView) findViewById(R.id.prh_order_details_contact_info_view);
        //酒店订单详情证件信息布局
        documentInformationLayout = (LinearLayout) findViewById(R.id.prh_order_details_document_information_layout);
        //证件RV
        RecyclerView certificatesRecyclerView = findViewById(R.id.prh_order_details_certificates_recycler_view);
        certificatesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the checkInUsers field, which bindOrderDetails clears and
        // refills in place before notifyDataSetChanged.
        certificatesAdapter = new PrivateHotelCertificatesAdapter(checkInUsers, false);
        certificatesAdapter.openLoadAnimation(1);
        certificatesAdapter.bindToRecyclerView(certificatesRecyclerView);

        //酒店订单详情订单价格视图
        orderPriceView = (TextView) findViewById(R.id.prh_order_details_order_price_view);
        //酒店订单详情价格详情视图
        priceDetailsView = (TextView) findViewById(R.id.prh_order_details_price_details_view);
        //酒店订单详情支付方式视图
        payMethodView = (TextView) findViewById(R.id.prh_order_details_pay_method_view);
        //酒店订单详情支付渠道视图
        payChannelView = (TextView) findViewById(R.id.prh_order_details_pay_channel_view);
        //酒店订单详情发票操作视图
        invoiceActionView = (TextView) findViewById(R.id.item_prh_order_details_ih_afi_view);
        //酒店订单详情发票内容视图
        invoiceContentView = (TextView) findViewById(R.id.item_prh_order_details_ih_content_view);
        //酒店订单详情错误通知布局
        errorNoticeLayout = (LinearLayout) findViewById(R.id.ll_error_notice);
        //酒店订单详情错误通知视图
        errorNoticeView = (TextView) findViewById(R.id.tv_error_notice);
        //酒店订单详情空视图
        emptyLayout = findViewById(R.id.layout_empty);
        //酒店订单详情错误图标视图
        errorIconView = (ImageView) findViewById(R.id.iv_error);
        //酒店订单详情错误文本视图
        errorTextView = (TextView) findViewById(R.id.tv_error);
    }

    /**
     * 显示地图导航选择弹窗
     */
    public void navigateToMap() {
        if (orderDetailsBean == null || orderDetailsBean.data == null) {
            Logger.logError(TAG, "订单详情数据为空");
        } else {
            String hotelLongitude = orderDetailsBean.data.hotelLongitude;
            String hotelLatitude = orderDetailsBean.data.hotelLatitude;
            // BigDecimal.compareTo ignores scale, so "0", "0.0" and "0.000000" all count as zero
            // and block navigation. A string that is not a number throws NumberFormatException.
            // Missing or zero coordinates are only logged, and no popup appears.
            if (TextUtils.isEmpty(hotelLongitude) || new BigDecimal(hotelLongitude).compareTo(BigDecimal.valueOf(0)) == 0 ||
                    TextUtils.isEmpty(hotelLatitude) || new BigDecimal(hotelLatitude).compareTo(BigDecimal.valueOf(0)) == 0) {
                Logger.logError(TAG, "经度或纬度数据异常");
            } else {
                // The popup is created once and reused until dismissGuideMethodPopup clears it in
                // onDestroy; its clicks go to onMapClick through navigateListener.
                if (mapSelectPopup == null) {
                    mapSelectPopup = new GuideMethodPopupWindow(this, navigateListener);
                }

                mapSelectPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    public void callHotel() {
        if (orderDetailsBean != null && orderDetailsBean.data != null) {
            String hotelPhone = orderDetailsBean.data.hotelPhone;
            // A null phone does nothing. An empty string is still passed on, because only null is
            // checked.
            if (hotelPhone != null) {
                CallPermissionHelper.requestAndCall(PrivateHotelOrderDetailsActivity.this,
                        hotelPhone, "客服电话", 1, PrivateHotelOrderDetailsActivity::notifyHotelCallDenied);
            }
        }
    }

    /**
     * Public like the other dismiss methods; it clears the field so showCancelPolicyPopup always
     * builds a new popup.
     */
    public void dismissCancelPolicyPopup() {
        if (this.cancelPolicyPopup == null) {
            return;
        }
        if (this.cancelPolicyPopup.isShowing()) {
            this.cancelPolicyPopup.dismiss();
        }
        this.cancelPolicyPopup = null;
    }

    public void dismissCancelPopup() {
        if (this.cancelPopup == null) {
            return;
        }
        if (this.cancelPopup.isShowing()) {
            this.cancelPopup.dismiss();
        }
        this.cancelPopup = null;
    }

    /**
     * The first tap sends a request, and the id 4 reply both caches the bean and opens the popup.
     * Later taps reuse the cached breakdown without a new request, even after the order is
     * reloaded.
     */
    public void showPriceDetails() {
        if (moneyDetailsBean == null) {
            presenter.getMoneyDetail();
        } else {
            showPriceDetailPopup();
        }
    }

    @Override
    public void initData() {
        // The order number view is filled from HotelSearchCache before any response arrives.
        // bindOrderDetails never rewrites it.
        orderNumberView.setText(HotelSearchStore.getOrderNum());
        requestOrderDetails(true);
    }

    @Override
    protected void initPresenter() {
        // The status bar is made transparent with dark text here, in the same hook that creates
        // the presenter.
        StatusBarHelper.setTransparent(PrivateHotelOrderDetailsActivity.this);
        StatusBarHelper.setDarkText(PrivateHotelOrderDetailsActivity.this, true);

        presenter = new HotelOrderActions(this, this);

        // registerForActivityResult has to be called while the activity is being created, so the
        // launcher is set up here and not in a click handler.
        invoiceLauncher = registerForActivityResult(
                new PrivateHotelInvoiceInfoContract(),
                PrivateHotelOrderDetailsActivity.this::onInvoiceResult
        );

        registerRefreshReceiver();
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onBackClick);//返回监听器
        // The refresh callback always calls requestOrderDetails(false); bindOrderDetails later
        // ends the refresh state when the layout reports it is still active.
        refreshLayout.setOnRefreshListener(PrivateHotelOrderDetailsActivity.this::onRefresh);//刷新监听器
        cancelOrderView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onOrderActionClick);    //取消订单监听器
        // callCustomerView and singleCallCustomerView both end in callSupplier, so they dial the
        // same number.
        callCustomerView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onCallCustomerClick);//呼叫监听器
        singleCallCustomerView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onCallSupplierClick);//单独呼叫客服监听器
        payView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onPayClick);//支付监听器
        mapView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onMapViewClick);//地图监听器
        hotelCallView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onCallHotelClick);//打电话给酒店监听器
        roomTypeDetailsView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onRoomDetailClick);//房型详情监听器
        priceDetailsView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onPriceDetailClick);//价格详情监听器
        emptyLayout.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onRetryClick);//空视图监听器
        refundDetailsLayout.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onReimburseClick);//报销监听器
        cancelPolicyView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onCancelPolicyClick);//取消政策监听器
        invoiceActionView.setOnClickListener(PrivateHotelOrderDetailsActivity.this::onInvoiceClick);//发票信息监听器
    }

    /**
     * 处理请求成功回调
     *
     */
    @Override
    public void onData(Object model, int id) {
        // The loading dialog is closed for every success id before dispatch, even for ids with no
        // case here.
        dismissDialog();

        switch (id) {
            case 1:
                bindOrderDetails(model);
                break;
            case 2:
                onCancelOrderResult(model);
                break;

            case 4:
                // Any other model type for id 4 is ignored, so the cache stays null and the next
                // tap asks again.
                if (!(model instanceof HotelOrderMoneyDetailsBean)) {
                    return;
                }

                moneyDetailsBean = (HotelOrderMoneyDetailsBean) model;
                showPriceDetailPopup();
                break;
            case 5:
                onCancelPayResult(model);
                break;
            case 6:
                showCancelPolicy(model);
                break;
            case 7:
                onOrderNumberResult(model);
                break;
            case 8:
                // Reached after onInvoiceClick sent modifyInvoice for invoice flag "2"; the
                // existing invoice data goes into the bundle so the invoice screen opens already
                // filled.
                PrivateHotelInvoiceDetailBean invoiceInfoBean = (PrivateHotelInvoiceDetailBean) model;
                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderDetailsBean.data.orderNum);
                bundle.putParcelable("invoiceDetailBean", invoiceInfoBean.getData());
                invoiceLauncher.launch(bundle);
                break;
        }
    }

    /**
     * 处理请求失败回调
     *
     */
    public void onError3(int id) {
        // Only id 1 changes the layout: it shows the empty view, whose tap reloads the order. The
        // icon and text depend on isNetworkConnected2. Ids 5, 6 and 7 close the loading dialog,
        // and id 5 also shows a network toast. Other ids leave the dialog as it is.
        switch (id) {
            //获取订单详情请求失败
            case 1:
                dismissDialog();
                refreshLayout.finishRefresh();
                if (LoginStateStore.instance.isNetworkConnected()) {
                    errorIconView.setBackgroundResource(R.drawable.base_icon_status_empty);
                    errorTextView.setText(getString(R.string.private_hotel_no_page));
                } else {
                    errorIconView.setBackgroundResource(R.drawable.base_icon_status_offline);
                    errorTextView.setText(getString(R.string.private_hotel_no_net));
                }
                emptyLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                dismissDialog();
                break;
            case 5:
                dismissDialog();
                ToastUtils2.show(getString(R.string.private_hotel_net_wrong));
                break;
            case 7:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定酒店订单详情
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    public void bindOrderDetails(Object model) {
        // The refresh layout and the empty view are reset before the model is checked, so even an
        // empty response ends the pull-to-refresh and hides an earlier error page.
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }

        if (this.emptyLayout.getVisibility() == View.VISIBLE) {
            this.emptyLayout.setVisibility(View.GONE);
        }

        orderDetailsBean = (HotelOrderDetailsBean) model;
        HotelOrderDetailsBean.DataBean dataBean;
        if (orderDetailsBean != null && orderDetailsBean.data != null) {
            dataBean = orderDetailsBean.data;
        } else {
            // With no data, the main fields show the empty placeholder and the room info,
            // cancel-processing and invoice action views are hidden. Views such as price and
            // payment keep their old values.
            orderStatusNameView.setText(getString(R.string.private_hotel_empty));
            placeOrderTimeView.setText(getString(R.string.private_hotel_empty));
            hotelNameView.setText(getString(R.string.private_hotel_empty));
            hotelAddressView.setText(getString(R.string.private_hotel_empty));
            roomNameView.setText(getString(R.string.private_hotel_empty));
            roomInInfoView.setVisibility(View.GONE);
            checkInPersonView.setText(getString(R.string.private_hotel_empty));
            contactInfoView.setText(getString(R.string.private_hotel_empty));
            cancelProcessingView.setVisibility(View.GONE);
            invoiceActionView.setVisibility(View.GONE);
            invoiceContentView.setText(R.string.ui_str_invoice_reminder);
            return;
        }

        // Only bizCode "11" lets the order be drawn. Any other code, empty included, shows the
        // server message in the no-pay-time popup and returns before anything else is bound.
        if (TextUtils.isEmpty(dataBean.bizCode) || !dataBean.bizCode.equals("11")) {
            showPayNoTimePopup(dataBean.message);
            return;
        }

        // The document list is shown only when needIdNo is "1" and the employee list has entries;
        // the shared list is cleared first so a reload does not add the same people twice.
        if (Objects.equals(dataBean.needIdNo, "1") && dataBean.employeeInfoList != null && !dataBean.employeeInfoList.isEmpty()) {
            this.documentInformationLayout.setVisibility(View.VISIBLE);
            if (!checkInUsers.isEmpty()) {
                checkInUsers.clear();
            }
            checkInUsers.addAll(dataBean.employeeInfoList);
            certificatesAdapter.notifyDataSetChanged();
        } else {
            this.documentInformationLayout.setVisibility(View.GONE);
        }

        this.orderStatusNameView.setText(dataBean.orderStatusCopywriting);
        // showOrderStatus also starts or stops the payment countdown, so every reload recomputes
        // the timer from the latest countDown value.
        this.showOrderStatus(dataBean);
        if (dataBean.errorFlag) {
            this.errorNoticeLayout.setVisibility(View.VISIBLE);
            this.errorNoticeView.setText(dataBean.errorDescribe);
        } else {
            this.errorNoticeLayout.setVisibility(View.GONE);
        }

        this.placeOrderTimeView.setText(dataBean.createTime);
        this.hotelNameView.setText(dataBean.hotelName);
        if (TextUtils.isEmpty(dataBean.orderImageUrl)) {
            this.hotelImageView.setImageResource(R.drawable.private_hotel_image_list_default_exterior);
        } else {
            ImageLoader.INSTANCE.load(this.getApplicationContext(), dataBean.orderImageUrl, R.drawable.private_hotel_image_placeholder_order, this.hotelImageView);
        }

        this.hotelAddressView.setText(dataBean.hotelLocation);
        this.roomNameView.setText(dataBean.roomName);
        this.showPriceNameView.setText(dataBean.showPriceName);
        if (TextUtils.isEmpty(dataBean.roomInfoCopyWriting)) {
            this.roomInInfoView.setVisibility(View.GONE);
        } else {
            this.roomInInfoView.setVisibility(View.VISIBLE);
            this.roomInInfoView.setText(dataBean.roomInfoCopyWriting);
        }

        this.checkInInfoView.setText(dataBean.checkInCopyWriting);
        this.orderPriceView.setText(HotelRoomUtils.formatPriceText(dataBean.totalPrice));
        this.checkInPersonView.setText(dataBean.moreUserName);
        // A non-null phone is shown as the name, two spaces, then the masked phone from
        // DataMasker.maskPhone; the name goes to the StringBuilder constructor, so it must be
        // non-null in that case.
        if (dataBean.phone == null) {
            this.contactInfoView.setText(R.string.private_hotel_empty);
        } else {
            StringBuilder stringBuilder = new StringBuilder(dataBean.name);
            stringBuilder.append("  ");
            stringBuilder.append(DataMasker.maskPhone(dataBean.phone));
            this.contactInfoView.setText(stringBuilder);
        }

        this.payMethodView.setText(orderDetailsBean.data.paymentTypeCopyWriting);
        this.payChannelView.setText(orderDetailsBean.data.paymentChannel);

        String cancelDealType = orderDetailsBean.data.getCancelDealType();
        String cancelDealDesc = orderDetailsBean.data.getCancelDealDesc();
        if (TextUtils.isEmpty(cancelDealType)) {
            cancelProcessingView.setVisibility(View.GONE);
        } else {
            cancelProcessingView.setVisibility(View.VISIBLE);
            SpannableStringBuilder processDealInfoSpan = new SpannableStringBuilder();
            ForegroundColorSpan dealTypeColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff7619));
            ForegroundColorSpan dealDescColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_313333));
            // The second argument true makes the sizes dip values: 13 for the deal type and 12 for
            // the description. For type "A" and description "B" the text is "A B"; the space
            // between them has no color or size span.
            AbsoluteSizeSpan typeSpanSize = new AbsoluteSizeSpan(13, true);
            AbsoluteSizeSpan descSpanSize = new AbsoluteSizeSpan(12, true);

            SpannableString dealTypeSpan = new SpannableString(cancelDealType);
            dealTypeSpan.setSpan(dealTypeColor, 0, cancelDealType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dealTypeSpan.setSpan(typeSpanSize, 0, cancelDealType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            processDealInfoSpan.append(dealTypeSpan).append(" ");
            // With an empty description the text is just the styled type followed by one space.
            if (!TextUtils.isEmpty(cancelDealDesc)) {
                SpannableString dealDescSpan = new SpannableString(cancelDealDesc);
                dealDescSpan.setSpan(dealDescColor, 0, cancelDealDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dealDescSpan.setSpan(descSpanSize, 0, cancelDealDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                processDealInfoSpan.append(dealDescSpan);
            }

            cancelProcessingView.setText(processDealInfoSpan);
        }


        String invoiceFlag = orderDetailsBean.data.getInvoiceFlag();
        if (TextUtils.isEmpty(invoiceFlag)) {
            invoiceActionView.setVisibility(View.GONE);
        } else {
            // An empty flag or "0" hides the button; "1" shows the apply label and "2" the modify
            // label, matching the two actions in onInvoiceClick. Any other value leaves visibility
            // and text as an earlier binding set them.
            switch (invoiceFlag) {
                case "0":
                    invoiceActionView.setVisibility(View.GONE);
                    break;
                case "1":
                    invoiceActionView.setVisibility(View.VISIBLE);
                    invoiceActionView.setText(R.string.ui_str_apply_for_invoicing);
                    break;
                case "2":
                    invoiceActionView.setVisibility(View.VISIBLE);
                    invoiceActionView.setText(R.string.ui_str_modify_for_invoice);
                    break;
            }
        }

        invoiceContentView.setText(orderDetailsBean.data.getInvoiceText());
    }


    @Override
    public void onCancel(int errorCode) {
        // The cashier is closed first for every callback; error code 1 is only logged, 2 shows a
        // cancelled toast, and other codes do nothing more.
        sopPay.dismiss();
        switch (errorCode) {
            case 1:
                Logger.logDebug(TAG, "收银台已关闭");
                break;
            case 2:
                ToastUtils2.show("支付已取消！");
        }
    }

    @Override
    public void onError(int errorCode, String s1) {
        // The pay-failed screen is started before ActivityStack.finishAll runs. Codes 2 and 3 show
        // a fixed failure toast; any other code shows the message the SDK passed in.
        sopPay.dismiss();
        startPayFailedActivity();
        ActivityStack.getInstance().finishAll();
        switch (errorCode) {
            case 2:
            case 3:
                ToastUtils2.show("支付失败！");
                break;
            default:
                ToastUtils2.show(s1);
        }
    }

    @Override
    public void onSuccess(int errorCode) {
        sopPay.dismiss();
        // Code 1 is only logged. Code 2 reloads the order so the new status and countdown appear;
        // other codes change nothing.
        switch (errorCode) {
            case 1:
                Logger.logDebug(TAG, "收银台开启成功");
                break;
            case 2:
                requestOrderDetails(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 400 reloads the order whatever the request code, so this covers the
        // cancel-order screen started with request code 100.
        if (resultCode == 400) {
            requestOrderDetails(true);
        }

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered first, then the timer and popups are released, all before
        // super.onDestroy, so no tick, broadcast or popup outlives the activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.refreshReceiver);
        this.cancelCountDown();
        this.dismissGuideMethodPopup();
        this.dismissPayNoTimePopup();
        this.dismissDealPopup();
        this.dismissCancelPolicyPopup();
        this.dismissCancelPopup();
        super.onDestroy();
    }

    @Override
    public void onDealing() {
        Logger.logDebug(TAG, "onDealing()回调了");
    }

    /**
     * 取消订单
     */
    public void onCancelOrderResult(Object model) {
        // Any other model type is ignored. Null data shows a failure toast. Only bizCode "13"
        // stops the countdown, shows the server message and reloads; other codes show nothing.
        if (!(model instanceof CancelHotelOrderBean)) {
            return;
        }
        CancelHotelOrderBean orderBeanArg = (CancelHotelOrderBean) model;
        if (orderBeanArg.data == null) {
            ToastUtils2.show(this.getString(R.string.private_hotel_cancellation_failed));
        } else {
            switch (orderBeanArg.data.getBizCode()) {
                case "13":
                    cancelCountDown();
                    ToastUtils2.show(orderBeanArg.data.getBizMessage());
                    requestOrderDetails(true);
                    break;
                default:
                    break;
            }
        }
    }

    public void onCancelPayResult(Object model) {
        if (!(model instanceof HotelCancelPayBean)) {
            return;
        }
        HotelCancelPayBean orderBeanArg = (HotelCancelPayBean) model;
        // data is read without a null check. flag true shows the server's cancel-policy text,
        // whose confirm reloads, and an empty text is only logged. flag false opens the
        // cancel-order screen with the current order data.
        if (orderBeanArg.data.flag) {
            if (TextUtils.isEmpty(orderBeanArg.data.cancelPolicyDescribe)) {
                Logger.logError(TAG, "cancelPolicyDescribe is null or empty");
            } else {
                this.showCancelPolicyPopup(orderBeanArg.data.cancelPolicyDescribe);
            }
        } else {
            this.startCancelOrderActivity();
        }
    }

    public void callSupplier() {
        if (orderDetailsBean != null && orderDetailsBean.data != null) {
            String supplierPhone = orderDetailsBean.data.supplierPhone;
            // The supplier number comes from the last loaded order; a null number does nothing,
            // and a denied permission shows the toast from notifySupplierCallDenied.
            if (supplierPhone != null) {
                CallPermissionHelper.requestAndCall(PrivateHotelOrderDetailsActivity.this,
                        supplierPhone, "客服电话", 1, PrivateHotelOrderDetailsActivity::notifySupplierCallDenied);
            }
        }
    }

    @SensorsDataInstrumented
    private static void onPayNoTimeConfirmClick(View view) {
        // Static because it uses no activity state: it is the no-pay-time popup's confirm, and it
        // only calls ActivityStack.finishAll and tracks the click.
        ActivityStack.getInstance().finishAll();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onPayClick(View view) {
        requestPayInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onMapViewClick(View view) {
        navigateToMap();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onCallHotelClick(View view) {
        callHotel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onRoomDetailClick(View view) {
        showRoomDetail();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onPriceDetailClick(View view) {
        showPriceDetails();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        requestOrderDetails(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }@SensorsDataInstrumented
    private void onReimburseClick(View view) {
        // No extras are put on the intent, so the refund screen gets no order data from here.
        Intent startIntent = new Intent(PrivateHotelOrderDetailsActivity.this, PrivateHotelReimburseActivity.class);
        startActivity(startIntent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onCancelPolicyClick(View view) {
        requestCancelPolicy();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Tracking runs after finish(), which only marks the activity to close, so the click is
        // still tracked.
        PrivateHotelOrderDetailsActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        // Sends the request without the loading dialog; bindOrderDetails or the failure path ends
        // the refresh state afterward.
        requestOrderDetails(false);
    }
    @SensorsDataInstrumented
    private void onCallCustomerClick(View view) {
        callSupplier();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onCallSupplierClick(View view) {
        callSupplier();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 接收订单详情刷新广播
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * Registered through ActivityContract with the application context, matching the
         * unregister call in onDestroy.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (Objects.equals(intent.getAction(), "com.android.sgcc.hotel_refresh_order_detail")) {
                // The reload is sent before the countdown is cancelled. The reply then rebuilds
                // the countdown through showOrderStatus only if the order is still in status "1".
                PrivateHotelOrderDetailsActivity.this.requestOrderDetails(true);
                PrivateHotelOrderDetailsActivity.this.cancelCountDown();
            }
        }
    }
}
