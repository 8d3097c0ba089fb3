/*
 * Carries a region data reply: a flag and time telling whether the region data changed, plus a
 * flat list of area records. Each area names its parent by parentId, so a tree must be rebuilt by
 * matching parentId to another record's id. Only cityCode, id and levelType have accessors, and
 * these map null to "". The remaining fields are public and read raw.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class DBRegionBean extends BaseBean {

    private static final long serialVersionUID = -4395951602396413883L;
    /**
     * Null until the response is filled in.
     */
    public DataBean data;

    @Override
    public String toString() {
        return "DBRegionBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Public and unnormalized; a missing updateTime stays null.
         */
        public boolean isUpdate;
        public String updateTime;
        public List<AreaDataBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "isUpdate=" + isUpdate +
                    ", updateTime='" + updateTime + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * One area record. levelType and id are private, so code outside must use the getters,
         * which never return null.
         */
        public static class AreaDataBean {
            public String parentId;
            public String name;
            public String mergerName;
            public String mergershortName;
            private String levelType;
            /**
             * Public, yet its getter and setter turn null into "". Reading the field directly can
             * still give null.
             */
            public String cityCode;
            public String zipCode;
            public String pinyin;
            public String jianpin;
            public String firstChar;
            public String lng;
            public String lat;
            public String remark;
            private String id;

            public String getCityCode() {
                return cityCode == null ? "" : cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode == null ? "" : cityCode;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id == null ? "" : id;
            }

            public String getLevelType() {
                return levelType == null ? "" : levelType;
            }

            public void setLevelType(String levelType) {
                this.levelType = levelType == null ? "" : levelType;
            }

            @Override
            public String toString() {
                // Reads the fields directly rather than through the getters, so a missing id or
                // levelType prints as "null", not as an empty value.
                return "AreaDataBean{" +
                        "id='" + id + '\'' +
                        ", parentId='" + parentId + '\'' +
                        ", name='" + name + '\'' +
                        ", mergerName='" + mergerName + '\'' +
                        ", mergershortName='" + mergershortName + '\'' +
                        ", levelType='" + levelType + '\'' +
                        ", cityCode='" + cityCode + '\'' +
                        ", zipCode='" + zipCode + '\'' +
                        ", pinyin='" + pinyin + '\'' +
                        ", jianpin='" + jianpin + '\'' +
                        ", firstChar='" + firstChar + '\'' +
                        ", lng='" + lng + '\'' +
                        ", lat='" + lat + '\'' +
                        ", remark='" + remark + '\'' +
                        '}';
            }
        }
    }
}
