/*
 * Wraps a SatelliteBaseLayer and connects it to the map view's loading events. Visibility and
 * road-net requests are passed on to the layer, and the plugin keeps its own visibility flag for
 * isVisibility. When a map starts loading, the layer is marked detached. When a style finishes
 * loading while the layer is visible, the raster is added to that style and the layer is marked
 * attached.
 */
package cn.renrevan.api.plugins.satellite;

import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.plugins.base.IMapPlugin;

public final class SatelliteLayerPlugin implements IMapPlugin, MapView.OnWillStartLoadingMapListener,
        MapView.OnDidFinishLoadingStyleListener {

    private static final String TAG = "SatelliteLayerPlugin";
    /**
     * Set before the request is passed on, so it shows the last request even while the style
     * switch is still loading.
     */
    private boolean isLayerVisiable = false;
    private final SatelliteBaseLayer satelliteBaseLayer;
    private final RenreVan renreVan;

    public SatelliteLayerPlugin(MapView mapView, RenreVan renreVan) {
        this.renreVan = renreVan;
        this.satelliteBaseLayer = new SatelliteBaseLayer(mapView, renreVan);
        // Registering in the constructor means loading events reach the plugin from its creation
        // on.
        mapView.addOnWillStartLoadingMapListener(this);
        mapView.addOnDidFinishLoadingStyleListener(this);
    }

    public void removeSateLayers(){
        if (satelliteBaseLayer!=null) {
            satelliteBaseLayer.removeMapLayer();
        }
    }

    public  void setLayerVisibility(boolean visibility){

        isLayerVisiable = visibility;
        if (satelliteBaseLayer!=null){
            satelliteBaseLayer.setLayerVisibility(visibility);
        }
    }

    public void setShowRoadNet(boolean show){
        if (satelliteBaseLayer!=null){
            satelliteBaseLayer.setShowRoadNet(show);
        }
    }

    public boolean isVisibility() {

        return isLayerVisiable;
    }

    @Override
    public void onWillStartLoadingMap() {
        satelliteBaseLayer.setLayerAttached(false);
    }

    @Override
    public void onDidFinishLoadingStyle() {
        // The raster is added again to the style that has just loaded. Calling
        // setLayerVisibility(true) here would load a style again and end up back here.
        if (satelliteBaseLayer.isLayerVisible() && renreVan != null && renreVan.getStyle() != null){
            satelliteBaseLayer.addMapLayer(renreVan.getStyle());
            satelliteBaseLayer.setLayerAttached(true);
        }
    }
}
