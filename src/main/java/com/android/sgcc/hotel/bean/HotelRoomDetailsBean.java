/*
 * Carries the details of one room offer: room-type facts, facilities, images, booking, cancel and
 * other policies, prices, and the codes for the hotel and the room. Most values are public fields
 * that are read and written directly. needIdNo and hourlyInfo are private and reached only through
 * their accessors. The three nested name/value types each pair a label with its text and, like the
 * outer class, implement Serializable with their own serialVersionUID.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房间详情实体
 */
public class HotelRoomDetailsBean implements Serializable {
    /**
     * Fixed so that instances written by Java serialization still read back after fields are
     * added. Changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -3774688561926384136L;
    public String cancelType;
    //退改政策标签
    public String cancelTypeText;
    public String bookTag;
    // 是否要身份证
    private String needIdNo;

    /**
     * Returned exactly as set, possibly null. It is a string rather than a boolean, so its meaning
     * rests entirely on the values stored.
     */
    public String getNeedIdNo() {
        return needIdNo;
    }

    public void setNeedIdNo(String needIdNo) {
        this.needIdNo = needIdNo;
    }

    public List<RoomInfoListBean> roomInfoList;    //房型信息列表
    public String roomInfo;
    public String isWindow;//是否有窗
    public List<FacilityListBeanX> facilityList;    //设施列表
    public List<String> imageList;  //图片列表
    public List<ReservePolicy> reservePolicyList;    //预定政策列表
    public CancelPolicy cancelPolicy;    //退订政策
    public List<PolicyListBean> policyList;      //政策列表


    public String price;
    public String tMCPrice;
    public String priceName;
    public String showPriceName;
    public String personNum;
    public List<HotelPriceBean> priceList;

    public String hotelCode;
    public String roomCode;
    public String roomType;
    public String roomName;
    public String bedName;

    /**
     * Reached only through getHourlyInfo and setHourlyInfo. It is not written by this class's
     * toString, so it never shows in that output.
     */
    private HotelHourlyInfoBean hourlyInfo;

    public HotelHourlyInfoBean getHourlyInfo() {
        return hourlyInfo;
    }

    public void setHourlyInfo(HotelHourlyInfoBean hourlyInfo) {
        this.hourlyInfo = hourlyInfo;
    }

    /**
     * @explain 房型信息列表
     */
    public static class RoomInfoListBean implements Serializable {
        private static final long serialVersionUID = 3184691330843706730L;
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
     * @explain 设施列表
     */
    public static class FacilityListBeanX implements Serializable {
        private static final long serialVersionUID = 5440607989874350015L;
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


    /**
     * @explain 政策列表
     */
    public static class PolicyListBean implements Serializable {
        private static final long serialVersionUID = 3886360388344168312L;
        public String name;
        public String value;
        /**
         * A third field beyond name and value, but this class's toString prints only name and
         * value.
         */
        public String type;

        @Override
        public String toString() {
            return "PolicyListBean{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }


    /**
     * Lists and nested beans print through their own toString, so each entry appears in its nested
     * form, for example RoomInfoListBean{name='…', value='…'}. String fields are quoted except
     * tMCPrice, roomCode and roomType.
     */
    @Override
    public String toString() {
        return "HotelRoomDetailsBean{" +
                "roomInfoList=" + roomInfoList +
                ", roomInfo='" + roomInfo + '\'' +
                ", isWindow='" + isWindow + '\'' +
                ", facilityList=" + facilityList +
                ", imageList=" + imageList +
                ", reservePolicyList=" + reservePolicyList +
                ", cancelPolicy=" + cancelPolicy +
                ", policyList=" + policyList +
                ", price='" + price + '\'' +
                ", tMCPrice=" + tMCPrice +
                ", priceName='" + priceName + '\'' +
                ", showPriceName='" + showPriceName + '\'' +
                ", personNum='" + personNum + '\'' +
                ", priceList=" + priceList +
                ", hotelCode='" + hotelCode + '\'' +
                ", roomCode=" + roomCode +
                ", roomType=" + roomType +
                ", roomName='" + roomName + '\'' +
                ", bedName='" + bedName + '\'' +
                '}';
    }

}
