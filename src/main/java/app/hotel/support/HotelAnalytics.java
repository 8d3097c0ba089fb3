/*
 * Builds JSON payloads for hotel search, list and detail events and sends them by name through
 * EventTracker.sendEvent, logging each payload first. Every key is prefixed with its event name,
 * and most payloads carry a timestamp and the OS string "Android". searchParams' search text acts
 * as a shared correlation id. trackPublicSearch1 and trackPublicRecList each write a fresh UUID
 * into it. trackPublicSearch2 and the detail and order events read it back as their UniqueId, so
 * those events link to whichever search or list event last ran.
 */
package app.hotel.support;

import android.text.TextUtils;

import com.android.sgcc.hotel.bean.CollectHotelBean;
import com.android.sgcc.hotel.bean.HotelListRequestBean;
import com.android.sgcc.hotel.bean.HotelListResponseBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import hotel.common.HotelSearchParams;

import tracking.EventTracker;

import app.util2.JsonUtils;

public class HotelAnalytics {

    public static native void d(HotelListResponseBean responseBean, HotelSearchParams searchParams);

    public static native void b(CollectHotelBean bean, HotelSearchParams searchParams);

    /**
     * Sent when an order is started from a hotel's detail page. The UniqueId is whatever id the
     * most recent search or list event stored in searchParams.
     */
    public static void trackDetailOrder(String hotelCode, HotelSearchParams searchParams) {
        JSONObject eventParams = new JSONObject();
        app.ext.JsonObjectExtensionsKt.putLong(eventParams, "DetailOrderTimestamp", System.currentTimeMillis());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "DetailOrderHotelCode", hotelCode);
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "DetailOrderOS", "Android");
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "DetailOrderUniqueId", searchParams.getSearchText());
        app.util.LogUtils2.logInfoWithTag("searchEvent", "预定 = " + eventParams);
        EventTracker.sendEvent("DetailOrder", eventParams);
    }

    /**
     * Entering a hotel detail page. The payload shape matches trackDetailOrder except for the key
     * prefix and event name.
     */
    public static void trackClickInDetail(String hotelCode, HotelSearchParams searchParams) {
        JSONObject eventParams = new JSONObject();
        app.ext.JsonObjectExtensionsKt.putLong(eventParams, "ClickInDetailTimestamp", System.currentTimeMillis());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "ClickInDetailHotelCode", hotelCode);
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "ClickInDetailOS", "Android");
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "ClickInDetailUniqueId", searchParams.getSearchText());
        app.util.LogUtils2.logInfoWithTag("searchEvent", "详情 = " + eventParams);
        EventTracker.sendEvent("ClickInDetail", eventParams);
    }

    /**
     * Leaving a hotel detail page, correlated through the same stored search id.
     */
    public static void trackClickOutDetail(String hotelCode, HotelSearchParams searchParams) {
        JSONObject eventParams = new JSONObject();
        app.ext.JsonObjectExtensionsKt.putLong(eventParams, "ClickOutDetailTimestamp", System.currentTimeMillis());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "ClickOutDetailHotelCode", hotelCode);
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "ClickOutDetailOS", "Android");
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "ClickOutDetailUniqueId", searchParams.getSearchText());
        app.util.LogUtils2.logInfoWithTag("searchEvent", "退出详情 = " + eventParams);
        EventTracker.sendEvent("ClickOutDetail", eventParams);
    }

    /**
     * getMinPrice() and getMaxPrice() are unboxed with doubleValue(), so both must be non-null
     * when this is called.
     */
    public static void trackPublicSearch1(HotelSearchParams searchParams) {
        JSONObject eventParams = new JSONObject();
        app.ext.JsonObjectExtensionsKt.putInt(eventParams, "PublicSearch1UserId", searchParams.getResultCount());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch1City", searchParams.getCityName());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch1CityCode", searchParams.getSearchCity());
        app.ext.JsonObjectExtensionsKt.putDouble(eventParams, "PublicSearch1LowPrice", searchParams.getMinPrice().doubleValue());
        app.ext.JsonObjectExtensionsKt.putDouble(eventParams, "PublicSearch1HighPrice", searchParams.getMaxPrice().doubleValue());
        app.ext.JsonObjectExtensionsKt.putLong(eventParams, "PublicSearch1Timestamp", System.currentTimeMillis());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch1OS", "Android");

        List<HotelStarBean> starBeanList = searchParams.getStarList();
        // Only selected stars are joined with "/". For example, selected names A and C from A, B,
        // C give "A/C". If the list is non-empty but nothing is selected, an empty string is
        // written. If the list is null or empty, the key is left out.
        if (starBeanList != null && starBeanList.size() > 0) {
            StringBuilder starNames = new StringBuilder();
            for (int i = 0; i < starBeanList.size(); i++) {
                HotelStarBean starBean = starBeanList.get(i);
                if (starBean.isSelected()) {
                    if (starNames.length() > 0) {
                        starNames.append("/");
                    }
                    starNames.append(starBean.getName());
                }
            }
            app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch1Stars", starNames.toString());
        }

        List<MultipleLevelMenuPositionBean.DataBean.ItemBean> itemBeanList = searchParams.getMenuItems();
        if (itemBeanList != null && !itemBeanList.isEmpty()) {
            List<HotelListRequestBean.ComprehensiveListBean> comprehensiveList = new ArrayList<>();
            // Each menu item becomes a ComprehensiveListBean. Its name is prefixed with the parent
            // name when one exists, so parent "P" and name "N" give "PN". The list is stored as a
            // JSON string, not a nested array.
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean item : itemBeanList) {
                HotelListRequestBean.ComprehensiveListBean bean = new HotelListRequestBean.ComprehensiveListBean();
                bean.type = item.type;
                bean.code = item.code;
                if (TextUtils.isEmpty(item.parentName)) {
                    bean.name = item.name;
                } else {
                    bean.name = item.parentName + item.name;
                }
                comprehensiveList.add(bean);
            }
            app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch1Infos", JsonUtils.toJson3(comprehensiveList));
        } else {
            // With no menu items, the key still appears, holding the literal string "[]".
            app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch1Infos", "[]");
        }

        // A new UUID is generated for every search and written back into searchParams, so the
        // detail and order events that follow carry the same id.
        String uuid = UUID.randomUUID().toString();
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch1UniqueId", uuid);
        searchParams.setSearchText(uuid);
        app.util.LogUtils2.logInfoWithTag("searchEvent", "搜索事件 = " + eventParams);
        EventTracker.sendEvent("PublicSearch1", eventParams);
    }

    /**
     * infos is stored exactly as passed in. No new id is created here; the payload reuses the one
     * stored by the last search or list event.
     */
    public static void trackPublicSearch2(HotelSearchParams searchParams, String infos) {
        JSONObject eventParams = new JSONObject();
        app.ext.JsonObjectExtensionsKt.putInt(eventParams, "PublicSearch2UserId", searchParams.getResultCount());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch2City", searchParams.getCityName());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch2CityCode", searchParams.getSearchCity());
        app.ext.JsonObjectExtensionsKt.putLong(eventParams, "PublicSearch2Timestamp", System.currentTimeMillis());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch2OS", "Android");
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch2Infos", infos);
        app.util.LogUtils2.logInfoWithTag("searchEvent", "搜索事件 = " + eventParams);
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicSearch2UniqueId", searchParams.getSearchText());
        EventTracker.sendEvent("PublicSearch2", eventParams);
    }

    public static void trackPublicRecList(List<HotelListResponseBean.DataBean.ListBean> hotelList,
                                          HotelSearchParams searchParams) {
        // A null or empty hotel list sends nothing and leaves the stored search id unchanged.
        if (hotelList == null || hotelList.isEmpty()) {
            return;
        }

        JSONObject eventParams = new JSONObject();
        app.ext.JsonObjectExtensionsKt.putInt(eventParams, "PublicRecListUserId", searchParams.getResultCount());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicRecListCity", searchParams.getCityName());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicRecListCityCode", searchParams.getSearchCity());

        JSONArray hotelArray = new JSONArray();
        // Each hotel adds one object holding its code and price. The array is added to the payload
        // as its string form further down.
        for (HotelListResponseBean.DataBean.ListBean hotel : hotelList) {
            JSONObject hotelJson = new JSONObject();
            app.ext.JsonObjectExtensionsKt.putObject(hotelJson, "PublicRecListHotelCode", hotel.hotelCode);
            app.ext.JsonObjectExtensionsKt.putObject(hotelJson, "PublicRecListPrice", hotel.price);
            hotelArray.put(hotelJson);
        }

        List<HotelStarBean> starBeanList = searchParams.getStarList();
        if (starBeanList != null && !starBeanList.isEmpty()) {
            StringBuilder starNames = new StringBuilder();
            for (int i = 0; i < starBeanList.size(); i++) {
                HotelStarBean starBean = starBeanList.get(i);
                if (starBean.isSelected()) {
                    if (starNames.length() > 0) {
                        starNames.append("/");
                    }
                    starNames.append(starBean.getName());
                }
            }
            app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicRecListStars", starNames.toString());
        }

        // Unlike trackPublicSearch1, no "[]" fallback is written here, so the Infos key is absent
        // when there are no menu items.
        List<MultipleLevelMenuPositionBean.DataBean.ItemBean> itemBeanList = searchParams.getMenuItems();
        if (itemBeanList != null && !itemBeanList.isEmpty()) {
            List<HotelListRequestBean.ComprehensiveListBean> comprehensiveList = new ArrayList<>();
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean item : itemBeanList) {
                HotelListRequestBean.ComprehensiveListBean bean = new HotelListRequestBean.ComprehensiveListBean();
                bean.type = item.type;
                bean.code = item.code;
                if (TextUtils.isEmpty(item.parentName)) {
                    bean.name = item.name;
                } else {
                    bean.name = item.parentName + item.name;
                }
                comprehensiveList.add(bean);
            }
            app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicRecListInfos",
                    JsonUtils.toJson3(comprehensiveList));
        }

        app.ext.JsonObjectExtensionsKt.putLong(eventParams, "PublicRecListTimestamp", System.currentTimeMillis());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicRecListHotel", hotelArray.toString());
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicRecListOS", "Android");
        // This fresh UUID replaces any id stored by a previous search, so later detail and order
        // events link to this list event instead.
        String uuid = UUID.randomUUID().toString();
        app.ext.JsonObjectExtensionsKt.putObject(eventParams, "PublicRecListUniqueId", uuid);
        searchParams.setSearchText(uuid);
        app.util.LogUtils2.logInfoWithTag("PUBLIC_REC_SEARCH_LIST", "列表事件 = " + eventParams);
        EventTracker.sendEvent("PublicRecList", eventParams);
    }
}
