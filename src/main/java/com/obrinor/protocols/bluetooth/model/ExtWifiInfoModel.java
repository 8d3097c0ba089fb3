/*
 * Describes the Wi-Fi link in use (signal, BSSID, frequency, SSID, IP address as an int, link
 * speed) and passes it between components as an Android Parcelable. The Parcel constructor and
 * writeToParcel form a pair whose field order must match, and that order puts frequency before
 * ssid, unlike the scan result model.
 */
package com.obrinor.protocols.bluetooth.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wifi后台当前效果
 *
 */

public class ExtWifiInfoModel implements Parcelable {

    /**
     * Sentinel value offered for a link speed that is not known.
     */
    public static final int LINK_SPEED_UNKNOWN = -1;

    /**
     * Used by Android to rebuild an ExtWifiInfoModel from a parcel or to allocate arrays of them.
     */
    public static final Creator<ExtWifiInfoModel> CREATOR = new Creator<ExtWifiInfoModel>() {
        @Override
        public ExtWifiInfoModel createFromParcel(Parcel in) {
            return new ExtWifiInfoModel(in);
        }

        @Override
        public ExtWifiInfoModel[] newArray(int size) {
            return new ExtWifiInfoModel[size];
        }
    };
    /**
     * Instances made with the no-argument constructor start at -113 rather than 0 until setRSSI or
     * the parcel sets another value.
     */
    public int rssi = -113;
    public String bssid;
    public int frequency;
    public String ssid;
    /**
     * The address is kept as a single int; no conversion to a dotted text form happens in this
     * class.
     */
    public int ipAddress;
    public int linkSpend;

    public ExtWifiInfoModel() {
    }

    /**
     * rssi, bssid, frequency, ssid, ipAddress and linkSpend travel through the parcel, in that
     * order.
     */
    public ExtWifiInfoModel(Parcel in) {
        this.rssi = in.readInt();
        this.bssid = in.readString();
        this.frequency = in.readInt();
        this.ssid = in.readString();
        this.ipAddress = in.readInt();
        this.linkSpend = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int, string, int, string, int, int, mirroring the Parcel constructor; any change here
     * must be made there too, or ipAddress and linkSpend would be read from the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rssi);
        dest.writeString(bssid);
        dest.writeInt(frequency);
        dest.writeString(ssid);
        dest.writeInt(ipAddress);
        dest.writeInt(linkSpend);
    }

    public String getBSSID() {
        return bssid;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getIpAddress() {
        return ipAddress;
    }

    public int getLinkSpend() {
        return linkSpend;
    }

    public int getRSSI() {
        return rssi;
    }

    public String getSSID() {
        return ssid;
    }

    public void setBSSID(String bssid) {
        this.bssid = bssid;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setIpAddress(int ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLinkSpend(int linkSpend) {
        this.linkSpend = linkSpend;
    }

    public void setRSSI(int rssi) {
        this.rssi = rssi;
    }

    public void setSSID(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "ExtWifiInfoModel{" +
                "rssi=" + rssi +
                ", bssid='" + bssid + '\'' +
                ", frequency=" + frequency +
                ", ssid='" + ssid + '\'' +
                ", ipAddress=" + ipAddress +
                ", linkSpend=" + linkSpend +
                '}';
    }
}
