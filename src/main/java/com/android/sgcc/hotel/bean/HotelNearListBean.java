/*
 * Holds a hotel list response: data.list gives rows with code, name, image, trading area, price,
 * star, distance text, description, labels and the agreement flag. Every level is Serializable
 * with its own serialVersionUID, so whole rows can be serialized.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工附近酒店列表
 */
public class HotelNearListBean extends BaseBean {

    private static final long serialVersionUID = -754392721524480168L;
    public DataBean data;

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = -3612518226573392020L;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            private static final long serialVersionUID = -4244309520891076923L;
            public String hotelCode;
            public String hotelName;
            public String hotelImageUrl;
            public String tradingArea;
            public String price;
            public String star;
            public String distanceDescription;
            public String description;
            /**
             * Null when the response has no labels, so readers must check before iterating.
             */
            public List<String> labelList;
            public int isAgreement;
            /**
             * Starts false on every row; only rows that code sets explicitly carry true.
             */
            public boolean lastIndexFlag = false;

            /**
             * Prints every field of the row, lastIndexFlag included, so logs show the flag
             * alongside the data.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "hotelCode='" + hotelCode + '\'' +
                        ", hotelName='" + hotelName + '\'' +
                        ", hotelImageUrl='" + hotelImageUrl + '\'' +
                        ", tradingArea='" + tradingArea + '\'' +
                        ", price='" + price + '\'' +
                        ", star='" + star + '\'' +
                        ", distanceDescription='" + distanceDescription + '\'' +
                        ", description='" + description + '\'' +
                        ", labelList=" + labelList +
                        ", isAgreement=" + isAgreement +
                        ", lastIndexFlag=" + lastIndexFlag +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelNearListBean{" +
                "data=" + data +
                '}';
    }
}
