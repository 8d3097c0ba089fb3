/*
 * Converts a payload holding a list of MetaDb entries under the data key to and from JSON, using a
 * Gson that registers GeoJsonAdapterFactory. It does not extend ApiResponse, so data is the only
 * field Gson reads or writes.
 */
package cn.renrevan.api.services.offlinemap.model;

import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * 获取离线地图下载元数据地址
 */
public class PrDistrictMetaResult implements Serializable {

    public static PrDistrictMetaResult fromJson(String json) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .create();
        return gson.fromJson(json, PrDistrictMetaResult.class);
    }

    public String toJson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .create();
        return gson.toJson(this, PrDistrictMetaResult.class);
    }

    public List<MetaDb> getData() {
        return data;
    }

    public void setData(List<MetaDb> data) {
        this.data = data;
    }

    /**
     * Null when data is absent from the JSON.
     */
    public List<MetaDb> data;

}
