package com.jalbevia.trip.train;

/**
 * Works as a plain holder of int values and has no behaviour of its own. The field names follow
 * the layout names as they stand, including odd or misspelt ones such as selft, speard and
 * actvity. Renaming a field breaks every reference to it by name, and in a holder like this the
 * name is the only link to the layout.
 */
public final class R$layout {
  public static final int _xpopup_adapter_text = 2131492864;

  public static final int _xpopup_adapter_text_match = 2131492865;

  public static final int _xpopup_attach_impl_list = 2131492866;

  public static final int _xpopup_attach_popup_view = 2131492867;

  public static final int _xpopup_bottom_impl_list = 2131492868;

  public static final int _xpopup_bottom_popup_view = 2131492869;

  public static final int _xpopup_bubble_attach_popup_view = 2131492870;

  public static final int _xpopup_center_impl_confirm = 2131492871;

  public static final int _xpopup_center_impl_list = 2131492872;

  public static final int _xpopup_center_impl_loading = 2131492873;

  public static final int _xpopup_center_popup_view = 2131492874;

  public static final int _xpopup_divider = 2131492875;

  public static final int _xpopup_drawer_popup_view = 2131492876;

  public static final int _xpopup_fullscreen_popup_view = 2131492877;

  public static final int _xpopup_image_viewer_popup_view = 2131492878;

  public static final int _xpopup_partshadow_popup_view = 2131492879;

  public static final int _xpopup_position_popup_view = 2131492880;

  public static final int abc_action_bar_title_item = 2131492881;

  public static final int abc_action_bar_up_container = 2131492882;

  public static final int abc_action_menu_item_layout = 2131492883;

  public static final int abc_action_menu_layout = 2131492884;

  public static final int abc_action_mode_bar = 2131492885;

  public static final int abc_action_mode_close_item_material = 2131492886;

  public static final int abc_activity_chooser_view = 2131492887;

  public static final int abc_activity_chooser_view_list_item = 2131492888;

  public static final int abc_alert_dialog_button_bar_material = 2131492889;

  public static final int abc_alert_dialog_material = 2131492890;

  public static final int abc_alert_dialog_title_material = 2131492891;

  public static final int abc_cascading_menu_item_layout = 2131492892;

  public static final int abc_dialog_title_material = 2131492893;

  public static final int abc_expanded_menu_layout = 2131492894;

  public static final int abc_list_menu_item_checkbox = 2131492895;

  public static final int abc_list_menu_item_icon = 2131492896;

  public static final int abc_list_menu_item_layout = 2131492897;

  public static final int abc_list_menu_item_radio = 2131492898;

  public static final int abc_popup_menu_header_item_layout = 2131492899;

  public static final int abc_popup_menu_item_layout = 2131492900;

  public static final int abc_screen_content_include = 2131492901;

  public static final int abc_screen_simple = 2131492902;

  public static final int abc_screen_simple_overlay_action_mode = 2131492903;

  public static final int abc_screen_toolbar = 2131492904;

  public static final int abc_search_dropdown_item_icons_2line = 2131492905;

  public static final int abc_search_view = 2131492906;

  public static final int abc_select_dialog_material = 2131492907;

  public static final int abc_tooltip = 2131492908;

  /**
   * The step breaks here. abc_tooltip above is 2131492908 and action_bar is 2131492911, a jump of
   * three. The very next field, action_bar_white_layout, is 2131492913, a jump of two.
   * Neighbouring fields are therefore not reliably one apart, and each identifier has to be read
   * from its own field.
   */
  public static final int action_bar = 2131492911;

  public static final int action_bar_white_layout = 2131492913;

  /**
   * The range between action_bar_white_layout (2131492913) and this field (2131492946) is empty in
   * the constant list. Two blank fields from the static initializer land past this point:
   * activity_choose_area gets 2131492976 and activity_edit_rider gets 2131493006, both below
   * activity_empty_web at 2131493012. The two groups of fields share one sequence of values rather
   * than taking separate ranges.
   */
  public static final int activity_bds_configure = 2131492946;

  public static final int activity_bds_detail = 2131492947;

  public static final int activity_empty_web = 2131493012;

  public static final int activity_file_loading = 2131493020;

  public static final int activity_main = 2131493082;

  public static final int activity_open_about_pdf = 2131493095;

  public static final int activity_picture_play_audio = 2131493104;

  public static final int activity_picture_rotate = 2131493105;

  /**
   * The wide gap from activity_picture_rotate (2131493105) to this field (2131493223) holds the
   * activity_train_ values assigned in the static initializer, 2131493177 through 2131493185.
   * Anyone scanning only this constant list for the values near a given number will not see those
   * fields. The static block has to be checked too.
   */
  public static final int approve_circle_approve_merge_item = 2131493223;

  public static final int approve_circle_jointlly_5_tv = 2131493224;

  public static final int approve_circle_jointlly_merge_tv = 2131493225;

  public static final int approve_circle_jointlly_tv = 2131493226;

  public static final int approve_circle_tv = 2131493227;

  public static final int approve_flow_empty_layout = 2131493228;

  public static final int approve_flow_fail_layout = 2131493229;

  public static final int approve_record_layout = 2131493230;

  public static final int approve_status_tv = 2131493231;

  public static final int brvah_quick_view_load_more = 2131493258;

  /**
   * The name is used exactly as declared; only its value, 2131493275, fixes its place in the list,
   * after brvah_quick_view_load_more at 2131493258.
   */
  public static final int c8c8c8_1_line = 2131493275;

  public static final int call_dialog_center = 2131493276;

  public static final int call_dialog_item_layout = 2131493277;

  public static final int capture_fragment_layout = 2131493278;

  public static final int cc_dialog_city_control = 2131493279;

  public static final int cc_dialog_city_uncontrol = 2131493280;

  public static final int cc_item_common_city_grid = 2131493281;

  public static final int cc_item_layout_location_type = 2131493282;

  public static final int cc_item_layout_person_type = 2131493283;

  public static final int cc_item_layout_top = 2131493284;

  public static final int cc_item_search_city = 2131493285;

  public static final int cc_layout_city_head = 2131493286;

  public static final int cc_layout_line = 2131493287;

  public static final int cc_layout_search_empty = 2131493288;

  public static final int cc_layout_sort_list = 2131493289;

  public static final int cc_layout_uncontrol_common_view = 2131493290;

  public static final int custom_capture_activity = 2131493316;

  public static final int custom_dialog = 2131493317;

  public static final int custom_tab_ac_layout = 2131493321;

  public static final int custom_tab_item_layout = 2131493322;

  public static final int design_bottom_navigation_item = 2131493324;

  public static final int design_bottom_sheet_dialog = 2131493325;

  public static final int design_layout_snackbar = 2131493326;

  public static final int design_layout_snackbar_include = 2131493327;

  public static final int design_layout_tab_icon = 2131493328;

  public static final int design_layout_tab_text = 2131493329;

  public static final int design_menu_item_action_area = 2131493330;

  public static final int design_navigation_item = 2131493331;

  public static final int design_navigation_item_header = 2131493332;

  public static final int design_navigation_item_separator = 2131493333;

  public static final int design_navigation_item_subheader = 2131493334;

  public static final int design_navigation_menu = 2131493335;

  public static final int design_navigation_menu_item = 2131493336;

  public static final int design_text_input_end_icon = 2131493337;

  public static final int design_text_input_start_icon = 2131493338;

  public static final int dialog_approve_flow_submitter_layout = 2131493340;

  public static final int dialog_ios_style_layout = 2131493359;

  public static final int dialog_select_criterion = 2131493364;

  public static final int dialog_train_list_filter = 2131493369;

  public static final int dialog_train_tmc_layout = 2131493370;

  public static final int find_dev_fragment_layout = 2131493460;

  public static final int fingerprint_dialog_layout = 2131493461;

  public static final int flow_child_item = 2131493463;

  public static final int flow_child_or_item = 2131493464;

  public static final int flow_child_or_merge_item = 2131493465;

  public static final int flow_jointly_chilid_item_layout = 2131493466;

  public static final int flow_jointly_item_layout = 2131493467;

  public static final int flow_merge_item_layout = 2131493468;

  public static final int history_dev_fragment_layout = 2131493512;

  public static final int ime_base_split_test_activity = 2131493614;

  public static final int ime_secondary_split_test_activity = 2131493615;

  public static final int include_pickerview_topbar = 2131493616;

  public static final int include_viewpager = 2131493617;

  /**
   * The item_ fields that start here are interleaved with blank fields that get their values
   * later. For example, item_invoice_header_info_layout receives 2131493761, which falls between
   * item_friendly_tips (2131493709) and item_list_bottom_empty_layout (2131493776) in this list.
   */
  public static final int item_approval_type = 2131493645;

  public static final int item_bluetooth_connected = 2131493654;

  public static final int item_bluetooth_history = 2131493655;

  public static final int item_city_layout = 2131493676;

  public static final int item_converting_delete_station = 2131493680;

  public static final int item_converting_station = 2131493681;

  public static final int item_data_title_layout = 2131493684;

  public static final int item_empty_layout3 = 2131493698;

  public static final int item_friendly_tips = 2131493709;

  public static final int item_list_bottom_empty_layout = 2131493776;

  public static final int item_menu_distance = 2131493780;

  public static final int item_multiple_personnel_selection_type_1 = 2131493786;

  public static final int item_multiple_personnel_selection_type_2 = 2131493787;

  public static final int item_multiple_personnel_selection_type_3 = 2131493788;

  public static final int item_personnel_selection_list_header = 2131493857;

  public static final int item_recyclerview = 2131493900;

  public static final int item_single_choice_of_personnel_type_1 = 2131493942;

  public static final int item_single_choice_of_personnel_type_2 = 2131493943;

  public static final int item_single_choice_of_personnel_type_3 = 2131493944;

  public static final int item_tag_layout = 2131493948;

  public static final int item_text_center_layout = 2131493950;

  public static final int item_text_layout = 2131493951;

  /**
   * This run is packed closely with static-block values. item_train_candidate_hint_layout is
   * 2131493955 and item_train_candidate_order_amount_1_layout is 2131493957. The value between
   * them, 2131493956, goes to the blank field item_train_candidate_operator_name_layout in the
   * initializer. Because of this, a new value picked by hand could easily collide with a field
   * defined in the other group.
   */
  public static final int item_train_accept_no_seat_disable_layout = 2131493953;

  public static final int item_train_accept_no_seat_layout = 2131493954;

  public static final int item_train_candidate_hint_layout = 2131493955;

  public static final int item_train_candidate_order_amount_1_layout = 2131493957;

  public static final int item_train_candidate_order_details_cancel_order_layout = 2131493958;

  public static final int item_train_candidate_order_details_other_status_action_layout = 2131493959;

  public static final int item_train_candidate_order_status_layout = 2131493960;

  public static final int item_train_close_cash_time_layout = 2131493962;

  public static final int item_train_countdown_layout = 2131493963;

  public static final int item_train_modify_close_cash_time_layout = 2131493971;

  public static final int item_train_order_add_more_candidate_layout = 2131493973;

  public static final int item_train_order_amount_details_layout = 2131493974;

  public static final int item_train_order_basic_info_layout = 2131493975;

  public static final int item_train_order_candidate_details_hint_layout = 2131493976;

  public static final int item_train_order_select_passenger_layout = 2131493977;

  public static final int item_train_order_set_as_operator_layout = 2131493978;

  public static final int item_train_order_view_other_candidate_train_info_layout = 2131493979;

  public static final int item_train_passenger_list_2_layout = 2131493982;

  public static final int item_train_passenger_list_layout = 2131493983;

  public static final int item_train_select_operator_2_layout = 2131493986;

  public static final int item_train_select_operator_layout = 2131493987;

  public static final int item_train_time_break_off_layout = 2131493991;

  public static final int item_trip_cross_card_layout = 2131494002;

  public static final int item_trip_cross_flight = 2131494003;

  public static final int item_trip_cross_hotel = 2131494004;

  public static final int item_trip_cross_train = 2131494005;

  public static final int item_window_converting_station_selection_search_result = 2131494018;

  public static final int item_window_multiple_tab_person_search = 2131494022;

  public static final int item_window_multiple_tab_post_search = 2131494023;

  public static final int item_window_personnel_approval_hint = 2131494024;

  public static final int item_window_personnel_selection_search = 2131494025;

  public static final int item_window_personnel_selection_search_result = 2131494026;

  public static final int item_window_personnel_selection_search_result_3 = 2131494027;

  public static final int item_window_personnel_selection_selection_all = 2131494028;

  public static final int layout_agreement_hint = 2131494039;

  public static final int layout_basepickerview = 2131494044;

  public static final int layout_bottom_friendly_tips = 2131494046;

  public static final int layout_bottom_search_single_choice = 2131494047;

  public static final int layout_bottom_select_list = 2131494048;

  public static final int layout_bottom_single_choice = 2131494049;

  public static final int layout_bottom_single_choice_company_item = 2131494050;

  public static final int layout_bottom_single_choice_item = 2131494051;

  public static final int layout_bottom_single_choice_item_add_button = 2131494052;

  public static final int layout_bottom_single_choice_item_bank = 2131494053;

  public static final int layout_bottom_single_choice_sure = 2131494054;

  public static final int layout_change_tip = 2131494056;

  public static final int layout_city_selector = 2131494059;

  public static final int layout_count_down = 2131494061;

  public static final int layout_count_down_list_window = 2131494062;

  public static final int layout_custom_time_wheel = 2131494064;

  public static final int layout_empty_data = 2131494068;

  public static final int layout_epidemic_policy_bottom_empty = 2131494070;

  public static final int layout_epidemic_policy_empty = 2131494071;

  public static final int layout_line_list_item = 2131494098;

  public static final int layout_loading_new = 2131494099;

  public static final int layout_multiple_tab_personnel_selection = 2131494106;

  public static final int layout_no_approval_flow = 2131494107;

  public static final int layout_no_trustee_list = 2131494110;

  public static final int layout_personnel_selection = 2131494140;

  public static final int layout_personnel_selection_header_item = 2131494141;

  public static final int layout_personnsel_selection_search_empty = 2131494142;

  public static final int layout_refund_and_change_hint = 2131494158;

  public static final int layout_select_invoice_header_for_passenger = 2131494167;

  public static final int layout_send_copy = 2131494171;

  public static final int layout_send_copy_button = 2131494172;

  public static final int layout_single_popup = 2131494176;

  public static final int layout_tab = 2131494178;

  public static final int layout_tab_bottom = 2131494179;

  public static final int layout_tab_left = 2131494181;

  public static final int layout_tab_right = 2131494182;

  public static final int layout_tab_segment = 2131494183;

  public static final int layout_tab_top = 2131494184;

  public static final int layout_toast_custom_1 = 2131494185;

  public static final int layout_train_select_change_reason = 2131494189;

  public static final int layout_vertical_time_selector = 2131494190;

  public static final int layout_window_confirm = 2131494192;

  public static final int layout_window_currency_header = 2131494193;

  public static final int layout_window_title_layout = 2131494195;

  public static final int loading_process_dialog_color = 2131494240;

  public static final int lottielheadlayout = 2131494243;

  public static final int m3_alert_dialog = 2131494244;

  public static final int m3_alert_dialog_actions = 2131494245;

  public static final int m3_alert_dialog_title = 2131494246;

  public static final int m3_auto_complete_simple_item = 2131494247;

  public static final int m3_side_sheet_dialog = 2131494248;

  public static final int marker_traffic_event_view = 2131494249;

  public static final int material_chip_input_combo = 2131494250;

  public static final int material_clock_display = 2131494251;

  public static final int material_clock_display_divider = 2131494252;

  public static final int material_clock_period_toggle = 2131494253;

  public static final int material_clock_period_toggle_land = 2131494254;

  public static final int material_clockface_textview = 2131494255;

  public static final int material_clockface_view = 2131494256;

  public static final int material_radial_view_group = 2131494257;

  public static final int material_textinput_timepicker = 2131494258;

  public static final int material_time_chip = 2131494259;

  public static final int material_time_input = 2131494260;

  public static final int material_timepicker = 2131494261;

  public static final int material_timepicker_dialog = 2131494262;

  public static final int material_timepicker_textinput_display = 2131494263;

  public static final int mn_item_calendar = 2131494274;

  public static final int mn_item_calendar_vertical = 2131494275;

  public static final int mn_item_calendar_vertical_item = 2131494276;

  public static final int mn_layout_calendar_month_pager = 2131494277;

  public static final int mn_layout_calendar_vertical = 2131494278;

  public static final int mn_layout_horizantal = 2131494279;

  public static final int mn_layout_week = 2131494280;

  public static final int mtrl_alert_dialog = 2131494282;

  public static final int mtrl_alert_dialog_actions = 2131494283;

  public static final int mtrl_alert_dialog_title = 2131494284;

  public static final int mtrl_alert_select_dialog_item = 2131494285;

  public static final int mtrl_alert_select_dialog_multichoice = 2131494286;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131494287;

  public static final int mtrl_auto_complete_simple_item = 2131494288;

  public static final int mtrl_calendar_day = 2131494289;

  public static final int mtrl_calendar_day_of_week = 2131494290;

  public static final int mtrl_calendar_days_of_week = 2131494291;

  public static final int mtrl_calendar_horizontal = 2131494292;

  public static final int mtrl_calendar_month = 2131494293;

  public static final int mtrl_calendar_month_labeled = 2131494294;

  public static final int mtrl_calendar_month_navigation = 2131494295;

  public static final int mtrl_calendar_months = 2131494296;

  public static final int mtrl_calendar_vertical = 2131494297;

  public static final int mtrl_calendar_year = 2131494298;

  public static final int mtrl_layout_snackbar = 2131494299;

  public static final int mtrl_layout_snackbar_include = 2131494300;

  public static final int mtrl_navigation_rail_item = 2131494301;

  public static final int mtrl_picker_actions = 2131494302;

  public static final int mtrl_picker_dialog = 2131494303;

  public static final int mtrl_picker_fullscreen = 2131494304;

  public static final int mtrl_picker_header_dialog = 2131494305;

  public static final int mtrl_picker_header_fullscreen = 2131494306;

  public static final int mtrl_picker_header_selection_text = 2131494307;

  public static final int mtrl_picker_header_title_text = 2131494308;

  public static final int mtrl_picker_header_toggle = 2131494309;

  public static final int mtrl_picker_text_input_date = 2131494310;

  public static final int mtrl_picker_text_input_date_range = 2131494311;

  public static final int mtrl_search_bar = 2131494312;

  public static final int mtrl_search_view = 2131494313;

  public static final int nation_list_item = 2131494318;

  public static final int new_flow_layout = 2131494319;

  public static final int notification_action = 2131494323;

  public static final int notification_action_tombstone = 2131494324;

  public static final int notification_media_action = 2131494325;

  public static final int notification_media_cancel_action = 2131494326;

  public static final int notification_template_big_media = 2131494327;

  public static final int notification_template_big_media_custom = 2131494328;

  public static final int notification_template_big_media_narrow = 2131494329;

  public static final int notification_template_big_media_narrow_custom = 2131494330;

  public static final int notification_template_custom_big = 2131494331;

  public static final int notification_template_icon_group = 2131494332;

  public static final int notification_template_lines_media = 2131494333;

  public static final int notification_template_media = 2131494334;

  public static final int notification_template_media_custom = 2131494335;

  public static final int notification_template_part_chronometer = 2131494336;

  public static final int notification_template_part_time = 2131494337;

  public static final int offline_allcity_container = 2131494338;

  public static final int offline_allcity_popup_view = 2131494339;

  public static final int offline_app_download_popup_view = 2131494340;

  public static final int offline_app_map_download_fragment = 2131494341;

  public static final int offline_city_list_item_child = 2131494342;

  public static final int offline_download_complete_list_item_child = 2131494343;

  public static final int offline_download_list_item_child = 2131494344;

  public static final int offline_download_list_item_group = 2131494345;

  public static final int offline_downloadcity_container = 2131494346;

  public static final int offline_search_view_container = 2131494347;

  public static final int offline_widget_dialog_commom = 2131494348;

  /**
   * The pickerview_ and picture_ values rise to picture_window_folder at 2131494406. The next
   * constant, pop_train_common, is 2131494427. The initializer places pop_train_check at
   * 2131494426, directly before it, and pop_train_sure_common at 2131494428, directly after it.
   */
  public static final int pickerview_options = 2131494387;

  public static final int pickerview_time = 2131494388;

  public static final int picture_activity_external_preview = 2131494389;

  public static final int picture_activity_video_play = 2131494390;

  public static final int picture_album_folder_item = 2131494391;

  public static final int picture_alert_dialog = 2131494392;

  public static final int picture_audio_dialog = 2131494393;

  public static final int picture_camera_pop_layout = 2131494394;

  public static final int picture_empty = 2131494395;

  public static final int picture_image_grid_item = 2131494396;

  public static final int picture_image_preview = 2131494397;

  public static final int picture_item_camera = 2131494398;

  public static final int picture_preview = 2131494401;

  public static final int picture_selector = 2131494403;

  public static final int picture_title_bar = 2131494404;

  public static final int picture_wind_base_dialog_xml = 2131494405;

  public static final int picture_window_folder = 2131494406;

  public static final int pop_train_common = 2131494427;

  public static final int popup_travel_standard = 2131494444;

  public static final int scan_dev_fragment_layout = 2131494664;

  public static final int select_dialog_item_material = 2131494666;

  public static final int select_dialog_multichoice_material = 2131494667;

  public static final int select_dialog_singlechoice_material = 2131494668;

  public static final int sensors_analytics_debug_mode_dialog_content = 2131494681;

  public static final int sensors_analytics_dialog_loading = 2131494682;

  public static final int sensors_analytics_verification_code = 2131494683;

  /**
   * Here the order of the list departs from alphabetical order. renrevan_attribution_list_item
   * (2131494689) comes after the sensors_analytics_ fields (up to 2131494683) even though its name
   * sorts earlier. The list follows ascending value, not name. A new entry should therefore be
   * placed by its value.
   */
  public static final int renrevan_attribution_list_item = 2131494689;

  public static final int renrevan_infowindow_content = 2131494690;

  public static final int renrevan_mapview_internal = 2131494691;

  public static final int renrevan_view_image_marker = 2131494692;

  public static final int status_view = 2131494700;

  public static final int support_simple_spinner_dropdown_item = 2131494702;

  public static final int toast_custom = 2131494708;

  /**
   * The train_ constants here share their range with many static-block fields. toast_custom is
   * 2131494708 and train_common_recycler_view is 2131494714. The values in between, 2131494709 to
   * 2131494713, go to train_activity_train_order, train_activity_train_order_details,
   * train_activity_webview_layout, train_actvity_modify_ticket and train_actvity_refund_ticket.
   */
  public static final int train_common_recycler_view = 2131494714;

  public static final int train_item_line = 2131494722;

  public static final int train_item_oder_bottom_details = 2131494723;

  public static final int train_item_train_order_bottom_layout = 2131494728;

  public static final int train_item_train_order_details_time_new = 2131494732;

  public static final int train_line_f2f5f5 = 2131494736;

  public static final int train_list_title_bar = 2131494737;

  public static final int train_menu_item = 2131494738;

  public static final int train_menu_list = 2131494739;

  public static final int train_order_detail_bottom_layout = 2131494741;

  public static final int train_station_grid_item = 2131494745;

  public static final int train_title_bar = 2131494746;

  public static final int ucrop_activity_photobox = 2131494766;

  public static final int ucrop_aspect_ratio = 2131494767;

  public static final int ucrop_controls = 2131494768;

  public static final int ucrop_layout_rotate_wheel = 2131494769;

  public static final int ucrop_layout_scale_wheel = 2131494770;

  public static final int ucrop_picture_activity_multi_cutting = 2131494771;

  public static final int ucrop_picture_gf_adapter_edit_list = 2131494772;

  public static final int ucrop_view = 2131494773;

  public static final int ui_layout_invoice_type_enterprise = 2131494862;

  public static final int ui_layout_invoice_type_person = 2131494863;

  public static final int view_dialog_selft = 2131494869;

  public static final int view_loading_selft = 2131494871;

  public static final int window_train_candidate_list = 2131494915;

  /**
   * The last two constants hold the highest values in the class, 2131494925 and 2131494926. The
   * blank window_ fields come just below them: window_select_invoice_header at 2131494910 up to
   * window_train_tips at 2131494919. Assigning either of those would otherwise have to respect
   * this ordering.
   */
  public static final int x_recycler_view_item = 2131494925;

  public static final int x_recycler_view_load_more = 2131494926;

  public static final int activity_train_candidate_order_details;

  public static final int activity_train_confirm_candidate_order;

  public static final int activity_train_details;

  public static final int activity_train_list;

  public static final int activity_train_query;

  public static final int activity_train_select_passenger;

  public static final int activity_train_submit_candidate_order;

  /**
   * The order of these declarations does not match the order of the assignments in the static
   * block, and it has no effect on the values. A blank final gets its number only from its
   * assignment, so fields can be reordered here without changing any identifier.
   */
  public static final int train_activity_train_order;

  public static final int train_activity_train_order_details;

  public static final int item_select_criterion;

  public static final int item_train_moment;

  public static final int train_actvity_modify_ticket;

  public static final int item_train_price_detail;

  public static final int train_passenger_content;

  public static final int train_popup_travel_standard;

  public static final int item_train_travel_tip;

  public static final int item_train_train_info_detail_layout;

  public static final int item_train_tip_layout;

  public static final int train_item_hint_layout;

  public static final int item_train_simple_tip_layout;

  public static final int item_train_list_filter_level_1;

  public static final int item_train_list_filter_level_2;

  public static final int dialog_buy_insurance;

  public static final int insurance_train_activity_webview_layout;

  public static final int item_invoice_header_info_layout;

  public static final int train_actvity_refund_ticket;

  public static final int item_train_list_level_seat;

  public static final int train_item_refund_ticket2_item;

  public static final int item_pb_train_candidate_train;

  public static final int item_passenger_info;

  public static final int item_train_invoice_info_layout;

  public static final int item_train_list2;

  public static final int train_select_head_layout;

  public static final int pop_train_check;

  public static final int pop_train_sure_common;

  public static final int popup_train_moment;

  public static final int popup_train_quiet;

  public static final int popup_train_travel_tips;

  public static final int item_train_select_passenger_view;

  public static final int item_seats_detail;

  public static final int train_item_banner;

  public static final int train_item_search_nation;

  public static final int train_item_train_order_base_speard;

  public static final int train_item_refund_ticket2;

  public static final int activity_choose_area;

  public static final int layout_train_list_no_content;

  public static final int train_item_commit_details_content;

  public static final int activity_edit_rider;

  public static final int window_select_time_break_off;

  public static final int window_train_select_refund_ticket_reason;

  public static final int item_train_candidate_operator_name_layout;

  public static final int window_train_tips;

  public static final int window_train_candidate_list_2;

  public static final int window_select_invoice_header;

  public static final int train_item_train_order_passenger;

  public static final int train_item_train_order_choose_seat;

  public static final int train_item_train_order_choose_beds;

  public static final int train_item_train_order_details_time;

  public static final int item_train_passenger_grid_name_layout;

  public static final int train_item_commit_details_ticket_head;

  public static final int train_item_commit_details_tips;

  public static final int train_item_commit_details_statue;

  public static final int train_item_commit_details_exit;

  public static final int item_train_passenger_info_sample_layout;

  public static final int item_train_change_ticket_reason_layout;

  public static final int train_item_warn_info_message_layout;

  public static final int item_pop_string;

  public static final int train_my_toast;

  public static final int train_activity_webview_layout;

  static  {
    // The JVM runs this block once, during initialization of the class, and finishes it before any
    // other class can see the blank fields. The assignment order does not matter because no line
    // reads another field. As a worked case, activity_choose_area becomes 2131492976, which places
    // it between activity_bds_detail (2131492947) and activity_empty_web (2131493012) in the
    // shared sequence.
    activity_choose_area = 2131492976;
    activity_edit_rider = 2131493006;
    // The activity_train_ values form a near run from 2131493177 to 2131493185. After
    // activity_train_details (2131493179) the next value is activity_train_list (2131493182),
    // which leaves 2131493180 and 2131493181 unused by this class. Code must not step from one
    // screen's identifier to the next.
    activity_train_candidate_order_details = 2131493177;
    activity_train_confirm_candidate_order = 2131493178;
    activity_train_details = 2131493179;
    activity_train_list = 2131493182;
    activity_train_query = 2131493183;
    activity_train_select_passenger = 2131493184;
    activity_train_submit_candidate_order = 2131493185;
    dialog_buy_insurance = 2131493348;
    insurance_train_activity_webview_layout = 2131493620;
    item_invoice_header_info_layout = 2131493761;
    item_passenger_info = 2131493809;
    item_pb_train_candidate_train = 2131493841;
    item_pop_string = 2131493862;
    // item_seats_detail (2131493919) and item_select_criterion (2131493923) fall into the gap
    // after item_recyclerview at 2131493900 in the constant list. They are four apart, so the
    // values in this block are not consecutive either.
    item_seats_detail = 2131493919;
    item_select_criterion = 2131493923;
    item_train_candidate_operator_name_layout = 2131493956;
    item_train_change_ticket_reason_layout = 2131493961;
    item_train_invoice_info_layout = 2131493965;
    // The item_train_list family is assigned as a tight run. item_train_list2 is 2131493966, the
    // two filter levels are 2131493967 and 2131493968, and item_train_list_level_seat is
    // 2131493969. These values sit just above item_train_countdown_layout (2131493963) and below
    // item_train_modify_close_cash_time_layout (2131493971).
    item_train_list2 = 2131493966;
    item_train_list_filter_level_1 = 2131493967;
    item_train_list_filter_level_2 = 2131493968;
    item_train_list_level_seat = 2131493969;
    item_train_moment = 2131493972;
    item_train_passenger_grid_name_layout = 2131493980;
    item_train_passenger_info_sample_layout = 2131493981;
    item_train_price_detail = 2131493984;
    item_train_select_passenger_view = 2131493988;
    item_train_simple_tip_layout = 2131493990;
    item_train_tip_layout = 2131493993;
    item_train_train_info_detail_layout = 2131493994;
    item_train_travel_tip = 2131493995;
    layout_train_list_no_content = 2131494188;
    // pop_train_check (2131494426) and pop_train_sure_common (2131494428) sit on either side of
    // the constant pop_train_common (2131494427). The popup_ values 2131494441 to 2131494443 then
    // fill the space just below popup_travel_standard (2131494444).
    pop_train_check = 2131494426;
    pop_train_sure_common = 2131494428;
    popup_train_moment = 2131494441;
    popup_train_quiet = 2131494442;
    popup_train_travel_tips = 2131494443;
    train_activity_train_order = 2131494709;
    train_activity_train_order_details = 2131494710;
    train_activity_webview_layout = 2131494711;
    train_actvity_modify_ticket = 2131494712;
    train_actvity_refund_ticket = 2131494713;
    // The train_item_ assignments from here on carry 2131494715 to 2131494735. They fill the holes
    // in the constant run between train_common_recycler_view (2131494714) and train_line_f2f5f5
    // (2131494736). For example, train_item_refund_ticket2 (2131494724) and
    // train_item_refund_ticket2_item (2131494725) come right after train_item_oder_bottom_details
    // (2131494723).
    train_item_banner = 2131494715;
    train_item_commit_details_content = 2131494716;
    train_item_commit_details_exit = 2131494717;
    train_item_commit_details_statue = 2131494718;
    train_item_commit_details_ticket_head = 2131494719;
    train_item_commit_details_tips = 2131494720;
    train_item_hint_layout = 2131494721;
    train_item_refund_ticket2 = 2131494724;
    train_item_refund_ticket2_item = 2131494725;
    train_item_search_nation = 2131494726;
    train_item_train_order_base_speard = 2131494727;
    train_item_train_order_choose_beds = 2131494729;
    train_item_train_order_choose_seat = 2131494730;
    train_item_train_order_details_time = 2131494731;
    train_item_train_order_passenger = 2131494733;
    train_item_warn_info_message_layout = 2131494735;
    // The last few train_ assignments complete the range up to train_station_grid_item
    // (2131494745). train_my_toast becomes 2131494740, between train_menu_list (2131494739) and
    // train_order_detail_bottom_layout (2131494741). The fields from train_passenger_content to
    // train_select_head_layout take 2131494742 to 2131494744.
    train_my_toast = 2131494740;
    train_passenger_content = 2131494742;
    train_popup_travel_standard = 2131494743;
    train_select_head_layout = 2131494744;
    window_select_invoice_header = 2131494910;
    window_select_time_break_off = 2131494914;
    window_train_candidate_list_2 = 2131494916;
    window_train_select_refund_ticket_reason = 2131494918;
    window_train_tips = 2131494919;
  }

  /**
   * The private, empty constructor keeps any other class from creating an instance. Together with
   * the final modifier on the class, this leaves the static fields as the only way to use the
   * class.
   */
  private R$layout() {
  }
}
