/*
 * Base for traffic layers. It adds a vector tile source of traffic data and up to four line layers
 * drawn from it: two colored by each feature's status value and two white shade layers, all
 * inserted below the style's last line layer. addSourceLayer and setLayerVisibility(true) build
 * the source and layers, showLayer and hideLayer switch the visibility of whichever of the four
 * exist, and removeMapLayer deletes the layers and then the source. BaseMapLayer's isAttached and
 * isVisible flags track this state. The shade layers are added or removed depending on whether the
 * style holds a layer with id still_layer_id.
 */
package cn.renrevan.api.plugins.traffic;

import android.graphics.Color;
import android.util.Log;

import cn.renrevan.api.RenreVanManager;
import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.maps.Style;
import cn.renrevan.api.plugins.base.BaseMapLayer;
import cn.renrevan.api.style.expressions.Expression;
import cn.renrevan.api.style.layers.Layer;
import cn.renrevan.api.style.layers.LineLayer;
import cn.renrevan.api.style.layers.PropertyFactory;
import cn.renrevan.api.style.sources.TileSet;
import cn.renrevan.api.style.sources.VectorSource;
import cn.renrevan.api.utils.RenreVanUtils;

import java.util.ArrayList;
import java.util.List;

import static cn.renrevan.api.style.expressions.Expression.interpolate;
import static cn.renrevan.api.style.expressions.Expression.linear;
import static cn.renrevan.api.style.expressions.Expression.literal;
import static cn.renrevan.api.style.expressions.Expression.match;
import static cn.renrevan.api.style.expressions.Expression.stop;
import static cn.renrevan.api.style.expressions.Expression.zoom;
import static cn.renrevan.api.style.layers.PropertyFactory.lineCap;
import static cn.renrevan.api.style.layers.PropertyFactory.lineColor;
import static cn.renrevan.api.style.layers.PropertyFactory.lineJoin;
import static cn.renrevan.api.style.layers.PropertyFactory.lineOffset;
import static cn.renrevan.api.style.layers.PropertyFactory.lineOpacity;
import static cn.renrevan.api.style.layers.PropertyFactory.lineWidth;

/**
 * 交通图层的基类
 */
public abstract class TrafficBaseLayer extends BaseMapLayer {

    private static final String TAG = "TrafficBaseLayer";
    private String mSourceUrl = null;
    /**
     * Built once when the class loads, so a base URL that RenreVanManager returns later is not
     * picked up here.
     */
    private static String TRAFFIC_TILE_URL = RenreVanManager.getApiBaseUrl()+"/v2/aegis.Traffic-v2/{z}/{x}/{y}.sg";
    private static String TRAFFIC_TILE_VERSION = "v1.0";
    /**
     * These name source layers inside the tiles: POWER_LINE2 and POWER_LINE3 read TRAFFIC_MERGE,
     * while POWER_LINE and POWER_LINE4 read TRAFFIC.
     */
    private static String TRAFFIC_MERGE = "Traffic_Merge";
    private static String TRAFFIC = "Traffic";
    /**
     * 路况的分级颜色
     */
    public static String POWER_LINE2 = "power-line2";
    public static String POWER_LINE = "power-line";
    /**
     * 白色渐变
     */
    private static String POWER_LINE3 = "power-line3";
    private static String POWER_LINE4 = "power-line4";

    /**
     * Static, so it is shared by every instance; addMapLayer's style callback overwrites it, and
     * addWhiteShade uses whatever value was stored last.
     */
    private static String BELOW_LAYER = "";

    /**
     * All four line layers read this one source, and isSourceExist and removeMapLayer look it up
     * by this id.
     */
    private String TRAFFIC_SOURCE_ID = "sg_map_sdk_traffic_source";
    /**
     * Gets each line layer this instance creates; addMapLayer clears it before adding more.
     * getTrafficLayers builds its own list from the style and does not read this field.
     */
    private List<Layer> layers = new ArrayList<>();
    /**
     * Stored and returned as given; the setter does not check it against the three mode constants.
     */
    private int mTrafficMode = TRAFFIC_MODE_DAY;
    public static final int TRAFFIC_MODE_DAY = 1;
    public static final int TRAFFIC_MODE_NIGHT = 2;
    public static final int TRAFFIC_MODE_SATELLITE = 3;
    public TrafficBaseLayer(MapView mapView, RenreVan renreVan) {
        super(mapView,renreVan);
    }

    /**
     * Adds the layer only when the style has no layer with the same id, so calling it again does
     * not add a duplicate.
     */
    private void addLayerBelow(Layer layer,String layerId){
        if (renreVan.getStyle().getLayer(layer.getId())==null){
            renreVan.getStyle().addLayerBelow(layer,layerId);
        }
    }

    /**
     * No existence check is done here; addMapLayer calls this only when getLayer(POWER_LINE) is
     * null.
     */
    private void addPowerOneAboveLayer(String layerId){
        LineLayer mTrafficLayer = new LineLayer(POWER_LINE, TRAFFIC_SOURCE_ID);
        // Color is matched on the status property: values 0 to 4 each get their own color, and any
        // other value gets the last default color. Example for width: at zoom 14 it is 1.5 +
        // (14-12)/(16-12)*0.5 = 1.75. Example for offset: at zoom 16 with direction 1 it is
        // halfway between 3 and 5, so 4; with any other direction it is halfway between 1 and 0,
        // so 0.5.
        mTrafficLayer.withProperties(
                lineCap("round"),
                lineJoin("round"),
                lineColor(
                        Expression.match(Expression.get("status"),
                                Expression.literal(0), Expression.color(0xFFAAAAAA),
                                Expression.literal(1), Expression.color(0xFF1FA962),
                                Expression.literal(2), Expression.color(0xFFFCAC19),
                                Expression.literal(3), Expression.color(0xFFFf0000),
                                Expression.literal(4), Expression.color(0xFF610303),
                                Expression.color(0xFFDAD2D2)
                        )
                ),
                lineWidth(interpolate(linear(), zoom(),
                        stop(12, 1.5),
                        stop(16, 2.0f),
                        stop(19, 3.0f))),
                lineOpacity(1.0f),
                lineOffset(interpolate(linear(), zoom(), stop(12, 2.5),
                        stop(15, match(Expression.get("direction"), literal(1), literal(3), literal(1))),
                        stop(17, match(Expression.get("direction"), literal(1), literal(5), literal(0))),
                        stop(19, match(Expression.get("direction"), literal(1), literal(8), literal(0)))))
        );
        mTrafficLayer.setSourceLayer(TRAFFIC);
        // Recorded in the list before insertion, under the anchor rule described in addMapLayer.
        layers.add(mTrafficLayer);
        renreVan.getStyle().addLayerBelow(mTrafficLayer, layerId);
    }

    private void addPowerThreeAboveLayer(String layerId){
        LineLayer mTrafficLayer3 = new LineLayer(POWER_LINE3, TRAFFIC_SOURCE_ID);
        // This white layer uses no status color; its width goes from 3 at zoom 7 to 4 at zoom 8.
        mTrafficLayer3.withProperties(
                lineCap("round"),
                lineJoin("round"),
                lineColor(Color.WHITE),
                lineWidth(interpolate(linear(), zoom(),
                        stop(7, (float)3),
                        stop(8, (float)4))),
                lineOpacity(1.0f)
        );
        // The max zoom of 14 keeps this shade off the deepest zooms, which POWER_LINE's stops run
        // up to.
        mTrafficLayer3.setMaxZoom(14);
        mTrafficLayer3.setSourceLayer(TRAFFIC_MERGE);
        layers.add(mTrafficLayer3);
        renreVan.getStyle().addLayerBelow(mTrafficLayer3, layerId);
    }

    private void addPowerTwoAboveLayer(String layerId){
        LineLayer mTrafficLayer2 = new LineLayer(POWER_LINE2, TRAFFIC_SOURCE_ID);
        // Same status color match as POWER_LINE, but it reads TRAFFIC_MERGE and has a fixed offset
        // of 3 instead of a direction-based one. Example: at zoom 8 the width is halfway between
        // 1.2 and 2.0, so 1.6.
        mTrafficLayer2.withProperties(
                lineCap("round"),
                lineJoin("round"),
                lineColor(
                        Expression.match(Expression.get("status"),
                                Expression.literal(0), Expression.color(0xFFAAAAAA),
                                Expression.literal(1), Expression.color(0xFF1FA962),
                                Expression.literal(2), Expression.color(0xFFFCAC19),
                                Expression.literal(3), Expression.color(0xFFFf0000),
                                Expression.literal(4), Expression.color(0xFF610303),
                                Expression.color(0xFFDAD2D2)
                        )
                ),
                lineWidth(interpolate(linear(), zoom(),
                        stop(7, 1.2),
                        stop(9, 2.0f))),
                lineOpacity(1.0f),
                lineOffset(3f)
        );
        mTrafficLayer2.setSourceLayer(TRAFFIC_MERGE);
        layers.add(mTrafficLayer2);
        renreVan.getStyle().addLayerBelow(mTrafficLayer2,layerId);
    }

    private void addpowerFourAboveLayer(String layerId) {
        LineLayer mTrafficLayer4 = new LineLayer(POWER_LINE4, TRAFFIC_SOURCE_ID);
        // White, with width 3 at both stops, so 3 from zoom 11 to 13. It reads TRAFFIC rather than
        // TRAFFIC_MERGE.
        mTrafficLayer4.withProperties(
                lineCap("round"),
                lineJoin("round"),
                lineColor(Color.WHITE),
                lineWidth(interpolate(linear(), zoom(),
                        stop(11, (float)3),
                        stop(13, (float)3))),
                lineOpacity(1.0f)
        );
        mTrafficLayer4.setMaxZoom(14);
        mTrafficLayer4.setSourceLayer(TRAFFIC);
        layers.add(mTrafficLayer4);
        renreVan.getStyle().addLayerBelow(mTrafficLayer4, layerId);
    }

    /**
     * Each shade layer is added only if it is missing, POWER_LINE3 before POWER_LINE4. Both are
     * anchored at the static BELOW_LAYER set by addMapLayer.
     */
    private void addWhiteShade() {
        if (renreVan.getStyle()==null){
            return;
        }
        if (renreVan.getStyle().getLayer(POWER_LINE3) == null) {
            addPowerThreeAboveLayer(BELOW_LAYER);
        }
        if (renreVan.getStyle().getLayer(POWER_LINE4) == null) {
            addpowerFourAboveLayer(BELOW_LAYER);
        }

    }

    /**
     * The whole shade pair depends on one check: if the style has a layer with id still_layer_id,
     * both shade layers are removed; otherwise any missing one is added.
     */
    private void checkWhiteShadeLayers(Style style) {
        if (style.getLayer("still_layer_id") != null) {
            removeWhiteShade();
        } else {
            addWhiteShade();
        }
    }

    /**
     * Returns the layers that are present, in the fixed order POWER_LINE, POWER_LINE2,
     * POWER_LINE3, POWER_LINE4, and skips absent ones. The result is never null but can be empty.
     */
    private List<Layer> getTrafficLayers(Style style) {
        List<Layer> layers = new ArrayList<>();
        Layer trafficLayer1 = style.getLayer(POWER_LINE);
        Layer trafficLayer2 = style.getLayer(POWER_LINE2);
        Layer whiteShadeLayer1 = style.getLayer(POWER_LINE3);
        Layer whiteShadeLayer2 = style.getLayer(POWER_LINE4);

        if (trafficLayer1 != null) {
            layers.add(trafficLayer1);
        }

        if (trafficLayer2 != null) {
            layers.add(trafficLayer2);
        }

        if (whiteShadeLayer1 != null) {
            layers.add(whiteShadeLayer1);
        }

        if (whiteShadeLayer2 != null) {
            layers.add(whiteShadeLayer2);
        }
        return layers;
    }

    @Override
    public void addSourceLayer() {
        addMapLayer();
    }

    /**
     * The private overload builds the source from TRAFFIC_TILE_URL, whatever mSourceUrl holds.
     */
    public void addMapLayer(){
        addMapLayer(mSourceUrl);
    }

    @Override
    public void hideLayer() {
        // The flag is set before the style callback, so isLayerVisible reports the request even
        // while the style is still loading.
        isVisible = false;
        if (renreVan!=null) {
            renreVan.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {
                    if (style != null) {
                        List<Layer> layers = getTrafficLayers(style);
                        if (layers != null && layers.size() > 0) {
                            Log.i(TAG, "hideLayers layers:" + layers.size());
                            for (Layer layer : layers) {
                                // Only layers whose visibility currently reads "visible" are
                                // changed; a layer reporting a null visibility is left as it is.
                                if (layer != null && layer.getVisibility() != null
                                        && "visible".equals(layer.getVisibility().getValue())) {
                                    layer.setProperties(PropertyFactory.visibility("none"));
                                }
                            }
                        }

                    }
                }
            });

        }
    }

    @Override
    public boolean isLayerExist(Style style) {
        if (style != null) {
            // Existence is judged only by the subclass's getTrafficLayerId, not by the four
            // POWER_LINE ids.
            return style.getLayer(getTrafficLayerId()) != null;
        }
        return false;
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
        if (style != null) {
            return style.getSource(TRAFFIC_SOURCE_ID) != null;
        } else {
            return false;
        }
    }

    @Override
    public void removeSourceLayer() {
        removeMapLayer();
    }

    //删除白化图层
    private void removeWhiteShade() {
        if (renreVan.getStyle()==null){
            return;
        }
        renreVan.getStyle().removeLayer(POWER_LINE3);
        renreVan.getStyle().removeLayer(POWER_LINE4);
    }


    public void removeMapLayer() {
        // If the source is missing, nothing is removed and isAttached keeps its value.
        if (renreVan != null && renreVan.getStyle() != null
                && renreVan.getStyle().getSource(TRAFFIC_SOURCE_ID) != null) {
            isAttached = false;
            List<Layer>layers = getTrafficLayers(renreVan.getStyle());
            if (layers!=null){
                for (Layer layer:layers) {
                    // The layers that read the source are removed before the source itself is
                    // removed below.
                    renreVan.getStyle().removeLayer(layer.getId());
                }
            }
            renreVan.getStyle().removeSource(TRAFFIC_SOURCE_ID);
        }
    }

    @Override
    public void setLayerVisibility(boolean visible) {
        if (isVisible != visible) {
            this.isVisible = visible;
        }
        // Showing first attaches the source and layers if this instance is not attached, then sets
        // visibility. Hiding only changes visibility and keeps the layers in the style.
        if (visible) {
            if (!isAttached) {
                addSourceLayer();
            }
            showLayer();
        } else {
            hideLayer();
        }
    }

    @Override
    public void showLayer() {
        isVisible = true;
        if (renreVan!=null) {
            renreVan.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {
                    if (style != null) {
                        try {
                            // The shade check runs before the layers are collected, so shade
                            // layers it just added are also made visible, and removed ones are not
                            // looked up.
                            checkWhiteShadeLayers(style);
                            List<Layer> layers = getTrafficLayers(style);
                            if (layers != null && layers.size() > 0) {
                                Log.i(TAG, "showLayer layers:" + layers.size());
                                for (Layer layer : layers) {
                                    if (layer != null && layer.getVisibility() != null
                                            && !"visible".equals(layer.getVisibility().getValue())) {
                                        layer.setProperties(PropertyFactory.visibility("visible"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception stops the loop, so layers already switched stay visible
                            // and later ones keep their old visibility.
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    /**
     * Only existing shade layers are hidden; nothing is added or removed here.
     */
    public void hideWhiteShade() {
        if (renreVan.getStyle()==null){
            return;
        }
        Layer layer = renreVan.getStyle().getLayer(POWER_LINE3);
        if(layer!=null){
            layer.setProperties(PropertyFactory.visibility("none"));
        }
        Layer layer4 = renreVan.getStyle().getLayer(POWER_LINE4);
        if(layer4!=null){
            layer4.setProperties(PropertyFactory.visibility("none"));
        }
    }

    public void showWhiteShade() {
        if (renreVan.getStyle()==null){
            return;
        }
        Layer layer = renreVan.getStyle().getLayer(POWER_LINE3);
        // If POWER_LINE3 exists, both existing shades are made visible. If it is missing,
        // addWhiteShade adds any shade layer that is missing. A missing POWER_LINE4 is not added
        // while POWER_LINE3 exists.
        if(layer!=null) {
            layer.setProperties(PropertyFactory.visibility("visible"));
            Layer layer4 = renreVan.getStyle().getLayer(POWER_LINE4);
            if(layer4!=null) {
                layer4.setProperties(PropertyFactory.visibility("visible"));
            }
        }else{
            addWhiteShade();
        }

    }

    private void addMapLayer(String url) {
        if (renreVan == null || renreVan.getStyle() == null) {
            return;
        }
        // The source is created only once; later calls reuse it from the style.
        if (renreVan.getStyle().getSource(TRAFFIC_SOURCE_ID) == null) {
            TileSet tileSet = new TileSet(TRAFFIC_TILE_VERSION, TRAFFIC_TILE_URL);
            tileSet.setReference(2);
            // Tiles are fetched up to zoom 15, while POWER_LINE's width and offset stops go up to
            // zoom 19.
            tileSet.setMaxZoom(15f);
            VectorSource amapTraffic = new VectorSource(TRAFFIC_SOURCE_ID, tileSet);
            renreVan.getStyle().addSource(amapTraffic);
        }
        // The flag and the list are reset right away, while the layers themselves are added only
        // in the style callback below.
        isAttached = true;
        layers.clear();
        renreVan.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(Style style) {
                try {
                    // The anchor is the style's last line layer id, falling back to
                    // RenreVanUtils.getLastLine(). Each addLayerBelow call inserts right below this
                    // anchor, so layers added later sit above the ones added earlier.
                    if (style.getLastLineLayerId() != null) {
                        BELOW_LAYER = style.getLastLineLayerId();
                    } else {
                        BELOW_LAYER = RenreVanUtils.getLastLine(style);
                    }
                    Log.i("BELOW_LAYER2", BELOW_LAYER);
                    // The colored layers are added before the shade check, so under the anchor
                    // rule above, shade layers added afterwards sit above them.
                    if (renreVan.getStyle().getLayer(POWER_LINE) == null) {
                        addPowerOneAboveLayer(BELOW_LAYER);
                    }
                    if (renreVan.getStyle().getLayer(POWER_LINE2) == null) {
                        addPowerTwoAboveLayer(BELOW_LAYER);
                    }
                    checkWhiteShadeLayers(style);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    protected abstract String getTrafficLayerId();

    protected abstract String getRoadCondition();

    public int getTrafficMode() {
        return mTrafficMode;
    }

    /**
     * No rendering code in this class reads the mode; it only changes what getTrafficMode returns.
     */
    public void setTrafficMode(int trafficMode){
        mTrafficMode = trafficMode;
    }
}
