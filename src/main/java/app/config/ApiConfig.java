/*
 * Holds the app-wide endpoint URLs as mutable statics and rewrites all four together when an
 * environment is chosen. The fields start from the app's environment setting (ServerConfig), so code that reads them
 * before any setEnvironment call gets those endpoints. setEnvironment records the environment, passes
 * its numeric code to ConfigManager, then switches on it to overwrite every URL.
 */
package app.config;

import app.core.ConfigManager;
import app.util.Logger;

public class ApiConfig {
    // Until setEnvironment is called, the addresses follow the app's environment setting.
    public static String apiUrl = ServerConfig.apiBaseUrl;
    public static String h5Url = ServerConfig.h5BaseUrl;
    public static String payApiUrl = ServerConfig.staticBaseUrl + "wap/pvtplanemobilepayapi/api/";
    public static String payH5Url = ServerConfig.h5BaseUrl;


    /**
     * Last environment passed to setEnvironment; null until the first call, and only ever written,
     * never read, in this class.
     */
    private static Environment2 currentEnv;

    /**
     * The argument must not be null: environment.code is read before the switch, so null throws
     * NullPointerException. Example: URL_K8S_FAT passes 204 and then gets the FAT URLs.
     */
    public static void setEnvironment(Environment2 environment) {
        currentEnv = environment;
        // Runs before the switch, so ConfigManager receives the code even for an environment that
        // reaches default.
        ConfigManager.instance.applyCode(environment.code);
        switch (environment) {
            case BACKUP:
              apiUrl = "https://api-backup.service.example/wap/pvtmobileapi/api/";
                h5Url = "https://api-backup.service.example/gwtmch5/#/";
                payApiUrl = "https://api-backup.service.example/wap/pvtplanemobilepayapi/api/";
                payH5Url = h5Url;
                break;
            case RELEASE:
                // 正式环境
                apiUrl = "https://api.service.example/wap/pvtmobileapi/api/";
                h5Url = "https://api.service.example/gwtmch5/#/";
              payApiUrl = "https://api.service.example/wap/pvtplanemobilepayapi/api/";
                payH5Url = "https://api.service.example/gwtmch5/#/";
                break;
            case PRE_RELEASE:
                // 预发布环境
                apiUrl = "http://192.168.70.219/wap/pvtmobileapi/api/";
                h5Url = "http://192.168.70.231:19001/gwtmch5/#/";
                payApiUrl = "http://192.168.70.219/wap/pvtplanemobilepayapi/api/";
                payH5Url = "http://192.168.70.231:19001/gwtmch5/#/";
                break;

            case TEST:
                //  测试环境
                apiUrl = "http://192.168.70.244/wap/pvtmobileapi/api/";
                h5Url = "http://192.168.70.63:19001/gwtmch5/#/";
                payApiUrl = "http://192.168.70.244/wap/pvtplanemobilepayapi/api/";
                payH5Url = "http://192.168.70.63:19001/gwtmch5/#/";
                break;
            case URL_K8S_UAT :
                apiUrl = "http://api.uat.example:18080/wap/pvtmobileapi/api/";
                h5Url = "http://api.uat.example/gwtmc/#/";
                payApiUrl = "http://api.uat.example:18080/wap/pvtplanemobilepayapi/api/";
                payH5Url = "http://api.uat.example:18080/gwtmch5/#/";
                break;

            case URL_K8S_FAT:
                apiUrl = "http://api.fat.example:18080/wap/pvtmobileapi/api/";
                h5Url = "http://api.fat.example/wap/hotelnewh5/#/";
                payApiUrl = "http://api.fat.example:18080/wap/pvtplanemobilepayapi/api/";
                payH5Url = "http://api.fat.example:18080/gwtmch5/#/";
                break;
            case URL_K8S_DEV:
                // 开发环境（K8S）
                apiUrl = "http://api.dev.example:18080/wap/pvtmobileapi/api/";
                h5Url = "http://api.dev.example/gwtmch5/#/";
                payApiUrl = "http://api.dev.example:18080/wap/pvtplanemobilepayapi/api/";
                payH5Url = "http://api.dev.example:18080/gwtmch5/#/";
                break;

            // DEV has no case of its own and lands here: only the log line runs, so all four URLs
            // keep whatever values they already held.
            default:
                Logger.log("未知配置");
                break;
        }
    }

}
