// Stand-in for the map/location SDK's symbol (icon/text) layer.
package cn.renrevan.api.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) { super(id, sourceId); }
}
