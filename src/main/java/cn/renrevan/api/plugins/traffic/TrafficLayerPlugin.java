/*
 * Shows real-time traffic on the map through two overlay layers, a day layer and a dark layer,
 * chosen by a traffic mode. setLayerVisibility stores an overall visibility flag and either shows
 * the layer for the current mode or hides both. setTrafficMode switches layers only while that
 * flag is on. The plugin also listens to map loading: when a new map starts loading, both layers
 * are marked as not attached. When a style finishes loading, the day layer's white shade is hidden
 * for satellite and night navigation styles and shown otherwise.
 */
package cn.renrevan.api.plugins.traffic;

import android.util.Log;

import cn.renrevan.api.maps.MapStyle;
import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.plugins.base.IMapPlugin;

public final class TrafficLayerPlugin implements IMapPlugin, MapView.OnWillStartLoadingMapListener, MapView.OnDidFinishLoadingStyleListener {
    private final static String TAG = "TrafficLayerPlugin";
    public static final int TRAFFIC_MODE_DAY = 1;
    public static final int TRAFFIC_MODE_NIGHT = 2;
    public static final int TRAFFIC_MODE_SATELLITE = 3;
    /**
     * Overall traffic visibility requested by the caller; it starts false, so nothing is shown
     * until setLayerVisibility(true).
     */
    private boolean isLayerVisiable = false;
    private final TrafficMapLayer trafficLayer;
    private RenreVan mRenreVan;
    private final TrafficDarkMapLayer trafficDarkMapLayer;

    @Override
    public void onDidFinishLoadingStyle() {
        try {
            // The shade is only adjusted while traffic is visible; exceptions from the layer or
            // the style lookup are printed and ignored.
            if (isLayerVisiable) {
                if (null != mRenreVan) {
                    if (mRenreVan.getMapStyle() == MapStyle.SATELLITE || mRenreVan.getMapStyle() == MapStyle.NAVI_NIGHT) {
                        trafficLayer.hideWhiteShade();
                    } else {
                        trafficLayer.showWhiteShade();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWillStartLoadingMap() {
        // Both layers are flagged as not attached each time a new map load begins.
        trafficLayer.setLayerAttached(false);
        trafficDarkMapLayer.setLayerAttached(false);
    }

    public TrafficLayerPlugin(MapView mapView, RenreVan map) {
        trafficLayer = new TrafficMapLayer(mapView, map);
        mRenreVan = map;
        trafficDarkMapLayer = new TrafficDarkMapLayer(mapView, map);
        mapView.addOnWillStartLoadingMapListener(this);
        mapView.addOnDidFinishLoadingStyleListener(this);
    }

    public void setDarkLayerVisibility(boolean isLayerVisiable) {
        if (null != trafficDarkMapLayer) {
            trafficDarkMapLayer.setLayerVisibility(isLayerVisiable);
        }
    }

    public void setDayLayerVisibility(boolean isLayerVisiable) {
        if (null != trafficLayer) {
            trafficLayer.setLayerVisibility(isLayerVisiable);
        }
    }

    /**
     * Starts in day mode.
     */
    private int mTrafficMode = 1;

    public void setLayerVisibility(boolean isLayerVisiable) {
        Log.i(TAG, "setLayerVisibility:" + isLayerVisiable);
        this.isLayerVisiable = isLayerVisiable;
        //设置是否显示交通图层
        if (this.isLayerVisiable) {
            // In satellite mode the recursive call stores false and hides both layers, so
            // isVisibility() then returns false.
            switch (getTrafficMode()) {
                // Showing in day mode does not hide the dark layer here; setTrafficMode is the
                // path that turns the other layer off.
                case TRAFFIC_MODE_DAY:
                    setDayLayerVisibility(true);
                    break;
                case TRAFFIC_MODE_NIGHT:
                    setDarkLayerVisibility(true);
                    break;
                case TRAFFIC_MODE_SATELLITE:
                    setLayerVisibility(false);
                    break;
            }
        } else {
            if (trafficLayer != null) {
                Log.i(TAG, "trafficLayer setLayerVisibility");
                trafficLayer.setLayerVisibility(isLayerVisiable);
            }

            if (trafficDarkMapLayer != null) {
                Log.i(TAG, "trafficDarkMapLayer setLayerVisibility");
                trafficDarkMapLayer.setLayerVisibility(isLayerVisiable);
            }
        }
    }

    /**
     * 设置显示模式
     *
     * @param mTrafficMode 显示模式：TRAFFIC_MODE_DAY、TRAFFIC_MODE_NIGHT 或 TRAFFIC_MODE_SATELLITE
     */
    public void setTrafficMode(int mTrafficMode) {
        this.mTrafficMode = mTrafficMode;

        if (this.isLayerVisiable) {
            // Mode values other than the three constants are stored but change no layer. While
            // traffic is hidden, the mode is only stored and takes effect on the next
            // setLayerVisibility(true).
            switch (mTrafficMode) {
                case TRAFFIC_MODE_DAY:
                    setDayLayerVisibility(true);
                    setDarkLayerVisibility(false);
                    break;
                case TRAFFIC_MODE_NIGHT:
                    setDarkLayerVisibility(true);
                    setDayLayerVisibility(false);
                    break;
                case TRAFFIC_MODE_SATELLITE:
                    setDarkLayerVisibility(false);
                    setDayLayerVisibility(false);
                    break;
            }
        }
    }

    public int getTrafficMode() {
        return mTrafficMode;
    }

    public boolean isVisibility() {
        return isLayerVisiable;
    }
}
