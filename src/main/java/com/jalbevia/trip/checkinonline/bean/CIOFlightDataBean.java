/*
 * Holds one passenger's flight record, made of many strings, an int status and two long
 * timestamps, and can travel through both Java serialization and Android Parcels. The Parcel
 * constructor and writeToParcel must stay in step field by field, and CREATOR rebuilds instances
 * through that constructor. Most string getters and setters map null to an empty string, so reads
 * of those fields return text even when a field was never set.
 */
package com.jalbevia.trip.checkinonline.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@Deprecated
public class CIOFlightDataBean implements Serializable, Parcelable {
    /**
     * Fixes the Java serialization identity; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = -3203103546270164725L;

    private String flightno;
    private String seatno;
    private String orderid;
    private String ticketNo;
    private String flightDate;
    private String cancheckin;
    private String checkinmemo;
    private int checkinstatus;
    private String toCity;
    private String city;
    private String passengerName;
    private String passengerId;
    private String mobile;
    private String count;
    private String aportCode;
    private String dportCode;
    /**
     * 起飞时间
     */
    private long startDate;
    /**
     * 到达时间
     */
    private long endDate;

    /**
     * Leaves every field null or 0; the null-mapping getters then report empty strings.
     */
    public CIOFlightDataBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is flightDate, the two airport codes, the status, the two cities,
        // endDate before startDate, then the remaining strings. It differs from declaration order
        // and must match the reads in the Parcel constructor exactly, or values land in the wrong
        // fields.
        dest.writeString(this.flightDate);
        dest.writeString(this.aportCode);
        dest.writeString(this.dportCode);
        // The int and the two longs occupy typed slots, so reading them out of place shifts every
        // later field.
        dest.writeInt(this.checkinstatus);
        dest.writeString(this.city);
        dest.writeString(this.toCity);
        dest.writeLong(this.endDate);
        dest.writeLong(this.startDate);
        dest.writeString(this.orderid);
        dest.writeString(this.flightno);
        dest.writeString(this.seatno);
        dest.writeString(this.cancheckin);
        dest.writeString(this.checkinmemo);
        dest.writeString(this.count);
        dest.writeString(this.passengerName);
        dest.writeString(this.mobile);
        dest.writeString(this.ticketNo);
        // A new field needs a write here and a read in the constructor, both at the same position.
        dest.writeString(this.passengerId);
    }
    /**
     * Reads in the same order as writeToParcel; null strings written there come back as null here,
     * and the getters later turn them into empty strings.
     */
    protected CIOFlightDataBean(Parcel in) {
        this.flightDate = in.readString();
        this.aportCode = in.readString();
        this.dportCode = in.readString();
        this.checkinstatus = in.readInt();
        this.city = in.readString();
        this.toCity = in.readString();
        // endDate is read before startDate because they were written in that order.
        this.endDate= in.readLong();
        this.startDate = in.readLong();
        this.orderid = in.readString();
        this.flightno = in.readString();
        this.seatno = in.readString();
        this.cancheckin = in.readString();
        this.checkinmemo = in.readString();
        this.count = in.readString();
        this.passengerName = in.readString();
        this.mobile = in.readString();
        this.ticketNo = in.readString();
        this.passengerId = in.readString();
    }

    /**
     * Android looks up this static field to recreate instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<CIOFlightDataBean> CREATOR = new Parcelable.Creator<CIOFlightDataBean>() {
        @Override
        public CIOFlightDataBean createFromParcel(Parcel source) {
            return new CIOFlightDataBean(source);
        }

        @Override
        public CIOFlightDataBean[] newArray(int size) {
            return new CIOFlightDataBean[size];
        }
    };
    public String getAportCode() {
        return aportCode == null ? "" : aportCode;
    }

    public String getDportCode() {
        return dportCode == null ? "" : dportCode;
    }

    /**
     * Returned as stored, so it is 0 when never set.
     */
    public long getEndDate() {
        return endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setAportCode(String aportCode) {
        this.aportCode = aportCode == null ? "" : aportCode;
    }

    public void setDportCode(String dportCode) {
        this.dportCode = dportCode == null ? "" : dportCode;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Unlike most other string fields, passengerId is not null-mapped on read or on write, so this
     * can return null.
     */
    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getFlightno() {
        return flightno == null ? "" : flightno;
    }

    public String getSeatno() {
        return seatno == null ? "" : seatno;
    }

    public String getOrderid() {
        return orderid == null ? "" : orderid;
    }

    public String getTicketNo() {
        return ticketNo == null ? "" : ticketNo;
    }

    public String getFlightDate() {
        return flightDate == null ? "" : flightDate;
    }

    public String getCancheckin() {
        return cancheckin == null ? "" : cancheckin;
    }

    public String getCheckinmemo() {
        return checkinmemo == null ? "" : checkinmemo;
    }

    /**
     * Returns 0 when unset, so a status of 0 cannot be told apart from a missing value.
     */
    public int getCheckinstatus() {
        return checkinstatus;
    }

    public String getToCity() {
        return toCity == null ? "" : toCity;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getPassengerName() {
        return passengerName == null ? "" : passengerName;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    /**
     * Setters store an empty string in place of null, so a later parcel round trip keeps the empty
     * string rather than null.
     */
    public void setFlightno(String flightno) {
        this.flightno = flightno == null ? "" : flightno;
    }

    public void setSeatno(String seatno) {
        this.seatno = seatno == null ? "" : seatno;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid == null ? "" : orderid;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo == null ? "" : ticketNo;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate == null ? "" : flightDate;
    }

    public void setCancheckin(String cancheckin) {
        this.cancheckin = cancheckin == null ? "" : cancheckin;
    }

    public void setCheckinmemo(String checkinmemo) {
        this.checkinmemo = checkinmemo == null ? "" : checkinmemo;
    }

    public void setCheckinstatus(int checkinstatus) {
        this.checkinstatus = checkinstatus;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity == null ? "" : toCity;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName == null ? "" : passengerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setCount(String count) {
        this.count = count == null ? "" : count;
    }
}
