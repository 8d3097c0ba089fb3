/*
 * Helpers around the geoconv request: requestGeoconv starts a GeoconvRequest on a new thread, and
 * the static helpers serialize points into the request body, read the reply and turn the returned
 * values back into points for the callback.
 */
package cn.renrevan.ext;

import android.content.Context;

import cn.renrevan.commons.Constants;
import cn.renrevan.commons.geojson.Point;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import cn.renrevan.api.services.geoconv.Value;

public class GeoconvUtil {

    /**
     * Returns at once; each call gets its own new thread, and the callback fires later on that
     * thread, never on the caller's.
     */
    protected static void requestGeoconv(Context context, final List<Point> coords, final String from, final String to, final GeoconvCallback callback) {
        final Context applicationContext = context.getApplicationContext();
        Thread httpThread = new Thread(new GeoconvRequest(coords, from, to, applicationContext, callback));
        httpThread.start();
    }

    /**
     * Reads byte by byte until end of stream; an IOException stops reading and returns whatever
     * arrived, decoded with the platform default charset.
     */
    static String readStream(InputStream inputStream) {
        int code;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            while ((code = inputStream.read()) != -1) {
                bos.write(code);
            }
        } catch (IOException ioe) {
        }
        return bos.toString();
    }

    /**
     * Longitude first, points separated by semicolons: two points give lng1,lat1;lng2,lat2, and
     * null or empty input gives an empty string.
     */
    static String joinCoords(List<Point> coords) {
        String point = "";
        if (coords != null && coords.size() > 0) {
            for (int i = 0; i < coords.size(); i++) {
                String xy = coords.get(i).longitude() + "," + coords.get(i).latitude();
                if (i != 0) {
                    xy = ";" + xy;
                }
                point += xy;
            }
        }
        return point;
    }

    static List<Point> toPoints(List<Value> target) {
        List<Point> points = new ArrayList<>();
        if (target != null && target.size() > 0) {
            for (Value value : target) {
                // x is taken as longitude and y as latitude, the same order joinCoords sends.
                Point point = Point.fromLngLat(value.getX(), value.getY());
                points.add(point);
            }

        }
        return points;
    }


    public static String getBaseUrl() {
        return Constants.getApiBaseUrl();
    }

    public interface GeoconvCallback {
        void onSuccess(List<Point> coords);

        void onFail(String msg);
    }
}
