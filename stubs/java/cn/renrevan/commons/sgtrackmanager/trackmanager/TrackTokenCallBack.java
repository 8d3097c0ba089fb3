// Stand-in for the map/location SDK's track manager token source.
package cn.renrevan.commons.sgtrackmanager.trackmanager;

public interface TrackTokenCallBack {
    String onGetToken();
}
