/*
 * The server environments the app can be switched to, each with the numeric code stored under
 * "EnvironmentType" in the "EnvironmentConfig" preferences and the host ServerConfig builds its
 * addresses from (unless the "app.server.url" setting names another).
 */
package app.config;

public enum ServerEnvironment {

    URL_63(1, "http://env63.service.example/"),
    URL_145(145, "http://env145.service.example/"),
    PRE_RELEASE_231(2, "http://pre.service.example/"),
    URL_200(200, "http://env200.service.example/"),
    OPEN_PRE_RELEASE(6, "https://pre-open.service.example/"),
    URL_237(237, "http://env237.service.example/"),
    RELEASE(4, "https://api.service.example/"),
    BACKUP_ZB(3, "https://api-backup.service.example/"),
    URL_243(243, "http://env243.service.example/"),
    URL_k8S_DEV(203, "http://api.dev.example:18080/"),
    URL_K8S_FAT(204, "http://api.fat.example:18080/"),
    URL_K8S_UAT(205, "http://api.uat.example:18080/");

    private final int code;
    private final String host;

    ServerEnvironment(int code, String host) {
        this.code = code;
        this.host = host;
    }

    public int getCode() {
        return code;
    }

    public String getHost() {
        return host;
    }

    /** The environment with this code, or null when none has it. */
    public static ServerEnvironment fromCode(int code) {
        for (ServerEnvironment environment : values()) {
            if (environment.code == code) {
                return environment;
            }
        }
        return null;
    }
}
