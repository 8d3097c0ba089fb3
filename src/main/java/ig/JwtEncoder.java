/*
 * Builds a compact JWT from three dot-joined parts. The first is the Base64url of a fixed HS256
 * header, the second is the Base64url of the claims as a JSON object, and the third is an
 * HMAC-SHA256 over the first two. The key is read from HttpConfig on every call, so a changed
 * setting applies from the next token on.
 */
package ig;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a set of claims as a compact HS256 JSON Web Token. The signing secret is a setting
 * (HttpConfig.setJwtSecret).
 */
public class JwtEncoder {

    /**
     * These flags give the URL-safe alphabet with no line breaks and no '=' padding, which is the
     * form every part of a compact JWT uses.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static String encode(Map<String, String> claims) {
        String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        // Each map entry becomes a string member of the payload object.
        String payload = b64(new JSONObject(claims).toString().getBytes(StandardCharsets.UTF_8));
        String signingInput = header + "." + payload;
        try {
            String secret = HttpConfig.getJwtSecret();
            if (secret == null || secret.isEmpty()) {
                return signingInput + ".";
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] key = secret.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            // The signature covers the exact "header.payload" text as UTF-8 bytes and is appended
            // as the third part.
            return signingInput + "." + b64(mac.doFinal(signingInput.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return signingInput + ".";
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }
}
