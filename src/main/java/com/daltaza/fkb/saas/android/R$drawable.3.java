/*
 * Holds int handles for drawable resources, one public static final constant per drawable, so Java
 * code can pass a number to the Android resource APIs instead of a name string. Each value packs
 * three fields in the usual Android resource-ID layout: the top byte 0x7f for the app's own
 * package, the next byte 0x08 for the drawable type, and the low 16 bits for the entry index.
 * Going down the class, the entry index rises by exactly one per field, from 0x076e to 0x08cc, so
 * the 351 fields cover one block of indices with no gaps. Nothing here is written at run time and
 * there are no methods, so no call order or shared mutable state is involved.
 */
package com.daltaza.fkb.saas.android;

/**
 * The type is declared at top level with a literal dollar sign in its name, so Java callers write
 * R$drawable.someField. Every member is static, so a value is read through the class name with no
 * instance. The class is final, so it cannot be subclassed.
 */
public final class R$drawable {

    //drawable
    public static final int sgcc_icon_tab_bottom_line = 0x7f08076e;

    /**
     * The index here is 0x076f, that is 7·256 + 6·16 + 15 = 1903, one above the field before it.
     * The full value 0x7f08076f is 2131232623 in decimal: 0x7f000000 (2130706432) plus 0x080000
     * (524288) plus 1903.
     */
    public static final int sgcc_icon_title_bg = 0x7f08076f;

    /**
     * Each field is static final with a constant initializer, which makes it a compile-time
     * constant. javac copies the number into every class that reads it, so a changed value here
     * only reaches callers that are recompiled along with it.
     */
    public static final int sgcc_icon_tmc_hint_bg = 0x7f080770;

    /**
     * Because these are compile-time constants, they can serve as case labels in a switch over a
     * drawable id. Two fields never share a value, so such a switch never hits a duplicate-label
     * error.
     */
    public static final int sgcc_icon_tmc_hint_bg_2 = 0x7f080771;

    /**
     * The top byte 0x7f is below 0x80, so the sign bit is clear and every value is a positive int.
     * All of them lie between 0x7f08076e and 0x7f0808cc inclusive, well inside the int range, so
     * no value wraps or overflows.
     */
    public static final int sgcc_icon_tmc_hint_i_know_bg = 0x7f080772;

    public static final int sgcc_icon_tmc_hint_middle_bg = 0x7f080773;

    public static final int sgcc_icon_training_list_circle_green = 0x7f080774;

    public static final int sgcc_icon_training_list_circle_grey = 0x7f080775;

    public static final int sgcc_icon_training_list_circle_join = 0x7f080776;

    public static final int sgcc_icon_training_list_circle_red = 0x7f080777;

    public static final int sgcc_icon_training_list_circle_settlement = 0x7f080778;

    public static final int sgcc_icon_training_list_circle_submitter = 0x7f080779;

    /**
     * Hex digits a to f appear in the low nibble as the count passes nine. For example, 0x077a is
     * 7·256 + 7·16 + 10 = 1914, and the next field, at 0x077b, is 1915.
     */
    public static final int sgcc_icon_training_scan = 0x7f08077a;

    public static final int sgcc_icon_travel_my_order = 0x7f08077b;

    public static final int sgcc_icon_trip_instructions = 0x7f08077c;

    public static final int sgcc_icon_trip_line = 0x7f08077d;

    public static final int sgcc_icon_trip_reimbursement_add = 0x7f08077e;

    public static final int sgcc_icon_trip_reimnursement = 0x7f08077f;

    public static final int sgcc_icon_unselect_left = 0x7f080780;

    public static final int sgcc_icon_unselect_right = 0x7f080781;

    public static final int sgcc_icon_up_grey = 0x7f080782;

    public static final int sgcc_icon_user_splash = 0x7f080783;

    public static final int sgcc_icon_wbs_no_tips_icon = 0x7f080784;

    public static final int sgcc_icon_wbs_select_tips_icon = 0x7f080785;

    public static final int sgcc_icon_word_bg = 0x7f080786;

    public static final int sgcc_icon_xsl_bg = 0x7f080787;

    public static final int sgcc_icon_yellow_mark = 0x7f080788;

    public static final int sgcc_icon_yellow_rectangle = 0x7f080789;

    /**
     * An id such as this one is passed to Resources.getDrawable(id, theme) or a similar lookup. If
     * the running app's resource table has no entry for that number, the framework throws
     * Resources.NotFoundException rather than returning null.
     */
    public static final int sgcc_icon_yellow_warning = 0x7f08078a;

    public static final int sgcc_list_icon_sanjiao = 0x7f08078b;

    /**
     * The index 0x078c is 1792 + 128 + 12 = 1932. That is 30 above the first field's 1902, which
     * matches this being the 31st field counted from the top.
     */
    public static final int sgcc_select = 0x7f08078c;

    public static final int sgcc_selector_9bf1ef = 0x7f08078d;

    public static final int sgcc_selector_blue_button = 0x7f08078e;

    public static final int sgcc_shape_radius0d5_efefef = 0x7f08078f;

    public static final int sgcc_shape_radius10_00000000 = 0x7f080790;

    public static final int sgcc_shape_radius10_00d6c0 = 0x7f080791;

    public static final int sgcc_shape_radius10_80ffffff = 0x7f080792;

    public static final int sgcc_shape_radius10_97edeb = 0x7f080793;

    public static final int sgcc_shape_radius14_3a3a3a = 0x7f080794;

    public static final int sgcc_shape_radius14_fbfbfb = 0x7f080795;

    public static final int sgcc_shape_radius15_00000000 = 0x7f080796;

    public static final int sgcc_shape_radius16_8a000000 = 0x7f080797;

    public static final int sgcc_shape_radius180_13b5b1 = 0x7f080798;

    public static final int sgcc_shape_radius180_16c9c5 = 0x7f080799;

    public static final int sgcc_shape_radius180_bebec0 = 0x7f08079a;

    public static final int sgcc_shape_radius180_c6cccc = 0x7f08079b;

    public static final int sgcc_shape_radius180_f9f9f9 = 0x7f08079c;

    /**
     * None of these values is 0. Many Android APIs read 0 as meaning no resource, so
     * View.setBackgroundResource(0) clears a background. Any of these ids instead selects a real
     * drawable entry.
     */
    public static final int sgcc_shape_radius1_f3f4f5 = 0x7f08079d;

    public static final int sgcc_shape_radius270_5ebdff_55a4ff = 0x7f08079e;

    public static final int sgcc_shape_radius2_1a16c9c5 = 0x7f08079f;

    public static final int sgcc_shape_radius2_1a21c448 = 0x7f0807a0;

    public static final int sgcc_shape_radius2_1a4689ee = 0x7f0807a1;

    public static final int sgcc_shape_radius2_1aff8620 = 0x7f0807a2;

    public static final int sgcc_shape_radius2_2a5fd1 = 0x7f0807a3;

    public static final int sgcc_shape_radius2_cccccc = 0x7f0807a4;

    public static final int sgcc_shape_radius2_edf3fd = 0x7f0807a5;

    public static final int sgcc_shape_radius2_fa6400 = 0x7f0807a6;

    public static final int sgcc_shape_radius2_ffffffff = 0x7f0807a7;

    /**
     * A field's parts come back out with shifts and masks. For 0x7f0807a8, id & 0xffff gives
     * 0x07a8 = 1960, (id >>> 16) & 0xff gives 8, and id >>> 24 gives 127.
     */
    public static final int sgcc_shape_radius360_f44336 = 0x7f0807a8;

    public static final int sgcc_shape_radius360_f44336_size_10_10 = 0x7f0807a9;

    public static final int sgcc_shape_radius5_d94646 = 0x7f0807aa;

    public static final int sgcc_shape_radius5_ffffffff = 0x7f0807ab;

    public static final int sgcc_shape_radius7_00d6c0 = 0x7f0807ac;

    public static final int sgcc_shape_radius7_94ede4 = 0x7f0807ad;

    public static final int sgcc_shape_radius8_00000000 = 0x7f0807ae;

    public static final int sgcc_shape_radius8_0be0f1_16c9c5 = 0x7f0807af;

    public static final int sgcc_shape_radius8_6606dcd8 = 0x7f0807b0;

    public static final int sgcc_shape_radius8_999999 = 0x7f0807b1;

    public static final int sgcc_shape_radius8_b3000000 = 0x7f0807b2;

    public static final int sgcc_shape_radius8_f3f4f5 = 0x7f0807b3;

    public static final int sgcc_shape_radius8_f8f8f9 = 0x7f0807b4;

    public static final int sgcc_shape_radius8_ff3847 = 0x7f0807b5;

    public static final int sgcc_shape_radius8_ff4f4f = 0x7f0807b6;

    public static final int sgcc_shape_radius8_fff6f7f9 = 0x7f0807b7;

    public static final int sgcc_shape_radius90_2a5fd1 = 0x7f0807b8;

    public static final int sgcc_shape_radius90_2a5fd1_24 = 0x7f0807b9;

    public static final int sgcc_shape_radius90_ff8620 = 0x7f0807ba;

    public static final int sgcc_shape_radius_14_14_ffffffff = 0x7f0807bb;

    /**
     * The fields run in index order, not in name order. This entry sits between sgcc_ and shape_
     * names yet carries the next index after them, so a field has to be found by its name, not by
     * its position among its neighbours.
     */
    public static final int renrevan_i_shape_round_corner = 0x7f0807bc;

    public static final int shape_16c9c5_14_1 = 0x7f0807bd;

    public static final int shape_16c9c5_19_5 = 0x7f0807be;

    public static final int shape_16c9c5_2dp = 0x7f0807bf;

    public static final int shape_16c9c5_radius2 = 0x7f0807c0;

    public static final int shape_16c9c5_radius_1side_8 = 0x7f0807c1;

    public static final int shape_17_16c9c5_0be0f1 = 0x7f0807c2;

    public static final int shape_1a16c9c5_radius_2 = 0x7f0807c3;

    public static final int shape_1affffff_radius8 = 0x7f0807c4;

    public static final int shape_200_16c9c5_0be0f1 = 0x7f0807c5;

    public static final int shape_200_ff8002_fea400 = 0x7f0807c6;

    public static final int shape_22_54c8fd_57f1ec = 0x7f0807c7;

    public static final int shape_2_1aff7c00 = 0x7f0807c8;

    public static final int shape_2_2a5fd1 = 0x7f0807c9;

    public static final int shape_2_e7f9f9 = 0x7f0807ca;

    public static final int shape_2_ffeded = 0x7f0807cb;

    public static final int shape_2a5fd1_05 = 0x7f0807cc;

    public static final int shape_2a5fd1_bg_17dp = 0x7f0807cd;

    public static final int shape_3a3a3a_radius_14 = 0x7f0807ce;

    public static final int shape_8_16c9c5_0be0f1 = 0x7f0807cf;

    public static final int shape_8_16c9c5_0be0f1_ffffff = 0x7f0807d0;

    public static final int shape_bg_white_line_blue_8dp = 0x7f0807d1;

    public static final int shape_black = 0x7f0807d2;

    public static final int shape_blue_bg = 0x7f0807d3;

    public static final int shape_blue_bg_8dp = 0x7f0807d4;

    public static final int shape_blue_rec = 0x7f0807d5;

    public static final int shape_bottom_radius_14 = 0x7f0807d6;

    public static final int shape_button_blue_bg = 0x7f0807d7;

    public static final int shape_button_clear = 0x7f0807d8;

    public static final int shape_button_confirm = 0x7f0807d9;

    public static final int shape_button_gray_bg = 0x7f0807da;

    public static final int shape_circle_21c448_10dp = 0x7f0807db;

    public static final int shape_circle_ff4f4f_6dp = 0x7f0807dc;

    public static final int shape_circle_ff8620_10dp = 0x7f0807dd;

    /**
     * 0x07de is 7·256 + 13·16 + 14 = 2014. This shows the low byte nearing 0xff, just before the
     * index carries into the next hex digit.
     */
    public static final int shape_circle_red = 0x7f0807de;

    public static final int shape_circle_white = 0x7f0807df;

    public static final int shape_color_16c9c5_block = 0x7f0807e0;

    public static final int shape_cursor = 0x7f0807e1;

    public static final int shape_dash = 0x7f0807e2;

    public static final int shape_dash_line = 0x7f0807e3;

    public static final int shape_dash_line_dp6 = 0x7f0807e4;

    public static final int shape_dialog_background = 0x7f0807e5;

    public static final int shape_divider_horizontal = 0x7f0807e6;

    public static final int shape_divider_vertical = 0x7f0807e7;

    public static final int shape_dots_default = 0x7f0807e8;

    public static final int shape_dots_select = 0x7f0807e9;

    public static final int shape_e9effa_radius_16_full = 0x7f0807ea;

    public static final int shape_excel_header_policy = 0x7f0807eb;

    public static final int shape_f1f3f2_4 = 0x7f0807ec;

    public static final int shape_f2f2f2_radius_2 = 0x7f0807ed;

    public static final int shape_f2f5f5_radius_8 = 0x7f0807ee;

    public static final int shape_f3f4f5_8 = 0x7f0807ef;

    public static final int shape_f3f4f5_radius_right_left_14 = 0x7f0807f0;

    public static final int shape_f4f7fc_4 = 0x7f0807f1;

    public static final int shape_f4fcfc_radius_14 = 0x7f0807f2;

    public static final int shape_f6f7f9_radius_4 = 0x7f0807f3;

    public static final int shape_f6f7f9_radius_50 = 0x7f0807f4;

    public static final int shape_f6fc7ff_radius_8 = 0x7f0807f5;

    public static final int shape_f9f9fa_radius_8 = 0x7f0807f6;

    public static final int shape_f9fafc_radius_8 = 0x7f0807f7;

    public static final int shape_fafafe_radius_14 = 0x7f0807f8;

    public static final int shape_fbfcfc_radius_14 = 0x7f0807f9;

    public static final int shape_fcfcff_radius_8 = 0x7f0807fa;

    public static final int shape_fdfced_radius_10 = 0x7f0807fb;

    public static final int shape_fdfced_radius_8 = 0x7f0807fc;

    public static final int shape_ff4f4d_8dp = 0x7f0807fd;

    public static final int shape_ff8620_2dp = 0x7f0807fe;

    /**
     * At 0x07ff (2047) the low 12 bits are all ones. The next field, 0x0800 (2048), carries into
     * the third hex digit of the index. The type byte stays 0x08 because the index field is 16
     * bits wide and would only spill into the type byte after 0xffff.
     */
    public static final int shape_ffa13b_radius_3 = 0x7f0807ff;

    /**
     * This is the first value in the 0x0800 range, index 2048. From here on the index reads as
     * 2048 plus the low 11 bits, so 0x0816 is 2048 + 22 = 2070.
     */
    public static final int shape_ffeded_radius_8 = 0x7f080800;

    public static final int shape_fffafafe_radius_8 = 0x7f080801;

    public static final int shape_flight_bg_circle = 0x7f080802;

    public static final int shape_flight_bg_radius_12 = 0x7f080803;

    public static final int shape_flight_bg_radius_51 = 0x7f080804;

    public static final int shape_flight_bg_radius_8 = 0x7f080805;

    public static final int shape_flight_bg_radius_8_gray = 0x7f080806;

    public static final int shape_flight_white_bg_gradient_8 = 0x7f080807;

    public static final int shape_flight_white_bg_radius_14 = 0x7f080808;

    public static final int shape_flight_white_bg_radius_8 = 0x7f080809;

    public static final int shape_gray_radius_14 = 0x7f08080a;

    public static final int shape_gray_radius_16 = 0x7f08080b;

    public static final int shape_green_2 = 0x7f08080c;

    public static final int shape_light_blue_circle = 0x7f08080d;

    public static final int shape_light_white_circle = 0x7f08080e;

    public static final int shape_login = 0x7f08080f;

    public static final int shape_negative_btn_background = 0x7f080810;

    public static final int shape_orange = 0x7f080811;

    public static final int shape_orange_radius_14 = 0x7f080812;

    public static final int shape_positive_btn_background = 0x7f080813;

    public static final int shape_radius5_ffffff_bg = 0x7f080814;

    public static final int shape_radius_1_efefef = 0x7f080815;

    public static final int shape_radius_2_efefef = 0x7f080816;

    public static final int shape_radius_2_f3f4f5 = 0x7f080817;

    public static final int shape_radius_2_solid_white = 0x7f080818;

    public static final int shape_radius_3_solid_gray = 0x7f080819;

    /**
     * The index 0x081a is 2048 + 26 = 2074. The difference from any other field's value gives how
     * many fields lie between them: 2074 − 2014 = 60, the step count from the 0x07de field above.
     */
    public static final int shape_radius_4_bg_gray = 0x7f08081a;

    public static final int shape_radius_4_solid_white = 0x7f08081b;

    public static final int shape_radius_4_stroke_deep_green = 0x7f08081c;

    public static final int shape_radius_4_stroke_green = 0x7f08081d;

    public static final int shape_radius_8_solid_1_ff4f4f = 0x7f08081e;

    public static final int shape_radius_8_solid_ffffff = 0x7f08081f;

    public static final int shape_radius_8_stroke_green = 0x7f080820;

    public static final int shape_red = 0x7f080821;

    public static final int shape_red_dot = 0x7f080822;

    public static final int shape_search_bar_background = 0x7f080823;

    public static final int shape_search_bar_border = 0x7f080824;

    public static final int shape_search_bar_border_right_angle = 0x7f080825;

    public static final int shape_search_f9f9f9_bg_17dp = 0x7f080826;

    public static final int shape_sgcc_bg_circle = 0x7f080827;

    public static final int shape_sgcc_gray_radius_14 = 0x7f080828;

    public static final int shape_sgcc_radius_7 = 0x7f080829;

    public static final int shape_travel_standard_city = 0x7f08082a;

    public static final int shape_triangle = 0x7f08082b;

    public static final int shape_white_13b5b1_radius_3 = 0x7f08082c;

    public static final int shape_white_14dp = 0x7f08082d;

    public static final int shape_white_8dp = 0x7f08082e;

    public static final int shape_white_circle = 0x7f08082f;

    public static final int shape_white_f6f7f9_8 = 0x7f080830;

    public static final int shape_white_ff7c00 = 0x7f080831;

    public static final int shape_white_normal = 0x7f080832;

    public static final int shape_white_radius_14 = 0x7f080833;

    public static final int shape_white_radius_3 = 0x7f080834;

    public static final int shape_white_radius_right_left10 = 0x7f080835;

    public static final int shape_white_stroke_2_8dp = 0x7f080836;

    public static final int show_head_toast_bg_green = 0x7f080837;

    public static final int sidebar_background = 0x7f080838;

    public static final int sidebar_bg = 0x7f080839;

    public static final int sign_select_drawable = 0x7f08083a;

    public static final int square_10_corner_nb_white_bg = 0x7f08083b;

    public static final int square_30_corner_gray_f2_bg = 0x7f08083c;

    public static final int square_bigcorner_00_bg = 0x7f08083d;

    public static final int square_bigcorner_darkgray_border_white_bg = 0x7f08083e;

    public static final int square_bigcorner_green_border_white_bg = 0x7f08083f;

    public static final int square_bottom_10_corner_nb_blue_bg = 0x7f080840;

    public static final int square_bottom_10_corner_nb_gray_bg = 0x7f080841;

    public static final int square_bottom_5_corner_nb_white_bg = 0x7f080842;

    public static final int square_corner_nb_white_bg = 0x7f080843;

    public static final int square_nocorner_nb_defgray_bg = 0x7f080844;

    public static final int square_nocorner_nb_defgray_bg2 = 0x7f080845;

    public static final int square_nocorner_nb_white_bg = 0x7f080846;

    public static final int square_top_5_corner_nb_white_bg = 0x7f080847;

    public static final int square_top_bigcorner_nb_white_bg = 0x7f080848;

    public static final int square_top_bigcorner_nb_white_bg_lr = 0x7f080849;

    public static final int square_top_corner_nb_white_bg = 0x7f08084a;

    public static final int square_vp_indicator_bg = 0x7f08084b;

    public static final int standard_delete_icon = 0x7f08084c;

    /**
     * Decoding this value: 0x7f08084d & 0xffff is 0x084d = 2048 + 64 + 13 = 2125, the type byte is
     * 8, and the package byte is 127. The same masks apply to every field here.
     */
    public static final int stat_sys_third_app_notify = 0x7f08084d;

    public static final int subsidy_new = 0x7f08084e;

    public static final int take_name = 0x7f08084f;

    public static final int test_level_drawable = 0x7f080850;

    public static final int text_underline = 0x7f080851;

    public static final int ticket_seat_b0b2c8 = 0x7f080852;

    public static final int ticket_seat_c6cccc = 0x7f080853;

    public static final int ticket_seat_green = 0x7f080854;

    public static final int ticket_seat_grey = 0x7f080855;

    /**
     * Here the index is 0x0856 = 2048 + 80 + 6 = 2134. Subtracting the first field's 1902 gives
     * 232, so this is the 233rd field from the top.
     */
    public static final int time = 0x7f080856;

    public static final int tmp_location = 0x7f080857;

    public static final int to_right = 0x7f080858;

    public static final int to_right_white = 0x7f080859;

    public static final int toast_bg = 0x7f08085a;

    public static final int tooltip_frame_dark = 0x7f08085b;

    public static final int tooltip_frame_light = 0x7f08085c;

    public static final int train_arrow_more = 0x7f08085d;

    public static final int train_bg_bottom = 0x7f08085e;

    public static final int train_bule_dot = 0x7f08085f;

    public static final int train_choose_seat_a_false = 0x7f080860;

    public static final int train_choose_seat_a_true = 0x7f080861;

    public static final int train_choose_seat_b_false = 0x7f080862;

    public static final int train_choose_seat_b_true = 0x7f080863;

    public static final int train_choose_seat_c_false = 0x7f080864;

    public static final int train_choose_seat_c_true = 0x7f080865;

    public static final int train_choose_seat_d_false = 0x7f080866;

    public static final int train_choose_seat_d_true = 0x7f080867;

    public static final int train_choose_seat_f_false = 0x7f080868;

    public static final int train_choose_seat_f_true = 0x7f080869;

    public static final int train_close_arrow = 0x7f08086a;

    public static final int train_def_head_image = 0x7f08086b;

    public static final int train_gray_dot = 0x7f08086c;

    public static final int train_grey_arrow = 0x7f08086d;

    public static final int train_heand_quicet_bg = 0x7f08086e;

    public static final int train_icon_all_refunds = 0x7f08086f;

    public static final int train_icon_back = 0x7f080870;

    public static final int train_icon_base_line = 0x7f080871;

    public static final int train_icon_booking_to_be_confirmed = 0x7f080872;

    public static final int train_icon_canceling = 0x7f080873;

    public static final int train_icon_cancelled = 0x7f080874;

    public static final int train_icon_candidate_cancel = 0x7f080875;

    public static final int train_icon_candidate_chargeback = 0x7f080876;

    public static final int train_icon_candidate_fulfill_fail = 0x7f080877;

    public static final int train_icon_candidate_fulfill_success = 0x7f080878;

    public static final int train_icon_candidate_waiting_fulfill = 0x7f080879;

    public static final int train_icon_change_to_be_confirmed = 0x7f08087a;

    /**
     * 0x087b is 2048 + 7·16 + 11 = 2171. Its neighbours sit at 2170 and 2172, so inserting a
     * drawable between them would shift every later number by one.
     */
    public static final int train_icon_close_tips = 0x7f08087b;

    public static final int train_icon_exclamation_mark_grey = 0x7f08087c;

    public static final int train_icon_fuxing = 0x7f08087d;

    public static final int train_icon_green_circular_green_plus_sign_14 = 0x7f08087e;

    public static final int train_icon_green_circular_green_plus_sign_22 = 0x7f08087f;

    public static final int train_icon_green_circular_plus_sign = 0x7f080880;

    public static final int train_icon_green_triangle_downward = 0x7f080881;

    public static final int train_icon_green_triangle_upward = 0x7f080882;

    public static final int train_icon_grey_circular_plus_sign = 0x7f080883;

    public static final int train_icon_issued_successfully = 0x7f080884;

    public static final int train_icon_orange_circular_minus_sign = 0x7f080885;

    public static final int train_icon_orange_circular_white_exclamation_mark = 0x7f080886;

    public static final int train_icon_original_ticket = 0x7f080887;

    public static final int train_icon_quicket_gray = 0x7f080888;

    public static final int train_icon_retreat_and_reform = 0x7f080889;

    public static final int train_icon_success_rate = 0x7f08088a;

    public static final int train_icon_ticket_issuing_failed = 0x7f08088b;

    public static final int train_icon_timetable_grey = 0x7f08088c;

    public static final int train_icon_tip = 0x7f08088d;

    public static final int train_icon_tips_dot = 0x7f08088e;

    public static final int train_icon_zhinengdongche = 0x7f08088f;

    public static final int train_image_bg_fill_green = 0x7f080890;

    public static final int train_image_bg_fill_grey = 0x7f080891;

    public static final int train_image_green_fillet_gradient = 0x7f080892;

    public static final int train_image_green_fillet_right_bottom_x = 0x7f080893;

    public static final int train_image_orange_fillet_gradient = 0x7f080894;

    public static final int train_image_use_id_card_hint = 0x7f080895;

    public static final int train_item_bg = 0x7f080896;

    public static final int train_item_blue_line = 0x7f080897;

    public static final int train_item_gray_line = 0x7f080898;

    public static final int train_light_gray_dot = 0x7f080899;

    public static final int train_modify_logo = 0x7f08089a;

    public static final int train_modify_logo_grey = 0x7f08089b;

    public static final int train_moment_bg_rectangle = 0x7f08089c;

    public static final int train_not_select_bananer_shape = 0x7f08089d;

    public static final int train_open_arrow = 0x7f08089e;

    public static final int train_popup_moment_bg_shape = 0x7f08089f;

    public static final int train_quiet_button = 0x7f0808a0;

    public static final int train_select_bananer_shape = 0x7f0808a1;

    public static final int train_shape_bg_gray_4 = 0x7f0808a2;

    public static final int train_shape_bottom_white_background = 0x7f0808a3;

    public static final int train_shape_buttom_white_bg = 0x7f0808a4;

    public static final int train_shape_green_button_bg = 0x7f0808a5;

    public static final int train_shape_item_white_background = 0x7f0808a6;

    public static final int train_shape_modify_button_bg = 0x7f0808a7;

    public static final int train_shape_red_button_bg = 0x7f0808a8;

    public static final int train_shpe_quiet_buttom_bg = 0x7f0808a9;

    public static final int train_super_chaibiao = 0x7f0808aa;

    public static final int train_super_chaibiao_grey = 0x7f0808ab;

    public static final int train_super_chaobiao = 0x7f0808ac;

    public static final int train_super_chaobiao_grey = 0x7f0808ad;

    public static final int train_taked_off_motify_iocn = 0x7f0808ae;

    public static final int train_taked_off_motify_iocn_grey = 0x7f0808af;

    public static final int train_white_10_half = 0x7f0808b0;

    /**
     * The index is 0x08b1 = 2048 + 176 + 1 = 2225. The value is a plain int like the rest, with
     * nothing special in its encoding compared with its neighbours.
     */
    public static final int transparent = 0x7f0808b1;

    public static final int trs_ic_navogation_search_icon = 0x7f0808b2;

    public static final int trs_inner_def = 0x7f0808b3;

    public static final int trs_yellow_shuxian = 0x7f0808b4;

    /**
     * 0x08b5 is 2229. A field name is only a Java identifier for the constant; the number alone
     * decides which resource entry a lookup returns.
     */
    public static final int type = 0x7f0808b5;

    public static final int ucrop_ic_angle = 0x7f0808b6;

    public static final int ucrop_ic_crop = 0x7f0808b7;

    public static final int ucrop_ic_cross = 0x7f0808b8;

    public static final int ucrop_ic_delete_photo = 0x7f0808b9;

    public static final int ucrop_ic_done = 0x7f0808ba;

    public static final int ucrop_ic_next = 0x7f0808bb;

    public static final int ucrop_ic_reset = 0x7f0808bc;

    public static final int ucrop_ic_rotate = 0x7f0808bd;

    public static final int ucrop_ic_scale = 0x7f0808be;

    public static final int ucrop_oval_true = 0x7f0808bf;

    public static final int ucrop_shadow_upside = 0x7f0808c0;

    public static final int ucrop_vector_ic_crop = 0x7f0808c1;

    public static final int ucrop_vector_loader = 0x7f0808c2;

    public static final int ucrop_vector_loader_animated = 0x7f0808c3;

    /**
     * The index here is 0x08c4 = 2048 + 192 + 4 = 2244. Only eight indices separate it from the
     * last field in the block.
     */
    public static final int udesk_001 = 0x7f0808c4;

    public static final int udesk_anim_progress = 0x7f0808c5;

    public static final int udesk_audio_tip = 0x7f0808c6;

    public static final int udesk_bg_commodity_link = 0x7f0808c7;

    public static final int udesk_bg_selected_frame_photos = 0x7f0808c8;

    public static final int udesk_bg_struct_new = 0x7f0808c9;

    public static final int udesk_camer_normal1 = 0x7f0808ca;

    public static final int udesk_cancle = 0x7f0808cb;

    /**
     * This is the last field, with index 0x08cc = 2252. 2252 − 1902 = 350, and 350 + 1 = 351,
     * which agrees with one field per step from 0x7f08076e up to this value.
     */
    public static final int udesk_cancle_audio = 0x7f0808cc;
  }
