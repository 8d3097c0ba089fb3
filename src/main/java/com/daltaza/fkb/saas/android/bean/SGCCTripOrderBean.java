/*
 * Holds a paged list of trip order records as nested plain data objects. SGCCTripOrderBean extends
 * BaseBean and carries one DataBean, whose int counters describe the page and whose list holds one
 * ListBean per order. Every member is a private field with a getter and setter that store and
 * return the value unchanged. The one exception is getTrainCenterType, which turns null into an
 * empty string. Callers read from getData to getList and then into each ListBean, and any level
 * may be null when its setter was never called or was given null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * Nothing is filled in by the class itself: getData returns null until setData is called, so a
 * walk such as getData().getList() needs a null check at both steps.
 */
public class SGCCTripOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * The paging counters are ints that default to 0 and are stored exactly as given. Nothing ties
     * totalPage to totalSize and pageSize, so a bean holding totalSize 45, pageSize 20 and
     * totalPage 0 keeps those values rather than deriving 3.
     */
    public static class DataBean {

        /**
         * usePage is stored and returned like the other counters; no code in this class reads it.
         */
        private int usePage;
        private int pageIndex;
        private int pageSize;
        private int totalSize;
        private int totalPage;
        /**
         * list starts null, and getList and setList pass the same List reference through, so a
         * caller that adds to or clears the returned list changes this bean's contents.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getUsePage() {
            return usePage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        /**
         * One order record that keeps order, car use, hotel room and service time fields side by
         * side in a single flat class. Unset number fields stay at Java defaults, 0 or 0.0, and
         * unset objects stay null, so a zero fee and a missing fee read the same.
         */
        public static class ListBean {
            /**
             * id is an int while orderId, billTripId and billTripOrderNo are Strings, so an absent
             * id reads as 0 and absent identifiers read as null.
             */
            private int id;
            private String orderId;
            private String billTripId;
            private String detailAddress;
            private String billTripOrderNo;
            /**
             * orderStatus is text, whereas status further down is an int; the two are held
             * independently and nothing here keeps them in step.
             */
            private String orderStatus;
            private int orderType;
            private String orderName;
            private String createdBy;
            /**
             * createdOn and updatedOn are longs with no unit or time zone fixed by this class, so
             * turning them into dates is left to callers.
             */
            private long createdOn;
            /**
             * amount is a float, unlike the double fee fields; widening it in a double sum keeps
             * the float's value, so 0.1f becomes 0.10000000149011612.
             */
            private float amount;
            private int status;
            private String updatedBy;
            private long updatedOn;
            private String travelbookId;
            private int payType;
            /**
             * sendTicketFee, totalserviceFee and the change, refund and deal amounts below are
             * doubles that default to 0.0, and nothing here combines them or checks them against
             * each other.
             */
            private double sendTicketFee;
            private double totalserviceFee;
            /**
             * estimateAmount is a String rather than a number, so any arithmetic with it needs the
             * caller to parse it and handle null or non-numeric text.
             */
            private String estimateAmount;
            private String arriveAddress;
            private String departAddress;
            private double changeAmount;
            private double refundAmount;
            private double dealAmount;
            /**
             * ifEmergent is an int flag and emergentApprovelNo a separate String; either can be
             * set without the other, since no check links them.
             */
            private int ifEmergent;
            private String emergentApprovelNo;
            private String deliveryAddress;
            private String contactTel;
            private String contactName;
            private String passengerId;
            private String passengerName;
            private String createOrgCode;
            /**
             * channel, ticketChannel and ticketType are int codes defaulting to 0; their meanings
             * are not defined in this class.
             */
            private int channel;
            private String cityName;
            private String approvalNo;
            private String approvalStatus;
            private String levelCode;
            private String city;
            private String currency;
            private String levelName;
            private int ticketChannel;
            private int ticketType;

            /**
             * getTripInfoList does not substitute an empty list, so it returns null until
             * setTripInfoList stores one.
             */
            private List<TripInfo> tripInfoList = null; //用车信息列表
            private int jalbeviaSelf = 0; //用车申请行程自记标志

            // 目的地城市名
            private String toCity;
            /**
             * startPortName and endPortName, like departAddress and arriveAddress, are separate
             * Strings, and no getter falls back from one to another.
             */
            private String startPortName;
            private String endPortName;
            /**
             * useCarType is an int code held apart from the String useCarName; neither is derived
             * from the other.
             */
            private int useCarType;
            // 用车类型名称
            private String useCarName;
            // 用车时间
            private String useTime;
            // 供应商名称
            private String vendorName;
            private String vehicle;
            private String vehicleId;
            // 车辆模型名称
            private String vehicleName;
            // 汇率
            private double rate;
            private int privateFlag;
            // 单价
            private double price;

            // 行程出发时间
            private long  startDate;
            // 行程到达时间
            private long  endDate;

            /**
             * URL is the only upper-case field name, and its accessors follow it as getURL and
             * setURL.
             */
            private String URL;
            /**
             * fuelPrice is a double defaulting to 0.0; no computation in this class uses it with
             * the distance fields.
             */
            private double fuelPrice;
            /**
             * normalDistance, normalTime and estimateDistance are kept as text, so any unit or
             * number format passes from setter to getter untouched.
             */
            private String normalDistance;
            private String normalTime;
            /**
             * settlementACCNTAmt and settlementPersonAmt are separate doubles; nothing here checks
             * that they add up to amount or dealAmount.
             */
            private double settlementACCNTAmt;
            private String estimateDistance;
            // 等待时长
            private String estimateTimeLength;
            private double settlementPersonAmt;
            /**
             * waitingTrainNum and trainCenterType are both Strings, but only trainCenterType gets
             * a null-to-empty substitute in its getter.
             */
            private String waitingTrainNum;
            private String trainCenterType;

            /**
             * setEndDate and setStartDate sit up here while getStartDate and getEndDate come
             * later; both fields are longs that read 0 until set.
             */
            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }
            /**
             * Turns null into "", so setTrainCenterType(null) followed by this call yields "". An
             * empty string set on purpose comes back the same way, so callers cannot tell the two
             * apart.
             */
            public String getTrainCenterType() {
                return trainCenterType==null?"":trainCenterType;
            }
            public void setTrainCenterType(String trainCenterType) {
                this.trainCenterType = trainCenterType;
            }

            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            /**
             * Unlike getTrainCenterType, this returns null when nothing was set.
             */
            public String getWaitingTrainNum() {
                return waitingTrainNum;
            }

            public void setWaitingTrainNum(String waitingTrainNum) {
                this.waitingTrainNum = waitingTrainNum;
            }

            public double getSettlementACCNTAmt() {
                return settlementACCNTAmt;
            }

            public void setSettlementACCNTAmt(double settlementACCNTAmt) {
                this.settlementACCNTAmt = settlementACCNTAmt;
            }

            public double getSettlementPersonAmt() {
                return settlementPersonAmt;
            }

            public void setSettlementPersonAmt(double settlementPersonAmt) {
                this.settlementPersonAmt = settlementPersonAmt;
            }

            public String getEstimateDistance() {
                return estimateDistance;
            }

            public void setEstimateDistance(String estimateDistance) {
                this.estimateDistance = estimateDistance;
            }

            public String getEstimateTimeLength() {
                return estimateTimeLength;
            }

            public void setEstimateTimeLength(String estimateTimeLength) {
                this.estimateTimeLength = estimateTimeLength;
            }

            public double getFuelPrice() {
                return fuelPrice;
            }

            public void setFuelPrice(double fuelPrice) {
                this.fuelPrice = fuelPrice;
            }

            public String getNormalDistance() {
                return normalDistance;
            }

            public void setNormalDistance(String normalDistance) {
                this.normalDistance = normalDistance;
            }

            public String getNormalTime() {
                return normalTime;
            }

            public void setNormalTime(String normalTime) {
                this.normalTime = normalTime;
            }


        /**
         * Returns whatever setURL last stored, null by default; no format check is applied.
         */
        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

            public long getStartDate() {
                return startDate;
            }

            public long getEndDate() {
                return endDate;
            }

            /**
             * price and rate are stored apart; no method here multiplies them or converts
             * currency, so each getter returns its raw value, 0.0 when unset.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getPrivateFlag() {
                return privateFlag;
            }

            public void setPrivateFlag(int privateFlag) {
                this.privateFlag = privateFlag;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            /**
             * vehicle, vehicleId and vehicleName are three independent Strings; setting one does
             * not fill in the others.
             */
            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getVehicle() {
                return vehicle;
            }

            public void setVehicle(String vehicle) {
                this.vehicle = vehicle;
            }

            public String getVendorName() {
                return vendorName;
            }

            public void setVendorName(String vendorName) {
                this.vendorName = vendorName;
            }

            public int getUseCarType() {
                return useCarType;
            }

            public void setUseCarType(int useCarType) {
                this.useCarType = useCarType;
            }

            public String getUseCarName() {
                return useCarName;
            }

            public void setUseCarName(String useCarName) {
                this.useCarName = useCarName;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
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

            public List<TripInfo> getTripInfoList() {
                return tripInfoList;
            }

            public void setTripInfoList(List<TripInfo> tripInfoList) {
                this.tripInfoList = tripInfoList;
            }

            public String getToCity() {
                return toCity;
            }

            public void setToCity(String toCity) {
                this.toCity = toCity;
            }

            /**
             * Returns 0 unless setJalbeviaSelf was called, since the field is initialized to 0.
             */
            public int getJalbeviaSelf() {
                return jalbeviaSelf;
            }

            public void setJalbeviaSelf(int jalbeviaSelf) {
                this.jalbeviaSelf = jalbeviaSelf;
            }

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

            public String getBillTripId() {
                return billTripId;
            }

            public void setBillTripId(String billTripId) {
                this.billTripId = billTripId;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getBillTripOrderNo() {
                return billTripOrderNo;
            }

            public void setBillTripOrderNo(String billTripOrderNo) {
                this.billTripOrderNo = billTripOrderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            /**
             * orderType is an int code while orderName is free text; the two are stored separately
             * and neither is derived from the other.
             */
            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public String getOrderName() {
                return orderName;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public long getCreatedOn() {
                return createdOn;
            }

            public void setCreatedOn(long createdOn) {
                this.createdOn = createdOn;
            }

            public float getAmount() {
                return amount;
            }

            public void setAmount(float amount) {
                this.amount = amount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUpdatedBy() {
                return updatedBy;
            }

            public void setUpdatedBy(String updatedBy) {
                this.updatedBy = updatedBy;
            }

            /**
             * Same long form as getCreatedOn; 0 means the value was never set or was sent as 0.
             */
            public long getUpdatedOn() {
                return updatedOn;
            }

            public void setUpdatedOn(long updatedOn) {
                this.updatedOn = updatedOn;
            }

            public String getTravelbookId() {
                return travelbookId;
            }

            public void setTravelbookId(String travelbookId) {
                this.travelbookId = travelbookId;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public double getSendTicketFee() {
                return sendTicketFee;
            }

            public void setSendTicketFee(double sendTicketFee) {
                this.sendTicketFee = sendTicketFee;
            }

            /**
             * Accessor names follow the field's lower-case "service", so this is
             * getTotalserviceFee, not getTotalServiceFee.
             */
            public double getTotalserviceFee() {
                return totalserviceFee;
            }

            public void setTotalserviceFee(double totalserviceFee) {
                this.totalserviceFee = totalserviceFee;
            }

            public String getEstimateAmount() {
                return estimateAmount;
            }

            public void setEstimateAmount(String estimateAmount) {
                this.estimateAmount = estimateAmount;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }

            public void setArriveAddress(String arriveAddress) {
                this.arriveAddress = arriveAddress;
            }

            public String getDepartAddress() {
                return departAddress;
            }

            public void setDepartAddress(String departAddress) {
                this.departAddress = departAddress;
            }

            public double getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(double changeAmount) {
                this.changeAmount = changeAmount;
            }

            public double getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(double refundAmount) {
                this.refundAmount = refundAmount;
            }

            public double getDealAmount() {
                return dealAmount;
            }

            public void setDealAmount(double dealAmount) {
                this.dealAmount = dealAmount;
            }

            public int getIfEmergent() {
                return ifEmergent;
            }

            public void setIfEmergent(int ifEmergent) {
                this.ifEmergent = ifEmergent;
            }

            /**
             * Accessor names follow the field emergentApprovelNo exactly as spelled.
             */
            public String getEmergentApprovelNo() {
                return emergentApprovelNo;
            }

            public void setEmergentApprovelNo(String emergentApprovelNo) {
                this.emergentApprovelNo = emergentApprovelNo;
            }

            public String getDeliveryAddress() {
                return deliveryAddress;
            }

            public void setDeliveryAddress(String deliveryAddress) {
                this.deliveryAddress = deliveryAddress;
            }

            public String getContactTel() {
                return contactTel;
            }

            public void setContactTel(String contactTel) {
                this.contactTel = contactTel;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            /**
             * passengerId and passengerName, like contactName and contactTel, are Strings with no
             * link checked between them.
             */
            public String getPassengerId() {
                return passengerId;
            }

            public void setPassengerId(String passengerId) {
                this.passengerId = passengerId;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            public String getCreateOrgCode() {
                return createOrgCode;
            }

            public void setCreateOrgCode(String createOrgCode) {
                this.createOrgCode = createOrgCode;
            }

            public int getChannel() {
                return channel;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getApprovalNo() {
                return approvalNo;
            }

            public void setApprovalNo(String approvalNo) {
                this.approvalNo = approvalNo;
            }

            public String getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(String approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public String getLevelCode() {
                return levelCode;
            }

            public void setLevelCode(String levelCode) {
                this.levelCode = levelCode;
            }

            /**
             * city, cityName and toCity are three separate Strings. No getter falls back from one
             * to another, so each returns null when its own field is unset.
             */
            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            /**
             * currency is text held apart from rate, and no conversion here uses the two together.
             */
            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public int getTicketChannel() {
                return ticketChannel;
            }

            public void setTicketChannel(int ticketChannel) {
                this.ticketChannel = ticketChannel;
            }

            public int getTicketType() {
                return ticketType;
            }

            public void setTicketType(int ticketType) {
                this.ticketType = ticketType;
            }

            /**
             * Reads hotelType, which is declared further down with the other room fields; where a
             * field is declared in a Java class does not affect its use from methods.
             */
            public String getHotelType() {
                return hotelType;
            }

            public void setHotelType(String hotelType) {
                this.hotelType = hotelType;
            }

            public String getBreakfast() {
                return breakfast;
            }

            public void setBreakfast(String breakfast) {
                this.breakfast = breakfast;
            }

            public String getIsMixPayment() {
                return isMixPayment;
            }

            public void setIsMixPayment(String isMixPayment) {
                this.isMixPayment = isMixPayment;
            }

            /**
             * Returns the stored text unparsed; decoding it and handling null fall to the caller.
             */
            public String getPriceRate() {
                return priceRate;
            }

            public void setPriceRate(String priceRate) {
                this.priceRate = priceRate;
            }

            public String getDeductionType() {
                return deductionType;
            }

            public void setDeductionType(String deductionType) {
                this.deductionType = deductionType;
            }

            /**
             * discount is a double defaulting to 0.0; nothing here applies it to price or amount.
             */
            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public double getInsuranceFee() {
                return insuranceFee;
            }

            public void setInsuranceFee(double insuranceFee) {
                this.insuranceFee = insuranceFee;
            }

            /**
             * roomDays and roomNum are ints that default to 0, and no total is derived from them
             * here.
             */
            public int getRoomDays() {
                return roomDays;
            }

            public void setRoomDays(int roomDays) {
                this.roomDays = roomDays;
            }

            public int getRoomNum() {
                return roomNum;
            }

            public void setRoomNum(int roomNum) {
                this.roomNum = roomNum;
            }

            public String getRoomType() {
                return roomType;
            }

            public void setRoomType(String roomType) {
                this.roomType = roomType;
            }
            // 酒店类型
            private String hotelType;
            private String breakfast;

            // 是否允许混合支付
            private String isMixPayment;
            // 策略梯度,用json数组字符串形式
            private String priceRate;
            // 入住人类型
            private String deductionType;
            private double discount;
            // insuranceFee	保险费
            private double insuranceFee;
            // roomdays 房间天数
            private int roomDays;
            // roomnum 房间数量
            private int roomNum;
            //            roomName 房间名称
            private String roomName;
            //            roomCode 房型编码
            private int roomCode;

            /**
             * roomCode is an int while roomName and roomType are Strings, so an absent code reads
             * as 0 but absent names read as null.
             */
            public int getRoomCode() {
                return roomCode;
            }

            public void setRoomCode(int roomCode) {
                this.roomCode = roomCode;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            /**
             * roomType is declared after its accessors higher up; its getter returns null until it
             * is set.
             */
            private String roomType;

            /**
             * delayTimeStart, serviceBeginTime and serviceEndTime are plain Strings. None is
             * parsed or ordered, so an end time earlier than the begin time is kept as given.
             */
            public String getDelayTimeStart() {
                return delayTimeStart;
            }

            public void setDelayTimeStart(String delayTimeStart) {
                this.delayTimeStart = delayTimeStart;
            }

            public String getServiceBeginTime() {
                return serviceBeginTime;
            }

            public void setServiceBeginTime(String serviceBeginTime) {
                this.serviceBeginTime = serviceBeginTime;
            }

            public String getServiceEndTime() {
                return serviceEndTime;
            }

            public void setServiceEndTime(String serviceEndTime) {
                this.serviceEndTime = serviceEndTime;
            }


            // 服务开始时间
            private String serviceBeginTime;
            // 服务结束时间
            private String serviceEndTime;
            // 延时开始时间
            private String delayTimeStart;
            /**
             * driver and driverMobilereal are Strings held side by side, with no format check on
             * the number.
             */
            private String driver;
            private String driverMobilereal;

            public String getDriver() {
                return driver;
            }

            public void setDriver(String driver) {
                this.driver = driver;
            }

            /**
             * Returns the number text as set, null by default.
             */
            public String getDriverMobilereal() {
                return driverMobilereal;
            }

            public void setDriverMobilereal(String driverMobilereal) {
                this.driverMobilereal = driverMobilereal;
            }

        }

    }
}
