// Stand-in for the map/location SDK's geofence result listener.
package cn.renrevan.api.services.geofence;

import cn.renrevan.api.services.geofence.model.GeoFenceResult;

public interface OnGeoFenceListener {
    void onCallback(GeoFenceResult geoFenceResult);
}
