/*
 * Holds a two-level room list. data.list has one ListBeanX per top-level room entry, and each
 * ListBeanX has its own list of ListBean children. The children repeat most of the room fields
 * with their own price, cancellation and policy data. All fields are public with no defaults, so
 * every string and list may be null. Each nested class implements Serializable with its own fixed
 * serialVersionUID. Several name/value types share a shape but are distinct classes, so a list
 * typed with one cannot be assigned to a field typed with another.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelRoomsListBean extends BaseBean {

    /**
     * Fixed serialVersionUID; changing it, or reshaping fields incompatibly, makes stored or
     * passed serialized forms fail when read back.
     */
    private static final long serialVersionUID = -323589199318640465L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelRoomsListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 648504173925188201L;
        /**
         * One element per top-level entry; null when nothing was assigned.
         */
        public List<ListBeanX> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }

        /**
         * Top-level entry. Its lists are typed with its own nested classes, RoomInfoListBeanX,
         * PolicyListBean and FacilityListBean, which differ from the same-shaped classes nested in
         * ListBean.
         */
        public static class ListBeanX implements Serializable {

            private static final long serialVersionUID = -4369178476514210797L;

            /**
             * Same HotelPriceBean element type as ListBean.priceList, so price entries can move
             * between the two levels without conversion.
             */
            public List<HotelPriceBean> priceList;
            public List<RoomInfoListBeanX> roomInfoList;
            public List<PolicyListBean> policyList;
            /**
             * Exists alongside labelList, which holds plain strings. Nothing in this class keeps
             * the two in step.
             */
            public List<HotelLabelBean> labelListNew;


            public String image;


            public String personNum;

            /**
             * Price fields are strings, so any arithmetic must parse them and handle null or
             * non-numeric text.
             */
            public String price;

            public String needIdNo;

            public String averagePrice;
            public String tMCPrice;
            public String average;
            public String priceName;

            public String showPriceName;

            public String cancelType;
            public String cancelTypeText;

            public String imageCount;

            public String squaremetre;


            public List<FacilityListBean> facilityList;

            public List<String> imageList;

            public List<String> labelList;

            /**
             * Child entries for this room. Each ListBean carries its own priceList, cancelType and
             * policies, and nothing here ties those values to the ones on this level.
             */
            public List<ListBean> list;

            public String bedName;

            public String breakfast;

            /**
             * A String rather than a boolean, so it is compared and printed as text and may be
             * null.
             */
            public String isWindow;

            public String roomName;

            public String roomCode, roomType;
            /**
             * Exist only on this level, not on ListBean, and default to false until assigned.
             */
            public boolean isExpand, hasSeeAllPrice;
            public String reserveCheckInfo;
            public List<ReservePolicy> reservePolicyList;
            public CancelPolicy cancelPolicy;

            /**
             * Omits labelListNew, needIdNo, averagePrice, tMCPrice, average, priceName,
             * showPriceName, isExpand, hasSeeAllPrice, reserveCheckInfo, reservePolicyList and
             * cancelPolicy, so logs from this method do not show them.
             */
            @Override
            public String toString() {
                return "ListBeanX{" +
                        "breakfast='" + breakfast + '\'' +
                        ", image='" + image + '\'' +
                        ", imageCount=" + imageCount +
                        ", roomType='" + roomType + '\'' +
                        ", isWindow=" + isWindow +
                        ", personNum=" + personNum +
                        ", price=" + price +
                        ", roomName='" + roomName + '\'' +
                        ", cancelTypeText='" + cancelTypeText + '\'' +
                        ", cancelType='" + cancelType + '\'' +
                        ", roomCode='" + roomCode + '\'' +
                        ", bedName='" + bedName + '\'' +
                        ", squaremetre='" + squaremetre + '\'' +
                        ", facilityList=" + facilityList +
                        ", imageList=" + imageList +
                        ", labelList=" + labelList +
                        ", list=" + list +
                        ", policyList=" + policyList +
                        ", priceList=" + priceList +
                        ", roomInfoList=" + roomInfoList +
                        '}';
            }

            /**
             * Room attribute pair for top-level entries. ListBean uses its own RoomInfoListBean
             * instead.
             */
            public static class RoomInfoListBeanX implements Serializable {
                private static final long serialVersionUID = 7228547348442203899L;
                public String name;
                public String value;

                @Override
                public String toString() {
                    return "RoomInfoListBeanX{" +
                            "name='" + name + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }

            public static class PolicyListBean implements Serializable {
                private static final long serialVersionUID = -7747094121048540425L;
                public String name;
                public String value;

                @Override
                public String toString() {
                    return "PolicyListBean{" +
                            "name='" + name + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }

            /**
             * Child entry under a ListBeanX. It repeats most room fields but has no imageCount,
             * isExpand, hasSeeAllPrice or nested list, and its facilities use FacilityListBeanX.
             */
            public static class ListBean implements Serializable {

                private static final long serialVersionUID = -5333560754917420409L;
                public CancelPolicy cancelPolicy;
                public List<HotelPriceBean> priceList;

                public String image;


                public String personNum;

                public String price;

                public String needIdNo;
                public String averagePrice;
                public String tMCPrice;
                public String average;
                public String priceName;
                public String showPriceName;
                public String cancelType;
                public String cancelTypeText;
                public String squaremetre;


                public List<FacilityListBeanX> facilityList;

                public List<String> imageList;

                public List<String> labelList;
                public List<HotelLabelBean> labelListNew;

                /**
                 * Resolves to ListBean.RoomInfoListBean, nested below, not to
                 * ListBeanX.RoomInfoListBeanX.
                 */
                public List<RoomInfoListBean> roomInfoList;

                /**
                 * Resolves to the PolicyListBean nested in ListBean, which shadows
                 * ListBeanX.PolicyListBean. Both have name and value but are distinct types.
                 */
                public List<PolicyListBean> policyList;

                public String bedName;
                public String reserveCheckInfo;
                public List<ReservePolicy> reservePolicyList;

                public String breakfast;

                public String isWindow;

                public String roomName;

                public String roomCode, roomType;

                @Override
                public String toString() {
                    return "ListBean{" +
                            "breakfast='" + breakfast + '\'' +
                            ", image='" + image + '\'' +
                            ", bedName='" + bedName + '\'' +
                            ", isWindow=" + isWindow +
                            ", personNum=" + personNum +
                            ", price=" + price +
                            ", roomName='" + roomName + '\'' +
                            ", cancelType='" + cancelType + '\'' +
                            ", cancelTypeText='" + cancelTypeText + '\'' +
                            ", roomCode='" + roomCode + '\'' +
                            ", roomType='" + roomType + '\'' +
                            ", squaremetre='" + squaremetre + '\'' +
                            ", facilityList=" + facilityList +
                            ", imageList=" + imageList +
                            ", labelList=" + labelList +
                            ", priceList=" + priceList +
                            ", roomInfoList=" + roomInfoList +
                            ", policyList=" + policyList +
                            '}';
                }

                public static class PolicyListBean implements Serializable {


                    private static final long serialVersionUID = 7442008026400246117L;
                    public String name;
                    public String value;

                    @Override
                    public String toString() {
                        return "PolicyListBean{" +
                                "name='" + name + '\'' +
                                ", value='" + value + '\'' +
                                '}';
                    }
                }

                public static class RoomInfoListBean implements Serializable {
                    private static final long serialVersionUID = -8913584639207137499L;

                    public String name;
                    public String value;

                    @Override
                    public String toString() {
                        return "RoomInfoListBean{" +
                                "name='" + name + '\'' +
                                ", value='" + value + '\'' +
                                '}';
                    }
                }

                /**
                 * Facility pair for child entries. The X suffix keeps it apart from
                 * ListBeanX.FacilityListBean, which has the same fields.
                 */
                public static class FacilityListBeanX implements Serializable {


                    private static final long serialVersionUID = 7097556773482556230L;
                    public String name;
                    public String value;

                    @Override
                    public String toString() {
                        return "FacilityListBeanX{" +
                                "name='" + name + '\'' +
                                ", value='" + value + '\'' +
                                '}';
                    }
                }
            }

            /**
             * Facility pair typed by ListBeanX.facilityList for top-level entries.
             */
            public static class FacilityListBean implements Serializable {

                private static final long serialVersionUID = -5380401575722870242L;
                public String name;
                public String value;

                @Override
                public String toString() {
                    return "FacilityListBean{" +
                            "name='" + name + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }
        }
    }
}
