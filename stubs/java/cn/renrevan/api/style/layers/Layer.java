// Stand-in for the map/location SDK's style layer: an id, a source and its properties.
package cn.renrevan.api.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {
    protected final String id;
    protected final String sourceId;
    protected final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();
    protected float maxZoom = 24f;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
        properties.put("visibility", PropertyFactory.visibility("visible"));
    }

    public String getId() { return id; }
    public String getSourceId() { return sourceId; }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> v : values) properties.put(v.name, v);
    }

    public PropertyValue<?> getVisibility() { return properties.get("visibility"); }

    public void setMaxZoom(float maxZoom) { this.maxZoom = maxZoom; }
    public float getMaxZoom() { return maxZoom; }
}
