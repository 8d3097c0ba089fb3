/*
 * Shows terrain by switching to the road base style and attaching a hill shade style under the id
 * "hill_shape" below the first line layer. Showing records the current style URL in cacheStyleUrl
 * and then loads the road style. When that is ready, the map style becomes TERRAIN and the hill
 * shade is detached and attached again. Hiding works only if a URL was recorded: it detaches the
 * hill shade and loads the street style. The attach callback replaces the layers list, which
 * hideLayer and showLayer toggle.
 */
package cn.renrevan.api.plugins.terrain;

import android.util.Log;

import cn.renrevan.api.maps.MapStyle;
import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.maps.Style;
import cn.renrevan.api.plugins.base.BaseMapLayer;
import cn.renrevan.api.style.layers.Layer;
import cn.renrevan.api.style.layers.PropertyFactory;
import cn.renrevan.api.utils.RenreVanUtils;
import cn.renrevan.commons.Constants;
import cn.renrevan.commons.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TerrainBaseLayer extends BaseMapLayer {
    private final String TAG = TerrainBaseLayer.class.getSimpleName();
    /**
     * Starts empty and is replaced by the list from the attach callback, so hideLayer and
     * showLayer have nothing to act on until a hill shade style has loaded.
     */
    private List<Layer> layers;
    public static  String RAILWAY_LAYER_GROUD_ID = "";
    private String mSourceUrl = "aegis://styles/aegis/Satellite512";
    /**
     * Set each time terrain is shown and never cleared in this class; the hide path checks only
     * whether it is empty and never loads this URL.
     */
    String cacheStyleUrl;
    public TerrainBaseLayer(MapView mapView, RenreVan renreVan) {
        super(mapView, renreVan);
        layers = new ArrayList<>();
    }

        @Override
        public void setLayerAttached(boolean layerAttached) {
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

                // The outer callback captures the URL of the style in use before the switch; the
                // nested callback then runs on the newly loaded road style.
                renreVan.getStyle(new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {

                        if (renreVan!=null) {
                            cacheStyleUrl = style.getUrl();
                        }

                        Log.i(TAG,style.getUrl());

                        renreVan.setStyleOfSaveLayer("aegis://styles/aegis/StreetsRoad-App-v2",new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(Style style) {
                                renreVan.setMapStyle(MapStyle.TERRAIN);
                                // Any earlier hill_shape attachment is detached before a new one
                                // is added under the same id.
                                removeMapLayer(style);
                                addHillShadeLayer(style);
                            }
                        });
                    }
                });

            } else {
                // Hiding does nothing until terrain has been shown at least once, because only the
                // show path sets cacheStyleUrl.
                if (!TextUtils.isEmpty(cacheStyleUrl)) {

                    renreVan.getStyle(new Style.OnStyleLoaded() {
                        @Override
                        public void onStyleLoaded(Style style) {

                        Log.i(TAG,style.getUrl());
                        // The hill shade is detached from the current style before the street
                        // style replaces it.
                        removeMapLayer(style);

                            renreVan.setStyleOfSaveLayer("aegis://styles/aegis/Streets-App-v2",new Style.OnStyleLoaded() {
                                @Override
                                public void onStyleLoaded(Style style) {
                                    renreVan.setMapStyle(MapStyle.STREET);
                                }
                            });

                        }
                    });

                }
            }
        }

    @Override
    public void hideLayer() {
        // Each hill shade layer whose visibility reads "visible" is set to "none"; null layers and
        // layers without a visibility value are skipped.
        if (renreVan != null) {
            renreVan.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {
                    if(style!=null&&layers!=null&&layers.size()>0) {
                        for (Layer layer : layers) {
                            if(layer!=null) {
                                if(layer.getVisibility()!=null) {
                                    String visibility = (String)layer.getVisibility().getValue();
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
        // Reverse of hideLayer: any layer that is not "visible" is made visible, and an exception
        // ends the loop and is printed.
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
     * Adds the layer only when the current style has no layer with that id.
     */
    private void addLayerBelow(Layer layer,String belowLayerId){
        if (renreVan.getStyle().getLayer(layer.getId())==null) {
            renreVan.getStyle().addLayerBelow(layer, belowLayerId);
        }
    }

    /**
     * Empty; the hill shade is attached from setLayerVisibility.
     */
    @Override
    public void addSourceLayer() {

    }

    /**
     * Detaches hill_shape from the given style at once, and again from whatever style getStyle
     * later delivers.
     */
    public void removeMapLayer(Style style) {
        Log.d(TAG, "removeMapLayer()");
        style.detachFromStyle("hill_shape");
        if (renreVan != null) {
            renreVan.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {
                    style.detachFromStyle("hill_shape");
                }
            });
        }
    }

    @Override
    public boolean isLayerAttached() {

        return isAttached;
    }

    @Override
    public boolean isLayerVisible() {

        return isVisible;
    }

    /**
     * Reports false for any style, null included.
     */
    @Override
    public boolean isSourceExist(Style style) {

        return false;
    }

    @Override
    public boolean isLayerExist(Style style) {

        return false;
    }

    /**
     * Empty; detaching is done through removeMapLayer.
     */
    @Override
    public void removeSourceLayer() {
    }

    /**
     * Detaches hill_shape once getStyle delivers the current style; nothing happens if renreVan is
     * null.
     */
    public void removeMapLayer() {
        Log.d(TAG, "removeMapLayer()");
        if (renreVan != null) {
            renreVan.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {
                    style.detachFromStyle("hill_shape");
                }
            });
        }
    }

    // attaches the hill shade style below the first line layer and keeps its layers for show/hide
    private void addHillShadeLayer(Style style){

        Log.d(TAG, "addHillShadeLayer");

        String firstLine = RenreVanUtils.getFirstLine(style);
        // The attached style is loaded with Constants.getApiBaseUrl() as its base URL. Its layers
        // arrive later in the callback, so the list keeps its old contents until then.
        renreVan.attachToStyle("hill_shape", "aegis://styles/aegis/HillShade", firstLine,
                Constants.getApiBaseUrl(), new RenreVan.OnAttachedStyleCallback() {
                    @Override
                    public void onAttachedStyleLoaded(List<Layer> layers) {
                        Log.d(TAG, "onAttachedStyleLoaded");
                        // The list is replaced, not added to, so hideLayer and showLayer act only
                        // on the latest attachment.
                        TerrainBaseLayer.this.layers = layers;
                    }
                    @Override
                    public void onResourceError(String message) {
                        // On a resource error only a log is written, and layers keeps what it held
                        // before.
                        Log.d(TAG, "onResourceError message\uff1a"+message);
                    }
                });
    }
}
