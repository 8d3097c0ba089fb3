/*
 * Holds one bill or order line for flight, train, hotel, airport-transfer or car trips, plus
 * fields for merged payment, sub-orders and travel-standard checks, all filled through plain
 * setters. Most getters return stored values unchanged, but a few replace null or empty text with
 * "0" or "", read an unset modify flag as true, or work out a display color from the detail type
 * and keep it. getTime and getDate pick the first date set among hotel check-in, train, flight and
 * airport-transfer times and turn it into epoch milliseconds. equals and hashCode read one shared
 * set of fields through these getters, child items included.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import com.jalbevia.trip.bean.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.DateUtils;

/**
 * Items can nest: a parent's detailSettlementData holds child beans of this same type, and equals,
 * hashCode and toString all walk into that list.
 */
public class PaymentItemBean {

    private String recordId;//账单ID(账单列表)
    private String orderNo;//订单编号(账单列表)
    private int orderType;//订单类型（0（全部）\\1(机票)\\\\2(火车票)\\\\3(酒店)\\\\4(接送机)\\\\5(用车)：机票/火车票/酒店/接送机/用车
    private String orderStatus;//订单状态(机票：处理中-SIGN_ING\\\\已改签-SIGN_ED\\\\已取消-CANCELED\\\\未支付-UN_PAYMENT\\\\已出票-ISSUED_TICKET；火车票：处理中-SIGN_ING\\\\已改签-SIGN_ED\\\\已取消-CANCELED\\\\未支付-UN_PAYMENT\\\\已出票-ISSUED_TICKET；酒店：处理中-SIGN_ING\\\\已改签-SIGN_ED\\\\已取消-CANCELED\\\\已预订-BOOK_ED；接送机：已支付-PAID\\\\处理中-SIGN_ING\\\\未支付-UN_PAYMENT\\\\已退款-REFUNDED；用车：处理中-SIGN_ING\\\\未支付-UN_PAYMENT)
    private String amount;//结算金额
    private String amountDiff;//差价
    private String dtrainStationName;//出发站
    private String atrainStationName;//到达站
    private String trainName;//车次
    private String trainDepartureDateTime;//车次出发时间
    private String trainArrivalDateTime;//车次到达时间
    private String flightDepartureCityName;//出发城市
    private String flightArrivalCityName;//到达城市
    private String flightDeparturePortName;//出发机场
    private String flightArravalPortName;//抵达机场
    /**
     * Flight number and times for flight orders; flightDepartureDateTime is the third source that
     * getDateStr and getTimeForTemp try.
     */
    private String flight;
    private String flightDepartureDateTime;
    private String flightArrivalDateTime;
    private String hotelName;
    /**
     * hotelStartTime is the first source checked by getDateStr and getTimeForTemp, so when it is
     * set it wins over any train, flight or airport-transfer time on the same bean.
     */
    private String hotelStartTime;//入住日期
    private String hotelEndTime;//离店日期
    private String airportTransferPortName;//接送机机场
    private String airportTransferFlight;//航班号
    private String airportTransferFlightTime;//起飞时间
    private String airportTransferGoCarPlace;//去程(上车路线)
    private String carStartPlace;//用车起点
    private String carEndPlace;//用车终点
    private String carTime;//用车时间
    private String serviceFee;//服务费

    private String passengerName;//乘机人
    private String orderDetailType;//订单类型：取消，改期，未使用，已使用，续住(该字段目前火车票已使用)
    /**
     * Starts as empty text, and getUserId also turns a later null back into "", so equals never
     * sees a null user id.
     */
    private String userId = "";
    private String flightSattus;
    private String hotelCityName;
    private String trainNo;//火车code
    /**
     * Boxed so it can stay null when absent; getCanModify and isCanModify both read null as true,
     * so only an explicit false turns the entry off.
     */
    private Boolean canModify;//是否可以有修改人信息的入口
    private List<PaymentItemBean> detailSettlementData;//子单
    //----------------------合并支付使用↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙↙----------------------
    private String applyMergeStatus;//"4:待报销  5:待审批  0:待提交 3:已报销  1:审核驳回  2:审核通过",
    private String applyMergeStatusColor;
    //-----------------------------子单相关应用情况-----------------
    private String feeType = "0";//0 下游费用，1:账单差补个人付款,2:账单差补申请
    private String deductionType;//不可转财务支付：7   可转财务支付：6
    //子订单使用
    private String returnChangeFlag;//0 退票 1 改签 2 原订单改签-------  0 B  1 C  2 A
    private String trainLevel;//火车票订单等级
    //加班标准
    private int exceedStandard;//超标  0:没超标
    private String standardFeeStr;//标准
    private boolean tmcTrainExistUnUsedTicket = false;//TMC 超标数据配置，超标规则时，火车票是否存在未出行票
    /**
     * Package-private and outside equals, hashCode and toString; ticketInfoConvert takes its list
     * as a parameter instead of reading this field.
     */
    List<TicketInfo> ticketInfoList;//多票
    private double mergeServiceFee;//差补：服务费
    private String viewFilter;//-1、0、1  0  是
    private String invoiceValResult;//发票解析结果
    private String invoiceTypeNew;//发票类型
    private String refundAndChangeDesc;//退改说明

    private String originalUrl;//行程单半屏链接
    private String eTicketPdfUrl;//行程单半屏链接
    /**
     * Boxed field, but its setter takes a primitive, so through the setter it only ever holds true
     * or false; it starts as true.
     */
    private Boolean tmcTrainOrderNoIsExhibition = Boolean.TRUE;//tmc火车订单是否是展示状态，默认是true展示
    //-------------------加班关联单据使用----------------
    private String flightLevel;
    /**
     * Read and written through getFlightPriceRate and setFlightPriceRate, whose names drop the
     * String suffix.
     */
    private String flightPriceRateString;
    /**
     * Day count kept as a double; equals compares it with Double.compare, so 0.0 and -0.0 count as
     * different and NaN counts as equal to NaN.
     */
    private double hotelCheckInDay;
    private List<StandardListBean> hotelStandardList;
    /**
     * Empty until getColorValue fills it from orderDetailType; a value given through setColorValue
     * is kept and never replaced by the lookup.
     */
    private String colorValue;//颜色值
    private String trainingCourseNumber;//培训课程编号


    /**
     * Unboxes the field, which holds true unless a setter stored false.
     */
    public boolean isTmcTrainOrderNoIsExhibition() {
        return tmcTrainOrderNoIsExhibition;
    }

    public void setTmcTrainOrderNoIsExhibition(boolean tmcTrainOrderNoIsExhibition) {
        this.tmcTrainOrderNoIsExhibition = tmcTrainOrderNoIsExhibition;
    }


    public String getReturnChangeFlag() {
        return returnChangeFlag;
    }

    public void setReturnChangeFlag(String returnChangeFlag) {
        this.returnChangeFlag = returnChangeFlag;
    }

    public String getTrainLevel() {
        return trainLevel;
    }

    public void setTrainLevel(String trainLevel) {
        this.trainLevel = trainLevel;
    }

    public String getStandardFeeStr() {
        return standardFeeStr;
    }

    public void setStandardFeeStr(String standardFeeStr) {
        this.standardFeeStr = standardFeeStr;
    }


    public List<TicketInfo> getTicketInfoList() {
        return ticketInfoList;
    }

    public boolean isTmcTrainExistUnUsedTicket() {
        return tmcTrainExistUnUsedTicket;
    }

    public void setTmcTrainExistUnUsedTicket(boolean tmcTrainExistUnUsedTicket) {
        this.tmcTrainExistUnUsedTicket = tmcTrainExistUnUsedTicket;
    }

    public void setTicketInfoList(List<TicketInfo> ticketInfoList) {
        this.ticketInfoList = ticketInfoList;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(String deductionType) {
        this.deductionType = deductionType;
    }


    /**
     * Null and empty both come back as "0", so equals treats a missing amount, an empty one and
     * "0" as the same; any other text is returned as stored, not parsed or reformatted.
     */
    public String getAmount() {
        if (TextUtils.isEmpty(amount))
            return "0";
        return amount;
    }

    /**
     * Same rule as getAmount: null or empty difference reads as "0".
     */
    public String getAmountDiff() {
        if (TextUtils.isEmpty(amountDiff))
            return "0";
        return amountDiff;
    }

    /**
     * Null and empty both give "", so equals cannot tell an absent record id from an empty one.
     */
    public String getRecordId() {
        return TextUtils.isEmpty(recordId) ? "" : recordId;
    }

    public List<TripInfo> getTripInfoList() {
        return tripInfoList;
    }

    public void setTripInfoList(List<TripInfo> tripInfoList) {
        this.tripInfoList = tripInfoList;
    }

    /**
     * Declared here rather than with the other fields; not part of equals, hashCode or toString.
     */
    private List<TripInfo> tripInfoList;

    /**
     * Boxed overload accepts null, which puts the flag back to the state both getters read as
     * true.
     */
    public void setCanModify(Boolean canModify) {
        this.canModify = canModify;
    }

    /**
     * Primitive overload always stores a definite true or false.
     */
    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    /**
     * Gives Boolean.TRUE when the field is unset, otherwise the stored object.
     */
    public Boolean getCanModify() {
        return canModify == null ? Boolean.TRUE : canModify;
    }

    /**
     * Same rule as getCanModify but unboxed: null or true give true, only a stored false gives
     * false; equals and hashCode use this form.
     */
    public boolean isCanModify() {
        return canModify == null || canModify;
    }

    /**
     * Works out colorValue on the first call where it is null or empty and stores it, so later
     * changes to orderDetailType do not alter the color unless colorValue is cleared through
     * setColorValue. Example: detail type "线下改签" gives "#4689EE", while a type not listed falls to
     * the grey default. A null orderDetailType is read as empty text and also gives the grey
     * default; equals and hashCode call this getter too.
     */
    public String getColorValue() {
        if (TextUtils.isEmpty(colorValue)) {
            String orderType = TextUtils.isEmpty(getOrderDetailType()) ? "" : getOrderDetailType();
            switch (orderType) {
                case "未使用":
                    colorValue = "#FF7C00";
                    break;
                case "已使用":
                    colorValue = "#636666";
                    break;
                case "取消":
                    colorValue = "#636666";
                    break;
                // These five detail types fall through to one shared color assignment.
                case "提前离店":
                case "改期":
                case "预订":
                case "自营":
                case "退票":
                    colorValue = "#16C9C5";
                    break;
                case "线下退票":
                case "线下改签":
                    colorValue = "#4689EE";
                    break;
                case "超标":
                    colorValue = "#FF4F4F";
                    break;
                default: {
                    colorValue = "#636666";//灰色
                    break;
                }
            }
        }
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getDtrainStationName() {
        return dtrainStationName;
    }

    public void setDtrainStationName(String dtrainStationName) {
        this.dtrainStationName = dtrainStationName;
    }

    public String getAtrainStationName() {
        return atrainStationName;
    }

    public void setAtrainStationName(String atrainStationName) {
        this.atrainStationName = atrainStationName;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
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

    public String getFlightDepartureCityName() {
        return flightDepartureCityName;
    }

    public void setFlightDepartureCityName(String flightDepartureCityName) {
        this.flightDepartureCityName = flightDepartureCityName;
    }

    public String getFlightArrivalCityName() {
        return flightArrivalCityName;
    }

    public void setFlightArrivalCityName(String flightArrivalCityName) {
        this.flightArrivalCityName = flightArrivalCityName;
    }

    public String getFlightDeparturePortName() {
        return flightDeparturePortName;
    }

    public void setFlightDeparturePortName(String flightDeparturePortName) {
        this.flightDeparturePortName = flightDeparturePortName;
    }

    public String getFlightArravalPortName() {
        return flightArravalPortName;
    }

    public void setFlightArravalPortName(String flightArravalPortName) {
        this.flightArravalPortName = flightArravalPortName;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public String getFlightDepartureDateTime() {
        return flightDepartureDateTime;
    }

    public void setFlightDepartureDateTime(String flightDepartureDateTime) {
        this.flightDepartureDateTime = flightDepartureDateTime;
    }

    public String getFlightArrivalDateTime() {
        return flightArrivalDateTime;
    }

    public void setFlightArrivalDateTime(String flightArrivalDateTime) {
        this.flightArrivalDateTime = flightArrivalDateTime;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelStartTime() {
        return hotelStartTime;
    }

    public void setHotelStartTime(String hotelStartTime) {
        this.hotelStartTime = hotelStartTime;
    }

    public String getHotelEndTime() {
        return hotelEndTime;
    }

    public void setHotelEndTime(String hotelEndTime) {
        this.hotelEndTime = hotelEndTime;
    }

    public String getAirportTransferPortName() {
        return airportTransferPortName;
    }

    public void setAirportTransferPortName(String airportTransferPortName) {
        this.airportTransferPortName = airportTransferPortName;
    }

    public String getAirportTransferFlight() {
        return airportTransferFlight;
    }

    public void setAirportTransferFlight(String airportTransferFlight) {
        this.airportTransferFlight = airportTransferFlight;
    }

    public String getAirportTransferFlightTime() {
        return airportTransferFlightTime;
    }

    public void setAirportTransferFlightTime(String airportTransferFlightTime) {
        this.airportTransferFlightTime = airportTransferFlightTime;
    }

    public String getAirportTransferGoCarPlace() {
        return airportTransferGoCarPlace;
    }

    public void setAirportTransferGoCarPlace(String airportTransferGoCarPlace) {
        this.airportTransferGoCarPlace = airportTransferGoCarPlace;
    }

    public String getCarStartPlace() {
        return carStartPlace;
    }

    public void setCarStartPlace(String carStartPlace) {
        this.carStartPlace = carStartPlace;
    }

    public String getCarEndPlace() {
        return carEndPlace;
    }

    public void setCarEndPlace(String carEndPlace) {
        this.carEndPlace = carEndPlace;
    }

    public String getCarTime() {
        return carTime;
    }

    public void setCarTime(String carTime) {
        this.carTime = carTime;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<PaymentItemBean> getDetailSettlementData() {
        return detailSettlementData;
    }

    public void setDetailSettlementData(List<PaymentItemBean> detailSettlementData) {
        this.detailSettlementData = detailSettlementData;
    }

    /**
     * Length picks the parser: a yyyy-MM-dd value has 10 characters and goes to parseDate, while
     * yyyy-MM-dd HH:mm has 16 and goes to parseDateTime. When no date field is set, getDateStr's
     * fallback also has 16 characters and takes the date-time path.
     */
    public Long getTime() {
        String dateStr = getDateStr();
        // short strings hold only a date, longer ones a date and time
        if (dateStr.length() < 11) {
            return DateUtils.parseDate(dateStr).getTime();
        } else {
            return DateUtils.parseDateTime(dateStr).getTime();
        }
    }

    /**
     * Unlike getTime, hands the chosen string to parseDate whatever its length, so a value that
     * carries a time still goes through the date-only parser.
     */
    public Long getDate() {
        return DateUtils.parseDate(getDateStr()).getTime();
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return TextUtils.isEmpty(orderNo) ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getOrderDetailType() {
        return orderDetailType;
    }

    public void setOrderDetailType(String orderDetailType) {
        this.orderDetailType = orderDetailType;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Tries the sources in a fixed order (hotel check-in, train departure, flight departure,
     * airport-transfer flight time) and takes the first that is neither null nor empty; a bean
     * with both a train and a flight time yields the train time. The result is never empty, so
     * getTime and getDate always have text to parse.
     */
    private String getDateStr() {
        String result = hotelStartTime;
        if (TextUtils.isEmpty(result)) {
            result = trainDepartureDateTime;
            if (TextUtils.isEmpty(result)) {
                result = flightDepartureDateTime;
                if (TextUtils.isEmpty(result)) {
                    result = airportTransferFlightTime;
                    if (TextUtils.isEmpty(result)) {
                        // Fallback at the end of the calendar range, so beans with no date at all
                        // get a later timestamp from getTime than any dated bean.
                        result = "9999-12-31 23:59";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same source order as getDateStr but with no fixed fallback and no parsing, so it returns
     * null or empty text when none of the four date fields is set.
     */
    public String getTimeForTemp() {
        String result = hotelStartTime;
        if (TextUtils.isEmpty(result)) {
            result = trainDepartureDateTime;
            if (TextUtils.isEmpty(result)) {
                result = flightDepartureDateTime;
                if (TextUtils.isEmpty(result)) {
                    result = airportTransferFlightTime;
                }
            }
        }
        return result;
    }

    public String getFlightSattus() {
        return flightSattus;
    }

    public void setFlightSattus(String flightSattus) {
        this.flightSattus = flightSattus;
    }

    public String getHotelCityName() {
        return hotelCityName;
    }

    public void setHotelCityName(String hotelCityName) {
        this.hotelCityName = hotelCityName;
    }

    /**
     * Compares one fixed set of fields through their getters, so getter defaults count: a null and
     * an empty amount both read as "0", and null and empty record ids both read as "".
     * ticketInfoList, tripInfoList, hotelStandardList, the URLs, invoice fields, applyMergeStatus,
     * deductionType, viewFilter and the TMC flags are left out, so beans that differ only there
     * are equal. detailSettlementData is compared element by element through this same method. A
     * call may also fill colorValue on both beans through getColorValue.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentItemBean)) return false;
        PaymentItemBean that = (PaymentItemBean) o;
        // Numbers follow different paths: ints use ==, hotelCheckInDay uses Double.compare, and
        // mergeServiceFee is boxed by Objects.equals and compared with Double.equals, and both of
        // those agree on NaN and on 0.0 versus -0.0.
        return orderType == that.orderType &&
                exceedStandard == that.exceedStandard &&
                Objects.equals(getFlightPriceRate(), that.getFlightPriceRate()) &&
                Double.compare(that.getHotelCheckInDay(), getHotelCheckInDay()) == 0 &&
          Objects.equals(getBillTripNo(), that.getBillTripNo()) &&
          Objects.equals(getRefundAndChangeDesc(), that.getRefundAndChangeDesc()) &&
          Objects.equals(getDetailSettlementData(), that.getDetailSettlementData()) &&
          Objects.equals(getRecordId(), that.getRecordId()) &&
                Objects.equals(mergeServiceFee, that.mergeServiceFee) &&
                Objects.equals(getOrderNo(), that.getOrderNo()) &&
                Objects.equals(getOrderStatus(), that.getOrderStatus()) &&
                Objects.equals(getAmount(), that.getAmount()) &&
          Objects.equals(getAmountDiff(), that.getAmountDiff()) &&
                Objects.equals(getDtrainStationName(), that.getDtrainStationName()) &&
                Objects.equals(getAtrainStationName(), that.getAtrainStationName()) &&
                Objects.equals(getTrainName(), that.getTrainName()) &&
                Objects.equals(getTrainDepartureDateTime(), that.getTrainDepartureDateTime()) &&
                Objects.equals(getTrainArrivalDateTime(), that.getTrainArrivalDateTime()) &&
                Objects.equals(getFlightDepartureCityName(), that.getFlightDepartureCityName()) &&
                Objects.equals(getFlightArrivalCityName(), that.getFlightArrivalCityName()) &&
                Objects.equals(getFlightDeparturePortName(), that.getFlightDeparturePortName()) &&
                Objects.equals(getFlightArravalPortName(), that.getFlightArravalPortName()) &&
                Objects.equals(getFlight(), that.getFlight()) &&
                Objects.equals(getFlightDepartureDateTime(), that.getFlightDepartureDateTime()) &&
                Objects.equals(getFlightArrivalDateTime(), that.getFlightArrivalDateTime()) &&
                Objects.equals(getHotelName(), that.getHotelName()) &&
                Objects.equals(getHotelStartTime(), that.getHotelStartTime()) &&
                Objects.equals(getHotelEndTime(), that.getHotelEndTime()) &&
                Objects.equals(getAirportTransferPortName(), that.getAirportTransferPortName()) &&
                Objects.equals(getAirportTransferFlight(), that.getAirportTransferFlight()) &&
                Objects.equals(getAirportTransferFlightTime(), that.getAirportTransferFlightTime()) &&
                Objects.equals(getAirportTransferGoCarPlace(), that.getAirportTransferGoCarPlace()) &&
                Objects.equals(getCarStartPlace(), that.getCarStartPlace()) &&
                Objects.equals(getCarEndPlace(), that.getCarEndPlace()) &&
                Objects.equals(getCarTime(), that.getCarTime()) &&
                Objects.equals(getServiceFee(), that.getServiceFee()) &&
                Objects.equals(getPassengerName(), that.getPassengerName()) &&
                Objects.equals(getOrderDetailType(), that.getOrderDetailType()) &&
                Objects.equals(getUserId(), that.getUserId()) &&
                Objects.equals(getFlightSattus(), that.getFlightSattus()) &&
                Objects.equals(getHotelCityName(), that.getHotelCityName()) &&
                Objects.equals(getTrainNo(), that.getTrainNo()) &&
                Objects.equals(isCanModify(), that.isCanModify()) &&
                Objects.equals(getFeeType(), that.getFeeType()) &&
                Objects.equals(getReturnChangeFlag(), that.getReturnChangeFlag()) &&
                Objects.equals(getTrainLevel(), that.getTrainLevel()) &&
                Objects.equals(getStandardFeeStr(), that.getStandardFeeStr()) &&
                Objects.equals(getFlightLevel(), that.getFlightLevel()) &&
                Objects.equals(getColorValue(), that.getColorValue()) &&
                Objects.equals(trainingCourseNumber, that.trainingCourseNumber);
    }


    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }


    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }


    public int getExceedStandard() {
        return exceedStandard;
    }

    public void setExceedStandard(int exceedStandard) {
        this.exceedStandard = exceedStandard;
    }

    public String getApplyMergeStatus() {
        return applyMergeStatus;
    }

    public void setApplyMergeStatus(String applyMergeStatus) {
        this.applyMergeStatus = applyMergeStatus;
    }

    public String getApplyMergeStatusColor() {
        return applyMergeStatusColor;
    }

    public void setApplyMergeStatusColor(String applyMergeStatusColor) {
        this.applyMergeStatusColor = applyMergeStatusColor;
    }

    /**
     * Hashes the same fields that equals compares, read through the same getters, so beans equal
     * under equals get equal hashes; a field added to one of the two methods has to be added to
     * the other. Children in detailSettlementData feed in through the list's own hashCode, and the
     * getColorValue call may fill colorValue.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mergeServiceFee, getAmountDiff(), getFlightPriceRate(), getDetailSettlementData(), getBillTripNo(), getRecordId(), getOrderNo(), getOrderType(), getOrderStatus(), getAmount(), getDtrainStationName(), getAtrainStationName(), getTrainName(), getTrainDepartureDateTime(), getTrainArrivalDateTime(), getFlightDepartureCityName(), getFlightArrivalCityName(), getFlightDeparturePortName(), getFlightArravalPortName(), getFlight(), getFlightDepartureDateTime(), getFlightArrivalDateTime(), getHotelName(), getHotelStartTime(), getHotelEndTime(), getAirportTransferPortName(), getAirportTransferFlight(), getAirportTransferFlightTime(), getAirportTransferGoCarPlace(), getCarStartPlace(), getCarEndPlace(), getCarTime(), getServiceFee(), getPassengerName(), getOrderDetailType(), getUserId(), getFlightSattus(), getHotelCityName(), getTrainNo(), isCanModify(), getFeeType(), getExceedStandard(), getReturnChangeFlag(), getTrainLevel(), getStandardFeeStr(), getFlightLevel(), getHotelCheckInDay(), getRefundAndChangeDesc(), getColorValue(), trainingCourseNumber);
    }

    public String getInvoiceValResult() {
        return invoiceValResult;
    }

    public void setInvoiceValResult(String invoiceValResult) {
        this.invoiceValResult = invoiceValResult;
    }

    public String getInvoiceTypeNew() {
        return invoiceTypeNew;
    }

    public void setInvoiceTypeNew(String invoiceTypeNew) {
        this.invoiceTypeNew = invoiceTypeNew;
    }

    public double getMergeServiceFee() {
        return mergeServiceFee;
    }

    public void setMergeServiceFee(double mergeServiceFee) {
        this.mergeServiceFee = mergeServiceFee;
    }


    public String geteTicketPdfUrl() {
        return eTicketPdfUrl;
    }

    public void seteTicketPdfUrl(String eTicketPdfUrl) {
        this.eTicketPdfUrl = eTicketPdfUrl;
    }

    public String getRefundAndChangeDesc() {
        return refundAndChangeDesc;
    }

    public void setRefundAndChangeDesc(String refundAndChangeDesc) {
        this.refundAndChangeDesc = refundAndChangeDesc;
    }

    public String getViewFilter() {
        return viewFilter;
    }

    /**
     * True only for the exact text "0"; null, "-1", "1" or any other value give false.
     */
    public boolean isViewFilter() {
        return "0".equals(getViewFilter());
    }

    public void setViewFilter(String viewFilter) {
        this.viewFilter = viewFilter;
    }

    public String getFlightLevel() {
        return flightLevel;
    }

    public void setFlightLevel(String flightLevel) {
        this.flightLevel = flightLevel;
    }


    /**
     * The accessor name differs from the field name; both this getter and its setter use
     * flightPriceRateString.
     */
    public String getFlightPriceRate() {
        return flightPriceRateString;
    }

    public void setFlightPriceRate(String flightPriceRate) {
        this.flightPriceRateString = flightPriceRate;
    }

    public double getHotelCheckInDay() {
        return hotelCheckInDay;
    }

    public void setHotelCheckInDay(double hotelCheckInDay) {
        this.hotelCheckInDay = hotelCheckInDay;
    }

    public List<StandardListBean> getHotelStandardList() {
        return hotelStandardList;
    }

    public void setHotelStandardList(List<StandardListBean> hotelStandardList) {
        this.hotelStandardList = hotelStandardList;
    }


    /**
     * Pairs each ticket's e-ticket PDF url with its original url.
     */
    public List<Pair<String, String>> ticketInfoConvert(List<TicketInfo> ticketInfoList) {
        // Works on the list passed in, not on the ticketInfoList field, and keeps its order with
        // one pair per ticket, so an empty list gives an empty result. Each url is stored exactly
        // as its TicketInfo getter returns it.
        List<Pair<String, String>> pairList = new ArrayList<>();
        for (int i = 0; i < ticketInfoList.size(); i++) {
            TicketInfo ticketInfo = ticketInfoList.get(i);
            String originalUrl = ticketInfo.getOriginalUrl();
            String eticketPdfUrl = ticketInfo.getEticketPdfUrl();
            // Pair order is e-ticket PDF url first and original url second, the reverse of the
            // order the two are read above; callers reading the pair depend on it.
            Pair<String, String> pair = new Pair<>(eticketPdfUrl, originalUrl);
            pairList.add(pair);
        }
        return pairList;
    }

    public String getTrainingCourseNumber() {
        return trainingCourseNumber;
    }

    public void setTrainingCourseNumber(String trainingCourseNumber) {
        this.trainingCourseNumber = trainingCourseNumber;
    }
    /**
     * Declared after the other fields, but still read by equals and hashCode through
     * getBillTripNo; toString leaves it out.
     */
    private String billTripNo;

    public String getBillTripNo() {
        return billTripNo;
    }

    public void setBillTripNo(String billTripNo) {
        this.billTripNo = billTripNo;
    }

    /**
     * Labels the output "DataBean" and prints raw fields from recordId up to hotelCityName only;
     * trainNo, feeType, the merge-payment fields and later additions are left out. Raw values are
     * printed, so a missing amount shows as null rather than the "0" that getAmount gives, and
     * children in detailSettlementData appear through the list's own toString.
     */
    @Override
    public String toString() {
        return "DataBean{recordId='" + recordId + "', orderNo='" + orderNo + "', orderType=" + orderType
                + ", orderStatus='" + orderStatus + "', amount='" + amount + "', amountDiff='" + amountDiff
                + "', dtrainStationName='" + dtrainStationName + "', atrainStationName='" + atrainStationName
                + "', trainName='" + trainName + "', trainDepartureDateTime='" + trainDepartureDateTime
                + "', detailSettlementData='" + detailSettlementData + "', trainArrivalDateTime='"
                + trainArrivalDateTime + "', flightDepartureCityName='" + flightDepartureCityName
                + "', flightArrivalCityName='" + flightArrivalCityName + "', flightDeparturePortName='"
                + flightDeparturePortName + "', flightArravalPortName='" + flightArravalPortName + "', flight='"
                + flight + "', flightDepartureDateTime='" + flightDepartureDateTime + "', flightArrivalDateTime='"
                + flightArrivalDateTime + "', hotelName='" + hotelName + "', hotelStartTime='" + hotelStartTime
                + "', hotelEndTime='" + hotelEndTime + "', airportTransferPortName='" + airportTransferPortName
                + "', airportTransferFlight='" + airportTransferFlight + "', airportTransferFlightTime='"
                + airportTransferFlightTime + "', airportTransferGoCarPlace='" + airportTransferGoCarPlace
                + "', carStartPlace='" + carStartPlace + "', carEndPlace='" + carEndPlace + "', carTime='" + carTime
                + "', serviceFee='" + serviceFee + "', passengerName='" + passengerName + "', orderDetailType='"
                + orderDetailType + "', userId='" + userId + "', flightSattus='" + flightSattus + "', hotelCityName='"
                + hotelCityName + "'}";
    }
}
