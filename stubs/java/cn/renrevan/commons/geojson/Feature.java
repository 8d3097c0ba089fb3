// Stand-in for the map/location SDK's GeoJSON Feature: a geometry with properties.
package cn.renrevan.commons.geojson;

import com.google.gson.JsonObject;

public class Feature {
    private final Geometry geometry;
    private final JsonObject properties;

    private Feature(Geometry geometry, JsonObject properties) {
        this.geometry = geometry;
        this.properties = properties == null ? new JsonObject() : properties;
    }

    public static Feature fromGeometry(Geometry geometry, JsonObject properties) {
        return new Feature(geometry, properties);
    }

    public Geometry geometry() { return geometry; }
    public JsonObject properties() { return properties; }

    public String getStringProperty(String key) {
        return properties.has(key) && !properties.get(key).isJsonNull() ? properties.get(key).getAsString() : null;
    }

    public Number getNumberProperty(String key) {
        return properties.has(key) && !properties.get(key).isJsonNull() ? properties.get(key).getAsNumber() : null;
    }

    public boolean hasProperty(String key) { return properties.has(key); }
}
