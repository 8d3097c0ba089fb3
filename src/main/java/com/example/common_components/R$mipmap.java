/*
 * Holds the integer IDs of mipmap image resources for Android resource lookups. The values rise
 * from 2131689496, which is 0x7F0F0018, so they have type byte 0x0F and start at entry 24.
 */
package com.example.common_components;

public final class R$mipmap {
    public static final int cn_no_select_change = 2131689496;
    public static final int cn_select_change = 2131689497;
    public static final int cn_select_icon = 2131689498;
    public static final int ic_launcher = 2131689549;
    public static final int icon_rectangle_component = 2131689595;
    public static final int icon_shut_down = 2131689603;
    public static final int icon_travel_standard_selected = 2131689610;
    public static final int mn_left_icon = 2131689643;
    public static final int mn_right_icon = 2131689644;
    public static final int mn_title_bg = 2131689645;

    private R$mipmap() {}
}
