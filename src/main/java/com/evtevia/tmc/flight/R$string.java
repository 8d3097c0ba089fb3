/*
 * Holds one public static final int per named text entry, in the Android resource-identifier
 * style, so other code can refer to an entry as R$string.app_name instead of writing a literal
 * number. The class has no methods, so the only things code can do with these ints are compare
 * them and pass them along. There is no mutable state and no order in which calls must be made.
 * The values rise strictly in the same order as the field names, so every name maps to a different
 * int. Each field is a compile-time constant, so its value is copied into every class that reads
 * it when that class is compiled.
 */
package com.evtevia.tmc.flight;

/**
 * The class is final and its only constructor is private, so it can neither be subclassed nor
 * instantiated, and every use goes through the static fields. There are no instance fields and
 * every static field is an immutable primitive, so any thread can read any field at any time
 * without locking.
 */
public final class R$string {
    /**
     * The first run goes from 2131886083 here to 2131886109 at abc_toolbar_collapse_description:
     * 27 fields with no gap, since 2131886109 minus 2131886083 is 26, one step for each following
     * field. Elsewhere in the class the values skip numbers, so adding an offset to one field does
     * not in general land on another. Code should always name the field it wants.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_menu_alt_shortcut_label = 2131886091;
    public static final int abc_menu_ctrl_shortcut_label = 2131886092;
    public static final int abc_menu_delete_shortcut_label = 2131886093;
    public static final int abc_menu_enter_shortcut_label = 2131886094;
    public static final int abc_menu_function_shortcut_label = 2131886095;
    public static final int abc_menu_meta_shortcut_label = 2131886096;
    public static final int abc_menu_shift_shortcut_label = 2131886097;
    public static final int abc_menu_space_shortcut_label = 2131886098;
    public static final int abc_menu_sym_shortcut_label = 2131886099;
    public static final int abc_prepend_shortcut_label = 2131886100;
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    public static final int abc_toolbar_collapse_description = 2131886109;
    /**
     * The sequence jumps here from 2131886109 to 2131886115, a step of 6, so no field in this
     * class holds 2131886110 through 2131886114. An id worked out by arithmetic from the run above
     * would match none of these names.
     */
    public static final int add_passengers_hint = 2131886115;
    /**
     * The aegis_ fields fill 2131886121 to 2131886143 without a break, 23 entries. Their order
     * follows the names character by character, with uppercase before lowercase. For example,
     * aegis_attributionErrorNoBrowser ('E') comes before aegis_attributionTelemetryMessage ('T').
     * That in turn comes before aegis_attributionsDialogTitle, because 'T' sorts before 's'.
     */
    public static final int aegis_attributionErrorNoBrowser = 2131886121;
    public static final int aegis_attributionTelemetryMessage = 2131886122;
    public static final int aegis_attributionTelemetryNegative = 2131886123;
    public static final int aegis_attributionTelemetryNeutral = 2131886124;
    public static final int aegis_attributionTelemetryPositive = 2131886125;
    public static final int aegis_attributionTelemetryTitle = 2131886126;
    public static final int aegis_attributionsDialogTitle = 2131886127;
    public static final int aegis_attributionsIconContentDescription = 2131886128;
    public static final int aegis_compassContentDescription = 2131886129;
    public static final int aegis_mapActionDescription = 2131886130;
    public static final int aegis_myLocationViewContentDescription = 2131886131;
    public static final int aegis_offline_error_region_definition_invalid = 2131886132;
    public static final int aegis_style_aegis_streets = 2131886133;
    public static final int aegis_style_dark = 2131886134;
    public static final int aegis_style_light = 2131886135;
    public static final int aegis_style_outdoors = 2131886136;
    public static final int aegis_style_satellite = 2131886137;
    public static final int aegis_style_satellite_streets = 2131886138;
    public static final int aegis_style_traffic_day = 2131886139;
    public static final int aegis_style_traffic_night = 2131886140;
    public static final int aegis_telemetryImproveMap = 2131886141;
    public static final int aegis_telemetryLink = 2131886142;
    public static final int aegis_telemetrySettings = 2131886143;
    /**
     * airline_finish_1 to _5 take 2131886146 to 2131886150, and airline_hint_1 to _5 follow
     * directly at 2131886151 to 2131886155. Within these ten fields, airline_finish_1 + 4 equals
     * airline_finish_5 and airline_finish_5 + 1 equals airline_hint_1. Nothing in the class
     * enforces that adjacency, so code that walks the numbered suffixes should still list the
     * fields by name.
     */
    public static final int airline_finish_1 = 2131886146;
    public static final int airline_finish_2 = 2131886147;
    public static final int airline_finish_3 = 2131886148;
    public static final int airline_finish_4 = 2131886149;
    public static final int airline_finish_5 = 2131886150;
    public static final int airline_hint_1 = 2131886151;
    public static final int airline_hint_2 = 2131886152;
    public static final int airline_hint_3 = 2131886153;
    public static final int airline_hint_4 = 2131886154;
    public static final int airline_hint_5 = 2131886155;
    /**
     * A new run starts here at 2131886161, five values past airline_hint_5 at 2131886155.
     * androidx_startup, app_name and appbar_scrolling_view_behavior then take 2131886161,
     * 2131886162 and 2131886163 in name order.
     */
    public static final int androidx_startup = 2131886161;
    public static final int app_name = 2131886162;
    public static final int appbar_scrolling_view_behavior = 2131886163;
    /**
     * approval_details sits at 2131886175, 12 above appbar_scrolling_view_behavior at 2131886163.
     * approval_record follows at 2131886176. The two names are adjacent here only because they
     * sort together.
     */
    public static final int approval_details = 2131886175;
    public static final int approval_record = 2131886176;
    /**
     * The banner_ pair (2131886188, 2131886189) and the biometric_ pair (2131886193, 2131886194)
     * are each consecutive, but there is a gap of 4 between them. Neighbouring prefixes do not
     * share a continuous block.
     */
    public static final int banner_adapter_null_error = 2131886188;
    public static final int banner_adapter_use_error = 2131886189;
    public static final int biometric_or_screen_lock_prompt_message = 2131886193;
    public static final int biometric_prompt_message = 2131886194;
    /**
     * bottom_sheet_behavior (2131886203) comes before bottomsheet_action_collapse (2131886204)
     * because '_' sorts before 's'. The five bottomsheet_ fields and the four brvah_ fields then
     * continue without a break up to 2131886212.
     */
    public static final int bottom_sheet_behavior = 2131886203;
    public static final int bottomsheet_action_collapse = 2131886204;
    public static final int bottomsheet_action_expand = 2131886205;
    public static final int bottomsheet_action_expand_halfway = 2131886206;
    public static final int bottomsheet_drag_handle_clicked = 2131886207;
    public static final int bottomsheet_drag_handle_content_description = 2131886208;
    public static final int brvah_app_name = 2131886209;
    public static final int brvah_load_end = 2131886210;
    public static final int brvah_load_failed = 2131886211;
    public static final int brvah_loading = 2131886212;
    /**
     * cancel is one of eight cancel-named fields: cancel, city_cancel, mtrl_picker_cancel,
     * mtrl_timepicker_cancel, pickerview_cancel, picture_cancel, ui_str_cancel and xpopup_cancel.
     * Each has its own value, for example 2131886233 here against 2131888789 for ui_str_cancel. A
     * test such as id == R$string.cancel is therefore true for this field only and does not match
     * the others.
     */
    public static final int cancel = 2131886233;
    public static final int character_counter_content_description = 2131886236;
    public static final int character_counter_overflowed_content_description = 2131886237;
    public static final int character_counter_pattern = 2131886238;
    /**
     * child_ticket, pf_child_ticket_hint, str_child_label_1 and str_child_label_2 are four
     * separate ints, spread from 2131886242 to 2131888097. Code that handles child-ticket text
     * must check whichever of them it actually receives.
     */
    public static final int child_ticket = 2131886242;
    public static final int city_cancel = 2131886305;
    public static final int clear_text_end_icon_content_description = 2131886306;
    public static final int common_baidu_map_is_not_installed = 2131886312;
    public static final int common_gaode_map_is_not_installed = 2131886313;
    public static final int common_my_location = 2131886325;
    public static final int common_select_point_map = 2131886327;
    public static final int common_sg_map_is_not_installed = 2131886328;
    public static final int common_util_format_not_support = 2131886329;
    public static final int common_util_refresh = 2131886330;
    /**
     * confirm (2131886332) is distinct from mtrl_picker_confirm, mtrl_timepicker_confirm,
     * picture_confirm, ui_str_confirm (2131888796) and ui_str_confirm_else. As with the cancel
     * fields, code matching on one of them does not match the rest.
     */
    public static final int confirm = 2131886332;
    public static final int confirm_device_credential_password = 2131886334;
    public static final int current_month = 2131886338;
    /**
     * day, day_after and day_before take 2131886342, 2131886343 and 2131886344. The bare name
     * sorts first because it is a prefix of the other two, and "after" sorts before "before".
     */
    public static final int day = 2131886342;
    public static final int day_after = 2131886343;
    public static final int day_before = 2131886344;
    public static final int default_error_msg = 2131886345;
    public static final int error_a11y_label = 2131886383;
    public static final int error_icon_content_description = 2131886385;
    public static final int exposed_dropdown_menu_content_description = 2131886387;
    public static final int fab_transformation_scrim_behavior = 2131886388;
    public static final int fab_transformation_sheet_behavior = 2131886389;
    public static final int face_or_screen_lock_prompt_message = 2131886391;
    public static final int face_prompt_message = 2131886392;
    public static final int filter = 2131886399;
    /**
     * The ten fingerprint_ fields run without a gap from 2131886404 to 2131886413. They are
     * followed by five at 2131886416, so 2131886414 and 2131886415 belong to no field here.
     */
    public static final int fingerprint_dialog_icon_description = 2131886404;
    public static final int fingerprint_dialog_touch_sensor = 2131886405;
    public static final int fingerprint_error_hw_not_available = 2131886406;
    public static final int fingerprint_error_hw_not_present = 2131886407;
    public static final int fingerprint_error_lockout = 2131886408;
    public static final int fingerprint_error_no_fingerprints = 2131886409;
    public static final int fingerprint_error_user_canceled = 2131886410;
    public static final int fingerprint_not_recognized = 2131886411;
    public static final int fingerprint_or_screen_lock_prompt_message = 2131886412;
    public static final int fingerprint_prompt_message = 2131886413;
    /**
     * The number-word fields follow name order, not numeric meaning. five is 2131886416, four is
     * 2131886421, one is 2131887247, six is 2131888021, three is 2131888412, two is 2131888657 and
     * zero is 2131888937. two minus one is 1410, so counting code cannot step from one word to the
     * next by adding 1. Because each field is a constant variable, it can serve as a case label in
     * a switch that maps a count to its field.
     */
    public static final int five = 2131886416;
    public static final int flight_month = 2131886418;
    public static final int flight_year = 2131886419;
    public static final int four = 2131886421;
    public static final int generic_error_no_device_credential = 2131886425;
    public static final int generic_error_no_keyguard = 2131886426;
    public static final int generic_error_user_canceled = 2131886427;
    public static final int gif_tag = 2131886429;
    public static final int hello_blank_fragment = 2131886432;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886433;
    /**
     * horizontal_gang at 2131886476 is followed by i_know at 2131886856, a jump of 380. That is
     * the widest gap between neighbouring fields in this class.
     */
    public static final int horizontal_gang = 2131886476;
    /**
     * i_know (2131886856) and str_ui_i_know (2131888367) are different ints, and str_ui_know and
     * positive are different again. Each must be compared separately.
     */
    public static final int i_know = 2131886856;
    public static final int icon_content_description = 2131886859;
    public static final int indicator_color_error = 2131886865;
    public static final int indicator_null_error = 2131886866;
    public static final int item_view_role_description = 2131886895;
    public static final int label_bill_status_refuse = 2131886929;
    /**
     * The m3_ fields (2131887121 to 2131887135) and the material_ fields (2131887136 to
     * 2131887157) form one unbroken run of 37 values. That run begins 192 above
     * label_bill_status_refuse at 2131886929.
     */
    public static final int m3_ref_typeface_brand_medium = 2131887121;
    public static final int m3_ref_typeface_brand_regular = 2131887122;
    public static final int m3_ref_typeface_plain_medium = 2131887123;
    public static final int m3_ref_typeface_plain_regular = 2131887124;
    public static final int m3_sys_motion_easing_emphasized = 2131887125;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887126;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887127;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131887128;
    public static final int m3_sys_motion_easing_legacy = 2131887129;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131887130;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131887131;
    public static final int m3_sys_motion_easing_linear = 2131887132;
    public static final int m3_sys_motion_easing_standard = 2131887133;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131887134;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131887135;
    public static final int material_clock_display_divider = 2131887136;
    public static final int material_clock_toggle_content_description = 2131887137;
    public static final int material_hour_24h_suffix = 2131887138;
    public static final int material_hour_selection = 2131887139;
    public static final int material_hour_suffix = 2131887140;
    public static final int material_minute_selection = 2131887141;
    public static final int material_minute_suffix = 2131887142;
    public static final int material_motion_easing_accelerated = 2131887143;
    public static final int material_motion_easing_decelerated = 2131887144;
    public static final int material_motion_easing_emphasized = 2131887145;
    public static final int material_motion_easing_linear = 2131887146;
    public static final int material_motion_easing_standard = 2131887147;
    public static final int material_slider_range_end = 2131887148;
    public static final int material_slider_range_start = 2131887149;
    public static final int material_slider_value = 2131887150;
    public static final int material_timepicker_am = 2131887151;
    public static final int material_timepicker_clock_mode_description = 2131887152;
    public static final int material_timepicker_hour = 2131887153;
    public static final int material_timepicker_minute = 2131887154;
    public static final int material_timepicker_pm = 2131887155;
    public static final int material_timepicker_select_time = 2131887156;
    public static final int material_timepicker_text_input_mode_description = 2131887157;
    /**
     * The mn_ fields take 2131887159 to 2131887163, one past
     * material_timepicker_text_input_mode_description at 2131887157 after a single skipped value.
     * mtrl_badge_numberless_content_description then starts at 2131887169, a step of 6.
     */
    public static final int mn_city_domestic = 2131887159;
    public static final int mn_city_international = 2131887160;
    public static final int mn_city_title = 2131887161;
    public static final int mn_no_search_result = 2131887162;
    public static final int mn_sure = 2131887163;
    /**
     * From here to mtrl_timepicker_confirm at 2131887230 the mtrl_ fields are consecutive: 62
     * fields spanning 2131887169 to 2131887230, a difference of 61.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887169;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131887170;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131887171;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887172;
    public static final int mtrl_checkbox_button_icon_path_name = 2131887173;
    public static final int mtrl_checkbox_button_path_checked = 2131887174;
    public static final int mtrl_checkbox_button_path_group_name = 2131887175;
    public static final int mtrl_checkbox_button_path_name = 2131887176;
    public static final int mtrl_checkbox_button_path_unchecked = 2131887177;
    public static final int mtrl_checkbox_state_description_checked = 2131887178;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131887179;
    public static final int mtrl_checkbox_state_description_unchecked = 2131887180;
    public static final int mtrl_chip_close_icon_content_description = 2131887181;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887182;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887183;
    /**
     * The mtrl_picker_ fields occupy 2131887184 to 2131887220. Ordering inside them is purely by
     * name, so mtrl_picker_save (2131887208) lands between range_header_unselected and
     * start_date_description.
     */
    public static final int mtrl_picker_a11y_next_month = 2131887184;
    public static final int mtrl_picker_a11y_prev_month = 2131887185;
    public static final int mtrl_picker_announce_current_range_selection = 2131887186;
    public static final int mtrl_picker_announce_current_selection = 2131887187;
    public static final int mtrl_picker_announce_current_selection_none = 2131887188;
    public static final int mtrl_picker_cancel = 2131887189;
    public static final int mtrl_picker_confirm = 2131887190;
    public static final int mtrl_picker_date_header_selected = 2131887191;
    public static final int mtrl_picker_date_header_title = 2131887192;
    public static final int mtrl_picker_date_header_unselected = 2131887193;
    public static final int mtrl_picker_day_of_week_column_header = 2131887194;
    public static final int mtrl_picker_end_date_description = 2131887195;
    public static final int mtrl_picker_invalid_format = 2131887196;
    public static final int mtrl_picker_invalid_format_example = 2131887197;
    public static final int mtrl_picker_invalid_format_use = 2131887198;
    public static final int mtrl_picker_invalid_range = 2131887199;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131887200;
    public static final int mtrl_picker_navigate_to_year_description = 2131887201;
    public static final int mtrl_picker_out_of_range = 2131887202;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887203;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887204;
    public static final int mtrl_picker_range_header_selected = 2131887205;
    public static final int mtrl_picker_range_header_title = 2131887206;
    public static final int mtrl_picker_range_header_unselected = 2131887207;
    public static final int mtrl_picker_save = 2131887208;
    public static final int mtrl_picker_start_date_description = 2131887209;
    public static final int mtrl_picker_text_input_date_hint = 2131887210;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887211;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887212;
    public static final int mtrl_picker_text_input_day_abbr = 2131887213;
    public static final int mtrl_picker_text_input_month_abbr = 2131887214;
    public static final int mtrl_picker_text_input_year_abbr = 2131887215;
    public static final int mtrl_picker_today_description = 2131887216;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887217;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887218;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887219;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887220;
    public static final int mtrl_switch_thumb_group_name = 2131887221;
    public static final int mtrl_switch_thumb_path_checked = 2131887222;
    public static final int mtrl_switch_thumb_path_morphing = 2131887223;
    public static final int mtrl_switch_thumb_path_name = 2131887224;
    public static final int mtrl_switch_thumb_path_pressed = 2131887225;
    public static final int mtrl_switch_thumb_path_unchecked = 2131887226;
    public static final int mtrl_switch_track_decoration_path = 2131887227;
    public static final int mtrl_switch_track_path = 2131887228;
    public static final int mtrl_timepicker_cancel = 2131887229;
    public static final int mtrl_timepicker_confirm = 2131887230;
    /**
     * one is 2131887247, 17 above mtrl_timepicker_confirm. It has no numeric relation to two,
     * three or the other number-word fields.
     */
    public static final int one = 2131887247;
    /**
     * The password_ and path_password_ fields run from 2131887263 to 2131887267. "password" sorts
     * before "path_password" because 's' comes before 't' at the third letter.
     */
    public static final int password_toggle_content_description = 2131887263;
    public static final int path_password_eye = 2131887264;
    public static final int path_password_eye_mask_strike_through = 2131887265;
    public static final int path_password_eye_mask_visible = 2131887266;
    public static final int path_password_strike_through = 2131887267;
    /**
     * The eight pf_ fields take 2131887278 to 2131887285, and pfq_back and pfq_bg follow at
     * 2131887286 and 2131887287. All pf_ names come first because '_' sorts before 'q'.
     */
    public static final int pf_arrive = 2131887278;
    public static final int pf_child_ticket_hint = 2131887279;
    public static final int pf_please_select = 2131887280;
    public static final int pf_reserve = 2131887281;
    public static final int pf_reset = 2131887282;
    public static final int pf_search = 2131887283;
    public static final int pf_set_out = 2131887284;
    public static final int pf_title = 2131887285;
    public static final int pfq_back = 2131887286;
    public static final int pfq_bg = 2131887287;
    /**
     * The eight pickerview_ fields run consecutively from 2131887290. pickerview_submit lands
     * between pickerview_seconds and pickerview_year only because of name order. picture_all_audio
     * continues directly at 2131887298, one past pickerview_year.
     */
    public static final int pickerview_cancel = 2131887290;
    public static final int pickerview_day = 2131887291;
    public static final int pickerview_hours = 2131887292;
    public static final int pickerview_minutes = 2131887293;
    public static final int pickerview_month = 2131887294;
    public static final int pickerview_seconds = 2131887295;
    public static final int pickerview_submit = 2131887296;
    public static final int pickerview_year = 2131887297;
    /**
     * The 40 picture_ fields occupy 2131887298 to 2131887337 with no gap. A shorter name sorts
     * before a longer name it is a prefix of, so picture_done (2131887307) precedes
     * picture_done_front_num (2131887308).
     */
    public static final int picture_all_audio = 2131887298;
    public static final int picture_audio = 2131887299;
    public static final int picture_audio_empty = 2131887300;
    public static final int picture_audio_error = 2131887301;
    public static final int picture_camera = 2131887302;
    public static final int picture_camera_roll = 2131887303;
    public static final int picture_cancel = 2131887304;
    public static final int picture_completed = 2131887305;
    public static final int picture_confirm = 2131887306;
    public static final int picture_done = 2131887307;
    public static final int picture_done_front_num = 2131887308;
    public static final int picture_empty = 2131887309;
    public static final int picture_empty_audio_title = 2131887310;
    public static final int picture_empty_title = 2131887311;
    public static final int picture_error = 2131887312;
    public static final int picture_jurisdiction = 2131887313;
    public static final int picture_long_chart = 2131887314;
    public static final int picture_message_max_num = 2131887315;
    public static final int picture_message_video_max_num = 2131887316;
    public static final int picture_min_img_num = 2131887317;
    public static final int picture_min_video_num = 2131887318;
    public static final int picture_pause_audio = 2131887319;
    public static final int picture_photograph = 2131887320;
    public static final int picture_play_audio = 2131887321;
    public static final int picture_please = 2131887322;
    public static final int picture_please_select = 2131887323;
    public static final int picture_preview = 2131887324;
    public static final int picture_prompt = 2131887325;
    public static final int picture_prompt_content = 2131887326;
    public static final int picture_quit_audio = 2131887327;
    public static final int picture_record_video = 2131887328;
    public static final int picture_rule = 2131887329;
    public static final int picture_save_error = 2131887330;
    public static final int picture_save_success = 2131887331;
    public static final int picture_stop_audio = 2131887332;
    public static final int picture_take_picture = 2131887333;
    public static final int picture_tape = 2131887334;
    public static final int picture_video_error = 2131887335;
    public static final int picture_video_toast = 2131887336;
    public static final int picture_warning = 2131887337;
    public static final int positive = 2131887345;
    /**
     * The 40 prf_str_ fields fill 2131887349 to 2131887388. price comes next at 2131887389,
     * because "prf" sorts before "pri" ('f' before 'i').
     */
    public static final int prf_str_agreement_hint = 2131887349;
    public static final int prf_str_based_on_actual_situation = 2131887350;
    public static final int prf_str_clear = 2131887351;
    public static final int prf_str_contacts = 2131887352;
    public static final int prf_str_contacts_hint2 = 2131887353;
    public static final int prf_str_e_invoice_receiving_email = 2131887354;
    public static final int prf_str_expected_refund_amount = 2131887355;
    public static final int prf_str_input_phone_hint = 2131887356;
    public static final int prf_str_input_web_email_address = 2131887357;
    public static final int prf_str_insurance_hint = 2131887358;
    public static final int prf_str_invoice_option = 2131887359;
    public static final int prf_str_invoice_title_remark_hint = 2131887360;
    public static final int prf_str_is_need_refund_ticket_invoice = 2131887361;
    public static final int prf_str_is_need_reimbursement_voucher = 2131887362;
    public static final int prf_str_legend = 2131887363;
    public static final int prf_str_modify = 2131887364;
    public static final int prf_str_need = 2131887365;
    public static final int prf_str_network_error_content = 2131887366;
    public static final int prf_str_not_need = 2131887367;
    public static final int prf_str_only_staff_use_hint = 2131887368;
    public static final int prf_str_phone_number = 2131887369;
    public static final int prf_str_please_input_card_number = 2131887370;
    public static final int prf_str_please_input_family_members_name = 2131887371;
    public static final int prf_str_please_phone_number = 2131887372;
    public static final int prf_str_reason_of_refund = 2131887373;
    public static final int prf_str_refund_reminder = 2131887374;
    public static final int prf_str_reimburse_option_remark_hint = 2131887375;
    public static final int prf_str_reimbursement_voucher_option = 2131887376;
    public static final int prf_str_required_1 = 2131887377;
    public static final int prf_str_retry = 2131887378;
    public static final int prf_str_select_date = 2131887379;
    public static final int prf_str_select_the_reason_for_refund = 2131887380;
    public static final int prf_str_service_fee = 2131887381;
    public static final int prf_str_service_invoice_type = 2131887382;
    public static final int prf_str_travel_itinerary_mailing_address = 2131887383;
    public static final int prf_str_travel_itinerary_mailing_address_hint = 2131887384;
    public static final int prf_str_upload_failed_and_re_upload = 2131887385;
    public static final int prf_str_uploading = 2131887386;
    public static final int prf_str_wrong_ticket_purchase_hint_1 = 2131887387;
    public static final int prf_str_wrong_ticket_purchase_title = 2131887388;
    public static final int price = 2131887389;
    /**
     * prompt is 2131887697, a jump of 308 from price. prompt, picture_prompt, str_ui_prompt and
     * picture_prompt_content each have their own value.
     */
    public static final int prompt = 2131887697;
    /**
     * rmb_symbol (2131887871), ui_str_rmb_symbol (2131888842) and ui_str_rmb_symbol_2 (2131888843)
     * are three separate ints. Replacing one with another changes which entry is referenced.
     */
    public static final int rmb_symbol = 2131887871;
    public static final int screen_lock_prompt_message = 2131887978;
    public static final int search_menu_title = 2131887980;
    public static final int searchbar_scrolling_view_behavior = 2131887981;
    public static final int searchview_clear_text_content_description = 2131887982;
    public static final int searchview_navigation_content_description = 2131887983;
    /**
     * The three select_ fields are adjacent by name but not by value: 2131887991, 2131887994 and
     * 2131887996, steps of 3 and 2.
     */
    public static final int select_morethan_maximum_number = 2131887991;
    public static final int select_rebook_date = 2131887994;
    public static final int select_start_date = 2131887996;
    public static final int side_sheet_accessibility_pane_title = 2131888019;
    public static final int side_sheet_behavior = 2131888020;
    public static final int six = 2131888021;
    /**
     * The status_ fields run without a gap from 2131888029 to 2131888045, 17 entries.
     * status_no_content and status_no_content_new are neighbouring but distinct values.
     */
    public static final int status_bar_notification_info_overflow = 2131888029;
    public static final int status_document_match_failed = 2131888030;
    public static final int status_no_apply = 2131888031;
    public static final int status_no_approve = 2131888032;
    public static final int status_no_attorney = 2131888033;
    public static final int status_no_bankcard = 2131888034;
    public static final int status_no_content = 2131888035;
    public static final int status_no_content_new = 2131888036;
    public static final int status_no_history_trip = 2131888037;
    public static final int status_no_idcard = 2131888038;
    public static final int status_no_offline = 2131888039;
    public static final int status_no_offline_click = 2131888040;
    public static final int status_no_pagelose = 2131888041;
    public static final int status_no_reimburse = 2131888042;
    public static final int status_no_trip = 2131888043;
    public static final int status_retry = 2131888044;
    public static final int status_src_content_description = 2131888045;
    /**
     * The str_ fields are scattered rather than contiguous. str_adult_label_2 is 2131888049, while
     * the next field, str_card_number, is 2131888091, a step of 42.
     */
    public static final int str_adult_label_1 = 2131888048;
    public static final int str_adult_label_2 = 2131888049;
    public static final int str_card_number = 2131888091;
    public static final int str_card_number2 = 2131888092;
    public static final int str_card_type = 2131888093;
    public static final int str_child_label_1 = 2131888096;
    public static final int str_child_label_2 = 2131888097;
    public static final int str_contacts_hint = 2131888113;
    public static final int str_details_label = 2131888119;
    public static final int str_distance_hint = 2131888122;
    public static final int str_edit = 2131888124;
    public static final int str_friendly_tips = 2131888139;
    public static final int str_input_phone_hint = 2131888172;
    public static final int str_is_sgcc_staff = 2131888183;
    public static final int str_my_family = 2131888205;
    public static final int str_name = 2131888208;
    public static final int str_passengers = 2131888232;
    public static final int str_pay_type = 2131888240;
    public static final int str_personal_card = 2131888243;
    public static final int str_personal_pay = 2131888244;
    /**
     * The 29 str_pf_ fields run from 2131888245 to 2131888273, one after another. 2131888273 minus
     * 2131888245 is 28.
     */
    public static final int str_pf_account_label_1 = 2131888245;
    public static final int str_pf_account_label_2 = 2131888246;
    public static final int str_pf_confirm_refund_ticket = 2131888247;
    public static final int str_pf_confirm_ticket_change = 2131888248;
    public static final int str_pf_contact_service = 2131888249;
    public static final int str_pf_new_ticket_info = 2131888250;
    public static final int str_pf_no_query_content = 2131888251;
    public static final int str_pf_oil_tax = 2131888252;
    public static final int str_pf_order_details = 2131888253;
    public static final int str_pf_order_number = 2131888254;
    public static final int str_pf_order_time = 2131888255;
    public static final int str_pf_order_total_price = 2131888256;
    public static final int str_pf_origin_ticket_info = 2131888257;
    public static final int str_pf_pay = 2131888258;
    public static final int str_pf_pay_channel = 2131888259;
    public static final int str_pf_pay_details = 2131888260;
    public static final int str_pf_pay_type = 2131888261;
    public static final int str_pf_phone_number_hint = 2131888262;
    public static final int str_pf_plane_ticket = 2131888263;
    public static final int str_pf_price_details = 2131888264;
    public static final int str_pf_refund_ticket = 2131888265;
    public static final int str_pf_refund_ticket_hint = 2131888266;
    public static final int str_pf_rule = 2131888267;
    public static final int str_pf_rule_label_1 = 2131888268;
    public static final int str_pf_save = 2131888269;
    public static final int str_pf_tax = 2131888270;
    public static final int str_pf_ticket_change_fee = 2131888271;
    public static final int str_pf_ticket_number = 2131888272;
    public static final int str_pf_total_label = 2131888273;
    public static final int str_refund_flight_segment_info = 2131888295;
    public static final int str_same_start_end = 2131888309;
    public static final int str_select_end_city = 2131888312;
    /**
     * The str_ui_ fields take 2131888359 to 2131888380, and str_user_self continues directly at
     * 2131888381. "str_ui" sorts before "str_us" because 'i' comes before 's'.
     */
    public static final int str_ui_according_to_person = 2131888359;
    public static final int str_ui_according_to_post = 2131888360;
    public static final int str_ui_bottom_policy_hint = 2131888361;
    public static final int str_ui_bottom_policy_hint2 = 2131888362;
    public static final int str_ui_call_customer_service = 2131888363;
    public static final int str_ui_call_tel_service = 2131888364;
    public static final int str_ui_copy_success = 2131888365;
    public static final int str_ui_dialog_title = 2131888366;
    public static final int str_ui_i_know = 2131888367;
    public static final int str_ui_important_tip = 2131888368;
    public static final int str_ui_is_confirm_no_need_reimbursement = 2131888369;
    public static final int str_ui_know = 2131888370;
    public static final int str_ui_none_notice = 2131888371;
    public static final int str_ui_positive = 2131888372;
    public static final int str_ui_prompt = 2131888373;
    public static final int str_ui_regional_list_title = 2131888374;
    public static final int str_ui_required_reading_before_travel = 2131888375;
    public static final int str_ui_search_content_empty = 2131888376;
    public static final int str_ui_search_name = 2131888377;
    public static final int str_ui_search_result_empty = 2131888378;
    public static final int str_ui_selected = 2131888379;
    public static final int str_ui_selection_trustee = 2131888380;
    public static final int str_user_self = 2131888381;
    /**
     * string_utils_again_send_code (2131888396) sorts after every str_ field, because '_' (95)
     * comes before 'i' (105) at the fourth character.
     */
    public static final int string_utils_again_send_code = 2131888396;
    /**
     * three (2131888412), time (2131888414) and today (2131888438) are close in value only because
     * their names sort together.
     */
    public static final int three = 2131888412;
    public static final int time = 2131888414;
    public static final int today = 2131888438;
    public static final int two = 2131888657;
    /**
     * The 75 ui_str_ fields fill 2131888778 to 2131888852 without a break. ui_str_zero
     * (2131888852) is not zero (2131888937), and ui_str_yes and ui_str_no are unrelated to
     * positive.
     */
    public static final int ui_str_add_invoice_header = 2131888778;
    public static final int ui_str_add_invoice_header_hint1 = 2131888779;
    public static final int ui_str_add_invoice_header_hint2 = 2131888780;
    public static final int ui_str_agree = 2131888781;
    public static final int ui_str_apply_for_invoicing = 2131888782;
    public static final int ui_str_bank_account = 2131888783;
    public static final int ui_str_bank_account_2 = 2131888784;
    public static final int ui_str_bank_account_hint = 2131888785;
    public static final int ui_str_bank_account_hint_2 = 2131888786;
    public static final int ui_str_bank_name = 2131888787;
    public static final int ui_str_bank_name_hint = 2131888788;
    public static final int ui_str_cancel = 2131888789;
    public static final int ui_str_close = 2131888790;
    public static final int ui_str_colon = 2131888791;
    public static final int ui_str_company_address = 2131888792;
    public static final int ui_str_company_address_hint = 2131888793;
    public static final int ui_str_company_phone = 2131888794;
    public static final int ui_str_company_phone_hint = 2131888795;
    public static final int ui_str_confirm = 2131888796;
    public static final int ui_str_confirm_else = 2131888797;
    public static final int ui_str_contact_service = 2131888798;
    public static final int ui_str_custom_service_label = 2131888799;
    public static final int ui_str_custom_service_number = 2131888800;
    public static final int ui_str_default_reason_desc_count = 2131888801;
    public static final int ui_str_enterprise = 2131888802;
    public static final int ui_str_exit = 2131888803;
    public static final int ui_str_expand = 2131888804;
    public static final int ui_str_hotel_invoice_notes = 2131888805;
    public static final int ui_str_hotel_invoice_notes_hint = 2131888806;
    public static final int ui_str_input_details_desc = 2131888807;
    public static final int ui_str_input_details_desc2 = 2131888808;
    public static final int ui_str_invoice = 2131888809;
    public static final int ui_str_invoice_header = 2131888810;
    public static final int ui_str_invoice_header_hint = 2131888811;
    public static final int ui_str_invoice_header_hint2 = 2131888812;
    public static final int ui_str_invoice_reminder = 2131888813;
    public static final int ui_str_invoice_reminder_2 = 2131888814;
    public static final int ui_str_invoice_type = 2131888815;
    public static final int ui_str_invoice_type_1 = 2131888816;
    public static final int ui_str_invoice_type_2 = 2131888817;
    public static final int ui_str_is_need_invoice = 2131888818;
    public static final int ui_str_mandatory_field = 2131888819;
    public static final int ui_str_mandatory_field_hint = 2131888820;
    public static final int ui_str_mandatory_field_hint2 = 2131888821;
    public static final int ui_str_mandatory_field_hint3 = 2131888822;
    public static final int ui_str_mandatory_field_hint4 = 2131888823;
    public static final int ui_str_modify_for_invoice = 2131888824;
    public static final int ui_str_my_order = 2131888825;
    public static final int ui_str_no = 2131888826;
    public static final int ui_str_not_mandatory_field = 2131888827;
    public static final int ui_str_ok = 2131888828;
    public static final int ui_str_order_number = 2131888829;
    public static final int ui_str_person = 2131888830;
    public static final int ui_str_photograph = 2131888831;
    public static final int ui_str_please_select = 2131888832;
    public static final int ui_str_point = 2131888833;
    public static final int ui_str_reason = 2131888834;
    public static final int ui_str_receiving_information = 2131888835;
    public static final int ui_str_recount = 2131888836;
    public static final int ui_str_refund_and_change_reason_label = 2131888837;
    public static final int ui_str_refund_or_change_reason = 2131888838;
    public static final int ui_str_remarks = 2131888839;
    public static final int ui_str_remarks_hint = 2131888840;
    public static final int ui_str_retract = 2131888841;
    public static final int ui_str_rmb_symbol = 2131888842;
    public static final int ui_str_rmb_symbol_2 = 2131888843;
    public static final int ui_str_save = 2131888844;
    public static final int ui_str_select_from_mobile_photo_album = 2131888845;
    public static final int ui_str_service_hot_line = 2131888846;
    public static final int ui_str_tax_number = 2131888847;
    public static final int ui_str_tax_number_hint = 2131888848;
    public static final int ui_str_trip_cross_title = 2131888849;
    public static final int ui_str_view_refund_or_change_reason = 2131888850;
    public static final int ui_str_yes = 2131888851;
    public static final int ui_str_zero = 2131888852;
    /**
     * The eight use_ fields run consecutively from 2131888903 to 2131888910. use_desc lands among
     * the biometric and face labels only through name order.
     */
    public static final int use_biometric_label = 2131888903;
    public static final int use_biometric_or_screen_lock_label = 2131888904;
    public static final int use_desc = 2131888905;
    public static final int use_face_label = 2131888906;
    public static final int use_face_or_screen_lock_label = 2131888907;
    public static final int use_fingerprint_label = 2131888908;
    public static final int use_fingerprint_or_screen_lock_label = 2131888909;
    public static final int use_screen_lock_label = 2131888910;
    /**
     * The x_recycler_ fields (2131888924 to 2131888928) precede the xpopup_ fields (2131888929 to
     * 2131888934), because '_' sorts before 'p'. Together they are eleven consecutive values.
     */
    public static final int x_recycler_click_load_more = 2131888924;
    public static final int x_recycler_data_empty = 2131888925;
    public static final int x_recycler_load_error = 2131888926;
    public static final int x_recycler_load_more_message = 2131888927;
    public static final int x_recycler_more_not = 2131888928;
    public static final int xpopup_cancel = 2131888929;
    public static final int xpopup_image_not_exist = 2131888930;
    public static final int xpopup_ok = 2131888931;
    public static final int xpopup_save = 2131888932;
    public static final int xpopup_saved_fail = 2131888933;
    public static final int xpopup_saved_to_gallery = 2131888934;
    /**
     * zero at 2131888937 is the largest value in the class. It is still below Integer.MAX_VALUE
     * (2147483647), so every field here is a positive int and no comparison or subtraction between
     * two of them overflows.
     */
    public static final int year_and_zero = 2131888935;
    public static final int yy_mm_dd = 2131888936;
    public static final int zero = 2131888937;
    /**
     * This empty private constructor is the only constructor, so no code outside the class can
     * create an instance. Together with final on the class, it keeps R$string a holder of static
     * constants only.
     */
    private R$string() {
    }
}
