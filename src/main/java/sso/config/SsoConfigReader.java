/*
 * Static lookups read SSO settings stored under the "sso_config_xf" name through SpHelper, and
 * each takes a fallback. Host getters return the stored value only when it is non-empty, and
 * otherwise the given default. Flag checks turn the boolean default into the same string code the
 * stored entry uses. That way a missing entry gives the default, and a stored code overrides it.
 */
package sso.config;

import android.text.TextUtils;

import codec.SpHelper;

class SsoConfigReader {
    static String getConfigHost(String defaultHost) {
        String value = SpHelper.getString("sso_config_xf", "configHost", null);
        // TextUtils.isEmpty counts both null and "" as empty, so a missing key and an empty stored
        // value both give defaultHost.
        return !TextUtils.isEmpty(value) ? value : defaultHost;
    }

    static String getHttpHost(String defaultHost) {
        String value = SpHelper.getString("sso_config_xf", "httpHost", null);
        return !TextUtils.isEmpty(value) ? value : defaultHost;
    }

    static String getHttpsHost(String defaultHost) {
        String value = SpHelper.getString("sso_config_xf", "httpsHost", null);
        return !TextUtils.isEmpty(value) ? value : defaultHost;
    }

    static String getHttpsPhoneScripHost(String defaultHost) {
        String value = SpHelper.getString("sso_config_xf", "https_get_phone_scrip_host", null);
        return !TextUtils.isEmpty(value) ? value : defaultHost;
    }

    static String getLogHost(String defaultHost) {
        String value = SpHelper.getString("sso_config_xf", "logHost", "");
        return !TextUtils.isEmpty(value) ? value : defaultHost;
    }

    static boolean isM005Closed(boolean defaultValue) {
        String defaultFlag = !defaultValue ? "0" : "1";
        // True if either key holds "1". When neither is stored, both fall back to defaultFlag, so
        // the result equals defaultValue.
        return "1".equals(SpHelper.getString("sso_config_xf", "CLOSE_M005_APPID_LIST", defaultFlag))
                || "1".equals(SpHelper.getString("sso_config_xf", "CLOSE_M005_SDKVERSION_LIST", defaultFlag));
    }

    static boolean isM008Closed(boolean defaultValue) {
        String defaultFlag = !defaultValue ? "0" : "1";
        return "1".equals(SpHelper.getString("sso_config_xf", "CLOSE_M008_APPID_LIST", defaultFlag))
                || "1".equals(SpHelper.getString("sso_config_xf", "CLOSE_M008_SDKVERSION_LIST", defaultFlag));
    }

    static int getPauseTime(int defaultValue) {
        return SpHelper.getInt("sso_config_xf", "pauseTime", defaultValue);
    }

    static String getCertInfo(String defaultValue) {
        return SpHelper.getString("sso_config_xf", "CERT_INFO", defaultValue);
    }

    static boolean isClientValid() {
        // A missing entry reads as 0, so the result is true. A stored future timestamp makes it
        // false until that time.
        return System.currentTimeMillis() >= SpHelper.getLong("sso_config_xf", "client_valid", 0L);
    }

    static boolean isCtFriendClosed(boolean defaultValue) {
        String defaultStatus = !defaultValue ? "" : "CT";
        // This is a substring test. A stored value such as "CT,CU" closes both this flag and the
        // CU one, and an entry present but without "CT" gives false whatever the default.
        return SpHelper.getString("sso_config_xf", "CLOSE_FRIEND_WAPKS", defaultStatus).contains("CT");
    }

    static int getMaxFailedLogTimes(int defaultValue) {
        return SpHelper.getInt("sso_config_xf", "maxFailedLogTimes", defaultValue);
    }

    static boolean isCuFriendClosed(boolean defaultValue) {
        String defaultStatus = !defaultValue ? "" : "CU";
        return SpHelper.getString("sso_config_xf", "CLOSE_FRIEND_WAPKS", defaultStatus).contains("CU");
    }

    static boolean isCertVerify(boolean defaultValue) {
        String defaultStatus = !defaultValue ? "0" : "1";
        // Any stored value other than "0" counts as true, so an unexpected code turns verification
        // on.
        return !"0".equals(SpHelper.getString("sso_config_xf", "CLOSE_CERT_VERIFY", defaultStatus));
    }

    static boolean isWapksHttps(boolean defaultValue) {
        // The codes are reversed here: "1" means false. With defaultValue false the fallback is
        // "1" and the result false; with true the fallback is "0" and the result true.
        String defaultStatus = !defaultValue ? "1" : "0";
        return !"1".equals(SpHelper.getString("sso_config_xf", "WAPKS_HTTPS", defaultStatus));
    }

    static boolean isIpv4Listed(boolean defaultValue) {
        String defaultStatus = !defaultValue ? "0" : "1";
        return "1".equals(SpHelper.getString("sso_config_xf", "CLOSE_IPV4_LIST", defaultStatus));
    }

    static boolean isIpv6Listed(boolean defaultValue) {
        String defaultStatus = !defaultValue ? "0" : "1";
        return "1".equals(SpHelper.getString("sso_config_xf", "CLOSE_IPV6_LIST", defaultStatus));
    }

    static boolean isLogsVersion(boolean defaultValue) {
        // Here defaultValue maps directly, with true giving "1". Only an exact "1" gives true.
        String defaultStatus = defaultValue ? "1" : "0";
        return "1".equals(SpHelper.getString("sso_config_xf", "CLOSE_LOGS_VERSION", defaultStatus));
    }
}
