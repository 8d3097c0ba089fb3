// Stand-in for the map/location SDK's tile set description: version, tile URL and options.
package cn.renrevan.api.style.sources;

public class TileSet {
    private final String version;
    private final String[] tiles;
    private String name;
    private int reference;
    private boolean tileSecurity;
    private float maxZoom = 22f;

    public TileSet(String version, String... tiles) {
        this.version = version;
        this.tiles = tiles;
    }

    public String getVersion() { return version; }
    public String[] getTiles() { return tiles; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setReference(int reference) { this.reference = reference; }
    public void setTileSecurity(boolean tileSecurity) { this.tileSecurity = tileSecurity; }
    public void setMaxZoom(float maxZoom) { this.maxZoom = maxZoom; }
}
