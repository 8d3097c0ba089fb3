/*
 * Models a response whose single resultValue holds two objects. citymeta carries a path and
 * version, and district carries a size, md5, path and version. fromJson and toJson build a Gson
 * with GeoJsonAdapterFactory per call and map field names straight onto JSON keys. Either nested
 * object may be null when its key is missing, so both should be checked before reading a path.
 */
package cn.renrevan.api.services.offlinemap.model;

import cn.renrevan.api.services.core.ApiResponse;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * 获取离线地图下载元数据地址的Result
 */
public class PrMetaResult extends ApiResponse implements Serializable {

    public static PrMetaResult fromJson(String json) {
        Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                        .create();
        return gson.fromJson(json, PrMetaResult.class);
    }

    public String toJson() {
        Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                        .create();
        return gson.toJson(this, PrMetaResult.class);
    }

    public ResultValue getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValue resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * This is a single object rather than a list, so a JSON array under resultValue makes Gson
     * throw instead of parsing.
     */
    public ResultValue resultValue;

    public static class ResultValue implements Serializable {
        public CityMetaObj citymeta;

        public CityMetaObj getCitymeta() {
            return citymeta;
        }

        public void setCitymeta(CityMetaObj citymeta) {
            this.citymeta = citymeta;
        }

        public DistrictObj getDistrict() {
            return district;
        }

        public void setDistrict(DistrictObj district) {
            this.district = district;
        }

        /**
         * citymeta and district are parsed independently, so one can be present while the other is
         * null.
         */
        public DistrictObj district;

        public static class CityMetaObj implements Serializable {

            public String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String version;
        }

        /**
         * Repeats path and version from CityMetaObj and adds size and md5. All four are kept as
         * plain strings with no format checks.
         */
        public static class DistrictObj implements Serializable {

            public String size;

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public String md5;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String path;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String version;
        }
    }
}
