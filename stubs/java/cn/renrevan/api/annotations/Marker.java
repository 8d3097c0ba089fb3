// Stand-in for the map/location SDK's marker annotation.
package cn.renrevan.api.annotations;

import cn.renrevan.api.geometry.LatLng;

public class Marker extends Annotation {
    private LatLng position;

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
}
