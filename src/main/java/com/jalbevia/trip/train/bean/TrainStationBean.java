/*
 * Holds one station on a train's route: its number, code and name, and its departure, arrival and
 * stopover times, all as strings. It can pass through an Android Parcel: writeToParcel writes the
 * six strings in a fixed order, and the protected constructor (used by CREATOR) and readFromParcel
 * read them back in that same order. Times are kept as text and never parsed here.
 */
package com.jalbevia.trip.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainStationBean implements Parcelable {

    /**
     * stationNo : 1
     * stationCode : UIH
     * stationName : 五指山
     * deptTime : 2022-04-17 21:49
     * arriveTime : 2022-04-17 21:49
     * stopoverTime : xxx
     */

    private String stationNo;
    private String stationCode;
    private String stationName;
    private String deptTime;
    private String arriveTime;
    private String stopoverTime;

    /**
     * The no-argument constructor leaves every field null for callers that fill the bean through
     * setters.
     */
    public TrainStationBean() {
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getDeptTime() {
        return deptTime;
    }

    public void setDeptTime(String deptTime) {
        this.deptTime = deptTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getStopoverTime() {
        return stopoverTime;
    }

    public void setStopoverTime(String stopoverTime) {
        this.stopoverTime = stopoverTime;
    }

    /**
     * Debug text listing all six fields; null fields print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "TrainStationBean{" +
                "stationNo='" + stationNo + '\'' +
                ", stationCode='" + stationCode + '\'' +
                ", stationName='" + stationName + '\'' +
                ", deptTime='" + deptTime + '\'' +
                ", arriveTime='" + arriveTime + '\'' +
                ", stopoverTime='" + stopoverTime + '\'' +
                '}';
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them; reordering either side would
     * put, for example, a code into stationName.
     */
    protected TrainStationBean(Parcel in) {
        stationNo = in.readString();
        stationCode = in.readString();
        stationName = in.readString();
        deptTime = in.readString();
        arriveTime = in.readString();
        stopoverTime = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for both reading paths: number, code, name, departure,
        // arrival, stopover.
        dest.writeString(stationNo);
        dest.writeString(stationCode);
        dest.writeString(stationName);
        dest.writeString(deptTime);
        dest.writeString(arriveTime);
        dest.writeString(stopoverTime);
    }

    /**
     * Refills an existing instance with the same reads as the protected constructor, overwriting
     * all six fields.
     */
    public void readFromParcel(Parcel in) {
        stationNo = in.readString();
        stationCode = in.readString();
        stationName = in.readString();
        deptTime = in.readString();
        arriveTime = in.readString();
        stopoverTime = in.readString();
    }

    /**
     * Parcel finds CREATOR to rebuild TrainStationBean objects; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<TrainStationBean> CREATOR = new Creator<TrainStationBean>() {
        @Override
        public TrainStationBean createFromParcel(Parcel in) {
            return new TrainStationBean(in);
        }

        @Override
        public TrainStationBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel
            // framework to fill.
            return new TrainStationBean[size];
        }
    };
}
