/*
 * Maps drawable names to fixed int resource IDs, so other code can name a drawable instead of
 * writing its raw number. Every member is static and the class is never instantiated. Most fields
 * are constant expressions set where they are declared. ic_calendar_rest, ic_calendar_rest_hui and
 * image_choice_date_bg are blank finals instead, and get their values in the static block when the
 * class is initialized. Field names run in alphabetical order and the values rise strictly with
 * them, so no two fields share a value. Nothing here computes anything: callers read the fields
 * directly, and there is no shared state beyond these constants.
 */
package com.maning.calendarlibrary;

/**
 * Final with a private constructor and only static final fields, so it works purely as a namespace
 * of int IDs. Code that takes a drawable ID uses one of these fields, and an ID is matched by its
 * exact value.
 */
public final class R$drawable {
    /**
     * Each field with an initializer here is a constant expression, so the Java compiler copies
     * its value into every class that reads it. Changing a number in this file has no effect on an
     * already compiled caller until that caller is rebuilt. The block from this value, 0x7f08002c,
     * through 0x7f08007a is contiguous: 79 fields with 79 consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;
    public static final int abc_action_bar_item_background_material = 0x7f08002d;
    public static final int abc_btn_borderless_material = 0x7f08002e;
    public static final int abc_btn_check_material = 0x7f08002f;
    public static final int abc_btn_check_material_anim = 0x7f080030;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080031;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080032;
    public static final int abc_btn_colored_material = 0x7f080033;
    public static final int abc_btn_default_mtrl_shape = 0x7f080034;
    public static final int abc_btn_radio_material = 0x7f080035;
    public static final int abc_btn_radio_material_anim = 0x7f080036;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;
    public static final int abc_cab_background_internal_bg = 0x7f08003b;
    public static final int abc_cab_background_top_material = 0x7f08003c;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003d;
    public static final int abc_control_background_material = 0x7f08003e;
    public static final int abc_dialog_material_background = 0x7f08003f;
    public static final int abc_edit_text_material = 0x7f080040;
    public static final int abc_ic_ab_back_material = 0x7f080041;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;
    public static final int abc_ic_clear_material = 0x7f080043;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_go_search_api_material = 0x7f080045;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;
    public static final int abc_ic_menu_overflow_material = 0x7f080048;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;
    public static final int abc_ic_search_api_material = 0x7f08004c;
    public static final int abc_ic_voice_search_api_material = 0x7f08004d;
    public static final int abc_item_background_holo_dark = 0x7f08004e;
    public static final int abc_item_background_holo_light = 0x7f08004f;
    public static final int abc_list_divider_material = 0x7f080050;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080051;
    public static final int abc_list_focused_holo = 0x7f080052;
    public static final int abc_list_longpressed_holo = 0x7f080053;
    public static final int abc_list_pressed_holo_dark = 0x7f080054;
    public static final int abc_list_pressed_holo_light = 0x7f080055;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080056;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080057;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080058;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080059;
    public static final int abc_list_selector_holo_dark = 0x7f08005a;
    public static final int abc_list_selector_holo_light = 0x7f08005b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005d;
    public static final int abc_ratingbar_indicator_material = 0x7f08005e;
    public static final int abc_ratingbar_material = 0x7f08005f;
    public static final int abc_ratingbar_small_material = 0x7f080060;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080064;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080065;
    public static final int abc_seekbar_thumb_material = 0x7f080066;
    public static final int abc_seekbar_tick_mark_material = 0x7f080067;
    public static final int abc_seekbar_track_material = 0x7f080068;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080069;
    public static final int abc_spinner_textfield_background_material = 0x7f08006a;
    public static final int abc_star_black_48dp = 0x7f08006b;
    public static final int abc_star_half_black_48dp = 0x7f08006c;
    public static final int abc_switch_thumb_material = 0x7f08006d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006e;
    public static final int abc_tab_indicator_material = 0x7f08006f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080070;
    public static final int abc_text_cursor_material = 0x7f080071;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080072;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080073;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080074;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080076;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080078;
    public static final int abc_textfield_search_material = 0x7f080079;
    public static final int abc_vector_test = 0x7f08007a;
    /**
     * The values jump here from 0x7f08007a to 0x7f0800a8, a step of 46. Values only need to be
     * unique and ascending, not contiguous. No caller should derive one ID from another by adding
     * an offset.
     */
    public static final int avd_hide_password = 0x7f0800a8;
    public static final int avd_show_password = 0x7f0800a9;
    /**
     * A single entry whose value, 0x7f080116, still sits above avd_show_password's 0x7f0800a9 and
     * below btn_checkbox_checked_mtrl's 0x7f08011b, keeping the ascending order.
     */
    public static final int blue_circle = 0x7f080116;
    public static final int btn_checkbox_checked_mtrl = 0x7f08011b;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011c;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08011d;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011e;
    public static final int btn_radio_off_mtrl = 0x7f080122;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080123;
    public static final int btn_radio_on_mtrl = 0x7f080124;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080125;
    /**
     * These five common_icon fields take consecutive values from 0x7f08016b to 0x7f08016f. They
     * sort by the rest of the name, so back_grey_file comes first and list_card_delete last.
     */
    public static final int common_icon_back_grey_file = 0x7f08016b;
    public static final int common_icon_file_doc = 0x7f08016c;
    public static final int common_icon_file_pdf = 0x7f08016d;
    public static final int common_icon_file_xls = 0x7f08016e;
    public static final int common_icon_list_card_delete = 0x7f08016f;
    /**
     * Four consecutive values, 0x7f08017a to 0x7f08017d, in the name order bottom, left, right,
     * top, not in any spatial order.
     */
    public static final int default_scroll_handle_bottom = 0x7f08017a;
    public static final int default_scroll_handle_left = 0x7f08017b;
    public static final int default_scroll_handle_right = 0x7f08017c;
    public static final int default_scroll_handle_top = 0x7f08017d;
    public static final int design_fab_background = 0x7f08017f;
    public static final int design_ic_visibility = 0x7f080180;
    public static final int design_ic_visibility_off = 0x7f080181;
    public static final int design_password_eye = 0x7f080182;
    public static final int design_snackbar_background = 0x7f080183;
    public static final int fingerprint_dialog_error = 0x7f0801b4;
    public static final int fingerprint_dialog_fp_icon = 0x7f0801b5;
    public static final int ic_arrow_back_black_24 = 0x7f08022a;
    /**
     * Declared without an initializer, which makes this a blank final: the static block must
     * assign it exactly once, or the class does not compile. Because it is not a constant
     * expression, callers read it from this class at run time rather than getting an inlined copy.
     * It also cannot be used as a switch case label.
     */
    public static final int ic_calendar_rest;
    /**
     * Another blank final like the field above, assigned 0x7f080230 in the static block. That is
     * one more than ic_calendar_rest's 0x7f08022f, so the chain 0x7f08022a, 0x7f08022f,
     * 0x7f080230, 0x7f080235 still rises with the names.
     */
    public static final int ic_calendar_rest_hui;
    public static final int ic_clear_black_24 = 0x7f080235;
    public static final int ic_clock_black_24dp = 0x7f080236;
    public static final int ic_keyboard_black_24dp = 0x7f080257;
    public static final int ic_m3_chip_check = 0x7f08026e;
    public static final int ic_m3_chip_checked_circle = 0x7f08026f;
    public static final int ic_m3_chip_close = 0x7f080270;
    public static final int ic_mtrl_checked_circle = 0x7f080273;
    public static final int ic_mtrl_chip_checked_black = 0x7f080274;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080275;
    public static final int ic_mtrl_chip_close_circle = 0x7f080276;
    public static final int ic_search_black_24 = 0x7f08027f;
    public static final int icon_pdf_left = 0x7f08036e;
    public static final int icon_pdf_right = 0x7f08036f;
    public static final int image_calendar_title_bg = 0x7f08040a;
    public static final int image_calendar_top_week_bg = 0x7f08040b;
    /**
     * Blank final assigned 0x7f08040c in the static block. That fits between
     * image_calendar_top_week_bg at 0x7f08040b and m3_appbar_background at 0x7f080487, so
     * alphabetical and numeric order still agree.
     */
    public static final int image_choice_date_bg;
    public static final int m3_appbar_background = 0x7f080487;
    public static final int m3_avd_hide_password = 0x7f080488;
    public static final int m3_avd_show_password = 0x7f080489;
    public static final int m3_password_eye = 0x7f08048a;
    public static final int m3_popupmenu_background_overlay = 0x7f08048b;
    public static final int m3_radiobutton_ripple = 0x7f08048c;
    public static final int m3_selection_control_ripple = 0x7f08048d;
    public static final int m3_tabs_background = 0x7f08048e;
    public static final int m3_tabs_line_indicator = 0x7f08048f;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080490;
    public static final int m3_tabs_transparent_background = 0x7f080491;
    public static final int material_cursor_drawable = 0x7f080494;
    public static final int material_ic_calendar_black_24dp = 0x7f080495;
    public static final int material_ic_clear_black_24dp = 0x7f080496;
    public static final int material_ic_edit_black_24dp = 0x7f080497;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080498;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080499;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08049a;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08049b;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08049c;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08049d;
    /**
     * The mn fields run 0x7f0804a3, 0x7f0804a4, then 0x7f0804a6, skipping 0x7f0804a5. As
     * elsewhere, the gaps carry no meaning to any code here.
     */
    public static final int mn_item_bg = 0x7f0804a3;
    public static final int mn_item_event_bg = 0x7f0804a4;
    /**
     * Because end sorts before start, the end field gets the smaller value, 0x7f0804a6 against
     * 0x7f0804a7. The numeric order follows the spelling of the names, not what the drawables are.
     */
    public static final int mn_selected_bg_end = 0x7f0804a6;
    public static final int mn_selected_bg_start = 0x7f0804a7;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0804ac;
    public static final int mtrl_checkbox_button = 0x7f0804ad;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0804ae;
    public static final int mtrl_checkbox_button_icon = 0x7f0804af;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0804b0;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0804b1;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0804b2;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0804b3;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0804b4;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0804b5;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0804b6;
    public static final int mtrl_dialog_background = 0x7f0804b7;
    public static final int mtrl_dropdown_arrow = 0x7f0804b8;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0804b9;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0804ba;
    public static final int mtrl_ic_cancel = 0x7f0804bb;
    public static final int mtrl_ic_check_mark = 0x7f0804bc;
    public static final int mtrl_ic_checkbox_checked = 0x7f0804bd;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0804be;
    public static final int mtrl_ic_error = 0x7f0804bf;
    public static final int mtrl_ic_indeterminate = 0x7f0804c0;
    public static final int mtrl_navigation_bar_item_background = 0x7f0804c1;
    public static final int mtrl_popupmenu_background = 0x7f0804c2;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0804c3;
    public static final int mtrl_switch_thumb = 0x7f0804c4;
    public static final int mtrl_switch_thumb_checked = 0x7f0804c5;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0804c6;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0804c7;
    public static final int mtrl_switch_thumb_pressed = 0x7f0804c8;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0804c9;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0804ca;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0804cb;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0804cc;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0804cd;
    public static final int mtrl_switch_track = 0x7f0804ce;
    public static final int mtrl_switch_track_decoration = 0x7f0804cf;
    public static final int mtrl_tabs_default_indicator = 0x7f0804d0;
    public static final int navigation_empty_icon = 0x7f0804d5;
    public static final int notification_action_background = 0x7f0804da;
    public static final int notification_bg = 0x7f0804db;
    public static final int notification_bg_low = 0x7f0804dc;
    public static final int notification_bg_low_normal = 0x7f0804dd;
    public static final int notification_bg_low_pressed = 0x7f0804de;
    public static final int notification_bg_normal = 0x7f0804df;
    public static final int notification_bg_normal_pressed = 0x7f0804e0;
    public static final int notification_icon_background = 0x7f0804e1;
    public static final int notification_template_icon_bg = 0x7f0804e2;
    public static final int notification_template_icon_low_bg = 0x7f0804e3;
    public static final int notification_tile_bg = 0x7f0804e4;
    public static final int notify_panel_notification_icon_bg = 0x7f0804e5;
    /**
     * A large jump, from 0x7f0804e5 to 0x7f080857. The values remain strictly ascending and
     * unique.
     */
    public static final int test_level_drawable = 0x7f080857;
    public static final int tooltip_frame_dark = 0x7f080861;
    public static final int tooltip_frame_light = 0x7f080862;
    /**
     * The last group runs 0x7f0809fe through 0x7f080a03 in steps of one, then skips 0x7f080a04
     * before the final field.
     */
    public static final int ui_selector_tv_click_down = 0x7f0809fe;
    public static final int ui_selector_tv_click_left_down = 0x7f0809ff;
    public static final int ui_selector_tv_click_right_down = 0x7f080a00;
    public static final int ui_shape_check_left_btn = 0x7f080a01;
    public static final int ui_shape_check_right_btn = 0x7f080a02;
    public static final int ui_shape_check_singling_down = 0x7f080a03;
    /**
     * The highest value in the class. Every field lies between 0x7f08002c and 0x7f080a05, so all
     * are positive ints well inside the int range and share the same upper half, 0x7f08.
     */
    public static final int ui_shape_shape_comment_bg = 0x7f080a05;

    static {
        // Runs once, when the class is first initialized, and assigns the three blank finals in
        // the order written. Reading one of these three fields triggers that initialization.
        // Reading a constant field such as blue_circle does not, because its value is already
        // inlined in the caller.
        ic_calendar_rest = 0x7f08022f;
        // The value follows directly after ic_calendar_rest's, matching the adjacent declarations
        // of the two fields above.
        ic_calendar_rest_hui = 0x7f080230;
        // Each blank final gets exactly one assignment in this block. Adding a second assignment,
        // or removing this one, would stop the class from compiling.
        image_choice_date_bg = 0x7f08040c;
    }

    /**
     * Private, so no code outside this class can create an instance. Together with the final
     * modifier on the class, this leaves static access as the only way to use the fields.
     */
    private R$drawable() {
    }
}
