// Stand-in for the location SDK's location quality report.
package com.renrevan.api.location;

public class SGGISLocationQualityReport {
    private int GPSSatellites;
    private int GPSStatus;
    private long netUseTime;
    private String networkType;
    private boolean installedHighDangerMockApp;
    private boolean wifiAble;

    public int getGPSSatellites() { return GPSSatellites; }
    public int getGPSStatus() { return GPSStatus; }
    public long getNetUseTime() { return netUseTime; }
    public String getNetworkType() { return networkType; }
    public boolean isInstalledHighDangerMockApp() { return installedHighDangerMockApp; }
    public boolean isWifiAble() { return wifiAble; }
}
