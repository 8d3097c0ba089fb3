/*
 * Holds the state of one Wi-Fi connection (signal strength, link speed, BSSID, SSID, frequency and
 * IP address) as a Parcelable so it can be passed between components. Its parcel layout is its own
 * and is not shared with ExtScanResult. The public fields can be set directly or through the
 * setters, and the Parcel constructor fills all of them from a Parcel in the order writeToParcel
 * wrote them.
 */
package cn.renrevan.api.location.device;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtWifiInfo implements Parcelable {
    /**
     * Value -1, declared for callers; nothing in this class assigns it, so a new instance's
     * linkSpend is 0 until set.
     */
    public static final int LINK_SPEED_UNKNOWN = -1;

    /**
     * Starts at -113 rather than 0 for objects built with the no-arg constructor; the Parcel
     * constructor overwrites it with the stored value.
     */
    public int rssi=-113;
    public int linkSpend;
    public String bssid;
    public String ssid;
    public int frequency;
    /**
     * Kept as the single packed int the platform reports, not as a dotted string; callers must
     * unpack it themselves.
     */
    public int ipAddress;

    /**
     * Android calls this creator to rebuild instances and arrays; each element is read by the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ExtWifiInfo> CREATOR = new Creator<ExtWifiInfo>() {

        @Override
        public ExtWifiInfo[] newArray(int size) {
            return new ExtWifiInfo[size];
        }

        @Override
        public ExtWifiInfo createFromParcel(Parcel in) {
            return new ExtWifiInfo(in);
        }
    };

    public ExtWifiInfo(){

    }

    /**
     * The order here is rssi, bssid, frequency, ssid, ipAddress, linkSpend, which differs from
     * ExtScanResult. It must stay in step with writeToParcel, or later fields are read as the
     * wrong type.
     */
    public ExtWifiInfo (Parcel parcel){
        this.rssi = parcel.readInt();
        this.bssid = parcel.readString();
        this.frequency = parcel.readInt();
        this.ssid = parcel.readString();
        this.ipAddress = parcel.readInt();
        this.linkSpend = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because every field is a plain int or String with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, ints and Strings mixed, is the contract the Parcel constructor reads back;
        // add new fields at the end of both methods together.
        dest.writeInt(rssi);
        dest.writeString(bssid);
        dest.writeInt(frequency);
        dest.writeString(ssid);
        dest.writeInt(ipAddress);
        dest.writeInt(linkSpend);
    }
    //获取该WiFi信号的BSSID值
    public String getBSSID(){
        return this.bssid;
    }

    //获取该WiFi信号的频率
    public int getFrequency(){
        return this.frequency;
    }

    //获取该WiFi的获取的IP地址
    public int getIpAddress(){
        return this.ipAddress;
    }
    //获得当前wifi连接速度
    public int getLinkSpend(){
        return this.linkSpend;
    }
    //获得该WiFi的信号强度
    public int getRSSI(){
        return this.rssi;
    }

    //获取该WiFi信号的SSID值
    public String getSSID(){
        return this.ssid;
    }

    //设置BSSID
    public void setBSSID(String bssid){
        this.bssid = bssid;
    }
    //设置Frequency
    public void setFrequency(int frequency){
        this.frequency = frequency;
    }
    //设置IPAddress
    public void setIpAddress(int ipAddress){
        this.ipAddress = ipAddress;
    }
    //设置LinkSpend
    public void setLinkSpend(int linkSpend){
        this.linkSpend = linkSpend;
    }
    //设置RSSI
    public void setRSSI(int rssi){
        this.rssi = rssi;
    }
    //设置SSID
    public void setSSID(String ssid){
        this.ssid = ssid;
    }

}
