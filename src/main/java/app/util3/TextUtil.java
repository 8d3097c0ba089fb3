/*
 * Static string helpers: truncation with an ellipsis, Base64 encoding of a file's bytes, and
 * mapping a trip reason and booking category to an integer code. Others convert epoch-millisecond
 * strings to formatted dates, convert slash-formatted dates to timestamps and normalise full-width
 * punctuation. The methods share no state and can be called in any order.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.DateUtils;

import app.ext.ThrowableExtKt;

public class TextUtil {

    /**字符截断*/
    public static String truncateText(String content, int length){
        // Empty, null or zero length all give an empty string. Example: truncateText of abcdef
        // with 3 returns abc..., while a text of exactly length characters comes back unchanged.
        if(TextUtils.equals(content, "") || content == null || length == 0){
            return "";
        }else if(content.length() > length) {
            //超出指定长度时只截取前 length 个字符
            String s = content.substring(0, length);
            return s + "...";
        }
        return content;
    }

    /**将文件转化为 Base64字符串*/
    public static String encodeFileToBase64(File file) {
        FileInputStream is = null;
        String encodString = null;
        try {
            is = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read, and encoding uses
            // the count actually read. An IOException is printed and null is returned.
            byte[] buff = new byte[is.available()];
            int len = is.read(buff);
            encodString = Base64.encodeToString(buff, 0, len, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encodString;

    }

    /**根据出行事由(因公/因私)和预订类别获取类型码*/
    public static int getBookTypeCode(String tip, String categoryKey) {
        // A business reason gives 101, 102 or 103 and a private reason 201, 202 or 203 for
        // trainBook, flightBook and hotelBook; any other reason or category yields 0.
        int code = 0;
        if (TextUtils.equals(tip, "因公出行") || TextUtils.equals(tip, "因公")) {
            if ("trainBook".equals(categoryKey)) {
                code = 101;
            } else if ("flightBook".equals(categoryKey)) {
                code = 102;
            } else if ("hotelBook".equals(categoryKey)) {
                code = 103;
            }
        } else if (TextUtils.equals(tip, "因私出行") || TextUtils.equals(tip, "因私")) {
            if ("trainBook".equals(categoryKey)) {
                code = 201;
            } else if ("flightBook".equals(categoryKey)) {
                code = 202;
            } else if ("hotelBook".equals(categoryKey)) {
                code = 203;
            }
        }
        return code;
    }

    /**格式化时间戳*/
    public static String formatTimestamp(String timestampStr, String formatStr) {
        if(TextUtils.isEmpty(timestampStr)) {
            return "";
        }
        SimpleDateFormat format = DateUtils.createFormat(formatStr);
        // Only null or empty input returns an empty string; non-numeric text makes Long.parseLong
        // throw NumberFormatException.
        long timestamp = Long.parseLong(timestampStr);
        return format.format(new Date(timestamp));
    }

    /**规范书名号和特殊字符*/
    public static String normalizeBrackets(String text) {
        // 将全角符号转换为半角
        String replacement = text
                .replaceAll("【", "[")  // 中文左方括号
                .replaceAll("】", "]")  // 中文右方括号
                .replaceAll("！", "!") // 全角感叹号
                .replaceAll("：", ":"); // 全角冒号

        // 移除双角括号
        Pattern p = Pattern.compile("[『』]");
        // The corner brackets are deleted instead of mapped, then outer whitespace is trimmed;
        // text must not be null.
        Matcher m = p.matcher(replacement);
        replacement = m.replaceAll("");

        return replacement.trim(); // 去除首尾空格
    }

    /**将日期转化成时间戳*/
    public static String toTimestamp(String timeString){
        Date parse = null;
        try {
            // Input must match DateUtils.slashDateFormat; text that cannot be parsed gives an
            // empty string instead of an exception.
            parse = DateUtils.slashDateFormat.parse(timeString);
        } catch (ParseException e) {
            ThrowableExtKt.printStackIfDebug(e);
            return "";
        }
        return String.valueOf(parse.getTime());
    }
}
