// Stand-in for the map/location SDK's projection: map points to screen pixels around the camera target.
package cn.renrevan.api.maps;

import android.graphics.PointF;

import cn.renrevan.api.geometry.LatLng;

public class Projection {
    private final RenreVan map;

    Projection(RenreVan map) { this.map = map; }

    public PointF toScreenLocation(LatLng point) {
        LatLng target = map.getCameraPosition().target;
        if (point == null || target == null) return new PointF();
        double scale = 256 * Math.pow(2, map.getCameraPosition().zoom) / 360.0;
        return new PointF((float) ((point.getLongitude() - target.getLongitude()) * scale),
                (float) ((target.getLatitude() - point.getLatitude()) * scale));
    }
}
