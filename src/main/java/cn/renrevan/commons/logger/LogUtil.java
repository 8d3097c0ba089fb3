/*
 * Helpers for log uploads: hex and Base64 encoding, HMAC-SHA256 digests, builders for "LOG
 * appKey:signature" authorization values, readers for app and device details, and file-to-bytes
 * readers. Each authorization builder joins the HTTP method, MD5 value, content type, a date slot,
 * a version and algorithm line, and the request path with newlines. It then takes the HMAC-SHA256
 * of that text with the app secret as lowercase hex and Base64-encodes the hex text. The upload
 * and collection builders differ in path, platform number and query order, and the server-side
 * string must match exactly.
 */
package cn.renrevan.commons.logger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import cn.renrevan.commons.crypto.coder.BASE64Decoder;
import cn.renrevan.commons.crypto.coder.BASE64Encoder;
import cn.renrevan.commons.logger.bean.LogHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LogUtil {

    public String TAG = "SGLog_log";

    /**
     * Each byte is masked to 0..255 and padded to two hex digits; for example byte -1 gives "ff"
     * and 10 gives "0a". A null array yields "".
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; b != null && i < b.length; ++i) {
            String stmp = Integer.toHexString(b[i] & 0xFF);
            if (stmp.length() == 1) {
                sb.append('0');
            }
            sb.append(stmp);
        }
        return sb.toString().toLowerCase();
    }

    /**
     * 生成 HMACSHA256 摘要（大写十六进制）
     * @param data 待处理数据
     * @param key  密钥
     * @return 摘要结果
     * @throws Exception
     */
    public static String HMACSHA256(String data, String key) throws Exception {
        // ALGORITHM is a static final constant declared further down, so it is already set when
        // this runs.
        Mac sha256_HMAC = Mac.getInstance(ALGORITHM);
        SecretKeySpec secret_key = new SecretKeySpec(key.getBytes("UTF-8"), ALGORITHM);
        sha256_HMAC.init(secret_key);

        byte[] array = sha256_HMAC.doFinal(data.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte item : array) {
            // OR-ing with 0x100 forces three hex digits and substring keeps the last two; for
            // example 0x0a becomes "10a" and then "0a". The result is upper case, unlike
            // sha256_HMAC and sign, so their outputs don't compare equal.
            sb.append(Integer.toHexString((item & 0xFF) | 0x100).substring(1,3));

        }
        return sb.toString().toUpperCase();
    }

    /**
     * 加密解密算法 执行一次加密，一次解密
     */
    public static void enAndDeCode(String inputStr) throws Exception {
        // Encodes and then decodes the input only to log both forms; both conversions use the
        // platform default charset.
        String key = encryptBASE64(inputStr.getBytes());
        Log.i("SGLog_log","sun.misc.BASE64 加密后：" + key);
        byte[] byteArray = decryptBASE64(key);
        Log.i("SGLog_log","sun.misc.BASE64 解密后：" + new String(byteArray));
    }

    /**
     * BASE64 加密
     */
    public static String encryptBASE64(String key) throws Exception {
        // encodeBuffer may break its output into lines; removing CR and LF leaves one line that
        // fits in an HTTP header.
        return (new BASE64Encoder()).encodeBuffer(key.getBytes()).replaceAll("\r|\n", "");
    }

    public static String encryptBASE64(byte[] key) throws Exception {
        return (new BASE64Encoder()).encodeBuffer(key).replaceAll("\r|\n", "");
    }

    /**
     * 日志关联接口： 获取当前app名称
     */
    public synchronized static String getAppName(Context context) {
        // Prefers the label resource when the app declares one and otherwise asks the package
        // manager for the label; any failure returns null.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            if (labelRes != 0) {
                return context.getResources().getString(labelRes);
            }
            return context.getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *日志关联接口： 获取当前app包名
     */
    public synchronized static String getPackageName(Context context) {
        // Returns null if the package lookup throws.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 日志关联接口： 获取app版本号
     */
    public synchronized static String getVersionName(Context context) {
        // Returns null on lookup failure, and may also return null when the package declares no
        // version name.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 日志关联接口： 获取当前设备品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 日志关联接口： 获取当前设备型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     *日志关联接口： 获取当前操作系统版本
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
    /**
     * HMAC-SHA256 算法
     * byteArrayToHexString
     * @param content
     * @param appSecret
     * @return
     */

    public static String sha256_HMAC(String content, String appSecret){
        // Returns "" on any failure and prints the error to standard output. For example, an empty
        // appSecret makes SecretKeySpec throw and a null one causes a NullPointerException, and
        // both are caught here. Key and content bytes use the default charset.
        String sha256_HMAC = "";
        try {
            final Mac sha256_HMAC_Digest = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(appSecret.getBytes(), "HmacSHA256");
            sha256_HMAC_Digest.init(secretKey);
            final byte[] mac_data = sha256_HMAC_Digest.doFinal(content.getBytes());
            sha256_HMAC = byteArrayToHexString(mac_data);
        } catch (Exception ex) {
            System.out.println("Error HmacSHA256 ===========" + ex.getMessage());
        }
        return sha256_HMAC;
    }

    public static final String ALGORITHM = "HmacSHA256";

    /**
     * 获取 上传算法字段
     * @param appKey
     * @param appSecret
     * @param plain
     * @param deviceId
     * @return
     */
    public static String getAuthorization(String appKey,String appSecret, String plain ,String deviceId){
        // Signs with a fixed MD5 value, content type "binary/octet-stream", platform 1 and the
        // plain argument in the fourth line. For example, key K and device D give
        // "POST\n<md5>\nbinary/octet-stream\n<plain>\nX-Log-Version:1.0.0&X-Log-Sign-Algo:hmac-sha256\n/log/v1/uploads?appKey=K&deviceId=D&platform=1".
        String md5 = "54bf770c590b392b0914aefc259d8319";
        String logSigHeader = "X-Log-Version:1.0.0&X-Log-Sign-Algo:hmac-sha256";
        String platform = "1";
        String signUrl = "/log/v1/uploads?appKey=" + appKey + "&deviceId=" + deviceId + "&platform=" + platform;
        String signStr  = "POST" + "\n" + md5 + "\n" + "binary/octet-stream" + "\n" + plain +"\n" + logSigHeader + "\n" + signUrl;
        String signature = "";
        try {
            Log.i("SGLog_log2",signStr );
            String sha256  = sha256_HMAC(signStr, appSecret);
            Log.i("SGLog_log", "sha256: " + sha256);
            // Base64 is applied to the 64-character hex text, not to the raw 32 digest bytes,
            // giving 88 characters. If the HMAC failed, the empty string encodes to "" and the
            // result is just "LOG K:".
            signature  = encryptBASE64(sha256);
            Log.i("SGLog_log", "signature: " + signature);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "LOG" + " " + appKey + ":" + signature ;
    }


    /**
     * The header fields are read outside the try, so a null header throws instead of returning a
     * value. The path uses platform 5 and the order appKey, platform, deviceId, which must match
     * what updateLog posts.
     */
    public static String getAuthorizationCollection(LogHeader header){

        String md5 = header.md5;
        String plain = header.contentType;
        String date = header.date;
        String logSigHeader = "X-Log-Version:" + header.logVersion +"&X-Log-Sign-Algo:" + header.algo;
        String platform = "5";
        String deviceId = header.deviceId;
        String signUrl = "/log/v1/collection?appKey=" + header.appKey + "&platform=" + platform + "&deviceId=" + deviceId;
        // The line order is method, MD5, content type, date, version and algorithm line, then
        // path. Changing any value or separator changes the signature.
        String signStr  = "POST" + "\n" + md5 + "\n" + plain + "\n" + date + "\n"+ logSigHeader + "\n" + signUrl;
        String signature = "";
        try {
            Log.i("SGLog_log2",signStr );
            String sha256  = sha256_HMAC(signStr, header.appSecret);
            Log.i("SGLog_log", "sha256: " + sha256);
            signature  = encryptBASE64(sha256);
            Log.i("SGLog_log", "signature: " + signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "LOG" + " " + header.appKey + ":" + signature ;
    }

    // HMAC-SHA256 签名，结果为小写十六进制，失败时返回 null

    public static String sign(String s, String appSecret){
        // The key is encoded as UTF-8 but the data uses the default charset. Any failure returns
        // null, not the "" that sha256_HMAC returns.
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(appSecret.getBytes("UTF-8"), "HmacSHA256");

            hmac.init(secret);
            byte[] digested = hmac.doFinal(s.getBytes());
            String hash = byteArrayToHexString(digested);
            return hash;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Recomputes sign(s1, key) and compares all bytes with s2 using MessageDigest.isEqual. The
     * expected hex is lowercase, so an uppercase digest such as HMACSHA256's output never matches.
     * A null s2 or a failed signature gives false.
     */
    public static boolean valid(String s1, String key, String s2) {
        if (s2 == null) {
            return false;
        }
        String expected = sign(s1, key);
        if (expected == null) {
            return false;
        }
        Charset utf8 = Charset.forName("UTF-8");
        return MessageDigest.isEqual(s2.getBytes(utf8), expected.getBytes(utf8));
    }
    /**
     * Uses the same upload path and platform 1 as the four-argument version, but takes content
     * type, date, MD5, version and algorithm from the header instead of fixed values.
     */
    public static String getAuthorization(LogHeader header){
        String md5 = header.md5;
        String plain = header.contentType;
        String date = header.date;
        String logSigHeader = "X-Log-Version:" + header.logVersion +"&X-Log-Sign-Algo:" + header.algo;
        String platform = "1";
        String signUrl = "/log/v1/uploads?appKey=" + header.appKey + "&deviceId=" + header.deviceId + "&platform=" + platform;
        String signStr  = "POST" + "\n" + md5 + "\n" + plain + "\n" + date + "\n"+ logSigHeader + "\n" + signUrl;
        String signature = "";
        try {
            Log.i("SGLog_log2",signStr );
            String sha256  = sha256_HMAC(signStr, header.appSecret);
            Log.i("SGLog_log", "sha256: " + sha256);
            signature  = encryptBASE64(sha256);
            Log.i("SGLog_log", "signature: " + signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "LOG" + " " + header.appKey + ":" + signature ;
    }
    /**
     * Reads in 1024-byte chunks and returns null on a missing file or read error. The close in
     * finally repeats the one in try, which has no further effect on a closed FileInputStream.
     */
    public static byte[] getFileStream(File file ){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int index = 0;
            while ((index = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, index);
            }
            in.close();
            outputStream.close();
            return outputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }


    /**
     * 文件转byte[]
     * @param filename
     * @return
     */
    public static byte[] getBytesByFile(File filename) {
        // Reads in 1000-byte chunks; any exception, including a missing file, returns null.
        FileInputStream inSteam = null;
        try {
            inSteam = new FileInputStream(filename);
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len;
            while ((len = inSteam.read(buffer)) !=-1) {
                outSteam.write(buffer , 0 , len);
            }
            inSteam.close();
            byte[] result = outSteam.toByteArray();
            outSteam.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inSteam != null) {
                try {
                    inSteam.close();
                } catch (IOException ignored) {
                }
            }
        }

    }
    /**
     * BASE64 解密
     */
    public static byte[] decryptBASE64(String key) throws Exception {
        // Reverses encryptBASE64 on the byte level; its result is raw bytes, not text.
        return (new BASE64Decoder()).decodeBuffer(key);
    }
}
