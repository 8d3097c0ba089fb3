/*
 * Maps each layout resource of the app package to the int ID that the Android resource system uses
 * to find it at runtime. Code passes one of these IDs to calls such as LayoutInflater.inflate or
 * Activity.setContentView instead of naming a file. The class holds no state and runs no logic:
 * every member is a static final int set from a hexadecimal literal. The numbers must agree with
 * the resource table packaged with the app, since Resources throws Resources.NotFoundException for
 * an ID that table does not contain.
 */
package com.jalbevia.trip.checkinonline;

/**
 * Final, so no subclass can add or shadow IDs. The dollar sign is a legal Java identifier
 * character, so code names the class exactly as R$layout, for example R$layout.abc_tooltip.
 */
public final class R$layout {
    /**
     * Every value follows the Android ID pattern 0xPPTTEEEE. The top byte 0x7f marks the
     * application's own package, the next byte is the resource type (0x0c for each field in this
     * class), and the low sixteen bits are the entry index within that type, 0 for this first
     * field.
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
    /**
     * The first 45 fields, from entry 0 through 0x2c (44), are consecutive, so within that stretch
     * a field's position counted from zero equals its entry index; this one is at position and
     * entry 11 (0x0b).
     */
    public static final int _xpopup_divider = 0x7f0c000b;
    public static final int _xpopup_drawer_popup_view = 0x7f0c000c;
    public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;
    public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;
    public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;
    public static final int _xpopup_position_popup_view = 0x7f0c0010;
    /**
     * Worked split of 0x7f0c0011: id >>> 24 gives 0x7f, (id >>> 16) & 0xFF gives 0x0c, and id &
     * 0xFFFF gives 0x0011, which is entry 17. Code that checks an ID's type should compare that
     * middle byte rather than a range of whole values.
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
     * Indices rise but not in steps of one here: abc_tooltip just above has entry 0x2c (44) and
     * this field has 0x2f (47). No code may derive one layout ID from a neighbour by adding an
     * offset; each ID must come from its own field.
     */
    public static final int action_bar = 0x7f0c002f;
    public static final int action_bar_white_layout = 0x7f0c0031;
    public static final int activity_bds_configure = 0x7f0c0052;
    public static final int activity_bds_detail = 0x7f0c0053;
    public static final int activity_cio_check_in_details = 0x7f0c0074;
    public static final int activity_cio_select_level_one_seat = 0x7f0c0075;
    public static final int activity_cio_select_level_three_seat = 0x7f0c0076;
    /**
     * An ID such as this goes to Activity.setContentView(int), which inflates the layout and makes
     * it the activity's content. Passing an ID of another type still compiles, since all are plain
     * ints, but it does not name a layout.
     */
    public static final int activity_file_loading = 0x7f0c009c;
    public static final int activity_open_about_pdf = 0x7f0c00e7;
    public static final int activity_picture_play_audio = 0x7f0c00f0;
    public static final int activity_picture_rotate = 0x7f0c00f1;
    /**
     * Since each field is a compile-time constant, javac copies its literal, 0x7f0c0167 here, into
     * every class that reads it instead of loading the field at runtime. When the resource table
     * is rebuilt with different indices, those classes must be recompiled along with this one, or
     * they keep the old number.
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
    public static final int brvah_quick_view_load_more = 0x7f0c018a;
    public static final int c8c8c8_1_line = 0x7f0c019b;
    public static final int call_dialog_center = 0x7f0c019c;
    public static final int call_dialog_item_layout = 0x7f0c019d;
    public static final int capture_fragment_layout = 0x7f0c019e;
    public static final int cio_activity_agreement = 0x7f0c01ad;
    public static final int cio_activity_flight_list = 0x7f0c01ae;
    public static final int cio_fragment_list_layout = 0x7f0c01af;
    public static final int cio_item_passenger = 0x7f0c01b0;
    public static final int cio_layout_item_flight = 0x7f0c01b1;
    public static final int cio_layout_tab_item = 0x7f0c01b2;
    public static final int cio_pop_common = 0x7f0c01b3;
    /**
     * No layout ID here can equal an ID from R$mipmap or R$menu, because their type bytes (0x0f
     * and 0x0e) differ from 0x0c. A single map keyed by int can therefore hold IDs of several
     * types without collisions.
     */
    public static final int custom_capture_activity = 0x7f0c01c4;
    public static final int custom_dialog = 0x7f0c01c5;
    public static final int custom_tab_ac_layout = 0x7f0c01c9;
    public static final int custom_tab_item_layout = 0x7f0c01ca;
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
    public static final int dialog_approve_flow_submitter_layout = 0x7f0c01dc;
    /**
     * Being constant expressions, these fields can serve as case labels in a switch over layout
     * IDs. No two of them clash, because the values increase strictly from the first field to the
     * last.
     */
    public static final int dialog_ios_style_layout = 0x7f0c01ef;
    public static final int dialog_train_tmc_layout = 0x7f0c01fa;
    public static final int find_dev_fragment_layout = 0x7f0c0254;
    public static final int fingerprint_dialog_layout = 0x7f0c0255;
    public static final int flow_child_item = 0x7f0c0257;
    public static final int flow_child_or_item = 0x7f0c0258;
    public static final int flow_child_or_merge_item = 0x7f0c0259;
    public static final int flow_jointly_chilid_item_layout = 0x7f0c025a;
    public static final int flow_jointly_item_layout = 0x7f0c025b;
    public static final int flow_merge_item_layout = 0x7f0c025c;
    public static final int history_dev_fragment_layout = 0x7f0c0288;
    public static final int ime_base_split_test_activity = 0x7f0c02ee;
    public static final int ime_secondary_split_test_activity = 0x7f0c02ef;
    public static final int include_pickerview_topbar = 0x7f0c02f0;
    public static final int include_viewpager = 0x7f0c02f1;
    public static final int item_approval_type = 0x7f0c030d;
    public static final int item_bluetooth_connected = 0x7f0c0316;
    public static final int item_bluetooth_history = 0x7f0c0317;
    /**
     * All values lie between 0x7f0c0000 and 0x7f0c080e, below Integer.MAX_VALUE (0x7fffffff), so
     * each is a positive int. None is 0, the value Resources.ID_NULL uses for no resource, so a
     * zero check cannot mistake a real layout ID for an absent one.
     */
    public static final int item_cio_flight_list_item_layout = 0x7f0c032a;
    public static final int item_cio_passenger_layout = 0x7f0c032b;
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
    /**
     * Resources.NotFoundException reports an unknown ID in hexadecimal, as #0x7f0c043f for this
     * field. A logged value can be traced back to its field by searching this class for the
     * literal.
     */
    public static final int item_text_layout = 0x7f0c043f;
    public static final int item_trip_cross_card_layout = 0x7f0c0472;
    public static final int item_trip_cross_flight = 0x7f0c0473;
    public static final int item_trip_cross_hotel = 0x7f0c0474;
    public static final int item_trip_cross_train = 0x7f0c0475;
    public static final int item_window_converting_station_selection_search_result = 0x7f0c0482;
    public static final int item_window_multiple_tab_person_search = 0x7f0c0486;
    public static final int item_window_multiple_tab_post_search = 0x7f0c0487;
    public static final int item_window_personnel_approval_hint = 0x7f0c0488;
    public static final int item_window_personnel_selection_search = 0x7f0c0489;
    public static final int item_window_personnel_selection_search_result = 0x7f0c048a;
    public static final int item_window_personnel_selection_search_result_3 = 0x7f0c048b;
    public static final int item_window_personnel_selection_selection_all = 0x7f0c048c;
    public static final int layout_agreement_hint = 0x7f0c0497;
    public static final int layout_basepickerview = 0x7f0c049c;
    /**
     * This field and the eight below it form an unbroken run of indices, 0x49e (1182) through
     * 0x4a6 (1190): nine values for nine fields. Whether a run stays unbroken depends on the
     * build, so this contiguity is no contract for callers.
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
    public static final int layout_cio_flight_dynamic_details = 0x7f0c04a9;
    public static final int layout_cio_smart_refresh = 0x7f0c04aa;
    public static final int layout_city_selector = 0x7f0c04ab;
    public static final int layout_count_down = 0x7f0c04ad;
    public static final int layout_count_down_list_window = 0x7f0c04ae;
    public static final int layout_custom_time_wheel = 0x7f0c04b0;
    public static final int layout_empty_data = 0x7f0c04b4;
    public static final int layout_epidemic_policy_bottom_empty = 0x7f0c04b6;
    public static final int layout_epidemic_policy_empty = 0x7f0c04b7;
    public static final int layout_line_list_item = 0x7f0c04d2;
    /**
     * Looking up a layout by name at runtime through Resources.getIdentifier with type "layout"
     * returns the table's ID, 0x7f0c04d3 for this name when table and class match, or 0 when no
     * entry matches. Reading the field skips that lookup and its zero case.
     */
    public static final int layout_loading_new = 0x7f0c04d3;
    public static final int layout_multiple_tab_personnel_selection = 0x7f0c04da;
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
    public static final int layout_tab_left = 0x7f0c0525;
    public static final int layout_tab_right = 0x7f0c0526;
    public static final int layout_tab_segment = 0x7f0c0527;
    public static final int layout_tab_top = 0x7f0c0528;
    public static final int layout_toast_custom_1 = 0x7f0c0529;
    public static final int layout_vertical_time_selector = 0x7f0c052e;
    public static final int layout_window_confirm = 0x7f0c0530;
    public static final int layout_window_currency_header = 0x7f0c0531;
    public static final int layout_window_title_layout = 0x7f0c0533;
    public static final int loading_process_dialog_color = 0x7f0c0560;
    public static final int lottielheadlayout = 0x7f0c0563;
    /**
     * Another unbroken run starts here: twenty fields take entries 0x564 (1380) through 0x577
     * (1399), one per field in file order.
     */
    public static final int m3_alert_dialog = 0x7f0c0564;
    public static final int m3_alert_dialog_actions = 0x7f0c0565;
    public static final int m3_alert_dialog_title = 0x7f0c0566;
    public static final int m3_auto_complete_simple_item = 0x7f0c0567;
    public static final int m3_side_sheet_dialog = 0x7f0c0568;
    public static final int marker_traffic_event_view = 0x7f0c0569;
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
    public static final int mn_item_calendar = 0x7f0c0582;
    public static final int mn_item_calendar_vertical = 0x7f0c0583;
    public static final int mn_item_calendar_vertical_item = 0x7f0c0584;
    public static final int mn_layout_calendar_month_pager = 0x7f0c0585;
    public static final int mn_layout_calendar_vertical = 0x7f0c0586;
    public static final int mn_layout_horizantal = 0x7f0c0587;
    public static final int mn_layout_week = 0x7f0c0588;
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
     * 0x7f0c05af sits alone between two runs. The field above ends one at 0x5a9 (1449),
     * notification_action below starts the next at 0x5b3 (1459), and this entry is 1455.
     */
    public static final int new_flow_layout = 0x7f0c05af;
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
    public static final int offline_allcity_container = 0x7f0c05c2;
    public static final int offline_allcity_popup_view = 0x7f0c05c3;
    public static final int offline_app_download_popup_view = 0x7f0c05c4;
    public static final int offline_app_map_download_fragment = 0x7f0c05c5;
    public static final int offline_city_list_item_child = 0x7f0c05c6;
    public static final int offline_download_complete_list_item_child = 0x7f0c05c7;
    public static final int offline_download_list_item_child = 0x7f0c05c8;
    public static final int offline_download_list_item_group = 0x7f0c05c9;
    public static final int offline_downloadcity_container = 0x7f0c05ca;
    public static final int offline_search_view_container = 0x7f0c05cb;
    public static final int offline_widget_dialog_commom = 0x7f0c05cc;
    /**
     * This entry, 0x5f3 (1523), follows 0x5cc (1484) on the line above, a step of 39 entries.
     * Differences between neighbouring IDs say nothing a caller can rely on.
     */
    public static final int pickerview_options = 0x7f0c05f3;
    public static final int pickerview_time = 0x7f0c05f4;
    public static final int picture_activity_external_preview = 0x7f0c05f5;
    public static final int picture_activity_video_play = 0x7f0c05f6;
    public static final int picture_album_folder_item = 0x7f0c05f7;
    public static final int picture_alert_dialog = 0x7f0c05f8;
    public static final int picture_audio_dialog = 0x7f0c05f9;
    public static final int picture_camera_pop_layout = 0x7f0c05fa;
    public static final int picture_empty = 0x7f0c05fb;
    public static final int picture_image_grid_item = 0x7f0c05fc;
    public static final int picture_image_preview = 0x7f0c05fd;
    public static final int picture_item_camera = 0x7f0c05fe;
    public static final int picture_preview = 0x7f0c0601;
    public static final int picture_selector = 0x7f0c0603;
    public static final int picture_title_bar = 0x7f0c0604;
    public static final int picture_wind_base_dialog_xml = 0x7f0c0605;
    public static final int picture_window_folder = 0x7f0c0606;
    public static final int popup_travel_standard = 0x7f0c062c;
    public static final int scan_dev_fragment_layout = 0x7f0c0708;
    public static final int select_dialog_item_material = 0x7f0c070a;
    public static final int select_dialog_multichoice_material = 0x7f0c070b;
    public static final int select_dialog_singlechoice_material = 0x7f0c070c;
    public static final int sensors_analytics_debug_mode_dialog_content = 0x7f0c0719;
    public static final int sensors_analytics_dialog_loading = 0x7f0c071a;
    public static final int sensors_analytics_verification_code = 0x7f0c071b;
    /**
     * Value order and name order differ here. This field's 0x721 (1825) is above the 0x71b (1819)
     * of sensors_analytics_verification_code just before it, though its name sorts earlier. Code
     * must not assume names and IDs share one order, for example when binary-searching a name list
     * by ID.
     */
    public static final int renrevan_attribution_list_item = 0x7f0c0721;
    public static final int renrevan_infowindow_content = 0x7f0c0722;
    public static final int renrevan_mapview_internal = 0x7f0c0723;
    public static final int renrevan_view_image_marker = 0x7f0c0724;
    public static final int status_view = 0x7f0c072c;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c072e;
    public static final int toast_custom = 0x7f0c0734;
    public static final int ucrop_activity_photobox = 0x7f0c076e;
    public static final int ucrop_aspect_ratio = 0x7f0c076f;
    public static final int ucrop_controls = 0x7f0c0770;
    public static final int ucrop_layout_rotate_wheel = 0x7f0c0771;
    public static final int ucrop_layout_scale_wheel = 0x7f0c0772;
    public static final int ucrop_picture_activity_multi_cutting = 0x7f0c0773;
    public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c0774;
    /**
     * Resources.getResourceEntryName(0x7f0c0775) returns the entry name stored in the packaged
     * table for this ID. Comparing that result with this field's name checks directly that the
     * constants and the table agree.
     */
    public static final int ucrop_view = 0x7f0c0775;
    public static final int ui_layout_invoice_type_enterprise = 0x7f0c07ce;
    public static final int ui_layout_invoice_type_person = 0x7f0c07cf;
    public static final int view_dialog_selft = 0x7f0c07d5;
    public static final int view_loading_selft = 0x7f0c07d7;
    public static final int window_cio_status_description_layout = 0x7f0c07e9;
    public static final int x_recycler_view_item = 0x7f0c080d;
    /**
     * This last field carries the highest entry index, 0x80e (2062). An array indexed by id &
     * 0xFFFF would need 2063 slots to cover it, while this class declares only 327 fields, so a
     * map keyed by ID holds the same lookup in far less space.
     */
    public static final int x_recycler_view_load_more = 0x7f0c080e;

    /**
     * Private and empty, so no code outside the class can create an instance; every member is
     * static, so an instance would serve no purpose.
     */
    private R$layout() {
    }
}
