/*
 * Carries one entry of a trip reimbursement order as a plain data bean: top-level flags, ordering
 * fields, type codes and URLs, plus a nested TravelOrderInfoBean that holds the per-trip detail
 * such as flight, train, hotel, airport transfer, amount and status fields. Objects are filled
 * through setters and read back through getters, with no checks or conversion when a value is set,
 * so every String may be null and every int is 0 until assigned. Only two methods compute
 * anything: isCompleteStatus, which joins a stored status with the current user's integration
 * setting from UserManager, and ticketInfoConvert, which turns ticket entries into pairs of URLs.
 */
package com.daltaza.fkb.saas.android.bean;

import android.content.Context;

import com.jalbevia.trip.bean.Pair;

import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;

/**
 * 行程报销单所支持的单据分类
 */
public class TripReimbursementOrderBean {

    /**
     * Held as an int, not a boolean, so whatever number is assigned is kept unchanged; it reads 0
     * if no setter has run.
     */
    private int canDelete;
    /**
     * Same handling as canDelete: no range is enforced and the default is 0.
     */
    private int canMove;
    private String costOrPlateId;
    /**
     * Kept as raw text; nothing in this class parses or compares it, so any sorting that uses it
     * happens outside.
     */
    private String orderByStartDate;
    private String orderByTravelType;
    private String travelOrderSubType;
    /**
     * An int, unlike the String travelOrderSubType beside it, so it defaults to 0 rather than null
     * when unset.
     */
    private int travelOrderType;
    /**
     * Text id that toString prints; nothing in this class links it to other entries.
     */
    private String relationGroupId;
    /**
     * Separate from the field of the same name inside TravelOrderInfoBean; setting one never
     * changes the other.
     */
    private String eTicketPdfUrl;

    /**
     * Outer-level value; the nested TravelOrderInfoBean has its own originalUrl, and this class
     * never syncs the two.
     */
    private String originalUrl;//乘机人证件识别后需要的原单据

    /**
     * Stays null until setTravelOrderInfo runs; toString then prints the text null for it instead
     * of the nested fields.
     */
    private TravelOrderInfoBean travelOrderInfo;
    /**
     * Distinct from TravelOrderInfoBean's invoiceTypeNew; each level holds its own value.
     */
    private String invoiceTypeNew;
    private List<PaymentItemBean> detailSettlementData;//报销列表数据if 报销单 else 借款单



    public int getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(int canDelete) {
        this.canDelete = canDelete;
    }

    public int getCanMove() {
        return canMove;
    }

    public void setCanMove(int canMove) {
        this.canMove = canMove;
    }

    public String getCostOrPlateId() {
        return costOrPlateId;
    }

    public void setCostOrPlateId(String costOrPlateId) {
        this.costOrPlateId = costOrPlateId;
    }

    public String getOrderByStartDate() {
        return orderByStartDate;
    }

    public void setOrderByStartDate(String orderByStartDate) {
        this.orderByStartDate = orderByStartDate;
    }

    public String getOrderByTravelType() {
        return orderByTravelType;
    }

    public void setOrderByTravelType(String orderByTravelType) {
        this.orderByTravelType = orderByTravelType;
    }

    public String getTravelOrderSubType() {
        return travelOrderSubType;
    }

    public void setTravelOrderSubType(String travelOrderSubType) {
        this.travelOrderSubType = travelOrderSubType;
    }

    public int getTravelOrderType() {
        return travelOrderType;
    }

    public void setTravelOrderType(int travelOrderType) {
        this.travelOrderType = travelOrderType;
    }

    public String getRelationGroupId() {
        return relationGroupId;
    }

    public void setRelationGroupId(String relationGroupId) {
        this.relationGroupId = relationGroupId;
    }

    /**
     * Returns the stored nested object itself, so changes made through it alter this bean's state.
     */
    public TravelOrderInfoBean getTravelOrderInfo() {
        return travelOrderInfo;
    }

    public void setTravelOrderInfo(TravelOrderInfoBean travelOrderInfo) {
        this.travelOrderInfo = travelOrderInfo;
    }

    public String getInvoiceTypeNew() {
        return invoiceTypeNew;
    }

    public void setInvoiceTypeNew(String invoiceTypeNew) {
        this.invoiceTypeNew = invoiceTypeNew;
    }

    /**
     * The accessor name keeps the field's lowercase e after get, so code must call
     * geteTicketPdfUrl, not getETicketPdfUrl.
     */
    public String geteTicketPdfUrl() {
        return eTicketPdfUrl;
    }

    public void seteTicketPdfUrl(String eTicketPdfUrl) {
        this.eTicketPdfUrl = eTicketPdfUrl;
    }

    public List<PaymentItemBean> getDetailSettlementData() {
        return detailSettlementData;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are visible through
     * getDetailSettlementData; passing null is allowed.
     */
    public void setDetailSettlementData(List<PaymentItemBean> detailSettlementData) {
        this.detailSettlementData = detailSettlementData;
    }

    @Override
    public String toString() {
        // Prints the flags, ordering fields, type codes, relationGroupId and the nested bean
        // through its own toString; eTicketPdfUrl, originalUrl, invoiceTypeNew and
        // detailSettlementData are left out of the output.
        return "TripReimbursementOrderBean{" +
                "canDelete=" + canDelete +
                ", canMove=" + canMove +
                ", costOrPlateId='" + costOrPlateId + '\'' +
                ", orderByStartDate='" + orderByStartDate + '\'' +
                ", orderByTravelType='" + orderByTravelType + '\'' +
                ", travelOrderSubType='" + travelOrderSubType + '\'' +
                ", travelOrderType=" + travelOrderType +
                ", relationGroupId='" + relationGroupId + '\'' +
                ", travelOrderInfo=" + travelOrderInfo +
                '}';
    }

    /**
     * This setter and its getter are the only code here that touches originalUrl; toString does
     * not read it.
     */
    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    /**
     * Holds the detail of one trip line item; most fields are Strings even where they carry
     * numbers or codes, such as amount and flightStatus, so any numeric use needs parsing outside
     * this class.
     */
    public static class TravelOrderInfoBean {

        /**
         * Package-private and explicitly null, unlike the other fields, which are private;
         * getTicketInfoList returns null until setTicketInfoList is called.
         */
        List<TicketInfo> ticketInfoList = null;
        private String id;
        private String completeStatus;
        private String checkStatus;
        private String regressionFlag;//单据是否识别可用 1需要识别 0无识别功能
        private String feeDetailName;//费用名称
        /**
         * Text, not a number, so no rounding or arithmetic happens here.
         */
        private String amount;//费用金额
        private String ownerUserId;//乘机人id
        private String ownerUserName;//乘机人姓名
        private String feeType;//行程类型
        private String flight;//航班号
        private String flightStatus;//简单说就是）初始状态 0 航班未起飞  1航班已起飞  2航班实飞取消  3司机预约中 4未预约  5预约成功  6预约失败  7司机已接单  8 上车等待中  9往目的地行驶中  10已送达目的地  11司机已忽略该次预约
        private String orderDetailType; //流程名称
        private String airportTransferFlight;//接送机模块后台没区别，前台通过统一费用名称区分接机和送机  航班号
        private String airportTransferPortName;
        private String airportTransferGoCarPlace;
        /**
         * Time kept as text; no format is checked here.
         */
        private String airportTransferFlightTime;
        private String trainName;
        private String startPlaceName;
        private String endPlaceName;
        /**
         * Left out of toString, so it won't appear in logged output.
         */
        private String deductionType;
        private String checkIn;//酒店入住时间
        private String checkOut;//酒店退房时间
        private String hotelName;//酒店名称
        private String startDate;//酒店开始时间 （做排序的）
        private String feeDesc;//地点
        private String standardFeeStr;//住宿标准描述
        private String exceedStandard;//同或Y住宿标准描述不超标 ，N超标
        private String trainLevel;
        /**
         * Both ints default to 0 when unset; toString prints them inside quotes like the String
         * fields.
         */
        private int imgStatus;
        private int invoiceRealFlag;
        private String refundAndChangeDesc;
        private String orderNo;
        /**
         * A String flag, not a boolean, so any comparison must match the exact text stored.
         */
        private String returnChangeFlag;

        /**
         * Inner values, independent of the outer bean's originalUrl and eTicketPdfUrl fields.
         */
        private String originalUrl;//原单据
        private String eTicketPdfUrl;//电子票pdf
        private String flightLevel;
        /**
         * Its accessors are named getFlightPriceRate and setFlightPriceRate, without the String
         * suffix of the field.
         */
        private String flightPriceRateString;
        private String passengerName;
        private String auditStatus;
        /**
         * setHotelStandardList keeps the given list reference, so edits to that list show through
         * this field.
         */
        private List<StandardListBean> hotelStandardList;//酒店标准
        private String invoiceType;
        /**
         * Separate from the outer bean's invoiceTypeNew and from invoiceType above; the three are
         * set independently.
         */
        private String invoiceTypeNew;

        private String trainingCourseNumber;//培训课程号
        /**
         * Departure and arrival times are both plain text; nothing here checks that arrival
         * follows departure.
         */
        private String trainDepartureDateTime;//高铁出发
        private String trainArrivalDateTime;//高铁到达
        /**
         * Stored by reference like hotelStandardList, and null until set.
         */
        private List<TripInfo> tripInfoList;//代订互联网多行程信息


        public String getAirportTransferFlight() {
            return airportTransferFlight;
        }

        public void setAirportTransferFlight(String airportTransferFlight) {
            this.airportTransferFlight = airportTransferFlight;
        }

        public String getAirportTransferPortName() {
            return airportTransferPortName;
        }

        public void setAirportTransferPortName(String airportTransferPortName) {
            this.airportTransferPortName = airportTransferPortName;
        }

        public String getAirportTransferGoCarPlace() {
            return airportTransferGoCarPlace;
        }

        public void setAirportTransferGoCarPlace(String airportTransferGoCarPlace) {
            this.airportTransferGoCarPlace = airportTransferGoCarPlace;
        }

        public String getAirportTransferFlightTime() {
            return airportTransferFlightTime;
        }

        public void setAirportTransferFlightTime(String airportTransferFlightTime) {
            this.airportTransferFlightTime = airportTransferFlightTime;
        }

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getStartPlaceName() {
            return startPlaceName;
        }

        public void setStartPlaceName(String startPlaceName) {
            this.startPlaceName = startPlaceName;
        }

        public String getEndPlaceName() {
            return endPlaceName;
        }

        public void setEndPlaceName(String endPlaceName) {
            this.endPlaceName = endPlaceName;
        }

        public String getCheckIn() {
            return checkIn;
        }

        public void setCheckIn(String checkIn) {
            this.checkIn = checkIn;
        }

        public String getCheckOut() {
            return checkOut;
        }

        public void setCheckOut(String checkOut) {
            this.checkOut = checkOut;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getOrderDetailType() {
            return orderDetailType;
        }

        public void setOrderDetailType(String orderDetailType) {
            this.orderDetailType = orderDetailType;
        }

        public String getFlightStatus() {
            return flightStatus;
        }

        public void setFlightStatus(String flightStatus) {
            this.flightStatus = flightStatus;
        }

        public String getFlight() {
            return flight;
        }

        public void setFlight(String flight) {
            this.flight = flight;
        }

        public String getOwnerUserName() {
            return ownerUserName;
        }

        public void setOwnerUserName(String ownerUserName) {
            this.ownerUserName = ownerUserName;
        }

        public String getOwnerUserId() {
            return ownerUserId;
        }

        public void setOwnerUserId(String ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public String getFeeDetailName() {
            return feeDetailName;
        }

        public void setFeeDetailName(String feeDetailName) {
            this.feeDetailName = feeDetailName;
        }

        // 仅在集成模式下且单据状态为 "N" 时成立
        public boolean isCompleteStatus(Context context) {
            // Short-circuits: if hasIntegrate() is false the status is never read. Calling equals
            // on the literal means a null completeStatus yields false instead of throwing. For
            // example, integration on with status N gives true; integration on with Y, or
            // integration off with N, gives false.
            return UserManager.getInstance(context).hasIntegrate() && "N".equals(completeStatus);
        }

        /**
         * Returns the raw stored status without the integration check that isCompleteStatus
         * applies.
         */
        public String getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getRegressionFlag() {
            return regressionFlag;
        }

        public void setRegressionFlag(String regressionFlag) {
            this.regressionFlag = regressionFlag;
        }


        public String getFeeDesc() {
            return feeDesc;
        }

        public void setFeeDesc(String feeDesc) {
            this.feeDesc = feeDesc;
        }

        public String getStandardFeeStr() {
            return standardFeeStr;
        }

        public void setStandardFeeStr(String standardFeeStr) {
            this.standardFeeStr = standardFeeStr;
        }

        public String getExceedStandard() {
            return exceedStandard;
        }

        public void setExceedStandard(String exceedStandard) {
            this.exceedStandard = exceedStandard;
        }

        public String getFlightLevel() {
            return flightLevel;
        }

        public void setFlightLevel(String flightLevel) {
            this.flightLevel = flightLevel;
        }

        public String getFlightPriceRate() {
            return flightPriceRateString;
        }

        public void setFlightPriceRate(String flightPriceRateString) {
            this.flightPriceRateString = flightPriceRateString;
        }

        public int getImgStatus() {
            return imgStatus;
        }

        public void setImgStatus(int imgStatus) {
            this.imgStatus = imgStatus;
        }

        public int getInvoiceRealFlag() {
            return invoiceRealFlag;
        }

        public void setInvoiceRealFlag(int invoiceRealFlag) {
            this.invoiceRealFlag = invoiceRealFlag;
        }

        public String getTrainLevel() {
            return trainLevel;
        }

        public void setTrainLevel(String trainLevel) {
            this.trainLevel = trainLevel;
        }

        public String getRefundAndChangeDesc() {
            return refundAndChangeDesc;
        }

        public void setRefundAndChangeDesc(String refundAndChangeDesc) {
            this.refundAndChangeDesc = refundAndChangeDesc;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReturnChangeFlag() {
            return returnChangeFlag;
        }

        public void setReturnChangeFlag(String returnChangeFlag) {
            this.returnChangeFlag = returnChangeFlag;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public String geteTicketPdfUrl() {
            return eTicketPdfUrl;
        }

        public void seteTicketPdfUrl(String eTicketPdfUrl) {
            this.eTicketPdfUrl = eTicketPdfUrl;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getDeductionType() {
            return deductionType;
        }

        public void setDeductionType(String deductionType) {
            this.deductionType = deductionType;
        }

        public List<StandardListBean> getHotelStandardList() {
            return hotelStandardList;
        }

        public void setHotelStandardList(List<StandardListBean> hotelStandardList) {
            this.hotelStandardList = hotelStandardList;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }


        public String getInvoiceTypeNew() {
            return invoiceTypeNew;
        }

        public void setInvoiceTypeNew(String invoiceTypeNew) {
            this.invoiceTypeNew = invoiceTypeNew;
        }

        public String getTrainingCourseNumber() {
            return trainingCourseNumber;
        }

        public void setTrainingCourseNumber(String trainingCourseNumber) {
            this.trainingCourseNumber = trainingCourseNumber;
        }

        public String getTrainDepartureDateTime() {
            return trainDepartureDateTime;
        }

        public void setTrainDepartureDateTime(String trainDepartureDateTime) {
            this.trainDepartureDateTime = trainDepartureDateTime;
        }

        public String getTrainArrivalDateTime() {
            return trainArrivalDateTime;
        }

        public void setTrainArrivalDateTime(String trainArrivalDateTime) {
            this.trainArrivalDateTime = trainArrivalDateTime;
        }

        public List<TripInfo> getTripInfoList() {
            return tripInfoList;
        }

        public void setTripInfoList(List<TripInfo> tripInfoList) {
            this.tripInfoList = tripInfoList;
        }

        /**
         * May return null, since the field starts null; ticketInfoConvert does not read this field
         * and must be given the list explicitly.
         */
        public List<TicketInfo> getTicketInfoList() {
            return ticketInfoList;
        }

        public void setTicketInfoList(List<TicketInfo> ticketInfoList) {
            this.ticketInfoList = ticketInfoList;
        }

        /**
         * Builds one Pair per ticket with the e-ticket PDF URL first and the original URL second.
         * It works only on the list passed in, not on this bean's ticketInfoList. An empty list
         * gives an empty result; a null list or a null element throws NullPointerException. For
         * example, two tickets (pdfA, origA) and (pdfB, origB) give [(pdfA, origA), (pdfB,
         * origB)].
         */
        public List<Pair<String, String>> ticketInfoConvert(List<TicketInfo> ticketInfoList) {
            List<Pair<String, String>> pairList = new ArrayList<>();
            // The indexed loop keeps the output in the same order as the input.
            for (int i = 0; i < ticketInfoList.size(); i++) {
                TicketInfo ticketInfo = ticketInfoList.get(i);
                String originUrl = ticketInfo.getOriginalUrl();
                // TicketInfo's getter is spelled getEticketPdfUrl, unlike this bean's
                // geteTicketPdfUrl.
                String electronicPdfUrl = ticketInfo.getEticketPdfUrl();
                // The original URL is read first but placed second in the Pair; swapping these
                // arguments would change what every consumer finds in each position.
                pairList.add(new Pair<>(electronicPdfUrl, originUrl));
            }
            return pairList;
        }

        @Override
        public String toString() {
            // The output begins with the outer class name, so in logs it reads like the outer
            // bean; it includes the quoted ints imgStatus and invoiceRealFlag but leaves out URLs,
            // lists, invoice types and the checkStatus, trainLevel and flightLevel fields.
            return "TripReimbursementOrderBean{" +
                    "id='" + id + '\'' +
                    ", completeStatus='" + completeStatus + '\'' +
                    ", regressionFlag='" + regressionFlag + '\'' +
                    ", feeDetailName='" + feeDetailName + '\'' +
                    ", amount='" + amount + '\'' +
                    ", ownerUserId='" + ownerUserId + '\'' +
                    ", ownerUserName='" + ownerUserName + '\'' +
                    ", imgStatus='" + imgStatus + '\'' +
                    ", invoiceRealFlag='" + invoiceRealFlag + '\'' +
                    ", auditStatus='" + auditStatus + '\'' +
                    ", checkIn='" + checkIn + '\'' +
                    ", checkOut='" + checkOut + '\'' +
                    ", hotelName='" + hotelName + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", feeDesc='" + feeDesc + '\'' +
                    ", startPlaceName='" + startPlaceName + '\'' +
                    ", endPlaceName='" + endPlaceName + '\'' +
                    ", feeType='" + feeType + '\'' +
                    ", trainName='" + trainName + '\'' +
                    ", exceedStandard='" + exceedStandard + '\'' +
                    ", returnChangeFlag='" + returnChangeFlag + '\'' +
                    ", flight='" + flight + '\'' +
                    ", flightStatus='" + flightStatus + '\'' +
                    ", airportTransferPortName='" + airportTransferPortName + '\'' +
                    ", airportTransferGoCarPlace='" + airportTransferGoCarPlace + '\'' +
                    ", airportTransferFlightTime='" + airportTransferFlightTime + '\'' +
                    ", orderDetailType='" + orderDetailType + '\'' +
                    ", airportTransferFlight='" + airportTransferFlight + '\'' +
                    ", trainingCourseNumber='" + trainingCourseNumber + '\'' +
                    ", trainDepartureDateTime='" + trainDepartureDateTime + '\'' +
                    ", trainArrivalDateTime='" + trainArrivalDateTime + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", passengerName='" + passengerName + '\'' +
                    '}';
        }

    }
}
