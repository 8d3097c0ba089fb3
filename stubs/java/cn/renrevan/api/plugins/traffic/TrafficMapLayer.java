// Stand-in for the map/location SDK's day traffic layer.
package cn.renrevan.api.plugins.traffic;

import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;

public class TrafficMapLayer extends TrafficBaseLayer {
    public TrafficMapLayer(MapView mapView, RenreVan renreVan) {
        super(mapView, renreVan);
    }

    @Override
    protected String getTrafficLayerId() {
        return POWER_LINE;
    }

    @Override
    protected String getRoadCondition() {
        return "day";
    }
}
