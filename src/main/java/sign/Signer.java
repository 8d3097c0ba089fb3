/*
 * Builds a request signature by sorting the parameters by key, joining them as key=value pairs,
 * appending the sign key and hashing the result with MD5 into lowercase hex.
 */
package sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Signer {
  public static String sign(Map<String, String> signParams, String signKey) {
    // 	2) 对请求参数排序。
    Set<Map.Entry<String, String>> entries = new TreeMap<String, String>(signParams).entrySet();
    // 	3) 拼接参数名和参数值，拼接完成得到新的字符串。
    StringBuilder stringBuilder = new StringBuilder();
    for (Map.Entry<String, String> entry : entries) {
      stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
    }
    stringBuilder.append(signKey);
    // 	4) 将签名秘钥添加到新字符串的末尾，并对字符串进行MD5计算。得到的字符串即为最终的签名信息。
    String cacheSign = stringBuilder.toString();
    return md5(cacheSign);
  }

  public static String md5(String cacheSign) {
    String md5Str = null;
    try {
      // Encodes the text with the platform default charset; md5 returns null if MD5 is
      // unavailable.
      byte[] bytes = MessageDigest.getInstance("MD5").digest(cacheSign.getBytes());
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < bytes.length; i++) {
        // The mask makes the byte unsigned, and values below 16 get a leading zero, so 0x0A
        // becomes 0a and the 16-byte digest yields 32 characters.
        int tempStr = bytes[i] & 0xFF;
        if (tempStr < 16) {
          sb.append(0);
        }
        sb.append(Integer.toHexString(tempStr));
      }
      md5Str = sb.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return md5Str;
  }
}
