// Stand-in for the map/location SDK's POI photo (read from JSON).
package cn.renrevan.api.services.poisearch;

public class Photo {
    private String title;
    private String url;

    public String getTitle() { return title; }
    public String getUrl() { return url; }
}
