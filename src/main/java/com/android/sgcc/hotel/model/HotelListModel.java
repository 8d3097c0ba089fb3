/*
 * Turns the shared search state into hotel-list requests and keeps that state's selection lists in
 * step with the screen's chip list. searchState is the base model's userSession, so anything
 * written there, such as RoomStarCallback's star levels, is read back here. updateInfo2 rebuilds
 * the chips and the position and filter selection lists from the menus' select flags, and
 * removeSelectedItem takes one chip's match out of those lists. requestHotelList reads
 * positionSelectedList, so it sends the current position picks only after updateInfo2 has run. The
 * list reply, and its failure, reach requestParams as code 1.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;
import android.text.TextUtils;

import com.android.sgcc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.android.sgcc.hotel.bean.HotelDynamicBean;
import com.android.sgcc.hotel.bean.HotelListRequestBean;
import com.android.sgcc.hotel.bean.HotelListResponseBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean.DataBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import hotel.common.EnvironmentConfig;
import app.headers.RequestHeaders;
import app.request.NetworkExtendKt;
import app.hotel.support.AmountFormatter;
import app.hotel.support.HotelAnalytics;
import app.util.LogUtils2;
import hotel.common.HotelSearchParams;

@SuppressWarnings({"rawtypes", "unchecked"})
public class HotelListModel extends HotelBaseModel {
    // This is the same reference as the inherited userSession, captured when the field is
    // initialized. The menus, selection lists, prices and dates below all come from it, and
    // RoomStarCallback writes star levels through userSession into this same object.
    private final HotelSearchParams searchState = userSession;

    // 动态标签数据
    public void requestHotelList(int pageIndex, int sortType, String cityCode, List<HotelDynamicBean> dynamicBeanList) {
        // intValue cuts both bounds to whole numbers, so a stored 299.5 goes out as "299".
        int priceMin = searchState.getMinPrice().intValue();
        int priceMax = searchState.getMaxPrice().intValue();

        HotelListRequestBean hotelListRequestBean = new HotelListRequestBean();
        HotelListRequestBean.HotelLonAndLat hotelLonAndLat = new HotelListRequestBean.HotelLonAndLat();
        hotelLonAndLat.lat = String.valueOf(searchState.getLatitude());
        hotelLonAndLat.lon = String.valueOf(searchState.getLongitude());
        hotelListRequestBean.hotelLonAndLat = hotelLonAndLat;
        // TextUtils.isEmpty treats null and "" alike, so a caller with no city of its own can pass
        // either and the session's city is sent. Any non-empty argument takes precedence over the
        // session.
        if (TextUtils.isEmpty(cityCode)) { // 当前页面筛选的城市
            hotelListRequestBean.cityCode = searchState.getCityCode();
        } else {
            hotelListRequestBean.cityCode = cityCode;
        }
        // A null code is sent as an empty string so the field is never null in the JSON. An empty
        // stored code passes through unchanged.
        if (searchState.getAutonaviCityCode() == null) {
            hotelListRequestBean.autonaviCityCode = "";
        } else {
            hotelListRequestBean.autonaviCityCode = searchState.getAutonaviCityCode();
        }
        // The minimum is always sent, "0" included. How the maximum is set below depends on
        // travel-order control.
        hotelListRequestBean.minPrice = String.valueOf(priceMin);
        HotelTravelOrderDetailsBean.DataBean travelOrderDataBean = searchState.getTravelOrderData();
        // The default maximum is used only when a strongly controlled travel order has no user
        // maximum.
        BigDecimal defaultBudgetMaxPrice = searchState.getDefaultMaxPrice();

        // Without a travel order the user's maximum is sent, or "0" (no limit) when it is zero or
        // negative, or at the price picker's top of 1000, which means no upper limit.
        if (travelOrderDataBean == null) {
            // Worked cases: priceMax 450 sends "450", 1000 or 1200 sends "0", and 0 or -1 sends
            // "0".
            hotelListRequestBean.maxPrice = priceMax <= 0 || priceMax >= 1000 ? "0" : String.valueOf(priceMax);
        } else {
            // Weak control keeps the user's maximum with no 1000 cut-off, so 1000 is sent as
            // "1000". Only zero or less becomes "0".
            if (travelOrderDataBean.isWeakControl()) {
                if (priceMax <= 0) {
                    hotelListRequestBean.maxPrice = "0";
                } else {
                    hotelListRequestBean.maxPrice = String.valueOf(priceMax);
                }
            } else {// 强控
                // Strong control never sends "0" for an unset maximum; instead it falls back to
                // the budget's default maximum as AmountFormatter renders it. A positive user
                // maximum still takes precedence, even one above that budget.
                if (priceMax <= 0) {
                    hotelListRequestBean.maxPrice = AmountFormatter.format(defaultBudgetMaxPrice);
                } else {
                    hotelListRequestBean.maxPrice = String.valueOf(priceMax);
                }
            }
        }
        // The page size is fixed at 30 and pageIndex is sent as given. A pageIndex of 1 also
        // triggers the analytics report below.
        hotelListRequestBean.pageSize = 30;
        hotelListRequestBean.pageIndex = pageIndex;
        // For productType 1 both dates carry the check-in date and the stored check-out date is
        // ignored. Any other type sends the stored date range.
        if (1 == searchState.getProductType()) {
            hotelListRequestBean.checkInDate = searchState.getCheckInDate();
            hotelListRequestBean.checkOutDate = searchState.getCheckInDate();
        } else {
            hotelListRequestBean.checkInDate = searchState.getCheckInDate();
            hotelListRequestBean.checkOutDate = searchState.getCheckOutDate();
        }
        // Callers pass a zero-based sort index and the server receives it one-based: index 0 sends
        // 1, and index 2 sends 3.
        hotelListRequestBean.sortType = sortType + 1;
        // A fresh list is built on each call, so conditions from an earlier page or search never
        // pile up in the request.
        hotelListRequestBean.comprehensiveList = new ArrayList<>();
        // The search page's condition, then the areas picked under 位置.
        List<DataBean.ItemBean> conditions = new ArrayList<>(searchState.getComprehensiveList());
        conditions.addAll(searchState.getPositionSelectedList());
        for (int i = 0; i < conditions.size(); i++) {
            HotelListRequestBean.ComprehensiveListBean comprehensiveListBean = new HotelListRequestBean.ComprehensiveListBean();
            DataBean.ItemBean itemBean = conditions.get(i);
            comprehensiveListBean.code = itemBean.code;
            // An item under a parent is named by plain concatenation with no separator: parent
            // "North" and name "Gate" give "NorthGate". Items without a parent name keep their own
            // name.
            if (TextUtils.isEmpty(itemBean.parentName)) {
                comprehensiveListBean.name = itemBean.name;
            } else {
                comprehensiveListBean.name = itemBean.parentName + itemBean.name;
            }
            comprehensiveListBean.type = itemBean.type;
            // Only type "-1" items carry coordinates. Every other condition type goes out with
            // code, name and type alone.
            if (Objects.equals(comprehensiveListBean.type, "-1")) { // 距离条件
                comprehensiveListBean.lon = itemBean.lon;
                comprehensiveListBean.lat = itemBean.lat;
            }
            hotelListRequestBean.comprehensiveList.add(comprehensiveListBean);
        }

        // 距离条件
        HotelDistanceItemBean hotelDistanceItemBean = searchState.getDistanceItem();
        // The distance pick comes last, after the comprehensive and position items, and carries no
        // coordinates. Its numeric type is sent as text.
        if (hotelDistanceItemBean != null) {
            HotelListRequestBean.ComprehensiveListBean comprehensiveListBean = new HotelListRequestBean.ComprehensiveListBean();
            comprehensiveListBean.code = hotelDistanceItemBean.getCode();
            comprehensiveListBean.name = hotelDistanceItemBean.getName();
            comprehensiveListBean.type = String.valueOf(hotelDistanceItemBean.getType());
            hotelListRequestBean.comprehensiveList.add(comprehensiveListBean);
        }
        // This holds the selected quick tags plus, under the travel-order rule in buildQuickList,
        // possibly one extra tag.
        hotelListRequestBean.quick = buildQuickList(dynamicBeanList);
        List<HotelStarBean> hotelStarBeanList = searchState.getStarList();
        // Only selected stars are sent, as their codes in list order. A null or empty star list,
        // or one with nothing selected, sends an empty list rather than null.
        if (hotelStarBeanList != null && !hotelStarBeanList.isEmpty()) {
            List<String> starCodeList = new ArrayList<>();
            for (int i = 0; i < hotelStarBeanList.size(); i++) {
                if (hotelStarBeanList.get(i).isSelected()) {
                    starCodeList.add(String.valueOf(hotelStarBeanList.get(i).getCode()));
                }
            }
            hotelListRequestBean.stars = starCodeList;
        } else {
            hotelListRequestBean.stars = new ArrayList<>();
        }
        hotelListRequestBean.roomCount = searchState.getRoomCount();
        // The application number is set only when there is a travel order; otherwise it is left
        // unset.
        if (travelOrderDataBean != null) {
            hotelListRequestBean.applicationNum = travelOrderDataBean.applicationNum;
        }
        hotelListRequestBean.keyword = searchState.getKeyword();
        hotelListRequestBean.productType = String.valueOf(searchState.getProductType());
        // The request is serialized once, so the analytics report and the request body are exactly
        // the same text.
        String jsonRequest = NetworkExtendKt.getGson().toJson(hotelListRequestBean);
        if (pageIndex == 1) {
            // 首页查询时上报请求参数
            HotelAnalytics.trackPublicSearch2(searchState, jsonRequest);
        }
        // The request is retried once.
        ClientFactory.getInstance()
                .createWithLimits(60, 60, 1)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelData/queryHotelList"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(jsonRequest)
                .setClazz(HotelListResponseBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelListResponseBean>() {
                    // The page answers the caller as request 1.
                    @Override
                    public void onSuccess(HotelListResponseBean response, int responseCode) {
                        // The reply is passed on with a fixed 1 rather than responseCode, so the
                        // screen tells list replies apart by that id.
                        requestParams.onData(response, 1);
                    }

                    @Override
                    public void onError(Exception ex, int statusCode, String errorMessage) {
                        // The server's message is only logged. The screen gets no text, just the
                        // failure id 1.
                        LogUtils2.logLongError("HotelListModel", "酒店列表查询失败: " + errorMessage);
                        requestParams.onError3(1);
                    }

                });
    }

    // Returns the codes of the selected dynamic tags as strings in list order, then possibly the
    // hotel_str_999999 tag; a null tag list gives only that tag or an empty list. Example: tags 3
    // (selected) and 8 (not selected), with a travel order whose maxPrice is 500 and
    // amountControlStatus is 2, give ["3", that tag]. With maxPrice -1 or status 1, the result is
    // just ["3"].
    public ArrayList<String> buildQuickList(List<HotelDynamicBean> dynamicBeanList) {
        ArrayList<String> quickList = new ArrayList<>();
        // 低标酒店搜索要添加"999999"标签参数
        if (dynamicBeanList != null) {
            for (int i = 0; i < dynamicBeanList.size(); i++) {
                if (dynamicBeanList.get(i).isSelected()) {
                    quickList.add(String.valueOf(dynamicBeanList.get(i).getCode()));
                }
            }
        }

        // 差标最高金额不为-1且 amountControlStatus 为 2 时加入该条件
        if (searchState.getTravelOrderData() != null &&
                searchState.getTravelOrderData().maxPrice.doubleValue() != -1 &&
                (searchState.getTravelOrderData().amountControlStatus == 2)) {
            // The contains check keeps the tag from appearing twice when a selected dynamic tag
            // already carries the same value.
            if (!quickList.contains(context.getString(R.string.hotel_str_999999))) {
                quickList.add(context.getString(R.string.hotel_str_999999));
            }
        }
        return quickList;
    }

    // Rebuilds the chip list and both session selection lists from scratch. All three are cleared
    // first, so the result reflects only the menus' current select flags. The caller's list is
    // filled in order: position picks, then filter picks, then the distance item. A selected menu
    // item is left out when the session's comprehensive list holds an item with equal type and
    // code, because requestHotelList already sends that list and would otherwise send the item
    // twice.
    public void updateInfo2(List<DataBean.ItemBean> filterTypeDataBeanList) {
        filterTypeDataBeanList.clear();
        searchState.getPositionSelectedList().clear();
        searchState.getFilterSelectedList().clear();

        // 位置表头筛选条件
        if (searchState.getPositionMenu() != null) {
            // A menu's data is a tree of two or three levels: groups, their children and, in some
            // groups, grandchildren.
            List<DataBean.ItemBean> dataList = searchState.getPositionMenu().data.list;
            if (dataList != null) {
                // 遇到没有下级数据的项时停止遍历
                for (int i = 0; i < dataList.size() && dataList.get(i).list != null && !dataList.get(i).list.isEmpty(); i++) {
                    // The first child alone decides the group's depth. If it has children the
                    // whole group is read as three levels; otherwise it is read as two.
                    if (dataList.get(i).list.get(0).list != null && !dataList.get(i).list.get(0).list.isEmpty()) { // ItemBean -> 三级数据
                        // In a three-level group the walk also ends at the first child without
                        // grandchildren, so that group's later children are ignored.
                        for (int j = 0; j < dataList.get(i).list.size() && dataList.get(i).list.get(j).list != null && !dataList.get(i).list.get(j).list.isEmpty(); j++) { // ItemBean -> 三级数据
                            for (int k = 0; k < dataList.get(i).list.get(j).list.size(); k++) {
                                if (dataList.get(i).list.get(j).list.get(k).select) {
                                    // isFind becomes true if any comprehensive item matches on
                                    // both type and code. The loop does not break, so every item
                                    // is still compared and logged.
                                    boolean isFind = false;
                                    for (int x = 0; x < searchState.getComprehensiveList().size(); x++) {
                                        String conditionItemType2 = searchState.getComprehensiveList().get(x).type;
                                        String positionItemType2 = dataList.get(i).list.get(j).list.get(k).type;
                                        boolean isTypeEqual = conditionItemType2.equals(positionItemType2);
                                        String conditionItemCode2 = searchState.getComprehensiveList().get(x).code;
                                        String positionItemCode2 = dataList.get(i).list.get(j).list.get(k).code;
                                        boolean isCodeEqual = conditionItemCode2.equals(positionItemCode2);
                                        LogUtils2.logInfoWithTag("HotelListModel", "conditionItemType2 = " + conditionItemType2 + ", positionItemType2 = " + positionItemType2);
                                        LogUtils2.logInfoWithTag("HotelListModel", "conditionItemCode2 = " + conditionItemCode2 + ", positionItemCode2 = " + positionItemCode2);
                                        if (isTypeEqual && isCodeEqual) {
                                            isFind = true;
                                        }
                                    }

                                    // Unmatched picks go to the chip list and to
                                    // positionSelectedList, which requestHotelList sends.
                                    if (!isFind) {
                                        filterTypeDataBeanList.add(dataList.get(i).list.get(j).list.get(k)); // 都为false时，允许添加
                                        searchState.getPositionSelectedList().add(dataList.get(i).list.get(j).list.get(k));
                                    }
                                }
                            }
                        }
                    } else { // ItemBean -> 次级数据为空，需要判断本身是否有选中状态
                        // In a two-level group the children themselves are the selectable items.
                        for (int j = 0; j < dataList.get(i).list.size(); j++) {
                            if (dataList.get(i).list.get(j).select) {
                                boolean isFind = false;
                                for (int x = 0; x < searchState.getComprehensiveList().size(); x++) {
                                    String conditionItemType1 = searchState.getComprehensiveList().get(x).type;
                                    String positionItemType1 = dataList.get(i).list.get(j).type;
                                    boolean isTypeEqual = conditionItemType1.equals(positionItemType1);
                                    String conditionItemCode1 = searchState.getComprehensiveList().get(x).code;
                                    String positionItemCode1 = dataList.get(i).list.get(j).code;
                                    boolean isCodeEqual = conditionItemCode1.equals(positionItemCode1);

                                    LogUtils2.logInfoWithTag("HotelListModel", "conditionItemType1 = " + conditionItemType1 + ", positionItemType1 = " + positionItemType1);
                                    LogUtils2.logInfoWithTag("HotelListModel", "conditionItemCode1 = " + conditionItemCode1 + ", positionItemCode1 = " + positionItemCode1);
                                    if (isTypeEqual && isCodeEqual) {
                                        isFind = true;
                                    }
                                }
                                if (!isFind) {
                                    filterTypeDataBeanList.add(dataList.get(i).list.get(j));
                                    searchState.getPositionSelectedList().add(dataList.get(i).list.get(j));
                                }
                            }
                        }
                    }
                }
            }
        }

        // 筛选表头条件
        if (searchState.getFilterMenu() != null) {
            List<DataBean.ItemBean> dataList = searchState.getFilterMenu().data.list;
            // A null filter list returns here, before the distance step, so in that case no
            // distance chip is added.
            if (dataList == null) {
                return;
            }
            // 遇到没有下级数据的项时停止遍历
            for (int i = 0; i < dataList.size() && dataList.get(i).list != null && !dataList.get(i).list.isEmpty(); i++) {
                if (dataList.get(i).list.get(0).list != null && !dataList.get(i).list.get(0).list.isEmpty()) { // ItemBean -> 三级数据
                    for (int j = 0; j < dataList.get(i).list.size() && dataList.get(i).list.get(j).list != null && !dataList.get(i).list.get(j).list.isEmpty(); j++) {
                        for (int k = 0; k < dataList.get(i).list.get(j).list.size(); k++) {
                            if (dataList.get(i).list.get(j).list.get(k).select) {
                                boolean isFind = false;
                                // The nested checks give the same type-and-code match as the
                                // position menu, without its logging.
                                for (int x = 0; x < searchState.getComprehensiveList().size(); x++) {
                                    if (searchState.getComprehensiveList().get(x).type.equals(dataList.get(i).list.get(j).list.get(k).type)) {
                                        if (searchState.getComprehensiveList().get(x).code.equals(dataList.get(i).list.get(j).list.get(k).code)) {
                                            isFind = true;
                                        }
                                    }

                                }

                                if (!isFind) {
                                    filterTypeDataBeanList.add(dataList.get(i).list.get(j).list.get(k)); // 都为false时，允许添加
                                    // Filter picks go to filterSelectedList rather than
                                    // positionSelectedList.
                                    searchState.getFilterSelectedList().add(dataList.get(i).list.get(j).list.get(k));
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < dataList.get(i).list.size(); j++) {
                        if (dataList.get(i).list.get(j).select) {
                            boolean isFind = false;
                            for (int x = 0; x < searchState.getComprehensiveList().size(); x++) {
                                if (searchState.getComprehensiveList().get(x).type.equals(dataList.get(i).list.get(j).type)) {
                                    if (searchState.getComprehensiveList().get(x).code.equals(dataList.get(i).list.get(j).code)) {
                                        isFind = true;
                                    }
                                }
                            }

                            if (!isFind) {
                                filterTypeDataBeanList.add(dataList.get(i).list.get(j));
                                searchState.getFilterSelectedList().add(dataList.get(i).list.get(j));
                            }
                        }
                    }
                }
            }
        }

        // 距离条件
        HotelDistanceItemBean distanceDataBean = searchState.getDistanceItem();
        // The distance pick is matched by code alone, using a null-safe comparison. It enters only
        // the chip list, because requestHotelList reads it straight from the session.
        if (distanceDataBean != null) {
            LogUtils2.logInfoWithTag("HotelListModel", "updateInfo() -> distanceDataBean = " + distanceDataBean);
            LogUtils2.logInfoWithTag("HotelListModel", "updateInfo() -> list = " + filterTypeDataBeanList);
            String distanceItemCode = distanceDataBean.getCode();
            {
                boolean isHas = false;
                for (DataBean.ItemBean item : filterTypeDataBeanList) {
                    if (Objects.equals(item.code, distanceItemCode)) {
                        isHas = true;
                        break;
                    }
                }
                // 没有数据则添加距离数据
                if (!isHas) {
                    LogUtils2.logInfoWithTag("HotelListModel", "添加距离数据");
                    // A new chip is built from the distance item, holding its code, its name and
                    // its type as text, with no parentName or coordinates.
                    DataBean.ItemBean distanceItemBean = new DataBean.ItemBean();
                    distanceItemBean.code = distanceDataBean.getCode();
                    distanceItemBean.name = distanceDataBean.getName();
                    distanceItemBean.type = String.valueOf(distanceDataBean.getType());
                    filterTypeDataBeanList.add(distanceItemBean);
                }
            }
        } else {
            LogUtils2.logInfoWithTag("HotelListModel", "updateInfo() -> distanceDataBean is null");
            LogUtils2.logInfoWithTag("HotelListModel", "updateInfo() -> list = " + filterTypeDataBeanList);
        }
    }

    // Takes the chip at postion out of the session selection lists; the chip itself stays in the
    // caller's list. At most one item, the first match, is removed from each list. A position item
    // matches only when the chip has a code and both code and type are equal. A filter item
    // matches on code and type, or on name alone when the chip has no code. postion must be a
    // valid index into the list.
    public void removeSelectedItem(List<DataBean.ItemBean> filterTypeDataBeanList, int postion) {
        DataBean.ItemBean removeItemBean = filterTypeDataBeanList.get(postion);
        // 位置表头筛选表头
        for (int i = 0; i < searchState.getPositionSelectedList().size(); i++) {
            DataBean.ItemBean itemBean = searchState.getPositionSelectedList().get(i);
            String code = "";
            String type = "";
            // A chip without a code never matches a position item, so code-less position picks
            // stay selected.
            if (!TextUtils.isEmpty(removeItemBean.code)) {
                code = itemBean.code;
                type = itemBean.type;
                if (removeItemBean.code.equals(code) && removeItemBean.type.equals(type)) {
                    // Breaking right after removing by index keeps the loop from reading the
                    // shifted elements.
                    searchState.getPositionSelectedList().remove(i);
                    break;
                }
            }
        }

        // 筛选表头
        for (int i = 0; i < searchState.getFilterSelectedList().size(); i++) {
            DataBean.ItemBean itemBean = searchState.getFilterSelectedList().get(i);
            String code = "";
            String type = "";
            // Code-less chips are matched by name, so two filter items with the same name cannot
            // be told apart and the first one is removed.
            if (TextUtils.isEmpty(removeItemBean.code)) {
                if (removeItemBean.name.equals(itemBean.name)) {
                    searchState.getFilterSelectedList().remove(i);
                    break;
                }
            } else {
                code = itemBean.code;
                type = itemBean.type;
                if (removeItemBean.code.equals(code) && removeItemBean.type.equals(type)) {
                    searchState.getFilterSelectedList().remove(i);
                    break;
                }
            }
        }
    }

    public native boolean l(MultipleLevelMenuPositionBean menuPosition);

    /** The city's areas for the position filter; the screen gets them as request 7. */
    public void requestLocationArea(String cityCode) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("cityCode", cityCode);
        requestBasicData("api/hotelData/getLocationArea", params, MultipleLevelMenuPositionBean.class, 7);
    }

    /** Searches by this keyword from now on. */
    public void setKeyword(String value) {
        searchState.setKeyword2(value);
    }

    /** The city's star levels; with flag set the screen gets them as request 6. */
    public void requestStarList(boolean flag) {
        // The city comes from the session rather than an argument, so the session's city must be
        // set first.
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("cityCode", searchState.getCityCode());
        // An empty or missing star list in the reply keeps the stored levels. Failures reach
        // onError3 whether or not flag is set.
        ClientFactory.getInstance()
                .createStandardClientB()
                .setId(6)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelData/queryStarList"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(NetworkExtendKt.getGson().toJson(params))
                .setClazz(com.android.sgcc.hotel.bean.HotelRoomStarBean.class)
                .asBuilder()
                .request(new RoomStarCallback(this, flag));
    }

    /** Drops the chosen position condition. */
    public void clearSelectedPosition() {
        // An empty ItemBean replaces the selection rather than null, so readers of the selected
        // item still get an object, holding ItemBean's defaults.
        searchState.setSelectedItem(new DataBean.ItemBean());
    }

    public native void r(boolean flag, String value);

    public native void o(int pageIndex, String cityCode);

    public native void s();

    public native void p(int pageIndex, String cityCode);

    // The context and callback go to HotelBaseModel, and searchState is initialized from
    // userSession after that call returns.
    public HotelListModel(Context context, DataCallback callBack) {
        super(context, callBack);
    }
}
