// Stand-in for the map/location SDK's camera change builders.
package cn.renrevan.api.camera;

import cn.renrevan.api.geometry.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLng(final LatLng target) {
        return current -> new CameraPosition(target, current.zoom, current.bearing, current.tilt);
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return current -> position;
    }
}
