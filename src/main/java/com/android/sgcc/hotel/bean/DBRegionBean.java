/*
 * Models a region-list response. The BaseBean subclass wraps a DataBean that holds an update time,
 * an isUpdate flag and a list of region records, each with codes, names, spellings and coordinates
 * kept as strings. Most region fields are public, but id and levelType are private and can only be
 * reached through their getter and setter. The toString methods nest, so printing the outer bean
 * prints every region in full.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class DBRegionBean extends BaseBean {


    /**
     * Fixed stream version id, used whenever an instance goes through Java serialization.
     */
    private static final long serialVersionUID = -4395951602396413883L;

    /**
     * Public and read directly; it stays null until something assigns it.
     */
    public DataBean data;

    @Override
    public String toString() {
        return "DBRegionBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    ", updateTime='" + updateTime + '\'' +
                    ", isUpdate=" + isUpdate +
                    '}';
        }

        /**
         * Kept as raw text and never parsed in this class.
         */
        public String updateTime;
        /**
         * Defaults to false when never set.
         */
        public boolean isUpdate;
         /**
          * May be null when never set, in which case toString prints "null" for it.
          */
         public List<AreaDataBean> list;

        public static class AreaDataBean {

            @Override
            public String toString() {
                // Prints all fourteen fields, including the private id and levelType, in a fixed
                // order.
                return "AreaDataBean{" +
                        "cityCode='" + cityCode + '\'' +
                        ", firstChar='" + firstChar + '\'' +
                        ", id='" + id + '\'' +
                        ", jianpin='" + jianpin + '\'' +
                        ", lat='" + lat + '\'' +
                        ", levelType='" + levelType + '\'' +
                        ", lng='" + lng + '\'' +
                        ", mergerName='" + mergerName + '\'' +
                        ", mergershortName='" + mergershortName + '\'' +
                        ", name='" + name + '\'' +
                        ", parentId='" + parentId + '\'' +
                        ", pinyin='" + pinyin + '\'' +
                        ", remark='" + remark + '\'' +
                        ", zipCode='" + zipCode + '\'' +
                        '}';
            }

            /**
             * 区域Id
             */
            private String id;
            /**
             * 上级区域id
             */
            public String parentId;
            /**
             * 国家(国家，省，城市，地区)
             * 地区（1：国家，2：省，3：地级市，4：区/县，5：县级市/区/县，6：地区，
             */
            private String levelType;
            /**
             * 城市编码
             */
            public String cityCode;
            /**
             * 中文名称
             */
            public String name;
            /**
             * 完整的国家/省/区名字
             */
            public String mergerName;
            /**
             * 经度
             */
            public String lng;
            /**
             * 纬度
             */
            public String lat;
            /**
             * 邮编
             */
            public String zipCode;
            /**
             * 备注
             */
            public String remark;
            /**
             * 拼音
             */
            public String pinyin;
            /**
             * 首字母
             */
            public String firstChar;
            /**
             * 缩写
             */
            public String jianpin;
            /**
             * 地区名称中文简拼
             */
            public String mergershortName;

            /**
             * The field is also public, so this getter and direct field access always see the same
             * value.
             */
            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            /**
             * 使用表结构中的id，方式过滤
             */
            public String getId() {
                // Returns the private id unchanged. There is no public field for it, so outside
                // code can only read it through this getter.
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The level is returned as a String, not an int, so callers must compare it as text.
             */
            public String getLevelType() {
                return levelType;
            }

            public void setLevelType(String levelType) {
                this.levelType = levelType;
            }
        }
    }
}
