/*
 * String helpers for the keyboard code: normalising values, expanding numeric notation and
 * matching scheme-prefixed URLs.
 */
package com.evdara.sop.keyboard;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 检测
     *
     * @return 参数为空或null返回 “”
     */
   public static String check(Object obj) {
        if (obj != null && obj instanceof String && obj.toString().length() > 0)
            return obj.toString();
        return "";
    }

    public static String getStringOutE(String str) {
        // For example, "1.5E+3" gives "1500". A null argument or a non-numeric string throws.
        BigDecimal bd = new BigDecimal(str);
        return bd.toPlainString();
    }

    public static boolean isUrl(String url){
        String link = "[a-zA-Z]+://[^\\s]*";
        Pattern pattern=Pattern.compile(link);
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }

}
