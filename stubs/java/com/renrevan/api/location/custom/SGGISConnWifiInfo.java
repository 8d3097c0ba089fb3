// Stand-in for the location SDK's connected Wi-Fi description.
package com.renrevan.api.location.custom;

public class SGGISConnWifiInfo {
    private String BSSID;
    private String SSID;
    private int frequency;
    private int ipAddress;
    private int linkSpeed;
    private int rssi;

    public String getBSSID() { return BSSID; }
    public void setBSSID(String BSSID) { this.BSSID = BSSID; }
    public String getSSID() { return SSID; }
    public void setSSID(String SSID) { this.SSID = SSID; }
    public int getFrequency() { return frequency; }
    public void setFrequency(int frequency) { this.frequency = frequency; }
    public int getIpAddress() { return ipAddress; }
    public void setIpAddress(int ipAddress) { this.ipAddress = ipAddress; }
    public int getLinkSpeed() { return linkSpeed; }
    public void setLinkSpeed(int linkSpeed) { this.linkSpeed = linkSpeed; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
}
