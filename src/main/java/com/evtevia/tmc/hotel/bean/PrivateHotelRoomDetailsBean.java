/*
 * Serializable holder for one hotel room's details, read and written through public fields with no
 * accessors. Plain strings describe the room, its bed, cancellation terms, person count and
 * several price texts. Lists of small name/value beans carry room facts, facilities and policies,
 * next to image URLs, price entries, reserve policies and a cancel policy whose types are declared
 * elsewhere. Each serializable class here pins a serialVersionUID so its serialized form keeps
 * matching as long as its fields stay compatible.
 */
package com.evtevia.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class PrivateHotelRoomDetailsBean implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3774688561926384136L;

    public String hotelCode;
    public String roomName;
    public String roomCode;
    public String bedName;
    public String roomType;
    public String cancelType;
    public String cancelTypeText;
    public String roomInfo;
    public String personNum;
    public String price;
    public String averagePrice;
    public String priceName;
    public String showPriceName;
    public String tMCPrice;
    public String needIdNo;

    /**
     * isWindow 是否有窗
     */
    public String isWindow;

    /**
     * Any of these lists may be null when absent; toString then prints "null" for it.
     */
    public List<String> imageList;
    public List<RoomInfoListBean> roomInfoList;
    public List<FacilityListBeanX> facilityList;
    public List<PolicyListBean> policyList;
    public List<HotelPriceBean> priceList;
    public List<ReservePolicy> reservePolicyList;
    public CancelPolicy cancelPolicy;


    /**
     * Logs only a subset: the price fields, needIdNo, isWindow, reservePolicyList and cancelPolicy
     * are not included, and the printed label is HotelHouseDetailsBean.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HotelHouseDetailsBean{");
        builder.append("hotelCode='").append(hotelCode).append('\'');
        builder.append(", roomName='").append(roomName).append('\'');
        builder.append(", roomCode='").append(roomCode).append('\'');
        builder.append(", bedName='").append(bedName).append('\'');
        builder.append(", roomType='").append(roomType).append('\'');
        builder.append(", cancelType='").append(cancelType).append('\'');
        builder.append(", cancelTypeText='").append(cancelTypeText).append('\'');
        builder.append(", roomInfo='").append(roomInfo).append('\'');
        builder.append(", imageList=").append(imageList);
        builder.append(", roomInfoList=").append(roomInfoList);
        builder.append(", facilityList=").append(facilityList);
        builder.append(", policyList=").append(policyList);
        builder.append(", priceList=").append(priceList);
        builder.append(", personNum='").append(personNum).append('\'');
        builder.append('}');
        return builder.toString();
    }


    /**
     * Name/value pair for roomInfoList; the three nested pair classes share this shape but stay
     * separate types, one per list.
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
     * Name/value pair for facilityList.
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
     * Name/value pair for policyList.
     */
    public static class PolicyListBean implements Serializable {
        private static final long serialVersionUID = 3886360388344168312L;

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


}
