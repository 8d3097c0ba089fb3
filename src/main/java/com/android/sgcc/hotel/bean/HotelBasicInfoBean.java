/*
 * Models the booking-page data for one room offer. The BaseBean subclass wraps a DataBean that
 * gathers room, bed, breakfast, price, cancellation, hourly, arrival-time, add-on service and
 * guest information. It reuses other beans of this package, such as CancelPolicy,
 * HotelArriveTimeInfoBean and a contact entry from HotelContactsBean. Private fields with
 * accessors sit alongside public fields that are read directly. Only getRoomList guards against
 * null, and toString prints nearly every field, nested beans included.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HotelBasicInfoBean extends BaseBean {
    /**
     * Fixed stream version id, used when the bean is serialized.
     */
    private static final long serialVersionUID = -8453673607876731149L;

    /**
     * Public and read directly by callers; it stays null until assigned.
     */
    public DataBean data;

    @Override
    public String toString() {
        return "HotelBasicInfoBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private String message;
        private String priceText;
        private String windowDesc;

        /**
         * Private, so it is read through getRoomList, which has a null guard.
         */
        private List<RoomListBean> roomList;
        private String beforePrice;
        private String nowPrice;
        /** 提前离店 */
        private String earlyLeaveRoomText;
        private String earlyLeaveRoomTitle;
        private HotelHourlyInfoBean hourlyInfo;
        private List<HotelValueAddedServices> addService;

        public List<RoomListBean> getRoomList() {
            // Returns a new empty ArrayList when the list is missing, so callers can iterate
            // without a null check. Additions to that substitute are lost, because the field
            // itself stays null.
            return roomList == null ? new ArrayList<>() : roomList;
        }

        public void setRoomList(List<RoomListBean> roomList) {
            this.roomList = roomList;
        }

        /** 是否返回idNo 0：不返回 1:返回*/
        private String needIdNo;

        /**
         * Read and written only through getBizCode and setBizCode, next to message.
         */
        private String bizCode;

        public String roomName;
        public String bedName;
        public String breakfast;
        public String cancelType;
        public String cancelTypeText;
        public String hotelName;
        public String totalPrice;
        /**
         * The same type that HotelCancelPolicyBean carries as its data: heading strings plus
         * coloured name/value rows.
         */
        public CancelPolicy cancelPolicy;
        public String reserveCheckInfo;
        /** 通讯录中的联系人信息 */
        public HotelContactsBean.DataBean.ListBean contactsUserInfo;
        public HotelUserBean standardUserInfo;

        /** 价格列表 */
        public List<HotelPriceBean> priceList;
        /** 政策列表 */
        public List<HotelRoomDetailsBean.PolicyListBean> policyList;
        public List<ReservePolicy> reservePolicyList;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }


        public String getWindowDesc() {
            return windowDesc;
        }

        public void setWindowDesc(String windowDesc) {
            this.windowDesc = windowDesc;
        }

        public String getBeforePrice() {
            return beforePrice;
        }

        public void setBeforePrice(String beforePrice) {
            this.beforePrice = beforePrice;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public String getEarlyLeaveRoomText() {
            return earlyLeaveRoomText;
        }

        public void setEarlyLeaveRoomText(String earlyLeaveRoomText) {
            this.earlyLeaveRoomText = earlyLeaveRoomText;
        }

        public String getEarlyLeaveRoomTitle() {
            return earlyLeaveRoomTitle;
        }

        public void setEarlyLeaveRoomTitle(String earlyLeaveRoomTitle) {
            this.earlyLeaveRoomTitle = earlyLeaveRoomTitle;
        }

        public HotelHourlyInfoBean getHourlyInfo() {
            return hourlyInfo;
        }

        public void setHourlyInfo(HotelHourlyInfoBean hourlyInfo) {
            this.hourlyInfo = hourlyInfo;
        }

        public ScoreLabelInfo getScoreLabelInfo() {
            return scoreLabelInfo;
        }

        public void setScoreLabelInfo(ScoreLabelInfo scoreLabelInfo) {
            this.scoreLabelInfo = scoreLabelInfo;
        }

        /**
         * Declared after its accessors. Where a field sits in the class body does not affect
         * access from methods.
         */
        private ScoreLabelInfo scoreLabelInfo;

        /**
         * Returns the stored list directly, so the result is null when it was never set, unlike
         * getRoomList.
         */
        public List<HotelValueAddedServices> getAddService() {
            return addService;
        }

        public void setAddService(List<HotelValueAddedServices> addService) {
            this.addService = addService;
        }
        public String getNeedIdNo() {
            return needIdNo;
        }

        public void setNeedIdNo(String needIdNo) {
            this.needIdNo = needIdNo;
        }

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        /** 到店时间 */
        private HotelArriveTimeInfoBean arriveTimeInfo;

        public HotelArriveTimeInfoBean getArriveTimeInfo() {
            return arriveTimeInfo;
        }

        public void setArriveTimeInfo(HotelArriveTimeInfoBean arriveTimeInfo) {
            this.arriveTimeInfo = arriveTimeInfo;
        }

        /** 入住人信息 */
        public List<HotelUserBean> checkInPersonList;

        @Override
        public String toString() {
            return "DataBean{" +
                    "message='" + message + '\'' +
                    ", priceText='" + priceText + '\'' +
                    ", windowDesc='" + windowDesc + '\'' +
                    ", roomList=" + roomList +
                    ", beforePrice='" + beforePrice + '\'' +
                    ", nowPrice='" + nowPrice + '\'' +
                    ", earlyLeaveRoomText='" + earlyLeaveRoomText + '\'' +
                    ", earlyLeaveRoomTitle='" + earlyLeaveRoomTitle + '\'' +
                    ", hourlyInfo=" + hourlyInfo +
                    ", addService=" + addService +
                    ", needIdNo='" + needIdNo + '\'' +
                    ", bizCode='" + bizCode + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", bedName='" + bedName + '\'' +
                    ", breakfast='" + breakfast + '\'' +
                    ", cancelType='" + cancelType + '\'' +
                    ", cancelTypeText='" + cancelTypeText + '\'' +
                    ", hotelName='" + hotelName + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", cancelPolicy=" + cancelPolicy +
                    ", reserveCheckInfo='" + reserveCheckInfo + '\'' +
                    ", priceList=" + priceList +
                    ", policyList=" + policyList +
                    ", reservePolicyList=" + reservePolicyList +
                    ", scoreLabelInfo=" + scoreLabelInfo +
                    ", arriveTimeInfo=" + arriveTimeInfo +
                    ", checkInPersonList=" + checkInPersonList +
                    '}';
        }

    }

}
