/*
 * Computes a lowercase hex MD5 of a string and makes reflected fields accessible.
 */
package app.util

import app.json.printStackTraceIfDebug
import java.lang.reflect.Field
import java.security.MessageDigest

object CryptoUtils {

    @JvmStatic
    fun md5(str: String): String {
        val sb = StringBuilder()
        try {
            val digest = MessageDigest.getInstance("MD5")
            val chars = str.toCharArray()
            val bytes = ByteArray(chars.size)

            val length = chars.size
            for (i in 0 until length) {
                // Each char is cut to its low byte, so only ASCII input gives the same digest as
                // hashing its UTF-8 bytes.
                bytes[i] = chars[i].code.toByte()
            }

            val md5Bytes: ByteArray = digest.digest(bytes)

            for (b in md5Bytes) {
                val i = b.toInt() and 0xff
                // Pads single-digit bytes so each byte is always two hex chars, for example 0x0a →
                // "0a".
                if (i < 0x10) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(i))
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
        }
        // On any failure the input string itself is returned instead of a digest.
        return str
    }

    @JvmStatic
    fun makeAccessible(field: Field) {
        field.isAccessible = true
    }
}
