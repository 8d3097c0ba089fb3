// Stand-in for the map/location SDK's raster tile source.
package cn.renrevan.api.style.sources;

public class RasterSource extends Source {
    private final String url;
    private final int tileSize;

    public RasterSource(String id, String url, int tileSize) {
        super(id);
        this.url = url;
        this.tileSize = tileSize;
    }

    public String getUrl() { return url; }
    public int getTileSize() { return tileSize; }
}
