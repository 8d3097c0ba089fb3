/*
 * Holds one passenger's ticket row in a train order: identity and document fields, seat and price,
 * status codes and error texts from the server, and two selection flags set on the client.
 * Instances travel between Android components either by Java serialization or through a Parcel. On
 * the Parcel path, writeToParcel writes the fields, and both the protected constructor (used by
 * CREATOR) and readFromParcel read them back. Parcel stores values by position without names, so
 * all three must handle the same fields in the same order. Coded values such as operationStatus or
 * cardCode stay strings, and the getters and setters do no conversion or checks.
 */
package com.jalbevia.trip.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.gson.GsonExclude;

/**
 * 车票乘客
 */
public class TrainPassengerBean implements Serializable, Parcelable {
    /**
     * 身份证号
     */
    private String personnelNum;
    /**
     * 乘客姓名
     */
    private String personnelName;
    /**
     * 身份证号码,拼接处理
     */
    private String cardNum;
    /**
     * 证件类型(1=二代身份证 2=港澳通行证 3=台湾通行证 4=台胞证 5=军官证 6=护照 7=其他 8=海员证	)
     */
    private String cardCode;
    /**
     * 席位名称
     */
    private String seatName;
    /**
     * 票价
     */
    private String ticketPrice;

    private String ticketStatusCopywriting;
    /**
     * 色值
     */
    private String colorValue;
    /**
     * 操作状态，0=购票  1=改签 2=退票
     */
    private String operationStatus;

    /**
     * Defaults to an empty string, so toString prints '' instead of null for a bean whose phone
     * was never set; unparceling replaces it with whatever was written, which may be null.
     */
    private String personnelPhone = "";
    /**
     * 是否静音车：0=都可以，1=静音车,2=动车
     * （01-02同时为01）
     */
    private String silentCoach;
    /**
     * 错误提示标题：证件不一致、禁止变更、证件不支持（针对可能错误的提示文案）
     */
    private String errTitle;
    /**
     * 错误提示详情(正常通行证、台胞证不支持改签，点击后显示详情）
     */
    private String errMsg;
    /**
     * 是否勾选
     */
    private boolean checked;
    /**
     * 是否可以变更,0=可以，1=不可以
     */
    private String changeFlag;
    /**
     * 是否失效
     * 0=可以，1=不可以失效（不返回穿过去）
     */
    private String invalid;
    /**
     * 保险标识（0=不含保险，1=保险，2=赠送意外保险 3=航意险，包含 1 跟) 2 跟 3 保险的总保费）
     */
    private String insureFlag;
    /**
     * 保险标识文本（不含保险，保险，航意险,赠送意外保险)
     */
    private String insureFlagStr;
    /**
     * 12306唯一标识
     */
    private String ticketNo;
    /**
     * 原始证件号码
     */
    private String cardNo;
    /**
     * 原始票状态
     * (12306返回的1=已支付，2=待支付，3=正常退票处理中，4=变更处理中、补)
     */
    private String ticketStatus;
    /**
     * isSelect and checked are separate flags; nothing in this class keeps them in step, and each
     * travels through the parcel as its own byte.
     */
    private boolean isSelect = false;
    //坐席
    private List<Seat> seatList = null;

    public TrainPassengerBean() {
    }

    public String getPersonnelNum() {
        return personnelNum;
    }

    public void setPersonnelNum(String personnelNum) {
        this.personnelNum = personnelNum;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getErrTitle() {
        return errTitle;
    }

    public void setErrTitle(String errTitle) {
        this.errTitle = errTitle;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Reads isSelect, which only setSelect and unparceling change; it is not the same flag as
     * isChecked.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;

    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public String getInsureFlag() {
        return insureFlag;
    }

    public void setInsureFlag(String insureFlag) {
        this.insureFlag = insureFlag;
    }

    public String getInsureFlagStr() {
        return insureFlagStr;
    }

    public void setInsureFlagStr(String insureFlagStr) {
        this.insureFlagStr = insureFlagStr;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getTicketStatusCopywriting() {
        return ticketStatusCopywriting;
    }

    public void setTicketStatusCopywriting(String ticketStatusCopywriting) {
        this.ticketStatusCopywriting = ticketStatusCopywriting;
    }

    public String getPersonnelPhone() {
        return personnelPhone;
    }

    public void setPersonnelPhone(String personnelPhone) {
        this.personnelPhone = personnelPhone;
    }

    public String getSilentCoach() {
        return silentCoach;
    }

    public void setSilentCoach(String silentCoach) {
        this.silentCoach = silentCoach;
    }

    /**
     * Returns null for a bean built with the no-argument constructor until setSeatList is called;
     * after unparceling it is always a list, possibly empty.
     */
    public List<Seat> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<Seat> seatList) {
        this.seatList = seatList;
    }

    /**
     * Debug text covering only name, changeFlag and phone; the other fields, including document
     * numbers, are left out.
     */
    @Override
    public String toString() {
        return "TrainPersonBean{" +
                "name='" + personnelName + '\'' +
                ", changeFlag='" + changeFlag + '\'' +
                ", phone='" + personnelPhone + '\'' +

                '}';
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; a field added on one side
     * must be added at the same position on the other, or every later read lands on the wrong
     * field.
     */
    protected TrainPassengerBean(Parcel in) {
        personnelNum = in.readString();
        personnelName = in.readString();
        cardNum = in.readString();
        cardCode = in.readString();
        seatName = in.readString();
        ticketPrice = in.readString();
        ticketStatusCopywriting = in.readString();
        colorValue = in.readString();
        operationStatus = in.readString();
        personnelPhone = in.readString();
        silentCoach = in.readString();
        errTitle = in.readString();
        errMsg = in.readString();
        // A boolean comes back from one byte, and any non-zero value counts as true, which matches
        // the 1 or 0 written for checked.
        checked = in.readByte() != 0;
        changeFlag = in.readString();
        invalid = in.readString();
        insureFlag = in.readString();
        insureFlagStr = in.readString();
        ticketNo = in.readString();
        cardNo = in.readString();
        ticketStatus = in.readString();
        isSelect = in.readByte() != 0;
        // readList adds into the list it is given, so a new list is made first; seatList is
        // therefore non-null after this step even if null was written.
        seatList = new ArrayList<>();
        // Seat's class loader is passed so the Parcel can load the class of each element it reads.
        in.readList(this.seatList, Seat.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract for the constructor and readFromParcel: 21 strings and two
        // bytes in this sequence, then the seat list.
        dest.writeString(personnelNum);
        dest.writeString(personnelName);
        dest.writeString(cardNum);
        dest.writeString(cardCode);
        dest.writeString(seatName);
        dest.writeString(ticketPrice);
        dest.writeString(ticketStatusCopywriting);
        dest.writeString(colorValue);
        dest.writeString(operationStatus);
        dest.writeString(personnelPhone);
        dest.writeString(silentCoach);
        dest.writeString(errTitle);
        dest.writeString(errMsg);
        // Stored as 1 or 0 because the reader turns the byte back into a boolean by testing for
        // non-zero.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(changeFlag);
        dest.writeString(invalid);
        dest.writeString(insureFlag);
        dest.writeString(insureFlagStr);
        dest.writeString(ticketNo);
        dest.writeString(cardNo);
        dest.writeString(ticketStatus);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // The seat list goes last, so readList must also stay the final read on both reading
        // paths.
        dest.writeList(seatList);
    }

    /**
     * Refills an existing instance from a parcel with the same reads as the protected constructor;
     * it has to stay aligned with both that constructor and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        personnelNum = in.readString();
        personnelName = in.readString();
        cardNum = in.readString();
        cardCode = in.readString();
        seatName = in.readString();
        ticketPrice = in.readString();
        ticketStatusCopywriting = in.readString();
        colorValue = in.readString();
        operationStatus = in.readString();
        personnelPhone = in.readString();
        silentCoach = in.readString();
        errTitle = in.readString();
        errMsg = in.readString();
        checked = in.readByte() != 0;
        changeFlag = in.readString();
        invalid = in.readString();
        insureFlag = in.readString();
        insureFlagStr = in.readString();
        ticketNo = in.readString();
        cardNo = in.readString();
        ticketStatus = in.readString();
        isSelect = in.readByte() != 0;
        // As in the constructor, a new list replaces any previous seatList before readList fills
        // it, so old seats are not kept.
        seatList = new ArrayList<>();
        in.readList(this.seatList, Seat.class.getClassLoader());
    }

    /**
     * Parcel looks up CREATOR to rebuild TrainPassengerBean objects; createFromParcel delegates to
     * the protected constructor.
     */
    @GsonExclude
    public static final Creator<TrainPassengerBean> CREATOR = new Creator<TrainPassengerBean>() {
        @Override
        public TrainPassengerBean createFromParcel(Parcel in) {
            return new TrainPassengerBean(in);
        }

        @Override
        public TrainPassengerBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel
            // framework to fill.
            return new TrainPassengerBean[size];
        }
    };
}
