/*
 * Holds one Wi-Fi scan entry (signal strength, BSSID, SSID, frequency and timestamp) so it can
 * cross process or component boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * move the five fields in the same order: int, String, String, int, long. The fields are public,
 * so the getters and setters are an optional second way to the same values.
 */
package cn.renrevan.api.location.device;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtScanResult implements Parcelable{
    public int rssi;
    public String bssid;
    public String ssid;
    public int frequency;
    public long timestamp;

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel; createFromParcel
     * hands the whole read to the Parcel constructor.
     */
    public static final Parcelable.Creator<ExtScanResult> CREATOR = new Creator<ExtScanResult>() {

        @Override
        public ExtScanResult[] newArray(int size) {
            return new ExtScanResult[size];
        }

        @Override
        public ExtScanResult createFromParcel(Parcel in) {
            return new ExtScanResult(in);
        }
    };

    public ExtScanResult(){

    }

    /**
     * Reads must follow the exact order of writeToParcel; moving one read shifts every later field
     * onto the wrong type.
     */
    public ExtScanResult (Parcel parcel){
        this.rssi = parcel.readInt();
        this.bssid = parcel.readString();
        this.ssid = parcel.readString();
        this.frequency = parcel.readInt();
        this.timestamp = parcel.readLong();
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only plain values and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order rssi, bssid, ssid, frequency, timestamp; the Parcel constructor relies on
        // it.
        dest.writeInt(rssi);
        dest.writeString(bssid);
        dest.writeString(ssid);
        dest.writeInt(frequency);
        dest.writeLong(timestamp);

    }
    //获取该WiFi信号的BSSID值
    public String getBSSID(){
        return this.bssid;
    }

    public int getFrequency(){
        return this.frequency;
    }
    //获得该WiFi的信号强度
    public int getRSSI(){
        return this.rssi;
    }
    //获取该WiFi信号的SSID值
    public String getSSID(){
        return this.ssid;
    }

    public long getTimestamp(){
        return this.timestamp;
    }
    //设置BSSID
    public void setBSSID(String bssid){
        this.bssid = bssid;
    }
    //设置Frequency
    public void setFrequency(int frequency){
        this.frequency = frequency;
    }
    //设置RSSI
    public void setRSSI(int rssi){
        this.rssi = rssi;
    }
    //设置SSSID
    public void setSSSID(String ssid){
        this.ssid = ssid;
    }
    //设置Timestamp
    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }
}
