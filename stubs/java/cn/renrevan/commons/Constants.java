// Stand-in for the map/location SDK's service address settings: the base URL the SDK's requests use, set by the app at start.
package cn.renrevan.commons;

public class Constants {
    public static final String SEARCH_BASE_API_URL = "http://localhost/";
    private static String apiBaseUrl = SEARCH_BASE_API_URL;

    public static String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public static void initServiceUrl(String baseUrl) {
        if (baseUrl != null && !baseUrl.isEmpty()) apiBaseUrl = baseUrl;
    }
}
