// Stand-in for the map SDK's external-navigation route query.
package cn.renrevan.ext;

public class RenreVanRouteExtQuery {
    private String poiid;
    private String startId;
    private String startName;
    private double startLat;
    private double startLon;
    private String destinationId;
    private String destinationName;
    private double destinationLat;
    private double destinationLon;
    private int routeType;
    private RenreVanCarExtInfo renreVanCarExtInfo;

    public String getPoiid() { return poiid; }
    public void setPoiid(String poiid) { this.poiid = poiid; }
    public String getStartId() { return startId; }
    public void setStartId(String startId) { this.startId = startId; }
    public String getStartName() { return startName; }
    public void setStartName(String startName) { this.startName = startName; }
    public double getStartLat() { return startLat; }
    public void setStartLat(double startLat) { this.startLat = startLat; }
    public double getStartLon() { return startLon; }
    public void setStartLon(double startLon) { this.startLon = startLon; }
    public String getDestinationId() { return destinationId; }
    public void setDestinationId(String destinationId) { this.destinationId = destinationId; }
    public String getDestinationName() { return destinationName; }
    public void setDestinationName(String destinationName) { this.destinationName = destinationName; }
    public double getDestinationLat() { return destinationLat; }
    public void setDestinationLat(double destinationLat) { this.destinationLat = destinationLat; }
    public double getDestinationLon() { return destinationLon; }
    public void setDestinationLon(double destinationLon) { this.destinationLon = destinationLon; }
    public int getRouteType() { return routeType; }
    public void setRouteType(int routeType) { this.routeType = routeType; }
    public RenreVanCarExtInfo getRenreVanCarExtInfo() { return renreVanCarExtInfo; }
    public void setRenreVanCarExtInfo(RenreVanCarExtInfo renreVanCarExtInfo) { this.renreVanCarExtInfo = renreVanCarExtInfo; }
}
