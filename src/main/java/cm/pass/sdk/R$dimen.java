/*
 * Groups named int constants in a class that cannot be instantiated. Each is a compile-time
 * constant, so the compiler copies its value into the code that uses it, and a changed value
 * reaches that code only once it is recompiled.
 */
package cm.pass.sdk;

public final class R$dimen {
    private R$dimen() {}

    /**
     * No two constants here share a value, and the values rise by one in the alphabetical order of
     * the names.
     */
    public static final int umcsdk_btn_height = 2131166379;

    public static final int umcsdk_capaids_margin = 2131166380;

    public static final int umcsdk_dimen_eight = 2131166381;

    public static final int umcsdk_dimen_fifteen = 2131166382;

    public static final int umcsdk_dimen_ten = 2131166383;

    public static final int umcsdk_dimen_twenty = 2131166384;

    public static final int umcsdk_font_eighteen = 2131166385;

    public static final int umcsdk_font_eleven = 2131166386;

    public static final int umcsdk_font_fourteen = 2131166387;

    public static final int umcsdk_font_seventeen = 2131166388;

    public static final int umcsdk_font_sixteen = 2131166389;

    /**
     * A number word in a name is only part of the name: umcsdk_font_ten holds 2131166390, not 10.
     */
    public static final int umcsdk_font_ten = 2131166390;

    public static final int umcsdk_font_thirteen = 2131166391;

    public static final int umcsdk_font_twenteen = 2131166392;

    public static final int umcsdk_loginbtn_left = 2131166393;

    public static final int umcsdk_loginbtn_margin = 2131166394;

    public static final int umcsdk_min_width = 2131166395;

    public static final int umcsdk_mobilelogo_margin = 2131166396;

    public static final int umcsdk_padding_account = 2131166397;

    public static final int umcsdk_padding_container = 2131166398;

    public static final int umcsdk_server_checkbox_size = 2131166399;

    public static final int umcsdk_server_clause_margin = 2131166400;

    public static final int umcsdk_smscode_login_margin = 2131166401;

    public static final int umcsdk_smscode_margin = 2131166402;

    public static final int umcsdk_title_height = 2131166403;

    public static final int umcsdk_version_margin = 2131166404;
}
