/*
 * Maps drawable resource names to integer ids, each a public static final int starting with
 * 0x7f08. Most fields get a literal value, so they are compile-time constants copied into callers.
 * common_icon_file_doc, common_icon_file_pdf and common_icon_file_xls are blank finals that the
 * static initializer fills in when the class is first initialized. Values rise in field order with
 * many gaps, for example from 0x7f08007a straight to 0x7f0800a7, and the class holds only these
 * fields and a private constructor.
 */
package com.jalbevia.trip.common_utils;

public final class R$drawable {
        /**
         * A final int with a literal value is a constant variable in Java: other classes inline
         * the number, and it can serve as a switch case label. Editing a value here does not
         * change callers already compiled with the old one.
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
         * Numbering leaps from 0x7f08007a on the line above to 0x7f0800a7. The ids in between are
         * not declared in this class, so no field names them.
         */
        public static final int avd_hide_password = 0x7f0800a7;
        public static final int avd_show_password = 0x7f0800a8;
        /**
         * Another gap, from 0x7f0800a8 to 0x7f080118. Each field still holds a value distinct from
         * all others in the class, so comparing an id against these fields matches at most one
         * name.
         */
        public static final int btn_checkbox_checked_mtrl = 0x7f080118;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080119;
        public static final int btn_checkbox_unchecked_mtrl = 0x7f08011a;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011b;
        public static final int btn_radio_off_mtrl = 0x7f08011f;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080120;
        public static final int btn_radio_on_mtrl = 0x7f080121;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080122;
        /**
         * This field and common_icon_list_card_delete keep literal values, 0x7f080168 and
         * 0x7f08016c. The three fields between them are declared without a value and assigned in
         * the static block below.
         */
        public static final int common_icon_back_grey_file = 0x7f080168;
        /**
         * Declared final without an initializer, so Java requires exactly one assignment before
         * class initialization ends; that assignment is in the static block. Such a field is not a
         * constant variable. It cannot be a switch case label, and each read goes through the
         * field at run time instead of using an inlined number.
         */
        public static final int common_icon_file_doc;
        public static final int common_icon_file_pdf;
        public static final int common_icon_file_xls;
        /**
         * Once the static block has run, ids 0x7f080168 through 0x7f08016c form an unbroken run of
         * five across these common_ fields.
         */
        public static final int common_icon_list_card_delete = 0x7f08016c;
        /**
         * The four default_scroll_handle ids are consecutive, 0x7f080177 to 0x7f08017a. They
         * follow a step over 0x7f08016d to 0x7f080176, which are not named here.
         */
        public static final int default_scroll_handle_bottom = 0x7f080177;
        public static final int default_scroll_handle_left = 0x7f080178;
        public static final int default_scroll_handle_right = 0x7f080179;
        public static final int default_scroll_handle_top = 0x7f08017a;
        public static final int design_fab_background = 0x7f08017c;
        public static final int design_ic_visibility = 0x7f08017d;
        public static final int design_ic_visibility_off = 0x7f08017e;
        public static final int design_password_eye = 0x7f08017f;
        public static final int design_snackbar_background = 0x7f080180;
        /**
         * The jump from 0x7f080180 to 0x7f0801b1 is another stretch of ids with no field in this
         * class.
         */
        public static final int fingerprint_dialog_error = 0x7f0801b1;
        public static final int fingerprint_dialog_fp_icon = 0x7f0801b2;
        public static final int ic_arrow_back_black_24 = 0x7f080227;
        public static final int ic_clear_black_24 = 0x7f080238;
        public static final int ic_clock_black_24dp = 0x7f080239;
        public static final int ic_keyboard_black_24dp = 0x7f08025a;
        /**
         * The ic_m3_chip ids, 0x7f080271 to 0x7f080273, and the ic_mtrl ids from 0x7f080276 are
         * separated by two unnamed ids, 0x7f080274 and 0x7f080275.
         */
        public static final int ic_m3_chip_check = 0x7f080271;
        public static final int ic_m3_chip_checked_circle = 0x7f080272;
        public static final int ic_m3_chip_close = 0x7f080273;
        public static final int ic_mtrl_checked_circle = 0x7f080276;
        public static final int ic_mtrl_chip_checked_black = 0x7f080277;
        public static final int ic_mtrl_chip_checked_circle = 0x7f080278;
        public static final int ic_mtrl_chip_close_circle = 0x7f080279;
        public static final int ic_search_black_24 = 0x7f080282;
        /**
         * A large gap comes before this entry: 0x7f080282 on the line above, then 0x7f080482 here.
         * That is a step of 0x200, leaving 511 ids in between that this class does not name.
         */
        public static final int m3_appbar_background = 0x7f080482;
        public static final int m3_avd_hide_password = 0x7f080483;
        public static final int m3_avd_show_password = 0x7f080484;
        public static final int m3_password_eye = 0x7f080485;
        public static final int m3_popupmenu_background_overlay = 0x7f080486;
        public static final int m3_radiobutton_ripple = 0x7f080487;
        public static final int m3_selection_control_ripple = 0x7f080488;
        public static final int m3_tabs_background = 0x7f080489;
        public static final int m3_tabs_line_indicator = 0x7f08048a;
        public static final int m3_tabs_rounded_line_indicator = 0x7f08048b;
        public static final int m3_tabs_transparent_background = 0x7f08048c;
        /**
         * Gap from 0x7f08048c to 0x7f08048f; 0x7f08048d and 0x7f08048e are not declared.
         */
        public static final int material_cursor_drawable = 0x7f08048f;
        public static final int material_ic_calendar_black_24dp = 0x7f080490;
        public static final int material_ic_clear_black_24dp = 0x7f080491;
        public static final int material_ic_edit_black_24dp = 0x7f080492;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080493;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080494;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080495;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080496;
        public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080497;
        public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080498;
        public static final int mtrl_bottomsheet_drag_handle = 0x7f0804a7;
        /**
         * The mtrl_checkbox_button fields run consecutively from 0x7f0804a8 to 0x7f0804b1 in the
         * order listed, ten ids with no gap.
         */
        public static final int mtrl_checkbox_button = 0x7f0804a8;
        public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0804a9;
        public static final int mtrl_checkbox_button_icon = 0x7f0804aa;
        public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0804ab;
        public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0804ac;
        public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0804ad;
        public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0804ae;
        public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0804af;
        public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0804b0;
        public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0804b1;
        public static final int mtrl_dialog_background = 0x7f0804b2;
        public static final int mtrl_dropdown_arrow = 0x7f0804b3;
        public static final int mtrl_ic_arrow_drop_down = 0x7f0804b4;
        public static final int mtrl_ic_arrow_drop_up = 0x7f0804b5;
        public static final int mtrl_ic_cancel = 0x7f0804b6;
        public static final int mtrl_ic_check_mark = 0x7f0804b7;
        public static final int mtrl_ic_checkbox_checked = 0x7f0804b8;
        public static final int mtrl_ic_checkbox_unchecked = 0x7f0804b9;
        public static final int mtrl_ic_error = 0x7f0804ba;
        public static final int mtrl_ic_indeterminate = 0x7f0804bb;
        public static final int mtrl_navigation_bar_item_background = 0x7f0804bc;
        public static final int mtrl_popupmenu_background = 0x7f0804bd;
        public static final int mtrl_popupmenu_background_overlay = 0x7f0804be;
        /**
         * The switch thumb entries cover 0x7f0804bf to 0x7f0804c8, ten consecutive ids. Names that
         * differ only in word order still hold different values: mtrl_switch_thumb_checked_pressed
         * is 0x7f0804c1 and mtrl_switch_thumb_pressed_checked is 0x7f0804c4, so one cannot stand
         * in for the other.
         */
        public static final int mtrl_switch_thumb = 0x7f0804bf;
        public static final int mtrl_switch_thumb_checked = 0x7f0804c0;
        public static final int mtrl_switch_thumb_checked_pressed = 0x7f0804c1;
        public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0804c2;
        public static final int mtrl_switch_thumb_pressed = 0x7f0804c3;
        public static final int mtrl_switch_thumb_pressed_checked = 0x7f0804c4;
        public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0804c5;
        public static final int mtrl_switch_thumb_unchecked = 0x7f0804c6;
        public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0804c7;
        public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0804c8;
        public static final int mtrl_switch_track = 0x7f0804c9;
        public static final int mtrl_switch_track_decoration = 0x7f0804ca;
        public static final int mtrl_tabs_default_indicator = 0x7f0804cb;
        /**
         * This id, 0x7f0804d0, follows a jump from 0x7f0804cb, and the next field jumps again to
         * 0x7f0804d5.
         */
        public static final int navigation_empty_icon = 0x7f0804d0;
        public static final int notification_action_background = 0x7f0804d5;
        public static final int notification_bg = 0x7f0804d6;
        public static final int notification_bg_low = 0x7f0804d7;
        public static final int notification_bg_low_normal = 0x7f0804d8;
        public static final int notification_bg_low_pressed = 0x7f0804d9;
        public static final int notification_bg_normal = 0x7f0804da;
        public static final int notification_bg_normal_pressed = 0x7f0804db;
        public static final int notification_icon_background = 0x7f0804dc;
        /**
         * 0x7f0804dd is skipped between notification_icon_background and this field, so the
         * notification_ values do not form a gap-free range.
         */
        public static final int notification_template_icon_bg = 0x7f0804de;
        public static final int notification_template_icon_low_bg = 0x7f0804df;
        public static final int notification_tile_bg = 0x7f0804e0;
        public static final int notify_panel_notification_icon_bg = 0x7f0804e1;
        public static final int test_level_drawable = 0x7f080850;
        public static final int tooltip_frame_dark = 0x7f08085b;
        public static final int tooltip_frame_light = 0x7f08085c;
        /**
         * The ui_ entries run from 0x7f0809f8 to 0x7f0809fd, then skip 0x7f0809fe before
         * ui_shape_shape_comment_bg at 0x7f0809ff.
         */
        public static final int ui_selector_tv_click_down = 0x7f0809f8;
        public static final int ui_selector_tv_click_left_down = 0x7f0809f9;
        public static final int ui_selector_tv_click_right_down = 0x7f0809fa;
        public static final int ui_shape_check_left_btn = 0x7f0809fb;
        public static final int ui_shape_check_right_btn = 0x7f0809fc;
        public static final int ui_shape_check_singling_down = 0x7f0809fd;
        public static final int ui_shape_shape_comment_bg = 0x7f0809ff;

        static {
            // These assignments run once, during class initialization, before any code can read
            // the three blank-final fields. All three values fall between the neighboring literal
            // fields, 0x7f080169 to 0x7f08016b. Removing one would fail to compile, since every
            // blank static final must be assigned exactly once.
            common_icon_file_doc = 0x7f080169;
            common_icon_file_pdf = 0x7f08016a;
            common_icon_file_xls = 0x7f08016b;
        }

        /**
         * Private so the class cannot be instantiated; callers only read its static fields.
         * Reading one of the blank finals triggers class initialization, which runs the static
         * block first; reading a literal-valued field does not.
         */
        private R$drawable() {
        }
    }
