/*
 * Fetches the country and hot-city lists and keeps a local city database current. Countries go
 * straight to the inherited callback. Hot cities are converted to City objects and cached as JSON
 * in the data store, and never reach the callback. The city sync sends a version, applies the
 * returned create, update and delete actions to the greenDAO session in one transaction, and then
 * stores the new version. prefs holds that version under "city_version" between runs.
 */
package com.daltaza.fkb.saas.android.model;

import android.content.Context;
import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import adapter.ClientFactory;

import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.navigation.CityUtils;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import com.daltaza.fkb.saas.android.SgccApplication;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.CityExpandBean;
import com.daltaza.fkb.saas.android.bean.CountryListBean;
import com.daltaza.fkb.saas.android.greendao.City;
import com.daltaza.fkb.saas.android.greendao.CityMapBean;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;
import org.json.JSONException;
import org.json.JSONObject;

public class CityDataModel extends BaseModel {
    /**
     * 本地化键值对存取
     */
    SPUtils prefs;

    public CityDataModel(Context context) {
        super(context);
        // Both constructors call initDataStore and create prefs; syncCityData reads and writes the
        // city version through prefs.
        initDataStore();
        prefs = new SPUtils(context);
    }

    /**
     * 加载国家列表
     */
    public void loadCountries() {
        // The empty object serialises to "{}", so no filter is sent; id 4 comes back with the
        // result.
        JSONObject jsonObject = new JSONObject();
        String url = ServerConfig.apiBaseUrl + "user/country/queryCountry";
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(CountryListBean.class)
                .setId(4)
                .setContent(jsonObject.toString())
                .setUrl(url)
                .asBuilder()
                .request(new SimpleResponseCallback<CountryListBean>() {
                    @Override
                    public void onSuccess(CountryListBean result, int requestSource) {
                        if (!checkResponse(result)) {
                            callback.onData(result, requestSource);
                        } else {
                            callback.onError3(requestSource);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestSource, String tag) {
                        handleException(e);
                        callback.onError3(requestSource);
                    }
                });
    }

    /**
     * 获取热门城市并缓存
     */
    public void loadHotCities() {
        JSONObject jsonObject = new JSONObject();
        String url = ServerConfig.apiBaseUrl + "user/orgCity/hotCity";
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(CityExpandBean.class)
                .setId(3)
                .setContent(jsonObject.toString())
                .setUrl(url)
                .asBuilder()
                .request(new SimpleResponseCallback<CityExpandBean>() {

                    @Override
                    public void onSuccess(CityExpandBean result, int requestSource) {
                        // A true checkResponse, null data or a failed request writes nothing and
                        // fires no callback.
                        if (checkResponse(result)) return;
                        CityExpandBean.CityExpandBeanData data = result.getData();
                        if (data == null) return;
                        List<City> cities = CityUtils.convertToCities(data.getList());
                        // A null conversion becomes an empty list, so a response that has data but
                        // nothing convertible still writes the key, serialised from an empty list.
                        if (cities == null) cities = new ArrayList<>();
                        cacheHotCities(cities);
                    }

                    @Override
                    public void onError(Exception e, int requestSource, String tag) {
                        handleException(e);
                    }
                });
    }

    /**
     * 同步城镇数据
     */
    public void syncCityData() {
        JSONObject jsonObject = new JSONObject();
        // The version sent is the larger of the stored "city_version" and 145, and a stored value
        // below 145 is first raised to 145. For example, stored 120 writes and sends 145, stored
        // 160 sends 160, and nothing stored sends the default 145 without writing anything.
        int version = 145;
        int local = prefs.getInt("city_version", version);
        if (local < version) {
            prefs.putInt("city_version", version);
        } else {
            version = local;
        }
        try {
            jsonObject.put("version", version);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            // Without a version the request is not sent, and the callback is not told.
            return;
        }

        String url = ServerConfig.apiBaseUrl + "user/orgCity/incrementCity";
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(CityExpandBean.class)
                .setId(2000)
                .setUrl(url)
                .setContent(jsonObject.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<CityExpandBean>() {

                    @Override
                    public void onSuccess(CityExpandBean result, int requestSource) {
                        if (checkResponse(result)) return;
                        // The callback gets the result before any database work, so it fires even
                        // when the change list is empty or applying it fails.
                        callback.onData(result, requestSource);
                        CityExpandBean.CityExpandBeanData data = result.getData();
                        if (data == null) return;
                        // A null or empty change list leaves both the database and the stored
                        // version as they are.
                        if (data.getList() != null && data.getList().size() != 0) {
                            List<City> cities = CityUtils.convertToCities(data.getList());
                            if (cities == null || cities.size() == 0) return;
                            //db operation
                            AbstractDaoSession session = SgccApplication.getDaoSession(0);
                            try {
                                session.getDatabase().beginTransaction();
                                try {
                                // Each City is paired with the list entry at the same index to
                                // find its action, which needs convertToCities to return one City
                                // per entry in the same order. "C" inserts, "U" updates, "D"
                                // deletes, and an empty or other action is skipped.
                                for (int i = 0; i < cities.size(); i++) {
                                    CityMapBean cityMapBean = data.getList().get(i);
                                    City city = cities.get(i);
                                    if (!TextUtils.isEmpty(cityMapBean.getAction())) {
                                        switch (cityMapBean.getAction()) {
                                            case "C":
                                                session.insert(city);
                                                break;
                                            case "U":
                                                session.update(city);
                                                break;
                                            case "D":
                                                session.delete(city);
                                                break;
                                        }
                                    }
                                }
                                    // This line is reached only when the whole loop finishes; if
                                    // any operation throws, endTransaction runs without it and the
                                    // whole batch is rolled back.
                                    session.getDatabase().setTransactionSuccessful();
                                } finally {
                                    session.getDatabase().endTransaction();
                                }
                                // The version advances only after the transaction ends without an
                                // exception, so after a failed batch the next sync sends the old
                                // version again.
                                prefs.putInt("city_version", data.getVersion());
                            } catch (Exception e) {
                                // A failure here is only logged; the callback has already received
                                // the data.
                                LogUtils2.logError("城镇数据库操作失败" + e.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Exception e, int requestSource, String tag) {
                        // A failed request is not passed on to the callback, unlike in
                        // loadCountries.
                        handleException(e);
                    }
                });
    }

    /**
     * Serialises the cities to JSON under "hotCityStr" in the data store, a separate store from
     * prefs.
     */
    public void cacheHotCities(List<City> cities) {
        String data = JsonUtils.toJson3(cities);
        dataStore.putString("hotCityStr", data);
    }

    /**
     * Same setup as the other constructor, with the callback handed to BaseModel.
     */
    public CityDataModel(Context context, DataCallback callback) {
        super(context, callback);
        initDataStore();
        prefs = new SPUtils(context);
    }

}
