/*
 * Encrypts a byte array with an RSA public key given as X.509-encoded bytes. toPublicKey builds
 * the key, and encrypt splits the data into blocks of at most 117 bytes. Each block is passed to
 * its own doFinal call under PKCS#1 padding, and the ciphertexts are joined in order.
 */
package app.util

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

object RsaEncryptor {

    @JvmStatic
    @Throws(Exception::class)
    fun encrypt(data: ByteArray, key: ByteArray): ByteArray {
        val maxEncryptBlock = 117 // PKCS1加密117字节块
        // The block count is rounded up. For 250 bytes, 250 / 117 = 2 with remainder 16, so
        // blockSize becomes 3.
        var blockSize = data.size / maxEncryptBlock// 块数量
        if (data.size % maxEncryptBlock != 0) {
            blockSize += 1;
        }
        // blockSize * maxEncryptBlock only sets the initial buffer capacity, because each
        // ciphertext block has the length of the key modulus.
        val out = ByteArrayOutputStream(blockSize * maxEncryptBlock)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, toPublicKey(key))

        // For 250 bytes, i takes the values 0, 117 and 234, with block sizes 117, 117 and 16.
        // Empty data skips the loop and returns an empty array.
        for (i in data.indices step maxEncryptBlock) {
            var encryptBlockSize = data.size - i
            if (encryptBlockSize > maxEncryptBlock) {
                encryptBlockSize = maxEncryptBlock;
            }
            val doFinal = cipher.doFinal(data, i, encryptBlockSize)
            out.write(doFinal)
        }

        out.close()
        return out.toByteArray()
    }

    @Throws(Exception::class)
    fun toPublicKey(key: ByteArray): PublicKey {
        // The key bytes must be a DER-encoded SubjectPublicKeyInfo structure. Any other encoding
        // makes generatePublic throw.
        val spec = X509EncodedKeySpec(key)
        return KeyFactory.getInstance("RSA").generatePublic(spec)
    }

}
