/*
 * Maps 564 names to fixed int values: each public static final int field pairs one name with one
 * number, and nothing else happens in the class. There are no methods, no mutable state and no
 * call order to respect. Code elsewhere reads a field by name and passes the number on. The values
 * run from 2131886083 to 2131888929 and rise in the same order as the names are sorted, with
 * underscore sorting before letters. The names fall into prefix groups, and many groups take a
 * contiguous block of numbers.
 */
package com.android.sgcc.flightlib;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or created from
 * outside, and no code in this class creates one. Each field is a static final int set from a
 * literal, which makes it a constant variable under Java rules. That lets it serve as a switch
 * case label or an annotation element. Classes that read a field take its value when they are
 * built, so a value changed here reaches them only once they are rebuilt too.
 */
public final class R$string {
	/**
	 * The first group holds 27 constants on consecutive values from 2131886083 to 2131886109. As a
	 * check, 2131886109 minus 2131886083 is 26, plus one for the first entry gives 27, which
	 * matches the fields on this line and the 26 after it. Adding a name inside this run would
	 * need a value that no other field already holds.
	 */
	public static final int abc_action_bar_home_description = 2131886083;
	public static final int abc_action_bar_up_description = 2131886084;
	public static final int abc_action_menu_overflow_description = 2131886085;
	public static final int abc_action_mode_done = 2131886086;
	public static final int abc_activity_chooser_view_see_all = 2131886087;
	public static final int abc_activitychooserview_choose_application = 2131886088;
	public static final int abc_capital_off = 2131886089;
	public static final int abc_capital_on = 2131886090;
	/**
	 * The nine shortcut-label constants take consecutive values 2131886091 through 2131886099 and
	 * are sorted by the word after the menu prefix. Their sorted order is alt, ctrl, delete,
	 * enter, function, meta, shift, space, sym.
	 */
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
	 * The next group holds 23 constants, 2131886121 through 2131886143. No field in this class
	 * holds any of the eleven values 2131886110 to 2131886120 between the previous group and this
	 * one.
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
	/**
	 * These eight style constants take the consecutive run 2131886133 to 2131886140. Each is a
	 * separate int, so a caller that picks a style by one of these names gets only that one
	 * number.
	 */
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
	 * Three constants with different prefixes still take consecutive values 2131886161, 2131886162
	 * and 2131886163. app_name comes before appbar because an underscore sorts ahead of the letter
	 * b, and the values follow that order.
	 */
	public static final int androidx_startup = 2131886161;
	public static final int app_name = 2131886162;
	public static final int appbar_scrolling_view_behavior = 2131886163;
	/**
	 * The two approval constants are consecutive, 2131886175 and 2131886176. The next value used
	 * after them is 2131886188, so twelve values in between belong to no field here.
	 */
	public static final int approval_details = 2131886175;
	public static final int approval_record = 2131886176;
	/**
	 * The two banner error constants, 2131886188 and 2131886189, are followed by the two biometric
	 * prompt constants at 2131886193 and 2131886194. Values 2131886190 to 2131886192 have no
	 * field.
	 */
	public static final int banner_adapter_null_error = 2131886188;
	public static final int banner_adapter_use_error = 2131886189;
	public static final int biometric_or_screen_lock_prompt_message = 2131886193;
	public static final int biometric_prompt_message = 2131886194;
	/**
	 * bottom_sheet_behavior at 2131886203 sorts before the bottomsheet run that starts at
	 * 2131886204. In "bottom_" against "bottoms", the underscore sorts first. The five bottomsheet
	 * constants fill 2131886204 to 2131886208.
	 */
	public static final int bottom_sheet_behavior = 2131886203;
	public static final int bottomsheet_action_collapse = 2131886204;
	public static final int bottomsheet_action_expand = 2131886205;
	public static final int bottomsheet_action_expand_halfway = 2131886206;
	public static final int bottomsheet_drag_handle_clicked = 2131886207;
	public static final int bottomsheet_drag_handle_content_description = 2131886208;
	/**
	 * These four constants share one prefix and run consecutively from 2131886209 to 2131886212.
	 * The gap before the next field is sixteen values.
	 */
	public static final int brvah_app_name = 2131886209;
	public static final int brvah_load_end = 2131886210;
	public static final int brvah_load_failed = 2131886211;
	public static final int brvah_loading = 2131886212;
	/**
	 * Seven call-notification constants fill 2131886229 through 2131886235. The three answer,
	 * decline and hang-up action names come first, then the incoming, ongoing and screening text
	 * names, as alphabetical order dictates.
	 */
	public static final int call_notification_answer_action = 2131886229;
	public static final int call_notification_answer_video_action = 2131886230;
	public static final int call_notification_decline_action = 2131886231;
	public static final int call_notification_hang_up_action = 2131886232;
	public static final int call_notification_incoming_text = 2131886233;
	public static final int call_notification_ongoing_text = 2131886234;
	public static final int call_notification_screening_text = 2131886235;
	/**
	 * Three character-counter constants take 2131886243 to 2131886245. The next field, city_cancel
	 * at 2131886312, is 67 values higher.
	 */
	public static final int character_counter_content_description = 2131886243;
	public static final int character_counter_overflowed_content_description = 2131886244;
	public static final int character_counter_pattern = 2131886245;
	public static final int city_cancel = 2131886312;
	public static final int clear_text_end_icon_content_description = 2131886313;
	/**
	 * The common group is not contiguous. Its values are 2131886319, 2131886320, then 2131886332,
	 * then 2131886334 through 2131886337. A name placed between two of these would take a value
	 * between theirs to keep the order.
	 */
	public static final int common_baidu_map_is_not_installed = 2131886319;
	public static final int common_gaode_map_is_not_installed = 2131886320;
	public static final int common_my_location = 2131886332;
	public static final int common_select_point_map = 2131886334;
	public static final int common_sg_map_is_not_installed = 2131886335;
	public static final int common_util_format_not_support = 2131886336;
	public static final int common_util_refresh = 2131886337;
	/**
	 * From here to the fingerprint group the fields are small groups and singles spread over
	 * 2131886341 to 2131886399. Adjacent names do not always get adjacent numbers: the two error
	 * constants are 2131886390 and 2131886392, skipping 2131886391.
	 */
	public static final int confirm_device_credential_password = 2131886341;
	public static final int default_error_msg = 2131886352;
	public static final int error_a11y_label = 2131886390;
	public static final int error_icon_content_description = 2131886392;
	public static final int exposed_dropdown_menu_content_description = 2131886394;
	public static final int fab_transformation_scrim_behavior = 2131886395;
	public static final int fab_transformation_sheet_behavior = 2131886396;
	/**
	 * The two face prompt constants, 2131886398 and 2131886399, sit just below the fingerprint
	 * run. Their name prefix sorts before it.
	 */
	public static final int face_or_screen_lock_prompt_message = 2131886398;
	public static final int face_prompt_message = 2131886399;
	/**
	 * Ten fingerprint constants take the unbroken run 2131886411 to 2131886420. That is 2131886420
	 * minus 2131886411 plus one.
	 */
	public static final int fingerprint_dialog_icon_description = 2131886411;
	public static final int fingerprint_dialog_touch_sensor = 2131886412;
	public static final int fingerprint_error_hw_not_available = 2131886413;
	public static final int fingerprint_error_hw_not_present = 2131886414;
	public static final int fingerprint_error_lockout = 2131886415;
	public static final int fingerprint_error_no_fingerprints = 2131886416;
	public static final int fingerprint_error_user_canceled = 2131886417;
	public static final int fingerprint_not_recognized = 2131886418;
	public static final int fingerprint_or_screen_lock_prompt_message = 2131886419;
	public static final int fingerprint_prompt_message = 2131886420;
	/**
	 * Three generic error constants fill 2131886432 to 2131886434. The next three single fields,
	 * at 2131886436, 2131886439 and 2131886440, leave values 2131886435, 2131886437 and 2131886438
	 * without a name.
	 */
	public static final int generic_error_no_device_credential = 2131886432;
	public static final int generic_error_no_keyguard = 2131886433;
	public static final int generic_error_user_canceled = 2131886434;
	public static final int gif_tag = 2131886436;
	public static final int hello_blank_fragment = 2131886439;
	public static final int hide_bottom_view_on_scroll_behavior = 2131886440;
	/**
	 * The widest single jump between neighbouring fields is here. 2131886866 minus 2131886440
	 * gives 426 values that no field in this class holds.
	 */
	public static final int icon_content_description = 2131886866;
	/**
	 * These three constants, at 2131886872, 2131886873 and 2131886902, are not contiguous. The
	 * label constant after them jumps to 2131886936.
	 */
	public static final int indicator_color_error = 2131886872;
	public static final int indicator_null_error = 2131886873;
	public static final int item_view_role_description = 2131886902;
	public static final int label_bill_status_refuse = 2131886936;
	/**
	 * Fifteen constants, 2131887128 through 2131887142, name typefaces and motion easings. "m3"
	 * sorts ahead of "material" because the digit 3 comes before the letter a.
	 */
	public static final int m3_ref_typeface_brand_medium = 2131887128;
	public static final int m3_ref_typeface_brand_regular = 2131887129;
	public static final int m3_ref_typeface_plain_medium = 2131887130;
	public static final int m3_ref_typeface_plain_regular = 2131887131;
	public static final int m3_sys_motion_easing_emphasized = 2131887132;
	public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887133;
	public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887134;
	public static final int m3_sys_motion_easing_emphasized_path_data = 2131887135;
	public static final int m3_sys_motion_easing_legacy = 2131887136;
	public static final int m3_sys_motion_easing_legacy_accelerate = 2131887137;
	public static final int m3_sys_motion_easing_legacy_decelerate = 2131887138;
	public static final int m3_sys_motion_easing_linear = 2131887139;
	public static final int m3_sys_motion_easing_standard = 2131887140;
	public static final int m3_sys_motion_easing_standard_accelerate = 2131887141;
	public static final int m3_sys_motion_easing_standard_decelerate = 2131887142;
	/**
	 * The 22 material constants take 2131887143 to 2131887164 with no gap. They continue directly
	 * from the previous group's last value, 2131887142.
	 */
	public static final int material_clock_display_divider = 2131887143;
	public static final int material_clock_toggle_content_description = 2131887144;
	public static final int material_hour_24h_suffix = 2131887145;
	public static final int material_hour_selection = 2131887146;
	public static final int material_hour_suffix = 2131887147;
	public static final int material_minute_selection = 2131887148;
	public static final int material_minute_suffix = 2131887149;
	public static final int material_motion_easing_accelerated = 2131887150;
	public static final int material_motion_easing_decelerated = 2131887151;
	public static final int material_motion_easing_emphasized = 2131887152;
	public static final int material_motion_easing_linear = 2131887153;
	public static final int material_motion_easing_standard = 2131887154;
	public static final int material_slider_range_end = 2131887155;
	public static final int material_slider_range_start = 2131887156;
	public static final int material_slider_value = 2131887157;
	public static final int material_timepicker_am = 2131887158;
	public static final int material_timepicker_clock_mode_description = 2131887159;
	public static final int material_timepicker_hour = 2131887160;
	public static final int material_timepicker_minute = 2131887161;
	public static final int material_timepicker_pm = 2131887162;
	public static final int material_timepicker_select_time = 2131887163;
	public static final int material_timepicker_text_input_mode_description = 2131887164;
	/**
	 * Five constants, 2131887166 to 2131887170, hold city-picker and search-result labels. Value
	 * 2131887165 between this group and the one before has no field.
	 */
	public static final int mn_city_domestic = 2131887166;
	public static final int mn_city_international = 2131887167;
	public static final int mn_city_title = 2131887168;
	public static final int mn_no_search_result = 2131887169;
	public static final int mn_sure = 2131887170;
	/**
	 * The largest block sorted under one prefix holds 62 constants, 2131887176 to 2131887237.
	 * 2131887237 minus 2131887176 is 61, plus one gives 62.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131887176;
	public static final int mtrl_checkbox_button_icon_path_checked = 2131887177;
	public static final int mtrl_checkbox_button_icon_path_group_name = 2131887178;
	public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887179;
	public static final int mtrl_checkbox_button_icon_path_name = 2131887180;
	public static final int mtrl_checkbox_button_path_checked = 2131887181;
	public static final int mtrl_checkbox_button_path_group_name = 2131887182;
	public static final int mtrl_checkbox_button_path_name = 2131887183;
	public static final int mtrl_checkbox_button_path_unchecked = 2131887184;
	public static final int mtrl_checkbox_state_description_checked = 2131887185;
	public static final int mtrl_checkbox_state_description_indeterminate = 2131887186;
	public static final int mtrl_checkbox_state_description_unchecked = 2131887187;
	public static final int mtrl_chip_close_icon_content_description = 2131887188;
	public static final int mtrl_exceed_max_badge_number_content_description = 2131887189;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131887190;
	/**
	 * The picker sub-run inside that block fills 2131887191 through 2131887227, which is 37
	 * consecutive values. Range, header, text-input and toggle names each keep their alphabetical
	 * slot.
	 */
	public static final int mtrl_picker_a11y_next_month = 2131887191;
	public static final int mtrl_picker_a11y_prev_month = 2131887192;
	public static final int mtrl_picker_announce_current_range_selection = 2131887193;
	public static final int mtrl_picker_announce_current_selection = 2131887194;
	public static final int mtrl_picker_announce_current_selection_none = 2131887195;
	public static final int mtrl_picker_cancel = 2131887196;
	public static final int mtrl_picker_confirm = 2131887197;
	public static final int mtrl_picker_date_header_selected = 2131887198;
	public static final int mtrl_picker_date_header_title = 2131887199;
	public static final int mtrl_picker_date_header_unselected = 2131887200;
	public static final int mtrl_picker_day_of_week_column_header = 2131887201;
	public static final int mtrl_picker_end_date_description = 2131887202;
	public static final int mtrl_picker_invalid_format = 2131887203;
	public static final int mtrl_picker_invalid_format_example = 2131887204;
	public static final int mtrl_picker_invalid_format_use = 2131887205;
	public static final int mtrl_picker_invalid_range = 2131887206;
	public static final int mtrl_picker_navigate_to_current_year_description = 2131887207;
	public static final int mtrl_picker_navigate_to_year_description = 2131887208;
	public static final int mtrl_picker_out_of_range = 2131887209;
	public static final int mtrl_picker_range_header_only_end_selected = 2131887210;
	public static final int mtrl_picker_range_header_only_start_selected = 2131887211;
	public static final int mtrl_picker_range_header_selected = 2131887212;
	public static final int mtrl_picker_range_header_title = 2131887213;
	public static final int mtrl_picker_range_header_unselected = 2131887214;
	public static final int mtrl_picker_save = 2131887215;
	public static final int mtrl_picker_start_date_description = 2131887216;
	public static final int mtrl_picker_text_input_date_hint = 2131887217;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2131887218;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2131887219;
	public static final int mtrl_picker_text_input_day_abbr = 2131887220;
	public static final int mtrl_picker_text_input_month_abbr = 2131887221;
	public static final int mtrl_picker_text_input_year_abbr = 2131887222;
	public static final int mtrl_picker_today_description = 2131887223;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887224;
	public static final int mtrl_picker_toggle_to_day_selection = 2131887225;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2131887226;
	public static final int mtrl_picker_toggle_to_year_selection = 2131887227;
	/**
	 * The switch thumb and track path constants take 2131887228 to 2131887235. The two timepicker
	 * constants after them close the block at 2131887237.
	 */
	public static final int mtrl_switch_thumb_group_name = 2131887228;
	public static final int mtrl_switch_thumb_path_checked = 2131887229;
	public static final int mtrl_switch_thumb_path_morphing = 2131887230;
	public static final int mtrl_switch_thumb_path_name = 2131887231;
	public static final int mtrl_switch_thumb_path_pressed = 2131887232;
	public static final int mtrl_switch_thumb_path_unchecked = 2131887233;
	public static final int mtrl_switch_track_decoration_path = 2131887234;
	public static final int mtrl_switch_track_path = 2131887235;
	public static final int mtrl_timepicker_cancel = 2131887236;
	public static final int mtrl_timepicker_confirm = 2131887237;
	/**
	 * One password toggle constant, 2131887270, is followed by four path constants on 2131887271
	 * to 2131887274, giving five consecutive values in total.
	 */
	public static final int password_toggle_content_description = 2131887270;
	public static final int path_password_eye = 2131887271;
	public static final int path_password_eye_mask_strike_through = 2131887272;
	public static final int path_password_eye_mask_visible = 2131887273;
	public static final int path_password_strike_through = 2131887274;
	/**
	 * Eight picker-view labels for cancel, day, hours, minutes, month, seconds, submit and year
	 * take 2131887297 to 2131887304.
	 */
	public static final int pickerview_cancel = 2131887297;
	public static final int pickerview_day = 2131887298;
	public static final int pickerview_hours = 2131887299;
	public static final int pickerview_minutes = 2131887300;
	public static final int pickerview_month = 2131887301;
	public static final int pickerview_seconds = 2131887302;
	public static final int pickerview_submit = 2131887303;
	public static final int pickerview_year = 2131887304;
	/**
	 * Forty picture constants follow on from 2131887305 to 2131887344 with no gap. The run starts
	 * one past the previous group's last value, 2131887304.
	 */
	public static final int picture_all_audio = 2131887305;
	public static final int picture_audio = 2131887306;
	public static final int picture_audio_empty = 2131887307;
	public static final int picture_audio_error = 2131887308;
	public static final int picture_camera = 2131887309;
	public static final int picture_camera_roll = 2131887310;
	public static final int picture_cancel = 2131887311;
	public static final int picture_completed = 2131887312;
	public static final int picture_confirm = 2131887313;
	public static final int picture_done = 2131887314;
	public static final int picture_done_front_num = 2131887315;
	public static final int picture_empty = 2131887316;
	public static final int picture_empty_audio_title = 2131887317;
	public static final int picture_empty_title = 2131887318;
	public static final int picture_error = 2131887319;
	public static final int picture_jurisdiction = 2131887320;
	public static final int picture_long_chart = 2131887321;
	public static final int picture_message_max_num = 2131887322;
	public static final int picture_message_video_max_num = 2131887323;
	public static final int picture_min_img_num = 2131887324;
	public static final int picture_min_video_num = 2131887325;
	public static final int picture_pause_audio = 2131887326;
	public static final int picture_photograph = 2131887327;
	public static final int picture_play_audio = 2131887328;
	public static final int picture_please = 2131887329;
	public static final int picture_please_select = 2131887330;
	public static final int picture_preview = 2131887331;
	public static final int picture_prompt = 2131887332;
	public static final int picture_prompt_content = 2131887333;
	public static final int picture_quit_audio = 2131887334;
	public static final int picture_record_video = 2131887335;
	public static final int picture_rule = 2131887336;
	public static final int picture_save_error = 2131887337;
	public static final int picture_save_success = 2131887338;
	public static final int picture_stop_audio = 2131887339;
	public static final int picture_take_picture = 2131887340;
	public static final int picture_tape = 2131887341;
	public static final int picture_video_error = 2131887342;
	public static final int picture_video_toast = 2131887343;
	public static final int picture_warning = 2131887344;
	/**
	 * The 142 flight constants fill 2131887704 through 2131887845 without a gap, which is
	 * 2131887845 minus 2131887704 plus one. Before them, 359 values, from 2131887345 to
	 * 2131887703, have no field here.
	 */
	public static final int public_flight_str_add_contact = 2131887704;
	public static final int public_flight_str_adult = 2131887705;
	public static final int public_flight_str_adult_price = 2131887706;
	public static final int public_flight_str_after_day = 2131887707;
	public static final int public_flight_str_agreement_hint = 2131887708;
	public static final int public_flight_str_arrive = 2131887709;
	public static final int public_flight_str_before_day = 2131887710;
	public static final int public_flight_str_booking = 2131887711;
	public static final int public_flight_str_business_class = 2131887712;
	public static final int public_flight_str_cancel = 2131887713;
	/**
	 * cancel_order and cancel_order2 are distinct ints, 2131887714 and 2131887715. The suffix
	 * digit only makes a new name, and a caller must pick the one it wants. The same holds for the
	 * numbered certificate, charge, phone and other variants below.
	 */
	public static final int public_flight_str_cancel_order = 2131887714;
	public static final int public_flight_str_cancel_order2 = 2131887715;
	/**
	 * The three certificate code constants take 2131887716, 2131887717 and 2131887718 in suffix
	 * order. The unsuffixed name sorts first because it is a prefix of the other two.
	 */
	public static final int public_flight_str_certificate_code = 2131887716;
	public static final int public_flight_str_certificate_code2 = 2131887717;
	public static final int public_flight_str_certificate_code3 = 2131887718;
	public static final int public_flight_str_certificate_type = 2131887719;
	public static final int public_flight_str_change_standard = 2131887720;
	public static final int public_flight_str_change_ticket = 2131887721;
	public static final int public_flight_str_charge_details = 2131887722;
	public static final int public_flight_str_charge_details2 = 2131887723;
	public static final int public_flight_str_check_in_hint = 2131887724;
	public static final int public_flight_str_choose_date_of_birth = 2131887725;
	public static final int public_flight_str_choose_departure_city = 2131887726;
	public static final int public_flight_str_clear = 2131887727;
	public static final int public_flight_str_come_and_go = 2131887728;
	public static final int public_flight_str_commit = 2131887729;
	public static final int public_flight_str_company_pay = 2131887730;
	public static final int public_flight_str_compliance_with_travel_standards = 2131887731;
	public static final int public_flight_str_confirm_change = 2131887732;
	public static final int public_flight_str_confirm_issue_ticket = 2131887733;
	public static final int public_flight_str_confirm_refund_ticket = 2131887734;
	public static final int public_flight_str_contact_phone = 2131887735;
	public static final int public_flight_str_contacts = 2131887736;
	public static final int public_flight_str_continue_booking = 2131887737;
	public static final int public_flight_str_date_of_birth = 2131887738;
	public static final int public_flight_str_default_reason = 2131887739;
	public static final int public_flight_str_dep_from_arrive = 2131887740;
	public static final int public_flight_str_dep_from_arrive2 = 2131887741;
	public static final int public_flight_str_departure = 2131887742;
	public static final int public_flight_str_destination = 2131887743;
	public static final int public_flight_str_details = 2131887744;
	public static final int public_flight_str_direct_flight = 2131887745;
	public static final int public_flight_str_economy_class = 2131887746;
	public static final int public_flight_str_fee_hint = 2131887747;
	public static final int public_flight_str_fee_hint2 = 2131887748;
	public static final int public_flight_str_female = 2131887749;
	public static final int public_flight_str_fill_in_name = 2131887750;
	public static final int public_flight_str_fill_in_phone_number = 2131887751;
	public static final int public_flight_str_get_new_ticket = 2131887752;
	public static final int public_flight_str_get_ticket_complete = 2131887753;
	public static final int public_flight_str_get_ticket_suc_hint = 2131887754;
	/**
	 * given_name, given_names and given_names_hint take 2131887755 to 2131887757. A shorter name
	 * that is a prefix of a longer one always sorts, and so numbers, ahead of it.
	 */
	public static final int public_flight_str_given_name = 2131887755;
	public static final int public_flight_str_given_names = 2131887756;
	public static final int public_flight_str_given_names_hint = 2131887757;
	public static final int public_flight_str_hide_shared_flights = 2131887758;
	public static final int public_flight_str_hint_1 = 2131887759;
	/**
	 * i_know at 2131887760 and know at 2131887765 are separate constants five values apart.
	 * Neither shares a value with the ui-prefixed know constants further down.
	 */
	public static final int public_flight_str_i_know = 2131887760;
	public static final int public_flight_str_in_ticketing = 2131887761;
	public static final int public_flight_str_invoice_header = 2131887762;
	public static final int public_flight_str_invoice_hint = 2131887763;
	public static final int public_flight_str_invoice_select_hint = 2131887764;
	public static final int public_flight_str_know = 2131887765;
	public static final int public_flight_str_look_details = 2131887766;
	public static final int public_flight_str_look_order = 2131887767;
	public static final int public_flight_str_male = 2131887768;
	public static final int public_flight_str_modify = 2131887769;
	public static final int public_flight_str_name = 2131887770;
	public static final int public_flight_str_network_error2 = 2131887771;
	public static final int public_flight_str_new_price_hint = 2131887772;
	public static final int public_flight_str_news_hint = 2131887773;
	public static final int public_flight_str_next_day = 2131887774;
	public static final int public_flight_str_no_cabin_hint = 2131887775;
	public static final int public_flight_str_no_content = 2131887776;
	public static final int public_flight_str_no_data = 2131887777;
	public static final int public_flight_str_ok = 2131887778;
	public static final int public_flight_str_one_way = 2131887779;
	public static final int public_flight_str_online_service = 2131887780;
	public static final int public_flight_str_order_handler_hint = 2131887781;
	public static final int public_flight_str_order_number_label = 2131887782;
	public static final int public_flight_str_order_time = 2131887783;
	public static final int public_flight_str_over_standard = 2131887784;
	public static final int public_flight_str_passenger = 2131887785;
	public static final int public_flight_str_pay = 2131887786;
	public static final int public_flight_str_pay_type = 2131887787;
	public static final int public_flight_str_payment_method = 2131887788;
	public static final int public_flight_str_personal_code_hint = 2131887789;
	public static final int public_flight_str_phone_hint = 2131887790;
	public static final int public_flight_str_phone_number = 2131887791;
	public static final int public_flight_str_phone_number2 = 2131887792;
	public static final int public_flight_str_phone_number3 = 2131887793;
	public static final int public_flight_str_please_select = 2131887794;
	public static final int public_flight_str_please_supplement_id_info = 2131887795;
	public static final int public_flight_str_please_supplement_phone_number = 2131887796;
	public static final int public_flight_str_price = 2131887797;
	public static final int public_flight_str_price_change = 2131887798;
	/**
	 * The two price-order constants, 2131887799 and 2131887800, and the two time-order constants,
	 * 2131887831 and 2131887832, come in pairs. Each pair's ordering words differ only in their
	 * order, and each name has its own value.
	 */
	public static final int public_flight_str_price_height_low = 2131887799;
	public static final int public_flight_str_price_low_height = 2131887800;
	public static final int public_flight_str_re_query = 2131887801;
	public static final int public_flight_str_reason_of_refund = 2131887802;
	public static final int public_flight_str_refund_info = 2131887803;
	public static final int public_flight_str_refund_reminder = 2131887804;
	public static final int public_flight_str_refund_ticket = 2131887805;
	public static final int public_flight_str_relating_apply_code = 2131887806;
	public static final int public_flight_str_relating_apply_form = 2131887807;
	public static final int public_flight_str_reset = 2131887808;
	public static final int public_flight_str_retry = 2131887809;
	public static final int public_flight_str_return_amount = 2131887810;
	public static final int public_flight_str_return_change = 2131887811;
	public static final int public_flight_str_rule = 2131887812;
	public static final int public_flight_str_save = 2131887813;
	public static final int public_flight_str_screen = 2131887814;
	public static final int public_flight_str_search = 2131887815;
	public static final int public_flight_str_select_date_of_birth = 2131887816;
	public static final int public_flight_str_select_standard = 2131887817;
	public static final int public_flight_str_select_the_reason_for_refund = 2131887818;
	public static final int public_flight_str_select_type = 2131887819;
	public static final int public_flight_str_service_busy = 2131887820;
	public static final int public_flight_str_set_out = 2131887821;
	public static final int public_flight_str_sex = 2131887822;
	public static final int public_flight_str_standard = 2131887823;
	/**
	 * sur_name at 2131887824 and surname at 2131887825 are distinct constants. "sur_" sorts before
	 * "surn" because the underscore is lower than the letter n.
	 */
	public static final int public_flight_str_sur_name = 2131887824;
	public static final int public_flight_str_surname = 2131887825;
	public static final int public_flight_str_surname_hint = 2131887826;
	public static final int public_flight_str_the_above_is_amount_excluding_tax = 2131887827;
	public static final int public_flight_str_ticket_number = 2131887828;
	public static final int public_flight_str_ticket_success = 2131887829;
	public static final int public_flight_str_time = 2131887830;
	public static final int public_flight_str_time_early_late = 2131887831;
	public static final int public_flight_str_time_late_early = 2131887832;
	public static final int public_flight_str_title = 2131887833;
	public static final int public_flight_str_title_detail = 2131887834;
	public static final int public_flight_str_to_see = 2131887835;
	public static final int public_flight_str_total_price = 2131887836;
	public static final int public_flight_str_transfer_flight = 2131887837;
	public static final int public_flight_str_trip_conflict_hint = 2131887838;
	public static final int public_flight_str_unknown_charge_details = 2131887839;
	public static final int public_flight_str_upload_airline_certificate = 2131887840;
	public static final int public_flight_str_upload_failed_and_re_upload = 2131887841;
	public static final int public_flight_str_uploading = 2131887842;
	public static final int public_flight_str_withdraw = 2131887843;
	public static final int public_flight_str_wrong_ticket_purchase_hint_1 = 2131887844;
	public static final int public_flight_str_wrong_ticket_purchase_title = 2131887845;
	/**
	 * Seven transfer-notice constants, the heading plus items 1 to 6, take 2131887847 to
	 * 2131887853. Value 2131887846, between this run and the previous one, has no field.
	 */
	public static final int public_flight_transfer_flight_notice = 2131887847;
	public static final int public_flight_transfer_flight_notice_item_1 = 2131887848;
	public static final int public_flight_transfer_flight_notice_item_2 = 2131887849;
	public static final int public_flight_transfer_flight_notice_item_3 = 2131887850;
	public static final int public_flight_transfer_flight_notice_item_4 = 2131887851;
	public static final int public_flight_transfer_flight_notice_item_5 = 2131887852;
	public static final int public_flight_transfer_flight_notice_item_6 = 2131887853;
	/**
	 * rmb_symbol at 2131887876 is separate from ui_str_rmb_symbol at 2131888837 and
	 * ui_str_rmb_symbol_2 at 2131888838. They are three distinct ints, and reading one tells
	 * nothing of the others.
	 */
	public static final int rmb_symbol = 2131887876;
	/**
	 * Four single fields and one pair sit here at 2131887983, 2131887985, 2131887986 and
	 * 2131887987/2131887988, then 2131887996. They leave 2131887984 and 2131887989 to 2131887995
	 * unnamed.
	 */
	public static final int screen_lock_prompt_message = 2131887983;
	public static final int search_menu_title = 2131887985;
	public static final int searchbar_scrolling_view_behavior = 2131887986;
	public static final int searchview_clear_text_content_description = 2131887987;
	public static final int searchview_navigation_content_description = 2131887988;
	public static final int select_morethan_maximum_number = 2131887996;
	/**
	 * The two side-sheet constants, 2131888024 and 2131888025, precede the status group. "side"
	 * sorts before "status".
	 */
	public static final int side_sheet_accessibility_pane_title = 2131888024;
	public static final int side_sheet_behavior = 2131888025;
	/**
	 * Seventeen consecutive constants fill 2131888034 to 2131888050 and name empty-state and retry
	 * texts. status_no_content and status_no_content_new are separate ints one apart.
	 */
	public static final int status_bar_notification_info_overflow = 2131888034;
	public static final int status_document_match_failed = 2131888035;
	public static final int status_no_apply = 2131888036;
	public static final int status_no_approve = 2131888037;
	public static final int status_no_attorney = 2131888038;
	public static final int status_no_bankcard = 2131888039;
	public static final int status_no_content = 2131888040;
	public static final int status_no_content_new = 2131888041;
	public static final int status_no_history_trip = 2131888042;
	public static final int status_no_idcard = 2131888043;
	public static final int status_no_offline = 2131888044;
	public static final int status_no_offline_click = 2131888045;
	public static final int status_no_pagelose = 2131888046;
	public static final int status_no_reimburse = 2131888047;
	public static final int status_no_trip = 2131888048;
	public static final int status_retry = 2131888049;
	public static final int status_src_content_description = 2131888050;
	/**
	 * The str_ prefix is spread out. Its first three values are 2131888127, 2131888129 and
	 * 2131888144, and the str_ui run begins at 2131888363, 219 values above the last of them.
	 */
	public static final int str_distance_hint = 2131888127;
	public static final int str_edit = 2131888129;
	public static final int str_friendly_tips = 2131888144;
	/**
	 * Twenty-two str_ui constants take 2131888363 to 2131888384, and str_user_self follows at
	 * 2131888385. "ui" sorts before "user", so the numbers continue without a break.
	 */
	public static final int str_ui_according_to_person = 2131888363;
	public static final int str_ui_according_to_post = 2131888364;
	public static final int str_ui_bottom_policy_hint = 2131888365;
	public static final int str_ui_bottom_policy_hint2 = 2131888366;
	public static final int str_ui_call_customer_service = 2131888367;
	public static final int str_ui_call_tel_service = 2131888368;
	public static final int str_ui_copy_success = 2131888369;
	public static final int str_ui_dialog_title = 2131888370;
	public static final int str_ui_i_know = 2131888371;
	public static final int str_ui_important_tip = 2131888372;
	public static final int str_ui_is_confirm_no_need_reimbursement = 2131888373;
	public static final int str_ui_know = 2131888374;
	public static final int str_ui_none_notice = 2131888375;
	public static final int str_ui_positive = 2131888376;
	public static final int str_ui_prompt = 2131888377;
	public static final int str_ui_regional_list_title = 2131888378;
	public static final int str_ui_required_reading_before_travel = 2131888379;
	public static final int str_ui_search_content_empty = 2131888380;
	public static final int str_ui_search_name = 2131888381;
	public static final int str_ui_search_result_empty = 2131888382;
	public static final int str_ui_selected = 2131888383;
	public static final int str_ui_selection_trustee = 2131888384;
	public static final int str_user_self = 2131888385;
	/**
	 * The one string_utils constant, 2131888400, sorts after every str_ name because "stri" comes
	 * after "str_". The next field, 2131888780, is 380 values higher.
	 */
	public static final int string_utils_again_send_code = 2131888400;
	/**
	 * The ui_str group holds 68 constants, 2131888780 through 2131888847 with no gap. 2131888847
	 * minus 2131888780 is 67, plus one gives 68, matching the fields on this line and the 67 after
	 * it.
	 */
	public static final int ui_str_add_invoice_header = 2131888780;
	public static final int ui_str_add_invoice_header_hint1 = 2131888781;
	public static final int ui_str_add_invoice_header_hint2 = 2131888782;
	public static final int ui_str_agree = 2131888783;
	public static final int ui_str_apply_for_invoicing = 2131888784;
	public static final int ui_str_bank_account = 2131888785;
	public static final int ui_str_bank_account_hint = 2131888786;
	public static final int ui_str_bank_name = 2131888787;
	public static final int ui_str_bank_name_hint = 2131888788;
	public static final int ui_str_cancel = 2131888789;
	public static final int ui_str_close = 2131888790;
	/**
	 * ui_str_colon at 2131888791 is a constant of its own. Code that needs it alongside a label
	 * reads two separate values.
	 */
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
	public static final int ui_str_input_details_desc = 2131888805;
	public static final int ui_str_input_details_desc2 = 2131888806;
	public static final int ui_str_invoice = 2131888807;
	public static final int ui_str_invoice_header = 2131888808;
	public static final int ui_str_invoice_header_hint = 2131888809;
	public static final int ui_str_invoice_header_hint2 = 2131888810;
	public static final int ui_str_invoice_reminder = 2131888811;
	public static final int ui_str_invoice_type = 2131888812;
	/**
	 * The two invoice-type constants, 2131888813 and 2131888814, follow the unsuffixed
	 * invoice_type at 2131888812. Their suffixes map to consecutive numbers only because the names
	 * sort that way.
	 */
	public static final int ui_str_invoice_type_1 = 2131888813;
	public static final int ui_str_invoice_type_2 = 2131888814;
	public static final int ui_str_is_need_invoice = 2131888815;
	/**
	 * The mandatory-field constant and its four hint variants take 2131888816 to 2131888820. Hint
	 * numbers 2, 3 and 4 sort after the unsuffixed hint name.
	 */
	public static final int ui_str_mandatory_field = 2131888816;
	public static final int ui_str_mandatory_field_hint = 2131888817;
	public static final int ui_str_mandatory_field_hint2 = 2131888818;
	public static final int ui_str_mandatory_field_hint3 = 2131888819;
	public static final int ui_str_mandatory_field_hint4 = 2131888820;
	public static final int ui_str_my_order = 2131888821;
	public static final int ui_str_no = 2131888822;
	public static final int ui_str_not_mandatory_field = 2131888823;
	public static final int ui_str_ok = 2131888824;
	public static final int ui_str_order_number = 2131888825;
	public static final int ui_str_person = 2131888826;
	public static final int ui_str_photograph = 2131888827;
	public static final int ui_str_please_select = 2131888828;
	public static final int ui_str_reason = 2131888829;
	public static final int ui_str_receiving_information = 2131888830;
	public static final int ui_str_recount = 2131888831;
	public static final int ui_str_refund_and_change_reason_label = 2131888832;
	public static final int ui_str_refund_or_change_reason = 2131888833;
	public static final int ui_str_remarks = 2131888834;
	public static final int ui_str_remarks_hint = 2131888835;
	public static final int ui_str_retract = 2131888836;
	public static final int ui_str_rmb_symbol = 2131888837;
	public static final int ui_str_rmb_symbol_2 = 2131888838;
	public static final int ui_str_save = 2131888839;
	public static final int ui_str_select_from_mobile_photo_album = 2131888840;
	public static final int ui_str_service_hot_line = 2131888841;
	public static final int ui_str_tax_number = 2131888842;
	public static final int ui_str_tax_number_hint = 2131888843;
	public static final int ui_str_trip_cross_title = 2131888844;
	public static final int ui_str_view_refund_or_change_reason = 2131888845;
	public static final int ui_str_yes = 2131888846;
	/**
	 * ui_str_zero at 2131888847 closes the ui_str run. After it comes a gap of fifty values,
	 * 2131888848 to 2131888897, that no field holds.
	 */
	public static final int ui_str_zero = 2131888847;
	/**
	 * Eight biometric, face, fingerprint and screen-lock labels take 2131888898 to 2131888905.
	 * use_desc lies in this run at 2131888900 because "desc" sorts between "biometric" and "face".
	 */
	public static final int use_biometric_label = 2131888898;
	public static final int use_biometric_or_screen_lock_label = 2131888899;
	public static final int use_desc = 2131888900;
	public static final int use_face_label = 2131888901;
	public static final int use_face_or_screen_lock_label = 2131888902;
	public static final int use_fingerprint_label = 2131888903;
	public static final int use_fingerprint_or_screen_lock_label = 2131888904;
	public static final int use_screen_lock_label = 2131888905;
	/**
	 * The five recycler constants, 2131888919 to 2131888923, and the six popup constants after
	 * them, 2131888924 to 2131888929, form one unbroken run of eleven values. The prefix changes,
	 * but the numbering carries straight on.
	 */
	public static final int x_recycler_click_load_more = 2131888919;
	public static final int x_recycler_data_empty = 2131888920;
	public static final int x_recycler_load_error = 2131888921;
	public static final int x_recycler_load_more_message = 2131888922;
	public static final int x_recycler_more_not = 2131888923;
	public static final int xpopup_cancel = 2131888924;
	public static final int xpopup_image_not_exist = 2131888925;
	public static final int xpopup_ok = 2131888926;
	public static final int xpopup_save = 2131888927;
	public static final int xpopup_saved_fail = 2131888928;
	/**
	 * 2131888929 is the largest value in the class and still fits in a positive int. It is
	 * 15,594,718 below Integer.MAX_VALUE. The span from 2131886083 covers 2847 values, of which
	 * these 564 fields use 564.
	 */
	public static final int xpopup_saved_to_gallery = 2131888929;

	/**
	 * The private constructor stops callers from creating instances, so the fields can only be
	 * reached statically. Nothing in the class itself calls this constructor.
	 */
	private R$string() {}
}
