// Stand-in for the map/location SDK's GeoJSON Point: longitude and latitude.
package cn.renrevan.commons.geojson;

import java.util.Arrays;
import java.util.List;

public class Point implements Geometry {
    private final double longitude;
    private final double latitude;

    private Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static Point fromLngLat(double longitude, double latitude) {
        return new Point(longitude, latitude);
    }

    public static Point fromLatLng(double latitude, double longitude) {
        return new Point(longitude, latitude);
    }

    public double longitude() { return longitude; }
    public double latitude() { return latitude; }
    public List<Double> coordinates() { return Arrays.asList(longitude, latitude); }

    @Override
    public String type() { return "Point"; }

    @Override
    public String toString() { return "Point[" + longitude + "," + latitude + "]"; }
}
