// Stand-in for the map/location SDK's line layer.
package cn.renrevan.api.style.layers;

public class LineLayer extends Layer {
    private String sourceLayer;

    public LineLayer(String id, String sourceId) { super(id, sourceId); }

    public LineLayer withProperties(PropertyValue<?>... values) {
        setProperties(values);
        return this;
    }

    public void setSourceLayer(String sourceLayer) { this.sourceLayer = sourceLayer; }
    public String getSourceLayer() { return sourceLayer; }
}
