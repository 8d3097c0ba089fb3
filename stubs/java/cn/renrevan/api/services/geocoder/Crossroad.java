// Stand-in for the map/location SDK's crossroad near a reverse-geocoded point.
package cn.renrevan.api.services.geocoder;

import cn.renrevan.api.services.core.LatLonPoint;

public class Crossroad {
    private String direction;
    private float distance;
    private LatLonPoint centerPoint;

    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
    public LatLonPoint getCenterPoint() { return centerPoint; }
    public void setCenterPoint(LatLonPoint centerPoint) { this.centerPoint = centerPoint; }
}
