// Stand-in for the map/location SDK's coordinate conversion result (read from JSON).
package cn.renrevan.api.services.geoconv;

import java.util.List;

public class GeoconvResult {
    private List<Value> value;

    public List<Value> getValue() { return value; }
}
