package app.hotel.support;

import cn.renrevan.commons.coordinate.CoordinateConverter;
import cn.renrevan.commons.coordinate.GeoPoint;

import com.android.sgcc.hotel.bean.Gps;

/**
 * Coordinate conversion helpers between GPS (WGS84) and SG coordinates
 */
public class CoordinateUtils {

    /** Semi-major axis and eccentricity squared of the Krasovsky ellipsoid used by GCJ-02. */
    private static final double AXIS = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * GCJ-02 to WGS84: the forward shift of the point is taken back off it. Points outside China
     * are returned as they are.
     */
    public static Gps gcj02ToWgs84(double latitude, double longitude) {
        Gps shifted = wgs84ToGcj02(latitude, longitude);
        return new Gps(latitude * 2 - shifted.getWgLat(), longitude * 2 - shifted.getWgLon());
    }

    /**
     * WGS84 to GCJ-02. Points outside China are returned as they are.
     */
    public static Gps wgs84ToGcj02(double latitude, double longitude) {
        if (isOutOfChina(latitude, longitude)) {
            return new Gps(latitude, longitude);
        }
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);
        double radLat = latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((AXIS * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (AXIS / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new Gps(latitude + dLat, longitude + dLon);
    }

    /**
     * The GeoPoint is built as (longitude, latitude), following gpsToWgs's order.
     */
    public static GeoPoint toSgCoordinate(double latitude, double longitude) {
        double[] gpsCoordinates = gpsToWgs(latitude, longitude);
        GeoPoint geoPoint = new GeoPoint(gpsCoordinates[0], gpsCoordinates[1]);
        return CoordinateConverter.getInstance().wgs84ToSG(geoPoint);
    }

    /**
     * Returns [longitude, latitude], not the argument order, taken from the wgLon/wgLat of the Gps
     * that gcj02ToWgs84 returns.
     */
    public static double[] gpsToWgs(double latitude, double longitude) {
        double[] result = new double[2];
        Gps gps = gcj02ToWgs84(latitude, longitude);
        result[0] = gps.getWgLon();
        result[1] = gps.getWgLat();
        return result;
    }

    /**
     * True outside the box of longitude 72.004–137.8347 and latitude 0.8293–55.8271. The bounds
     * themselves count as inside.
     */
    public static boolean isOutOfChina(double latitude, double longitude) {
        return longitude < 72.004 || longitude > 137.8347
                || latitude < 0.8293 || latitude > 55.8271;
    }

    /**
     * Polynomial plus sine terms. At (0, 0) all sines vanish, giving -100.0.
     */
    public static double transformLat(double x, double y) {
        double result = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
                + 0.2 * Math.sqrt(Math.abs(x));
        result += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        result += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        result += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return result;
    }

    /**
     * Same shape as transformLat, but the last two groups use x. At (0, 0) the result is 300.0.
     */
    public static double transformLon(double x, double y) {
        double result = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        result += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        result += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        result += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return result;
    }
}
