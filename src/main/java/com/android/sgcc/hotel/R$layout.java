package com.android.sgcc.hotel;

/**
 * Holds the layout resource IDs as compile-time int constants. Each field name matches a layout
 * resource name exactly as spelled, so renaming one side alone leaves the other pointing at
 * nothing. Values follow the 0xPPTTEEEE resource ID shape: 0x7f is the package byte, 0x0c is the
 * type byte shared by every field here, and the low 16 bits are the entry index. The top byte is
 * 0x7f, below 0x80, so every value is a positive int. The smallest, 0x7f0c0000, is 2131492864.
 * None is 0, so 0 can never be confused with one of these layouts.
 */
public final class R$layout {
	/**
	 * Entry index 0. Fields run in ascending value order that follows alphabetical name order,
	 * beginning with underscore-prefixed names because '_' sorts before lowercase letters. Adding
	 * a resource can shift every later value, so stored or persisted IDs are only valid for the
	 * build that produced them.
	 */
	public static final int _xpopup_adapter_text = 0x7f0c0000; // layout _xpopup_adapter_text
	public static final int _xpopup_adapter_text_match = 0x7f0c0001; // layout _xpopup_adapter_text_match
	public static final int _xpopup_attach_impl_list = 0x7f0c0002; // layout _xpopup_attach_impl_list
	public static final int _xpopup_attach_popup_view = 0x7f0c0003; // layout _xpopup_attach_popup_view
	public static final int _xpopup_bottom_impl_list = 0x7f0c0004; // layout _xpopup_bottom_impl_list
	public static final int _xpopup_bottom_popup_view = 0x7f0c0005; // layout _xpopup_bottom_popup_view
	public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006; // layout _xpopup_bubble_attach_popup_view
	public static final int _xpopup_center_impl_confirm = 0x7f0c0007; // layout _xpopup_center_impl_confirm
	public static final int _xpopup_center_impl_list = 0x7f0c0008; // layout _xpopup_center_impl_list
	public static final int _xpopup_center_impl_loading = 0x7f0c0009; // layout _xpopup_center_impl_loading
	public static final int _xpopup_center_popup_view = 0x7f0c000a; // layout _xpopup_center_popup_view
	public static final int _xpopup_divider = 0x7f0c000b; // layout _xpopup_divider
	public static final int _xpopup_drawer_popup_view = 0x7f0c000c; // layout _xpopup_drawer_popup_view
	public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d; // layout _xpopup_fullscreen_popup_view
	public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e; // layout _xpopup_image_viewer_popup_view
	public static final int _xpopup_partshadow_popup_view = 0x7f0c000f; // layout _xpopup_partshadow_popup_view
	public static final int _xpopup_position_popup_view = 0x7f0c0010; // layout _xpopup_position_popup_view
	/**
	 * The abc_ names start at 0x7f0c0011, directly after the last _xpopup_ entry at 0x7f0c0010.
	 * Within this run the entries do differ by exactly one.
	 */
	public static final int abc_action_bar_title_item = 0x7f0c0011; // layout abc_action_bar_title_item
	public static final int abc_action_bar_up_container = 0x7f0c0012; // layout abc_action_bar_up_container
	public static final int abc_action_menu_item_layout = 0x7f0c0013; // layout abc_action_menu_item_layout
	public static final int abc_action_menu_layout = 0x7f0c0014; // layout abc_action_menu_layout
	public static final int abc_action_mode_bar = 0x7f0c0015; // layout abc_action_mode_bar
	public static final int abc_action_mode_close_item_material = 0x7f0c0016; // layout abc_action_mode_close_item_material
	public static final int abc_activity_chooser_view = 0x7f0c0017; // layout abc_activity_chooser_view
	public static final int abc_activity_chooser_view_list_item = 0x7f0c0018; // layout abc_activity_chooser_view_list_item
	public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019; // layout abc_alert_dialog_button_bar_material
	public static final int abc_alert_dialog_material = 0x7f0c001a; // layout abc_alert_dialog_material
	public static final int abc_alert_dialog_title_material = 0x7f0c001b; // layout abc_alert_dialog_title_material
	public static final int abc_cascading_menu_item_layout = 0x7f0c001c; // layout abc_cascading_menu_item_layout
	public static final int abc_dialog_title_material = 0x7f0c001d; // layout abc_dialog_title_material
	public static final int abc_expanded_menu_layout = 0x7f0c001e; // layout abc_expanded_menu_layout
	public static final int abc_list_menu_item_checkbox = 0x7f0c001f; // layout abc_list_menu_item_checkbox
	public static final int abc_list_menu_item_icon = 0x7f0c0020; // layout abc_list_menu_item_icon
	public static final int abc_list_menu_item_layout = 0x7f0c0021; // layout abc_list_menu_item_layout
	public static final int abc_list_menu_item_radio = 0x7f0c0022; // layout abc_list_menu_item_radio
	public static final int abc_popup_menu_header_item_layout = 0x7f0c0023; // layout abc_popup_menu_header_item_layout
	public static final int abc_popup_menu_item_layout = 0x7f0c0024; // layout abc_popup_menu_item_layout
	public static final int abc_screen_content_include = 0x7f0c0025; // layout abc_screen_content_include
	public static final int abc_screen_simple = 0x7f0c0026; // layout abc_screen_simple
	public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027; // layout abc_screen_simple_overlay_action_mode
	public static final int abc_screen_toolbar = 0x7f0c0028; // layout abc_screen_toolbar
	public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029; // layout abc_search_dropdown_item_icons_2line
	public static final int abc_search_view = 0x7f0c002a; // layout abc_search_view
	public static final int abc_select_dialog_material = 0x7f0c002b; // layout abc_select_dialog_material
	public static final int abc_tooltip = 0x7f0c002c; // layout abc_tooltip
	/**
	 * The field name is the resource name as it stands. Code that looks the layout up by name
	 * string must use this exact spelling.
	 */
	public static final int acitvity_hotel_map_one_layout = 0x7f0c002d; // layout acitvity_hotel_map_one_layout
	/**
	 * The value jumps from 0x7f0c002d on the previous line to 0x7f0c002f here. Neighbouring fields
	 * need not differ by one, so never derive an ID by adding an offset to another field.
	 */
	public static final int action_bar = 0x7f0c002f; // layout action_bar
	public static final int action_bar_layout = 0x7f0c0030; // layout action_bar_layout
	public static final int action_bar_white_layout = 0x7f0c0031; // layout action_bar_white_layout
	/**
	 * Another jump, from 0x7f0c0031 to 0x7f0c0037. Only the named constant identifies this layout;
	 * arithmetic on neighbouring IDs gives unrelated or undefined values.
	 */
	public static final int activity_add_bank_card_step1 = 0x7f0c0037; // layout activity_add_bank_card_step1
	public static final int activity_add_bank_card_step3 = 0x7f0c0038; // layout activity_add_bank_card_step3
	/**
	 * Jumps from 0x7f0c0038 to 0x7f0c0050, a gap of 0x18 (24) indexes. Lookups must use the field,
	 * not a position in this list.
	 */
	public static final int activity_bank_card_upgrade = 0x7f0c0050; // layout activity_bank_card_upgrade
	public static final int activity_bank_card_upgrade_credit = 0x7f0c0051; // layout activity_bank_card_upgrade_credit
	public static final int activity_bds_configure = 0x7f0c0052; // layout activity_bds_configure
	public static final int activity_bds_detail = 0x7f0c0053; // layout activity_bds_detail
	public static final int activity_bind_bank_card = 0x7f0c0056; // layout activity_bind_bank_card
	public static final int activity_bind_bank_card_protocol_item = 0x7f0c0057; // layout activity_bind_bank_card_protocol_item
	public static final int activity_bind_credit_card = 0x7f0c0058; // layout activity_bind_credit_card
	public static final int activity_checkout_counter = 0x7f0c006f; // layout activity_checkout_counter
	public static final int activity_d_c_pay = 0x7f0c0081; // layout activity_d_c_pay
	public static final int activity_d_c_pay_item = 0x7f0c0082; // layout activity_d_c_pay_item
	public static final int activity_d_c_pay_item_container = 0x7f0c0083; // layout activity_d_c_pay_item_container
	public static final int activity_d_c_pay_web_view = 0x7f0c0084; // layout activity_d_c_pay_web_view
	public static final int activity_empty_counter = 0x7f0c0093; // layout activity_empty_counter
	public static final int activity_file_loading = 0x7f0c009c; // layout activity_file_loading
	public static final int activity_forget_pay_password = 0x7f0c00a2; // layout activity_forget_pay_password
	public static final int activity_forget_pay_password_send_sms = 0x7f0c00a3; // layout activity_forget_pay_password_send_sms
	public static final int activity_hotel_apply_for_cancel_details = 0x7f0c00af; // layout activity_hotel_apply_for_cancel_details
	public static final int activity_hotel_apply_for_cancel_list = 0x7f0c00b0; // layout activity_hotel_apply_for_cancel_list
	public static final int activity_hotel_cancel_order = 0x7f0c00b1; // layout activity_hotel_cancel_order
	public static final int activity_hotel_check_in_user_layout = 0x7f0c00b2; // layout activity_hotel_check_in_user_layout
	public static final int activity_hotel_collect = 0x7f0c00b3; // layout activity_hotel_collect
	public static final int activity_hotel_confirm_order = 0x7f0c00b4; // layout activity_hotel_confirm_order
	public static final int activity_hotel_create_apply_for_cancel = 0x7f0c00b5; // layout activity_hotel_create_apply_for_cancel
	public static final int activity_hotel_create_early_departure_doc = 0x7f0c00b6; // layout activity_hotel_create_early_departure_doc
	public static final int activity_hotel_details = 0x7f0c00b7; // layout activity_hotel_details
	public static final int activity_hotel_details_access = 0x7f0c00b8; // layout activity_hotel_details_access
	public static final int activity_hotel_early_departure_details = 0x7f0c00b9; // layout activity_hotel_early_departure_details
	public static final int activity_hotel_facility_details_web = 0x7f0c00ba; // layout activity_hotel_facility_details_web
	public static final int activity_hotel_feedback = 0x7f0c00bb; // layout activity_hotel_feedback
	public static final int activity_hotel_home_layout = 0x7f0c00bc; // layout activity_hotel_home_layout
	public static final int activity_hotel_image = 0x7f0c00bd; // layout activity_hotel_image
	public static final int activity_hotel_large_image = 0x7f0c00be; // layout activity_hotel_large_image
	public static final int activity_hotel_list_layout = 0x7f0c00bf; // layout activity_hotel_list_layout
	public static final int activity_hotel_order_details_new = 0x7f0c00c0; // layout activity_hotel_order_details_new
	public static final int activity_hotel_passenger_info = 0x7f0c00c1; // layout activity_hotel_passenger_info
	public static final int activity_hotel_pay_failed = 0x7f0c00c2; // layout activity_hotel_pay_failed
	public static final int activity_hotel_pay_success = 0x7f0c00c3; // layout activity_hotel_pay_success
	public static final int activity_hotel_picture_pager = 0x7f0c00c4; // layout activity_hotel_picture_pager
	public static final int activity_hotel_process_list = 0x7f0c00c5; // layout activity_hotel_process_list
	public static final int activity_hotel_refund_details = 0x7f0c00c7; // layout activity_hotel_refund_details
	public static final int activity_hotel_search_details_keyword_layout = 0x7f0c00c8; // layout activity_hotel_search_details_keyword_layout
	public static final int activity_hotel_search_details_layout = 0x7f0c00c9; // layout activity_hotel_search_details_layout
	public static final int activity_hotel_search_layout = 0x7f0c00ca; // layout activity_hotel_search_layout
	public static final int activity_hotel_search_result_layout = 0x7f0c00cb; // layout activity_hotel_search_result_layout
	/**
	 * Because these are static final ints with constant initializers, Java inlines the value into
	 * every class compiled against it. A changed value takes effect only after dependent classes
	 * are recompiled.
	 */
	public static final int activity_main = 0x7f0c00da; // layout activity_main
	public static final int activity_open_about_pdf = 0x7f0c00e7; // layout activity_open_about_pdf
	public static final int activity_picture_play_audio = 0x7f0c00f0; // layout activity_picture_play_audio
	public static final int activity_picture_rotate = 0x7f0c00f1; // layout activity_picture_rotate
	public static final int activity_reset_pay_password = 0x7f0c0123; // layout activity_reset_pay_password
	public static final int activity_select_pay_method = 0x7f0c012a; // layout activity_select_pay_method
	public static final int activity_set_pay_password = 0x7f0c012e; // layout activity_set_pay_password
	public static final int activity_support_bank_list = 0x7f0c0138; // layout activity_support_bank_list
	public static final int activity_train_hotel_refund_details = 0x7f0c013d; // layout activity_train_hotel_refund_details
	public static final int activity_training_hotel_confirm_order = 0x7f0c0144; // layout activity_training_hotel_confirm_order
	public static final int activity_web_view = 0x7f0c0151; // layout activity_web_view
	public static final int activity_wxpay_call_back = 0x7f0c0154; // layout activity_wxpay_call_back
	public static final int approve_circle_approve_merge_item = 0x7f0c0167; // layout approve_circle_approve_merge_item
	public static final int approve_circle_jointlly_5_tv = 0x7f0c0168; // layout approve_circle_jointlly_5_tv
	public static final int approve_circle_jointlly_merge_tv = 0x7f0c0169; // layout approve_circle_jointlly_merge_tv
	public static final int approve_circle_jointlly_tv = 0x7f0c016a; // layout approve_circle_jointlly_tv
	public static final int approve_circle_tv = 0x7f0c016b; // layout approve_circle_tv
	public static final int approve_flow_empty_layout = 0x7f0c016c; // layout approve_flow_empty_layout
	public static final int approve_flow_fail_layout = 0x7f0c016d; // layout approve_flow_fail_layout
	public static final int approve_record_layout = 0x7f0c016e; // layout approve_record_layout
	public static final int approve_status_tv = 0x7f0c016f; // layout approve_status_tv
	public static final int brvah_quick_view_load_more = 0x7f0c018a; // layout brvah_quick_view_load_more
	/**
	 * The name begins with letters, so it is a legal Java identifier even though it reads like a
	 * colour code.
	 */
	public static final int c8c8c8_1_line = 0x7f0c019b; // layout c8c8c8_1_line
	public static final int call_dialog_center = 0x7f0c019c; // layout call_dialog_center
	public static final int call_dialog_item_layout = 0x7f0c019d; // layout call_dialog_item_layout
	public static final int capture_fragment_layout = 0x7f0c019e; // layout capture_fragment_layout
	public static final int cc_dialog_city_control = 0x7f0c019f; // layout cc_dialog_city_control
	public static final int cc_dialog_city_uncontrol = 0x7f0c01a0; // layout cc_dialog_city_uncontrol
	public static final int cc_item_common_city_grid = 0x7f0c01a1; // layout cc_item_common_city_grid
	public static final int cc_item_layout_location_type = 0x7f0c01a2; // layout cc_item_layout_location_type
	public static final int cc_item_layout_person_type = 0x7f0c01a3; // layout cc_item_layout_person_type
	public static final int cc_item_layout_top = 0x7f0c01a4; // layout cc_item_layout_top
	public static final int cc_item_search_city = 0x7f0c01a5; // layout cc_item_search_city
	public static final int cc_layout_city_head = 0x7f0c01a6; // layout cc_layout_city_head
	public static final int cc_layout_line = 0x7f0c01a7; // layout cc_layout_line
	public static final int cc_layout_search_empty = 0x7f0c01a8; // layout cc_layout_search_empty
	public static final int cc_layout_sort_list = 0x7f0c01a9; // layout cc_layout_sort_list
	public static final int cc_layout_uncontrol_common_view = 0x7f0c01aa; // layout cc_layout_uncontrol_common_view
	public static final int custom_capture_activity = 0x7f0c01c4; // layout custom_capture_activity
	public static final int custom_dialog = 0x7f0c01c5; // layout custom_dialog
	public static final int custom_tab_ac_layout = 0x7f0c01c9; // layout custom_tab_ac_layout
	public static final int custom_tab_item_layout = 0x7f0c01ca; // layout custom_tab_item_layout
	public static final int customprogressdialog = 0x7f0c01cb; // layout customprogressdialog
	public static final int design_bottom_navigation_item = 0x7f0c01cc; // layout design_bottom_navigation_item
	public static final int design_bottom_sheet_dialog = 0x7f0c01cd; // layout design_bottom_sheet_dialog
	public static final int design_layout_snackbar = 0x7f0c01ce; // layout design_layout_snackbar
	public static final int design_layout_snackbar_include = 0x7f0c01cf; // layout design_layout_snackbar_include
	public static final int design_layout_tab_icon = 0x7f0c01d0; // layout design_layout_tab_icon
	public static final int design_layout_tab_text = 0x7f0c01d1; // layout design_layout_tab_text
	public static final int design_menu_item_action_area = 0x7f0c01d2; // layout design_menu_item_action_area
	public static final int design_navigation_item = 0x7f0c01d3; // layout design_navigation_item
	public static final int design_navigation_item_header = 0x7f0c01d4; // layout design_navigation_item_header
	public static final int design_navigation_item_separator = 0x7f0c01d5; // layout design_navigation_item_separator
	public static final int design_navigation_item_subheader = 0x7f0c01d6; // layout design_navigation_item_subheader
	public static final int design_navigation_menu = 0x7f0c01d7; // layout design_navigation_menu
	public static final int design_navigation_menu_item = 0x7f0c01d8; // layout design_navigation_menu_item
	public static final int design_text_input_end_icon = 0x7f0c01d9; // layout design_text_input_end_icon
	public static final int design_text_input_start_icon = 0x7f0c01da; // layout design_text_input_start_icon
	public static final int dialog_approve_flow_submitter_layout = 0x7f0c01dc; // layout dialog_approve_flow_submitter_layout
	public static final int dialog_arrival_time_layout = 0x7f0c01dd; // layout dialog_arrival_time_layout
	public static final int dialog_bank_cnv2_layout = 0x7f0c01df; // layout dialog_bank_cnv2_layout
	public static final int dialog_bank_expire_layout = 0x7f0c01e0; // layout dialog_bank_expire_layout
	public static final int dialog_cancel_policy = 0x7f0c01e6; // layout dialog_cancel_policy
	public static final int dialog_date_picker = 0x7f0c01e9; // layout dialog_date_picker
	public static final int dialog_hotel_level_layout = 0x7f0c01ec; // layout dialog_hotel_level_layout
	public static final int dialog_hotel_list_condition1_layout = 0x7f0c01ed; // layout dialog_hotel_list_condition1_layout
	public static final int dialog_hotel_room_count_layout = 0x7f0c01ee; // layout dialog_hotel_room_count_layout
	public static final int dialog_ios_style_layout = 0x7f0c01ef; // layout dialog_ios_style_layout
	public static final int dialog_normal_layout = 0x7f0c01f1; // layout dialog_normal_layout
	public static final int dialog_train_tmc_layout = 0x7f0c01fa; // layout dialog_train_tmc_layout
	public static final int find_dev_fragment_layout = 0x7f0c0254; // layout find_dev_fragment_layout
	public static final int fingerprint_dialog_layout = 0x7f0c0255; // layout fingerprint_dialog_layout
	public static final int flow_child_item = 0x7f0c0257; // layout flow_child_item
	public static final int flow_child_or_item = 0x7f0c0258; // layout flow_child_or_item
	public static final int flow_child_or_merge_item = 0x7f0c0259; // layout flow_child_or_merge_item
	/**
	 * The field name is kept exactly as the resource is named, and lookups by name must match it
	 * character for character.
	 */
	public static final int flow_jointly_chilid_item_layout = 0x7f0c025a; // layout flow_jointly_chilid_item_layout
	public static final int flow_jointly_item_layout = 0x7f0c025b; // layout flow_jointly_item_layout
	public static final int flow_merge_item_layout = 0x7f0c025c; // layout flow_merge_item_layout
	public static final int fragment_reset_pay_password_complex = 0x7f0c0279; // layout fragment_reset_pay_password_complex
	public static final int fragment_reset_pay_password_normal = 0x7f0c027a; // layout fragment_reset_pay_password_normal
	public static final int fragment_set_pay_password_complex = 0x7f0c027b; // layout fragment_set_pay_password_complex
	public static final int fragment_set_pay_password_normal = 0x7f0c027c; // layout fragment_set_pay_password_normal
	public static final int fragment_support_bank_list = 0x7f0c0281; // layout fragment_support_bank_list
	public static final int fragment_support_bank_list_item = 0x7f0c0282; // layout fragment_support_bank_list_item
	public static final int history_dev_fragment_layout = 0x7f0c0288; // layout history_dev_fragment_layout
	public static final int hotel_action_bar_layout = 0x7f0c028a; // layout hotel_action_bar_layout
	public static final int hotel_search_title = 0x7f0c02ea; // layout hotel_search_title
	public static final int hotel_window_bottom_list = 0x7f0c02eb; // layout hotel_window_bottom_list
	public static final int ime_base_split_test_activity = 0x7f0c02ee; // layout ime_base_split_test_activity
	public static final int ime_secondary_split_test_activity = 0x7f0c02ef; // layout ime_secondary_split_test_activity
	public static final int include_pickerview_topbar = 0x7f0c02f0; // layout include_pickerview_topbar
	public static final int include_viewpager = 0x7f0c02f1; // layout include_viewpager
	public static final int item_approval_type = 0x7f0c030d; // layout item_approval_type
	public static final int item_bluetooth_connected = 0x7f0c0316; // layout item_bluetooth_connected
	public static final int item_bluetooth_history = 0x7f0c0317; // layout item_bluetooth_history
	public static final int item_check_in_user_layout = 0x7f0c031f; // layout item_check_in_user_layout
	public static final int item_check_in_user_sex_layout = 0x7f0c0320; // layout item_check_in_user_sex_layout
	public static final int item_check_in_user_time_layout = 0x7f0c0321; // layout item_check_in_user_time_layout
	public static final int item_city_layout = 0x7f0c032c; // layout item_city_layout
	public static final int item_confirm_hotel_money_details_list = 0x7f0c032f; // layout item_confirm_hotel_money_details_list
	public static final int item_converting_delete_station = 0x7f0c0330; // layout item_converting_delete_station
	public static final int item_converting_station = 0x7f0c0331; // layout item_converting_station
	public static final int item_data_title_layout = 0x7f0c0334; // layout item_data_title_layout
	public static final int item_empty_layout3 = 0x7f0c0342; // layout item_empty_layout3
	public static final int item_friendly_tips = 0x7f0c034d; // layout item_friendly_tips
	public static final int item_hotel_certificates_layout = 0x7f0c0358; // layout item_hotel_certificates_layout
	public static final int item_hotel_change_ticket_reason_layout = 0x7f0c0359; // layout item_hotel_change_ticket_reason_layout
	public static final int item_hotel_collect_city = 0x7f0c035a; // layout item_hotel_collect_city
	public static final int item_hotel_collect_level_city = 0x7f0c035b; // layout item_hotel_collect_level_city
	public static final int item_hotel_collect_level_hotel = 0x7f0c035c; // layout item_hotel_collect_level_hotel
	public static final int item_hotel_contacts_layout = 0x7f0c035d; // layout item_hotel_contacts_layout
	public static final int item_hotel_default_facility_layout = 0x7f0c035e; // layout item_hotel_default_facility_layout
	public static final int item_hotel_details_house_type_list = 0x7f0c035f; // layout item_hotel_details_house_type_list
	public static final int item_hotel_details_near_same_hotel = 0x7f0c0360; // layout item_hotel_details_near_same_hotel
	public static final int item_hotel_details_pic_list_tab = 0x7f0c0361; // layout item_hotel_details_pic_list_tab
	public static final int item_hotel_list_info_foot_content_layout = 0x7f0c0362; // layout item_hotel_list_info_foot_content_layout
	public static final int item_hotel_list_info_foot_layout = 0x7f0c0363; // layout item_hotel_list_info_foot_layout
	public static final int item_hotel_list_info_item_label_layout = 0x7f0c0364; // layout item_hotel_list_info_item_label_layout
	public static final int item_hotel_list_info_layout2 = 0x7f0c0365; // layout item_hotel_list_info_layout2
	public static final int item_hotel_list_info_title_content_layout = 0x7f0c0366; // layout item_hotel_list_info_title_content_layout
	public static final int item_hotel_pics_list = 0x7f0c0367; // layout item_hotel_pics_list
	public static final int item_hotel_policy_order_layout = 0x7f0c0368; // layout item_hotel_policy_order_layout
	public static final int item_hotel_processing_list_layout = 0x7f0c036a; // layout item_hotel_processing_list_layout
	public static final int item_hotel_reimburse_detail = 0x7f0c036b; // layout item_hotel_reimburse_detail
	public static final int item_hotel_room_count_grid_layout = 0x7f0c036c; // layout item_hotel_room_count_grid_layout
	public static final int item_hotel_room_count_layout = 0x7f0c036d; // layout item_hotel_room_count_layout
	public static final int item_hotel_room_label = 0x7f0c036e; // layout item_hotel_room_label
	public static final int item_hotel_search_keyword_layout = 0x7f0c036f; // layout item_hotel_search_keyword_layout
	public static final int item_hotel_search_layout = 0x7f0c0370; // layout item_hotel_search_layout
	public static final int item_hotel_search_result_layout = 0x7f0c0371; // layout item_hotel_search_result_layout
	public static final int item_hotel_select_pay_method = 0x7f0c0372; // layout item_hotel_select_pay_method
	public static final int item_hotel_standard_child_layout = 0x7f0c0373; // layout item_hotel_standard_child_layout
	public static final int item_hotel_standard_date_layout = 0x7f0c0374; // layout item_hotel_standard_date_layout
	public static final int item_hotel_standard_layout = 0x7f0c0375; // layout item_hotel_standard_layout
	public static final int item_hotel_train_reimburse_detail = 0x7f0c0376; // layout item_hotel_train_reimburse_detail
	public static final int item_hotel_value_added_service_layout = 0x7f0c0377; // layout item_hotel_value_added_service_layout
	public static final int item_hoteldetails_rule = 0x7f0c0378; // layout item_hoteldetails_rule
	public static final int item_house_details_cancel = 0x7f0c0379; // layout item_house_details_cancel
	public static final int item_house_details_cancel_pop = 0x7f0c037a; // layout item_house_details_cancel_pop
	public static final int item_house_details_facility = 0x7f0c037b; // layout item_house_details_facility
	public static final int item_house_details_room_info = 0x7f0c037c; // layout item_house_details_room_info
	public static final int item_invoice_header_info_layout = 0x7f0c0381; // layout item_invoice_header_info_layout
	public static final int item_list_bottom_empty_layout = 0x7f0c0390; // layout item_list_bottom_empty_layout
	public static final int item_list_load_more_layout = 0x7f0c0391; // layout item_list_load_more_layout
	public static final int item_menu_distance = 0x7f0c0394; // layout item_menu_distance
	public static final int item_multi_level_1_layout = 0x7f0c0397; // layout item_multi_level_1_layout
	public static final int item_multi_level_2_layout = 0x7f0c0398; // layout item_multi_level_2_layout
	public static final int item_multi_level_3_layout = 0x7f0c0399; // layout item_multi_level_3_layout
	public static final int item_multiple_personnel_selection_type_1 = 0x7f0c039a; // layout item_multiple_personnel_selection_type_1
	public static final int item_multiple_personnel_selection_type_2 = 0x7f0c039b; // layout item_multiple_personnel_selection_type_2
	public static final int item_multiple_personnel_selection_type_3 = 0x7f0c039c; // layout item_multiple_personnel_selection_type_3
	public static final int item_pb_hotel_apply_for_cancel_layout = 0x7f0c03bd; // layout item_pb_hotel_apply_for_cancel_layout
	public static final int item_pb_hotel_check_selector_group = 0x7f0c03be; // layout item_pb_hotel_check_selector_group
	public static final int item_pb_hotel_confirm_order_occupant = 0x7f0c03bf; // layout item_pb_hotel_confirm_order_occupant
	public static final int item_pb_hotel_confirm_order_tips = 0x7f0c03c0; // layout item_pb_hotel_confirm_order_tips
	public static final int item_pb_hotel_create_room_info_layout = 0x7f0c03c1; // layout item_pb_hotel_create_room_info_layout
	public static final int item_pb_hotel_details_house_type_first_booking_layout = 0x7f0c03c2; // layout item_pb_hotel_details_house_type_first_booking_layout
	public static final int item_pb_hotel_details_house_type_second_booking_layout = 0x7f0c03c3; // layout item_pb_hotel_details_house_type_second_booking_layout
	public static final int item_pb_hotel_early_departure_details_process_details = 0x7f0c03c4; // layout item_pb_hotel_early_departure_details_process_details
	/**
	 * The field name mirrors the resource name as spelled. Any string-based lookup must use this
	 * same spelling.
	 */
	public static final int item_pb_hotel_early_depatrure_room_info_layut = 0x7f0c03c5; // layout item_pb_hotel_early_depatrure_room_info_layut
	public static final int item_pb_hotel_fill_early_departure_details_layout = 0x7f0c03c6; // layout item_pb_hotel_fill_early_departure_details_layout
	public static final int item_pb_hotel_fill_early_departure_details_layout_2 = 0x7f0c03c7; // layout item_pb_hotel_fill_early_departure_details_layout_2
	public static final int item_pb_hotel_price_detail_layout = 0x7f0c03c8; // layout item_pb_hotel_price_detail_layout
	public static final int item_pb_hotel_repeat_order_check = 0x7f0c03c9; // layout item_pb_hotel_repeat_order_check
	public static final int item_pb_hotel_room_details_cost_details_layout = 0x7f0c03ca; // layout item_pb_hotel_room_details_cost_details_layout
	public static final int item_pb_hotel_room_details_cost_layout = 0x7f0c03cb; // layout item_pb_hotel_room_details_cost_layout
	public static final int item_pb_hotel_room_info_header_layout = 0x7f0c03cc; // layout item_pb_hotel_room_info_header_layout
	public static final int item_pb_hotel_room_type_first_layout = 0x7f0c03cd; // layout item_pb_hotel_room_type_first_layout
	public static final int item_pb_hotel_room_type_second_layout = 0x7f0c03ce; // layout item_pb_hotel_room_type_second_layout
	public static final int item_pb_hotel_select_description = 0x7f0c03cf; // layout item_pb_hotel_select_description
	public static final int item_pb_hotel_star_rating_layout = 0x7f0c03d0; // layout item_pb_hotel_star_rating_layout
	public static final int item_personnel_selection_list_header = 0x7f0c03e1; // layout item_personnel_selection_list_header
	public static final int item_query_sort_layout = 0x7f0c0409; // layout item_query_sort_layout
	public static final int item_recyclerview = 0x7f0c040c; // layout item_recyclerview
	public static final int item_reimburse_progress = 0x7f0c0413; // layout item_reimburse_progress
	public static final int item_reserve_child = 0x7f0c0415; // layout item_reserve_child
	public static final int item_reserve_policy = 0x7f0c0417; // layout item_reserve_policy
	public static final int item_reserve_policy_confirm = 0x7f0c0418; // layout item_reserve_policy_confirm
	public static final int item_score_rule = 0x7f0c0419; // layout item_score_rule
	public static final int item_search_details1_2_layout = 0x7f0c041a; // layout item_search_details1_2_layout
	public static final int item_search_details1_layout = 0x7f0c041b; // layout item_search_details1_layout
	public static final int item_search_details_keyword_layout = 0x7f0c041c; // layout item_search_details_keyword_layout
	public static final int item_search_fuzzy_matching_empty_layout = 0x7f0c041d; // layout item_search_fuzzy_matching_empty_layout
	public static final int item_select_hotel_arrive_time = 0x7f0c0428; // layout item_select_hotel_arrive_time
	public static final int item_single_choice_of_personnel_type_1 = 0x7f0c0436; // layout item_single_choice_of_personnel_type_1
	public static final int item_single_choice_of_personnel_type_2 = 0x7f0c0437; // layout item_single_choice_of_personnel_type_2
	public static final int item_single_choice_of_personnel_type_3 = 0x7f0c0438; // layout item_single_choice_of_personnel_type_3
	public static final int item_tag_layout = 0x7f0c043c; // layout item_tag_layout
	public static final int item_text_center_layout = 0x7f0c043e; // layout item_text_center_layout
	public static final int item_text_layout = 0x7f0c043f; // layout item_text_layout
	public static final int item_train_hotel_details_room_type_second_layout = 0x7f0c044c; // layout item_train_hotel_details_room_type_second_layout
	public static final int item_train_reimburse_progress = 0x7f0c0461; // layout item_train_reimburse_progress
	public static final int item_trip_cross_card_layout = 0x7f0c0472; // layout item_trip_cross_card_layout
	public static final int item_trip_cross_flight = 0x7f0c0473; // layout item_trip_cross_flight
	public static final int item_trip_cross_hotel = 0x7f0c0474; // layout item_trip_cross_hotel
	public static final int item_trip_cross_train = 0x7f0c0475; // layout item_trip_cross_train
	public static final int item_window_converting_station_selection_search_result = 0x7f0c0482; // layout item_window_converting_station_selection_search_result
	public static final int item_window_multiple_tab_person_search = 0x7f0c0486; // layout item_window_multiple_tab_person_search
	public static final int item_window_multiple_tab_post_search = 0x7f0c0487; // layout item_window_multiple_tab_post_search
	public static final int item_window_personnel_approval_hint = 0x7f0c0488; // layout item_window_personnel_approval_hint
	public static final int item_window_personnel_selection_search = 0x7f0c0489; // layout item_window_personnel_selection_search
	public static final int item_window_personnel_selection_search_result = 0x7f0c048a; // layout item_window_personnel_selection_search_result
	public static final int item_window_personnel_selection_search_result_3 = 0x7f0c048b; // layout item_window_personnel_selection_search_result_3
	public static final int item_window_personnel_selection_selection_all = 0x7f0c048c; // layout item_window_personnel_selection_selection_all
	public static final int item_window_select_hour_time = 0x7f0c048f; // layout item_window_select_hour_time
	public static final int layout_agreement_hint = 0x7f0c0497; // layout layout_agreement_hint
	public static final int layout_basepickerview = 0x7f0c049c; // layout layout_basepickerview
	public static final int layout_bottom_friendly_tips = 0x7f0c049e; // layout layout_bottom_friendly_tips
	public static final int layout_bottom_search_single_choice = 0x7f0c049f; // layout layout_bottom_search_single_choice
	public static final int layout_bottom_select_list = 0x7f0c04a0; // layout layout_bottom_select_list
	public static final int layout_bottom_single_choice = 0x7f0c04a1; // layout layout_bottom_single_choice
	public static final int layout_bottom_single_choice_company_item = 0x7f0c04a2; // layout layout_bottom_single_choice_company_item
	public static final int layout_bottom_single_choice_item = 0x7f0c04a3; // layout layout_bottom_single_choice_item
	public static final int layout_bottom_single_choice_item_add_button = 0x7f0c04a4; // layout layout_bottom_single_choice_item_add_button
	public static final int layout_bottom_single_choice_item_bank = 0x7f0c04a5; // layout layout_bottom_single_choice_item_bank
	public static final int layout_bottom_single_choice_sure = 0x7f0c04a6; // layout layout_bottom_single_choice_sure
	public static final int layout_city_selector = 0x7f0c04ab; // layout layout_city_selector
	public static final int layout_collect_hotel_success = 0x7f0c04ac; // layout layout_collect_hotel_success
	public static final int layout_count_down = 0x7f0c04ad; // layout layout_count_down
	public static final int layout_count_down_list_window = 0x7f0c04ae; // layout layout_count_down_list_window
	public static final int layout_custom_time_wheel = 0x7f0c04b0; // layout layout_custom_time_wheel
	public static final int layout_empty_data = 0x7f0c04b4; // layout layout_empty_data
	public static final int layout_epidemic_policy_bottom_empty = 0x7f0c04b6; // layout layout_epidemic_policy_bottom_empty
	public static final int layout_epidemic_policy_empty = 0x7f0c04b7; // layout layout_epidemic_policy_empty
	public static final int layout_footer_hotel_pis = 0x7f0c04bc; // layout layout_footer_hotel_pis
	public static final int layout_guide_method = 0x7f0c04bf; // layout layout_guide_method
	public static final int layout_hotel_cancel_order_fine = 0x7f0c04c1; // layout layout_hotel_cancel_order_fine
	public static final int layout_hotel_early_departure_details_header = 0x7f0c04c2; // layout layout_hotel_early_departure_details_header
	public static final int layout_hotel_early_departure_hint = 0x7f0c04c3; // layout layout_hotel_early_departure_hint
	public static final int layout_hotel_early_departure_part_1 = 0x7f0c04c4; // layout layout_hotel_early_departure_part_1
	public static final int layout_hotel_early_departure_part_2 = 0x7f0c04c5; // layout layout_hotel_early_departure_part_2
	public static final int layout_hotel_home_room_tab = 0x7f0c04c6; // layout layout_hotel_home_room_tab
	public static final int layout_hotel_no_content = 0x7f0c04c7; // layout layout_hotel_no_content
	public static final int layout_hotel_no_net = 0x7f0c04c8; // layout layout_hotel_no_net
	public static final int layout_hotel_room_type_list_parent_layout_1 = 0x7f0c04c9; // layout layout_hotel_room_type_list_parent_layout_1
	public static final int layout_hotel_room_type_list_parent_layout_2 = 0x7f0c04ca; // layout layout_hotel_room_type_list_parent_layout_2
	public static final int layout_hotel_select_check_in_time_period = 0x7f0c04cb; // layout layout_hotel_select_check_in_time_period
	public static final int layout_hotel_tips = 0x7f0c04cc; // layout layout_hotel_tips
	public static final int layout_line_list_item = 0x7f0c04d2; // layout layout_line_list_item
	public static final int layout_loading_new = 0x7f0c04d3; // layout layout_loading_new
	public static final int layout_map_marker = 0x7f0c04d5; // layout layout_map_marker
	public static final int layout_multiple_tab_personnel_selection = 0x7f0c04da; // layout layout_multiple_tab_personnel_selection
	public static final int layout_no_approval_flow = 0x7f0c04db; // layout layout_no_approval_flow
	public static final int layout_no_trustee_list = 0x7f0c04de; // layout layout_no_trustee_list
	public static final int layout_none_processing_order = 0x7f0c04df; // layout layout_none_processing_order
	public static final int layout_pb_hotel_bubble_cancel_order_forfeit = 0x7f0c04ed; // layout layout_pb_hotel_bubble_cancel_order_forfeit
	public static final int layout_pb_hotel_confirm_order_price_details = 0x7f0c04ee; // layout layout_pb_hotel_confirm_order_price_details
	public static final int layout_pb_hotel_early_departure_bottom_action_1 = 0x7f0c04ef; // layout layout_pb_hotel_early_departure_bottom_action_1
	public static final int layout_pb_hotel_early_departure_bottom_action_2 = 0x7f0c04f0; // layout layout_pb_hotel_early_departure_bottom_action_2
	public static final int layout_pb_hotel_group_tag_process_details = 0x7f0c04f1; // layout layout_pb_hotel_group_tag_process_details
	public static final int layout_pb_hotel_group_tag_submit_info = 0x7f0c04f2; // layout layout_pb_hotel_group_tag_submit_info
	public static final int layout_pb_hotel_list_top_area = 0x7f0c04f3; // layout layout_pb_hotel_list_top_area
	public static final int layout_pb_hotel_order_details_header_info = 0x7f0c04f4; // layout layout_pb_hotel_order_details_header_info
	public static final int layout_pb_hotel_order_details_hotel_info = 0x7f0c04f5; // layout layout_pb_hotel_order_details_hotel_info
	public static final int layout_pb_hotel_order_details_price_info = 0x7f0c04f6; // layout layout_pb_hotel_order_details_price_info
	public static final int layout_pb_hotel_order_details_room_type_info = 0x7f0c04f7; // layout layout_pb_hotel_order_details_room_type_info
	public static final int layout_pb_hotel_room_detail_all_day_list_title = 0x7f0c04f8; // layout layout_pb_hotel_room_detail_all_day_list_title
	public static final int layout_pb_hotel_room_detail_hourly_list_title = 0x7f0c04f9; // layout layout_pb_hotel_room_detail_hourly_list_title
	public static final int layout_pb_hotel_submit_time = 0x7f0c04fa; // layout layout_pb_hotel_submit_time
	public static final int layout_personnel_selection = 0x7f0c04fc; // layout layout_personnel_selection
	public static final int layout_personnel_selection_header_item = 0x7f0c04fd; // layout layout_personnel_selection_header_item
	public static final int layout_personnsel_selection_search_empty = 0x7f0c04fe; // layout layout_personnsel_selection_search_empty
	public static final int layout_public_hotel_confirm_order_check_in_information = 0x7f0c050c; // layout layout_public_hotel_confirm_order_check_in_information
	public static final int layout_refund_and_change_hint = 0x7f0c050e; // layout layout_refund_and_change_hint
	public static final int layout_select_refund_reason = 0x7f0c0519; // layout layout_select_refund_reason
	public static final int layout_send_copy = 0x7f0c051b; // layout layout_send_copy
	public static final int layout_send_copy_button = 0x7f0c051c; // layout layout_send_copy_button
	public static final int layout_simple_center = 0x7f0c051f; // layout layout_simple_center
	public static final int layout_single_popup = 0x7f0c0520; // layout layout_single_popup
	public static final int layout_tab = 0x7f0c0522; // layout layout_tab
	public static final int layout_tab_bottom = 0x7f0c0523; // layout layout_tab_bottom
	public static final int layout_tab_left = 0x7f0c0525; // layout layout_tab_left
	public static final int layout_tab_right = 0x7f0c0526; // layout layout_tab_right
	public static final int layout_tab_segment = 0x7f0c0527; // layout layout_tab_segment
	public static final int layout_tab_top = 0x7f0c0528; // layout layout_tab_top
	public static final int layout_toast_custom_1 = 0x7f0c0529; // layout layout_toast_custom_1
	public static final int layout_train_hotel_order_details_price_info = 0x7f0c052b; // layout layout_train_hotel_order_details_price_info
	public static final int layout_vertical_time_selector = 0x7f0c052e; // layout layout_vertical_time_selector
	public static final int layout_window_confirm = 0x7f0c0530; // layout layout_window_confirm
	public static final int layout_window_currency_header = 0x7f0c0531; // layout layout_window_currency_header
	public static final int layout_window_title_layout = 0x7f0c0533; // layout layout_window_title_layout
	/**
	 * Jumps from 0x7f0c0533 to 0x7f0c0560. Gaps between consecutive fields are common throughout,
	 * so the count of fields tells nothing about the highest index.
	 */
	public static final int loading_process_dialog_color = 0x7f0c0560; // layout loading_process_dialog_color
	public static final int lottielheadlayout = 0x7f0c0563; // layout lottielheadlayout
	public static final int m3_alert_dialog = 0x7f0c0564; // layout m3_alert_dialog
	public static final int m3_alert_dialog_actions = 0x7f0c0565; // layout m3_alert_dialog_actions
	public static final int m3_alert_dialog_title = 0x7f0c0566; // layout m3_alert_dialog_title
	public static final int m3_auto_complete_simple_item = 0x7f0c0567; // layout m3_auto_complete_simple_item
	public static final int m3_side_sheet_dialog = 0x7f0c0568; // layout m3_side_sheet_dialog
	public static final int marker_traffic_event_view = 0x7f0c0569; // layout marker_traffic_event_view
	public static final int material_chip_input_combo = 0x7f0c056a; // layout material_chip_input_combo
	public static final int material_clock_display = 0x7f0c056b; // layout material_clock_display
	public static final int material_clock_display_divider = 0x7f0c056c; // layout material_clock_display_divider
	public static final int material_clock_period_toggle = 0x7f0c056d; // layout material_clock_period_toggle
	public static final int material_clock_period_toggle_land = 0x7f0c056e; // layout material_clock_period_toggle_land
	public static final int material_clockface_textview = 0x7f0c056f; // layout material_clockface_textview
	public static final int material_clockface_view = 0x7f0c0570; // layout material_clockface_view
	public static final int material_radial_view_group = 0x7f0c0571; // layout material_radial_view_group
	public static final int material_textinput_timepicker = 0x7f0c0572; // layout material_textinput_timepicker
	public static final int material_time_chip = 0x7f0c0573; // layout material_time_chip
	public static final int material_time_input = 0x7f0c0574; // layout material_time_input
	public static final int material_timepicker = 0x7f0c0575; // layout material_timepicker
	public static final int material_timepicker_dialog = 0x7f0c0576; // layout material_timepicker_dialog
	public static final int material_timepicker_textinput_display = 0x7f0c0577; // layout material_timepicker_textinput_display
	public static final int mn_item_calendar = 0x7f0c0582; // layout mn_item_calendar
	public static final int mn_item_calendar_vertical = 0x7f0c0583; // layout mn_item_calendar_vertical
	public static final int mn_item_calendar_vertical_item = 0x7f0c0584; // layout mn_item_calendar_vertical_item
	public static final int mn_layout_calendar_month_pager = 0x7f0c0585; // layout mn_layout_calendar_month_pager
	public static final int mn_layout_calendar_vertical = 0x7f0c0586; // layout mn_layout_calendar_vertical
	public static final int mn_layout_horizantal = 0x7f0c0587; // layout mn_layout_horizantal
	public static final int mn_layout_week = 0x7f0c0588; // layout mn_layout_week
	public static final int mtrl_alert_dialog = 0x7f0c058a; // layout mtrl_alert_dialog
	public static final int mtrl_alert_dialog_actions = 0x7f0c058b; // layout mtrl_alert_dialog_actions
	public static final int mtrl_alert_dialog_title = 0x7f0c058c; // layout mtrl_alert_dialog_title
	public static final int mtrl_alert_select_dialog_item = 0x7f0c058d; // layout mtrl_alert_select_dialog_item
	public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c058e; // layout mtrl_alert_select_dialog_multichoice
	public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c058f; // layout mtrl_alert_select_dialog_singlechoice
	public static final int mtrl_auto_complete_simple_item = 0x7f0c0590; // layout mtrl_auto_complete_simple_item
	public static final int mtrl_calendar_day = 0x7f0c0591; // layout mtrl_calendar_day
	public static final int mtrl_calendar_day_of_week = 0x7f0c0592; // layout mtrl_calendar_day_of_week
	public static final int mtrl_calendar_days_of_week = 0x7f0c0593; // layout mtrl_calendar_days_of_week
	public static final int mtrl_calendar_horizontal = 0x7f0c0594; // layout mtrl_calendar_horizontal
	public static final int mtrl_calendar_month = 0x7f0c0595; // layout mtrl_calendar_month
	public static final int mtrl_calendar_month_labeled = 0x7f0c0596; // layout mtrl_calendar_month_labeled
	public static final int mtrl_calendar_month_navigation = 0x7f0c0597; // layout mtrl_calendar_month_navigation
	public static final int mtrl_calendar_months = 0x7f0c0598; // layout mtrl_calendar_months
	public static final int mtrl_calendar_vertical = 0x7f0c0599; // layout mtrl_calendar_vertical
	public static final int mtrl_calendar_year = 0x7f0c059a; // layout mtrl_calendar_year
	public static final int mtrl_layout_snackbar = 0x7f0c059b; // layout mtrl_layout_snackbar
	public static final int mtrl_layout_snackbar_include = 0x7f0c059c; // layout mtrl_layout_snackbar_include
	public static final int mtrl_navigation_rail_item = 0x7f0c059d; // layout mtrl_navigation_rail_item
	public static final int mtrl_picker_actions = 0x7f0c059e; // layout mtrl_picker_actions
	public static final int mtrl_picker_dialog = 0x7f0c059f; // layout mtrl_picker_dialog
	public static final int mtrl_picker_fullscreen = 0x7f0c05a0; // layout mtrl_picker_fullscreen
	public static final int mtrl_picker_header_dialog = 0x7f0c05a1; // layout mtrl_picker_header_dialog
	public static final int mtrl_picker_header_fullscreen = 0x7f0c05a2; // layout mtrl_picker_header_fullscreen
	public static final int mtrl_picker_header_selection_text = 0x7f0c05a3; // layout mtrl_picker_header_selection_text
	public static final int mtrl_picker_header_title_text = 0x7f0c05a4; // layout mtrl_picker_header_title_text
	public static final int mtrl_picker_header_toggle = 0x7f0c05a5; // layout mtrl_picker_header_toggle
	public static final int mtrl_picker_text_input_date = 0x7f0c05a6; // layout mtrl_picker_text_input_date
	public static final int mtrl_picker_text_input_date_range = 0x7f0c05a7; // layout mtrl_picker_text_input_date_range
	public static final int mtrl_search_bar = 0x7f0c05a8; // layout mtrl_search_bar
	public static final int mtrl_search_view = 0x7f0c05a9; // layout mtrl_search_view
	public static final int new_flow_layout = 0x7f0c05af; // layout new_flow_layout
	public static final int no_content_layout = 0x7f0c05b2; // layout no_content_layout
	public static final int notification_action = 0x7f0c05b3; // layout notification_action
	public static final int notification_action_tombstone = 0x7f0c05b4; // layout notification_action_tombstone
	public static final int notification_media_action = 0x7f0c05b5; // layout notification_media_action
	public static final int notification_media_cancel_action = 0x7f0c05b6; // layout notification_media_cancel_action
	public static final int notification_template_big_media = 0x7f0c05b7; // layout notification_template_big_media
	public static final int notification_template_big_media_custom = 0x7f0c05b8; // layout notification_template_big_media_custom
	public static final int notification_template_big_media_narrow = 0x7f0c05b9; // layout notification_template_big_media_narrow
	public static final int notification_template_big_media_narrow_custom = 0x7f0c05ba; // layout notification_template_big_media_narrow_custom
	public static final int notification_template_custom_big = 0x7f0c05bb; // layout notification_template_custom_big
	public static final int notification_template_icon_group = 0x7f0c05bc; // layout notification_template_icon_group
	public static final int notification_template_lines_media = 0x7f0c05bd; // layout notification_template_lines_media
	public static final int notification_template_media = 0x7f0c05be; // layout notification_template_media
	public static final int notification_template_media_custom = 0x7f0c05bf; // layout notification_template_media_custom
	public static final int notification_template_part_chronometer = 0x7f0c05c0; // layout notification_template_part_chronometer
	public static final int notification_template_part_time = 0x7f0c05c1; // layout notification_template_part_time
	public static final int offline_allcity_container = 0x7f0c05c2; // layout offline_allcity_container
	public static final int offline_allcity_popup_view = 0x7f0c05c3; // layout offline_allcity_popup_view
	public static final int offline_app_download_popup_view = 0x7f0c05c4; // layout offline_app_download_popup_view
	public static final int offline_app_map_download_fragment = 0x7f0c05c5; // layout offline_app_map_download_fragment
	public static final int offline_city_list_item_child = 0x7f0c05c6; // layout offline_city_list_item_child
	public static final int offline_download_complete_list_item_child = 0x7f0c05c7; // layout offline_download_complete_list_item_child
	public static final int offline_download_list_item_child = 0x7f0c05c8; // layout offline_download_list_item_child
	public static final int offline_download_list_item_group = 0x7f0c05c9; // layout offline_download_list_item_group
	public static final int offline_downloadcity_container = 0x7f0c05ca; // layout offline_downloadcity_container
	public static final int offline_search_view_container = 0x7f0c05cb; // layout offline_search_view_container
	public static final int offline_widget_dialog_commom = 0x7f0c05cc; // layout offline_widget_dialog_commom
	public static final int pay_bank_password_complex = 0x7f0c05e9; // layout pay_bank_password_complex
	public static final int pay_bank_password_normal = 0x7f0c05ea; // layout pay_bank_password_normal
	public static final int pay_dc_money_bag_password_complex = 0x7f0c05eb; // layout pay_dc_money_bag_password_complex
	public static final int pay_dc_money_bag_password_normal = 0x7f0c05ec; // layout pay_dc_money_bag_password_normal
	public static final int pickerview_options = 0x7f0c05f3; // layout pickerview_options
	public static final int pickerview_time = 0x7f0c05f4; // layout pickerview_time
	public static final int picture_activity_external_preview = 0x7f0c05f5; // layout picture_activity_external_preview
	public static final int picture_activity_video_play = 0x7f0c05f6; // layout picture_activity_video_play
	public static final int picture_album_folder_item = 0x7f0c05f7; // layout picture_album_folder_item
	public static final int picture_alert_dialog = 0x7f0c05f8; // layout picture_alert_dialog
	public static final int picture_audio_dialog = 0x7f0c05f9; // layout picture_audio_dialog
	public static final int picture_camera_pop_layout = 0x7f0c05fa; // layout picture_camera_pop_layout
	public static final int picture_empty = 0x7f0c05fb; // layout picture_empty
	public static final int picture_image_grid_item = 0x7f0c05fc; // layout picture_image_grid_item
	public static final int picture_image_preview = 0x7f0c05fd; // layout picture_image_preview
	public static final int picture_item_camera = 0x7f0c05fe; // layout picture_item_camera
	public static final int picture_preview = 0x7f0c0601; // layout picture_preview
	public static final int picture_selector = 0x7f0c0603; // layout picture_selector
	public static final int picture_title_bar = 0x7f0c0604; // layout picture_title_bar
	public static final int picture_wind_base_dialog_xml = 0x7f0c0605; // layout picture_wind_base_dialog_xml
	public static final int picture_window_folder = 0x7f0c0606; // layout picture_window_folder
	public static final int pop_confirm_call_hotel = 0x7f0c060c; // layout pop_confirm_call_hotel
	public static final int pop_hotel_cancel_order = 0x7f0c0610; // layout pop_hotel_cancel_order
	public static final int pop_hotel_common = 0x7f0c0611; // layout pop_hotel_common
	public static final int pop_hotel_pay_loading = 0x7f0c0612; // layout pop_hotel_pay_loading
	public static final int pop_hotel_price_add = 0x7f0c0613; // layout pop_hotel_price_add
	public static final int pop_hotel_select_contact = 0x7f0c0614; // layout pop_hotel_select_contact
	public static final int pop_multi_level_menu_layout = 0x7f0c0615; // layout pop_multi_level_menu_layout
	public static final int pop_pb_hotel_list_title_layout = 0x7f0c0616; // layout pop_pb_hotel_list_title_layout
	public static final int popup_checkout_counter_dc_layout = 0x7f0c0622; // layout popup_checkout_counter_dc_layout
	public static final int popup_checkout_counter_deb_layout = 0x7f0c0623; // layout popup_checkout_counter_deb_layout
	public static final int popup_checkout_counter_item_layout = 0x7f0c0624; // layout popup_checkout_counter_item_layout
	public static final int popup_checkout_counter_layout = 0x7f0c0625; // layout popup_checkout_counter_layout
	public static final int popup_checkout_counter_null_data_layout = 0x7f0c0626; // layout popup_checkout_counter_null_data_layout
	public static final int popup_checkout_counter_other_layout = 0x7f0c0627; // layout popup_checkout_counter_other_layout
	public static final int popup_travel_standard = 0x7f0c062c; // layout popup_travel_standard
	/**
	 * Jumps from 0x7f0c062c to 0x7f0c0639, and the next field jumps again to 0x7f0c0708.
	 */
	public static final int rank_tink = 0x7f0c0639; // layout rank_tink
	public static final int scan_dev_fragment_layout = 0x7f0c0708; // layout scan_dev_fragment_layout
	public static final int select_dialog_item_material = 0x7f0c070a; // layout select_dialog_item_material
	public static final int select_dialog_multichoice_material = 0x7f0c070b; // layout select_dialog_multichoice_material
	public static final int select_dialog_singlechoice_material = 0x7f0c070c; // layout select_dialog_singlechoice_material
	public static final int sensors_analytics_debug_mode_dialog_content = 0x7f0c0719; // layout sensors_analytics_debug_mode_dialog_content
	public static final int sensors_analytics_dialog_loading = 0x7f0c071a; // layout sensors_analytics_dialog_loading
	public static final int sensors_analytics_verification_code = 0x7f0c071b; // layout sensors_analytics_verification_code
	public static final int renrevan_attribution_list_item = 0x7f0c0721; // layout renrevan_attribution_list_item
	public static final int renrevan_infowindow_content = 0x7f0c0722; // layout renrevan_infowindow_content
	public static final int renrevan_mapview_internal = 0x7f0c0723; // layout renrevan_mapview_internal
	public static final int renrevan_view_image_marker = 0x7f0c0724; // layout renrevan_view_image_marker
	public static final int soppay_title_layout = 0x7f0c072b; // layout soppay_title_layout
	public static final int status_view = 0x7f0c072c; // layout status_view
	public static final int support_simple_spinner_dropdown_item = 0x7f0c072e; // layout support_simple_spinner_dropdown_item
	public static final int toast_custom = 0x7f0c0734; // layout toast_custom
	/**
	 * Jumps from 0x7f0c0734 to 0x7f0c07ce. Ordering by name still holds across the jump ('t' then
	 * 'u').
	 */
	public static final int ui_layout_invoice_type_enterprise = 0x7f0c07ce; // layout ui_layout_invoice_type_enterprise
	public static final int ui_layout_invoice_type_person = 0x7f0c07cf; // layout ui_layout_invoice_type_person
	/**
	 * The field name mirrors the resource name exactly as spelled.
	 */
	public static final int view_dialog_selft = 0x7f0c07d5; // layout view_dialog_selft
	public static final int view_loading_selft = 0x7f0c07d7; // layout view_loading_selft
	public static final int vl_empty_layout_empty = 0x7f0c07dc; // layout vl_empty_layout_empty
	public static final int vl_empty_layout_error = 0x7f0c07dd; // layout vl_empty_layout_error
	public static final int vl_empty_layout_error_detail = 0x7f0c07de; // layout vl_empty_layout_error_detail
	public static final int vl_empty_layout_loading = 0x7f0c07df; // layout vl_empty_layout_loading
	public static final int window_pb_hotel_price_detail = 0x7f0c07f2; // layout window_pb_hotel_price_detail
	public static final int window_pb_hotel_repeat_order_check = 0x7f0c07f3; // layout window_pb_hotel_repeat_order_check
	public static final int window_pb_hotel_room_details_layout = 0x7f0c07f4; // layout window_pb_hotel_room_details_layout
	public static final int window_pb_hotel_select_description_layout = 0x7f0c07f5; // layout window_pb_hotel_select_description_layout
	public static final int window_pb_hotel_select_hour_time = 0x7f0c07f6; // layout window_pb_hotel_select_hour_time
	public static final int window_pb_hotel_select_refund_ticket_reason = 0x7f0c07f7; // layout window_pb_hotel_select_refund_ticket_reason
	public static final int window_train_hotel_refund_progress = 0x7f0c0805; // layout window_train_hotel_refund_progress
	/**
	 * Names starting with 'x' sort last, so these two carry the highest values.
	 */
	public static final int x_recycler_view_item = 0x7f0c080d; // layout x_recycler_view_item
	/**
	 * Highest value in the class. Its entry index is 0x080e, which is 8 * 256 + 14 = 2062. That
	 * index fits in the low 16 bits, leaving the 0x7f0c prefix unchanged.
	 */
	public static final int x_recycler_view_load_more = 0x7f0c080e; // layout x_recycler_view_load_more
	/**
	 * A private constructor keeps the class from being instantiated. It only serves as a namespace
	 * for the constants, and being final it cannot be subclassed either.
	 */
	private R$layout() {}
}
