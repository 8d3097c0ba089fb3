/*
 * Holds one fixed int constant per drawable name, so other code can pick a drawable by a field
 * reference instead of a literal number. Every field is a static final int set from a literal,
 * which makes it a compile-time constant that needs no instance and no initialization order.
 * Values rise strictly with the alphabetical order of the names, so no two fields here share a
 * value. The private constructor leaves the class as a plain holder of constants.
 */
package com.evtevia.trip.calendar.plus;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside. Each field is a constant variable, so Java compilers copy its value into every
 * class that reads it. A changed number here therefore reaches only callers compiled again
 * afterwards, and older compiled classes keep the old value.
 */
public final class R$drawable {
    /**
     * The smallest value in this class is 2131230763 and the largest is 2131233285. Every layout
     * constant in the companion class starts at 2131492864 or higher, so the two sets shown never
     * overlap. That lets a caller tell a drawable value from a layout value without any doubt.
     */
    public static final int _xpopup_shadow = 2131230763;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;
    public static final int abc_action_bar_item_background_material = 2131230765;
    public static final int abc_btn_borderless_material = 2131230766;
    public static final int abc_btn_check_material = 2131230767;
    public static final int abc_btn_check_material_anim = 2131230768;
    /**
     * This pair is consecutive, 2131230769 and 2131230770, but that holds only inside runs like
     * this one. Code must not reach one drawable by adding an offset to another. For example,
     * 2131230842 plus one is not avd_hide_password, whose value is 2131230888.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;
    public static final int abc_btn_colored_material = 2131230771;
    public static final int abc_btn_default_mtrl_shape = 2131230772;
    public static final int abc_btn_radio_material = 2131230773;
    public static final int abc_btn_radio_material_anim = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;
    /**
     * The numeric suffixes 00001 and 00012 are part of the names as they stand and say nothing
     * about the values. The values are still just 2131230777 and 2131230778, one apart like their
     * neighbours.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
    public static final int abc_cab_background_internal_bg = 2131230779;
    public static final int abc_cab_background_top_material = 2131230780;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230781;
    public static final int abc_control_background_material = 2131230782;
    public static final int abc_dialog_material_background = 2131230783;
    public static final int abc_edit_text_material = 2131230784;
    public static final int abc_ic_ab_back_material = 2131230785;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;
    public static final int abc_ic_clear_material = 2131230787;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
    public static final int abc_ic_go_search_api_material = 2131230789;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_overflow_material = 2131230792;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;
    public static final int abc_ic_search_api_material = 2131230796;
    public static final int abc_ic_voice_search_api_material = 2131230797;
    public static final int abc_item_background_holo_dark = 2131230798;
    public static final int abc_item_background_holo_light = 2131230799;
    public static final int abc_list_divider_material = 2131230800;
    public static final int abc_list_divider_mtrl_alpha = 2131230801;
    public static final int abc_list_focused_holo = 2131230802;
    public static final int abc_list_longpressed_holo = 2131230803;
    public static final int abc_list_pressed_holo_dark = 2131230804;
    public static final int abc_list_pressed_holo_light = 2131230805;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230806;
    public static final int abc_list_selector_background_transition_holo_light = 2131230807;
    public static final int abc_list_selector_disabled_holo_dark = 2131230808;
    public static final int abc_list_selector_disabled_holo_light = 2131230809;
    public static final int abc_list_selector_holo_dark = 2131230810;
    public static final int abc_list_selector_holo_light = 2131230811;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
    public static final int abc_popup_background_mtrl_mult = 2131230813;
    public static final int abc_ratingbar_indicator_material = 2131230814;
    public static final int abc_ratingbar_material = 2131230815;
    public static final int abc_ratingbar_small_material = 2131230816;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230821;
    public static final int abc_seekbar_thumb_material = 2131230822;
    public static final int abc_seekbar_tick_mark_material = 2131230823;
    public static final int abc_seekbar_track_material = 2131230824;
    public static final int abc_spinner_mtrl_am_alpha = 2131230825;
    public static final int abc_spinner_textfield_background_material = 2131230826;
    public static final int abc_star_black_48dp = 2131230827;
    public static final int abc_star_half_black_48dp = 2131230828;
    public static final int abc_switch_thumb_material = 2131230829;
    public static final int abc_switch_track_mtrl_alpha = 2131230830;
    public static final int abc_tab_indicator_material = 2131230831;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230832;
    public static final int abc_text_cursor_material = 2131230833;
    public static final int abc_text_select_handle_left_mtrl = 2131230834;
    public static final int abc_text_select_handle_middle_mtrl = 2131230835;
    public static final int abc_text_select_handle_right_mtrl = 2131230836;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;
    public static final int abc_textfield_search_material = 2131230841;
    public static final int abc_vector_test = 2131230842;
    /**
     * The sequence jumps here, from 2131230842 on the line above to 2131230888. Ordering by value
     * still follows ordering by name, so a binary search on the sorted values would still work.
     * Counting fields, however, does not give a value: 80 fields come before this one, yet its
     * value minus the first value is 125, not 80.
     */
    public static final int avd_hide_password = 2131230888;
    public static final int avd_show_password = 2131230889;
    public static final int btn_checkbox_checked_mtrl = 2131231003;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231004;
    public static final int btn_checkbox_unchecked_mtrl = 2131231005;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231006;
    /**
     * Another break in the sequence: 2131231006 is followed by 2131231010, a step of four rather
     * than one. Any loop that walks consecutive integers from one constant would land on values
     * that no field in this class holds.
     */
    public static final int btn_radio_off_mtrl = 2131231010;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231011;
    public static final int btn_radio_on_mtrl = 2131231012;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231013;
    /**
     * Because these are ints, a caller that receives an unknown int cannot tell from the type
     * alone that it came from this class. Only the ranges documented above, 2131230763 to
     * 2131233285 for drawables, separate them from the layout constants.
     */
    public static final int common_icon_back_grey_file = 2131231083;
    public static final int common_icon_file_doc = 2131231084;
    public static final int common_icon_file_pdf = 2131231085;
    public static final int common_icon_file_xls = 2131231086;
    public static final int common_icon_list_card_delete = 2131231087;
    public static final int default_scroll_handle_bottom = 2131231098;
    public static final int default_scroll_handle_left = 2131231099;
    public static final int default_scroll_handle_right = 2131231100;
    public static final int default_scroll_handle_top = 2131231101;
    public static final int design_fab_background = 2131231103;
    public static final int design_ic_visibility = 2131231104;
    public static final int design_ic_visibility_off = 2131231105;
    public static final int design_password_eye = 2131231106;
    public static final int design_snackbar_background = 2131231107;
    public static final int fingerprint_dialog_error = 2131231156;
    public static final int fingerprint_dialog_fp_icon = 2131231157;
    public static final int ic_arrow_back_black_24 = 2131231274;
    /**
     * The two calendar rest fields, 2131231279 and 2131231280, are adjacent. A switch over them
     * compiles, because static final int fields set from literals are constant expressions and may
     * appear as case labels. Duplicate case labels are rejected at compile time, so the strict
     * ordering here keeps such switches legal.
     */
    public static final int ic_calendar_rest = 2131231279;
    public static final int ic_calendar_rest_hui = 2131231280;
    public static final int ic_clear_black_24 = 2131231285;
    public static final int ic_clock_black_24dp = 2131231286;
    public static final int ic_keyboard_black_24dp = 2131231319;
    public static final int ic_m3_chip_check = 2131231342;
    public static final int ic_m3_chip_checked_circle = 2131231343;
    public static final int ic_m3_chip_close = 2131231344;
    public static final int ic_mtrl_checked_circle = 2131231347;
    public static final int ic_mtrl_chip_checked_black = 2131231348;
    public static final int ic_mtrl_chip_checked_circle = 2131231349;
    public static final int ic_mtrl_chip_close_circle = 2131231350;
    public static final int ic_search_black_24 = 2131231359;
    /**
     * The value 2131231546 sits far from its neighbours, 2131231359 above and 2131231598 below.
     * This shows again that a value's place in the list cannot be worked out from its name by
     * arithmetic.
     */
    public static final int icon_mn_cp_date_selected = 2131231546;
    public static final int icon_pdf_left = 2131231598;
    public static final int icon_pdf_right = 2131231599;
    public static final int left_icon = 2131231818;
    public static final int m3_appbar_background = 2131231879;
    public static final int m3_avd_hide_password = 2131231880;
    public static final int m3_avd_show_password = 2131231881;
    public static final int m3_password_eye = 2131231882;
    public static final int m3_popupmenu_background_overlay = 2131231883;
    public static final int m3_radiobutton_ripple = 2131231884;
    public static final int m3_selection_control_ripple = 2131231885;
    public static final int m3_tabs_background = 2131231886;
    public static final int m3_tabs_line_indicator = 2131231887;
    public static final int m3_tabs_rounded_line_indicator = 2131231888;
    public static final int m3_tabs_transparent_background = 2131231889;
    public static final int material_cursor_drawable = 2131231892;
    public static final int material_ic_calendar_black_24dp = 2131231893;
    public static final int material_ic_clear_black_24dp = 2131231894;
    public static final int material_ic_edit_black_24dp = 2131231895;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231896;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231897;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231898;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231899;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231900;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231901;
    /**
     * This run, 2131231903 to 2131231913, is contiguous with no gaps. Renaming a field here
     * changes every reference by name but not the stored number, while editing a number breaks
     * already-compiled callers, as described on the class.
     */
    public static final int mn_bg_fillet_10_white = 2131231903;
    public static final int mn_bg_selector_style_01 = 2131231904;
    public static final int mn_calendar_plus_shape_rectangle = 2131231905;
    public static final int mn_icon_close = 2131231906;
    public static final int mn_item_bg = 2131231907;
    public static final int mn_item_event_bg = 2131231908;
    public static final int mn_selected_bg_centre = 2131231909;
    public static final int mn_selected_bg_end = 2131231910;
    public static final int mn_selected_bg_start = 2131231911;
    public static final int mn_shape_white_radius_right_left_14 = 2131231912;
    public static final int mn_shape_white_to_grey = 2131231913;
    public static final int mtrl_bottomsheet_drag_handle = 2131231916;
    public static final int mtrl_checkbox_button = 2131231917;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231918;
    public static final int mtrl_checkbox_button_icon = 2131231919;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231920;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231921;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231922;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231923;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231924;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231925;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231926;
    public static final int mtrl_dialog_background = 2131231927;
    public static final int mtrl_dropdown_arrow = 2131231928;
    public static final int mtrl_ic_arrow_drop_down = 2131231929;
    public static final int mtrl_ic_arrow_drop_up = 2131231930;
    public static final int mtrl_ic_cancel = 2131231931;
    public static final int mtrl_ic_check_mark = 2131231932;
    public static final int mtrl_ic_checkbox_checked = 2131231933;
    public static final int mtrl_ic_checkbox_unchecked = 2131231934;
    public static final int mtrl_ic_error = 2131231935;
    public static final int mtrl_ic_indeterminate = 2131231936;
    public static final int mtrl_navigation_bar_item_background = 2131231937;
    public static final int mtrl_popupmenu_background = 2131231938;
    public static final int mtrl_popupmenu_background_overlay = 2131231939;
    public static final int mtrl_switch_thumb = 2131231940;
    public static final int mtrl_switch_thumb_checked = 2131231941;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231942;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231943;
    public static final int mtrl_switch_thumb_pressed = 2131231944;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231945;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231946;
    public static final int mtrl_switch_thumb_unchecked = 2131231947;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231948;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231949;
    public static final int mtrl_switch_track = 2131231950;
    public static final int mtrl_switch_track_decoration = 2131231951;
    public static final int mtrl_tabs_default_indicator = 2131231952;
    /**
     * The step from 2131231952 on the line above to 2131231957 here shows another gap of five. It
     * is the same kind of non-contiguity noted earlier.
     */
    public static final int navigation_empty_icon = 2131231957;
    public static final int notification_action_background = 2131231962;
    public static final int notification_bg = 2131231963;
    public static final int notification_bg_low = 2131231964;
    public static final int notification_bg_low_normal = 2131231965;
    public static final int notification_bg_low_pressed = 2131231966;
    public static final int notification_bg_normal = 2131231967;
    public static final int notification_bg_normal_pressed = 2131231968;
    public static final int notification_icon_background = 2131231969;
    public static final int notification_template_icon_bg = 2131231970;
    public static final int notification_template_icon_low_bg = 2131231971;
    public static final int notification_tile_bg = 2131231972;
    public static final int notify_panel_notification_icon_bg = 2131231973;
    public static final int right_icon = 2131232247;
    /**
     * This field is the one with the largest step before it: 2131232247 above to 2131232855 here,
     * a difference of 608. Nothing in this class relies on that spacing.
     */
    public static final int test_level_drawable = 2131232855;
    public static final int tooltip_frame_dark = 2131232865;
    public static final int tooltip_frame_light = 2131232866;
    /**
     * The final run starts at 2131233278 and stays consecutive up to 2131233283. It then skips one
     * value before the last field.
     */
    public static final int ui_selector_tv_click_down = 2131233278;
    public static final int ui_selector_tv_click_left_down = 2131233279;
    public static final int ui_selector_tv_click_right_down = 2131233280;
    public static final int ui_shape_check_left_btn = 2131233281;
    public static final int ui_shape_check_right_btn = 2131233282;
    public static final int ui_shape_check_singling_down = 2131233283;
    /**
     * This last field holds 2131233285, the largest value in the class. It follows 2131233283, so
     * 2131233284 belongs to no field here. Any range check written against this class should use
     * 2131233285 as its inclusive upper bound.
     */
    public static final int ui_shape_shape_comment_bg = 2131233285;

    /**
     * Private and empty, so no instance is ever needed or made. Every field is read statically
     * through the class name, for example R$drawable.mn_item_bg.
     */
    private R$drawable() {
    }
}
