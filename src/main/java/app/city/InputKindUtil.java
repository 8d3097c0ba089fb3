/*
 * Classifies a search string as letters-only (1) or anything else (2), compiling both regexes on
 * every call.
 */
package app.city;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputKindUtil {
    /**
     * 用于判断用户输入的是否全为字母
     *
     * @param gestureContent 用户输入
     * @return 1 代表字母，其他情况（包括中文）返回 2
     */
    public static int classify(String gestureContent) {
        // An empty string matches neither pattern and yields 2. The second test, over the CJK
        // ideograph range, can only set 2, so a letters-only string stays 1.
        int returnType = 0;
        Pattern pattern = Pattern.compile("[a-zA-Z]+");
        Matcher matcher = pattern.matcher(gestureContent);
        if (matcher.matches()) {
            returnType = 1;
        } else {
            returnType = 2;
        }
        pattern = Pattern.compile("[\u4E00-\u9FA5]+");
        matcher = pattern.matcher(gestureContent);
        if (matcher.matches()) {
            returnType = 2;
        }
        return returnType;
    }
}
