// Stand-in for the map/location SDK's view marker manager: adds the marker views to the map view.
package cn.renrevan.api.annotations;

import android.view.ViewGroup;

import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;

import java.util.ArrayList;
import java.util.List;

public class MarkerViewManager {
    private final MapView mapView;
    private final List<MarkerView> markers = new ArrayList<>();

    public MarkerViewManager(MapView mapView, RenreVan map) {
        this.mapView = mapView;
    }

    public void addMarker(MarkerView marker) {
        if (marker == null || markers.contains(marker)) return;
        markers.add(marker);
        if (marker.getView().getParent() instanceof ViewGroup) ((ViewGroup) marker.getView().getParent()).removeView(marker.getView());
        mapView.addView(marker.getView());
        marker.getView().setTranslationX(marker.getLeftOffsetPixels());
        marker.getView().setTranslationY(marker.getTopOffsetPixels());
    }

    public void removeMarker(MarkerView marker) {
        if (marker != null && markers.remove(marker)) mapView.removeView(marker.getView());
    }

    public void removeAllMarkerViews() {
        for (MarkerView m : new ArrayList<>(markers)) removeMarker(m);
    }
}
