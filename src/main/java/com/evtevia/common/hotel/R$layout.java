/*
 * Assigns each of 251 layout names a fixed int identifier held in a public static final field,
 * read directly as R$layout.name with no instance, shared state or call order involved. Every
 * value carries the same upper 16 bits, 0x7f0c, and the values rise strictly from the first field
 * to the last, in step with the ASCII order of the names, so no two fields share a value.
 */
package com.evtevia.common.hotel;

/**
 * Being final with only static members, the class works purely as a namespace: no subclass can be
 * declared, so every identifier is reached through this one class name.
 */
public final class R$layout {
  /**
   * Each field is a constant variable, being static, final, primitive and set from a constant
   * literal, so Java copies the number into every class that reads it, and a changed value reaches
   * such readers only when they are compiled again; the same property lets a field serve as a
   * switch case label. The seventeen _xpopup_ names come first because an underscore sorts before
   * lowercase letters, and they hold 0x7f0c0000 through 0x7f0c0010 with no value skipped.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  /**
   * The abc_ names carry on directly from 0x7f0c0010: their 28 fields take 0x7f0c0011 through
   * 0x7f0c002c, so the first 45 fields of the class fill the low values 0x0000 to 0x002c without a
   * gap.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  public static final int abc_tooltip = 0x7f0c002c;

  /**
   * The numbering skips here, from 0x002c to 0x002f and then to 0x0031 for the next field, so the
   * low 16 bits are not a running count of the fields in this class and an entry's value cannot be
   * worked out from its position.
   */
  public static final int action_bar = 0x7f0c002f;

  public static final int action_bar_white_layout = 0x7f0c0031;

  /**
   * The gaps widen from this point: 0x009c lies 107 above the 0x0031 of action_bar_white_layout,
   * and the next field jumps a further 75 to 0x00e7.
   */
  public static final int activity_file_loading = 0x7f0c009c;

  public static final int activity_open_about_pdf = 0x7f0c00e7;

  /**
   * The nine approve_ fields fill 0x7f0c0167 through 0x7f0c016f with no value left out, one of
   * several runs where neighbouring names hold neighbouring values.
   */
  public static final int approve_circle_approve_merge_item = 0x7f0c0167;

  public static final int approve_circle_jointlly_5_tv = 0x7f0c0168;

  public static final int approve_circle_jointlly_merge_tv = 0x7f0c0169;

  public static final int approve_circle_jointlly_tv = 0x7f0c016a;

  public static final int approve_circle_tv = 0x7f0c016b;

  public static final int approve_flow_empty_layout = 0x7f0c016c;

  public static final int approve_flow_fail_layout = 0x7f0c016d;

  public static final int approve_record_layout = 0x7f0c016e;

  public static final int approve_status_tv = 0x7f0c016f;

  /**
   * brvah_quick_view_load_more sits alone at 0x018a, and the next field, at 0x019b, is 17 values
   * higher.
   */
  public static final int brvah_quick_view_load_more = 0x7f0c018a;

  public static final int c8c8c8_1_line = 0x7f0c019b;

  public static final int call_dialog_center = 0x7f0c019c;

  public static final int call_dialog_item_layout = 0x7f0c019d;

  public static final int custom_dialog = 0x7f0c01c5;

  /**
   * The fifteen design_ fields run without a break from 0x7f0c01cc to 0x7f0c01da.
   */
  public static final int design_bottom_navigation_item = 0x7f0c01cc;

  public static final int design_bottom_sheet_dialog = 0x7f0c01cd;

  public static final int design_layout_snackbar = 0x7f0c01ce;

  public static final int design_layout_snackbar_include = 0x7f0c01cf;

  public static final int design_layout_tab_icon = 0x7f0c01d0;

  public static final int design_layout_tab_text = 0x7f0c01d1;

  public static final int design_menu_item_action_area = 0x7f0c01d2;

  public static final int design_navigation_item = 0x7f0c01d3;

  public static final int design_navigation_item_header = 0x7f0c01d4;

  public static final int design_navigation_item_separator = 0x7f0c01d5;

  public static final int design_navigation_item_subheader = 0x7f0c01d6;

  public static final int design_navigation_menu = 0x7f0c01d7;

  public static final int design_navigation_menu_item = 0x7f0c01d8;

  public static final int design_text_input_end_icon = 0x7f0c01d9;

  public static final int design_text_input_start_icon = 0x7f0c01da;

  /**
   * The three dialog_ fields are spread out, at 0x01dc, 0x01ef and 0x01fa, even though their names
   * sit next to each other.
   */
  public static final int dialog_approve_flow_submitter_layout = 0x7f0c01dc;

  public static final int dialog_ios_style_layout = 0x7f0c01ef;

  public static final int dialog_train_tmc_layout = 0x7f0c01fa;

  public static final int fingerprint_dialog_layout = 0x7f0c0255;

  /**
   * The six flow_ fields take 0x0257 through 0x025c; 0x0256, between them and
   * fingerprint_dialog_layout at 0x0255, belongs to no field in this class.
   */
  public static final int flow_child_item = 0x7f0c0257;

  public static final int flow_child_or_item = 0x7f0c0258;

  public static final int flow_child_or_merge_item = 0x7f0c0259;

  public static final int flow_jointly_chilid_item_layout = 0x7f0c025a;

  public static final int flow_jointly_item_layout = 0x7f0c025b;

  public static final int flow_merge_item_layout = 0x7f0c025c;

  /**
   * The two include_ fields hold adjacent values 0x02f0 and 0x02f1, well above the 0x025c that
   * closes the flow_ group.
   */
  public static final int include_pickerview_topbar = 0x7f0c02f0;

  public static final int include_viewpager = 0x7f0c02f1;

  /**
   * The 33 item_ fields span 0x7f0c030d to 0x7f0c048c, a range of 384 values, so inside one name
   * group too the values are sparse and only their ascending order is fixed.
   */
  public static final int item_approval_type = 0x7f0c030d;

  public static final int item_city_layout = 0x7f0c032c;

  public static final int item_converting_delete_station = 0x7f0c0330;

  public static final int item_converting_station = 0x7f0c0331;

  public static final int item_data_title_layout = 0x7f0c0334;

  public static final int item_empty_layout3 = 0x7f0c0342;

  public static final int item_friendly_tips = 0x7f0c034d;

  public static final int item_invoice_header_info_layout = 0x7f0c0381;

  public static final int item_list_bottom_empty_layout = 0x7f0c0390;

  public static final int item_menu_distance = 0x7f0c0394;

  public static final int item_multiple_personnel_selection_type_1 = 0x7f0c039a;

  public static final int item_multiple_personnel_selection_type_2 = 0x7f0c039b;

  public static final int item_multiple_personnel_selection_type_3 = 0x7f0c039c;

  public static final int item_personnel_selection_list_header = 0x7f0c03e1;

  public static final int item_recyclerview = 0x7f0c040c;

  public static final int item_single_choice_of_personnel_type_1 = 0x7f0c0436;

  public static final int item_single_choice_of_personnel_type_2 = 0x7f0c0437;

  public static final int item_single_choice_of_personnel_type_3 = 0x7f0c0438;

  public static final int item_tag_layout = 0x7f0c043c;

  public static final int item_text_center_layout = 0x7f0c043e;

  public static final int item_text_layout = 0x7f0c043f;

  public static final int item_trip_cross_card_layout = 0x7f0c0472;

  public static final int item_trip_cross_flight = 0x7f0c0473;

  public static final int item_trip_cross_hotel = 0x7f0c0474;

  public static final int item_trip_cross_train = 0x7f0c0475;

  public static final int item_window_converting_station_selection_search_result = 0x7f0c0482;

  /**
   * The seven item_window_ fields from here to item_window_personnel_selection_selection_all hold
   * 0x0486 through 0x048c in sequence, four above
   * item_window_converting_station_selection_search_result at 0x0482.
   */
  public static final int item_window_multiple_tab_person_search = 0x7f0c0486;

  public static final int item_window_multiple_tab_post_search = 0x7f0c0487;

  public static final int item_window_personnel_approval_hint = 0x7f0c0488;

  public static final int item_window_personnel_selection_search = 0x7f0c0489;

  public static final int item_window_personnel_selection_search_result = 0x7f0c048a;

  public static final int item_window_personnel_selection_search_result_3 = 0x7f0c048b;

  public static final int item_window_personnel_selection_selection_all = 0x7f0c048c;

  /**
   * The 43 layout_ fields span 0x7f0c0497 to 0x7f0c0533, continuing the ascending order past the
   * item_ group, since item_ sorts before layout_.
   */
  public static final int layout_agreement_hint = 0x7f0c0497;

  public static final int layout_basepickerview = 0x7f0c049c;

  /**
   * The nine layout_bottom_ fields are consecutive, 0x049e through 0x04a6, and the group starts at
   * 0x049e, leaving 0x049d between it and layout_basepickerview at 0x049c belonging to no field
   * here.
   */
  public static final int layout_bottom_friendly_tips = 0x7f0c049e;

  public static final int layout_bottom_search_single_choice = 0x7f0c049f;

  public static final int layout_bottom_select_list = 0x7f0c04a0;

  public static final int layout_bottom_single_choice = 0x7f0c04a1;

  public static final int layout_bottom_single_choice_company_item = 0x7f0c04a2;

  public static final int layout_bottom_single_choice_item = 0x7f0c04a3;

  public static final int layout_bottom_single_choice_item_add_button = 0x7f0c04a4;

  public static final int layout_bottom_single_choice_item_bank = 0x7f0c04a5;

  public static final int layout_bottom_single_choice_sure = 0x7f0c04a6;

  public static final int layout_city_selector = 0x7f0c04ab;

  public static final int layout_count_down = 0x7f0c04ad;

  public static final int layout_count_down_list_window = 0x7f0c04ae;

  public static final int layout_custom_time_wheel = 0x7f0c04b0;

  public static final int layout_empty_data = 0x7f0c04b4;

  public static final int layout_epidemic_policy_bottom_empty = 0x7f0c04b6;

  public static final int layout_epidemic_policy_empty = 0x7f0c04b7;

  public static final int layout_hotel_cancel_order_fine = 0x7f0c04c1;

  public static final int layout_hotel_tips = 0x7f0c04cc;

  public static final int layout_line_list_item = 0x7f0c04d2;

  public static final int layout_loading_new = 0x7f0c04d3;

  public static final int layout_multiple_tab_personnel_selection = 0x7f0c04da;

  /**
   * layout_no_approval_flow at 0x04db is followed by layout_no_trustee_list at 0x04de, with two
   * values skipped between names that share the layout_no_ prefix.
   */
  public static final int layout_no_approval_flow = 0x7f0c04db;

  public static final int layout_no_trustee_list = 0x7f0c04de;

  public static final int layout_personnel_selection = 0x7f0c04fc;

  public static final int layout_personnel_selection_header_item = 0x7f0c04fd;

  public static final int layout_personnsel_selection_search_empty = 0x7f0c04fe;

  public static final int layout_refund_and_change_hint = 0x7f0c050e;

  public static final int layout_send_copy = 0x7f0c051b;

  public static final int layout_send_copy_button = 0x7f0c051c;

  public static final int layout_single_popup = 0x7f0c0520;

  public static final int layout_tab = 0x7f0c0522;

  public static final int layout_tab_bottom = 0x7f0c0523;

  /**
   * 0x7f0c0524 is skipped between layout_tab_bottom and layout_tab_left, so the layout_tab_ values
   * are not contiguous even though the names are adjacent; layout_tab_left through
   * layout_toast_custom_1 then run 0x0525 to 0x0529.
   */
  public static final int layout_tab_left = 0x7f0c0525;

  public static final int layout_tab_right = 0x7f0c0526;

  public static final int layout_tab_segment = 0x7f0c0527;

  public static final int layout_tab_top = 0x7f0c0528;

  public static final int layout_toast_custom_1 = 0x7f0c0529;

  public static final int layout_vertical_time_selector = 0x7f0c052e;

  public static final int layout_window_confirm = 0x7f0c0530;

  public static final int layout_window_currency_header = 0x7f0c0531;

  public static final int layout_window_title_layout = 0x7f0c0533;

  /**
   * The five m3_ fields hold 0x0564 to 0x0568, and the material_ group after them starts at
   * 0x056a, so 0x0569 falls between the two groups.
   */
  public static final int m3_alert_dialog = 0x7f0c0564;

  public static final int m3_alert_dialog_actions = 0x7f0c0565;

  public static final int m3_alert_dialog_title = 0x7f0c0566;

  public static final int m3_auto_complete_simple_item = 0x7f0c0567;

  public static final int m3_side_sheet_dialog = 0x7f0c0568;

  /**
   * The fourteen material_ fields run from 0x7f0c056a to 0x7f0c0577 without a break.
   */
  public static final int material_chip_input_combo = 0x7f0c056a;

  public static final int material_clock_display = 0x7f0c056b;

  public static final int material_clock_display_divider = 0x7f0c056c;

  public static final int material_clock_period_toggle = 0x7f0c056d;

  public static final int material_clock_period_toggle_land = 0x7f0c056e;

  public static final int material_clockface_textview = 0x7f0c056f;

  public static final int material_clockface_view = 0x7f0c0570;

  public static final int material_radial_view_group = 0x7f0c0571;

  public static final int material_textinput_timepicker = 0x7f0c0572;

  public static final int material_time_chip = 0x7f0c0573;

  public static final int material_time_input = 0x7f0c0574;

  public static final int material_timepicker = 0x7f0c0575;

  public static final int material_timepicker_dialog = 0x7f0c0576;

  public static final int material_timepicker_textinput_display = 0x7f0c0577;

  /**
   * The seven mn_ fields hold 0x0582 through 0x0588.
   */
  public static final int mn_item_calendar = 0x7f0c0582;

  public static final int mn_item_calendar_vertical = 0x7f0c0583;

  public static final int mn_item_calendar_vertical_item = 0x7f0c0584;

  public static final int mn_layout_calendar_month_pager = 0x7f0c0585;

  public static final int mn_layout_calendar_vertical = 0x7f0c0586;

  public static final int mn_layout_horizantal = 0x7f0c0587;

  public static final int mn_layout_week = 0x7f0c0588;

  /**
   * The 32 mtrl_ fields form an unbroken run from 0x7f0c058a to 0x7f0c05a9, so 0x5a9 - 0x58a + 1 =
   * 32 matches the field count.
   */
  public static final int mtrl_alert_dialog = 0x7f0c058a;

  public static final int mtrl_alert_dialog_actions = 0x7f0c058b;

  public static final int mtrl_alert_dialog_title = 0x7f0c058c;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c058d;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c058e;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c058f;

  public static final int mtrl_auto_complete_simple_item = 0x7f0c0590;

  public static final int mtrl_calendar_day = 0x7f0c0591;

  public static final int mtrl_calendar_day_of_week = 0x7f0c0592;

  public static final int mtrl_calendar_days_of_week = 0x7f0c0593;

  public static final int mtrl_calendar_horizontal = 0x7f0c0594;

  public static final int mtrl_calendar_month = 0x7f0c0595;

  public static final int mtrl_calendar_month_labeled = 0x7f0c0596;

  public static final int mtrl_calendar_month_navigation = 0x7f0c0597;

  public static final int mtrl_calendar_months = 0x7f0c0598;

  public static final int mtrl_calendar_vertical = 0x7f0c0599;

  public static final int mtrl_calendar_year = 0x7f0c059a;

  public static final int mtrl_layout_snackbar = 0x7f0c059b;

  public static final int mtrl_layout_snackbar_include = 0x7f0c059c;

  public static final int mtrl_navigation_rail_item = 0x7f0c059d;

  public static final int mtrl_picker_actions = 0x7f0c059e;

  public static final int mtrl_picker_dialog = 0x7f0c059f;

  public static final int mtrl_picker_fullscreen = 0x7f0c05a0;

  public static final int mtrl_picker_header_dialog = 0x7f0c05a1;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c05a2;

  public static final int mtrl_picker_header_selection_text = 0x7f0c05a3;

  public static final int mtrl_picker_header_title_text = 0x7f0c05a4;

  public static final int mtrl_picker_header_toggle = 0x7f0c05a5;

  public static final int mtrl_picker_text_input_date = 0x7f0c05a6;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c05a7;

  public static final int mtrl_search_bar = 0x7f0c05a8;

  public static final int mtrl_search_view = 0x7f0c05a9;

  /**
   * new_flow_layout at 0x05af sits between the mtrl_ run ending at 0x05a9 and the notification_
   * run starting at 0x05b3.
   */
  public static final int new_flow_layout = 0x7f0c05af;

  /**
   * The fifteen notification_ fields fill 0x7f0c05b3 through 0x7f0c05c1 in order.
   */
  public static final int notification_action = 0x7f0c05b3;

  public static final int notification_action_tombstone = 0x7f0c05b4;

  public static final int notification_media_action = 0x7f0c05b5;

  public static final int notification_media_cancel_action = 0x7f0c05b6;

  public static final int notification_template_big_media = 0x7f0c05b7;

  public static final int notification_template_big_media_custom = 0x7f0c05b8;

  public static final int notification_template_big_media_narrow = 0x7f0c05b9;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c05ba;

  public static final int notification_template_custom_big = 0x7f0c05bb;

  public static final int notification_template_icon_group = 0x7f0c05bc;

  public static final int notification_template_lines_media = 0x7f0c05bd;

  public static final int notification_template_media = 0x7f0c05be;

  public static final int notification_template_media_custom = 0x7f0c05bf;

  public static final int notification_template_part_chronometer = 0x7f0c05c0;

  public static final int notification_template_part_time = 0x7f0c05c1;

  /**
   * The two pickerview_ fields share adjacent values 0x05f3 and 0x05f4, while
   * popup_travel_standard just below jumps to 0x062c.
   */
  public static final int pickerview_options = 0x7f0c05f3;

  public static final int pickerview_time = 0x7f0c05f4;

  public static final int popup_travel_standard = 0x7f0c062c;

  /**
   * The three select_dialog_ fields take 0x070a to 0x070c.
   */
  public static final int select_dialog_item_material = 0x7f0c070a;

  public static final int select_dialog_multichoice_material = 0x7f0c070b;

  public static final int select_dialog_singlechoice_material = 0x7f0c070c;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c072e;

  /**
   * The two ui_layout_ fields take adjacent values 0x07ce and 0x07cf.
   */
  public static final int ui_layout_invoice_type_enterprise = 0x7f0c07ce;

  public static final int ui_layout_invoice_type_person = 0x7f0c07cf;

  /**
   * The last two fields hold the highest values, 0x7f0c080d and 0x7f0c080e, so the 251 fields use
   * 251 of the 2063 low-half values from 0x0000 to 0x080e.
   */
  public static final int x_recycler_view_item = 0x7f0c080d;

  public static final int x_recycler_view_load_more = 0x7f0c080e;

  /**
   * With this private constructor as the only one, no code outside the class can create an
   * instance, and nothing inside does, so the fields are reached only through the class name.
   */
  private R$layout() {
  }
}
