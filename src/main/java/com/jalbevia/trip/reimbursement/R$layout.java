/*
 * Holds integer identifiers for Android layout resources, one public constant per layout, of the
 * kind that layout inflation and setContentView take as a layout resource ID. All the fields are
 * public static final ints set from literals, so the class has no state, no initialization order
 * to respect and nothing to call. The private constructor keeps it from being instantiated. Every
 * value shares the high half 0x7f0b and differs only in its low 16-bit entry index, and the values
 * rise strictly from the top of the file to the bottom without being contiguous.
 */
package com.jalbevia.trip.reimbursement;

/**
 * The class is final and all its members are static, so it works only as a namespace for
 * constants. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it. Editing a value here does not reach already-compiled callers until they are recompiled
 * too. Because the fields are constants, they may also serve as case labels in a switch statement.
 */
public final class R$layout {
  /**
   * This is the lowest value in the class, with entry index 0. In decimal 0x7f0b0000 is 127 ×
   * 16777216 + 11 × 65536 = 2131427328, which is how it appears when printed as an int. The top
   * byte 0x7f is below 0x80, so this value and every other one here is a positive int.
   */
  public static final int _xpopup_adapter_text = 0x7f0b0000;

  public static final int _xpopup_adapter_text_match = 0x7f0b0001;

  public static final int _xpopup_attach_impl_list = 0x7f0b0002;

  public static final int _xpopup_attach_popup_view = 0x7f0b0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0b0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0b0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0b0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0b0007;

  public static final int _xpopup_center_impl_list = 0x7f0b0008;

  public static final int _xpopup_center_impl_loading = 0x7f0b0009;

  public static final int _xpopup_center_popup_view = 0x7f0b000a;

  public static final int _xpopup_divider = 0x7f0b000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0b000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0b000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0b000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;

  public static final int _xpopup_position_popup_view = 0x7f0b0010;

  public static final int abc_action_bar_title_item = 0x7f0b0011;

  public static final int abc_action_bar_up_container = 0x7f0b0012;

  public static final int abc_action_menu_item_layout = 0x7f0b0013;

  public static final int abc_action_menu_layout = 0x7f0b0014;

  public static final int abc_action_mode_bar = 0x7f0b0015;

  public static final int abc_action_mode_close_item_material = 0x7f0b0016;

  public static final int abc_activity_chooser_view = 0x7f0b0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0b0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0019;

  public static final int abc_alert_dialog_material = 0x7f0b001a;

  public static final int abc_alert_dialog_title_material = 0x7f0b001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0b001c;

  public static final int abc_dialog_title_material = 0x7f0b001d;

  public static final int abc_expanded_menu_layout = 0x7f0b001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0b001f;

  public static final int abc_list_menu_item_icon = 0x7f0b0020;

  public static final int abc_list_menu_item_layout = 0x7f0b0021;

  public static final int abc_list_menu_item_radio = 0x7f0b0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0b0023;

  public static final int abc_popup_menu_item_layout = 0x7f0b0024;

  public static final int abc_screen_content_include = 0x7f0b0025;

  public static final int abc_screen_simple = 0x7f0b0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0027;

  public static final int abc_screen_toolbar = 0x7f0b0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0029;

  public static final int abc_search_view = 0x7f0b002a;

  public static final int abc_select_dialog_material = 0x7f0b002b;

  public static final int abc_tooltip = 0x7f0b002c;

  public static final int action_bar = 0x7f0b002f;

  public static final int action_bar_white_layout = 0x7f0b0031;

  /**
   * The step from 0x0031 to 0x0052 is 33. Adjacent fields in this file can be far apart in value,
   * so no ID should be treated as an array index.
   */
  public static final int activity_bds_configure = 0x7f0b0052;

  public static final int activity_bds_detail = 0x7f0b0053;

  public static final int activity_connect_purchase_order_details = 0x7f0b007c;

  public static final int activity_create_rts = 0x7f0b007f;

  public static final int activity_file_loading = 0x7f0b009c;

  public static final int activity_invoice_search = 0x7f0b00d4;

  public static final int activity_invoicefolder_list = 0x7f0b00d5;

  public static final int activity_lfile_picker = 0x7f0b00d6;

  public static final int activity_loan_and_apply_detail = 0x7f0b00d8;

  public static final int activity_loan_bill = 0x7f0b00d9;

  /**
   * In decimal this value is 2131427328 + 0xda (218) = 2131427546. That is the number a log line
   * shows when it prints this int.
   */
  public static final int activity_main = 0x7f0b00da;

  public static final int activity_open_about_pdf = 0x7f0b00e7;

  public static final int activity_picture_play_audio = 0x7f0b00f0;

  public static final int activity_picture_rotate = 0x7f0b00f1;

  public static final int activity_purchase_order_details = 0x7f0b0114;

  public static final int approve_circle_approve_merge_item = 0x7f0b0167;

  public static final int approve_circle_jointlly_5_tv = 0x7f0b0168;

  public static final int approve_circle_jointlly_merge_tv = 0x7f0b0169;

  public static final int approve_circle_jointlly_tv = 0x7f0b016a;

  public static final int approve_circle_tv = 0x7f0b016b;

  public static final int approve_flow_empty_layout = 0x7f0b016c;

  public static final int approve_flow_fail_layout = 0x7f0b016d;

  public static final int approve_record_layout = 0x7f0b016e;

  public static final int approve_status_tv = 0x7f0b016f;

  public static final int brvah_quick_view_load_more = 0x7f0b018a;

  /**
   * The name starts with a letter, so it is a legal Java identifier. It is used exactly as
   * declared.
   */
  public static final int c8c8c8_1_line = 0x7f0b019b;

  public static final int call_dialog_center = 0x7f0b019c;

  public static final int call_dialog_item_layout = 0x7f0b019d;

  public static final int capture_fragment_layout = 0x7f0b019e;

  /**
   * The two cc_dialog_city_ layouts hold adjacent but distinct values, 0x019f and 0x01a0. Code
   * that chooses between them must pass the matching constant, since nothing here links one to the
   * other.
   */
  public static final int cc_dialog_city_control = 0x7f0b019f;

  public static final int cc_dialog_city_uncontrol = 0x7f0b01a0;

  public static final int cc_item_common_city_grid = 0x7f0b01a1;

  public static final int cc_item_layout_location_type = 0x7f0b01a2;

  public static final int cc_item_layout_person_type = 0x7f0b01a3;

  public static final int cc_item_layout_top = 0x7f0b01a4;

  public static final int cc_item_search_city = 0x7f0b01a5;

  public static final int cc_layout_city_head = 0x7f0b01a6;

  public static final int cc_layout_line = 0x7f0b01a7;

  public static final int cc_layout_search_empty = 0x7f0b01a8;

  public static final int cc_layout_sort_list = 0x7f0b01a9;

  public static final int cc_layout_uncontrol_common_view = 0x7f0b01aa;

  public static final int common_recyclerview = 0x7f0b01bc;

  public static final int common_refresh_status_recyclerview = 0x7f0b01bd;

  public static final int common_status_recyclerview = 0x7f0b01bf;

  public static final int common_tab_layout = 0x7f0b01c0;

  public static final int custom_capture_activity = 0x7f0b01c4;

  public static final int custom_dialog = 0x7f0b01c5;

  public static final int custom_tab_ac_layout = 0x7f0b01c9;

  public static final int custom_tab_item_layout = 0x7f0b01ca;

  public static final int design_bottom_navigation_item = 0x7f0b01cc;

  public static final int design_bottom_sheet_dialog = 0x7f0b01cd;

  public static final int design_layout_snackbar = 0x7f0b01ce;

  public static final int design_layout_snackbar_include = 0x7f0b01cf;

  public static final int design_layout_tab_icon = 0x7f0b01d0;

  public static final int design_layout_tab_text = 0x7f0b01d1;

  public static final int design_menu_item_action_area = 0x7f0b01d2;

  public static final int design_navigation_item = 0x7f0b01d3;

  public static final int design_navigation_item_header = 0x7f0b01d4;

  public static final int design_navigation_item_separator = 0x7f0b01d5;

  public static final int design_navigation_item_subheader = 0x7f0b01d6;

  public static final int design_navigation_menu = 0x7f0b01d7;

  public static final int design_navigation_menu_item = 0x7f0b01d8;

  public static final int design_text_input_end_icon = 0x7f0b01d9;

  public static final int design_text_input_start_icon = 0x7f0b01da;

  public static final int dialog_approve_flow_submitter_layout = 0x7f0b01dc;

  public static final int dialog_ios_style_layout = 0x7f0b01ef;

  public static final int dialog_select_login = 0x7f0b01f6;

  public static final int dialog_send_mail = 0x7f0b01f8;

  public static final int dialog_train_tmc_layout = 0x7f0b01fa;

  public static final int file_item_layout = 0x7f0b0252;

  public static final int find_dev_fragment_layout = 0x7f0b0253;

  public static final int fingerprint_dialog_layout = 0x7f0b0254;

  public static final int flow_child_item = 0x7f0b0257;

  public static final int flow_child_or_item = 0x7f0b0258;

  public static final int flow_child_or_merge_item = 0x7f0b0259;

  public static final int flow_jointly_chilid_item_layout = 0x7f0b025a;

  public static final int flow_jointly_item_layout = 0x7f0b025b;

  public static final int flow_merge_item_layout = 0x7f0b025c;

  public static final int history_dev_fragment_layout = 0x7f0b0288;

  public static final int ifile_activity_flie_select = 0x7f0b02ec;

  public static final int ifile_folder_layout = 0x7f0b02ed;

  public static final int ime_base_split_test_activity = 0x7f0b02ee;

  public static final int ime_secondary_split_test_activity = 0x7f0b02ef;

  public static final int include_pickerview_topbar = 0x7f0b02f0;

  public static final int include_viewpager = 0x7f0b02f1;

  public static final int inner_fragment_layout = 0x7f0b02f3;

  public static final int item_approval_type = 0x7f0b030d;

  public static final int item_bill_count = 0x7f0b0315;

  public static final int item_bluetooth_connected = 0x7f0b0316;

  public static final int item_bluetooth_history = 0x7f0b0317;

  public static final int item_city_layout = 0x7f0b032c;

  public static final int item_converting_delete_station = 0x7f0b0330;

  public static final int item_converting_station = 0x7f0b0331;

  public static final int item_currency = 0x7f0b0332;

  public static final int item_data_title_layout = 0x7f0b0334;

  /**
   * item_empty_layout2 and item_empty_layout3 are 0x0341 and 0x0342. The digit in a name does not
   * match its entry index, so a name cannot be built from a number at run time and mapped to a
   * field.
   */
  public static final int item_empty_layout2 = 0x7f0b0341;

  public static final int item_empty_layout3 = 0x7f0b0342;

  public static final int item_flowlayout_text = 0x7f0b034c;

  public static final int item_friendly_tips = 0x7f0b034d;

  public static final int item_images = 0x7f0b037e;

  public static final int item_individ_labor_wage_person_image = 0x7f0b037f;

  public static final int item_invoice_header_info_layout = 0x7f0b0381;

  public static final int item_list_bottom_empty_layout = 0x7f0b0390;

  public static final int item_menu_distance = 0x7f0b0394;

  /**
   * The three _type_1 to _type_3 constants are 0x039a, 0x039b and 0x039c. They only happen to be
   * consecutive, so a selection type should be mapped to its layout with an explicit choice rather
   * than by adding it to 0x039a.
   */
  public static final int item_multiple_personnel_selection_type_1 = 0x7f0b039a;

  public static final int item_multiple_personnel_selection_type_2 = 0x7f0b039b;

  public static final int item_multiple_personnel_selection_type_3 = 0x7f0b039c;

  public static final int item_personnel_selection_list_header = 0x7f0b03e1;

  public static final int item_popview_list = 0x7f0b03e7;

  public static final int item_recyclerview = 0x7f0b040c;

  public static final int item_select_application_form = 0x7f0b0420;

  public static final int item_single_choice_of_personnel_type_1 = 0x7f0b0436;

  public static final int item_single_choice_of_personnel_type_2 = 0x7f0b0437;

  public static final int item_single_choice_of_personnel_type_3 = 0x7f0b0438;

  public static final int item_tag_layout = 0x7f0b043c;

  public static final int item_text_center_layout = 0x7f0b043e;

  public static final int item_text_layout = 0x7f0b043f;

  /**
   * The four item_trip_cross_ fields run from 0x0472 to 0x0475, one value per name.
   */
  public static final int item_trip_cross_card_layout = 0x7f0b0472;

  public static final int item_trip_cross_flight = 0x7f0b0473;

  public static final int item_trip_cross_hotel = 0x7f0b0474;

  public static final int item_trip_cross_train = 0x7f0b0475;

  public static final int item_window_converting_station_selection_search_result = 0x7f0b0482;

  public static final int item_window_multiple_tab_person_search = 0x7f0b0486;

  public static final int item_window_multiple_tab_post_search = 0x7f0b0487;

  public static final int item_window_personnel_approval_hint = 0x7f0b0488;

  public static final int item_window_personnel_selection_search = 0x7f0b0489;

  public static final int item_window_personnel_selection_search_result = 0x7f0b048a;

  public static final int item_window_personnel_selection_search_result_3 = 0x7f0b048b;

  public static final int item_window_personnel_selection_selection_all = 0x7f0b048c;

  public static final int joinly_sign_layout = 0x7f0b0494;

  public static final int layout_add_collect = 0x7f0b0496;

  public static final int layout_agreement_hint = 0x7f0b0497;

  public static final int layout_basepickerview = 0x7f0b049c;

  public static final int layout_bottom_friendly_tips = 0x7f0b049e;

  public static final int layout_bottom_search_single_choice = 0x7f0b049f;

  public static final int layout_bottom_select_list = 0x7f0b04a0;

  public static final int layout_bottom_single_choice = 0x7f0b04a1;

  public static final int layout_bottom_single_choice_company_item = 0x7f0b04a2;

  public static final int layout_bottom_single_choice_item = 0x7f0b04a3;

  public static final int layout_bottom_single_choice_item_add_button = 0x7f0b04a4;

  public static final int layout_bottom_single_choice_item_bank = 0x7f0b04a5;

  public static final int layout_bottom_single_choice_sure = 0x7f0b04a6;

  public static final int layout_city_selector = 0x7f0b04ab;

  public static final int layout_count_down = 0x7f0b04ad;

  public static final int layout_count_down_list_window = 0x7f0b04ae;

  public static final int layout_custom_time_wheel = 0x7f0b04b0;

  public static final int layout_empty_data = 0x7f0b04b4;

  public static final int layout_epidemic_policy_bottom_empty = 0x7f0b04b6;

  public static final int layout_epidemic_policy_empty = 0x7f0b04b7;

  public static final int layout_line_list_item = 0x7f0b04d2;

  public static final int layout_loading_new = 0x7f0b04d3;

  public static final int layout_multiple_tab_personnel_selection = 0x7f0b04da;

  public static final int layout_no_approval_flow = 0x7f0b04db;

  public static final int layout_no_trustee_list = 0x7f0b04de;

  public static final int layout_personnel_selection = 0x7f0b04fc;

  public static final int layout_personnel_selection_header_item = 0x7f0b04fd;

  public static final int layout_personnsel_selection_search_empty = 0x7f0b04fe;

  public static final int layout_refund_and_change_hint = 0x7f0b050e;

  public static final int layout_rts_list_pop_view = 0x7f0b0512;

  public static final int layout_rv_order_detail_item = 0x7f0b0513;

  public static final int layout_send_copy = 0x7f0b051b;

  public static final int layout_send_copy_button = 0x7f0b051c;

  public static final int layout_single_popup = 0x7f0b0520;

  public static final int layout_tab = 0x7f0b0522;

  public static final int layout_tab_bottom = 0x7f0b0523;

  public static final int layout_tab_left = 0x7f0b0525;

  public static final int layout_tab_right = 0x7f0b0526;

  public static final int layout_tab_segment = 0x7f0b0527;

  public static final int layout_tab_top = 0x7f0b0528;

  public static final int layout_toast_custom_1 = 0x7f0b0529;

  public static final int layout_vertical_time_selector = 0x7f0b052e;

  public static final int layout_window_confirm = 0x7f0b0530;

  public static final int layout_window_currency_header = 0x7f0b0531;

  public static final int layout_window_title_layout = 0x7f0b0533;

  public static final int lc_action_bar = 0x7f0b0538;

  public static final int lc_activity_affirm_picture = 0x7f0b0539;

  public static final int lc_activity_bill_list = 0x7f0b053a;

  public static final int lc_activity_invoice_lip = 0x7f0b053b;

  public static final int lc_activity_more_and_sigle_select = 0x7f0b053c;

  public static final int lc_activity_reim_list = 0x7f0b053d;

  public static final int lc_activity_show_bill_list = 0x7f0b053e;

  public static final int lc_bill_count = 0x7f0b053f;

  public static final int lc_bill_count_show = 0x7f0b0540;

  public static final int lc_bill_detail_list_view = 0x7f0b0541;

  public static final int lc_bill_details_show_data_style = 0x7f0b0542;

  public static final int lc_common_refresh_status_recyclerview = 0x7f0b0543;

  public static final int lc_dialog_hint_message = 0x7f0b0544;

  public static final int lc_dialog_hint_message_cancel = 0x7f0b0545;

  public static final int lc_dialog_select_menu_layout = 0x7f0b0546;

  public static final int lc_dialog_select_photo = 0x7f0b0547;

  public static final int lc_fragment_edit_bill_details = 0x7f0b0548;

  public static final int lc_gray_line = 0x7f0b0549;

  public static final int lc_item_bill_count = 0x7f0b054a;

  public static final int lc_item_bill_count_show = 0x7f0b054b;

  public static final int lc_item_bill_detail_edit_son_view = 0x7f0b054c;

  public static final int lc_item_bill_detail_list_view = 0x7f0b054d;

  public static final int lc_item_bill_head_style = 0x7f0b054e;

  public static final int lc_item_choose = 0x7f0b054f;

  public static final int lc_item_costdetails_input_style = 0x7f0b0550;

  public static final int lc_item_costdetails_select_style = 0x7f0b0551;

  public static final int lc_item_costdetails_show_data_style = 0x7f0b0552;

  public static final int lc_item_default = 0x7f0b0553;

  public static final int lc_item_edit_electronic_voucher = 0x7f0b0554;

  public static final int lc_item_electronic_voucher = 0x7f0b0555;

  public static final int lc_item_view_bill_head_style = 0x7f0b0556;

  public static final int lc_item_view_reim_style = 0x7f0b0557;

  public static final int lc_layout_invoice_rv_item = 0x7f0b0558;

  public static final int lc_pic_big_layout = 0x7f0b0559;

  public static final int lc_popup_slide_from_top = 0x7f0b055a;

  public static final int lc_reim_item = 0x7f0b055b;

  public static final int lc_top_pop_rv_item = 0x7f0b055c;

  public static final int lfile_emptyview = 0x7f0b055d;

  public static final int lfile_list_item = 0x7f0b055e;

  public static final int loading_process_dialog_color = 0x7f0b0560;

  public static final int loan_bill_layout = 0x7f0b0561;

  public static final int lottielheadlayout = 0x7f0b0563;

  public static final int m3_alert_dialog = 0x7f0b0564;

  public static final int m3_alert_dialog_actions = 0x7f0b0565;

  public static final int m3_alert_dialog_title = 0x7f0b0566;

  public static final int m3_auto_complete_simple_item = 0x7f0b0567;

  public static final int m3_side_sheet_dialog = 0x7f0b0568;

  public static final int marker_traffic_event_view = 0x7f0b0569;

  public static final int material_chip_input_combo = 0x7f0b056a;

  public static final int material_clock_display = 0x7f0b056b;

  public static final int material_clock_display_divider = 0x7f0b056c;

  public static final int material_clock_period_toggle = 0x7f0b056d;

  /**
   * The _land variant is the next entry after the plain toggle (0x056e against 0x056d). It is a
   * separate constant, and code that wants it must reference it by name.
   */
  public static final int material_clock_period_toggle_land = 0x7f0b056e;

  public static final int material_clockface_textview = 0x7f0b056f;

  public static final int material_clockface_view = 0x7f0b0570;

  public static final int material_radial_view_group = 0x7f0b0571;

  public static final int material_textinput_timepicker = 0x7f0b0572;

  public static final int material_time_chip = 0x7f0b0573;

  public static final int material_time_input = 0x7f0b0574;

  public static final int material_timepicker = 0x7f0b0575;

  public static final int material_timepicker_dialog = 0x7f0b0576;

  public static final int material_timepicker_textinput_display = 0x7f0b0577;

  public static final int mn_city_item_calendar = 0x7f0b057a;

  public static final int mn_city_item_calendar_vertical = 0x7f0b057b;

  public static final int mn_city_item_calendar_vertical_item = 0x7f0b057c;

  public static final int mn_city_layout_calendar_common_base = 0x7f0b057d;

  public static final int mn_city_layout_calendar_month_pager = 0x7f0b057e;

  public static final int mn_city_layout_calendar_vertical = 0x7f0b057f;

  public static final int mn_city_layout_horizantal = 0x7f0b0580;

  public static final int mn_city_layout_week = 0x7f0b0581;

  public static final int mn_item_calendar = 0x7f0b0582;

  public static final int mn_item_calendar_vertical = 0x7f0b0583;

  public static final int mn_item_calendar_vertical_item = 0x7f0b0584;

  public static final int mn_layout_calendar_month_pager = 0x7f0b0585;

  public static final int mn_layout_calendar_vertical = 0x7f0b0586;

  /**
   * mn_layout_horizantal is referenced with exactly this spelling. Java matches identifiers
   * character for character, so any other spelling fails to compile.
   */
  public static final int mn_layout_horizantal = 0x7f0b0587;

  public static final int mn_layout_week = 0x7f0b0588;

  public static final int mtrl_alert_dialog = 0x7f0b058a;

  public static final int mtrl_alert_dialog_actions = 0x7f0b058b;

  public static final int mtrl_alert_dialog_title = 0x7f0b058c;

  public static final int mtrl_alert_select_dialog_item = 0x7f0b058d;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b058e;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b058f;

  public static final int mtrl_auto_complete_simple_item = 0x7f0b0590;

  public static final int mtrl_calendar_day = 0x7f0b0591;

  public static final int mtrl_calendar_day_of_week = 0x7f0b0592;

  public static final int mtrl_calendar_days_of_week = 0x7f0b0593;

  public static final int mtrl_calendar_horizontal = 0x7f0b0594;

  public static final int mtrl_calendar_month = 0x7f0b0595;

  public static final int mtrl_calendar_month_labeled = 0x7f0b0596;

  public static final int mtrl_calendar_month_navigation = 0x7f0b0597;

  public static final int mtrl_calendar_months = 0x7f0b0598;

  public static final int mtrl_calendar_vertical = 0x7f0b0599;

  public static final int mtrl_calendar_year = 0x7f0b059a;

  public static final int mtrl_layout_snackbar = 0x7f0b059b;

  public static final int mtrl_layout_snackbar_include = 0x7f0b059c;

  public static final int mtrl_navigation_rail_item = 0x7f0b059d;

  public static final int mtrl_picker_actions = 0x7f0b059e;

  public static final int mtrl_picker_dialog = 0x7f0b059f;

  public static final int mtrl_picker_fullscreen = 0x7f0b05a0;

  public static final int mtrl_picker_header_dialog = 0x7f0b05a1;

  public static final int mtrl_picker_header_fullscreen = 0x7f0b05a2;

  public static final int mtrl_picker_header_selection_text = 0x7f0b05a3;

  public static final int mtrl_picker_header_title_text = 0x7f0b05a4;

  public static final int mtrl_picker_header_toggle = 0x7f0b05a5;

  public static final int mtrl_picker_text_input_date = 0x7f0b05a6;

  public static final int mtrl_picker_text_input_date_range = 0x7f0b05a7;

  public static final int mtrl_search_bar = 0x7f0b05a8;

  public static final int mtrl_search_view = 0x7f0b05a9;

  public static final int new_flow_layout = 0x7f0b05af;

  public static final int notification_action = 0x7f0b05b3;

  public static final int notification_action_tombstone = 0x7f0b05b4;

  public static final int notification_media_action = 0x7f0b05b5;

  public static final int notification_media_cancel_action = 0x7f0b05b6;

  public static final int notification_template_big_media = 0x7f0b05b7;

  public static final int notification_template_big_media_custom = 0x7f0b05b8;

  public static final int notification_template_big_media_narrow = 0x7f0b05b9;

  public static final int notification_template_big_media_narrow_custom = 0x7f0b05ba;

  public static final int notification_template_custom_big = 0x7f0b05bb;

  public static final int notification_template_icon_group = 0x7f0b05bc;

  public static final int notification_template_lines_media = 0x7f0b05bd;

  public static final int notification_template_media = 0x7f0b05be;

  public static final int notification_template_media_custom = 0x7f0b05bf;

  public static final int notification_template_part_chronometer = 0x7f0b05c0;

  public static final int notification_template_part_time = 0x7f0b05c1;

  public static final int offline_allcity_container = 0x7f0b05c2;

  public static final int offline_allcity_popup_view = 0x7f0b05c3;

  public static final int offline_app_download_popup_view = 0x7f0b05c4;

  public static final int offline_app_map_download_fragment = 0x7f0b05c5;

  public static final int offline_city_list_item_child = 0x7f0b05c6;

  public static final int offline_download_complete_list_item_child = 0x7f0b05c7;

  public static final int offline_download_list_item_child = 0x7f0b05c8;

  public static final int offline_download_list_item_group = 0x7f0b05c9;

  public static final int offline_downloadcity_container = 0x7f0b05ca;

  public static final int offline_search_view_container = 0x7f0b05cb;

  public static final int offline_widget_dialog_commom = 0x7f0b05cc;

  public static final int pickerview_options = 0x7f0b05f3;

  public static final int pickerview_time = 0x7f0b05f4;

  /**
   * The picture_ values run 0x05f5 through 0x05fe, then continue at 0x0601 and at 0x0603 through
   * 0x0606.
   */
  public static final int picture_activity_external_preview = 0x7f0b05f5;

  public static final int picture_activity_video_play = 0x7f0b05f6;

  public static final int picture_album_folder_item = 0x7f0b05f7;

  public static final int picture_alert_dialog = 0x7f0b05f8;

  public static final int picture_audio_dialog = 0x7f0b05f9;

  public static final int picture_camera_pop_layout = 0x7f0b05fa;

  public static final int picture_empty = 0x7f0b05fb;

  public static final int picture_image_grid_item = 0x7f0b05fc;

  public static final int picture_image_preview = 0x7f0b05fd;

  public static final int picture_item_camera = 0x7f0b05fe;

  public static final int picture_preview = 0x7f0b0601;

  public static final int picture_selector = 0x7f0b0603;

  public static final int picture_title_bar = 0x7f0b0604;

  public static final int picture_wind_base_dialog_xml = 0x7f0b0605;

  public static final int picture_window_folder = 0x7f0b0606;

  public static final int popup_travel_standard = 0x7f0b062c;

  public static final int rst_activity_editfile = 0x7f0b064e;

  public static final int rts_acticity_empty = 0x7f0b064f;

  public static final int rts_action_bar = 0x7f0b0650;

  public static final int rts_action_search_bar = 0x7f0b0651;

  public static final int rts_activity_advance_payment = 0x7f0b0652;

  public static final int rts_activity_affirm_picture = 0x7f0b0653;

  public static final int rts_activity_apportion_details = 0x7f0b0654;

  public static final int rts_activity_approve_person = 0x7f0b0655;

  public static final int rts_activity_bill_list = 0x7f0b0656;

  public static final int rts_activity_choose_asset_number = 0x7f0b0657;

  public static final int rts_activity_choose_bill_department = 0x7f0b0658;

  public static final int rts_activity_choose_contract = 0x7f0b0659;

  public static final int rts_activity_choose_department = 0x7f0b065a;

  public static final int rts_activity_choose_farm_service_bill = 0x7f0b065b;

  public static final int rts_activity_choose_fee_collect = 0x7f0b065c;

  public static final int rts_activity_choose_payee = 0x7f0b065d;

  public static final int rts_activity_choose_payer_one = 0x7f0b065e;

  public static final int rts_activity_choose_reimbur_list = 0x7f0b065f;

  public static final int rts_activity_choose_wbs = 0x7f0b0660;

  public static final int rts_activity_choose_wbs_more = 0x7f0b0661;

  public static final int rts_activity_code_select = 0x7f0b0662;

  public static final int rts_activity_edit_common_approval_opinions = 0x7f0b0663;

  public static final int rts_activity_edit_cost_details = 0x7f0b0664;

  public static final int rts_activity_fee_type = 0x7f0b0665;

  public static final int rts_activity_filedatadetails = 0x7f0b0666;

  public static final int rts_activity_handle_apportion_details = 0x7f0b0667;

  public static final int rts_activity_look_over_people_list = 0x7f0b0668;

  public static final int rts_activity_more_and_sigle_select = 0x7f0b0669;

  public static final int rts_activity_order_list = 0x7f0b066a;

  public static final int rts_activity_project = 0x7f0b066b;

  public static final int rts_activity_reimbursement_list = 0x7f0b066c;

  public static final int rts_activity_second_fee_type = 0x7f0b066d;

  public static final int rts_activity_second_fee_vertical_type = 0x7f0b066e;

  public static final int rts_activity_select_application_form = 0x7f0b066f;

  public static final int rts_activity_service_personnel = 0x7f0b0670;

  public static final int rts_activity_service_personnel_choose = 0x7f0b0671;

  public static final int rts_activity_view_apportion_details = 0x7f0b0672;

  public static final int rts_activity_view_details = 0x7f0b0673;

  public static final int rts_activity_view_details_image = 0x7f0b0674;

  public static final int rts_activity_view_handle_apportion_details = 0x7f0b0675;

  public static final int rts_activity_web = 0x7f0b0676;

  public static final int rts_approve_flow_layout = 0x7f0b0677;

  public static final int rts_bill_count = 0x7f0b0678;

  public static final int rts_bill_rename = 0x7f0b0679;

  public static final int rts_bill_rename_show = 0x7f0b067a;

  public static final int rts_choose_collect_sesond_fee_type_item_item_layout = 0x7f0b067b;

  public static final int rts_choose_department_content_select = 0x7f0b067c;

  public static final int rts_choose_department_head_select = 0x7f0b067d;

  public static final int rts_cost_bill_item_empty = 0x7f0b067e;

  public static final int rts_dialog_apportion_sum = 0x7f0b067f;

  public static final int rts_dialog_bottom_list = 0x7f0b0680;

  public static final int rts_dialog_hint_message = 0x7f0b0681;

  public static final int rts_dialog_hint_message_cancel = 0x7f0b0682;

  public static final int rts_dialog_hint_note_message = 0x7f0b0683;

  public static final int rts_dialog_hint_notitle_message = 0x7f0b0684;

  public static final int rts_dialog_hint_notitle_message_cancel = 0x7f0b0685;

  public static final int rts_dialog_name_details = 0x7f0b0686;

  public static final int rts_dialog_select_input = 0x7f0b0687;

  public static final int rts_dialog_select_menu_layout = 0x7f0b0688;

  public static final int rts_dialog_select_photo = 0x7f0b0689;

  public static final int rts_dialog_select_rename_type = 0x7f0b068a;

  public static final int rts_enclose_add_layout = 0x7f0b068b;

  public static final int rts_enclose_layout_new = 0x7f0b068c;

  public static final int rts_enclose_layout_new_show = 0x7f0b068d;

  public static final int rts_fee_record_item_layout1 = 0x7f0b068e;

  public static final int rts_fee_type_collect_add_item_layout = 0x7f0b068f;

  public static final int rts_fee_type_collect_frist_item_layout = 0x7f0b0690;

  public static final int rts_fee_type_collect_item_layout = 0x7f0b0691;

  public static final int rts_file_add_layout = 0x7f0b0692;

  public static final int rts_file_create_item_layout = 0x7f0b0693;

  public static final int rts_file_create_layout = 0x7f0b0694;

  public static final int rts_file_create_show_layout = 0x7f0b0695;

  public static final int rts_first_fee_type_item_layout = 0x7f0b0696;

  public static final int rts_flow_ready_item_layout = 0x7f0b0697;

  public static final int rts_fragment_choose_payee = 0x7f0b0698;

  public static final int rts_fragment_edit_bill_details = 0x7f0b0699;

  public static final int rts_fragment_frist_fee_type = 0x7f0b069a;

  public static final int rts_gray_line = 0x7f0b069b;

  /**
   * rts_gray_line1 (0x069c) is the entry right after rts_gray_line (0x069b). They are distinct
   * constants, not aliases.
   */
  public static final int rts_gray_line1 = 0x7f0b069c;

  public static final int rts_green_head_gray_line = 0x7f0b069d;

  public static final int rts_item_advance_pay_style = 0x7f0b069e;

  public static final int rts_item_advance_payment = 0x7f0b069f;

  public static final int rts_item_apportion_check_details_content_record = 0x7f0b06a0;

  public static final int rts_item_apportion_details_content_record = 0x7f0b06a1;

  public static final int rts_item_apportion_details_content_record_handle_view1 = 0x7f0b06a2;

  public static final int rts_item_apportion_details_content_record_view = 0x7f0b06a3;

  public static final int rts_item_apportion_details_head = 0x7f0b06a4;

  public static final int rts_item_bill_detail_edit_son_view = 0x7f0b06a5;

  public static final int rts_item_bill_detail_list_view = 0x7f0b06a6;

  public static final int rts_item_bill_detail_no_pic = 0x7f0b06a7;

  public static final int rts_item_bill_detail_pic = 0x7f0b06a8;

  public static final int rts_item_bill_head_style = 0x7f0b06a9;

  public static final int rts_item_borrpw_money_style = 0x7f0b06aa;

  public static final int rts_item_borrpw_money_style_view = 0x7f0b06ab;

  public static final int rts_item_borrpw_show_money_style_view = 0x7f0b06ac;

  public static final int rts_item_business_law_style = 0x7f0b06ad;

  public static final int rts_item_carnum_style = 0x7f0b06ae;

  public static final int rts_item_choose = 0x7f0b06af;

  public static final int rts_item_choose_asset_number = 0x7f0b06b0;

  public static final int rts_item_choose_bill_department = 0x7f0b06b1;

  public static final int rts_item_choose_car_license_plate = 0x7f0b06b2;

  public static final int rts_item_choose_contract = 0x7f0b06b3;

  public static final int rts_item_choose_department_content = 0x7f0b06b4;

  public static final int rts_item_choose_department_head = 0x7f0b06b5;

  public static final int rts_item_choose_inner_order = 0x7f0b06b6;

  public static final int rts_item_choose_other_payee = 0x7f0b06b7;

  public static final int rts_item_choose_other_payee_new = 0x7f0b06b8;

  public static final int rts_item_choose_other_payee_new_one = 0x7f0b06b9;

  public static final int rts_item_choose_payee = 0x7f0b06ba;

  public static final int rts_item_choose_person_payee_new = 0x7f0b06bb;

  public static final int rts_item_choose_reimbur = 0x7f0b06bc;

  public static final int rts_item_choose_wbs = 0x7f0b06bd;

  public static final int rts_item_choose_wbs_more = 0x7f0b06be;

  public static final int rts_item_costdetails_apportion_style = 0x7f0b06bf;

  public static final int rts_item_costdetails_apportion_unmodify_style = 0x7f0b06c0;

  public static final int rts_item_costdetails_bill_record_style = 0x7f0b06c1;

  public static final int rts_item_costdetails_bill_record_style_view = 0x7f0b06c2;

  public static final int rts_item_costdetails_bill_record_style_view_unmodify = 0x7f0b06c3;

  public static final int rts_item_costdetails_bill_record_unmodify_style = 0x7f0b06c4;

  public static final int rts_item_costdetails_car_number_show_style_view1 = 0x7f0b06c5;

  public static final int rts_item_costdetails_car_number_style_view = 0x7f0b06c6;

  public static final int rts_item_costdetails_default_style = 0x7f0b06c7;

  public static final int rts_item_costdetails_input_style = 0x7f0b06c8;

  public static final int rts_item_costdetails_muity_input_style = 0x7f0b06c9;

  public static final int rts_item_costdetails_select_payer_style = 0x7f0b06ca;

  public static final int rts_item_costdetails_select_payer_view_style = 0x7f0b06cb;

  public static final int rts_item_costdetails_select_style = 0x7f0b06cc;

  public static final int rts_item_costdetails_select_view_window_show_style = 0x7f0b06cd;

  public static final int rts_item_costdetails_select_view_window_style = 0x7f0b06ce;

  public static final int rts_item_costdetails_show_data_show_style = 0x7f0b06cf;

  public static final int rts_item_costdetails_show_data_style = 0x7f0b06d0;

  public static final int rts_item_dialog_bottom = 0x7f0b06d1;

  public static final int rts_item_electronicertificate = 0x7f0b06d2;

  public static final int rts_item_empty_style = 0x7f0b06d3;

  public static final int rts_item_fee_record_style = 0x7f0b06d4;

  public static final int rts_item_fee_record_unmodify_style = 0x7f0b06d5;

  public static final int rts_item_file_data_details = 0x7f0b06d6;

  public static final int rts_item_file_data_show_details = 0x7f0b06d7;

  public static final int rts_item_flow_child = 0x7f0b06d8;

  public static final int rts_item_handle_apportion_content_record_view1 = 0x7f0b06d9;

  public static final int rts_item_handle_apportion_details_head = 0x7f0b06da;

  public static final int rts_item_look_over_people_list = 0x7f0b06db;

  public static final int rts_item_no_edit_detail_laout = 0x7f0b06dc;

  public static final int rts_item_note_style = 0x7f0b06dd;

  public static final int rts_item_purchase = 0x7f0b06de;

  public static final int rts_item_purchase_show_style = 0x7f0b06df;

  public static final int rts_item_purchase_style = 0x7f0b06e0;

  public static final int rts_item_reimbursement = 0x7f0b06e1;

  public static final int rts_item_relevance_data_show_view = 0x7f0b06e2;

  public static final int rts_item_relevance_data_style = 0x7f0b06e3;

  public static final int rts_item_relevance_data_view = 0x7f0b06e4;

  public static final int rts_item_rm_exper_fee_style = 0x7f0b06e5;

  public static final int rts_item_select_more_payee = 0x7f0b06e6;

  public static final int rts_item_select_more_payee_show_style = 0x7f0b06e7;

  public static final int rts_item_select_more_payee_style = 0x7f0b06e8;

  public static final int rts_item_select_more_style = 0x7f0b06e9;

  /**
   * rts_item_select_reanme_type_1 and _type_2 are 0x06ea and 0x06eb. Any adapter that maps a type
   * value to one of them has to list both names explicitly.
   */
  public static final int rts_item_select_reanme_type_1 = 0x7f0b06ea;

  public static final int rts_item_select_reanme_type_2 = 0x7f0b06eb;

  public static final int rts_item_select_show_more_style = 0x7f0b06ec;

  public static final int rts_item_service_personnel = 0x7f0b06ed;

  public static final int rts_item_service_personnel_choose = 0x7f0b06ee;

  public static final int rts_item_show_electronicertificate = 0x7f0b06ef;

  public static final int rts_item_verify = 0x7f0b06f0;

  public static final int rts_item_wdget_multiselect_vatview = 0x7f0b06f1;

  public static final int rts_menu_item = 0x7f0b06f2;

  public static final int rts_menu_layout = 0x7f0b06f3;

  public static final int rts_pic_big_layout = 0x7f0b06f4;

  public static final int rts_pic_trail_layout = 0x7f0b06f5;

  public static final int rts_pic_up_layout = 0x7f0b06f6;

  public static final int rts_picture_layout = 0x7f0b06f7;

  public static final int rts_project_dialog_hint_message = 0x7f0b06f8;

  public static final int rts_reason_layout = 0x7f0b06f9;

  public static final int rts_reason_show_layout = 0x7f0b06fa;

  public static final int rts_rm_item_exper_fee_layout = 0x7f0b06fb;

  public static final int rts_second_fee_type_item_layout = 0x7f0b06fc;

  public static final int rts_second_fee_type_verical_item_layout = 0x7f0b06fd;

  public static final int rts_select_approve_person_item = 0x7f0b06fe;

  public static final int rts_sesond_fee_type_item_item_layout = 0x7f0b06ff;

  public static final int rts_sesond_fee_type_vertical_item_item_layout = 0x7f0b0700;

  public static final int rts_system_check_item_layout = 0x7f0b0701;

  public static final int rts_vertical_padding_default_bg = 0x7f0b0702;

  public static final int rts_view_amount_dialog = 0x7f0b0703;

  public static final int rts_view_approval_reason_dialog = 0x7f0b0704;

  public static final int rts_view_date_month_dialog = 0x7f0b0705;

  public static final int rts_view_menu = 0x7f0b0706;

  public static final int rts_view_timer_dialog = 0x7f0b0707;

  /**
   * scan_dev_fragment_layout is 0x0708, directly after the last rts_ value 0x0707. This shows that
   * name prefixes do not mark any boundary in the numbering.
   */
  public static final int scan_dev_fragment_layout = 0x7f0b0708;

  /**
   * The three select_dialog_ fields are consecutive, 0x070a through 0x070c.
   */
  public static final int select_dialog_item_material = 0x7f0b070a;

  public static final int select_dialog_multichoice_material = 0x7f0b070b;

  public static final int select_dialog_singlechoice_material = 0x7f0b070c;

  public static final int sensors_analytics_debug_mode_dialog_content = 0x7f0b0719;

  public static final int sensors_analytics_dialog_loading = 0x7f0b071a;

  public static final int sensors_analytics_verification_code = 0x7f0b071b;

  public static final int renrevan_attribution_list_item = 0x7f0b0721;

  public static final int renrevan_infowindow_content = 0x7f0b0722;

  public static final int renrevan_mapview_internal = 0x7f0b0723;

  public static final int renrevan_view_image_marker = 0x7f0b0724;

  public static final int status_view = 0x7f0b072c;

  public static final int support_simple_spinner_dropdown_item = 0x7f0b072e;

  public static final int toast_custom = 0x7f0b0734;

  /**
   * The eight ucrop_ fields are consecutive, 0x076e through 0x0775.
   */
  public static final int ucrop_activity_photobox = 0x7f0b076e;

  public static final int ucrop_aspect_ratio = 0x7f0b076f;

  public static final int ucrop_controls = 0x7f0b0770;

  public static final int ucrop_layout_rotate_wheel = 0x7f0b0771;

  public static final int ucrop_layout_scale_wheel = 0x7f0b0772;

  public static final int ucrop_picture_activity_multi_cutting = 0x7f0b0773;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0b0774;

  public static final int ucrop_view = 0x7f0b0775;

  /**
   * The enterprise and person variants are 0x07ce and 0x07cf, two separate layouts. A caller picks
   * one by branching on its own data.
   */
  public static final int ui_layout_invoice_type_enterprise = 0x7f0b07ce;

  public static final int ui_layout_invoice_type_person = 0x7f0b07cf;

  public static final int view_dialog_selft = 0x7f0b07d5;

  public static final int view_loading_selft = 0x7f0b07d7;

  public static final int web_progress = 0x7f0b07e4;

  /**
   * The last two fields hold the highest values in the class. 0x7f0b080d is 2131429389 in decimal
   * and 0x7f0b080e is 2131429390, since the low half 0x080e is 2062. The highest entry index here
   * is therefore 2062, while only a few hundred fields are declared, which again rules out
   * treating the IDs as a dense index.
   */
  public static final int x_recycler_view_item = 0x7f0b080d;

  public static final int x_recycler_view_load_more = 0x7f0b080e;

  /**
   * The private constructor stops code outside the class from creating an instance. Every field is
   * read statically as R$layout.name, so no object is ever needed.
   */
  private R$layout() {}
}
