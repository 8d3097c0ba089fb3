/*
 * Adds the parse and write entry points for the geofence reply type: fromJson maps a JSON string
 * onto this class with the GeoJSON adapter factory and a Point deserializer, and toJson writes it
 * back with only the Point serializer. RenreVanGeoFenceClient parses every server reply through
 * fromJson and also builds its own error results of this type.
 */
package cn.renrevan.api.services.geofence.model;

import cn.renrevan.commons.geojson.Point;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;
import cn.renrevan.commons.geojson.gson.PointDeserializer;
import cn.renrevan.commons.geojson.gson.PointSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 描述：电子围栏服务
 * <p>
 * 此类作为电子围栏服务的结果数据类
 */
public class GeoFenceResult extends GeoFenceResponse {

    /**
     * 解析电子围栏结果
     *
     * @param data
     * @return
     */
    public static GeoFenceResult fromJson(String data) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(GeoJsonAdapterFactory.create());
        gsonBuilder.registerTypeAdapter(Point.class, new PointDeserializer());
        Gson gson = gsonBuilder.create();
        // A null or empty input string yields null, which the client then hands to its listeners
        // unchanged.
        GeoFenceResult queryTrackResult = gson.fromJson(data, GeoFenceResult.class);
        return queryTrackResult;
    }

    public String toJson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Point.class, new PointSerializer());
        Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }

}
