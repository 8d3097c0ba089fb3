/*
 * Backs the hotel city picker: it sends hotel requests, keeps some answers in the shared
 * userSession and builds pick lists from a region table. Requests go through the inherited post
 * helper, each tagged with a numeric id: 1, 13 or 15 for hotels and the repeat check, 3 for the
 * standard, 4 for the application, 6 for stars and 7 for areas. Each inner callback holds a
 * reference back to this model. It either stores its result in userSession, or passes it to
 * CityListView through onData or onError3 under that id. The list builders turn region rows into
 * HotelCityLimitSelectBean entries, mostly with level set to the row's levelType plus one.
 * getOrderCities reads the travel order from userSession, which OrderDetailsSyncCallback stores,
 * so it returns nothing until an order is there.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.util.LogUtils2;
import callback.SimpleResponseCallback;
import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.DBRegionBean;
import com.android.sgcc.hotel.bean.HotelCityLimitSelectBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.bean.HotelTravelStandardBean;
import com.android.sgcc.hotel.bean.HotelRoomStarBean;
import com.android.sgcc.hotel.bean.HotelRecommendListBean;
import com.android.sgcc.hotel.bean.HotelCheckBean;
import com.android.sgcc.hotel.bean.HotelListResponseBean;
import com.android.sgcc.hotel.bean.MyLocationBean;

import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import hotel.view.CityListView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CitySelection extends HotelBaseModel {
    /**
     * Typed reference to the picker view; the inner callbacks reach it through their citySelection
     * field to deliver results.
     */
    private final CityListView view;

    public CitySelection(Context context, CityListView view){
        super(context,view);
        this.view = view;
        init();
    }

    /** The chosen city's star levels, kept for the price and star filters. */
    public void requestCityInfo(String code) {
        // The flag is false, so RoomStarCallback only stores the star levels in the session and
        // the view hears nothing, even on success.
        post(6, "api/hotelData/queryStarList", params("cityCode", code), HotelRoomStarBean.class, new RoomStarCallback(this, false));
    }

    public native void w(String level, String nameList);

    public native void u(String level);

    /** A city was chosen by hand: a location found in another city no longer stands for the search. */
    public void changeCityIcon(String code) {
        MyLocationBean location = userSession.getMyLocation();
        // TextUtils.equals counts two nulls as equal. Example: a location coded "A" with code "B"
        // is cleared, while a location with a null code stays when code is also null.
        if (location != null && !TextUtils.equals(location.code, code)) {
            userSession.setMyLocation(null);
        }
    }

    /**
     * Type 1: the city's hotels for the stay starting on the date, offered as recommendations; 13 and
     * 15: the check that the stay is not booked already (both answer the view under their type).
     */
    public void requestHotels(int type, String checkInDate) {
        // Only ids 13 and 15 run the repeat-order check. Any other type, such as 1, falls through
        // to the hotel list query below.
        if (type == 13 || type == 15) {
            java.util.Map<String, Object> params = params("applicationNum", userSession.getOrderNumber());
            params.put("checkInDate", checkInDate);
            // The check-in date comes from the argument, but the check-out date always comes from
            // the session's end time.
            params.put("checkOutDate", userSession.getEndTime());
            post(type, "api/order/checkRepeatOrder", params, HotelCheckBean.class, new CheckCallback(this));
            return;
        }
        java.util.Map<String, Object> params = params("cityCode", userSession.getCityCode());
        params.put("checkInDate", checkInDate);
        params.put("checkOutDate", userSession.getEndTime());
        // Only the first page of 10 hotels is asked for; no later page is requested here.
        params.put("pageIndex", 1);
        params.put("pageSize", 10);
        params.put("productType", String.valueOf(userSession.getType()));
        post(type, "api/hotelData/queryHotelList", params, HotelListResponseBean.class, new SimpleResponseCallback<HotelListResponseBean>() {
                    @Override
                    public void onSuccess(HotelListResponseBean bean, int id) {
                        // The caller's type comes back as id, so the view can tell a
                        // recommendation list (1) from other uses of the same query.
                        view.onData(bean, id);
                    }

                    @Override
                    public void onError(Exception e, int id, String msg) {
                        // On failure the view gets only the id; the exception and message are
                        // dropped.
                        view.onError3(id);
                    }
                });
    }

    /** The travel application the booking belongs to (its cities, dates and controls). */
    public void loadCityInfo(String code) {
        java.util.Map<String, Object> params = params("applicationNum", userSession.getOrderNumber());
        params.put("cityCode", code);
        // Answered as 4 through OrderDetailsCallback, which on failure hands the view null instead
        // of a bean.
        post(4, "api/reserve/queryApplicationDetail", params, HotelTravelOrderDetailsBean.class, new OrderDetailsCallback(this));
    }

    /**
     * Stores the application in the session without touching the view. On failure it only logs, so
     * any travel order stored earlier stays in place.
     */
    class OrderDetailsSyncCallback extends SimpleResponseCallback<HotelTravelOrderDetailsBean> {
        final CitySelection citySelection;

        OrderDetailsSyncCallback(CitySelection citySelection) {
            this.citySelection = citySelection;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            LogUtils2.logLongError("HotelHomeModel", "出差申请获取失败: " + str);
        }

        /** Keeps the application without telling the view. */
        @Override
        public void onSuccess(HotelTravelOrderDetailsBean hotelTravelOrderDetailsBean, int i) {
            // If data is null, the session's travel order becomes null, and getOrderCities then
            // returns an empty list.
            citySelection.userSession.setTravelOrder(hotelTravelOrderDetailsBean.data);
        }
    }

    /** The city's star levels; with editFlag the view is told (as 6) so that it opens the star choice. */
    public void requestDestinationCheck(boolean editFlag, String cityCode) {
        post(6, "api/hotelData/queryStarList", params("cityCode", cityCode), HotelRoomStarBean.class, new RoomStarCallback(this, editFlag));
    }

    public native void B(String sdata);

    public native String F();

    class OrderDetailsCallback extends SimpleResponseCallback<HotelTravelOrderDetailsBean> {
        final CitySelection citySelection;

        OrderDetailsCallback(CitySelection citySelection) {
            this.citySelection = citySelection;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            LogUtils2.logLongError("HotelHomeModel", "出差申请获取失败: " + str);
            // Null is the failure signal, so onTravelOrderLoaded must accept a null bean.
            citySelection.view.onTravelOrderLoaded(null);
        }

        @Override
        public void onSuccess(HotelTravelOrderDetailsBean hotelTravelOrderDetailsBean, int i) {
            citySelection.view.onTravelOrderLoaded(hotelTravelOrderDetailsBean);
        }
    }

    public native void E(HotelTravelOrderDetailsBean bean);

    /** The destination was cleared: the chosen position and keyword conditions go with it. */
    public void resetCityData() {
        userSession.setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());
        userSession.clearMenuItems();
    }

    /** The located city became the search city: its star levels and areas are asked for. */
    public void refreshCityInfo() {
        // Sends two independent requests (6 for stars, 7 for areas) that may answer in any order.
        // Both answers only update the session, so the view is not told.
        requestCityInfo(userSession.getCityCode());
        loadCityByCode(userSession.getCityCode());
    }

    /** Loads the regions (cities and districts) the pickers offer; answered as flag 2. */
    public void loadRegions() {
        // Builds the client directly instead of using post, with the shared request headers.
        // RegionCallback reports under the fixed id 2 whatever id the client supplies.
        adapter.ClientFactory.getInstance()
                .createWithLimits(60, 60, 1)
                .setUrl(hotel.common.EnvironmentConfig.hotelUrl("api/dictionary/queryAllCity"))
                .setHeader(app.headers.RequestHeaders.getInstance().getHeaders())
                .setContent("{\"updateTime\":\"\"}")
                .setClazz(DBRegionBean.class)
                .asBuilder()
                .request(new RegionCallback(this));
    }

    /** The travel standard of the linked application for the stay (answers the view as 3). */
    public void requestTravelStandard() {
        java.util.Map<String, Object> params = params("applicationNum", userSession.getOrderNumber());
        params.put("cityCode", userSession.getCityCode());
        params.put("checkInDate", userSession.getStartTime());
        params.put("checkOutDate", userSession.getEndTime());
        // Check-in and check-out both come from the session here, unlike requestHotels, which
        // takes check-in from its argument.
        post(3, "api/reserve/queryTravelStandard", params, HotelTravelStandardBean.class, new StandardCallback(this));
    }

    class StandardCallback extends SimpleResponseCallback<HotelTravelStandardBean> {
        final CitySelection citySelection;

        StandardCallback(CitySelection citySelection) {
            this.citySelection = citySelection;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            citySelection.view.onError3(i);
        }

        @Override
        public void onSuccess(HotelTravelStandardBean hotelTravelStandardBean, int i) {
            citySelection.view.onData(hotelTravelStandardBean, i);
        }
    }

    /**
     * Handles star-level answers; the flag decides whether the view hears about them.
     */
    class RoomStarCallback extends SimpleResponseCallback<HotelRoomStarBean> {
        final boolean flag;
        final CitySelection citySelection;

        RoomStarCallback(CitySelection citySelection, boolean flag) {
            this.citySelection = citySelection;
            this.flag = flag;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            // Failure is only logged; even when the flag was set, the view is not told, so no star
            // choice opens.
            LogUtils2.logLongError("HotelHomeModel", "星级获取失败: " + str);
        }

        /** Keeps the star levels; with the flag set the view is told as well. */
        @Override
        public void onSuccess(HotelRoomStarBean hotelRoomStarBean, int i) {
            // A missing or empty list leaves the star list stored earlier unchanged. The view, if
            // flagged, still receives the bean.
            if (hotelRoomStarBean.getData() != null && hotelRoomStarBean.getData().getList() != null
                    && !hotelRoomStarBean.getData().getList().isEmpty()) {
                citySelection.userSession.setStarList2(hotelRoomStarBean.getData().getList());
            }
            if (flag) {
                citySelection.view.onData(hotelRoomStarBean, i);
            }
        }
    }

    /**
     * Forwards a recommendation list, or its failure, to the view under the request's id.
     */
    class RecommendListCallback extends SimpleResponseCallback<HotelRecommendListBean> {
        final CitySelection citySelection;

        RecommendListCallback(CitySelection citySelection) {
            this.citySelection = citySelection;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            citySelection.view.onError3(i);
        }

        @Override
        public void onSuccess(HotelRecommendListBean hotelRecommendListBean, int i) {
            citySelection.view.onData(hotelRecommendListBean, i);
        }
    }

    class RegionCallback extends SimpleResponseCallback<DBRegionBean> {
        final CitySelection citySelection;

        RegionCallback(CitySelection citySelection) {
            this.citySelection = citySelection;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            LogUtils2.logLongError("HotelHomeModel", "城市数据获取失败: " + str);
            // Failures also use the fixed id 2, so the view can match them to loadRegions.
            citySelection.view.onError3(2);
        }

        @Override
        public void onSuccess(DBRegionBean dBRegionBean, int i) {
            citySelection.view.onData(dBRegionBean, 2);
        }
    }

    /**
     * Filters region rows by keyword into pick entries sorted by level. A name must start with the
     * keyword exactly; pinyin matches regardless of case. Only levelType "2" and "3" qualify. An
     * empty keyword matches every such row whose name or pinyin is not null. Example: keyword
     * "bei" and pinyin "Beijing" with levelType "2" give an entry with level "3".
     */
    public List<HotelCityLimitSelectBean> searchCities(String keyword, List<DBRegionBean.DataBean.AreaDataBean> cityList) {
        List<HotelCityLimitSelectBean> filterCityList = new ArrayList<>();
        if (keyword == null || cityList == null || cityList.isEmpty()) {
            LogUtils2.logLongError("HotelHomeModel", "keyword == null || cityList == null || cityList.isEmpty()");
            return filterCityList;
        }
        for (int i = 0; i < cityList.size(); i++) {
            DBRegionBean.DataBean.AreaDataBean area = cityList.get(i);
            String cityName = area.name;
            boolean isNameMatch = cityName != null && cityName.startsWith(keyword);
            // Lower-casing uses the default locale and is repeated for each row; the result is the
            // same every time.
            String pinyin = keyword.toLowerCase();
            boolean isPinyinMatch = area.pinyin != null && area.pinyin.toLowerCase().startsWith(pinyin);

            String levelType = area.getLevelType();

            if ((isNameMatch || isPinyinMatch) && ("2".equals(levelType) || "3".equals(levelType))) {
                // parseInt cannot fail here, because levelType has just been checked to be "2" or
                // "3", giving level "3" or "4".
                filterCityList.add(new HotelCityLimitSelectBean(area.name, area.mergerName, area.pinyin, area.getId(), String.valueOf(Integer.parseInt(levelType) + 1)));
            }
        }
        // Comparator.comparingInt needs API level 24, so older devices use an equivalent lambda.
        // Both sort by ascending level, and Collections.sort is stable, so rows with the same
        // level keep their table order.
        if (Build.VERSION.SDK_INT >= 24) {
            Collections.sort(filterCityList, Comparator.comparingInt(c -> getLevelValue(c)));
        } else {
            Collections.sort(filterCityList, (c1, c2) -> compareLevels(c1, c2));
        }

        return filterCityList;
    }

    /**
     * Returns a list with at most one entry: the first level 2 or 3 row whose id equals code,
     * thanks to the break. A null cityList throws NullPointerException because nothing guards it.
     */
    public List<HotelCityLimitSelectBean> findCityById(String code, List<DBRegionBean.DataBean.AreaDataBean> cityList) {
        List<HotelCityLimitSelectBean> filterCityList = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            String levelType = cityList.get(i).getLevelType();
            if (("2".equals(levelType) || "3".equals(levelType)) && cityList.get(i).getId().equals(code)) {
                filterCityList.add(new HotelCityLimitSelectBean(cityList.get(i).name, cityList.get(i).mergerName, cityList.get(i).pinyin, cityList.get(i).getId(), String.valueOf(Integer.parseInt(levelType) + 1)));
                break;
            }
        }
        return filterCityList;
    }

    /**
     * Sort key for searchCities; a level that is not a number throws NumberFormatException.
     */
    private static int getLevelValue(HotelCityLimitSelectBean city) {
        return Integer.parseInt(city.level);
    }

    private static int compareLevels(HotelCityLimitSelectBean city1, HotelCityLimitSelectBean city2) {
        return Integer.compare(Integer.parseInt(city1.level), Integer.parseInt(city2.level));
    }

    /**
     * Keeps only levelType "2" rows and gives each the level "3", the same value the
     * levelType-plus-one rule elsewhere would give. The result is sorted by pinyin.
     */
    public List<HotelCityLimitSelectBean> getProvinceCities(List<DBRegionBean.DataBean.AreaDataBean> cityList) {
        List<HotelCityLimitSelectBean> filterCityList = new ArrayList<>();
        if (cityList == null || cityList.isEmpty()) {
            LogUtils2.logLongError("DBManager", "数据为空，无法展示城市数据");
            return filterCityList;
        }
        for (int i = 0; i < cityList.size(); i++) {
            if ("2".equals(cityList.get(i).getLevelType())) {
                filterCityList.add(new HotelCityLimitSelectBean(cityList.get(i).name, cityList.get(i).mergerName, cityList.get(i).pinyin, cityList.get(i).getId(), "3"));
            }
        }

        Collections.sort(filterCityList, (c1, c2) -> comparePinyin(c1, c2));

        return filterCityList;
    }

    private static int comparePinyin(HotelCityLimitSelectBean city1, HotelCityLimitSelectBean city2) {
        // A new Collator is fetched for every comparison, so a large sort repeats this lookup many
        // times.
        Collator collator = Collator.getInstance(Locale.CHINESE); // 设置排序规则为中文排序
        return collator.compare(city1.pinyin, city2.pinyin); // 按拼音升序排列
    }

    /**
     * Lists the travel application's cities in the application's order. Each application city adds
     * every region row with that id, so repeated ids in the table give repeated entries. There is
     * no level filter, so any levelType that is not a number throws NumberFormatException.
     */
    public List<HotelCityLimitSelectBean> getOrderCities(List<DBRegionBean.DataBean.AreaDataBean> cityList) {
        List<HotelCityLimitSelectBean> filterCityList = new ArrayList<>();
        if (userSession.getTravelOrder() == null) {
            return filterCityList;
        }
        // The application's own code is kept as the entry id; it equals the matched row's id.
        List<HotelTravelOrderDetailsBean.DataBean.CityListBean> orderCityList = userSession.getTravelOrder().getCityList();
        if (orderCityList == null || orderCityList.isEmpty()) {
            return filterCityList;
        }
        for (int i = 0; i < orderCityList.size(); i++) {
            for (int j = 0; j < cityList.size(); j++) {
                if (cityList.get(j).getId().equals(orderCityList.get(i).code)) {
                    filterCityList.add(new HotelCityLimitSelectBean(cityList.get(j).name, cityList.get(j).mergerName, cityList.get(j).pinyin, orderCityList.get(i).code, String.valueOf(Integer.parseInt(cityList.get(j).getLevelType()) + 1)));
                }
            }
        }
        return filterCityList;
    }

    /**
     * Turns the stored history string into entries in history order; ids not found in cityList are
     * dropped.
     */
    public ArrayList<HotelCityLimitSelectBean> getHistoryCities(List<DBRegionBean.DataBean.AreaDataBean> cityList) {
        ArrayList<HotelCityLimitSelectBean> filterCityList = new ArrayList<>();
        final SharedPreferences paHisCity = context.getSharedPreferences("DBFLAG", Context.MODE_PRIVATE);
        // If the key is absent, the string resource is used as the default value.
        String HisCity = paHisCity.getString("HisCitynew", context.getString(R.string.hotel_empty));
        // isEmpty covers both null and the empty string and returns an empty list for either.
        if (TextUtils.isEmpty(HisCity)) {
            return filterCityList;
        }
        // String.split reads its argument as a regular expression, so the separator resource is
        // matched as a pattern.
        String[] hisCityArray = HisCity.split(context.getString(R.string.hotel_horizontal_gang));
        for (int item = 0; item < hisCityArray.length; item++) {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getId().equals(hisCityArray[item])) {
                    filterCityList.add(new HotelCityLimitSelectBean(cityList.get(i).name, cityList.get(i).mergerName, cityList.get(i).pinyin, cityList.get(i).getId(), String.valueOf(Integer.parseInt(cityList.get(i).getLevelType()) + 1)));
                }

            }
        }
        return filterCityList;
    }

    /** The chosen city's areas, offered by the list's position filter. */
    public void loadCityByCode(String cityCode) {
        // Answered as 7; MenuPositionCallback stores the areas as the session's primary menu and
        // only logs failures.
        post(7, "api/hotelData/getLocationArea", params("cityCode", cityCode), MultipleLevelMenuPositionBean.class, new MenuPositionCallback(this));
    }

    /** A map of one request field. */
    private static java.util.Map<String, Object> params(String key, Object value) {
        // A mutable HashMap, so callers can add more fields after the first one.
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put(key, value);
        return params;
    }


    public native void D();

    class MenuPositionCallback extends SimpleResponseCallback<MultipleLevelMenuPositionBean> {
        final CitySelection citySelection;

        MenuPositionCallback(CitySelection citySelection) {
            this.citySelection = citySelection;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            LogUtils2.logLongError("HotelHomeModel", "位置区域获取失败: " + str);
        }

        @Override
        public void onSuccess(MultipleLevelMenuPositionBean multipleLevelMenuPositionBean, int i) {
            // Replaces the session's primary menu whole; the view is not told.
            citySelection.userSession.setPrimaryMenu(multipleLevelMenuPositionBean);
        }
    }

    /**
     * Same as MenuPositionCallback, except the answer goes to the session's secondary menu.
     */
    class MenuPositionSecondCallback extends SimpleResponseCallback<MultipleLevelMenuPositionBean> {
        final CitySelection citySelection;

        MenuPositionSecondCallback(CitySelection citySelection) {
            this.citySelection = citySelection;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            LogUtils2.logLongError("HotelHomeModel", "位置区域获取失败: " + str);
        }

        @Override
        public void onSuccess(MultipleLevelMenuPositionBean multipleLevelMenuPositionBean, int i) {
            citySelection.userSession.setSecondaryMenu(multipleLevelMenuPositionBean);
        }
    }

    class CheckCallback extends SimpleResponseCallback<HotelCheckBean> {
        final CitySelection citySelection;

        CheckCallback(CitySelection citySelection) {
            this.citySelection = citySelection;
        }

        @Override
        public void onError(Exception exc, int i, String str) {
            // Check failures give the view only the id, 13 or 15.
            citySelection.view.onError3(i);
        }

        @Override
        public void onSuccess(HotelCheckBean hotelCheckBean, int i) {
            citySelection.view.onData(hotelCheckBean, i);
        }
    }
}
