/*
 * Holds one page of the hotel list response: data gives the rows plus the paging totals totalPage,
 * totalSize, pageIndex and pageSize. Each row (ListBean) carries two sets of display fields, the
 * list fields and the recommended-hotel fields, together with the price tip, the cancellation tag
 * and a flag for the open cancellation policy. Every level is Serializable, so a whole row can be
 * serialized; WebLabel needs it too because it sits in a row's list.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表返回的bean
 */
public class HotelListResponseBean extends BaseBean {

    private static final long serialVersionUID = 4051054599424886150L;
    public DataBean data;


    public static class DataBean implements Serializable {
        private static final long serialVersionUID = -2090596044767581346L;
        /**
         * Null when the response carries no rows; toString then prints list=null.
         */
        public List<ListBean> list;
        public int totalPage;
        public int totalSize;
        public int pageIndex;
        public int pageSize;


        public static class ListBean implements Serializable {
            private static final long serialVersionUID = -81318379287515048L;
            public String hotelCode;
            public String hotelName;
            public String hotelImageUrl;
            public String address;
            public String price;
            public String star;
            public String duration;
            public String durationRange;
            public String tradingArea;
            public String distanceDescription;
            public String description;
            /**
             * labelList holds plain label texts, while webLabels below holds coded labels; the two
             * are filled independently.
             */
            public List<String> labelList;
            /**
             * An int flag that stays 0 unless the response sets it.
             */
            public int isAgreement;
            public String realTimePricing;
            public String hotHotelStatus;
            /**
             * Fields of the recommended-hotel rows: grade, feature labels joined in one text,
             * address, distance, main image, room status (0 bookable, 6 closed, 7 full), opening
             * text, recommend control id and the price texts.
             */
            public String hotelRealGradeName;
            public String featurePoints;
            public String hotelAddress;
            public String distanceDesc;
            public String distanceFromPoi;
            public String hotelMainImg;
            public int roomStatus;
            public String startTime;
            public String openingTimeDesc;
            public String controlId;
            public String priceStr;
            public String lowestPrice;
            /**
             * Starts as an empty list, so a row built without labels iterates nothing; a response
             * that sets the field can still replace it, null included.
             */
            public List<WebLabel> webLabels = new ArrayList<>();
            /** The price tip banner: 0 none, 1 a controlled price, 2 a policy price; priceHint its text. */
            public int priceReasonType;
            public String priceHint;
            /** The cancellation tag: 0 none, 1 free cancellation, 2 free when full. */
            public int remindType;
            /** Whether the row's cancellation policy is open (kept on the item so it survives recycling). */
            public boolean cancel_policy_expanded;

            /** A marketing label of the row: code "1" a current activity, "4" a third party. */
            public static class WebLabel implements Serializable {
                /**
                 * Fixed at 1L; changing it stops WebLabel objects serialized earlier from being
                 * read back.
                 */
                private static final long serialVersionUID = 1L;
                public String code;
                public String name;
            }

            /**
             * Prints only the list fields up to hotHotelStatus; the recommended-hotel fields, web
             * labels, price tip and cancellation state are left out of logs.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "hotelCode='" + hotelCode + '\'' +
                        ", hotelName='" + hotelName + '\'' +
                        ", hotelImageUrl='" + hotelImageUrl + '\'' +
                        ", address='" + address + '\'' +
                        ", price='" + price + '\'' +
                        ", star='" + star + '\'' +
                        ", duration='" + duration + '\'' +
                        ", durationRange='" + durationRange + '\'' +
                        ", tradingArea='" + tradingArea + '\'' +
                        ", distanceDescription='" + distanceDescription + '\'' +
                        ", description='" + description + '\'' +
                        ", labelList=" + labelList +
                        ", isAgreement=" + isAgreement +
                        ", realTimePricing='" + realTimePricing + '\'' +
                        ", hotHotelStatus='" + hotHotelStatus + '\'' +
                        '}';
            }
        }


        /**
         * Prints each row through ListBean.toString, so the same fields are missing from a logged
         * page.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    ", totalPage=" + totalPage +
                    ", totalSize=" + totalSize +
                    ", pageIndex=" + pageIndex +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelListResponseBean{" +
                "data=" + data +
                '}';
    }
}
