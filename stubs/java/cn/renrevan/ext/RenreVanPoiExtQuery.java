// Stand-in for the map SDK's external-navigation POI query.
package cn.renrevan.ext;

public class RenreVanPoiExtQuery {
    private String poiid;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private int routeType;
    private RenreVanCarExtInfo renreVanCarExtInfo;

    public String getPoiid() { return poiid; }
    public void setPoiid(String poiid) { this.poiid = poiid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public int getRouteType() { return routeType; }
    public void setRouteType(int routeType) { this.routeType = routeType; }
    public RenreVanCarExtInfo getRenreVanCarExtInfo() { return renreVanCarExtInfo; }
    public void setRenreVanCarExtInfo(RenreVanCarExtInfo renreVanCarExtInfo) { this.renreVanCarExtInfo = renreVanCarExtInfo; }
}
