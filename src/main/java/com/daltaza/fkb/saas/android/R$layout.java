/*
 * A table of 2063 int constants whose names read as layout names, with no logic of its own: every
 * field is assigned a literal and nothing in the class reads, combines or computes them. Values
 * run from 0x7f0b0000 to 0x7f0b080e, each declaration taking the number one above the declaration
 * before it, so a name's number is fixed purely by where it sits in the list. Callers reach a
 * value only by naming a field, and the class offers no lookup from number back to name.
 */
package com.daltaza.fkb.saas.android;

/**
 * Final with a private constructor, so it is never instantiated or subclassed and the static
 * fields are its whole surface. Each field is static final with a constant initializer, which
 * makes it a Java compile-time constant: javac copies the number into any class that reads it, and
 * the field can serve as a switch case label. Editing a value here therefore reaches other classes
 * only when they are recompiled too. Inserting a constant mid-list while keeping the run gap-free
 * means shifting every later value up by one.
 */
public final class R$layout {
  /**
   * Offset zero of the run; 0x7f0b0000 is 2131427328 in decimal (127 × 16777216 + 11 × 65536). A
   * constant's position in the list always equals its value minus 0x7f0b0000. The underscore-led
   * names come ahead of the letter-led ones because '_' (0x5F) sorts before 'a' (0x61) in
   * character order.
   */
  public static final int _xpopup_adapter_text = 0x7f0b0000;

  /**
   * Offset 1. This name shares its opening with the constant above but gets its own number, so
   * code that compares ids with == tells them apart, and using one where the other was meant
   * compiles fine but selects a different entry.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0b0001;

  public static final int _xpopup_attach_impl_list = 0x7f0b0002;

  public static final int _xpopup_attach_popup_view = 0x7f0b0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0b0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0b0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0b0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0b0007;

  public static final int _xpopup_center_impl_list = 0x7f0b0008;

  public static final int _xpopup_center_impl_loading = 0x7f0b0009;

  /**
   * Offset 0x000a, which is 10 decimal, so this is the 11th constant. From here on the low hex
   * digits include the letters a to f, and reading a value such as 0x7f0b000a as if it were
   * decimal gives a wrong position.
   */
  public static final int _xpopup_center_popup_view = 0x7f0b000a;

  public static final int _xpopup_divider = 0x7f0b000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0b000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0b000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0b000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;

  /**
   * 0x7f0b000f above is offset 15; this one carries into the second hex digit as 0x7f0b0010,
   * offset 16. No number is skipped at the carry, so the run stays gap-free.
   */
  public static final int _xpopup_position_popup_view = 0x7f0b0010;

  /**
   * Offset 0x11 = 17 opens a run of names sharing the abc_ prefix that ends at 0x7f0b002c (44).
   * Counting a run needs both ends inclusive: 44 − 17 + 1 = 28 constants.
   */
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

  /**
   * Offset 0x2d = 45. This name comes before the action_ names because its third letter 'i'
   * precedes 'o', matching the character order the values follow in this part of the list.
   */
  public static final int acitvity_hotel_map_one_layout = 0x7f0b002d;

  public static final int acitvity_private_hotel_map_one_layout = 0x7f0b002e;

  /**
   * action_bar (0x2f, 47) comes directly before action_bar_layout (0x30, 48): a name that is a
   * prefix of a longer name sits ahead of it, so the shorter form always has the smaller number in
   * such a pair.
   */
  public static final int action_bar = 0x7f0b002f;

  public static final int action_bar_layout = 0x7f0b0030;

  public static final int action_bar_white_layout = 0x7f0b0031;

  public static final int action_bar_white_layout1 = 0x7f0b0032;

  /**
   * Offset 0x33 = 51 starts the run of activity_ names, which ends at 0x7f0b0154 (340); the run
   * holds 340 − 51 + 1 = 290 constants, all contiguous.
   */
  public static final int activity_access_acount = 0x7f0b0033;

  public static final int activity_access_firm_accfount = 0x7f0b0034;

  public static final int activity_add_attorney = 0x7f0b0035;

  public static final int activity_add_bank_card = 0x7f0b0036;

  public static final int activity_add_bank_card_step1 = 0x7f0b0037;

  /**
   * The step1 name above takes 0x37 and this one 0x38. Numbers are handed out by position only, so
   * digits inside a name carry no numeric meaning and never reserve a slot.
   */
  public static final int activity_add_bank_card_step3 = 0x7f0b0038;

  public static final int activity_add_certificate = 0x7f0b0039;

  public static final int activity_add_child_manager = 0x7f0b003a;

  public static final int activity_add_employee = 0x7f0b003b;

  public static final int activity_add_invoice_header = 0x7f0b003c;

  public static final int activity_add_passenger = 0x7f0b003d;

  public static final int activity_add_receiving_address = 0x7f0b003e;

  public static final int activity_add_self_order = 0x7f0b003f;

  public static final int activity_all_question = 0x7f0b0040;

  public static final int activity_apply_billing = 0x7f0b0041;

  public static final int activity_apply_change = 0x7f0b0042;

  public static final int activity_apply_create = 0x7f0b0043;

  public static final int activity_apply_detail = 0x7f0b0044;

  public static final int activity_apply_list = 0x7f0b0045;

  public static final int activity_approval_new = 0x7f0b0046;

  public static final int activity_approval_patrol_reimburse = 0x7f0b0047;

  public static final int activity_approval_post_clock_in = 0x7f0b0048;

  public static final int activity_approval_reimburse_details = 0x7f0b0049;

  public static final int activity_approve_record = 0x7f0b004a;

  public static final int activity_attorney = 0x7f0b004b;

  public static final int activity_authority_details = 0x7f0b004c;

  public static final int activity_authority_list = 0x7f0b004d;

  /**
   * Offset 0x4e = 4 × 16 + 14 = 78, the 79th constant; its decimal value is 2131427328 + 78 =
   * 2131427406.
   */
  public static final int activity_bank_card = 0x7f0b004e;

  public static final int activity_bank_card_detail = 0x7f0b004f;

  public static final int activity_bank_card_upgrade = 0x7f0b0050;

  public static final int activity_bank_card_upgrade_credit = 0x7f0b0051;

  public static final int activity_bds_configure = 0x7f0b0052;

  public static final int activity_bds_detail = 0x7f0b0053;

  public static final int activity_billing_center = 0x7f0b0054;

  public static final int activity_billing_status = 0x7f0b0055;

  public static final int activity_bind_bank_card = 0x7f0b0056;

  public static final int activity_bind_bank_card_protocol_item = 0x7f0b0057;

  public static final int activity_bind_credit_card = 0x7f0b0058;

  public static final int activity_bind_new_tel = 0x7f0b0059;

  public static final int activity_bind_oa = 0x7f0b005a;

  public static final int activity_bj_car_detail_layout = 0x7f0b005b;

  public static final int activity_business_create = 0x7f0b005c;

  public static final int activity_business_detail_form_list = 0x7f0b005d;

  public static final int activity_business_list = 0x7f0b005e;

  public static final int activity_business_message_list = 0x7f0b005f;

  public static final int activity_business_order_item_detail = 0x7f0b0060;

  public static final int activity_business_template = 0x7f0b0061;

  public static final int activity_bussiness_search_list = 0x7f0b0062;

  public static final int activity_calculate = 0x7f0b0063;

  public static final int activity_calculate_list = 0x7f0b0064;

  public static final int activity_calendar_clock_in = 0x7f0b0065;

  public static final int activity_calendar_summary = 0x7f0b0066;

  /**
   * Offset 0x67 = 103. The digit in the name ('2', 0x32) sorts ahead of letters but behind nothing
   * in this pair: the name below extends this one, so it takes the next value, 0x68.
   */
  public static final int activity_camera2_view = 0x7f0b0067;

  public static final int activity_camera2_view_result = 0x7f0b0068;

  public static final int activity_capture = 0x7f0b0069;

  public static final int activity_car_coming_tobj = 0x7f0b006a;

  public static final int activity_cdf_vip_shopping = 0x7f0b006b;

  public static final int activity_certificate_card = 0x7f0b006c;

  public static final int activity_chat = 0x7f0b006d;

  public static final int activity_check_personal_information = 0x7f0b006e;

  public static final int activity_checkout_counter = 0x7f0b006f;

  public static final int activity_choose_area = 0x7f0b0070;

  public static final int activity_choose_fee_collect = 0x7f0b0071;

  public static final int activity_choose_fee_second = 0x7f0b0072;

  public static final int activity_choose_personnel = 0x7f0b0073;

  public static final int activity_cio_check_in_details = 0x7f0b0074;

  public static final int activity_cio_select_level_one_seat = 0x7f0b0075;

  public static final int activity_cio_select_level_three_seat = 0x7f0b0076;

  public static final int activity_clock_in_approval = 0x7f0b0077;

  public static final int activity_closure_detail = 0x7f0b0078;

  public static final int activity_closure_list = 0x7f0b0079;

  public static final int activity_code_select = 0x7f0b007a;

  public static final int activity_company_manager = 0x7f0b007b;

  public static final int activity_connect_purchase_order_details = 0x7f0b007c;

  public static final int activity_cost_type = 0x7f0b007d;

  public static final int activity_create_reimburse = 0x7f0b007e;

  public static final int activity_create_rts = 0x7f0b007f;

  public static final int activity_ctrip_browser = 0x7f0b0080;

  public static final int activity_d_c_pay = 0x7f0b0081;

  public static final int activity_d_c_pay_item = 0x7f0b0082;

  public static final int activity_d_c_pay_item_container = 0x7f0b0083;

  public static final int activity_d_c_pay_web_view = 0x7f0b0084;

  public static final int activity_didi = 0x7f0b0085;

  public static final int activity_didi_apply = 0x7f0b0086;

  public static final int activity_didi_call_car = 0x7f0b0087;

  public static final int activity_didi_home = 0x7f0b0088;

  public static final int activity_didi_reimburse_related_order = 0x7f0b0089;

  public static final int activity_didi_reimbursement = 0x7f0b008a;

  public static final int activity_didi_reimbursement_list = 0x7f0b008b;

  public static final int activity_didi_set_home_address = 0x7f0b008c;

  public static final int activity_edit_money = 0x7f0b008d;

  public static final int activity_edit_rider = 0x7f0b008e;

  public static final int activity_edit_subsidy = 0x7f0b008f;

  public static final int activity_edit_trip = 0x7f0b0090;

  public static final int activity_employee_approve = 0x7f0b0091;

  public static final int activity_employee_manage = 0x7f0b0092;

  public static final int activity_empty_counter = 0x7f0b0093;

  /**
   * Offset 0x94 = 9 × 16 + 4 = 148; adjacent names that differ only after their shared part still
   * differ by exactly one in value.
   */
  public static final int activity_empty_web = 0x7f0b0094;

  public static final int activity_estimate = 0x7f0b0095;

  public static final int activity_exceeding_stanard_list = 0x7f0b0096;

  public static final int activity_exceeding_standard_detail = 0x7f0b0097;

  public static final int activity_exceeing_standrad_apply = 0x7f0b0098;

  public static final int activity_expense_type = 0x7f0b0099;

  public static final int activity_fee_detail = 0x7f0b009a;

  public static final int activity_feedback = 0x7f0b009b;

  public static final int activity_file_loading = 0x7f0b009c;

  public static final int activity_fill_fee_info = 0x7f0b009d;

  public static final int activity_fillinformation = 0x7f0b009e;

  public static final int activity_filter = 0x7f0b009f;

  public static final int activity_finger_print_set = 0x7f0b00a0;

  public static final int activity_forget_graphic = 0x7f0b00a1;

  public static final int activity_forget_pay_password = 0x7f0b00a2;

  public static final int activity_forget_pay_password_send_sms = 0x7f0b00a3;

  public static final int activity_forget_pw = 0x7f0b00a4;

  public static final int activity_full_screen_web = 0x7f0b00a5;

  public static final int activity_get_ticket_success = 0x7f0b00a6;

  public static final int activity_goto_invoice = 0x7f0b00a7;

  public static final int activity_graphic_setting = 0x7f0b00a8;

  public static final int activity_graphics = 0x7f0b00a9;

  public static final int activity_gray_release_web = 0x7f0b00aa;

  public static final int activity_header_manage = 0x7f0b00ab;

  public static final int activity_help_center = 0x7f0b00ac;

  public static final int activity_history_document = 0x7f0b00ad;

  public static final int activity_history_trip = 0x7f0b00ae;

  public static final int activity_hotel_apply_for_cancel_details = 0x7f0b00af;

  public static final int activity_hotel_apply_for_cancel_list = 0x7f0b00b0;

  public static final int activity_hotel_cancel_order = 0x7f0b00b1;

  public static final int activity_hotel_check_in_user_layout = 0x7f0b00b2;

  public static final int activity_hotel_collect = 0x7f0b00b3;

  public static final int activity_hotel_confirm_order = 0x7f0b00b4;

  public static final int activity_hotel_create_apply_for_cancel = 0x7f0b00b5;

  public static final int activity_hotel_create_early_departure_doc = 0x7f0b00b6;

  public static final int activity_hotel_details = 0x7f0b00b7;

  public static final int activity_hotel_details_access = 0x7f0b00b8;

  public static final int activity_hotel_early_departure_details = 0x7f0b00b9;

  public static final int activity_hotel_facility_details_web = 0x7f0b00ba;

  public static final int activity_hotel_feedback = 0x7f0b00bb;

  public static final int activity_hotel_home_layout = 0x7f0b00bc;

  public static final int activity_hotel_image = 0x7f0b00bd;

  public static final int activity_hotel_large_image = 0x7f0b00be;

  public static final int activity_hotel_list_layout = 0x7f0b00bf;

  /**
   * Offset 0xc0 = 12 × 16 = 192, the 193rd constant; a low byte ending in a zero digit marks
   * nothing special, it is simply where the count falls.
   */
  public static final int activity_hotel_order_details_new = 0x7f0b00c0;

  public static final int activity_hotel_passenger_info = 0x7f0b00c1;

  public static final int activity_hotel_pay_failed = 0x7f0b00c2;

  public static final int activity_hotel_pay_success = 0x7f0b00c3;

  public static final int activity_hotel_picture_pager = 0x7f0b00c4;

  public static final int activity_hotel_process_list = 0x7f0b00c5;

  public static final int activity_hotel_recommend = 0x7f0b00c6;

  public static final int activity_hotel_refund_details = 0x7f0b00c7;

  public static final int activity_hotel_search_details_keyword_layout = 0x7f0b00c8;

  public static final int activity_hotel_search_details_layout = 0x7f0b00c9;

  public static final int activity_hotel_search_layout = 0x7f0b00ca;

  public static final int activity_hotel_search_result_layout = 0x7f0b00cb;

  public static final int activity_insurance_policy_list = 0x7f0b00cc;

  public static final int activity_integral_web = 0x7f0b00cd;

  public static final int activity_international_air_ticket = 0x7f0b00ce;

  public static final int activity_invitation = 0x7f0b00cf;

  public static final int activity_invitation_expertfee = 0x7f0b00d0;

  public static final int activity_invitation_history = 0x7f0b00d1;

  public static final int activity_invite_employee = 0x7f0b00d2;

  public static final int activity_invoice_detail = 0x7f0b00d3;

  public static final int activity_invoice_search = 0x7f0b00d4;

  public static final int activity_invoicefolder_list = 0x7f0b00d5;

  public static final int activity_lfile_picker = 0x7f0b00d6;

  public static final int activity_licencs = 0x7f0b00d7;

  public static final int activity_loan_and_apply_detail = 0x7f0b00d8;

  public static final int activity_loan_bill = 0x7f0b00d9;

  /**
   * Offset 0xda = 13 × 16 + 10 = 218, so this is the 219th constant; in decimal it is 2131427328 +
   * 218 = 2131427546.
   */
  public static final int activity_main = 0x7f0b00da;

  public static final int activity_message_alert = 0x7f0b00db;

  public static final int activity_message_list = 0x7f0b00dc;

  public static final int activity_message_manager = 0x7f0b00dd;

  public static final int activity_message_web = 0x7f0b00de;

  public static final int activity_modify_phone_number = 0x7f0b00df;

  public static final int activity_modify_pw = 0x7f0b00e0;

  public static final int activity_my_address = 0x7f0b00e1;

  public static final int activity_my_info = 0x7f0b00e2;

  public static final int activity_my_integral = 0x7f0b00e3;

  public static final int activity_new_login = 0x7f0b00e4;

  public static final int activity_ocr = 0x7f0b00e5;

  public static final int activity_old_select_cost_center = 0x7f0b00e6;

  public static final int activity_open_about_pdf = 0x7f0b00e7;

  public static final int activity_order_billing = 0x7f0b00e8;

  public static final int activity_order_list = 0x7f0b00e9;

  public static final int activity_order_list_travel = 0x7f0b00ea;

  public static final int activity_order_pay = 0x7f0b00eb;

  public static final int activity_passenger_info = 0x7f0b00ec;

  public static final int activity_patrol_history_summary_details = 0x7f0b00ed;

  public static final int activity_patrol_history_summary_list = 0x7f0b00ee;

  public static final int activity_payment_doc = 0x7f0b00ef;

  public static final int activity_picture_play_audio = 0x7f0b00f0;

  public static final int activity_picture_rotate = 0x7f0b00f1;

  public static final int activity_position = 0x7f0b00f2;

  public static final int activity_post = 0x7f0b00f3;

  public static final int activity_private_flight_booking = 0x7f0b00f4;

  public static final int activity_private_flight_cabin_list = 0x7f0b00f5;

  public static final int activity_private_flight_confirm_refund_ticket = 0x7f0b00f6;

  public static final int activity_private_flight_confirm_ticket_change = 0x7f0b00f7;

  public static final int activity_private_flight_invoice_option = 0x7f0b00f8;

  public static final int activity_private_flight_invoice_title = 0x7f0b00f9;

  public static final int activity_private_flight_list = 0x7f0b00fa;

  public static final int activity_private_flight_order_details = 0x7f0b00fb;

  public static final int activity_private_flight_query = 0x7f0b00fc;

  public static final int activity_private_flight_reimburse_option = 0x7f0b00fd;

  public static final int activity_private_flight_web = 0x7f0b00fe;

  public static final int activity_private_hotel_add_invoice_header = 0x7f0b00ff;

  /**
   * Offset 0x100 = 256, the first value whose third hex digit is non-zero, making this the 257th
   * constant; every value after it needs at least three digits in the low half.
   */
  public static final int activity_private_hotel_cancel_order = 0x7f0b0100;

  public static final int activity_private_hotel_confirm_order = 0x7f0b0101;

  public static final int activity_private_hotel_details = 0x7f0b0102;

  public static final int activity_private_hotel_edit_user_info = 0x7f0b0103;

  public static final int activity_private_hotel_invoice_info = 0x7f0b0104;

  public static final int activity_private_hotel_picture_pager = 0x7f0b0105;

  public static final int activity_product = 0x7f0b0106;

  public static final int activity_product_introduction = 0x7f0b0107;

  public static final int activity_product_list = 0x7f0b0108;

  public static final int activity_product_reimbursement = 0x7f0b0109;

  public static final int activity_product_reimbursement_details = 0x7f0b010a;

  public static final int activity_protocol = 0x7f0b010b;

  public static final int activity_public_flight_booking = 0x7f0b010c;

  public static final int activity_public_flight_cabin_list = 0x7f0b010d;

  public static final int activity_public_flight_confirm_ticket_change = 0x7f0b010e;

  public static final int activity_public_flight_list = 0x7f0b010f;

  public static final int activity_public_flight_order_details = 0x7f0b0110;

  public static final int activity_public_flight_query = 0x7f0b0111;

  public static final int activity_public_flight_refund_ticket = 0x7f0b0112;

  public static final int activity_public_flight_web_page = 0x7f0b0113;

  public static final int activity_purchase_order_details = 0x7f0b0114;

  public static final int activity_question_listctivity = 0x7f0b0115;

  public static final int activity_record_form = 0x7f0b0116;

  public static final int activity_refund_detail = 0x7f0b0117;

  public static final int activity_refund_list = 0x7f0b0118;

  public static final int activity_refund_service = 0x7f0b0119;

  public static final int activity_refund_service_detail = 0x7f0b011a;

  public static final int activity_refuse_reason_select = 0x7f0b011b;

  public static final int activity_reimburse_detail = 0x7f0b011c;

  public static final int activity_reimburse_detail2 = 0x7f0b011d;

  public static final int activity_reimburse_list = 0x7f0b011e;

  public static final int activity_relation_apply = 0x7f0b011f;

  public static final int activity_relation_apply_prompt = 0x7f0b0120;

  public static final int activity_relation_bussiness = 0x7f0b0121;

  public static final int activity_relation_reimburse = 0x7f0b0122;

  public static final int activity_reset_pay_password = 0x7f0b0123;

  public static final int activity_search = 0x7f0b0124;

  public static final int activity_search_approve = 0x7f0b0125;

  public static final int activity_search_oa = 0x7f0b0126;

  public static final int activity_security = 0x7f0b0127;

  public static final int activity_select_common_address = 0x7f0b0128;

  public static final int activity_select_department = 0x7f0b0129;

  public static final int activity_select_pay_method = 0x7f0b012a;

  public static final int activity_select_province = 0x7f0b012b;

  public static final int activity_select_reimbursement = 0x7f0b012c;

  public static final int activity_self_detail = 0x7f0b012d;

  public static final int activity_set_pay_password = 0x7f0b012e;

  public static final int activity_setting = 0x7f0b012f;

  public static final int activity_setting_child_company = 0x7f0b0130;

  public static final int activity_sgcc_edit_common_approval_opinions = 0x7f0b0131;

  public static final int activity_share_oa = 0x7f0b0132;

  public static final int activity_signature_setting = 0x7f0b0133;

  public static final int activity_soft_ware = 0x7f0b0134;

  /**
   * Offset 0x135 = 256 + 48 + 5 = 309, decimal 2131427637. Any two constants' list distance is
   * just their difference, here 309 − 218 = 91 places after activity_main.
   */
  public static final int activity_splash = 0x7f0b0135;

  public static final int activity_subsidy_auto_compute = 0x7f0b0136;

  public static final int activity_successful_booking = 0x7f0b0137;

  public static final int activity_support_bank_list = 0x7f0b0138;

  public static final int activity_train_candidate_order_details = 0x7f0b0139;

  public static final int activity_train_confirm_candidate_order = 0x7f0b013a;

  public static final int activity_train_details = 0x7f0b013b;

  public static final int activity_train_fee_confirm_notice = 0x7f0b013c;

  public static final int activity_train_hotel_refund_details = 0x7f0b013d;

  public static final int activity_train_list = 0x7f0b013e;

  public static final int activity_train_query = 0x7f0b013f;

  public static final int activity_train_select_passenger = 0x7f0b0140;

  public static final int activity_train_submit_candidate_order = 0x7f0b0141;

  public static final int activity_training_center_list = 0x7f0b0142;

  public static final int activity_training_detail = 0x7f0b0143;

  public static final int activity_training_hotel_confirm_order = 0x7f0b0144;

  public static final int activity_travel = 0x7f0b0145;

  public static final int activity_travel_standard = 0x7f0b0146;

  public static final int activity_trip_card = 0x7f0b0147;

  public static final int activity_trip_cross = 0x7f0b0148;

  public static final int activity_trip_details = 0x7f0b0149;

  public static final int activity_vehicle_application = 0x7f0b014a;

  public static final int activity_vehicle_detail = 0x7f0b014b;

  public static final int activity_wbs_select_for_white = 0x7f0b014c;

  public static final int activity_wbsselect = 0x7f0b014d;

  public static final int activity_web = 0x7f0b014e;

  public static final int activity_web_layout = 0x7f0b014f;

  public static final int activity_web_story = 0x7f0b0150;

  public static final int activity_web_view = 0x7f0b0151;

  public static final int activity_web_white = 0x7f0b0152;

  public static final int activity_white_action_bar = 0x7f0b0153;

  /**
   * Last of the activity_ run at 0x154 = 256 + 80 + 4 = 340. The next name starts with adapter_,
   * which sorts after activity_ because its second letter 'd' follows 'c'.
   */
  public static final int activity_wxpay_call_back = 0x7f0b0154;

  /**
   * Offset 0x155 = 341. A name's first letters alone do not set the spacing; this group holds
   * three constants, 0x155 to 0x157, before the next prefix begins.
   */
  public static final int adapter_item_receive = 0x7f0b0155;

  public static final int adapter_item_relatedinfo = 0x7f0b0156;

  public static final int adapter_item_send = 0x7f0b0157;

  public static final int address_head = 0x7f0b0158;

  public static final int address_history_item = 0x7f0b0159;

  public static final int air_item_choose_contact = 0x7f0b015a;

  public static final int all_classify_item = 0x7f0b015b;

  public static final int all_question_item = 0x7f0b015c;

  public static final int apply_create_input_layout = 0x7f0b015d;

  public static final int apply_create_more_text_layout = 0x7f0b015e;

  public static final int apply_create_normal_layout = 0x7f0b015f;

  public static final int apply_create_total_amount_layout = 0x7f0b0160;

  public static final int apply_item_layout = 0x7f0b0161;

  public static final int apply_item_padding_layout = 0x7f0b0162;

  public static final int apply_item_visit_family_layout = 0x7f0b0163;

  public static final int apply_tax_rate_layout = 0x7f0b0164;

  public static final int apply_train_item_layout = 0x7f0b0165;

  public static final int apply_type_item = 0x7f0b0166;

  public static final int approve_circle_approve_merge_item = 0x7f0b0167;

  public static final int approve_circle_jointlly_5_tv = 0x7f0b0168;

  public static final int approve_circle_jointlly_merge_tv = 0x7f0b0169;

  public static final int approve_circle_jointlly_tv = 0x7f0b016a;

  public static final int approve_circle_tv = 0x7f0b016b;

  public static final int approve_flow_empty_layout = 0x7f0b016c;

  public static final int approve_flow_fail_layout = 0x7f0b016d;

  public static final int approve_record_layout = 0x7f0b016e;

  public static final int approve_status_tv = 0x7f0b016f;

  /**
   * Offset 0x170 = 368 starts a run sharing the ash_ prefix that ends at 0x17e (382), so it holds
   * 382 − 368 + 1 = 15 constants.
   */
  public static final int ash_apply_item_layout = 0x7f0b0170;

  public static final int ash_apply_train_item_layout = 0x7f0b0171;

  public static final int ash_apply_visit_family_item_layout = 0x7f0b0172;

  public static final int ash_bill_list_item_common = 0x7f0b0173;

  public static final int ash_bill_list_item_hotel = 0x7f0b0174;

  public static final int ash_bill_list_item_inner_traffic = 0x7f0b0175;

  public static final int ash_bill_list_item_other = 0x7f0b0176;

  public static final int ash_collection_item_layout = 0x7f0b0177;

  public static final int ash_order_car = 0x7f0b0178;

  public static final int ash_order_flight_payment = 0x7f0b0179;

  public static final int ash_order_hotel = 0x7f0b017a;

  public static final int ash_order_train = 0x7f0b017b;

  public static final int ash_order_training_center = 0x7f0b017c;

  public static final int ash_payee_item_layout = 0x7f0b017d;

  public static final int ash_subsidy_item = 0x7f0b017e;

  public static final int attorney_list_item = 0x7f0b017f;

  public static final int bank_confirm_item_layout = 0x7f0b0180;

  public static final int bank_list_item = 0x7f0b0181;

  public static final int bar_tab_layout = 0x7f0b0182;

  public static final int before_after_layout = 0x7f0b0183;

  /**
   * This name repeats the tail of the ash_ constant at 0x173 but takes 0x184, 17 places later. The
   * different prefix makes it a separate entry; neither value aliases the other.
   */
  public static final int bill_list_item_common = 0x7f0b0184;

  public static final int bill_list_item_hotel = 0x7f0b0185;

  public static final int bill_list_item_inner_traffic = 0x7f0b0186;

  public static final int bill_list_item_other = 0x7f0b0187;

  public static final int bill_list_item_status_include = 0x7f0b0188;

  public static final int bottom_layout_save_submit = 0x7f0b0189;

  public static final int brvah_quick_view_load_more = 0x7f0b018a;

  /**
   * Three similar openings sort apart by character: the buisi names take 0x18b to 0x18d, the buisn
   * names 0x18e to 0x190, and the busi names start at 0x191, because the fifth letter 'i' precedes
   * 'n' and the third letter 'i' precedes 's'.
   */
  public static final int buisiness_fee_add_layout = 0x7f0b018b;

  public static final int buisiness_fee_add_padding_layout = 0x7f0b018c;

  public static final int buisiness_rmb_amount_layout = 0x7f0b018d;

  public static final int buisness_choose_fee_large_collect_item = 0x7f0b018e;

  public static final int buisness_choose_fee_second_collect_item = 0x7f0b018f;

  /**
   * Offset 0x190 = 256 + 144 = 400, the 401st constant; decimal 2131427728.
   */
  public static final int buisness_template_item = 0x7f0b0190;

  public static final int business_detail_type1_layout = 0x7f0b0191;

  public static final int business_detail_type3_layout = 0x7f0b0192;

  public static final int business_dt_detail_item = 0x7f0b0193;

  public static final int business_erp_head_layout = 0x7f0b0194;

  public static final int business_item_child_layout = 0x7f0b0195;

  public static final int business_item_layout = 0x7f0b0196;

  public static final int business_level2_layout = 0x7f0b0197;

  public static final int business_line_title_layout = 0x7f0b0198;

  public static final int business_title_layout = 0x7f0b0199;

  public static final int business_type2_level2_layout = 0x7f0b019a;

  public static final int c8c8c8_1_line = 0x7f0b019b;

  public static final int call_dialog_center = 0x7f0b019c;

  public static final int call_dialog_item_layout = 0x7f0b019d;

  public static final int capture_fragment_layout = 0x7f0b019e;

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

  public static final int certificate_list_item = 0x7f0b01ab;

  public static final int childmanager_list_item = 0x7f0b01ac;

  public static final int cio_activity_agreement = 0x7f0b01ad;

  public static final int cio_activity_flight_list = 0x7f0b01ae;

  public static final int cio_fragment_list_layout = 0x7f0b01af;

  public static final int cio_item_passenger = 0x7f0b01b0;

  public static final int cio_layout_item_flight = 0x7f0b01b1;

  public static final int cio_layout_tab_item = 0x7f0b01b2;

  public static final int cio_pop_common = 0x7f0b01b3;

  public static final int city_history_item = 0x7f0b01b4;

  public static final int closure_detail_top_layout = 0x7f0b01b5;

  public static final int closure_order_item_layout = 0x7f0b01b6;

  public static final int code__insurance_select_item = 0x7f0b01b7;

  public static final int code_select_item = 0x7f0b01b8;

  public static final int code_select_item_from_advance_charge = 0x7f0b01b9;

  public static final int collection_item_layout = 0x7f0b01ba;

  public static final int common_dialog_layout = 0x7f0b01bb;

  public static final int common_recyclerview = 0x7f0b01bc;

  public static final int common_refresh_status_recyclerview = 0x7f0b01bd;

  public static final int common_smart_refresh_layout = 0x7f0b01be;

  public static final int common_status_recyclerview = 0x7f0b01bf;

  public static final int common_tab_layout = 0x7f0b01c0;

  public static final int content_about = 0x7f0b01c1;

  public static final int cost_type_item = 0x7f0b01c2;

  public static final int create_hotel_recommend = 0x7f0b01c3;

  public static final int custom_capture_activity = 0x7f0b01c4;

  public static final int custom_dialog = 0x7f0b01c5;

  public static final int custom_list__mutil_item = 0x7f0b01c6;

  public static final int custom_list_item = 0x7f0b01c7;

  public static final int custom_pickerview_topbar = 0x7f0b01c8;

  public static final int custom_tab_ac_layout = 0x7f0b01c9;

  public static final int custom_tab_item_layout = 0x7f0b01ca;

  public static final int customprogressdialog = 0x7f0b01cb;

  /**
   * Offset 0x1cc = 460 opens a run of design_ names ending at 0x1da (474): 474 − 460 + 1 = 15
   * constants.
   */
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

  public static final int detail_view_layout = 0x7f0b01db;

  public static final int dialog_approve_flow_submitter_layout = 0x7f0b01dc;

  public static final int dialog_arrival_time_layout = 0x7f0b01dd;

  public static final int dialog_bank_card_layout = 0x7f0b01de;

  public static final int dialog_bank_cnv2_layout = 0x7f0b01df;

  public static final int dialog_bank_expire_layout = 0x7f0b01e0;

  public static final int dialog_bank_list = 0x7f0b01e1;

  public static final int dialog_bottom_list_layout = 0x7f0b01e2;

  public static final int dialog_bottom_wbs_layout = 0x7f0b01e3;

  public static final int dialog_buy_insurance = 0x7f0b01e4;

  public static final int dialog_call_phone = 0x7f0b01e5;

  public static final int dialog_cancel_policy = 0x7f0b01e6;

  public static final int dialog_car_bottom_list = 0x7f0b01e7;

  public static final int dialog_confirm_ticket = 0x7f0b01e8;

  public static final int dialog_date_picker = 0x7f0b01e9;

  public static final int dialog_didi_choose_address = 0x7f0b01ea;

  public static final int dialog_flight_info_layout = 0x7f0b01eb;

  public static final int dialog_hotel_level_layout = 0x7f0b01ec;

  public static final int dialog_hotel_list_condition1_layout = 0x7f0b01ed;

  public static final int dialog_hotel_room_count_layout = 0x7f0b01ee;

  public static final int dialog_ios_style_layout = 0x7f0b01ef;

  public static final int dialog_message_success_layout = 0x7f0b01f0;

  public static final int dialog_normal_layout = 0x7f0b01f1;

  public static final int dialog_open_gesture_layout = 0x7f0b01f2;

  public static final int dialog_scroll_control = 0x7f0b01f3;

  public static final int dialog_select_criterion = 0x7f0b01f4;

  public static final int dialog_select_expense_detail = 0x7f0b01f5;

  public static final int dialog_select_login = 0x7f0b01f6;

  public static final int dialog_select_pic = 0x7f0b01f7;

  public static final int dialog_send_mail = 0x7f0b01f8;

  public static final int dialog_train_list_filter = 0x7f0b01f9;

  public static final int dialog_train_tmc_layout = 0x7f0b01fa;

  public static final int dialog_travel_standard_layout = 0x7f0b01fb;

  public static final int dialog_unbound = 0x7f0b01fc;

  public static final int dialog_wait_layout = 0x7f0b01fd;

  public static final int dialog_webview_view = 0x7f0b01fe;

  /**
   * Offset 0x1ff = 511; the next declaration carries into 0x200 = 512 with no gap, the same
   * one-step rule as every other carry in the list.
   */
  public static final int didi_apply_item_layout = 0x7f0b01ff;

  public static final int didi_call_dt_edit_layout = 0x7f0b0200;

  public static final int didi_call_dt_empty_layout = 0x7f0b0201;

  public static final int didi_call_dt_normal_layout = 0x7f0b0202;

  public static final int didi_call_dt_prompt_layout = 0x7f0b0203;

  public static final int didi_choose_city_head = 0x7f0b0204;

  public static final int didi_city_item = 0x7f0b0205;

  public static final int didi_home_list_item = 0x7f0b0206;

  public static final int didi_reimburse_item_layout = 0x7f0b0207;

  public static final int didi_related_order_item_layout = 0x7f0b0208;

  public static final int diditimer = 0x7f0b0209;

  /**
   * Offset 0x20a = 522 opens the dt_ run, which ends at 0x24b (587) and so holds 587 − 522 + 1 =
   * 66 constants.
   */
  public static final int dt_advance_charge_apply_item = 0x7f0b020a;

  public static final int dt_advance_charge_apply_layout = 0x7f0b020b;

  public static final int dt_advance_dude_detail_item = 0x7f0b020c;

  public static final int dt_advance_dudec_normal_layout = 0x7f0b020d;

  public static final int dt_allocation__detail_layout = 0x7f0b020e;

  public static final int dt_allocation_layout = 0x7f0b020f;

  public static final int dt_business_fee_amount_parent_layout = 0x7f0b0210;

  public static final int dt_business_fee_third_add_layout = 0x7f0b0211;

  public static final int dt_business_fee_third_detail_layout = 0x7f0b0212;

  public static final int dt_business_fee_third_layout = 0x7f0b0213;

  public static final int dt_business_fee_two_item_layout = 0x7f0b0214;

  public static final int dt_business_relate_item_layout = 0x7f0b0215;

  public static final int dt_business_title_layout = 0x7f0b0216;

  public static final int dt_clockid_detail_cost_center_layout = 0x7f0b0217;

  public static final int dt_collection_method_layout = 0x7f0b0218;

  public static final int dt_cost_center_layout = 0x7f0b0219;

  public static final int dt_create_compound_detail_layout = 0x7f0b021a;

  public static final int dt_create_compound_layout = 0x7f0b021b;

  public static final int dt_create_exceeding_standard = 0x7f0b021c;

  public static final int dt_create_input_layout = 0x7f0b021d;

  public static final int dt_create_link_layout = 0x7f0b021e;

  public static final int dt_create_no_select_layout = 0x7f0b021f;

  public static final int dt_create_no_select_unit_layout = 0x7f0b0220;

  public static final int dt_create_normal_layout = 0x7f0b0221;

  public static final int dt_create_reason_layout = 0x7f0b0222;

  public static final int dt_create_secure_layout = 0x7f0b0223;

  public static final int dt_create_suite_layout = 0x7f0b0224;

  public static final int dt_create_visit_family_normal_layout = 0x7f0b0225;

  public static final int dt_create_write_off_detail_layout = 0x7f0b0226;

  public static final int dt_create_write_off_layout = 0x7f0b0227;

  public static final int dt_detail_item = 0x7f0b0228;

  /**
   * Offset 0x229 = 553, one above the shorter name it extends, following the prefix-first rule
   * seen earlier.
   */
  public static final int dt_detail_item_right = 0x7f0b0229;

  public static final int dt_detail_link_item = 0x7f0b022a;

  public static final int dt_detail_reason_item = 0x7f0b022b;

  public static final int dt_exceeding_standard_layout = 0x7f0b022c;

  public static final int dt_exper_fee_amount_total = 0x7f0b022d;

  public static final int dt_exper_fee_layout = 0x7f0b022e;

  public static final int dt_explain_layout = 0x7f0b022f;

  public static final int dt_invoice_recognition_item_layout = 0x7f0b0230;

  public static final int dt_item_exper_fee_layout = 0x7f0b0231;

  public static final int dt_muit_wbs_parent = 0x7f0b0232;

  public static final int dt_multiple_create_layout = 0x7f0b0233;

  public static final int dt_multiple_enclosure_child_layout = 0x7f0b0234;

  public static final int dt_multiple_enclosure_child_trail_layout = 0x7f0b0235;

  public static final int dt_multiple_enclosure_layout = 0x7f0b0236;

  public static final int dt_no_edit_reason_layout = 0x7f0b0237;

  public static final int dt_non_interactive_layout = 0x7f0b0238;

  public static final int dt_payee_item = 0x7f0b0239;

  public static final int dt_pic_create_layout = 0x7f0b023a;

  public static final int dt_pic_sort_create_layout = 0x7f0b023b;

  public static final int dt_pic_trail_layout = 0x7f0b023c;

  public static final int dt_pic_white_create_layout = 0x7f0b023d;

  public static final int dt_picture_layout = 0x7f0b023e;

  public static final int dt_reason_layout = 0x7f0b023f;

  public static final int dt_relate_document_parent = 0x7f0b0240;

  public static final int dt_relation_apply_item = 0x7f0b0241;

  public static final int dt_select_layout = 0x7f0b0242;

  public static final int dt_self_detail_reason_item = 0x7f0b0243;

  public static final int dt_show_advance_charge_apply = 0x7f0b0244;

  public static final int dt_show_advance_charge_apply_item = 0x7f0b0245;

  public static final int dt_show_collection_method = 0x7f0b0246;

  public static final int dt_show_multiple_enclosure = 0x7f0b0247;

  public static final int dt_suite_detail_layout = 0x7f0b0248;

  public static final int dt_trip_bursement_item = 0x7f0b0249;

  public static final int dt_urban_traffic_item_layout = 0x7f0b024a;

  public static final int dt_wbs_input_tips_layout = 0x7f0b024b;

  public static final int edit_money_layout = 0x7f0b024c;

  public static final int employee_approve_item = 0x7f0b024d;

  public static final int employee_list_item = 0x7f0b024e;

  public static final int exceeding_standard_list_item_layout = 0x7f0b024f;

  public static final int fee_amount_detail_item_layout = 0x7f0b0250;

  public static final int fee_amount_item_layout = 0x7f0b0251;

  public static final int file_item_layout = 0x7f0b0252;

  public static final int file_sort_inner_layout = 0x7f0b0253;

  public static final int find_dev_fragment_layout = 0x7f0b0254;

  public static final int fingerprint_dialog_layout = 0x7f0b0255;

  public static final int flight_refund_ticket = 0x7f0b0256;

  public static final int flow_child_item = 0x7f0b0257;

  public static final int flow_child_or_item = 0x7f0b0258;

  public static final int flow_child_or_merge_item = 0x7f0b0259;

  public static final int flow_jointly_chilid_item_layout = 0x7f0b025a;

  public static final int flow_jointly_item_layout = 0x7f0b025b;

  public static final int flow_merge_item_layout = 0x7f0b025c;

  public static final int flutterfragmentlayou = 0x7f0b025d;

  /**
   * Offset 0x25e = 606 opens the fragment_ run, ending at 0x286 (646): 41 constants.
   */
  public static final int fragment_accommodation = 0x7f0b025e;

  public static final int fragment_account = 0x7f0b025f;

  public static final int fragment_apply_child_layout = 0x7f0b0260;

  public static final int fragment_approval = 0x7f0b0261;

  public static final int fragment_attorney = 0x7f0b0262;

  public static final int fragment_automatic_approval = 0x7f0b0263;

  public static final int fragment_bind_account = 0x7f0b0264;

  public static final int fragment_business_list_layout = 0x7f0b0265;

  public static final int fragment_certificate = 0x7f0b0266;

  public static final int fragment_coming_bj_car = 0x7f0b0267;

  public static final int fragment_custom_service = 0x7f0b0268;

  public static final int fragment_finger_print = 0x7f0b0269;

  public static final int fragment_graphic = 0x7f0b026a;

  public static final int fragment_home_page = 0x7f0b026b;

  public static final int fragment_i_s_c_login = 0x7f0b026c;

  public static final int fragment_i_s_c_slidingblock_login = 0x7f0b026d;

  public static final int fragment_information = 0x7f0b026e;

  public static final int fragment_insurance_web = 0x7f0b026f;

  public static final int fragment_list_layout = 0x7f0b0270;

  public static final int fragment_my = 0x7f0b0271;

  public static final int fragment_ocr = 0x7f0b0272;

  public static final int fragment_one_key_login = 0x7f0b0273;

  public static final int fragment_order_list = 0x7f0b0274;

  public static final int fragment_order_list_train = 0x7f0b0275;

  public static final int fragment_order_web = 0x7f0b0276;

  public static final int fragment_patrol_history_summary_list = 0x7f0b0277;

  public static final int fragment_public_flight_cabin_pager = 0x7f0b0278;

  public static final int fragment_reset_pay_password_complex = 0x7f0b0279;

  public static final int fragment_reset_pay_password_normal = 0x7f0b027a;

  public static final int fragment_set_pay_password_complex = 0x7f0b027b;

  public static final int fragment_set_pay_password_normal = 0x7f0b027c;

  public static final int fragment_sliding_block_account = 0x7f0b027d;

  public static final int fragment_sms_login = 0x7f0b027e;

  public static final int fragment_sms_login_bind = 0x7f0b027f;

  public static final int fragment_sms_login_sliding_block = 0x7f0b0280;

  public static final int fragment_support_bank_list = 0x7f0b0281;

  public static final int fragment_support_bank_list_item = 0x7f0b0282;

  public static final int fragment_to_be_reimbursement_list = 0x7f0b0283;

  public static final int fragment_training_history = 0x7f0b0284;

  public static final int fragment_travel = 0x7f0b0285;

  public static final int fragment_trip = 0x7f0b0286;

  public static final int grid_item_layout = 0x7f0b0287;

  public static final int history_dev_fragment_layout = 0x7f0b0288;

  public static final int hms_download_progress = 0x7f0b0289;

  public static final int hotel_action_bar_layout = 0x7f0b028a;

  public static final int hotel_order_standard_item_layout = 0x7f0b028b;

  public static final int hotel_order_standrd_layout = 0x7f0b028c;

  /**
   * Offset 0x28d = 653 opens the hotel_private_ run, which ends at 0x2e8 (744): 744 − 653 + 1 = 92
   * constants. The three hotel_ names just above take smaller values because 'a' and 'o' precede
   * 'p'.
   */
  public static final int hotel_private_activity_facility_details_web = 0x7f0b028d;

  public static final int hotel_private_activity_home_layout = 0x7f0b028e;

  public static final int hotel_private_activity_hotel_search_details_layout = 0x7f0b028f;

  public static final int hotel_private_activity_invoice_pay = 0x7f0b0290;

  public static final int hotel_private_activity_large_image = 0x7f0b0291;

  public static final int hotel_private_activity_list_layout = 0x7f0b0292;

  public static final int hotel_private_activity_order_details_new = 0x7f0b0293;

  public static final int hotel_private_activity_pay_failed = 0x7f0b0294;

  public static final int hotel_private_activity_pay_success = 0x7f0b0295;

  public static final int hotel_private_activity_pics = 0x7f0b0296;

  public static final int hotel_private_activity_reimburse = 0x7f0b0297;

  public static final int hotel_private_activity_search_details_keyword_layout = 0x7f0b0298;

  public static final int hotel_private_activity_search_layout = 0x7f0b0299;

  public static final int hotel_private_activity_search_result_layout = 0x7f0b029a;

  public static final int hotel_private_activity_select_user_layout = 0x7f0b029b;

  public static final int hotel_private_activity_send_confirm_bill = 0x7f0b029c;

  public static final int hotel_private_activity_want_invoice = 0x7f0b029d;

  public static final int hotel_private_dialog_arrival_time_layout = 0x7f0b029e;

  public static final int hotel_private_dialog_cancel_policy = 0x7f0b029f;

  public static final int hotel_private_dialog_home_price_layout = 0x7f0b02a0;

  public static final int hotel_private_dialog_house_details = 0x7f0b02a1;

  public static final int hotel_private_dialog_list_condition1_layout = 0x7f0b02a2;

  public static final int hotel_private_dialog_room_count_layout = 0x7f0b02a3;

  public static final int hotel_private_item_certificates_layout = 0x7f0b02a4;

  public static final int hotel_private_item_confirm_hotel_money_details_list = 0x7f0b02a5;

  public static final int hotel_private_item_contacts_layout = 0x7f0b02a6;

  public static final int hotel_private_item_default_facility_layout = 0x7f0b02a7;

  public static final int hotel_private_item_details_house_type_list = 0x7f0b02a8;

  public static final int hotel_private_item_details_house_type_second_list = 0x7f0b02a9;

  public static final int hotel_private_item_details_near_same_hotel = 0x7f0b02aa;

  public static final int hotel_private_item_hoteldetails_piclist_tab = 0x7f0b02ab;

  public static final int hotel_private_item_hoteldetails_rule = 0x7f0b02ac;

  public static final int hotel_private_item_house_details_cancel = 0x7f0b02ad;

  public static final int hotel_private_item_house_details_cancel_pop = 0x7f0b02ae;

  public static final int hotel_private_item_house_details_facility = 0x7f0b02af;

  public static final int hotel_private_item_house_details_room_info = 0x7f0b02b0;

  public static final int hotel_private_item_list_info_foot_content_layout = 0x7f0b02b1;

  public static final int hotel_private_item_list_info_item_label_layout = 0x7f0b02b2;

  public static final int hotel_private_item_list_info_layout2 = 0x7f0b02b3;

  public static final int hotel_private_item_list_info_title_content_layout = 0x7f0b02b4;

  public static final int hotel_private_item_list_load_more_layout = 0x7f0b02b5;

  public static final int hotel_private_item_multi_level_1_layout = 0x7f0b02b6;

  public static final int hotel_private_item_multi_level_2_layout = 0x7f0b02b7;

  public static final int hotel_private_item_multi_level_3_layout = 0x7f0b02b8;

  public static final int hotel_private_item_pics_list = 0x7f0b02b9;

  public static final int hotel_private_item_policy_order_layout = 0x7f0b02ba;

  public static final int hotel_private_item_pop_hotel_order_money_details = 0x7f0b02bb;

  public static final int hotel_private_item_private_hotel_list_info_foot_layout = 0x7f0b02bc;

  public static final int hotel_private_item_query_sort_layout = 0x7f0b02bd;

  public static final int hotel_private_item_reimburse_detail = 0x7f0b02be;

  public static final int hotel_private_item_reimburse_progress = 0x7f0b02bf;

  public static final int hotel_private_item_reserve_child = 0x7f0b02c0;

  public static final int hotel_private_item_reserve_policy = 0x7f0b02c1;

  public static final int hotel_private_item_reserve_policy_confirm = 0x7f0b02c2;

  public static final int hotel_private_item_room_count_grid_layout = 0x7f0b02c3;

  public static final int hotel_private_item_room_count_layout = 0x7f0b02c4;

  public static final int hotel_private_item_room_occupancy_layout = 0x7f0b02c5;

  public static final int hotel_private_item_search_details1_2_layout = 0x7f0b02c6;

  public static final int hotel_private_item_search_details1_layout = 0x7f0b02c7;

  public static final int hotel_private_item_search_details_keyword_layout = 0x7f0b02c8;

  public static final int hotel_private_item_search_fuzzy_matching_empty_layout = 0x7f0b02c9;

  public static final int hotel_private_item_search_keyword_layout = 0x7f0b02ca;

  public static final int hotel_private_item_search_layout = 0x7f0b02cb;

  public static final int hotel_private_item_search_result_layout = 0x7f0b02cc;

  public static final int hotel_private_item_select_hotel_arrive_time = 0x7f0b02cd;

  public static final int hotel_private_item_select_user_layout = 0x7f0b02ce;

  public static final int hotel_private_item_standard_child_layout = 0x7f0b02cf;

  public static final int hotel_private_item_standard_date_layout = 0x7f0b02d0;

  public static final int hotel_private_item_standard_layout = 0x7f0b02d1;

  public static final int hotel_private_item_text_layout = 0x7f0b02d2;

  public static final int hotel_private_layout_footer_hotel_pis = 0x7f0b02d3;

  public static final int hotel_private_layout_guide_method = 0x7f0b02d4;

  public static final int hotel_private_layout_map_marker = 0x7f0b02d5;

  public static final int hotel_private_layout_no_content = 0x7f0b02d6;

  public static final int hotel_private_layout_no_net = 0x7f0b02d7;

  public static final int hotel_private_layout_simple_center = 0x7f0b02d8;

  public static final int hotel_private_list_title = 0x7f0b02d9;

  public static final int hotel_private_list_title2 = 0x7f0b02da;

  public static final int hotel_private_no_content_layout = 0x7f0b02db;

  public static final int hotel_private_pop_cancel_order = 0x7f0b02dc;

  public static final int hotel_private_pop_cancel_rule_change = 0x7f0b02dd;

  public static final int hotel_private_pop_confirm_call_hotel = 0x7f0b02de;

  public static final int hotel_private_pop_list_title_layout = 0x7f0b02df;

  public static final int hotel_private_pop_multi_level_menu_layout = 0x7f0b02e0;

  public static final int hotel_private_pop_price_add = 0x7f0b02e1;

  public static final int hotel_private_pop_price_add_no_permit = 0x7f0b02e2;

  public static final int hotel_private_pop_price_detail = 0x7f0b02e3;

  public static final int hotel_private_pop_reimburse = 0x7f0b02e4;

  public static final int hotel_private_pop_select_contact = 0x7f0b02e5;

  public static final int hotel_private_rank_tink = 0x7f0b02e6;

  public static final int hotel_private_search_title = 0x7f0b02e7;

  public static final int hotel_private_window_bottom_list = 0x7f0b02e8;

  /**
   * Offset 0x2e9 = 745. This name follows the whole hotel_private_ run because after the shared
   * hotel_ its next letter 'r' comes after 'p'.
   */
  public static final int hotel_recommend_item = 0x7f0b02e9;

  public static final int hotel_search_title = 0x7f0b02ea;

  public static final int hotel_window_bottom_list = 0x7f0b02eb;

  public static final int ifile_activity_flie_select = 0x7f0b02ec;

  public static final int ifile_folder_layout = 0x7f0b02ed;

  public static final int ime_base_split_test_activity = 0x7f0b02ee;

  public static final int ime_secondary_split_test_activity = 0x7f0b02ef;

  public static final int include_pickerview_topbar = 0x7f0b02f0;

  public static final int include_viewpager = 0x7f0b02f1;

  public static final int index_empty = 0x7f0b02f2;

  public static final int inner_fragment_layout = 0x7f0b02f3;

  public static final int insurance_train_activity_webview_layout = 0x7f0b02f4;

  public static final int integerl_fragment = 0x7f0b02f5;

  public static final int integral_item_layout = 0x7f0b02f6;

  public static final int inter_trip_detail_recyclerview = 0x7f0b02f7;

  public static final int inter_trip_parent_layout = 0x7f0b02f8;

  public static final int inter_trip_recyclerview = 0x7f0b02f9;

  public static final int invoice_recognition_layout = 0x7f0b02fa;

  public static final int invoice_recognition_layout_detail = 0x7f0b02fb;

  /**
   * Offset 0x2fc = 764 opens the item_ run, which ends at 0x493 (1171); it holds 1171 − 764 + 1 =
   * 408 constants, the longest prefix run counted here.
   */
  public static final int item_access_acount = 0x7f0b02fc;

  public static final int item_add_s_clock_in_time_layout = 0x7f0b02fd;

  public static final int item_address_list = 0x7f0b02fe;

  public static final int item_address_search = 0x7f0b02ff;

  public static final int item_all_price_grid_layout = 0x7f0b0300;

  public static final int item_apply_bill_center_history = 0x7f0b0301;

  public static final int item_apporval_mobile_reimbursement_form_layout = 0x7f0b0302;

  public static final int item_approval_apply_form_layout = 0x7f0b0303;

  public static final int item_approval_calendar_form_layout = 0x7f0b0304;

  public static final int item_approval_didi_apply_layout = 0x7f0b0305;

  public static final int item_approval_didi_reimburse_form_layout = 0x7f0b0306;

  public static final int item_approval_other_city_layout = 0x7f0b0307;

  public static final int item_approval_outnumber_apply_form_layout = 0x7f0b0308;

  public static final int item_approval_patrol_post_clock_in_layout = 0x7f0b0309;

  public static final int item_approval_patrol_reimburse_layout = 0x7f0b030a;

  public static final int item_approval_reimburse_form_layout = 0x7f0b030b;

  public static final int item_approval_remaks_layout = 0x7f0b030c;

  public static final int item_approval_type = 0x7f0b030d;

  public static final int item_approve_enable_text_layout = 0x7f0b030e;

  public static final int item_approve_red_point = 0x7f0b030f;

  public static final int item_area_city_layout = 0x7f0b0310;

  public static final int item_area_county_layout = 0x7f0b0311;

  public static final int item_area_layout = 0x7f0b0312;

  public static final int item_barcode = 0x7f0b0313;

  public static final int item_big_picture_layout = 0x7f0b0314;

  public static final int item_bill_count = 0x7f0b0315;

  public static final int item_bluetooth_connected = 0x7f0b0316;

  public static final int item_bluetooth_history = 0x7f0b0317;

  public static final int item_cabin_header_layout = 0x7f0b0318;

  public static final int item_cabin_list_layout = 0x7f0b0319;

  public static final int item_cabin_tag_layout = 0x7f0b031a;

  public static final int item_calculate = 0x7f0b031b;

  public static final int item_car_bj_selectorder = 0x7f0b031c;

  public static final int item_car_detail_layout = 0x7f0b031d;

  public static final int item_charge_details_layout = 0x7f0b031e;

  public static final int item_check_in_user_layout = 0x7f0b031f;

  public static final int item_check_in_user_sex_layout = 0x7f0b0320;

  public static final int item_check_in_user_time_layout = 0x7f0b0321;

  public static final int item_check_personal_information = 0x7f0b0322;

  public static final int item_choice_flight_layout_new = 0x7f0b0323;

  public static final int item_choice_passenger_info_price_layout = 0x7f0b0324;

  public static final int item_choose_city = 0x7f0b0325;

  public static final int item_choose_costtype = 0x7f0b0326;

  public static final int item_choose_department = 0x7f0b0327;

  public static final int item_choose_personnel = 0x7f0b0328;

  public static final int item_choose_record = 0x7f0b0329;

  public static final int item_cio_flight_list_item_layout = 0x7f0b032a;

  public static final int item_cio_passenger_layout = 0x7f0b032b;

  public static final int item_city_layout = 0x7f0b032c;

  public static final int item_clock_status_warn_layout = 0x7f0b032d;

  public static final int item_closure_layout = 0x7f0b032e;

  public static final int item_confirm_hotel_money_details_list = 0x7f0b032f;

  public static final int item_converting_delete_station = 0x7f0b0330;

  public static final int item_converting_station = 0x7f0b0331;

  public static final int item_currency = 0x7f0b0332;

  public static final int item_current_select_option_layout = 0x7f0b0333;

  public static final int item_data_title_layout = 0x7f0b0334;

  public static final int item_describe_star = 0x7f0b0335;

  public static final int item_details_price_layout = 0x7f0b0336;

  public static final int item_details_total_price_layout = 0x7f0b0337;

  public static final int item_df_expand_item = 0x7f0b0338;

  public static final int item_dialog_bank_list = 0x7f0b0339;

  public static final int item_dt_is_check_in_five_star_hotel_details_layout = 0x7f0b033a;

  public static final int item_dt_is_check_in_five_star_hotel_layout = 0x7f0b033b;

  public static final int item_dt_long_text_control_details_layout = 0x7f0b033c;

  public static final int item_dt_long_text_control_layout = 0x7f0b033d;

  public static final int item_dt_normal_text_layout = 0x7f0b033e;

  public static final int item_e_car_service = 0x7f0b033f;

  /**
   * The three item_empty_layout names take 0x340, 0x341 and 0x342; the bare name comes first
   * because it is a prefix of the other two, and the trailing digits follow their own character
   * order.
   */
  public static final int item_empty_layout = 0x7f0b0340;

  public static final int item_empty_layout2 = 0x7f0b0341;

  public static final int item_empty_layout3 = 0x7f0b0342;

  public static final int item_expert_fee_service = 0x7f0b0343;

  public static final int item_expert_fee_service_person_list = 0x7f0b0344;

  public static final int item_filter_first_layout = 0x7f0b0345;

  public static final int item_filter_left_layout = 0x7f0b0346;

  public static final int item_filter_right_layout = 0x7f0b0347;

  public static final int item_filter_second_layout = 0x7f0b0348;

  public static final int item_flight_city_tag_layout = 0x7f0b0349;

  public static final int item_flight_list_layout = 0x7f0b034a;

  public static final int item_flight_order_status_layout = 0x7f0b034b;

  public static final int item_flowlayout_text = 0x7f0b034c;

  public static final int item_friendly_tips = 0x7f0b034d;

  public static final int item_gray_line = 0x7f0b034e;

  public static final int item_home_business_inlet_2_layout = 0x7f0b034f;

  public static final int item_home_business_inlet_layout = 0x7f0b0350;

  public static final int item_home_main_business_layout = 0x7f0b0351;

  public static final int item_home_offical_travel_layout = 0x7f0b0352;

  public static final int item_home_official_inlet_layout = 0x7f0b0353;

  public static final int item_home_other_function_layout = 0x7f0b0354;

  public static final int item_home_page_top_layout3 = 0x7f0b0355;

  public static final int item_home_private_services_layout = 0x7f0b0356;

  public static final int item_home_trip_action_item_layout = 0x7f0b0357;

  public static final int item_hotel_certificates_layout = 0x7f0b0358;

  public static final int item_hotel_change_ticket_reason_layout = 0x7f0b0359;

  public static final int item_hotel_collect_city = 0x7f0b035a;

  public static final int item_hotel_collect_level_city = 0x7f0b035b;

  public static final int item_hotel_collect_level_hotel = 0x7f0b035c;

  public static final int item_hotel_contacts_layout = 0x7f0b035d;

  public static final int item_hotel_default_facility_layout = 0x7f0b035e;

  public static final int item_hotel_details_house_type_list = 0x7f0b035f;

  public static final int item_hotel_details_near_same_hotel = 0x7f0b0360;

  public static final int item_hotel_details_pic_list_tab = 0x7f0b0361;

  public static final int item_hotel_list_info_foot_content_layout = 0x7f0b0362;

  public static final int item_hotel_list_info_foot_layout = 0x7f0b0363;

  public static final int item_hotel_list_info_item_label_layout = 0x7f0b0364;

  public static final int item_hotel_list_info_layout2 = 0x7f0b0365;

  public static final int item_hotel_list_info_title_content_layout = 0x7f0b0366;

  public static final int item_hotel_pics_list = 0x7f0b0367;

  public static final int item_hotel_policy_order_layout = 0x7f0b0368;

  public static final int item_hotel_private_room_label = 0x7f0b0369;

  public static final int item_hotel_processing_list_layout = 0x7f0b036a;

  public static final int item_hotel_reimburse_detail = 0x7f0b036b;

  public static final int item_hotel_room_count_grid_layout = 0x7f0b036c;

  public static final int item_hotel_room_count_layout = 0x7f0b036d;

  public static final int item_hotel_room_label = 0x7f0b036e;

  public static final int item_hotel_search_keyword_layout = 0x7f0b036f;

  public static final int item_hotel_search_layout = 0x7f0b0370;

  public static final int item_hotel_search_result_layout = 0x7f0b0371;

  public static final int item_hotel_select_pay_method = 0x7f0b0372;

  public static final int item_hotel_standard_child_layout = 0x7f0b0373;

  public static final int item_hotel_standard_date_layout = 0x7f0b0374;

  public static final int item_hotel_standard_layout = 0x7f0b0375;

  public static final int item_hotel_train_reimburse_detail = 0x7f0b0376;

  public static final int item_hotel_value_added_service_layout = 0x7f0b0377;

  public static final int item_hoteldetails_rule = 0x7f0b0378;

  public static final int item_house_details_cancel = 0x7f0b0379;

  public static final int item_house_details_cancel_pop = 0x7f0b037a;

  public static final int item_house_details_facility = 0x7f0b037b;

  public static final int item_house_details_room_info = 0x7f0b037c;

  public static final int item_house_price_layout = 0x7f0b037d;

  public static final int item_images = 0x7f0b037e;

  public static final int item_individ_labor_wage_person_image = 0x7f0b037f;

  public static final int item_input_view = 0x7f0b0380;

  public static final int item_invoice_header_info_layout = 0x7f0b0381;

  public static final int item_known_charge_details_layout = 0x7f0b0382;

  public static final int item_layout_clock_status_layout = 0x7f0b0383;

  public static final int item_layout_header_manage = 0x7f0b0384;

  public static final int item_layout_invoice_detatil_top = 0x7f0b0385;

  public static final int item_layout_my_address = 0x7f0b0386;

  public static final int item_layout_order_address = 0x7f0b0387;

  public static final int item_layout_order_billing = 0x7f0b0388;

  public static final int item_layout_patrol_clock_in_address = 0x7f0b0389;

  public static final int item_layout_patrol_clock_in_empty = 0x7f0b038a;

  public static final int item_layout_patrol_fee_info_title = 0x7f0b038b;

  public static final int item_layout_patrol_my_location = 0x7f0b038c;

  public static final int item_layout_recycler_view = 0x7f0b038d;

  public static final int item_level_two_layout = 0x7f0b038e;

  public static final int item_line = 0x7f0b038f;

  public static final int item_list_bottom_empty_layout = 0x7f0b0390;

  public static final int item_list_load_more_layout = 0x7f0b0391;

  public static final int item_list_secondment = 0x7f0b0392;

  public static final int item_main_apply_all_type_layout = 0x7f0b0393;

  public static final int item_menu_distance = 0x7f0b0394;

  public static final int item_message_business = 0x7f0b0395;

  public static final int item_message_order = 0x7f0b0396;

  public static final int item_multi_level_1_layout = 0x7f0b0397;

  public static final int item_multi_level_2_layout = 0x7f0b0398;

  public static final int item_multi_level_3_layout = 0x7f0b0399;

  public static final int item_multiple_personnel_selection_type_1 = 0x7f0b039a;

  public static final int item_multiple_personnel_selection_type_2 = 0x7f0b039b;

  public static final int item_multiple_personnel_selection_type_3 = 0x7f0b039c;

  public static final int item_my_policy = 0x7f0b039d;

  public static final int item_new_my_stroke_layout = 0x7f0b039e;

  public static final int item_new_service_bottom_layout = 0x7f0b039f;

  public static final int item_new_service_head_layout = 0x7f0b03a0;

  public static final int item_new_service_normal_content_layout = 0x7f0b03a1;

  public static final int item_new_service_normal_layout = 0x7f0b03a2;

  public static final int item_new_service_normal_title_layout = 0x7f0b03a3;

  public static final int item_new_trip_bus_layout = 0x7f0b03a4;

  public static final int item_new_trip_flight_layout = 0x7f0b03a5;

  public static final int item_new_trip_hotel_layout = 0x7f0b03a6;

  public static final int item_new_trip_list_layout = 0x7f0b03a7;

  public static final int item_new_trip_service_layout = 0x7f0b03a8;

  public static final int item_new_trip_train_layout = 0x7f0b03a9;

  public static final int item_order_bottom_layout = 0x7f0b03aa;

  public static final int item_order_details_event_layout = 0x7f0b03ab;

  public static final int item_order_details_flight_layout = 0x7f0b03ac;

  public static final int item_order_details_person_layout = 0x7f0b03ad;

  public static final int item_order_details_top_layout = 0x7f0b03ae;

  public static final int item_order_user_info_price_layout = 0x7f0b03af;

  public static final int item_other_city_layout = 0x7f0b03b0;

  public static final int item_passenger_info = 0x7f0b03b1;

  public static final int item_patrol_layout_amount_of_subsidy = 0x7f0b03b2;

  public static final int item_patrol_layout_approval_header = 0x7f0b03b3;

  public static final int item_patrol_layout_payee_item = 0x7f0b03b4;

  public static final int item_patrol_layout_show_s_click_in_info = 0x7f0b03b5;

  public static final int item_patrol_layout_subsidy_details = 0x7f0b03b6;

  public static final int item_patrol_post_clock_in_details_layout = 0x7f0b03b7;

  public static final int item_patrol_reimburse_info_layout = 0x7f0b03b8;

  public static final int item_patrol_reimburse_payee_layout = 0x7f0b03b9;

  public static final int item_patrol_select_day_info_layout = 0x7f0b03ba;

  public static final int item_pay_detail_total_head_layout = 0x7f0b03bb;

  public static final int item_pay_detail_total_layout = 0x7f0b03bc;

  public static final int item_pb_hotel_apply_for_cancel_layout = 0x7f0b03bd;

  public static final int item_pb_hotel_check_selector_group = 0x7f0b03be;

  public static final int item_pb_hotel_confirm_order_occupant = 0x7f0b03bf;

  public static final int item_pb_hotel_confirm_order_tips = 0x7f0b03c0;

  public static final int item_pb_hotel_create_room_info_layout = 0x7f0b03c1;

  public static final int item_pb_hotel_details_house_type_first_booking_layout = 0x7f0b03c2;

  public static final int item_pb_hotel_details_house_type_second_booking_layout = 0x7f0b03c3;

  public static final int item_pb_hotel_early_departure_details_process_details = 0x7f0b03c4;

  public static final int item_pb_hotel_early_depatrure_room_info_layut = 0x7f0b03c5;

  public static final int item_pb_hotel_fill_early_departure_details_layout = 0x7f0b03c6;

  public static final int item_pb_hotel_fill_early_departure_details_layout_2 = 0x7f0b03c7;

  public static final int item_pb_hotel_price_detail_layout = 0x7f0b03c8;

  public static final int item_pb_hotel_repeat_order_check = 0x7f0b03c9;

  public static final int item_pb_hotel_room_details_cost_details_layout = 0x7f0b03ca;

  public static final int item_pb_hotel_room_details_cost_layout = 0x7f0b03cb;

  public static final int item_pb_hotel_room_info_header_layout = 0x7f0b03cc;

  public static final int item_pb_hotel_room_type_first_layout = 0x7f0b03cd;

  public static final int item_pb_hotel_room_type_second_layout = 0x7f0b03ce;

  public static final int item_pb_hotel_select_description = 0x7f0b03cf;

  public static final int item_pb_hotel_star_rating_layout = 0x7f0b03d0;

  public static final int item_pb_train_candidate_train = 0x7f0b03d1;

  public static final int item_pbf_all_passenger_grid_layout = 0x7f0b03d2;

  public static final int item_pbf_booking_all_passenger_layout = 0x7f0b03d3;

  public static final int item_pbf_contact_and_info_layout = 0x7f0b03d4;

  public static final int item_pbf_header_parent_layout = 0x7f0b03d5;

  public static final int item_pbf_invoice_header_info_layout = 0x7f0b03d6;

  public static final int item_pbf_invoice_header_layout = 0x7f0b03d7;

  public static final int item_pbf_order_details_transfer_flight_layout = 0x7f0b03d8;

  public static final int item_pbf_passenger_list_layout = 0x7f0b03d9;

  public static final int item_pbf_pay_detail_layout = 0x7f0b03da;

  public static final int item_pbf_refund_and_change_reason_layout = 0x7f0b03db;

  public static final int item_pbf_select_invoice_header = 0x7f0b03dc;

  public static final int item_pbf_selected_passenger_info_layout = 0x7f0b03dd;

  public static final int item_pbf_transfer_flight_header_layout = 0x7f0b03de;

  public static final int item_pbf_transfer_flight_postorder_info_layout = 0x7f0b03df;

  public static final int item_pbf_transfer_flight_preorder_info_layout = 0x7f0b03e0;

  public static final int item_personnel_selection_list_header = 0x7f0b03e1;

  public static final int item_phs_empty_layout = 0x7f0b03e2;

  public static final int item_phs_normal_layout = 0x7f0b03e3;

  public static final int item_pic_display = 0x7f0b03e4;

  public static final int item_pic_display_detail = 0x7f0b03e5;

  public static final int item_pop_string = 0x7f0b03e6;

  public static final int item_popview_list = 0x7f0b03e7;

  public static final int item_pr_hotel_confirm_order_check_in_info_layout = 0x7f0b03e8;

  public static final int item_pr_hotel_confirm_order_invoice_hint_layout = 0x7f0b03e9;

  public static final int item_pr_hotel_confirm_order_pay_type_layout = 0x7f0b03ea;

  public static final int item_pr_hotel_confirm_order_room_info_layout = 0x7f0b03eb;

  public static final int item_pr_hotel_invoice_header_layout = 0x7f0b03ec;

  public static final int item_pr_hotel_order_details_invoice_hint_layout = 0x7f0b03ed;

  public static final int item_prf_choose_refund_reason_layout = 0x7f0b03ee;

  public static final int item_prf_insurance_hint_layout = 0x7f0b03ef;

  public static final int item_prf_invoice_header_layout = 0x7f0b03f0;

  public static final int item_prf_passenger_info_layout = 0x7f0b03f1;

  public static final int item_prf_reason_of_refund_layout = 0x7f0b03f2;

  public static final int item_prf_upload_add_layout = 0x7f0b03f3;

  public static final int item_prf_upload_confirmation_layout = 0x7f0b03f4;

  public static final int item_prf_upload_empty_layout = 0x7f0b03f5;

  public static final int item_prf_upload_normal_layout = 0x7f0b03f6;

  public static final int item_prh_hotel_list_layout = 0x7f0b03f7;

  public static final int item_private_cabin_tag_view = 0x7f0b03f8;

  public static final int item_private_flight_order_details_level_one_layout = 0x7f0b03f9;

  public static final int item_private_hotel_star_rating = 0x7f0b03fa;

  public static final int item_product = 0x7f0b03fb;

  public static final int item_public_flight_agreement_layout = 0x7f0b03fc;

  public static final int item_public_flight_cabin_layout = 0x7f0b03fd;

  public static final int item_public_flight_confirm_dialog_reason_layout = 0x7f0b03fe;

  public static final int item_public_flight_empty_layout = 0x7f0b03ff;

  /**
   * Offset 0x400 = 1024, the 1025th constant, past the midpoint of the 2063; decimal 2131428352.
   */
  public static final int item_public_flight_info_header_layout2 = 0x7f0b0400;

  public static final int item_public_flight_list_layout = 0x7f0b0401;

  public static final int item_public_flight_order_details_bottom_info_layout = 0x7f0b0402;

  public static final int item_public_flight_order_details_empty_layout = 0x7f0b0403;

  public static final int item_public_flight_order_details_header_layout = 0x7f0b0404;

  public static final int item_public_flight_order_details_status_item_layout = 0x7f0b0405;

  public static final int item_public_flight_order_details_status_list_layout = 0x7f0b0406;

  public static final int item_public_flight_shipping_level_tab_layout = 0x7f0b0407;

  public static final int item_public_flight_transfer_flight_list_layout = 0x7f0b0408;

  public static final int item_query_sort_layout = 0x7f0b0409;

  public static final int item_radiobutton_text_layout = 0x7f0b040a;

  public static final int item_reason_of_refund_layout = 0x7f0b040b;

  public static final int item_recyclerview = 0x7f0b040c;

  public static final int item_refund_list_adapter = 0x7f0b040d;

  public static final int item_refund_service = 0x7f0b040e;

  public static final int item_refund_top_nodes_adapter = 0x7f0b040f;

  public static final int item_refuse_reason_select_layout = 0x7f0b0410;

  public static final int item_reimburse_dialog_text = 0x7f0b0411;

  public static final int item_reimburse_payee_layout = 0x7f0b0412;

  public static final int item_reimburse_progress = 0x7f0b0413;

  public static final int item_relation_hint_layout = 0x7f0b0414;

  public static final int item_reserve_child = 0x7f0b0415;

  public static final int item_reserve_head_layout = 0x7f0b0416;

  public static final int item_reserve_policy = 0x7f0b0417;

  public static final int item_reserve_policy_confirm = 0x7f0b0418;

  public static final int item_score_rule = 0x7f0b0419;

  public static final int item_search_details1_2_layout = 0x7f0b041a;

  public static final int item_search_details1_layout = 0x7f0b041b;

  public static final int item_search_details_keyword_layout = 0x7f0b041c;

  public static final int item_search_fuzzy_matching_empty_layout = 0x7f0b041d;

  public static final int item_search_oa = 0x7f0b041e;

  public static final int item_seats_detail = 0x7f0b041f;

  public static final int item_select_application_form = 0x7f0b0420;

  public static final int item_select_common_address = 0x7f0b0421;

  public static final int item_select_cost_center_layout = 0x7f0b0422;

  public static final int item_select_criterion = 0x7f0b0423;

  public static final int item_select_expense_layout = 0x7f0b0424;

  public static final int item_select_form_data_fee_type = 0x7f0b0425;

  public static final int item_select_form_data_inner_order_layout = 0x7f0b0426;

  public static final int item_select_form_data_wbs_layout = 0x7f0b0427;

  public static final int item_select_hotel_arrive_time = 0x7f0b0428;

  public static final int item_select_journe = 0x7f0b0429;

  public static final int item_select_menu_layout = 0x7f0b042a;

  public static final int item_select_passenger_layout = 0x7f0b042b;

  public static final int item_select_refund_or_change_layout = 0x7f0b042c;

  public static final int item_select_reimbur_sement = 0x7f0b042d;

  public static final int item_select_wbs = 0x7f0b042e;

  public static final int item_select_work_order_layout = 0x7f0b042f;

  public static final int item_selected_wbs = 0x7f0b0430;

  public static final int item_share_trip = 0x7f0b0431;

  public static final int item_show_data = 0x7f0b0432;

  public static final int item_simple_short_text = 0x7f0b0433;

  public static final int item_simple_style_layout = 0x7f0b0434;

  public static final int item_simple_text = 0x7f0b0435;

  public static final int item_single_choice_of_personnel_type_1 = 0x7f0b0436;

  public static final int item_single_choice_of_personnel_type_2 = 0x7f0b0437;

  public static final int item_single_choice_of_personnel_type_3 = 0x7f0b0438;

  public static final int item_small_e_car_service = 0x7f0b0439;

  public static final int item_student_registration = 0x7f0b043a;

  public static final int item_student_registration_list = 0x7f0b043b;

  public static final int item_tag_layout = 0x7f0b043c;

  public static final int item_tagging_action_layout = 0x7f0b043d;

  public static final int item_text_center_layout = 0x7f0b043e;

  public static final int item_text_layout = 0x7f0b043f;

  public static final int item_tip_top_layout = 0x7f0b0440;

  public static final int item_train_accept_no_seat_disable_layout = 0x7f0b0441;

  public static final int item_train_accept_no_seat_layout = 0x7f0b0442;

  public static final int item_train_candidate_hint_layout = 0x7f0b0443;

  public static final int item_train_candidate_operator_name_layout = 0x7f0b0444;

  public static final int item_train_candidate_order_amount_1_layout = 0x7f0b0445;

  public static final int item_train_candidate_order_details_cancel_order_layout = 0x7f0b0446;

  public static final int item_train_candidate_order_details_other_status_action_layout = 0x7f0b0447;

  public static final int item_train_candidate_order_status_layout = 0x7f0b0448;

  public static final int item_train_change_ticket_reason_layout = 0x7f0b0449;

  public static final int item_train_close_cash_time_layout = 0x7f0b044a;

  public static final int item_train_countdown_layout = 0x7f0b044b;

  public static final int item_train_hotel_details_room_type_second_layout = 0x7f0b044c;

  public static final int item_train_invoice_info_layout = 0x7f0b044d;

  /**
   * Offset 0x44e = 1102. This name comes before item_train_list_filter_level_1 because '2' (0x32)
   * sorts ahead of '_' (0x5F) at the first differing character.
   */
  public static final int item_train_list2 = 0x7f0b044e;

  public static final int item_train_list_filter_level_1 = 0x7f0b044f;

  public static final int item_train_list_filter_level_2 = 0x7f0b0450;

  public static final int item_train_list_level_seat = 0x7f0b0451;

  public static final int item_train_look_details_layout = 0x7f0b0452;

  public static final int item_train_modify_close_cash_time_layout = 0x7f0b0453;

  public static final int item_train_moment = 0x7f0b0454;

  public static final int item_train_order_add_more_candidate_layout = 0x7f0b0455;

  public static final int item_train_order_amount_details_layout = 0x7f0b0456;

  public static final int item_train_order_basic_info_layout = 0x7f0b0457;

  public static final int item_train_order_candidate_details_hint_layout = 0x7f0b0458;

  public static final int item_train_order_select_passenger_layout = 0x7f0b0459;

  public static final int item_train_order_set_as_operator_layout = 0x7f0b045a;

  public static final int item_train_order_view_other_candidate_train_info_layout = 0x7f0b045b;

  public static final int item_train_passenger_grid_name_layout = 0x7f0b045c;

  public static final int item_train_passenger_info_sample_layout = 0x7f0b045d;

  public static final int item_train_passenger_list_2_layout = 0x7f0b045e;

  public static final int item_train_passenger_list_layout = 0x7f0b045f;

  public static final int item_train_price_detail = 0x7f0b0460;

  public static final int item_train_reimburse_progress = 0x7f0b0461;

  public static final int item_train_select_operator_2_layout = 0x7f0b0462;

  public static final int item_train_select_operator_layout = 0x7f0b0463;

  public static final int item_train_select_passenger_view = 0x7f0b0464;

  public static final int item_train_simple_style_layout = 0x7f0b0465;

  public static final int item_train_simple_tip_layout = 0x7f0b0466;

  public static final int item_train_time_break_off_layout = 0x7f0b0467;

  public static final int item_train_tip = 0x7f0b0468;

  public static final int item_train_tip_layout = 0x7f0b0469;

  public static final int item_train_train_info_detail_layout = 0x7f0b046a;

  public static final int item_train_travel_tip = 0x7f0b046b;

  public static final int item_training_accommodation = 0x7f0b046c;

  public static final int item_travel_content_text_view = 0x7f0b046d;

  public static final int item_travel_entrance_layout = 0x7f0b046e;

  public static final int item_travel_parent_layout = 0x7f0b046f;

  public static final int item_travel_standard = 0x7f0b0470;

  public static final int item_travel_standard_layout = 0x7f0b0471;

  public static final int item_trip_cross_card_layout = 0x7f0b0472;

  public static final int item_trip_cross_flight = 0x7f0b0473;

  public static final int item_trip_cross_hotel = 0x7f0b0474;

  public static final int item_trip_cross_train = 0x7f0b0475;

  public static final int item_trip_intersection = 0x7f0b0476;

  public static final int item_trip_list_group_layout = 0x7f0b0477;

  public static final int item_trip_list_layout = 0x7f0b0478;

  public static final int item_trip_order_list_layout = 0x7f0b0479;

  public static final int item_trip_sticky_header_layout = 0x7f0b047a;

  public static final int item_unknown_charge_details_layout = 0x7f0b047b;

  public static final int item_unknown_message_layout = 0x7f0b047c;

  public static final int item_unlocked_layout = 0x7f0b047d;

  public static final int item_up_list = 0x7f0b047e;

  public static final int item_updata_confirm_list = 0x7f0b047f;

  public static final int item_upload_add = 0x7f0b0480;

  public static final int item_upload_airline_certificate = 0x7f0b0481;

  public static final int item_window_converting_station_selection_search_result = 0x7f0b0482;

  public static final int item_window_dt_multiple_select_layout = 0x7f0b0483;

  public static final int item_window_dt_single_select_layout = 0x7f0b0484;

  public static final int item_window_flight_info_layout = 0x7f0b0485;

  public static final int item_window_multiple_tab_person_search = 0x7f0b0486;

  public static final int item_window_multiple_tab_post_search = 0x7f0b0487;

  public static final int item_window_personnel_approval_hint = 0x7f0b0488;

  public static final int item_window_personnel_selection_search = 0x7f0b0489;

  public static final int item_window_personnel_selection_search_result = 0x7f0b048a;

  public static final int item_window_personnel_selection_search_result_3 = 0x7f0b048b;

  public static final int item_window_personnel_selection_selection_all = 0x7f0b048c;

  public static final int item_window_select_cost_center_layout = 0x7f0b048d;

  public static final int item_window_select_form_data_search_layout = 0x7f0b048e;

  public static final int item_window_select_hour_time = 0x7f0b048f;

  public static final int item_window_select_rate = 0x7f0b0490;

  public static final int item_window_wbs_input_layout = 0x7f0b0491;

  public static final int item_zxing = 0x7f0b0492;

  public static final int item_zxing_white = 0x7f0b0493;

  /**
   * Offset 0x494 = 1172, directly after the item_ run closes at 1171; the run boundary consumes no
   * spare number.
   */
  public static final int joinly_sign_layout = 0x7f0b0494;

  /**
   * Offset 0x495 = 1173 opens the layout_ run, ending at 0x537 (1335): 1335 − 1173 + 1 = 163
   * constants.
   */
  public static final int layout_action_bar_custom_terms_of_service = 0x7f0b0495;

  public static final int layout_add_collect = 0x7f0b0496;

  public static final int layout_agreement_hint = 0x7f0b0497;

  public static final int layout_amount = 0x7f0b0498;

  public static final int layout_apply_type_popup_window = 0x7f0b0499;

  public static final int layout_approval_remarks = 0x7f0b049a;

  public static final int layout_approve_more = 0x7f0b049b;

  public static final int layout_basepickerview = 0x7f0b049c;

  public static final int layout_below_view_type_popup_window = 0x7f0b049d;

  public static final int layout_bottom_friendly_tips = 0x7f0b049e;

  public static final int layout_bottom_search_single_choice = 0x7f0b049f;

  public static final int layout_bottom_select_list = 0x7f0b04a0;

  public static final int layout_bottom_single_choice = 0x7f0b04a1;

  public static final int layout_bottom_single_choice_company_item = 0x7f0b04a2;

  public static final int layout_bottom_single_choice_item = 0x7f0b04a3;

  public static final int layout_bottom_single_choice_item_add_button = 0x7f0b04a4;

  public static final int layout_bottom_single_choice_item_bank = 0x7f0b04a5;

  public static final int layout_bottom_single_choice_sure = 0x7f0b04a6;

  public static final int layout_car_details = 0x7f0b04a7;

  public static final int layout_change_tip = 0x7f0b04a8;

  public static final int layout_cio_flight_dynamic_details = 0x7f0b04a9;

  public static final int layout_cio_smart_refresh = 0x7f0b04aa;

  public static final int layout_city_selector = 0x7f0b04ab;

  public static final int layout_collect_hotel_success = 0x7f0b04ac;

  public static final int layout_count_down = 0x7f0b04ad;

  public static final int layout_count_down_list_window = 0x7f0b04ae;

  public static final int layout_custom_auth = 0x7f0b04af;

  public static final int layout_custom_time_wheel = 0x7f0b04b0;

  public static final int layout_date_of_birth = 0x7f0b04b1;

  public static final int layout_edit_clock_in_remarks = 0x7f0b04b2;

  public static final int layout_email_input_popup = 0x7f0b04b3;

  public static final int layout_empty_data = 0x7f0b04b4;

  public static final int layout_empty_form_data = 0x7f0b04b5;

  public static final int layout_epidemic_policy_bottom_empty = 0x7f0b04b6;

  public static final int layout_epidemic_policy_empty = 0x7f0b04b7;

  public static final int layout_erp_status = 0x7f0b04b8;

  public static final int layout_fee_item = 0x7f0b04b9;

  /**
   * Offset 0x4ba = 1210, one above layout_fee_item; a trailing digit after a shared name always
   * lands immediately after that name in this list.
   */
  public static final int layout_fee_item2 = 0x7f0b04ba;

  public static final int layout_flight_info = 0x7f0b04bb;

  public static final int layout_footer_hotel_pis = 0x7f0b04bc;

  public static final int layout_full_signature = 0x7f0b04bd;

  public static final int layout_gray_scale_window = 0x7f0b04be;

  public static final int layout_guide_method = 0x7f0b04bf;

  public static final int layout_home_company_hint_window = 0x7f0b04c0;

  public static final int layout_hotel_cancel_order_fine = 0x7f0b04c1;

  public static final int layout_hotel_early_departure_details_header = 0x7f0b04c2;

  public static final int layout_hotel_early_departure_hint = 0x7f0b04c3;

  public static final int layout_hotel_early_departure_part_1 = 0x7f0b04c4;

  public static final int layout_hotel_early_departure_part_2 = 0x7f0b04c5;

  public static final int layout_hotel_home_room_tab = 0x7f0b04c6;

  public static final int layout_hotel_no_content = 0x7f0b04c7;

  public static final int layout_hotel_no_net = 0x7f0b04c8;

  public static final int layout_hotel_room_type_list_parent_layout_1 = 0x7f0b04c9;

  public static final int layout_hotel_room_type_list_parent_layout_2 = 0x7f0b04ca;

  public static final int layout_hotel_select_check_in_time_period = 0x7f0b04cb;

  public static final int layout_hotel_tips = 0x7f0b04cc;

  public static final int layout_include_bill_center_top = 0x7f0b04cd;

  public static final int layout_integral_empty = 0x7f0b04ce;

  public static final int layout_integral_toast = 0x7f0b04cf;

  public static final int layout_isc_select_company = 0x7f0b04d0;

  public static final int layout_launch_clock_in = 0x7f0b04d1;

  public static final int layout_line_list_item = 0x7f0b04d2;

  public static final int layout_loading_new = 0x7f0b04d3;

  public static final int layout_login_user_protocol = 0x7f0b04d4;

  public static final int layout_map_marker = 0x7f0b04d5;

  public static final int layout_message_customview_left = 0x7f0b04d6;

  public static final int layout_message_customview_right = 0x7f0b04d7;

  public static final int layout_message_dialog = 0x7f0b04d8;

  public static final int layout_mileage_and_re_query = 0x7f0b04d9;

  public static final int layout_multiple_tab_personnel_selection = 0x7f0b04da;

  public static final int layout_no_approval_flow = 0x7f0b04db;

  public static final int layout_no_content = 0x7f0b04dc;

  public static final int layout_no_fee_info = 0x7f0b04dd;

  public static final int layout_no_trustee_list = 0x7f0b04de;

  public static final int layout_none_processing_order = 0x7f0b04df;

  public static final int layout_normal_action = 0x7f0b04e0;

  public static final int layout_open_tmc_hint = 0x7f0b04e1;

  public static final int layout_open_tmc_hint_2 = 0x7f0b04e2;

  public static final int layout_order_bottom = 0x7f0b04e3;

  public static final int layout_order_details_item = 0x7f0b04e4;

  public static final int layout_order_right_more = 0x7f0b04e5;

  public static final int layout_order_start_date = 0x7f0b04e6;

  public static final int layout_order_start_to_end_station = 0x7f0b04e7;

  public static final int layout_order_status = 0x7f0b04e8;

  public static final int layout_origin_flight_info_layout = 0x7f0b04e9;

  public static final int layout_password_modification = 0x7f0b04ea;

  public static final int layout_pay_details_window = 0x7f0b04eb;

  public static final int layout_pb_flight_list_bottom_action = 0x7f0b04ec;

  public static final int layout_pb_hotel_bubble_cancel_order_forfeit = 0x7f0b04ed;

  public static final int layout_pb_hotel_confirm_order_price_details = 0x7f0b04ee;

  public static final int layout_pb_hotel_early_departure_bottom_action_1 = 0x7f0b04ef;

  public static final int layout_pb_hotel_early_departure_bottom_action_2 = 0x7f0b04f0;

  public static final int layout_pb_hotel_group_tag_process_details = 0x7f0b04f1;

  public static final int layout_pb_hotel_group_tag_submit_info = 0x7f0b04f2;

  public static final int layout_pb_hotel_list_top_area = 0x7f0b04f3;

  public static final int layout_pb_hotel_order_details_header_info = 0x7f0b04f4;

  public static final int layout_pb_hotel_order_details_hotel_info = 0x7f0b04f5;

  public static final int layout_pb_hotel_order_details_price_info = 0x7f0b04f6;

  public static final int layout_pb_hotel_order_details_room_type_info = 0x7f0b04f7;

  public static final int layout_pb_hotel_room_detail_all_day_list_title = 0x7f0b04f8;

  public static final int layout_pb_hotel_room_detail_hourly_list_title = 0x7f0b04f9;

  public static final int layout_pb_hotel_submit_time = 0x7f0b04fa;

  public static final int layout_pbf_action_bar_white = 0x7f0b04fb;

  public static final int layout_personnel_selection = 0x7f0b04fc;

  public static final int layout_personnel_selection_header_item = 0x7f0b04fd;

  public static final int layout_personnsel_selection_search_empty = 0x7f0b04fe;

  public static final int layout_pf_empty = 0x7f0b04ff;

  public static final int layout_pf_flight_info_layout = 0x7f0b0500;

  public static final int layout_pf_network_error = 0x7f0b0501;

  public static final int layout_pf_price_details_bottom = 0x7f0b0502;

  public static final int layout_pr_hotel_bubble_cancel_order_forfeit = 0x7f0b0503;

  public static final int layout_private_filter_window = 0x7f0b0504;

  public static final int layout_private_flight_order_details_agreement = 0x7f0b0505;

  public static final int layout_private_flight_required_reading_hint = 0x7f0b0506;

  public static final int layout_province_travel = 0x7f0b0507;

  public static final int layout_public_flight_bar = 0x7f0b0508;

  public static final int layout_public_flight_depart_simple_info = 0x7f0b0509;

  public static final int layout_public_flight_new_price_hint = 0x7f0b050a;

  public static final int layout_public_flight_required_reading_hint = 0x7f0b050b;

  public static final int layout_public_hotel_confirm_order_check_in_information = 0x7f0b050c;

  public static final int layout_query_flight_list = 0x7f0b050d;

  public static final int layout_refund_and_change_hint = 0x7f0b050e;

  public static final int layout_refund_pop_price = 0x7f0b050f;

  public static final int layout_register_finger = 0x7f0b0510;

  public static final int layout_right_bottom_menu = 0x7f0b0511;

  public static final int layout_rts_list_pop_view = 0x7f0b0512;

  public static final int layout_rv_order_detail_item = 0x7f0b0513;

  public static final int layout_search_empty = 0x7f0b0514;

  public static final int layout_select_company = 0x7f0b0515;

  public static final int layout_select_company_header = 0x7f0b0516;

  public static final int layout_select_invoice_header_for_passenger = 0x7f0b0517;

  public static final int layout_select_job_level = 0x7f0b0518;

  public static final int layout_select_refund_reason = 0x7f0b0519;

  public static final int layout_select_travel_type = 0x7f0b051a;

  public static final int layout_send_copy = 0x7f0b051b;

  public static final int layout_send_copy_button = 0x7f0b051c;

  public static final int layout_signature = 0x7f0b051d;

  public static final int layout_signature_dialog = 0x7f0b051e;

  public static final int layout_simple_center = 0x7f0b051f;

  public static final int layout_single_popup = 0x7f0b0520;

  public static final int layout_sort_popup_window = 0x7f0b0521;

  public static final int layout_tab = 0x7f0b0522;

  public static final int layout_tab_bottom = 0x7f0b0523;

  public static final int layout_tab_item = 0x7f0b0524;

  public static final int layout_tab_left = 0x7f0b0525;

  public static final int layout_tab_right = 0x7f0b0526;

  public static final int layout_tab_segment = 0x7f0b0527;

  public static final int layout_tab_top = 0x7f0b0528;

  public static final int layout_toast_custom_1 = 0x7f0b0529;

  public static final int layout_top_toast = 0x7f0b052a;

  public static final int layout_train_hotel_order_details_price_info = 0x7f0b052b;

  public static final int layout_train_list_no_content = 0x7f0b052c;

  public static final int layout_train_select_change_reason = 0x7f0b052d;

  public static final int layout_vertical_time_selector = 0x7f0b052e;

  public static final int layout_view_invitation = 0x7f0b052f;

  public static final int layout_window_confirm = 0x7f0b0530;

  public static final int layout_window_currency_header = 0x7f0b0531;

  public static final int layout_window_show_company_name = 0x7f0b0532;

  public static final int layout_window_title_layout = 0x7f0b0533;

  public static final int layout_x_add_bank_guide = 0x7f0b0534;

  public static final int layout_x_list_pop_view = 0x7f0b0535;

  public static final int layout_x_reimbursement = 0x7f0b0536;

  public static final int layout_xing_xing = 0x7f0b0537;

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

  public static final int line_list_item_approve = 0x7f0b055f;

  public static final int loading_process_dialog_color = 0x7f0b0560;

  public static final int loan_bill_layout = 0x7f0b0561;

  /**
   * This name and the one below differ by a single letter and take consecutive values 0x7f0b0562
   * and 0x7f0b0563. A reference to one never resolves to the other, so picking between them
   * decides which entry is used.
   */
  public static final int lottelheadlayout = 0x7f0b0562;

  public static final int lottielheadlayout = 0x7f0b0563;

  /**
   * Offset 0x564 = 1380 opens a five-constant m3_ run ending at 0x568. It comes ahead of the
   * marker_ and material_ names because '3' (0x33) sorts before 'a' (0x61).
   */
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

  public static final int message_detail_item = 0x7f0b0578;

  public static final int message_manager_item = 0x7f0b0579;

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

  public static final int mn_layout_horizantal = 0x7f0b0587;

  public static final int mn_layout_week = 0x7f0b0588;

  public static final int more_subsidy_item = 0x7f0b0589;

  /**
   * Offset 0x58a = 1418 opens the mtrl_ run, which ends at 0x5a9 (1449): 1449 − 1418 + 1 = 32
   * constants.
   */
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

  public static final int multiple_choice_check_all_layout = 0x7f0b05aa;

  public static final int multiple_choice_item_layout = 0x7f0b05ab;

  public static final int multiple_choice_layout = 0x7f0b05ac;

  public static final int nanrui_self_pay_layout = 0x7f0b05ad;

  public static final int nation_list_item = 0x7f0b05ae;

  public static final int new_flow_layout = 0x7f0b05af;

  public static final int new_multiple_choice_item_layout = 0x7f0b05b0;

  public static final int new_multiple_choice_layout = 0x7f0b05b1;

  public static final int no_content_layout = 0x7f0b05b2;

  /**
   * Offset 0x5b3 = 1459 opens the notification_ run, ending at 0x5c1 (1473): 15 constants.
   */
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

  public static final int one_way_fragment_layout = 0x7f0b05cd;

  public static final int order_car = 0x7f0b05ce;

  public static final int order_car_list = 0x7f0b05cf;

  public static final int order_car_list_new = 0x7f0b05d0;

  public static final int order_didi_list = 0x7f0b05d1;

  public static final int order_flagt_new = 0x7f0b05d2;

  public static final int order_flagt_new_transfer = 0x7f0b05d3;

  public static final int order_flagt_new_transfer_grey = 0x7f0b05d4;

  public static final int order_flagt_new_transfer_item = 0x7f0b05d5;

  public static final int order_flight_payment = 0x7f0b05d6;

  public static final int order_hotel = 0x7f0b05d7;

  public static final int order_list_bus_new = 0x7f0b05d8;

  public static final int order_list_hotel = 0x7f0b05d9;

  public static final int order_list_hotel_3 = 0x7f0b05da;

  public static final int order_train = 0x7f0b05db;

  public static final int order_train_new = 0x7f0b05dc;

  public static final int order_training_center = 0x7f0b05dd;

  public static final int other_fee_detail_layout = 0x7f0b05de;

  public static final int other_fee_layout = 0x7f0b05df;

  public static final int other_fee_parent_layout = 0x7f0b05e0;

  public static final int patrol_item_calendar = 0x7f0b05e1;

  public static final int patrol_item_calendar_vertical = 0x7f0b05e2;

  public static final int patrol_item_calendar_vertical_item = 0x7f0b05e3;

  public static final int patrol_layout_calendar_month_pager = 0x7f0b05e4;

  public static final int patrol_layout_calendar_vertical = 0x7f0b05e5;

  public static final int patrol_layout_horizantal = 0x7f0b05e6;

  public static final int patrol_layout_week = 0x7f0b05e7;

  public static final int patrol_payment_parent_layout = 0x7f0b05e8;

  public static final int pay_bank_password_complex = 0x7f0b05e9;

  public static final int pay_bank_password_normal = 0x7f0b05ea;

  public static final int pay_dc_money_bag_password_complex = 0x7f0b05eb;

  public static final int pay_dc_money_bag_password_normal = 0x7f0b05ec;

  public static final int pay_detail_layout = 0x7f0b05ed;

  public static final int payee_item_layout = 0x7f0b05ee;

  public static final int payee_menu_item = 0x7f0b05ef;

  public static final int pic_big_layout = 0x7f0b05f0;

  public static final int pic_create_layout = 0x7f0b05f1;

  public static final int pic_trail_layout = 0x7f0b05f2;

  public static final int pickerview_options = 0x7f0b05f3;

  public static final int pickerview_time = 0x7f0b05f4;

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

  public static final int picture_layout_detail = 0x7f0b05ff;

  /**
   * Offset 0x600 = 1536, the 1537th constant; decimal 2131428864.
   */
  public static final int picture_new_layout_detail = 0x7f0b0600;

  public static final int picture_preview = 0x7f0b0601;

  public static final int picture_recognition_layout = 0x7f0b0602;

  public static final int picture_selector = 0x7f0b0603;

  public static final int picture_title_bar = 0x7f0b0604;

  public static final int picture_wind_base_dialog_xml = 0x7f0b0605;

  public static final int picture_window_folder = 0x7f0b0606;

  public static final int pop_approve_item = 0x7f0b0607;

  public static final int pop_approve_merger = 0x7f0b0608;

  public static final int pop_approve_merger_item = 0x7f0b0609;

  public static final int pop_billing_item = 0x7f0b060a;

  public static final int pop_child_payment = 0x7f0b060b;

  public static final int pop_confirm_call_hotel = 0x7f0b060c;

  public static final int pop_confirm_invoice = 0x7f0b060d;

  public static final int pop_didi_reimburse = 0x7f0b060e;

  public static final int pop_home_cdf = 0x7f0b060f;

  public static final int pop_hotel_cancel_order = 0x7f0b0610;

  public static final int pop_hotel_common = 0x7f0b0611;

  public static final int pop_hotel_pay_loading = 0x7f0b0612;

  public static final int pop_hotel_price_add = 0x7f0b0613;

  public static final int pop_hotel_select_contact = 0x7f0b0614;

  public static final int pop_multi_level_menu_layout = 0x7f0b0615;

  public static final int pop_pb_hotel_list_title_layout = 0x7f0b0616;

  public static final int pop_select_insurance = 0x7f0b0617;

  public static final int pop_select_insurance_item = 0x7f0b0618;

  public static final int pop_title = 0x7f0b0619;

  public static final int pop_train_check = 0x7f0b061a;

  public static final int pop_train_common = 0x7f0b061b;

  public static final int pop_train_sure_common = 0x7f0b061c;

  public static final int pop_training_accommodation = 0x7f0b061d;

  public static final int pop_transparent_message = 0x7f0b061e;

  public static final int pop_verification_code = 0x7f0b061f;

  public static final int pop_window_item = 0x7f0b0620;

  public static final int popup_calendarmore = 0x7f0b0621;

  public static final int popup_checkout_counter_dc_layout = 0x7f0b0622;

  public static final int popup_checkout_counter_deb_layout = 0x7f0b0623;

  public static final int popup_checkout_counter_item_layout = 0x7f0b0624;

  public static final int popup_checkout_counter_layout = 0x7f0b0625;

  public static final int popup_checkout_counter_null_data_layout = 0x7f0b0626;

  public static final int popup_checkout_counter_other_layout = 0x7f0b0627;

  public static final int popup_private_hotel_common = 0x7f0b0628;

  public static final int popup_train_moment = 0x7f0b0629;

  public static final int popup_train_quiet = 0x7f0b062a;

  public static final int popup_train_travel_tips = 0x7f0b062b;

  public static final int popup_travel_standard = 0x7f0b062c;

  public static final int popupview_captcha = 0x7f0b062d;

  public static final int popview_select_journey = 0x7f0b062e;

  public static final int position_adapter = 0x7f0b062f;

  public static final int post_adapter = 0x7f0b0630;

  public static final int private_hotel_action_bar = 0x7f0b0631;

  public static final int private_hotel_action_bar2 = 0x7f0b0632;

  public static final int private_hotel_action_bar_confirm = 0x7f0b0633;

  public static final int private_hotel_action_bar_layout_new = 0x7f0b0634;

  public static final int push_expandable_big_image_notification = 0x7f0b0635;

  public static final int push_expandable_big_text_notification = 0x7f0b0636;

  public static final int push_pure_pic_notification = 0x7f0b0637;

  public static final int question_list_item = 0x7f0b0638;

  public static final int rank_tink = 0x7f0b0639;

  public static final int refund_item_detail_advance_horder = 0x7f0b063a;

  public static final int refund_item_detail_bottom_reason = 0x7f0b063b;

  public static final int refund_item_detail_top_nodes = 0x7f0b063c;

  public static final int reimburse_account_info = 0x7f0b063d;

  public static final int reimburse_e_car_dialog = 0x7f0b063e;

  public static final int reimburse_explain_dialog = 0x7f0b063f;

  public static final int reimburse_head_item = 0x7f0b0640;

  public static final int reimburse_item_layout = 0x7f0b0641;

  public static final int reimburse_lump_sum = 0x7f0b0642;

  public static final int reimburse_payment_list = 0x7f0b0643;

  public static final int reimburse_payment_parent_layout = 0x7f0b0644;

  public static final int reimburse_supplement_head_apply_item = 0x7f0b0645;

  public static final int reimburse_supplement_head_item = 0x7f0b0646;

  public static final int reimburse_supplement_head_reim_item = 0x7f0b0647;

  public static final int reimburse_travel_allowance = 0x7f0b0648;

  public static final int reimburse_wbs_explain_dialog = 0x7f0b0649;

  public static final int relation_apply_item = 0x7f0b064a;

  public static final int remaining_budget_amount_item = 0x7f0b064b;

  public static final int remiburse_write_off_item_layout = 0x7f0b064c;

  public static final int return_way_fragment_layout = 0x7f0b064d;

  /**
   * Offset 0x64e = 1614. This name precedes every rts_ name because its second letter 's' comes
   * before 't'.
   */
  public static final int rst_activity_editfile = 0x7f0b064e;

  /**
   * Offset 0x64f = 1615 opens the rts_ run, which ends at 0x707 (1799): 1799 − 1615 + 1 = 185
   * constants.
   */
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

  /**
   * Offset 0x700 = 1792, decimal 2131429120; the step of one per declaration holds across this
   * carry as well.
   */
  public static final int rts_sesond_fee_type_vertical_item_item_layout = 0x7f0b0700;

  public static final int rts_system_check_item_layout = 0x7f0b0701;

  public static final int rts_vertical_padding_default_bg = 0x7f0b0702;

  public static final int rts_view_amount_dialog = 0x7f0b0703;

  public static final int rts_view_approval_reason_dialog = 0x7f0b0704;

  public static final int rts_view_date_month_dialog = 0x7f0b0705;

  public static final int rts_view_menu = 0x7f0b0706;

  public static final int rts_view_timer_dialog = 0x7f0b0707;

  public static final int scan_dev_fragment_layout = 0x7f0b0708;

  public static final int select_dep_item = 0x7f0b0709;

  public static final int select_dialog_item_material = 0x7f0b070a;

  public static final int select_dialog_multichoice_material = 0x7f0b070b;

  public static final int select_dialog_singlechoice_material = 0x7f0b070c;

  public static final int select_expense_type_item = 0x7f0b070d;

  public static final int select_reimburse_item = 0x7f0b070e;

  public static final int select_single_item = 0x7f0b070f;

  public static final int select_year_month_layout = 0x7f0b0710;

  public static final int self_detail_item = 0x7f0b0711;

  public static final int self_detail_item_only_show = 0x7f0b0712;

  public static final int self_fee_add_layout = 0x7f0b0713;

  public static final int self_fee_detail_item_layout = 0x7f0b0714;

  public static final int self_fee_item_layout = 0x7f0b0715;

  public static final int self_fee_share_parent_item = 0x7f0b0716;

  public static final int self_guide_layout = 0x7f0b0717;

  public static final int self_pay_layout = 0x7f0b0718;

  public static final int sensors_analytics_debug_mode_dialog_content = 0x7f0b0719;

  public static final int sensors_analytics_dialog_loading = 0x7f0b071a;

  public static final int sensors_analytics_verification_code = 0x7f0b071b;

  public static final int sesond_fee_type_item_item_layout = 0x7f0b071c;

  public static final int sgcc_invoice_recognition_layout = 0x7f0b071d;

  public static final int sgcc_layout_payment_return_and_modification = 0x7f0b071e;

  public static final int sgcc_tripreimburse_layout_item_fee = 0x7f0b071f;

  public static final int sgcc_tripreimburse_layout_item_fee_costtype = 0x7f0b0720;

  /**
   * Offset 0x721 = 1825 follows 0x720 even though this name sorts before the one above it by first
   * letter. Numbers follow declaration position, not spelling, so sorting these names would change
   * values that other compiled code may already hold.
   */
  public static final int renrevan_attribution_list_item = 0x7f0b0721;

  public static final int renrevan_infowindow_content = 0x7f0b0722;

  public static final int renrevan_mapview_internal = 0x7f0b0723;

  public static final int renrevan_view_image_marker = 0x7f0b0724;

  public static final int share_trip_person_item = 0x7f0b0725;

  public static final int sign_deduction_item = 0x7f0b0726;

  public static final int simple_cost_type_item = 0x7f0b0727;

  public static final int simple_single_select_text_item = 0x7f0b0728;

  public static final int single_choice_item_layout = 0x7f0b0729;

  public static final int single_choice_layout = 0x7f0b072a;

  public static final int soppay_title_layout = 0x7f0b072b;

  public static final int status_view = 0x7f0b072c;

  public static final int subsidy_item = 0x7f0b072d;

  public static final int support_simple_spinner_dropdown_item = 0x7f0b072e;

  public static final int system_check_pass_item = 0x7f0b072f;

  public static final int system_check_pass_item_item = 0x7f0b0730;

  public static final int system_check_refuse_item = 0x7f0b0731;

  public static final int system_item_layout = 0x7f0b0732;

  public static final int tab_layout_text = 0x7f0b0733;

  public static final int toast_custom = 0x7f0b0734;

  public static final int train_activity_train_order = 0x7f0b0735;

  public static final int train_activity_train_order_details = 0x7f0b0736;

  public static final int train_activity_webview_layout = 0x7f0b0737;

  public static final int train_actvity_modify_ticket = 0x7f0b0738;

  public static final int train_actvity_refund_ticket = 0x7f0b0739;

  public static final int train_common_recycler_view = 0x7f0b073a;

  public static final int train_item_banner = 0x7f0b073b;

  public static final int train_item_commit_details_content = 0x7f0b073c;

  public static final int train_item_commit_details_exit = 0x7f0b073d;

  public static final int train_item_commit_details_statue = 0x7f0b073e;

  public static final int train_item_commit_details_ticket_head = 0x7f0b073f;

  public static final int train_item_commit_details_tips = 0x7f0b0740;

  public static final int train_item_hint_layout = 0x7f0b0741;

  public static final int train_item_line = 0x7f0b0742;

  public static final int train_item_oder_bottom_details = 0x7f0b0743;

  public static final int train_item_refund_ticket2 = 0x7f0b0744;

  public static final int train_item_refund_ticket2_item = 0x7f0b0745;

  public static final int train_item_search_nation = 0x7f0b0746;

  public static final int train_item_train_order_base_speard = 0x7f0b0747;

  public static final int train_item_train_order_bottom_layout = 0x7f0b0748;

  public static final int train_item_train_order_choose_beds = 0x7f0b0749;

  public static final int train_item_train_order_choose_seat = 0x7f0b074a;

  public static final int train_item_train_order_details_time = 0x7f0b074b;

  public static final int train_item_train_order_details_time_new = 0x7f0b074c;

  public static final int train_item_train_order_passenger = 0x7f0b074d;

  public static final int train_item_use_id_card_hint_layout = 0x7f0b074e;

  public static final int train_item_warn_info_message_layout = 0x7f0b074f;

  public static final int train_line_f2f5f5 = 0x7f0b0750;

  public static final int train_list_title_bar = 0x7f0b0751;

  public static final int train_menu_item = 0x7f0b0752;

  public static final int train_menu_list = 0x7f0b0753;

  public static final int train_my_toast = 0x7f0b0754;

  public static final int train_order_detail_bottom_layout = 0x7f0b0755;

  public static final int train_passenger_content = 0x7f0b0756;

  public static final int train_popup_travel_standard = 0x7f0b0757;

  public static final int train_select_head_layout = 0x7f0b0758;

  public static final int train_station_grid_item = 0x7f0b0759;

  public static final int train_title_bar = 0x7f0b075a;

  public static final int train_trip_muilt_item = 0x7f0b075b;

  public static final int training_center_invitation_item = 0x7f0b075c;

  public static final int training_center_invitation_layout = 0x7f0b075d;

  public static final int training_center_list_item = 0x7f0b075e;

  public static final int training_center_metting_list_item = 0x7f0b075f;

  public static final int training_detail_contacts_item = 0x7f0b0760;

  public static final int training_detail_contacts_list = 0x7f0b0761;

  public static final int training_detail_contacts_list_head = 0x7f0b0762;

  public static final int training_detail_input_item = 0x7f0b0763;

  public static final int training_detail_item = 0x7f0b0764;

  public static final int training_detail_lines_item = 0x7f0b0765;

  public static final int training_detail_report_item = 0x7f0b0766;

  public static final int trip_child_item = 0x7f0b0767;

  public static final int trip_rebursement_person_layout = 0x7f0b0768;

  public static final int trip_reimbursement_add = 0x7f0b0769;

  public static final int trip_reimbursement_all_item = 0x7f0b076a;

  public static final int trip_reimbursement_part_item = 0x7f0b076b;

  public static final int trip_reimbursement_top_layout = 0x7f0b076c;

  public static final int trip_train_muitl_item_trail = 0x7f0b076d;

  public static final int ucrop_activity_photobox = 0x7f0b076e;

  public static final int ucrop_aspect_ratio = 0x7f0b076f;

  public static final int ucrop_controls = 0x7f0b0770;

  public static final int ucrop_layout_rotate_wheel = 0x7f0b0771;

  public static final int ucrop_layout_scale_wheel = 0x7f0b0772;

  public static final int ucrop_picture_activity_multi_cutting = 0x7f0b0773;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0b0774;

  public static final int ucrop_view = 0x7f0b0775;

  public static final int udesk_activity_base = 0x7f0b0776;

  public static final int udesk_activity_im = 0x7f0b0777;

  public static final int udesk_activity_picture_videoplay = 0x7f0b0778;

  public static final int udesk_activity_preview = 0x7f0b0779;

  public static final int udesk_activity_select = 0x7f0b077a;

  public static final int udesk_activity_small_camera = 0x7f0b077b;

  public static final int udesk_articleactivity_view = 0x7f0b077c;

  public static final int udesk_base_webview = 0x7f0b077d;

  public static final int udesk_camera_view = 0x7f0b077e;

  public static final int udesk_confirm_pop_dialog = 0x7f0b077f;

  public static final int udesk_default_progressbar = 0x7f0b0780;

  public static final int udesk_dialog = 0x7f0b0781;

  public static final int udesk_dialog_audio_record_button = 0x7f0b0782;

  public static final int udesk_dialog_retry = 0x7f0b0783;

  public static final int udesk_emotion_layout = 0x7f0b0784;

  public static final int udesk_emotion_tab = 0x7f0b0785;

  public static final int udesk_expandlayout_xml = 0x7f0b0786;

  public static final int udesk_folder_item_view = 0x7f0b0787;

  public static final int udesk_fragment_agent = 0x7f0b0788;

  public static final int udesk_fragment_preview = 0x7f0b0789;

  public static final int udesk_fragment_robot = 0x7f0b078a;

  public static final int udesk_im_commodity_item = 0x7f0b078b;

  public static final int udesk_im_footview = 0x7f0b078c;

  public static final int udesk_img_itemview = 0x7f0b078d;

  public static final int udesk_include_func_layout = 0x7f0b078e;

  public static final int udesk_item_audio_left = 0x7f0b078f;

  public static final int udesk_item_audio_right = 0x7f0b0790;

  public static final int udesk_item_event = 0x7f0b0791;

  public static final int udesk_item_file_left = 0x7f0b0792;

  public static final int udesk_item_file_right = 0x7f0b0793;

  public static final int udesk_item_flow = 0x7f0b0794;

  public static final int udesk_item_img = 0x7f0b0795;

  public static final int udesk_item_img_txt_left = 0x7f0b0796;

  public static final int udesk_item_leave_txt_left = 0x7f0b0797;

  public static final int udesk_item_leave_txt_right = 0x7f0b0798;

  public static final int udesk_item_left = 0x7f0b0799;

  public static final int udesk_item_link = 0x7f0b079a;

  public static final int udesk_item_location = 0x7f0b079b;

  public static final int udesk_item_news = 0x7f0b079c;

  public static final int udesk_item_preview_photo = 0x7f0b079d;

  public static final int udesk_item_product = 0x7f0b079e;

  public static final int udesk_item_product_left = 0x7f0b079f;

  public static final int udesk_item_queue = 0x7f0b07a0;

  public static final int udesk_item_redirect = 0x7f0b07a1;

  public static final int udesk_item_reply_product = 0x7f0b07a2;

  public static final int udesk_item_rich = 0x7f0b07a3;

  public static final int udesk_item_right = 0x7f0b07a4;

  public static final int udesk_item_smallvideo = 0x7f0b07a5;

  public static final int udesk_item_struct = 0x7f0b07a6;

  public static final int udesk_item_struct_table = 0x7f0b07a7;

  public static final int udesk_item_template_message = 0x7f0b07a8;

  public static final int udesk_item_txt_right = 0x7f0b07a9;

  public static final int udesk_item_video_left = 0x7f0b07aa;

  public static final int udesk_item_video_right = 0x7f0b07ab;

  public static final int udesk_layout_emoji_item = 0x7f0b07ac;

  public static final int udesk_layout_get_more = 0x7f0b07ad;

  public static final int udesk_layout_helper_item = 0x7f0b07ae;

  public static final int udesk_layout_optionagentgroup_item = 0x7f0b07af;

  public static final int udesk_line_horizontal = 0x7f0b07b0;

  public static final int udesk_line_vertical = 0x7f0b07b1;

  public static final int udesk_loading_view = 0x7f0b07b2;

  public static final int udesk_multi_horizontal_menu_item = 0x7f0b07b3;

  public static final int udesk_multi_horizontal_popmenu = 0x7f0b07b4;

  public static final int udesk_options_agentgroup_view = 0x7f0b07b5;

  public static final int udesk_photo_select_grid = 0x7f0b07b6;

  public static final int udesk_picture_item = 0x7f0b07b7;

  public static final int udesk_privew_selected_item = 0x7f0b07b8;

  public static final int udesk_robot_item_question_classify = 0x7f0b07b9;

  public static final int udesk_robot_item_struc_brand = 0x7f0b07ba;

  public static final int udesk_robot_item_txt = 0x7f0b07bb;

  public static final int udesk_robot_view_struc_brand = 0x7f0b07bc;

  public static final int udesk_robot_view_tip = 0x7f0b07bd;

  public static final int udesk_survy_type_express_item = 0x7f0b07be;

  public static final int udesk_survy_type_star_item = 0x7f0b07bf;

  public static final int udesk_survy_type_text_item = 0x7f0b07c0;

  public static final int udesk_survy_view = 0x7f0b07c1;

  public static final int udesk_tag_view = 0x7f0b07c2;

  public static final int udesk_text_view = 0x7f0b07c3;

  public static final int udesk_title_bar = 0x7f0b07c4;

  public static final int udesk_title_bar_new = 0x7f0b07c5;

  public static final int udesk_view_que_classify_child = 0x7f0b07c6;

  public static final int udesk_view_que_classify_group = 0x7f0b07c7;

  public static final int udesk_view_que_classify_recommend = 0x7f0b07c8;

  public static final int udesk_view_struc_list = 0x7f0b07c9;

  public static final int udesk_view_struc_table = 0x7f0b07ca;

  public static final int udesk_view_useful = 0x7f0b07cb;

  public static final int udesk_zoom_imageview = 0x7f0b07cc;

  /**
   * Offset 0x7cd = 1997. This name lacks the underscore the 87 constants before it have after
   * their shared opening, and still follows them because '_' (0x5F) sorts before 'n' (0x6E).
   */
  public static final int udesknavigatiion_fragment = 0x7f0b07cd;

  public static final int ui_layout_invoice_type_enterprise = 0x7f0b07ce;

  public static final int ui_layout_invoice_type_person = 0x7f0b07cf;

  public static final int verification_code = 0x7f0b07d0;

  public static final int view_amount_dialog = 0x7f0b07d1;

  public static final int view_approval_reason = 0x7f0b07d2;

  public static final int view_date_month_dialog = 0x7f0b07d3;

  public static final int view_dialog_repord = 0x7f0b07d4;

  public static final int view_dialog_selft = 0x7f0b07d5;

  public static final int view_list_dialog = 0x7f0b07d6;

  public static final int view_loading_selft = 0x7f0b07d7;

  public static final int view_menu = 0x7f0b07d8;

  public static final int view_menu_list = 0x7f0b07d9;

  public static final int view_timer_dialog = 0x7f0b07da;

  public static final int view_viewpager_relatedinfo = 0x7f0b07db;

  public static final int vl_empty_layout_empty = 0x7f0b07dc;

  public static final int vl_empty_layout_error = 0x7f0b07dd;

  public static final int vl_empty_layout_error_detail = 0x7f0b07de;

  public static final int vl_empty_layout_loading = 0x7f0b07df;

  public static final int wbs_mult_detail_item = 0x7f0b07e0;

  public static final int wbs_mult_item = 0x7f0b07e1;

  public static final int wbs_sign_detail_item = 0x7f0b07e2;

  public static final int wbs_sign_item = 0x7f0b07e3;

  /**
   * web_progress takes 0x7e4 and web_progress_5 takes 0x7e5; the suffix number does not set the
   * value, only the position does.
   */
  public static final int web_progress = 0x7f0b07e4;

  public static final int web_progress_5 = 0x7f0b07e5;

  /**
   * Offset 0x7e6 = 2022 opens the window_ run, ending at 0x80b (2059): 2059 − 2022 + 1 = 38
   * constants.
   */
  public static final int window_bind_loginview_layout = 0x7f0b07e6;

  public static final int window_bottom_list = 0x7f0b07e7;

  public static final int window_bottom_list_trip_intersection = 0x7f0b07e8;

  public static final int window_cio_status_description_layout = 0x7f0b07e9;

  public static final int window_dt_multiple_select_header_layout = 0x7f0b07ea;

  public static final int window_dt_multiple_select_layout = 0x7f0b07eb;

  public static final int window_dt_single_select_header_layout = 0x7f0b07ec;

  public static final int window_dt_single_select_layout = 0x7f0b07ed;

  public static final int window_filter_layout = 0x7f0b07ee;

  public static final int window_first_install_layout = 0x7f0b07ef;

  public static final int window_order_details_reason_layout = 0x7f0b07f0;

  public static final int window_outside_the_scope = 0x7f0b07f1;

  public static final int window_pb_hotel_price_detail = 0x7f0b07f2;

  public static final int window_pb_hotel_repeat_order_check = 0x7f0b07f3;

  public static final int window_pb_hotel_room_details_layout = 0x7f0b07f4;

  public static final int window_pb_hotel_select_description_layout = 0x7f0b07f5;

  public static final int window_pb_hotel_select_hour_time = 0x7f0b07f6;

  public static final int window_pb_hotel_select_refund_ticket_reason = 0x7f0b07f7;

  public static final int window_pbf_select_invoice_header = 0x7f0b07f8;

  public static final int window_prf_select_the_reason_for_refund = 0x7f0b07f9;

  public static final int window_prf_wrong_ticket_purchase_hint = 0x7f0b07fa;

  public static final int window_public_flight_ticket_detail_layout = 0x7f0b07fb;

  public static final int window_select_form_data = 0x7f0b07fc;

  public static final int window_select_form_self_payment = 0x7f0b07fd;

  public static final int window_select_invoice_header = 0x7f0b07fe;

  public static final int window_select_picture_menu = 0x7f0b07ff;

  /**
   * Offset 0x800 = 2048, the 2049th constant; decimal 2131429376.
   */
  public static final int window_select_refund_or_change_layout = 0x7f0b0800;

  public static final int window_select_the_reason_for_refund = 0x7f0b0801;

  public static final int window_select_time_break_off = 0x7f0b0802;

  public static final int window_train_candidate_list = 0x7f0b0803;

  public static final int window_train_candidate_list_2 = 0x7f0b0804;

  public static final int window_train_hotel_refund_progress = 0x7f0b0805;

  public static final int window_train_select_refund_ticket_reason = 0x7f0b0806;

  public static final int window_train_tips = 0x7f0b0807;

  public static final int window_transfer_flight_notice_layout = 0x7f0b0808;

  public static final int window_update_confirm_layout = 0x7f0b0809;

  public static final int window_wbs_input_layout = 0x7f0b080a;

  public static final int window_wrong_ticket_purchase_hint = 0x7f0b080b;

  /**
   * Offset 0x80c = 2060. The x_ names close the list because no name here starts with a letter
   * later than 'x'.
   */
  public static final int x_popup_view_select_reimbursemnet_person = 0x7f0b080c;

  public static final int x_recycler_view_item = 0x7f0b080d;

  /**
   * Last constant: offset 0x80e = 2062, so 2063 in all, decimal 2131429390. Every value has its
   * top byte 0x7f, below 0x80, so each is a positive int and a sign check never sees one as
   * negative. The low half could grow by 65535 − 2062 = 63473 more before reaching 0xffff.
   */
  public static final int x_recycler_view_load_more = 0x7f0b080e;

  /**
   * Private and empty so no instance can be created; the constants are reached through the class
   * name only, and adding an instance member would give no caller a way to use it.
   */
  private R$layout() {}
}
