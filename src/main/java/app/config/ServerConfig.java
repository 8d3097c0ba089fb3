/*
 * The app's server addresses. All of them are built from one root: the "app.server.url" setting
 * (a system property, or the "ServerUrl" entry of the "EnvironmentConfig" preferences) when it is
 * given, else the host of the current ServerEnvironment. switchEnvironment rebuilds every address,
 * so the many names callers use for the same base stay equal.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.captcha.HeaderConfig;

public class ServerConfig {

    /** The setting that points the app at a server of its own choosing, e.g. http://127.0.0.1:8080/. */
    public static final String SERVER_URL_SETTING = "app.server.url";
    public static final String PREFS_NAME = "EnvironmentConfig";
    public static final String KEY_ENVIRONMENT = "EnvironmentType";
    public static final String KEY_SERVER_URL = "ServerUrl";

    private static final String API_PATH = "wap/pvtmobileapi/api/";
    private static final String H5_PATH = "gwtmch5/#/";

    private static ServerEnvironment environment = ServerEnvironment.RELEASE;
    private static String serverUrl = System.getProperty(SERVER_URL_SETTING);

    /** The business API base; every backend path is appended to it. */
    public static String apiBaseUrl;
    public static String BASE_URL;
    public static String baseUrl;

    /** The base of the web pages (agreements, help, reports). */
    public static String h5BaseUrl;
    public static String H5_BASE_URL;
    public static String H5_DOMAIN;
    public static String WEB_BASE_URL;

    /** The server root, under which the static pages lie. */
    public static String staticBaseUrl;
    public static String H5_URL;
    public static String BASE_H5_URL;

    /** The address handed to the device-risk check. */
    public static String udidUrl;

    static {
        apply();
    }

    /**
     * Reads the stored environment and server setting of this installation; the system property
     * still wins over the stored server address.
     */
    public static void init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        ServerEnvironment stored = ServerEnvironment.fromCode(preferences.getInt(KEY_ENVIRONMENT, environment.getCode()));
        if (stored != null) {
            environment = stored;
        }
        String property = System.getProperty(SERVER_URL_SETTING);
        serverUrl = !TextUtils.isEmpty(property) ? property : preferences.getString(KEY_SERVER_URL, null);
        apply();
    }

    public static void switchEnvironment(ServerEnvironment serverEnvironment) {
        if (serverEnvironment != null) {
            environment = serverEnvironment;
        }
        apply();
    }

    public static ServerEnvironment getEnvironment() {
        return environment;
    }

    private static synchronized void apply() {
        String root = serverUrl != null && !serverUrl.isEmpty() ? serverUrl : environment.getHost();
        if (!root.endsWith("/")) {
            root = root + "/";
        }
        apiBaseUrl = root + API_PATH;
        BASE_URL = apiBaseUrl;
        baseUrl = apiBaseUrl;
        h5BaseUrl = root + H5_PATH;
        H5_BASE_URL = h5BaseUrl;
        H5_DOMAIN = h5BaseUrl;
        WEB_BASE_URL = h5BaseUrl;
        staticBaseUrl = root;
        H5_URL = root;
        BASE_H5_URL = root;
        udidUrl = apiBaseUrl;
        app.config2.ApiConfig.setBaseUrl(apiBaseUrl);
        api.paths.ApiConfig.apiBaseUrl = apiBaseUrl;
    }

    /** The full address of a backend path, e.g. buildApiUrl("token/mobile"). */
    public static String buildApiUrl(String api) {
        return apiBaseUrl + api;
    }

    /** The tourism product page of the user with this identification. */
    public static String buildCustomPageUrl(String userIdentification) {
        return staticBaseUrl + "dist/customPage?userIdentification=" + userIdentification;
    }

    /** Adds a header to every later request. */
    public static void addHeader(String key, String value) {
        HeaderConfig.getInstance().putHeader(key, value);
    }
}
