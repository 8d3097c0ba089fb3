// Stand-in for the map/location SDK's location options (one-shot or interval, mode, address wanted).
package cn.renrevan.api.location;

public class RenreVanLocationClientOption {
    public enum RenreVanLocationMode { BATTERY_SAVING, DEVICE_SENSORS, HIGHT_ACCURACY }

    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean needAddress = true;
    private boolean mockEnable;
    private boolean locationCacheEnable = true;
    private boolean extLocationProviderEnable;
    private long interval = 2000;
    private RenreVanLocationMode locationMode = RenreVanLocationMode.HIGHT_ACCURACY;

    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean value) { this.onceLocation = value; }
    public boolean isOnceLocationLatest() { return onceLocationLatest; }
    public void setOnceLocationLatest(boolean value) { this.onceLocationLatest = value; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean value) { this.needAddress = value; }
    public boolean isMockEnable() { return mockEnable; }
    public void setMockEnable(boolean value) { this.mockEnable = value; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public void setLocationCacheEnable(boolean value) { this.locationCacheEnable = value; }
    public boolean isExtLocationProviderEnable() { return extLocationProviderEnable; }
    public void setExtLocationProviderEnable(boolean value) { this.extLocationProviderEnable = value; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
    public RenreVanLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(RenreVanLocationMode mode) { this.locationMode = mode; }
}
