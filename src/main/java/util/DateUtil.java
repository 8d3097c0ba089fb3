package util;

import java.util.Date;

import app.util.DateUtils;

/**
 * Date patterns of the training invitation messages, and formatting with a pattern.
 */
public final class DateUtil {

    /** Receive time of a training invitation. */
    public static final String INVITATION_DATE_PATTERN = "yyyy-MM-dd HH:mm";

    /** Receive time of a formal invitation (meeting sign-in code). */
    public static final String FORMAL_INVITATION_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    public static String format(String pattern, Date date) {
        return DateUtils.formatWithPattern(pattern, date);
    }
}
