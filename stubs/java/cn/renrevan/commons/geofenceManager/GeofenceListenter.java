// Stand-in for the map/location SDK's geofence query answer (raw JSON).
package cn.renrevan.commons.geofenceManager;

public interface GeofenceListenter {
    void onRequest(String strJson);
}
