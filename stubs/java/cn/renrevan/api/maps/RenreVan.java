// Stand-in for the map/location SDK's map object: keeps camera, style and listeners; no map renders here.
package cn.renrevan.api.maps;

import android.graphics.PointF;

import cn.renrevan.api.camera.CameraPosition;
import cn.renrevan.api.camera.CameraUpdate;
import cn.renrevan.api.geometry.LatLng;
import cn.renrevan.api.style.layers.Layer;
import cn.renrevan.commons.geojson.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RenreVan {
    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnAttachedStyleCallback {
        void onAttachedStyleLoaded(List<Layer> layers);

        void onResourceError(String message);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(39.9, 116.4)).zoom(10).build();
    private MapStyle mapStyle = MapStyle.STREET;
    private Style style;

    RenreVan(MapView mapView) {
        this.mapView = mapView;
    }

    public Style getStyle() { return style; }

    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null && callback != null) callback.onStyleLoaded(style);
    }

    public void setStyle(String url, Style.OnStyleLoaded callback) {
        mapView.notifyWillStartLoadingMap();
        style = new Style(url);
        mapView.notifyDidFinishLoadingStyle();
        if (callback != null) callback.onStyleLoaded(style);
    }

    /** Loads another style and carries the current style's layers and sources over. */
    public void setStyleOfSaveLayer(String url, Style.OnStyleLoaded callback) {
        Style old = style;
        setStyle(url, null);
        if (old != null) for (Layer l : old.getLayers()) style.addLayer(l);
        if (callback != null) callback.onStyleLoaded(style);
    }

    public void attachToStyle(String id, String url, String belowLayerId, String baseUrl, OnAttachedStyleCallback callback) {
        if (style == null) {
            if (callback != null) callback.onResourceError("style not loaded");
            return;
        }
        List<Layer> layers = new ArrayList<>();
        style.attach(id, layers);
        if (callback != null) callback.onAttachedStyleLoaded(layers);
    }

    public MapStyle getMapStyle() { return mapStyle; }
    public void setMapStyle(MapStyle mapStyle) { this.mapStyle = mapStyle; }

    public UiSettings getUiSettings() { return uiSettings; }
    public Projection getProjection() { return projection; }

    public CameraPosition getCameraPosition() { return cameraPosition; }
    public void setCameraPosition(CameraPosition position) { if (position != null) cameraPosition = position; }

    public void animateCamera(CameraUpdate update) {
        if (update != null) cameraPosition = update.apply(cameraPosition);
    }

    /** Nothing is drawn, so the move takes effect at once whatever the duration. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        animateCamera(update);
    }

    public void addOnMapClickListener(OnMapClickListener listener) { clickListeners.add(listener); }
    public void removeOnMapClickListener(OnMapClickListener listener) { clickListeners.remove(listener); }

    /** Nothing is drawn, so no feature is under any pixel. */
    public List<Feature> queryRenderedFeatures(PointF pixel, String... layerIds) {
        return Collections.emptyList();
    }

    void performClick(LatLng point) {
        for (OnMapClickListener l : new ArrayList<>(clickListeners)) if (l.onMapClick(point)) break;
    }
}
