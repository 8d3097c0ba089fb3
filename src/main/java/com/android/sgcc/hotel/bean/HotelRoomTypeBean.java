/*
 * Models a room list: bizCode and message alongside a list of ItemBean rooms, each of which can
 * hold a nested list of ListBean offers with much the same fields. Both levels carry prices,
 * policy, facility and image lists, labels, cancel and booking tags, and a RoomPriceDetailBean
 * breakdown. Every nested type implements Serializable with its own serialVersionUID. Some list
 * getters never return null; they return a fresh empty list instead, which changes how writes
 * through the returned list behave.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表详情bean
 *
 */
public class HotelRoomTypeBean implements Serializable {

    /**
     * Fixed version stamp for Java serialization. Each nested class carries its own, and changing
     * one makes older serialized forms of that class unreadable.
     */
    private static final long serialVersionUID = -3550165450754623907L;

    /**
     * Sits beside list and message at this level; HotelTrainRoomsListBean's DataBean uses the same
     * three names.
     */
    public String bizCode;
    public List<ItemBean> list;
    public String message;

    public static class ItemBean implements Serializable {
        private static final long serialVersionUID = -4369178476514210797L;
        /**
         * Starts false and is printed first in toString. No method here changes it, so any expand
         * state is set directly on the public field.
         */
        public boolean isExpand = false;
        public List<PolicyListBean> policyList;      //政策列表
        public List<RoomInfoListBeanX> roomInfoList;    //房型信息列表
        public String price;
        public String priceName;
        /**
         * The offers under this room. ListBean repeats most of ItemBean's fields but lacks
         * hourlyInfo, imageCount and hasSeeAllPrice, so code holding only a ListBean cannot read
         * those.
         */
        public List<ListBean> list;
        public List<HotelPriceBean> priceList;
        // 是否要身份证
        public String needIdNo;
        public String tMCPrice;
        /**
         * Private, so reads go through getAddService, which never returns null.
         */
        private List<HotelValueAddedServices> addService;

        //追加合住人数
        private String personNum;
        private String travelExclusive;
        private String windowDesc;
        //是否有窗
        public String isWindow;
        public String fullyBookedFlag;
        public String breakfast;
        public String showPriceName;
        public String bookTag;
        //退改政策标签
        public String cancelTypeText;
        public String cancelType;
        public ScoreLabelInfo scoreLabelInfo;
        public List<String> labelList;
        //酒店标签
        public List<HotelLabelBean> labelListNew;
        //房间数
        public String roomCountText;
        public String bedName;
        public String image;
        /**
         * An int, so it reads 0 when never set, while image and imageList stay null.
         */
        public int imageCount;
        public String squaremetre;
        public String roomType;
        public String roomName;
        public CancelPolicy cancelPolicy;
        public String roomCode;
        public String reserveCheckInfo;
        public List<String> imageList;
        public List<ReservePolicy> reservePolicyList;    //预定政策列表
        public List<FacilityListBean> facilityList;    //设施列表
        /**
         * Reached through getRoomPriceDetail and setRoomPriceDetail. That getter can return null,
         * unlike getAddService.
         */
        private RoomPriceDetailBean roomPriceDetail;
        private HotelHourlyInfoBean hourlyInfo;
        //是否显示查看全部房间结构标识
        public boolean hasSeeAllPrice;

        public HotelHourlyInfoBean getHourlyInfo() {
            return hourlyInfo;
        }

        public void setHourlyInfo(HotelHourlyInfoBean hourlyInfo) {
            this.hourlyInfo = hourlyInfo;
        }

        /**
         * The public field and these accessors read and write the same value. The field is not
         * printed by toString.
         */
        public String getRoomCountText() {
            return roomCountText;
        }

        public void setRoomCountText(String roomCountText) {
            this.roomCountText = roomCountText;
        }

        public String getWindowDesc() {
            return windowDesc;
        }

        public void setWindowDesc(String windowDesc) {
            this.windowDesc = windowDesc;
        }

        public String getIsWindow() {
            return isWindow;
        }

        public void setIsWindow(String isWindow) {
            this.isWindow = isWindow;
        }

        /**
         * Returns the stored list only when it has at least one entry; on null or empty it builds
         * a new ArrayList on every call. For example, with addService null, getAddService().add(s)
         * puts s into a throwaway list, and the next call again returns an empty one. To keep
         * services, build a list and pass it to setAddService. Once the stored list is non-empty,
         * changes made through the returned list do reach this bean.
         */
        public List<HotelValueAddedServices> getAddService() {
            if (addService == null || addService.isEmpty()) {
                return new ArrayList<>();
            } else {
                return addService;
            }
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public String getTravelExclusive() {
            return travelExclusive;
        }

        public void setTravelExclusive(String travelExclusive) {
            this.travelExclusive = travelExclusive;
        }

        /**
         * Stores the reference as given. Entries the caller later adds to that same list show
         * through getAddService once it is non-empty.
         */
        public void setAddService(List<HotelValueAddedServices> addService) {
            this.addService = addService;
        }

        public RoomPriceDetailBean getRoomPriceDetail() {
            return roomPriceDetail;
        }

        public void setRoomPriceDetail(RoomPriceDetailBean roomPriceDetail) {
            this.roomPriceDetail = roomPriceDetail;
        }

        /**
         * One offer under an ItemBean. Its nested FacilityListBeanX, RoomInfoListBean and
         * PolicyListBean are separate types from ItemBean's FacilityListBean, RoomInfoListBeanX
         * and PolicyListBean.
         */
        public static class ListBean implements Serializable {
            private static final long serialVersionUID = -5333560754917420409L;
            /**
             * Inside ListBean, the simple name PolicyListBean means ListBean.PolicyListBean, which
             * shadows ItemBean.PolicyListBean. The two policyList fields therefore hold different
             * element types.
             */
            public List<PolicyListBean> policyList;      //政策列表
            public List<RoomInfoListBean> roomInfoList;    //房型信息列表
            public String tMCPrice;
            public String price;
            public String priceName;
            public List<HotelPriceBean> priceList;
            // 是否要身份证
            public String needIdNo;
            private List<HotelValueAddedServices> addService;

            //追加合住人数
            private String personNum;
            private String travelExclusive;
            private String windowDesc;
            //是否有窗
            private String isWindow;
            public String fullyBookedFlag;
            public String breakfast;
            public String showPriceName;
            public String bookTag;
            //退改政策标签
            public String cancelTypeText;
            public String cancelType;
            //房间数
            public String roomCountText;
            public ScoreLabelInfo scoreLabelInfo;
            public List<String> labelList;
            //酒店标签
            public List<HotelLabelBean> labelListNew;
            public String bedName;
            public String image;
            public String squaremetre;
            public String roomType;
            public String roomName;
            public CancelPolicy cancelPolicy;
            public String roomCode;
            public String reserveCheckInfo;
            public List<String> imageList;
            public List<ReservePolicy> reservePolicyList;    //预定政策列表
            /**
             * Elements are ListBean.FacilityListBeanX, not ItemBean.FacilityListBean, so the lists
             * cannot be shared between levels.
             */
            public List<FacilityListBeanX> facilityList;    //设施列表
            private RoomPriceDetailBean roomPriceDetail;


            public String getWindowDesc() {
                return windowDesc;
            }

            public void setWindowDesc(String windowDesc) {
                this.windowDesc = windowDesc;
            }

            public String getIsWindow() {
                return isWindow;
            }

            public void setIsWindow(String isWindow) {
                this.isWindow = isWindow;
            }

            /**
             * Follows the same rule as ItemBean.getAddService: null or empty yields a fresh empty
             * list on each call. Entries added through it are lost until setAddService stores a
             * list.
             */
            public List<HotelValueAddedServices> getAddService() {
                if (addService == null || addService.isEmpty()) {
                    return new ArrayList<>();
                } else {
                    return addService;
                }
            }

            public void setAddService(List<HotelValueAddedServices> addService) {
                this.addService = addService;
            }

            public String getPersonNum() {
                return personNum;
            }

            public void setPersonNum(String personNum) {
                this.personNum = personNum;
            }

            public String getTravelExclusive() {
                return travelExclusive;
            }

            public void setTravelExclusive(String travelExclusive) {
                this.travelExclusive = travelExclusive;
            }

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

            /**
             * Prints personNum but not addService, travelExclusive, windowDesc, isWindow,
             * roomCountText or roomPriceDetail.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "policyList=" + policyList +
                        ", roomInfoList=" + roomInfoList +
                        ", tMCPrice='" + tMCPrice + '\'' +
                        ", price='" + price + '\'' +
                        ", priceName='" + priceName + '\'' +
                        ", priceList=" + priceList +
                        ", needIdNo='" + needIdNo + '\'' +
                        ", personNum='" + personNum + '\'' +
                        ", fullyBookedFlag='" + fullyBookedFlag + '\'' +
                        ", breakfast='" + breakfast + '\'' +
                        ", showPriceName='" + showPriceName + '\'' +
                        ", bookTag='" + bookTag + '\'' +
                        ", cancelTypeText='" + cancelTypeText + '\'' +
                        ", cancelType='" + cancelType + '\'' +
                        ", scoreLabelInfo=" + scoreLabelInfo +
                        ", labelList=" + labelList +
                        ", labelListNew=" + labelListNew +
                        ", bedName='" + bedName + '\'' +
                        ", image='" + image + '\'' +
                        ", squaremetre='" + squaremetre + '\'' +
                        ", roomType='" + roomType + '\'' +
                        ", roomName='" + roomName + '\'' +
                        ", cancelPolicy=" + cancelPolicy +
                        ", roomCode='" + roomCode + '\'' +
                        ", reserveCheckInfo='" + reserveCheckInfo + '\'' +
                        ", imageList=" + imageList +
                        ", reservePolicyList=" + reservePolicyList +
                        ", facilityList=" + facilityList +
                        '}';
            }

            public RoomPriceDetailBean getRoomPriceDetail() {
                return roomPriceDetail;
            }

            public void setRoomPriceDetail(RoomPriceDetailBean roomPriceDetail) {
                this.roomPriceDetail = roomPriceDetail;
            }
        }

        /**
         * Element type of ItemBean.policyList. Inside ListBean, ListBean's own PolicyListBean
         * shadows this name, and neither is assignable to the other.
         */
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
         * Element type of ItemBean.roomInfoList; ListBean.roomInfoList uses
         * ListBean.RoomInfoListBean instead.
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

        /**
         * Element type of ItemBean.facilityList; ListBean.facilityList uses
         * ListBean.FacilityListBeanX.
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

        /**
         * A price breakdown: timeSlot, room and night counts, total and average price, and a
         * per-item price list. All counts and amounts are strings, so arithmetic needs parsing
         * first. Nothing here checks that totalPrice agrees with the other values.
         */
        public static class RoomPriceDetailBean implements Serializable {
            private static final long serialVersionUID = 6187709164214671414L;
            private String timeSlot;      //时间段等信息
            private String roomCount;
            private String nightCount;
            private String totalPrice;
            private String averagePrice;
            private List<HotelPriceBean> priceList;

            public String getTimeSlot() {
                return timeSlot;
            }

            public void setTimeSlot(String timeSlot) {
                this.timeSlot = timeSlot;
            }

            public String getRoomCount() {
                return roomCount;
            }

            public void setRoomCount(String roomCount) {
                this.roomCount = roomCount;
            }

            public String getNightCount() {
                return nightCount;
            }

            public void setNightCount(String nightCount) {
                this.nightCount = nightCount;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getAveragePrice() {
                return averagePrice;
            }

            public void setAveragePrice(String averagePrice) {
                this.averagePrice = averagePrice;
            }

            /**
             * Replaces only null. A null field gives a fresh empty list on each call, so additions
             * to it are lost. A stored empty list is returned itself, so additions to it do reach
             * this bean. This differs from getAddService, which also replaces an empty list.
             */
            public List<HotelPriceBean> getPriceList() {
                if (priceList == null) {
                    return new ArrayList<>();
                } else {
                    return priceList;
                }
            }

            public void setPriceList(List<HotelPriceBean> priceList) {
                this.priceList = priceList;
            }

            /**
             * Prints the raw priceList field, so it shows null where getPriceList would return an
             * empty list.
             */
            @Override
            public String toString() {
                return "RoomPriceDetailBean{" +
                        "timeSlot='" + timeSlot + '\'' +
                        ", roomCount='" + roomCount + '\'' +
                        ", nightCount='" + nightCount + '\'' +
                        ", totalPrice='" + totalPrice + '\'' +
                        ", averagePrice='" + averagePrice + '\'' +
                        ", priceList=" + priceList +
                        '}';
            }
        }

        /**
         * Uses the raw addService field, so an unset value prints as null even though
         * getAddService would return an empty list. roomCountText, roomPriceDetail, hourlyInfo,
         * imageCount and hasSeeAllPrice are not printed.
         */
        @Override
        public String toString() {
            return "ItemBean{" +
                    "isExpand=" + isExpand +
                    ", policyList=" + policyList +
                    ", roomInfoList=" + roomInfoList +
                    ", price='" + price + '\'' +
                    ", priceName='" + priceName + '\'' +
                    ", list=" + list +
                    ", priceList=" + priceList +
                    ", needIdNo='" + needIdNo + '\'' +
                    ", tMCPrice=" + tMCPrice +
                    ", addService=" + addService +
                    ", personNum='" + personNum + '\'' +
                    ", travelExclusive='" + travelExclusive + '\'' +
                    ", windowDesc='" + windowDesc + '\'' +
                    ", isWindow='" + isWindow + '\'' +
                    ", fullyBookedFlag='" + fullyBookedFlag + '\'' +
                    ", breakfast='" + breakfast + '\'' +
                    ", showPriceName='" + showPriceName + '\'' +
                    ", bookTag='" + bookTag + '\'' +
                    ", cancelTypeText='" + cancelTypeText + '\'' +
                    ", cancelType='" + cancelType + '\'' +
                    ", scoreLabelInfo=" + scoreLabelInfo +
                    ", labelList=" + labelList +
                    ", labelListNew=" + labelListNew +
                    ", bedName='" + bedName + '\'' +
                    ", image='" + image + '\'' +
                    ", squaremetre='" + squaremetre + '\'' +
                    ", roomType='" + roomType + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", cancelPolicy=" + cancelPolicy +
                    ", roomCode='" + roomCode + '\'' +
                    ", reserveCheckInfo='" + reserveCheckInfo + '\'' +
                    ", imageList=" + imageList +
                    ", reservePolicyList=" + reservePolicyList +
                    ", facilityList=" + facilityList +
                    '}';
        }
    }

}
