/*
 * Runs the hotel order confirmation screen: it takes the chosen room from the launching intent,
 * asks a HotelReserveModel for the room's booking facts, lets the booker set the room count,
 * guests, ID details, contact and arrival time, and then sends the order. Model replies arrive in
 * onData, which closes the loading dialog and routes each reply by its type code to a handler such
 * as handleBasicInfo, showRoomChange or handleOrderResult. Several pieces of state are shared and
 * must move together: the room count, the per-room guest names in mAddedPerson, the rooms in
 * mRoomBean, and the nightly prices held in basicInfoBean. The refresh methods keep these in step.
 * initView must run before initData and bindListeners, because both use the views and adapters it
 * creates. An order can be sent only after a basic-info reply has arrived with bizCode "1".
 */
package com.android.sgcc.hotel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelCertificatesAdapter;
import com.android.sgcc.hotel.adapter.HotelRoomCountGridAdapter;
import com.android.sgcc.hotel.adapter.HotelRoomDetailsCancelAdapter;
import com.android.sgcc.hotel.adapter.HotelRoomOccupantAdapter;
import com.android.sgcc.hotel.adapter.PriceDetailsListAdapter;
import com.android.sgcc.hotel.bean.CancelPolicy;
import com.android.sgcc.hotel.bean.HotelArrivalTimeBean;
import com.android.sgcc.hotel.bean.HotelBasicInfoBean;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.android.sgcc.hotel.bean.HotelContactsBean;
import com.android.sgcc.hotel.bean.HotelHourTimeItemBean;
import com.android.sgcc.hotel.bean.HotelHourlyInfoBean;
import com.android.sgcc.hotel.bean.HotelOrderNumberBean;
import com.android.sgcc.hotel.bean.HotelPriceBean;
import com.android.sgcc.hotel.bean.HotelRoomAndUserBean;
import com.android.sgcc.hotel.bean.HotelRoomChangeBean;
import com.android.sgcc.hotel.bean.HotelRoomCountBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsUpdateBean;
import com.android.sgcc.hotel.bean.HotelTravelStandardBean;
import com.android.sgcc.hotel.bean.HotelUserBean;
import com.android.sgcc.hotel.bean.HotelValueAddedServices;
import com.android.sgcc.hotel.bean.RoomListBean;
import com.android.sgcc.hotel.bean.ScoreLabelInfo;
import com.android.sgcc.hotel.model.HotelReserveModel;
import com.android.sgcc.hotel.view.MaxHeightRecyclerView;
import com.android.sgcc.hotel.window.HotelSelectContactWindow;
import com.android.sgcc.hotel.window.HotelSelectHourTimeWindow;
import com.android.sgcc.hotel.window.HotelSelectStandardWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import callback.DataCallback;
import hotel.dialog2.ArrivalTimeDialog;
import listener.ActivityCallback;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import app.popup.CommonHtmlPopup;
import app.popup.PriceAddPopup;
import app.hotel.support.AmountFormatter;
import app.hotel.support.ClickEventTracker;
import toast.ToastUtils2;
import app.util2.ClickGuard;
import app.util2.HighlightTextBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HotelConfirmOrderActivity extends BaseHotelActivity implements DataCallback, ActivityCallback {
    // 房间数量
    private int selectedRoomCount = 0;
    /**
     * Holds one display name per chosen room, with an empty string for a room that has no guest
     * yet. refreshUserList keeps its size equal to selectedRoomCount, and checkFormValid refuses
     * the order while any entry up to that count is empty.
     */
    private final ArrayList<String> mAddedPerson = new ArrayList<>();
    // 非标用户需要支付的费用
    private BigDecimal mExceedMoney = BigDecimal.valueOf(0L);
    private ScoreLabelInfo mScoreLabelInfo;
    /**
     * Set to true just before finish() on the paths that leave the booking: back, choosing another
     * room, no room, order made, and cancel.
     */
    private boolean killSelf = false;
    // 填充入住人
    private boolean fillInUsers = true;
    /**
     * Becomes true only when a basic-info reply carries bizCode "1". Until then, onSubmitClick
     * shows the "room info refreshing" toast instead of sending the order.
     */
    private boolean mIsInit = false;
    // 手机号
    private String mPhoneNumber = "";
    /**
     * Holds the chosen hour slot, and stayLength holds its length, both set by onStayTimeSelected.
     * submitOrder sends them only for booking type 1, and onSubmitClick blocks type 1 while
     * stayTime is empty.
     */
    private String stayTime = "";
    private String stayLength = "";
    /**
     * Becomes "1" when either the passed room or the basic-info reply asks for ID numbers, and "0"
     * otherwise once basic info has loaded. It decides whether the ID list is visible and whether
     * the ID check runs on submit.
     */
    private String needIdNoFlag = "";
    /**
     * Backing list of cancelAdapter. applyCancelPolicy clears and refills it in place, so the
     * adapter keeps seeing the same list.
     */
    private final List<CancelPolicy.CancelPolicyItem> cancelPolicyItems = new ArrayList<>();
    // 选择房间列表
    private List<RoomListBean> roomList = new ArrayList<>();

    /**
     * Room passed in the intent. initData reads it without a null check, so the launcher must
     * supply it. handleBasicInfo later copies the server's room name, cancel type, bed name and
     * prices into it.
     */
    private HotelRoomDetailsBean dataBean;
    private final List<HotelValueAddedServices> valueAddedServices = new ArrayList<>();

    // 房间价格
    private TextView totalPriceText;
    /**
     * Rooms and their guests as sent with the order. refreshRoomState grows or shrinks its rooms
     * to the room count, and the guest screen's result replaces the whole object.
     */
    private HotelRoomAndUserBean mRoomBean;
    private double discountAmount;
    /**
     * Built by handleStandardResult from the first reply and then kept, so later taps only show or
     * hide it instead of asking the server again.
     */
    private HotelSelectStandardWindow selectStandardWindow;
    /**
     * The nightly prices last known: copied first from the intent, then from each basic-info reply
     * that carries prices. They are passed along with the basic-info and real-time price queries.
     */
    private final List<HotelPriceBean> mPriceListTemp = new ArrayList<>();
    /**
     * Cells for counts 1 to 9, built by initRoomCountList. Each place that marks the grid clears
     * or recomputes all flags, so at most one cell is selected.
     */
    private final ArrayList<HotelRoomCountBean> mRoomList = new ArrayList<>();
    /**
     * Guests whose ID details appear in the certificate list. A result from the passenger screen
     * replaces the entry at mSelectedPosition.
     */
    private final ArrayList<HotelCheckInUserBean.DataBean.ListBean.UserListBean> certificateUsers = new ArrayList<>();
    /**
     * Contacts from the last contact query. onContactSelected reads the tapped entry by its
     * position, so the picker must show this same list in this order.
     */
    private final List<HotelContactsBean.DataBean.ListBean> mContactsListFinal = new ArrayList<>();
    /**
     * Index of the certificate row that was opened, so the passenger screen's result lands back on
     * the same row.
     */
    private int mSelectedPosition;
    /**
     * Check token sent with every query and with the order. It starts from the intent and is
     * replaced by each basic-info reply, and by any non-empty token in a real-time price reply.
     */
    private String mReserveCheckInfo;
    
    // View 成员变量
    private LinearLayout policyLayout;
    private TextView roomTypeText;
    private TextView roomNameText;
    private TextView earlyLeaveTitleText;
    private TextView earlyLeaveText;
    private TextView applicationNumText;
    private LinearLayout toggleLayout;
    private TextView roomSpaceText;
    private TextView priceNameText;
    private LinearLayout guestLayout;
    private RelativeLayout backLayout;
    private TextView reserveTitleText;
    private TextView standardSelectText;
    private TextView selectedTimeText;
    private TextView roomDescText;
    private TextView roomCountText;
    private TextView roomCountSummaryText;
    private LinearLayout priceDetailsLayout;
    private MaxHeightRecyclerView priceDetailsList;
    private ImageView arrowImage;
    private LinearLayout bottomLayout;
    private TextView checkInText;
    private TextView checkOutText;
    private LinearLayout priceToggleLayout;
    private View priceToggleView;
    private TextView priceMiddleText;
    private View hourlyInfoDivider;
    private LinearLayout hourlyInfoLayout;
    private TextView hourlyInfoText;
    private TextView hourlyTitleText;
    private TextView policyTypeText;
    private RecyclerView occupantRecycler;
    private RecyclerView roomCountRecycler;
    private RecyclerView certificatesRecycler;
    private RecyclerView cancelPolicyRecycler;
    private EditText nameEdit;
    private TextView timeRangeText;
    private EditText contactPhoneEdit;
    private LinearLayout contactSelectLayout;
    private LinearLayout occupantLayout;
    private View hourTimeLayout;
    private TextView stayTimeText;
    private TextView stayRuleText;
    private TextView refreshButton;
    private TextView guaranteeText;
    private TextView remarkText;
    private TextView arrivalTimeText;
    private TextView arrivalTipText;
    private TextView cancelPolicyText;
    private TextView contactTitleText;
    private TextView submitButton;
    
    // 适配器和弹窗
    private HotelRoomOccupantAdapter occupantAdapter;
    private HotelCertificatesAdapter certificatesAdapter;
    private HotelRoomCountGridAdapter roomCountAdapter;
    private PriceDetailsListAdapter priceDetailsAdapter;
    private HotelRoomDetailsCancelAdapter cancelAdapter;
    private PriceAddPopup cancelPopup;
    private CommonHtmlPopup closeDialog;
    private CommonHtmlPopup occupantDialog;
    private CommonHtmlPopup roomTipDialog;
    private CommonHtmlPopup exitDialog;
    private CommonHtmlPopup confirmDialog;
    private CommonHtmlPopup roomChangeDialog;
    private CommonHtmlPopup noRoomDialog;
    
    /**
     * The contact as picked from the list or loaded from basic info. checkFormValid overwrites
     * contactName with the name field's text before an order is sent.
     */
    private String contactName;
    private String contactPhone;

    /**
     * Shows the close dialog again with the last message kept in mTitle: what 0 offers choosing
     * another room, and any other value also closes the hotel's page. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private final Handler messageHandler = new Handler(msg -> {
            if (msg.what == 0) {
                showMsgDialog(this.mTitle, 0, getString(R.string.hotel_select_room_again));
            } else {
                showMsgDialog(this.mTitle, 1, getString(R.string.hotel_confirm));
            }

            return false;
        });

    private HotelReserveModel model;

    /**
     * The last message shown by showMsgDialog, kept so messageHandler can show it again.
     */
    private String mTitle;
    private HotelOrderNumberBean numberBean;
    private HotelBasicInfoBean.DataBean basicInfoBean;
    private String cancelType;
    
    /**
     * Replaces the kept contact list with the reply, then preselects the first entry whose phone
     * and name both match the current contact, and opens the picker window.
     */
    private void showContactPicker(List<HotelContactsBean.DataBean.ListBean> list) {
        if (!mContactsListFinal.isEmpty()) {
            mContactsListFinal.clear();
        }

        mContactsListFinal.addAll(list);

        // Only an unmasked number can identify the contact. A number containing "*" leaves
        // contactPhone as it was, and the match then uses that older value.
        if (!mPhoneNumber.contains("*")) {
            contactPhone = mPhoneNumber;
        }

        if (!TextUtils.isEmpty(contactPhone)) {
            for (int i = 0; i < mContactsListFinal.size(); i++) {
                if (mContactsListFinal.get(i).phone.equals(contactPhone)
                    && mContactsListFinal.get(i).name.equals(contactName)) {
                    mContactsListFinal.get(i).select = true;
                    break;
                }
            }
        }

        // 创建联系人选择窗口
        HotelSelectContactWindow selectContactWindow = new HotelSelectContactWindow(this);
        selectContactWindow.setContactData(mContactsListFinal);
        selectContactWindow.setOnItemClickListener((view, position) -> onContactSelected(view, position));
        // 创建基于 Popup 的弹窗
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.autoDismiss(Boolean.FALSE)
            .asCustom(selectContactWindow)
            .show();
    }

    /**
     * Asks the model for the room details again at the current room count. A room-details reply
     * delivered to onData as type 6 is handled by handleRoomDetailsResult.
     */
    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        // A fast repeated tap is dropped but still tracked, because every return path calls
        // trackViewOnClick.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        showLoading();
        model.updateRoomDetails(mReserveCheckInfo, dataBean, selectedRoomCount);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Checks the order in a fixed sequence and stops at the first failure, showing a toast. Only
     * when every check passes does it call submitOrder.
     */
    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        int sourceType = getIntent().getIntExtra("sourceBookingType", 0);
        // Type 1 bookings need a stay slot before anything else, even before an open price panel
        // is closed.
        if (1 == sourceType && TextUtils.isEmpty(stayTime)) {
            ToastUtils2.showToast("请选择入住时段");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // While the price panel is open, this tap only closes it; the next tap submits.
        if (priceDetailsLayout.getVisibility() == View.VISIBLE) {
            priceDetailsLayout.setVisibility(View.GONE);
            arrowImage.animate().rotation(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 埋点
        if (basicInfoBean != null) {
            ClickEventTracker.trackSubmitOrderClick(basicInfoBean.totalPrice);
        }
        // checkFormValid must run before the phone checks below, because it copies the typed phone
        // into mPhoneNumber, which those checks read.
        if (checkFormValid()) {
            // An arrival time is required only for booking type 0.
            if (TextUtils.isEmpty(selectedTimeText.getText().toString())&& sourceType==0) {
                ToastUtils2.showToast(getString(R.string.hotel_select_time_please));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;

            }
            // When ID numbers are required, any guest without an ID code blocks the order. An
            // empty guest list passes this check.
            if (Objects.equals(needIdNoFlag, "1")) {
                if (!certificateUsers.isEmpty() && hasIncompleteCertificate()) {
                    ToastUtils2.showToast(getString(R.string.hotel_edit_certificatesc_info));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            if (TextUtils.isEmpty(mPhoneNumber)) {
                ToastUtils2.showToast(getString(R.string.hotel_edit_phone_please));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Numbers shorter than 11 characters are refused, so a 10-digit entry gets the "enter
            // a correct phone" toast.
            if (mPhoneNumber.length() < 11) {
                ToastUtils2.showToast(getString(R.string.hotel_edit_correct_phone_please));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!mIsInit) {
                ToastUtils2.showToast(getString(R.string.hotel_room_info_flushing));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            submitOrder();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * On the first touch, a masked number is wiped so the booker types a full one. Returning false
     * leaves the touch to the field's own handling, such as focus and cursor.
     */
    private boolean onContactTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (contactPhoneEdit.getText().toString().contains("*")) {
                contactPhoneEdit.setText("");
            }
        }
        return false;
    }

    /**
     * Opens the arrival-time picker preset to the time now shown. The chosen time is written to
     * selectedTimeText, which submitOrder sends as estimatedArrivalTime.
     */
    private void showOptionPopup(List<String> timeList) {
        ArrivalTimeDialog dialog = new ArrivalTimeDialog(this, timeList, selectedTimeText.getText().toString());
        dialog.show();
        dialog.setOnTimeSelectedListener(arrivalTime -> selectedTimeText.setText(arrivalTime));
    }

    /**
     * Asks for the travel standard using the room's hourly stay time and length, the session and
     * the user code. dataBean.getHourlyInfo() must not be null here. The local stayTime and
     * stayLength shadow the fields, which this method leaves unchanged.
     */
    @SensorsDataInstrumented
    private void onStayTimeClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        LoadingDialogHelper.show(this);
        String stayTime = dataBean.getHourlyInfo().getStayTime();
        String stayLength = dataBean.getHourlyInfo().getStayLength();
        String sessionId = hotelDataManager.getSessionId();
        String userCode = hotelDataManager.getUserCode();
        model.queryTravelStandard(stayTime, stayLength, sessionId, userCode);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills the nightly price list and the summary line above the total. The adapter is created on
     * first use. It reads basicInfoBean without a null check, and its only caller,
     * onPriceToggleClick, checks that first.
     */
    private void refreshPriceDetails(List<HotelPriceBean> priceList) {
        if (priceDetailsAdapter == null) {
            priceDetailsAdapter = new PriceDetailsListAdapter(HotelConfirmOrderActivity.this);
            priceDetailsList.setAdapter(priceDetailsAdapter);
        }
        priceDetailsAdapter.setSelectedPosition(selectedRoomCount);
        priceDetailsAdapter.setPriceList(priceList);
        priceDetailsAdapter.notifyDataSetChanged();
        String summary;
        int sourceBookingType = getIntent().getIntExtra("sourceBookingType", 0);
        // For type 0, the night count is the size of the price list. For example, 2 nights and 3
        // rooms give the count 2, the night text, then "  3间  共". Other types use the hourly stay
        // length when it is present.
        if (sourceBookingType == 0) {
            summary = HighlightTextBuilder.create().append(basicInfoBean.priceList.size()).append(getString(R.string.hotel_night_text))
                    .append("  ").append(selectedRoomCount).append("间  共").toString();
        } else {
            if (basicInfoBean != null && basicInfoBean.getHourlyInfo() != null) {
                String stayLength = basicInfoBean.getHourlyInfo().getStayLength();
                summary = stayLength + "小时" + "  " + selectedRoomCount + "间"
                        + "  共";
            } else {
                summary = selectedRoomCount + "间"
                        + "  共";
            }
        }
        roomCountSummaryText.setText(summary);
        // The total is each night's price times the room count, summed, plus any excess amount. For example, nights of 300
        // and 320 with 2 rooms give 300×2 + 320×2 = 1240.
        BigDecimal totalPriceSum = BigDecimal.valueOf(0L);
        BigDecimal totalPriceSumBigDecimal;
        for (int i = 0; i < basicInfoBean.priceList.size(); i++) {
            totalPriceSumBigDecimal = BigDecimal.valueOf(selectedRoomCount);
            totalPriceSum = totalPriceSum.add(basicInfoBean.priceList.get(i).price.multiply(totalPriceSumBigDecimal));

        }
        totalPriceSum = totalPriceSum.add(mExceedMoney);
        String string = AmountFormatter.format(totalPriceSum);
        totalPriceText.setText(AmountFormatter.formatCurrency(string));
    }

    /**
     * Tapping a cell asks for the real-time price at the new count. position is zero-based, so
     * tapping the third cell picks 3 rooms.
     */
    private void onRoomCountSelected(BaseQuickAdapter adapter, View view, int position) {
        int newIndex = position + 1;
        // Tapping the count already chosen, or tapping before basic info has loaded, does nothing.
        if (selectedRoomCount == newIndex || basicInfoBean == null) {
            return;
        }
        // 更改选择房间的前后状态
        for (HotelRoomCountBean data : this.mRoomList) {
            data.setSelected(false);
        }
        // 房间数量
        selectedRoomCount = newIndex;
        this.mRoomList.get(position).setSelected(true);
        roomCountAdapter.notifyItemRangeChanged(0, roomCountAdapter.getItemCount());
        showLoading();
        // 获取原价格
        String oriPrice = AmountFormatter.format(basicInfoBean.priceList.get(0).price);
        String cityId = getIntent().getStringExtra("cityId");
        int bookingType = getIntent().getIntExtra("sourceBookingType", 0);
        model.queryRealTimePrice(bookingType, cityId, dataBean.hotelCode, dataBean.roomCode
                , String.valueOf(selectedRoomCount), oriPrice, mReserveCheckInfo, mScoreLabelInfo, mPriceListTemp, valueAddedServices);
    }

    /**
     * Closes the price panel and turns the arrow back. On a closed panel it does nothing.
     */
    @SensorsDataInstrumented
    private void onCollapseClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (priceDetailsLayout.getVisibility() == View.VISIBLE) {
            priceDetailsLayout.setVisibility(View.GONE);
            arrowImage.animate().rotation(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Has the same effect as onCollapseClick, for the dimmed area behind the panel.
     */
    @SensorsDataInstrumented
    private void onDismissPanelClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (priceDetailsLayout.getVisibility() == View.VISIBLE) {
            priceDetailsLayout.setVisibility(View.GONE);
            arrowImage.animate().rotation(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Closes the screen without asking, since no order has been made yet.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        killSelf = true;
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The first tap asks the server for the standard (see showStandardWindow). Later taps toggle
     * the window that was kept.
     */
    @SensorsDataInstrumented
    private void onStandardSelectClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (selectStandardWindow == null) {
            showStandardWindow();
        } else {
            toggleStandardWindow();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opening first rebuilds the details from the current prices, so the panel never shows an old
     * total. Before basic info has loaded, an opening tap is ignored.
     */
    @SensorsDataInstrumented
    private void onPriceToggleClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (priceDetailsLayout.getVisibility() == View.VISIBLE) {
            arrowImage.animate().rotation(0);
            priceDetailsLayout.setVisibility(View.GONE);
        } else if (basicInfoBean != null) {
                refreshPriceDetails(basicInfoBean.priceList);
            arrowImage.animate().rotation(180);
            priceDetailsLayout.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The phone icon and the contact row (onContactSelectClick) both load the contact list. A type
     * 11 reply then opens the picker.
     */
    @SensorsDataInstrumented
    private void onSelectPhoneClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        pickContact();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContactSelectClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        requestContacts();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onExitOkClick(View view) {
        confirmDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onExitConfirmClick(View view) {
        cancelOrder();
        confirmDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void dismissHourTimeWindow(HotelSelectHourTimeWindow hourTimeWindow, View view) {
        hourTimeWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Marks only the tapped slot as checked, keeps its time and length for the order, shows the
     * time, and closes the window. data must be the list the window's adapter shows.
     */
    private void onStayTimeSelected(List<HotelHourTimeItemBean> data, HotelSelectHourTimeWindow hourTimeWindow, BaseQuickAdapter adapter, View view, int position) {
        for (int j = 0; j < data.size(); j++) {
            if (position == j) {
                data.get(j).setChecked(true);
            } else {
                data.get(j).setChecked(false);
            }
            adapter.notifyItemChanged(position);
        }
        HotelHourTimeItemBean item = data.get(position);
        stayTime = item.getStayTime();
        stayTimeText.setText(stayTime);
        stayLength = item.getStayLength();
        hourTimeWindow.dismiss();
    }

    /**
     * Taking a contact fills both fields and also mPhoneNumber, through refreshContactView.
     */
    private void onContactSelected(View view, int position) {
        contactPhone = mContactsListFinal.get(position).phone;
        contactName = mContactsListFinal.get(position).name;
        refreshContactView();
    }

    /**
     * Opens the guest screen for the tapped room, passing the current rooms, room count, total and
     * room. Request code 9527 brings the edited HotelRoomAndUserBean back to onActivityResult.
     * basicInfoBean must be set, because its totalPrice is read.
     */
    private void onCheckInUserClick(BaseQuickAdapter adapter, View view, int position) {
        String cityId = getIntent().getStringExtra("cityId");
        int bookingType = getIntent().getIntExtra("sourceBookingType", 0);
        Intent intent = new Intent(this, HotelCheckInUserActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("roomBean", mRoomBean);
        intent.putExtra("selected_house_count", selectedRoomCount);
        intent.putExtra("totalPrice", basicInfoBean.totalPrice);
        intent.putExtra("type", 2);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("cityId", cityId);
        intent.putExtra("sourceBookingType", bookingType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 9527);
    }
    /**
     * Request code 9529 brings the edited passenger back, and onActivityResult places it at
     * mSelectedPosition.
     */
    private void onPassengerItemClick(BaseQuickAdapter adapter, View view, int position) {
        mSelectedPosition = position;
        Intent intent = new Intent(this, HotelPassengerInfoActivity.class);
        intent.putExtra("passenger_info", certificateUsers.get(position));
        startActivityForResult(intent, 9529);
    }
    @SensorsDataInstrumented
    private void onExitDialogCancel(View view) {
        exitDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The booker chose another room, so this screen closes and the previous page stays open.
     */
    @SensorsDataInstrumented
    private void onRoomChangeConfirm(View view) {
        killSelf = true;
        closeDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends a local broadcast so a receiver registered for this action can close the hotel's page
     * too, then closes this screen.
     */
    @SensorsDataInstrumented
    private void onCloseHotelDetail(View view) {
        Intent intent = new Intent("com.android.sgcc.hotel_close_hotel_detail");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        closeDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * With no room available, the booker leaves to choose another.
     */
    @SensorsDataInstrumented
    private void onNoRoomExit(View view) {
        killSelf = true;
        noRoomDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Retrying reloads basic info at the current count.
     */
    @SensorsDataInstrumented
    private void onNoRoomRetry(View view) {
        noRoomDialog.dismiss();
        refreshOrderData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Declining the changed price closes the screen.
     */
    @SensorsDataInstrumented
    private void onCancelPolicyClose(View view) {
        cancelPopup.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Accepting the changed price reloads basic info. isStandardUser is the fillInUsers value
     * captured when the dialog opened, so the reload fills or empties the guests as that load
     * would have done.
     */
    @SensorsDataInstrumented
    private void onCancelPolicyConfirm(boolean isStandardUser, View view) {
        cancelPopup.dismiss();
        fillInUsers = isStandardUser;
        refreshRoomStatus();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as onCancelPolicyConfirm, for the room-change notice.
     */
    @SensorsDataInstrumented
    private void onRoomChangeDismiss(boolean isStandardUser, View view) {
        roomChangeDialog.dismiss();
        fillInUsers = isStandardUser;
        refreshRoomStatus();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * With isGoBack false, the dialog only closes and the screen stays.
     */
    @SensorsDataInstrumented
    private void onExitDialogConfirm(boolean isGoBack, View view) {
        exitDialog.dismiss();
        if (isGoBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    

    
    /**
     * Rebuilds the nightly prices from the order reply's per-day entries, copying amount, date and
     * breakfast. Null entries are skipped, so the new list can be shorter. Entries are read by
     * index from numberBean.data.roomDInfo, so numberBean must be set and must hold at least as
     * many entries as roomDInfoList.
     */
    private void updatePriceList(List<HotelOrderNumberBean.DataBean.RoomDInfoBean> roomDInfoList) {
        basicInfoBean.priceList.clear();
        for (int i = 0; i < roomDInfoList.size(); i++) {
            HotelPriceBean priceBean = new HotelPriceBean();
            HotelOrderNumberBean.DataBean.RoomDInfoBean roomDInfoBean = numberBean.data.roomDInfo.get(i);
            if (roomDInfoBean != null) {
                priceBean.price = roomDInfoBean.cnyAmount;
                priceBean.roomDay = roomDInfoBean.effectDate;
                priceBean.breakfast = roomDInfoBean.breakfast;
                basicInfoBean.priceList.add(priceBean);
            }
        }
    }
    
    /**
     * Applies a basic-info reply. This is where needIdNoFlag, the token, the prices, the cancel
     * rules, the room text, the hourly and early-leave sections, the guests and the contact are
     * all set.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void handleBasicInfo(Object object) {
        // Clearing happens before the type check, so when fillInUsers is set the guests are
        // emptied whatever the reply holds.
        if (fillInUsers) {
            clearRoomInfo();
        }
        if (!(object instanceof HotelBasicInfoBean)) {
            return;
        }

        HotelBasicInfoBean hotelDetailBean = (HotelBasicInfoBean) object;
        basicInfoBean = hotelDetailBean.data;
        cancelType = basicInfoBean.cancelType;
        // The passed value wins if it is "1", then the reply's value. For example, passed "0" with
        // reply "1" gives "1", while "0" and null give "0".
        String dataBeanNeedIdNo = dataBean.getNeedIdNo();
        String basicInfoBeanNeedIdNo = basicInfoBean.getNeedIdNo();
        LogUtils2.logDebugWithTag("HotelConfirmOrderActivity", "上级页面透传的needIdNo = " + dataBeanNeedIdNo);
        LogUtils2.logDebugWithTag("HotelConfirmOrderActivity", "基础信息查询得到的needIdNo = " + basicInfoBeanNeedIdNo);
        if ("1".equals(dataBeanNeedIdNo)) { // 如果不是1，则判断基础信息中的变量
            needIdNoFlag = dataBeanNeedIdNo;
        } else if ("1".equals(basicInfoBeanNeedIdNo)) {
            needIdNoFlag = basicInfoBeanNeedIdNo;
        } else {
            needIdNoFlag = "0";
        }
        // dataBean now shares the reply's price list object. mPriceListTemp is replaced only when
        // prices are present, so an empty reply keeps the older prices.
        dataBean.priceList = basicInfoBean.priceList;
        if (dataBean.priceList != null && !dataBean.priceList.isEmpty()) {
            mPriceListTemp.clear();
            mPriceListTemp.addAll(basicInfoBean.priceList);
        }

        roomList = basicInfoBean.getRoomList();
        mReserveCheckInfo = basicInfoBean.reserveCheckInfo;
        // Extra services are replaced only when the reply lists some.
        List<HotelValueAddedServices> addServices = basicInfoBean.getAddService();
        if (addServices != null && !addServices.isEmpty()) {
            valueAddedServices.clear();
            valueAddedServices.addAll(addServices);
        }
        // "2" and "3" show a close dialog, and "3" also sets killSelf. "4" and "5" show the price
        // change, "6" the room change, and "7" the no-room choice. Any code other than "1" returns
        // below, so the rest of the screen is not filled, mIsInit stays false, and fillInUsers is
        // not reset.
        String bizCode = basicInfoBean.getBizCode();
        switch (bizCode) {
            case "2":
                showMsgDialog(basicInfoBean.getMessage(), 1, getString(R.string.hotel_select_hotel_again));
                break;
            case "3":
                killSelf = true;
                showMsgDialog(basicInfoBean.getMessage(), 0, getString(R.string.hotel_select_room_again));
                break;
            case "4":
            case "5":
                // The dialog captures fillInUsers now, because its buttons set the field back to
                // this value before reloading.
                showPriceChangeDialog(basicInfoBean.getBeforePrice(), basicInfoBean.getNowPrice(), fillInUsers);
                break;
            case "6":
                showRoomChangeDialog(basicInfoBean.getMessage(), fillInUsers);
                break;
            case "7":
                showNoRoomMessage(basicInfoBean.getMessage());
                break;
            default:
                break;
        }

        if (!bizCode.equals("1")) {
            return;
        }
        applyCancelPolicy(basicInfoBean.cancelPolicy);
        dataBean.roomName = basicInfoBean.roomName;
        dataBean.cancelTypeText = basicInfoBean.cancelTypeText;
        dataBean.cancelType = basicInfoBean.cancelType;
        dataBean.bedName = basicInfoBean.bedName;
        mIsInit = true;
        // 从上个界面获取预订类型 =1为时租
        int sourceBookingType = getIntent().getIntExtra("sourceBookingType", 0);
        model.updateTextViews(checkInText, checkOutText, sourceBookingType);
        // 房间名称
        roomNameText.setText(dataBean.roomName);

        // 床型 + 早餐
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the room text from the bed name, a blank, the breakfast, and then the window
        // text.
        if (!TextUtils.isEmpty(basicInfoBean.bedName)) {
            stringBuilder.append(basicInfoBean.bedName).append(getString(R.string.hotel_empty_one_blank));
        }
        if (!TextUtils.isEmpty(basicInfoBean.breakfast)) {
            stringBuilder.append(basicInfoBean.breakfast);
        }
        // The window text comes from the windowDesc extra when it is present. Otherwise isWindow
        // chooses it: a missing value counts as "1", so "无窗" is appended, and any value other than
        // "1", "2" or "3" adds nothing.
        String windowDescct = getIntent().getStringExtra("windowDesc");
        if (TextUtils.isEmpty(windowDescct)) {
            String isWindow = getIntent().getStringExtra("isWindow");
            if (TextUtils.isEmpty(isWindow)) {
                isWindow = "1";
            }
            switch (isWindow) {
                case "1":
                    stringBuilder.append("无窗");
                    break;
                case "2":
                    stringBuilder.append("有窗");
                    break;
                case "3":
                    stringBuilder.append("部分有窗");
                    break;
            }
        } else {
            stringBuilder.append(windowDescct);
        }
        // 房间介绍
        roomDescText.setText(stringBuilder.toString());
        // 基础房间数量
        String item = HighlightTextBuilder.create().append(selectedRoomCount).append(getString(R.string.hotel_space))
                .toString();
        roomSpaceText.setText(item);
        // 价格名称
        if (!TextUtils.isEmpty(dataBean.showPriceName)) {
            priceNameText.setText(dataBean.showPriceName);
        }
        // 取消政策
        policyTypeText.setText(basicInfoBean.cancelTypeText);
        // 总价
        refreshBottomPrice();

        // The hourly section is shown only when the reply has hourly info. Its line reads the stay
        // time, then the stay length followed by "小时".
        HotelHourlyInfoBean hourlyInfo = hotelDetailBean.data.getHourlyInfo();
        if (hourlyInfo == null) {
            hourlyInfoDivider.setVisibility(View.GONE);
            hourlyInfoLayout.setVisibility(View.GONE);
        } else {
            hourlyInfoDivider.setVisibility(View.VISIBLE);
            hourlyInfoLayout.setVisibility(View.VISIBLE);

            String hourlyInfoTextStr = "可住时段：" + hourlyInfo.getStayTime() + " 连住" + hourlyInfo.getStayLength() + "小时";
            hourlyInfoText.setText(hourlyInfoTextStr);

            String hourlyTitleStr = hourlyInfo.getTitle();
            hourlyTitleText.setText(hourlyTitleStr);


            String timeRuleStr = hourlyInfo.getStayRule();
            stayRuleText.setText(timeRuleStr);
        }
        if (hotelDataManager.getTravelOrder() != null) {
            applicationNumText.setText(hotelDataManager.getTravelOrder().applicationNum);
        }


        String earlyLeaveRoomTitle = hotelDetailBean.data.getEarlyLeaveRoomTitle();
        String earlyLeaveRoomText = hotelDetailBean.data.getEarlyLeaveRoomText();

        // The early-leave block appears only when both its title and its text are present.
        if (TextUtils.isEmpty(earlyLeaveRoomTitle) || TextUtils.isEmpty(earlyLeaveRoomText)) {
            earlyLeaveTitleText.setVisibility(View.GONE);
            earlyLeaveText.setVisibility(View.GONE);
        } else {
            earlyLeaveTitleText.setVisibility(View.VISIBLE);
            earlyLeaveText.setVisibility(View.VISIBLE);

            earlyLeaveTitleText.setText(earlyLeaveRoomTitle);
            earlyLeaveText.setText(earlyLeaveRoomText);
        }

        refreshCheckInInfo();

        // With fillInUsers false, the guests and the contact are emptied and not refilled. The
        // rooms are kept and resized to the count, and the total is recomputed.
        if (!fillInUsers) {
            resetRoomUsers();
            refreshRoomState(1);
            refreshRoomPrice();
        }


        if (fillInUsers) {
            // A standard guest fills the first room: an ID row, the name at index 0, and a person
            // in rooms.get(0). That room exists because clearRoomInfo sized the rooms to
            // selectedRoomCount, which initData keeps at 1 or more.
            HotelUserBean standardUserInfo = hotelDetailBean.data.standardUserInfo;
            if (standardUserInfo == null) {
                // With no standard guest, one empty name is added per room into the list that was
                // just cleared.
                for (int index = 0; index < selectedRoomCount; index++) {
                    mAddedPerson.add("");
                }
            } else {
                certificateUsers.clear();
                HotelCheckInUserBean.DataBean.ListBean.UserListBean user = new HotelCheckInUserBean.DataBean.ListBean.UserListBean(
                        standardUserInfo.userCode,standardUserInfo.name,standardUserInfo.credentialsTypeName,
                        standardUserInfo.credentialsCode,standardUserInfo.credentialsType,standardUserInfo.credentialsList);
                certificateUsers.add(user);
                mAddedPerson.add(standardUserInfo.name);
                occupantAdapter.notifyDataSetChanged();
                certificatesAdapter.notifyDataSetChanged();
                HotelRoomAndUserBean.Room.Person person = new HotelRoomAndUserBean.Room.Person(
                        standardUserInfo.name, standardUserInfo.userCode, standardUserInfo.sex,
                        standardUserInfo.credentialsTypeName, standardUserInfo.credentialsCode, standardUserInfo.credentialsType,standardUserInfo.credentialsList);
                mRoomBean.rooms.get(0).persons.add(person);

                refreshStandardUser();

                // The standard guest's excess is added to every total. When it is missing, the
                // previous amount stays.
                if (!TextUtils.isEmpty(standardUserInfo.exceedMoney)) {
                    mExceedMoney = new BigDecimal(standardUserInfo.exceedMoney);
                }

                refreshRoomState(1);
                refreshRoomPrice();
            }

            // A contact in the reply fills the name and phone fields.
            HotelContactsBean.DataBean.ListBean contactsBean = hotelDetailBean.data.contactsUserInfo;
            if (contactsBean != null) {
                contactName = contactsBean.name;
                contactPhone = contactsBean.phone;
                refreshContactView();
            }
            occupantAdapter.notifyDataSetChanged();
            refreshUserList();
        }
        // Reset so the next reload clears and refills the guests, unless a caller sets the field
        // to false first, as handleRoomDetailsResult does.
        fillInUsers = true;
    }
    
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        toggleLayout.setOnClickListener(this::onCollapseClick);
        priceToggleView.setOnClickListener(this::onDismissPanelClick);
        backLayout.setOnClickListener(this::onBackClick);
        standardSelectText.setOnClickListener(this::onStandardSelectClick);
        priceToggleLayout.setOnClickListener(this::onPriceToggleClick);
        findViewById(R.id.ivSelectConnectPhone).setOnClickListener(this::onSelectPhoneClick);
        contactSelectLayout.setOnClickListener(this::onContactSelectClick);
        refreshButton.setOnClickListener(this::onRefreshClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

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

            }
        });              contactPhoneEdit.setOnTouchListener(this::onContactTouch);
        hourTimeLayout.setOnClickListener(this::onStayTimeClick);
        roomCountAdapter.setOnItemClickListener((adapter, view, position) ->
                onRoomCountSelected(adapter, view, position));
    }

    /** Every chosen room has a guest, and the contact is named; the phone is read from its field. */
    private boolean checkFormValid() {
        for (int i = 0; i < selectedRoomCount; i++) {
            // The size check also covers a list shorter than the count. For example, 2 names for 3
            // rooms fail at index 2 and bring up the guest prompt.
            if (i >= mAddedPerson.size() || TextUtils.isEmpty(mAddedPerson.get(i))) {
                showOccupantDialog();
                return false;
            }
        }
        // A phone containing "*" keeps the full number read before.
        contactName = nameEdit.getText().toString().trim();
        String phone = contactPhoneEdit.getText().toString().trim();
        // A masked number keeps the full one read before.
        if (!phone.contains("*")) {
            mPhoneNumber = phone;
        }
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils2.showToast(getString(R.string.hotel_str_select_or_input_contact_person));
            return false;
        }
        return true;
    }

    /**
     * Each list given to an adapter is a final field that is changed in place and followed by
     * notify calls, so the adapters see the changes. The room-count grid has 5 columns, so its 9
     * cells form rows of 5 and 4.
     */
    private void initAdapters() {
        occupantAdapter = new HotelRoomOccupantAdapter(mAddedPerson);
        occupantRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        occupantRecycler.setAdapter(occupantAdapter);
        occupantAdapter.setOnItemClickListener(this::onCheckInUserClick);
        certificatesAdapter = new HotelCertificatesAdapter(certificateUsers, true);
        certificatesRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        certificatesRecycler.setAdapter(certificatesAdapter);
        certificatesAdapter.setOnItemClickListener(this::onPassengerItemClick);
        roomCountAdapter = new HotelRoomCountGridAdapter(mRoomList);
        roomCountRecycler.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 5));
        roomCountRecycler.setAdapter(roomCountAdapter);
        cancelAdapter = new HotelRoomDetailsCancelAdapter(cancelPolicyItems);
        cancelPolicyRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        cancelPolicyRecycler.setAdapter(cancelAdapter);
        priceDetailsList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
    }

    /** The contact's phone is picked from the contacts the booker may choose. */
    private void pickContact() {
        requestContacts();
    }

    /**
     * A null phone becomes "" in mPhoneNumber, so the empty-phone check on submit catches it.
     */
    private void refreshContactView() {
        nameEdit.setText(contactName);
        contactPhoneEdit.setText(contactPhone);
        mPhoneNumber = contactPhone == null ? "" : contactPhone;
    }

    /** Asks for the travel standard of the stay; handleStandardResult shows it. */
    private void showStandardWindow() {
        // The reply is shown by handleStandardResult when it arrives as type 7.
        showLoading();
        model.queryTravelStandard(hotelDataManager.getOrderNumber(), dataBean.hotelCode,
                hotelDataManager.getStartTime(), hotelDataManager.getEndTime());
    }

    /**
     * Sizes the rooms to the chosen count (guests already placed stay) and marks the count in the
     * grid; state 1 also refreshes the guest rows.
     */
    private void refreshRoomState(int state) {
        // Creates the room holder if needed, then grows or trims the rooms to the count. For
        // example, 5 rooms with a count of 3 drop the last two, while 1 room with a count of 3
        // gains two rooms with empty guest lists.
        if (mRoomBean == null) {
            mRoomBean = new HotelRoomAndUserBean();
        }
        if (mRoomBean.rooms == null) {
            mRoomBean.rooms = new ArrayList<>();
        }
        while (mRoomBean.rooms.size() < selectedRoomCount) {
            HotelRoomAndUserBean.Room room = new HotelRoomAndUserBean.Room();
            room.persons = new ArrayList<>();
            mRoomBean.rooms.add(room);
        }
        while (mRoomBean.rooms.size() > selectedRoomCount) {
            mRoomBean.rooms.remove(mRoomBean.rooms.size() - 1);
        }
        // Cell i stands for i+1 rooms, so a count of 3 marks the third cell, and a count above 9
        // marks none.
        for (int i = 0; i < mRoomList.size(); i++) {
            mRoomList.get(i).setSelected(i == selectedRoomCount - 1);
        }
        roomCountAdapter.notifyDataSetChanged();
        roomCountText.setText(selectedRoomCount + "间");
        // State 0, used by clearRoomInfo, skips the guest rows, which handleBasicInfo refreshes
        // later.
        if (state == 1) {
            refreshUserList();
        }
    }

    /** Shows the guest section for the chosen rooms, and the ID section when ID numbers are needed. */
    private void refreshCheckInInfo() {
        // Must run after needIdNoFlag is set, because that flag decides whether the ID list is
        // visible.
        occupantLayout.setVisibility(View.VISIBLE);
        certificatesRecycler.setVisibility("1".equals(needIdNoFlag) ? View.VISIBLE : View.GONE);
        roomCountText.setText(selectedRoomCount + "间");
    }

    /** The rooms' excess over the travel standard, then the total. */
    private void refreshRoomPrice() {
        // The excess is stored on the first room only, which is the room where the standard guest
        // is placed.
        if (mRoomBean != null && mRoomBean.rooms != null && !mRoomBean.rooms.isEmpty()) {
            mRoomBean.rooms.get(0).excessive = mExceedMoney;
        }
        refreshBottomPrice();
    }

    /**
     * The retry path for the no-room dialog; it reloads basic info.
     */
    private void refreshOrderData() {
        refreshRoomStatus();
    }

    /** One guest row per chosen room (empty until a guest is placed). */
    private void refreshUserList() {
        // Pads or trims the list to the count. For example, 1 name with 3 rooms gains two empty
        // entries, and 3 names with 1 room lose the last two.
        while (mAddedPerson.size() < selectedRoomCount) {
            mAddedPerson.add("");
        }
        while (mAddedPerson.size() > selectedRoomCount) {
            mAddedPerson.remove(mAddedPerson.size() - 1);
        }
        occupantAdapter.notifyDataSetChanged();
        certificatesAdapter.notifyDataSetChanged();
    }

    /** The order is made: the pay screen takes it over; otherwise the server's message shows. */
    private void handleOrderNumber(HotelOrderNumberBean orderNumberBean) {
        // A missing reply shows the "room info refreshing" text. A failed reply shows its message,
        // or its errmsg when the message is empty. On success, the pay screen gets the order id,
        // the hotel, the room, and the dates shown on screen.
        HotelOrderNumberBean.DataBean data = orderNumberBean == null ? null : orderNumberBean.data;
        if (data == null || !data.success || TextUtils.isEmpty(data.orderId)) {
            showTipDialog(data == null ? getString(R.string.hotel_room_info_flushing)
                    : (TextUtils.isEmpty(data.message) ? data.errmsg : data.message));
            return;
        }
        Intent intent = new Intent(this, SelectPayMethodActivity.class);
        intent.putExtra("orderId", data.orderId);
        intent.putExtra("hotelId", dataBean.hotelCode);
        intent.putExtra("roomId", dataBean.roomCode);
        intent.putExtra("checkInDate", checkInText.getText().toString());
        intent.putExtra("checkOutDate", checkOutText.getText().toString());
        startActivity(intent);
        killSelf = true;
        finish();
    }

    private void refreshTotalPrice() {
        refreshBottomPrice();
    }

    /** The total: each night's price times the rooms, plus what a non-standard guest pays. */
    private void refreshBottomPrice() {
        // Multiplies each night's price by the room count, sums the results, and adds the excess.
        // For example, nights of 280 and 300 with 3 rooms and an excess of 40 give 840 + 900 + 40
        // = 1780. A missing price list counts as no nights, which leaves only the excess.
        BigDecimal total = BigDecimal.valueOf(0L);
        if (basicInfoBean != null && basicInfoBean.priceList != null) {
            for (HotelPriceBean price : basicInfoBean.priceList) {
                total = total.add(price.price.multiply(BigDecimal.valueOf(selectedRoomCount)));
            }
        }
        total = total.add(mExceedMoney);
        totalPriceText.setText(AmountFormatter.formatCurrency(AmountFormatter.format(total)));
        roomSpaceText.setText(HighlightTextBuilder.create().append(selectedRoomCount).append("间").toString());
    }

    /** The grid offers 1 to 9 rooms; the chosen count is marked. */
    private void initRoomCountList() {
        // A count above 9 leaves every cell unmarked.
        mRoomList.clear();
        for (int i = 1; i < 10; i++) {
            HotelRoomCountBean bean = new HotelRoomCountBean(i + "间");
            bean.setSelected(i == selectedRoomCount);
            mRoomList.add(bean);
        }
        roomCountAdapter.notifyDataSetChanged();
    }

    private void showTipDialog(String message) {
        roomTipDialog = new CommonHtmlPopup(this, "", message, null, this::onRoomTipDismiss, null, getString(R.string.hotel_confirm));
        roomTipDialog.showAtLocation(submitButton, android.view.Gravity.FILL, 0, 0);
    }

    /** Type 0 closes this screen to choose another room; type 1 also closes the hotel's page. */
    private void showMsgDialog(String message, int type, String buttonText) {
        // Keeps the message in mTitle so messageHandler can show it again later.
        mTitle = message;
        closeDialog = new CommonHtmlPopup(this, "", message, null,
                type == 0 ? this::onRoomChangeConfirm : this::onCloseHotelDetail, null, buttonText);
        closeDialog.showAtLocation(submitButton, android.view.Gravity.FILL, 0, 0);
    }

    /**
     * Two choices: leave to choose another room, or retry the load.
     */
    private void showNoRoomMessage(String message) {
        noRoomDialog = new CommonHtmlPopup(this, "", message, this::onNoRoomExit, this::onNoRoomRetry,
                getString(R.string.hotel_select_room_again), getString(R.string.hotel_confirm));
        noRoomDialog.showAtLocation(submitButton, android.view.Gravity.FILL, 0, 0);
    }

    private void showOccupantDialog() {
        occupantDialog = new CommonHtmlPopup(this, "", getString(R.string.hotel_check_in_user), null,
                this::onOccupantDismiss, null, getString(R.string.hotel_confirm));
        occupantDialog.showAtLocation(submitButton, android.view.Gravity.FILL, 0, 0);
    }

    /**
     * Shows the old and new prices. Declining closes the screen; accepting reloads basic info with
     * the captured fill choice.
     */
    private void showPriceChangeDialog(String beforePrice, String nowPrice, boolean isStandardUser) {
        cancelPopup = new PriceAddPopup(this, beforePrice, nowPrice, getString(R.string.hotel_select_room_again),
                getString(R.string.hotel_confirm), this::onCancelPolicyClose, v -> onCancelPolicyConfirm(isStandardUser, v));
        cancelPopup.showAtLocation(submitButton, android.view.Gravity.FILL, 0, 0);
    }

    private native void showRoomTipDialog();

    private native void showConfirmDialog();

    private void showRoomChangeDialog(String message, boolean isStandardUser) {
        roomChangeDialog = new CommonHtmlPopup(this, "", message, null, v -> onRoomChangeDismiss(isStandardUser, v),
                null, getString(R.string.hotel_confirm));
        roomChangeDialog.showAtLocation(submitButton, android.view.Gravity.FILL, 0, 0);
    }

    private void toggleStandardWindow() {
        // Hides the kept window if it is showing, and shows it otherwise.
        if (selectStandardWindow.isShow()) {
            selectStandardWindow.dismiss();
        } else {
            selectStandardWindow.show();
        }
    }

    /**
     * The left button closes the screen. The right button closes it only when isGoBack is true;
     * otherwise it just dismisses the dialog.
     */
    private void showExitDialog(String message, boolean isGoBack) {
        exitDialog = new CommonHtmlPopup(this, "", message, this::onExitDialogCancel, v -> onExitDialogConfirm(isGoBack, v),
                getString(R.string.hotel_select_room_again), getString(R.string.hotel_confirm));
        exitDialog.showAtLocation(submitButton, android.view.Gravity.FILL, 0, 0);
    }

    @SensorsDataInstrumented
    private void onFinishClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    @SensorsDataInstrumented
    private void onOccupantDismiss(View view) {
        occupantDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        confirmRoomChange();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    @SensorsDataInstrumented
    private void onRoomTipDismiss(View view) {
        roomTipDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** Asks for the room's booking facts again, for the chosen room count. */
    private void refreshRoomStatus() {
        // This is the central reload, used at start, on retry and after room-details or dialog
        // choices. A type 4 reply reaches handleBasicInfo, which reads fillInUsers at that point
        // rather than when the request was sent.
        showLoading();
        model.queryBasicInfo(selectedRoomCount, getIntent().getIntExtra("sourceBookingType", 0), getIntent().getStringExtra("cityId"),
                mReserveCheckInfo, dataBean, mScoreLabelInfo, mPriceListTemp, roomList, valueAddedServices);
    }

    /** Empties every room's guests before the booking facts place them again. */
    private void clearRoomInfo() {
        // The new holder is sized to the room count by refreshRoomState(0), so later code can rely
        // on the first room existing.
        mAddedPerson.clear();
        certificateUsers.clear();
        mRoomBean = new HotelRoomAndUserBean();
        mRoomBean.rooms = new ArrayList<>();
        refreshRoomState(0);
    }

    /** The room's facts were read again: its cancel rules show, and its price is asked again. */
    private void handleRoomDetailsResult(Object result) {
        // Cancel rules are applied only when the reply carries data. The reload that follows then
        // runs with fillInUsers false, which empties the guests and contact without refilling
        // them.
        if (result instanceof HotelRoomDetailsUpdateBean && ((HotelRoomDetailsUpdateBean) result).data != null) {
            applyCancelPolicy(((HotelRoomDetailsUpdateBean) result).data.cancelPolicy);
        }
        fillInUsers = false;
        refreshRoomStatus();
    }

    /** Shows the travel standard in its window (kept for the next tap). */
    private void handleStandardResult(Object result) {
        // Replies of another type, or with no data, are ignored and no window is made.
        if (!(result instanceof HotelTravelStandardBean) || ((HotelTravelStandardBean) result).getData() == null) {
            return;
        }
        selectStandardWindow = new HotelSelectStandardWindow(this);
        selectStandardWindow.setStandardData(((HotelTravelStandardBean) result).getData().getList());
        new XPopup.Builder(this).asCustom(selectStandardWindow).show();
    }

    private void handleOrderResult(Object result) {
        if (result instanceof HotelOrderNumberBean) {
            // The reply is kept in numberBean because updatePriceList reads its per-day entries.
            numberBean = (HotelOrderNumberBean) result;
            handleOrderNumber(numberBean);
        }
    }

    private boolean hasIncompleteCertificate() {
        for (HotelCheckInUserBean.DataBean.ListBean.UserListBean user : certificateUsers) {
            // A null entry or an empty ID code counts as incomplete. An empty list returns false.
            if (user == null || TextUtils.isEmpty(user.credentialsCode)) {
                return true;
            }
        }
        return false;
    }

    private void requestContacts() {
        showLoading();
        // The contacts are asked for by order number, and a type 11 reply opens the picker.
        model.queryContacts(hotelDataManager.getOrderNumber());
    }

    /** Sends the order: the room, its guests, the contact and the arrival time. */
    private void submitOrder() {
        int sourceType = getIntent().getIntExtra("sourceBookingType", 0);
        // Clearing first drops keys from an earlier attempt, such as stayTime from a type 1
        // booking.
        model.orderFields.clear();
        model.orderFields.put("hotelCode", dataBean.hotelCode);
        model.orderFields.put("roomCode", dataBean.roomCode);
        model.orderFields.put("cityCode", getIntent().getStringExtra("cityId"));
        model.orderFields.put("reserveCheckInfo", mReserveCheckInfo);
        model.orderFields.put("roomCount", String.valueOf(selectedRoomCount));
        // The total sent is the server's figure in basicInfoBean, not the sum shown on screen.
        model.orderFields.put("totalPrice", basicInfoBean.totalPrice);
        model.orderFields.put("name", contactName);
        model.orderFields.put("phone", mPhoneNumber);
        model.orderFields.put("estimatedArrivalTime", selectedTimeText.getText().toString());
        if (sourceType == 1) {
            model.orderFields.put("stayTime", stayTime);
            model.orderFields.put("stayLength", stayLength);
        }
        showLoading();
        model.submitRoomInfo(sourceType, mRoomBean);
    }

    private void applyCancelPolicy(CancelPolicy cancelPolicy) {
        // The old rules are always dropped first. A null policy hides the section, and a null item
        // list shows the text with no rows.
        cancelPolicyItems.clear();
        if (cancelPolicy == null) {
            policyLayout.setVisibility(View.GONE);
        } else {
            policyLayout.setVisibility(View.VISIBLE);
            cancelPolicyText.setText(cancelPolicy.cancelTypeContent);
            if (cancelPolicy.list != null) {
                cancelPolicyItems.addAll(cancelPolicy.list);
            }
        }
        cancelAdapter.notifyDataSetChanged();
    }

    /** Shows the standard guest's name in the first room. */
    public void refreshStandardUser() {
        refreshUserList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_confirm_order;
    }

    @Override
    protected void initToolbar() {
        reserveTitleText.setText(dataBean == null ? "" : dataBean.roomName);
    }

    @Override
    public void onData(Object data, int type) {
        // The loading dialog closes for every reply type, including ones not handled below.
        dismissDialog();
        switch (type) {
            case 2:
                handleOrderResult(data);
                break;
            case 4:
                handleBasicInfo(data);
                break;
            case 5:
                // Arrival times that come back on their own, asked for when basic info had none,
                // open the picker.
                if (data instanceof HotelArrivalTimeBean && ((HotelArrivalTimeBean) data).getData() != null) {
                    showOptionPopup(((HotelArrivalTimeBean) data).getData().getList());
                }
                break;
            case 6:
                handleRoomDetailsResult(data);
                break;
            case 7:
                handleStandardResult(data);
                break;
            case 9:
                showRoomChange((HotelRoomChangeBean) data);
                break;
            case 11:
                if (data instanceof HotelContactsBean && ((HotelContactsBean) data).data != null
                        && ((HotelContactsBean) data).data.list != null) {
                    showContactPicker(((HotelContactsBean) data).data.list);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the exit animation; the guest screen is also opened with
        // FLAG_ACTIVITY_NO_ANIMATION.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        // Reads the room, token, score labels, extra services and prices from the intent.
        // roomNameText must already exist, so initView must come first.
        dataBean = (HotelRoomDetailsBean) getIntent().getSerializableExtra("dataBean");
        mReserveCheckInfo = getIntent().getStringExtra("reserveCheckInfo");
        mScoreLabelInfo = (ScoreLabelInfo) getIntent().getSerializableExtra("scoreLabelInfo");
        ArrayList<HotelValueAddedServices> services = getIntent().getParcelableArrayListExtra("addServicesInfo");
        if (services != null) {
            valueAddedServices.addAll(services);
        }
        if (dataBean.priceList != null) {
            mPriceListTemp.addAll(dataBean.priceList);
        }
        // The room count is never below 1; for example, a stored count of 0 becomes 1.
        selectedRoomCount = Math.max(1, hotelDataManager.getRoomCount());
        roomNameText.setText(dataBean.roomName);
        model = new HotelReserveModel(this, this);
        model.setView(this);
        // The model must exist before refreshRoomStatus, which sends the first basic-info query.
        initRoomCountList();
        refreshRoomStatus();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backLayout = findViewById(R.id.pbh_confirm_back_layout);
        reserveTitleText = findViewById(R.id.pbh_confirm_reserve_title_view);
        applicationNumText = findViewById(R.id.pbh_confirm_application_num_view);
        roomNameText = findViewById(R.id.pbh_confirm_room_name_view);
        roomTypeText = findViewById(R.id.pbh_confirm_room_type_view);
        roomDescText = findViewById(R.id.pbh_confirm_room_desc_view);
        priceNameText = findViewById(R.id.pbh_confirm_price_name_view);
        checkInText = findViewById(R.id.pbh_confirm_check_in_view);
        checkOutText = findViewById(R.id.pbh_confirm_check_out_view);
        hourlyInfoDivider = findViewById(R.id.pbh_confirm_hourly_info_divider);
        hourlyInfoLayout = findViewById(R.id.pbh_confirm_hourly_info_layout);
        hourlyTitleText = findViewById(R.id.pbh_confirm_hourly_title_view);
        hourlyInfoText = findViewById(R.id.pbh_confirm_hourly_info_view);
        hourTimeLayout = findViewById(R.id.pbh_confirm_hour_time_layout);
        stayTimeText = findViewById(R.id.pbh_confirm_stay_time_view);
        stayRuleText = findViewById(R.id.pbh_confirm_stay_rule_view);
        timeRangeText = findViewById(R.id.pbh_confirm_time_range_view);
        earlyLeaveTitleText = findViewById(R.id.pbh_confirm_early_leave_title_view);
        earlyLeaveText = findViewById(R.id.pbh_confirm_early_leave_view);
        policyLayout = findViewById(R.id.pbh_confirm_policy_layout);
        policyTypeText = findViewById(R.id.pbh_confirm_policy_type_view);
        cancelPolicyText = findViewById(R.id.pbh_confirm_cancel_policy_view);
        cancelPolicyRecycler = findViewById(R.id.pbh_confirm_cancel_policy_recycler_view);
        roomCountText = findViewById(R.id.pbh_confirm_room_count_view);
        roomSpaceText = findViewById(R.id.pbh_confirm_room_space_view);
        roomCountRecycler = findViewById(R.id.pbh_confirm_room_count_recycler_view);
        guestLayout = findViewById(R.id.pbh_confirm_guest_layout);
        standardSelectText = findViewById(R.id.pbh_confirm_standard_select_view);
        occupantLayout = findViewById(R.id.pbh_confirm_occupant_layout);
        occupantRecycler = findViewById(R.id.pbh_confirm_occupant_recycler_view);
        certificatesRecycler = findViewById(R.id.pbh_confirm_certificates_recycler_view);
        contactTitleText = findViewById(R.id.pbh_confirm_contact_title_view);
        nameEdit = findViewById(R.id.pbh_confirm_name_edit);
        contactPhoneEdit = findViewById(R.id.pbh_confirm_contact_phone_edit);
        contactSelectLayout = findViewById(R.id.pbh_confirm_contact_select_layout);
        arrivalTimeText = findViewById(R.id.pbh_confirm_arrival_time_view);
        selectedTimeText = findViewById(R.id.pbh_confirm_selected_time_view);
        arrivalTipText = findViewById(R.id.pbh_confirm_arrival_tip_view);
        guaranteeText = findViewById(R.id.pbh_confirm_guarantee_view);
        remarkText = findViewById(R.id.pbh_confirm_remark_view);
        refreshButton = findViewById(R.id.pbh_confirm_refresh_view);
        priceDetailsLayout = findViewById(R.id.pbh_confirm_price_details_layout);
        toggleLayout = findViewById(R.id.pbh_confirm_toggle_layout);
        priceDetailsList = findViewById(R.id.pbh_confirm_price_details_recycler_view);
        priceToggleView = findViewById(R.id.pbh_confirm_price_toggle_view);
        bottomLayout = findViewById(R.id.pbh_confirm_bottom_layout);
        priceToggleLayout = findViewById(R.id.pbh_confirm_price_toggle_layout);
        roomCountSummaryText = findViewById(R.id.pbh_confirm_room_count_summary_view);
        totalPriceText = findViewById(R.id.pbh_confirm_total_price_view);
        priceMiddleText = findViewById(R.id.pbh_confirm_price_middle_view);
        arrowImage = findViewById(R.id.pbh_confirm_arrow_view);
        submitButton = findViewById(R.id.pbh_confirm_submit_view);
        // Adapters are created only after every recycler above has been found.
        initAdapters();
        // The arrival times come with the booking facts; without them they are asked for.
        findViewById(R.id.pbh_confirm_arrival_layout).setOnClickListener(v -> {
            if (basicInfoBean != null && basicInfoBean.getArriveTimeInfo() != null
                    && basicInfoBean.getArriveTimeInfo().getTimeList() != null && !basicInfoBean.getArriveTimeInfo().getTimeList().isEmpty()) {
                showOptionPopup(basicInfoBean.getArriveTimeInfo().getTimeList());
            } else {
                showLoading();
                model.loadArrivalTime();
            }
        });
    }

    @Override
    public void onError3(int code) {
        // Only the loading dialog closes; no message is shown.
        dismissDialog();
    }

    public void confirmRoomChange() {
        refreshRoomStatus();
    }

    @Override
    public void onFailure(int code, String message) {
        dismissDialog();
        // Closes the loading dialog and shows the server's message as a toast.
        ToastUtils2.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both requests ignore a cancelled result and a result with no data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 9527 && data.getSerializableExtra("roomBean") instanceof HotelRoomAndUserBean) {
            // The guests chosen on the guest screen, room by room.
            mRoomBean = (HotelRoomAndUserBean) data.getSerializableExtra("roomBean");
            mAddedPerson.clear();
            for (HotelRoomAndUserBean.Room room : mRoomBean.rooms) {
                mAddedPerson.add(room.persons == null || room.persons.isEmpty() ? "" : room.persons.get(0).name);
            }
            refreshUserList();
            refreshRoomPrice();
        } else if (requestCode == 9529 && data.getSerializableExtra("passenger_info") != null) {
            // The edited passenger replaces the row that was opened, and only that row is redrawn.
            certificateUsers.set(mSelectedPosition,
                    (HotelCheckInUserBean.DataBean.ListBean.UserListBean) data.getSerializableExtra("passenger_info"));
            certificatesAdapter.notifyItemChanged(mSelectedPosition);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so no dialog is shown after the screen is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The real-time price for the chosen room count: the new nights' prices and total, or the server's message. */
    public void showRoomChange(HotelRoomChangeBean changeBean) {
        // Only bizCode "2000" is applied. Any other code, or a missing body, shows a dialog that
        // dismisses without leaving.
        HotelRoomChangeBean.DateBean data = changeBean == null ? null : changeBean.data;
        if (data == null || !"2000".equals(data.getBizCode())) {
            showExitDialog(data == null ? getString(R.string.hotel_room_info_flushing) : data.getMessage(), false);
            return;
        }
        // Prices are replaced only when the reply lists some. The total always comes from the
        // reply, and the token and cancel rules change only when the reply has them. basicInfoBean
        // must already be set.
        if (data.priceList != null && !data.priceList.isEmpty()) {
            basicInfoBean.priceList.clear();
            basicInfoBean.priceList.addAll(data.priceList);
        }
        basicInfoBean.totalPrice = data.totalPrice;
        if (!TextUtils.isEmpty(data.getReserveCheckInfo())) {
            mReserveCheckInfo = data.getReserveCheckInfo();
        }
        if (data.cancelPolicy != null) {
            applyCancelPolicy(data.cancelPolicy);
        }
        refreshRoomState(1);
        refreshBottomPrice();
    }
    
    /**
     * Empties every room's guests and the contact. mRoomBean.rooms must hold at least
     * selectedRoomCount rooms, each with a non-null persons list. The two lists are emptied on the
     * first pass, so later passes only clear persons.
     */
    public void resetRoomUsers() {
        List<HotelRoomAndUserBean.Room> roomData = mRoomBean.rooms;
        for (int index = 0; index < selectedRoomCount; index++) {
            if (!mAddedPerson.isEmpty()) {
                mAddedPerson.clear();
            }
            if (!certificateUsers.isEmpty()) {
                certificateUsers.clear();
            }
            HotelRoomAndUserBean.Room room = roomData.get(index);
            room.persons.clear();
        }

        contactPhone = "";
        mPhoneNumber = "";
        contactName = "";
        occupantAdapter.notifyDataSetChanged();
        certificatesAdapter.notifyDataSetChanged();
    }
    
    /** Gives up the booking: nothing is ordered yet, so the screen just closes. */
    public void cancelOrder() {
        killSelf = true;
        finish();
    }
}
