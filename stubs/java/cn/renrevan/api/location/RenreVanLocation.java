// Stand-in for the map/location SDK's RenreVanLocation: an android Location with the SDK's address and error fields.
package cn.renrevan.api.location;

import android.location.Location;

public class RenreVanLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private int flag;
    private String coordType;
    private String address = "";
    private String poiName = "";
    private String cityCode = "";
    private String adCode = "";

    public RenreVanLocation(String provider) {
        super(provider);
    }

    public RenreVanLocation(Location location) {
        super(location);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int locationType) { this.locationType = locationType; }
    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }
    public String getCoordType() { return coordType; }
    public void setCoordType(String coordType) { this.coordType = coordType; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String poiName) { this.poiName = poiName; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }

    @Override
    public String toString() {
        return "RenreVanLocation[" + getLatitude() + "," + getLongitude() + " errorCode=" + errorCode + " " + errorInfo + "]";
    }
}
