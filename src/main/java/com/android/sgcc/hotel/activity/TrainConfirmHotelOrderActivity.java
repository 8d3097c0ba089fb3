/*
 * Confirms a hotel booking. initData reads the room from the intent and the stay and room count
 * from hotelDataManager, then asks HotelOrderModel3 for the booking facts, which come back in
 * onData as request 1. A bizCode 1 answer fills the prices, the first room's guest and the
 * contact, while a failed or refused read ends in a dialog that retries or closes the screen.
 * Guests come back from HotelCheckInUserActivity as request 9527 and contacts as request 11.
 * roomAndUser and occupantNamesList keep one entry per room, and submit checks them, the arrival
 * time, the phone and roomInfoLoaded before sending the order as request 2.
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
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelRoomOccupantAdapter;
import com.android.sgcc.hotel.adapter.PriceDetailsListAdapter;
import com.android.sgcc.hotel.bean.CancelPolicy;
import com.android.sgcc.hotel.bean.HotelBasicInfoBean;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.android.sgcc.hotel.bean.HotelContactsBean;
import com.android.sgcc.hotel.bean.HotelOrderNumberBean;
import com.android.sgcc.hotel.bean.HotelPriceBean;
import com.android.sgcc.hotel.bean.HotelRoomAndUserBean;
import com.android.sgcc.hotel.bean.HotelRoomChangeBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.model.HotelOrderModel3;
import com.android.sgcc.hotel.view.MaxHeightRecyclerView;
import com.android.sgcc.hotel.window.HotelSelectContactWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import app.util.DateUtils;
import hotel.dialog2.ArrivalTimeDialog;
import app.util2.HighlightTextBuilder;
import app.popup.CommonHtmlPopup;
import app.popup.PriceAddSimplePopup;
import app.hotel.support.AmountFormatter;
import app.hotel.support.ClickEventTracker;
import toast.ToastUtils2;

/**
 * Implements DataCallback, so every HotelOrderModel3 answer arrives in onData or onError3, told
 * apart by its request type.
 */
@SuppressLint("NotifyDataSetChanged")
public class TrainConfirmHotelOrderActivity extends BaseHotelActivity implements DataCallback {


    private RelativeLayout backLayout;
    private TextView priceTitleText;
    private TextView totalPriceValueText;
    private TextView discountText;
    private TextView taxText;
    private ImageView arrowIcon;
    private LinearLayout priceDetailLayout;

    private final String priceUnitSuffix = "  /人";
    private MaxHeightRecyclerView priceDetailRecycler;

    private EditText nameEdit;
    private EditText phoneEdit;
    private RecyclerView contactListRecycler;
    private TextView contactPhoneText;
    private LinearLayout contactSelectLayout;

    private RecyclerView occupantRecycler;
    private LinearLayout occupantContainer;
    private RecyclerView roomRecycler;

    private TextView checkInTimeText;
    private TextView roomTimeText;
    private TextView selectedTimeText;
    private TextView arrivalTimeLabel;

    private LinearLayout nightsLayout;
    private TextView nightsSummaryText;
    private TextView dayPriceText;
    private LinearLayout priceToggleLayout;
    private TextView checkInConfirmText;

    private TextView feeText;
    private TextView refundRuleText;
    private LinearLayout emptyLayout;
    private TextView invoiceText;
    private TextView cancelText;
    private TextView submitButton;

    private TextView hotelNameText;
    private TextView roomTypeText;
    private TextView checkInLabel;
    private TextView checkOutLabel;
    private TextView nightsCountText;

    private PriceAddSimplePopup errorDialog;
    private PriceAddSimplePopup exitDialog;
    private CommonHtmlPopup contactDialog;
    private CommonHtmlPopup refundDialog;
    private CommonHtmlPopup confirmDialog;
    private TextView noticeText;
    private CommonHtmlPopup leaveDialog;
    /**
     * Created in initData and reused for the reserve, contact and order requests; its orderFields
     * map is rebuilt on every submit.
     */
    private HotelOrderModel3 orderModel;
    private HotelRoomDetailsBean roomDetails;
    /**
     * Data of the last reserve answer. It is null before any answer arrives or when the answer has
     * no body, so the price toggle, the arrival-time picker and the reserveCheckInfo choice test
     * it first.
     */
    private HotelBasicInfoBean.DataBean basicInfo;
    private String checkInDate;
    private String checkOutDate;
    private int maxRoomCount;
    private String occupantNames;
    private String roomTypeName;
    /**
     * Rooms and their guests that are sent with the order. resetState gives it one empty room per
     * selected room, and the guest screen can replace it as a whole.
     */
    private HotelRoomAndUserBean roomAndUser;
    /**
     * Set to true only by a reserve answer with bizCode "1" and back to false by any other answer.
     * Submit refuses to send while it is false, which also means basicInfo is non-null inside
     * submitOrder.
     */
    private boolean roomInfoLoaded = false;
    private double totalAmount;
    private BigDecimal nightlyTotal = BigDecimal.valueOf(0);
    private PriceDetailsListAdapter priceAdapter;
    /**
     * Room count. initData sets it to at least 1, and it sizes the rooms list, the price total and
     * each reserve request.
     */
    private int selectedHouseCount = 0;
    private HotelRoomOccupantAdapter occupantAdapter;
    private boolean exitOnBack = false;
    private HotelBasicInfoBean mHotelBasicInfoBean;
    /**
     * Phone sent with the order. Typed text only counts when it has no '*', while a contact
     * applied through refreshContactSelection is taken as given.
     */
    private String contactPhone = "";
    private String selectedContactPhone;
    private String selectedContactName;

    /**
     * One entry per room: the first guest's name, or "" when the room has none. It backs the
     * occupant adapter, and hasIncompleteOccupant reads it.
     */
    private final ArrayList<String> occupantNamesList = new ArrayList<>();
    /**
     * Reused for every contact picker. It is cleared and refilled, so its indices match the
     * positions that onContactSelected receives.
     */
    private final List<HotelContactsBean.DataBean.ListBean> contactList = new ArrayList<>();
    private final ArrayList<HotelCheckInUserBean.DataBean.ListBean.UserListBean> checkInUsers = new ArrayList<>();

    /**
     * Shows the reserve-failure dialog. what 0 (posted for bizCode "3") offers another room and
     * closes the screen on confirm. Any other what re-reads the booking facts on confirm.
     */
    private final Handler messageHandler = new Handler(message -> {
        if (message.what == 0) {
            showResultDialog(0, getString(R.string.hotel_select_room_again));
        } else {
            showResultDialog(1, getString(R.string.hotel_confirm));
        }
        return false;
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_confirm_hotel_order;
    }

    @Override
    protected void initWindow() {
        super.initWindow();
    }

    @Override
    public void initView(Bundle bundle) {
        backLayout = findViewById(R.id.pbh_train_confirm_back_layout);
        hotelNameText = findViewById(R.id.pbh_train_confirm_hotel_name_view);
        roomTypeText = findViewById(R.id.pbh_train_confirm_room_type_view);
        checkInLabel = findViewById(R.id.pbh_train_confirm_check_in_view);
        checkOutLabel = findViewById(R.id.pbh_train_confirm_check_out_view);
        nightsCountText = findViewById(R.id.pbh_train_confirm_nights_view);
        refundRuleText = findViewById(R.id.pbh_train_confirm_refund_rule_view);
        occupantRecycler = findViewById(R.id.pbh_train_confirm_occupant_recycler_view);
        nameEdit = findViewById(R.id.pbh_train_confirm_name_edit);
        phoneEdit = findViewById(R.id.pbh_train_confirm_phone_edit);
        contactSelectLayout = findViewById(R.id.pbh_train_confirm_contact_select_layout);
        selectedTimeText = findViewById(R.id.pbh_train_confirm_selected_time_view);
        priceToggleLayout = findViewById(R.id.pbh_train_confirm_price_toggle_layout);
        arrowIcon = findViewById(R.id.pbh_train_confirm_arrow_view);
        totalPriceValueText = findViewById(R.id.pbh_train_confirm_total_price_view);
        priceDetailLayout = findViewById(R.id.pbh_train_confirm_price_details_layout);
        nightsSummaryText = findViewById(R.id.pbh_train_confirm_nights_summary_view);
        priceDetailRecycler = findViewById(R.id.pbh_train_confirm_price_details_recycler_view);
        emptyLayout = findViewById(R.id.pbh_train_confirm_empty_layout);
        checkInConfirmText = findViewById(R.id.pbh_train_confirm_check_view);
        submitButton = findViewById(R.id.pbh_train_confirm_submit_view);
        // Both lists are vertical; the price list gets its adapter lazily in refreshPriceDetails.
        priceDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        occupantRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares occupantNamesList itself, so each change to that list must be
        // followed by notifyDataSetChanged to show.
        occupantAdapter = new HotelRoomOccupantAdapter(occupantNamesList);
        occupantAdapter.setOnItemClickListener(this::onOccupantItemClick);
        occupantRecycler.setAdapter(occupantAdapter);
        // The arrival row opens the time picker through showCancelPolicy. That picker stays silent
        // until the booking facts carry a time list.
        findViewById(R.id.pbh_train_confirm_arrival_layout).setOnClickListener(v -> showCancelPolicy(null));
    }

    /**
     * An open panel is closed. A closed panel opens only once basicInfo exists, and its totals are
     * recomputed first so it shows current figures; the arrow turns 180 degrees while the panel is
     * open.
     */
    private final View.OnClickListener priceToggleListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (priceDetailLayout.getVisibility() == View.VISIBLE) {
                arrowIcon.animate().rotation(0);
                priceDetailLayout.setVisibility(View.GONE);
            } else if (basicInfo != null) {
                refreshPriceDetails(basicInfo.priceList);
                arrowIcon.animate().rotation(180);
                priceDetailLayout.setVisibility(View.VISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Precondition: basicInfo is non-null, because the nights and total are read from
     * basicInfo.priceList, which is also the list every caller passes. The adapter is created on
     * the first call and reused afterwards.
     */
    private void refreshPriceDetails(List<HotelPriceBean> dataList) {
        if (priceAdapter == null) {
            priceAdapter = new PriceDetailsListAdapter(this);
            priceDetailRecycler.setAdapter(priceAdapter);
        }
        // The adapter is told the room count along with the list, then redrawn as a whole.
        priceAdapter.setSelectedPosition(selectedHouseCount);
        priceAdapter.setPriceList(dataList);
        priceAdapter.notifyDataSetChanged();

        // The line reads as the night count and night label, then the room count, ahead of the
        // total shown next to it.
        String nightsText = HighlightTextBuilder.create()
                .append(basicInfo.priceList.size())
                .append(getString(R.string.hotel_night_text))
                .append("  ")
                .append(selectedHouseCount)
                .append("间  共")
                .toString();

        nightsSummaryText.setText(nightsText);

        //初始化总金额
        BigDecimal totalAmount = BigDecimal.valueOf(0);
        // Total = sum over nights of price × rooms. For example, nights at 300 and 320 with 2
        // rooms give 600 + 640 = 1240.
        for (int i = 0; i < basicInfo.priceList.size(); i++) {
            BigDecimal multiply = BigDecimal.valueOf(selectedHouseCount);
            totalAmount = totalAmount.add(basicInfo.priceList.get(i).price.multiply(multiply));
        }
        totalPriceValueText.setText(AmountFormatter.formatCurrency(AmountFormatter.format(totalAmount)));
    }

    /** The training hotel's room the room list chose: its booking facts for the stay are read first. */
    @Override
    public void initData() {
        // Precondition: the launching intent carries the chosen room under "dataBean", since
        // roomName is read from it on the next lines.
        roomDetails = (HotelRoomDetailsBean) getIntent().getSerializableExtra("dataBean");
        orderModel = new HotelOrderModel3(this, this);
        // At least one room even when the manager reports 0 or less. This way resetState always
        // builds a room, and rooms.get(0) in onReserveResult exists.
        selectedHouseCount = Math.max(1, hotelDataManager.getRoomNum());
        checkInDate = hotelDataManager.getStartTime();
        checkOutDate = hotelDataManager.getEndTime();
        roomTypeName = roomDetails.roomName;
        hotelNameText.setText(hotelDataManager.getSearchName());
        roomTypeText.setText(roomTypeName);
        checkInLabel.setText(checkInDate);
        checkOutLabel.setText(checkOutDate);
        // The night count comes from the two date strings, e.g. a one-day gap shows 1 followed by
        // the night label.
        nightsCountText.setText(DateUtils.countDaysBetween(checkInDate, checkOutDate) + getString(R.string.hotel_night_text));
        refundRuleText.setText(getIntent().getStringExtra("cancelTypeContent"));
        // resetState has to run after the room count is known and before the reserve request,
        // whose answer may put the standard guest into room one.
        resetState();
        loadRoomDetails();
    }

    /** 1: the booking facts; 2: the order; 11: the contacts to pick from. */
    @Override
    public void onData(Object data, int requestType) {
        // Loading is closed before any branch, including request types that match nothing here.
        dismissDialog();
        if (requestType == 1) {
            onReserveResult(data);
        } else if (requestType == 2) {
            onOrderResult(data);
        } else if (requestType == 11 && data instanceof HotelContactsBean && ((HotelContactsBean) data).data != null) {
            showContactPicker(((HotelContactsBean) data).data.list);
        }
    }

    @Override
    public void onError3(int requestType) {
        // Only a failed reserve read gets a dialog; other failures just close the loading.
        dismissDialog();
        if (requestType == 1) {
            // The cancel-labelled choice closes the screen, and the confirm-labelled one sends the
            // reserve request again.
            leaveDialog = new CommonHtmlPopup(this, "", getString(R.string.hotel_room_info_flushing), this::onLeaveConfirm, this::onLeaveRetry,
                    getString(R.string.hotel_cancel), getString(R.string.hotel_confirm));
            leaveDialog.showAtLocation(submitButton, Gravity.FILL, 0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every way of closing this screen ends without a transition animation.
        overridePendingTransition(0, 0);
    }

    /** The guest screen's rooms and guests (9527). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9527 && resultCode == RESULT_OK && data != null) {
            // A null extra is ignored by applyRoomAndUser; otherwise the returned bean replaces
            // roomAndUser as a whole.
            applyRoomAndUser((HotelRoomAndUserBean) data.getSerializableExtra("roomBean"));
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending reserve-failure messages, so no dialog is built after the screen is gone.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SensorsDataInstrumented
    private void onEmptyAreaClick(View view) {

        // A tap on the area behind the price panel closes the panel when it is open; otherwise
        // only the click is tracked.
        if (priceDetailLayout.getVisibility() == View.VISIBLE) {
            priceDetailLayout.setVisibility(View.GONE);
            arrowIcon.animate().rotation(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListeners() {
        emptyLayout.setOnClickListener(this::onEmptyAreaClick);
        findViewById(R.id.tv_empty).setOnClickListener(this::onEmptyAreaClick);
        backLayout.setOnClickListener(this::onBackClick);
        priceToggleLayout.setOnClickListener(priceToggleListener);
        findViewById(R.id.ivSelectConnectPhone).setOnClickListener(this::onSelectPhoneClick);
        contactSelectLayout.setOnClickListener(this::onContactSelectClick);
        // The check-in view sends the reserve request again (answered as 1), not the order.
        checkInConfirmText.setOnClickListener(this::onReserveClick);
        // The submit view runs the order checks in onConfirmClick.
        submitButton.setOnClickListener(this::onConfirmClick);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            /** The typed name is the contact's. */
            @Override
            public void afterTextChanged(Editable editable) {
                selectedContactName = editable.toString().trim();
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /** A typed number (not a masked one) is the contact's phone. */
            @Override
            public void afterTextChanged(Editable s) {
                applyPhoneNumber(s.toString().trim());
            }
        });
        // The touch listener clears a masked number before the user edits it.
        phoneEdit.setOnTouchListener(this::onPhoneTouch);
    }

    private boolean onPhoneTouch(View view, MotionEvent event) {
        // Only a press on a field that shows '*' clears it. setText("") also fires the phone
        // watcher, which sets contactPhone to empty.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) && phoneEdit.getText().toString().contains("*")) {
            phoneEdit.setText("");
        }
        // Returning false lets the EditText still handle the touch for focus and cursor.
        return false;
    }

    private void applyPhoneNumber(String phone) {
        // Text with '*', such as a masked number shown for a contact, leaves contactPhone
        // unchanged. For example, "123****8901" keeps the old value, while "12345678901" replaces
        // it.
        if (!phone.contains("*")) {
            contactPhone = phone;
        }
    }

    private native void supplementNotice();

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSelectPhoneClick(View view) {
        // Fetches contacts straight away; the picker opens in showContactPicker once request 11
        // answers.
        requestContacts();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContactSelectClick(View view) {
        // Asks first, and the contacts are fetched only after the dialog is confirmed.
        showContactDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReserveClick(View view) {
        showLoading();
        // Same request as loadRoomDetails: reserveCheckInfo comes from the last answer when there
        // is one, else from the launching intent.
        orderModel.reserve(roomDetails, basicInfo == null ? getIntent().getStringExtra("reserveCheckInfo") : basicInfo.reserveCheckInfo, selectedHouseCount);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {

        // While the price panel is open, the first tap on submit only closes it and no order is
        // sent.
        if (priceDetailLayout.getVisibility() == View.VISIBLE) {
            priceDetailLayout.setVisibility(View.GONE);
            arrowIcon.animate().rotation(0);
            // Each early return also reports the click to Sensors tracking, as the last line of
            // the method does.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (basicInfo != null) {
            // The submit tap is tracked with the total before any check runs, so refused submits
            // are counted too.
            ClickEventTracker.trackSubmitOrderClick(basicInfo.totalPrice);
        }

        // The checks run in order and only the first failure shows a toast: guests and contact
        // name, arrival time, ID details, phone present, phone length, booking facts loaded.
        if (validateInput()) {
            if (TextUtils.isEmpty(selectedTimeText.getText().toString())) {
                ToastUtils2.show(getString(R.string.hotel_select_time_please));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (roomDetails.getNeedIdNo().equals("1") &&
                    !checkInUsers.isEmpty() &&
                    hasIncompleteOccupant()) {
                ToastUtils2.show(getString(R.string.hotel_edit_certificatesc_info));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (TextUtils.isEmpty(contactPhone)) {
                ToastUtils2.show(getString(R.string.hotel_edit_phone_please));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // This checks length only: 10 characters are refused, and 11 or more pass whatever
            // they contain.
            if (contactPhone.length() < 11) {
                ToastUtils2.show(getString(R.string.hotel_edit_correct_phone_please));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Blocks sending until a bizCode "1" reserve answer, which submitOrder relies on for
            // basicInfo.reserveCheckInfo.
            if (!roomInfoLoaded) {
                ToastUtils2.show(getString(R.string.hotel_room_info_flushing));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            submitOrder();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /** Every room has a guest and the contact is named. */
    private boolean validateInput() {
        // Guests are checked before the contact name, so a missing guest is reported first.
        if (hasIncompleteOccupant()) {
            ToastUtils2.show(getString(R.string.hotel_check_in_user));
            return false;
        }
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils2.show(getString(R.string.hotel_str_select_or_input_contact_person));
            return false;
        }
        return true;
    }

    private native void setRoomPhone(String phone);

    /** The rooms and guests the guest screen returned, one name a room. */
    private void applyRoomAndUser(HotelRoomAndUserBean roomAndUserBean) {
        if (roomAndUserBean == null) {
            return;
        }
        roomAndUser = roomAndUserBean;
        occupantNamesList.clear();
        // Only each room's first person is listed. Rooms with a null or empty persons list get "",
        // so they count as incomplete.
        for (HotelRoomAndUserBean.Room room : roomAndUser.rooms) {
            occupantNamesList.add(room.persons == null || room.persons.isEmpty() ? "" : room.persons.get(0).name);
        }
        occupantAdapter.notifyDataSetChanged();
    }

    private void onOccupantItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the guest screen for the tapped room with the current rooms, the room count and
        // the room itself. Its result returns to onActivityResult under request code 9527.
        Intent intent = new Intent(TrainConfirmHotelOrderActivity.this, HotelCheckInUserActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("roomBean", roomAndUser);
        intent.putExtra("selected_house_count", selectedHouseCount);
        // The total is passed only once booking facts exist.
        if (basicInfo != null) {
            intent.putExtra("totalPrice", basicInfo.totalPrice);
        }
        intent.putExtra("type", 1);
        intent.putExtra("dataBean", roomDetails);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 9527);
    }


    private native void updateRoomCount(int totalCount);

    /** Type 0 closes this screen to choose another room; 1 only closes the message. */
    private void showResultDialog(int errorCode, String title) {
        // The message comes from the last answer's getMessage, or a generic refreshing text when
        // basicInfo is null. errorCode 0 closes the screen on confirm, and any other value
        // re-reads the booking facts and closes the message.
        confirmDialog = new CommonHtmlPopup(this, "", basicInfo == null ? getString(R.string.hotel_room_info_flushing) : basicInfo.getMessage(),
                null, errorCode == 0 ? this::onConfirmDialogFinish : this::onConfirmDialogConfirm, null, title);
        confirmDialog.showAtLocation(submitButton, Gravity.FILL, 0, 0);
    }

    private void retryLoad() {
        // Sends the same reserve request as the first load.
        loadRoomDetails();
    }

    /** The room's booking facts are read again. */
    public void confirmRoomSelection() {
        loadRoomDetails();
    }

    /** One empty room a chosen room. */
    private void resetState() {
        roomAndUser = new HotelRoomAndUserBean();
        roomAndUser.rooms = new ArrayList<>();
        occupantNamesList.clear();
        // Builds one empty room and one matching "" name for each selected room, e.g. 2 rooms give
        // two empty rooms and two blank names. Submit stays blocked until every room has a guest.
        for (int i = 0; i < selectedHouseCount; i++) {
            HotelRoomAndUserBean.Room room = new HotelRoomAndUserBean.Room();
            room.persons = new ArrayList<>();
            roomAndUser.rooms.add(room);
            occupantNamesList.add("");
        }
        occupantAdapter.notifyDataSetChanged();
    }

    /** The picked contact is the order's. */
    public void confirmContactSelection() {
        refreshContactSelection();
    }

    /** Asks before the contact is taken from the list of contacts. */
    private void showContactDialog() {
        contactDialog = new CommonHtmlPopup(this, "", getString(R.string.hotel_str_select_or_input_contact_person),
                this::onContactDialogDismiss, v -> {
                    onContactDialogConfirm(v);
                    requestContacts();
                }, getString(R.string.hotel_cancel), getString(R.string.hotel_confirm));
        contactDialog.showAtLocation(submitButton, Gravity.FILL, 0, 0);
    }

    /** The contacts the booker may pick (answered as 11). */
    private void requestContacts() {
        showLoading();
        // The contacts are looked up by the order number that hotelDataManager holds.
        orderModel.queryContacts(hotelDataManager.getOrderNumber());
    }

    private void showContactPicker(List<HotelContactsBean.DataBean.ListBean> list) {
        // The list is cleared and refilled, so positions in the picker always index this call's
        // contacts.
        if (!contactList.isEmpty()) {
            contactList.clear();
        }

        contactList.addAll(list);

        // A typed full number becomes the phone to mark. A masked one keeps the earlier selection.
        if (!contactPhone.contains("*")) {
            selectedContactPhone = contactPhone;
        }

        if (!TextUtils.isEmpty(selectedContactPhone)) {
            // Marks the first contact whose phone and name both match. Other contacts keep the
            // select flag they arrived with.
            for (int i = 0; i < contactList.size(); i++) {
                if (contactList.get(i).phone.equals(selectedContactPhone) && contactList.get(i).name.equals(selectedContactName)) {
                    contactList.get(i).select = true;
                    break;
                }
            }
        }

        HotelSelectContactWindow mSelectContactWindow = new HotelSelectContactWindow(this);
        mSelectContactWindow.setContactData(contactList);
        mSelectContactWindow.setOnItemClickListener(this::onContactSelected);
        // XPopup is told not to dismiss the picker on its own when it is tapped.
        new XPopup.Builder(this).autoDismiss(Boolean.FALSE).asCustom(mSelectContactWindow).show();
    }

    private void onContactSelected(View v, int position) {
        // position indexes contactList, the same list that was handed to the window.
        selectedContactPhone = contactList.get(position).phone;
        selectedContactName = contactList.get(position).name;
        refreshContactSelection();
    }

    private void refreshContactSelection() {
        // Setting the name fires the name watcher, which stores the trimmed text back in
        // selectedContactName.
        nameEdit.setText(selectedContactName);
        phoneEdit.setText(selectedContactPhone);
        // Set directly because the phone watcher ignores a masked number. No picked phone gives
        // "", which submit then refuses.
        contactPhone = selectedContactPhone == null ? "" : selectedContactPhone;
    }

    /** A room without a guest. */
    private boolean hasIncompleteOccupant() {
        // Returns true at the first blank name. With no rooms at all it returns false.
        for (String name : occupantNamesList) {
            if (TextUtils.isEmpty(name)) {
                return true;
            }
        }
        return false;
    }

    /** Sends the order: the room, its guests, the contact and the arrival time (answered as 2). */
    private void submitOrder() {
        // Cleared first, so nothing from an earlier attempt is sent. basicInfo is read without a
        // null test, which relies on the roomInfoLoaded check in onConfirmClick.
        orderModel.orderFields.clear();
        orderModel.orderFields.put("hotelCode", roomDetails.hotelCode);
        orderModel.orderFields.put("roomCode", roomDetails.roomCode);
        orderModel.orderFields.put("reserveCheckInfo", basicInfo.reserveCheckInfo);
        orderModel.orderFields.put("roomCount", String.valueOf(selectedHouseCount));
        orderModel.orderFields.put("name", nameEdit.getText().toString().trim());
        orderModel.orderFields.put("phone", contactPhone);
        // The whole rooms bean goes into the fields, guests and all.
        orderModel.orderFields.put("rooms", roomAndUser);
        showLoading();
        // The chosen arrival time is passed alongside the fields.
        orderModel.createOrder(selectedTimeText.getText().toString());
    }

    /** The order is made: its page opens; otherwise the server's message shows. */
    private void updateOrderView(HotelOrderNumberBean orderNumberBean) {
        // A null bean or body shows the generic refreshing text; an unsuccessful body shows its
        // own message.
        HotelOrderNumberBean.DataBean data = orderNumberBean == null ? null : orderNumberBean.data;
        if (data == null || !data.success) {
            ToastUtils2.show(data == null ? getString(R.string.hotel_room_info_flushing) : data.message);
            return;
        }
        // The order id is stored in hotelStaticData before the details screen starts.
        hotelStaticData.setHotelOrderNum(data.orderId);
        startActivity(new Intent(this, HotelOrderDetailsActivity.class));
        exitOnBack = true;
        // This screen finishes, so going back from the details does not return here.
        finish();
    }

    private native void setupPopupWindow(PopupWindow popupWindow);

    /** The booking facts: the price, the standard guest in the first room, the contact; bizCode other than 1 is told. */
    private void onReserveResult(Object data) {
        mHotelBasicInfoBean = (HotelBasicInfoBean) data;
        basicInfo = mHotelBasicInfoBean == null ? null : mHotelBasicInfoBean.data;
        // A missing body or any bizCode other than "1" marks the facts unloaded. bizCode "3" posts
        // what 0 (pick another room), and the rest post what 1 (read again).
        if (basicInfo == null || !"1".equals(basicInfo.getBizCode())) {
            roomInfoLoaded = false;
            messageHandler.sendEmptyMessage(basicInfo != null && "3".equals(basicInfo.getBizCode()) ? 0 : 1);
            return;
        }
        roomInfoLoaded = true;
        // The standard guest fills only room one, and only while it is empty, so a re-read after
        // guests were chosen keeps them. applyRoomAndUser then refreshes the names.
        if (basicInfo.standardUserInfo != null && roomAndUser.rooms.get(0).persons.isEmpty()) {
            roomAndUser.rooms.get(0).persons.add(new HotelRoomAndUserBean.Room.Person(basicInfo.standardUserInfo.name,
                    basicInfo.standardUserInfo.userCode, basicInfo.standardUserInfo.sex, basicInfo.standardUserInfo.credentialsTypeName,
                    basicInfo.standardUserInfo.credentialsCode, basicInfo.standardUserInfo.credentialsType, basicInfo.standardUserInfo.credentialsList));
            applyRoomAndUser(roomAndUser);
        }
        // A contact in the answer overwrites the name and phone on every successful read,
        // including typed ones.
        if (basicInfo.contactsUserInfo != null) {
            selectedContactName = basicInfo.contactsUserInfo.name;
            selectedContactPhone = basicInfo.contactsUserInfo.phone;
            refreshContactSelection();
        }
        // Room name, cancel rule and price totals now follow the answer.
        refreshRoomInfo();
    }

    private void onOrderResult(Object data) {
        updateOrderView((HotelOrderNumberBean) data);
    }

    private void onTimeSelected(String time) {
        // The shown time is what submit checks and sends.
        selectedTimeText.setText(time);
    }

    @SensorsDataInstrumented
    private void onConfirmDialogConfirm(View view) {
        // Reads the booking facts again before closing the message.
        confirmRoomSelection();
        confirmDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmDialogFinish(View view) {
        confirmDialog.dismiss();
        // Closes the screen so another room can be chosen.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContactDialogConfirm(View view) {
        contactDialog.dismiss();
        // Re-applies the selected name and phone to the fields.
        confirmContactSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContactDialogDismiss(View view) {
        contactDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onExitDialogDismiss(View view) {
        exitDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onExitDialogFinish(View view) {
        exitDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onErrorDialogDismiss(View view) {
        errorDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onErrorDialogFinish(View view) {
        errorDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /** A new price for the rooms: the nights' prices and total are taken over. */
    public void onRoomChanged(HotelRoomChangeBean roomChangeBean, int position) {
        if (roomChangeBean != null && roomChangeBean.data != null && roomChangeBean.data.priceList != null) {
            // Precondition: basicInfo is non-null. The price list is replaced in place, then the
            // room info and totals are recomputed from it. A null bean, body or list leaves
            // everything unchanged.
            basicInfo.priceList.clear();
            basicInfo.priceList.addAll(roomChangeBean.data.priceList);
            basicInfo.totalPrice = roomChangeBean.data.totalPrice;
            refreshRoomInfo();
        }
    }

    /** Asks for the room's booking facts for the stay and rooms (answered as 1). */
    private void loadRoomDetails() {
        showLoading();
        // On the first call basicInfo is still null, so the intent's "reserveCheckInfo" is sent.
        orderModel.reserve(roomDetails, basicInfo == null ? getIntent().getStringExtra("reserveCheckInfo") : basicInfo.reserveCheckInfo, selectedHouseCount);
    }

    /** The room's name, its total for the rooms and the cancel rule. */
    private void refreshRoomInfo() {
        // The room name first shown from roomDetails is replaced by the one in the answer.
        // basicInfo must be non-null here.
        roomTypeText.setText(basicInfo.roomName);
        refundRuleText.setText(basicInfo.cancelTypeText);
        refreshPriceDetails(basicInfo.priceList);
    }

    /** The arrival times the booking facts offer; the one picked is the order's. */
    private void showCancelPolicy(CancelPolicy cancelPolicy) {
        // Does nothing until the booking facts include an arrival time list.
        if (basicInfo == null || basicInfo.getArriveTimeInfo() == null || basicInfo.getArriveTimeInfo().getTimeList() == null) {
            return;
        }
        // The current selection is passed so the dialog can start from it.
        ArrivalTimeDialog dialog = new ArrivalTimeDialog(this, basicInfo.getArriveTimeInfo().getTimeList(), selectedTimeText.getText().toString());
        dialog.show();
        dialog.setOnTimeSelectedListener(this::onTimeSelected);
    }


    @SensorsDataInstrumented
    private void onLeaveConfirm(View view) {
        // Sets exitOnBack, then leaves the screen without reading the facts again.
        exitOnBack = true;
        leaveDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLeaveRetry(View view) {
        leaveDialog.dismiss();
        // Sends the reserve request again; its answer or failure comes back through onData or
        // onError3 as before.
        retryLoad();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
