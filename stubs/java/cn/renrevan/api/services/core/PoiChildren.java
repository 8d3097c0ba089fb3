// Stand-in for the map/location SDK's child POI (read from JSON).
package cn.renrevan.api.services.core;

public class PoiChildren {
    private String id;
    private String name;
    private String sname;
    private String address;
    private String distance;
    private String subtype;
    private String typecode;
    private LatLonPoint location;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getSname() { return sname; }
    public String getAddress() { return address; }
    public String getDistance() { return distance; }
    public String getSubtype() { return subtype; }
    public String getTypecode() { return typecode; }
    public LatLonPoint getLocation() { return location; }
}
