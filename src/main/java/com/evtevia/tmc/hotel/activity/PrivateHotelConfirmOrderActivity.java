/*
 * Runs the order confirmation screen for a private hotel booking, from loading the room's current
 * terms to handing a payable order to the sopPay cashier. initData asks presenter2 for room basic
 * info, and every presenter2 reply comes back through onData or onError3 with a status number that
 * picks the handler. Server bizCode values in the room-info, room-count and order replies decide
 * whether the page fills in, shows a price, policy or reselection dialog, starts payment or opens
 * order details. Those handlers share state (roomBasicInfo, priceList, reserveCheckInfo,
 * cancelType, bookingState, orderNumberBean), and submitBookingRequest reads all of it, so a
 * booking depends on a successful room-info reply first. The inherited presenter holds search
 * values such as dates, room count and order number, and finish broadcasts a list refresh once
 * needRefreshList is set.
 */
package com.evtevia.tmc.hotel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelRoomCountGridAdapter;
import com.evtevia.tmc.hotel.adapter.HotelRoomOccupancyAdapter;
import com.evtevia.tmc.hotel.adapter.PriceDetailsListAdapter;
import com.evtevia.tmc.hotel.adapter.PrivateHotelCertificatesAdapter;
import com.evtevia.tmc.hotel.adapter.ReservePolicyAdapter;
import com.evtevia.tmc.hotel.adapter.RoomDetailsCancelAdapter;
import com.evtevia.tmc.hotel.bean.CancelPolicy;
import com.evtevia.tmc.hotel.bean.HotelArrivalTimeBean;
import com.evtevia.tmc.hotel.bean.HotelBookingRequestBean;
import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;
import com.evtevia.tmc.hotel.bean.HotelContactsBean;
import com.evtevia.tmc.hotel.bean.HotelOrderNumberBean;
import com.evtevia.tmc.hotel.bean.HotelPriceBean;
import com.evtevia.tmc.hotel.bean.HotelRoomBasicInfoBean;
import com.evtevia.tmc.hotel.bean.HotelRoomChangeBean;
import com.evtevia.tmc.hotel.bean.HotelRoomCountBean;
import com.evtevia.tmc.hotel.bean.HotelRoomDetailsUpDataBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;
import com.evtevia.tmc.hotel.view.MaxHeightRecyclerView;
import com.evtevia.tmc.hotel.window.PrivateHotelRoomDetailWindow;
import com.evtevia.tmc.hotel.window.PrivateHotelSelectContactWindow;
import com.evdara.sop.sopPay;

import hotel.popup.NoticeDialog;
import hotel.popup.StatusDialog;
import hotel.popup.CancelPolicyDialog;
import hotel.popup.PriceChangeDialog;

import hotel.room.DateRangeDialog;
import hotel.room.HotelRoomUtils;
import hotel.room.TitleBarScrollHelper;

import hotel.dialog.ArrivalTimeDialog;
import com.android.sgcc.hotel.activity.HotelPayFailedActivity;
import hotel.dialog.GridSpacingDecoration;
import hotel.dialog.LastItemSkippingDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.util.DataMasker;

import app.util2.StatusBarHelper;
import app.util2.HighlightTextBuilder;
import app.util2.ActivityStack;
import app.util2.ClickGuard;

import app.hotel.PrivateHotelPresenter;
import app.loading.LoadingDialogHelper;
import callback.DataCallback;
import toast.ToastUtils2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.greenrobot.eventbus.EventBus;
import app.pay.SopPayUtils;
import app.request.NetworkExtendKt;

/**
 * Acts as the DataCallback that presenter2 is built with, receiving onData and onError3, and as
 * the sopPay payment callback, receiving onDealing, onSuccess, onError and onCancel from the
 * cashier.
 */
public class PrivateHotelConfirmOrderActivity extends BaseHotelActivity implements sopPay.IPaymentCallBack, DataCallback {
    private static final String TAG = "PrivateHotelConfirmOrderActivity";
    /**
     * The two request codes only need to differ, so that onActivityResult can tell the occupant
     * picker's result from the certificate editor's.
     */
    private static final int REQUEST_SELECT_USER = 9527;
    /**
     * Result code for PrivateHotelEditUserInfoActivity; its result replaces the certificateUsers
     * entry at selectedUserPosition.
     */
    private static final int REQUEST_EDIT_USER = 9529;

    /**
     * Message what values for handler; onHandlerMessage treats every value other than
     * ERROR_CODE_NORMAL as this one, and the matching error dialog also broadcasts a close of the
     * hotel detail page.
     */
    private static final int ERROR_CODE_REFRESH_HOTEL = 1;
    private static final int ERROR_CODE_NORMAL = 0;

    //  是否需要刷新列表页
    private boolean needRefreshList = false;
    //  房间数
    private int roomCount = 0;
    /**
     * Holds the total sent in a state-1 booking; refreshTotalPrice copies it from
     * roomBasicInfo.totalPrice, and an order reply that carries newPrice overwrites it with that
     * reply's totalPrice field.
     */
    private String totalPrice;
    /**
     * Set just before a message is sent to handler, because showErrorDialog reads this field
     * rather than taking the text as a parameter.
     */
    private String errorMsg;
    /**
     * contactName and contactPhone hold the real values; the phone edit box only ever gets the
     * masked form of contactPhone from fillContactInfo.
     */
    private String contactName;
    private String contactPhone;
    /**
     * Mirrors the phone edit box through its TextWatcher. It starts as "" so the contains and
     * isEmpty checks never meet null, and a "*" in it means the box still shows the masked contact
     * phone rather than typed digits.
     */
    private String inputPhone = "";
    /**
     * Opaque check token that starts from the launching intent and is replaced whenever a
     * room-info, room-count or order reply carries a non-empty one; every later request sends the
     * latest value back.
     */
    private String reserveCheckInfo;
    /**
     * 订单的取消类型
     */
    private String cancelType;

    // --- 房间详情 ---
    private PrivateHotelRoomDetailsBean roomDetailsBean;
    /**
     * Stays null until a status-4 reply of the right type arrives. Most page methods dereference
     * it, so they depend on that reply having been handled.
     */
    private HotelRoomBasicInfoBean.DataBean roomBasicInfo;
    /**
     * Only the bizCode "1" branch of handleRoomInfoResult sets this, so onSubmitClick refuses to
     * book after any other room-info outcome.
     */
    private boolean roomInfoLoaded = false;
    /**
     * Per-night prices sent with the room-info and room-count requests and with a state-1 booking.
     * It is seeded from the intent bean and replaced only by non-empty reply lists; it is a
     * separate list from roomBasicInfo.priceList, which drives the fee panel.
     */
    private final List<HotelPriceBean> priceList = new ArrayList<>();


    /**
     * 预定停留时间及人数
     * <p>
     * 酒店顶部信息
     */
    private TextView roomNameView, priceNameView, checkInDateView, checkOutDateView, roomBasicInfoView;

    /**
     * 入住人
     */
    private RecyclerView occupantRecycler;
    private HotelRoomOccupancyAdapter occupancyAdapter;
    /**
     * One row per room for the occupant list; handleRoomInfoResult and applyRoomChangeResult
     * refill it with roomCount placeholder strings, and selectedUsers writes names into it by
     * index.
     */
    private final ArrayList<String> occupantNames = new ArrayList<>();


    /**
     * Backs the room-count grid with nine cells; the cell at position p stands for p + 1 rooms.
     */
    private final ArrayList<HotelRoomCountBean> roomCountList = new ArrayList<>();
    private HotelRoomCountGridAdapter roomCountAdapter;

    /**
     * 凌晨入住提示
     */
    private LinearLayout dawnTipLayout;
    private TextView dawnTipView;

    /**
     * 预计到店时间
     */
    private TextView arrivalTimeView;
    private LinearLayout arrivalTimeLayout;

    /**
     * 入住人证件信息
     */
    private PrivateHotelCertificatesAdapter certificatesAdapter;
    private RecyclerView certificateRecycler;

    /**
     * 取消政策
     */
    private LinearLayout cancelPolicyLayout, cancelDetailsLayout, documentInfoLayout;
    private TextView cancelPolicyTitleView, cancelTypeTitleView, cancelTypeContentView, dateTitleView, costTitleView;
    private RecyclerView cancelDetailRecycler;

    /**
     * 预定政策
     */
    private RecyclerView policyRecycler;

    /**
     * 底部布局
     */
    private LinearLayout detailLayout, bottomLayout, moneyDetailsLayout;
    private TextView detailTimeNumView, detailMoneyView;
    private MaxHeightRecyclerView priceDetailsRecycler;

    private PriceDetailsListAdapter priceDetailsAdapter;

    /**
     * 联系人
     */
    private EditText contactNameEdit, contactPhoneEdit;
    private ImageView chooseContactView;
    private final List<HotelContactsBean.DataBean.ListBean> contactsList = new ArrayList<>();

    // --- 底部按钮视图 ---
    private TextView reserveButton, totalMoneyView, cancelTimeView, checkoutEarlyView, maxOccupancyView;
    private ImageView detailsArrowView;
    private TextView houseCountView;

    /**
     * 支付方式
     */
    private TextView paymentTypeView;

    /**
     * The most recent order reply. It stays null until status 2 or 3 delivers one, yet a state-2
     * booking and the payment callbacks read it.
     */
    private HotelOrderNumberBean orderNumberBean;
    /**
     * Created in setStatusBarStyle with this activity as its callback, so every request made
     * through it answers in onData or onError3.
     */
    private PrivateHotelPresenter presenter2;
    private NoticeDialog noticeDialog;
    private RelativeLayout backLayout;
    /**
     * 下单方式：1 直接预定，2 参与计算后预定
     */
    private int bookingState = 1;
    /**
     * Null until the occupant picker first returns, and cleared after a successful room-count
     * change; checkOccupantsSelected must pass before submitBookingRequest walks this list.
     */
    private ArrayList<HotelCheckInUserBean.DataBean.ListBean> selectedUsers;
    /**
     * Copies of the selected users shown in the certificate list; openUserEdit and editCerUser
     * change these copies, not the entries in selectedUsers.
     */
    private final ArrayList<HotelCheckInUserBean.DataBean.ListBean> certificateUsers = new ArrayList<>();
    /**
     * Carries the tapped row from openUserEdit over to editCerUser, since the edit result itself
     * does not say which row it belongs to.
     */
    private int selectedUserPosition;

    private TextView titleBar;

    /**
     * Each dialog is kept in a field so that its button handlers can dismiss it and onDestroy can
     * close it if it is still showing.
     */
    private PriceChangeDialog priceChangeDialog, priceDownDialog, priceDropDialog;
    private NoticeDialog hotelChangeDialog, cancelConfirmDialog;
    private StatusDialog roomChangeDialog;
    //取消政策弹窗
    private CancelPolicyDialog cancelPolicyDialog;
    /**
     * Several notice methods share this field. Each new dialog replaces the reference, so only the
     * latest one can be dismissed through it.
     */
    private NoticeDialog popupDialog;

    /**
     * Error dialogs are shown from this main-thread handler's message queue instead of inline in
     * onData; onHandlerMessage turns the message's what into a dialog.
     */
    private final Handler handler = new Handler(this::onHandlerMessage);

    /**
     * Marks the search params dirty, broadcasts a close of the hotel detail page and posts a
     * Message with what 30001 on EventBus before showing the notice, so the other screens are
     * updated whether or not the user confirms.
     */
    private void showHotelChangeNotice(String message) {
        presenter.setDirty(true);
        Intent intent = new Intent("com.android.sgcc.hotel_close_hotel_detail");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        Message msg = Message.obtain();
        msg.what = 30001;
        EventBus.getDefault().post(msg);

        // The button handler, onNoticeConfirmClick, dismisses the notice and finishes this page.
        popupDialog = new NoticeDialog(this, getString(R.string.private_hotel_notice), message,
                null,
                this::onNoticeConfirmClick, null, getString(R.string.private_hotel_reselection_hotel));
        popupDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private void showRoomChangeNotice(String message) {
        popupDialog = new NoticeDialog(this, getString(R.string.private_hotel_notice), message,
                null,
                this::onNoticeExitClick, null, getString(R.string.private_hotel_reselection_room));
        popupDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Merges the order reply into roomBasicInfo and the local fields first and only then
     * dispatches on bizCode, so the dialogs and any resubmission read the updated cancel type,
     * prices and check token.
     */
    private void handleOrderResult(Object data) {
        orderNumberBean = (HotelOrderNumberBean) data;
        if (!TextUtils.isEmpty(orderNumberBean.data.cancelTypeText)) {
            roomBasicInfo.cancelTypeText = orderNumberBean.data.cancelTypeText;
        }
        // 总价有可能会变
        if (!TextUtils.isEmpty(orderNumberBean.data.newPrice)) {
            // The two totals come from different fields: roomBasicInfo.totalPrice takes newPrice
            // while the totalPrice field takes the reply's totalPrice, and both change only when
            // newPrice is non-empty.
            roomBasicInfo.totalPrice = orderNumberBean.data.newPrice;
            totalPrice = orderNumberBean.data.totalPrice;
        }

        // An empty or missing list in the reply leaves the previous priceList in place and is only
        // logged.
        List<HotelPriceBean> endListInfoList = orderNumberBean.data.priceList;
        if (endListInfoList == null || endListInfoList.isEmpty()) {
            LogUtils2.logLongError(TAG,"预订下单 priceList为空");
        } else {
            priceList.clear();
            priceList.addAll(endListInfoList);
            LogUtils2.logDebugWithTag(TAG, "预订下单：" + priceList);
        }
        String newReserveCheckInfo = orderNumberBean.data.reserveCheckInfo;
        if (!TextUtils.isEmpty(newReserveCheckInfo)) {
            reserveCheckInfo = newReserveCheckInfo;
            LogUtils2.logDebugWithTag(TAG,"预定下单:reserveCheckInfo = " + reserveCheckInfo);
        }
        // The cancel type is copied without any emptiness check, so a reply without one clears
        // both copies.
        roomBasicInfo.cancelType = orderNumberBean.data.cancelType;
        cancelType = orderNumberBean.data.cancelType;
        // The reserve button, disabled by submitBookingRequest, is re-enabled for every code but
        // "1"; on "1" it stays disabled while the cashier handles payment.
        if (!Objects.equals(orderNumberBean.data.bizCode, "1")) {
            reserveButton.setEnabled(true);
        }
        switch (orderNumberBean.data.bizCode) {
            // Code "1" opens the cashier with the reply's payment nonce, and the outcome arrives
            // later in onSuccess, onError or onCancel.
            case "1":
                // 支付
                SopPayUtils.INSTANCE.payWithNonce(this, orderNumberBean.data.getPaymentInfo().getNonce());
                break;
            case "2":
                showNoticeDialog(R.string.private_hotel_notice, R.string.private_hotel_confirm, orderNumberBean.data.message);
                break;
            case "3":
                showOrderMessageDialog(R.string.private_hotel_notice, R.string.private_hotel_reselection_room);
                break;
            // Code "4" shows the new cancel-type text at once; the dialog's confirm then puts the
            // new policy on the page and its exit leaves the page.
            case "4":
                showCancelType();
                showCancelPolicyDialog(orderNumberBean.data.cancelPolicy);
                break;
            // Codes "5" to "8" set bookingState to 2, so the next submit goes to
            // submitCalculatedOrder with the reply's newPrice and priceList, and fillPriceList
            // rewrites the fee panel's nightly prices from roomDInfo.
            case "5":
                bookingState = 2;
                fillPriceList(orderNumberBean.data.roomDInfo);
                showPriceChangeDialog();
                break;
            // Code "6" has the same effect as "5" but uses priceDropDialog with the reselect-room
            // and continue labels passed in explicitly.
            case "6":
                bookingState = 2;
                fillPriceList(orderNumberBean.data.roomDInfo);
                showRoomPriceDialog(R.string.private_hotel_reselection_room, R.string.private_hotel_go_on_predetermine);
                break;
            // Codes "7" and "8" both open StatusDialog and differ only in the type passed, 0 or 1;
            // the dialog receives the whole reply data.
            case "7":
                bookingState = 2;
                fillPriceList(orderNumberBean.data.roomDInfo);
                showCancelType();
                showStatusDialog(0);
                break;
            case "8":
                bookingState = 2;
                fillPriceList(orderNumberBean.data.roomDInfo);
                showCancelType();
                showStatusDialog(1);
                break;
            case "9":
                // 跳转订单详情
                openOrderDetails(orderNumberBean);
                break;
            // Code "10" shows the server's errmsg and clears the arrival time, and since
            // onSubmitClick needs a non-empty arrival time the user must pick one again.
            case "10":
                showMessageDialog(orderNumberBean.data.errmsg, false);
                arrivalTimeView.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * A cancel type of "3" goes through a confirmation dialog whose continue button calls
     * submitBooking; any other value submits directly.
     */
    private void submitOrderOrCheck() {
        if (roomBasicInfo == null) {
            ToastUtils2.show(getString(R.string.private_hotel_interface_error));
        } else if (Objects.equals(roomBasicInfo.cancelType, "3")) {
            showPredetermineCancelDialog();
        } else {
            submitBooking();
        }
    }

    /**
     * Stops at the first user with an empty card number; an empty certificateUsers list gives
     * false.
     */
    private boolean hasEmptyCertificateNumber() {
        boolean needCheck = false;
        for (HotelCheckInUserBean.DataBean.ListBean user : certificateUsers) {
            if (TextUtils.isEmpty(user.getCardNum())) {
                needCheck = true;
                break;
            }
        }
        return needCheck;
    }

    /**
     * Handles status 4. roomBasicInfo, priceList and reserveCheckInfo are updated before bizCode
     * is checked, so even the reselection and price dialogs see this reply's values, but only
     * bizCode "1" fills in the page and unlocks booking.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void handleRoomInfoResult(Object data) {
        if (!(data instanceof HotelRoomBasicInfoBean)) return;

        HotelRoomBasicInfoBean infoBean = (HotelRoomBasicInfoBean) data;
        // Assigned for every bizCode, which is how showHotelOrRoomChangeDialog can read
        // roomBasicInfo.message in the "7" case.
        roomBasicInfo = infoBean.data;

        List<HotelPriceBean> endListInfoList = roomBasicInfo.priceList;
        if (endListInfoList == null || endListInfoList.isEmpty()) {
            LogUtils2.logLongError(TAG,"获取房间基础信息 priceList为空");
        } else {
            priceList.clear();
            priceList.addAll(endListInfoList);
            LogUtils2.logDebugWithTag(TAG, "获取房间基础信息：" + priceList);
        }
        String newReserveCheckInfo = roomBasicInfo.reserveCheckInfo;
        if (!TextUtils.isEmpty(newReserveCheckInfo)) {
            reserveCheckInfo = newReserveCheckInfo;
            LogUtils2.logDebugWithTag(TAG, "基础信息:reserveCheckInfo = " + reserveCheckInfo);
        }
        String bizCode = roomBasicInfo.getBizCode();
        // Codes "4" and "5" open the same price dialog with the before and now prices, and its
        // confirm repeats this request, so the page fills in only once a later reply returns "1".
        switch (bizCode) {
            case "1":
                LogUtils2.logDebugWithTag(TAG, "正常业务");
                break;
            case "2":
                LogUtils2.logDebugWithTag(TAG, "重选酒店");
                showHotelChangeNotice(roomBasicInfo.message);
                break;
            case "3":
                LogUtils2.logDebugWithTag(TAG, "重选房型");
                showRoomChangeNotice(roomBasicInfo.message);
                break;
            case "4":
                LogUtils2.logDebugWithTag(TAG, "继续预订（价格下降）");
                showPriceDropDialog(roomBasicInfo.beforePrice, roomBasicInfo.nowPrice);
                break;
            case "5":
                LogUtils2.logDebugWithTag(TAG, "继续预订（价格上涨）");
                showPriceDropDialog(roomBasicInfo.beforePrice, roomBasicInfo.nowPrice);
                break;
            case "6":
                LogUtils2.logDebugWithTag(TAG, "取消规则变/总价不变(确定)");
                showCancelType();
                showCancelPolicyDialog(roomBasicInfo.cancelPolicy);
                break;
            case "7":
                LogUtils2.logDebugWithTag(TAG, "重选酒店 || 重选房型");
                showHotelOrRoomChangeDialog();
                break;
            default:
                LogUtils2.logLongError(TAG,"未知业务Code = " + bizCode);
                break;
        }

        // Returning here leaves roomInfoLoaded false and the page contents untouched.
        if (!"1".equals(bizCode)) {
            LogUtils2.logLongError(TAG,"非正常业务逻辑");
            return;
        }

        // 正常业务
        cancelType = infoBean.data.cancelType;
        showCancelPolicy(roomBasicInfo.cancelPolicy);
        // Copies the fresh name, cancel text and bed into roomDetailsBean, which the room detail
        // window later shows and which the room-count request reads.
        roomDetailsBean.roomName = roomBasicInfo.roomName;
        roomDetailsBean.cancelType = roomBasicInfo.cancelTypeText;
        roomDetailsBean.bedName = roomBasicInfo.bedName;

        // From here on onSubmitClick will proceed past its loading check.
        roomInfoLoaded = true;
        //  预定停留时间及人数
        presenter2.bindCheckDates(checkInDateView, checkOutDateView);

        roomNameView.setText(roomDetailsBean.roomName);
        if (!TextUtils.isEmpty(roomDetailsBean.showPriceName)) {
            priceNameView.setText(roomDetailsBean.showPriceName);
        }


        // 房间基础信息
        StringBuilder builder = new StringBuilder();
        // The basic-info line is bedName, then a separator string resource, then breakfast; a
        // missing bedName also drops the separator, so only the breakfast text remains.
        if (!TextUtils.isEmpty(roomBasicInfo.bedName)) {
            builder.append(roomBasicInfo.bedName);
            builder.append(getString(R.string.private_hotel_empty_one_blank));
        }
        if (!TextUtils.isEmpty(roomBasicInfo.breakfast)) {
            builder.append(roomBasicInfo.breakfast);
        }

        // 提前离店提示
        if (!TextUtils.isEmpty(roomBasicInfo.checkOutTipInfo)) {
            checkoutEarlyView.setText(infoBean.data.checkOutTipInfo);
        }

        // 最大入住人数
        if (!TextUtils.isEmpty(roomBasicInfo.roomCount)) {
            maxOccupancyView.setText(roomBasicInfo.roomCount);
        }
        // 支付类型
        if (!TextUtils.isEmpty(roomBasicInfo.paymentType)) {
            paymentTypeView.setText(roomBasicInfo.paymentType);
        }

        // 填充联系人常用信息
        HotelRoomBasicInfoBean.DataBean.UserInfoBean userInfo = infoBean.data.contactsUserInfo;

        // The contact boxes are filled only when both name and phone are non-empty, a check
        // fillContactInfo makes.
        if (null != userInfo) {
            contactName = userInfo.name;
            contactPhone = userInfo.phone;
            fillContactInfo();
        }

        roomBasicInfoView.setText(builder.toString());
        // Uses the roomCount read from presenter in setStatusBarStyle, since the grid has not
        // changed it at this point.
        houseCountView.setText(
                HighlightTextBuilder.create()
                        .append(Integer.valueOf(roomCount))
                        .append(getString(R.string.private_hotel_space))
                        .toString()
        );

        // All three read roomBasicInfo, which is why they run after it was assigned above.
        showCancelType();
        showCheckInDates();
        refreshTotalPrice();

        // 按房间数填充入住人占位
        occupantNames.clear();
        // One placeholder per room, so with roomCount 3 the occupant list shows three empty rows
        // for the picker to fill.
        for (int i = 0; i < roomCount; i++) {
            occupantNames.add(getString(R.string.private_hotel_empty));
        }
        occupancyAdapter.notifyDataSetChanged();
        showReservePolicies();
    }

    /**
     * A null policy hides the whole section; otherwise the section is shown, and the date/cost
     * table appears only when the policy list has entries.
     */
    private void showCancelPolicy(CancelPolicy cancelPolicy) {
        if (cancelPolicy == null) {
            cancelPolicyLayout.setVisibility(View.GONE);
            return;
        }

        if (cancelPolicyLayout.getVisibility() == View.GONE) {
            cancelPolicyLayout.setVisibility(View.VISIBLE);
        }

        cancelPolicyTitleView.setText(cancelPolicy.title);
        cancelTypeTitleView.setText(cancelPolicy.cancelTypeTitle);
        cancelTypeContentView.setText(cancelPolicy.cancelTypeContent);

        // A new adapter is attached on every call, so the table always shows exactly the list that
        // was passed in.
        if (cancelPolicy.list.isEmpty()) {
            cancelDetailsLayout.setVisibility(View.GONE);
        } else {
            cancelDetailsLayout.setVisibility(View.VISIBLE);
            dateTitleView.setText(cancelPolicy.dateTitle);
            costTitleView.setText(cancelPolicy.costTitle);
            RoomDetailsCancelAdapter cancelAdapter =
                    new RoomDetailsCancelAdapter(R.layout.hotel_private_item_house_details_cancel,
                            cancelPolicy.list);
            cancelDetailRecycler.setAdapter(cancelAdapter);
        }
    }

    /**
     * Builds the five-column room-count grid and marks as selected the cell whose number equals
     * roomCount, so roomCount must already be set; a value outside 1 to 9 leaves no cell selected.
     */
    private void initRoomCountGrid() {
        RecyclerView recyclerView = findViewById(R.id.pr_hotel_confirm_order_room_count_recycler_view);
        GridLayoutManager glmContainer = new GridLayoutManager(this, 5);
        recyclerView.addItemDecoration(new GridSpacingDecoration(5, ScreenUtils.dpToPx(this, 9.0F)));
        recyclerView.setLayoutManager(glmContainer);

        roomCountList.clear();
        // The loop runs for i = 1 to 9, so cell labels are a number followed by the room unit
        // string, and cell p stands for p + 1 rooms, the mapping onRoomCountSelected relies on.
        for (int i = 1; i < 10; i++) {
            HotelRoomCountBean roomCountBean = new HotelRoomCountBean(i + getString(R.string.private_hotel_space));
            if (i == roomCount) {
                roomCountBean.setSelected(true);
            }
            roomCountList.add(roomCountBean);
        }
        LogUtils2.logInfoWithTag(TAG, "roomCountBeanList = " + roomCountList);
        roomCountAdapter = new HotelRoomCountGridAdapter(roomCountList);
        roomCountAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * The contact list arrives as status 11 in onData, which dismisses the loading dialog.
     */
    private void requestContacts() {
        showLoadingDialog();
        presenter2.requestContacts();
    }

    /**
     * Before opening the picker, it marks as selected the first contact whose phone and name both
     * match the current contact.
     */
    private void showContactWindow(List<HotelContactsBean.DataBean.ListBean> listBeanList) {
        contactsList.clear();
        contactsList.addAll(listBeanList);

        // Typed digits take over contactPhone for the match, but masked text keeps the stored
        // value; an empty box also takes over, setting contactPhone to "" so the matching loop is
        // skipped.
        if (!inputPhone.contains("*")) {
            contactPhone = inputPhone;
        }

        if (!TextUtils.isEmpty(contactPhone)) {
            for (int i = 0; i < contactsList.size(); i++) {
                boolean phoneMatch = Objects.equals(contactsList.get(i).phone, contactPhone);
                boolean nameMatch = Objects.equals(contactsList.get(i).name, contactName);

                // The select flag is set on the bean held in contactsList, and only the first
                // match is marked.
                if (phoneMatch && nameMatch) {
                    contactsList.get(i).select = true;
                    break;
                }
            }
        }

        PrivateHotelSelectContactWindow contactWindow = new PrivateHotelSelectContactWindow(this);
        contactWindow.setContactsList(contactsList);
        contactWindow.setOnItemCLickListener(this::onContactSelected);

        // autoDismiss(false) keeps the picker open, so closing it is left to the window itself.
        new XPopup.Builder(this)
                .autoDismiss(Boolean.FALSE)
                .asCustom(contactWindow)
                .show();
    }

    /**
     * Also writes into the totalPrice field, which a state-1 booking sends.
     */
    private void refreshTotalPrice() {
        totalPrice = roomBasicInfo.totalPrice;
        totalMoneyView.setText(totalPrice);
    }

    /**
     * Setting the text fires both TextWatchers, so contactName follows the box and inputPhone
     * becomes the masked phone; the "*" checks on inputPhone elsewhere rely on this.
     */
    private void fillContactInfo() {
        if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactPhone)) {
            contactNameEdit.setText(contactName);
            contactPhoneEdit.setText(DataMasker.maskPhone(contactPhone));
        }
    }

    /**
     * presenter.getCheckInfo must return at least two entries, check-in first and check-out
     * second.
     */
    private void showCheckInDates() {
        String[] checkInfo = presenter.getCheckInfo();
        LogUtils2.logDebugWithTag(TAG, "checkInfo = " + Arrays.toString(checkInfo));

        // 入住时间
        TextView checkInDateLabelView = findViewById(R.id.pr_hotel_confirm_Order_check_in_date_label_view);
        // Labels are built as date plus title for check-in, and a dash, date and title for
        // check-out.
        checkInDateLabelView.setText(checkInfo[0] + getString(R.string.hotel_string_checkin_title));

        // 离店时间
        TextView checkOutDateLabelView = findViewById(R.id.pr_hotel_confirm_Order_check_out_date_label_view);
        checkOutDateLabelView.setText("—" + checkInfo[1] + getString(R.string.hotel_str_checkout_title));

        DateRangeDialog.showStayHint(checkInfo, dawnTipLayout, null, dawnTipView);
    }

    /**
     * Handles status 9 for the new count. priceList, the room-count label, certificateUsers and
     * reserveCheckInfo are updated for every bizCode, and only "1" goes on to
     * applyRoomChangeResult.
     */
    public void applyRoomCountChange(HotelRoomChangeBean bean, int newCount) {

        List<HotelPriceBean> endListInfoList = bean.data.priceList;
        if (endListInfoList == null || endListInfoList.isEmpty()) {
            LogUtils2.logLongError(TAG,"切换房间数 priceList为空");
        } else {
            priceList.clear();
            priceList.addAll(endListInfoList);
            LogUtils2.logDebugWithTag(TAG, "切换房间数后更新价格列表：" + priceList);
        }
        houseCountView.setText(
                HighlightTextBuilder.create()
                        .append(newCount)
                        .append(getString(R.string.private_hotel_space))
                        .toString()
        );

        // Certificate copies are cleared for every code, while selectedUsers is cleared only on
        // the "1" path.
        certificateUsers.clear();
        if (!TextUtils.isEmpty(bean.data.reserveCheckInfo)) {
            LogUtils2.logDebugWithTag(TAG, "切换房间数后更新校验参数");
            reserveCheckInfo = bean.data.reserveCheckInfo;
        }
        // The same codes as in handleRoomInfoResult choose the reselection and price dialogs;
        // those flows either leave the page or request room info again.
        String bizCode = bean.data.getBizCode();
        switch (bizCode) {
            case "1":
                applyRoomChangeResult(bean, newCount);
                break;
            case "2":
                LogUtils2.logDebugWithTag(TAG, "重选酒店");
                showHotelChangeNotice(bean.data.getMessage());
                break;
            case "3":
                LogUtils2.logDebugWithTag(TAG, "重选房型");
                showRoomChangeNotice(bean.data.getMessage());
                break;
            case "4":
                LogUtils2.logDebugWithTag(TAG, "继续预订（价格下降）");
                showPriceDropDialog(bean.data.getBeforePrice(), bean.data.getNowPrice());
                break;
            case "5":
                LogUtils2.logDebugWithTag(TAG, "继续预订（价格上升）");
                showPriceDropDialog(bean.data.getBeforePrice(), bean.data.getNowPrice());
                break;
            // Code "6" puts the new cancel-type text on the page before the policy dialog opens.
            case "6":
                LogUtils2.logDebugWithTag(TAG, "取消规则变/总价不变(确定)");
                String cancelTypeText = bean.data.getCancelTypeText();
                cancelTimeView.setText(cancelTypeText);
                showCancelPolicyDialog(bean.data.cancelPolicy);
                break;
            case "7":
                LogUtils2.logDebugWithTag(TAG, "重选酒店 || 重选房型");
                showHotelOrRoomChangeDialog();
                break;
            default:
                LogUtils2.logLongError(TAG,"未知业务Code = " + bizCode);
                break;
        }
    }

    /**
     * Applies a successful room-count change: it writes the new total into roomBasicInfo, resets
     * the occupant rows to newCount placeholders and clears selectedUsers so the user has to
     * choose occupants again, then redraws the cancel and reserve policies.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void applyRoomChangeResult(HotelRoomChangeBean bean, int newCount) {
        roomBasicInfo.totalPrice = bean.data.totalPrice;
        totalMoneyView.setText(roomBasicInfo.totalPrice);

        // 按房间数填充入住人占位
        occupantNames.clear();
        for (int i = 0; i < newCount; i++) {
            occupantNames.add(getString(R.string.private_hotel_empty));
        }
        // After this, checkOccupantsSelected fails until the picker returns a new selection.
        if (selectedUsers != null && !selectedUsers.isEmpty()) {
            selectedUsers.clear();
        }

        String cancelTypeText = bean.data.getCancelTypeText();
        cancelTimeView.setText(cancelTypeText);

        // Hidden because the certificate list was emptied in applyRoomCountChange.
        documentInfoLayout.setVisibility(View.GONE);
        // 取消政策详情
        showCancelPolicy(bean.data.cancelPolicy);
        roomBasicInfo.reservePolicyList = bean.data.reservePolicyList;
        // 预定政策显示
        showReservePolicies();

        refreshTotalPrice();

        // Tells other screens that the room count changed; onRoomCountSelected sends the same
        // action, with an extra, when it makes the request.
        Intent intent = new Intent("com.android.sgcc.hotel_refresh_hotel_room_count");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        occupancyAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the fee panel. The adapter is created on first use, the header shows the night count
     * and room count, and the total is the sum of each night's price times roomCount.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updatePriceDetails(List<HotelPriceBean> priceList) {
        //  费用明细
        if (priceDetailsAdapter == null) {
            priceDetailsAdapter = new PriceDetailsListAdapter(this);
            priceDetailsRecycler.setAdapter(priceDetailsAdapter);
        }
        priceDetailsAdapter.setQuantity(roomCount);
        priceDetailsAdapter.setPrices(priceList);
        priceDetailsAdapter.notifyDataSetChanged();

        // The night count is the size of roomBasicInfo.priceList, so three nightly entries with
        // roomCount 2 produce a header reading three nights and 2 rooms.
        String checkInStr = HighlightTextBuilder.create().append(roomBasicInfo.priceList.size())
                .append(getString(R.string.private_hotel_night_text))
                .append("  ")
                .append(roomCount)
                .append("间  共")
                .toString();
        detailTimeNumView.setText(checkInStr);

        // 总价
        BigDecimal totalBigDecimal = BigDecimal.valueOf(0);
        // Computed with BigDecimal from the price strings: nights of "300" and "320" with
        // roomCount 2 give 300×2 + 320×2 = 1240, which HotelRoomUtils then formats.
        for (int i = 0; i < roomBasicInfo.priceList.size(); i++) {
            String price = roomBasicInfo.priceList.get(i).price;
            BigDecimal bigDecimal = new BigDecimal(price);
            totalBigDecimal = totalBigDecimal.add(bigDecimal.multiply(BigDecimal.valueOf(roomCount)));
        }

        // 计算并格式化总价
        String formattedTotalPrice = HotelRoomUtils.formatPrice(totalBigDecimal);
        String formattedTotalPriceText = HotelRoomUtils.formatPriceText(formattedTotalPrice);
        detailMoneyView.setText(formattedTotalPriceText);
    }

    /**
     * Sends the tapped row, the room count and the current selection to the picker, whose result
     * comes back under REQUEST_SELECT_USER.
     */
    private void openUserSelect(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, PrivateHotelSelectUserActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("selected_house_count", roomCount);
        intent.putParcelableArrayListExtra("selected_user_list", selectedUsers);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, REQUEST_SELECT_USER);
    }

    /**
     * Records the row first, because editCerUser needs it to know which entry to replace.
     */
    private void openUserEdit(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedUserPosition = position;
        Intent intent = new Intent(this, PrivateHotelEditUserInfoActivity.class);
        intent.putExtra("userInfo", certificateUsers.get(position));
        startActivityForResult(intent, REQUEST_EDIT_USER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed child activity changes nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_SELECT_USER) {
            selectedUsers(data);
        } else if (requestCode == REQUEST_EDIT_USER) {
            editCerUser(data);
        }
    }

    /**
     * Rebuilds the occupant state from the picker's list: it replaces certificateUsers with new
     * beans built from six fields of each selected user, sets every occupant row to "", and writes
     * user i's name into row i.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectedUsers(Intent data) {
        selectedUsers = data.getParcelableArrayListExtra("selected_user_list");
        if (selectedUsers == null) return;
        certificateUsers.clear();
        // Rows that no selected user covers are left as an empty string.
        for (int i = 0; i < occupantNames.size(); i++) {
            occupantNames.set(i, "");
        }
        for (int i = 0; i < selectedUsers.size(); i++) {
            HotelCheckInUserBean.DataBean.ListBean userBean =
                    new HotelCheckInUserBean.DataBean.ListBean(
                            selectedUsers.get(i).getFamilyId(),
                            selectedUsers.get(i).getCardNum(),
                            selectedUsers.get(i).getName(),
                            selectedUsers.get(i).getPhone(),
                            selectedUsers.get(i).getIsGwStaff(),
                            selectedUsers.get(i).getPossessively());
            certificateUsers.add(userBean);
            occupantNames.set(i, selectedUsers.get(i).getName());
        }
        // The certificate section is shown only when the room needs ID numbers ("1") and at least
        // one user was chosen.
        if (roomDetailsBean.needIdNo.equals("1") && !certificateUsers.isEmpty()) {
            documentInfoLayout.setVisibility(View.VISIBLE);
        } else {
            documentInfoLayout.setVisibility(View.GONE);
        }
        certificatesAdapter.notifyDataSetChanged();
        occupancyAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the certificate entry at selectedUserPosition with the edited user; the occupant
     * names and selectedUsers stay as they were.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void editCerUser(Intent data) {
        HotelCheckInUserBean.DataBean.ListBean listBean =
                data.getParcelableExtra("userInfo");
        certificateUsers.set(selectedUserPosition, listBean);
        certificatesAdapter.notifyDataSetChanged();
    }

    /**
     * Both adapters are bound to the field lists, so later code updates the screen by changing
     * those lists and calling notifyDataSetChanged.
     */
    private void initRecyclerViews() {
        LinearLayoutManager occupantManager = new LinearLayoutManager(this);
        occupantRecycler.setLayoutManager(occupantManager);
        LinearLayoutManager certificateManager = new LinearLayoutManager(this);
        certificateRecycler.setLayoutManager(certificateManager);

        occupancyAdapter = new HotelRoomOccupancyAdapter(occupantNames);
        occupancyAdapter.setOnItemClickListener(this::openUserSelect);
        occupancyAdapter.bindToRecyclerView(occupantRecycler);

        // Certificate type 0 is set here, and a tap on a row opens the editor for that row.
        certificatesAdapter = new PrivateHotelCertificatesAdapter(certificateUsers, true);
        certificatesAdapter.setCertificateType(0);
        certificatesAdapter.setOnItemClickListener(this::openUserEdit);
        certificatesAdapter.bindToRecyclerView(certificateRecycler);
    }

    /**
     * Used for both price-down and price-up codes. The exit button finishes the page, and confirm
     * requests room info again so that a status-4 reply refreshes everything.
     */
    private void showPriceDropDialog(String oldPrice, String nowPrice) {
        needRefreshList = true;
        priceDownDialog = new PriceChangeDialog(this, oldPrice, nowPrice,
                getString(R.string.private_hotel_reselection_room), getString(R.string.private_hotel_go_on_predetermine),
                this::onPriceDropExit, this::onPriceDropConfirm);
        priceDownDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Shows the order reply's message. The first button finishes the page; the other also
     * broadcasts a close of the hotel detail page before finishing.
     */
    private void showOrderMessageDialog(int titleId, int confirmId) {
        needRefreshList = true;
        noticeDialog = new NoticeDialog(PrivateHotelConfirmOrderActivity.this,
                getString(titleId), orderNumberBean.data.message,
                this::onExitClick,
                this::onCloseClick, getString(confirmId), getString(R.string.private_hotel_return_list));
        noticeDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * A single button dismisses the dialog and leaves the page open for another try.
     */
    private void showNoticeDialog(int titleId, int confirmId, String message) {
        needRefreshList = true;
        noticeDialog = new NoticeDialog(PrivateHotelConfirmOrderActivity.this,
                getString(titleId), message,
                null,
                this::onNoticeDismissClick, null,
                getString(confirmId));
        noticeDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Type 0 comes from order code "7" and 1 from "8". Cancel finishes the page, and confirm
     * requests room info again.
     */
    private void showStatusDialog(int type) {
        needRefreshList = true;
        roomChangeDialog = new StatusDialog(this, type, orderNumberBean.data, this::onRoomChangeCancel, this::onRoomChangeConfirm);
        roomChangeDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Shows old and new prices from the order reply; exit finishes and confirm requests room info
     * again.
     */
    private void showPriceChangeDialog() {
        needRefreshList = true;
        priceChangeDialog = new PriceChangeDialog(this,
                orderNumberBean.data.oldPrice, orderNumberBean.data.newPrice,
                getString(R.string.private_hotel_reselection_room), getString(R.string.private_hotel_go_on_predetermine),
                this::onPriceExit, this::onPriceConfirm);
        priceChangeDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Same flow as showPriceChangeDialog, but kept in priceDropDialog and with button labels
     * passed in by the caller.
     */
    private void showRoomPriceDialog(int textId, int confirmId) {
        needRefreshList = true;
        priceDropDialog = new PriceChangeDialog(this,
                orderNumberBean.data.oldPrice, orderNumberBean.data.newPrice,
                getString(textId), getString(confirmId),
                this::onRoomPriceExit, this::onRoomPriceConfirm);
        priceDropDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Reads roomBasicInfo.message, so it relies on handleRoomInfoResult having assigned the reply
     * before dispatching.
     */
    private void showHotelOrRoomChangeDialog() {
        needRefreshList = true;
        hotelChangeDialog = new NoticeDialog(PrivateHotelConfirmOrderActivity.this,
                getString(R.string.private_hotel_notice),
                roomBasicInfo.message,
                this::onHotelChangeConfirm,
                this::onHotelChangeExit, getString(R.string.private_hotel_reselection_hotel),
                getString(R.string.private_hotel_reselection_room));
        hotelChangeDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private void showCancelPolicyDialog(CancelPolicy cancelPolicy) {
        needRefreshList = true;
        // The dialog reads only cancelPolicy, which comes from the response that asked for it.
        HotelOrderNumberBean.DataBean policyInfo = new HotelOrderNumberBean.DataBean();
        policyInfo.cancelPolicy = cancelPolicy;
        // The lambda captures this call's policy, so confirming shows the policy from the reply
        // that opened the dialog even if another reply arrives in between.
        cancelPolicyDialog = new CancelPolicyDialog(this, policyInfo, this::onCancelPolicyExit, v -> onCancelPolicyConfirm(cancelPolicy));
        cancelPolicyDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private void showPredetermineCancelDialog() {
        // Built once and reused, so its text and handlers do not change over the activity's life.
        if (cancelConfirmDialog == null) {
            cancelConfirmDialog = new NoticeDialog(this,
                    getString(R.string.private_hotel_notice),
                    getString(R.string.private_hotel_predetermine_not_cancel),
                    this::onPredetermineCancelClick,
                    this::onPredetermineConfirmClick, getString(R.string.private_hotel_reselection_room),
                    getString(R.string.private_hotel_go_on_predetermine));
        }
        cancelConfirmDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * A null or empty policy list hides the section; otherwise a new adapter is attached on each
     * call.
     */
    private void showReservePolicies() {
        if (roomBasicInfo.reservePolicyList == null || roomBasicInfo.reservePolicyList.isEmpty()) {
            policyRecycler.setVisibility(View.GONE);
        } else {
            policyRecycler.setVisibility(View.VISIBLE);
            ReservePolicyAdapter adapter = new ReservePolicyAdapter(R.layout.hotel_private_item_reserve_policy_confirm, roomBasicInfo.reservePolicyList);
            policyRecycler.setAdapter(adapter);
        }
    }

    private boolean checkOccupantsSelected() {
        // At least roomCount users are needed: with roomCount 2 and one user selected, the toast
        // appears and submit stops.
        if (selectedUsers == null || selectedUsers.size() < roomCount) {
            ToastUtils2.show(getString(R.string.private_hotel_select_sleeper_please));
            return false;
        }
        return true;
    }

    /**
     * On touch-down, a masked phone is cleared so the user types a full number instead of editing
     * the masked one. Returning false lets the EditText handle the touch as usual.
     */
    private boolean onPhoneTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            String inputPhone = contactPhoneEdit.getText().toString();
            if (inputPhone.contains("*")) {
                contactPhoneEdit.setText("");
            }
        }
        return false;
    }

    /**
     * bookingState is 1 until an order reply with code "5" to "8" switches it to 2.
     */
    private void submitBooking() {
        submitBookingRequest(bookingState);
    }

    /**
     * The dialog shows errorMsg, and its single button, labelled by the caller, finishes the page.
     */
    private void showErrorDialog(int code, String button) {
        // 防止弹窗时已经退出的异常
        if (isDestroyed() || isFinishing()) return;

        // Only the refresh-hotel code also closes the hotel detail page.
        if (code == ERROR_CODE_REFRESH_HOTEL) {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.android.sgcc.hotel_close_hotel_detail"));
        }

        popupDialog = new NoticeDialog(PrivateHotelConfirmOrderActivity.this,
                getString(R.string.private_hotel_notice),
                errorMsg,
                null,
                this::onReturnListClick,
                null, button);
        popupDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * isExit decides whether the confirm button also finishes the page, as it does for the
     * arrival-time bizCode "2" reply.
     */
    private void showMessageDialog(String message, boolean isExit) {
        popupDialog = new NoticeDialog(PrivateHotelConfirmOrderActivity.this,
                getString(R.string.private_hotel_notice),
                message,
                null,
                (view) -> onErrorConfirmClick(isExit, view), null,
                getString(R.string.private_hotel_confirm));
        popupDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private void openPayFailedPage() {
        Intent intent = new Intent(this, HotelPayFailedActivity.class);
        startActivity(intent);
    }

    /**
     * The order number is stored in the search params before the details page starts. The stacked
     * activities are then finished.
     */
    private void openOrderDetails(HotelOrderNumberBean dataBean) {
        presenter.setHotelOrderNum(dataBean.data.orderNum);
        Intent intent = new Intent(this, PrivateHotelOrderDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Stores the order number, broadcasts a refresh to any open order details page, starts a new
     * details page with the number as an extra, and then finishes every stacked activity but the
     * one named PrivateHotelOrderDetailsActivity.
     */
    private void openOrderDetailsAfterPay() {
        presenter.setHotelOrderNum(orderNumberBean.data.orderNum);
        Intent intent = new Intent("com.android.sgcc.hotel_refresh_order_detail");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        Intent intentB = new Intent(this, PrivateHotelOrderDetailsActivity.class);
        intentB.putExtra("orderNum", orderNumberBean.data.orderNum);
        startActivity(intentB);
        ActivityStack.getInstance().finishOthers(PrivateHotelOrderDetailsActivity.class.getSimpleName());

    }

    /**
     * Safe against dialogs that were never created or are already closed, so onDestroy can call it
     * for every field.
     */
    private void dismissWindow(PopupWindow window) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * Rewrites roomBasicInfo.priceList, not the priceList field, from the order reply's per-day
     * rows, mapping cnyAmount to price, effectDate to roomDay and carrying breakfast over. Null
     * rows are skipped, and a null or empty input leaves the list unchanged.
     */
    private void fillPriceList(List<HotelOrderNumberBean.DataBean.RoomDInfoBean> roomDInfo) {
        // 根据新房型信息，填充priceList
        if (roomDInfo == null || roomDInfo.isEmpty()) {
            LogUtils2.logLongError(TAG,"roomInfoList is null or empty");
            return;
        }
        // Clears the list in place, so it relies on roomBasicInfo.priceList being non-null.
        roomBasicInfo.priceList.clear();
        for (int i = 0; i < roomDInfo.size(); i++) {
            HotelPriceBean beanData = new HotelPriceBean();
            HotelOrderNumberBean.DataBean.RoomDInfoBean roomDInfoBean = roomDInfo.get(i);
            if (roomDInfoBean != null) {
                beanData.price = roomDInfoBean.cnyAmount;
                beanData.roomDay = roomDInfoBean.effectDate;
                beanData.breakfast = roomDInfoBean.breakfast;
                roomBasicInfo.priceList.add(beanData);
            }
        }
    }

    // ---------------------- 点击事件 ----------------------

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    public void bindListeners() {
        // Wires every page control: the back button, the three controls that collapse or toggle
        // the fee panel, the contact picker, the arrival-time row, room details, the reserve
        // button, two TextWatchers, the phone touch handler and the room-count grid.
        backLayout.setOnClickListener(this::onBackClick);
        bottomLayout.setOnClickListener(this::onCollapseDetailsClick);
        findViewById(R.id.tv_empty).setOnClickListener(this::onCollapseMoneyClick);
        moneyDetailsLayout.setOnClickListener(detailsToggleListener);
        chooseContactView.setOnClickListener(this::onContactPickClick);
        arrivalTimeLayout.setOnClickListener(this::onRefreshClick);
        findViewById(R.id.tvRoomDetail).setOnClickListener(this::onRoomDetailClick);
        reserveButton.setOnClickListener(this::onSubmitClick);
        // The watchers update contactName and inputPhone after every change, setText included, and
        // move the cursor to the end; setSelection does not change the text, so the watcher does
        // not fire again.
        contactNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                contactName = s.toString();
                contactNameEdit.setSelection(contactName.length());
            }
        });
        contactPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputPhone = s.toString();
                contactPhoneEdit.setSelection(inputPhone.length());
            }
        });
        // The touch listener exists so that a masked phone can be wiped before typing.
        contactPhoneEdit.setOnTouchListener(this::onPhoneTouch);
        // roomCountAdapter must already exist, which initRoomCountGrid in initView ensures.
        roomCountAdapter.setOnItemClickListener(this::onRoomCountSelected);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * Tapping the bottom bar or the empty area only collapses an open fee panel; neither one opens
     * it.
     */
    private void onCollapseDetailsClick(View view) {
        if (detailLayout.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.GONE);
            detailsArrowView.animate().rotation(0);
        }
    }

    private void onCollapseMoneyClick(View view) {
        if (detailLayout.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.GONE);
            detailsArrowView.animate().rotation(0);
        }
    }

    /**
     * Opening the panel rebuilds it from roomBasicInfo.priceList each time, so the numbers follow
     * the latest reply, and the arrow rotates to 180 or back to 0 with the panel state.
     */
    private final View.OnClickListener detailsToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (detailLayout.getVisibility() == View.VISIBLE) {
                detailsArrowView.animate().rotation(0);
                detailLayout.setVisibility(View.GONE);
            } else {
                updatePriceDetails(roomBasicInfo.priceList);
                detailsArrowView.animate().rotation(180);
                detailLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    private void onContactPickClick(View view) {
        requestContacts();
    }

    /**
     * Despite the name, this only loads the arrival-time choices, which arrive as status 5.
     */
    private void onRefreshClick(View view) {
        refreshRoomPrice();
    }

    /**
     * The detail reply comes back as status 6, which merges it into roomDetailsBean and opens the
     * detail window.
     */
    private void onRoomDetailClick(View view) {
        showLoadingDialog();
        presenter2.requestRoomDetails(roomDetailsBean, roomCount);
    }

    /**
     * Runs the checks in order and stops at the first that fails, with a toast: occupants, arrival
     * time, certificate numbers, phone, and room info loaded.
     */
    private void onSubmitClick(View view) {
        // While the fee panel is open, the first tap only closes it and does not submit.
        if (detailLayout.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.GONE);
            detailsArrowView.animate().rotation(0);
            return;
        }

        if (!checkOccupantsSelected()) return;
        // 预计到店时间非空
        if (TextUtils.isEmpty(arrivalTimeView.getText().toString())) {
            ToastUtils2.show(getString(R.string.private_hotel_select_time_please));
            return;
        }

        // 如果有数据,但是某个证件号无值
        if (roomDetailsBean.needIdNo.equals("1") && !certificateUsers.isEmpty()) {
            // The ID check applies only when needIdNo is "1" and certificates exist, and any empty
            // card number blocks the booking.
            if (hasEmptyCertificateNumber()) {
                ToastUtils2.show(getString(R.string.private_hotel_edit_certificatesc_info));
                return;
            }
        }
        if (TextUtils.isEmpty(inputPhone)) {
            ToastUtils2.show(getString(R.string.private_hotel_edit_phone_please));
            return;
        }
        // The length check runs on inputPhone, which holds the masked text when the box was filled
        // by fillContactInfo.
        if (inputPhone.length() < 11) {
            ToastUtils2.show(getString(R.string.private_hotel_edit_correct_phone_please));
            return;
        }

        // 避免请求还没有回来就点击预定的
        if (!roomInfoLoaded) {
            ToastUtils2.show(getString(R.string.private_hotel_room_info_flushing));
            return;
        }
        submitOrderOrCheck();
    }

    /**
     * Sends the check-in start time from presenter; the choices arrive as status 5.
     */
    private void refreshRoomPrice() {
        showLoadingDialog();
        String checkInTime = presenter.getStartTime();
        presenter2.requestArrivalTimes(checkInTime);
    }

    /**
     * Uses the tapped contact for both fields and masks the phone in the box through
     * fillContactInfo.
     */
    private void onContactSelected(int position) {
        contactPhone = contactsList.get(position).phone;
        contactName = contactsList.get(position).name;
        fillContactInfo();
    }

    /**
     * Tapping cell p asks for p + 1 rooms, so the third cell gives roomCount 3. Tapping the cell
     * already selected does nothing, and otherwise the grid selection moves, the count is stored
     * and a room-count change request is sent.
     */
    private void onRoomCountSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (roomCount == (position + 1)) return;
        for (HotelRoomCountBean bean : roomCountList) {
            bean.setSelected(false);
        }
        roomCount = position + 1;
        LogUtils2.logDebugWithTag(TAG,"当前选择的房间数是：" + roomCount);
        roomCountList.get(position).setSelected(true);
        roomCountAdapter.notifyDataSetChanged();
        // The count is stored in the search params as well, because setStatusBarStyle reads the initial
        // roomCount from there.
        presenter.setRoomCount(roomCount);

        showLoadingDialog();

        String hotelCode = roomDetailsBean.hotelCode;
        String currentRoomCount = String.valueOf(roomCount);
        // Sends the first night's price from roomBasicInfo.priceList, so this requires room info
        // to be loaded and that list to be non-empty.
        String price = roomBasicInfo.priceList.get(0).price;
        String roomCode = roomDetailsBean.roomCode;
        String msg = "来自因私酒店-确认订单页-选择房间数";
        // The reply arrives as status 9 (HotelRoomChangeBean handled by applyRoomCountChange) or
        // status 10 (its msg shown in a notice).
        presenter2.changeRoomCount(hotelCode, currentRoomCount,
                price, roomCode, reserveCheckInfo, priceList);

        // The broadcast goes out when the request is made, before the reply; a successful change
        // sends another.
        Intent intent = new Intent("com.android.sgcc.hotel_refresh_hotel_room_count");
        intent.putExtra("HotelExtra", msg);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Besides styling the status bar, this sets up the page: it creates presenter2, reads
     * roomDetailsBean from the "dataBean" extra, seeds priceList from it and takes the starting
     * roomCount from presenter.
     */
    @Override
    protected void setStatusBarStyle() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this, true);
        // 页面层初始化
        presenter2 = new PrivateHotelPresenter(this, this);
        Intent intent = getIntent();
        roomDetailsBean = (PrivateHotelRoomDetailsBean) intent.getSerializableExtra("dataBean");

        // A missing bean is only logged here; initData later finishes the page when
        // roomDetailsBean is null.
        if (roomDetailsBean == null || roomDetailsBean.priceList == null || roomDetailsBean.priceList.isEmpty()) {
            LogUtils2.logLongError(TAG,"houseDetailsBean is null or houseDetailsBean.priceList is null or empty");
        } else {
            priceList.clear();
            priceList.addAll(roomDetailsBean.priceList);
        }

        LogUtils2.logDebugWithTag(TAG,"originalPrice = " + intent.getStringExtra("originalPrice"));
        roomCount = presenter.getRoomCount();
    }

    /**
     * Every presenter2 reply passes through here. The loading dialog is dismissed first, then the
     * status number picks the handler: 4 room info, 2 and 3 orders, 5 arrival times, 6 room
     * details, 7 and 8 errors, 9 and 10 room-count replies, 11 contacts.
     */
    @Override
    public void onData(Object data, int status) {
        dismissDialog();
        switch (status) {
            case 4:
                handleRoomInfoResult(data);
                break;
            case 2: // 预定下单
            case 3: // 参与计算后预定
                handleOrderResult(data);
                break;
            case 5:
                // 获取预计到店时间
                HotelArrivalTimeBean arrivalTimeBean = (HotelArrivalTimeBean) data;
                // Arrival-time bizCode "2" shows the message with isExit true, so confirming
                // leaves the page.
                if (arrivalTimeBean.getData().getBizCode().equals("2")) {
                    showMessageDialog(arrivalTimeBean.getData().getMessage(), true);
                    return;
                }
                // The dialog gets a copy of the times and the current text as its preselection,
                // and a chosen time is written back through setArrivalTime.
                ArrayList<String> arrivalTimes = new ArrayList<>(arrivalTimeBean.getData().getList());
                ArrivalTimeDialog dialog = new ArrivalTimeDialog
                        (this, arrivalTimes, arrivalTimeView.getText().toString());
                dialog.show();
                dialog.setListener(this::setArrivalTime);
                break;
            case 6:
                // 获取详情信息
                if (!(data instanceof HotelRoomDetailsUpDataBean)) return;
                HotelRoomDetailsUpDataBean detailsUpDataBean = (HotelRoomDetailsUpDataBean) data;
                HotelRoomDetailsUpDataBean.DataBean bean = detailsUpDataBean.data;

                // The facility, image and room-info lists are replaced with fresh copies from the
                // reply, so opening details again does not add to the old entries.
                roomDetailsBean.facilityList = new ArrayList<>();

                for (int i = 0; i < bean.facilityList.size(); i++) {
                    PrivateHotelRoomDetailsBean.FacilityListBeanX facilityListBean = new PrivateHotelRoomDetailsBean.FacilityListBeanX();
                    HotelRoomDetailsUpDataBean.DataBean.FacilityListBean upFacilityBean = bean.facilityList.get(i);
                    facilityListBean.name = upFacilityBean.name;
                    facilityListBean.value = upFacilityBean.value;
                    roomDetailsBean.facilityList.add(facilityListBean);
                }

                roomDetailsBean.imageList = new ArrayList<>();

                roomDetailsBean.imageList.addAll(bean.imageList);

                roomDetailsBean.roomInfoList = new ArrayList<>();
                roomDetailsBean.cancelPolicy = bean.cancelPolicy;
                roomDetailsBean.reservePolicyList = bean.reservePolicyList;
                for (int i = 0; i < bean.roomInfoList.size(); i++) {
                    PrivateHotelRoomDetailsBean.RoomInfoListBean upRoomBean = new PrivateHotelRoomDetailsBean.RoomInfoListBean();
                    HotelRoomDetailsUpDataBean.DataBean.RoomInfoListBean roomInfoListBeanList = bean.roomInfoList.get(i);
                    upRoomBean.name = roomInfoListBeanList.name;
                    upRoomBean.value = roomInfoListBeanList.value;
                    roomDetailsBean.roomInfoList.add(upRoomBean);
                }
                // 展示房间明细弹框
                PrivateHotelRoomDetailWindow privateHotelRoomDetailWindow = new PrivateHotelRoomDetailWindow(this);
                // The window receives only roomDetailsBean, with the other data beans set to null,
                // an empty room name and from-type 0.
                privateHotelRoomDetailWindow.setDataBean(null);
                privateHotelRoomDetailWindow.setSecondDataBean(null);
                privateHotelRoomDetailWindow.setHouseDetailsBean(roomDetailsBean);
                privateHotelRoomDetailWindow.setRoomName("");
                privateHotelRoomDetailWindow.setFromType(0);
                new XPopup.Builder(this)
                        .autoDismiss(Boolean.FALSE)
                        .asCustom(privateHotelRoomDetailWindow)
                        .show();
                break;
            // Status 7 is a failed room-info request: the server message, or a fallback string,
            // becomes errorMsg. Status code 2018004 marks the search dirty and shows the
            // refresh-hotel dialog; any other code sets needRefreshList and shows the normal
            // dialog.
            case 7:
                HotelRoomBasicInfoBean roomBasicInfoBean = (HotelRoomBasicInfoBean) data;
                errorMsg = roomBasicInfoBean.getMsg();
                if (TextUtils.isEmpty(errorMsg)) errorMsg = getString(R.string.private_hotel_room_price_error);

                if (roomBasicInfoBean.getStatusCode() == 2018004) {
                    presenter.setDirty(true);
                    handler.sendEmptyMessage(ERROR_CODE_REFRESH_HOTEL);
                } else {
                    needRefreshList = true;
                    handler.sendEmptyMessage(ERROR_CODE_NORMAL);
                }
                break;
            case 8:
                // 预定
                reserveButton.setEnabled(true);
                HotelOrderNumberBean orderNumberBean = (HotelOrderNumberBean) data;
                errorMsg = orderNumberBean.getMsg();
                if (TextUtils.isEmpty(errorMsg)) errorMsg = getString(R.string.private_hotel_room_price_error);
                // A failed order re-enables the reserve button. Status codes 100118, 100120 and
                // 2009040 only show a toast and keep the page open, 2018004 goes the refresh-hotel
                // way, and every other code shows the normal error dialog.
                switch (orderNumberBean.getStatusCode()) {
                    case 2018004:
                        presenter.setDirty(true);
                        handler.sendEmptyMessage(ERROR_CODE_REFRESH_HOTEL);
                        break;

                    case 100118:
                    case 100120:
                    case 2009040:
                        ToastUtils2.show(errorMsg);
                        break;
                    default:
                        needRefreshList = true;
                        handler.sendEmptyMessage(ERROR_CODE_NORMAL);
                }
                break;
            case 9:
                // 切换房间数
                HotelRoomChangeBean bean1 = (HotelRoomChangeBean) data;
                // Passes the roomCount that onRoomCountSelected already stored.
                applyRoomCountChange(bean1, roomCount);
                break;
            case 10:
                HotelRoomChangeBean changeBean = (HotelRoomChangeBean) data;
                showPriceChangeNotice(changeBean.getMsg());
                break;
            // Status 11: an empty or missing list gives a toast, and otherwise the picker opens.
            case 11:
                // 联系人信息
                HotelContactsBean contactsBean = (HotelContactsBean) data;
                if (contactsBean.data == null || contactsBean.data.list == null || contactsBean.data.list.isEmpty()) {
                    ToastUtils2.show(getString(R.string.private_hotel_has_no_contact));
                } else {
                    showContactWindow(contactsBean.data.list);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Its only button finishes the page, and the flag set here makes finish broadcast a list
     * refresh.
     */
    private void showPriceChangeNotice(String message) {
        needRefreshList = true;
        popupDialog = new NoticeDialog(this, getString(R.string.private_hotel_notice), message,
                null,
                this::onNoticeBackClick, null, getString(R.string.private_hotel_reselection_room));
        popupDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private void setArrivalTime(String time) {
        arrivalTimeView.setText(time);
    }

    /**
     * Every exit through finish, whether from a dialog, the back button or initData, sends the
     * list refresh when the flag is set.
     */
    @Override
    public void finish() {
        if (needRefreshList) {
            Intent intent = new Intent("com.android.sgcc.hotel_refresh_hotel_detail_list");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
        super.finish();
    }

    /**
     * Quits with a toast when no room bean arrived. Otherwise it takes the check token from the
     * intent, requests room basic info (answered as status 4) and titles the page with the hotel
     * name from presenter, or a fixed string when that name is empty.
     */
    @Override
    public void initData() {
        if (roomDetailsBean == null) {
            ToastUtils2.show(getResources().getString(R.string.private_hotel_get_data_failure));
            this.finish();
            return;
        }

        // This overwrites whatever token was there before, so the first room-info request carries
        // the token the previous page passed along.
        reserveCheckInfo = getIntent().getStringExtra("reserveCheckInfo");
        LogUtils2.logDebugWithTag(TAG,"reserveCheckInfo = " + reserveCheckInfo);

        showLoadingDialog();
        presenter2.requestRoomBasicInfo(roomDetailsBean, roomDetailsBean.price, reserveCheckInfo, priceList);

        String hotelName = presenter.getHotelName();
        if (TextUtils.isEmpty(hotelName)) {
            titleBar.setText(getString(R.string.private_hotel_confirm_order_predetermine));
        } else {
            titleBar.setText(hotelName);
        }
    }

    /**
     * Looks up the views and sets up the lists. initRoomCountGrid and initRecyclerViews create the
     * adapters that bindListeners later uses, so this must run before it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        backLayout = findViewById(R.id.back);
        titleBar = findViewById(R.id.title_bar);
        TextView tvIcon = findViewById(R.id.tvIcon);
        ImageView ivHead = findViewById(R.id.ivHead);
        LinearLayout layoutTitle = findViewById(R.id.layoutTitle);
        //滚动监听
        NestedScrollView scrollView = findViewById(R.id.nestedScrollView);
        // The helper follows the scroll position of the NestedScrollView and updates the title-bar
        // views passed to bindViews.
        TitleBarScrollHelper helper = TitleBarScrollHelper.newInstance();
        helper.bindViews(this, layoutTitle, ivHead, tvIcon, titleBar);
        scrollView.setOnScrollChangeListener(helper);

        //  预定停留时间及人数（确认预订页）
        roomNameView = findViewById(R.id.pr_hotel_confirm_order_room_name_view);
        priceNameView = findViewById(R.id.pr_hotel_confirm_order_price_name_view);
        checkInDateView = findViewById(R.id.pr_hotel_confirm_Order_check_in_date_view);
        checkOutDateView = findViewById(R.id.pr_hotel_confirm_Order_check_out_date_view);
        roomBasicInfoView = findViewById(R.id.pr_hotel_confirm_order_room_basic_info_view);

        /**
         * 凌晨入住提示
         */
        dawnTipLayout = findViewById(R.id.pr_hotel_confirm_order_dawn_tip_layout);
        dawnTipView = findViewById(R.id.pr_hotel_confirm_order_dawn_tip_view);

        /**
         * 房间数与入住人
         */
        initRoomCountGrid();
        occupantRecycler = findViewById(R.id.pr_hotel_confirm_order_occupant_recycler_view);

        /**
         * 预计到店时间
         */
        arrivalTimeLayout = findViewById(R.id.pr_hotel_confirm_order_estimated_time_of_arrival_layout);
        arrivalTimeView = findViewById(R.id.pr_hotel_confirm_order_estimated_time_of_arrival_view);

        /**
         * 入住人证件信息
         */
        documentInfoLayout = findViewById(R.id.pr_hotel_confirm_order_document_information_layout);
        certificateRecycler = findViewById(R.id.pr_hotel_confirm_order_certificate_recycler_view);

        /**
         * 取消政策
         */
        cancelPolicyLayout = findViewById(R.id.pr_hotel_confirm_order_cancel_policy_layout);
        cancelPolicyTitleView = findViewById(R.id.pr_hotel_confirm_order_cancel_policy_title_view);
        cancelTypeTitleView = findViewById(R.id.pr_hotel_confirm_order_cancel_type_title_view);
        cancelTypeContentView = findViewById(R.id.pr_hotel_confirm_order_cancel_type_content_view);
        cancelDetailsLayout = findViewById(R.id.pr_hotel_confirm_order_cancel_policy_details_layout);
        dateTitleView = findViewById(R.id.title_date);
        costTitleView = findViewById(R.id.title_cost);
        cancelDetailRecycler = findViewById(R.id.rv_cancel_detail);
        cancelDetailRecycler.setLayoutManager(new LinearLayoutManager(this));

        /**
         * 预定政策
         */
        policyRecycler = findViewById(R.id.rv_hotel_policy);
        // The divider decoration skips the last item, and requireNonNull fails early if the
        // divider drawable cannot be loaded.
        DividerItemDecoration itemDecoration = new LastItemSkippingDecoration(this, LinearLayout.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.hotel_private_divider_height_8);

        itemDecoration.setDrawable(Objects.requireNonNull(drawable));
        policyRecycler.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        policyRecycler.setLayoutManager(layoutManager);


        /**
         * 底部布局
         */
        bottomLayout = findViewById(R.id.ll_bottom);
        moneyDetailsLayout = findViewById(R.id.ll_money_details);
        detailsArrowView = findViewById(R.id.iv_details_arrow);

        // 账单数目
        totalMoneyView = findViewById(R.id.tv_total_money);
        cancelTimeView = findViewById(R.id.tv_cancel_time);
        checkoutEarlyView = findViewById(R.id.tv_checkout_early);
        maxOccupancyView = findViewById(R.id.tv_maximum_occupancy);
        reserveButton = findViewById(R.id.tv_room_reservation);
        houseCountView = findViewById(R.id.tv_house_count);
        // 联系人信息
        contactNameEdit = findViewById(R.id.pr_hotel_confirm_order_input_contact_name_view);
        contactPhoneEdit = findViewById(R.id.pr_hotel_confirm_order_input_contact_number_view);
        chooseContactView = findViewById(R.id.pr_hotel_confirm_order_choose_connect_view);

        // 支付方式
        paymentTypeView = findViewById(R.id.tv_travel_method);

        // Must come after occupantRecycler and certificateRecycler are looked up above, since it
        // sets their layout managers.
        initRecyclerViews();

        // 账单列表
        detailLayout = findViewById(R.id.layout_detail);
        detailTimeNumView = findViewById(R.id.tv_details_timeornume);
        detailMoneyView = findViewById(R.id.tv_details_money);
        priceDetailsRecycler = findViewById(R.id.rv_details_list);
        priceDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Handles failed presenter2 calls by status: failed order submits (2 and 3) only re-enable the
     * reserve button, and a failed room-info call (4) shows the normal error dialog with a fixed
     * message.
     */
    @Override
    public void onError3(int status) {
        dismissDialog();
        switch (status) {
            case 2:
                reserveButton.setEnabled(true);
                LogUtils2.logLongError(TAG,"预定请求返回 返回异常");
                break;
            case 3:
                reserveButton.setEnabled(true);
                LogUtils2.logLongError(TAG,"参与计算后预定 返回异常");
                break;
            case 4:
                LogUtils2.logLongError(TAG,"获取预定的房间基础信息 返回异常");
                errorMsg = getString(R.string.private_hotel_room_price_error);
                handler.sendEmptyMessage(ERROR_CODE_NORMAL);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the booking request from presenter's dates and city, roomDetailsBean, the form fields
     * and the shared price state, serialises it with Gson and sends it to submitOrder for state 1
     * or submitCalculatedOrder for state 2. A state-2 call needs orderNumberBean, and every call
     * needs selectedUsers to be non-null.
     */
    public void submitBookingRequest(int state) {
        LogUtils2.logDebugWithTag(TAG,"state = " + state);
        // A fast repeat tap is dropped before the loading dialog or request, and the reserve
        // button stays disabled from just before the request until a reply or error handler
        // enables it.
        if (ClickGuard.isFastClickDefault()) return;
        showLoadingDialog();

        HotelBookingRequestBean bean = new HotelBookingRequestBean();
        // 获取入住时间
        bean.checkInDate = presenter.getStartTime();

        // 获取离店时间
        bean.checkOutDate = presenter.getEndTime();

        bean.cityCode = presenter.getCityCode();
        bean.hotelCode = roomDetailsBean.hotelCode;
        bean.roomCode = roomDetailsBean.roomCode;
        bean.estimatedArrivalTime = arrivalTimeView.getText().toString();

        // 联系人
        bean.name = contactName;
        bean.roomType = roomDetailsBean.roomType;
        bean.cancelType = cancelType;
        // A masked or empty box sends the stored contactPhone, so a box showing the masked form of
        // "13800000000" still sends that full number.
        if (TextUtils.isEmpty(inputPhone) || inputPhone.contains("*")) {
            bean.phone = contactPhone;
        } else {
            bean.phone = inputPhone;
        }
        // 房型总金额
        bean.totalPrice = totalPrice;
        // 校验参数
        bean.reserveCheckInfo = reserveCheckInfo;
        bean.needIdNo = roomDetailsBean.needIdNo;
        bean.averagePrice = roomDetailsBean.averagePrice;
        bean.email = getString(R.string.private_hotel_empty);
        bean.tMCPrice = roomDetailsBean.tMCPrice;
        bean.priceName = roomDetailsBean.priceName;
        //  固定的DIANEBAO_APP
        bean.paymentChannel = "DIANEBAO_APP";
        bean.isWindow = roomDetailsBean.isWindow;
        bean.orderDayPriceList = new ArrayList<>();

        // 默认预定
        if (state == 1) {
            // State 1 sends the totalPrice field and the priceList field; state 2 instead sends
            // the last order reply's newPrice and priceList.
            bean.totalPrice = totalPrice;
            bean.orderDayPriceList.addAll(priceList);
        } else if (state == 2) { // 参与计算后预定
            bean.totalPrice = String.valueOf(orderNumberBean.data.newPrice);

            bean.orderDayPriceList.addAll(orderNumberBean.data.priceList);
        }

        bean.userList = new ArrayList<>();

        // Each occupant is sent with name, familyId and possessively only; the card numbers edited
        // in certificateUsers are not part of the request.
        for (int i = 0; i < selectedUsers.size(); i++) {
            HotelCheckInUserBean.DataBean.ListBean listBean = new HotelCheckInUserBean.DataBean.ListBean();
            listBean.setName(selectedUsers.get(i).getName());
            listBean.setFamilyId(selectedUsers.get(i).getFamilyId());
            listBean.setPossessively(selectedUsers.get(i).getPossessively());
            bean.userList.add(listBean);
        }

        // The email is always the empty-string resource and the payment channel is fixed, so only
        // the fields taken from the page change between requests.
        String jsonData = NetworkExtendKt.getGson().toJson(bean);
        // 提交期间禁用预定按钮
        reserveButton.setEnabled(false);

        // 预定下单 / 参与计算后预定
        if (state == 1) {
            // Any state other than 1 or 2 builds the request and disables the button but sends
            // nothing.
            presenter2.submitOrder(jsonData);
        } else if (state == 2) {
            presenter2.submitCalculatedOrder(jsonData);
        }
    }

    /**
     * Reads roomBasicInfo.cancelTypeText, so order replies change this label only after
     * handleOrderResult has copied in a new cancelTypeText.
     */
    private void showCancelType() {
        cancelTimeView.setText(roomBasicInfo.cancelTypeText);
    }

    /**
     * The notice button handlers dismiss their own dialog through its field and, apart from
     * onNoticeDismissClick, finish the page.
     */
    private void onNoticeConfirmClick(View view) {
        popupDialog.dismiss();
        finish();
    }

    private void onNoticeExitClick(View view) {
        popupDialog.dismiss();
        finish();
    }

    private void onNoticeBackClick(View view) {
        finish();
    }

    private void onNoticeDismissClick(View view) {
        noticeDialog.dismiss();
    }

    private void onReturnListClick(View view) {
        finish();
    }

    private void onCancelPolicyExit(View view) {
        cancelPolicyDialog.dismiss();
        finish();
    }

    /**
     * The policy comes from the lambda in showCancelPolicyDialog, not from any field.
     */
    private void onCancelPolicyConfirm(CancelPolicy cancelPolicy) {
        cancelPolicyDialog.dismiss();
        // Confirming shows the new cancel policy from the response on the page.
        showCancelPolicy(cancelPolicy);
    }

    private void onPriceExit(View view) {
        priceChangeDialog.dismiss();
        finish();
    }

    /**
     * The price and room-change confirms all request room info again with the latest token and
     * priceList, so the next status-4 reply either fills in the page or opens another dialog.
     */
    private void onPriceConfirm(View view) {
        priceChangeDialog.dismiss();
        LoadingDialogHelper.show(this);
        presenter2.requestRoomBasicInfo(roomDetailsBean, roomDetailsBean.price, reserveCheckInfo, priceList);
    }

    private void onPriceDropExit(View view) {
        priceDownDialog.dismiss();
        finish();
    }

    private void onPriceDropConfirm(View view) {
        priceDownDialog.dismiss();
        showLoadingDialog();
        presenter2.requestRoomBasicInfo(roomDetailsBean, roomDetailsBean.price, reserveCheckInfo, priceList);
    }

    private void onRoomPriceExit(View view) {
        priceDropDialog.dismiss();
        finish();
    }

    private void onRoomPriceConfirm(View view) {
        priceDropDialog.dismiss();
        LoadingDialogHelper.show(this);
        presenter2.requestRoomBasicInfo(roomDetailsBean, roomDetailsBean.price, reserveCheckInfo, priceList);
    }

    private void onExitClick(View view) {
        noticeDialog.dismiss();
        finish();
    }

    /**
     * Closes the hotel detail page with a broadcast before leaving, so the user returns further
     * back than with onExitClick.
     */
    private void onCloseClick(View view) {
        Intent intent = new Intent("com.android.sgcc.hotel_close_hotel_detail");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        noticeDialog.dismiss();
        finish();
    }

    /**
     * Declining a non-cancellable booking sets needRefreshList before finishing; continuing
     * submits with the current bookingState.
     */
    private void onPredetermineCancelClick(View view) {
        needRefreshList = true;
        cancelConfirmDialog.dismiss();
        finish();
    }

    private void onPredetermineConfirmClick(View view) {
        cancelConfirmDialog.dismiss();
        submitBooking();
    }

    private void onRoomChangeCancel(View view) {
        roomChangeDialog.dismiss();
        finish();
    }

    private void onRoomChangeConfirm(View view) {
        roomChangeDialog.dismiss();
        LoadingDialogHelper.show(this);
        presenter2.requestRoomBasicInfo(roomDetailsBean, roomDetailsBean.price, reserveCheckInfo, priceList);
    }

    /**
     * Mirrors showHotelChangeNotice by broadcasting a close of the hotel detail page and posting
     * what 30001 on EventBus before finishing.
     */
    private void onHotelChangeConfirm(View view) {
        Intent intent = new Intent("com.android.sgcc.hotel_close_hotel_detail");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        Message message = Message.obtain();
        message.what = 30001;
        EventBus.getDefault().post(message);

        hotelChangeDialog.dismiss();
        finish();
    }

    private void onHotelChangeExit(View view) {
        needRefreshList = true;
        hotelChangeDialog.dismiss();
        finish();
    }

    /**
     * isFinish comes from the isExit value captured in showMessageDialog.
     */
    private void onErrorConfirmClick(boolean isFinish, View v) {
        popupDialog.dismiss();
        if (isFinish) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_hotel_confirm_order;
    }

    /**
     * ERROR_CODE_NORMAL gives a dialog whose button reads reselect room; any other what gives the
     * refresh-hotel dialog with a confirm button. Returning false marks the message as not handled
     * by this callback.
     */
    private boolean onHandlerMessage(Message msg) {
        if (msg.what == ERROR_CODE_NORMAL) {
            showErrorDialog(ERROR_CODE_NORMAL, getString(R.string.private_hotel_reselection_room));
        } else {
            showErrorDialog(ERROR_CODE_REFRESH_HOTEL, getString(R.string.private_hotel_confirm));
        }
        return false;
    }

    @Override
    public void onDealing() {
        LogUtils2.logDebugWithTag(TAG,"onDealing()");
    }

    /**
     * Code 1 means the cashier opened and is only logged. Code 2 opens order details for the paid
     * order and then calls finishAll on the activity stack.
     */
    @Override
    public void onSuccess(int code) {
        LogUtils2.logLongError(TAG,"onSuccess() code = " + code);
        sopPay.dismiss();
        if (code == 1) {
            LogUtils2.logDebugWithTag(TAG,"收银台开启成功");
        } else if (code == 2) {
            openOrderDetailsAfterPay();
            ActivityStack.getInstance().finishAll();
        }
    }

    /**
     * Every error opens the payment-failed page and calls finishAll on the activity stack before
     * the code picks a toast: codes 2 and 3 show a fixed payment-failed text, and 40004 shows the
     * cashier's own message.
     */
    @Override
    public void onError(int code, String msg) {
        LogUtils2.logDebugWithTag(TAG,"onError() code = " + code + ",msg = " + msg);
        openPayFailedPage();
        ActivityStack.getInstance().finishAll();
        switch (code) {
            case 2:
            case 3:
                ToastUtils2.show("支付失败！");
                break;
            case 40004:
                ToastUtils2.show(msg);
                break;
            default:
                LogUtils2.logLongError(TAG,"错误回调，未知code = " + code);
                break;
        }
    }

    /**
     * Cashier codes 1 and 2 both open the order details of the pending order through
     * openOrderDetails, with code 2 also showing a toast; other codes are only logged.
     */
    @Override
    public void onCancel(int code) {
        sopPay.dismiss();
        LogUtils2.logDebugWithTag(TAG,"onCancel() code = " + code);
        switch (code) {
            case 1:
                LogUtils2.logDebugWithTag(TAG,"收银台已关闭");
                openOrderDetails(orderNumberBean);
                break;
            case 2:
                ToastUtils2.show("支付已取消");
                openOrderDetails(orderNumberBean);
                break;
            default:
                LogUtils2.logLongError(TAG,"取消回调 未知code = " + code);
                break;
        }
    }

    /**
     * Closes the loading dialog and any popup still showing, so no window outlives the activity;
     * dismissWindow skips null or hidden ones.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        dismissWindow(noticeDialog);
        dismissWindow(priceChangeDialog);
        dismissWindow(priceDropDialog);
        dismissWindow(popupDialog);
        dismissWindow(priceDownDialog);
        dismissWindow(hotelChangeDialog);
        dismissWindow(cancelConfirmDialog);
        dismissWindow(roomChangeDialog);
        dismissWindow(cancelPolicyDialog);
    }
}
