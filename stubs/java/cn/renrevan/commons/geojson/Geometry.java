// Stand-in for the map/location SDK's GeoJSON geometry.
package cn.renrevan.commons.geojson;

public interface Geometry {
    String type();
}
