/*
 * Hashes a string with MD5 into lowercase hex, and separately makes a reflected field accessible.
 */
package app.util

import app.ext.printStackIfDebug
import java.lang.reflect.Field
import java.security.MessageDigest

/*********************************************
 *MD5工具
 *
 *****************************************/
object Md5Utils{


    @JvmStatic
    fun md5(text:String):String{
        var result = StringBuilder()
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val chars = text.toCharArray()
            val bytes = ByteArray(chars.size)
            for(i in chars.indices){
                // Each char is narrowed to its low 8 bits, so only characters up to U+00FF hash as
                // their own byte.
                bytes[i] = chars[i].toByte()
            }
            md5.digest(bytes).forEach {
                // Masks the signed byte to 0..255; values under 16 get a leading zero so that
                // every byte is two hex digits, e.g. 10 becomes 0a.
                val size = it.toInt() and 255
                if (size < 16) {
                    result.append("0")
                }
                result.append(Integer.toHexString(size))
            }
            return result.toString()
        }catch (e:Exception){
            e.printStackIfDebug()
        }
        // If hashing throws, the input is returned unchanged.
        return text
    }

    @JvmStatic
    fun makeAccessible(field: Field) {
        field.isAccessible = true
    }

}
