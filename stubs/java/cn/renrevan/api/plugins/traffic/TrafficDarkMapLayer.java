// Stand-in for the map/location SDK's night traffic layer.
package cn.renrevan.api.plugins.traffic;

import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;

public class TrafficDarkMapLayer extends TrafficBaseLayer {
    public TrafficDarkMapLayer(MapView mapView, RenreVan renreVan) {
        super(mapView, renreVan);
    }

    @Override
    protected String getTrafficLayerId() {
        return POWER_LINE2;
    }

    @Override
    protected String getRoadCondition() {
        return "night";
    }
}
