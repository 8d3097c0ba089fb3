// Stand-in for the map/location SDK's geocode query: an address and a city.
package cn.renrevan.api.services.geocoder;

public class GeocodeQuery {
    private String locationName;
    private String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
    public String getLocationName() { return locationName; }
    public String getCity() { return city; }
}
