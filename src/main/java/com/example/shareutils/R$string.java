/*
 * Holds a flat table of named int constants in the shape of an Android string resource table, with
 * one public static final int per entry and nothing else. Every value shares the upper half
 * 0x7f12, and the lower halves rise strictly from the first field to the last, so no two names
 * share a value. Each field is a compile-time constant, so the Java compiler copies its number
 * into any class that reads it; a class compiled against an older table keeps the old number until
 * it is rebuilt. The private constructor at the end leaves only static access.
 */
package com.example.shareutils;

/**
 * Final and without instance state, the class acts only as a namespace for the constants below.
 * Names run in ascending character order, with '_' sorting before lowercase letters, and values
 * ascend with them, so a new entry's place and number can be checked against its two neighbours.
 */
public final class R$string {
  /**
   * Worked value: 0x7f120003 is 32530 × 65536 + 3 = 2131886083 in decimal, which is below
   * Integer.MAX_VALUE (2147483647), so every constant in this table is a positive int. The abc_
   * entries from here through abc_toolbar_collapse_description take the 27 consecutive lower
   * halves 0x0003 to 0x001d with no holes.
   */
  public static final int abc_action_bar_home_description = 0x7f120003;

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

  public static final int abc_toolbar_collapse_description = 0x7f12001d;

  /**
   * The lower half jumps from 0x001d straight to 0x0051 here, so the 51 values from 0x001e to
   * 0x0050 belong to no field in this table. Because values ascend with names, comparing the two
   * neighbours of a name shows whether a number is already taken in this class.
   */
  public static final int androidx_startup = 0x7f120051;

  public static final int app_name = 0x7f120052;

  public static final int appbar_scrolling_view_behavior = 0x7f120053;

  /**
   * approval_details and approval_record take 0x005f and 0x0060, after app_name and
   * appbar_scrolling_view_behavior at 0x0052 and 0x0053. That leaves a gap of eleven values,
   * 0x0054 to 0x005e, that no field here names.
   */
  public static final int approval_details = 0x7f12005f;

  public static final int approval_record = 0x7f120060;

  public static final int banner_adapter_null_error = 0x7f12006c;

  public static final int banner_adapter_use_error = 0x7f12006d;

  public static final int biometric_or_screen_lock_prompt_message = 0x7f120071;

  public static final int biometric_prompt_message = 0x7f120072;

  public static final int bottom_sheet_behavior = 0x7f12007b;

  public static final int bottomsheet_action_collapse = 0x7f12007c;

  public static final int bottomsheet_action_expand = 0x7f12007d;

  public static final int bottomsheet_action_expand_halfway = 0x7f12007e;

  public static final int bottomsheet_drag_handle_clicked = 0x7f12007f;

  public static final int bottomsheet_drag_handle_content_description = 0x7f120080;

  /**
   * The four brvah_ entries take 0x0081 to 0x0084, directly after
   * bottomsheet_drag_handle_content_description at 0x0080. The whole stretch from
   * bottom_sheet_behavior at 0x007b to brvah_loading at 0x0084 therefore has no holes.
   */
  public static final int brvah_app_name = 0x7f120081;

  public static final int brvah_load_end = 0x7f120082;

  public static final int brvah_load_failed = 0x7f120083;

  public static final int brvah_loading = 0x7f120084;

  public static final int character_counter_content_description = 0x7f12009c;

  public static final int character_counter_overflowed_content_description = 0x7f12009d;

  public static final int character_counter_pattern = 0x7f12009e;

  public static final int clear_text_end_icon_content_description = 0x7f1200e2;

  /**
   * The two common_util_ entries take the adjacent values 0x00f9 and 0x00fa. default_error_msg
   * follows at 0x0109, so neighbouring names can sit several values apart.
   */
  public static final int common_util_format_not_support = 0x7f1200f9;

  public static final int common_util_refresh = 0x7f1200fa;

  public static final int confirm_device_credential_password = 0x7f1200fe;

  public static final int default_error_msg = 0x7f120109;

  public static final int error_a11y_label = 0x7f12012f;

  public static final int error_icon_content_description = 0x7f120131;

  public static final int exposed_dropdown_menu_content_description = 0x7f120133;

  public static final int fab_transformation_scrim_behavior = 0x7f120134;

  public static final int fab_transformation_sheet_behavior = 0x7f120135;

  public static final int face_or_screen_lock_prompt_message = 0x7f120137;

  public static final int face_prompt_message = 0x7f120138;

  /**
   * The fingerprint_ entries take 0x0144 to 0x014d without a gap. The two fingerprint_dialog_
   * names sort before fingerprint_error_ and hold the two lowest values of the run, consistent
   * with the name-then-value order.
   */
  public static final int fingerprint_dialog_icon_description = 0x7f120144;

  public static final int fingerprint_dialog_touch_sensor = 0x7f120145;

  public static final int fingerprint_error_hw_not_available = 0x7f120146;

  public static final int fingerprint_error_hw_not_present = 0x7f120147;

  public static final int fingerprint_error_lockout = 0x7f120148;

  public static final int fingerprint_error_no_fingerprints = 0x7f120149;

  public static final int fingerprint_error_user_canceled = 0x7f12014a;

  public static final int fingerprint_not_recognized = 0x7f12014b;

  public static final int fingerprint_or_screen_lock_prompt_message = 0x7f12014c;

  public static final int fingerprint_prompt_message = 0x7f12014d;

  /**
   * The three generic_error_ entries run 0x0159 to 0x015b. hide_bottom_view_on_scroll_behavior at
   * 0x0161 follows after five unnamed values, 0x015c to 0x0160.
   */
  public static final int generic_error_no_device_credential = 0x7f120159;

  public static final int generic_error_no_keyguard = 0x7f12015a;

  public static final int generic_error_user_canceled = 0x7f12015b;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120161;

  /**
   * icon_content_description at 0x030b follows 0x0161, the widest jump so far: 0x030b − 0x0161 =
   * 0x01aa, or 426, so 425 values between the two are named by no field in this class.
   */
  public static final int icon_content_description = 0x7f12030b;

  public static final int indicator_color_error = 0x7f120311;

  public static final int indicator_null_error = 0x7f120312;

  public static final int item_view_role_description = 0x7f12032f;

  /**
   * label_bill_status_refuse at 0x0351 stands alone between item_view_role_description at 0x032f
   * and the m3_ run starting at 0x0411.
   */
  public static final int label_bill_status_refuse = 0x7f120351;

  /**
   * The m3_ entries fill 0x0411 to 0x041f, fifteen values in a row. The material_ entries continue
   * at 0x0420 with no gap and end at 0x0435. All of them are plain int handles, so nothing in this
   * class holds the contents the names refer to.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f120411;

  public static final int m3_ref_typeface_brand_regular = 0x7f120412;

  public static final int m3_ref_typeface_plain_medium = 0x7f120413;

  public static final int m3_ref_typeface_plain_regular = 0x7f120414;

  public static final int m3_sys_motion_easing_emphasized = 0x7f120415;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f120416;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f120417;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f120418;

  public static final int m3_sys_motion_easing_legacy = 0x7f120419;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f12041a;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f12041b;

  public static final int m3_sys_motion_easing_linear = 0x7f12041c;

  public static final int m3_sys_motion_easing_standard = 0x7f12041d;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f12041e;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f12041f;

  public static final int material_clock_display_divider = 0x7f120420;

  public static final int material_clock_toggle_content_description = 0x7f120421;

  public static final int material_hour_24h_suffix = 0x7f120422;

  public static final int material_hour_selection = 0x7f120423;

  public static final int material_hour_suffix = 0x7f120424;

  public static final int material_minute_selection = 0x7f120425;

  public static final int material_minute_suffix = 0x7f120426;

  public static final int material_motion_easing_accelerated = 0x7f120427;

  public static final int material_motion_easing_decelerated = 0x7f120428;

  public static final int material_motion_easing_emphasized = 0x7f120429;

  public static final int material_motion_easing_linear = 0x7f12042a;

  public static final int material_motion_easing_standard = 0x7f12042b;

  public static final int material_slider_range_end = 0x7f12042c;

  public static final int material_slider_range_start = 0x7f12042d;

  public static final int material_slider_value = 0x7f12042e;

  public static final int material_timepicker_am = 0x7f12042f;

  public static final int material_timepicker_clock_mode_description = 0x7f120430;

  public static final int material_timepicker_hour = 0x7f120431;

  public static final int material_timepicker_minute = 0x7f120432;

  public static final int material_timepicker_pm = 0x7f120433;

  public static final int material_timepicker_select_time = 0x7f120434;

  public static final int material_timepicker_text_input_mode_description = 0x7f120435;

  /**
   * The mtrl_ entries form a run of 62 consecutive values from 0x0441 to 0x047e, checked as 0x047e
   * − 0x0441 + 1 = 62. The eleven values 0x0436 to 0x0440 before the run are unnamed here.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f120441;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f120442;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f120443;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f120444;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f120445;

  public static final int mtrl_checkbox_button_path_checked = 0x7f120446;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f120447;

  public static final int mtrl_checkbox_button_path_name = 0x7f120448;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f120449;

  public static final int mtrl_checkbox_state_description_checked = 0x7f12044a;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f12044b;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f12044c;

  public static final int mtrl_chip_close_icon_content_description = 0x7f12044d;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12044e;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f12044f;

  public static final int mtrl_picker_a11y_next_month = 0x7f120450;

  public static final int mtrl_picker_a11y_prev_month = 0x7f120451;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f120452;

  public static final int mtrl_picker_announce_current_selection = 0x7f120453;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f120454;

  public static final int mtrl_picker_cancel = 0x7f120455;

  public static final int mtrl_picker_confirm = 0x7f120456;

  public static final int mtrl_picker_date_header_selected = 0x7f120457;

  public static final int mtrl_picker_date_header_title = 0x7f120458;

  public static final int mtrl_picker_date_header_unselected = 0x7f120459;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f12045a;

  public static final int mtrl_picker_end_date_description = 0x7f12045b;

  public static final int mtrl_picker_invalid_format = 0x7f12045c;

  public static final int mtrl_picker_invalid_format_example = 0x7f12045d;

  public static final int mtrl_picker_invalid_format_use = 0x7f12045e;

  public static final int mtrl_picker_invalid_range = 0x7f12045f;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f120460;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f120461;

  public static final int mtrl_picker_out_of_range = 0x7f120462;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f120463;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f120464;

  public static final int mtrl_picker_range_header_selected = 0x7f120465;

  public static final int mtrl_picker_range_header_title = 0x7f120466;

  public static final int mtrl_picker_range_header_unselected = 0x7f120467;

  public static final int mtrl_picker_save = 0x7f120468;

  public static final int mtrl_picker_start_date_description = 0x7f120469;

  public static final int mtrl_picker_text_input_date_hint = 0x7f12046a;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f12046b;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f12046c;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f12046d;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f12046e;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f12046f;

  public static final int mtrl_picker_today_description = 0x7f120470;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120471;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f120472;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120473;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120474;

  public static final int mtrl_switch_thumb_group_name = 0x7f120475;

  public static final int mtrl_switch_thumb_path_checked = 0x7f120476;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f120477;

  public static final int mtrl_switch_thumb_path_name = 0x7f120478;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f120479;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f12047a;

  public static final int mtrl_switch_track_decoration_path = 0x7f12047b;

  public static final int mtrl_switch_track_path = 0x7f12047c;

  public static final int mtrl_timepicker_cancel = 0x7f12047d;

  public static final int mtrl_timepicker_confirm = 0x7f12047e;

  /**
   * password_toggle_content_description at 0x049f and the four path_password_ entries at 0x04a0 to
   * 0x04a3 form one unbroken run of five. It follows 32 unnamed values, 0x047f to 0x049e, after
   * the mtrl_ run.
   */
  public static final int password_toggle_content_description = 0x7f12049f;

  public static final int path_password_eye = 0x7f1204a0;

  public static final int path_password_eye_mask_strike_through = 0x7f1204a1;

  public static final int path_password_eye_mask_visible = 0x7f1204a2;

  public static final int path_password_strike_through = 0x7f1204a3;

  /**
   * The eight pickerview_ entries take 0x04ba to 0x04c1 in name order. Their value order therefore
   * matches the alphabetical order of their suffixes, not any order of day, hour or year.
   */
  public static final int pickerview_cancel = 0x7f1204ba;

  public static final int pickerview_day = 0x7f1204bb;

  public static final int pickerview_hours = 0x7f1204bc;

  public static final int pickerview_minutes = 0x7f1204bd;

  public static final int pickerview_month = 0x7f1204be;

  public static final int pickerview_seconds = 0x7f1204bf;

  public static final int pickerview_submit = 0x7f1204c0;

  public static final int pickerview_year = 0x7f1204c1;

  /**
   * rmb_symbol (0x06ff), ui_str_rmb_symbol (0x0aca) and ui_str_rmb_symbol_2 (0x0acb) are three
   * separate constants with distinct values. Changing one leaves the others untouched, and code
   * that compares ids must use the exact field it means.
   */
  public static final int rmb_symbol = 0x7f1206ff;

  public static final int screen_lock_prompt_message = 0x7f12076a;

  public static final int search_menu_title = 0x7f12076c;

  public static final int searchbar_scrolling_view_behavior = 0x7f12076d;

  public static final int searchview_clear_text_content_description = 0x7f12076e;

  public static final int searchview_navigation_content_description = 0x7f12076f;

  public static final int side_sheet_accessibility_pane_title = 0x7f120793;

  public static final int side_sheet_behavior = 0x7f120794;

  public static final int status_bar_notification_info_overflow = 0x7f12079d;

  /**
   * str_distance_hint at 0x07fa and str_edit at 0x07fc skip 0x07fb, and str_friendly_tips then
   * jumps to 0x080b. Names that sit next to each other in this table are not always adjacent in
   * value.
   */
  public static final int str_distance_hint = 0x7f1207fa;

  public static final int str_edit = 0x7f1207fc;

  public static final int str_friendly_tips = 0x7f12080b;

  /**
   * The str_ui_ entries and str_user_self take 23 consecutive values, 0x08e7 to 0x08fd.
   * str_user_self sorts after every str_ui_ name because 'i' precedes 's', and it also holds the
   * next value, as the ordering rule requires.
   */
  public static final int str_ui_according_to_person = 0x7f1208e7;

  public static final int str_ui_according_to_post = 0x7f1208e8;

  public static final int str_ui_bottom_policy_hint = 0x7f1208e9;

  public static final int str_ui_bottom_policy_hint2 = 0x7f1208ea;

  public static final int str_ui_call_customer_service = 0x7f1208eb;

  public static final int str_ui_call_tel_service = 0x7f1208ec;

  public static final int str_ui_copy_success = 0x7f1208ed;

  public static final int str_ui_dialog_title = 0x7f1208ee;

  public static final int str_ui_i_know = 0x7f1208ef;

  public static final int str_ui_important_tip = 0x7f1208f0;

  public static final int str_ui_is_confirm_no_need_reimbursement = 0x7f1208f1;

  public static final int str_ui_know = 0x7f1208f2;

  public static final int str_ui_none_notice = 0x7f1208f3;

  public static final int str_ui_positive = 0x7f1208f4;

  public static final int str_ui_prompt = 0x7f1208f5;

  public static final int str_ui_regional_list_title = 0x7f1208f6;

  public static final int str_ui_required_reading_before_travel = 0x7f1208f7;

  public static final int str_ui_search_content_empty = 0x7f1208f8;

  public static final int str_ui_search_name = 0x7f1208f9;

  public static final int str_ui_search_result_empty = 0x7f1208fa;

  public static final int str_ui_selected = 0x7f1208fb;

  public static final int str_ui_selection_trustee = 0x7f1208fc;

  public static final int str_user_self = 0x7f1208fd;

  /**
   * string_utils_again_send_code at 0x090c is the only entry between the str_ names and the
   * ui_str_ run. It sorts after str_user_self because '_' precedes 'i' at the fourth character.
   */
  public static final int string_utils_again_send_code = 0x7f12090c;

  /**
   * The ui_str_ entries are the largest unbroken run in the table: 0x0ad4 − 0x0a8a = 0x4a, or 74,
   * plus one for inclusive ends gives 75 values. Inserting a name inside this run cannot keep both
   * orders without renumbering its successors.
   */
  public static final int ui_str_add_invoice_header = 0x7f120a8a;

  public static final int ui_str_add_invoice_header_hint1 = 0x7f120a8b;

  public static final int ui_str_add_invoice_header_hint2 = 0x7f120a8c;

  public static final int ui_str_agree = 0x7f120a8d;

  public static final int ui_str_apply_for_invoicing = 0x7f120a8e;

  public static final int ui_str_bank_account = 0x7f120a8f;

  /**
   * ui_str_bank_account_2 sorts before ui_str_bank_account_hint because '2' precedes 'h', and it
   * holds the smaller value, 0x0a90 against 0x0a91. Numeric suffixes follow character order, not
   * numeric meaning.
   */
  public static final int ui_str_bank_account_2 = 0x7f120a90;

  public static final int ui_str_bank_account_hint = 0x7f120a91;

  public static final int ui_str_bank_account_hint_2 = 0x7f120a92;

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

  public static final int ui_str_hotel_invoice_notes = 0x7f120aa5;

  public static final int ui_str_hotel_invoice_notes_hint = 0x7f120aa6;

  public static final int ui_str_input_details_desc = 0x7f120aa7;

  public static final int ui_str_input_details_desc2 = 0x7f120aa8;

  public static final int ui_str_invoice = 0x7f120aa9;

  public static final int ui_str_invoice_header = 0x7f120aaa;

  public static final int ui_str_invoice_header_hint = 0x7f120aab;

  public static final int ui_str_invoice_header_hint2 = 0x7f120aac;

  public static final int ui_str_invoice_reminder = 0x7f120aad;

  public static final int ui_str_invoice_reminder_2 = 0x7f120aae;

  public static final int ui_str_invoice_type = 0x7f120aaf;

  public static final int ui_str_invoice_type_1 = 0x7f120ab0;

  public static final int ui_str_invoice_type_2 = 0x7f120ab1;

  public static final int ui_str_is_need_invoice = 0x7f120ab2;

  /**
   * The four ui_str_mandatory_field_hint entries with suffixes 2 to 4 take 0x0ab5 to 0x0ab7, right
   * after the unsuffixed hint at 0x0ab4, again matching character order.
   */
  public static final int ui_str_mandatory_field = 0x7f120ab3;

  public static final int ui_str_mandatory_field_hint = 0x7f120ab4;

  public static final int ui_str_mandatory_field_hint2 = 0x7f120ab5;

  public static final int ui_str_mandatory_field_hint3 = 0x7f120ab6;

  public static final int ui_str_mandatory_field_hint4 = 0x7f120ab7;

  public static final int ui_str_modify_for_invoice = 0x7f120ab8;

  public static final int ui_str_my_order = 0x7f120ab9;

  public static final int ui_str_no = 0x7f120aba;

  public static final int ui_str_not_mandatory_field = 0x7f120abb;

  public static final int ui_str_ok = 0x7f120abc;

  public static final int ui_str_order_number = 0x7f120abd;

  public static final int ui_str_person = 0x7f120abe;

  public static final int ui_str_photograph = 0x7f120abf;

  public static final int ui_str_please_select = 0x7f120ac0;

  public static final int ui_str_point = 0x7f120ac1;

  public static final int ui_str_reason = 0x7f120ac2;

  public static final int ui_str_receiving_information = 0x7f120ac3;

  public static final int ui_str_recount = 0x7f120ac4;

  public static final int ui_str_refund_and_change_reason_label = 0x7f120ac5;

  public static final int ui_str_refund_or_change_reason = 0x7f120ac6;

  public static final int ui_str_remarks = 0x7f120ac7;

  public static final int ui_str_remarks_hint = 0x7f120ac8;

  public static final int ui_str_retract = 0x7f120ac9;

  public static final int ui_str_rmb_symbol = 0x7f120aca;

  public static final int ui_str_rmb_symbol_2 = 0x7f120acb;

  public static final int ui_str_save = 0x7f120acc;

  public static final int ui_str_select_from_mobile_photo_album = 0x7f120acd;

  public static final int ui_str_service_hot_line = 0x7f120ace;

  public static final int ui_str_tax_number = 0x7f120acf;

  public static final int ui_str_tax_number_hint = 0x7f120ad0;

  public static final int ui_str_trip_cross_title = 0x7f120ad1;

  public static final int ui_str_view_refund_or_change_reason = 0x7f120ad2;

  public static final int ui_str_yes = 0x7f120ad3;

  public static final int ui_str_zero = 0x7f120ad4;

  /**
   * The use_ labels take 0x0b07 and 0x0b08, then use_face_label jumps to 0x0b0a, so 0x0b09 is
   * skipped inside an otherwise contiguous group. The last four run 0x0b0b to 0x0b0e.
   */
  public static final int use_biometric_label = 0x7f120b07;

  public static final int use_biometric_or_screen_lock_label = 0x7f120b08;

  public static final int use_face_label = 0x7f120b0a;

  public static final int use_face_or_screen_lock_label = 0x7f120b0b;

  public static final int use_fingerprint_label = 0x7f120b0c;

  public static final int use_fingerprint_or_screen_lock_label = 0x7f120b0d;

  public static final int use_screen_lock_label = 0x7f120b0e;

  /**
   * The x_recycler_ entries at 0x0b1c to 0x0b20 and the xpopup_ entries at 0x0b21 to 0x0b26 meet
   * without a gap, giving eleven consecutive values that close the table. Thirteen unnamed values,
   * 0x0b0f to 0x0b1b, sit before them.
   */
  public static final int x_recycler_click_load_more = 0x7f120b1c;

  public static final int x_recycler_data_empty = 0x7f120b1d;

  public static final int x_recycler_load_error = 0x7f120b1e;

  public static final int x_recycler_load_more_message = 0x7f120b1f;

  public static final int x_recycler_more_not = 0x7f120b20;

  public static final int xpopup_cancel = 0x7f120b21;

  public static final int xpopup_image_not_exist = 0x7f120b22;

  public static final int xpopup_ok = 0x7f120b23;

  public static final int xpopup_save = 0x7f120b24;

  public static final int xpopup_saved_fail = 0x7f120b25;

  /**
   * This entry holds the highest value in the table: 0x7f120b26, computed as 2131886080 + 2854 =
   * 2131888934. A constant placed after it in name order would need a larger value to keep the
   * ascending rule.
   */
  public static final int xpopup_saved_to_gallery = 0x7f120b26;

  /**
   * With final on the class, this private no-argument constructor means no instance can be created
   * outside the class. The fields are reached only through the class name, and as compile-time
   * constants they are valid in switch case labels.
   */
  private R$string() {
  }
}
