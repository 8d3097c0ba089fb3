/*
 * Lists int IDs of the app's mipmap image resources, the kind ImageView.setImageResource accepts.
 * The type byte 0x0f keeps these IDs apart from the layout IDs.
 */
package com.jalbevia.trip.checkinonline;

public final class R$mipmap {
    public static final int cio_icon_arrow_gray_right = 0x7f0f000f;
    public static final int cio_icon_arrow_green_right = 0x7f0f0010;
    public static final int cio_icon_back_black = 0x7f0f0011;
    public static final int cio_icon_calendar = 0x7f0f0012;
    public static final int cio_icon_horn_orange = 0x7f0f0013;
    public static final int cio_icon_passenger = 0x7f0f0014;
    public static final int cio_icon_plane = 0x7f0f0015;
    public static final int cio_image_empty_data = 0x7f0f0016;
    public static final int cn_no_select_change = 0x7f0f0018;
    public static final int cn_select_change = 0x7f0f0019;
    public static final int cn_select_icon = 0x7f0f001a;
    /**
     * 0x7f0f004d splits into package 0x7f, type 0x0f shared by every field in this class, and
     * entry 0x4d, which is 77.
     */
    public static final int ic_launcher = 0x7f0f004d;
    public static final int mn_left_icon = 0x7f0f00ab;
    public static final int mn_right_icon = 0x7f0f00ac;
    public static final int mn_title_bg = 0x7f0f00ad;

    private R$mipmap() {
    }
}
