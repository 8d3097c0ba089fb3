/*
 * Holds the shared API base URL; setBaseUrl stores it and forwards it to NetworkManager.
 */
package app.config2;

import app.network.NetworkManager;

public class ApiConfig {
    public static String baseUrl = "http://203.0.113.10:8086/api/";

    public static void setBaseUrl(String url) {
        baseUrl = url;
        NetworkManager.INSTANCE.updateBaseUrl(url);
    }
}
