/*
 * Masks certificate numbers by type code, gives each code its name, and works out age and
 * passenger category from a resident ID number. getPassengerType calls getAgeFromIdCard. That
 * method cuts the birth date out of a 15- or 18-character number, parses it with
 * DateUtils.compactDateFormat, and passes it to getAge. A failure at any step comes back as -1 and
 * maps to INVALID.
 */
package app.util2;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.util.DataMasker;
import app.util.DateUtils;
import config.PassengerAgeType;

public class IdCardUtils {

    /**
     * 根据证件类型对证件号进行脱敏处理
     *
     * @param certificateType 证件类型 1：身份证，2：护照，3：港澳台通行证，4：军官证，5：台胞证
     * @param certificateNo   证件号
     * @return 脱敏后的证件号
     */
    public static String maskByType(int certificateType, String certificateNo) {
        // Starts as the input, so unknown types, and type 3 numbers of other lengths, come back
        // unchanged.
        String maskedNo = certificateNo;

        switch (certificateType) {
            case 1: // 身份证
                maskedNo = DataMasker.maskIdCard(certificateNo);
                break;

            case 2: // 护照
                maskedNo = DataMasker.maskPassport(certificateNo);
                break;

            case 3: // 港澳台通行证
                // 保留首位，中间部分用星号替换
                if (certificateNo.length() == 9) {
                    // Keeps the first character and the last three: C12345678 becomes C*****678.
                    maskedNo = new StringBuilder(certificateNo).replace(1, 6, "*****")
                        .toString();
                } else if (certificateNo.length() == 11) {
                    // Eleven characters also keep the first character and the last three.
                    maskedNo = new StringBuilder(certificateNo).replace(1, 8, "*******")
                        .toString();
                }
                break;

            // StringBuilder.replace clamps an end past the length, so a number shorter than five
            // characters becomes five stars in full.
            case 4: // 军官证
                // 前五位用星号替换
                maskedNo = new StringBuilder(certificateNo)
                    .replace(0, 5, "*****")
                    .toString();
                break;

            case 5: // 台胞证
                // 前四位用星号替换
                maskedNo = new StringBuilder(certificateNo)
                    .replace(0, 4, "****")
                    .toString();
                break;

            default:
                // 未知类型，不进行处理
                break;
        }

        return maskedNo;
    }

    public static int getAge(Date birth) {
        // Reads today's year, month and day from a fixed GMT+8 calendar before setTime reuses the
        // same calendar for the birth date. A birth time later than now returns -1.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        if (cal.getTimeInMillis() - birth.getTime() < 0) {
            return -1;
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birth);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one while this year's birthday is still
        // ahead: an earlier month, or the same month with an earlier day. With the birthday on the
        // 15th and today the 10th of that month, the result is one below the year difference.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth)
                    age--;
                else
                    age = yearNow - yearBirth;
            } else
                age = age - 1;
        } else
            age = yearNow - yearBirth;

        return age;
    }

    /**
     * Ages 0 and 1 are BABY, 2 to 11 are CHILD, and 12 or more are ADULT; -1 from a bad or future
     * date maps to INVALID.
     */
    public static PassengerAgeType getPassengerType(String idCard) {
        int age = getAgeFromIdCard(idCard);
        if (age == -1) {
            return PassengerAgeType.INVALID;
        }
        return age < 2 ? PassengerAgeType.BABY
            : age < 12 ? PassengerAgeType.CHILD : PassengerAgeType.ADULT;
    }

    public static int getAgeFromIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return -1;
        }
        Date birthday;
        // Characters 6 to 11 hold the short-year birth date; with 19 in front it becomes eight
        // characters.
        if (idCard.length() == 15) {// 15位证件号的出生日期补全年份前缀
            String newIdCard = "19" + idCard.substring(6, 12);
            try {
                birthday = DateUtils.compactDateFormat.parse(newIdCard);
                if (birthday != null) {
                    return getAge(birthday);
                }
            } catch (ParseException ignored) {
            }
        } else if (idCard.length() == 18) {
            // Characters 6 to 13 already hold the full eight-character birth date.
            String newIdCard = idCard.substring(6, 14);
            try {
                birthday = DateUtils.compactDateFormat.parse(newIdCard);
                if (birthday != null) {
                    return getAge(birthday);
                }
            } catch (ParseException ignored) {
            }
        }
        // Other lengths, dates that fail to parse and a null parse result all end here as -1.
        return -1;
    }

    /**
     * The codes are the same ones maskByType uses; an unknown code gives an empty string.
     */
    public static String getCertificateName(int certificateType) {
        switch (certificateType) {
            case 1:
                return "身份证";
            case 2:
                return "护照";
            case 3:
                return "港澳台通行证";
            case 4:
                return "军官证";
            case 5:
                return "台胞证";
            default:
                return "";
        }
    }

}
