/*
 * Opens a picker for countries or, in edit mode, cities, after gathering the item list, the
 * current selection and the history, and shows them in a CommonCityModel dialog. loadData picks
 * the source. Cities are read from CityHistoryCache on a worker thread. Countries come from a
 * cached JSON string or, when none is cached, from a CityDataModel request whose result arrives
 * through onData. Each of these paths leads to showCityPicker, and the dialog's confirm callback
 * goes to handleSelection, which updates the matching history store before notifying the listener
 * for the current mode. Mode, selection, limit and title are read when the picker is built, so
 * they need to be set before loadData.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.bean.city.TopCityBean;
import com.jalbevia.trip.common.view.CommonCityModel;
import com.daltaza.fkb.saas.android.bean.CountryBean;
import com.daltaza.fkb.saas.android.bean.CountryListBean;
import com.daltaza.fkb.saas.android.greendao.City;
import com.daltaza.fkb.saas.android.model.CityDataModel;

import app.city.CityFilter;
import app.loading.LoadingDialogHelper;
import app.util2.JsonUtils;
import callback.DataCallback;
import citycache.CityHistoryCache;
import toast.CacheManager;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountryPopView implements DataCallback {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CacheManager cache;
    /**
     * Read once at construction, so a list fetched and cached later by onData is not seen here;
     * onData fills countries directly instead.
     */
    private final String cachedCountries;
    private boolean isEditMode = false;
    // 已选国家/城市
    private final List<CountryBean> selectedCountries = new ArrayList<>();
    private final List<City> selectedCities = new ArrayList<>();
    private final CityHistoryCache cityHistory;
    // 回调接口
    private OnCitySelectedListener citySelectedListener;
    private OnCountrySelectedListener countrySelectedListener;
    private List<City> cities;
    public final String countryListKey = "sgcc_country_list";
    public final String countryHistoryKey = "sgcc_country_hislist";
    private List<CountryBean> countries = new ArrayList<>();
    private String titleSuffix;
    /**
     * Passed to the dialog as its selection limit; the history written by handleSelection is
     * capped at 8 regardless of this value.
     */
    private int maxHistory = 8;

    public CountryPopView(Context context) {
        this.context = context;
        this.cache = CacheManager.getInstance(context, "sgcc_country_cache");
        cachedCountries = cache.getString(countryListKey);
        cityHistory = new CityHistoryCache(context, 1);
        cityHistory.updateCacheKey(5);
    }

    /**
     * Sorts the given list in place by spell head and returns the same instance; null yields a new
     * empty list.
     */
    private List<CountryBean> sortCountries(List<CountryBean> list) {
        if (list == null) {
            return new ArrayList<>();
        } else {
            Collections.sort(list, new SpellHeadComparator());
            return list;
        }
    }

    /**
     * Each element is cast, so in country mode the dialog must hand back CountryBean instances.
     */
    private List<CountryBean> toCountryBeans(List<CommonCityBean> list) {
        List<CountryBean> list1 = new ArrayList<>();
        for (CommonCityBean bean : list) {
            list1.add((CountryBean) bean);
        }
        return list1;
    }

    private List<City> toCityList(List<CommonCityBean> list) {
        List<City> list1 = new ArrayList<>();
        for (CommonCityBean bean : list) {
            list1.add((City) bean);
        }
        return list1;
    }

    /**
     * Returns an empty list when nothing is stored, so callers can iterate without a null check.
     */
    private List<CountryBean> loadHistoryCountries() {
        String countriesStr = cache.getString(countryHistoryKey);
        if (TextUtils.isEmpty(countriesStr)) {
            return new ArrayList<>();
        } else {
            return (List) JsonUtils.fromJsonType(countriesStr, new TypeToken<List<CountryBean>>() {
            }.getType());
        }
    }

    private void loadCitiesAsync() {
        // City loading runs off the main thread; the picker is then posted to the main handler
        // because it builds UI.
        new Thread() {
            @Override
            public void run() {
                cities = cityHistory.getCityList();
                LoadingDialogHelper.dismissAfter(0L);
                // Here this is the anonymous Thread, so the method reference resolves to its
                // showPicker helper, which calls the outer showCityPicker.
                mainHandler.post(this::showPicker);
            }

            private void showPicker() {
                showCityPicker();
            }
        }.start();
    }

    private void handleSelection(List list) {
        if (!isEditMode) {
            // Country history is rebuilt with the new selection first, then the older entries,
            // without duplicates.
            List<CountryBean> historyCountries = loadHistoryCountries();
            for (CommonCityBean bean : (List<CommonCityBean>) list) {
                for (int i = 0; i < historyCountries.size(); i++) {
                    // Selected items are matched by city code against stored history codes; i
                    // steps back after a removal so the element shifted into that slot is checked
                    // too.
                    if (bean.getCityCode().equals(historyCountries.get(i).getCode())) {
                        historyCountries.remove(i);
                        i--;
                    }
                }
            }
            // Reverses the caller's list in place, so the listener also receives the reversed
            // order.
            Collections.reverse(list);
            List<CountryBean> arrayList = new ArrayList<>();
            //有效的最多8条
            for (CommonCityBean bean : (List<CommonCityBean>) list) {
                // Example: picks A, B, C and stored history B, D, E give C, B, A, D, E. With ten
                // picks, only the first eight after reversal are kept and no history is added.
                if (arrayList.size() >= 8) {
                    break;
                }
                arrayList.add((CountryBean) bean);
            }
            //历史的最多8条
            if (arrayList.size() != 8) {
                for (CountryBean countryBean : historyCountries) {
                    if (arrayList.size() >= 8) {
                        break;
                    }
                    arrayList.add(countryBean);
                }
            }
            cache.putString(countryHistoryKey, JsonUtils.toJson3(arrayList));
            if (countrySelectedListener != null) {
                countrySelectedListener.onCountriesSelected(toCountryBeans(list));
            }
        } else {
            // The selection is round-tripped through JSON to get City objects for the history
            // cache; an empty serialization skips the history update.
            String listString = JsonUtils.toJson3(list);
            if (!TextUtils.isEmpty(listString)) {
                cityHistory.addHistory(JsonUtils.fromJsonList(listString, City.class));
            }
            citySelectedListener.onCitiesSelected(toCityList(list));
        }
    }

    private void showCityPicker() {
        List<TopCityBean> tops = new ArrayList<>();
        // Copied so the dialog and the top section do not share the stored selection list.
        List selects = new ArrayList<>(isEditMode ? selectedCities : selectedCountries);

        // Only country mode gets a top section of already chosen items (type 1); both modes get a
        // history section (type 2).
        if (!isEditMode) {
            TopCityBean bean = new TopCityBean();
            bean.setType(1);
            bean.setTitle("已选国家");
            bean.setCityList(selects);
            tops.add(bean);
        }
        TopCityBean bean = new TopCityBean();
        bean.setType(2);
        bean.setTitle(isEditMode ? "历史城市" : "历史国家");
        // In city mode a null history from the cache becomes an empty list.
        bean.setCityList(isEditMode ? cityHistory.getHistoryCities() != null ? new ArrayList<>(cityHistory.getHistoryCities()) : new ArrayList<>() : new ArrayList<>(loadHistoryCountries()));
        tops.add(bean);

        // The sorted source list is copied once, and the same copy serves both for display and for
        // the name search in the result listener.
        List list = new ArrayList<>(isEditMode ? sortCities(this.cities) : sortCountries(countries));
        CommonCityModel.Builder builder = new CommonCityModel.Builder(this.context)
                .setDialogType(2)
                .setShowSearchBar(true)
                .setMoveUpToKeyboard2(false)
                .setTitle("选择" + titleSuffix)
                .setPopupType(1)
                .setSearchHint("搜索经停国家名称")
                .setSelectedCityList(new ArrayList<>(selects))
                .setSelectLimit(maxHistory)//可选城市数量
                .setCityList(list)
                .setTopCities(tops)
                .setConfirmListener(this::handleSelection)
                .setResultListener(s -> searchList(list, s));
        // City mode adds a tab view whose pick listener searches the city cache by keyword,
        // instead of only filtering the in-memory list.
        if (isEditMode) {
            builder.setTabMode(1)
                    .setPickListener(s -> searchCities(s))
                    .setTip("搜索城市/乡镇 中文或英文")
                    .setTabCityList(tops)
                    .setHistoryCityList(list);
        }
        builder.build();
    }

    private static List searchList(List countryBeans, String city) {
        return CityFilter.filterByNameContains(countryBeans, city);
    }

    private List searchCities(String keyword) {
        return new ArrayList<>(cityHistory.searchCities(keyword));
    }

    private List<City> sortCities(List<City> list) {
        if (list == null) {
            return new ArrayList<>();
        } else {
            Collections.sort(list, new SpellHeadComparator());
            return list;
        }
    }

    /**
     * Called back by CityDataModel; a null response or null data closes the loading dialog without
     * opening the picker.
     */
    @Override
    public void onData(Object paramE, int requestCode) {
        LoadingDialogHelper.dismissAfter(0L);
        CountryListBean bean = (CountryListBean) paramE;
        if (bean != null && bean.getData() != null) {
            countries = bean.getData();
            // Caches the fetched list under countryListKey, which later instances read in their
            // constructor.
            cache.putString(countryListKey, JsonUtils.toJson3(countries));
            showCityPicker();
        }
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismissAfter(0L);
        ToastUtils2.show("获取国家数据失败");
    }

    public void setSelectedCities(List<City> list) {
        // A null list is ignored and the previous selection stays.
        if (list == null) {
            return;
        }
        selectedCities.clear();
        selectedCities.addAll(list);
    }

    public void setSelectedCountries(List<CountryBean> list) {
        selectedCountries.clear();
        selectedCountries.addAll(list);
    }

    public void loadData() {
        if (isEditMode) {
            LoadingDialogHelper.show(context);
            loadCitiesAsync();
        } else if (!TextUtils.isEmpty(cachedCountries)) {
            countries = (List) JsonUtils.fromJsonType(cachedCountries, new TypeToken<List<CountryBean>>() {
            }.getType());
            showCityPicker();
        } else {
            LoadingDialogHelper.show(context);
            new CityDataModel(context, this).loadCountries();
        }
    }

    /**
     * 按拼音首字母排序
     */
    private static class SpellHeadComparator implements Comparator<Object> {
        /**
         * Compares by spell head string; the branch is chosen by the first argument's type, so a
         * list must hold only one of the two types.
         */
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 instanceof CountryBean) {
                return ((CountryBean) o1).getSpellHead().compareTo(((CountryBean) o2).getSpellHead());
            } else {
                return ((City) o1).getSpellHead().compareTo(((City) o2).getSpellHead());
            }
        }
    }

    /**
     * 设置是否是编辑模式 （国家，城市）
     */
    public void setEditMode(boolean editMode) {
        // true selects cities and false selects countries; the flag decides the data source in
        // loadData and the dialog layout in showCityPicker.
        isEditMode = editMode;
    }

    /**
     * 设置可选的最大数量
     */
    public void setMaxHistory(int max) {
        this.maxHistory = max;
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.citySelectedListener = listener;
    }

    public void setOnCountrySelectedListener(OnCountrySelectedListener listener) {
        this.countrySelectedListener = listener;
    }

    public void setTitleSuffix(String title) {
        this.titleSuffix = title;
    }

    // 回调接口
    public interface OnCitySelectedListener {
        void onCitiesSelected(List<City> cities);
    }

    public interface OnCountrySelectedListener {
        void onCountriesSelected(List<CountryBean> list);
    }
}
