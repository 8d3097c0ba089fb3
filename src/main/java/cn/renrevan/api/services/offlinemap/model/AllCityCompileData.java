/*
 * Wraps an AllCityData payload in an ApiResponse and converts it to and from JSON with Gson.
 * GeoJsonAdapterFactory is registered so GeoJSON-typed values inside the payload are handled, and
 * each call builds a fresh Gson.
 */
package cn.renrevan.api.services.offlinemap.model;

import cn.renrevan.api.services.core.ApiResponse;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * 获取所有城市信息集（可编译的数据）
 */
public class AllCityCompileData extends ApiResponse implements Serializable {

    /**
     * Keys missing from the JSON leave their fields null. A null or empty input string returns
     * null rather than an object.
     */
    public static AllCityCompileData fromJson(String json) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .create();
        return gson.fromJson(json, AllCityCompileData.class);
    }

    public String toJson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .create();
        return gson.toJson(this, AllCityCompileData.class);
    }

    public AllCityData getResult() {
        return result;
    }

    public void setResult(AllCityData result) {
        this.result = result;
    }

    public AllCityData result;
}
