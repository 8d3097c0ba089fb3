// Stand-in for the map/location SDK's my-location layer: keeps the last location and moves the camera to it when visible.
package cn.renrevan.api.plugins.location;

import android.location.Location;

import cn.renrevan.api.camera.CameraUpdateFactory;
import cn.renrevan.api.geometry.LatLng;
import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;

public class LocationLayerPlugin {
    private final RenreVan map;
    private boolean visible;
    private Location lastLocation;

    public LocationLayerPlugin(MapView mapView, RenreVan map) {
        this.map = map;
    }

    public void setLocationLayerVisibility(boolean visible) {
        this.visible = visible;
    }

    public void forceLocationUpdate(Location location) {
        lastLocation = location;
        if (visible && location != null && map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    public Location getLastKnownLocation() {
        return lastLocation;
    }

    public void onDestory() {
        lastLocation = null;
    }
}
