/*
 * Keeps the city selection state for the whole process in one instance that is created when the
 * class loads. That state is a map from city code to city, an ordered list of the same selected
 * cities, and a list of cities that cannot be picked. setSelectCityList rebuilds the list and the
 * map together, so lookups by code match the list. isSelect and isUnCanSelect answer questions
 * about one code, and reset empties all three collections.
 */
package com.jalbevia.trip.common.bean.city;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityStaticData {

    /**
     * When setSelectCityList fills this map, a later city with the same code replaces the earlier
     * entry while the list keeps both, so the map can be shorter than the list.
     */
    private Map<String, CommonCityBean> selectMap;
    private final List<CommonCityBean> selectCityList;
    private List<CommonCityBean> unCanSelectCityList;

    private CityStaticData() {
        selectMap = new HashMap<>();
        selectCityList = new ArrayList<>();
        unCanSelectCityList = new ArrayList<>();
    }

    private static CityStaticData cityStaticData = new CityStaticData();

    public static CityStaticData getInstance() {
        if (cityStaticData == null) {
            cityStaticData = new CityStaticData();
        }
        return cityStaticData;
    }

    public Map<String, CommonCityBean> getSelectMap() {
        if (selectMap == null) {
            selectMap = new HashMap<>();
        }
        return selectMap;
    }

    public boolean isSelect(String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            if (selectMap != null) {
                return getInstance().getSelectMap().containsKey(cityCode);
            }
        }

        return false;
    }

    /**
     * Checks the codes one by one in list order. An empty code, or a blocked list that is null or
     * empty, gives false.
     */
    public boolean isUnCanSelect(String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            if (unCanSelectCityList != null && unCanSelectCityList.size() != 0) {
                for (CommonCityBean bean : unCanSelectCityList) {
                    if (bean.getCityCode().equals(cityCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setSelectMap(Map<String, CommonCityBean> selectMap) {
        this.selectMap = selectMap;
    }

    public void reset() {
        selectMap.clear();
        selectCityList.clear();
        unCanSelectCityList.clear();
    }

    /**
     * Beans that are null or have an empty code still go into the list, but they never get a map
     * entry.
     */
    public void setSelectCityList(List<CommonCityBean> list) {
        selectCityList.clear();
        selectMap.clear();
        if (list != null && list.size() > 0) {
            selectCityList.addAll(list);
            for (CommonCityBean bean : list) {
                if (bean != null) {
                    String cityCode = bean.getCityCode();
                    if (!TextUtils.isEmpty(cityCode)) {
                        selectMap.put(cityCode, bean);
                    }
                }
            }
        }
    }

    public List<CommonCityBean> getSelectCityList() {
        return selectCityList;
    }

    public void setUnCanSelectCityList(List<CommonCityBean> unCanSelectCityList) {
        this.unCanSelectCityList = unCanSelectCityList;
    }
}
