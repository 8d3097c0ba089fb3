/*
 * Wraps an SM4 block cipher in string helpers. Encrypt methods turn text into bytes, run SM4 in
 * ECB or CBC mode and return Base64 or upper-case hex, and decrypt methods reverse that from
 * Base64 input. Every cipher call builds a new SM4 object and key schedule, so no state is shared
 * between calls. Inner methods catch any exception, print it and return null, and the public
 * wrappers pass this on as a null string. The two-argument CBC methods use the PARAMETER_SPEC
 * bytes as the IV, so text from encryptCBC(text, key) decrypts with decryptCBC and the same key.
 */
package com.evdara.sop.http.httpImp.crypt;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class SM4Utils {

    /**
     * Used as the CBC IV by the two-argument CBC methods; its bytes come from String.getBytes()
     * with the default charset.
     */
    private static final String PARAMETER_SPEC = "63A3F60855CF55C5";

    public static String decryptCBC(String cipherText, byte[] keyBytes) {
        // Input must be Base64 without line breaks; the decrypted bytes become text in the
        // platform default charset.
        byte[] deCryptBytes = decryptCBCInner(Base64.decode(cipherText, Base64.NO_WRAP), keyBytes, PARAMETER_SPEC.getBytes());
        return deCryptBytes == null ? null : new String(deCryptBytes);
    }

    /**
     * 解密
     * 
     * @param cipherText 被解密内容
     * @param keyBytes 密钥
     * @param iv iv IV。
     * @return 解密结果
     */
    private static byte[] decryptCBCInner(byte[] cipherText, byte[] keyBytes, byte[] iv) {
        try {
            SM4 sm4 = new SM4();
            int[] key1 = sm4.sm4_setkey_dec(keyBytes);
            byte[] tin = cipherText;
            // Mode 0 with the decryption key schedule decrypts; the encrypt paths pass 1 with
            // sm4_setkey_enc.
            byte[] tout = sm4.sm4_crypt_cbc(0, key1, true, iv, tin);
            return tout;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * 解密。
     * 
     * @param cipherText 被解密内容
     * @param keyBytes 密钥
     * @return 解密结果
     */
    public static String decryptECB(String cipherText, byte[] keyBytes) {
        // Same as decryptCBC but in ECB mode, with no IV.
        byte[] deCryptBytes = decryptECBInner(Base64.decode(cipherText, Base64.NO_WRAP), keyBytes);
        return deCryptBytes == null ? null : new String(deCryptBytes);
    }

    /**
     * 解密。
     * 
     * @param cipherText 被解密内容
     * @param keyBytes 密钥
     * @return 解密结果
     */
    private static byte[] decryptECBInner(byte[] cipherText, byte[] keyBytes) {
        try {
            SM4 sm4 = new SM4();
            int[] key1 = sm4.sm4_setkey_dec(keyBytes);
            byte[] tin = cipherText;
            byte[] tout = sm4.sm4_crypt_ecb(0, key1, true, tin);
            return tout;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 加密
     * 
     * @param encryptText 被加密内容
     * @param keyBytes 密钥
     * @return String
     */
    public static String encryptCBC(String encryptText, byte[] keyBytes) {
        // Plain getBytes() uses the default charset, unlike the four-argument overload, which uses
        // UTF-8.
        byte[] cipherText = encryptCBCInner(encryptText.getBytes(), keyBytes, PARAMETER_SPEC.getBytes());
        return cipherText == null ? null : Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }

    /**
     * 加密
     * 
     * @param encryptBytes 被加密内容
     * @param keyBytes 密钥
     * @param iv IV。
     * @return 加密结果
     */
    private static byte[] encryptCBCInner(byte[] encryptBytes, byte[] keyBytes, byte[] iv) {
        try {
            SM4 sm4 = new SM4();
            int[] key1 = sm4.sm4_setkey_enc(keyBytes);
            byte[] tin = encryptBytes;
            byte[] tout = sm4.sm4_crypt_cbc(1, key1, true, iv, tin);
            return tout;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 加密
     * 
     * @param encryptText 被加密内容
     * @param keyBytes 密钥
     * @return String
     */
    public static String encryptECB(String encryptText, byte[] keyBytes) {
        byte[] cipherText = encryptECBInner(encryptText.getBytes(), keyBytes);
        return cipherText == null ? null : Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }

    /**
     * 加密
     * 
     * @param encryptBytes 被加密内容
     * @param keyBytes 密钥
     * @return 加密结果
     */
    private static byte[] encryptECBInner(byte[] encryptBytes, byte[] keyBytes) {
        try {
            SM4 sm4 = new SM4();
            int[] key1 = sm4.sm4_setkey_enc(keyBytes);
            byte[] tin = encryptBytes;
            byte[] tout = sm4.sm4_crypt_ecb(1, key1, true, tin);
            return tout;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把字节数组转换成16进制字符串
     * 
     * @param buf byte[]
     * @return 16进制字符串
     */
    public static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255, so -1 gives "ff" rather than
            // a sign-extended value, and single digits get a leading zero; for example {0x0A, -1}
            // becomes "0AFF".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 加密
     *
     * @param encryptText 被加密内容
     * @param keyBytes    密钥
     * @param iv          加密偏移量
     * @param base64      加密结果是否base64编码，否则转为16进制字符串
     */
    public static String encryptCBC(String encryptText, byte[] keyBytes, byte[] iv, boolean base64) {
        byte[] encryptBytes = new byte[0];
        try {
            encryptBytes = encryptCBCInner(encryptText.getBytes("utf-8"), keyBytes, iv);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null means the cipher call threw, and the result is then null whatever the output
        // format.
        if (encryptBytes == null) {
            return null;
        }
        if (base64) {
            return Base64.encodeToString(encryptBytes, Base64.NO_WRAP);
        } else {
            return parseByte2HexStr(encryptBytes);
        }
    }


    /**
     * Returns the bytes of a fixed string constant, the same on every call, rather than generating
     * a key.
     */
    public static byte[] createSM4Key() {
        return createSM4KeyInner();
    }

    private static byte[] createSM4KeyInner() {

        return "YOUR_SM4_KEY_16B".getBytes();
    }
}
