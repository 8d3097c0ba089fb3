// Stands in for the backend's side of the "application/jsonx" transport (encrypted bodies) and of the uniID token check.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol of the app's ig.UrlEncoder / ig.HttpConfig: a jsonx body is the UTF-8 JSON
 * encrypted with AES/ECB/PKCS5Padding and written as Base64 (no line breaks); the reply is sealed
 * the same way. The key is the setting both sides read: system property {@code app.encrypt.key}
 * (or {@code stubserver.encrypt.key}, or the environment variable {@code APP_ENCRYPT_KEY}); its
 * UTF-8 bytes are the AES key (16, 24 or 32 characters). With no key the app leaves bodies as
 * they are, and so does the server; a body that does not open is taken as it came, as the app does.
 * The uniID header, when it is a JWT and {@code app.jwt.secret} (or {@code stubserver.jwt.secret}) is set, must carry a valid HS256
 * signature and an unexpired "exp".
 */
final class Jsonx {
    static final String CONTENT_TYPE = "application/jsonx;charset=utf-8";
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    private static String setting(String property, String own, String env) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) v = System.getProperty(own);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null ? "" : v;
    }

    private static SecretKeySpec key() {
        String k = setting("app.encrypt.key", "stubserver.encrypt.key", "APP_ENCRYPT_KEY");
        return k.isEmpty() ? null : new SecretKeySpec(k.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** Opens a request body. */
    String open(String body) {
        SecretKeySpec key = key();
        if (key == null || body == null) return body;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(body.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return body;
        }
    }

    /** Seals a reply. */
    String seal(String json) throws Exception {
        SecretKeySpec key = key();
        if (key == null) return json;
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** True unless uniID is a JWT that fails the check against the secret setting. */
    boolean uniIdOk(String uniId) {
        String secret = setting("app.jwt.secret", "stubserver.jwt.secret", "APP_JWT_SECRET");
        if (secret.isEmpty() || uniId == null) return true;
        String[] parts = uniId.split("\\.");
        if (parts.length != 3) return true;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return false;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return !claims.has("exp") || Long.parseLong(claims.get("exp").getAsString()) >= System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }
}
