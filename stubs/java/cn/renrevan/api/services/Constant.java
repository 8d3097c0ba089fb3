// Stand-in for the map/location SDK's service paths.
package cn.renrevan.api.services;

public class Constant {
    public static final String GEOCODE_GEO_PATH = "/v3/geocode/geo";
    public static final String GEOCODE_REGEO_PATH = "/v3/geocode/regeo";
    public static final String INPUT_TIPS_SEARCH_PATH = "/v3/assistant/inputtips";
    public static final String PLACE_SEARCH_PATH = "/v3/place/text";
    public static final String PLACE_AROUND_PATH = "/v3/place/around";
    public static final String PLACE_POLYGON_PATH = "/v3/place/polygon";
    public static final String PLACE_SEARCH_POIID_PATH = "/v3/place/detail";
    public static final String FTS_SEARCH_PATH = "/v3/place/fts";
    public static final String DISTRICT_SEARCH = "/v3/config/district";
    public static final String DISTRICT_SEARCH_LOCATION = "/v3/config/district/location";
    public static final String DISTRICT_SEARCH_LOCATION_PLUS = "/v3/config/district/location/plus";
}
