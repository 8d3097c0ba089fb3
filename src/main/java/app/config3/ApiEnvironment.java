/*
 * Holds global, mutable base addresses for the REST API and the H5 web pages, plus two fixed
 * relative paths. selectEnvironment picks a matching address pair by numeric code, stores it in
 * the static fields and passes both values to NetworkManager, so later readers of either see the
 * same choice.
 */
package app.config3;

import app.network.NetworkManager;

public class ApiEnvironment {
    public static String apiBaseUrl;
    public static String h5BaseUrl;
    public static String speechRecognizePath;
    public static String hisiriIndexPath;

    static {
        // Until selectEnvironment runs, the fields hold the same pair as code 1, and this class
        // has not yet passed them to NetworkManager.
        apiBaseUrl = "http://192.168.70.63:8086/api/";
        h5BaseUrl = "http://192.168.70.63:8086/newh5/#/";
        speechRecognizePath = "tss/speech/recognize";
        hisiriIndexPath = "hisiri/index";
    }

    /**
     * Codes 1, 2, 3, 5, 204 and 205 pick their own pair, and any other code falls to default. The
     * default sits in the middle of the switch but runs only for unmatched codes, and no case
     * falls through into another.
     */
    public static void selectEnvironment(int type) {
        switch (type) {
            case 1:
                apiBaseUrl = "http://192.168.70.63:8086/api/";
                h5BaseUrl = "http://192.168.70.63:8086/newh5/#/";
                break;
            case 2:
                apiBaseUrl = "http://192.168.70.231:19001/api/";
                h5BaseUrl = "http://192.168.70.231:19001/newh5/#/";
                break;
            case 3:
                apiBaseUrl = "https://secondary.service.example/api/";
                h5BaseUrl = "https://secondary.service.example/newh5/#/";
                break;
            default:
                apiBaseUrl = "https://primary.service.example/api/";
                h5BaseUrl = "https://primary.service.example/newh5/#/";
                break;
            case 5:
                apiBaseUrl = "http://dev.backend.example:18080/api/";
                h5BaseUrl = "http://dev.backend.example:18080/newh5/#/";
                break;
            case 204:
                apiBaseUrl = "http://fat.backend.example:18080/api/";
                h5BaseUrl = "http://fat.backend.example:18080/newh5/#/";
                break;
            case 205:
                apiBaseUrl = "http://uat.backend.example:18080/api/";
                h5BaseUrl = "http://uat.backend.example:18080/newh5/#/";
        }

        // Every call passes both new values on, so NetworkManager always holds the pair just
        // chosen.
        NetworkManager networkManager = NetworkManager.INSTANCE;
        networkManager.setApiBaseUrl(apiBaseUrl);
        networkManager.setH5BaseUrl(h5BaseUrl);
    }
}
