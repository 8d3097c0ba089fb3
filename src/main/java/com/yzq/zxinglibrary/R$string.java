/*
 * Maps string resource names to the integer IDs that Android uses to look up text at run time,
 * with one public static final int per name in a final class that cannot be instantiated. Every
 * value here begins with 0x7f12. Under Android's resource ID layout, the top byte 0x7f marks the
 * app's own package, the next byte 0x12 is the type shared by all these entries, and the low 16
 * bits are the entry index. Fields are sorted by name, and their IDs rise strictly in the same
 * order, so no two fields share a value. The IDs are not contiguous, though, and an ID yields text
 * only when the packaged resource table maps that same number.
 */
package com.yzq.zxinglibrary;

/** @noinspection ALL*/
public final class R$string {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class compiled
     * against it. Changing a number here has no effect on callers that are already compiled until
     * they are rebuilt. The number must also match the ID that the packaged resource table gives
     * this name, or a lookup fails or finds other text. Because the fields are constants, they can
     * also serve as switch case labels.
     */
    public static final int abc_action_bar_home_description = 0x7f120003;
    public static final int abc_action_bar_up_description = 0x7f120004;
    public static final int abc_action_menu_overflow_description = 0x7f120005;
    public static final int abc_action_mode_done = 0x7f120006;
    public static final int abc_activity_chooser_view_see_all = 0x7f120007;
    public static final int abc_activitychooserview_choose_application = 0x7f120008;
    public static final int abc_capital_off = 0x7f120009;
    public static final int abc_capital_on = 0x7f12000a;
    /**
     * The nine abc_menu_*_shortcut_label names run from 0x7f12000b through 0x7f120013 with no
     * gaps. Inside this run, each next name's ID is the previous one plus one, but that is true
     * only within runs like this one and is not a rule for the class.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f12000b;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000c;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000d;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000e;
    public static final int abc_menu_function_shortcut_label = 0x7f12000f;
    public static final int abc_menu_meta_shortcut_label = 0x7f120010;
    public static final int abc_menu_shift_shortcut_label = 0x7f120011;
    public static final int abc_menu_space_shortcut_label = 0x7f120012;
    public static final int abc_menu_sym_shortcut_label = 0x7f120013;
    public static final int abc_prepend_shortcut_label = 0x7f120014;
    public static final int abc_search_hint = 0x7f120015;
    public static final int abc_searchview_description_clear = 0x7f120016;
    public static final int abc_searchview_description_query = 0x7f120017;
    public static final int abc_searchview_description_search = 0x7f120018;
    public static final int abc_searchview_description_submit = 0x7f120019;
    public static final int abc_searchview_description_voice = 0x7f12001a;
    public static final int abc_shareactionprovider_share_with = 0x7f12001b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001c;
    public static final int abc_toolbar_collapse_description = 0x7f12001d;
    /**
     * The ID jumps here from 0x7f12001d on the line above to 0x7f120029, a gap of 0x0c or 12 entry
     * indices. An ID therefore cannot be computed from a neighbouring field, and each value must
     * be read from its own constant.
     */
    public static final int aegis_attributionErrorNoBrowser = 0x7f120029;
    public static final int aegis_attributionTelemetryMessage = 0x7f12002a;
    public static final int aegis_attributionTelemetryNegative = 0x7f12002b;
    public static final int aegis_attributionTelemetryNeutral = 0x7f12002c;
    public static final int aegis_attributionTelemetryPositive = 0x7f12002d;
    public static final int aegis_attributionTelemetryTitle = 0x7f12002e;
    public static final int aegis_attributionsDialogTitle = 0x7f12002f;
    public static final int aegis_attributionsIconContentDescription = 0x7f120030;
    public static final int aegis_compassContentDescription = 0x7f120031;
    public static final int aegis_mapActionDescription = 0x7f120032;
    public static final int aegis_myLocationViewContentDescription = 0x7f120033;
    public static final int aegis_offline_error_region_definition_invalid = 0x7f120034;
    /**
     * The eight aegis_style_ names sit at the consecutive indices 0x35 to 0x3c, in the
     * alphabetical order of their suffixes, so satellite precedes satellite_streets, which
     * precedes traffic_day.
     */
    public static final int aegis_style_aegis_streets = 0x7f120035;
    public static final int aegis_style_dark = 0x7f120036;
    public static final int aegis_style_light = 0x7f120037;
    public static final int aegis_style_outdoors = 0x7f120038;
    public static final int aegis_style_satellite = 0x7f120039;
    public static final int aegis_style_satellite_streets = 0x7f12003a;
    public static final int aegis_style_traffic_day = 0x7f12003b;
    public static final int aegis_style_traffic_night = 0x7f12003c;
    public static final int aegis_telemetryImproveMap = 0x7f12003d;
    public static final int aegis_telemetryLink = 0x7f12003e;
    public static final int aegis_telemetrySettings = 0x7f12003f;
    /**
     * The index rises by 0x12, or eighteen places, from 0x7f12003f above. The listed order still
     * follows the names, because androidx_startup sorts after every aegis_ name.
     */
    public static final int androidx_startup = 0x7f120051;
    public static final int app_name = 0x7f120052;
    public static final int appbar_scrolling_view_behavior = 0x7f120053;
    /**
     * This entry opens after a gap of forty indices, from 0x7f120053 to 0x7f12007b. Name order
     * here is compared character by character: bottom_sheet_behavior (0x7b) comes before
     * bottomsheet_action_collapse (0x7c) because '_' (0x5f) sorts below 's' (0x73).
     */
    public static final int bottom_sheet_behavior = 0x7f12007b;
    public static final int bottomsheet_action_collapse = 0x7f12007c;
    public static final int bottomsheet_action_expand = 0x7f12007d;
    public static final int bottomsheet_action_expand_halfway = 0x7f12007e;
    public static final int bottomsheet_drag_handle_clicked = 0x7f12007f;
    public static final int bottomsheet_drag_handle_content_description = 0x7f120080;
    /**
     * The four brvah_ entries are contiguous, 0x81 through 0x84, and button_ok follows only after
     * a gap, at 0x8f.
     */
    public static final int brvah_app_name = 0x7f120081;
    public static final int brvah_load_end = 0x7f120082;
    public static final int brvah_load_failed = 0x7f120083;
    public static final int brvah_loading = 0x7f120084;
    public static final int button_ok = 0x7f12008f;
    /**
     * The seven call_notification_ entries fill 0x95 through 0x9b without gaps. Their order is
     * alphabetical by suffix, so answer_action sorts before answer_video_action.
     */
    public static final int call_notification_answer_action = 0x7f120095;
    public static final int call_notification_answer_video_action = 0x7f120096;
    public static final int call_notification_decline_action = 0x7f120097;
    public static final int call_notification_hang_up_action = 0x7f120098;
    public static final int call_notification_incoming_text = 0x7f120099;
    public static final int call_notification_ongoing_text = 0x7f12009a;
    public static final int call_notification_screening_text = 0x7f12009b;
    public static final int character_counter_content_description = 0x7f1200a3;
    public static final int character_counter_overflowed_content_description = 0x7f1200a4;
    public static final int character_counter_pattern = 0x7f1200a5;
    /**
     * The index jumps from 0xa5 to 0xe9 here, a gap of 0x44 or 68 places, between
     * character_counter_pattern and this entry.
     */
    public static final int clear_text_end_icon_content_description = 0x7f1200e9;
    /**
     * close_flash (0x7f1200eb) and open_flash (0x7f120499) are far apart only because the IDs
     * follow name order, and nothing in the two numbers links them.
     */
    public static final int close_flash = 0x7f1200eb;
    public static final int common_baidu_map_is_not_installed = 0x7f1200ef;
    public static final int common_gaode_map_is_not_installed = 0x7f1200f0;
    public static final int common_my_location = 0x7f1200fc;
    public static final int common_select_point_map = 0x7f1200fe;
    public static final int common_sg_map_is_not_installed = 0x7f1200ff;
    public static final int error_a11y_label = 0x7f120136;
    public static final int error_icon_content_description = 0x7f120138;
    public static final int exposed_dropdown_menu_content_description = 0x7f12013a;
    public static final int fab_transformation_scrim_behavior = 0x7f12013b;
    public static final int fab_transformation_sheet_behavior = 0x7f12013c;
    public static final int gif_tag = 0x7f120164;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120168;
    /**
     * From 0x7f120168 on the line above, the index rises by 0x1aa, or 426 places, before this
     * entry.
     */
    public static final int icon_content_description = 0x7f120312;
    public static final int item_view_role_description = 0x7f120336;
    /**
     * The fifteen m3_ entries fill 0x418 to 0x426, and material_ continues directly at 0x427. The
     * prefix m3_ sorts before material_ because '3' (0x33) is below 'a' (0x61).
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f120418;
    public static final int m3_ref_typeface_brand_regular = 0x7f120419;
    public static final int m3_ref_typeface_plain_medium = 0x7f12041a;
    public static final int m3_ref_typeface_plain_regular = 0x7f12041b;
    public static final int m3_sys_motion_easing_emphasized = 0x7f12041c;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f12041d;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f12041e;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f12041f;
    public static final int m3_sys_motion_easing_legacy = 0x7f120420;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f120421;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f120422;
    public static final int m3_sys_motion_easing_linear = 0x7f120423;
    public static final int m3_sys_motion_easing_standard = 0x7f120424;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f120425;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f120426;
    public static final int material_clock_display_divider = 0x7f120427;
    public static final int material_clock_toggle_content_description = 0x7f120428;
    public static final int material_hour_24h_suffix = 0x7f120429;
    public static final int material_hour_selection = 0x7f12042a;
    public static final int material_hour_suffix = 0x7f12042b;
    public static final int material_minute_selection = 0x7f12042c;
    public static final int material_minute_suffix = 0x7f12042d;
    public static final int material_motion_easing_accelerated = 0x7f12042e;
    public static final int material_motion_easing_decelerated = 0x7f12042f;
    public static final int material_motion_easing_emphasized = 0x7f120430;
    public static final int material_motion_easing_linear = 0x7f120431;
    public static final int material_motion_easing_standard = 0x7f120432;
    public static final int material_slider_range_end = 0x7f120433;
    public static final int material_slider_range_start = 0x7f120434;
    public static final int material_slider_value = 0x7f120435;
    public static final int material_timepicker_am = 0x7f120436;
    public static final int material_timepicker_clock_mode_description = 0x7f120437;
    public static final int material_timepicker_hour = 0x7f120438;
    public static final int material_timepicker_minute = 0x7f120439;
    public static final int material_timepicker_pm = 0x7f12043a;
    public static final int material_timepicker_select_time = 0x7f12043b;
    public static final int material_timepicker_text_input_mode_description = 0x7f12043c;
    /**
     * msg_ sorts between material_ and mtrl_ because 's' precedes 't'. Its ID 0x7f120447 sits
     * eleven places after the last material_ entry at 0x43c, and mtrl_ begins at the very next
     * index.
     */
    public static final int msg_camera_framework_bug = 0x7f120447;
    /**
     * The mtrl_ block is one unbroken run of 62 IDs, from 0x448 through 0x485 (0x485 − 0x448 =
     * 0x3d, plus one). In this block, a field's offset from the first equals its distance down the
     * list.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f120448;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f120449;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f12044a;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f12044b;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f12044c;
    public static final int mtrl_checkbox_button_path_checked = 0x7f12044d;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f12044e;
    public static final int mtrl_checkbox_button_path_name = 0x7f12044f;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f120450;
    public static final int mtrl_checkbox_state_description_checked = 0x7f120451;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f120452;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f120453;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120454;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120455;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120456;
    public static final int mtrl_picker_a11y_next_month = 0x7f120457;
    public static final int mtrl_picker_a11y_prev_month = 0x7f120458;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f120459;
    public static final int mtrl_picker_announce_current_selection = 0x7f12045a;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f12045b;
    public static final int mtrl_picker_cancel = 0x7f12045c;
    public static final int mtrl_picker_confirm = 0x7f12045d;
    public static final int mtrl_picker_date_header_selected = 0x7f12045e;
    public static final int mtrl_picker_date_header_title = 0x7f12045f;
    public static final int mtrl_picker_date_header_unselected = 0x7f120460;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f120461;
    public static final int mtrl_picker_end_date_description = 0x7f120462;
    public static final int mtrl_picker_invalid_format = 0x7f120463;
    public static final int mtrl_picker_invalid_format_example = 0x7f120464;
    public static final int mtrl_picker_invalid_format_use = 0x7f120465;
    public static final int mtrl_picker_invalid_range = 0x7f120466;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f120467;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f120468;
    public static final int mtrl_picker_out_of_range = 0x7f120469;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f12046a;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f12046b;
    public static final int mtrl_picker_range_header_selected = 0x7f12046c;
    public static final int mtrl_picker_range_header_title = 0x7f12046d;
    public static final int mtrl_picker_range_header_unselected = 0x7f12046e;
    public static final int mtrl_picker_save = 0x7f12046f;
    public static final int mtrl_picker_start_date_description = 0x7f120470;
    public static final int mtrl_picker_text_input_date_hint = 0x7f120471;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120472;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120473;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f120474;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f120475;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f120476;
    public static final int mtrl_picker_today_description = 0x7f120477;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120478;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f120479;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f12047a;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f12047b;
    public static final int mtrl_switch_thumb_group_name = 0x7f12047c;
    public static final int mtrl_switch_thumb_path_checked = 0x7f12047d;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f12047e;
    public static final int mtrl_switch_thumb_path_name = 0x7f12047f;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f120480;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f120481;
    public static final int mtrl_switch_track_decoration_path = 0x7f120482;
    public static final int mtrl_switch_track_path = 0x7f120483;
    public static final int mtrl_timepicker_cancel = 0x7f120484;
    public static final int mtrl_timepicker_confirm = 0x7f120485;
    /**
     * This entry is 0x14 indices after mtrl_timepicker_confirm at 0x485, so the run of mtrl_ IDs
     * above does not continue here.
     */
    public static final int open_flash = 0x7f120499;
    public static final int password_toggle_content_description = 0x7f1204a6;
    public static final int path_password_eye = 0x7f1204a7;
    public static final int path_password_eye_mask_strike_through = 0x7f1204a8;
    public static final int path_password_eye_mask_visible = 0x7f1204a9;
    public static final int path_password_strike_through = 0x7f1204aa;
    /**
     * The forty picture_ entries occupy the contiguous range 0x4c9 through 0x4f0 (0x27 plus one),
     * sorted by suffix.
     */
    public static final int picture_all_audio = 0x7f1204c9;
    public static final int picture_audio = 0x7f1204ca;
    public static final int picture_audio_empty = 0x7f1204cb;
    public static final int picture_audio_error = 0x7f1204cc;
    public static final int picture_camera = 0x7f1204cd;
    public static final int picture_camera_roll = 0x7f1204ce;
    public static final int picture_cancel = 0x7f1204cf;
    public static final int picture_completed = 0x7f1204d0;
    public static final int picture_confirm = 0x7f1204d1;
    public static final int picture_done = 0x7f1204d2;
    public static final int picture_done_front_num = 0x7f1204d3;
    public static final int picture_empty = 0x7f1204d4;
    public static final int picture_empty_audio_title = 0x7f1204d5;
    public static final int picture_empty_title = 0x7f1204d6;
    public static final int picture_error = 0x7f1204d7;
    public static final int picture_jurisdiction = 0x7f1204d8;
    public static final int picture_long_chart = 0x7f1204d9;
    public static final int picture_message_max_num = 0x7f1204da;
    public static final int picture_message_video_max_num = 0x7f1204db;
    public static final int picture_min_img_num = 0x7f1204dc;
    public static final int picture_min_video_num = 0x7f1204dd;
    public static final int picture_pause_audio = 0x7f1204de;
    public static final int picture_photograph = 0x7f1204df;
    public static final int picture_play_audio = 0x7f1204e0;
    public static final int picture_please = 0x7f1204e1;
    public static final int picture_please_select = 0x7f1204e2;
    public static final int picture_preview = 0x7f1204e3;
    public static final int picture_prompt = 0x7f1204e4;
    public static final int picture_prompt_content = 0x7f1204e5;
    public static final int picture_quit_audio = 0x7f1204e6;
    public static final int picture_record_video = 0x7f1204e7;
    public static final int picture_rule = 0x7f1204e8;
    public static final int picture_save_error = 0x7f1204e9;
    public static final int picture_save_success = 0x7f1204ea;
    public static final int picture_stop_audio = 0x7f1204eb;
    public static final int picture_take_picture = 0x7f1204ec;
    public static final int picture_tape = 0x7f1204ed;
    public static final int picture_video_error = 0x7f1204ee;
    public static final int picture_video_toast = 0x7f1204ef;
    public static final int picture_warning = 0x7f1204f0;
    /**
     * Following picture_warning at 0x4f0, the index jumps to 0x76d, a gap of 0x27d or 637 places.
     */
    public static final int scan_code = 0x7f12076d;
    public static final int search_menu_title = 0x7f120771;
    public static final int searchbar_scrolling_view_behavior = 0x7f120772;
    public static final int searchview_clear_text_content_description = 0x7f120773;
    public static final int searchview_navigation_content_description = 0x7f120774;
    public static final int side_sheet_accessibility_pane_title = 0x7f120798;
    public static final int side_sheet_behavior = 0x7f120799;
    /**
     * status_bar_ sorts before status_document_ because 'b' precedes 'd'. From here through
     * status_src_content_description, the IDs 0x7a2 to 0x7b2 are contiguous.
     */
    public static final int status_bar_notification_info_overflow = 0x7f1207a2;
    public static final int status_document_match_failed = 0x7f1207a3;
    public static final int status_no_apply = 0x7f1207a4;
    public static final int status_no_approve = 0x7f1207a5;
    public static final int status_no_attorney = 0x7f1207a6;
    public static final int status_no_bankcard = 0x7f1207a7;
    public static final int status_no_content = 0x7f1207a8;
    public static final int status_no_content_new = 0x7f1207a9;
    public static final int status_no_history_trip = 0x7f1207aa;
    public static final int status_no_idcard = 0x7f1207ab;
    public static final int status_no_offline = 0x7f1207ac;
    public static final int status_no_offline_click = 0x7f1207ad;
    public static final int status_no_pagelose = 0x7f1207ae;
    public static final int status_no_reimburse = 0x7f1207af;
    public static final int status_no_trip = 0x7f1207b0;
    public static final int status_retry = 0x7f1207b1;
    public static final int status_src_content_description = 0x7f1207b2;
    /**
     * This is the largest jump in the class: 0x7b2 to 0xb04, or 0x352, which is 850 places.
     */
    public static final int use_desc = 0x7f120b04;
    /**
     * The six xpopup_ entries fill 0xb1c to 0xb21. The last of them is the highest index in the
     * class at 0x0b21, or 2849, well under the 16-bit limit of 0xffff.
     */
    public static final int xpopup_cancel = 0x7f120b1c;
    public static final int xpopup_image_not_exist = 0x7f120b1d;
    public static final int xpopup_ok = 0x7f120b1e;
    public static final int xpopup_save = 0x7f120b1f;
    public static final int xpopup_saved_fail = 0x7f120b20;
    public static final int xpopup_saved_to_gallery = 0x7f120b21;

    /**
     * The constructor is private and empty, and the class is final, so code outside cannot create
     * or extend this holder of static constants.
     */
    private R$string() {
    }
}
