// Stand-in for the map/location SDK's view marker: a view pinned to a map point with pixel offsets.
package cn.renrevan.api.annotations;

import android.view.View;

import cn.renrevan.api.geometry.LatLng;

public class MarkerView {
    private final LatLng latLng;
    private final View view;
    private float leftOffsetPixels;
    private float topOffsetPixels;

    public MarkerView(LatLng latLng, View view) {
        this.latLng = latLng;
        this.view = view;
    }

    public LatLng getLatLng() { return latLng; }
    public View getView() { return view; }
    public void setLeftOffsetPixels(float px) { this.leftOffsetPixels = px; }
    public void setTopOffsetPixels(float px) { this.topOffsetPixels = px; }
    public float getLeftOffsetPixels() { return leftOffsetPixels; }
    public float getTopOffsetPixels() { return topOffsetPixels; }
}
