// Stand-in for the map/location SDK's plugin layer base: the map, its view and the attached/visible flags.
package cn.renrevan.api.plugins.base;

import android.content.Context;

import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;

public abstract class BaseMapLayer implements IMapLayer {
    protected final MapView mapView;
    protected final RenreVan renreVan;
    protected final Context mContext;
    protected boolean isAttached;
    protected boolean isVisible;
    protected boolean isRoadVisible;

    public BaseMapLayer(MapView mapView, RenreVan renreVan) {
        this.mapView = mapView;
        this.renreVan = renreVan;
        this.mContext = mapView == null ? null : mapView.getContext();
    }

    @Override
    public boolean isLayerAttached() { return isAttached; }

    @Override
    public void setLayerAttached(boolean layerAttached) { isAttached = layerAttached; }

    @Override
    public boolean isLayerVisible() { return isVisible; }

    @Override
    public void setLayerVisibility(boolean layerVisibility) {
        isVisible = layerVisibility;
        if (layerVisibility) showLayer(); else hideLayer();
    }
}
