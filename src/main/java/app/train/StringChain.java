/*
 * Holds text helpers: a notice code, money formatting, digit stripping, and a chainable
 * StringBuilder wrapper obtained from create().
 */
package app.train;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.LogUtils2;

public class StringChain {

    private final StringBuilder builder;

    private static StringChain instance = null;

    private StringChain() {
        builder = new StringBuilder();
        builder.append("");
    }


    /**
     * The code is the current epoch milliseconds followed by the sum of six random digits, 0 to
     * 54; digits 3, 0, 9, 1, 5, 7 append "25". If SHA1PRNG is unavailable, the sum stays 0 and "0"
     * is appended.
     */
    public static String createNoticeCode() {

        StringBuilder random = new StringBuilder();
        random.append("");
        Date date = new Date();
        long time = date.getTime();
        random.append(time);
        long ran = 0;
        try {
            SecureRandom secureSeed = SecureRandom.getInstance("SHA1PRNG");
            for (int i = 0; i < 6; i++) {
                ran += (Math.floor(secureSeed.nextDouble() * 10));
            }
            LogUtils2.logLongError("TAG", "createNoticeEncrypt:随机数" + ran);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        random.append(ran);
        return random.toString();
    }

    /**
     * Input that does not parse, null included, formats as "0.00"; "1234567.891" gives
     * "1,234,567.89".
     */
    public static String formatMoney(String str) {
        DecimalFormat myformat = new DecimalFormat("###,##0.00");
        double v = 0;
        try {
            v = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return myformat.format(v);
    }

    /**
     * Removes every non-digit character, e.g. "A-12 3" becomes "123".
     */
    public static String digitsOnly(String info) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(info);
        return matcher.replaceAll("").trim();
    }


    public StringChain append(Object object) {
        builder.append(object);
        return this;
    }


    /**
     * Each call makes a new, empty chain, so chains never share text; the static field holds only
     * the latest one.
     */
    public static StringChain create() {
        instance = new StringChain();
        return instance;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
