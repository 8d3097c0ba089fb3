/*
 * Puts satellite imagery on the map as a raster layer and switches the base style when the imagery
 * is shown or hidden. Showing loads the road base style through setStyleOfSaveLayer. Once that
 * style is ready, the map style is set to SATELLITE and a raster source and layer with fixed ids
 * are added. Hiding removes them and goes back to the street style unless it is already loaded.
 * setShowRoadNet moves the raster below the first line layer or below the annotation points. The
 * inherited isVisible, isAttached and isRoadVisible flags and the layers list are shared by these
 * paths, and most style work runs in OnStyleLoaded callbacks.
 */
package cn.renrevan.api.plugins.satellite;

import android.util.Log;

import cn.renrevan.api.maps.MapStyle;
import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.maps.Style;
import cn.renrevan.api.plugins.base.BaseMapLayer;
import cn.renrevan.api.plugins.traffic.TrafficBaseLayer;
import cn.renrevan.api.style.layers.Layer;
import cn.renrevan.api.style.layers.LineLayer;
import cn.renrevan.api.style.layers.PropertyFactory;
import cn.renrevan.api.style.layers.RasterLayer;
import cn.renrevan.api.style.layers.SymbolLayer;
import cn.renrevan.api.style.sources.RasterSource;
import cn.renrevan.api.utils.RenreVanUtils;

import java.util.ArrayList;
import java.util.List;

public class SatelliteBaseLayer extends BaseMapLayer {
    private final String TAG = SatelliteBaseLayer.class.getSimpleName();
    /**
     * Set by addMapLayer or created on demand in setShowRoadNet; removeMapLayer and setShowRoadNet
     * remove the layer from the style through this reference.
     */
    private RasterLayer rasterLayer;
    private RasterLayer roadNetLayer;
    /**
     * Starts empty; each time addMapLayer adds imagery it is cleared and refilled with just the
     * new raster layer, which hideLayer and showLayer then toggle.
     */
    private List<Layer> layers;
    public static  String RAILWAY_LAYER_GROUD_ID = "";
    /**
     * The presence of a source with this id in a style is the test for whether imagery is already
     * added, used by addMapLayer, isSourceExist and removeMapLayer.
     */
    public final static String STILL_SOURCE_ID = "still_source_id";
    public final static  String STILL_LAYER_ID = "still_layer_id";
    public final static  String STILL_ROAD_NET_LAYER_ID = "still_road_net_layer_id";
    private String mSourceUrl = "aegis://styles/aegis/Satellite512";
    String cacheStyleUrl;
    public SatelliteBaseLayer(MapView mapView, RenreVan renreVan) {
        super(mapView, renreVan);
        layers = new ArrayList<>();
    }
    @Override
    public void setLayerAttached(boolean layerAttached) {
        // Only records the flag; the raster itself is added by addMapLayer.
        if (isAttached != layerAttached) {
            isAttached = layerAttached;
        }
    }

    @Override
    public void setLayerVisibility(boolean visibility) {
        if(isVisible != visibility){
            isVisible = visibility;
        }
        Log.d(TAG, "setLayerVisibility() cacheStyleUrl="+cacheStyleUrl);

        if (visibility){

            // With a null renreVan the visibility flag is still updated but the map does not
            // change.
            if (renreVan!=null) {
                // switch to the road base style first, then put the satellite raster on it
                renreVan.setStyleOfSaveLayer("aegis://styles/aegis/StreetsRoad-App-v2",new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {
                        // This runs only after the road style has loaded, so addMapLayer receives
                        // that new style rather than the one being replaced.
                        renreVan.setMapStyle(MapStyle.SATELLITE);
                        addMapLayer(style);
                    }
                });

            }
        } else {
            // Must run before the style switch, because removeMapLayer works on whatever
            // renreVan.getStyle() returns at call time.
            removeMapLayer();
            // The street style is loaded only when a style is present and its URL differs from the
            // street style URL, so hiding while already on streets causes no reload.
            if (renreVan.getStyle() != null&&!renreVan.getStyle().getUrl().equals("aegis://styles/aegis/Streets-App-v2")) {
                renreVan.setStyleOfSaveLayer("aegis://styles/aegis/Streets-App-v2",new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {
                        // The STREET map style is set only once the street style has finished
                        // loading.
                        renreVan.setMapStyle(MapStyle.STREET);
                    }
                });

            }
        }
    }

    @Override
    public void hideLayer() {
        // Inside a getStyle callback, each layer in the list whose visibility reads "visible" is
        // set to "none". Null layers and layers without a visibility value are skipped.
        if (renreVan != null) {
            renreVan.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {
                    if(style!=null&&layers!=null&&layers.size()>0) {
                        for (Layer layer : layers) {
                            if(layer!=null) {
                                if(layer.getVisibility()!=null) {
                                    String visibility = (String)layer.getVisibility().getValue();
                                    // The string form of "visible" comes from PropertyFactory so
                                    // it matches the value the layer reports.
                                    String visible = PropertyFactory.visibility("visible").getValue();
                                    if(visible!=null && visible.equals(visibility)) {
                                        layer.setProperties(
                                                PropertyFactory.visibility("none"));
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showLayer() {
        // Reverse of hideLayer: any listed layer whose visibility is anything but "visible", for
        // example "none", is made visible. An exception ends the loop and is printed instead of
        // being thrown.
        if (renreVan != null) {
            renreVan.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {
                    try {
                        if (style != null && layers != null && layers.size() > 0) {
                            for (Layer layer : layers) {
                                if (layer != null) {
                                    if (layer.getVisibility() != null) {
                                        String visibility = (String) layer.getVisibility().getValue();
                                        String visible = PropertyFactory.visibility("visible").getValue();
                                        if (visible != null && !visible.equals(visibility)) {
                                            layer.setProperties(
                                                    PropertyFactory.visibility("visible"));
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Walks every layer in the given style and hides all symbol layers, plus all line layers
     * except the two power line layers and the two annotation layers.
     */
    private void hideSymbolLayers(Style style) {
        List<Layer> layers = style.getLayers();
        for (Layer layer : layers) {
            if ((layer instanceof SymbolLayer)  || ((layer instanceof LineLayer) && !isTrafficLayer(layer) && !isFilterLayers(layer))) {
                layer.setProperties(PropertyFactory.visibility("none"));
            }
        }
    }

    /**
     * True for the annotation shape and annotation points layer ids, which the symbol hide and
     * show helpers leave as they are.
     */
    private boolean isFilterLayers(Layer layer){
        String id = layer.getId();
        boolean filter = "com.aegis.annotations.shape".equals(id) || "com.aegis.annotations.points".equals(id);
        return filter;
    }

    /**
     * True when the id matches either power line id from TrafficBaseLayer.
     */
    private boolean isTrafficLayer(Layer layer){
        String id = layer.getId();
        boolean filter = TrafficBaseLayer.POWER_LINE.equals(id) || TrafficBaseLayer.POWER_LINE2.equals(id);
        return filter;
    }

    /**
     * Uses the same selection as hideSymbolLayers but sets the layers back to visible.
     */
    private void showSymbolLayers(Style style) {
        List<Layer> layers = style.getLayers();
        for (Layer layer : layers) {
            if ((layer instanceof SymbolLayer) || ((layer instanceof LineLayer) && !isTrafficLayer(layer) && !isFilterLayers(layer))) {
                layer.setProperties(PropertyFactory.visibility("visible"));
            }
        }
    }

    /**
     * Adds the layer only when the current style has no layer with the same id, so repeated calls
     * add it once. Needs renreVan and its style to be non-null.
     */
    private void addLayerBelow(Layer layer,String belowLayerId){
        if (renreVan.getStyle().getLayer(layer.getId())==null) {
            renreVan.getStyle().addLayerBelow(layer, belowLayerId);
        }
    }

    /**
     * Does nothing when the style already has the satellite source, so calling it again on the
     * same style adds no duplicate. When it does add, the layers list is reset, the source is
     * added, and then the layer is inserted at a position chosen by isRoadVisible.
     */
    public void addMapLayer(Style style) {


        if (style.getSource(STILL_SOURCE_ID)==null) {

            rasterLayer = new RasterLayer(STILL_LAYER_ID,STILL_SOURCE_ID);
            layers.clear();
            layers.add(rasterLayer);
            RasterSource rasterSource = new RasterSource(STILL_SOURCE_ID, "aegis://aegis.Satellite512",512);
            // The source goes into the style before the layer that names it is inserted.
            style.addSource(rasterSource);
            // with the road net shown the raster goes below the first line layer, else below the annotation points
            if (isRoadVisible) {
                style.addLayerBelow(rasterLayer, RenreVanUtils.getFirstLine(style));
            } else {
                style.addLayerBelow(rasterLayer, "com.aegis.annotations.points");
            }
        }
    }

    /**
     * Empty; the source and layer are added by addMapLayer instead.
     */
    @Override
    public void addSourceLayer() {

    }

    @Override
    public void removeSourceLayer() {

        // Delegates to removeMapLayer, which works on the current style.
        removeMapLayer();
    }

    @Override
    public boolean isLayerAttached() {

        return isAttached;
    }

    @Override
    public boolean isLayerVisible() {

        return isVisible;
    }

    @Override
    public boolean isSourceExist(Style style) {
        // A null style gives false, so a getStyle() result can be passed in directly.
        if (style != null && style.getSource(STILL_SOURCE_ID) !=null){
            return true;
        }

        return false;
    }

    @Override
    public boolean isLayerExist(Style style) {
        if (style != null && style.getLayer(STILL_LAYER_ID) !=null){
            return true;
        }

        return false;
    }

    /**
     * Works on the style renreVan.getStyle() returns now. It does nothing when there is no style
     * or the satellite source is absent. The layer is removed before the source it reads from.
     */
    public void removeMapLayer() {
        Log.d(TAG, "removeMapLayer()");
        if (renreVan!=null && renreVan.getStyle()!=null && renreVan.getStyle().getSource(STILL_SOURCE_ID)!=null){

            renreVan.getStyle().removeLayer(rasterLayer);
            renreVan.getStyle().removeSource(STILL_SOURCE_ID);

        }
    }

    /**
     * The road-net flag is stored even while the imagery is hidden, so the next addMapLayer places
     * the raster by it. The layer is moved now only when the imagery is visible.
     */
    public void setShowRoadNet(boolean show) {
        isRoadVisible = show;
        Log.i(TAG,"setShowRoadNet:"+show+" sateLayer isvisiable:"+isVisible);
        if (isVisible){

            if (isRoadVisible) {
                if (renreVan!=null) {
                    renreVan.getStyle(new Style.OnStyleLoaded() {
                        @Override
                        public void onStyleLoaded(Style style) {

                            Log.i(TAG, "style.removeLayer(rasterLayer)");
                            // The source is added again if the current style lacks it, for example
                            // after a style change. Failures are printed and the code carries on.
                            if (style.getSource(STILL_SOURCE_ID)==null) {
                                cn.renrevan.api.style.sources.RasterSource rasterSource = new cn.renrevan.api.style.sources.RasterSource(STILL_SOURCE_ID , "aegis://aegis.Satellite512",512);
                                Log.i(TAG, "style.addSource(rasterSource)");
                                try {
                                    style.addSource(rasterSource);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Only the Java layer object is created here; it joins the style
                            // through the addLayerBelow call further down.
                            if (rasterLayer==null){
                                Log.i(TAG, "style.addLayer(rasterLayer)");
                                try {
                                    rasterLayer = new RasterLayer(STILL_LAYER_ID,STILL_SOURCE_ID);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // re-insert the raster layer below the first line layer
                            style.removeLayer(rasterLayer);

                            // getFirstLine gives the id of the layer the raster is inserted below.
                            style.addLayerBelow(rasterLayer, RenreVanUtils.getFirstLine(style));

                        }
                    });
                }
            } else {

                // Same steps as the road-shown branch, apart from where the raster is inserted.
                renreVan.getStyle(new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {

                        List<Layer> layers = style.getLayers();


                        for (Layer layer : layers) {

                            Log.i("333333",layer.getId());

                        }

                        // The source is recreated if this style lacks it, so the layer inserted
                        // below has something to read from.
                        if (style.getSource(STILL_SOURCE_ID)==null) {
                            cn.renrevan.api.style.sources.RasterSource rasterSource = new cn.renrevan.api.style.sources.RasterSource(STILL_SOURCE_ID , "aegis://aegis.Satellite512",512);
                            Log.i(TAG, "style.addSource(rasterSource)");
                            try {
                                style.addSource(rasterSource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (rasterLayer==null){
                            Log.i(TAG, "style.addLayer(rasterLayer)");
                            try {
                                rasterLayer = new RasterLayer(STILL_LAYER_ID,STILL_SOURCE_ID);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // re-insert the raster layer below the annotation points, covering the road lines
                        style.removeLayer(rasterLayer);
                        style.addLayerBelow(rasterLayer,"com.aegis.annotations.points");
                    }
                });

            }

        }
    }
}
