/*
 * Adds a traffic event layer to the map. addSourceLayer registers 72 icon images cut from a sprite
 * sheet, then a vector tile source for event tiles, then a layer whose definition is read as JSON
 * from an asset file. showLayer and hideLayer switch that one layer's visibility once the style
 * has loaded, and removeSourceLayer deletes the layer and then its source. The Context from the
 * constructor is used only to open assets.
 */
package cn.renrevan.api.plugins.traffic;

import android.content.Context;
import android.graphics.Bitmap;

import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.maps.Style;
import cn.renrevan.api.plugins.base.BaseMapLayer;
import cn.renrevan.api.style.layers.Layer;
import cn.renrevan.api.style.layers.PropertyFactory;
import cn.renrevan.api.style.sources.TileSet;
import cn.renrevan.api.style.sources.VectorSource;
import cn.renrevan.api.utils.BitmapUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 交通事件图层
 * 用来展示路况信息
 */
public class TrafficEventLayer extends BaseMapLayer {
    private Context mContext;
    /**
     * addLayer, showLayer, hideLayer and removeSourceLayer all look the layer up by this id, so
     * they find the asset-defined layer only if it uses this id.
     */
    public static String TRAFFIC_EVENT_LAYER_ID = "sg_map_traffic_event_layer_id";
    /**
     * Built when the class loads from TrafficEventManager.TRAFFIC_EVENT_URL.
     */
    private static String TRAFFIC_EVENT_LAYER_URL = TrafficEventManager.TRAFFIC_EVENT_URL+"/event/v2/default/{z}/{x}/{y}.sg";
    private static String TRAFFIC_EVENT_VERSION = "Event";
    private String TRAFFIC_EVENT_SOURCE_ID = "sg_map_traffic_event_source_id";
    public TrafficEventLayer(MapView mapView, RenreVan renreVan,Context context){
        super(mapView,renreVan);
        mContext = context;
    }

    /**
     * Cuts the sheet into 64x64 cells laid out in rows of 8. Example: i=9 gives x=9%8*64=64 and
     * y=(9/8)*64=64, and since it is stored at index 10, its image id is "10". The 72 cells need a
     * sheet of at least 512x576 pixels, otherwise Bitmap.createBitmap throws.
     */
    private void addEventImages() {
        if (renreVan==null||renreVan.getStyle() == null) {
            return;
        }
        List<SpriteItemBean>datas = new ArrayList<>();
        // Index 0 holds an empty placeholder so that image ids run from "1" to "72"; the loop
        // below starts at 1 and skips it.
        datas.add(new SpriteItemBean());
        for(int i=0;i<72;i++){
            SpriteItemBean bean = new SpriteItemBean();
            bean.setX(i%8*64);
            bean.setY((int)Math.floor(i/8)*64);
            bean.setWidth(64);
            bean.setHeight(64);
            bean.setPixelRatio(1);
            bean.setSdf(false);
            datas.add(bean);
        }
        for(int i=1;i<datas.size();i++){
            Bitmap bitmap = BitmapUtils.getSpriteBitmap("icons.png");
            SpriteItemBean bean = datas.get(i);
            Bitmap imageBitmap = Bitmap.createBitmap(bitmap,bean.getX(),bean.getY(),bean.getWidth(),bean.getHeight());
            // The image id is the list index as a string, which is what the asset layer can use to
            // pick an icon.
            renreVan.getStyle().addImage(""+i,imageBitmap);
        }
    }

    private void addLayer(){
        if (renreVan==null||renreVan.getStyle() == null) {
            return;
        }
        // The asset is read only when the layer is missing, so repeated calls do not add it twice.
        if(renreVan.getStyle().getLayer(TRAFFIC_EVENT_LAYER_ID)==null){
            String layerJson = loadGeoJsonFromAsset("traffic_event_layer.layer");
            renreVan.getStyle().addLayers(layerJson);

        }
    }

    /**
     * Images and source are put into the style before the asset layer that can refer to them is
     * added.
     */
    private void addMapLayer() {
        addImage();
        addSource();
        addLayer();
    }



    private void addSource() {
        if (renreVan==null||renreVan.getStyle() == null) {
            return;
        }
        if (renreVan.getStyle().getSource(TRAFFIC_EVENT_SOURCE_ID) == null) {
            TileSet tileSet = new TileSet(TRAFFIC_EVENT_VERSION, TRAFFIC_EVENT_LAYER_URL);
            tileSet.setName(TRAFFIC_EVENT_VERSION);
            tileSet.setReference(2);
            // The event source sets its name and tile security, and, unlike the traffic line
            // source, it sets no max zoom.
            tileSet.setTileSecurity(true);
            VectorSource amapTraffic = new VectorSource(TRAFFIC_EVENT_SOURCE_ID, tileSet);
            renreVan.getStyle().addSource(amapTraffic);
        }
    }

    /**
     * Reads as many bytes as available() reports, in one read call, and decodes them as UTF-8. Any
     * exception is printed and null is returned.
     */
    private String loadGeoJsonFromAsset(String filename) {
        try {
            // Load file from local asset folder
            InputStream inputStream = mContext.getAssets().open(filename);
            int size = inputStream.available();

            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            return new String(buffer, "UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private void addImage(){
        addEventImages();
    }

    @Override
    public void addSourceLayer() {
        addMapLayer();
    }

    @Override
    public void hideLayer() {
        renreVan.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(Style style) {
                Layer layer = style.getLayer(TRAFFIC_EVENT_LAYER_ID);
                if(layer!=null) {
                    layer.setProperties(PropertyFactory.visibility("none"));
                }
            }
        });
    }

    @Override
    public boolean isLayerExist(Style style) {
        // Returns false whatever style is passed.
        return false;
    }

    @Override
    public boolean isSourceExist(Style style) {
        return style!=null&&style.getSource(TRAFFIC_EVENT_SOURCE_ID)!=null;
    }

    @Override
    public void removeSourceLayer() {
        renreVan.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(Style style) {
                // Each removal runs only if that item is present, and the layer goes before the
                // source it reads.
                if(style.getLayer(TRAFFIC_EVENT_LAYER_ID)!=null){
                    style.removeLayer(TRAFFIC_EVENT_LAYER_ID);
                }
                if(style.getSource(TRAFFIC_EVENT_SOURCE_ID)!=null){
                    style.removeSource(TRAFFIC_EVENT_SOURCE_ID);
                }
            }
        });
    }

    @Override
    public void showLayer() {
        renreVan.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(Style style) {
                Layer layer = style.getLayer(TRAFFIC_EVENT_LAYER_ID);
                if(layer!=null) {
                    layer.setProperties(PropertyFactory.visibility("visible"));
                }
            }
        });
    }
}
