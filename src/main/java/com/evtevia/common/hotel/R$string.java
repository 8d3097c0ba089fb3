/*
 * Holds named int constants that other code can use by name in place of a raw number. The class
 * has no behaviour and no mutable state. Every field is public static final and set from a
 * literal, so each is a compile-time constant. The Java compiler copies such a constant into every
 * class that reads it, so a changed value reaches a caller only once that caller is rebuilt.
 * Fields are declared in ASCII order of their names, and their values rise strictly with that
 * order, so no two names share a number.
 */
package com.evtevia.common.hotel;

/**
 * Declared final so no subclass can add members under this type. With the private constructor, the
 * only use left is reading a static field, as in R$string.app_name.
 */
public final class R$string {

    /**
     * Private and empty, so no code outside the class can create an instance. An instance would
     * carry nothing anyway, since every field is static.
     */
    private R$string() {
    }

    /**
     * Each value is a constant int expression, so it can serve as a case label in a switch and be
     * compared with ==. Across this abc_ run the values rise by exactly one per declaration, from
     * 2131886083 here to 2131886109 at abc_toolbar_collapse_description: 27 names on 27
     * consecutive numbers.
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
     * The numbering jumps here. 2131886161 is 52 above the previous value, 2131886109, so the
     * values are ordered but not contiguous. Adding an offset to one constant does not reliably
     * give the value of the next name.
     */
    public static final int androidx_startup = 2131886161;

    public static final int app_name = 2131886162;

    public static final int appbar_scrolling_view_behavior = 2131886163;

    public static final int approval_details = 2131886175;

    public static final int approval_record = 2131886176;

    public static final int banner_adapter_null_error = 2131886188;

    public static final int banner_adapter_use_error = 2131886189;

    public static final int biometric_or_screen_lock_prompt_message = 2131886193;

    public static final int biometric_prompt_message = 2131886194;

    /**
     * This name comes before bottomsheet_action_collapse because in ASCII the underscore (95)
     * sorts below the letter s (115). Its value, 2131886203, is one below that neighbour's
     * 2131886204, following the same order.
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

    public static final int character_counter_content_description = 2131886243;

    public static final int character_counter_overflowed_content_description = 2131886244;

    public static final int character_counter_pattern = 2131886245;

    public static final int clear_text_end_icon_content_description = 2131886313;

    /**
     * The ten common_hotel_ names take the consecutive values 2131886322 through 2131886331, one
     * step per declaration in name order. Between the last of them and
     * common_util_format_not_support (2131886336) the value rises by five, not one.
     */
    public static final int common_hotel_cancel_deduction_of_fees = 2131886322;

    public static final int common_hotel_str_company_account = 2131886323;

    public static final int common_hotel_str_company_pay = 2131886324;

    public static final int common_hotel_str_fine_hint = 2131886325;

    public static final int common_hotel_str_individual_account = 2131886326;

    public static final int common_hotel_str_individual_pay = 2131886327;

    public static final int common_hotel_str_negative_symbol = 2131886328;

    public static final int common_hotel_str_order_payment_amount = 2131886329;

    public static final int common_hotel_str_return_method = 2131886330;

    public static final int common_hotel_str_total_refund_amount = 2131886331;

    public static final int common_util_format_not_support = 2131886336;

    public static final int common_util_refresh = 2131886337;

    public static final int confirm_device_credential_password = 2131886341;

    public static final int default_error_msg = 2131886352;

    /**
     * Within this error_ pair the values differ by two: 2131886390 here and 2131886392 for
     * error_icon_content_description. Consecutive names therefore need not have consecutive values
     * even inside a shared prefix.
     */
    public static final int error_a11y_label = 2131886390;

    public static final int error_icon_content_description = 2131886392;

    public static final int exposed_dropdown_menu_content_description = 2131886394;

    public static final int fab_transformation_scrim_behavior = 2131886395;

    public static final int fab_transformation_sheet_behavior = 2131886396;

    public static final int face_or_screen_lock_prompt_message = 2131886398;

    public static final int face_prompt_message = 2131886399;

    /**
     * The ten fingerprint_ names occupy 2131886411 through 2131886420 without a break, ordered by
     * name. So fingerprint_dialog_icon_description is the lowest of them and
     * fingerprint_prompt_message the highest.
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

    public static final int generic_error_no_device_credential = 2131886432;

    public static final int generic_error_no_keyguard = 2131886433;

    public static final int generic_error_user_canceled = 2131886434;

    public static final int hide_bottom_view_on_scroll_behavior = 2131886440;

    /**
     * A large jump occurs here: 2131886866 is 426 above the previous value, 2131886440, yet the
     * order still matches the names, with hide_ before icon_.
     */
    public static final int icon_content_description = 2131886866;

    public static final int indicator_color_error = 2131886872;

    public static final int indicator_null_error = 2131886873;

    public static final int item_view_role_description = 2131886902;

    public static final int label_bill_status_refuse = 2131886936;

    /**
     * The value rises by 192 from label_bill_status_refuse (2131886936) to this name's 2131887128.
     * From here the m3_ and material_ names run on consecutive values up to 2131887157 for
     * material_slider_value.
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
     * The mtrl_ block is the longest unbroken run in the class. It has 62 names on the values
     * 2131887176 through 2131887237, so any one of them can be found as 2131887176 plus its
     * position counted from zero. For example, the last, mtrl_timepicker_confirm, is position 61.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887176;

    /**
     * The four mtrl_checkbox_button_icon_path_ names come before the mtrl_checkbox_button_path_
     * names because i sorts before p. Their values, 2131887177 to 2131887180, all lie below
     * 2131887181, where the path_ names begin.
     */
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
     * The value rises by 33 from the mtrl_ run's last value, 2131887237, to 2131887270 here.
     * password_toggle_content_description and the four path_ names after it then take five
     * consecutive values, ending at 2131887274.
     */
    public static final int password_toggle_content_description = 2131887270;

    public static final int path_password_eye = 2131887271;

    public static final int path_password_eye_mask_strike_through = 2131887272;

    public static final int path_password_eye_mask_visible = 2131887273;

    public static final int path_password_strike_through = 2131887274;

    /**
     * The eight pickerview_ names take 2131887297 through 2131887304 in name order, so
     * pickerview_cancel is lowest and pickerview_year highest.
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
     * The value jumps by 572 from 2131887304 to 2131887876. This constant is separate from
     * ui_str_rmb_symbol and ui_str_rmb_symbol_2 further down, which hold 2131888837 and
     * 2131888838, so the three ints are not interchangeable even where the names look alike.
     */
    public static final int rmb_symbol = 2131887876;

    public static final int screen_lock_prompt_message = 2131887983;

    public static final int search_menu_title = 2131887985;

    public static final int searchbar_scrolling_view_behavior = 2131887986;

    public static final int searchview_clear_text_content_description = 2131887987;

    public static final int searchview_navigation_content_description = 2131887988;

    public static final int side_sheet_accessibility_pane_title = 2131888024;

    public static final int side_sheet_behavior = 2131888025;

    /**
     * The names from searchbar_scrolling_view_behavior to here show irregular steps: 1 (2131887985
     * to 2131887986, and on to 2131887988), then 36 to 2131888024, then 9 to 2131888034. So the
     * distance between neighbours depends only on the listed literals.
     */
    public static final int status_bar_notification_info_overflow = 2131888034;

    public static final int str_distance_hint = 2131888127;

    public static final int str_edit = 2131888129;

    public static final int str_friendly_tips = 2131888144;

    /**
     * The 23 str_ui_ names and str_user_self share the consecutive values 2131888363 through
     * 2131888385. str_user_self comes last because "str_ui" sorts before "str_us" (i is 105, s is
     * 115).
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
     * string_utils_again_send_code follows str_user_self because the fourth character of "str_" is
     * an underscore (95), which sorts below the i (105) in "stri". Its value, 2131888400, is 15
     * above 2131888385.
     */
    public static final int string_utils_again_send_code = 2131888400;

    /**
     * The ui_str_ block has 68 names on the unbroken range 2131888780 through 2131888847. Each
     * name's value is 2131888780 plus its zero-based position in the block. For example,
     * ui_str_cancel is position 9, giving 2131888789.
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

    public static final int ui_str_invoice_type_1 = 2131888813;

    public static final int ui_str_invoice_type_2 = 2131888814;

    public static final int ui_str_is_need_invoice = 2131888815;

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

    /**
     * Both rmb names in this block sit inside the contiguous ui_str_ range. Positions 57 and 58
     * give 2131888837 and 2131888838.
     */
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
     * ui_str_zero holds 2131888847, the top of the ui_str_ run. The next value, 2131888898, is 51
     * higher.
     */
    public static final int ui_str_zero = 2131888847;

    public static final int use_biometric_label = 2131888898;

    public static final int use_biometric_or_screen_lock_label = 2131888899;

    /**
     * The value here, 2131888901, is two above use_biometric_or_screen_lock_label's 2131888899.
     * The remaining use_ names then continue one apart up to 2131888905.
     */
    public static final int use_face_label = 2131888901;

    public static final int use_face_or_screen_lock_label = 2131888902;

    public static final int use_fingerprint_label = 2131888903;

    public static final int use_fingerprint_or_screen_lock_label = 2131888904;

    public static final int use_screen_lock_label = 2131888905;

    /**
     * x_recycler_ names precede xpopup_ names because the underscore (95) sorts below p (112).
     * Together the nine names from here to the end cover 2131888919 through 2131888929 without a
     * break.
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
     * This is the last declaration and, at 2131888929, the largest value in the class. The values
     * rise strictly from 2131886083 at the top to here.
     */
    public static final int xpopup_saved_to_gallery = 2131888929;
}
