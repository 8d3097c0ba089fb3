/*
 * Models a size summary response with one entry per adcode. Each entry gives map, poi and route
 * sizes plus a list of per-city entries carrying the same four fields. fromJson and toJson build a
 * Gson with GeoJsonAdapterFactory on every call and bind public field names directly to JSON keys
 * such as map_size. Sizes stay strings, so any totals have to be computed after parsing by whoever
 * reads them.
 */
package cn.renrevan.api.services.offlinemap.model;

import cn.renrevan.api.services.core.ApiResponse;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * 查询离线子包汇总大小的Result
 */
public class PrCityMetaResult extends ApiResponse implements Serializable {

    /**
     * A null or empty string returns null, and keys absent from the JSON leave their fields null.
     */
    public static PrCityMetaResult fromJson(String json) {
        Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                        .create();
        return gson.fromJson(json, PrCityMetaResult.class);
    }

    public String toJson() {
        Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                        .create();
        return gson.toJson(this, PrCityMetaResult.class);
    }

    public List<ResultValue> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ResultValue> resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Null when the payload has no resultValue key, while an empty JSON array gives an empty list.
     */
    public List<ResultValue> resultValue;

    public static class ResultValue implements Serializable{
        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        /** code:区县的adcode */
        public String adcode;

        public List<City> getCities() {
            return cities;
        }

        public void setCities(List<City> cities) {
            this.cities = cities;
        }

        /**
         * Each City repeats adcode and the three size fields. Nothing here checks that the city
         * sizes add up to the parent entry's sizes.
         */
        public List<City> cities;

        public String getMap_size() {
            return map_size;
        }

        public void setMap_size(String map_size) {
            this.map_size = map_size;
        }

        /**
         * Kept as a string without parsing, as are poi_size and route_size.
         */
        public String map_size;

        public String getPoi_size() {
            return poi_size;
        }

        public void setPoi_size(String poi_size) {
            this.poi_size = poi_size;
        }

        public String poi_size;

        public String getRoute_size() {
            return route_size;
        }

        public void setRoute_size(String route_size) {
            this.route_size = route_size;
        }

        public String route_size;

        /**
         * City carries the same fields as ResultValue minus cities, so the tree is exactly two
         * levels deep.
         */
        public static class City implements Serializable{
            public String getAdcode() {
                return adcode;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }

            /** code:区县的adcode */
            public String adcode;

            public String getMap_size() {
                return map_size;
            }

            public void setMap_size(String map_size) {
                this.map_size = map_size;
            }

            public String map_size;

            public String getPoi_size() {
                return poi_size;
            }

            public void setPoi_size(String poi_size) {
                this.poi_size = poi_size;
            }

            public String poi_size;

            public String getRoute_size() {
                return route_size;
            }

            public void setRoute_size(String route_size) {
                this.route_size = route_size;
            }

            public String route_size;
        }

    }
}
