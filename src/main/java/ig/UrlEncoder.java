package ig;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request bodies and decrypts response bodies for the jsonx transport: AES, Base64 text.
 * The key is a setting (HttpConfig.setEncryptKey); with no key set, texts pass unchanged.
 */
public class UrlEncoder {

    private static byte[] key() {
        String k = HttpConfig.getEncryptKey();
        return k == null || k.isEmpty() ? null : k.getBytes(StandardCharsets.UTF_8);
    }

    public static String encode(String plain) {
        byte[] key = key();
        if (plain == null || key == null) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Request body could not be encrypted", e);
        }
    }

    /** The plain text of an encrypted body; a body that does not decrypt is returned as it is. */
    public static String decrypt(String text) {
        byte[] key = key();
        if (text == null || key == null) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }
}
