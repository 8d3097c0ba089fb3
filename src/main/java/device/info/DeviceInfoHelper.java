/*
 * Builds a comma-separated device description string that starts with "1.0", using the telephony
 * service, the current locale and values from DeviceUtils. When isMi8 returns false, only the
 * version code, the formatted device id and the app version name are filled in; otherwise the OS
 * release, language, model, display build and extra info are added around those three values.
 * DeviceUtils.release() is called before both returns.
 */
package device.info;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

import deviceutil.DeviceUtils;

public final class DeviceInfoHelper {

    public static String buildDeviceInfo(Context context) {
        StringBuffer buffer = new StringBuffer("1.0");
        String appVerName = DeviceUtils.getAppVersionName(context);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            DeviceUtils.release();
            // Callers get null, not a partial string, when the telephony service is unavailable.
            return null;
        }
        //获取手机语言
        String language = "";
        Configuration config = context.getResources().getConfiguration();
        if (config != null) {
            Locale locale = config.locale;
            if (locale != null) {
                // Locale.toString gives forms such as "en_US", or "en" when there is no country.
                language = locale.toString();
            }
        }
        String deviceId = "";
        try {
            // Without the phone-state permission, getDeviceId throws SecurityException, and
            // deviceId stays an empty string.
            deviceId = DeviceUtils.formatDeviceId(telephonyManager.getDeviceId());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        String versionCode = DeviceUtils.getVersionCode(context);
        boolean isMi8 = DeviceUtils.isMi8(context);
        if (!isMi8) {
            // Five separators after "1.0" leave four empty fields, so versionCode is the sixth
            // field in both branches, and the trailing comma leaves an empty field where the other
            // branch puts extra info.
            buffer.append(",,,,,");
            buffer.append(versionCode);
            buffer.append(",");
            buffer.append(deviceId);
            buffer.append(",");
            buffer.append(appVerName);
            buffer.append(",");
        } else {
            buffer.append(",");
            buffer.append("Android" + Build.VERSION.RELEASE);
            buffer.append(",");
            buffer.append(language);
            buffer.append(",");
            buffer.append(Build.MODEL);
            buffer.append(",");
            buffer.append(Build.DISPLAY);
            buffer.append(",");
            buffer.append(versionCode);
            buffer.append(",");
            buffer.append(deviceId);
            buffer.append(",");
            buffer.append(appVerName);
            buffer.append(",");
            buffer.append(DeviceUtils.getExtraInfo(context));
        }
        DeviceUtils.release();
        return buffer.toString();
    }

}
