/*
 * Hashes bytes with SM3 and hex-encodes the digest; both encrypt overloads share encryptInner, and
 * the one-argument form passes false as the case flag.
 */
package com.evdara.sop.http.httpImp.crypt;

public class SM3Utils {

    /**
     * 数据加密
     */
    public static String encrypt(byte[] data) {
        byte[] md = encryptInner(data);

        return HexUtils.encodeHex(md, false);
    }

    private static byte[] encryptInner(byte[] data) {
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        // 32 bytes is SM3's 256-bit digest size, so the hex string is 64 characters.
        byte[] hashedData = new byte[32];
        digest.doFinal(hashedData, 0);
        return hashedData;

    }


    public static String encrypt(byte[] data, boolean isUpper) {
        byte[] md = encryptInner(data);
        return HexUtils.encodeHex(md, isUpper);
    }



}
