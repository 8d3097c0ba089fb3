/*
 * Classifies a string as 1 when it consists only of ASCII letters, and as 2 otherwise.
 */
package app.util2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTypeUtils
{

    /**
     * 检测字符串中是否含有字母、汉字
     *
     * @return type：1-仅字母  type：2-其他
     */
    public static int detectCharType(String str)
    {
        Pattern letter = Pattern.compile("[a-zA-Z]+");//定义正则表达式
        Pattern chinese = Pattern.compile("[\u4e00-\u9fa5]+");

        // matches() tests the whole string, so "abc" gives 1, while "ab1", "a b" and the empty
        // string give 2.
        Matcher w = letter.matcher(str);
        final int type;
        if (w.matches())
        {
            //lowercase(小写)或capital(大写)字母
            type = 1;
        }
        else
        {
            //非纯字母
            type = 2;
        }

        Matcher c = chinese.matcher(str);
        if (c.matches())
        {
            //汉字中文
            return 2;
        }

        return type;
    }
}
