/*
 * Builds colored, sized price and ticket labels and offers small string checks and formatters.
 * Each styled piece is a SpannableString with a color and an absolute size in dp: the ¥ and x
 * signs at 12, and prices, labels and counts at 16. The builders append these pieces in order. The
 * other static methods stand alone and keep no state.
 */
package app.util2;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import app.util.DateUtils;
import app.util.NumberFormats;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class StyledTextUtils
{

    /**
     * Appends a 12dp ¥ and the price formatted with NumberFormats.getPreciseFormat() at 16dp;
     * buildPriceText returns the same result.
     */
    public static SpannableStringBuilder buildPriceSpan(int color, double price)
    {
        SpannableString mons = buildSizedText(color, 12, "¥");
        SpannableString prices = buildPriceNumber(color, price);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mons);
        builder.append(prices);
        return builder;
    }

    private static SpannableString buildPriceNumber(int color, double price)
    {
        String priceFormated = NumberUtils.formatWith(NumberFormats.getPreciseFormat(), price);
        return colorText(color, priceFormated);
    }

    public static SpannableStringBuilder buildPriceText(int color, double price)
    {
        SpannableString mons = buildSizedText(color, 12, "¥");
        SpannableString prices = buildPriceNumber(color, price);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mons);
        builder.append(prices);
        return builder;
    }

    /**
     * The size is fixed at 16dp, with buildSizedText as the general form. The inclusive flags let
     * text added at either end keep the color and size.
     */
    private static SpannableString colorText(int color, String price)
    {
        SpannableString ss1 = new SpannableString(price);
        ss1.setSpan(new ForegroundColorSpan(color), 0, price.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体颜色
        ss1.setSpan(new AbsoluteSizeSpan(16, true), 0, price.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss1;
    }

    public static SpannableString buildSizedText(int color, int size, String price)
    {
        SpannableString ss1 = new SpannableString(price);
        ss1.setSpan(new ForegroundColorSpan(color), 0, price.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体颜色
        ss1.setSpan(new AbsoluteSizeSpan(size, true), 0, price.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss1;
    }

    /**
     * Same layout as the price builders, but the text is shown as given, with no number
     * formatting.
     */
    public static SpannableStringBuilder buildLabeledText(int color, String text)
    {
        SpannableString mark = buildSizedText(color, 12, "¥");
        SpannableString payText = colorText(color, text);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mark);
        builder.append(payText);
        return builder;
    }

    /**
     * Text "200" with count 3 reads ¥200x3, with ¥ and x at 12dp and 200 and 3 at 16dp.
     */
    public static SpannableStringBuilder buildTicketText(int color, String text, int count)
    {
        SpannableStringBuilder builder = buildLabeledText(color, text);
        SpannableString times = buildSizedText(color, 12, "x");
        SpannableString countText = buildSizedText(color, 16, String.valueOf(count));
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append(builder);
        builder1.append(times);
        builder1.append(countText);
        return builder1;
    }

    /**
     * Null and empty input are returned unchanged. "abc" gives "bc", and a single character is
     * returned as is.
     */
    public static String lastTwoChars(String value)
    {
        if (TextUtils.isEmpty(value))
        {
            return value;
        }
        else if (value.length() >= 2)
        {
            return value.substring(value.length() - 2);
        }
        else
        {
            return value;
        }
    }

    /**
     * Joins with commas and no spaces: [1, 2, 3] gives "1,2,3", and an empty list gives "".
     */
    public static String joinIntegers(List<Integer> list)
    {
        String joined = "";
        if (list.size() > 0)
        {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < list.size(); i++)
            {
                result.append(list.get(i));
                if (i != list.size() - 1)
                {
                    result.append(",");
                }
            }
            joined = result.toString();
        }
        return joined;
    }

    public static boolean isNumeric(String str)
    {
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        try
        {
            // Null and non-numbers fail to parse and return false. Parsing also rewrites the
            // input: "1e3" becomes "1E+3", which the pattern rejects, while "+5" becomes "5" and
            // passes.
            str = new BigDecimal(str).toString();
        }
        catch (Exception e)
        {
            return false;
        }
        return pattern.matcher(str)
                .matches();
    }

    public static boolean isPastDate(String time)
    {
        if (TextUtils.isEmpty(time))
        {
            return false;
        }
        SimpleDateFormat sdf = DateUtils.createFormat("yyyyMMdd");
        // Strict parsing rejects values such as month 13 instead of rolling them into the next
        // year.
        sdf.setLenient(false);
        Date now = new Date();
        Date pastDate = DateUtils.parseDateOrNow(sdf, time);
        // A value parsed with this pattern falls at midnight, so today's date already counts as
        // past.
        return pastDate.before(now);
    }

    public static boolean isEmail(String inputString)
    {
        Pattern regex = Pattern.compile("^([a-z0-9A-Z]+[-|.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        return regex.matcher(inputString)
                .matches();
    }

    public static String formatWithSpaces(String inputString)
    {
        if (TextUtils.isEmpty(inputString))
        {
            return inputString;
        }
        StringBuilder builder = new StringBuilder(inputString);
        if (inputString.length() > 3)
        {
            // The second insert counts the space already added, so "12345678901" becomes "123 4567
            // 8901". Both checks use the original length, so 8 characters give "123 45678".
            builder.insert(3, " ");
        }
        if (inputString.length() > 8)
        {
            builder.insert(8, " ");
        }
        return builder.toString();
    }
}
