/*
 * Holds string resource IDs as compile-time int constants, so code can pass a name such as
 * R$string.app_name to a resource lookup instead of a raw number. Each field is a static final int
 * marked @StringRes, which lets Android lint flag the ID of another resource type passed where a
 * string ID is expected. The class has no state or behaviour of its own: callers only read its
 * fields. Because static final int constants are inlined into every class that reads them, a
 * changed value takes effect only in callers that are recompiled.
 */
package com.evtevia.ui;

import androidx.annotation.StringRes;

/**
 * A class describing public application resources.
 */
public final class R$string {
  /**
   * Values rise with the alphabetical order of the field names, but not by one each time. For
   * instance, androidx_startup below is 2131886161, which is 52 above
   * abc_toolbar_collapse_description at 2131886109. No field here holds the numbers in between, so
   * an ID must never be worked out by adding an offset to another one.
   */
  public static final @StringRes int abc_action_bar_home_description = 2131886083;
  public static final @StringRes int abc_action_bar_up_description = 2131886084;
  public static final @StringRes int abc_action_menu_overflow_description = 2131886085;
  public static final @StringRes int abc_action_mode_done = 2131886086;
  public static final @StringRes int abc_activity_chooser_view_see_all = 2131886087;
  public static final @StringRes int abc_activitychooserview_choose_application = 2131886088;
  public static final @StringRes int abc_capital_off = 2131886089;
  public static final @StringRes int abc_capital_on = 2131886090;
  public static final @StringRes int abc_menu_alt_shortcut_label = 2131886091;
  public static final @StringRes int abc_menu_ctrl_shortcut_label = 2131886092;
  public static final @StringRes int abc_menu_delete_shortcut_label = 2131886093;
  public static final @StringRes int abc_menu_enter_shortcut_label = 2131886094;
  public static final @StringRes int abc_menu_function_shortcut_label = 2131886095;
  public static final @StringRes int abc_menu_meta_shortcut_label = 2131886096;
  public static final @StringRes int abc_menu_shift_shortcut_label = 2131886097;
  public static final @StringRes int abc_menu_space_shortcut_label = 2131886098;
  public static final @StringRes int abc_menu_sym_shortcut_label = 2131886099;
  public static final @StringRes int abc_prepend_shortcut_label = 2131886100;
  public static final @StringRes int abc_search_hint = 2131886101;
  public static final @StringRes int abc_searchview_description_clear = 2131886102;
  public static final @StringRes int abc_searchview_description_query = 2131886103;
  public static final @StringRes int abc_searchview_description_search = 2131886104;
  public static final @StringRes int abc_searchview_description_submit = 2131886105;
  public static final @StringRes int abc_searchview_description_voice = 2131886106;
  public static final @StringRes int abc_shareactionprovider_share_with = 2131886107;
  public static final @StringRes int abc_shareactionprovider_share_with_application = 2131886108;
  public static final @StringRes int abc_toolbar_collapse_description = 2131886109;
  public static final @StringRes int androidx_startup = 2131886161;
  public static final @StringRes int app_name = 2131886162;
  public static final @StringRes int appbar_scrolling_view_behavior = 2131886163;
  public static final @StringRes int approval_details = 2131886175;
  public static final @StringRes int approval_record = 2131886176;
  public static final @StringRes int banner_adapter_null_error = 2131886188;
  public static final @StringRes int banner_adapter_use_error = 2131886189;
  public static final @StringRes int biometric_or_screen_lock_prompt_message = 2131886193;
  public static final @StringRes int biometric_prompt_message = 2131886194;
  public static final @StringRes int bottom_sheet_behavior = 2131886203;
  public static final @StringRes int bottomsheet_action_collapse = 2131886204;
  public static final @StringRes int bottomsheet_action_expand = 2131886205;
  public static final @StringRes int bottomsheet_action_expand_halfway = 2131886206;
  public static final @StringRes int bottomsheet_drag_handle_clicked = 2131886207;
  public static final @StringRes int bottomsheet_drag_handle_content_description = 2131886208;
  public static final @StringRes int brvah_app_name = 2131886209;
  public static final @StringRes int brvah_load_end = 2131886210;
  public static final @StringRes int brvah_load_failed = 2131886211;
  public static final @StringRes int brvah_loading = 2131886212;
  public static final @StringRes int character_counter_content_description = 2131886236;
  public static final @StringRes int character_counter_overflowed_content_description = 2131886237;
  public static final @StringRes int character_counter_pattern = 2131886238;
  public static final @StringRes int clear_text_end_icon_content_description = 2131886306;
  public static final @StringRes int common_util_format_not_support = 2131886329;
  public static final @StringRes int common_util_refresh = 2131886330;
  public static final @StringRes int confirm_device_credential_password = 2131886334;
  public static final @StringRes int default_error_msg = 2131886345;
  public static final @StringRes int error_a11y_label = 2131886383;
  public static final @StringRes int error_icon_content_description = 2131886385;
  public static final @StringRes int exposed_dropdown_menu_content_description = 2131886387;
  public static final @StringRes int fab_transformation_scrim_behavior = 2131886388;
  public static final @StringRes int fab_transformation_sheet_behavior = 2131886389;
  public static final @StringRes int face_or_screen_lock_prompt_message = 2131886391;
  public static final @StringRes int face_prompt_message = 2131886392;
  public static final @StringRes int fingerprint_dialog_icon_description = 2131886404;
  public static final @StringRes int fingerprint_dialog_touch_sensor = 2131886405;
  public static final @StringRes int fingerprint_error_hw_not_available = 2131886406;
  public static final @StringRes int fingerprint_error_hw_not_present = 2131886407;
  public static final @StringRes int fingerprint_error_lockout = 2131886408;
  public static final @StringRes int fingerprint_error_no_fingerprints = 2131886409;
  public static final @StringRes int fingerprint_error_user_canceled = 2131886410;
  public static final @StringRes int fingerprint_not_recognized = 2131886411;
  public static final @StringRes int fingerprint_or_screen_lock_prompt_message = 2131886412;
  public static final @StringRes int fingerprint_prompt_message = 2131886413;
  public static final @StringRes int generic_error_no_device_credential = 2131886425;
  public static final @StringRes int generic_error_no_keyguard = 2131886426;
  public static final @StringRes int generic_error_user_canceled = 2131886427;
  public static final @StringRes int hide_bottom_view_on_scroll_behavior = 2131886433;
  /**
   * The value here jumps by 426, from 2131886433 on the field before to 2131886859. Lookups are
   * unaffected, because each field stores its exact ID rather than a position in a list.
   */
  public static final @StringRes int icon_content_description = 2131886859;
  public static final @StringRes int indicator_color_error = 2131886865;
  public static final @StringRes int indicator_null_error = 2131886866;
  public static final @StringRes int item_view_role_description = 2131886895;
  public static final @StringRes int label_bill_status_refuse = 2131886929;
  public static final @StringRes int m3_ref_typeface_brand_medium = 2131887121;
  public static final @StringRes int m3_ref_typeface_brand_regular = 2131887122;
  public static final @StringRes int m3_ref_typeface_plain_medium = 2131887123;
  public static final @StringRes int m3_ref_typeface_plain_regular = 2131887124;
  public static final @StringRes int m3_sys_motion_easing_emphasized = 2131887125;
  public static final @StringRes int m3_sys_motion_easing_emphasized_accelerate = 2131887126;
  public static final @StringRes int m3_sys_motion_easing_emphasized_decelerate = 2131887127;
  public static final @StringRes int m3_sys_motion_easing_emphasized_path_data = 2131887128;
  public static final @StringRes int m3_sys_motion_easing_legacy = 2131887129;
  public static final @StringRes int m3_sys_motion_easing_legacy_accelerate = 2131887130;
  public static final @StringRes int m3_sys_motion_easing_legacy_decelerate = 2131887131;
  public static final @StringRes int m3_sys_motion_easing_linear = 2131887132;
  public static final @StringRes int m3_sys_motion_easing_standard = 2131887133;
  public static final @StringRes int m3_sys_motion_easing_standard_accelerate = 2131887134;
  public static final @StringRes int m3_sys_motion_easing_standard_decelerate = 2131887135;
  public static final @StringRes int material_clock_display_divider = 2131887136;
  public static final @StringRes int material_clock_toggle_content_description = 2131887137;
  public static final @StringRes int material_hour_24h_suffix = 2131887138;
  public static final @StringRes int material_hour_selection = 2131887139;
  public static final @StringRes int material_hour_suffix = 2131887140;
  public static final @StringRes int material_minute_selection = 2131887141;
  public static final @StringRes int material_minute_suffix = 2131887142;
  public static final @StringRes int material_motion_easing_accelerated = 2131887143;
  public static final @StringRes int material_motion_easing_decelerated = 2131887144;
  public static final @StringRes int material_motion_easing_emphasized = 2131887145;
  public static final @StringRes int material_motion_easing_linear = 2131887146;
  public static final @StringRes int material_motion_easing_standard = 2131887147;
  public static final @StringRes int material_slider_range_end = 2131887148;
  public static final @StringRes int material_slider_range_start = 2131887149;
  public static final @StringRes int material_slider_value = 2131887150;
  public static final @StringRes int material_timepicker_am = 2131887151;
  public static final @StringRes int material_timepicker_clock_mode_description = 2131887152;
  public static final @StringRes int material_timepicker_hour = 2131887153;
  public static final @StringRes int material_timepicker_minute = 2131887154;
  public static final @StringRes int material_timepicker_pm = 2131887155;
  public static final @StringRes int material_timepicker_select_time = 2131887156;
  public static final @StringRes int material_timepicker_text_input_mode_description = 2131887157;
  public static final @StringRes int mtrl_badge_numberless_content_description = 2131887169;
  public static final @StringRes int mtrl_checkbox_button_icon_path_checked = 2131887170;
  public static final @StringRes int mtrl_checkbox_button_icon_path_group_name = 2131887171;
  public static final @StringRes int mtrl_checkbox_button_icon_path_indeterminate = 2131887172;
  public static final @StringRes int mtrl_checkbox_button_icon_path_name = 2131887173;
  public static final @StringRes int mtrl_checkbox_button_path_checked = 2131887174;
  public static final @StringRes int mtrl_checkbox_button_path_group_name = 2131887175;
  public static final @StringRes int mtrl_checkbox_button_path_name = 2131887176;
  public static final @StringRes int mtrl_checkbox_button_path_unchecked = 2131887177;
  public static final @StringRes int mtrl_checkbox_state_description_checked = 2131887178;
  public static final @StringRes int mtrl_checkbox_state_description_indeterminate = 2131887179;
  public static final @StringRes int mtrl_checkbox_state_description_unchecked = 2131887180;
  public static final @StringRes int mtrl_chip_close_icon_content_description = 2131887181;
  public static final @StringRes int mtrl_exceed_max_badge_number_content_description = 2131887182;
  public static final @StringRes int mtrl_exceed_max_badge_number_suffix = 2131887183;
  public static final @StringRes int mtrl_picker_a11y_next_month = 2131887184;
  public static final @StringRes int mtrl_picker_a11y_prev_month = 2131887185;
  public static final @StringRes int mtrl_picker_announce_current_range_selection = 2131887186;
  public static final @StringRes int mtrl_picker_announce_current_selection = 2131887187;
  public static final @StringRes int mtrl_picker_announce_current_selection_none = 2131887188;
  /**
   * mtrl_picker_cancel, mtrl_timepicker_cancel, pickerview_cancel, ui_str_cancel and xpopup_cancel
   * are five different IDs, so each names its own resource entry. Code that switches from one to
   * another changes which entry is looked up.
   */
  public static final @StringRes int mtrl_picker_cancel = 2131887189;
  public static final @StringRes int mtrl_picker_confirm = 2131887190;
  public static final @StringRes int mtrl_picker_date_header_selected = 2131887191;
  public static final @StringRes int mtrl_picker_date_header_title = 2131887192;
  public static final @StringRes int mtrl_picker_date_header_unselected = 2131887193;
  public static final @StringRes int mtrl_picker_day_of_week_column_header = 2131887194;
  public static final @StringRes int mtrl_picker_end_date_description = 2131887195;
  public static final @StringRes int mtrl_picker_invalid_format = 2131887196;
  public static final @StringRes int mtrl_picker_invalid_format_example = 2131887197;
  public static final @StringRes int mtrl_picker_invalid_format_use = 2131887198;
  public static final @StringRes int mtrl_picker_invalid_range = 2131887199;
  public static final @StringRes int mtrl_picker_navigate_to_current_year_description = 2131887200;
  public static final @StringRes int mtrl_picker_navigate_to_year_description = 2131887201;
  public static final @StringRes int mtrl_picker_out_of_range = 2131887202;
  public static final @StringRes int mtrl_picker_range_header_only_end_selected = 2131887203;
  public static final @StringRes int mtrl_picker_range_header_only_start_selected = 2131887204;
  public static final @StringRes int mtrl_picker_range_header_selected = 2131887205;
  public static final @StringRes int mtrl_picker_range_header_title = 2131887206;
  public static final @StringRes int mtrl_picker_range_header_unselected = 2131887207;
  public static final @StringRes int mtrl_picker_save = 2131887208;
  public static final @StringRes int mtrl_picker_start_date_description = 2131887209;
  public static final @StringRes int mtrl_picker_text_input_date_hint = 2131887210;
  public static final @StringRes int mtrl_picker_text_input_date_range_end_hint = 2131887211;
  public static final @StringRes int mtrl_picker_text_input_date_range_start_hint = 2131887212;
  public static final @StringRes int mtrl_picker_text_input_day_abbr = 2131887213;
  public static final @StringRes int mtrl_picker_text_input_month_abbr = 2131887214;
  public static final @StringRes int mtrl_picker_text_input_year_abbr = 2131887215;
  public static final @StringRes int mtrl_picker_today_description = 2131887216;
  public static final @StringRes int mtrl_picker_toggle_to_calendar_input_mode = 2131887217;
  public static final @StringRes int mtrl_picker_toggle_to_day_selection = 2131887218;
  public static final @StringRes int mtrl_picker_toggle_to_text_input_mode = 2131887219;
  public static final @StringRes int mtrl_picker_toggle_to_year_selection = 2131887220;
  public static final @StringRes int mtrl_switch_thumb_group_name = 2131887221;
  public static final @StringRes int mtrl_switch_thumb_path_checked = 2131887222;
  public static final @StringRes int mtrl_switch_thumb_path_morphing = 2131887223;
  public static final @StringRes int mtrl_switch_thumb_path_name = 2131887224;
  public static final @StringRes int mtrl_switch_thumb_path_pressed = 2131887225;
  public static final @StringRes int mtrl_switch_thumb_path_unchecked = 2131887226;
  public static final @StringRes int mtrl_switch_track_decoration_path = 2131887227;
  public static final @StringRes int mtrl_switch_track_path = 2131887228;
  public static final @StringRes int mtrl_timepicker_cancel = 2131887229;
  public static final @StringRes int mtrl_timepicker_confirm = 2131887230;
  public static final @StringRes int password_toggle_content_description = 2131887263;
  public static final @StringRes int path_password_eye = 2131887264;
  public static final @StringRes int path_password_eye_mask_strike_through = 2131887265;
  public static final @StringRes int path_password_eye_mask_visible = 2131887266;
  public static final @StringRes int path_password_strike_through = 2131887267;
  public static final @StringRes int pickerview_cancel = 2131887290;
  public static final @StringRes int pickerview_day = 2131887291;
  public static final @StringRes int pickerview_hours = 2131887292;
  public static final @StringRes int pickerview_minutes = 2131887293;
  public static final @StringRes int pickerview_month = 2131887294;
  public static final @StringRes int pickerview_seconds = 2131887295;
  public static final @StringRes int pickerview_submit = 2131887296;
  public static final @StringRes int pickerview_year = 2131887297;
  /**
   * rmb_symbol (2131887871), ui_str_rmb_symbol (2131888842) and ui_str_rmb_symbol_2 (2131888843)
   * are three separate entries. Choosing among them selects a different resource, whatever text
   * each holds.
   */
  public static final @StringRes int rmb_symbol = 2131887871;
  public static final @StringRes int screen_lock_prompt_message = 2131887978;
  public static final @StringRes int search_menu_title = 2131887980;
  public static final @StringRes int searchbar_scrolling_view_behavior = 2131887981;
  public static final @StringRes int searchview_clear_text_content_description = 2131887982;
  public static final @StringRes int searchview_navigation_content_description = 2131887983;
  public static final @StringRes int side_sheet_accessibility_pane_title = 2131888019;
  public static final @StringRes int side_sheet_behavior = 2131888020;
  public static final @StringRes int status_bar_notification_info_overflow = 2131888029;
  public static final @StringRes int str_distance_hint = 2131888122;
  public static final @StringRes int str_edit = 2131888124;
  public static final @StringRes int str_friendly_tips = 2131888139;
  public static final @StringRes int str_ui_according_to_person = 2131888359;
  public static final @StringRes int str_ui_according_to_post = 2131888360;
  public static final @StringRes int str_ui_bottom_policy_hint = 2131888361;
  public static final @StringRes int str_ui_bottom_policy_hint2 = 2131888362;
  public static final @StringRes int str_ui_call_customer_service = 2131888363;
  public static final @StringRes int str_ui_call_tel_service = 2131888364;
  public static final @StringRes int str_ui_copy_success = 2131888365;
  public static final @StringRes int str_ui_dialog_title = 2131888366;
  public static final @StringRes int str_ui_i_know = 2131888367;
  public static final @StringRes int str_ui_important_tip = 2131888368;
  public static final @StringRes int str_ui_is_confirm_no_need_reimbursement = 2131888369;
  public static final @StringRes int str_ui_know = 2131888370;
  public static final @StringRes int str_ui_none_notice = 2131888371;
  public static final @StringRes int str_ui_positive = 2131888372;
  public static final @StringRes int str_ui_prompt = 2131888373;
  public static final @StringRes int str_ui_regional_list_title = 2131888374;
  public static final @StringRes int str_ui_required_reading_before_travel = 2131888375;
  public static final @StringRes int str_ui_search_content_empty = 2131888376;
  public static final @StringRes int str_ui_search_name = 2131888377;
  public static final @StringRes int str_ui_search_result_empty = 2131888378;
  public static final @StringRes int str_ui_selected = 2131888379;
  public static final @StringRes int str_ui_selection_trustee = 2131888380;
  public static final @StringRes int str_user_self = 2131888381;
  public static final @StringRes int string_utils_again_send_code = 2131888396;
  public static final @StringRes int ui_str_add_invoice_header = 2131888778;
  public static final @StringRes int ui_str_add_invoice_header_hint1 = 2131888779;
  public static final @StringRes int ui_str_add_invoice_header_hint2 = 2131888780;
  public static final @StringRes int ui_str_agree = 2131888781;
  public static final @StringRes int ui_str_apply_for_invoicing = 2131888782;
  /**
   * ui_str_bank_account and ui_str_bank_account_2 take the consecutive IDs 2131888783 and
   * 2131888784, so they are distinct entries. The same holds for every pair with a _2 or hint2
   * suffix in this class.
   */
  public static final @StringRes int ui_str_bank_account = 2131888783;
  public static final @StringRes int ui_str_bank_account_2 = 2131888784;
  public static final @StringRes int ui_str_bank_account_hint = 2131888785;
  public static final @StringRes int ui_str_bank_account_hint_2 = 2131888786;
  public static final @StringRes int ui_str_bank_name = 2131888787;
  public static final @StringRes int ui_str_bank_name_hint = 2131888788;
  public static final @StringRes int ui_str_cancel = 2131888789;
  public static final @StringRes int ui_str_close = 2131888790;
  public static final @StringRes int ui_str_colon = 2131888791;
  public static final @StringRes int ui_str_company_address = 2131888792;
  public static final @StringRes int ui_str_company_address_hint = 2131888793;
  public static final @StringRes int ui_str_company_phone = 2131888794;
  public static final @StringRes int ui_str_company_phone_hint = 2131888795;
  public static final @StringRes int ui_str_confirm = 2131888796;
  public static final @StringRes int ui_str_confirm_else = 2131888797;
  public static final @StringRes int ui_str_contact_service = 2131888798;
  public static final @StringRes int ui_str_custom_service_label = 2131888799;
  public static final @StringRes int ui_str_custom_service_number = 2131888800;
  public static final @StringRes int ui_str_default_reason_desc_count = 2131888801;
  public static final @StringRes int ui_str_enterprise = 2131888802;
  public static final @StringRes int ui_str_exit = 2131888803;
  public static final @StringRes int ui_str_expand = 2131888804;
  public static final @StringRes int ui_str_hotel_invoice_notes = 2131888805;
  public static final @StringRes int ui_str_hotel_invoice_notes_hint = 2131888806;
  public static final @StringRes int ui_str_input_details_desc = 2131888807;
  public static final @StringRes int ui_str_input_details_desc2 = 2131888808;
  public static final @StringRes int ui_str_invoice = 2131888809;
  public static final @StringRes int ui_str_invoice_header = 2131888810;
  public static final @StringRes int ui_str_invoice_header_hint = 2131888811;
  public static final @StringRes int ui_str_invoice_header_hint2 = 2131888812;
  public static final @StringRes int ui_str_invoice_reminder = 2131888813;
  public static final @StringRes int ui_str_invoice_reminder_2 = 2131888814;
  public static final @StringRes int ui_str_invoice_type = 2131888815;
  public static final @StringRes int ui_str_invoice_type_1 = 2131888816;
  public static final @StringRes int ui_str_invoice_type_2 = 2131888817;
  public static final @StringRes int ui_str_is_need_invoice = 2131888818;
  public static final @StringRes int ui_str_mandatory_field = 2131888819;
  public static final @StringRes int ui_str_mandatory_field_hint = 2131888820;
  public static final @StringRes int ui_str_mandatory_field_hint2 = 2131888821;
  public static final @StringRes int ui_str_mandatory_field_hint3 = 2131888822;
  public static final @StringRes int ui_str_mandatory_field_hint4 = 2131888823;
  public static final @StringRes int ui_str_modify_for_invoice = 2131888824;
  public static final @StringRes int ui_str_my_order = 2131888825;
  public static final @StringRes int ui_str_no = 2131888826;
  public static final @StringRes int ui_str_not_mandatory_field = 2131888827;
  public static final @StringRes int ui_str_ok = 2131888828;
  public static final @StringRes int ui_str_order_number = 2131888829;
  public static final @StringRes int ui_str_person = 2131888830;
  public static final @StringRes int ui_str_photograph = 2131888831;
  public static final @StringRes int ui_str_please_select = 2131888832;
  public static final @StringRes int ui_str_point = 2131888833;
  public static final @StringRes int ui_str_reason = 2131888834;
  public static final @StringRes int ui_str_receiving_information = 2131888835;
  public static final @StringRes int ui_str_recount = 2131888836;
  public static final @StringRes int ui_str_refund_and_change_reason_label = 2131888837;
  public static final @StringRes int ui_str_refund_or_change_reason = 2131888838;
  public static final @StringRes int ui_str_remarks = 2131888839;
  public static final @StringRes int ui_str_remarks_hint = 2131888840;
  public static final @StringRes int ui_str_retract = 2131888841;
  public static final @StringRes int ui_str_rmb_symbol = 2131888842;
  public static final @StringRes int ui_str_rmb_symbol_2 = 2131888843;
  public static final @StringRes int ui_str_save = 2131888844;
  public static final @StringRes int ui_str_select_from_mobile_photo_album = 2131888845;
  public static final @StringRes int ui_str_service_hot_line = 2131888846;
  public static final @StringRes int ui_str_tax_number = 2131888847;
  public static final @StringRes int ui_str_tax_number_hint = 2131888848;
  public static final @StringRes int ui_str_trip_cross_title = 2131888849;
  public static final @StringRes int ui_str_view_refund_or_change_reason = 2131888850;
  public static final @StringRes int ui_str_yes = 2131888851;
  public static final @StringRes int ui_str_zero = 2131888852;
  public static final @StringRes int use_biometric_label = 2131888903;
  public static final @StringRes int use_biometric_or_screen_lock_label = 2131888904;
  public static final @StringRes int use_face_label = 2131888906;
  public static final @StringRes int use_face_or_screen_lock_label = 2131888907;
  public static final @StringRes int use_fingerprint_label = 2131888908;
  public static final @StringRes int use_fingerprint_or_screen_lock_label = 2131888909;
  public static final @StringRes int use_screen_lock_label = 2131888910;
  public static final @StringRes int x_recycler_click_load_more = 2131888924;
  public static final @StringRes int x_recycler_data_empty = 2131888925;
  public static final @StringRes int x_recycler_load_error = 2131888926;
  public static final @StringRes int x_recycler_load_more_message = 2131888927;
  public static final @StringRes int x_recycler_more_not = 2131888928;
  public static final @StringRes int xpopup_cancel = 2131888929;
  public static final @StringRes int xpopup_image_not_exist = 2131888930;
  public static final @StringRes int xpopup_ok = 2131888931;
  public static final @StringRes int xpopup_save = 2131888932;
  public static final @StringRes int xpopup_saved_fail = 2131888933;
  /**
   * This is the highest value in the class. It leaves 2147483647 − 2131888934 = 15594713 below
   * Integer.MAX_VALUE, so every ID here is a positive int with no sign change, and sorting the
   * values keeps the same order as the names.
   */
  public static final @StringRes int xpopup_saved_to_gallery = 2131888934;

  /**
   * A private empty constructor means no instance can be created from outside the class, so all
   * access goes through the static fields.
   */
  private R$string() {}
}
