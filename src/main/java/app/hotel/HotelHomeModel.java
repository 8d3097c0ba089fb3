/*
 * Backs the hotel home and city-picker screens. It loads and caches the city dictionary, filters
 * and sorts it for search, keeps a short search history, resets the shared search state and sends
 * the home-screen requests. City data comes from the cache written by saveCityListAsync, or from
 * an assets file as loadCityList's fallback. It is then turned into HotelCityLimitSelectBean lists
 * whose level is the area's level type plus one. Search state lives in the inherited store: the
 * requests read it, and resetSearchState and clearSelection clear it. Request results go to the
 * DataCallback given to the constructor, except where queryStarList is told not to report.
 */
package app.hotel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.DBRegionBean;
import com.evtevia.tmc.hotel.bean.HotelCityLimitSelectBean;
import com.evtevia.tmc.hotel.bean.HotelPrivateCityBean;
import com.evtevia.tmc.hotel.bean.HotelRoomStarBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelTokenBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import adapter.ClientFactory;
import network.HeaderProvider;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.ext.ContextExtensions;
import app.ext.ThrowableExtKt;
import hotel.ApiUrls;
import hotel.HotelSearchParams;
import app.util2.JsonUtils;
import app.util.LogUtils2;
import toast.CacheManager;

public class HotelHomeModel extends BaseModel2 {
    /**
     * Receives the results of every request in this class, through onData or onError3.
     */
    private final DataCallback view;

    public HotelHomeModel(Context context, DataCallback myView) {
        super(context, myView);
        this.view = myView;
        // The base class init is called only after the callback field here has been assigned.
        init();
    }

    /**
     * 保存城市List 到 本地缓存
     *
     * @param list    城市list
     * @param flagStr 保存时的flag
     */
    private void saveCityListToCache(List list, String flagStr) {
        // The whole list becomes one JSON string stored under flagStr, which loadCityList reads
        // back when given the same key.
        String cityListJson = JsonUtils.toJson3(list);
        CacheManager.getInstance(context).putString(flagStr, cityListJson);
    }

    /**
     * 判断当前定位地址是否存在于选择列表中
     */
    public void ensureLocationEntry() {
        // A location counts as present when its name contains an entry's name and the codes are
        // equal. For example, name "X City" with code "c1" matches entry "X" with code "c1". If
        // nothing matches, it is replaced by an empty bean, which also happens when the list is
        // empty or the location lacks a name or code.
        boolean isExit = false;
        for (int i = 0; i < store.getCityList().size(); i++) {
            if (null != store.getAttribute().name &&
                    null != store.getAttribute().code &&
                    store.getAttribute().name.contains(
                            store.getCityList().get(i).name) &&
                    store.getCityList().get(i).code.equals(
                            store.getAttribute().code)) {
                isExit = true;
                break;
            }
        }
        if (!isExit) {
            store.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
        }
    }

    /**
     * 如果有缓存地址，需要加入城市列表
     */
    public String addSelectedLocation() {
        String locationStr = null;
        // The stored location wins over the keyword, and a new bean carrying its name, code and
        // type is appended. Each call appends again, so repeated calls add duplicate entries.
        if (!TextUtils.isEmpty(store.getAttribute().name)) {
            MultipleLevelMenuPositionBean.DataBeanX.DataBean attr = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
            attr.name = store.getAttribute().name;
            attr.code = store.getAttribute().code;
            attr.type = store.getAttribute().type;
            store.getCityList().add(attr);
            locationStr = store.getAttribute().name;
        } else if (!TextUtils.isEmpty(store.getKeyword())) {
            MultipleLevelMenuPositionBean.DataBeanX.DataBean attr = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
            attr.name = store.getKeyword();
            store.getCityList().add(attr);
            locationStr = store.getKeyword();
        }
        return locationStr;
    }

    /**
     * 保存用户历史查询城市
     *
     * @param cityName 保存进历史查询的城市名
     */
    public void saveHistoryCity(String cityName) {
        // History is one string in the private_DBFLAG preferences, with entries joined by the
        // private_hotel_horizontal_gang separator and the newest first.
        SharedPreferences dbFlag = context.getSharedPreferences("private_DBFLAG", Context.MODE_PRIVATE);
        String historyCity = dbFlag.getString("private_HistoryCity_new", "");
        // If the city is already stored as an entry, it is cut out and the rest rejoined, so
        // the write below moves it to the front instead of adding it twice.
        String gang = context.getString(R.string.private_hotel_horizontal_gang);
        List<String> entries = new ArrayList<>(Arrays.asList(historyCity.split(gang)));
        if (entries.contains(cityName)) {
            entries.removeAll(Collections.singleton(cityName));
            historyCity = TextUtils.join(gang, entries);
        }
        // An empty history, or one that held only this city before the removal above, becomes just
        // the new city.
        if (TextUtils.isEmpty(historyCity)) {
            dbFlag.edit().putString("private_HistoryCity_new", cityName).apply();
        } else {
            String[] split = historyCity.split(context.getString(R.string.private_hotel_horizontal_gang));
            // With fewer than 8 entries, the city is put in front of all of them. Otherwise it is
            // followed by only the first 7 old entries, which caps the history at 8. For example,
            // stored A..H plus X gives X,A..G, and H is dropped.
            if (split.length < 8) {
                dbFlag.edit().putString("private_HistoryCity_new", cityName + context.getString(R.string.private_hotel_horizontal_gang) + historyCity).apply();
            } else {
                historyCity = cityName;
                for (int i = 0; i < 7; i++) {
                    historyCity = historyCity + context.getString(R.string.private_hotel_horizontal_gang) + split[i];
                }
                dbFlag.edit().putString("private_HistoryCity_new", historyCity).apply();
            }
        }
    }

    /**
     * @param query       关键字
     * @param cityDataAll 城市列表
     */
    public List<HotelCityLimitSelectBean> filterCities(String query, List<DBRegionBean.DataBean.AreaDataBean> cityDataAll) {
        List<HotelCityLimitSelectBean> resultList = new ArrayList<>();
        // A null query, a null list or an empty list gives an empty result.
        if (query != null && cityDataAll != null && !cityDataAll.isEmpty()) {
            for (int i = 0; i < cityDataAll.size(); i++) {
                DBRegionBean.DataBean.AreaDataBean city = cityDataAll.get(i);
                // && binds tighter than ||, so this matches either a case-sensitive name prefix or
                // a pinyin prefix that ignores case. For example, query "Bei" matches pinyin
                // "beijing".
                if (city.name != null && city.name.startsWith(query) ||
                        city.pinyin != null && city.pinyin.toLowerCase().startsWith(query.toLowerCase())) {
                    // Only level types 2 and 3 are offered, and their levels become 3 and 4
                    // respectively.
                    if ("2".equals(city.getLevelType()) || "3".equals(city.getLevelType())) {
                        HotelCityLimitSelectBean bean = new HotelCityLimitSelectBean(
                                city.name, city.mergerName, city.pinyin, city.getId(), String.valueOf(Integer.parseInt(city.getLevelType()) + 1));
                        resultList.add(bean);
                    }
                }
            }
            // Sorting by numeric level puts level 3 results before level 4. The sort is stable, so
            // results within a level keep the source order.
            Collections.sort(resultList, (o1, o2) -> HotelHomeModel.compareByLevel(o1, o2));
        }
        return resultList;
    }

    /**
     * 根据城市id查找城市
     */
    public List<HotelCityLimitSelectBean> findCityById(String id, List<DBRegionBean.DataBean.AreaDataBean> cityDataAll) {
        List<HotelCityLimitSelectBean> resultList = new ArrayList<>();
        for (int i = 0; i < cityDataAll.size(); i++) {
            DBRegionBean.DataBean.AreaDataBean city = cityDataAll.get(i);
            // Same level filter as filterCities, but the loop stops at the first match, so the
            // list holds zero or one city.
            if (("2".equals(city.getLevelType()) || "3".equals(city.getLevelType())) && city.getId().equals(id)) {
                HotelCityLimitSelectBean bean = new HotelCityLimitSelectBean(
                        city.name, city.mergerName, city.pinyin, city.getId(), String.valueOf(Integer.parseInt(city.getLevelType()) + 1));
                resultList.add(bean);
                break;
            }
        }
        return resultList;
    }

    /**
     * 在子线程中保存城市列表
     */
    public void saveCityListAsync(List<DBRegionBean.DataBean.AreaDataBean> cityDataAll, String flag) {
        // The write runs on a plain background thread, and no handle to it is kept. A loadCityList
        // made right afterwards may still read the previous cache.
        Thread thread = new Thread(() -> saveCityListToCache(cityDataAll, flag));
        thread.start();
    }

    /**
     * 重置menu选项
     */
    public void clearSelection() {
        // The menus are dropped before the reset, so the menu clearing inside resetSearchState is
        // skipped on this path.
        store.setMenuBean(null);
        store.setZoneMenu(null);
        resetSearchState();
    }

    /**
     * 重置查询条件
     */
    public void resetSearchState() {
        // The city, brand and area lists are emptied in place, so anything holding them sees them
        // emptied. Selections are also cleared in any menus still held.
        store.getCityList().clear();
        store.getBrandList().clear();
        store.getAreaList().clear();
        store.setKeyword(null);
        store.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
        if (store.getZoneMenu() != null) {
            HotelSearchParams.clearSelection(store.getZoneMenu());
        }
        if (store.getMenuBean() != null) {
            HotelSearchParams.clearSelection(store.getMenuBean());
        }
    }

    /**
     * 根据以分隔符拼接的城市id获取城市列表
     */
    public ArrayList<HotelCityLimitSelectBean> getCitiesByIds(List<DBRegionBean.DataBean.AreaDataBean> areaList, String cityIds) {
        ArrayList<HotelCityLimitSelectBean> resultStrings = new ArrayList<>();
        if (TextUtils.isEmpty(cityIds)) {
            return resultStrings;
        }
        // Results follow the order of the ids, not of areaList. Every matching entry is added, so
        // an id repeated in the string adds its matches again. Unlike the other lookups, no level
        // type filter is applied here.
        String[] strByIds = cityIds.split(context.getString(R.string.private_hotel_horizontal_gang));
        for (String id : strByIds) {
            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).getId().equals(id)) {
                    HotelCityLimitSelectBean bean = new HotelCityLimitSelectBean(
                            areaList.get(i).name, areaList.get(i).mergerName, areaList.get(i).pinyin, areaList.get(i).getId()
                            , String.valueOf(Integer.parseInt(areaList.get(i).getLevelType()) + 1));
                    resultStrings.add(bean);
                }
            }
        }
        return resultStrings;
    }

    /**
     * 根据数据源获取城市名称并排序
     *
     * @param areaDataBeans 数据源
     * @return 排序后的城市名称列表
     */
    public List<HotelCityLimitSelectBean> getSubCities(List<DBRegionBean.DataBean.AreaDataBean> areaDataBeans) {
        List<HotelCityLimitSelectBean> subCities = new ArrayList<>();
        if (areaDataBeans == null || areaDataBeans.isEmpty()) {
            LogUtils2.logLongError("DBManager", "数据为空，无法展示城市数据");
            return subCities;
        }
        for (int i = 0; i < areaDataBeans.size(); i++) {
            // Only level type 2 entries are kept, always with level "3", the same level
            // filterCities gives them.
            if ("2".equals(areaDataBeans.get(i).getLevelType())) {
                subCities.add(new HotelCityLimitSelectBean(
                        areaDataBeans.get(i).name, areaDataBeans.get(i).mergerName, areaDataBeans.get(i).pinyin,
                        areaDataBeans.get(i).getId(), "3"));
            }
        }
        // Ordered by the pinyin field, using a Chinese-locale Collator.
        Collections.sort(subCities, (o1, o2) -> HotelHomeModel.compareByPinyin(o1, o2));
        return subCities;
    }

    /**
     * 加载城市列表
     *
     * @return 城市列表
     */
    public List<DBRegionBean.DataBean.AreaDataBean> loadCityList(final String privateCityListHotel) {
        // A cached list under the given key is used when its text is non-empty and valid JSON.
        String cityListStr = CacheManager.getInstance(context).getString(privateCityListHotel);
        Type type = new TypeToken<List<DBRegionBean.DataBean.AreaDataBean>>() {
        }.getType();
        if (!TextUtils.isEmpty(cityListStr) && JsonUtils.isJsonValid(cityListStr)) {
            return JsonUtils.fromJsonType(cityListStr, type);
        } else {
            try {
                // The fallback blanks the fixed "private_CityList_Hotel" key, whatever key was
                // passed in, and then parses the bundled hotel_city_list.json.
                CacheManager.getInstance(context).putString("private_CityList_Hotel", "");
                String dataStr = readCityListFromAssets();
                List<DBRegionBean.DataBean.AreaDataBean> bean = JsonUtils.fromJsonType(dataStr, type);
                LogUtils2.logInfoWithTag("HotelHomeModel", "资源文件-城市数据数量 = " + bean.size());
                return bean;
            } catch (Exception e) {
                LogUtils2.logLongError("HotelHomeModel", "资源文件-城市数据解析异常");
                ThrowableExtKt.printStackIfDebug(e);
            }
        }
        // Reached when reading or parsing the assets throws, including a null parse result failing
        // at size(). Callers then get an empty list.
        return new ArrayList<>();
    }

    /**
     * 从assets 读取 城市 json数据
     *
     * @return 从assets读取的str
     */
    public String readCityListFromAssets() {
        return ContextExtensions.readAssetText(context, "hotel_city_list.json");
    }

    private static int compareByPinyin(HotelCityLimitSelectBean o1, HotelCityLimitSelectBean o2) {
        // A new Collator is created for every comparison the sort makes.
        Collator collator = Collator.getInstance(Locale.CHINESE);
        return collator.compare(o1.pinyin, o2.pinyin);
    }

    private static int compareByLevel(HotelCityLimitSelectBean o1, HotelCityLimitSelectBean o2) {
        // Levels are compared as integers, not as text.
        return Integer.compare(Integer.parseInt(o1.level), Integer.parseInt(o2.level));
    }

    /**
     * 根据关键字查询城市名称
     *
     * @param cityName 城市名称
     */
    public void queryCityByName(String cityName) {
        Map params = new HashMap();
        params.put("cityName", cityName);
        String body = new Gson().toJson(params);
        ClientFactory.getInstance().createStandardClientB().setId(13)
                .setUrl(ApiUrls.getUrl("api/dictionary/queryCityInfoByName"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(body)
                .setClazz(HotelPrivateCityBean.class).asBuilder()
                .request(new SimpleResponseCallback<HotelPrivateCityBean>() {
            @Override
            public void onSuccess(HotelPrivateCityBean bean, int requestType) {
                if (isError(bean, false)) {
                    view.onError3(requestType);
                } else {
                    view.onData(bean, requestType);
                }
            }

            @Override
            public void onError(Exception e, int requestType, String msg) {
                view.onError3(requestType);
            }
        });

    }

    /**
     * 获取 token
     */
    public void fetchToken() {
        Map params = new HashMap();
        // The current token from HeaderProvider is sent in the body, and the request also carries
        // the shared headers.
        params.put("token", HeaderProvider.getInstance().getToken());
        String body = new Gson().toJson(params);
        ClientFactory.getInstance().createStandardClientB().setHeader(HeaderProvider.getInstance().getHeaders())
                .setId(12)
                .setClazz(PrivateHotelTokenBean.class)
                .setUrl(ApiUrls.getUrl("api/token/getToken"))
                .setContent(body)
                .asBuilder()
                .request(new SimpleResponseCallback<PrivateHotelTokenBean>() {
            @Override
            public void onSuccess(PrivateHotelTokenBean bean, int requestType) {
                if (isError(bean, false)) {
                    view.onError3(requestType);
                } else {
                    view.onData(bean, requestType);
                }
            }

            @Override
            public void onError(Exception e, int requestType, String msg) {
                view.onError3(requestType);
            }
        });

    }

    /**
     * 请求 所有城市列表
     */
    public void queryAllCities() {
        SharedPreferences db_flag = context.getSharedPreferences("private_DBFLAG", Context.MODE_PRIVATE);
        // The last update time is read from preferences and is empty if never stored; nothing in
        // this class writes it.
        String dateStr = db_flag.getString("private_CityListUpDateTime_Hotel", "");
        Map params = new HashMap();
        params.put("updateTime", dateStr);

        String body = new Gson().toJson(params);
        ClientFactory.getInstance().createStandardClientB().setId(2)
                .setUrl(ApiUrls.getUrl("api/dictionary/queryAllCity"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(body)
                .setClazz(DBRegionBean.class).asBuilder()
                .request(new SimpleResponseCallback<DBRegionBean>() {
            @Override
            public void onSuccess(DBRegionBean bean, int requestType) {
                // An error reply is still passed to onData, but with 10 in place of requestType so
                // the receiver can tell it from a good list. Only a transport failure reaches
                // onError3.
                if (isError(bean, false)) {
                    view.onData(bean, 10);
                } else {
                    view.onData(bean, requestType);
                }
            }

            @Override
            public void onError(Exception e, int requestType, String msg) {
                view.onError3(requestType);
            }
        });

    }


    /**
     * 请求 位置区域
     */
    public void queryLocationArea() {
        Map params = new HashMap();
        params.put("cityCode", store.getCityCode());

        String body = new Gson().toJson(params);
        // Location areas and screening options are both keyed only by the store's city code, and
        // both decode into MultipleLevelMenuPositionBean.
        ClientFactory.getInstance().createStandardClientB().setId(7)
                .setUrl(ApiUrls.getUrl("api/hotelData/getLocationArea"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(body)
                .setClazz(MultipleLevelMenuPositionBean.class).asBuilder()
                .request(new SimpleResponseCallback<MultipleLevelMenuPositionBean>() {
            @Override
            public void onError(Exception e, int requestType, String msg) {
                // handleError runs before the callback is notified, the same order as in the
                // screening request.
                handleError(e, msg);
                view.onError3(requestType);
            }

            @Override
            public void onSuccess(MultipleLevelMenuPositionBean bean, int requestType) {
                if (isError(bean, false)) {
                    view.onError3(requestType);
                } else {
                    view.onData(bean, requestType);
                }
            }
        });

    }

    /**
     * 筛选列表
     */
    public void queryScreenHotelList() {
        Map params = new HashMap();
        params.put("cityCode", store.getCityCode());
        String body = new Gson().toJson(params);
        ClientFactory.getInstance().createStandardClientB().setId(8)
                .setUrl(ApiUrls.getUrl("api/hotelData/screenHotelList"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(body)
                .setClazz(MultipleLevelMenuPositionBean.class).asBuilder()
                .request(new SimpleResponseCallback<MultipleLevelMenuPositionBean>() {
            @Override
            public void onError(Exception e, int requestType, String msg) {
                handleError(e, msg);
                view.onError3(requestType);
            }

            @Override
            public void onSuccess(MultipleLevelMenuPositionBean bean, int requestType) {
                if (isError(bean, false)) {
                    view.onError3(requestType);
                } else {
                    view.onData(bean, requestType);
                }
            }
        });
    }

    /**
     * 请求酒店星级筛选
     */
    public void queryStarList(boolean isResponse) {
        Map params = new HashMap();
        params.put("cityCode", store.getCityCode());
        String body = new Gson().toJson(params);
        ClientFactory.getInstance().createStandardClientB().setId(6)
                .setUrl(ApiUrls.getUrl("api/hotelData/queryStarList"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(body)
                .setClazz(HotelRoomStarBean.class).asBuilder()
                .request(new SimpleResponseCallback<HotelRoomStarBean>() {
            @Override
            public void onSuccess(HotelRoomStarBean bean, int requestType) {

                // Only a 200 reply has any effect. The store's star list is replaced only when the
                // new list is non-empty, so an empty reply keeps the old list. Non-200 replies
                // notify nobody, even when isResponse is true.
                if (bean.getStatusCode() == 200) {
                    List<HotelStarBean> list = bean.getData().getList();
                    if (list != null && !list.isEmpty()) {
                        store.setStarList(list);
                    }
                    // With isResponse false, the call only refreshes the store and reports neither
                    // success nor failure. A reported success always uses type 6.
                    if (isResponse) {
                        view.onData(bean, 6);
                    }
                }
            }

            @Override
            public void onError(Exception e, int requestType, String msg) {
                if (isResponse) {
                    view.onError3(requestType);
                }
            }
        });
    }
}
