/*
 * Models a response that lists download entries for three resource kinds, map, poi and route, for
 * each adcode. fromJson and toJson each build a Gson with GeoJsonAdapterFactory and no naming
 * policy. Public field names therefore bind straight to JSON keys, so underscore names such as
 * update_type and zip_size must match the payload exactly. The three nested entry classes share
 * the same six string fields, and only Map adds a nested target_version object.
 */
package cn.renrevan.api.services.offlinemap.model;

import cn.renrevan.api.services.core.ApiResponse;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * 获取下载地址,离线子包资源文件下载地址的Result
 */
public class DownloadResult extends ApiResponse implements Serializable {

    /**
     * A new Gson is built on every call. Keys absent from the JSON leave the matching fields null,
     * and a null or empty string returns null instead of an object.
     */
    public static DownloadResult fromJson(String json) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .create();
        return gson.fromJson(json, DownloadResult.class);
    }

    /**
     * The default builder skips null fields, so anything never set is left out of the output
     * rather than written as null. Fields inherited from ApiResponse are included as well.
     */
    public String toJson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .create();
        return gson.toJson(this, DownloadResult.class);
    }

    public List<ResultValue> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ResultValue> resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Holds one entry per adcode, in the order the array gives them. It stays null when the JSON
     * has no resultValue key, so callers must check it before iterating.
     */
    public List<ResultValue> resultValue;

    /**
     * Groups the three download descriptors for one adcode. Each of map, poi and route is null on
     * its own whenever that key is absent.
     */
    public static class ResultValue implements Serializable {
        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        /**
         * code:区县的adcode
         */
        public String adcode;

        public Map getMap() {
            return map;
        }

        public void setMap(Map map) {
            this.map = map;
        }

        /**
         * This field's type is the nested Map class below, not java.util.Map. Inside this class
         * the plain name Map resolves to the nested one, so any use of java.util.Map here would
         * need its full name.
         */
        public Map map;

        public Poi getPoi() {
            return poi;
        }

        public void setPoi(Poi poi) {
            this.poi = poi;
        }

        public Poi poi;

        public Route getRoute() {
            return route;
        }

        public void setRoute(Route route) {
            this.route = route;
        }

        public Route route;

        /**
         * Route, Poi and Map each declare durl, update_type, md5, update_url, crc and zip_size as
         * separate fields, with no shared base class. Renaming any of them changes the JSON key it
         * binds to.
         */
        public static class Route implements Serializable {
            public String durl;

            public void setDurl(String durl) {
                this.durl = durl;
            }

            public void setUpdate_type(String update_type) {
                this.update_type = update_type;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setUpdate_url(String update_url) {
                this.update_url = update_url;
            }

            public void setCrc(String crc) {
                this.crc = crc;
            }

            public void setZip_size(String zip_size) {
                this.zip_size = zip_size;
            }

            /**
             * Where a field sits among the accessors does not matter for parsing, because Gson
             * binds by field name.
             */
            public String update_type;
            public String md5;
            public String update_url;

            public String getDurl() {
                return durl;
            }

            public String getUpdate_type() {
                return update_type;
            }

            public String getMd5() {
                return md5;
            }

            public String getUpdate_url() {
                return update_url;
            }

            public String getCrc() {
                return crc;
            }

            public String getZip_size() {
                return zip_size;
            }

            /**
             * The crc and zip_size values are kept as strings exactly as received. No numeric
             * parsing happens here, so a caller comparing sizes must convert them first.
             */
            public String crc;
            public String zip_size;

        }

        /**
         * Has the same shape as Route but is a separate type, so a change to one does not carry
         * over to the other.
         */
        public static class Poi implements Serializable {
            public String durl;

            public void setDurl(String durl) {
                this.durl = durl;
            }

            public void setUpdate_type(String update_type) {
                this.update_type = update_type;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setUpdate_url(String update_url) {
                this.update_url = update_url;
            }

            public void setCrc(String crc) {
                this.crc = crc;
            }

            public void setZip_size(String zip_size) {
                this.zip_size = zip_size;
            }

            public String update_type;

            public String getDurl() {
                return durl;
            }

            public String getUpdate_type() {
                return update_type;
            }

            public String getMd5() {
                return md5;
            }

            public String getUpdate_url() {
                return update_url;
            }

            public String getCrc() {
                return crc;
            }

            public String getZip_size() {
                return zip_size;
            }

            public String md5;
            public String update_url;
            public String crc;
            public String zip_size;
        }

        /**
         * Adds target_version on top of the common fields and is the only descriptor with a nested
         * object.
         */
        public static class Map implements Serializable {
            public String durl;

            public void setDurl(String durl) {
                this.durl = durl;
            }

            public void setUpdate_type(String update_type) {
                this.update_type = update_type;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setUpdate_url(String update_url) {
                this.update_url = update_url;
            }

            public void setCrc(String crc) {
                this.crc = crc;
            }

            public void setZip_size(String zip_size) {
                this.zip_size = zip_size;
            }

            public String getDurl() {
                return durl;
            }

            public String getUpdate_type() {
                return update_type;
            }

            public String getMd5() {
                return md5;
            }

            public String getUpdate_url() {
                return update_url;
            }

            public String getCrc() {
                return crc;
            }

            public String getZip_size() {
                return zip_size;
            }

            public String update_type;
            public String md5;
            public String update_url;
            public String crc;
            public String zip_size;
            /**
             * Null when the entry carries no target_version key.
             */
            public TargetVersion target_version;

            public TargetVersion getTarget_version() {
                return target_version;
            }

            public void setTarget_version(TargetVersion target_version) {
                this.target_version = target_version;
            }

            /**
             * Holds a single string, sgs, which is read and written under that exact key.
             */
            public static class TargetVersion implements Serializable {
                public String sgs;

                public String getSgs() {
                    return sgs;
                }

                public void setSgs(String sgs) {
                    this.sgs = sgs;
                }
            }
        }

    }
}
