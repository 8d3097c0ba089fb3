/*
 * Carries one Wi-Fi scan entry (signal strength, BSSID, SSID, frequency, timestamp) and moves it
 * across Android Parcels; writeToParcel and the Parcel constructor must keep the same field order,
 * since the parcel holds no field names.
 */
package com.obrinor.protocols.bluetooth.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wifi推送模型
 *
 */

public class ExtScanResultModel implements Parcelable {
    /**
     * Android calls this to rebuild instances from a parcel and to size arrays for typed-array
     * reads.
     */
    public static final Creator<ExtScanResultModel> CREATOR = new Creator<ExtScanResultModel>() {
        @Override
        public ExtScanResultModel createFromParcel(Parcel in) {
            return new ExtScanResultModel(in);
        }

        @Override
        public ExtScanResultModel[] newArray(int size) {
            return new ExtScanResultModel[size];
        }
    };
    public int rssi;
    public String bssid;
    public String ssid;
    public int frequency;
    public long timestamp;

    public ExtScanResultModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: int rssi, string bssid, string
     * ssid, int frequency, long timestamp.
     */
    public ExtScanResultModel(Parcel in) {
        rssi = in.readInt();
        bssid = in.readString();
        ssid = in.readString();
        frequency = in.readInt();
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that no special objects such as file descriptors are held in the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field here needs the same change in the Parcel constructor, or
        // later reads pick up the wrong values.
        dest.writeInt(rssi);
        dest.writeString(bssid);
        dest.writeString(ssid);
        dest.writeInt(frequency);
        dest.writeLong(timestamp);
    }

    public String getBSSID() {
        return bssid;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getRSSI() {
        return rssi;
    }

    public String getSSID() {
        return ssid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setBSSID(String bssid) {
        this.bssid = bssid;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setRSSI(int rssi) {
        this.rssi = rssi;
    }

    public void setSSSID(String ssid) {
        this.ssid = ssid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "ExtScanResultModel{" +
                "rssi=" + rssi +
                ", bssid='" + bssid + '\'' +
                ", ssid='" + ssid + '\'' +
                ", frequency=" + frequency +
                ", timestamp=" + timestamp +
                '}';
    }
}
