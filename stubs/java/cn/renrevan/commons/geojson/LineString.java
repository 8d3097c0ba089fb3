// Stand-in for the map/location SDK's GeoJSON LineString: points, read from an encoded polyline.
package cn.renrevan.commons.geojson;

import java.util.ArrayList;
import java.util.List;

public class LineString implements Geometry {
    private final List<Point> points;

    private LineString(List<Point> points) {
        this.points = points;
    }

    public static LineString fromLngLats(List<Point> points) {
        return new LineString(new ArrayList<>(points));
    }

    /** Reads the common encoded-polyline text form (lat/lng deltas, scaled by 10^precision). */
    public static LineString fromPolyline(String encoded, int precision) {
        List<Point> out = new ArrayList<>();
        double factor = Math.pow(10, precision);
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] v = new int[2];
            for (int k = 0; k < 2; k++) {
                int result = 0, shift = 0, b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < encoded.length());
                v[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += v[0];
            lng += v[1];
            out.add(Point.fromLngLat(lng / factor, lat / factor));
        }
        return new LineString(out);
    }

    public List<Point> coordinates() { return points; }

    @Override
    public String type() { return "LineString"; }
}
