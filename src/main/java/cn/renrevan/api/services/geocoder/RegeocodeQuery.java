/*
 * Holds the parameters of a reverse-geocoding request: a point, a search radius, an extensions
 * level, a coordinate type and a POI type, as public fields with getters and setters for all but
 * latLonType.
 */
package cn.renrevan.api.services.geocoder;

import cn.renrevan.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    public LatLonPoint point;
    public float radius;
    /**
     * Stays "base" unless setExtensions replaces it; the constructor does not touch it.
     */
    public String extensions = "base";
    public String latLonType;
    public String poiType;

    public RegeocodeQuery(LatLonPoint point, float radius) {
        super();
        this.point = point;
        this.radius = radius;
        // latLonType has no getter or setter, so only direct field access changes it from "sg".
        this.latLonType = "sg";
    }

    public String getExtensions() {
        return this.extensions;
    }

    public String getPoiType() {
        return this.poiType;
    }

    public LatLonPoint getPoint() {
        return this.point;
    }

    public float getRadius() {
        return this.radius;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
