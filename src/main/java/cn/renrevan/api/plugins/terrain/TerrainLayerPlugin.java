/*
 * Wraps a TerrainBaseLayer and registers it for the map view's loading events. Visibility requests
 * are stored in the plugin's own flag and then passed to the layer. removeMapLayer passes on to
 * the layer's detach without a style argument. A new map load marks the layer detached. The
 * finish-loading handler is empty, so a reloaded style gets no hill shade from this plugin.
 */
package cn.renrevan.api.plugins.terrain;

import android.util.Log;

import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.plugins.base.IMapPlugin;

public final class TerrainLayerPlugin implements IMapPlugin, MapView.OnWillStartLoadingMapListener,
        MapView.OnDidFinishLoadingStyleListener {

    private static final String TAG = "TerrainLayerPlugin";
    private boolean isLayerVisiable = false;
    private final TerrainBaseLayer terrainBaseLayer;

    public TerrainLayerPlugin(MapView mapView, RenreVan renreVan) {
        this.terrainBaseLayer = new TerrainBaseLayer(mapView, renreVan);
        mapView.addOnWillStartLoadingMapListener(this);
        mapView.addOnDidFinishLoadingStyleListener(this);
    }

    public void removeMapLayer(){
        Log.d(TAG, "removeMapLayer()");
        terrainBaseLayer.removeMapLayer();

    }

    public  void setLayerVisibility(boolean visibility){

        isLayerVisiable = visibility;
        if (terrainBaseLayer != null){
            terrainBaseLayer.setLayerVisibility(visibility);
        }
    }

    public boolean isVisibility() {

        return isLayerVisiable;
    }

    @Override
    public void onWillStartLoadingMap() {
        terrainBaseLayer.setLayerAttached(false);
    }

    @Override
    public void onDidFinishLoadingStyle() {
    }
}
