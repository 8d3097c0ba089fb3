// Stand-in for the map/location SDK's marker options.
package cn.renrevan.api.annotations;

import cn.renrevan.api.geometry.LatLng;

public abstract class BaseMarkerOptions {
    protected LatLng position;

    public LatLng getPosition() { return position; }
}
