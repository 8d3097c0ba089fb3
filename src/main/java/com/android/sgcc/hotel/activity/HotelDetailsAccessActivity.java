/*
 * Shows the hotel linked to the current application order and lets the user pick stay dates and a
 * room count, then lists that hotel's rooms. initData registers a local broadcast receiver, sets
 * up the room list and requests the hotel. Results come back through onData, which routes the
 * hotel bean to onHotelDetailsLoaded and the room bean to onRoomsLoaded. onHotelDetailsLoaded
 * writes the hotel code, name, city, stay dates and a travel order into the shared
 * hotelDataManager before it requests rooms. Date and room-count changes are stored there first
 * and then trigger another room request, and onDestroy unregisters the receiver.
 */
package com.android.sgcc.hotel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import hotel.details.adapters.HotelRoomTypeAdapter2;
import callback.DataCallback;
import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelDetailsAccessBean;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.bean.HotelTrainRoomsListBean;
import com.android.sgcc.hotel.model.HotelDetailsModel;
import com.android.sgcc.hotel.view.AutoScaleTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import hotel.common.EnvironmentConfig;
import hotel.common.HotelSearchParams;
import hotel.dialog2.RoomCountDialog;
import app.headers.RequestHeaders;
import app.popup.CallHotelPopup;
import app.popup.CommonHtmlPopup;
import app.util.DateUtils;
import app.util.LogUtils2;
import toast.ToastUtils2;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


/**
 * Implements DataCallback, so onData and onError3 are where request results and failures arrive;
 * both close the loading dialog that showLoading opened.
 */
public class HotelDetailsAccessActivity extends BaseHotelActivity implements DataCallback {

    /**
     * Stays null until the hotel loads and is replaced on each load, even by null, so every reader
     * checks both it and its data first.
     */
    public HotelDetailsAccessBean detailsBean;
    /**
     * Room list adapter; it is handed roomTypeItems itself, so refills of that list feed the
     * adapter.
     */
    private HotelRoomTypeAdapter2 actionSheet;
    private CommonHtmlPopup sharePopup;
    private CallHotelPopup callPopup;
    private CommonHtmlPopup optionsPopup;
    private MyBroadcastReceiver broadcastReceiver;
    private AutoScaleTextView titleText;
    private RelativeLayout titleBar;
    private ImageView backButton;
    private NestedScrollView scrollView;
    private FrameLayout contentFrame;
    private LinearLayout bottomLayout;
    private TextView priceText;
    private TextView priceUnitText;
    private LinearLayout datesLayout;
    private TextView datesText;
    private TextView checkInText;
    private View divider;
    private TextView checkOutText;
    private TextView nightsTitle;
    private TextView nightsText;
    private LinearLayout timeLayout;
    private TextView timeText;
    private TextView timeHintText;
    private LinearLayout roomTypeLayout2;
    private RecyclerView roomTypeList;
    private LinearLayout policyLayout;
    private TextView policyText;
    private LinearLayout picturesLayout;
    private ViewPager picturePager;
    private TextView picturesTitle;
    private ImageView callButton;
    private LinearLayout facilityLayout;
    private RecyclerView facilityList;
    private TextView facilityText;
    private TextView facilityTitle;
    private LinearLayout phoneLayout;
    private TextView phoneText;
    private TextView addressText;


    /**
     * Set only in onHotelDetailsLoaded; before that it is null, and the facility URL and image
     * screen receive null.
     */
    private String hotelCode;
    private String hotelName;

    private HotelDetailsModel hotelModel;


    private int roomNumber;
    /**
     * Final list that backs the room adapter; onRoomsLoaded clears and refills it in place rather
     * than replacing it.
     */
    private final List<HotelRoomTypeBean.ItemBean> roomTypeItems = new ArrayList<>();



    /** The training's hotel for the linked application: its facts, then its rooms for the stay. */
    @Override
    public void initData() {
        hotelModel = new HotelDetailsModel(this, this);
        // Copies the application order number from the HotelDataManager singleton into this
        // screen's hotelDataManager; loadHotelDetails queries with it, so this must come before
        // the request.
        hotelDataManager.setOrderNumber(hotel.HotelDataManager.getInstance().getApplyOrderNo());
        broadcastReceiver = new MyBroadcastReceiver();
        // One filter carries both actions, so a single receiver handles both refresh and close;
        // LocalBroadcastManager delivers only within this process.
        IntentFilter filter = new IntentFilter("com.android.sgcc.hotel_refresh_hotel_detail_list");
        filter.addAction("com.android.sgcc.hotel_close_hotel_detail");
        // Registered on the application context's manager; onDestroy must unregister from the same
        // manager, or the receiver keeps this activity reachable.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(broadcastReceiver, filter);
        actionSheet = new HotelRoomTypeAdapter2(this, roomTypeItems, "2");
        actionSheet.setBookTag(1);
        // RoomListLayoutManager returns false from canScrollVertically, so the list never scrolls
        // on its own and the outer scroll view moves it.
        roomTypeList.setLayoutManager(new RoomListLayoutManager(this, this));
        roomTypeList.setAdapter(actionSheet);
        // Runs last, after the adapter and layout manager are attached, because its results end up
        // in them.
        loadHotelDetails();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * A failed request closes the loading dialog and says so; the screen keeps what it showed.
     */
    @Override
    public void onError3(int requestCode) {
        // The request code is only logged; every failure shows the same network-error toast.
        dismissDialog();
        LogUtils2.logLongError("HotelDetailsAccessActivity", "request failed: " + requestCode);
        ToastUtils2.show(getString(R.string.hotel_network_error));
    }

    private native void J2(String hotelCode);

    /**
     * The hotel's facts: name, address, phone, facilities, and the stay the training sets; the
     * training's application is the one the rooms are booked against.
     */
    public void onHotelDetailsLoaded(Object data) {
        // The cast throws on any other type; onData only passes HotelDetailsAccessBean here. A
        // null bean or missing data returns early, leaving the screen as it was and sending no
        // room request.
        detailsBean = (HotelDetailsAccessBean) data;
        if (detailsBean == null || detailsBean.data == null) {
            return;
        }
        HotelDetailsAccessBean.DataBean hotel = detailsBean.data;
        hotelCode = hotel.hotelCode;
        hotelName = hotel.hotelName;
        hotelDataManager.setSearchName(hotelName);
        // The adapter gets the hotel code as its source tag before any rooms arrive.
        actionSheet.setSourceTag(hotelCode);
        titleText.setText(hotelName);
        addressText.setText(hotel.location);
        phoneText.setText(hotel.telephone);
        // A null facility list becomes an empty list, so the label reads as an empty string; a
        // list of "WiFi" and "Parking" reads "WiFi Parking".
        facilityText.setText(TextUtils.join(" ", hotel.getFacilityDescList() == null ? new ArrayList<>() : hotel.getFacilityDescList()));
        // An empty training start time keeps the stay already stored; the end time is written only
        // together with the start time, even when trainEndTime is empty.
        if (!TextUtils.isEmpty(hotel.trainStartTime)) {
            hotelDataManager.setStartTime2(hotel.trainStartTime);
            hotelDataManager.setEndTime2(hotel.trainEndTime);
        }
        hotelDataManager.setSearchCity(hotel.cityCode);
        // A fresh travel order that carries the application number stored in initData and the
        // hotel's city and date control statuses.
        HotelTravelOrderDetailsBean.DataBean travelOrder = new HotelTravelOrderDetailsBean.DataBean();
        travelOrder.applicationNum = hotelDataManager.getOrderNumber();
        travelOrder.cityControlStatus = hotel.cityControlStatus;
        travelOrder.dateControlStatus = hotel.dateControlStatus;
        hotelDataManager.setTravelOrder(travelOrder);
        showStayDates();
        // A stored room count of 0 or less is shown as 1, but the stored value is left unchanged.
        showRoomCount(Math.max(1, hotelDataManager.getRoomNum()));
        // Called after detailsBean is set so the guard in loadRoomTypes passes.
        loadRoomTypes();
    }

    private native void K2(String startTime, String endTime);

    /** The hotel's rooms for the stay. */
    public void onRoomsLoaded(Object data) {
        // A null bean, data or list leaves roomTypeItems empty, so the adapter shows no rooms.
        HotelTrainRoomsListBean rooms = (HotelTrainRoomsListBean) data;
        roomTypeItems.clear();
        if (rooms != null && rooms.data != null && rooms.data.list != null) {
            roomTypeItems.addAll(rooms.data.list);
        }
        actionSheet.setNewData(roomTypeItems);
    }

    /**
     * Both dates are stored in DateUtils.dateFormat before showStayDates and loadRoomTypes run, so those calls see the
     * new stay. The nights label joins the count and the hotel_night string with no separator. For
     * example, 2 renders as "2" followed by that string. MessageFormat applies locale grouping, so
     * 1000 renders as "1,000".
     */
    private void updateStayDates(Date checkInDate, Date checkOutDate) {
        HotelSearchParams hotelDataManager = this.hotelDataManager;
        SimpleDateFormat simpleDateFormat = DateUtils.dateFormat;
        hotelDataManager.setStartTime2(DateUtils.formatDate(simpleDateFormat, checkInDate));
        this.hotelDataManager.setEndTime2(DateUtils.formatDate(simpleDateFormat, checkOutDate));
        showStayDates();
        // Overwrites the label that showStayDates just set, this time counting nights from the
        // picked Date values rather than from the stored strings.
        int nightCount = DateUtils.countDaysBetween(checkInDate, checkOutDate);
        nightsText.setText(MessageFormat.format("{0}{1}", nightCount, getString(R.string.hotel_night)));
        loadRoomTypes();
    }

    /** Asks for the hotel's rooms for the stay. */
    private void loadRoomTypes() {
        // Before the hotel has loaded, nothing is requested and no loading dialog opens; a refresh
        // broadcast that arrives early does nothing.
        if (detailsBean == null || detailsBean.data == null) {
            return;
        }
        showLoading();
        // The request sends only the city code and hotel code.
        hotelModel.queryTrainRooms(detailsBean.data.cityCode, hotelCode);
    }

    /** Opens the hotel server's page at path. */
    private void openWebPage(String path) {
        // EnvironmentConfig.webUrl turns the path into the full address, which
        // HotelFacilityDetailsWebActivity receives as the "URL" extra.
        startActivity(new Intent(this, HotelFacilityDetailsWebActivity.class).putExtra("URL", EnvironmentConfig.webUrl(path)));
    }


    private native void L2();

    private native void H2();

    private native void E2();


    private native void n2();


    /**
     * The hotel's details go to onHotelDetailsLoaded and its room list to onRoomsLoaded; anything else is ignored.
     */
    @Override
    public void onData(Object data, int requestCode) {
        // Dismissed for every result, including types that are then ignored.
        dismissDialog();
        if (data instanceof HotelDetailsAccessBean) {
            onHotelDetailsLoaded(data);
        } else if (data instanceof HotelTrainRoomsListBean) {
            onRoomsLoaded(data);
        }
    }


    /** The room count picker; a new count reloads the rooms. */
    private RoomCountDialog createRoomCountDialog() {
        // The picker starts at the stored room count, raised to 1 when it is 0 or less.
        RoomCountDialog dialog = new RoomCountDialog(this, Math.max(1, hotelDataManager.getRoomNum()));
        dialog.setOnRoomCountSelectedListener(this::onRoomCountSelected);
        return dialog;
    }

    /** Asks for the hotel of the linked application. */
    public void loadHotelDetails() {
        showLoading();
        // Uses the order number copied into hotelDataManager in initData.
        hotelModel.queryDetailsAccess(hotelDataManager.getOrderNumber());
    }


    private native void i2();

    private native void l2();

    private native void m2();

    /** Opens the date picker; picked dates show and the rooms load again. */
    private void showDatePicker() {
        // The picker gets hotelStaticData and, as its result, calls updateStayDates with the
        // check-in and check-out dates.
        hotel.room.DateRangeDialog.showDateRangePicker(this, hotelStaticData, this::updateStayDates);
    }

    @SensorsDataInstrumented
    private void showCallPopup(View view) {
        // With no hotel or no phone number, it logs the case and records the click, and no popup
        // opens.
        if (this.detailsBean == null || this.detailsBean.data == null || TextUtils.isEmpty(this.detailsBean.data.telephone)) {
            LogUtils2.logLongError("HotelDetailsAccessActivity", "detailsBean == null || detailsBean.data == null || TextUtils.isEmpty(detailsBean.data.telephone)");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Kept in a field so callDismissListener and dialClickListener can close this same popup.
        this.callPopup = new CallHotelPopup(this, this.callDismissListener, this.dialClickListener, this.detailsBean.data.telephone, getString(R.string.hotel_details_call_hotel));
        // Shown over the window's decor view with FILL gravity at offset 0,0.
        this.callPopup.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    private final View.OnClickListener backClickListener = this::onBackClick;

    private final View.OnClickListener callDismissListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (callPopup != null && callPopup.isShowing()) {
                callPopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private final View.OnClickListener dialClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Rechecked on tap because detailsBean can be replaced, even by null, between opening
            // the popup and tapping dial.
            if (detailsBean != null && detailsBean.data != null && detailsBean.data.telephone != null) {
                // ACTION_DIAL only opens the dialer with the number filled in; the uri is a string
                // resource prefix followed by the telephone.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.hotel_tel_and_mao) + detailsBean.data.telephone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            // The popup closes after the tap whether or not the dialer was opened.
            if (callPopup != null && callPopup.isShowing()) {
                callPopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /** The stay's dates and nights. */
    private void showStayDates() {
        // Shows the stored date strings as they are, and counts the nights from those same
        // strings.
        checkInText.setText(hotelDataManager.getStartTime());
        checkOutText.setText(hotelDataManager.getEndTime());
        nightsText.setText(MessageFormat.format("{0}{1}", DateUtils.countDaysBetween(hotelDataManager.getStartTime(),
                hotelDataManager.getEndTime()), getString(R.string.hotel_night)));
    }

    private void showRoomCount(int count) {
        // Shows the count followed by a fixed suffix, so 2 shows as "2" and then that suffix.
        timeText.setText(count + "间");
    }

    @Override
    public void initListeners() {
        // Relies on initView having assigned these views; backButton, callButton, datesLayout,
        // timeText, facilityText and picturesTitle are all assigned there.
        backButton.setOnClickListener(backClickListener);
        callButton.setOnClickListener(this::showCallPopup);
        datesLayout.setOnClickListener(this::onTimeSelectClick);
        // The room-count label itself opens the room count picker.
        timeText.setOnClickListener(this::onRoomCountClick);
        facilityText.setOnClickListener(this::openFacilitiesDetails);
        picturesTitle.setOnClickListener(this::hotelPics);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_details_access;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the views looked up here are assigned; the other view fields stay null.
        titleText = findViewById(R.id.pbh_access_title_view);
        backButton = findViewById(R.id.pbh_access_back_view);
        scrollView = findViewById(R.id.pbh_access_scroll_view);
        datesLayout = findViewById(R.id.pbh_access_dates_layout);
        checkInText = findViewById(R.id.pbh_access_check_in_view);
        checkOutText = findViewById(R.id.pbh_access_check_out_view);
        nightsText = findViewById(R.id.pbh_access_nights_view);
        timeText = findViewById(R.id.pbh_access_room_count_view);
        roomTypeList = findViewById(R.id.pbh_access_room_recycler_view);
        picturesTitle = findViewById(R.id.pbh_access_pictures_view);
        callButton = findViewById(R.id.pbh_access_call_view);
        facilityText = findViewById(R.id.pbh_access_facility_view);
        phoneText = findViewById(R.id.pbh_access_phone_view);
        addressText = findViewById(R.id.pbh_access_address_view);
    }

    /** The hotel's pictures. */
    public void hotelPics(View view) {
        // The click is tracked inside openHotelImages.
        openHotelImages(view);
    }




    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReloadClick(View view) {
        // Subject to the guard in loadRoomTypes, so nothing happens before the hotel loads.
        loadRoomTypes();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTimeSelectClick(View view) {
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRoomListClick(View view) {
        // Opens the same date picker as onTimeSelectClick.
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void refreshData(View view) {
        // Requests the hotel again; its result then triggers a new room request as well.
        loadHotelDetails();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openFacilitiesDetails(View view) {
        Intent intent = new Intent(this, HotelFacilityDetailsWebActivity.class);
        // The base path ends at "hotelCode=", so the hotel code is appended straight after it.
        String baseUrl = EnvironmentConfig.webUrl("hotel/facilitiesDetails?hotelCode=");


        String token = RequestHeaders.getInstance().getToken();
        // Joins the base URL, hotel code, a string resource, the search city, another string
        // resource and the request token; before the hotel loads, hotelCode is null and the text
        // "null" goes into the URL.
        String href = baseUrl + this.hotelCode + getString(R.string.hotel_city_and_dd) + this.hotelDataManager.getSearchCity() + getString(R.string.hotel_token_d) + token;
        intent.putExtra("URL", href);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openHotelImages(View view) {
        Intent intent = new Intent(this, HotelImageActivity.class);
        // The image screen gets the hotel code as its "hotelCode" extra, and gets null before the
        // hotel loads.
        intent.putExtra("hotelCode", this.hotelCode);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void scrollToTop(View view) {
        // Moves the outer scroll view back to its top-left corner.
        scrollView.scrollTo(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void finishAndOpen(String path, View view) {
        // openWebPage runs after finish() because finish() does not stop this method. The activity is still
        // usable until it is destroyed.
        finish();
        openWebPage(path);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void dismissOptionsAndFinish(View view) {
        // Dismisses only when the popup exists, then closes the screen either way.
        if (optionsPopup != null) {
            optionsPopup.dismiss();
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void closeAndFinish(View view) {
        // Same steps as dismissOptionsAndFinish: dismiss the popup if it exists, then finish.
        if (optionsPopup != null) {
            optionsPopup.dismiss();
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRoomCountClick(View view) {
        // Shows the RoomCountDialog returned by createRoomCountDialog.
        createRoomCountDialog().show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Stores a newly chosen room count and reloads the room data.
    private void onRoomCountSelected(int count) {
        // Picking the count already stored only logs; there is no redraw and no room request.
        if (this.hotelDataManager.getRoomNum() == count) {
            LogUtils2.logLongError("HotelDetailsAccessActivity", "hotelStaticData.getRoomCount() == number");
            return;
        }
        if (this.hotelDataManager.getRoomNum() != count) {
            // The new count goes into hotelDataManager, where createRoomCountDialog and
            // onHotelDetailsLoaded read it later.
            this.hotelDataManager.setRoomNum(count);
        }
        // showRoomCount and loadRoomTypes run only after the new count is stored in hotelDataManager.
        showRoomCount(count);
        loadRoomTypes();
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        /**
         * A refresh broadcast reloads the rooms; a close broadcast closes the screen.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action is ignored.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // Any action other than these two falls through the switch and does nothing.
            switch (intent.getAction()) {
                case "com.android.sgcc.hotel_refresh_hotel_detail_list":
                    // Subject to loadRoomTypes' guard, so a refresh before the hotel loads sends
                    // nothing.
                    loadRoomTypes();
                    break;
                case "com.android.sgcc.hotel_close_hotel_detail":
                    finish();
                    break;
            }
        }

    }

}
