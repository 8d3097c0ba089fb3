/*
 * Runs the hotel details screen's click and picker handlers. Room counts and stay dates go into
 * the inherited hotelSearchCache and are then reloaded through loadRoomTypes, or through roomModel.refresh(0)
 * when dates change under control rules. roomTypeList and extraRoomTypeList hold the full room
 * lists, while their adapters show only a prefix that grows eight items per tap. Other handlers
 * open this screen again for a nearby hotel, the image gallery or a facility web page; toggle the
 * favorite; close popups; or go back. The public static forward methods let other code reach each
 * private handler through an activity instance.
 */
package com.android.sgcc.hotel.activity;

import core.ListUtil;
import app.user.UserManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import contract.ErrorListener;
import contract.HotelDetailsContract;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelDetailsNearSameHotelListAdapter;
import com.android.sgcc.hotel.bean.HotelDetailsBean;
import com.android.sgcc.hotel.bean.HotelNearListBean;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.model.HotelOrderStatusModel;
import com.android.sgcc.hotel.view.AutoScaleTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import helper.ClickDebounceUtil;
import helper.PopupManager;

import cache.HotelCacheHelper;

import java.text.MessageFormat;
import android.text.TextUtils;
import com.android.sgcc.hotel.bean.HotelRoomsListBean;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import dialog.RoomNumPickerDialog;
import org.greenrobot.eventbus.EventBus;
import app.dialog.LoadingDialogHelper;
import net.UrlUtil;
import popup.HotelInfoPopup;
import popup.HotelPopupWindow;
import presenter.FavoritePresenter;
import app.util.DateUtils;
import app.util.Logger;

import adapter.RoomTypeAdapter;

public class HotelDetailsActivity
        extends BaseHotelActivity
        implements HotelDetailsContract, ErrorListener {

    private ImageView backImage;
    private ImageView shareImage;
    private ImageView favoriteImage;
    private AutoScaleTextView hotelTitleText;

    private FrameLayout imageContainer;
    private ViewPager imagePager;
    private RecyclerView imageRecyclerView;
    private TextView titleText;
    private TextView ratingText;
    private TextView starText;
    private TextView reviewText;
    private TextView subtitleText;
    private TextView phoneText;

    private TextView checkInText;
    private TextView checkOutText;
    private TextView nightsText;
    private TextView stayDateText;

    private TextView roomCountText;
    private TextView addressText;
    private TextView tagText;
    private TextView priceText;

    private RecyclerView nearHotelRecyclerView;
    private TextView distanceText;
    private TextView roomNumPick;
    private TextView bookButton;

    private ImageView scrollToTopButton;
    private TextView hotelNameText;
    private TextView policyText;
    private TextView facilityText;

    private LinearLayout headerContainer;
    private LinearLayout bookingContainer;
    private LinearLayout priceContainer;
    private RelativeLayout topBarLayout;
    private RelativeLayout bottomBarLayout;
    private LinearLayout policyContainer;
    private LinearLayout nearHotelContainer;
    private LinearLayout facilitiesContainer;
    private LinearLayout tagContainer;
    private LinearLayout tagContainerHeader;

    private RecyclerView reviewRecyclerView;
    private RecyclerView roomListRecyclerView;
    private TextView loadMoreRoomsButton;
    private TextView loadMoreNearButton;
    private View headerView;
    private View dividerView;
    private View roomListContainer;
    private View nearHotelTitleView;
    private View facilitiesTitleView;
    private NestedScrollView scrollView;

    private HotelDetailsNearSameHotelListAdapter nearSameHotelAdapter;
    private HotelPopupWindow popupWindow;
    private HotelInfoPopup infoPopup;
    private HotelOrderStatusModel roomModel;
    private FavoritePresenter favoritePresenter;
    private RoomTypeAdapter roomAdapter;
    private RoomTypeAdapter extraRoomAdapter;
    private MyBroadcastReceiver broadcastReceiver;
    private hotel2.HotelDetailModel detailModel;

    /**
     * Starts false; onExpandClick flips it and sends the new value to toggleFavorite, so this
     * field and the requested favorite state always match.
     */
    private boolean isExpanded = false;
    /**
     * Chooses the message code that onExitConfirmed posts: 10006 when true, 10005 when false.
     */
    private boolean isEdited = false;
    /**
     * Starts at 1; onHouseCountChanged overwrites it with the chosen room count.
     */
    private int pageIndex = 1;
    private int selectedRoomNum;

    /**
     * Key for the cache saved by onConfirmClick and onSaveClick, and the hotel code sent to the
     * image screen, the facility URL and the favorite call.
     */
    private String hotelcode;
    /**
     * onDateRangeSelected and onHourlyDateSelected compare these with the newly formatted dates;
     * under control, a match on both skips the refresh and only calls loadRoomTypes.
     */
    private String oldCheckIn;
    private String oldCheckOut;
    private String  cityName;
    /**
     * onExpandClick reads data.cityId from this, so it must be loaded before the favorite control
     * can be tapped.
     */
    public HotelDetailsBean hotelDetailsBean;

    /**
     * Passed on as the "quickFilter" extra when a nearby hotel opens in a new details screen.
     */
    private final ArrayList<String> quickFilterList = new ArrayList<>();
    /**
     * Indexed by adapter position in onNearHotelItemClick, so it must stay in step with the
     * near-hotel adapter's items.
     */
    private final List<HotelNearListBean.DataBean.ListBean> nearHotelList = new ArrayList<>();
    /**
     * Full room-type list; roomAdapter holds only its first getItemCount() entries, and
     * loadMoreRoomTypes extends that prefix.
     */
    private final List<HotelRoomTypeBean.ItemBean> roomTypeList = new ArrayList<>();
    private final List<HotelRoomTypeBean.ItemBean> extraRoomTypeList = new ArrayList<>();
    private long lastClickTime;
    /**
     * Built in the constructor because they are final; each lambda captures this activity and
     * forwards to its handler.
     */
    private final View.OnClickListener expandClickListener;
    private final View.OnClickListener closePopupClickListener;

    public HotelDetailsActivity() {
        expandClickListener = view -> onExpandClick(view);
        closePopupClickListener = view -> onClosePopupClick(view);
    }

    private void onNearHotelItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that come too fast are dropped before any list access.
        if (ClickDebounceUtil.isFastClick()) {
            return;
        }
        if (nearHotelList != null) {
            // The tapped entry is skipped silently when it or its hotelCode is null. A position
            // outside the list makes get throw.
            if (nearHotelList.get(position) != null) {
                if (nearHotelList.get(position).hotelCode != null) {
                    // Opens another instance of this same activity for the nearby hotel rather
                    // than reusing the current one.
                    Intent intent = new Intent(this, HotelDetailsActivity.class);
                    intent.putExtra("hotelCode", nearHotelList.get(position).hotelCode);
                    intent.putExtra("quickFilter", quickFilterList);
                    startActivity(intent);
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void loadMoreExtraRooms(View v) {
        // Reveals the next eight extra room types. Example with 20 items and 8 shown: newCount is
        // 16, so items 8 to 16 are appended. On the next tap 24 is clamped to 20,
        // loadMoreNearButton is hidden and items 16 to 20 are appended. Nothing happens once every
        // item is shown.
        int currentCount = extraRoomAdapter.getItemCount();
        if (currentCount < extraRoomTypeList.size()) {
            int newCount = currentCount + 8;
            if (newCount >= extraRoomTypeList.size()) {
                newCount = extraRoomTypeList.size();
                loadMoreNearButton.setVisibility(View.GONE);
            }
            extraRoomAdapter.appendItems(ListUtil.slice(extraRoomTypeList, currentCount, newCount));
        }
        // Analytics tracking runs after the action, even when no items were added.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onHouseCountChanged(int newCount) {
        // Picking the count already stored only logs an error and returns, which avoids a needless
        // reload.
        if (this.hotelSearchCache.getHouseCount() == newCount) {
            Logger.logError("HotelDetailsActivity", "hotelStaticData.getHouseCount() == number");
            return;
        }
        // The new count goes to pageIndex and the cache before showRoomCount and loadRoomTypes run, so both see the
        // updated value.
        this.pageIndex = newCount;
        this.hotelSearchCache.setHouseCount(newCount);
        showRoomCount(newCount);
        loadRoomTypes();
    }

    @SensorsDataInstrumented
    private void showRoomNumPicker(View view) {
        // The picker allows 15 rooms by default; when booking info exists, its roomNums replaces
        // the maximum (for example 3 caps the dialog at 3).
        int maxRooms = 15;
        if (this.hotelSearchCache.getBookingInfo() != null) {
            maxRooms = hotelSearchCache.getBookingInfo().roomNums;
        }
        RoomNumPickerDialog dialog = new RoomNumPickerDialog(this, maxRooms);
        // The chosen count goes through onHouseCountChanged, which ignores an unchanged value.
        dialog.setOnSelectListener(selectedCount -> onHouseCountChanged(selectedCount));
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // The cache is saved under hotelcode before finish, so the current search state outlives
        // this screen. onSaveClick does exactly the same.
        HotelCacheHelper.saveCache(hotelcode, hotelSearchCache);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        HotelCacheHelper.saveCache(hotelcode, hotelSearchCache);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openFacilityDetails(View view) {
        Intent intent = new Intent(this, HotelFacilityDetailsWebActivity.class);
        // The URL joins the UrlUtil base (ending in the hotelCode query), the hotel code, a string
        // resource, the cached city code, a second string resource and the current user token, in
        // that order.
        intent.putExtra("URL", UrlUtil.buildUrl("hotel/facilitiesDetails?hotelCode=") + hotelcode + getString(R.string.hotel_city_and_dd) + hotelSearchCache.getCityCode() + getString(R.string.hotel_token_d) + UserManager.getInstance(this).getToken2());
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void loadMoreRoomTypes(View view) {
        // Same paging as loadMoreExtraRooms, with steps of eight. With 11 room types and 8 shown,
        // newCount 16 is clamped to 11, loadMoreRoomsButton is hidden and items 8 to 11 are
        // appended. The debug logs record both counts before the check.
        int currentCount = roomAdapter.getItemCount();
        int totalCount = roomTypeList.size();
        Logger.logDebug("HotelDetailsActivity", "itemCount = " + currentCount);
        Logger.logDebug("HotelDetailsActivity", "size = " + totalCount);
        if (currentCount < totalCount) {
            int newCount = currentCount + 8;
            if (newCount >= roomTypeList.size()) {
                newCount = roomTypeList.size();
                loadMoreRoomsButton.setVisibility(View.GONE);
            }
            List<HotelRoomTypeBean.ItemBean> newItems = ListUtil.slice(roomTypeList, currentCount, newCount);
            roomAdapter.appendItems(newItems);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Flips the favorite state and sends it for the current hotel
    @SensorsDataInstrumented
    private void onExpandClick(View view) {
        // Flipping before the call makes the sent value the new state. showFavoriteState and showLoading run
        // before the request starts.
        if (hotelDetailsBean == null || hotelDetailsBean.data == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        isExpanded = !isExpanded;
        showFavoriteState();
        showLoading();
        favoritePresenter.toggleFavorite(hotelcode, hotelDetailsBean.data.cityId, isExpanded);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onClosePopupClick(View view) {
        // A local copy is checked for null. The popup is dismissed only while showing, and the
        // field is always cleared so later code sees no popup. PopupManager is released even when
        // no popup existed.
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
            this.popupWindow = null;
        }
        PopupManager.getInstance().release();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openHotelImages(View view) {
        Intent intent = new Intent(this, HotelImageActivity.class);
        intent.putExtra("hotelCode", hotelcode);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDateRangeSelected(
        HotelTravelOrderDetailsBean.DataBean data, Date checkInDate, Date checkOutDate
    ) {
        // Both dates use the shared DateUtils formatter, and the cache gets them before showStayDates runs.
        SimpleDateFormat dateFormat = DateUtils.dateFormat;
        String checkIn = dateFormat.format(checkInDate);
        String checkOut = dateFormat.format(checkOutDate);
        hotelSearchCache.setCheckInDate(checkIn);
        hotelSearchCache.setCheckOutDate(checkOut);
        showStayDates();
        int auto = DateUtils.daysBetween(checkInDate, checkOutDate);
        // Nights are the day difference joined with a string resource; 2 days gives "2" followed
        // by that resource text.
        nightsText.setText(MessageFormat.format("{0}{1}", auto, getString(R.string.hotel_night)));
        // A null data object counts as uncontrolled and always reloads through loadRoomTypes.
        if (data != null && data.isForcedControl()) {
            Logger.logDebug("HotelDetailsActivity", "全日房 强控");
            // With control on and both dates unchanged, only loadRoomTypes runs. Otherwise a loading dialog
            // shows and roomModel.refresh(0) runs instead of loadRoomTypes.
            if (Objects.equals(oldCheckIn, checkIn) && Objects.equals(oldCheckOut, checkOut)) {
                Logger.logDebug("HotelDetailsActivity", "日期无变化 重新获取房型数据");
                loadRoomTypes();
                return;
            }
            LoadingDialogHelper.showLoading(this);
            this.roomModel.refresh(0);
        } else {
            Logger.logDebug("HotelDetailsActivity", "全日房 非强控 重新获取房型数据");
            loadRoomTypes();
        }
    }

    private void onHourlyDateSelected(
            HotelTravelOrderDetailsBean.DataBean data, Date startDate, Date endDate) {
        // An hourly stay uses one day: check-in and check-out are both set to the same formatted
        // date.
        String formattedDate = DateUtils.dateFormat.format(startDate);
        hotelSearchCache.setCheckInDate(formattedDate);
        hotelSearchCache.setCheckOutDate(formattedDate);
        showStayDates();
        String nextDate = DateUtils.addOneDay(formattedDate);
        // The label always shows the start date and the day after it, with a fixed one-night text,
        // whatever endDate is.
        stayDateText.setText(
                MessageFormat.format(
                        "{0} 入住-{1} 离店 | 1晚",
                        formattedDate,
                        nextDate
                )
        );
        // Control here means amountControlStatus equals 2, not isForcedControl as in the full-day
        // path. The unchanged-date and refresh branches match onDateRangeSelected.
        if (data != null && data.amountControlStatus == 2) {
            Logger.logDebug("HotelDetailsActivity", "小时房 强控");
            if (Objects.equals(oldCheckIn, formattedDate) && Objects.equals(oldCheckOut, formattedDate)) {
                Logger.logDebug("HotelDetailsActivity", "日期无变化 重新获取房型数据");
                loadRoomTypes();
                return;
            }
            LoadingDialogHelper.showLoading(this);
            this.roomModel.refresh(0);
        } else {
            Logger.logDebug("HotelDetailsActivity", "小时房 非强控 重新获取房型数据");
            loadRoomTypes();
        }
    }

    @SensorsDataInstrumented
    private void onExitConfirmed(DialogInterface dialog, int which) {
        // The dialog is dismissed and the screen finished before the message is posted, so
        // receivers act after this screen has begun closing. Message.obtain takes the message from
        // the shared pool.
        dialog.dismiss();
        finish();
        Message message = Message.obtain();
        if (isEdited) {
            message.what = 10006;
        } else {
            message.what = 10005;
        }
        EventBus.getDefault().post(message);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view) {
        // Several back controls each route to onBackPressed, so all of them share one back
        // behavior.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNavBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void scrollToTop(View view) {
        // Jumps straight to the top of the NestedScrollView, with no smooth scrolling.
        this.scrollView.scrollTo(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Static entry points that forward to the click and callback handlers
    public static void forwardOpenHotelImages(HotelDetailsActivity activity, View view) {
        activity.openHotelImages(view);
    }

    /**
     * Each forwarder needs a non-null activity and adds no logic of its own; the target handler
     * does any tracking.
     */
    public static void forwardHeaderBackClick(HotelDetailsActivity activity, View view) {
        activity.onHeaderBackClick(view);
    }

    public static void forwardScrollToTop(HotelDetailsActivity activity, View view) {
        activity.scrollToTop(view);
    }

    public static void forwardDateTextClick(HotelDetailsActivity activity, View view) {
        activity.onDateTextClick(view);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        // Delegates to reloadPage. The date picker and date text handlers both call showDatePicker instead.
        reloadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDatePickerClick(View view) {
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void forwardConfirmClick(HotelDetailsActivity activity, View view) {
        activity.onConfirmClick(view);
    }

    @SensorsDataInstrumented
    private void onDateTextClick(View view) {
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void forwardLoadMoreExtraRooms(HotelDetailsActivity activity, View view) {
        activity.loadMoreExtraRooms(view);
    }

    public static void forwardShowRoomNumPicker(HotelDetailsActivity activity, View view) {
        activity.showRoomNumPicker(view);
    }

    public static void forwardLoadMoreRoomTypes(HotelDetailsActivity activity, View view) {
        activity.loadMoreRoomTypes(view);
    }

    public static void forwardTitleBackClick(HotelDetailsActivity activity, View view) {
        activity.onTitleBackClick(view);
    }

    @SensorsDataInstrumented
    private void onFooterBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void forwardHourlyDateSelected(HotelDetailsActivity activity,
            HotelTravelOrderDetailsBean.DataBean data, Date startDate, Date endDate) {
        activity.onHourlyDateSelected(data, startDate, endDate);
    }

    public static void forwardSaveClick(HotelDetailsActivity activity, View view) {
        activity.onSaveClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Assumes popupWindow is set; unlike onClosePopupClick, this keeps the reference after
        // dismissing.
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void forwardCloseClick(HotelDetailsActivity activity, View view) {
        activity.onCloseClick(view);
    }

    public static void forwardErrorBackClick(HotelDetailsActivity activity, View view) {
        activity.onErrorBackClick(view);
    }

    public static void forwardRetryClick(HotelDetailsActivity activity, View view) {
        activity.onRetryClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retry uses the same loadRoomTypes reload that follows date and room-count changes.
        loadRoomTypes();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void forwardExitConfirmed(HotelDetailsActivity activity, DialogInterface dialog, int which) {
        activity.onExitConfirmed(dialog, which);
    }

    @SensorsDataInstrumented
    private void onErrorBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void forwardFooterBackClick(HotelDetailsActivity activity, View view) {
        activity.onFooterBackClick(view);
    }

    public static void forwardBottomBackClick(HotelDetailsActivity activity, View view) {
        activity.onBottomBackClick(view);
    }

    /** Loads the hotel's room types for the stay and the chosen quick filters. */
    private void loadRoomTypes() {
        showLoading();
        detailModel.loadRoomTypes(hotelcode, null, quickFilterList);
    }

    public static void forwardDatePickerClick(HotelDetailsActivity activity, View view) {
        activity.onDatePickerClick(view);
    }

    private native void a3();

    private native void b3();

    public static void forwardOpenFacilityDetails(HotelDetailsActivity activity, View view) {
        activity.openFacilityDetails(view);
    }

    /** Shows the stay's dates and nights. */
    private void showStayDates() {
        String checkIn = hotelSearchCache.getCheckInDate();
        String checkOut = hotelSearchCache.getCheckOutDate();
        hotelDataManager.setStartTime2(checkIn);
        hotelDataManager.setEndTime2(checkOut);
        checkInText.setText(checkIn);
        checkOutText.setText(checkOut);
        if (!TextUtils.isEmpty(checkIn) && !TextUtils.isEmpty(checkOut)) {
            int nights = DateUtils.countDaysBetween(checkIn, checkOut);
            nightsText.setText(MessageFormat.format("{0}{1}", nights, getString(R.string.hotel_night)));
            stayDateText.setText(MessageFormat.format("{0} 入住-{1} 离店 | {2}晚", checkIn, checkOut, nights));
        }
    }

    public static void forwardNavBackClick(HotelDetailsActivity activity, View view) {
        activity.onNavBackClick(view);
    }

    /** Shows whether the hotel is a favourite. */
    private void showFavoriteState() {
        favoriteImage.setSelected(isExpanded);
    }

    public static void forwardToolbarBackClick(HotelDetailsActivity activity, View view) {
        activity.onToolbarBackClick(view);
    }

    /** Shows the chosen room count. */
    private void showRoomCount(int houseCount) {
        roomCountText.setText(houseCount + "间");
    }

    public static void forwardRefreshClick(HotelDetailsActivity activity, View view) {
        activity.onRefreshClick(view);
    }

    private native void f3();

    public static void forwardDateRangeSelected(HotelDetailsActivity activity,
            HotelTravelOrderDetailsBean.DataBean data, Date checkInDate, Date checkOutDate) {
        activity.onDateRangeSelected(data, checkInDate, checkOutDate);
    }

    private native void g3();

    public static void forwardNearHotelItemClick(HotelDetailsActivity activity, BaseQuickAdapter adapter,
            View view, int position) {
        activity.onNearHotelItemClick(adapter, view, position);
    }

    private native void h3(ImageView imageView);

    public static void forwardBackButtonClick(HotelDetailsActivity activity, View view) {
        activity.onBackButtonClick(view);
    }

    /** Opens the date picker; a new stay reloads the rooms. */
    private void showDatePicker() {
        oldCheckIn = hotelSearchCache.getCheckInDate();
        oldCheckOut = hotelSearchCache.getCheckOutDate();
        hotel.room.DateRangeDialog.showDateRangePicker(this, hotelStaticData,
                (checkInDate, checkOutDate) -> onDateRangeSelected(hotelDataManager.getTravelOrder(), checkInDate, checkOutDate));
    }

    private native void k3();

    private native void l3(String value);

    private native void m3(String value);

    private native void r2();

    private native void s2();

    private native void t2();

    private native void u2();

    private native void v2();

    @SensorsDataInstrumented
    private void onBottomBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHeaderBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onToolbarBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_details;
    }

    @Override
    public void initListener() {
        backImage.setOnClickListener(this::onBackButtonClick);
        favoriteImage.setOnClickListener(expandClickListener);
        imageContainer.setOnClickListener(this::openHotelImages);
        facilityText.setOnClickListener(this::openFacilityDetails);
        stayDateText.setOnClickListener(this::onDateTextClick);
        roomNumPick.setOnClickListener(this::showRoomNumPicker);
        loadMoreRoomsButton.setOnClickListener(this::loadMoreRoomTypes);
        loadMoreNearButton.setOnClickListener(this::loadMoreExtraRooms);
        scrollToTopButton.setOnClickListener(this::scrollToTop);
        bookButton.setOnClickListener(this::onConfirmClick);
        nearSameHotelAdapter.setOnItemClickListener(this::onNearHotelItemClick);
        roomAdapter.setOnItemClickListener(this::onRoomItemClick);
    }

    /** Booking a room type opens the order page with the booking facts its row holds. */
    private void onRoomItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotelRoomTypeBean.ItemBean room = roomAdapter.getItem(position);
        // A fully booked room opens no order page.
        if (room == null || TextUtils.equals(room.fullyBookedFlag, "0")) {
            return;
        }
        Intent intent = new Intent(this, HotelConfirmOrderActivity.class);
        intent.putExtra("reserveCheckInfo", room.reserveCheckInfo);
        intent.putExtra("dataBean", app.hotel.support.AmountFormatter.buildRoomDetailsBean(this, room, hotelcode));
        intent.putExtra("scoreLabelInfo", room.scoreLabelInfo);
        intent.putExtra("cityId", hotelDetailsBean == null || hotelDetailsBean.data == null ? hotelSearchCache.getCityCode() : hotelDetailsBean.data.cityId);
        intent.putExtra("sourceBookingType", 0);
        intent.putExtra("isWindow", room.isWindow);
        intent.putExtra("windowDesc", room.getWindowDesc());
        intent.putParcelableArrayListExtra("addServicesInfo", new ArrayList<>(room.getAddService()));
        startActivity(intent);
    }

    @Override
    protected void initToolbar() {
        hotelTitleText.setText(hotelDataManager.getSearchName());
    }

    @Override
    public void onData(Object data, int type) {
        dismissDialog();
        switch (type) {
            case 2:
                onRoomsLoaded(data);
                break;
            case 3:
                onNearHotelsLoaded(data);
                break;
            case 4:
                onFavoriteSaved(data);
                break;
            default:
                break;
        }
    }

    public void hotelPics(View view) {
        openHotelImages(view);
    }

    public native void i3();

    @Override
    public void initData() {
        hotelcode = getIntent().getStringExtra("hotelCode");
        ArrayList<String> quick = getIntent().getStringArrayListExtra("quickFilter");
        if (quick != null) {
            quickFilterList.addAll(quick);
        }
        cityName = hotelDataManager.getCityName();
        detailModel = new hotel2.HotelDetailModel(this, this);
        roomModel = new HotelOrderStatusModel(this, this);
        favoritePresenter = new FavoritePresenter(this, this);
        selectedRoomNum = Math.max(1, hotelDataManager.getRoomCount());
        showRoomCount(selectedRoomNum);
        // The page starts from the search's stay and city; its own date picks change them after.
        hotelSearchCache.setCheckInDate(hotelDataManager.getCheckInDate());
        hotelSearchCache.setCheckOutDate(hotelDataManager.getCheckOutDate());
        hotelSearchCache.setCityCode(hotelDataManager.getCityCode());
        showStayDates();
        detailModel.loadFoundation(hotelcode);
        loadRoomTypes();
        detailModel.loadNearbyHotels(hotelcode);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topBarLayout = findViewById(R.id.pbh_details_top_bar_layout);
        backImage = findViewById(R.id.pbh_details_back_view);
        shareImage = findViewById(R.id.pbh_details_share_view);
        favoriteImage = findViewById(R.id.pbh_details_favorite_view);
        hotelTitleText = findViewById(R.id.pbh_details_hotel_title_view);
        headerContainer = findViewById(R.id.pbh_details_header_layout);
        headerView = findViewById(R.id.pbh_details_header_view);
        imageContainer = findViewById(R.id.pbh_details_image_layout);
        imagePager = findViewById(R.id.pbh_details_image_pager);
        imageRecyclerView = findViewById(R.id.pbh_details_image_recycler_view);
        titleText = findViewById(R.id.pbh_details_title_view);
        hotelNameText = findViewById(R.id.pbh_details_hotel_name_view);
        ratingText = findViewById(R.id.pbh_details_rating_view);
        starText = findViewById(R.id.pbh_details_star_view);
        reviewText = findViewById(R.id.pbh_details_review_view);
        subtitleText = findViewById(R.id.pbh_details_subtitle_view);
        phoneText = findViewById(R.id.pbh_details_phone_view);
        addressText = findViewById(R.id.pbh_details_address_view);
        distanceText = findViewById(R.id.pbh_details_distance_view);
        tagContainerHeader = findViewById(R.id.pbh_details_tag_header_layout);
        tagContainer = findViewById(R.id.pbh_details_tag_layout);
        tagText = findViewById(R.id.pbh_details_tag_view);
        facilitiesTitleView = findViewById(R.id.pbh_details_facilities_title_view);
        facilitiesContainer = findViewById(R.id.pbh_details_facilities_layout);
        facilityText = findViewById(R.id.pbh_details_facility_view);
        bookingContainer = findViewById(R.id.pbh_details_booking_layout);
        checkInText = findViewById(R.id.pbh_details_check_in_view);
        checkOutText = findViewById(R.id.pbh_details_check_out_view);
        nightsText = findViewById(R.id.pbh_details_nights_view);
        stayDateText = findViewById(R.id.pbh_details_stay_date_view);
        roomCountText = findViewById(R.id.pbh_details_room_count_view);
        roomNumPick = findViewById(R.id.pbh_details_room_num_pick_view);
        priceContainer = findViewById(R.id.pbh_details_price_layout);
        priceText = findViewById(R.id.pbh_details_price_view);
        dividerView = findViewById(R.id.pbh_details_divider_view);
        roomListContainer = findViewById(R.id.pbh_details_room_list_layout);
        roomListRecyclerView = findViewById(R.id.pbh_details_room_recycler_view);
        loadMoreRoomsButton = findViewById(R.id.pbh_details_more_rooms_view);
        policyContainer = findViewById(R.id.pbh_details_policy_layout);
        policyText = findViewById(R.id.pbh_details_policy_view);
        reviewRecyclerView = findViewById(R.id.pbh_details_review_recycler_view);
        nearHotelTitleView = findViewById(R.id.pbh_details_near_title_view);
        nearHotelContainer = findViewById(R.id.pbh_details_near_layout);
        nearHotelRecyclerView = findViewById(R.id.pbh_details_near_recycler_view);
        loadMoreNearButton = findViewById(R.id.pbh_details_more_near_view);
        bottomBarLayout = findViewById(R.id.pbh_details_bottom_bar_layout);
        bookButton = findViewById(R.id.pbh_details_book_view);
        scrollToTopButton = findViewById(R.id.pbh_details_scroll_top_view);
        scrollView = findViewById(R.id.pbh_details_scroll_view);

        roomAdapter = new RoomTypeAdapter();
        roomListRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        roomListRecyclerView.setAdapter(roomAdapter);
        extraRoomAdapter = new RoomTypeAdapter();
        reviewRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        reviewRecyclerView.setAdapter(extraRoomAdapter);
        nearSameHotelAdapter = new HotelDetailsNearSameHotelListAdapter(nearHotelList);
        nearHotelRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        nearHotelRecyclerView.setAdapter(nearSameHotelAdapter);
        broadcastReceiver = new MyBroadcastReceiver();
    }

    @Override
    public void onError3(int code) {
        dismissDialog();
        if (code == 1 || code == 2) {
            toast.ToastUtils2.showToast(getString(R.string.hotel_details_load_failed));
        }
    }

    /** The favourite was saved: the heart shows it. */
    public void onFavoriteSaved(Object result) {
        showFavoriteState();
    }

    public native void o2();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HotelCacheHelper.saveCache(hotelcode, hotelSearchCache);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showStayDates();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /** Shows the hotels near this one. */
    public void onNearHotelsLoaded(Object result) {
        HotelNearListBean bean = (HotelNearListBean) result;
        nearHotelList.clear();
        if (bean != null && bean.data != null && bean.data.list != null) {
            nearHotelList.addAll(bean.data.list);
        }
        nearSameHotelAdapter.notifyDataSetChanged();
        nearHotelContainer.setVisibility(nearHotelList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(int code, String msg) {
        dismissDialog();
        toast.ToastUtils2.showToast(msg);
    }

    /** Shows the room types: the first eight, more on demand; hourly rooms apart. */
    public void onRoomsLoaded(Object result) {
        HotelRoomsListBean bean = (HotelRoomsListBean) result;
        roomTypeList.clear();
        extraRoomTypeList.clear();
        if (bean != null && bean.data != null) {
            if (bean.data.getDayRoomList() != null && bean.data.getDayRoomList().list != null) {
                roomTypeList.addAll(bean.data.getDayRoomList().list);
            }
            if (bean.data.getHourlyRoomList() != null && bean.data.getHourlyRoomList().list != null) {
                extraRoomTypeList.addAll(bean.data.getHourlyRoomList().list);
            }
        }
        roomAdapter.setNewData(new ArrayList<>(ListUtil.slice(roomTypeList, 0, Math.min(8, roomTypeList.size()))));
        loadMoreRoomsButton.setVisibility(roomTypeList.size() > 8 ? View.VISIBLE : View.GONE);
        extraRoomAdapter.setNewData(new ArrayList<>(ListUtil.slice(extraRoomTypeList, 0, Math.min(8, extraRoomTypeList.size()))));
        loadMoreNearButton.setVisibility(extraRoomTypeList.size() > 8 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHotelDetails(HotelDetailsBean bean) {
        dismissDialog();
        hotelDetailsBean = bean;
        if (bean == null || bean.data == null) {
            return;
        }
        hotelTitleText.setText(bean.data.hotelName);
        hotelNameText.setText(bean.data.hotelName);
        addressText.setText(bean.data.location);
        phoneText.setText(bean.data.telephone);
        starText.setText(bean.data.starLevel);
        isExpanded = "1".equals(bean.data.storeType);
        showFavoriteState();
        if (bean.data.facilityDescList != null && !bean.data.facilityDescList.isEmpty()) {
            detailModel.addFacilityTags(facilitiesContainer, bean.data.facilityDescList.toArray(new String[0]));
        }
    }

    /** Loads the page again (after a failure). */
    public void reloadPage() {
        detailModel.loadFoundation(hotelcode);
        loadRoomTypes();
    }

    /**
     * An inner, non-static receiver that keeps a reference to its activity; the broadcastReceiver
     * field holds the instance.
     */
    public class MyBroadcastReceiver
            extends BroadcastReceiver {

        @Override
        public void onReceive(
                Context context,
                Intent intent
        ) {
            // 网络恢复后重新加载房型
            if (roomTypeList.isEmpty()) {
                loadRoomTypes();
            }
        }
    }
}
