/*
 * Maps names to int constants only; no text is held here, so every field is an identifier and
 * never a string. The private constructor leaves the static fields as the only use of the class,
 * and because they are compile-time constants, classes compiled against them hold copies of the
 * values rather than reading this class at run time.
 */
package cm.pass.sdk;

public final class R$string {
    private R$string() {}

    /**
     * The names follow alphabetical order and the values increase along with them; no value
     * repeats, so each number belongs to one name only.
     */
    public static final int umcsdk_account_login = 2131888848;

    public static final int umcsdk_account_name = 2131888849;

    public static final int umcsdk_auto_login = 2131888850;

    public static final int umcsdk_auto_login_ing = 2131888851;

    public static final int umcsdk_capability = 2131888852;

    public static final int umcsdk_capaids_text = 2131888853;

    public static final int umcsdk_cmcc_wap = 2131888855;

    public static final int umcsdk_cmcc_wifi = 2131888856;

    public static final int umcsdk_get = 2131888857;

    public static final int umcsdk_get_sms_code = 2131888858;

    public static final int umcsdk_getphonenumber_timeout = 2131888859;

    public static final int umcsdk_getsmscode_failure = 2131888860;

    public static final int umcsdk_hint_passwd = 2131888861;

    public static final int umcsdk_hint_username = 2131888862;

    public static final int umcsdk_local_mobile = 2131888863;

    public static final int umcsdk_login = 2131888864;

    public static final int umcsdk_login_account_info_expire = 2131888865;

    public static final int umcsdk_login_failure = 2131888866;

    public static final int umcsdk_login_ing = 2131888867;

    public static final int umcsdk_login_limit = 2131888868;

    public static final int umcsdk_login_other_number = 2131888869;

    public static final int umcsdk_login_owner_number = 2131888870;

    public static final int umcsdk_login_success = 2131888871;

    public static final int umcsdk_network_error = 2131888872;

    public static final int umcsdk_oauth_version_name = 2131888873;

    public static final int umcsdk_openapi_error = 2131888874;

    public static final int umcsdk_other_wap = 2131888875;

    public static final int umcsdk_other_wifi = 2131888876;

    public static final int umcsdk_permission = 2131888877;

    public static final int umcsdk_permission_no = 2131888878;

    public static final int umcsdk_permission_ok = 2131888879;

    public static final int umcsdk_permission_tips = 2131888880;

    public static final int umcsdk_phonenumber_failure = 2131888881;

    public static final int umcsdk_pref_about = 2131888882;

    public static final int umcsdk_pref_item1 = 2131888883;

    public static final int umcsdk_pref_item2 = 2131888884;

    public static final int umcsdk_pref_value1 = 2131888885;

    public static final int umcsdk_pref_value2 = 2131888886;

    public static final int umcsdk_sms_login = 2131888887;

    public static final int umcsdk_smscode_error = 2131888888;

    /**
     * Even a name that reads like a duration holds no time value: umcsdk_smscode_wait_time is the
     * identifier 2131888889.
     */
    public static final int umcsdk_smscode_wait_time = 2131888889;

    public static final int umcsdk_smslogin_failure = 2131888890;

    public static final int umcsdk_sure = 2131888891;

    public static final int umcsdk_switch_account = 2131888892;

    public static final int umcsdk_verify_identity = 2131888893;

    /**
     * umcsdk_version_name and umcsdk_oauth_version_name are separate identifiers with different
     * values, so code that uses one never receives the other.
     */
    public static final int umcsdk_version_name = 2131888894;
}
