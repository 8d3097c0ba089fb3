/*
 * Holds the hotel search's state in one object for the whole process: city, stay dates, room
 * count, price bounds, stars, location, the filter menus with their chosen items, and an attached
 * travel order. Setters for search inputs (city, dates, keyword, prices, stars, rooms, order
 * number, coordinates) also set dirty to true, and only setDirty(false) clears it, so dirty stays
 * true from any such change until a caller clears it. reset returns most fields to their defaults.
 * The alias getters near the end read the same fields under other names, so a change made through
 * either name shows in both.
 */
package hotel.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.android.sgcc.hotel.bean.HotelListDynamicConditionBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.bean.MyLocationBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

public class HotelSearchParams {
    /**
     * Built when the class loads; getInstance returns this same object on every call, so all
     * screens read and write one set of fields.
     */
    private static final HotelSearchParams instance = new HotelSearchParams();

    public static HotelSearchParams getInstance() {
        return instance;
    }

    private HotelSearchParams() {

    }

    /**
     * Always 1200 unless the travel order has amountControlStatus 2 and its maxPrice is above 0.
     * intValue truncates, so a maxPrice of 0.5 still yields 1200. A null maxPrice yields 1200.
     */
    public BigDecimal getAmountLimit() {
        if (travelOrder == null) return new BigDecimal(1200);
        // Example: amountControlStatus 2 with maxPrice 800 gives 800; status 1 with maxPrice 800
        // still gives 1200.
        if (travelOrder.amountControlStatus == 2) {
            if (travelOrder.maxPrice != null && travelOrder.maxPrice.intValue() > 0) return travelOrder.maxPrice;
            return new BigDecimal(1200);
        }
        return new BigDecimal(1200);
    }

    public List<HotelStarBean> getStarList() {
        // Null or empty yields a new empty list that is not stored, so adding to the result does
        // not change starList.
        if (starList == null || starList.isEmpty()) {
            return new ArrayList<>();
        }
        return starList;
    }

    /**
     * Leaves searchCity, searchName, searchText, resultCount, pageIndex, priceFrom, priceTo,
     * sessionId and userCode untouched; they keep their values.
     */
    public void reset() {
        // Dirty is set rather than cleared, so the emptied state counts as changed for the next
        // reader.
        dirty = true;
        sortType = "0";
        cityCode = null;
        cityName = null;
        cityNum = null;
        travelOrder = null;
        dynamicCondition = null;
        // A fresh empty item instead of null keeps getSelectedItem non-null after a reset.
        selectedItem = new MultipleLevelMenuPositionBean.DataBean.ItemBean();
        secondaryMenu = null;
        primaryMenu = null;
        keyword = null;
        // Cleared in place, so lists already handed out by the getters become empty too.
        menuItems.clear();
        selectedMenuItems.clear();
        recentMenuItems.clear();
        // Prices return to 0, not null, though setMaxPrice2 and setMinPrice2 can store null.
        maxPrice = BigDecimal.valueOf(0);
        minPrice = BigDecimal.valueOf(0);
        latitude = 0d;
        longitude = 0d;
        starList = null;
        selectedStars = null;
        roomNum = 0;
        startTime = null;
        endTime = null;
        orderNumber = null;
        checkInUser = null;
        region = null;
        myLocation = null;
        // Written into the current array by index, so range must hold at least two slots, and an
        // array passed earlier to setRange is emptied too.
        range[0] = "";
        range[1] = "";
        type = 0;
        filtered = false;
        distanceItem = null;
    }

    public void setOrderNumber(String orderNumber) {
        setDirty(true);
        LogUtils2.logInfoWithTag("HotelStaticData", "申请单号 = " + orderNumber);
        this.orderNumber = orderNumber;
    }

    public void setCityCode2(String cityCode2) {
        LogUtils2.logInfoWithTag("HotelStaticData", "setCityCode() -> " + cityCode2);
        setDirty(true);
        this.cityCode = cityCode2;
    }

    public void setCityNum(String cityNum) {
        LogUtils2.logInfoWithTag("HotelStaticData", "setCityNUM() -> " + cityNum);
        setDirty(true);
        this.cityNum = cityNum;
    }

    public void setCityName2(String cityName2) {
        LogUtils2.logInfoWithTag("HotelStaticData", "setCityName() -> " + cityName2);
        setDirty(true);
        this.cityName = cityName2;
    }

    public void setEndTime2(String endTime2) {
        LogUtils2.logInfoWithTag("HotelStaticData", "setEndTime() -> endTime = " + endTime2);
        setDirty(true);
        this.endTime = endTime2;
    }

    /**
     * Empties the three menu lists as reset does, but leaves dirty and every other field as they
     * are.
     */
    public void clearMenuItems() {
        menuItems.clear();
        selectedMenuItems.clear();
        recentMenuItems.clear();
    }

    public void setSearchName(String searchName) {
        setDirty(true);
        this.searchName = searchName;
    }

    /**
     * Stores the caller's list itself and marks dirty; getSelectedStars returns it as is, null
     * included.
     */
    public void setSelectedStars(List<HotelStarBean> selectedStars) {
        setDirty(true);
        this.selectedStars = selectedStars;
    }

    public void setKeyword2(String keyword2) {
        LogUtils2.logInfoWithTag("HotelStaticData", "setKeyword() -> " + keyword2);
        setDirty(true);
        this.keyword = keyword2;
    }

    public String getSearchCity() {
        // TextUtils.isEmpty covers null and "": with searchCity still at its initial "", the city
        // code is returned instead.
        if (TextUtils.isEmpty(searchCity)) {
            return cityCode;
        }
        return searchCity;
    }

    public void setLatitude2(double latitude2) {
        LogUtils2.logInfoWithTag("HotelStaticData", "setLatitude() -> " + latitude2);
        setDirty(true);
        this.latitude = latitude2;
    }

    public void setLongitude2(double longitude2) {
        LogUtils2.logInfoWithTag("HotelStaticData", "setLongitude() -> " + longitude2);
        setDirty(true);
        this.longitude = longitude2;
    }

    @NonNull
    public List<MultipleLevelMenuPositionBean.DataBean.ItemBean> getMenuItems() {
        // Returns the live list, so edits by callers change the stored menu items;
        // getConditionList and getComprehensiveList return this same list.
        if (menuItems == null) return new ArrayList<>();
        return menuItems;
    }

    /**
     * null is accepted and stored.
     */
    public void setMaxPrice2(BigDecimal maxPrice) {
        if (maxPrice == null) {
            LogUtils2.logInfoWithTag("HotelStaticData", "setMaxPrice() -> maxPrice is null");
        } else {
            LogUtils2.logInfoWithTag("HotelStaticData", "setMaxPrice() -> " + maxPrice);
        }
        setDirty(true);
        // A null stored here makes getMaxPrice return null until another call or a reset.
        this.maxPrice = maxPrice;
    }

    public void setMinPrice2(BigDecimal minPrice) {
        if (minPrice == null) {
            LogUtils2.logInfoWithTag("HotelStaticData", "setMinPrice() -> minPrice is null");
        } else {
            LogUtils2.logInfoWithTag("HotelStaticData", "setMinPrice() -> " + minPrice);
        }
        setDirty(true);
        this.minPrice = minPrice;
    }

    public void setRoomNum(int roomNum) {
        LogUtils2.logInfoWithTag("HotelStaticData", "房间数量 = " + roomNum);
        setDirty(true);
        // Any int is stored, 0 and negatives included; reset returns it to 0.
        this.roomNum = roomNum;
    }

    public void setStarList2(List<HotelStarBean> starList) {
        if (starList == null || starList.isEmpty()) {
            LogUtils2.logInfoWithTag("HotelStaticData", "list is null or empty");
        } else {
            LogUtils2.logInfoWithTag("HotelStaticData", "setStarList() -> " + starList);
        }
        setDirty(true);
        // The list itself is stored, so later edits by the caller show through getStarList.
        this.starList = starList;
    }

    public void setStartTime2(String startTime2) {
        LogUtils2.logInfoWithTag("HotelStaticData", "setStartTime() -> startTime = " + startTime2);
        setDirty(true);
        this.startTime = startTime2;
    }

    /**
     * Read back both by getType and by getProductType.
     */
    private int type = 0;
    private String[] range = {"", ""};
    private boolean filtered = false;
    /**
     * Starts true, so the state counts as changed before anything is set.
     */
    private boolean dirty = true;
    /**
     * Empty means getSearchCity falls back to cityCode.
     */
    private String searchCity = "";
    private String searchName = "";
    private String orderNumber;//申请单号
    private String searchText;
    private int resultCount;
    private int pageIndex;
    private String cityCode;// 城市编码
    private String cityNum;
    private String cityName;// 城市名称
    private String keyword;//城市或酒店名称
    private String sortType;// 排序类型
    private double latitude;// 纬度
    private double longitude;// 经度
    private String region;// 地区
    private String startTime;// 入住日期
    private String endTime;// 离店日期
    private int roomNum;// 房间数量
    /**
     * maxPrice and minPrice change through setters that mark dirty, and reset sets them to 0;
     * priceFrom and priceTo below have plain setters and reset leaves them.
     */
    private BigDecimal maxPrice = BigDecimal.valueOf(0);// 最高价格
    private BigDecimal minPrice = BigDecimal.valueOf(0);// 最低价格
    private BigDecimal priceFrom = new BigDecimal(0);
    private BigDecimal priceTo = new BigDecimal(0);
    private MultipleLevelMenuPositionBean primaryMenu;//1级菜单
    private MultipleLevelMenuPositionBean secondaryMenu;//2级菜单
    /**
     * Kept non-null by default and by reset; setSelectedItem and setDefaultCondition both replace
     * it with whatever they are given.
     */
    private MultipleLevelMenuPositionBean.DataBean.ItemBean selectedItem = new MultipleLevelMenuPositionBean.DataBean.ItemBean();
    private List<HotelStarBean> starList;// 酒店星级
    private List<HotelStarBean> selectedStars;// 已选的酒店星级
    /**
     * menuItems backs getMenuItems, getConditionList and getComprehensiveList; selectedMenuItems
     * backs getPositionSelectedList; recentMenuItems backs getFilterSelectedList.
     */
    private List<MultipleLevelMenuPositionBean.DataBean.ItemBean> menuItems = new ArrayList<>();
    private List<MultipleLevelMenuPositionBean.DataBean.ItemBean> selectedMenuItems = new ArrayList<>();
    private List<MultipleLevelMenuPositionBean.DataBean.ItemBean> recentMenuItems = new ArrayList<>();
    private HotelCheckInUserBean checkInUser;// 入住人
    private MyLocationBean myLocation;// 我的位置
    private HotelDistanceItemBean distanceItem;// 酒店距离
    private HotelListDynamicConditionBean dynamicCondition;
    /**
     * Read by getAmountLimit, getMaxStandardPrice and getApplicationNum; null after reset.
     */
    private HotelTravelOrderDetailsBean.DataBean travelOrder;// 差旅申请单详情数据

    public String[] getRange() {
        return range;
    }

    /**
     * Stores the caller's array, not a copy; reset later writes into it.
     */
    public void setRange(String[] range) {
        this.range = range;
    }

    /**
     * Unlike the city setters above, this does not mark the state dirty.
     */
    public void setSearchCity(String searchCity) {
        this.searchCity = searchCity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<HotelStarBean> getSelectedStars() {
        return selectedStars;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * The only place dirty can become false.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public BigDecimal getPriceTo() {
        return priceTo;
    }

    public void setPriceTo(BigDecimal priceTo) {
        this.priceTo = priceTo;
    }

    public BigDecimal getPriceFrom() {
        return priceFrom;
    }

    public void setPriceFrom(BigDecimal priceFrom) {
        this.priceFrom = priceFrom;
    }

    public String getSortType() {
        // A null sort type reads as "": the initial null gives "", while reset stores "0".
        return sortType == null ? "" : sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<MultipleLevelMenuPositionBean.DataBean.ItemBean> getSelectedMenuItems() {
        return selectedMenuItems;
    }

    public List<MultipleLevelMenuPositionBean.DataBean.ItemBean> getRecentMenuItems() {
        return recentMenuItems;
    }

    public String getSearchName() {
        return searchName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Clears the selection of every item of a menu, at every level.
     */
    public static void resetValue(MultipleLevelMenuPositionBean entity) {
        // A null menu or null menu data is skipped quietly.
        if (entity == null || entity.data == null) {
            return;
        }
        clearItems(entity.data.list);
    }

    /**
     * Depth first: each item is unselected, then its child list is walked; a null child list ends
     * that branch, and the recursion goes as deep as the menu.
     */
    private static void clearItems(List<MultipleLevelMenuPositionBean.DataBean.ItemBean> items) {
        if (items == null) {
            return;
        }
        for (MultipleLevelMenuPositionBean.DataBean.ItemBean item : items) {
            item.select = false;
            clearItems(item.list);
        }
    }

    public HotelCheckInUserBean getCheckInUser() {
        return checkInUser;
    }

    public MyLocationBean getMyLocation() {
        return myLocation;
    }

    public HotelTravelOrderDetailsBean.DataBean getTravelOrder() {
        return travelOrder;
    }

    public HotelDistanceItemBean getDistanceItem() {
        return distanceItem;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNum() {
        return cityNum;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public MultipleLevelMenuPositionBean.DataBean.ItemBean getSelectedItem() {
        return selectedItem;
    }

    public MultipleLevelMenuPositionBean getPrimaryMenu() {
        return primaryMenu;
    }

    public MultipleLevelMenuPositionBean getSecondaryMenu() {
        return secondaryMenu;
    }

    /**
     * These setters down to setSecondaryMenu store the reference and do not mark dirty.
     */
    public void setMyLocation(MyLocationBean entity) {
        this.myLocation = entity;
    }

    public void setCheckInUser(HotelCheckInUserBean entity) {
        this.checkInUser = entity;
    }

    public void setTravelOrder(HotelTravelOrderDetailsBean.DataBean entity) {
        this.travelOrder = entity;
    }

    public void setDistanceItem(HotelDistanceItemBean entity) {
        this.distanceItem = entity;
    }

    public void setSelectedItem(MultipleLevelMenuPositionBean.DataBean.ItemBean entity) {
        this.selectedItem = entity;
    }

    public void setPrimaryMenu(MultipleLevelMenuPositionBean entity) {
        this.primaryMenu = entity;
    }

    public void setSecondaryMenu(MultipleLevelMenuPositionBean entity) {
        this.secondaryMenu = entity;
    }

    /** The chosen conditions of the list query, under the name the search helpers read them by. */
    public List<MultipleLevelMenuPositionBean.DataBean.ItemBean> getConditionList() {
        return getMenuItems();
    }

    /** The chosen distance, under the name the search helpers read it by. */
    public HotelDistanceItemBean getDistanceDataBean() {
        return distanceItem;
    }

    /** The travel standard's lower bound (none without a travel order). */
    public BigDecimal getMinStandardPrice() {
        // Returns a new zero on every call, whatever the travel order.
        return BigDecimal.valueOf(0);
    }

    /** The travel standard's upper bound: the travel order's maximum, 0 without one. */
    public BigDecimal getMaxStandardPrice() {
        // Unlike getAmountLimit this ignores amountControlStatus and has no 1200 fallback: status
        // 1 with maxPrice 500 gives 500 here and 1200 there.
        return travelOrder == null || travelOrder.maxPrice == null ? BigDecimal.valueOf(0) : travelOrder.maxPrice;
    }

    /** The travel application booked against: the travel order's, else the order number entered with. */
    public String getApplicationNum() {
        // Example: a travel order with applicationNum set gives that number; no travel order, or
        // one with a null applicationNum, gives orderNumber, which may itself be null.
        return travelOrder != null && travelOrder.applicationNum != null ? travelOrder.applicationNum : orderNumber;
    }

    /** Sets the default (selected) condition. */
    public void setDefaultCondition(MultipleLevelMenuPositionBean.DataBean.ItemBean entity) {
        // Writes the same field as setSelectedItem, read back by getSelectedItem.
        setSelectedItem(entity);
    }

    public HotelListDynamicConditionBean getDynamicCondition() {
        // Plain get and set; reset clears it to null.
        return dynamicCondition;
    }

    public void setDynamicCondition(HotelListDynamicConditionBean dynamicCondition) {
        this.dynamicCondition = dynamicCondition;
    }

    /**
     * The booking session and the traveller's user code the travel-standard query sends; set by
     * the screen that starts the booking.
     */
    private String sessionId;
    private String userCode;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * The search state under the names the hotel list query reads it by.
     */
    public String getCityCode() {
        return cityCode;
    }

    /** The city number the city pickers store (setCityNum). */
    public String getAutonaviCityCode() {
        // Same field as getCityNum.
        return cityNum;
    }

    /**
     * getCheckInDate, getCheckOutDate and getRoomCount read startTime, endTime and roomNum.
     */
    public String getCheckInDate() {
        return startTime;
    }

    public String getCheckOutDate() {
        return endTime;
    }

    public int getRoomCount() {
        return roomNum;
    }

    public int getProductType() {
        return type;
    }

    public HotelTravelOrderDetailsBean.DataBean getTravelOrderData() {
        return travelOrder;
    }

    /** The budget's upper bound: the travel order's maximum, else 1200. */
    public BigDecimal getDefaultMaxPrice() {
        // The 1200 also applies when a travel order is present but its amountControlStatus is not
        // 2 or its maxPrice is not above 0.
        return getAmountLimit();
    }

    /** The conditions of the list query (the search page's chosen items). */
    public List<MultipleLevelMenuPositionBean.DataBean.ItemBean> getComprehensiveList() {
        return getMenuItems();
    }

    /** The position (位置区域) menu and its selections. */
    public MultipleLevelMenuPositionBean getPositionMenu() {
        // Same field as getPrimaryMenu, set through setPrimaryMenu; the filter menu below is
        // secondaryMenu.
        return primaryMenu;
    }

    /**
     * The live list that reset and clearMenuItems empty.
     */
    public List<MultipleLevelMenuPositionBean.DataBean.ItemBean> getPositionSelectedList() {
        return selectedMenuItems;
    }

    /** The filter (筛选) menu and its selections. */
    public MultipleLevelMenuPositionBean getFilterMenu() {
        return secondaryMenu;
    }

    public List<MultipleLevelMenuPositionBean.DataBean.ItemBean> getFilterSelectedList() {
        return recentMenuItems;
    }
}
