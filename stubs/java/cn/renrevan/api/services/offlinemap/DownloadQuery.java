// Stand-in for the map/location SDK's offline-map download query.
package cn.renrevan.api.services.offlinemap;

public class DownloadQuery {
    private String adCode;
    private String range;
    private String url;

    public DownloadQuery(String adCode, String range, String url) {
        this.adCode = adCode;
        this.range = range;
        this.url = url;
    }
    public String getAdCode() { return adCode; }
    public String getRange() { return range; }
    public String getUrl() { return url; }
}
