// Stand-in for the map/location SDK's vector tile source.
package cn.renrevan.api.style.sources;

public class VectorSource extends Source {
    private final TileSet tileSet;

    public VectorSource(String id, TileSet tileSet) {
        super(id);
        this.tileSet = tileSet;
    }

    public TileSet getTileSet() { return tileSet; }
}
