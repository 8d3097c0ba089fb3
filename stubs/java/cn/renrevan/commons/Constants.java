// Stand-in for the map/location SDK's service address settings: the base URL the SDK's requests use, set by the app at start.
package cn.renrevan.commons;

public class Constants {
    public static final String SEARCH_BASE_API_URL = "http://localhost/";
    private static String apiBaseUrl;

    /**
     * The address set at start, else the "app.map.url" setting, else the app's server setting ("app.server.url"),
     * without a closing slash: the SDK puts its paths ("/v3/...") after it.
     */
    public static String getApiBaseUrl() {
        if (apiBaseUrl != null) return apiBaseUrl;
        return System.getProperty("app.map.url", System.getProperty("app.server.url", SEARCH_BASE_API_URL)).replaceAll("/+$", "");
    }

    public static void initServiceUrl(String baseUrl) {
        if (baseUrl != null && !baseUrl.isEmpty()) apiBaseUrl = baseUrl;
    }
}
