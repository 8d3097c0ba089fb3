/*
 * Maps names to int identifiers for pieces of text, one public static final int per name, with no
 * methods and no instances. Callers read a field by name and pass the number on to whatever looks
 * the text up. The text itself is not stored in this class. Most fields have a constant
 * initializer, so Java treats them as constant variables and copies their values into the code
 * that reads them. Three fields are blank finals assigned in the static block, so they are read
 * from this class at run time and reading them initializes it. Every value starts with 0x7f12, and
 * no two fields share a value.
 */
package com.example.common_components;

/**
 * Holds only static fields, so a final class with a private constructor leaves nothing to subclass
 * or instantiate. Fields are read directly, as R$string.app_name. Because the constant fields are
 * copied into the code that reads them, changing one of their values here does not reach code that
 * was built before the change. That code keeps the old number until it is rebuilt.
 */
public final class R$string {
  /**
   * From here through the last field with an initializer, declaration order matches ascending
   * value and case-sensitive name order. For example, abc_action_bar_home_description 0x7f120003
   * comes before abc_action_bar_up_description 0x7f120004 both by name and by value. A new entry
   * placed by name therefore also lands in value order.
   */
  public static final int abc_action_bar_home_description = 0x7f120003;

  /**
   * Adjacent names often differ by exactly one, as 0x7f120003 and 0x7f120004 do here. Do not rely
   * on that to reach a neighbouring entry by arithmetic, because gaps appear further down.
   */
  public static final int abc_action_bar_up_description = 0x7f120004;

  public static final int abc_action_menu_overflow_description = 0x7f120005;

  public static final int abc_action_mode_done = 0x7f120006;

  public static final int abc_activity_chooser_view_see_all = 0x7f120007;

  public static final int abc_activitychooserview_choose_application = 0x7f120008;

  public static final int abc_capital_off = 0x7f120009;

  public static final int abc_capital_on = 0x7f12000a;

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

  /**
   * This is the last abc_ entry, at 0x7f12001d. The next field starts at 0x7f120029, a jump of 12,
   * so adding one to this value does not give the next declared name.
   */
  public static final int abc_toolbar_collapse_description = 0x7f12001d;

  /**
   * The aegis_ fields run without a gap from 0x7f120029 to 0x7f12003f, which is 23 values for 23
   * names.
   */
  public static final int aegis_attributionErrorNoBrowser = 0x7f120029;

  public static final int aegis_attributionTelemetryMessage = 0x7f12002a;

  public static final int aegis_attributionTelemetryNegative = 0x7f12002b;

  public static final int aegis_attributionTelemetryNeutral = 0x7f12002c;

  public static final int aegis_attributionTelemetryPositive = 0x7f12002d;

  /**
   * attributionTelemetryTitle is declared before attributionsDialogTitle because the order is
   * case-sensitive: capital T (0x54) sorts before lowercase s (0x73). Keep to that rule when
   * inserting a name near here.
   */
  public static final int aegis_attributionTelemetryTitle = 0x7f12002e;

  public static final int aegis_attributionsDialogTitle = 0x7f12002f;

  public static final int aegis_attributionsIconContentDescription = 0x7f120030;

  public static final int aegis_compassContentDescription = 0x7f120031;

  public static final int aegis_mapActionDescription = 0x7f120032;

  public static final int aegis_myLocationViewContentDescription = 0x7f120033;

  public static final int aegis_offline_error_region_definition_invalid = 0x7f120034;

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
   * The value jumps from 0x7f12003f on the line above to 0x7f120051 here, a gap of 18 values.
   */
  public static final int androidx_startup = 0x7f120051;

  public static final int app_name = 0x7f120052;

  public static final int appbar_scrolling_view_behavior = 0x7f120053;

  public static final int approval_details = 0x7f12005f;

  public static final int approval_record = 0x7f120060;

  public static final int banner_adapter_null_error = 0x7f12006c;

  public static final int banner_adapter_use_error = 0x7f12006d;

  public static final int biometric_or_screen_lock_prompt_message = 0x7f120071;

  public static final int biometric_prompt_message = 0x7f120072;

  /**
   * bottom_sheet_behavior comes before bottomsheet_action_collapse because an underscore (0x5F)
   * sorts before the letter s (0x73). Their values, 0x7f12007b and 0x7f12007c, follow the same
   * order.
   */
  public static final int bottom_sheet_behavior = 0x7f12007b;

  public static final int bottomsheet_action_collapse = 0x7f12007c;

  public static final int bottomsheet_action_expand = 0x7f12007d;

  public static final int bottomsheet_action_expand_halfway = 0x7f12007e;

  public static final int bottomsheet_drag_handle_clicked = 0x7f12007f;

  public static final int bottomsheet_drag_handle_content_description = 0x7f120080;

  /**
   * The four brvah_ fields take the consecutive values 0x7f120081 to 0x7f120084.
   */
  public static final int brvah_app_name = 0x7f120081;

  public static final int brvah_load_end = 0x7f120082;

  public static final int brvah_load_failed = 0x7f120083;

  public static final int brvah_loading = 0x7f120084;

  /**
   * The call_notification_ run starts at 0x7f120095 after a gap from 0x7f120084, and then fills
   * seven consecutive values up to 0x7f12009b.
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
   * city_cancel is a separate entry from the mn_city_ fields declared at the end. Its value,
   * 0x7f1200e8, has no numeric link to theirs.
   */
  public static final int city_cancel = 0x7f1200e8;

  public static final int clear_text_end_icon_content_description = 0x7f1200e9;

  /**
   * Names sharing a prefix are not always numbered without gaps. In this common_ group,
   * common_my_location is 0x7f1200fc and common_select_point_map is 0x7f1200fe, and no field here
   * takes 0x7f1200fd.
   */
  public static final int common_baidu_map_is_not_installed = 0x7f1200ef;

  public static final int common_gaode_map_is_not_installed = 0x7f1200f0;

  public static final int common_my_location = 0x7f1200fc;

  public static final int common_select_point_map = 0x7f1200fe;

  public static final int common_sg_map_is_not_installed = 0x7f1200ff;

  public static final int common_util_format_not_support = 0x7f120100;

  public static final int common_util_refresh = 0x7f120101;

  public static final int confirm_device_credential_password = 0x7f120105;

  /**
   * default_error_msg, error_a11y_label and error_icon_content_description are three distinct
   * entries (0x7f120110, 0x7f120136, 0x7f120138). Picking one for another changes which text a
   * caller gets.
   */
  public static final int default_error_msg = 0x7f120110;

  public static final int error_a11y_label = 0x7f120136;

  public static final int error_icon_content_description = 0x7f120138;

  public static final int exposed_dropdown_menu_content_description = 0x7f12013a;

  public static final int fab_transformation_scrim_behavior = 0x7f12013b;

  public static final int fab_transformation_sheet_behavior = 0x7f12013c;

  public static final int face_or_screen_lock_prompt_message = 0x7f12013e;

  public static final int face_prompt_message = 0x7f12013f;

  /**
   * The fingerprint_ fields from 0x7f12014b to 0x7f120154 are consecutive. Each face, fingerprint,
   * biometric and screen-lock message has its own number, so a combined variant such as
   * fingerprint_or_screen_lock_prompt_message is never the same value as its single variant.
   */
  public static final int fingerprint_dialog_icon_description = 0x7f12014b;

  public static final int fingerprint_dialog_touch_sensor = 0x7f12014c;

  public static final int fingerprint_error_hw_not_available = 0x7f12014d;

  public static final int fingerprint_error_hw_not_present = 0x7f12014e;

  public static final int fingerprint_error_lockout = 0x7f12014f;

  public static final int fingerprint_error_no_fingerprints = 0x7f120150;

  public static final int fingerprint_error_user_canceled = 0x7f120151;

  public static final int fingerprint_not_recognized = 0x7f120152;

  public static final int fingerprint_or_screen_lock_prompt_message = 0x7f120153;

  public static final int fingerprint_prompt_message = 0x7f120154;

  public static final int generic_error_no_device_credential = 0x7f120160;

  public static final int generic_error_no_keyguard = 0x7f120161;

  public static final int generic_error_user_canceled = 0x7f120162;

  public static final int gif_tag = 0x7f120164;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120168;

  /**
   * icon_content_description at 0x7f120312 follows hide_bottom_view_on_scroll_behavior at
   * 0x7f120168. That is a jump of 0x1AA, or 426, the widest gap among the declarations above this
   * point.
   */
  public static final int icon_content_description = 0x7f120312;

  public static final int indicator_color_error = 0x7f120318;

  public static final int indicator_null_error = 0x7f120319;

  public static final int item_view_role_description = 0x7f120336;

  public static final int label_bill_status_refuse = 0x7f120358;

  public static final int m3_ref_typeface_brand_medium = 0x7f120418;

  public static final int m3_ref_typeface_brand_regular = 0x7f120419;

  public static final int m3_ref_typeface_plain_medium = 0x7f12041a;

  public static final int m3_ref_typeface_plain_regular = 0x7f12041b;

  /**
   * The eleven m3_sys_motion_easing_ fields fill 0x7f12041c through 0x7f120426 with no gap. The
   * _path_data entry is numbered like the others.
   */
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

  /**
   * This field ends at 0x7f12043c, and the next declared field, mn_no_search_result, is
   * 0x7f120441. Of the values in between, 0x7f12043e, 0x7f12043f and 0x7f120440 belong to the
   * mn_city_ fields declared at the end, and no field here uses 0x7f12043d.
   */
  public static final int material_timepicker_text_input_mode_description = 0x7f12043c;

  /**
   * mn_no_search_result and mn_sure sit here in name order. Their siblings mn_city_domestic,
   * mn_city_international and mn_city_title are declared after the last initialized field,
   * although their values sit just before this one.
   */
  public static final int mn_no_search_result = 0x7f120441;

  public static final int mn_sure = 0x7f120442;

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

  /**
   * Several cancel-like names exist with different values: city_cancel, mtrl_picker_cancel,
   * mtrl_timepicker_cancel, pickerview_cancel, picture_cancel, ui_str_cancel and xpopup_cancel.
   * Choosing among them selects a different entry, so match the name the surrounding code already
   * uses.
   */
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

  /**
   * mtrl_timepicker_cancel (0x7f120484) and mtrl_picker_cancel (0x7f12045c) look alike but are
   * unrelated numbers. Swapping them does not fail at build time, since both are plain ints.
   */
  public static final int mtrl_timepicker_cancel = 0x7f120484;

  public static final int mtrl_timepicker_confirm = 0x7f120485;

  public static final int password_toggle_content_description = 0x7f1204a6;

  public static final int path_password_eye = 0x7f1204a7;

  public static final int path_password_eye_mask_strike_through = 0x7f1204a8;

  public static final int path_password_eye_mask_visible = 0x7f1204a9;

  public static final int path_password_strike_through = 0x7f1204aa;

  /**
   * The pickerview_ fields run from 0x7f1204c1 to 0x7f1204c8, and the picture_ fields continue
   * right after with no gap, from 0x7f1204c9 to 0x7f1204f0.
   */
  public static final int pickerview_cancel = 0x7f1204c1;

  public static final int pickerview_day = 0x7f1204c2;

  public static final int pickerview_hours = 0x7f1204c3;

  public static final int pickerview_minutes = 0x7f1204c4;

  public static final int pickerview_month = 0x7f1204c5;

  public static final int pickerview_seconds = 0x7f1204c6;

  public static final int pickerview_submit = 0x7f1204c7;

  public static final int pickerview_year = 0x7f1204c8;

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
   * rmb_symbol (0x7f120704), ui_str_rmb_symbol (0x7f120ac5) and ui_str_rmb_symbol_2 (0x7f120ac6)
   * are three separate entries, each with its own number.
   */
  public static final int rmb_symbol = 0x7f120704;

  public static final int screen_lock_prompt_message = 0x7f12076f;

  public static final int search_menu_title = 0x7f120771;

  public static final int searchbar_scrolling_view_behavior = 0x7f120772;

  public static final int searchview_clear_text_content_description = 0x7f120773;

  public static final int searchview_navigation_content_description = 0x7f120774;

  public static final int side_sheet_accessibility_pane_title = 0x7f120798;

  public static final int side_sheet_behavior = 0x7f120799;

  /**
   * The status_ fields fill 0x7f1207a2 through 0x7f1207b2 with no gap, which is 17 values for 17
   * names. status_bar_notification_info_overflow is sorted into this run by name, even though its
   * meaning may differ from the others.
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
   * The str_ names are spread out: str_distance_hint is 0x7f1207ff, str_edit is 0x7f120801 and
   * str_friendly_tips is 0x7f120810, with unused values between them.
   */
  public static final int str_distance_hint = 0x7f1207ff;

  public static final int str_edit = 0x7f120801;

  public static final int str_friendly_tips = 0x7f120810;

  /**
   * The str_ui_ run fills 0x7f1208eb to 0x7f1208ff. It then continues into
   * str_ui_selection_trustee at 0x7f120900 and str_user_self at 0x7f120901.
   */
  public static final int str_ui_according_to_person = 0x7f1208eb;

  public static final int str_ui_according_to_post = 0x7f1208ec;

  public static final int str_ui_bottom_policy_hint = 0x7f1208ed;

  public static final int str_ui_bottom_policy_hint2 = 0x7f1208ee;

  public static final int str_ui_call_customer_service = 0x7f1208ef;

  public static final int str_ui_call_tel_service = 0x7f1208f0;

  public static final int str_ui_copy_success = 0x7f1208f1;

  public static final int str_ui_dialog_title = 0x7f1208f2;

  public static final int str_ui_i_know = 0x7f1208f3;

  public static final int str_ui_important_tip = 0x7f1208f4;

  public static final int str_ui_is_confirm_no_need_reimbursement = 0x7f1208f5;

  public static final int str_ui_know = 0x7f1208f6;

  public static final int str_ui_none_notice = 0x7f1208f7;

  public static final int str_ui_positive = 0x7f1208f8;

  public static final int str_ui_prompt = 0x7f1208f9;

  public static final int str_ui_regional_list_title = 0x7f1208fa;

  public static final int str_ui_required_reading_before_travel = 0x7f1208fb;

  public static final int str_ui_search_content_empty = 0x7f1208fc;

  public static final int str_ui_search_name = 0x7f1208fd;

  public static final int str_ui_search_result_empty = 0x7f1208fe;

  public static final int str_ui_selected = 0x7f1208ff;

  public static final int str_ui_selection_trustee = 0x7f120900;

  public static final int str_user_self = 0x7f120901;

  /**
   * string_utils_again_send_code sorts after str_user_self because an underscore (0x5F) sorts
   * before the letter i (0x69). Its value, 0x7f120910, is also higher.
   */
  public static final int string_utils_again_send_code = 0x7f120910;

  /**
   * The ui_str_ fields fill 0x7f120a8c through 0x7f120acf with no gap, which is 68 values for 68
   * names. Inserting a name here moves the names after it only in order; their existing values do
   * not change.
   */
  public static final int ui_str_add_invoice_header = 0x7f120a8c;

  public static final int ui_str_add_invoice_header_hint1 = 0x7f120a8d;

  public static final int ui_str_add_invoice_header_hint2 = 0x7f120a8e;

  public static final int ui_str_agree = 0x7f120a8f;

  public static final int ui_str_apply_for_invoicing = 0x7f120a90;

  public static final int ui_str_bank_account = 0x7f120a91;

  public static final int ui_str_bank_account_hint = 0x7f120a92;

  public static final int ui_str_bank_name = 0x7f120a93;

  public static final int ui_str_bank_name_hint = 0x7f120a94;

  public static final int ui_str_cancel = 0x7f120a95;

  public static final int ui_str_close = 0x7f120a96;

  public static final int ui_str_colon = 0x7f120a97;

  public static final int ui_str_company_address = 0x7f120a98;

  public static final int ui_str_company_address_hint = 0x7f120a99;

  public static final int ui_str_company_phone = 0x7f120a9a;

  public static final int ui_str_company_phone_hint = 0x7f120a9b;

  public static final int ui_str_confirm = 0x7f120a9c;

  public static final int ui_str_confirm_else = 0x7f120a9d;

  public static final int ui_str_contact_service = 0x7f120a9e;

  public static final int ui_str_custom_service_label = 0x7f120a9f;

  public static final int ui_str_custom_service_number = 0x7f120aa0;

  public static final int ui_str_default_reason_desc_count = 0x7f120aa1;

  public static final int ui_str_enterprise = 0x7f120aa2;

  public static final int ui_str_exit = 0x7f120aa3;

  public static final int ui_str_expand = 0x7f120aa4;

  public static final int ui_str_input_details_desc = 0x7f120aa5;

  public static final int ui_str_input_details_desc2 = 0x7f120aa6;

  public static final int ui_str_invoice = 0x7f120aa7;

  public static final int ui_str_invoice_header = 0x7f120aa8;

  public static final int ui_str_invoice_header_hint = 0x7f120aa9;

  public static final int ui_str_invoice_header_hint2 = 0x7f120aaa;

  public static final int ui_str_invoice_reminder = 0x7f120aab;

  public static final int ui_str_invoice_type = 0x7f120aac;

  /**
   * The numeric suffixes on ui_str_invoice_type_1 and ui_str_invoice_type_2 are part of the names,
   * not of the values, which are 0x7f120aad and 0x7f120aae.
   */
  public static final int ui_str_invoice_type_1 = 0x7f120aad;

  public static final int ui_str_invoice_type_2 = 0x7f120aae;

  public static final int ui_str_is_need_invoice = 0x7f120aaf;

  public static final int ui_str_mandatory_field = 0x7f120ab0;

  public static final int ui_str_mandatory_field_hint = 0x7f120ab1;

  public static final int ui_str_mandatory_field_hint2 = 0x7f120ab2;

  public static final int ui_str_mandatory_field_hint3 = 0x7f120ab3;

  public static final int ui_str_mandatory_field_hint4 = 0x7f120ab4;

  public static final int ui_str_my_order = 0x7f120ab5;

  public static final int ui_str_no = 0x7f120ab6;

  public static final int ui_str_not_mandatory_field = 0x7f120ab7;

  public static final int ui_str_ok = 0x7f120ab8;

  public static final int ui_str_order_number = 0x7f120ab9;

  public static final int ui_str_person = 0x7f120aba;

  public static final int ui_str_photograph = 0x7f120abb;

  public static final int ui_str_please_select = 0x7f120abc;

  public static final int ui_str_reason = 0x7f120abd;

  public static final int ui_str_receiving_information = 0x7f120abe;

  public static final int ui_str_recount = 0x7f120abf;

  public static final int ui_str_refund_and_change_reason_label = 0x7f120ac0;

  public static final int ui_str_refund_or_change_reason = 0x7f120ac1;

  public static final int ui_str_remarks = 0x7f120ac2;

  public static final int ui_str_remarks_hint = 0x7f120ac3;

  public static final int ui_str_retract = 0x7f120ac4;

  public static final int ui_str_rmb_symbol = 0x7f120ac5;

  public static final int ui_str_rmb_symbol_2 = 0x7f120ac6;

  public static final int ui_str_save = 0x7f120ac7;

  public static final int ui_str_select_from_mobile_photo_album = 0x7f120ac8;

  public static final int ui_str_service_hot_line = 0x7f120ac9;

  public static final int ui_str_tax_number = 0x7f120aca;

  public static final int ui_str_tax_number_hint = 0x7f120acb;

  public static final int ui_str_trip_cross_title = 0x7f120acc;

  public static final int ui_str_view_refund_or_change_reason = 0x7f120acd;

  public static final int ui_str_yes = 0x7f120ace;

  /**
   * Despite its name, ui_str_zero holds the nonzero identifier 0x7f120acf. Use it to look up an
   * entry, not as the number zero.
   */
  public static final int ui_str_zero = 0x7f120acf;

  /**
   * The use_ labels fill 0x7f120b02 through 0x7f120b09. use_desc sits between the biometric and
   * face labels purely by name order.
   */
  public static final int use_biometric_label = 0x7f120b02;

  public static final int use_biometric_or_screen_lock_label = 0x7f120b03;

  public static final int use_desc = 0x7f120b04;

  public static final int use_face_label = 0x7f120b05;

  public static final int use_face_or_screen_lock_label = 0x7f120b06;

  public static final int use_fingerprint_label = 0x7f120b07;

  public static final int use_fingerprint_or_screen_lock_label = 0x7f120b08;

  public static final int use_screen_lock_label = 0x7f120b09;

  /**
   * The x_recycler_ names sort before the xpopup_ names because an underscore (0x5F) sorts before
   * the letter p (0x70). Their values run on without a gap, from 0x7f120b17 to 0x7f120b21.
   */
  public static final int x_recycler_click_load_more = 0x7f120b17;

  public static final int x_recycler_data_empty = 0x7f120b18;

  public static final int x_recycler_load_error = 0x7f120b19;

  public static final int x_recycler_load_more_message = 0x7f120b1a;

  public static final int x_recycler_more_not = 0x7f120b1b;

  public static final int xpopup_cancel = 0x7f120b1c;

  public static final int xpopup_image_not_exist = 0x7f120b1d;

  public static final int xpopup_ok = 0x7f120b1e;

  public static final int xpopup_save = 0x7f120b1f;

  public static final int xpopup_saved_fail = 0x7f120b20;

  /**
   * This holds the highest value in the class, 0x7f120b21, and it is the last field with a
   * constant initializer. The fields below break the name and value order kept above.
   */
  public static final int xpopup_saved_to_gallery = 0x7f120b21;

  /**
   * A blank final assigned only in the static block. Because it has no initializer, it is not a
   * constant variable: code that reads it fetches the value at run time, which triggers
   * initialization of this class, and it cannot serve as a switch case label.
   */
  public static final int mn_city_domestic;

  /**
   * Like mn_city_domestic, this is a blank final given its value, 0x7f12043f, in the static block.
   * That value is one above mn_city_domestic and one below mn_city_title.
   */
  public static final int mn_city_international;

  /**
   * Unlike its two neighbours, this field has an initializer, so it is a constant variable copied
   * into the code that reads it. Reading it does not trigger the static block.
   */
  public static final int mn_city_title = 0x7f120440;

  /**
   * A blank final whose value, 0x7f12077c, falls in the unused span between
   * searchview_navigation_content_description (0x7f120774) and side_sheet_accessibility_pane_title
   * (0x7f120798).
   */
  public static final int select_morethan_maximum_number;

  // Not compile-time constants: assigned at class initialization.
  static {
    // The static block runs once, when the class is first initialized. No assignment reads another
    // field, so the three lines can be in any order.
    mn_city_domestic = 0x7f12043e;
    mn_city_international = 0x7f12043f;
    // Each blank final must be assigned exactly once in this block. Dropping this line, or
    // assigning the field twice, makes the class fail to compile.
    select_morethan_maximum_number = 0x7f12077c;
  }

  /**
   * Private and empty, so code outside this class cannot create an instance. All access goes
   * through the static fields.
   */
  private R$string() {}
}
