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
    private ConnectionReceiver connReceiver;
    private FilterHelper filterHelper;
    private CitySelection dataController;
    private View emptyView;
    private HotelOrderModel amountChecker;
    private TextView filterText;
    private int pageNumber;
    private View cityBar;
    private TextView sortText;
    private View searchView;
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
    private int mMinPrice = 0;
    private int mMaxPrice = 0;
    private boolean isShowDialog = false;
    private String districtName = "";

    /**
     * 从数据库查出的城市列表
     */
    private final List<DBRegionBean.DataBean.AreaDataBean> mAllCities = new ArrayList<>();

    /**
     * 根据当前城市过滤城市
     */
    private List<CommonCityBean> filterCityList(ArrayList<HotelCityLimitSelectBean> dataBeans) {
        ArrayList<CommonCityBean> commonCityBeans = new ArrayList<>();
        for (HotelCityLimitSelectBean dataBean : dataBeans) {
            // The loop stops at the first city whose code equals the search city, so the result
            // holds zero or one copied bean.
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
        dialog.dismiss();
        // Type 0 is the domestic tab and 1 the overseas tab, as the tab handlers set them.
        // Confirming while on domestic switches the layout to overseas, but unlike
        // onOverseasTabClick it neither hides the recommend list nor resets the price range.
        if (hotelDataManager.getType() == 0) {
            hotelDataManager.setType(1);
            u2(false);
            H2(true);
            contentLayout.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
        } else {
            K2();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * 返回点击事件
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Fast repeat clicks are dropped, but the click is still tracked before returning. Every
        // handler here calls trackViewOnClick on each exit path.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The order number is cleared along with the reset before finishing, so the next entry
        // starts without it.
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
        E3();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 清除价格文字
     */
    @SensorsDataInstrumented
    private void onClearPriceClick(View view) {
        resetPriceRange();
        clearPriceView.setText(null);
        AmountFormatter.formatAmount(hotelDataManager.getStarList());
        C3();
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
        // Nothing happens while the room count shows the hotel_digit_one string.
        if (!getString(R.string.hotel_digit_one).equals(roomText.getText().toString())) {
            u3();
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
        this.hotelDataManager.setType(0);
        u2(true);
        H2(false);
        contentLayout.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.VISIBLE);
        recommendList.setVisibility(View.VISIBLE);
        B3();
        // Switching tabs drops any price range chosen under the other tab.
        y2();
        resetPriceRange();
        LoadingDialogHelper.show(this);
        z2(1);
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
        u2(false);
        H2(true);
        contentLayout.setVisibility(View.GONE);
        dateText.setVisibility(View.GONE);
        recommendList.setVisibility(View.GONE);
        B3();
        y2();
        resetPriceRange();
        LoadingDialogHelper.show(this);
        z2(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 推荐列表项点击事件
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes recommendAdapter's data, not the adapter argument. The code is kept
        // in a field rather than passed with request 15.
        hotelCode = ((HotelListResponseBean.DataBean.ListBean) recommendAdapter.getData().get(position)).hotelCode;
        LoadingDialogHelper.show(this);
        String startTime = hotelDataManager.getStartTime();
        dataController.requestHotels(15, startTime);
    }

    private void onCityCacheLoaded(List<DBRegionBean.DataBean.AreaDataBean> cities) {
        // A null or empty result leaves the earlier cache untouched. Otherwise the final list is
        // refilled in place, so anyone holding a reference sees the new contents.
        if (cities != null && !cities.isEmpty()) {
            LogUtils2.logInfoWithTag("HotelHomeActivity", "城市数据数量 = " + cities.size());
            mAllCities.clear();
            mAllCities.addAll(cities);
            F2();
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
        E3();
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
        // Linking an application needs a travel order. Without one only a toast is shown.
        if (hotelDataManager.getTravelOrder() == null) {
            ToastUtils2.showToast(getString(R.string.hotel_not_associated_application));
        } else {
            G2();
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
        hotelDataManager.setFiltered(true);
        y3();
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
        A3();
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
        // A non-empty star list goes to H3. Otherwise the destination check is requested for the
        // current city code.
        if (hotelDataManager.getStarList() != null && !hotelDataManager.getStarList().isEmpty()) {
            H3();
        } else {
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
        if (TextUtils.isEmpty(hotelDataManager.getSearchCity())) {
            ToastUtils2.showToast(getResources().getString(R.string.hotel_city_location_error));
        } else {
            Intent intent = new Intent(this, HotelSearchActivity.class);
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
        ClickEventTracker.trackSearchClick();
        // The city is checked before the destination text. Either early exit skips the search
        // analytics and z3, so only complete searches are recorded.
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
        // Without an order number K2 runs. With one, the hotels request 13 is sent for the stored
        // start time under the loading dialog.
        if (TextUtils.isEmpty(hotelDataManager.getOrderNumber())) {
            K2();
        } else {
            LoadingDialogHelper.show(this);
            String startTime = hotelDataManager.getStartTime();
            dataController.requestHotels(13, startTime);
        }

        HotelAnalytics.trackPublicSearch1(hotelDataManager);
        z3();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 清除目的地文字
     */
    @SensorsDataInstrumented
    private void onClearDestinationClick(View view) {
        destinationLayout.setVisibility(View.GONE);
        // Clearing also resets the city data in dataController, not just the visible text.
        addressText.setText(null);
        dataController.resetCityData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLocationAddressResult(RenreVanLocation amapAddress) {
        dismissDialog();

        int errorCode = amapAddress.getErrorCode();
        String errorInfo = amapAddress.getErrorInfo();
        // A non-zero error code ends here, so nothing is stored. The dialog has already been
        // dismissed, so it closes on failure as well.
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

        locationHelper.reverseGeocode(latitude, lontitude, result -> {
            String cityCode = (String) result.get("cityCode");
            LogUtils2.logInfoWithTag("HotelHomeActivity", "逆地理编码 -> cityCode = " + cityCode);
            String district = (String) result.get("district");
            districtName = "";

            MyLocationBean myLocationBean = new MyLocationBean();
            DBRegionBean.DataBean.AreaDataBean source = null;
            // The loop does not break, so setMyLocation runs once per match and the last matching
            // row wins. Only rows with levelType "2" whose city code equals the geocoded code can
            // match. If mAllCities is still empty, nothing matches.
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

            if (source != null) {
                // 成功定位
                HotelTravelOrderDetailsBean.DataBean travelOrder = hotelDataManager.getTravelOrder();
                // Under strict city control (cityControlStatus 1) the city code and
                // currentCityCode keep their earlier values. The destination text, city number and
                // city name below are still overwritten with the located city.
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
                destinationView.setText(fullAddress);
                hotelDataManager.setCityNum(cityCode);
                // The display name is mergerName with the hotel_china string replaced by the
                // hotel_empty string.
                String title = source.mergerName.replace(getString(R.string.hotel_china), getString(R.string.hotel_empty));
                hotelDataManager.setCityName2(title);
                dataController.refreshCityInfo();
            }
            // Coordinates are stored even when no city matched, so the manager can hold a position
            // whose city name and code were not updated.
            hotelDataManager.setLongitude2(lontitude);
            hotelDataManager.setLatitude2(latitude);
            x2();

            // When an order number exists, city info is loaded for currentCityCode. Under strict
            // control that is the earlier city, not the located one.
            if (!TextUtils.isEmpty(hotelDataManager.getOrderNumber())) {
                dataController.loadCityInfo(currentCityCode);
            }

            // The callback returns Unit, so null is returned and no value is used.
            return null;
        });
    }

    private void onLocationUpdate(RenreVanLocation aMapLocation) {
        // Only successful fixes update the coordinates. Failed ones keep the last stored position.
        if (aMapLocation.getErrorCode() == 0) {
            hotelDataManager.setLongitude2(aMapLocation.getLongitude());
            hotelDataManager.setLatitude2(aMapLocation.getLatitude());
        }
    }

    private Unit hideListAndRefresh() {
        recommendList.setVisibility(View.GONE);
        t3();
        return null;
    }

    /**
     * 城市选择完毕
     */
    private void onCitySelected(List items) {
        // Only the first selected item is used. An empty list throws IndexOutOfBoundsException.
        HotelCityLimitSelectBean hotelCityLimitSelectBean = (HotelCityLimitSelectBean) items.get(0);
        //缓存城市code
        hotelDataManager.setCityCode2(hotelCityLimitSelectBean.getCityCode());
        currentCityCode = hotelCityLimitSelectBean.getCityCode();
        //缓存城市名称
        hotelDataManager.setCityName2(hotelCityLimitSelectBean.getShowName());
        // A manual city choice zeroes the coordinates and empties the city number, so values from
        // an earlier location fix do not stay attached to the new city.
        hotelDataManager.setLongitude2(0.0d);
        hotelDataManager.setLatitude2(0.0d);
        hotelDataManager.setCityNum("");
        dataController.requestCityInfo(currentCityCode);
        dataController.changeCityIcon(currentCityCode);
        String mergedName = E2(hotelCityLimitSelectBean.merageName, hotelCityLimitSelectBean.name);
        String cityName;
        // District-level entries (level "4") show the merged name. Every other level shows the
        // plain name.
        if (Objects.equals(hotelCityLimitSelectBean.getLevel(), "4")) {
            cityName = mergedName;
        } else {
            cityName = hotelCityLimitSelectBean.name;
        }
        w3(cityName);
    }

    /**
     * 日期范围选择完毕
     */
    private void onDateRangeSelected(HotelTravelOrderDetailsBean.DataBean travelOrder, Date startDate, Date endDate) {
        SimpleDateFormat format = DateUtils.dateFormat;
        hotelDataManager.setStartTime2(format.format(startDate));
        hotelDataManager.setEndTime2(format.format(endDate));
        // The times are read back from the manager after being set, so checkInDate and
        // checkOutDate hold whatever the manager keeps.
        String startTime2 = hotelDataManager.getStartTime();
        String endTime2 = hotelDataManager.getEndTime();
        checkInDate = startTime2;
        checkOutDate = endTime2;
        LogUtils2.logDebugWithTag("HotelHomeActivity", "当前入住日期:" + checkInDate);
        LogUtils2.logDebugWithTag("HotelHomeActivity", "当前离店日期:" + checkOutDate);
        // The night count and amount check run only when a start time is stored. x2 and the price
        // reset below always run.
        if (!TextUtils.isEmpty(startTime2)) {
            int totalNights = DateUtils.countDaysBetween(startTime2, endTime2);
            String readText = HighlightTextBuilder.create()
                    .append(getString(R.string.hotel_total)).append(totalNights).append(getString(R.string.hotel_night))
                    .toString();
            dateText.setText(readText);
            B3();
            v3();
            // The amount check is requested only for amountControlStatus 2. The range picker
            // passes 0 and the single-date picker passes 1.
            if (travelOrder != null && travelOrder.amountControlStatus == 2) {
                amountChecker.checkAmount(0, currentCityCode);
            } else {
                LogUtils2.logLongError("HotelHomeActivity", "非强控无需查询差标");
            }
        }
        x2();
        resetPriceRange();
    }

    /**
     * 单日期选择完毕
     */
    private void onSingleDateSelected(HotelTravelOrderDetailsBean.DataBean travelOrder, Date startDate, Date endDate) {
        // A null start date leaves every value unchanged.
        if (startDate == null) {
            return;
        }
        SimpleDateFormat format = DateUtils.dateFormat;
        hotelDataManager.setStartTime2(format.format(startDate));
        // For a single date the check-out equals the check-in, so the stay counts as zero nights.
        hotelDataManager.setEndTime2(format.format(startDate));    //等于入住日期
        B3();
        x2();
        resetPriceRange();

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
        // Exiting resets the manager but, unlike onBackClick, does not clear the order number
        // explicitly.
        commonHtmlPopup.dismiss();
        hotelDataManager.reset();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 城市选择完毕并清空筛选条件
     */
    private void onCityChosen(List items) {
        // Same as onCitySelected, but it also clears every filter menu selection and the filtered
        // flag, so no filter carries over to the new city.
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
        hotelDataManager.getMenuItems().clear();
        hotelDataManager.getSelectedMenuItems().clear();
        hotelDataManager.getRecentMenuItems().clear();

        dataController.requestCityInfo(currentCityCode);
        dataController.changeCityIcon(currentCityCode);
        hotelDataManager.setLongitude2(0.0d);
        hotelDataManager.setLatitude2(0.0d);
        hotelDataManager.setCityNum("");
        String mergedName = E2(hotelCityLimitSelectBean.merageName, hotelCityLimitSelectBean.name);
        String cityName;
        if (Objects.equals(hotelCityLimitSelectBean.getLevel(), "4")) {
            cityName = mergedName;
        } else {
            cityName = hotelCityLimitSelectBean.name;
        }
        w3(cityName);
        // This is set after the menu state is cleared, matching the true value set by the
        // recommend toggle.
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
        // Having no travel order counts as forced control, so the fixed 1200 cap always applies in
        // that case.
        boolean isForcedControl = travelOrder == null || travelOrder.isForcedControl();
        // A negative minimum is clamped to 0, so -50 becomes 0. The minimum is never capped.
        mMinPrice = Math.max(minPrice, 0);
        hotelDataManager.setPriceFrom(new BigDecimal(mMinPrice));
        if (isForcedControl) {
            // Under forced control the maximum is clipped to the cap. With no travel order, a
            // maxPrice of 2000 becomes 1200, while 800 stays 800.
            mMaxPrice = Math.min(maxPrice, forceControlMaxLimit);
        } else {
            // Without forced control the requested maximum passes through unchanged, even when it
            // is above forceControlMaxPrice.
            mMaxPrice = maxPrice;
        }
        hotelDataManager.setPriceTo(new BigDecimal(mMaxPrice));
        C3();
        v3();
    }

    /**
     * 重置价格区间
     */
    private void resetPriceRange() {
        // Zero for both bounds is the no-range state. The fields and the manager are reset
        // together so they never disagree.
        mMinPrice = 0;
        hotelDataManager.setPriceFrom(new BigDecimal(0));

        mMaxPrice = 0;
        hotelDataManager.setPriceTo(new BigDecimal(0));
    }

    /**
     * 出差单中的城市列表
     */
    public ArrayList<HotelCityLimitSelectBean> getTravelCityList() {
        ArrayList<HotelCityLimitSelectBean> cities = new ArrayList<>();
        // Without a travel order an empty list is returned, never null.
        if (hotelDataManager.getTravelOrder() == null) {
            return cities;
        }
        List<HotelTravelOrderDetailsBean.DataBean.CityListBean> cityList = hotelDataManager.getTravelOrder().getCityList();
        if (cityList != null && !cityList.isEmpty()) {
            for (int i = 0; i < cityList.size(); i++) {
                // Every region row whose id equals the travel-order city code is added, so
                // duplicate ids give duplicate entries.
                for (int j = 0; j < mAllCities.size(); j++) {
                    if (mAllCities.get(j).getId().equals(cityList.get(i).code)) {
                        // The database levelType is shifted up by one, so "2" is stored as level
                        // "3". A non-numeric levelType makes parseInt throw NumberFormatException.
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
        // Only message code 10006 is handled. Other messages are ignored, and delivery is on the
        // main thread.
        if (message.what == 10006) {
            v3();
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
        t2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private List searchCities(String keyword) {
        // The result is copied into a new ArrayList, so callers can change it without touching the
        // model's list.
        return new ArrayList<>(dataController.searchCities(keyword, mAllCities));
    }

    private native String B2(String text);

    private native void B3();

    private native IOSDialog C2(HotelCheckBean checkBean);

    private native void C3();

    private native void D3();

    private native void E3();

    private native void F3(String text);

    private native void G2();

    private native void G3();

    private native void H2(boolean show);

    private native void I2();

    private native void I3();

    private native void J2(int type);

    private native void K2();

    private native void t2();

    private native void t3();

    private native void u2(boolean show);

    private native void u3();

    private native void v2(HotelCheckBean checkBean);

    private native void v3();

    private native void w2(HotelCheckBean checkBean);

    private native void w3(String cityName);

    private native void x2();

    private native void x3();

    private native void y2();

    private native void y3();

    private native void z2(int index);

    private native void z3();

    public native void A3();

    @Override
    public native int getLayoutId();

    public native String E2(String mergerName, String name);

    @Override
    public native void initListeners();

    public native void F2();

    @Override
    protected native void initToolbar();

    public native void H3();

    @Override
    public native void onTravelOrderLoaded(HotelTravelOrderDetailsBean travelOrder);

    @Override
    public native void onData(Object data, int flag);

    @Override
    public native void initData();

    @Override
    public native void initView(Bundle savedInstanceState);

    @Override
    public native void onError3(int flag);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onDestroy();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    protected native void onResume();

    @Override
    protected native void onStart();

    private class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public native void onReceive(Context context, Intent intent);
    }

}
