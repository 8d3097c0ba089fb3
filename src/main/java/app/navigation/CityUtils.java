/*
 * Builds city-picker dialogs for a form component and turns the user's choice back into form
 * values. The component's stored codes and names are parsed into preselected cities. A
 * CityHistoryCache supplies history, hot cities and search results, and a CommonCityModel.Builder
 * receives these lists together with the listeners. On confirm, the chosen cities are joined into
 * comma-separated display names and codes for the StatusCallback, then converted to City objects
 * and added to the cache's history. A separate helper maps CityMapBean records onto City.
 */
package app.navigation;

import android.app.Activity;
import android.text.TextUtils;

import com.android.sgcc.flightlib.bean.CityBean;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.bean.city.TopCityBean;
import com.jalbevia.trip.common.view.CommonCityModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.greendao.City;
import com.daltaza.fkb.saas.android.greendao.CityMapBean;

import app.callback3.StatusCallback;
import citycache.CityHistoryCache;
import app.util2.JsonUtils;
import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择工具类
 * 用于处理城市选择相关的业务逻辑
 */
public class CityUtils {

    /**
     * 转换城市列表
     * 将CityMapBean列表转换为City列表
     *
     * @param data 原始城市数据
     * @return 转换后的城市列表
     */
    public static List<City> convertToCities(List<CityMapBean> data) {
        // Null or empty input yields an empty list, never null.
        List<City> cities = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return cities;
        }
        for (CityMapBean cityMapBean : data) {
            City city = new City();
            city.setName(cityMapBean.getShowName());
            city.setCode(cityMapBean.getCityCode());
            city.setId(cityMapBean.getId());
            city.setChspell(cityMapBean.getPinYin());
            // The level is stored as text, so a level of 2 becomes "2".
            city.setLevel(String.valueOf(cityMapBean.getLevel()));
            city.setLnitials(cityMapBean.getJianPin());
            city.setPath(cityMapBean.getCityPath());
            city.setSpellHead(cityMapBean.getSpellHead());
            cities.add(city);
        }
        return cities;
    }

    /**
     * 构建顶部城市列表（包含已选城市、历史城市、热门城市）
     */
    private static List<TopCityBean> buildTopCitiesWithHistory(
            ApplyDetailBean.DataBean.DtComponentListBean component,
            int cityType,
            CityHistoryCache cache) {
        // Sections are added in display order. Selected (type 1) is always added, history (type 2)
        // only when the cache has entries, and hot (type 3) always, so the result holds two or
        // three sections.
        List<TopCityBean> topCityList = new ArrayList<>();

        // 已选城市
        List<CommonCityBean> cityBeans = parseCities(component.getValue(), component.getData());
        TopCityBean selectedCities = new TopCityBean();
        selectedCities.setType(1);
        selectedCities.setTitle("已选城市");
        // The selected section is added even when parseCities returns an empty list.
        selectedCities.setCityList(cityBeans);
        topCityList.add(selectedCities);

        // 历史城市
        TopCityBean historyCities = new TopCityBean();
        historyCities.setType(2);
        historyCities.setTitle("历史城市");
        List<City> historyData = cache.getHistoryCities();
        if (historyData != null && !historyData.isEmpty()) {
            // The history list is copied, so the dialog does not hold the cache's own list.
            historyCities.setCityList(new ArrayList<>(historyData));
            topCityList.add(historyCities);
        }

        // 热门城市
        TopCityBean hotCities = new TopCityBean();
        hotCities.setType(3);
        hotCities.setTitle("热门城市");
        // Hot cities are looked up by the cityType argument: showCityPicker passes 0 for the
        // domestic sections and 1 for the international ones.
        hotCities.setCityList(new ArrayList<>(cache.getHotCities(cityType)));
        topCityList.add(hotCities);

        return topCityList;
    }

    /**
     * 构建顶部城市列表
     */
    private static List<TopCityBean> buildTopCitiesForSelection(
            ApplyDetailBean.DataBean.DtComponentListBean component,
            CityHistoryCache cache,
            int maxChoose) {
        // This differs from buildTopCitiesWithHistory in two ways: the selected section depends on
        // maxChoose, and hot cities are always read with type 0.
        List<TopCityBean> topCityList = new ArrayList<>();

        // 已选城市（maxChoose 大于 1 时才显示）
        List<CommonCityBean> cityBeans = parseCities(component.getValue(), component.getData());
        // showCityPickerSimple passes 2 only for cityType 3, so only that type shows the selected
        // section.
        if (maxChoose > 1) {
            TopCityBean selectedCities = new TopCityBean();
            selectedCities.setType(1);
            selectedCities.setTitle("已选城市");
            selectedCities.setCityList(cityBeans);
            topCityList.add(selectedCities);
        }

        // 历史城市
        TopCityBean historyCities = new TopCityBean();
        historyCities.setType(2);
        historyCities.setTitle("历史城市");
        List<City> historyData = cache.getHistoryCities();
        if (historyData != null && historyData.size() > 0) {
            historyCities.setCityList(new ArrayList<>(historyData));
            topCityList.add(historyCities);
        }

        // 热门城市
        TopCityBean hotCities = new TopCityBean();
        hotCities.setType(3);
        hotCities.setTitle("热门城市");
        List<City> hotData = cache.getHotCities(0);
        hotCities.setCityList(new ArrayList<>(hotData));
        topCityList.add(hotCities);

        return topCityList;
    }

    /**
     * 处理国内城市选择结果
     */
    private static void notifyCitiesSelected(
            StatusCallback activityBack,
            int componentId,
            CityHistoryCache cache,
            List beans) {
        // Names and codes are joined in the same order, so entry n of one string matches entry n
        // of the other. For example, city A with an empty path and code a1, followed by city B
        // with path P and code b2, gives "A,B（P）" and "a1,b2".
        StringBuilder showName = new StringBuilder();
        StringBuilder code = new StringBuilder();

        for (int i = 0; i < beans.size(); i++) {
            if (i != 0) {
                showName.append(",");
                code.append(",");
            }
            // The raw list from the dialog is cast element by element; an element of any other
            // type throws ClassCastException.
            CommonCityBean commonCityBean = (CommonCityBean) beans.get(i);
            String name = TextUtils.isEmpty(commonCityBean.getCityPath())
                    ? commonCityBean.getShowName()
                    : commonCityBean.getShowName() + "（" + commonCityBean.getCityPath() + "）";
            showName.append(name);
            code.append(commonCityBean.getCityCode());
        }

        // The form value is delivered before history is written, so the callback has already fired
        // if saving history throws.
        activityBack.onStatusResult(componentId, showName.toString(), code.toString());

        // 添加到历史记录
        String cityStr = JsonUtils.toJson3(beans);
        if (!TextUtils.isEmpty(cityStr)) {
            List<City> objList = JsonUtils.fromJsonList(cityStr, City.class);
            if (objList != null && objList.size() > 0) {
                cache.addHistory(objList);
            } else {
                cache.addHistory(new ArrayList<>());
            }
        }
    }

    /**
     * 处理城市选择结果（简化版本，城市类型为 3 时不记录历史）
     */
    private static void notifyCitiesSelectedWithPath(
            StatusCallback activityBack,
            int componentId,
            int cityType,
            CityHistoryCache cache,
            List beans) {
        StringBuilder showName = new StringBuilder();
        StringBuilder code = new StringBuilder();

        for (int i = 0; i < beans.size(); i++) {
            if (i != 0) {
                showName.append(",");
                code.append(",");
            }
            CommonCityBean commonCityBean = (CommonCityBean) beans.get(i);
            // This produces the same text as notifyCitiesSelected: the path suffix is built first
            // and dropped when the path is empty.
            String name = commonCityBean.getShowName() + "（" + commonCityBean.getCityPath() + "）";
            if (TextUtils.isEmpty(commonCityBean.getCityPath())) {
                name = commonCityBean.getShowName();
            }
            showName.append(name);
            code.append(commonCityBean.getCityCode());
        }

        activityBack.onStatusResult(componentId, showName.toString(), code.toString());

        // 添加到历史记录
        if (cityType != 3) {
            // cityType 3 records no history. Every other type goes through the same JSON round
            // trip as notifyCitiesSelected.
            String cityStr = JsonUtils.toJson3(beans);
            if (!TextUtils.isEmpty(cityStr)) {
                List<City> objList = JsonUtils.fromJsonList(cityStr, City.class);
                if (objList != null && objList.size() > 0) {
                    cache.addHistory(objList);
                } else {
                    cache.addHistory(new ArrayList<>());
                }
            }
        }
    }

    /**
     * 解析已选中的城市
     *
     * @param cityCodes 城市代码（逗号分隔）
     * @param cityNames 城市名称（逗号分隔）
     */
    public static List<CommonCityBean> parseCities(String cityCodes, String cityNames) {
        // Both strings must be non-empty; otherwise the empty list is returned.
        List<CommonCityBean> defaultCity = new ArrayList<>();

        if (!TextUtils.isEmpty(cityNames) && !TextUtils.isEmpty(cityCodes)) {
            // String.split drops trailing empty pieces, so codes "a1,b2," produce two cities.
            String[] names = cityNames.split(",");
            String[] codes = cityCodes.split(",");

            // Codes and names are paired by index, and the code count decides how many cities are
            // built; a code without a matching name is treated as having an empty name.
            for (int i = 0; i < codes.length; i++) {
                City city = new City();
                String name = i < names.length ? names[i] : null;

                // An empty or missing name leaves the City's name unset, but its code is still
                // assigned below.
                if (!TextUtils.isEmpty(name)) {
                    // ASCII brackets are tried before full-width ones. The text before the first
                    // opening bracket becomes the name, and everything after it minus the last
                    // character becomes the path. For example, "Pudong(Shanghai)" gives name
                    // Pudong and path Shanghai.
                    if (name.contains("(")) {
                        int leftIndex = name.indexOf("(");
                        if (leftIndex > -1) {
                            String value = name.substring(0, leftIndex);
                            String second = name.substring(leftIndex + 1, name.length() - 1);
                            city.setName(value);
                            city.setPath(second);
                        }
                    } else if (name.contains("（")) {
                        int leftIndex = name.indexOf("（");
                        if (leftIndex > -1) {
                            String value = name.substring(0, leftIndex);
                            String second = name.substring(leftIndex + 1, name.length() - 1);
                            city.setName(value);
                            city.setPath(second);
                        }
                    } else {
                        city.setName(name);
                    }
                }
                city.setCode(codes[i]);
                defaultCity.add(city);
            }
        }

        return defaultCity;
    }


    /**
     * 显示城市选择器（支持国际城市）
     *
     * @param activity               Activity 上下文
     * @param hotCityForDomestic     国内城市列表
     * @param hotCityForInternational 国际城市列表
     * @param component              组件信息
     * @param value                  不可选城市代码（逗号分隔）
     * @param activityBack           回调接口
     * @param cityType               城市类型
     */
    public static void showCityPicker(
            Activity activity,
            List<City> hotCityForDomestic,
            List<City> hotCityForInternational,
            ApplyDetailBean.DataBean.DtComponentListBean component,
            String value,
            StatusCallback activityBack,
            final int cityType) {

        // A null component returns at once: no dialog is shown and the callback is never called.
        if (component == null) {
            return;
        }

        int componentId = component.getComponentId();
        // The international tab follows the user's flag from UserManager, subject to the cityType
        // override below.
        boolean isVisitInternational = UserManager.getInstance(activity).hasInternationalAirTicket();
        // Up to 9 cities may be chosen unless the first entry of the component's extra properties
        // supplies maxchoose; later entries are ignored.
        int maxChoose = 9;
        int historyType = 0;

        // 特定类型不显示国际选项
        if (cityType == 10 || cityType == 11 || cityType == 13) {
            // cityType 10, 11 and 13 never get the international tab, whatever the user's flag
            // says.
            isVisitInternational = false;
        }

        // 获取组件配置
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherpropJsonObject =
                component.getOtherpropJsonObject();
        if (otherpropJsonObject != null && !otherpropJsonObject.isEmpty()) {
            maxChoose = otherpropJsonObject.get(0).getMaxchoose();
        }

        // 初始化缓存
        CityHistoryCache cache = new CityHistoryCache(activity, historyType);
        cache.updateCacheKey(cityType);

        List<City> foreignCity = new ArrayList<>();
        List<TopCityBean> foreignTopCity = new ArrayList<>();

        // 处理国际城市数据
        if (isVisitInternational) {
            // International history and hot cities come from a type 1 cache that has the same
            // cityType key.
            CityHistoryCache intlCache = new CityHistoryCache(activity, 1);
            intlCache.updateCacheKey(cityType);
            foreignTopCity.addAll(buildTopCitiesWithHistory(component, 1, intlCache));

            if (hotCityForInternational != null && !hotCityForInternational.isEmpty()) {
                foreignCity.addAll(hotCityForInternational);
            }
        }

        // 处理国内城市数据
        List<City> hotCity = new ArrayList<>();
        if (hotCityForDomestic != null && !hotCityForDomestic.isEmpty()) {
            hotCity.addAll(hotCityForDomestic);
        }

        List<CommonCityBean> cityBeans = parseCities(component.getValue(), component.getData());
        List<CityBean> disableCity = new ArrayList<>();

        // 处理不可选城市
        if (!TextUtils.isEmpty(value)) {
            // Each code in value becomes a CityBean carrying only that code, and the dialog marks
            // those cities unselectable. For example, "a1,b2" yields two beans, while "," splits
            // into an empty array and yields none.
            String[] disableCities = value.split(",");
            if (disableCities.length > 0) {
                for (String s : disableCities) {
                    CityBean bean = new CityBean();
                    bean.setCityCode(s);
                    disableCity.add(bean);
                }
            }
        }

        // Domestic top sections read hot cities with type 0.
        List<TopCityBean> domesticTopCity = buildTopCitiesWithHistory(component, 0, cache);

        // The confirm listener always records history in the domestic cache built above. Tab mode
        // is 2 when the international tab is on and 0 otherwise.
        CommonCityModel.Builder builder = new CommonCityModel.Builder(activity)
                .setDialogType(2)
                .setPopupType(1)
                .setShowSearchBar(true)
                .setSearchHint("搜索城市/乡镇 中文或拼音")
                .setTip("搜索城市/乡镇 中文或英文")
                .setSelectLimit(maxChoose)
                .setUnselectableCities(new ArrayList<>(disableCity))
                .setCityList(new ArrayList<>(hotCity))
                .setTopCities(domesticTopCity)
                .setSelectedCityList(cityBeans)
                .setConfirmListener(beans -> notifyCitiesSelected(activityBack, componentId, cache, beans))
                .setResultListener(key -> searchCities(cache, key))
                .setTabMode(isVisitInternational ? 2 : 0);

        if (isVisitInternational) {
            // International search runs on a new type 1 cache on which updateCacheKey is not
            // called.
            CityHistoryCache intlCache = new CityHistoryCache(activity, 1);
            builder.setTabCityList(foreignTopCity)
                    .setHistoryCityList(new ArrayList<>(foreignCity))
                    .setPickListener(key -> searchSpecialCities(intlCache, key));
        }

        builder.build();
    }

    /**
     * 显示城市选择器（简化版本，单选）
     *
     * @param activity       Activity 上下文
     * @param hoteCity       城市列表
     * @param component      组件信息
     * @param cityType       城市类型
     * @param activityBack   回调接口
     */
    public static void showCityPickerSimple(
            Activity activity,
            List<City> hoteCity,
            ApplyDetailBean.DataBean.DtComponentListBean component,
            final int cityType,
            StatusCallback activityBack) {

        // A null component returns without showing a dialog or calling back.
        if (component == null) {
            return;
        }

        int componentId = component.getComponentId();
        // cityType 6 and 12 re-key this cache. Every other type, including 3, reads the cache with
        // the key it was constructed with.
        CityHistoryCache cache = new CityHistoryCache(activity, 0);

        // 处理城市数据
        List<City> foreignCity = new ArrayList<>();
        List<TopCityBean> foreignTopCity = new ArrayList<>();

        // 构建顶部城市列表
        if (cityType == 3) {
            // cityType 3 shows the selected section because maxChoose is 2; all other types omit
            // it. The dialog's select limit stays at 1 in both cases.
            foreignTopCity.addAll(buildTopCitiesForSelection(component, cache, 2));
        } else {
            if (cityType == 6) {
                cache.updateCacheKey(6);
            } else if (cityType == 12) {
                cache.updateCacheKey(12);
            }
            foreignTopCity.addAll(buildTopCitiesForSelection(component, cache, 1));
        }

        // 处理城市列表
        if (hoteCity != null && !hoteCity.isEmpty()) {
            foreignCity.addAll(hoteCity);
        }

        List<CommonCityBean> cityBeans = parseCities(component.getValue(), component.getData());

        // cityType is passed through to the confirm handler so that type 3 selections are not
        // added to history.
        new CommonCityModel.Builder(activity)
                .setDialogType(2)
                .setPopupType(1)
                .setShowSearchBar(true)
                .setSearchHint("搜索城市/乡镇 中文或拼音")
                .setSelectLimit(1)
                .setCityList(new ArrayList<>(foreignCity))
                .setTopCities(foreignTopCity)
                .setSelectedCityList(cityBeans)
                .setConfirmListener(beans -> notifyCitiesSelectedWithPath(activityBack, componentId, cityType, cache, beans))
                .setResultListener(key -> searchCitiesSimple(cache, key))
                .build();
    }

    /**
     * 搜索城市（国内）
     */
    private static List searchCities(CityHistoryCache cache, String key) {
        // The three search helpers share this body and differ only in the cache passed in. Each
        // copies the result into a new raw list for the dialog.
        return new ArrayList(cache.searchCities(key));
    }

    /**
     * 搜索城市（国际）
     */
    private static List searchSpecialCities(CityHistoryCache cache, String key) {
        return new ArrayList(cache.searchCities(key));
    }

    /**
     * 搜索城市（简化版本）
     */
    private static List searchCitiesSimple(CityHistoryCache cache, String key) {
        return new ArrayList(cache.searchCities(key));
    }
}
