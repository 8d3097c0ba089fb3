/*
 * Maps each resource name to a fixed int id through 735 public static final int fields inside a
 * final holder class that cannot be created from outside. Callers refer to a field by name to
 * obtain its int, and nothing here loads text or holds mutable state. The fields are sorted by
 * name in character-code order, and their values rise with that order, all sharing the 0x7f12
 * upper half. Because each initializer is a constant expression, Java copies the number into every
 * class that reads it at compile time, so a changed value here only reaches callers that are
 * recompiled.
 */
package com.evtevia.tmc.hotel;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so its fields are reached statically, for example R$string.app_name.
 * Each field is a compile-time constant, so it can also serve as a switch case label.
 */
public final class R$string {
  /**
   * The abc_ run occupies 27 consecutive values, 0x7f120003 through 0x7f12001d: (0x1d - 0x03) + 1
   * = 27, matching the 27 fields, so within this run each id is its predecessor plus one. As a
   * worked number, 0x7f120003 is 2131886083 in decimal, which is below Integer.MAX_VALUE, so this
   * and every later value is a positive int and none is zero.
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
   * The nine abc_menu_*_shortcut_label ids run alt, ctrl, delete, enter, function, meta, shift,
   * space, sym, which is the alphabetical order of the middle word and not any key order;
   * 0x7f12000b to 0x7f120013 spans exactly those nine.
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
   * Values jump here from 0x7f12001d to 0x7f120029, a step of 12 instead of 1, so an id cannot be
   * derived by adding an offset to a neighbouring field; always read the named constant. The
   * aegis_ run then fills 0x7f120029 through 0x7f12003f, 23 consecutive values for 23 fields.
   */
  public static final int aegis_attributionErrorNoBrowser = 0x7f120029;

  public static final int aegis_attributionTelemetryMessage = 0x7f12002a;

  public static final int aegis_attributionTelemetryNegative = 0x7f12002b;

  public static final int aegis_attributionTelemetryNeutral = 0x7f12002c;

  public static final int aegis_attributionTelemetryPositive = 0x7f12002d;

  public static final int aegis_attributionTelemetryTitle = 0x7f12002e;

  /**
   * Uppercase letters sort before lowercase: 'E' (0x45) and 'T' (0x54) come before 's' (0x73), so
   * aegis_attributionErrorNoBrowser (0x7f120029) and the five aegis_attributionTelemetry fields
   * (0x7f12002a to 0x7f12002e) all precede aegis_attributionsDialogTitle at 0x7f12002f.
   */
  public static final int aegis_attributionsDialogTitle = 0x7f12002f;

  public static final int aegis_attributionsIconContentDescription = 0x7f120030;

  public static final int aegis_compassContentDescription = 0x7f120031;

  public static final int aegis_mapActionDescription = 0x7f120032;

  public static final int aegis_myLocationViewContentDescription = 0x7f120033;

  public static final int aegis_offline_error_region_definition_invalid = 0x7f120034;

  /**
   * The eight aegis_style_ ids run 0x7f120035 to 0x7f12003c. aegis_style_satellite (0x7f120039)
   * and aegis_style_satellite_streets (0x7f12003a) sit side by side because a name that is a
   * prefix of another always sorts first.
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
   * androidx_startup at 0x7f120051 follows a step of 0x12 from 0x7f12003f. app_name and
   * appbar_scrolling_view_behavior come next at 0x7f120052 and 0x7f120053, because in 'app_'
   * against 'appb' the underscore (0x5f) sorts before 'b' (0x62).
   */
  public static final int androidx_startup = 0x7f120051;

  public static final int app_name = 0x7f120052;

  public static final int appbar_scrolling_view_behavior = 0x7f120053;

  public static final int approval_details = 0x7f12005f;

  public static final int approval_record = 0x7f120060;

  /**
   * banner_adapter_null_error (0x7f12006c) and banner_adapter_use_error (0x7f12006d) are distinct
   * ints, so a check against one never matches the other, however related the names look.
   */
  public static final int banner_adapter_null_error = 0x7f12006c;

  public static final int banner_adapter_use_error = 0x7f12006d;

  /**
   * biometric_or_screen_lock_prompt_message sorts before biometric_prompt_message because 'o'
   * precedes 'p'. The same or_screen_lock and plain pairing repeats for face_ (0x7f120137,
   * 0x7f120138) and fingerprint_ (0x7f12014c, 0x7f12014d), each with its own value.
   */
  public static final int biometric_or_screen_lock_prompt_message = 0x7f120071;

  public static final int biometric_prompt_message = 0x7f120072;

  /**
   * bottom_sheet_behavior (0x7f12007b) precedes the five bottomsheet_ fields (0x7f12007c to
   * 0x7f120080) because the underscore, 0x5f, sorts before 's', 0x73. A search by the prefix
   * bottomsheet therefore does not find this field.
   */
  public static final int bottom_sheet_behavior = 0x7f12007b;

  public static final int bottomsheet_action_collapse = 0x7f12007c;

  public static final int bottomsheet_action_expand = 0x7f12007d;

  public static final int bottomsheet_action_expand_halfway = 0x7f12007e;

  public static final int bottomsheet_drag_handle_clicked = 0x7f12007f;

  public static final int bottomsheet_drag_handle_content_description = 0x7f120080;

  /**
   * The four brvah_ ids occupy 0x7f120081 to 0x7f120084. brvah_app_name (0x7f120081) and app_name
   * (0x7f120052) are different constants with different values.
   */
  public static final int brvah_app_name = 0x7f120081;

  public static final int brvah_load_end = 0x7f120082;

  public static final int brvah_load_failed = 0x7f120083;

  public static final int brvah_loading = 0x7f120084;

  /**
   * The three character_counter_ ids run 0x7f12009c to 0x7f12009e in the order
   * content_description, overflowed_content_description, pattern, since 'c' < 'o' < 'p'.
   */
  public static final int character_counter_content_description = 0x7f12009c;

  public static final int character_counter_overflowed_content_description = 0x7f12009d;

  public static final int character_counter_pattern = 0x7f12009e;

  /**
   * city_cancel (0x7f1200e1) is one of several cancel ids, and all of them have distinct values:
   * private_hotel_cancel is 0x7f120538, pickerview_cancel 0x7f1204ba, picture_cancel 0x7f1204c8,
   * ui_str_cancel 0x7f120a95 and xpopup_cancel 0x7f120b21. Code must use the exact field it means,
   * because no two are equal.
   */
  public static final int city_cancel = 0x7f1200e1;

  public static final int clear_text_end_icon_content_description = 0x7f1200e2;

  /**
   * The common_ fields span 0x7f1200e8 to 0x7f1200fa but skip twice, after 0x7f1200e9 and after
   * 0x7f1200f5. A shared prefix therefore does not guarantee consecutive values.
   */
  public static final int common_baidu_map_is_not_installed = 0x7f1200e8;

  public static final int common_gaode_map_is_not_installed = 0x7f1200e9;

  /**
   * The ten common_hotel_ ids fill 0x7f1200eb through 0x7f1200f4 without gaps.
   * common_hotel_cancel_deduction_of_fees comes first because 'c' precedes 's', and the nine
   * common_hotel_str_ names then follow alphabetically from company_account to
   * total_refund_amount.
   */
  public static final int common_hotel_cancel_deduction_of_fees = 0x7f1200eb;

  public static final int common_hotel_str_company_account = 0x7f1200ec;

  public static final int common_hotel_str_company_pay = 0x7f1200ed;

  public static final int common_hotel_str_fine_hint = 0x7f1200ee;

  public static final int common_hotel_str_individual_account = 0x7f1200ef;

  public static final int common_hotel_str_individual_pay = 0x7f1200f0;

  public static final int common_hotel_str_negative_symbol = 0x7f1200f1;

  public static final int common_hotel_str_order_payment_amount = 0x7f1200f2;

  public static final int common_hotel_str_return_method = 0x7f1200f3;

  public static final int common_hotel_str_total_refund_amount = 0x7f1200f4;

  public static final int common_my_location = 0x7f1200f5;

  public static final int common_select_point_map = 0x7f1200f7;

  public static final int common_sg_map_is_not_installed = 0x7f1200f8;

  /**
   * common_util_format_not_support and common_util_refresh end the common_ stretch at 0x7f1200f9
   * and 0x7f1200fa. The next field resumes at 0x7f1200fe, another step greater than one.
   */
  public static final int common_util_format_not_support = 0x7f1200f9;

  public static final int common_util_refresh = 0x7f1200fa;

  public static final int confirm_device_credential_password = 0x7f1200fe;

  /**
   * Ids with error in their names are spread through the table, for example default_error_msg
   * 0x7f120109, error_a11y_label 0x7f12012f and private_hotel_interface_error 0x7f120592. Code
   * that must recognise any of them needs an explicit set of constants, not a numeric range.
   */
  public static final int default_error_msg = 0x7f120109;

  public static final int error_a11y_label = 0x7f12012f;

  public static final int error_icon_content_description = 0x7f120131;

  public static final int exposed_dropdown_menu_content_description = 0x7f120133;

  public static final int fab_transformation_scrim_behavior = 0x7f120134;

  public static final int fab_transformation_sheet_behavior = 0x7f120135;

  public static final int face_or_screen_lock_prompt_message = 0x7f120137;

  public static final int face_prompt_message = 0x7f120138;

  /**
   * The ten fingerprint_ ids occupy 0x7f120144 through 0x7f12014d in one unbroken run. The five
   * fingerprint_error_ entries sit between fingerprint_dialog_ and fingerprint_not_recognized
   * because 'e' sorts between 'd' and 'n'.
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
   * generic_error_no_device_credential, generic_error_no_keyguard and generic_error_user_canceled
   * take 0x7f120159 to 0x7f12015b. They are independent of fingerprint_error_user_canceled
   * (0x7f12014a), despite the shared suffix.
   */
  public static final int generic_error_no_device_credential = 0x7f120159;

  public static final int generic_error_no_keyguard = 0x7f12015a;

  public static final int generic_error_user_canceled = 0x7f12015b;

  /**
   * gif_tag is the int 0x7f12015d. As with every field here, the field holds only the id; any
   * associated text has to be resolved from that id elsewhere.
   */
  public static final int gif_tag = 0x7f12015d;

  public static final int hello_blank_fragment = 0x7f120160;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120161;

  /**
   * The five hotel_ ids lie far apart: 0x7f120207, 0x7f120223, 0x7f12026b, 0x7f1202b1 and
   * 0x7f1202e4. For instance, 0x223 - 0x207 = 28, so fields that are neighbours in this table can
   * be dozens of values apart.
   */
  public static final int hotel_house_stay_morning = 0x7f120207;

  public static final int hotel_look_house_type = 0x7f120223;

  public static final int hotel_private_title = 0x7f12026b;

  /**
   * hotel_str_checkout_title sorts before hotel_string_checkin_title because, after the shared
   * 'hotel_str', the next characters are '_' (0x5f) and 'i' (0x69). Its value, 0x7f1202b1, is
   * accordingly the smaller.
   */
  public static final int hotel_str_checkout_title = 0x7f1202b1;

  public static final int hotel_string_checkin_title = 0x7f1202e4;

  public static final int icon_content_description = 0x7f12030b;

  /**
   * indicator_color_error and indicator_null_error, 0x7f120311 and 0x7f120312, follow
   * icon_content_description (0x7f12030b) after a step of six.
   */
  public static final int indicator_color_error = 0x7f120311;

  public static final int indicator_null_error = 0x7f120312;

  public static final int item_view_role_description = 0x7f12032f;

  public static final int label_bill_status_refuse = 0x7f120351;

  /**
   * The m3_ and material_ fields together make one unbroken run of 37 ids, 0x7f120411 through
   * 0x7f120435: 0x435 - 0x411 = 36, plus one for the first. 'm3' precedes 'ma' because the digit
   * '3' (0x33) sorts before any letter.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f120411;

  public static final int m3_ref_typeface_brand_regular = 0x7f120412;

  public static final int m3_ref_typeface_plain_medium = 0x7f120413;

  public static final int m3_ref_typeface_plain_regular = 0x7f120414;

  /**
   * The eleven m3_sys_motion_easing_ ids run 0x7f120415 to 0x7f12041f. Each bare name, such as
   * emphasized, precedes its suffixed forms accelerate, decelerate and path_data, because it is
   * their prefix.
   */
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

  /**
   * material_hour_24h_suffix (0x7f120422) precedes material_hour_selection and
   * material_hour_suffix because the digit '2' sorts before lowercase letters. selection then
   * precedes suffix because 'e' < 'u'.
   */
  public static final int material_hour_24h_suffix = 0x7f120422;

  public static final int material_hour_selection = 0x7f120423;

  public static final int material_hour_suffix = 0x7f120424;

  public static final int material_minute_selection = 0x7f120425;

  public static final int material_minute_suffix = 0x7f120426;

  /**
   * The five material_motion_easing_ ids (0x7f120427 to 0x7f12042b) are separate from the
   * m3_sys_motion_easing_ ids above. material_motion_easing_linear is 0x7f12042a while
   * m3_sys_motion_easing_linear is 0x7f12041c, so one set cannot stand in for the other by value.
   */
  public static final int material_motion_easing_accelerated = 0x7f120427;

  public static final int material_motion_easing_decelerated = 0x7f120428;

  public static final int material_motion_easing_emphasized = 0x7f120429;

  public static final int material_motion_easing_linear = 0x7f12042a;

  public static final int material_motion_easing_standard = 0x7f12042b;

  /**
   * material_slider_range_end sorts before material_slider_range_start ('e' < 's'), so the end id
   * (0x7f12042c) is smaller than the start id (0x7f12042d). The numbers do not reflect a
   * start-then-end sequence.
   */
  public static final int material_slider_range_end = 0x7f12042c;

  public static final int material_slider_range_start = 0x7f12042d;

  public static final int material_slider_value = 0x7f12042e;

  /**
   * material_timepicker_am (0x7f12042f) and material_timepicker_pm (0x7f120433) are four apart
   * because clock_mode_description, hour and minute sort between them. Both are distinct from
   * mtrl_timepicker_cancel and mtrl_timepicker_confirm at the end of the mtrl_ run.
   */
  public static final int material_timepicker_am = 0x7f12042f;

  public static final int material_timepicker_clock_mode_description = 0x7f120430;

  public static final int material_timepicker_hour = 0x7f120431;

  public static final int material_timepicker_minute = 0x7f120432;

  public static final int material_timepicker_pm = 0x7f120433;

  public static final int material_timepicker_select_time = 0x7f120434;

  public static final int material_timepicker_text_input_mode_description = 0x7f120435;

  /**
   * The five mn_ ids sit at 0x7f120437 to 0x7f12043b, one value past the end of the material_ run.
   * mn_sure is a separate constant from ui_str_confirm (0x7f120a9c) and from the other confirm
   * ids.
   */
  public static final int mn_city_domestic = 0x7f120437;

  public static final int mn_city_international = 0x7f120438;

  public static final int mn_city_title = 0x7f120439;

  public static final int mn_no_search_result = 0x7f12043a;

  public static final int mn_sure = 0x7f12043b;

  /**
   * The mtrl_ run holds 62 consecutive ids, 0x7f120441 through 0x7f12047e: 0x47e - 0x441 = 61,
   * plus one. It starts after five skipped values, since 0x441 - 0x43b = 6.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f120441;

  /**
   * The mtrl_checkbox_button_icon_path_ fields (0x7f120442 to 0x7f120445) precede the
   * mtrl_checkbox_button_path_ ones (0x7f120446 to 0x7f120449) because 'i' sorts before 'p'.
   * Within each set, _name and _group_name are separate ids.
   */
  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f120442;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f120443;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f120444;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f120445;

  public static final int mtrl_checkbox_button_path_checked = 0x7f120446;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f120447;

  public static final int mtrl_checkbox_button_path_name = 0x7f120448;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f120449;

  /**
   * The three mtrl_checkbox_state_description_ ids, 0x7f12044a to 0x7f12044c, follow name order
   * checked, indeterminate, unchecked. Code mapping a checkbox state to one of them has to pick
   * the field explicitly, as the values carry no state meaning.
   */
  public static final int mtrl_checkbox_state_description_checked = 0x7f12044a;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f12044b;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f12044c;

  public static final int mtrl_chip_close_icon_content_description = 0x7f12044d;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12044e;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f12044f;

  /**
   * The 37 mtrl_picker_ ids fill 0x7f120450 to 0x7f120474. a11y_next_month precedes
   * a11y_prev_month, and announce_current_selection precedes its _none variant, purely by name
   * order.
   */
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

  /**
   * mtrl_picker_invalid_format, mtrl_picker_invalid_format_example and
   * mtrl_picker_invalid_format_use are three ids, 0x7f12045c to 0x7f12045e. The shorter name comes
   * first as the prefix of the other two.
   */
  public static final int mtrl_picker_invalid_format = 0x7f12045c;

  public static final int mtrl_picker_invalid_format_example = 0x7f12045d;

  public static final int mtrl_picker_invalid_format_use = 0x7f12045e;

  public static final int mtrl_picker_invalid_range = 0x7f12045f;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f120460;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f120461;

  public static final int mtrl_picker_out_of_range = 0x7f120462;

  /**
   * mtrl_picker_range_header_only_end_selected (0x7f120463) precedes only_start_selected
   * (0x7f120464), the same end-before-start ordering seen for the slider range ids.
   */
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

  /**
   * The eight mtrl_switch_ ids, 0x7f120475 to 0x7f12047c, list thumb fields before track fields,
   * since 'h' in thumb precedes 'r' in track.
   */
  public static final int mtrl_switch_thumb_group_name = 0x7f120475;

  public static final int mtrl_switch_thumb_path_checked = 0x7f120476;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f120477;

  public static final int mtrl_switch_thumb_path_name = 0x7f120478;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f120479;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f12047a;

  public static final int mtrl_switch_track_decoration_path = 0x7f12047b;

  public static final int mtrl_switch_track_path = 0x7f12047c;

  /**
   * mtrl_timepicker_cancel and mtrl_timepicker_confirm, 0x7f12047d and 0x7f12047e, close the mtrl_
   * run. The next field, password_toggle_content_description, resumes at 0x7f12049f.
   */
  public static final int mtrl_timepicker_cancel = 0x7f12047d;

  public static final int mtrl_timepicker_confirm = 0x7f12047e;

  /**
   * password_toggle_content_description (0x7f12049f) and the four path_password_ ids (0x7f1204a0
   * to 0x7f1204a3) are consecutive even though their prefixes differ. path_password_eye precedes
   * its _mask_ variants because the shorter name is their prefix.
   */
  public static final int password_toggle_content_description = 0x7f12049f;

  public static final int path_password_eye = 0x7f1204a0;

  public static final int path_password_eye_mask_strike_through = 0x7f1204a1;

  public static final int path_password_eye_mask_visible = 0x7f1204a2;

  public static final int path_password_strike_through = 0x7f1204a3;

  /**
   * pickerview_ and picture_ together form 48 consecutive ids, 0x7f1204ba through 0x7f1204e9:
   * eight pickerview_ fields, then forty picture_ ones, because 'pick' sorts before 'pict'. The
   * pickerview_ time units appear alphabetically, so pickerview_month (0x7f1204be) lies between
   * minutes and seconds rather than in size order.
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
   * The forty picture_ ids run from 0x7f1204c2 to 0x7f1204e9: 0x4e9 - 0x4c2 = 39, plus one.
   * picture_audio_empty and picture_audio_error follow picture_audio because it is their prefix.
   */
  public static final int picture_all_audio = 0x7f1204c2;

  public static final int picture_audio = 0x7f1204c3;

  public static final int picture_audio_empty = 0x7f1204c4;

  public static final int picture_audio_error = 0x7f1204c5;

  public static final int picture_camera = 0x7f1204c6;

  public static final int picture_camera_roll = 0x7f1204c7;

  public static final int picture_cancel = 0x7f1204c8;

  public static final int picture_completed = 0x7f1204c9;

  public static final int picture_confirm = 0x7f1204ca;

  public static final int picture_done = 0x7f1204cb;

  /**
   * picture_done_front_num (0x7f1204cc) directly follows picture_done (0x7f1204cb). The two are
   * separate constants, so code that switches between them must name each one.
   */
  public static final int picture_done_front_num = 0x7f1204cc;

  public static final int picture_empty = 0x7f1204cd;

  public static final int picture_empty_audio_title = 0x7f1204ce;

  public static final int picture_empty_title = 0x7f1204cf;

  public static final int picture_error = 0x7f1204d0;

  public static final int picture_jurisdiction = 0x7f1204d1;

  public static final int picture_long_chart = 0x7f1204d2;

  public static final int picture_message_max_num = 0x7f1204d3;

  public static final int picture_message_video_max_num = 0x7f1204d4;

  public static final int picture_min_img_num = 0x7f1204d5;

  public static final int picture_min_video_num = 0x7f1204d6;

  public static final int picture_pause_audio = 0x7f1204d7;

  public static final int picture_photograph = 0x7f1204d8;

  public static final int picture_play_audio = 0x7f1204d9;

  public static final int picture_please = 0x7f1204da;

  public static final int picture_please_select = 0x7f1204db;

  public static final int picture_preview = 0x7f1204dc;

  public static final int picture_prompt = 0x7f1204dd;

  public static final int picture_prompt_content = 0x7f1204de;

  public static final int picture_quit_audio = 0x7f1204df;

  public static final int picture_record_video = 0x7f1204e0;

  public static final int picture_rule = 0x7f1204e1;

  public static final int picture_save_error = 0x7f1204e2;

  public static final int picture_save_success = 0x7f1204e3;

  public static final int picture_stop_audio = 0x7f1204e4;

  public static final int picture_take_picture = 0x7f1204e5;

  public static final int picture_tape = 0x7f1204e6;

  public static final int picture_video_error = 0x7f1204e7;

  public static final int picture_video_toast = 0x7f1204e8;

  public static final int picture_warning = 0x7f1204e9;

  /**
   * The private_ block is the largest unbroken run, 305 ids from 0x7f12051e to 0x7f12064e: 0x64e -
   * 0x51e = 0x130 = 304, plus one. private_hote_acquaintance_wayward_book (0x7f12051f) precedes
   * every private_hotel_ field because, after 'private_hote', its '_' (0x5f) sorts before 'l'
   * (0x6c).
   */
  public static final int private_filtrate_condition_no_data = 0x7f12051e;

  public static final int private_hote_acquaintance_wayward_book = 0x7f12051f;

  public static final int private_hotel_above = 0x7f120520;

  public static final int private_hotel_add_new_info = 0x7f120521;

  public static final int private_hotel_add_sign = 0x7f120522;

  public static final int private_hotel_add_user_info = 0x7f120523;

  public static final int private_hotel_alipay = 0x7f120524;

  public static final int private_hotel_all = 0x7f120525;

  /**
   * private_hotel_all_99_more (0x7f120526) precedes private_hotel_all_and_left_bracket
   * (0x7f120527) because '9' sorts before 'a'. private_hotel_all (0x7f120525) comes first as their
   * shared prefix.
   */
  public static final int private_hotel_all_99_more = 0x7f120526;

  public static final int private_hotel_all_and_left_bracket = 0x7f120527;

  public static final int private_hotel_all_hotel_pic_more = 0x7f120528;

  /**
   * private_hotel_and_left_braket (0x7f120529) and private_hotel_all_and_left_bracket (0x7f120527)
   * are different constants whose names differ beyond the prefix, so a text search for one
   * spelling will not find the other.
   */
  public static final int private_hotel_and_left_braket = 0x7f120529;

  public static final int private_hotel_arrive_time = 0x7f12052a;

  public static final int private_hotel_ask_for_success = 0x7f12052b;

  public static final int private_hotel_baidu_map = 0x7f12052c;

  public static final int private_hotel_bank_account = 0x7f12052d;

  public static final int private_hotel_bank_name = 0x7f12052e;

  public static final int private_hotel_below = 0x7f12052f;

  public static final int private_hotel_better_serve = 0x7f120530;

  public static final int private_hotel_bill_email = 0x7f120531;

  public static final int private_hotel_bill_send = 0x7f120532;

  public static final int private_hotel_book = 0x7f120533;

  public static final int private_hotel_book_again = 0x7f120534;

  public static final int private_hotel_c = 0x7f120535;

  public static final int private_hotel_call = 0x7f120536;

  public static final int private_hotel_call_hotel_customer = 0x7f120537;

  public static final int private_hotel_cancel = 0x7f120538;

  public static final int private_hotel_cancel_amount = 0x7f120539;

  public static final int private_hotel_cancel_order = 0x7f12053a;

  public static final int private_hotel_cancel_order_confirm = 0x7f12053b;

  public static final int private_hotel_cancel_policy = 0x7f12053c;

  public static final int private_hotel_cancellation_failed = 0x7f12053d;

  public static final int private_hotel_certificate_num = 0x7f12053e;

  public static final int private_hotel_certificates_info = 0x7f12053f;

  public static final int private_hotel_certificates_type = 0x7f120540;

  public static final int private_hotel_change_condition_to_search = 0x7f120541;

  public static final int private_hotel_check_certificates_info = 0x7f120542;

  public static final int private_hotel_check_in_info = 0x7f120543;

  public static final int private_hotel_check_in_label = 0x7f120544;

  public static final int private_hotel_check_in_notice = 0x7f120545;

  public static final int private_hotel_check_in_user = 0x7f120546;

  public static final int private_hotel_check_out_label = 0x7f120547;

  public static final int private_hotel_china = 0x7f120548;

  public static final int private_hotel_city_and_dd = 0x7f120549;

  public static final int private_hotel_city_beijing = 0x7f12054a;

  public static final int private_hotel_city_loaction_error = 0x7f12054b;

  public static final int private_hotel_city_unselect_or_unlocation = 0x7f12054c;

  public static final int private_hotel_clear_condition = 0x7f12054d;

  public static final int private_hotel_code_beijing = 0x7f12054e;

  public static final int private_hotel_company_address = 0x7f12054f;

  public static final int private_hotel_company_location = 0x7f120550;

  public static final int private_hotel_company_name = 0x7f120551;

  public static final int private_hotel_company_pay = 0x7f120552;

  public static final int private_hotel_company_phone = 0x7f120553;

  public static final int private_hotel_confirm = 0x7f120554;

  public static final int private_hotel_confirm_cancel = 0x7f120555;

  public static final int private_hotel_confirm_order_predetermine = 0x7f120556;

  public static final int private_hotel_connect_customer = 0x7f120557;

  public static final int private_hotel_connect_hotel = 0x7f120558;

  public static final int private_hotel_connect_man = 0x7f120559;

  public static final int private_hotel_connect_method = 0x7f12055a;

  public static final int private_hotel_connect_phone = 0x7f12055b;

  public static final int private_hotel_contact_phone = 0x7f12055c;

  public static final int private_hotel_day = 0x7f12055d;

  public static final int private_hotel_deal = 0x7f12055e;

  public static final int private_hotel_details_agreement_hotel = 0x7f12055f;

  public static final int private_hotel_details_agreement_price = 0x7f120560;

  public static final int private_hotel_details_call_hotel = 0x7f120561;

  public static final int private_hotel_details_cancel_rule = 0x7f120562;

  public static final int private_hotel_details_facility_details = 0x7f120563;

  public static final int private_hotel_details_hotel_notice = 0x7f120564;

  public static final int private_hotel_details_hotel_rule = 0x7f120565;

  public static final int private_hotel_details_map = 0x7f120566;

  public static final int private_hotel_details_near_hotel = 0x7f120567;

  public static final int private_hotel_details_no_price = 0x7f120568;

  public static final int private_hotel_details_return_house = 0x7f120569;

  public static final int private_hotel_details_select_other = 0x7f12056a;

  public static final int private_hotel_details_sleep_info = 0x7f12056b;

  public static final int private_hotel_details_start_flag = 0x7f12056c;

  /**
   * private_hotel_digit_one, _three, _two and _zero take 0x7f12056d to 0x7f120570 in alphabetical,
   * not numeric, order. digit_zero has the largest id of the four, so a digit can never be turned
   * into its id by adding it to a base value.
   */
  public static final int private_hotel_digit_one = 0x7f12056d;

  public static final int private_hotel_digit_three = 0x7f12056e;

  public static final int private_hotel_digit_two = 0x7f12056f;

  public static final int private_hotel_digit_zero = 0x7f120570;

  public static final int private_hotel_dou_hao = 0x7f120571;

  /**
   * private_hotel_dt_error_0009 is an ordinary int, 0x7f120572. The digits in its name belong to
   * the identifier and bear no numeric relation to the value.
   */
  public static final int private_hotel_dt_error_0009 = 0x7f120572;

  public static final int private_hotel_edit = 0x7f120573;

  public static final int private_hotel_edit_certificatesc_info = 0x7f120574;

  public static final int private_hotel_edit_correct_phone_please = 0x7f120575;

  public static final int private_hotel_edit_phone_please = 0x7f120576;

  public static final int private_hotel_email_address = 0x7f120577;

  public static final int private_hotel_empty = 0x7f120578;

  public static final int private_hotel_empty_one_blank = 0x7f120579;

  public static final int private_hotel_gang_rmb = 0x7f12057a;

  public static final int private_hotel_gaode_map = 0x7f12057b;

  public static final int private_hotel_get_data_failure = 0x7f12057c;

  public static final int private_hotel_get_reimburse_detail_failure = 0x7f12057d;

  public static final int private_hotel_go_on_pay = 0x7f12057e;

  public static final int private_hotel_go_on_predetermine = 0x7f12057f;

  public static final int private_hotel_going_arrive = 0x7f120580;

  public static final int private_hotel_guide = 0x7f120581;

  public static final int private_hotel_has_connect_bill = 0x7f120582;

  public static final int private_hotel_has_no_contact = 0x7f120583;

  public static final int private_hotel_has_window = 0x7f120584;

  public static final int private_hotel_history = 0x7f120585;

  public static final int private_hotel_history_english = 0x7f120586;

  public static final int private_hotel_home_ok = 0x7f120587;

  public static final int private_hotel_horizontal_double_gang = 0x7f120588;

  public static final int private_hotel_horizontal_gang = 0x7f120589;

  public static final int private_hotel_house_count = 0x7f12058a;

  public static final int private_hotel_house_fee = 0x7f12058b;

  public static final int private_hotel_house_stay = 0x7f12058c;

  public static final int private_hotel_house_type_details = 0x7f12058d;

  public static final int private_hotel_identity_card = 0x7f12058e;

  public static final int private_hotel_input_correct_phone = 0x7f12058f;

  public static final int private_hotel_instead_sleepfee = 0x7f120590;

  public static final int private_hotel_intelligence_sort = 0x7f120591;

  public static final int private_hotel_interface_error = 0x7f120592;

  public static final int private_hotel_invoice = 0x7f120593;

  public static final int private_hotel_invoice_company = 0x7f120594;

  public static final int private_hotel_invoice_content = 0x7f120595;

  public static final int private_hotel_invoice_info = 0x7f120596;

  public static final int private_hotel_invoice_notice = 0x7f120597;

  public static final int private_hotel_invoice_send = 0x7f120598;

  public static final int private_hotel_invoice_title = 0x7f120599;

  public static final int private_hotel_is_internal_stall = 0x7f12059a;

  public static final int private_hotel_jia_hotel = 0x7f12059b;

  public static final int private_hotel_label_refresh = 0x7f12059c;

  /**
   * private_hotel_left_half_bracket (0x7f12059d) and private_hotel_right_half_bracket (0x7f120600)
   * are 0x63, or 99, values apart because alphabetical order separates 'l' and 'r'. Paired names
   * do not imply adjacent ids.
   */
  public static final int private_hotel_left_half_bracket = 0x7f12059d;

  public static final int private_hotel_less_than = 0x7f12059e;

  public static final int private_hotel_list_brand = 0x7f12059f;

  public static final int private_hotel_list_clear = 0x7f1205a0;

  public static final int private_hotel_list_house_count = 0x7f1205a1;

  public static final int private_hotel_list_leave = 0x7f1205a2;

  public static final int private_hotel_list_more = 0x7f1205a3;

  public static final int private_hotel_list_notice = 0x7f1205a4;

  public static final int private_hotel_list_search = 0x7f1205a5;

  public static final int private_hotel_list_sleep = 0x7f1205a6;

  public static final int private_hotel_load_failure = 0x7f1205a7;

  public static final int private_hotel_load_no_data = 0x7f1205a8;

  /**
   * private_hotel_loading, _loading_now, _loading_text_type_list and _loading_wait_please occupy
   * 0x7f1205a9 to 0x7f1205ac. Each is distinct, so code that shows one of them while waiting has
   * to choose it explicitly.
   */
  public static final int private_hotel_loading = 0x7f1205a9;

  public static final int private_hotel_loading_now = 0x7f1205aa;

  public static final int private_hotel_loading_text_type_list = 0x7f1205ab;

  public static final int private_hotel_loading_wait_please = 0x7f1205ac;

  public static final int private_hotel_map_position = 0x7f1205ad;

  public static final int private_hotel_map_price = 0x7f1205ae;

  public static final int private_hotel_map_screening = 0x7f1205af;

  public static final int private_hotel_message = 0x7f1205b0;

  /**
   * private_hotel_midd_dot_blank (0x7f1205b1) sorts before private_hotel_middle_dot (0x7f1205b2)
   * because, after 'midd', the underscore sorts before 'l'.
   */
  public static final int private_hotel_midd_dot_blank = 0x7f1205b1;

  public static final int private_hotel_middle_dot = 0x7f1205b2;

  public static final int private_hotel_money_details = 0x7f1205b3;

  public static final int private_hotel_money_flag = 0x7f1205b4;

  public static final int private_hotel_money_unit = 0x7f1205b5;

  /**
   * Several zero-named ids carry distinct values: private_hotel_digit_zero 0x7f120570,
   * private_hotel_money_zero 0x7f1205b6, private_hotel_zero 0x7f12064c and ui_str_zero 0x7f120ad4.
   * Each must be referenced by its own field.
   */
  public static final int private_hotel_money_zero = 0x7f1205b6;

  public static final int private_hotel_month = 0x7f1205b7;

  public static final int private_hotel_more_than_99 = 0x7f1205b8;

  public static final int private_hotel_name = 0x7f1205b9;

  public static final int private_hotel_navigat = 0x7f1205ba;

  public static final int private_hotel_need_know = 0x7f1205bb;

  public static final int private_hotel_net_wrong = 0x7f1205bc;

  /**
   * private_hotel_net_wrong, private_hotel_network_error, private_hotel_no_net and
   * private_hotel_no_net_and_check are four separate ids. Code handling network failure has to
   * list every one it means to match.
   */
  public static final int private_hotel_network_error = 0x7f1205bd;

  public static final int private_hotel_night = 0x7f1205be;

  public static final int private_hotel_night_text = 0x7f1205bf;

  public static final int private_hotel_no = 0x7f1205c0;

  public static final int private_hotel_no_content = 0x7f1205c1;

  public static final int private_hotel_no_hotel = 0x7f1205c2;

  public static final int private_hotel_no_net = 0x7f1205c3;

  public static final int private_hotel_no_net_and_check = 0x7f1205c4;

  public static final int private_hotel_no_page = 0x7f1205c5;

  public static final int private_hotel_no_window = 0x7f1205c6;

  public static final int private_hotel_nolimit = 0x7f1205c7;

  public static final int private_hotel_not_cancel_moment = 0x7f1205c8;

  public static final int private_hotel_not_history = 0x7f1205c9;

  public static final int private_hotel_notice = 0x7f1205ca;

  public static final int private_hotel_now_house_price = 0x7f1205cb;

  public static final int private_hotel_order_details = 0x7f1205cc;

  public static final int private_hotel_order_money = 0x7f1205cd;

  public static final int private_hotel_order_num = 0x7f1205ce;

  public static final int private_hotel_order_time = 0x7f1205cf;

  public static final int private_hotel_order_type = 0x7f1205d0;

  public static final int private_hotel_orders_number = 0x7f1205d1;

  public static final int private_hotel_paper_invoice = 0x7f1205d2;

  public static final int private_hotel_paragraph_no = 0x7f1205d3;

  /**
   * private_hotel_pay (0x7f1205d4) is followed by pay_detail and pay_details, with the singular
   * first because it is a prefix of the plural. The pay_ fields continue to 0x7f1205e0, and
   * payment_timeout comes after them because '_' sorts before 'm'.
   */
  public static final int private_hotel_pay = 0x7f1205d4;

  public static final int private_hotel_pay_detail = 0x7f1205d5;

  public static final int private_hotel_pay_details = 0x7f1205d6;

  public static final int private_hotel_pay_failed = 0x7f1205d7;

  public static final int private_hotel_pay_invoice_postfee = 0x7f1205d8;

  public static final int private_hotel_pay_left_time = 0x7f1205d9;

  public static final int private_hotel_pay_method = 0x7f1205da;

  public static final int private_hotel_pay_method_submit = 0x7f1205db;

  public static final int private_hotel_pay_model = 0x7f1205dc;

  public static final int private_hotel_pay_now = 0x7f1205dd;

  public static final int private_hotel_pay_order = 0x7f1205de;

  public static final int private_hotel_pay_success = 0x7f1205df;

  public static final int private_hotel_pay_wechat = 0x7f1205e0;

  public static final int private_hotel_payment_timeout = 0x7f1205e1;

  public static final int private_hotel_person = 0x7f1205e2;

  public static final int private_hotel_person_check_in = 0x7f1205e3;

  public static final int private_hotel_personal_account = 0x7f1205e4;

  public static final int private_hotel_personal_code_hint = 0x7f1205e5;

  public static final int private_hotel_personal_name_hint = 0x7f1205e6;

  public static final int private_hotel_phone_number = 0x7f1205e7;

  public static final int private_hotel_pic_hotel = 0x7f1205e8;

  public static final int private_hotel_pic_reference = 0x7f1205e9;

  public static final int private_hotel_please = 0x7f1205ea;

  public static final int private_hotel_please_select = 0x7f1205eb;

  public static final int private_hotel_policy_changed = 0x7f1205ec;

  public static final int private_hotel_policy_changed_goon = 0x7f1205ed;

  public static final int private_hotel_predetermine_not_cancel = 0x7f1205ee;

  public static final int private_hotel_prepare = 0x7f1205ef;

  public static final int private_hotel_preview_null = 0x7f1205f0;

  public static final int private_hotel_price = 0x7f1205f1;

  public static final int private_hotel_price_detail = 0x7f1205f2;

  public static final int private_hotel_price_reimburse = 0x7f1205f3;

  public static final int private_hotel_refund_detail = 0x7f1205f4;

  public static final int private_hotel_refund_method = 0x7f1205f5;

  public static final int private_hotel_reimburse_details = 0x7f1205f6;

  public static final int private_hotel_reimburse_finished = 0x7f1205f7;

  public static final int private_hotel_reimburse_progress = 0x7f1205f8;

  public static final int private_hotel_remark_notice = 0x7f1205f9;

  public static final int private_hotel_request_for_invoice_failed = 0x7f1205fa;

  public static final int private_hotel_reselection_hotel = 0x7f1205fb;

  public static final int private_hotel_reselection_room = 0x7f1205fc;

  public static final int private_hotel_return = 0x7f1205fd;

  public static final int private_hotel_return_home = 0x7f1205fe;

  public static final int private_hotel_return_list = 0x7f1205ff;

  public static final int private_hotel_right_half_bracket = 0x7f120600;

  public static final int private_hotel_room = 0x7f120601;

  public static final int private_hotel_room_info_flushing = 0x7f120602;

  public static final int private_hotel_room_price_error = 0x7f120603;

  public static final int private_hotel_room_price_total = 0x7f120604;

  public static final int private_hotel_search = 0x7f120605;

  public static final int private_hotel_search_destination = 0x7f120606;

  public static final int private_hotel_search_hint_content = 0x7f120607;

  public static final int private_hotel_search_hotel_hint = 0x7f120608;

  public static final int private_hotel_search_hotel_hint_sou = 0x7f120609;

  public static final int private_hotel_search_in_home = 0x7f12060a;

  public static final int private_hotel_search_level_home = 0x7f12060b;

  public static final int private_hotel_search_my_location = 0x7f12060c;

  public static final int private_hotel_search_num_rooms = 0x7f12060d;

  public static final int private_hotel_search_out_home = 0x7f12060e;

  public static final int private_hotel_search_price = 0x7f12060f;

  public static final int private_hotel_search_query = 0x7f120610;

  public static final int private_hotel_search_recently_book = 0x7f120611;

  public static final int private_hotel_search_result = 0x7f120612;

  public static final int private_hotel_search_right_title = 0x7f120613;

  public static final int private_hotel_search_selcet_please = 0x7f120614;

  public static final int private_hotel_see_order = 0x7f120615;

  public static final int private_hotel_see_reimburse_detail = 0x7f120616;

  public static final int private_hotel_select_arrive_time = 0x7f120617;

  public static final int private_hotel_select_invoice_location = 0x7f120618;

  public static final int private_hotel_select_invoice_title = 0x7f120619;

  public static final int private_hotel_select_leave_time = 0x7f12061a;

  public static final int private_hotel_select_or_input_contacts = 0x7f12061b;

  public static final int private_hotel_select_or_input_phone = 0x7f12061c;

  public static final int private_hotel_select_room_count = 0x7f12061d;

  public static final int private_hotel_select_sleeper_please = 0x7f12061e;

  public static final int private_hotel_select_time_please = 0x7f12061f;

  public static final int private_hotel_send_address = 0x7f120620;

  public static final int private_hotel_send_bill = 0x7f120621;

  public static final int private_hotel_send_fee = 0x7f120622;

  public static final int private_hotel_send_type = 0x7f120623;

  public static final int private_hotel_seril_number_reimburse = 0x7f120624;

  public static final int private_hotel_server_error = 0x7f120625;

  public static final int private_hotel_set_call_back_please = 0x7f120626;

  public static final int private_hotel_shunfeng = 0x7f120627;

  public static final int private_hotel_siji_map = 0x7f120628;

  public static final int private_hotel_slash = 0x7f120629;

  public static final int private_hotel_sleep_man = 0x7f12062a;

  public static final int private_hotel_some_has_window = 0x7f12062b;

  public static final int private_hotel_space = 0x7f12062c;

  /**
   * private_hotel_star_select (0x7f12062d) precedes the twelve private_hotel_str_ fields because
   * in 'sta' against 'str' 'a' comes first. Those twelve then fill 0x7f12062e to 0x7f120639: 0x639
   * - 0x62e = 11, plus one.
   */
  public static final int private_hotel_star_select = 0x7f12062d;

  public static final int private_hotel_str_default_date = 0x7f12062e;

  public static final int private_hotel_str_e_invoice_receiving_email = 0x7f12062f;

  public static final int private_hotel_str_hint_1 = 0x7f120630;

  public static final int private_hotel_str_input_web_email_address = 0x7f120631;

  public static final int private_hotel_str_invoice_assistance_information = 0x7f120632;

  public static final int private_hotel_str_invoice_type = 0x7f120633;

  public static final int private_hotel_str_no_content = 0x7f120634;

  public static final int private_hotel_str_refund_amount = 0x7f120635;

  public static final int private_hotel_str_refund_reminder = 0x7f120636;

  /**
   * private_hotel_str_x (0x7f120637) and private_hotel_x (0x7f120649) are different constants
   * despite the shared ending.
   */
  public static final int private_hotel_str_x = 0x7f120637;

  public static final int private_hotel_str_zero_forward_slash = 0x7f120638;

  public static final int private_hotel_str_zero_room_count = 0x7f120639;

  public static final int private_hotel_success_cancel_application = 0x7f12063a;

  public static final int private_hotel_tel_and_mao = 0x7f12063b;

  public static final int private_hotel_time_err_toast = 0x7f12063c;

  public static final int private_hotel_to_pay = 0x7f12063d;

  public static final int private_hotel_token_d = 0x7f12063e;

  public static final int private_hotel_total = 0x7f12063f;

  public static final int private_hotel_total_price_room = 0x7f120640;

  public static final int private_hotel_total_reimburse = 0x7f120641;

  public static final int private_hotel_travel_city = 0x7f120642;

  public static final int private_hotel_travel_person = 0x7f120643;

  public static final int private_hotel_travel_standard = 0x7f120644;

  public static final int private_hotel_travel_tips = 0x7f120645;

  public static final int private_hotel_wait_cancel = 0x7f120646;

  public static final int private_hotel_want_invoice = 0x7f120647;

  public static final int private_hotel_want_success = 0x7f120648;

  public static final int private_hotel_x = 0x7f120649;

  public static final int private_hotel_xiao_yu = 0x7f12064a;

  public static final int private_hotel_xiegang = 0x7f12064b;

  public static final int private_hotel_zero = 0x7f12064c;

  public static final int private_hotel_zero_pic = 0x7f12064d;

  /**
   * private_house_detials_surface closes the private_ block at 0x7f12064e. 'hous' sorts after
   * 'hote' because 'u' follows 't', so this field comes after every private_hotel_ field.
   */
  public static final int private_house_detials_surface = 0x7f12064e;

  /**
   * rmb_symbol (0x7f1206ff) is separate from ui_str_rmb_symbol (0x7f120aca) and
   * ui_str_rmb_symbol_2 (0x7f120acb). Swapping one for another changes which resource is resolved.
   */
  public static final int rmb_symbol = 0x7f1206ff;

  /**
   * screen_lock_prompt_message (0x7f12076a) is its own id, unrelated by value to the biometric_,
   * face_ and fingerprint_ or_screen_lock_prompt_message fields near the top of the table.
   */
  public static final int screen_lock_prompt_message = 0x7f12076a;

  public static final int search_menu_title = 0x7f12076c;

  public static final int searchbar_scrolling_view_behavior = 0x7f12076d;

  public static final int searchview_clear_text_content_description = 0x7f12076e;

  public static final int searchview_navigation_content_description = 0x7f12076f;

  public static final int select_morethan_maximum_number = 0x7f120777;

  public static final int side_sheet_accessibility_pane_title = 0x7f120793;

  public static final int side_sheet_behavior = 0x7f120794;

  /**
   * The 17 status_ ids run unbroken from 0x7f12079d to 0x7f1207ad.
   * status_bar_notification_info_overflow comes first because 'b' precedes 'd' and 'n', and
   * status_no_content precedes status_no_content_new as its prefix.
   */
  public static final int status_bar_notification_info_overflow = 0x7f12079d;

  public static final int status_document_match_failed = 0x7f12079e;

  public static final int status_no_apply = 0x7f12079f;

  public static final int status_no_approve = 0x7f1207a0;

  public static final int status_no_attorney = 0x7f1207a1;

  public static final int status_no_bankcard = 0x7f1207a2;

  public static final int status_no_content = 0x7f1207a3;

  public static final int status_no_content_new = 0x7f1207a4;

  public static final int status_no_history_trip = 0x7f1207a5;

  public static final int status_no_idcard = 0x7f1207a6;

  public static final int status_no_offline = 0x7f1207a7;

  public static final int status_no_offline_click = 0x7f1207a8;

  public static final int status_no_pagelose = 0x7f1207a9;

  public static final int status_no_reimburse = 0x7f1207aa;

  public static final int status_no_trip = 0x7f1207ab;

  public static final int status_retry = 0x7f1207ac;

  public static final int status_src_content_description = 0x7f1207ad;

  /**
   * The str_ fields step unevenly: str_distance_hint 0x7f1207fa, str_edit 0x7f1207fc,
   * str_friendly_tips 0x7f12080b. From str_friendly_tips to str_ui_according_to_person
   * (0x7f1208e7), the value rises by 0xdc, or 220.
   */
  public static final int str_distance_hint = 0x7f1207fa;

  /**
   * str_edit (0x7f1207fc) and private_hotel_edit (0x7f120573) are distinct constants, so a check
   * for one does not match the other.
   */
  public static final int str_edit = 0x7f1207fc;

  public static final int str_friendly_tips = 0x7f12080b;

  /**
   * The str_ui_ fields and str_user_self make 23 consecutive ids, 0x7f1208e7 to 0x7f1208fd.
   * str_ui_ precedes str_user_ because 'i' sorts before 's'.
   */
  public static final int str_ui_according_to_person = 0x7f1208e7;

  public static final int str_ui_according_to_post = 0x7f1208e8;

  public static final int str_ui_bottom_policy_hint = 0x7f1208e9;

  public static final int str_ui_bottom_policy_hint2 = 0x7f1208ea;

  public static final int str_ui_call_customer_service = 0x7f1208eb;

  public static final int str_ui_call_tel_service = 0x7f1208ec;

  public static final int str_ui_copy_success = 0x7f1208ed;

  public static final int str_ui_dialog_title = 0x7f1208ee;

  /**
   * str_ui_i_know (0x7f1208ef) comes before str_ui_important_tip (0x7f1208f0) because, after 'i',
   * '_' sorts before 'm'. str_ui_know follows later at 0x7f1208f2, so the two know ids are not
   * adjacent.
   */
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
   * string_utils_again_send_code (0x7f12090c) comes after every str_ field because, in 'str_'
   * against 'stri', the underscore sorts before 'i'.
   */
  public static final int string_utils_again_send_code = 0x7f12090c;

  /**
   * The ui_str_ run holds 75 consecutive ids, 0x7f120a8a through 0x7f120ad4: 0xad4 - 0xa8a = 74,
   * plus one. The add_invoice_header fields lead it, and the hint1 and hint2 variants follow the
   * bare name.
   */
  public static final int ui_str_add_invoice_header = 0x7f120a8a;

  public static final int ui_str_add_invoice_header_hint1 = 0x7f120a8b;

  public static final int ui_str_add_invoice_header_hint2 = 0x7f120a8c;

  public static final int ui_str_agree = 0x7f120a8d;

  public static final int ui_str_apply_for_invoicing = 0x7f120a8e;

  /**
   * ui_str_bank_account_2 (0x7f120a90) sits between ui_str_bank_account and
   * ui_str_bank_account_hint because '2' sorts before 'h'. The digit is part of the name and does
   * not add 2 to any value.
   */
  public static final int ui_str_bank_account = 0x7f120a8f;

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

  /**
   * ui_str_confirm (0x7f120a9c) and ui_str_confirm_else (0x7f120a9d) are separate ids, the first
   * being the prefix of the second.
   */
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

  /**
   * ui_str_invoice_type_1 and ui_str_invoice_type_2 (0x7f120ab0, 0x7f120ab1) follow
   * ui_str_invoice_type (0x7f120aaf). Their values rise with the digit only because name order and
   * digit order agree here.
   */
  public static final int ui_str_invoice_type_1 = 0x7f120ab0;

  public static final int ui_str_invoice_type_2 = 0x7f120ab1;

  public static final int ui_str_is_need_invoice = 0x7f120ab2;

  public static final int ui_str_mandatory_field = 0x7f120ab3;

  /**
   * ui_str_mandatory_field_hint has no digit, while its followers end in 2, 3 and 4. Their ids,
   * 0x7f120ab4 to 0x7f120ab7, rise in step only because name order and digit order agree.
   */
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
   * The eight use_ ids run 0x7f120b07 to 0x7f120b0e. use_desc lies between the biometric and face
   * labels because 'd' falls between 'b' and 'f'.
   */
  public static final int use_biometric_label = 0x7f120b07;

  public static final int use_biometric_or_screen_lock_label = 0x7f120b08;

  public static final int use_desc = 0x7f120b09;

  public static final int use_face_label = 0x7f120b0a;

  public static final int use_face_or_screen_lock_label = 0x7f120b0b;

  public static final int use_fingerprint_label = 0x7f120b0c;

  public static final int use_fingerprint_or_screen_lock_label = 0x7f120b0d;

  public static final int use_screen_lock_label = 0x7f120b0e;

  /**
   * The x_recycler_ and xpopup_ fields make 11 consecutive ids, 0x7f120b1c to 0x7f120b26. 'x_'
   * precedes 'xp' because the underscore sorts before 'p'.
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
   * This field holds the largest value in the table, 0x7f120b26, which is 2131888934 in decimal:
   * 0x7f120000 is 2131886080, and 0xb26 adds 2854.
   */
  public static final int xpopup_saved_to_gallery = 0x7f120b26;

  /**
   * No code in the class calls this constructor, so no instance is ever created and every field is
   * accessed statically.
   */
  private R$string() {}
}
