/*
 * Drives a hotel booking home screen. The query (city, stay dates, room count, keyword, price and
 * stars) lives in the inherited hotelDataManager, and the views are redrawn from it. Taps and
 * picker results change the query and send requests through a CitySelection controller and a
 * HotelOrderModel. Answers come back through onData, onTravelOrderLoaded and onError3, where the
 * flag picks what follows: 13 and 15 lead to the repeat-booking check, 2 fills the region cache, 1
 * appends recommended hotels and 6 opens the price popup. The cached regions in mAllCities back
 * the city picker, location matching and the travel order's city list. initData and initListeners
 * use the views that initView looks up, so initView has to run first.
 */
package com.android.sgcc.hotel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import app.hotel.support.AmountFormatter;
import app.hotel.support.ClickEventTracker;
import app.hotel.support.HotelAnalytics;
import kotlin.Unit;
import app.loading.LoadingDialogHelper;
import app.popup.CommonHtmlPopup;
import app.util.DateUtils;
import app.util.LocationHelper;
import app.util.LogUtils2;
import app.util2.ClickGuard;
import app.util2.HighlightTextBuilder;
import refund.state.FilterHelper;
import hotel.common.HotelSearchParams;
import hotel.view.CityListView;
import toast.ToastUtils2;

import cn.renrevan.api.location.RenreVanLocation;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelRecommendListAdapter;
import com.android.sgcc.hotel.bean.DBRegionBean;
import com.android.sgcc.hotel.bean.HotelCheckBean;
import com.android.sgcc.hotel.bean.HotelCityLimitSelectBean;
import com.android.sgcc.hotel.bean.HotelListResponseBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.bean.MyLocationBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.android.sgcc.hotel.model.CitySelection;
import com.android.sgcc.hotel.model.HotelOrderModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 酒店首页
 */
public class HotelHomeActivity extends BaseHotelActivity implements CityListView {

    /**
     * View fields are filled by initView from the layout; the handlers and redraw methods below
     * read them without null checks.
     */
    private LinearLayout cityContainer;
    private TextView locationView;
    private LinearLayout dateContainer;
    private RelativeLayout destinationLayout;
    private RelativeLayout priceLayout;
    private LinearLayout recommendLayout;
    private TextView priceRangeView;
    private Space spacer;
    private View headerView;
    private View loadingView;
    private RecyclerView recommendList;
    private CommonHtmlPopup commonHtmlPopup;
    private HotelRecommendListAdapter recommendAdapter;
    private LocationHelper locationHelper;
    /**
     * onDestroy unregisters this receiver only when it is non-null.
     */
    private ConnectionReceiver connReceiver;
    private FilterHelper filterHelper;
    private CitySelection dataController;
    private View emptyView;
    private HotelOrderModel amountChecker;
    private TextView filterText;
    /**
     * Set back to 1 whenever loadRecommendedHotels starts a fresh first page.
     */
    private int pageNumber;
    private View cityBar;
    private TextView sortText;
    private View searchView;
    /**
     * True only while an order number is set and the loaded travel order has cityControlStatus 1;
     * recomputed by showTravelOrderLink.
     */
    private boolean contentLimited;
    private TextView keywordText;
    private View bottomView;
    private View locateView;

    /**
     * 酒店编码
     */
    private String hotelCode;

    private TextView destinationView;

    /**
     * 入住日期
     */
    private String checkInDate;

    private LinearLayout contentLayout;

    /**
     * 离店日期
     */
    private String checkOutDate;

    /**
     * Shows the price-and-star summary that showPriceAndStars builds; onClearPriceClick empties
     * it.
     */
    private TextView clearPriceView;

    /**
     * 当前城市编码
     */
    private String currentCityCode;

    private RelativeLayout dateLayout;
    private RelativeLayout bannerLayout;
    private ImageView backImage;
    private ImageView locateImage;
    private TextView roomText;
    private TextView dateText;
    private TextView addressText;
    private TextView guestText;
    private TextView starText;
    private TextView priceText;
    private TextView dateRangeView;
    private TextView cityNameView;
    /**
     * Zero in a bound means that bound is open; with both at zero showPriceAndStars shows no price
     * part at all.
     */
    private int mMinPrice = 0;
    private int mMaxPrice = 0;
    private boolean isShowDialog = false;
    /**
     * Reset to empty on each reverse-geocode answer in onLocationAddressResult.
     */
    private String districtName = "";

    /**
     * 从数据库查出的城市列表
     */
    private final List<DBRegionBean.DataBean.AreaDataBean> mAllCities = new ArrayList<>();

    /**
     * 根据当前城市过滤城市
     */
    private List<CommonCityBean> filterCityList(ArrayList<HotelCityLimitSelectBean> dataBeans) {
        // Keeps at most one city: the first whose code equals the HotelSearchParams search city,
        // copied into a new bean, after which the loop stops. If nothing matches, the list comes
        // back empty.
        ArrayList<CommonCityBean> commonCityBeans = new ArrayList<>();
        for (HotelCityLimitSelectBean dataBean : dataBeans) {
            if (dataBean.getCityCode().equals(HotelSearchParams.getInstance().getSearchCity())) {
                commonCityBeans.add(new HotelCityLimitSelectBean(dataBean.name, dataBean.merageName,
                        dataBean.pinyin, dataBean.getCityCode(), dataBean.level));
                break;
            }
        }
        return commonCityBeans;
    }

    /**
     * 对话框主按钮点击事件
     */
    @SensorsDataInstrumented
    private void onLimitDialogConfirm(DialogInterface dialog, int which) {
        // Serves as the positive button of createRepeatBookingDialog. The dialog is dismissed
        // before the hotel list opens, and the click is tracked last.
        dialog.dismiss();
        // Type 0 is the domestic tab and 1 the overseas tab, as the tab handlers set them.
        // Confirming goes on to the hotel list on either tab.
        openHotelList();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * 返回点击事件
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // ClickGuard.isFastClickDefault reports a tap that comes too soon after the previous one.
        // Such a tap is still tracked but does nothing else; most click handlers here open with
        // this same guard.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The back arrow clears the shared query and the linked order number before leaving. The
        // hardware back key instead goes through confirmExit, which may ask first.
        hotelDataManager.reset();
        hotelDataManager.setOrderNumber(null);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 搜索点击事件
     */
    @SensorsDataInstrumented
    private void onSearchBarClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The search bar and the city row open the same picker.
        openCityPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 清除价格文字
     */
    @SensorsDataInstrumented
    private void onClearPriceClick(View view) {
        // Both bounds are zeroed in the fields and the manager before the text is cleared. The
        // star list then goes to AmountFormatter.formatAmount, and showPriceAndStars rebuilds the
        // line from the selected stars that remain.
        resetPriceRange();
        clearPriceView.setText(null);
        AmountFormatter.formatAmount(hotelDataManager.getStarList());
        showPriceAndStars();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 房间数点击事件
     */
    @SensorsDataInstrumented
    private void onRoomCountClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The tap only lowers the count, and does nothing when the shown count equals the
        // hotel_digit_one string. decreaseRoomCount also floors the count at 1.
        if (!getString(R.string.hotel_digit_one).equals(roomText.getText().toString())) {
            decreaseRoomCount();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 收藏入口点击事件
     */
    @SensorsDataInstrumented
    private void onCollectClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startActivity(new Intent(this, HotelCollectActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 国内tab切换点击事件
     */
    @SensorsDataInstrumented
    private void onDomesticTabClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The type has to be set before showStayDates runs, because it and openDatePicker read it
        // to choose between a night range and a single date.
        this.hotelDataManager.setType(0);
        setDomesticTabSelected(true);
        setOverseasTabSelected(false);
        contentLayout.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.VISIBLE);
        recommendList.setVisibility(View.VISIBLE);
        // The dates are redrawn for the new type first. The previous tab's keyword, menu
        // conditions and price bounds are dropped next, and only then are page-1 hotels requested
        // into an emptied list.
        showStayDates();
        clearKeywordAndConditions();
        resetPriceRange();
        LoadingDialogHelper.show(this);
        loadTabHotels(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 国外tab切换点击事件
     */
    @SensorsDataInstrumented
    private void onOverseasTabClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.hotelDataManager.setType(1);
        setDomesticTabSelected(false);
        setOverseasTabSelected(true);
        // The overseas tab hides the content block, the night count and the recommendation list,
        // yet the request below still runs.
        contentLayout.setVisibility(View.GONE);
        dateText.setVisibility(View.GONE);
        recommendList.setVisibility(View.GONE);
        showStayDates();
        clearKeywordAndConditions();
        resetPriceRange();
        LoadingDialogHelper.show(this);
        loadTabHotels(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 推荐列表项点击事件
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped hotel's code is kept in hotelCode, and request 15 is sent for the stored
        // start time. onData passes flag 15 answers to handleRepeatCheck, which shows a refusal
        // dialog or opens the hotel list.
        hotelCode = recommendAdapter.getData().get(position).hotelCode;
        LoadingDialogHelper.show(this);
        String startTime = hotelDataManager.getStartTime();
        dataController.requestHotels(15, startTime);
    }

    private void onCityCacheLoaded(List<DBRegionBean.DataBean.AreaDataBean> cities) {
        // A null or empty list leaves mAllCities and citiesReady as they were. If nothing was
        // cached before, openCityPicker keeps requesting the regions.
        if (cities != null && !cities.isEmpty()) {
            LogUtils2.logInfoWithTag("HotelHomeActivity", "城市数据数量 = " + cities.size());
            mAllCities.clear();
            mAllCities.addAll(cities);
            setCitiesReady();
        } else {
            LogUtils2.logLongError("HotelHomeActivity", "城市缓存数据为空");
        }
    }

    /**
     * 城市选择点击事件
     */
    @SensorsDataInstrumented
    private void onCityPickClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        openCityPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关联申请点击事件
     */
    @SensorsDataInstrumented
    private void onApplyClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without a travel order only a toast appears. With one, loadTravelApplication shows the
        // loading dialog and asks loadCityInfo for the current city.
        if (hotelDataManager.getTravelOrder() == null) {
            ToastUtils2.showToast(getString(R.string.hotel_not_associated_application));
        } else {
            loadTravelApplication();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 推荐酒店点击事件
     */
    @SensorsDataInstrumented
    private void onRecommendToggleClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Marks the query as filtered in the manager (onCityChosen turns this off again), then
        // makes the list visible and reloads page 1.
        hotelDataManager.setFiltered(true);
        showRecommendedHotels();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 筛选点击事件
     */
    @SensorsDataInstrumented
    private void onFilterClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Does the same as the recommend toggle, except that the list's visibility is left alone.
        filterRecommendedHotels();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 目的地点击事件
     */
    @SensorsDataInstrumented
    private void onDestinationClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A non-empty star list goes to openPricePopup. Otherwise the destination check is requested for the
        // current city code.
        if (hotelDataManager.getStarList() != null && !hotelDataManager.getStarList().isEmpty()) {
            openPricePopup();
        } else {
            // onData opens openPricePopup when an answer arrives with flag 6.
            dataController.requestDestinationCheck(true, currentCityCode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 搜索点击事件
     */
    @SensorsDataInstrumented
    private void onSearchHotelClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty search city in the manager stops the keyword search with the location error
        // toast.
        if (TextUtils.isEmpty(hotelDataManager.getSearchCity())) {
            ToastUtils2.showToast(getResources().getString(R.string.hotel_city_location_error));
        } else {
            Intent intent = new Intent(this, HotelSearchActivity.class);
            // The current city code is passed to the search screen as the cityCode extra.
            intent.putExtra("cityCode", currentCityCode);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 主提交按钮点击事件
     */
    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        // The search click is tracked before any check, so refused searches are counted too.
        ClickEventTracker.trackSearchClick();
        // The city is checked before the destination text. Either early exit skips the search
        // analytics and saveCityHistory, so only complete searches are recorded.
        if (TextUtils.isEmpty(hotelDataManager.getSearchCity())) {
            ToastUtils2.showToast(getResources().getString(R.string.hotel_city_location_error));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (TextUtils.isEmpty(destinationView.getText().toString())) {
            ToastUtils2.showToast("请选择目的地");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without an order number openHotelList runs. With one, the hotels request 13 is sent for the stored
        // start time under the loading dialog.
        if (TextUtils.isEmpty(hotelDataManager.getOrderNumber())) {
            openHotelList();
        } else {
            LoadingDialogHelper.show(this);
            String startTime = hotelDataManager.getStartTime();
            dataController.requestHotels(13, startTime);
        }

        // Both branches reach this point; the manager already holds the city, dates and filters
        // that the analytics event reads.
        HotelAnalytics.trackPublicSearch1(hotelDataManager);
        saveCityHistory();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 清除目的地文字
     */
    @SensorsDataInstrumented
    private void onClearDestinationClick(View view) {
        // Only the address row and its text are cleared, along with the controller's city data.
        // destinationView and currentCityCode keep the chosen city.
        destinationLayout.setVisibility(View.GONE);
        addressText.setText(null);
        dataController.resetCityData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLocationAddressResult(RenreVanLocation amapAddress) {
        // dismissDialog runs first, so the loading that startLocating showed also closes when
        // locating fails.
        dismissDialog();

        int errorCode = amapAddress.getErrorCode();
        String errorInfo = amapAddress.getErrorInfo();
        // Any non-zero error code only logs and returns. Coordinates, city and views keep their
        // earlier values.
        if (errorCode != 0) {
            LogUtils2.logLongError("HotelHomeActivity", "定位失败，errorCode = " + errorCode + "，errorInfo = " + errorInfo);
            return;
        }

        String fullAddress = amapAddress.getAddress();
        LogUtils2.logDebugWithTag("HotelHomeActivity", "address = " + fullAddress);
        LogUtils2.logInfoWithTag("HotelHomeActivity", "定位- > adCode = " + amapAddress.getAdCode());
        LogUtils2.logInfoWithTag("HotelHomeActivity", "定位 -> cityCode = " + amapAddress.getCityCode());

        double latitude = amapAddress.getLatitude();
        double lontitude = amapAddress.getLongitude();

        // The coordinates are reverse-geocoded into a map of address parts, of which only cityCode
        // and district are read.
        locationHelper.reverseGeocode(latitude, lontitude, result -> {
            String cityCode = result.get("cityCode");
            LogUtils2.logInfoWithTag("HotelHomeActivity", "逆地理编码 -> cityCode = " + cityCode);
            String district = result.get("district");
            districtName = "";

            MyLocationBean myLocationBean = new MyLocationBean();
            DBRegionBean.DataBean.AreaDataBean source = null;
            // The scan goes through every cached city without stopping. If several entries share
            // the geocoded city code at level type "2", the last one sets myLocation and source.
            // With mAllCities still empty, nothing matches.
            for (int i = 0; i < mAllCities.size(); i++) {
                DBRegionBean.DataBean.AreaDataBean areaDataBean = mAllCities.get(i);
                String dbCityCode = areaDataBean.getCityCode();
                String dbCityId = areaDataBean.getId();
                String levelType = areaDataBean.getLevelType();
                if (Objects.equals(dbCityCode, cityCode) && "2".equals(levelType)) {
                    myLocationBean.code = dbCityId;
                    myLocationBean.city = areaDataBean.name;
                    myLocationBean.district = district;
                    myLocationBean.poiName = amapAddress.getPoiName();
                    myLocationBean.myLatitude = String.valueOf(latitude);
                    myLocationBean.myLontitude = String.valueOf(lontitude);
                    hotelDataManager.setMyLocation(myLocationBean);
                    source = areaDataBean;
                }
            }

            // Without a match only the coordinates are stored below. The city, the destination
            // text and currentCityCode stay as they were.
            if (source != null) {
                // 成功定位
                HotelTravelOrderDetailsBean.DataBean travelOrder = hotelDataManager.getTravelOrder();
                // Under strict city control (cityControlStatus 1) the city code and
                // currentCityCode keep their earlier values. The destination text, city number and
                // city name below are then kept as well.
                if (travelOrder == null) {
                    // 没有出差单
                    hotelDataManager.setCityCode2(source.getId());
                    currentCityCode = source.getId();
                } else if (travelOrder.cityControlStatus != 1) {
                    // 可以修改
                    hotelDataManager.setCityCode2(source.getId());
                    currentCityCode = source.getId();
                } else {
                    // 强控，不可修改
                    LogUtils2.logLongError("HotelHomeActivity", "强控不可修改");
                }
                if (travelOrder == null || travelOrder.cityControlStatus != 1) {
                    destinationView.setText(fullAddress);
                    hotelDataManager.setCityNum(cityCode);
                    // The merged name, with the hotel_china string replaced by hotel_empty,
                    // becomes the stored city name.
                    String title = source.mergerName.replace(getString(R.string.hotel_china), getString(R.string.hotel_empty));
                    hotelDataManager.setCityName2(title);
                    dataController.refreshCityInfo();
                }
            }
            // Coordinates are stored even when no city matched or the city is locked by the travel
            // order.
            hotelDataManager.setLongitude2(lontitude);
            hotelDataManager.setLatitude2(latitude);
            refreshQueryViews();

            // With a linked order, city info is requested again for currentCityCode. Under strict
            // control that code is still the earlier city.
            if (!TextUtils.isEmpty(hotelDataManager.getOrderNumber())) {
                dataController.loadCityInfo(currentCityCode);
            }

            return null;
        });
    }

    private void onLocationUpdate(RenreVanLocation aMapLocation) {
        // Only a successful fix (error code 0) overwrites the stored coordinates; the city is not
        // touched.
        if (aMapLocation.getErrorCode() == 0) {
            hotelDataManager.setLongitude2(aMapLocation.getLongitude());
            hotelDataManager.setLatitude2(aMapLocation.getLatitude());
        }
    }

    /**
     * Unit is only the return type here; the method hides the list, redraws the empty view and
     * returns null.
     */
    private Unit hideListAndRefresh() {
        recommendList.setVisibility(View.GONE);
        updateEmptyView();
        return null;
    }

    /**
     * 城市选择完毕
     */
    private void onCitySelected(List items) {
        // Only the first selected item is read.
        HotelCityLimitSelectBean hotelCityLimitSelectBean = (HotelCityLimitSelectBean) items.get(0);
        //缓存城市code
        hotelDataManager.setCityCode2(hotelCityLimitSelectBean.getCityCode());
        currentCityCode = hotelCityLimitSelectBean.getCityCode();
        //缓存城市名称
        hotelDataManager.setCityName2(hotelCityLimitSelectBean.getShowName());
        // Coordinates and the city number come from locating, so they are reset to 0.0 and ""
        // because they don't describe the picked city.
        hotelDataManager.setLongitude2(0.0d);
        hotelDataManager.setLatitude2(0.0d);
        hotelDataManager.setCityNum("");
        dataController.requestCityInfo(currentCityCode);
        dataController.changeCityIcon(currentCityCode);
        String mergedName = formatDistrictName(hotelCityLimitSelectBean.merageName, hotelCityLimitSelectBean.name);
        String cityName;
        // An entry at level "4" is shown through formatDistrictName: a merged name "A,B,C" with
        // name "C" shows "B C". Other levels show the plain name.
        if (Objects.equals(hotelCityLimitSelectBean.getLevel(), "4")) {
            cityName = mergedName;
        } else {
            cityName = hotelCityLimitSelectBean.name;
        }
        showDestinationCity(cityName);
    }

    /**
     * 日期范围选择完毕
     */
    private void onDateRangeSelected(HotelTravelOrderDetailsBean.DataBean travelOrder, Date startDate, Date endDate) {
        // Both dates are written to the manager in DateUtils.dateFormat and read back, so
        // checkInDate and checkOutDate hold exactly what the manager stores.
        SimpleDateFormat format = DateUtils.dateFormat;
        hotelDataManager.setStartTime2(format.format(startDate));
        hotelDataManager.setEndTime2(format.format(endDate));
        String startTime2 = hotelDataManager.getStartTime();
        String endTime2 = hotelDataManager.getEndTime();
        checkInDate = startTime2;
        checkOutDate = endTime2;
        LogUtils2.logDebugWithTag("HotelHomeActivity", "当前入住日期:" + checkInDate);
        LogUtils2.logDebugWithTag("HotelHomeActivity", "当前离店日期:" + checkOutDate);
        // The night count and amount check run only when a start time is stored. refreshQueryViews and the price
        // reset below always run.
        if (!TextUtils.isEmpty(startTime2)) {
            // countDaysBetween gives the night count, which is placed between the hotel_total and
            // hotel_night strings.
            int totalNights = DateUtils.countDaysBetween(startTime2, endTime2);
            String readText = HighlightTextBuilder.create()
                    .append(getString(R.string.hotel_total)).append(totalNights).append(getString(R.string.hotel_night))
                    .toString();
            dateText.setText(readText);
            // showStayDates then redraws dateText from the manager, and clears it when start and
            // end are equal or the type is 1.
            showStayDates();
            // With amountControlStatus 2, both the travel standard request and the amount check in
            // mode 0 run.
            recheckTravelStandard();
            if (travelOrder != null && travelOrder.amountControlStatus == 2) {
                amountChecker.checkAmount(0, currentCityCode);
            } else {
                LogUtils2.logLongError("HotelHomeActivity", "非强控无需查询差标");
            }
        }
        refreshQueryViews();
        resetPriceRange();
    }

    /**
     * 单日期选择完毕
     */
    private void onSingleDateSelected(HotelTravelOrderDetailsBean.DataBean travelOrder, Date startDate, Date endDate) {
        // A null start date means nothing was picked, so the stored dates are left unchanged.
        if (startDate == null) {
            return;
        }
        SimpleDateFormat format = DateUtils.dateFormat;
        hotelDataManager.setStartTime2(format.format(startDate));
        hotelDataManager.setEndTime2(format.format(startDate));    //等于入住日期
        showStayDates();
        refreshQueryViews();
        resetPriceRange();

        // A single day uses amount check mode 1, where a range uses 0.
        if (travelOrder != null && travelOrder.amountControlStatus == 2) {
            amountChecker.checkAmount(1, currentCityCode);
        } else {
            LogUtils2.logLongError("HotelHomeActivity", "非强控无需查询差标");
        }
    }

    /**
     * 确认离开对话框点击事件
     */
    @SensorsDataInstrumented
    private void onExitClick(View view) {
        // Confirming the leave prompt calls reset only, without the separate setOrderNumber(null)
        // that the back arrow makes.
        commonHtmlPopup.dismiss();
        hotelDataManager.reset();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 城市选择完毕并清空筛选条件
     */
    private void onCityChosen(List items) {
        // Unlike onCitySelected, this picker result also loads the city by code. It clears the
        // selected item, the primary and secondary menus, the dynamic condition and all three menu
        // lists, then marks the query unfiltered, so conditions picked for the old city are
        // dropped.
        HotelCityLimitSelectBean hotelCityLimitSelectBean = (HotelCityLimitSelectBean) items.get(0);
        //缓存城市code
        hotelDataManager.setCityCode2(hotelCityLimitSelectBean.getCityCode());
        currentCityCode = hotelCityLimitSelectBean.getCityCode();
        //缓存城市名称
        hotelDataManager.setCityName2(hotelCityLimitSelectBean.getShowName());
        dataController.loadCityByCode(hotelCityLimitSelectBean.getCityCode());
        hotelDataManager.setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());
        hotelDataManager.setPrimaryMenu(null);
        hotelDataManager.setSecondaryMenu(null);
        hotelDataManager.setDynamicCondition(null);
        // The three menu lists are cleared in place, so any holder of the same list objects sees
        // them empty.
        hotelDataManager.getMenuItems().clear();
        hotelDataManager.getSelectedMenuItems().clear();
        hotelDataManager.getRecentMenuItems().clear();

        dataController.requestCityInfo(currentCityCode);
        dataController.changeCityIcon(currentCityCode);
        hotelDataManager.setLongitude2(0.0d);
        hotelDataManager.setLatitude2(0.0d);
        hotelDataManager.setCityNum("");
        String mergedName = formatDistrictName(hotelCityLimitSelectBean.merageName, hotelCityLimitSelectBean.name);
        String cityName;
        if (Objects.equals(hotelCityLimitSelectBean.getLevel(), "4")) {
            cityName = mergedName;
        } else {
            cityName = hotelCityLimitSelectBean.name;
        }
        showDestinationCity(cityName);
        hotelDataManager.setFiltered(false);
    }

    /**
     * 价格范围选择完毕
     */
    private void onPriceRangeSelected(HotelTravelOrderDetailsBean.DataBean travelOrder,
                                      BigDecimal forceControlMaxPrice,
                                      int minPrice,
                                      int maxPrice) {
        LogUtils2.logInfoWithTag("HotelHomeActivity", "价格筛选-最小价格:" + minPrice);
        LogUtils2.logInfoWithTag("HotelHomeActivity", "价格筛选-最大价格:" + maxPrice);
        // 没有出差单时上限按1200处理
        int forceControlMaxLimit = (travelOrder == null ? new BigDecimal("1200") : forceControlMaxPrice).intValue();
        // The cap applies when there is no travel order or when the order reports forced control.
        // E.g. a cap of 1200 and a choice of 300-2000 stores 300-1200, while without forced
        // control 2000 stays. A negative minimum becomes 0.
        boolean isForcedControl = travelOrder == null || travelOrder.isForcedControl();
        mMinPrice = Math.max(minPrice, 0);
        hotelDataManager.setPriceFrom(new BigDecimal(mMinPrice));
        if (isForcedControl) {
            mMaxPrice = Math.min(maxPrice, forceControlMaxLimit);
        } else {
            mMaxPrice = maxPrice;
        }
        // A stored maximum of 0 is shown by showPriceAndStars as an open upper bound.
        hotelDataManager.setPriceTo(new BigDecimal(mMaxPrice));
        showPriceAndStars();
        // The standard is requested again only for an order with amountControlStatus 2.
        recheckTravelStandard();
    }

    /**
     * 重置价格区间
     */
    private void resetPriceRange() {
        // Zero in both bounds is the no-price-filter state; showPriceAndStars then shows only the
        // selected stars.
        mMinPrice = 0;
        hotelDataManager.setPriceFrom(new BigDecimal(0));

        mMaxPrice = 0;
        hotelDataManager.setPriceTo(new BigDecimal(0));
    }

    /**
     * 出差单中的城市列表
     */
    public ArrayList<HotelCityLimitSelectBean> getTravelCityList() {
        // An empty list comes back when there is no travel order or no city list. Each order city
        // is looked up in mAllCities by id, and each match adds a bean with the order's code and a
        // level one above the cached levelType, e.g. "2" becomes "3". Order cities missing from
        // the cache are left out.
        ArrayList<HotelCityLimitSelectBean> cities = new ArrayList<>();
        if (hotelDataManager.getTravelOrder() == null) {
            return cities;
        }
        List<HotelTravelOrderDetailsBean.DataBean.CityListBean> cityList = hotelDataManager.getTravelOrder().getCityList();
        if (cityList != null && !cityList.isEmpty()) {
            for (int i = 0; i < cityList.size(); i++) {
                for (int j = 0; j < mAllCities.size(); j++) {
                    if (mAllCities.get(j).getId().equals(cityList.get(i).code)) {
                        String level = String.valueOf(Integer.parseInt(mAllCities.get(j).getLevelType()) + 1);
                        cities.add(new HotelCityLimitSelectBean(mAllCities.get(j).name, mAllCities.get(j).mergerName,
                                mAllCities.get(j).pinyin, cityList.get(i).code, level));
                    }
                }
            }
        }
        return cities;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Only messages whose what is 10006 act, and they request the travel standard again.
        // Delivery on the main thread needs the registration that onStart makes.
        if (message.what == 10006) {
            recheckTravelStandard();
        }
    }

    @SensorsDataInstrumented
    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onDialogClose(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Cancelling the leave prompt only closes it; the query stays.
        closeExitPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private List searchCities(String keyword) {
        // The controller searches the cached cities for the keyword, and its matches are copied
        // into a new list for the picker's results.
        return new ArrayList<>(dataController.searchCities(keyword, mAllCities));
    }

    /** The week day label of a yyyy-MM-dd date, e.g. "周四"; empty for an unreadable date. */
    private String weekDayLabel(String text) {
        // Empty or unparsable input gives "", so the date line then shows the date alone.
        // Locale.CHINA makes the EEE pattern print a Chinese short weekday.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return new SimpleDateFormat("EEE", java.util.Locale.CHINA).format(DateUtils.dateFormat.parse(text));
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** Shows the stay's dates and nights from the manager's start and end time. */
    private void showStayDates() {
        String start = hotelDataManager.getStartTime();
        String end = hotelDataManager.getEndTime();
        if (TextUtils.isEmpty(start)) {
            dateRangeView.setText(null);
            return;
        }
        // The single-date form is used for type 1, a missing end or equal dates, and the night
        // count is then cleared. Otherwise both dates get their weekday, and dateText shows
        // hotel_total, the count and hotel_night.
        if (hotelDataManager.getType() == 1 || TextUtils.isEmpty(end) || start.equals(end)) {
            dateRangeView.setText(start + " " + weekDayLabel(start));
            dateText.setText(null);
            return;
        }
        dateRangeView.setText(start + " " + weekDayLabel(start) + " - " + end + " " + weekDayLabel(end));
        dateText.setText(HighlightTextBuilder.create().append(getString(R.string.hotel_total))
                .append(DateUtils.countDaysBetween(start, end)).append(getString(R.string.hotel_night)).toString());
    }

    /** A dialog telling that a stay already booked for these dates exists; its confirm goes on to the list. */
    private IOSDialog createRepeatBookingDialog(HotelCheckBean checkBean) {
        IOSDialog dialog = new IOSDialog(this);
        dialog.setTitle(getString(R.string.prompt));
        // A null bean or null data gives an empty message instead of a failure.
        dialog.setMessageCentered(checkBean == null || checkBean.data == null ? "" : checkBean.data.getMessage());
        // The positive button is dismissible and leads through onLimitDialogConfirm to
        // openHotelList.
        dialog.setPositiveButtonDismissible(getString(R.string.positive), true, (d, which) -> onLimitDialogConfirm(d, which));
        return dialog;
    }

    /** Shows the chosen price range and stars in the price line. */
    private void showPriceAndStars() {
        StringBuilder text = new StringBuilder();
        // E.g. bounds 200 and 0 give "¥200-不限", 0 and 500 give "¥0-¥500", and 0 and 0 add nothing.
        if (mMinPrice > 0 || mMaxPrice > 0) {
            text.append("¥").append(mMinPrice).append("-");
            text.append(mMaxPrice > 0 ? "¥" + mMaxPrice : "不限");
        }
        if (hotelDataManager.getStarList() != null) {
            for (Object o : hotelDataManager.getStarList()) {
                // Each star entry is cast to HotelStarBean. Selected names are joined with commas
                // after the price part when there is one, e.g. "¥200-不限," followed by the star
                // name.
                com.android.sgcc.hotel.bean.HotelStarBean star = (com.android.sgcc.hotel.bean.HotelStarBean) o;
                if (star.isSelected()) {
                    text.append(text.length() == 0 ? "" : ",").append(star.getName());
                }
            }
        }
        // An empty summary hides the whole price row.
        clearPriceView.setText(text.length() == 0 ? null : text.toString());
        priceLayout.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Starts the location of the device (the map SDK answers through onLocationAddressResult). */
    private void startLocating() {
        // The loading shown here is closed at the start of onLocationAddressResult.
        showLoading();
        locationHelper.startLocation2(location -> onLocationAddressResult(location));
    }

    /** Opens the city picker of the travel order's cities (or every city without an order). */
    private void openCityPicker() {
        // Until regions are cached and citiesReady is set, a tap only requests loadRegions again
        // and opens nothing, so a later tap is needed.
        if (mAllCities.isEmpty() || !citiesReady) {
            dataController.loadRegions();
            return;
        }
        // A travel order with cityControlStatus 1 limits the picker to the order's cities.
        // Otherwise the controller's province grouping of all cached cities is offered.
        List cities = hotelDataManager.getTravelOrder() != null && hotelDataManager.getTravelOrder().cityControlStatus == 1
                ? getTravelCityList() : dataController.getProvinceCities(mAllCities);
        // The picker allows a single choice with a search bar. Typed text goes to searchCities,
        // and the confirmed choice goes to onCityChosen, which also clears the filters.
        new com.jalbevia.trip.common.view.CommonCityModel.Builder(this)
                .setDialogType(2)
                .setSelectedCityList(new ArrayList<>(dataController.findCityById(currentCityCode, mAllCities)))
                .setSelectLimit(1)
                .setCityList(new ArrayList<>(cities))
                .setShowSearchBar(true)
                .setPopupType(3)
                .setSearchHint("搜索城市/行政区/位置")
                .setTopTitle(getString(R.string.hotel_travel_city))
                .setResultListener(keyword -> searchCities(keyword))
                .setConfirmListener(selected -> onCityChosen(selected))
                .build();
    }

    /** Shows the keyword under the search line. */
    private void showKeyword(String text) {
        keywordText.setText(text);
    }

    /** Opens the linked application's details (the travel order behind this booking). */
    private void loadTravelApplication() {
        // The loading shown here is closed by dismissAfter in onData, onTravelOrderLoaded or
        // onError3.
        LoadingDialogHelper.show(this);
        dataController.loadCityInfo(currentCityCode);
    }

    /** Shows the chosen room count. */
    private void showRoomCount() {
        // A stored count under 1 is shown as 1.
        roomText.setText(String.valueOf(Math.max(1, hotelDataManager.getRoomNum())));
    }

    /** The overseas tab's look (its tab selected, the domestic one not). */
    private void setOverseasTabSelected(boolean show) {
        // sortText is the overseas tab view looked up in initView.
        sortText.setSelected(show);
    }

    /** Leaves the screen after asking when a travel order is linked, else at once. */
    private void confirmExit() {
        // Without an order number the query is reset and the screen closes at once. With one, a
        // centred prompt asks first, and its buttons lead to onCloseClick or onExitClick.
        if (TextUtils.isEmpty(hotelDataManager.getOrderNumber())) {
            hotelDataManager.reset();
            finish();
            return;
        }
        commonHtmlPopup = new CommonHtmlPopup(this, getString(R.string.prompt), "确定离开酒店预订吗？",
                this::onCloseClick, this::onExitClick, "取消", "确定");
        // contentLayout only supplies the window; Gravity.CENTER places the prompt mid-screen.
        commonHtmlPopup.showAtLocation(contentLayout, android.view.Gravity.CENTER, 0, 0);
    }

    /** Opens the date picker: a range for a stay, one day for an hourly room. */
    private void openDatePicker() {
        HotelTravelOrderDetailsBean.DataBean travelOrder = hotelDataManager.getTravelOrder();
        // The travel order is read when the picker opens, not when it closes. Type 1 results go to
        // the single-date handler, and all others to the range handler.
        hotel.room.DateRangeDialog.showDateRangePicker(this, hotelStaticData,
                (startDate, endDate) -> {
                    if (hotelDataManager.getType() == 1) {
                        onSingleDateSelected(travelOrder, startDate, endDate);
                    } else {
                        onDateRangeSelected(travelOrder, startDate, endDate);
                    }
                });
    }

    /** Loads the recommended hotels of the city (page 1 clears the list). */
    private void loadRecommendedHotels(int type) {
        // Type 1 starts over: the page goes back to 1 and the adapter is emptied, so the rows
        // appended in onData fill a clean list. Any other value keeps the rows.
        if (type == 1) {
            pageNumber = 1;
            recommendAdapter.getData().clear();
            recommendAdapter.notifyDataSetChanged();
        }
        // Request 1 is sent whatever the type is.
        dataController.requestHotels(1, hotelDataManager.getStartTime());
    }

    /** Goes on to the hotel list with the chosen city, dates and keyword. */
    private void openHotelList() {
        // The current city becomes the search city before leaving. The keyword extra is taken from
        // the shown text, so it reflects what onResume or onActivityResult last displayed.
        hotelDataManager.setSearchCity(currentCityCode);
        Intent intent = new Intent(this, HotelListActivity.class);
        intent.putExtra("cityCode", currentCityCode);
        intent.putExtra("keyword", keywordText.getText().toString());
        startActivity(intent);
    }

    /** Closes the leave prompt. */
    private void closeExitPopup() {
        if (commonHtmlPopup != null) {
            commonHtmlPopup.dismiss();
        }
    }

    /** Shows the empty page when no hotel is recommended. */
    private void updateEmptyView() {
        // The empty view follows the adapter's data, so it is only right after the list changed,
        // as onData and onError3 do for flag 1.
        emptyView.setVisibility(recommendAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The domestic tab's look (its tab selected, the overseas one not). */
    private void setDomesticTabSelected(boolean show) {
        // filterText is the domestic tab view looked up in initView.
        filterText.setSelected(show);
    }

    /** Takes one room off the count (never under one). */
    private void decreaseRoomCount() {
        // E.g. 3 rooms become 2, and 1 stays 1.
        int count = Math.max(1, hotelDataManager.getRoomNum() - 1);
        hotelDataManager.setRoomNum(count);
        showRoomCount();
    }

    /** Shows why a booking for this stay is refused (a repeated booking). */
    private void showRepeatBookingDialog(HotelCheckBean checkBean) {
        createRepeatBookingDialog(checkBean).show();
    }

    /** Asks the travel standard again after the dates or the price changed (only a controlled order has one). */
    private void recheckTravelStandard() {
        HotelTravelOrderDetailsBean.DataBean travelOrder = hotelDataManager.getTravelOrder();
        if (travelOrder != null && travelOrder.amountControlStatus == 2) {
            dataController.requestTravelStandard();
        }
    }

    /** A check's answer: a refusal is shown, else the list opens. */
    private void handleRepeatCheck(HotelCheckBean checkBean) {
        // A refusal needs a non-empty message. A null bean, null data or blank message goes
        // straight to the hotel list.
        if (checkBean != null && checkBean.data != null && !TextUtils.isEmpty(checkBean.data.getMessage())) {
            showRepeatBookingDialog(checkBean);
        } else {
            openHotelList();
        }
    }

    /** Shows the chosen city as the destination. */
    private void showDestinationCity(String cityName) {
        // currentCityCode becomes the manager's search city here, so callers set it before
        // calling.
        cityNameView.setText(cityName);
        destinationView.setText(cityName);
        addressText.setText(null);
        destinationLayout.setVisibility(View.GONE);
        hotelDataManager.setSearchCity(currentCityCode);
    }

    /** Refreshes the dates, rooms, keyword and price of the query. */
    private void refreshQueryViews() {
        // Everything is read from the manager, so this can run after any change to the query.
        showStayDates();
        showRoomCount();
        showKeyword(hotelDataManager.getKeyword());
        showPriceAndStars();
    }

    /** Shows whether a travel order is linked. */
    private void showTravelOrderLink() {
        // guestText shows only with an order number. contentLimited also needs the stored order's
        // cityControlStatus to be 1, so it stays false until onTravelOrderLoaded stores the order.
        boolean linked = !TextUtils.isEmpty(hotelDataManager.getOrderNumber());
        guestText.setVisibility(linked ? View.VISIBLE : View.GONE);
        contentLimited = linked && hotelDataManager.getTravelOrder() != null
                && hotelDataManager.getTravelOrder().cityControlStatus == 1;
    }

    /** Drops the keyword and the chosen conditions of the other tab. */
    private void clearKeywordAndConditions() {
        // Clearing the keyword and menu items in the manager keeps the old tab's search from
        // carrying into the new one.
        hotelDataManager.setKeyword2("");
        hotelDataManager.clearMenuItems();
        keywordText.setText(null);
    }

    /** Shows the recommended hotels only. */
    private void showRecommendedHotels() {
        recommendList.setVisibility(View.VISIBLE);
        loadRecommendedHotels(1);
    }

    /** Loads the tab's data (the star list and the recommended hotels). */
    private void loadTabHotels(int index) {
        // Index 1 empties the list first. The index is then sent as the request flag, and onData
        // appends only flag 1 answers.
        if (index == 1) {
            recommendAdapter.getData().clear();
            recommendAdapter.notifyDataSetChanged();
        }
        dataController.requestHotels(index, hotelDataManager.getStartTime());
    }

    /** Remembers the searched city at the head of the history of cities. */
    private void saveCityHistory() {
        // History is kept under HisCitynew in the DBFLAG preferences, as codes joined by the
        // hotel_horizontal_gang string. The current code goes first and any older copy of it is
        // dropped: stored B, A, C with current A becomes A, B, C. split reads the separator as a
        // regular expression, and the history has no length limit.
        android.content.SharedPreferences prefs = getSharedPreferences("DBFLAG", Context.MODE_PRIVATE);
        String separator = getString(R.string.hotel_horizontal_gang);
        // A null city code starts the history with an empty entry, which the isEmpty check skips
        // on the next save.
        StringBuilder history = new StringBuilder(currentCityCode == null ? "" : currentCityCode);
        for (String code : prefs.getString("HisCitynew", "").split(separator)) {
            if (!TextUtils.isEmpty(code) && !code.equals(currentCityCode)) {
                history.append(separator).append(code);
            }
        }
        prefs.edit().putString("HisCitynew", history.toString()).apply();
    }

    /** Opens the filter of the recommended hotels. */
    public void filterRecommendedHotels() {
        // Does the same as the recommend toggle, except that the list's visibility is not changed.
        hotelDataManager.setFiltered(true);
        loadRecommendedHotels(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_home_layout;
    }

    /** A district's name with its city, e.g. "北京 朝阳区". */
    public String formatDistrictName(String mergerName, String name) {
        // The hotel_china string is dropped from mergerName, which is split on commas, and the
        // second-to-last part goes before name: "A,B,C" with "C" gives "B C". A single part or an
        // empty mergerName gives name alone.
        if (TextUtils.isEmpty(mergerName)) {
            return name;
        }
        String[] parts = mergerName.replace(getString(R.string.hotel_china), getString(R.string.hotel_empty)).split(",");
        return parts.length > 1 ? parts[parts.length - 2] + " " + name : name;
    }

    @Override
    public void initListeners() {
        // recommendAdapter has to exist already, which initView ensures.
        backImage.setOnClickListener(this::onBackClick);
        cityContainer.setOnClickListener(this::onCityPickClick);
        destinationView.setOnClickListener(this::onSearchBarClick);
        findViewById(R.id.hotel_home_delete_layout).setOnClickListener(this::onClearDestinationClick);
        findViewById(R.id.hotel_home_delete_price_layout).setOnClickListener(this::onClearPriceClick);
        dateLayout.setOnClickListener(v -> openDatePicker());
        roomText.setOnClickListener(this::onRoomCountClick);
        searchView.setOnClickListener(this::onSearchHotelClick);
        // starText opens onDestinationClick, which leads to the price popup or to a destination
        // check.
        starText.setOnClickListener(this::onDestinationClick);
        // filterText and sortText act as the domestic and overseas tabs.
        filterText.setOnClickListener(this::onDomesticTabClick);
        sortText.setOnClickListener(this::onOverseasTabClick);
        locateView.setOnClickListener(v -> startLocating());
        findViewById(R.id.pbh_home_search_view).setOnClickListener(this::onSubmitClick);
        findViewById(R.id.pbh_home_collect_view).setOnClickListener(this::onCollectClick);
        findViewById(R.id.pbh_home_apply_view).setOnClickListener(this::onApplyClick);
        findViewById(R.id.pbh_home_recommend_toggle_view).setOnClickListener(this::onRecommendToggleClick);
        priceRangeView.setOnClickListener(this::onFilterClick);
        // Item taps go to onRecommendItemClick with the tapped position.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> onRecommendItemClick(adapter, view, position));
    }

    /** Keeps the region list that the city pickers offer. */
    public void setCitiesReady() {
        // Set by onCityCacheLoaded once mAllCities holds cities; openCityPicker needs both.
        citiesReady = true;
    }

    /**
     * False until the first non-empty region list arrives.
     */
    private boolean citiesReady;

    @Override
    protected void initToolbar() {
        getCenterText();
    }

    /** Opens the price and star choice. */
    public void openPricePopup() {
        // The order and the amount limit are read when a price is chosen, not when the popup
        // opens.
        hotel.popup.HotelPricePopup pricePopup = new hotel.popup.HotelPricePopup(this, false);
        pricePopup.showAtLocation(contentLayout, android.view.Gravity.BOTTOM, 0, 0);
        pricePopup.setListener((min, max) ->
                onPriceRangeSelected(hotelDataManager.getTravelOrder(), hotelDataManager.getAmountLimit(), min, max));
    }

    @Override
    public void onTravelOrderLoaded(HotelTravelOrderDetailsBean travelOrder) {
        // Loading closes for any answer, including a null one.
        LoadingDialogHelper.dismissAfter(0L);
        if (travelOrder == null || travelOrder.data == null) {
            return;
        }
        // The order is stored first, so showTravelOrderLink computes contentLimited from it.
        hotelDataManager.setTravelOrder(travelOrder.data);
        showTravelOrderLink();
        List<HotelTravelOrderDetailsBean.DataBean.CityListBean> cities = travelOrder.data.getCityList();
        // The application's city (the one the voice booking named, else its first) and, unless the voice
        // booking brought them, its dates replace the defaults once, when the screen opens.
        if (cities != null && !cities.isEmpty() && !travelOrderShown) {
            travelOrderShown = true;
            // The first city is the default. A city whose code equals the cityCode extra replaces
            // it, and the last such match wins.
            HotelTravelOrderDetailsBean.DataBean.CityListBean city = cities.get(0);
            for (HotelTravelOrderDetailsBean.DataBean.CityListBean c : cities) {
                if (TextUtils.equals(c.code, getIntent().getStringExtra("cityCode"))) city = c;
            }
            currentCityCode = city.code;
            hotelDataManager.setCityCode2(currentCityCode);
            hotelDataManager.setCityName2(city.name);
            showDestinationCity(city.name);
            // The order's dates apply only without a checkInDate extra and only when the order has
            // a default check-in; its check-out is taken as it is.
            if (TextUtils.isEmpty(getIntent().getStringExtra("checkInDate")) && !TextUtils.isEmpty(travelOrder.data.defaultCheckInDate)) {
                hotelDataManager.setStartTime2(travelOrder.data.defaultCheckInDate);
                hotelDataManager.setEndTime2(travelOrder.data.defaultCheckOutDate);
                showStayDates();
            }
        }
    }

    /**
     * Set once the order's city has been applied, so later order loads keep the user's later
     * choice.
     */
    private boolean travelOrderShown;

    @Override
    public void onData(Object data, int flag) {
        // The loading dialog closes for every flag before the answer is handled.
        LoadingDialogHelper.dismissAfter(0L);
        switch (flag) {
            case 13:
            case 15:
                // Both the submit search (request 13) and a recommended-hotel tap (request 15) end
                // in the repeat-booking check.
                handleRepeatCheck((HotelCheckBean) data);
                break;
            case 6:
                openPricePopup();
                break;
            case 2:
                DBRegionBean regions = (DBRegionBean) data;
                // A missing bean or data is passed on as null, which onCityCacheLoaded only logs.
                onCityCacheLoaded(regions == null || regions.data == null ? null : regions.data.list);
                break;
            case 1:
                HotelListResponseBean list = (HotelListResponseBean) data;
                // Rows are appended, so a fresh page depends on the clearing in
                // loadRecommendedHotels or loadTabHotels. The empty view is redrawn even when
                // nothing arrived.
                if (list != null && list.data != null && list.data.list != null) {
                    recommendAdapter.addData(list.data.list);
                }
                updateEmptyView();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // The helpers are built first, because the rest of this method sends requests through
        // dataController.
        dataController = new CitySelection(this, this);
        amountChecker = new HotelOrderModel(this, this);
        filterHelper = new FilterHelper();
        locationHelper = new LocationHelper(this, true, true, false);
        // Added as a lifecycle observer, locationHelper follows this activity's lifecycle.
        getLifecycle().addObserver(locationHelper);
        // The order number is taken from the HotelDataManager singleton's apply order number.
        hotelDataManager.setOrderNumber(hotel.HotelDataManager.getInstance().getApplyOrderNo());
        if (hotelDataManager.getRoomNum() < 1) {
            hotelDataManager.setRoomNum(1);
        }
        // 默认今天入住，明天离店；语音预订带来的日期优先
        if (!TextUtils.isEmpty(getIntent().getStringExtra("checkInDate"))) {
            hotelDataManager.setStartTime2(getIntent().getStringExtra("checkInDate"));
            hotelDataManager.setEndTime2(getIntent().getStringExtra("checkOutDate"));
        } else if (TextUtils.isEmpty(hotelDataManager.getStartTime())) {
            Date today = new Date();
            hotelDataManager.setStartTime2(DateUtils.dateFormat.format(today));
            // Check-out is 24 hours after the current time.
            hotelDataManager.setEndTime2(DateUtils.dateFormat.format(new Date(today.getTime() + 24L * 60 * 60 * 1000)));
        }
        // The two fields mirror the manager once the defaults are in place.
        checkInDate = hotelDataManager.getStartTime();
        checkOutDate = hotelDataManager.getEndTime();
        // 默认城市北京，定位或选择后替换
        if (TextUtils.isEmpty(hotelDataManager.getCityCode())) {
            hotelDataManager.setCityCode2(getString(R.string.hotel_code_beijing));
            hotelDataManager.setCityName2(getString(R.string.hotel_city_beijing));
        }
        // showDestinationCity, called next, makes this code the search city as well.
        currentCityCode = hotelDataManager.getCityCode();
        showDestinationCity(hotelDataManager.getCityName());
        refreshQueryViews();
        showTravelOrderLink();
        // The region cache needed by the pickers and by location matching is requested here.
        dataController.loadRegions();
        // the search city's areas, for the list's 位置 (a located or chosen city asks again)
        dataController.loadCityByCode(currentCityCode);
        // A linked order gets its city info loaded under the loading dialog.
        if (!TextUtils.isEmpty(hotelDataManager.getOrderNumber())) {
            LoadingDialogHelper.show(this);
            dataController.loadCityInfo(currentCityCode);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backImage = findViewById(R.id.pbh_home_back_view);
        cityContainer = findViewById(R.id.pbh_home_city_layout);
        cityNameView = findViewById(R.id.pbh_home_city_view);
        bannerLayout = findViewById(R.id.pbh_home_banner_layout);
        cityBar = findViewById(R.id.pbh_home_city_bar);
        filterText = findViewById(R.id.pbh_home_domestic_tab_view);
        sortText = findViewById(R.id.pbh_home_overseas_tab_view);
        contentLayout = findViewById(R.id.pbh_home_content_layout);
        headerView = findViewById(R.id.pbh_home_header_view);
        destinationView = findViewById(R.id.pbh_home_destination_view);
        locateView = findViewById(R.id.pbh_home_locate_layout);
        locateImage = findViewById(R.id.pbh_home_locate_view);
        locationView = findViewById(R.id.pbh_home_location_view);
        destinationLayout = findViewById(R.id.pbh_home_address_layout);
        addressText = findViewById(R.id.pbh_home_address_view);
        dateLayout = findViewById(R.id.pbh_home_date_layout);
        dateContainer = findViewById(R.id.pbh_home_date_container);
        dateRangeView = findViewById(R.id.pbh_home_date_range_view);
        dateText = findViewById(R.id.pbh_home_night_count_view);
        roomText = findViewById(R.id.pbh_home_room_count_view);
        guestText = findViewById(R.id.pbh_home_guest_view);
        keywordText = findViewById(R.id.pbh_home_keyword_view);
        searchView = findViewById(R.id.pbh_home_keyword_layout);
        priceLayout = findViewById(R.id.pbh_home_price_layout);
        clearPriceView = findViewById(R.id.pbh_home_price_star_view);
        starText = findViewById(R.id.pbh_home_star_view);
        priceText = findViewById(R.id.pbh_home_price_view);
        priceRangeView = findViewById(R.id.pbh_home_price_range_view);
        spacer = findViewById(R.id.pbh_home_spacer);
        recommendLayout = findViewById(R.id.pbh_home_recommend_layout);
        recommendList = findViewById(R.id.pbh_home_recommend_recycler_view);
        emptyView = findViewById(R.id.pbh_home_empty_view);
        loadingView = findViewById(R.id.pbh_home_loading_view);
        bottomView = findViewById(R.id.pbh_home_bottom_view);
        // The adapter starts empty. It is created here because initListeners and the load methods
        // use it.
        recommendAdapter = new HotelRecommendListAdapter(new ArrayList<>());
        recommendList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        recommendList.setAdapter(recommendAdapter);
        // The tab looks follow the stored type: 0 marks the domestic tab and 1 the overseas tab.
        setDomesticTabSelected(hotelDataManager.getType() == 0);
        setOverseasTabSelected(hotelDataManager.getType() == 1);
    }

    @Override
    public void onError3(int flag) {
        LoadingDialogHelper.dismissAfter(0L);
        // Only a failed flag 1 request redraws the empty view; other failures only close the
        // loading dialog.
        if (flag == 1) {
            updateEmptyView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only with RESULT_OK and a keyword extra. The keyword is then stored and
        // shown.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("keyword")) {
            hotelDataManager.setKeyword2(data.getStringExtra("keyword"));
            showKeyword(data.getStringExtra("keyword"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connReceiver != null) {
            unregisterReceiver(connReceiver);
        }
        // This undoes the registration from onStart, with the same isRegistered check.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and goes through confirmExit, which may ask before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyword is redrawn from the manager on return, so a keyword another screen stored
        // shows up.
        showKeyword(hotelDataManager.getKeyword());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering only when not yet registered avoids EventBus's error on a second
        // registration when onStart runs again.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Dates, rooms, keyword and price are redrawn from the manager each time the screen
        // starts.
        refreshQueryViews();
    }

    /**
     * Any broadcast reloads page 1 of the recommendations, but only while the list is empty, so a
     * filled list is not reset.
     */
    private class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 网络恢复后重新加载推荐酒店
            if (recommendAdapter != null && recommendAdapter.getData().isEmpty()) {
                loadRecommendedHotels(1);
            }
        }
    }

}
