// Stands in for the backend's "application/jsonx" body encryption (RSA, PKCS#1 v1.5 blocks, Base64).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The protocol the app's encoders speak when HttpConfig selects "application/jsonx":
 * a request body is the UTF-8 JSON cut into 117-byte pieces, each RSA/ECB/PKCS1Padding-encrypted
 * with the public key, the cipher blocks joined and Base64-encoded; a reply is the same with the
 * private key (the app opens it with the public key).
 * The key pair comes from a setting: system property {@code stubserver.rsa.privateKey} (or the
 * environment variable {@code STUBSERVER_RSA_PRIVATE_KEY}), Base64 of a PKCS#8 RSA private key.
 * Without the setting a fresh 1024-bit pair is made at start; {@link #publicKeyBase64()} gives
 * the public half (Base64 X.509) for the app's own setting.
 */
final class Jsonx {
    static final String CONTENT_TYPE = "application/jsonx;charset=utf-8";
    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";

    private final PrivateKey privateKey;
    private final PublicKey publicKey;
    private final int blockBytes;

    Jsonx() {
        try {
            String setting = System.getProperty("stubserver.rsa.privateKey", System.getenv("STUBSERVER_RSA_PRIVATE_KEY"));
            KeyFactory factory = KeyFactory.getInstance("RSA");
            if (setting != null && !setting.trim().isEmpty()) {
                privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(setting.trim())));
                RSAPrivateCrtKey crt = (RSAPrivateCrtKey) privateKey;
                publicKey = factory.generatePublic(new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent()));
            } else {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                KeyPair pair = generator.generateKeyPair();
                privateKey = pair.getPrivate();
                publicKey = pair.getPublic();
            }
            blockBytes = (((RSAPrivateCrtKey) privateKey).getModulus().bitLength() + 7) / 8;
        } catch (Exception e) {
            throw new IllegalStateException("jsonx key setting unusable", e);
        }
    }

    String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }

    String privateKeyBase64() {
        return Base64.getEncoder().encodeToString(privateKey.getEncoded());
    }

    /** Opens a request body sealed with the public key. */
    String open(String body) throws Exception {
        byte[] sealed = Base64.getMimeDecoder().decode(body.trim());
        return new String(run(Cipher.DECRYPT_MODE, privateKey, sealed, blockBytes), StandardCharsets.UTF_8);
    }

    /** Seals a reply with the private key. */
    String seal(String json) throws Exception {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, privateKey, plain, blockBytes - 11));
    }

    /** What the app does: seal with the public key (used by hand checks and tests of the app's side). */
    String sealForServer(String json) throws Exception {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, publicKey, json.getBytes(StandardCharsets.UTF_8), blockBytes - 11));
    }

    String openReply(String body) throws Exception {
        return new String(run(Cipher.DECRYPT_MODE, publicKey, Base64.getMimeDecoder().decode(body.trim()), blockBytes), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, Key key, byte[] in, int piece) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += piece) {
            out.write(cipher.doFinal(in, i, Math.min(piece, in.length - i)));
        }
        return out.toByteArray();
    }
}
