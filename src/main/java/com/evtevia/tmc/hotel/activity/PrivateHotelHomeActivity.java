/*
 * Drives the private-hotel search form: it collects destination, stay dates, room count, keyword
 * and price/star filters into the shared presenter, then opens the search and list screens. On
 * startup, initData loads the cached area list on a background thread and asks presenter3 for a
 * token. The token reply (reqCode 12) fills in the default query and, unless the intent type is 1,
 * asks for location. Location goes from checkLocationPermission through startLocating and reverse
 * geocoding into applyLocationCity, which matches the city against areaList. presenter3 reports
 * results to onData and failures to onError3 by request code, and refreshQueryView redraws the
 * form from presenter on every onStart.
 */
package com.evtevia.tmc.hotel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.renrevan.api.location.RenreVanLocation;

import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.bean.city.TopCityBean;
import com.jalbevia.trip.common.view.CommonCityModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.DBRegionBean;
import com.evtevia.tmc.hotel.bean.HotelCityLimitSelectBean;
import com.evtevia.tmc.hotel.bean.HotelPrivateCityBean;
import com.evtevia.tmc.hotel.bean.MyLocationBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelTokenBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.evtevia.ui.dialog.IOSDialog;

import callback.DataCallback;
import app.ext.ListExtensionsKt;
import hotel.HotelSearchParams;
import hotel.room.DateRangeDialog;
import hotelutil.HotelDateUtils;
import hotel.room.HotelRoomUtils;
import app.loading.LoadingDialogHelper;
import app.login.LoginState;
import app.hotel.HotelHomeModel;
import network.HeaderProvider;
import app.order.OrderCallbackRegistry;
import permission.PermissionRequester;
import hotel.popup.HotelPricePopup;
import hotel.popup.NoticeDialog;
import app.callback4.ContextCallback;
import toast.ToastUtils2;
import app.util2.AppUtils;
import app.util2.ClickGuard;
import app.util2.HighlightTextBuilder;
import app.util2.StatusBarHelper;
import app.util.DateUtils;
import app.util.LocationHelper;
import app.util.LogUtils2;

import kotlin.Unit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * presenter3 is built with this activity as its DataCallback, so its results arrive here in onData
 * and onError3.
 */
public class PrivateHotelHomeActivity extends BaseHotelActivity implements DataCallback {
    /**
     * Created in setStatusBarStyle; issues the token, city, star and menu requests whose replies
     * come back through onData.
     */
    private HotelHomeModel presenter3;
    /**
     * Created in setStatusBarStyle and added there as a lifecycle observer; used for one-shot
     * location fixes and reverse geocoding.
     */
    private LocationHelper locationHelper;

    /**
     * Created on the first failure notice and reused after that; onDestroy dismisses it and clears
     * the reference.
     */
    private NoticeDialog noticePopup;

    /**
     * Assigned by loadAreaList on a background thread, so it stays null until that thread
     * finishes; readers treat null or empty as not loaded yet.
     */
    private List<DBRegionBean.DataBean.AreaDataBean> areaList;
    /**
     * Last destination shown; setDestination compares against it to skip a repeated name, and the
     * reqCode 13 reply overwrites it directly.
     */
    private String destinationName = "";
    private TextView rightActionView;
    private View destinationLayout;
    private TextView destinationView;
    private LinearLayout locationLayout;
    private TextView checkInDateView;
    private TextView checkInWeekView;
    private TextView nightStayCountView;
    private TextView checkOutDateView;
    private TextView checkOutWeekView;
    private LinearLayout tipsLayout;
    private TextView tipsView;
    private Space holderSpace;
    private RelativeLayout reduceRoomLayout;
    private ImageView reduceRoomView;
    private TextView roomCountView;
    private RelativeLayout increaseRoomLayout;
    private ImageView increaseRoomView;
    private TextView keywordSearchView;
    private RelativeLayout cleanKeywordLayout;
    private TextView priceStarView;
    private RelativeLayout cleanPriceStarLayout;
    private TextView searchView;
    private LinearLayout bottomHolderLayout;
    /**
     * Read from the intent's type extra in initView; the value 1 makes startup look up the
     * intent's cityName instead of asking for location.
     */
    private int entryType;

    /**
     * The loading dialog shown here is dismissed by onLocationReceived when the single location
     * result arrives.
     */
    final void startLocating() {
        showLoadingDialog();
        locationHelper.startLocation2(location -> onLocationReceived(location));
    }

    /**
     * Reverse-geocoding callback; lat, lng and addr come from the original fix. It scans areaList
     * for entries whose cityCode equals the map's cityCode and whose level type is "2". When
     * several match, the last one wins, because each match overwrites matchedArea and calls
     * setLocation again. Coordinates and distance sorting are set even when nothing matches. The
     * method returns Unit.INSTANCE because the callback expects a Kotlin Unit.
     */
    private Unit applyLocationCity(RenreVanLocation loc,
                                        double lat,
                                        String addr,
                                        double lng,
                                        Map<String, String> result) {
        String cityCode    = result.get("cityCode");
        String district    = result.get("district");

        // Reset before the scan, so a later setDestination compares against this value instead of
        // the previously chosen name.
        destinationName = getString(R.string.private_hotel_empty);

        MyLocationBean locationBean = new MyLocationBean();
        DBRegionBean.DataBean.AreaDataBean matchedArea = null;

        List<DBRegionBean.DataBean.AreaDataBean> areas = this.areaList;
        // The null check sits in the loop condition, so an unloaded areaList skips matching and
        // leaves matchedArea null.
        for (int i = 0; areas != null && i < areas.size(); i++) {
            DBRegionBean.DataBean.AreaDataBean areaDataBean = areas.get(i);
            String itemCityCode = areaDataBean.getCityCode();
            String itemId       = areaDataBean.getId();
            String itemLevel    = areaDataBean.getLevelType();
            if (Objects.equals(itemCityCode, cityCode) && "2".equals(itemLevel)) {
                // The copy keeps only id and mergerName, the only two fields read from matchedArea
                // afterwards.
                DBRegionBean.DataBean.AreaDataBean tempArea = new DBRegionBean.DataBean.AreaDataBean();
                tempArea.setId(itemId);
                tempArea.mergerName = areaDataBean.mergerName;
                matchedArea = tempArea;

                locationBean.code           = itemId;
                locationBean.city           = areaDataBean.name;
                locationBean.district       = district;
                locationBean.poiName        = loc.getPoiName();
                locationBean.myLatitude     = String.valueOf(lat);
                locationBean.myLontitude    = String.valueOf(lng);

                presenter.setLocation(locationBean);
            }
        }

        // Only a match changes the city: it replaces the shown address, city number, code and
        // name, clears earlier selections and overwrites the stored keyword history.
        if (matchedArea != null) {
            destinationView.setText(addr);
            presenter.setCityNum(cityCode);
            presenter.setCityCode(matchedArea.getId());
            // The private_hotel_china text is removed from the merged name before it is stored as
            // the city name.
            presenter.setCityName(matchedArea.mergerName.replace(
                    getString(R.string.private_hotel_china),
                    getString(R.string.private_hotel_empty)));
            presenter3.clearSelection();
            getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE).edit()
                    .putString("private_history", getString(R.string.private_hotel_empty)).apply();
        }

        // These run whether or not a city matched.
        presenter.setLongitude(lng);
        presenter.setLatitude(lat);
        presenter.setSortByDistance(true);
        return Unit.INSTANCE;
    }

    /**
     * Date-range picker callback. Both dates are formatted with DateUtils.dateFormat into
     * presenter and then read back, so the views render from the stored strings.
     */
    private void onDateRangeSelected(Date checkInDate, Date checkOutDate) {
        presenter.setStartTime(DateUtils.formatDate(DateUtils.dateFormat, checkInDate));
        presenter.setEndTime(DateUtils.formatDate(DateUtils.dateFormat, checkOutDate));

        // 校验并更新视图
        String inDate = presenter.getStartTime();
        String outDate = presenter.getEndTime();

        // An empty start time leaves the date and night views unchanged.
        if (!TextUtils.isEmpty(inDate)) {
            updateDateViews();
            int stayNights = HotelDateUtils.getNightCount(inDate, outDate);

            // The text is private_hotel_total, then the night count, then private_hotel_night.
            HighlightTextBuilder builder = HighlightTextBuilder.create()
                    .append(getString(R.string.private_hotel_total))
                    .append(stayNights)
                    .append(getString(R.string.private_hotel_night));

            nightStayCountView.setText(builder.toString());
        }
    }

    /**
     * Drops everything up to and including the first comma of mergerName and appends cityName;
     * with no comma the whole mergerName is kept. Example: "A,B,C" with "D" gives "B,CD", and "A"
     * with "D" gives "AD". mergerName must not be null.
     */
    public String buildFullCityName(String mergerName, String cityName) {
        String provinceName = mergerName;

        if (mergerName.contains(",")) {
            int commaIndex = mergerName.indexOf(",");
            provinceName = mergerName.substring(commaIndex + 1);
        }

        return provinceName + cityName;
    }

    @SensorsDataInstrumented
    private void onNoticeConfirmClick(View v) {
        this.noticePopup.dismiss();
        this.presenter.reset();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLocationPermissionConfirmed(DialogInterface dialog, int button) {
        PermissionRequester.with(this)
                .permissions(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new LocationPermissionListener(this));
        SensorsDataAutoTrackHelper.trackDialog(dialog, button);
    }

    private void onCityLimitSelected(List list){
        // Confirm listener of the city picker, which is built with a select limit of 1, so only
        // the first element is used; an empty list returns without changes.
        final CommonCityBean bean = (CommonCityBean) ListExtensionsKt.getOrNull(list, 0);

        if (bean == null) { return; }

        // The picker's items must be HotelCityLimitSelectBean instances, or this cast throws
        // ClassCastException.
        final HotelCityLimitSelectBean city = (HotelCityLimitSelectBean)bean;

        presenter.setCityCode(city.getCityCode());
        presenter.setCityName(city.getShowName());

        String levelType = city.getLevel();
        presenter3.saveHistoryCity(city.getCityCode());
        
        // A chosen city clears every filter tied to the previous one: attribute, menus, keyword,
        // and the city, brand and area lists.
        presenter.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
        presenter.setMenuBean(null);
        presenter.setZoneMenu(null);
        presenter.setKeyword(null);

        presenter.getCityList().clear();
        presenter.getBrandList().clear();
        presenter.getAreaList().clear();

        // Zero coordinates and an empty city number drop the location fix, and distance sorting is
        // switched off at the end.
        presenter.setLongitude(0);
        presenter.setLatitude(0);
        presenter.setCityNum("");

        getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE)
                .edit()
                .putString("private_history", getString(R.string.private_hotel_empty))
                .apply();

        // New area and hotel-list queries for the new city code are issued before the destination
        // text changes.
        presenter3.queryLocationArea();
        presenter3.queryScreenHotelList();

        // For level "4", the text is buildFullCityName of merageName and name; other levels show
        // the plain name. levelType must not be null.
        String finalName = levelType.equals("4")
                ? buildFullCityName(city.merageName, city.name)
                : city.name;
        setDestination(finalName);

        presenter.setSortByDistance(false);
    }

    /**
     * Price popup listener: stores both bounds as BigDecimal and redraws the price/star summary.
     */
    private void applyPriceRange(int minPrice, int maxPrice) {
        presenter.setMinPrice(BigDecimal.valueOf(minPrice));
        presenter.setMaxPrice(BigDecimal.valueOf(maxPrice));
        updatePriceStarText();
    }

    /**
     * Reads the count back from the view text first, so presenter follows what the view shows. The
     * count never drops below 1. Afterwards, reduce is enabled only above 1 and increase only
     * below 9. Example: text "2" becomes 1, which disables reduce and enables increase.
     * Non-numeric text is logged and nothing changes.
     */
    private void decreaseRoomCount() {
        try {
            presenter.setRoomCount(Integer.parseInt(roomCountView.getText().toString()));
            if (presenter.getRoomCount() > 1) {
                presenter.setRoomCount(presenter.getRoomCount() - 1);
                roomCountView.setText(String.valueOf(presenter.getRoomCount()));
            }

            boolean reduceRoomViewEnabled = presenter.getRoomCount() != 1;
            boolean increaseRoomViewEnabled = presenter.getRoomCount() < 9;
            this.reduceRoomView.setEnabled(reduceRoomViewEnabled);
            this.reduceRoomLayout.setEnabled(reduceRoomViewEnabled);
            this.increaseRoomView.setEnabled(increaseRoomViewEnabled);
            this.increaseRoomLayout.setEnabled(increaseRoomViewEnabled);
        } catch (NumberFormatException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * Static because cancelling only dismisses the dialog; no permission is requested.
     */
    @SensorsDataInstrumented
    private static void onPermissionDialogCancel(DialogInterface dialog, int button) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, button);
    }

    /**
     * Adds 1 without its own check; the limit of 9 holds only because the increase controls are
     * disabled when the count reaches 9. Example: 8 becomes 9, which disables increase. Unlike
     * decreaseRoomCount, non-numeric view text throws NumberFormatException out of this method.
     */
    private void increaseRoomCount() {
        presenter.setRoomCount(Integer.parseInt(roomCountView.getText().toString()));
        presenter.setRoomCount(presenter.getRoomCount() + 1);
        roomCountView.setText(String.valueOf(presenter.getRoomCount()));

        boolean reduceRoomViewEnabled = true;
        boolean increaseRoomViewEnabled = presenter.getRoomCount() != 9;
        this.reduceRoomLayout.setEnabled(reduceRoomViewEnabled);
        this.reduceRoomView.setEnabled(reduceRoomViewEnabled);
        this.increaseRoomView.setEnabled(increaseRoomViewEnabled);
        this.increaseRoomLayout.setEnabled(increaseRoomViewEnabled);
    }

    /**
     * Does nothing when either value is null or the name equals the current destination. A real
     * change reloads the star list without opening the filter, clears the keyword view and search
     * state, and wipes the whole private_KEYWORD preference file. An empty name still updates
     * destinationName and clears that state, but leaves the destination text as it was.
     */
    private void setDestination(String name) {
        String current = destinationName;
        if (current != null && name != null) {
            if (name.equals(current)) {
                return;
            }
            destinationName = name;
            if (!TextUtils.isEmpty(name)) {
                destinationView.setText(name.replace(getString(R.string.private_hotel_china),
                        getString(R.string.private_hotel_empty)));
            }
            presenter3.queryStarList(false);
            keywordSearchView.setText(R.string.private_hotel_empty);
            cleanKeywordLayout.setVisibility(View.GONE);
            presenter3.resetSearchState();
            getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /**
     * The stored city list is read on a new thread. Callers that find areaList null or empty just
     * start another load and return.
     */
    private void loadAreaListAsync() {
        new Thread(this::loadAreaList).start();
    }

    /**
     * Shows formatDateString output from index 5 on, and only when it is at least 5 characters
     * long; shorter or empty results keep the old text. The week labels come from presenter's
     * check-info array, which must hold at least two entries.
     */
    private void updateDateViews() {
        String strStartTime = HotelDateUtils.formatDateString(presenter.getStartTime());
        if (!TextUtils.isEmpty(strStartTime) && strStartTime.length() >= 5) {
            strStartTime = strStartTime.substring(5);
            checkInDateView.setText(strStartTime);
        }
        String strEndTime = HotelDateUtils.formatDateString(presenter.getEndTime());
        if (!TextUtils.isEmpty(strEndTime) && strEndTime.length() >= 5) {
            strEndTime = strEndTime.substring(5);
            checkOutDateView.setText(strEndTime);
        }

        DateRangeDialog.showStayHint(presenter.getCheckInfo(), tipsLayout, holderSpace, tipsView);
        checkInWeekView.setText(presenter.getCheckInfo()[0]);
        checkOutWeekView.setText(presenter.getCheckInfo()[1]);
    }

    /**
     * Redraws the whole form from presenter and resets the sub-selections: it clears the lists and
     * the menu and zone selections, leaves only the first star selected, and refills the keyword
     * from presenter3's selected location. It runs on every onStart and from initDefaultQuery, so
     * returning from another screen resets these filters.
     */
    private void refreshQueryView() {
        //入住时间校验
        String strStartTime = presenter.getStartTime();
        String strEndTime = presenter.getEndTime();
        if (!TextUtils.isEmpty(strStartTime)) {
            updateDateViews();
            int stayNights = HotelDateUtils.getNightCount(strStartTime, strEndTime);

            HighlightTextBuilder builder = HighlightTextBuilder.create()
                    .append(getString(R.string.private_hotel_total))
                    .append(String.valueOf(stayNights))
                    .append(getString(R.string.private_hotel_night));

            nightStayCountView.setText(builder.toString());
        }

        //间夜后面的数量
        roomCountView.setText(String.valueOf(presenter.getRoomCount()));

        // The button states come from the stored count, not the view text.
        updateRoomCountButtons();
        updatePriceStarText();

        presenter.clearLists();

        if (presenter.getMenuBean() != null) {
            HotelSearchParams.clearSelection(presenter.getMenuBean());
        }

        if (presenter.getZoneMenu() != null) {
            HotelSearchParams.clearSelection(presenter.getZoneMenu());
        }

        HotelRoomUtils.selectOnlyFirstStar(presenter.getSelectedStars());

        // An empty result hides the clear-keyword button; otherwise the returned text is shown and
        // the button is made visible.
        String selected = presenter3.addSelectedLocation();

        if (TextUtils.isEmpty(selected)) {
            keywordSearchView.setText(null);
            cleanKeywordLayout.setVisibility(View.GONE);
        } else {
            keywordSearchView.setText(selected);
            cleanKeywordLayout.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onCheckInClick(View v) {
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Linear search of areaList by id. The first match returns buildFullCityName when its level
     * type equals private_hotel_digit_three, and the plain name otherwise. A null or empty list,
     * or no match, gives an empty string.
     */
    private String getCityNameById(String cityCode) {
        if (this.areaList != null) {
            if (!this.areaList.isEmpty()) {
                for (int i = 0; i < this.areaList.size(); i++) {
                    if (this.areaList.get(i).getId().equals(cityCode)) {
                        return this.areaList.get(i).getLevelType().equals(getString(R.string.private_hotel_digit_three))
                                ? buildFullCityName(this.areaList.get(i).mergerName, this.areaList.get(i).name)
                                : this.areaList.get(i).name;
                    }
                }
                return "";
            }
        }

        return "";
    }

    /**
     * Shows loading and requests a token; the outcome arrives as reqCode 12 in either onData or
     * onError3.
     */
    private void loadHotelData() {
        showLoading();
        presenter3.fetchToken();
    }

    /**
     * Sets defaults: one room, and either today to tomorrow or the intent's check-in and check-out
     * extras, with check info built from the same two dates. The destination then defaults to the
     * private_hotel_city_beijing and private_hotel_code_beijing resources, and refreshQueryView
     * draws the form. When entryType is 1, a city lookup by the intent's cityName follows.
     */
    private void initDefaultQuery() {
        presenter.setRoomCount(1);
        // Only checkInDate picks the branch; checkOutDate is then read without its own check.
        if (TextUtils.isEmpty(getIntent().getStringExtra("checkInDate"))) {
            LoadingDialogHelper.dismissAfter(0L);
            presenter.setStartTime(DateUtils.dateFormat.format(new Date()));
            presenter.setEndTime(HotelDateUtils.addDays(new Date(), 1));
            // The second date is exactly 24 hours after now: 1000 * 60 * 60 * 24 = 86,400,000 ms.
            presenter.setCheckInfo(DateUtils.getHalfDayLabels(new Date(), new Date(new Date().getTime() + 1000 * 60 * 60 * 24)));
        } else {
            presenter.setStartTime(getIntent().getStringExtra("checkInDate"));
            presenter.setEndTime(getIntent().getStringExtra("checkOutDate"));
            presenter.setCheckInfo(DateUtils.getHalfDayLabels(DateUtils.parseDateOrNow(DateUtils.dateFormat, getIntent().getStringExtra("checkInDate")),
                    DateUtils.parseDateOrNow(DateUtils.dateFormat, getIntent().getStringExtra("checkOutDate"))));
        }
        destinationView.setText(R.string.private_hotel_city_beijing);
        String cityCode = getString(R.string.private_hotel_code_beijing);
        MyLocationBean locationBean = new MyLocationBean();
        locationBean.code = cityCode;
        locationBean.city = getString(R.string.private_hotel_city_beijing);
        locationBean.district = "";
        locationBean.poiName = "";
        locationBean.myLatitude = "";
        locationBean.myLontitude = "";
        presenter.setCityCode(cityCode);
        presenter.setCityName(getString(R.string.private_hotel_city_beijing));
        locationLayout.setVisibility(View.VISIBLE);
        refreshQueryView();
        if (entryType == 1) {
            String cityName = getIntent().getStringExtra("cityName");
            presenter3.queryCityByName(cityName);
        }
    }

    /**
     * Opens the picker only once areaList holds entries; otherwise it starts another background
     * load and does nothing more, so the user has to tap again.
     */
    private void showCityPicker() {
        if (this.areaList != null) {
            if (!this.areaList.isEmpty()) {
                List<TopCityBean> topList = new ArrayList();
                // History city ids are stored under private_HistoryCity_new, and presenter3
                // resolves them against areaList.
                String strCityIds = this.getSharedPreferences("private_DBFLAG", Context.MODE_PRIVATE)
                        .getString("private_HistoryCity_new", "");
                List cityList = this.presenter3.getCitiesByIds(areaList, strCityIds);
                TopCityBean topCityBean = new TopCityBean();
                topCityBean.setType(2);
                // The title of the top group depends on whether a location fix has been stored.
                if (presenter.getLocation() == null) {
                    topCityBean.setTitle("历史城市");
                } else {
                    topCityBean.setTitle("当前/历史");
                }
                topCityBean.setCityList(new ArrayList(cityList));
                topList.add(topCityBean);

                List areaViewList = presenter3.getSubCities(areaList);

                List cityListToDisplay = new ArrayList<>(areaViewList);

                List selectedCityList = new ArrayList<>(presenter3.findCityById(presenter.getCityCode(),areaList));

                // A stored location becomes the picker's current-city entry with level "2";
                // without one it stays null.
                HotelCityLimitSelectBean currentCity = null;
                if (presenter.getLocation() != null) {
                    currentCity = new HotelCityLimitSelectBean(presenter.getLocation().city, "",
                            "", presenter.getLocation().code, "2");
                }

                // Single-selection picker: searches go through searchCityList, and a confirmed
                // choice goes to onCityLimitSelected.
                new CommonCityModel.Builder(this)
                        .setDialogType(2)
                        .setSelectedCityList(selectedCityList)
                        .setSelectLimit(1)
                        .setCityList(cityListToDisplay)
                        .setTopCities(topList)
                        .setLocationMode(2)
                        .setLocationCity(currentCity)
                        .setShowSearchBar(true)
                        .setPopupType(3)
                        .setSearchHint("搜索城市/行政区/位置")
                        .setTopTitle(this.getString(R.string.private_hotel_travel_city))
                        .setResultListener(keyword -> searchCityList(keyword))
                        .setConfirmListener(selected -> onCityLimitSelected(selected))
                        .build();
            } else {
                this.loadAreaListAsync();
            }
        } else {
            this.loadAreaListAsync();
        }
    }

    /**
     * Runs on the thread from loadAreaListAsync and replaces areaList in a single assignment.
     */
    private void loadAreaList() {
        areaList = presenter3.loadCityList("private_CityList_Hotel");
    }

    /**
     * Search-bar filter for the picker: filters the loaded areaList by keyword and returns a new
     * list.
     */
    private List searchCityList(String keyword) {
        return new ArrayList<>(presenter3.filterCities(keyword, areaList));
    }

    /**
     * The check-in and check-out views open the same range picker, whose chosen pair goes to
     * onDateRangeSelected.
     */
    private void showDatePicker(){
        DateRangeDialog.showDateRangePicker(this, presenter, (checkInDate, checkOutDate) -> onDateRangeSelected(checkInDate, checkOutDate));
    }

    @SensorsDataInstrumented
    private void onCheckOutClick(View v) {
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLocationClick(View v) {
        checkLocationPermission();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDestinationClick(View v) {
        openCityPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPriceStarClick(View v) {
        onPriceStarBarClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An empty city code means no city is set yet, so the user gets a toast and the search screen
     * does not open.
     */
    @SensorsDataInstrumented
    private void onKeywordSearchClick(View v) {
        if(TextUtils.isEmpty(presenter.getCityCode())){
            ToastUtils2.show(getResources().getString(R.string.private_hotel_city_loaction_error));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        startActivity(new Intent(this, PrivateHotelSearchActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same city-code guard as the keyword search. Nothing starts if AppUtils.isTopActivity reports
     * true for the intent; request 888 comes back through onActivityResult.
     */
    @SensorsDataInstrumented
    private void onHotelListClick(View v) {
        if(TextUtils.isEmpty(presenter.getCityCode())){
            ToastUtils2.show(getResources().getString(R.string.private_hotel_city_loaction_error));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(this, PrivateHotelListActivity.class);
        if (!AppUtils.isTopActivity(this, intent)) {
            startActivityForResult(intent, 888);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCleanKeywordClick(View v) {
        cleanKeywordLayout.setVisibility(View.GONE);
        keywordSearchView.setText(null);
        presenter3.resetSearchState();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clearing unselects the stars and resets the price to 0 and 1000, the pair that
     * updatePriceStarText treats as no price filter.
     */
    @SensorsDataInstrumented
    private void onClearPriceClick(View v) {
        priceStarView.setText(null);
        HotelRoomUtils.clearStarSelection(presenter.getStarList());
        presenter.setMinPrice(BigDecimal.valueOf(0));
        presenter.setMaxPrice(BigDecimal.valueOf(1000));
        updatePriceStarText();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Quick repeat taps on the same view id are ignored, and so is a count text equal to
     * private_hotel_digit_one; every path still records the click.
     */
    @SensorsDataInstrumented
    private void onReduceRoomClick(View v) {
        if (ClickGuard.isFastClickById(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String sNumber = getString(R.string.private_hotel_digit_one);
        String roomCount = roomCountView.getText().toString();
        if (sNumber.equals(roomCount)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        decreaseRoomCount();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same fast-click guard as the reduce button, with no bound check before increaseRoomCount.
     */
    @SensorsDataInstrumented
    private void onIncreaseRoomClick(View v) {
        if (ClickGuard.isFastClickById(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        increaseRoomCount();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        presenter.reset();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The home action goes to whatever callback OrderCallbackRegistry holds; with none registered,
     * only an error is logged.
     */
    @SensorsDataInstrumented
    private void onHomeClick(View v) {
        OrderCallbackRegistry instance = OrderCallbackRegistry.INSTANCE;
        ContextCallback callback = instance.getCallback();
        if (callback == null) {
            LogUtils2.logLongError("PrivateHotelHomeActivity", "跳转回调方法为空");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        callback.onContextReady(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Request 300 with RESULT_OK applies the returned name as the destination, and data must not
     * be null in that case. Requests 888 and 999 run ensureLocationEntry whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            setDestination(data.getStringExtra("name"));
        } else if (requestCode == 888 || requestCode == 999) {
            presenter3.ensureLocationEntry();
        }

    }

    /**
     * Resets presenter before teardown, dismisses a showing notice popup and drops the reference
     * to it.
     */
    @Override
    protected void onDestroy() {
        presenter.reset();
        if (this.noticePopup != null) {
            if (this.noticePopup.isShowing()) {
                this.noticePopup.dismiss();
            }
            this.noticePopup = null;
        }
        super.onDestroy();
    }

    /**
     * If both permissions are already held, locating starts at once; otherwise a rationale dialog
     * appears, and the system request happens only from its positive button.
     */
    private void checkLocationPermission() {
        if (PermissionRequester.hasPermissions(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocating();
        } else {
            IOSDialog iosDialog = new IOSDialog(this);
            iosDialog.setTitle("提示");
            iosDialog.setMessageCentered("我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意");
            iosDialog.setPositiveButtonAndDismiss("确定", (dialog, which) -> onLocationPermissionConfirmed(dialog, which));
            iosDialog.setNegativeButtonWithLayout("取消", (dialog, which) -> onPermissionDialogCancel(dialog, which));
            iosDialog.show();
        }
    }

    /**
     * Reduce is enabled above 1; increase is disabled only when the count is exactly 9. Example: 1
     * gives reduce off and increase on; 9 gives reduce on and increase off.
     */
    private void updateRoomCountButtons() {
        boolean reduceRoomViewEnabled = presenter.getRoomCount() != 1;
        boolean increaseRoomViewEnabled = true;
        if (reduceRoomViewEnabled) {
            increaseRoomViewEnabled = presenter.getRoomCount() != 9;
        }

        this.reduceRoomView.setEnabled(reduceRoomViewEnabled);
        this.reduceRoomLayout.setEnabled(reduceRoomViewEnabled);
        this.increaseRoomView.setEnabled(increaseRoomViewEnabled);
        this.increaseRoomLayout.setEnabled(increaseRoomViewEnabled);
    }

    /**
     * The summary is hidden when no star is selected and the price pair means no filter: min at or
     * below 0, and max at or below 0 or exactly 1000.
     */
    private void updatePriceStarText() {
        // 判断是否需要显示价格/星级
        boolean hasStar = HotelRoomUtils.hasSelectedStar(presenter.getStarList());
        boolean hasPrice = !(presenter.getMinPrice().doubleValue() <= 0
                && (presenter.getMaxPrice().doubleValue() <= 0 || presenter.getMaxPrice().doubleValue() == 1000));

        if (!hasStar && !hasPrice) {
            priceStarView.setText(null);
            cleanPriceStarLayout.setVisibility(View.GONE);
            return;
        }

        StringBuilder sb = new StringBuilder();

        // There are three price forms. Only a max below 1000 gives the max with
        // private_hotel_below. A min above 0 with max at or below 0, or above 950, gives the min
        // with private_hotel_above. Other positive pairs give a min-max range. Example: 0/500
        // gives the below form, 300/1000 the above form, and 200/800 the range.
        if (presenter.getMinPrice().doubleValue() <= 0
                && presenter.getMaxPrice().doubleValue() > 0
                && presenter.getMaxPrice().doubleValue() < 1000) {
            sb.append(getString(R.string.private_hotel_money_flag));
            sb.append(presenter.getMaxPrice());
            sb.append(getString(R.string.private_hotel_below));
        } else if (presenter.getMinPrice().doubleValue() > 0
                && (presenter.getMaxPrice().doubleValue() <= 0 || presenter.getMaxPrice().doubleValue() > 950)) {
            sb.append(getString(R.string.private_hotel_money_flag));
            sb.append(presenter.getMinPrice());
            sb.append(getString(R.string.private_hotel_above));
        } else if (presenter.getMinPrice().doubleValue() > 0 && presenter.getMaxPrice().doubleValue() > 0) {
            sb.append(getString(R.string.private_hotel_money_flag));
            sb.append(presenter.getMinPrice());
            sb.append(getString(R.string.private_hotel_gang_rmb));
            sb.append(presenter.getMaxPrice());
        }

        String result;
        // Stars follow the price text after a separator. Each selected star gets a separator
        // unless it is the last list item, and one trailing character is cut when the text ends
        // with the separator, as happens when the last selected star is not last in the list.
        if (hasStar) {
            // 添加分隔符
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(getString(R.string.private_hotel_dou_hao));
            }

            for (int i = 0; i < presenter.getStarList().size(); i++) {
                if (presenter.getStarList().get(i).isSelected()) {
                    sb.append(presenter.getStarList().get(i).getName());
                    if (i != presenter.getStarList().size() - 1) {
                        sb.append(getString(R.string.private_hotel_dou_hao));
                    }
                }
            }

            if (sb.toString().endsWith(getString(R.string.private_hotel_dou_hao))) {
                sb = new StringBuilder(sb.substring(0, sb.length() - 1));
            }

            result = sb.toString();
        } else {
            // Without stars, every separator in the text is replaced with the private_hotel_empty
            // string.
            result = sb.toString().replace(
                    getString(R.string.private_hotel_dou_hao),
                    getString(R.string.private_hotel_empty)
            );
        }

        priceStarView.setText(result);
        cleanPriceStarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Skipped once the activity is destroyed or finishing. Without a network connection, the
     * content becomes the no-network text. The popup is built only once with its first content, so
     * later calls show that earlier text again.
     */
    private void showNoticePopup(String content) {
        if (!isDestroyed() && !isFinishing()) {
            if (!LoginState.instance.isNetworkConnected2()) {
                content = getString(R.string.private_hotel_no_net_and_check);
            }
            if (this.noticePopup == null) {
                noticePopup = new NoticeDialog(
                        this,
                        getString(R.string.private_hotel_notice),
                        content,
                        null,
                        this::onNoticeConfirmClick,
                        null,
                        getString(R.string.private_hotel_confirm));
            }

            this.noticePopup.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
        }
    }

    /**
     * The back key resets presenter just as the back button does, then the normal key handling
     * continues.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.presenter.reset();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on every start, including returns from the search or list screens, so the form is
     * redrawn from presenter and the sub-filters reset.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshQueryView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_home_layout;
    }

    /**
     * Must run after initView, because every listener is attached to a view field assigned there.
     */
    @Override
    public void bindClickListeners() {
        ((RelativeLayout) this.findViewById(R.id.back)).setOnClickListener((v) -> {
            onBackClick(v);
        });
        this.rightActionView.setOnClickListener((v) -> {
            onHomeClick(v);
        });
        ((LinearLayout) this.findViewById(R.id.pr_hotel_query_check_in_layout)).setOnClickListener((v) -> {
            onCheckInClick(v);
        });
        ((LinearLayout) this.findViewById(R.id.pr_hotel_query_check_out_layout)).setOnClickListener((v) -> {
            onCheckOutClick(v);
        });
        this.locationLayout.setOnClickListener((v) -> {
            onLocationClick(v);
        });
        this.destinationLayout.setOnClickListener((v) -> {
            onDestinationClick(v);
        });
        this.priceStarView.setOnClickListener((v) -> {
            onPriceStarClick(v);
        });
        this.keywordSearchView.setOnClickListener((v) -> {
            onKeywordSearchClick(v);
        });
        this.searchView.setOnClickListener((v) -> {
            onHotelListClick(v);
        });
        this.cleanKeywordLayout.setOnClickListener((v) -> {
            onCleanKeywordClick(v);
        });
        this.cleanPriceStarLayout.setOnClickListener((v) -> {
            onClearPriceClick(v);
        });
        this.reduceRoomLayout.setOnClickListener((v) -> {
            onReduceRoomClick(v);
        });
        this.increaseRoomLayout.setOnClickListener((v) -> {
            onIncreaseRoomClick(v);
        });
    }

    /**
     * Besides the status bar, this creates presenter3 and locationHelper, which initData and
     * startLocating use, so it has to run before them.
     */
    @Override
    protected void setStatusBarStyle() {
        StatusBarHelper.applyStatusBar(this);
        this.presenter3 = new HotelHomeModel(this, this);
        this.locationHelper = new LocationHelper(this, true, true, false);
        getLifecycle().addObserver(this.locationHelper);
    }

    public void openCityPicker() {
        this.showCityPicker();
    }

    /**
     * Opens the filter at once when stars are already loaded; otherwise queryStarList(true)
     * fetches them first.
     */
    public void onPriceStarBarClick() {

        if (this.presenter.getStarList() != null && !this.presenter.getStarList().isEmpty()) {
            this.showPriceStarFilter();
        } else {
            presenter3.queryStarList(true);
        }
    }

    public void showPriceStarFilter() {
        // The popup is shown before its listener is set; applyPriceRange receives the chosen
        // bounds.
        HotelPricePopup pricePopup = new HotelPricePopup(this, false);
        pricePopup.showAtLocation(this.bottomHolderLayout, Gravity.BOTTOM, 0, 0);
        pricePopup.setListener((minPrice, maxPrice) -> applyPriceRange(minPrice, maxPrice));
    }

    /**
     * Dispatches presenter3 results by request code. obj is cast according to the code, so each
     * code must carry its matching type.
     */
    @Override
    public void onData(Object obj, int reqCode) {
        switch (reqCode) {
            case 2: {
                DBRegionBean dbRegionBean = (DBRegionBean) obj;
                // A new region list is saved only when it is marked updated and is not empty,
                // together with its update time in private_DBFLAG; areaList itself is not replaced
                // here.
                if (dbRegionBean.data.isUpdate) {
                    List<DBRegionBean.DataBean.AreaDataBean> list = dbRegionBean.data.list;
                    if (list != null && !list.isEmpty()) {
                        presenter3.saveCityListAsync(dbRegionBean.data.list, "private_CityList_Hotel");
                        SharedPreferences prefs = this.getSharedPreferences("private_DBFLAG", Context.MODE_PRIVATE);
                        prefs.edit().putString("private_CityListUpDateTime_Hotel", String.valueOf(dbRegionBean.data.updateTime)).apply();
                        break;
                    }
                }
                break;
            }
            case 6: {
                showPriceStarFilter();
                break;
            }
            case 7: {
                if (obj instanceof MultipleLevelMenuPositionBean) {
                    MultipleLevelMenuPositionBean bean = (MultipleLevelMenuPositionBean) obj;
                    this.presenter.setZoneMenu(bean);
                }
                break;
            }
            case 8: {
                if (obj instanceof MultipleLevelMenuPositionBean) {
                    MultipleLevelMenuPositionBean menu = (MultipleLevelMenuPositionBean) obj;
                    this.presenter.setMenuBean(menu);
                }
                break;
            }
            // Token reply: the token goes into HeaderProvider before the later requests, then the
            // defaults are set and the star and city queries follow.
            case 12: {
                PrivateHotelTokenBean tokenResponse = (PrivateHotelTokenBean) obj;
                HeaderProvider.getInstance().setToken(tokenResponse.data.getToken());
                this.onInitReady();
                this.presenter3.queryStarList(false);
                this.presenter3.queryAllCities();
                break;
            }
            // City-by-name reply: the name from areaList is preferred, with the server's city name
            // as fallback, and performClick then opens the hotel list directly. A null bean or
            // null data leaves the form unchanged.
            case 13: {
                dismissDialog();
                HotelPrivateCityBean privateCityBean = (HotelPrivateCityBean) obj;
                if (privateCityBean != null && privateCityBean.getData() != null) {
                    this.presenter.setCityCode(privateCityBean.getData().getCityCode());
                    //酒店查询城市名翻译
                    destinationName = getCityNameById(privateCityBean.getData().getCityCode());
                    if (!TextUtils.isEmpty(destinationName)) {
                        this.destinationView.setText(destinationName);
                    } else {
                        this.destinationView.setText(privateCityBean.getData().getCityName());
                    }
                    this.searchView.performClick();
                }
                break;
            }
        }
    }

    /**
     * entryType 1 skips the location prompt, because its city comes from the lookup started in
     * initDefaultQuery.
     */
    public void onInitReady() {
        this.initDefaultQuery();
        if (entryType == 1) {
            return;
        }
        this.checkLocationPermission();
    }

    /**
     * Only token and city-code failures show the notice, whose confirm button closes the screen;
     * other codes are ignored.
     */
    @Override
    public void onError3(int reqCode) {
        switch (reqCode) {
            case 12: {
                dismissDialog();
                this.showNoticePopup("token获取失败");
                break;
            }
            case 13: {
                dismissDialog();
                this.showNoticePopup("获取城市code失败");
                break;
            }
        }
    }

    /**
     * The area-list load and the token request start together, so the area list may arrive before
     * or after the token reply.
     */
    @Override
    public void initData() {
        this.loadAreaListAsync();
        this.loadHotelData();
    }

    /**
     * Reads entryType and binds the view fields. Increase starts disabled, and refreshQueryView
     * later sets both buttons from the stored count.
     */
    @Override
    public void initView(Bundle bundle) {

        entryType = this.getIntent().getIntExtra("type", 0);
        rightActionView = (TextView) this.findViewById(R.id.prh_query_right_action_view);
        destinationLayout = this.findViewById(R.id.prh_query_destination_layout);
        destinationView = (TextView) this.findViewById(R.id.prh_query_destination_view);
        locationLayout = (LinearLayout) this.findViewById(R.id.prh_query_location_layout);
        checkInDateView = (TextView) this.findViewById(R.id.prh_query_check_in_date_view);
        checkInWeekView = (TextView) this.findViewById(R.id.prh_query_check_in_week_view);
        nightStayCountView = (TextView) this.findViewById(R.id.prh_query_night_stay_count_view);
        checkOutDateView = (TextView) this.findViewById(R.id.prh_query_check_out_date_view);
        checkOutWeekView = (TextView) this.findViewById(R.id.prh_query_check_out_week_view);
        tipsLayout = (LinearLayout) this.findViewById(R.id.common_hotel_tips_layout);
        tipsView = (TextView) this.findViewById(R.id.common_hotel_tips_view);
        holderSpace = (Space) this.findViewById(R.id.prh_query_holder_space_1);
        reduceRoomLayout = (RelativeLayout) this.findViewById(R.id.prh_query_reduce_room_count_layout);
        reduceRoomView = (ImageView) this.findViewById(R.id.prh_query_reduce_room_count_view);
        roomCountView = (TextView) this.findViewById(R.id.prh_query_room_count_view);
        increaseRoomLayout = (RelativeLayout) this.findViewById(R.id.prh_query_increase_room_count_layout);
        increaseRoomView = (ImageView) this.findViewById(R.id.prh_query_increase_room_count_view);
        increaseRoomView.setEnabled(false);
        keywordSearchView = (TextView) this.findViewById(R.id.prh_query_keyword_search_view);
        cleanKeywordLayout = (RelativeLayout) this.findViewById(R.id.prh_query_clean_keyword_search_layout);
        priceStarView = (TextView) this.findViewById(R.id.prh_query_price_and_star_level_view);
        cleanPriceStarLayout = (RelativeLayout) this.findViewById(R.id.prh_query_clean_price_and_star_level_layout);
        searchView = (TextView) this.findViewById(R.id.prh_query_search_view);
        bottomHolderLayout = (LinearLayout) this.findViewById(R.id.prh_query_bottom_holder_layout);
    }

    /**
     * A non-zero error code is logged and nothing else changes, the loading dialog being already
     * gone. On success, the fix's coordinates and address go into reverse geocoding, whose map
     * callback runs applyLocationCity.
     */
    private void onLocationReceived(RenreVanLocation location) {
        dismissDialog();

        int code = location.getErrorCode();
        String errorMsg = location.getErrorInfo();

        if (code != 0) {
            LogUtils2.logLongError(
                    "PrivateHotelHomeActivity",
                    "定位失败，errorCode = " + code + "，errorInfo = " + errorMsg
            );
            return;
        }

        String address = location.getAddress();
        LogUtils2.logDebugWithTag(
                "PrivateHotelHomeActivity",
                "address = " + address
        );

        double latitude  = location.getLatitude();
        double longitude = location.getLongitude();

        locationHelper.reverseGeocode(latitude, longitude,
                map -> applyLocationCity(location, latitude, address, longitude, map));
    }
}
