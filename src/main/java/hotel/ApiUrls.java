package hotel;

import app.config.ServerConfig;

/**
 * Addresses of the private hotel backend (the corporate hotel's are EnvironmentConfig's): each path is appended to the hotel API base, which lies under the
 * server root of the app's environment setting (ServerConfig).
 */
public class ApiUrls {

    private static final String HOTEL_API_PATH = "wap/pvthotelmobileapi/";

    /** The hotel API base under the current server root. */
    public static String getBaseUrl() {
        return ServerConfig.staticBaseUrl + HOTEL_API_PATH;
    }

    /** The full address of a hotel backend path, e.g. buildUrl("api/order/getOrderDetail"). */
    public static String buildUrl(String path) {
        return getBaseUrl() + path;
    }

    public static String getUrl(String path) {
        return buildUrl(path);
    }

    public static String url(String path) {
        return buildUrl(path);
    }
}
