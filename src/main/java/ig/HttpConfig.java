package ig;

/**
 * How request bodies travel: plain JSON, or encrypted JSON ("application/jsonx"). The choice is
 * the app's environment setting; the debug environment switch changes it.
 */
public class HttpConfig {

    public static final String JSON = "application/json;charset=utf-8";
    public static final String JSONX = "application/jsonx;charset=utf-8";

    private static volatile String contentType = JSON;
    private static volatile String encryptKey = System.getProperty("app.encrypt.key", "");
    private static volatile String jwtSecret = System.getProperty("app.jwt.secret", "");

    public static void setContentType(String type) {
        contentType = type == null ? JSON : type;
    }

    public static String getContentType() {
        return contentType;
    }

    /** True while bodies are sent encrypted (jsonx). */
    public static boolean isEncrypted() {
        return contentType.contains("jsonx");
    }

    /** The body encryption key (a setting; empty leaves bodies as they are). */
    public static String getEncryptKey() {
        return encryptKey;
    }

    public static void setEncryptKey(String key) {
        encryptKey = key == null ? "" : key;
    }

    /** The secret that signs the uniID token (a setting). */
    public static String getJwtSecret() {
        return jwtSecret;
    }

    public static void setJwtSecret(String secret) {
        jwtSecret = secret == null ? "" : secret;
    }
}
