/*
 * Parses and writes a response whose payload is a list of MetaDb entries under the db key. It uses
 * a Gson built with GeoJsonAdapterFactory on each call, and fields inherited from ApiResponse
 * travel alongside the list.
 */
package cn.renrevan.api.services.offlinemap.model;

import cn.renrevan.api.services.core.ApiResponse;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * 获取离线地图资源信息的Result
 */
public class MapMetaResult extends ApiResponse implements Serializable {

    public static MapMetaResult fromJson(String json) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .create();
        return gson.fromJson(json, MapMetaResult.class);
    }

    public String toJson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .create();
        return gson.toJson(this, MapMetaResult.class);
    }

    public List<MetaDb> getDb() {
        return db;
    }

    public void setDb(List<MetaDb> db) {
        this.db = db;
    }

    /**
     * Null if the JSON lacks a db key, while an empty array gives an empty list.
     */
    public List<MetaDb> db;

}
