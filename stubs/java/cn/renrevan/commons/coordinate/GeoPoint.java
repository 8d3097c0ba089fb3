// Stand-in for the map/location SDK's GeoPoint: longitude first, then latitude, in a coordinate system.
package cn.renrevan.commons.coordinate;

public class GeoPoint {
    private final double longitude;
    private final double latitude;
    private final CoordType coordType;

    public GeoPoint(double longitude, double latitude) {
        this(longitude, latitude, CoordType.WGS84);
    }

    public GeoPoint(double longitude, double latitude, CoordType coordType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.coordType = coordType;
    }

    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
    public CoordType getCoordType() { return coordType; }

    @Override
    public String toString() { return longitude + "," + latitude + "(" + coordType + ")"; }
}
