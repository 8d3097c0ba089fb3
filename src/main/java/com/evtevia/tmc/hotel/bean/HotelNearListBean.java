/*
 * Holds a list of nearby hotels. The outer bean wraps a DataBean, and its list holds ListBean
 * entries with the keys shown in the sample comment. DataBean has no paging counters, only the
 * list. Each entry also carries a lastIndexFlag, which is not one of the sample keys and starts
 * out false. DataBean and ListBean implement Serializable with fixed serialVersionUID values.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelNearListBean extends BaseBean {

    private static final long serialVersionUID = -754392721524480168L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelNearListBean{" +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = -3612518226573392020L;
        /**
         * Stays null unless filled in; with no paging fields beside it, this list is the whole
         * content of DataBean.
         */
        public List<ListBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }

        public static class ListBean implements Serializable {
            private static final long serialVersionUID = -4244309520891076923L;
            /**
             * hotelCode : xxxx
             * hotelName : 如家酒店
             * isAgreement : 3
             * hotelImageUrl : http://
             * star : 4
             * distanceDescription : 距市中心600m
             * tradingArea : 位置
             * price : 444
             * description : 距市中心6000m，位置2
             * labelList : ["近地铁"]
             */

            public String hotelCode;
            public String hotelName;
            /**
             * An int here, while the other scalar fields are strings; the sample value is a bare
             * number.
             */
            public int isAgreement;
            public String hotelImageUrl;
            /**
             * Kept as a string even though the sample shows a number, as are price and the
             * distance text.
             */
            public String star;
            public String distanceDescription;
            public String tradingArea;
            /**
             * A string, so parse it before comparing or summing prices.
             */
            public String price;
            public String description;
            /**
             * Plain label strings such as the one in the sample comment; null unless filled in.
             */
            public List<String> labelList;
            /**
             * Starts false, and nothing in this class sets it; toString reports it along with the
             * other fields.
             */
            public boolean lastIndexFlag = false;

            @Override
            public String toString() {
                return "ListBean{" +
                        "hotelCode='" + hotelCode + '\'' +
                        ", hotelName='" + hotelName + '\'' +
                        ", isAgreement=" + isAgreement +
                        ", hotelImageUrl='" + hotelImageUrl + '\'' +
                        ", star='" + star + '\'' +
                        ", distanceDescription='" + distanceDescription + '\'' +
                        ", tradingArea='" + tradingArea + '\'' +
                        ", price=" + price +
                        ", description='" + description + '\'' +
                        ", labelList=" + labelList +
                        ", lastIndexFlag=" + lastIndexFlag +
                        '}';
            }
        }
    }

}
