/*
 * Holds one car service order on top of BaseBean, reached through getData(). The nested DataBean
 * puts order fields and paging fields (usePage, pageSize, start, pageIndex) side by side. Each
 * field has a matching getter and setter. No method derives one field from another, so any
 * consistency between them, such as passengerName against the passengers list, must be kept by the
 * code that fills the bean.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class CarServiceOrderBean extends BaseBean {

    /**
     * Null until set, so every read through getData() needs a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * int and long fields default to 0 and String and List fields to null, so an order read before
     * it is filled reports id 0, startDate 0 and a null orderId.
     */
    public static class DataBean {

        private int id;
        private String orderId;
        private int ticketType;
        private String bookChannel;
        /**
         * corpId is an int, so a value above Integer.MAX_VALUE (2147483647) cannot be stored here.
         */
        private int corpId;
        private String startPortName;
        private String endPortName;
        private String roomType;
        private String updatedBy;
        private String contactTel;
        private String carCode;
        private String city;
        /**
         * orderStatus is a free string; nothing here limits it to a fixed set of values.
         */
        private String orderStatus;
        private String contactName;
        /**
         * startDate and createdOn are longs with no unit conversion here; whatever scale the
         * source uses passes through unchanged.
         */
        private long startDate;
        private int relationType;
        /**
         * passengerId is a String, unlike the int id and corpId, so leading zeros or non-digit
         * characters are kept.
         */
        private String passengerId;
        private String currency;
        private long createdOn;
        /**
         * isDel is an int rather than a boolean, so any int is accepted, not only 0 and 1.
         */
        private int isDel;
        private String createdBy;
        private String passengerName;
        /**
         * The passengers list and the single passengerId/passengerName pair are separate fields,
         * and setting one does not update the other.
         */
        private List<String> passengers;
        private String approvalNo;
        /**
         * The four paging values from here to pageIndex are set independently. For example,
         * pageIndex 3 with pageSize 20 does not make start 40 or 60 unless the caller sets it.
         */
        private int usePage;
        private int pageSize;
        private String toCity;
        private int start;
        private int pageIndex;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getTicketType() {
            return ticketType;
        }

        public void setTicketType(int ticketType) {
            this.ticketType = ticketType;
        }

        public String getBookChannel() {
            return bookChannel;
        }

        public void setBookChannel(String bookChannel) {
            this.bookChannel = bookChannel;
        }

        public int getCorpId() {
            return corpId;
        }

        public void setCorpId(int corpId) {
            this.corpId = corpId;
        }

        public String getStartPortName() {
            return startPortName;
        }

        public void setStartPortName(String startPortName) {
            this.startPortName = startPortName;
        }

        public String getEndPortName() {
            return endPortName;
        }

        public void setEndPortName(String endPortName) {
            this.endPortName = endPortName;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public int getRelationType() {
            return relationType;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public String getPassengerId() {
            return passengerId;
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public long getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(long createdOn) {
            this.createdOn = createdOn;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        /**
         * Returns the stored list reference, which may be null, so callers must check it before
         * iterating.
         */
        public List<String> getPassengers() {
            return passengers;
        }

        /**
         * Keeps the caller's list instance, so later changes to that list show through
         * getPassengers().
         */
        public void setPassengers(List<String> passengers) {
            this.passengers = passengers;
        }

        public String getApprovalNo() {
            return approvalNo;
        }

        public void setApprovalNo(String approvalNo) {
            this.approvalNo = approvalNo;
        }

        public int getUsePage() {
            return usePage;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        /**
         * An unset start reads 0, the same as an explicit offset of 0.
         */
        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }
}
