/*
 * Maps each layout name to a fixed int identifier, so code can write R$layout.name instead of a
 * raw number and pass that int to Android calls that look layouts up, such as
 * LayoutInflater.inflate or Activity.setContentView. The class holds only public static final int
 * fields and a private constructor, so it has no state, no instances and no call order to follow.
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it. A changed value therefore reaches those callers only after they are recompiled as
 * well.
 */
package com.evtevia.tts;

/**
 * Declared final, with a private constructor, so it can be neither subclassed nor instantiated and
 * is reached only through its static fields. The values rise strictly from each field to the next
 * in the order written. No two layouts share an identifier, so any of these constants can sit as
 * separate case labels in one switch without a duplicate-label compile error, and a map keyed by
 * them never has two layouts collide on one key.
 */
public final class R$layout {
  /**
   * The _xpopup_ fields run without a gap from 2131492864 here up to 2131492880 for
   * _xpopup_position_popup_view, which makes 17 values. The abc_ fields continue straight on at
   * 2131492881. Even so, code should not work out one identifier from another by adding an offset.
   * For example, 2131492864 + 16 happens to give _xpopup_position_popup_view, but the same trick
   * fails further down, where the sequence has holes.
   */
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
   * The step from abc_tooltip at 2131492908 to action_bar at 2131492911 skips 2131492909 and
   * 2131492910, which no field in this class holds. A loop that walks a range of identifiers by
   * adding one would reach numbers with no layout behind them here. Resource lookups on such
   * numbers are not guaranteed to find anything.
   */
  public static final int action_bar = 2131492911;

  public static final int action_bar_white_layout = 2131492913;

  /**
   * activity_bds_configure at 2131492946 sits 33 above action_bar_white_layout at 2131492913, the
   * widest jump up to this point. From here on, gaps between neighbouring fields are common and
   * uneven. A field's position in this list says nothing reliable about the numeric distance to
   * the fields beside it.
   */
  public static final int activity_bds_configure = 2131492946;

  public static final int activity_bds_detail = 2131492947;

  public static final int activity_chat = 2131492973;

  public static final int activity_file_loading = 2131493020;

  public static final int activity_help_center = 2131493036;

  public static final int activity_open_about_pdf = 2131493095;

  public static final int activity_picture_play_audio = 2131493104;

  public static final int activity_picture_rotate = 2131493105;

  public static final int adapter_item_receive = 2131493205;

  public static final int adapter_item_relatedinfo = 2131493206;

  public static final int adapter_item_send = 2131493207;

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
   * A Java identifier may hold letters, digits and underscores as long as it does not start with a
   * digit, so a name such as c8c8c8_1_line is a legal field name. It is referenced as written,
   * like any other constant here.
   */
  public static final int c8c8c8_1_line = 2131493275;

  public static final int call_dialog_center = 2131493276;

  public static final int call_dialog_item_layout = 2131493277;

  public static final int capture_fragment_layout = 2131493278;

  public static final int common_dialog_layout = 2131493307;

  public static final int custom_capture_activity = 2131493316;

  public static final int custom_dialog = 2131493317;

  public static final int custom_tab_ac_layout = 2131493321;

  public static final int custom_tab_item_layout = 2131493322;

  /**
   * The design_ fields rise one apart from 2131493324 to 2131493338, which is 15 consecutive
   * values. After them, 2131493339 is not held by any field, and the next one,
   * dialog_approve_flow_submitter_layout, takes 2131493340.
   */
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
   * The item_ fields spread from 2131493645 to 2131494027 with many holes. For example,
   * item_text_layout is 2131493951 while the next field, item_trip_cross_card_layout, is
   * 2131494002, a step of 51. Fields that share a prefix are therefore not guaranteed to form a
   * tight block of numbers.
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

  public static final int item_invoice_header_info_layout = 2131493761;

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

  public static final int layout_vertical_time_selector = 2131494190;

  public static final int layout_window_confirm = 2131494192;

  public static final int layout_window_currency_header = 2131494193;

  public static final int layout_window_title_layout = 2131494195;

  public static final int loading_process_dialog_color = 2131494240;

  public static final int lottielheadlayout = 2131494243;

  /**
   * The m3_ fields take 2131494244 through 2131494248. The material_ fields start at 2131494250,
   * and the value between them, 2131494249, belongs to marker_traffic_event_view, which lies
   * between the two groups in this list.
   */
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

  /**
   * The mn_ fields are seven consecutive values, 2131494274 to 2131494280. mtrl_alert_dialog then
   * starts at 2131494282, so 2131494281 is not assigned to any field in this class.
   */
  public static final int mn_item_calendar = 2131494274;

  public static final int mn_item_calendar_vertical = 2131494275;

  public static final int mn_item_calendar_vertical_item = 2131494276;

  public static final int mn_layout_calendar_month_pager = 2131494277;

  public static final int mn_layout_calendar_vertical = 2131494278;

  public static final int mn_layout_horizantal = 2131494279;

  public static final int mn_layout_week = 2131494280;

  /**
   * The mtrl_ fields rise by exactly one per field, from 2131494282 here to 2131494313 for
   * mtrl_search_view, which makes 32 values with no hole. Inserting a field into this block would
   * move every later value only if the identifiers were renumbered. Callers compiled against the
   * old numbers would keep the old ones, because the constants are inlined.
   */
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

  public static final int new_flow_layout = 2131494319;

  /**
   * The notification_ fields are 15 consecutive values, 2131494323 to 2131494337. A layout
   * identifier is the int that the RemoteViews constructor takes for a custom view. These fields
   * can be passed there the same way as any other layout constant.
   */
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

  /**
   * The offline_ fields continue directly after the notification_ block, from 2131494338 to
   * 2131494348, 11 values in a row. The next field, pickerview_options at 2131494387, is 39
   * higher.
   */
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

  public static final int pickerview_options = 2131494387;

  public static final int pickerview_time = 2131494388;

  /**
   * Within the picture_ fields, 2131494399 and 2131494400 are skipped between picture_item_camera
   * and picture_preview. 2131494402 is skipped before picture_selector. Only the values written
   * here are valid layout identifiers from this class.
   */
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

  public static final int popup_travel_standard = 2131494444;

  public static final int scan_dev_fragment_layout = 2131494664;

  public static final int select_dialog_item_material = 2131494666;

  public static final int select_dialog_multichoice_material = 2131494667;

  public static final int select_dialog_singlechoice_material = 2131494668;

  public static final int sensors_analytics_debug_mode_dialog_content = 2131494681;

  public static final int sensors_analytics_dialog_loading = 2131494682;

  public static final int sensors_analytics_verification_code = 2131494683;

  /**
   * The renrevan_ fields, 2131494689 to 2131494692, come after the sensors_analytics_ fields,
   * which end at 2131494683. This shows the field order follows the numbers, not the alphabet, so
   * searching this list alphabetically can miss a field.
   */
  public static final int renrevan_attribution_list_item = 2131494689;

  public static final int renrevan_infowindow_content = 2131494690;

  public static final int renrevan_mapview_internal = 2131494691;

  public static final int renrevan_view_image_marker = 2131494692;

  public static final int status_view = 2131494700;

  public static final int support_simple_spinner_dropdown_item = 2131494702;

  public static final int toast_custom = 2131494708;

  public static final int ui_layout_invoice_type_enterprise = 2131494862;

  public static final int ui_layout_invoice_type_person = 2131494863;

  public static final int view_dialog_selft = 2131494869;

  public static final int view_loading_selft = 2131494871;

  public static final int view_viewpager_relatedinfo = 2131494875;

  /**
   * x_recycler_view_item at 2131494925 and x_recycler_view_load_more at 2131494926 are the two
   * largest layout identifiers in this class. 2131494926 is still 15988721 below Integer.MAX_VALUE
   * of 2147483647, so every value here fits a Java int as a positive number and compares correctly
   * with plain int ordering.
   */
  public static final int x_recycler_view_item = 2131494925;

  public static final int x_recycler_view_load_more = 2131494926;

  /**
   * Private and empty, so no code outside this class can create an R$layout. Since there are no
   * instance fields, an object would hold nothing anyway.
   */
  private R$layout() {}
}
