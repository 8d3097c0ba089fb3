// Stand-in for the map/location SDK's raster (tile image) layer.
package cn.renrevan.api.style.layers;

public class RasterLayer extends Layer {
    public RasterLayer(String id, String sourceId) { super(id, sourceId); }
}
