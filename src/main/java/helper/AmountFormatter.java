package helper;

import android.text.TextUtils;

/** Display forms of the numbers the account screens show. */
public class AmountFormatter {

    /** A mobile number with its middle four digits hidden: 138****5678. Other text is returned as is. */
    public static String format(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
