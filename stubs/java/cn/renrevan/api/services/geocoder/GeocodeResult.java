// Stand-in for the map/location SDK's geocode result: the query and the addresses found.
package cn.renrevan.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private GeocodeQuery geocodeQuery;
    private List<GeocodeAddress> geocodeAddressList;

    public int code;
    public String message;
    public GeocodeResult(GeocodeQuery query, List<GeocodeAddress> list) {
        this.geocodeQuery = query;
        this.geocodeAddressList = list;
    }
    public GeocodeQuery getGeocodeQuery() { return geocodeQuery; }
    public List<GeocodeAddress> getGeocodeAddressList() { return geocodeAddressList; }
}
