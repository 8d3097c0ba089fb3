/*
 * Shows one hotel order, loaded by its order number, and lets the user pay, submit, cancel, call,
 * navigate or read notices for it. initView finds the views, initPresenter builds the request
 * models with the activity as their DataCallback, initData reads the order number, registers a
 * local broadcast receiver and makes the first load, and initListeners wires the clicks to the
 * fields initView filled. Every server answer comes back through onData with a type code, which
 * hands it to a binder or a result handler. Most actions and answers end in refreshOrder, so the
 * screen is redrawn from a fresh copy of the order. Payment runs from payForOrder through
 * onOrderFetched to the cashier, whose outcome arrives in onSuccess, onCancel or onError.
 * orderDetails is the state all handlers share, and most of them check it for null first.
 */
package com.android.sgcc.hotel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.renrevan.api.geometry.LatLng;
import cn.renrevan.commons.coordinate.GeoPoint;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelCertificatesAdapter;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.android.sgcc.hotel.bean.HotelOrderDetailsBean;
import com.android.sgcc.hotel.bean.HotelOrderMoneyDetailsBean;
import com.android.sgcc.hotel.bean.HotelPayForOrderBean;
import com.android.sgcc.hotel.window.HotelPriceDetailWindow;
import com.lxj.xpopup.XPopup;
import app.pay.SopPayUtils;
import com.android.sgcc.hotel.model.HotelOrderModel2;
import com.android.sgcc.hotel.model.HotelTextModel;
import com.android.sgcc.hotel.pop.HotelPayLoadingPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.CountDownWindow;
import com.evdara.sop.sopPay;

import callback.DataCallback;
import app.util2.ClickGuard;
import org.greenrobot.eventbus.Subscribe;
import jump.callback.JumpCallbackHolder;
import com.evtevia.ui.define.OnJumpToTripCrossCallBack;
import app.loading.LoadingDialogHelper;
import app.popup.CommonHtmlPopup;
import app.popup.CommonNoticePopup;
import app.popup.GuideMethodPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import kotlin.Unit;
import app.hotel.support.ClickEventTracker;
import app.hotel.support.CoordinateUtils;
import toast.ToastUtils2;
import app.util.LogUtils2;
import app.util.MapNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 酒店订单详情
 */
public class HotelOrderDetailsActivity extends BaseHotelActivity implements DataCallback, sopPay.IPaymentCallBack {

    private HotelOrderMoneyDetailsBean moneyDetails;
    private GuideMethodPopupWindow guidePopup;
    private TextView servicePhoneText;
    private CommonHtmlPopup cancelDialog;
    private TextView guestValueText;
    private CommonHtmlPopup confirmDialog;
    private TextView payWayText;
    private CommonHtmlPopup payDialog;
    private CommonHtmlPopup refundDialog;
    /**
     * Sends every request this screen makes: refresh, remind, submitOrder, submitTrainOrder,
     * payForOrder and queryMoneyDetails. Each answer returns to onData with its type code, or to
     * onError3.
     */
    private HotelOrderModel2 orderPresenter;
    private HotelTextModel orderModel;
    /**
     * Cancelled and cleared in onDestroy so that no tick can reach the views after the activity is
     * gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Registered in initData and unregistered in onDestroy. The null check there covers a destroy
     * that happens before initData ran.
     */
    private MyBroadcastReceiver broadcastReceiver;
    private TextView roomTypeLabel;
    private TextView subtitleText;
    private TextView refundAmountLabel;
    private View divider;
    private ImageView statusIcon;
    private TextView reduceText;
    private TextView keepTimeText;
    private LinearLayout certificatesContainer;
    private HotelCertificatesAdapter certificatesAdapter;
    private RecyclerView certificatesRecycler;
    private TextView subtitleValueText;
    private RelativeLayout bottomBar;
    private TextView couponLabel;
    private SmartRefreshLayout refreshLayout;
    private TextView payText;
    private LinearLayout actionContainer;
    private TextView serviceText;
    private TextView checkInMethodText;
    private LinearLayout footerContainer;
    private TextView remarkValueText;
    private LinearLayout remarkContainer;
    private CommonHtmlPopup closeDialog;
    private TextView footerText;
    private HotelPayLoadingPop payLoadingPop;
    private TextView refundInfoLabel;
    private CommonNoticePopup noticePopup;
    private TextView orderTimeText;
    /**
     * Taken from hotelStaticData in initData. It fills the order number row and is passed to the
     * cancel screen.
     */
    private String orderId;
    private ConstraintLayout headerLayout;
    private TextView titleText;
    private LinearLayout moneyContainer;
    private TextView hotelTitleLabel;
    private TextView hotelNameText;
    private TextView roomTypeText;
    private LinearLayout billContainer;
    private Group depositGroup;
    private TextView statusText;
    private TextView arrivalText;
    private TextView checkInDateText;
    private TextView roomCountText;
    private LinearLayout actionBar;
    private Group tipGroup;
    private TextView checkOutDateText;
    private TextView guestNameText;
    private TextView nightsText;
    private TextView priceText;
    private TextView orderNumberText;
    private Group payGroup;
    private LinearLayout timeContainer;
    private TextView priceValueText;
    private TextView hotelAddressText;
    private TextView guestLabel;
    private LinearLayout infoContainer;
    private TextView hotelPhoneText;
    private TextView tipText;
    private TextView navigationText;
    private Group refundGroup;
    private TextView mapButtonText;
    private TextView totalText;
    private TextView payTimeText;
    private Group cancelGroup;
    private TextView cancelText;
    private LinearLayout servicePanel;
    private TextView contactText;
    private Group refundDetailGroup;
    private TextView refundText;
    private ImageView hotelImage;
    private TextView noticeText;
    private LinearLayout detailContainer;
    private TextView discountText;
    private TextView depositText;
    private TextView phoneText;
    private TextView remarkText;
    /**
     * Replaced on every type 1 answer, even by null, so the null guards in the handlers always see
     * the latest load.
     */
    private HotelOrderDetailsBean orderDetails;
    private TextView couponText;
    private TextView invoiceText;
    private TextView checkInLabel;
    /**
     * Cleared and refilled from employeeInfoList on each bind, so a reload never adds the same
     * guests twice.
     */
    private final List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> checkInUsers = new ArrayList<>();
    // Opens the hotel location in the map app matching the clicked view
    private final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Without a loaded order the tap is only tracked. Both paths end in trackViewOnClick,
            // so analytics counts the tap either way.
            if (orderDetails != null && orderDetails.data != null) {
                String hotelName = TextUtils.isEmpty(orderDetails.data.hotelName)
                        ? getString(R.string.common_select_point_map)
                        : orderDetails.data.hotelName;
                // A missing coordinate becomes 0.0. The converted point below is built from these
                // doubles, while the first two map branches pass the raw strings instead.
                double latitude = TextUtils.isEmpty(orderDetails.data.hotelLatitude) ? 0.0
                        : Double.parseDouble(orderDetails.data.hotelLatitude);
                double longitude = !TextUtils.isEmpty(orderDetails.data.hotelLongitude)
                        ? Double.parseDouble(orderDetails.data.hotelLongitude) : 0.0;
                LatLng latLng = new LatLng(latitude, longitude);
                int id = view.getId();
                // Only the third branch uses this converted point. The other two hand the original
                // latitude and longitude strings to openMap with mode 0 or 1.
                GeoPoint point = CoordinateUtils.toSgCoordinate(latLng.getLatitude(), latLng.getLongitude());
                if (id == R.id.tv_gaode) {
                    MapNavigator.openMap(HotelOrderDetailsActivity.this, null, null, orderDetails.data.hotelLatitude,
                            orderDetails.data.hotelLongitude,
                            getString(R.string.common_my_location), hotelName, 0);
                } else if (id == R.id.tv_baidu) {
                    MapNavigator.openMap(HotelOrderDetailsActivity.this, null, null, orderDetails.data.hotelLatitude,
                            orderDetails.data.hotelLongitude,
                            getString(R.string.common_my_location), hotelName, 1);
                } else if (id == R.id.tv_siji) {
                    MapNavigator.openMapByPoint(HotelOrderDetailsActivity.this, point.getLatitude(), point.getLongitude(),
                            getString(R.string.common_my_location), hotelName, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Returns Unit.INSTANCE so it can serve where a Kotlin function returning Unit is expected, as
     * a permission-denied callback. It shows the fixed toast text and nothing else.
     */
    private static Unit onCallPermissionDenied() {
        ToastUtils2.show("\u672a\u83b7\u53d6\u5230\u6743\u9650\uff0c\u65e0\u6cd5\u62e8\u6253\u5ba2\u670d\u7535\u8bdd");
        return Unit.INSTANCE;
    }

    @SensorsDataInstrumented
    private void launchFromJson(CountDownWindow window, String json, View view) {
        // The window is closed before the jump callback runs, so it is already gone even if jump
        // throws.
        window.dismiss();
        // The json string travels under the key "json" in a fresh Bundle to whatever jump callback
        // JumpCallbackHolder holds at this moment.
        OnJumpToTripCrossCallBack callback = JumpCallbackHolder.INSTANCE.getJumpToTripCrossCallBack();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        callback.jump(this, bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        // Handlers guarded by ClickGuard drop a tap that comes too soon after the last one. They
        // still track it before returning, so analytics sees ignored taps too.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        refreshOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefundDetailsClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Chooses the refund details screen by order kind. No extras are passed, so that screen
        // has to find the order on its own.
        if (isTrainOrder()) {
            startActivity(new Intent(this, TrainHotelRefundDetailsActivity.class));
        } else {
            startActivity(new Intent(this, HotelRefundDetailsActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onProcessClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A supplement order only gets a one-button notice. Any other order opens the process list
        // with the supplier phone and application number.
        if (isSupplementOrder()) {
            IOSDialog dialog = new IOSDialog(this);
            dialog.setTitle("\u63d0\u793a");
            dialog.setMessageCentered("\u62b1\u6b49\uff0c\u8865\u5355\u6682\u4e0d\u652f\u6301\u7ebf\u4e0a\u63d0\u524d\u79bb\u5e97\u64cd\u4f5c\uff0c\u5982\u9700\u5904\u7406\u8bf7\u8054\u7cfb\u5546\u65c5\u5ba2\u670d\u3002");
            // The dialog's cancel button is hidden, leaving only the confirm button, which closes
            // it.
            dialog.negativeButton.setVisibility(View.GONE);
            dialog.setPositiveButtonAndDismiss("\u786e\u5b9a", null);
            dialog.show();
        } else {
            Intent intent = new Intent(this, HotelProcessListActivity.class);
            intent.putExtra("supplierPhone", orderDetails.data.supplierPhone);
            intent.putExtra("applicationNum", orderDetails.data.applicationNum);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTrainActionClick(View view) {
        // There is no fast-click guard here. The loading dialog stays up until onData or onError3
        // clears it.
        if (isTrainOrder()) {
            LoadingDialogHelper.show(this);
            orderPresenter.submitTrainOrder();
        } else {
            LogUtils2.logDebugWithTag("HotelOrderDetailsActivity", "\u7981\u6b62");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContactClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        contactService();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUpdateClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Sends the same reminder as sendRemind, but without the loading dialog.
        orderPresenter.remind();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onActionButtonClick(View view) {
        HotelOrderDetailsBean orderDetails = this.orderDetails;
        if (orderDetails != null && orderDetails.data != null) {
            if (ClickGuard.isFastClickDefault()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String buttonType = this.orderDetails.data.getButtonType();
            // The button type from the server decides the action: "1" pays, "2" submits, "3" opens
            // the apply-for-cancel list. Any other value does nothing beyond tracking.
            switch (buttonType) {
                case "1":
                    ClickEventTracker.trackClick();
                    // Status 1 shows the pay notice first, and its confirm then calls
                    // startPayment. Any other status pays at once.
                    if (this.orderDetails.data.orderStatus == 1) {
                        showPayConfirm();
                        break;
                    }
                    startPayment();
                    break;
                case "2":
                    LoadingDialogHelper.show(this);
                    orderPresenter.submitOrder();
                    break;
                case "3": {
                    Intent intent = new Intent(this, HotelApplyForCancelListActivity.class);
                    // Both refund-and-change flags are passed through unchanged for the cancel
                    // list screen to use.
                    intent.putExtra("refundAndChangeDescFlag", this.orderDetails.data.getRefundAndChangeDescFlag());
                    intent.putExtra("refundAndChangeDescRequiredFlag",
                            this.orderDetails.data.getRefundAndChangeDescRequiredFlag());
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        LogUtils2.logDebugWithTag("HotelOrderDetailsActivity", "\u8ba2\u5355\u6570\u636e\u4e3a\u7a7a");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRemindClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        sendRemind();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        cancelOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelConfirmClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        showCancelConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContactServiceClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        contactService();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static Unit onServiceCallPermissionDenied() {
        ToastUtils2.show("\u672a\u83b7\u53d6\u5230\u6743\u9650\uff0c\u65e0\u6cd5\u62e8\u6253\u5ba2\u670d\u7535\u8bdd");
        return Unit.INSTANCE;
    }

    @SensorsDataInstrumented
    private void onToggleClick(boolean refresh, View view) {
        // Both callers in this class pass false, so in practice this only closes the info popup.
        if (refresh) {
            refreshOrder();
        }
        onDialogDismissed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPaymentClick(View view) {
        // The pay notice is closed before the payment request starts, so it cannot be confirmed a
        // second time.
        dismissPrompt();
        startPayment();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCallServiceConfirmClick(View view) {
        // The popup is dismissed first. callService then opens the dialler only if a supplier
        // phone is known.
        noticePopup.dismiss();
        callService();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCompleteClick(View view) {
        closeDialog.dismiss();
        refreshOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageHandlerEvent(Message message) {
        // Runs on the main thread because of ThreadMode.MAIN. A message whose what is 3000 closes
        // this screen, and any other message is ignored.
        if (message.what == 3000) {
            finish();
        }
    }

    private native void bindOrder(Object data);

    /** Asks before the order is cancelled; the confirm goes on to the cancel screen. */
    private void showCancelConfirm() {
        // A new popup is built on each call and kept in the field so the two lambdas can dismiss
        // it. Anchored to statusText with Gravity.FILL, it covers the whole window.
        cancelDialog = new CommonHtmlPopup(this, getString(R.string.hotel_notice), "确定要取消该订单吗？",
                v -> cancelDialog.dismiss(), v -> {
                    cancelDialog.dismiss();
                    cancelOrder();
                }, getString(R.string.hotel_cancel), getString(R.string.hotel_confirm));
        cancelDialog.showAtLocation(statusText, Gravity.FILL, 0, 0);
    }

    private native void initCountDown();

    /**
     * The cast result is stored before the null check, so a null answer clears the order that the
     * click handlers read.
     */
    private void onOrderLoaded(Object data) {
        orderDetails = (HotelOrderDetailsBean) data;
        if (orderDetails == null || orderDetails.data == null) {
            return;
        }
        bindDetails(orderDetails.data);
        bindPrice(orderDetails.data);
    }

    private native void restartCountDown();

    /** Opens the dialler with the hotel's number. */
    private void callHotelPhone() {
        // ACTION_DIAL only opens the dialler with the number filled in and places no call, so no
        // call permission is needed. An empty number does nothing.
        if (orderDetails != null && orderDetails.data != null && !TextUtils.isEmpty(orderDetails.data.hotelPhone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetails.data.hotelPhone)));
        }
    }

    private native void showMessage(String message);

    private native CountDownWindow createCountDownWindow(String statusMessage, String confirmMessage);

    private void setStatusText(String statusMessage) {
        statusText.setText(statusMessage);
    }

    private void refreshOrder() {
        // The loading shown here is cleared in onData or onError3, which both call dismissDialog
        // and finishRefresh whatever the answer.
        showLoading();
        orderPresenter.refresh();
    }

    private boolean isSupplementOrder() {
        // Comparing against the literal keeps a null status false. The same holds for
        // isTrainOrder.
        return orderDetails != null && orderDetails.data != null && "1".equals(orderDetails.data.supplementStatus);
    }

    private native SpannableStringBuilder buildHighlightText(String content, String highlight);

    /** Asks the hotel to hurry the confirmation (answered as 4). */
    private void sendRemind() {
        showLoading();
        orderPresenter.remind();
    }

    private native void loadOrderExtras();

    private boolean isTrainOrder() {
        // True only when orderDetails and its data are non-null, so callers that check this first
        // may read orderDetails.data safely.
        return orderDetails != null && orderDetails.data != null && "1".equals(orderDetails.data.getTrainCenterType());
    }

    /** Opens the dialler with the service (supplier) number. */
    private void callService() {
        if (orderDetails != null && orderDetails.data != null && !TextUtils.isEmpty(orderDetails.data.supplierPhone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetails.data.supplierPhone)));
        }
    }

    @SensorsDataInstrumented
    private static void dismissCountDownWindow(CountDownWindow window, View view) {
        window.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPaymentResult(RefreshLayout layout) {
        // Despite its name, this is the pull-to-refresh listener set in initListeners. It skips
        // showLoading because the refresh layout shows its own indicator, which onData stops.
        orderPresenter.refresh();
    }

    @SensorsDataInstrumented
    private void onHotelPhoneClick(View view) {
        callHotelPhone();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetractClick(View view) {
        retractOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetractButtonClick(View view) {
        retractOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNoticeClick(View view) {
        showNotice();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDialogItemClick(DialogInterface dialog, int which) {
        // Any button of the dialog reloads the order before the dialog click is tracked.
        refreshOrder();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onPriceDetailsClick(View view) {
        showPriceDetails();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPromptCloseClick(View view) {
        dismissPrompt();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCallServiceCancelClick(View view) {
        noticePopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDetailsClick(View view) {
        openDetails();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** The pay countdown's notice with the seconds left; when none are left the order reloads (its time ran out). */
    void showStatusMessage(String statusMessage, int num) {
        // Called by OrderCountDownTimer on each tick and with 0 when it finishes. For example, num
        // 125 gives 125/60 = 2 and 125%60 = 5, so "02:05" is appended to the message. num 0 or
        // less reloads the order instead of drawing.
        if (num > 0) {
            tipText.setText(statusMessage + String.format(java.util.Locale.CHINA, "%02d:%02d", num / 60, num % 60));
        } else {
            refreshOrder();
        }
    }

    /** The booked room's information. */
    private void openDetails() {
        // The popup has only a confirm button, and that button closes it without reloading.
        if (orderDetails != null && orderDetails.data != null) {
            closeDialog = new CommonHtmlPopup(this, orderDetails.data.roomName, orderDetails.data.roomInfoCopyWriting,
                    null, v -> onToggleClick(false, v), null, getString(R.string.hotel_confirm));
            closeDialog.showAtLocation(statusText, Gravity.FILL, 0, 0);
        }
    }

    private native void stopCountDown();

    private void bindDetails(HotelOrderDetailsBean.DataBean data) {
        // The status name is looked up by orderStatus as an index into a resource array. For
        // example, status 2 picks the third name, while a negative or too large status shows an
        // empty string instead of throwing.
        String[] names = getResources().getStringArray(R.array.hotel_order_status_names);
        setStatusText(data.orderStatus >= 0 && data.orderStatus < names.length ? names[data.orderStatus] : "");
        tipText.setText(data.orderCopywriting);
        hotelNameText.setText(data.hotelName);
        hotelAddressText.setText(data.hotelLocation);
        hotelPhoneText.setText(data.hotelPhone);
        roomTypeText.setText(data.roomName);
        checkInDateText.setText(data.paymentDetailCopyWriting);
        guestNameText.setText(data.moreUserName);
        orderNumberText.setText(orderId);
        orderTimeText.setText(data.createTime);
        // Cleared before refilling, so an order without employeeInfoList ends with no guests
        // rather than keeping the previous load's guests.
        checkInUsers.clear();
        if (data.employeeInfoList != null) {
            checkInUsers.addAll(data.employeeInfoList);
        }
        // 1 waits for payment; 2 and 3 are booked and may still be cancelled.
        cancelText.setVisibility(data.orderStatus >= 1 && data.orderStatus <= 3 ? View.VISIBLE : View.GONE);
        String buttonType = data.getButtonType();
        // The button is hidden when the type is empty or "0". A type other than "1" to "3" leaves
        // it visible with whatever text it had before.
        payText.setVisibility(TextUtils.isEmpty(buttonType) || "0".equals(buttonType) ? View.GONE : View.VISIBLE);
        if ("1".equals(buttonType)) {
            payText.setText(R.string.hotel__pay_order);
        } else if ("2".equals(buttonType)) {
            payText.setText(R.string.hotel_order_submit);
        } else if ("3".equals(buttonType)) {
            payText.setText(R.string.hotel_str_apply_for_cancel);
        }
        // The refund row shows only when refundFlag is set. The process row shows only when an
        // application number exists, which is what onProcessClick passes on.
        refundText.setVisibility(data.refundFlag ? View.VISIBLE : View.GONE);
        refundInfoLabel.setVisibility(TextUtils.isEmpty(data.applicationNum) ? View.GONE : View.VISIBLE);
    }

    private void bindPrice(HotelOrderDetailsBean.DataBean data) {
        // An empty total shows nothing. Otherwise the server's string gets a currency sign prefix,
        // so "368.00" is shown with the sign before it.
        priceText.setText(TextUtils.isEmpty(data.totalPrice) ? "" : "\u00a5" + data.totalPrice);
        payWayText.setText(data.paymentTypeCopyWriting);
    }

    /** Asks the server to open the order's payment; its answer (3) hands the nonce to the cashier. */
    private void startPayment() {
        showLoading();
        orderPresenter.payForOrder();
    }

    private native void setNoticeText(String notice);

    private native void setToggleText(String text, boolean expanded);

    private native void loadRefundDetails();

    /** Shows the order's pay notice before paying; its confirm pays. */
    private void showPayConfirm() {
        // Reached only from onActionButtonClick after its null check, so orderDetails.data is set
        // here. The cancel button only closes the popup.
        payDialog = new CommonHtmlPopup(this, getString(R.string.hotel_notice), orderDetails.data.orderCopywriting,
                this::onPromptCloseClick, this::onPaymentClick, getString(R.string.hotel_cancel), getString(R.string.hotel__pay_order));
        payDialog.showAtLocation(statusText, Gravity.FILL, 0, 0);
    }

    private native void bindContactInfo(String paymentInfo, String templateName);

    public native void orderFetched(Object data);

    /** The payment's answer: bizCode 11 opens the cashier with its nonce; any other answer is told and the order reloads. */
    public void onOrderFetched(Object data) {
        HotelPayForOrderBean bean = (HotelPayForOrderBean) data;
        // The cashier opens only for bizCode "11" with payment info present. Any other answer, a
        // null one included, goes to onOrderFailed with the same data.
        if (bean != null && bean.data != null && "11".equals(bean.data.getBizCode()) && bean.data.getPaymentInfo() != null) {
            SopPayUtils.INSTANCE.payWithNonce(this, bean.data.getPaymentInfo().getNonce());
        } else {
            onOrderFailed(data);
        }
    }

    public void cancelOrder() {
        // Does nothing until an order is loaded, because the cancel screen needs its amounts.
        if (orderDetails == null || orderDetails.data == null) {
            return;
        }
        // The cancel screen answers 400 once the order is cancelled, and the order reloads then.
        Intent intent = new Intent(this, HotelCancelOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("refundType", orderDetails.data.getRefundAndChangeDescFlag());
        intent.putExtra("cancelAmount", orderDetails.data.cancelAmount);
        intent.putExtra("totalPrice", orderDetails.data.totalPrice);
        // The request code is 100, but onActivityResult looks only at the result code.
        startActivityForResult(intent, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_order_details_new;
    }

    @Override
    public void initListeners() {
        // Every view used below must already have been found in initView, or setting its listener
        // throws.
        findViewById(R.id.pbh_order_details_back_view).setOnClickListener(this::onBackClick);
        cancelText.setOnClickListener(this::onCancelClick);
        // a training centre's order is submitted (提交订单) to the training, any other takes the button's action
        payText.setOnClickListener(v -> {
            // isTrainOrder returning true guarantees orderDetails.data is non-null, so the
            // getButtonType call after it cannot throw.
            if (isTrainOrder() && "2".equals(orderDetails.data.getButtonType())) {
                onTrainActionClick(v);
            } else {
                onActionButtonClick(v);
            }
        });
        refundText.setOnClickListener(this::onRefundDetailsClick);
        refundInfoLabel.setOnClickListener(this::onProcessClick);
        refreshLayout.setOnRefreshListener(this::onPaymentResult);
        roomTypeText.setOnClickListener(this::onDetailsClick);
        priceText.setOnClickListener(this::onPriceDetailsClick);
        hotelPhoneText.setOnClickListener(this::onHotelPhoneClick);
        findViewById(R.id.pbh_order_details_remind_view).setOnClickListener(this::onRemindClick);
        findViewById(R.id.pbh_order_details_service_view).setOnClickListener(this::onContactServiceClick);
    }

    @Override
    protected void initPresenter() {
        // The activity serves as both the context and the DataCallback, so every answer lands in
        // onData.
        orderPresenter = new HotelOrderModel2(this, this);
        orderModel = new HotelTextModel(this, this);
    }

    @Override
    public void onData(Object data, int type) {
        // The loading dialog and pull-to-refresh indicator are cleared first for every type, even
        // for types this method ignores.
        dismissDialog();
        refreshLayout.finishRefresh();
        if (type == 1) {
            onOrderLoaded(data);
        } else if (type == 3) {
            onOrderFetched(data);
        } else if (type == 4 || type == 6 || type == 7) {
            onRefundResult(data);
        } else if (type == 5 && data instanceof HotelOrderMoneyDetailsBean) {
            HotelPriceDetailWindow window = new HotelPriceDetailWindow(this);
            window.setData((HotelOrderMoneyDetailsBean) data);
            new XPopup.Builder(this).asCustom(window).show();
        }
    }

    @Override
    public void initData() {
        orderId = hotelStaticData.getHotelOrderNum();
        broadcastReceiver = new MyBroadcastReceiver();
        // The action string has to match the one the sender uses. LocalBroadcastManager delivers
        // only within this app's process.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(broadcastReceiver,
                new IntentFilter("com.android.sgcc.hotel_refresh_order_detail"));
        // First load of the order. Its answer comes back as type 1.
        refreshOrder();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the views bound here are used by the rest of the class. Every other view field
        // stays null.
        titleText = findViewById(R.id.title_bar);
        titleText.setText(R.string.hotel_order_details);
        refreshLayout = findViewById(R.id.pbh_order_details_refresh_layout);
        statusText = findViewById(R.id.pbh_order_details_status_view);
        tipText = findViewById(R.id.pbh_order_details_tip_view);
        hotelNameText = findViewById(R.id.pbh_order_details_hotel_name_view);
        hotelAddressText = findViewById(R.id.pbh_order_details_hotel_address_view);
        roomTypeText = findViewById(R.id.pbh_order_details_room_type_view);
        checkInDateText = findViewById(R.id.pbh_order_details_stay_view);
        guestNameText = findViewById(R.id.pbh_order_details_guest_view);
        orderNumberText = findViewById(R.id.pbh_order_details_order_number_view);
        orderTimeText = findViewById(R.id.pbh_order_details_order_time_view);
        priceText = findViewById(R.id.pbh_order_details_price_view);
        payWayText = findViewById(R.id.pbh_order_details_pay_way_view);
        cancelText = findViewById(R.id.pbh_order_details_cancel_view);
        payText = findViewById(R.id.pbh_order_details_action_view);
        refundText = findViewById(R.id.pbh_order_details_refund_view);
        refundInfoLabel = findViewById(R.id.pbh_order_details_process_view);
        hotelPhoneText = findViewById(R.id.pbh_order_details_hotel_phone_view);
    }

    @Override
    public void onError3(int type) {
        dismissDialog();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 400: the cancel screen cancelled the order.
        if (resultCode == 400) {
            refreshOrder();
        }
    }

    /** The cashier closed (1) or the payment was cancelled (2): the order stays as it was. */
    @Override
    public void onCancel(int code) {
        // Code 1 closes silently, and code 2 also shows a toast. Both reload the order so its
        // status is current.
        sopPay.dismiss();
        if (code == 2) {
            ToastUtils2.show("支付已取消！");
        }
        refreshOrder();
    }

    @Override
    public void onDealing() {
        // Only logged, with no reload. The final answer comes later through onSuccess or onError.
        LogUtils2.logDebugWithTag("HotelOrderDetailsActivity", "onDealing()");
    }

    @Override
    protected void onDestroy() {
        if (broadcastReceiver != null) {
            // Must match the registration in initData. Without it the receiver would outlive the
            // activity and call refreshOrder on a destroyed screen.
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /** The payment failed: the cashier closes, the reason is told and the order (still unpaid) reloads. */
    @Override
    public void onError(int code, String message) {
        sopPay.dismiss();
        // Codes 2 and 3, or an empty message, show the fixed failure text. Any other code shows
        // the message the cashier gave.
        ToastUtils2.show(code == 2 || code == 3 || TextUtils.isEmpty(message) ? "支付失败！" : message);
        refreshOrder();
    }

    /** Code 1: the cashier opened; 2: paid, the order reloads. */
    @Override
    public void onSuccess(int code) {
        // Code 1 changes nothing. Only code 2 closes the cashier and reloads.
        if (code == 2) {
            sopPay.dismiss();
            refreshOrder();
        }
    }

    /** Asks for the order's prices by night (answered as 5). */
    public void showPriceDetails() {
        // The loading dialog is cleared in onData when the type 5 answer arrives, or in onError3
        // if the request fails.
        showLoading();
        orderPresenter.queryMoneyDetails();
    }

    public void onDialogDismissed() {
        // Safe to call when no popup was ever built or it is already closed.
        if (closeDialog != null && closeDialog.isShowing()) {
            closeDialog.dismiss();
        }
    }

    /** The order's booking notice. */
    public void showNotice() {
        if (orderDetails == null || orderDetails.data == null) {
            return;
        }
        // Replaces any earlier info popup in closeDialog. Its confirm closes it without reloading.
        closeDialog = new CommonHtmlPopup(this, getString(R.string.hotel_notice), orderDetails.data.orderExplain,
                null, v -> onToggleClick(false, v), null, getString(R.string.hotel_confirm));
        closeDialog.showAtLocation(statusText, Gravity.FILL, 0, 0);
    }

    public void dismissPrompt() {
        // Safe when the pay notice was never shown.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /** Withdrawing an order is cancelling it, after asking. */
    public void retractOrder() {
        // Goes through the same confirm popup as a cancel, so the order still ends up on the
        // cancel screen.
        showCancelConfirm();
    }

    /** A payment the server would not open: its message is told and the order reloads. */
    public void onOrderFailed(Object data) {
        // Also reached from onOrderFetched with a non-null bean whose bizCode is not "11". The
        // server's message is used when present, and the network error string otherwise.
        HotelPayForOrderBean bean = (HotelPayForOrderBean) data;
        ToastUtils2.show(bean == null || bean.data == null || TextUtils.isEmpty(bean.data.getMessage())
                ? getString(R.string.hotel_network_error) : bean.data.getMessage());
        refreshOrder();
    }

    /** Offers to call the service number. */
    public void contactService() {
        // With no order loaded the popup shows an empty number, and confirming then dials nothing,
        // because callService skips an empty phone.
        String phone = orderDetails == null || orderDetails.data == null ? "" : orderDetails.data.supplierPhone;
        noticePopup = new CommonNoticePopup(this, getString(R.string.hotel_notice), new SpannableStringBuilder(phone),
                this::onCallServiceCancelClick, this::onCallServiceConfirmClick, getString(R.string.hotel_cancel), getString(R.string.hotel_confirm));
        noticePopup.showAtLocation(statusText, Gravity.FILL, 0, 0);
    }

    /** The server's answer to a request about the order (a reminder, a submit): its message is told and the order reloads. */
    public void onRefundResult(Object data) {
        // Expects the answer as a JSON string. The message comes from data.message when data is an
        // object holding it, and otherwise from the top-level msg. For example,
        // {"data":{"message":"x"}} shows "x" and {"msg":"ok"} shows "ok".
        com.google.gson.JsonObject reply = com.google.gson.JsonParser.parseString((String) data).getAsJsonObject();
        com.google.gson.JsonObject body = reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
        ToastUtils2.show(body.has("message") ? body.get("message").getAsString() : reply.get("msg").getAsString());
        refreshOrder();
    }

    /**
     * An inner, non-static class, so it can reach the enclosing activity's refreshOrder. It
     * ignores the intent's extras.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        /** The pay screen asks for the order to be shown again. */
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshOrder();
        }
    }
}
