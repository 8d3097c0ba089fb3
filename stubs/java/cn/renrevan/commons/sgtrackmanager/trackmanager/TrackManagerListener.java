// Stand-in for the map/location SDK's track manager answer (raw JSON).
package cn.renrevan.commons.sgtrackmanager.trackmanager;

public interface TrackManagerListener {
    void onResult(String strJson);
}
