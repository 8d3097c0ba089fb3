/*
 * Holds the detail of one car service order under BaseBean's data payload. The nested DataBean
 * repeats several fields of CarServiceOrderBean.DataBean with the same types, including orderId,
 * the port names, contact, passenger, status and approvalNo. It adds vehicle, driver, address and
 * fee fields. Every member is a plain field with a getter and setter, and no method computes,
 * checks or rounds anything, so totals and fee parts come out exactly as they were set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class CarServiceOrderDetailBean extends BaseBean {

    /**
     * Null until set, so reads through getData() need a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unset numeric fields read 0 or 0.0 and object fields read null, so a missing fee cannot be
     * told apart from a fee of exactly 0.0.
     */
    public static class DataBean {

        private int id;
        private String orderId;
        private int ticketType;
        private String bookChannel;
        private int corpId;
        /**
         * reserveType is a String while payType is an int. Each is stored as given, with no
         * mapping like BusinessTemplateBean's getType().
         */
        private String reserveType;
        private int payType;
        private String city;
        private String vehicleName;
        private String orderStatus;
        private String contactName;
        private String contactTel;
        private String roomType;
        private String passengerId;
        /**
         * driver, plateNumber, driverMobilereal and driverCarColor are independent strings; any of
         * them may be null while the others are set.
         */
        private String driver;
        private String passengerName;
        private String plateNumber;
        /**
         * roomCode is an int while roomType is a String; the two are stored independently and
         * never checked against each other.
         */
        private int roomCode;
        private String startPortName;
        /**
         * Stored as a plain string, with no formatting or masking applied by this class.
         */
        private String driverMobilereal;
        private String endPortName;
        /**
         * startDate has the same type and name as in CarServiceOrderBean.DataBean, so values copy
         * between the two beans without conversion.
         */
        private long startDate;
        private String carCode;
        private String approvalNo;

        /**
         * Money values are doubles, so binary rounding applies: 0.1 + 0.2 gives
         * 0.30000000000000004. Sums used for display or comparison therefore need explicit
         * rounding by the caller.
         */
        private double amount;
        /**
         * couponAmount is never subtracted from amount or price here; each keeps its own set
         * value.
         */
        private double couponAmount;
        private long createdOn;
        /**
         * departAddress and detailAddress are separate strings, and neither is derived from
         * startPortName or endPortName.
         */
        private String departAddress;
        private String detailAddress;
        /**
         * The fee parts from kmFee to timeFee and totalserviceFee are separate fields. For
         * example, kmFee 10.0 and timeFee 5.0 leave totalserviceFee at whatever was set, which is
         * 0.0 by default.
         */
        private double kmFee;
        private double lateFee;
        private double otherFee;
        private double startFee;
        private double timeFee;
        private double totalserviceFee;
        /**
         * billTripOrderNo and deductionType are free strings with no validation at this level.
         */
        private String billTripOrderNo;
        private String deductionType;


        /**
         * price is separate from amount; neither getter derives from the other, so the two may
         * differ.
         */
        private double price;
        /**
         * updatedOn, like createdOn and startDate, is a long passed through without unit
         * conversion.
         */
        private long updatedOn;
        private String driverCarColor;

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

        /**
         * ticketType is an int with no range check; any value set is returned as is.
         */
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

        public String getReserveType() {
            return reserveType;
        }

        public void setReserveType(String reserveType) {
            this.reserveType = reserveType;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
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

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getPassengerId() {
            return passengerId;
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(int roomCode) {
            this.roomCode = roomCode;
        }

        public String getStartPortName() {
            return startPortName;
        }

        public void setStartPortName(String startPortName) {
            this.startPortName = startPortName;
        }

        public String getDriverMobilereal() {
            return driverMobilereal;
        }

        public void setDriverMobilereal(String driverMobilereal) {
            this.driverMobilereal = driverMobilereal;
        }

        public String getEndPortName() {
            return endPortName;
        }

        public void setEndPortName(String endPortName) {
            this.endPortName = endPortName;
        }

        /**
         * Returns the raw long as set; converting it to a date for display is left to the caller.
         */
        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getApprovalNo() {
            return approvalNo;
        }

        public void setApprovalNo(String approvalNo) {
            this.approvalNo = approvalNo;
        }

        /**
         * Returns the stored amount without rounding. After arithmetic a double such as 12.3 may
         * print with trailing digits, so format it to a fixed number of decimals before showing
         * it.
         */
        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Returns the coupon value as stored; it has not been applied to amount.
         */
        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public long getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(long createdOn) {
            this.createdOn = createdOn;
        }

        public String getDepartAddress() {
            return departAddress;
        }

        public void setDepartAddress(String departAddress) {
            this.departAddress = departAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public double getKmFee() {
            return kmFee;
        }

        public void setKmFee(double kmFee) {
            this.kmFee = kmFee;
        }

        public double getLateFee() {
            return lateFee;
        }

        public void setLateFee(double lateFee) {
            this.lateFee = lateFee;
        }

        public double getOtherFee() {
            return otherFee;
        }

        public void setOtherFee(double otherFee) {
            this.otherFee = otherFee;
        }

        public double getStartFee() {
            return startFee;
        }

        public void setStartFee(double startFee) {
            this.startFee = startFee;
        }

        public double getTimeFee() {
            return timeFee;
        }

        public void setTimeFee(double timeFee) {
            this.timeFee = timeFee;
        }

        /**
         * Returns the stored total unchanged; it is not recomputed from the individual fees on
         * each call.
         */
        public double getTotalserviceFee() {
            return totalserviceFee;
        }

        public void setTotalserviceFee(double totalserviceFee) {
            this.totalserviceFee = totalserviceFee;
        }

        public String getBillTripOrderNo() {
            return billTripOrderNo;
        }

        public void setBillTripOrderNo(String billTripOrderNo) {
            this.billTripOrderNo = billTripOrderNo;
        }

        public String getDeductionType() {
            return deductionType;
        }

        public void setDeductionType(String deductionType) {
            this.deductionType = deductionType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getUpdatedOn() {
            return updatedOn;
        }

        public void setUpdatedOn(long updatedOn) {
            this.updatedOn = updatedOn;
        }

        public String getDriverCarColor() {
            return driverCarColor;
        }

        public void setDriverCarColor(String driverCarColor) {
            this.driverCarColor = driverCarColor;
        }
    }
}
