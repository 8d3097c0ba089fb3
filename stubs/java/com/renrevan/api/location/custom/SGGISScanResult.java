// Stand-in for the location SDK's scanned Wi-Fi entry.
package com.renrevan.api.location.custom;

public class SGGISScanResult {
    private String BSSID;
    private String SSID;
    private int frequency;
    private int RSSI;
    private long timestamp;

    public String getBSSID() { return BSSID; }
    public void setBSSID(String BSSID) { this.BSSID = BSSID; }
    public String getSSID() { return SSID; }
    public void setSSID(String SSID) { this.SSID = SSID; }
    public int getFrequency() { return frequency; }
    public void setFrequency(int frequency) { this.frequency = frequency; }
    public int getRSSI() { return RSSI; }
    public void setRSSI(int RSSI) { this.RSSI = RSSI; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
