/*
 * Maps each drawable name to a fixed int, so other code can refer to a drawable through a
 * compile-time constant rather than a string. Every member is a public static final int with a
 * literal initializer. Reading one is therefore a plain constant access, with no computation, no
 * shared mutable state and no required call order. The 852 values strictly increase from the first
 * field to the last, which also makes every value distinct. The class is final and has a private
 * constructor, so it serves only as a holder for these static reads.
 */
package com.jalbevia.trip.train;

/**
 * Each field is a constant variable under the Java language rules, so a reference such as
 * R$drawable.arrow_up is folded into the calling class as the literal number, and reading it does
 * not trigger initialization of this class. A caller compiled against one set of values keeps
 * those numbers until it is itself recompiled; editing a value here alone does not reach it.
 * Because the class is final, it cannot be extended to add or shadow entries.
 */
public final class R$drawable {
  /**
   * The leading underscore sorts ahead of every lowercase letter in character order, which is why
   * this entry comes before the abc_ names. Its value, 2131230763, is the smallest in the class,
   * and the next field, 2131230764, is one higher. Across most of the class, entries follow a
   * character-by-character comparison of their names, and the value rises by one per entry
   * wherever no number is skipped.
   */
  public static final int _xpopup_shadow = 2131230763;
  
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;
  
  public static final int abc_action_bar_item_background_material = 2131230765;
  
  public static final int abc_btn_borderless_material = 2131230766;
  
  public static final int abc_btn_check_material = 2131230767;
  
  public static final int abc_btn_check_material_anim = 2131230768;
  
  /**
   * Numeric suffixes are part of the name, not a count: _000 is 2131230769 and _015 is 2131230770,
   * one apart with nothing between them. Code that tries to reach in-between frames by adding an
   * offset to the _000 value finds no fields for them in this class; only these two names exist.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;
  
  public static final int abc_btn_colored_material = 2131230771;
  
  public static final int abc_btn_default_mtrl_shape = 2131230772;
  
  public static final int abc_btn_radio_material = 2131230773;
  
  public static final int abc_btn_radio_material_anim = 2131230774;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;
  
  /**
   * The same holds for the five-digit suffixes: _00001 is 2131230777 and _00012 is 2131230778.
   * Zero padding keeps these names in numeric order under character comparison, so here their
   * values rise with the suffix. Unpadded suffixes further down, such as the loading_img_ series,
   * do not behave this way.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
  
  public static final int abc_cab_background_internal_bg = 2131230779;
  
  public static final int abc_cab_background_top_material = 2131230780;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230781;
  
  public static final int abc_control_background_material = 2131230782;
  
  public static final int abc_dialog_material_background = 2131230783;
  
  public static final int abc_edit_text_material = 2131230784;
  
  public static final int abc_ic_ab_back_material = 2131230785;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;
  
  public static final int abc_ic_clear_material = 2131230787;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
  
  public static final int abc_ic_go_search_api_material = 2131230789;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;
  
  public static final int abc_ic_menu_overflow_material = 2131230792;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;
  
  public static final int abc_ic_search_api_material = 2131230796;
  
  public static final int abc_ic_voice_search_api_material = 2131230797;
  
  public static final int abc_item_background_holo_dark = 2131230798;
  
  public static final int abc_item_background_holo_light = 2131230799;
  
  public static final int abc_list_divider_material = 2131230800;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230801;
  
  public static final int abc_list_focused_holo = 2131230802;
  
  public static final int abc_list_longpressed_holo = 2131230803;
  
  public static final int abc_list_pressed_holo_dark = 2131230804;
  
  public static final int abc_list_pressed_holo_light = 2131230805;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230806;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230807;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230808;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230809;
  
  public static final int abc_list_selector_holo_dark = 2131230810;
  
  public static final int abc_list_selector_holo_light = 2131230811;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
  
  public static final int abc_popup_background_mtrl_mult = 2131230813;
  
  public static final int abc_ratingbar_indicator_material = 2131230814;
  
  public static final int abc_ratingbar_material = 2131230815;
  
  public static final int abc_ratingbar_small_material = 2131230816;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230821;
  
  public static final int abc_seekbar_thumb_material = 2131230822;
  
  public static final int abc_seekbar_tick_mark_material = 2131230823;
  
  public static final int abc_seekbar_track_material = 2131230824;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230825;
  
  public static final int abc_spinner_textfield_background_material = 2131230826;
  
  public static final int abc_star_black_48dp = 2131230827;
  
  public static final int abc_star_half_black_48dp = 2131230828;
  
  public static final int abc_switch_thumb_material = 2131230829;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230830;
  
  public static final int abc_tab_indicator_material = 2131230831;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230832;
  
  public static final int abc_text_cursor_material = 2131230833;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230834;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230835;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230836;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230837;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230838;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;
  
  public static final int abc_textfield_search_material = 2131230841;
  
  public static final int abc_vector_test = 2131230842;
  
  /**
   * Names without a prefix sit among the prefixed ones purely by spelling. address (2131230843)
   * follows abc_vector_test (2131230842) because "add" sorts after "abc", and it precedes the
   * aegis_ block, which starts at 2131230844.
   */
  public static final int address = 2131230843;
  
  public static final int aegis_bg_round_rect_empty_blue = 2131230844;
  
  public static final int aegis_car_circle = 2131230845;
  
  public static final int aegis_compass_icon = 2131230846;
  
  public static final int aegis_info_bg_selector = 2131230847;
  
  public static final int aegis_info_icon_default = 2131230848;
  
  public static final int aegis_info_icon_selected = 2131230849;
  
  public static final int aegis_logo_icon = 2131230850;
  
  public static final int aegis_marker_icon_default = 2131230851;
  
  public static final int aegis_marker_icon_light_blue = 2131230852;
  
  /**
   * aegis_markerview_icon_default follows both aegis_marker_icon_ names because, at the first
   * differing character, '_' (code 95) sorts before 'v' (code 118). It therefore holds 2131230853,
   * after aegis_marker_icon_light_blue at 2131230852.
   */
  public static final int aegis_markerview_icon_default = 2131230853;
  
  public static final int aegis_mylocation_bg_shape = 2131230854;
  
  public static final int aegis_mylocation_icon_bearing = 2131230855;
  
  public static final int aegis_mylocation_icon_default = 2131230856;
  
  public static final int aegis_mylocation_route_circle = 2131230857;
  
  public static final int aegis_navi_compass = 2131230858;
  
  public static final int aegis_popup_window_transparent = 2131230859;
  
  public static final int aegis_rounded_corner = 2131230860;
  
  public static final int aegis_scale_view = 2131230861;
  
  public static final int aegis_user_bearing_icon = 2131230862;
  
  public static final int aegis_user_bearing_icon_gps = 2131230863;
  
  public static final int aegis_user_bearing_icon_lbs = 2131230864;
  
  public static final int aegis_user_bearing_icon_lbs2 = 2131230865;
  
  public static final int aegis_user_bearing_icon_station = 2131230866;
  
  public static final int aegis_user_icon = 2131230867;
  
  public static final int aegis_user_icon_shadow = 2131230868;
  
  public static final int aegis_user_icon_stale = 2131230869;
  
  public static final int aegis_user_puck_icon = 2131230870;
  
  public static final int aegis_user_stroke_icon = 2131230871;
  
  public static final int aegis_watermark = 2131230872;
  
  /**
   * A value is skipped here: aegis_watermark holds 2131230872 and this field holds 2131230874, so
   * no field in this class equals 2131230873. A reverse lookup built from these fields has no
   * entry for such a number and does not fall back to a neighbour.
   */
  public static final int approve_cancle_icon = 2131230874;
  
  public static final int approve_horn_icon = 2131230875;
  
  public static final int approve_node_pass_icon = 2131230876;
  
  public static final int approve_node_refuse_icon = 2131230877;
  
  public static final int approve_pass = 2131230878;
  
  public static final int approve_pass_icon = 2131230879;
  
  public static final int approve_refuse = 2131230880;
  
  public static final int approve_refuse_icon = 2131230881;
  
  public static final int approve_wait = 2131230882;
  
  public static final int approve_wait_icon = 2131230883;
  
  public static final int arrow_down = 2131230884;
  
  public static final int arrow_up = 2131230885;
  
  public static final int audio_placeholder = 2131230886;
  
  public static final int avd_hide_password = 2131230887;
  
  public static final int avd_show_password = 2131230888;
  
  public static final int back_white = 2131230889;
  
  /**
   * The jump from back_white (2131230889) to this field (2131230894) leaves four values,
   * 2131230890 through 2131230893, without a field. Gaps like this occur throughout the class, so
   * the number of fields between two names cannot be read off their difference: here the
   * difference is 5, yet the two fields are adjacent.
   */
  public static final int base_icon_no_history = 2131230894;
  
  public static final int base_icon_small_loading = 2131230895;
  
  public static final int base_icon_status_apply = 2131230896;
  
  public static final int base_icon_status_empty = 2131230897;
  
  public static final int base_icon_status_lose = 2131230898;
  
  public static final int base_icon_status_lose_no_person = 2131230899;
  
  public static final int base_icon_status_no_content = 2131230900;
  
  public static final int base_icon_status_offline = 2131230901;
  
  public static final int base_icon_status_order = 2131230902;
  
  public static final int bds_user_location = 2131230903;
  
  /**
   * Another jump: bds_user_location is 2131230903 and this field is 2131230925, a difference of 22
   * with 21 values unheld. Iterating over a numeric range therefore cannot enumerate the bg_
   * entries; only the declared names are valid.
   */
  public static final int bg_default_card = 2131230925;
  
  public static final int bg_f5 = 2131230927;
  
  public static final int bg_input_gray = 2131230946;
  
  public static final int bg_marker_traffic_event_top = 2131230950;
  
  public static final int bg_marker_traffic_event_white = 2131230951;
  
  public static final int bg_round_gray = 2131230964;
  
  public static final int bg_round_green = 2131230965;
  
  public static final int bg_round_rect_empty_gray = 2131230966;
  
  public static final int bg_round_rect_empty_red = 2131230967;
  
  public static final int bg_round_white = 2131230968;
  
  public static final int bg_round_white_bottom = 2131230969;
  
  public static final int bg_route_blue = 2131230970;
  
  public static final int bg_route_white = 2131230971;
  
  public static final int bg_shape_inverted_triangle = 2131230974;
  
  public static final int bg_top_fillet_14 = 2131230980;
  
  public static final int bg_train_conrners_15_blue = 2131230981;
  
  public static final int bg_train_conrners_15_fdfcec = 2131230982;
  
  public static final int bg_train_conrners_15_gray = 2131230983;
  
  public static final int bg_train_fourse_blue = 2131230984;
  
  public static final int bg_train_png_blue = 2131230985;
  
  public static final int bg_train_search_item_gray_bottom_left = 2131230986;
  
  public static final int bg_train_search_item_white_bottom_left = 2131230987;
  
  public static final int bg_train_selector_pressed_bottom_left = 2131230988;
  
  public static final int bg_ye_2 = 2131230994;
  
  public static final int blue_circle = 2131230995;
  
  public static final int brvah_sample_footer_loading = 2131230996;
  
  public static final int brvah_sample_footer_loading_progress = 2131230997;
  
  public static final int btn_checkbox_checked_mtrl = 2131231000;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231001;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231002;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231003;
  
  public static final int btn_left_bottom_selector = 2131231004;
  
  public static final int btn_left_false = 2131231005;
  
  public static final int btn_left_true = 2131231006;
  
  public static final int btn_radio_off_mtrl = 2131231007;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231008;
  
  public static final int btn_radio_on_mtrl = 2131231009;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231010;
  
  public static final int btn_right_bottom_selector = 2131231011;
  
  public static final int btn_right_false = 2131231012;
  
  public static final int btn_right_true = 2131231013;
  
  public static final int buybuybuy = 2131231014;
  
  public static final int c8c8c8_bg = 2131231015;
  
  public static final int calendar_shape_white_grey = 2131231016;
  
  public static final int check_btn_states = 2131231017;
  
  public static final int checkbox_style = 2131231021;
  
  /**
   * checkbox_style is 2131231021 and city_delete is 2131231064, which leaves 42 values between
   * them without a field. The city_ block then runs from 2131231064 to 2131231076 with its own
   * single-value holes at 2131231067, 2131231068 and 2131231071.
   */
  public static final int city_delete = 2131231064;
  
  public static final int city_drawable_rdio_selector_circle = 2131231065;
  
  public static final int city_duigou = 2131231066;
  
  public static final int city_input_clean_icon = 2131231069;
  
  public static final int city_location = 2131231070;
  
  public static final int city_select_bg = 2131231072;
  
  public static final int city_shadow = 2131231073;
  
  public static final int city_top_uncanselect = 2131231074;
  
  public static final int city_top_unselect = 2131231075;
  
  public static final int city_unlocation = 2131231076;
  
  public static final int common_icon_back_grey_file = 2131231080;
  
  public static final int common_icon_file_doc = 2131231081;
  
  public static final int common_icon_file_pdf = 2131231082;
  
  public static final int common_icon_file_xls = 2131231083;
  
  public static final int common_icon_list_card_delete = 2131231084;
  
  public static final int common_icon_tips_green = 2131231085;
  
  public static final int common_icon_tips_orange = 2131231086;
  
  public static final int conform_bg = 2131231087;
  
  public static final int corner = 2131231088;
  
  public static final int cursor = 2131231089;
  
  public static final int def = 2131231093;
  
  public static final int def_qq = 2131231094;
  
  public static final int default_scroll_handle_bottom = 2131231095;
  
  public static final int default_scroll_handle_left = 2131231096;
  
  public static final int default_scroll_handle_right = 2131231097;
  
  public static final int default_scroll_handle_top = 2131231098;
  
  public static final int deivder_grey = 2131231099;
  
  public static final int design_fab_background = 2131231100;
  
  public static final int design_ic_visibility = 2131231101;
  
  public static final int design_ic_visibility_off = 2131231102;
  
  public static final int design_password_eye = 2131231103;
  
  public static final int design_snackbar_background = 2131231104;
  
  public static final int dialog_custom_bg = 2131231107;
  
  public static final int dialog_loading = 2131231109;
  
  public static final int dialog_shadow = 2131231110;
  
  public static final int dialog_style_xml_color = 2131231111;
  
  public static final int divider = 2131231112;
  
  public static final int divider_0d5 = 2131231113;
  
  public static final int divider_line = 2131231121;
  
  /**
   * Sizes written into names sort as text, not as numbers. divider_transparent_10 (2131231124)
   * comes before _6 (2131231126) and _8 (2131231127) because '1' sorts before '6'. Comparing these
   * constants to pick the larger-numbered variant of this family therefore returns _8, not _10.
   */
  public static final int divider_transparent_10 = 2131231124;
  
  public static final int divider_transparent_6 = 2131231126;
  
  public static final int divider_transparent_8 = 2131231127;
  
  public static final int divider_transparent_w6_h8 = 2131231128;
  
  public static final int dotted_line_grey_0 = 2131231129;
  
  public static final int dt_search_icon = 2131231136;
  
  public static final int edit_icon = 2131231139;
  
  public static final int fab_bg_mini = 2131231146;
  
  public static final int fab_bg_normal = 2131231147;
  
  public static final int fingerprint_dialog_error = 2131231153;
  
  public static final int fingerprint_dialog_fp_icon = 2131231154;
  
  public static final int gif_tag = 2131231178;
  
  /**
   * gif_tag holds 2131231178 and this field holds 2131231271, a difference of 93. The ic_ entries
   * that follow also have holes of their own; for example, 2131231287 falls between ic_checked and
   * ic_clear_black_24 and has no field.
   */
  public static final int ic_arrow_back_black_24 = 2131231271;
  
  public static final int ic_calendar_rest = 2131231276;
  
  public static final int ic_calendar_rest_hui = 2131231277;
  
  public static final int ic_call_answer = 2131231278;
  
  public static final int ic_call_answer_low = 2131231279;
  
  public static final int ic_call_answer_video = 2131231280;
  
  public static final int ic_call_answer_video_low = 2131231281;
  
  public static final int ic_call_decline = 2131231282;
  
  public static final int ic_call_decline_low = 2131231283;
  
  public static final int ic_camera = 2131231284;
  
  public static final int ic_check = 2131231285;
  
  public static final int ic_checked = 2131231286;
  
  public static final int ic_clear_black_24 = 2131231288;
  
  public static final int ic_clock_black_24dp = 2131231289;
  
  public static final int ic_delete_photo = 2131231296;
  
  public static final int ic_keyboard_black_24dp = 2131231322;
  
  public static final int ic_launcher_background = 2131231323;
  
  public static final int ic_launcher_foreground = 2131231324;
  
  public static final int ic_m3_chip_check = 2131231345;
  
  public static final int ic_m3_chip_checked_circle = 2131231346;
  
  public static final int ic_m3_chip_close = 2131231347;
  
  public static final int ic_mtrl_checked_circle = 2131231350;
  
  public static final int ic_mtrl_chip_checked_black = 2131231351;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231352;
  
  public static final int ic_mtrl_chip_close_circle = 2131231353;
  
  public static final int ic_placeholder = 2131231358;
  
  public static final int ic_search_black_24 = 2131231362;
  
  public static final int ic_video_play = 2131231368;
  
  public static final int icon_add_bright = 2131231374;
  
  public static final int icon_add_grey = 2131231375;
  
  public static final int icon_address_arrow = 2131231376;
  
  public static final int icon_arrow_down = 2131231378;
  
  public static final int icon_arrow_up = 2131231380;
  
  public static final int icon_audio = 2131231381;
  
  public static final int icon_beijia = 2131231382;
  
  public static final int icon_bg_gradient = 2131231383;
  
  public static final int icon_cio_empty_flight = 2131231402;
  
  public static final int icon_danpindingweiyi = 2131231418;
  
  public static final int icon_date_02 = 2131231419;
  
  public static final int icon_delete = 2131231424;
  
  public static final int icon_fujinshebei = 2131231444;
  
  public static final int icon_fujinshebei_selected = 2131231445;
  
  public static final int icon_gone = 2131231448;
  
  public static final int icon_green_circle_right = 2131231455;
  
  public static final int icon_green_sign = 2131231467;
  
  public static final int icon_green_tick = 2131231470;
  
  public static final int icon_hotel_orange_horn = 2131231526;
  
  public static final int icon_hotel_single_selected = 2131231528;
  
  public static final int icon_jinru = 2131231532;
  
  public static final int icon_left_rotate = 2131231534;
  
  public static final int icon_lishishebei = 2131231538;
  
  public static final int icon_lishishebei_selected = 2131231539;
  
  public static final int icon_location = 2131231540;
  
  public static final int icon_options_beds = 2131231571;
  
  public static final int icon_pf_grey_right_arrow = 2131231607;
  
  public static final int icon_picture_rotate = 2131231619;
  
  public static final int icon_right_arrow_gray = 2131231648;
  
  public static final int icon_right_rotate = 2131231650;
  
  public static final int icon_search_city_select = 2131231652;
  
  public static final int icon_searched = 2131231654;
  
  public static final int icon_shezhi = 2131231663;
  
  public static final int icon_shoudian = 2131231664;
  
  public static final int icon_shuangpindingweiyi = 2131231665;
  
  public static final int icon_sub_bright = 2131231672;
  
  public static final int icon_sub_grey = 2131231673;
  
  public static final int icon_tianjia = 2131231687;
  
  public static final int icon_tianjia_selected = 2131231688;
  
  public static final int icon_train_candidate_count_less = 2131231692;
  
  public static final int icon_train_candidate_count_medium = 2131231693;
  
  public static final int icon_train_candidate_count_much = 2131231694;
  
  public static final int icon_train_green_circular_plus_sign_medium_size = 2131231695;
  
  public static final int icon_train_grey_circular_question_mark = 2131231696;
  
  public static final int icon_train_onclick = 2131231697;
  
  /**
   * A name that is a prefix of another sorts first, so icon_train_onclick (2131231697) comes
   * before icon_train_onclick1 (2131231698). Nothing in this class links the two beyond their
   * being adjacent, distinct constants.
   */
  public static final int icon_train_onclick1 = 2131231698;
  
  public static final int icon_train_quiet = 2131231699;
  
  public static final int icon_train_red_circular_plus_sign = 2131231700;
  
  public static final int icon_train_shopping_cart = 2131231701;
  
  public static final int icon_ui_wechat = 2131231720;
  
  public static final int icon_ui_wechat_moments = 2131231721;
  
  public static final int icon_unselect_sleeper = 2131231724;
  
  public static final int icon_visiable = 2131231729;
  
  public static final int icon_white_outer_circle_exclemation_mark = 2131231738;
  
  public static final int icon_xinhaoqiang = 2131231741;
  
  public static final int icon_xinhaoruo = 2131231742;
  
  public static final int icon_xinhaozhong = 2131231743;
  
  public static final int icon_zhinengshouhuan = 2131231746;
  
  public static final int image_calendar_title_bg = 2131231749;
  
  public static final int image_calendar_top_week_bg = 2131231750;
  
  public static final int image_choice_date_bg = 2131231751;
  
  public static final int image_placeholder = 2131231785;
  
  public static final int image_train_grey_right_half_arrow = 2131231789;
  
  public static final int item_select_bg = 2131231795;
  
  public static final int kprogresshud_spinner = 2131231796;
  
  public static final int line_16c9c5 = 2131231816;
  
  public static final int line_ff8620 = 2131231818;
  
  public static final int loading_bg = 2131231844;
  
  public static final int loading_dialog = 2131231845;
  
  /**
   * The 24 loading_img_ fields fill the contiguous range 2131231847 to 2131231870, but in the
   * character order of their names, not in numeric order: _1, _10 through _19, _2, _20 through
   * _24, then _3 up to _9. Frame 2 is 2131231858, not 2131231848, and loading_img_1 plus 1 is
   * loading_img_10. Stepping through frames by adding the frame number to this value gets them out
   * of sequence; mapping each frame to its named field keeps the intended order.
   */
  public static final int loading_img_1 = 2131231847;
  
  public static final int loading_img_10 = 2131231848;
  
  public static final int loading_img_11 = 2131231849;
  
  public static final int loading_img_12 = 2131231850;
  
  public static final int loading_img_13 = 2131231851;
  
  public static final int loading_img_14 = 2131231852;
  
  public static final int loading_img_15 = 2131231853;
  
  public static final int loading_img_16 = 2131231854;
  
  public static final int loading_img_17 = 2131231855;
  
  public static final int loading_img_18 = 2131231856;
  
  public static final int loading_img_19 = 2131231857;
  
  /**
   * Worked case: loading_img_2 comes after the eleven names that begin with loading_img_1
   * (loading_img_1 itself and _10 to _19), so its value is 2131231847 + 11 = 2131231858.
   */
  public static final int loading_img_2 = 2131231858;
  
  public static final int loading_img_20 = 2131231859;
  
  public static final int loading_img_21 = 2131231860;
  
  public static final int loading_img_22 = 2131231861;
  
  public static final int loading_img_23 = 2131231862;
  
  public static final int loading_img_24 = 2131231863;
  
  /**
   * Likewise, loading_img_3 follows _2 and the five names _20 to _24, which gives 2131231858 + 6 =
   * 2131231864.
   */
  public static final int loading_img_3 = 2131231864;
  
  public static final int loading_img_4 = 2131231865;
  
  public static final int loading_img_5 = 2131231866;
  
  public static final int loading_img_6 = 2131231867;
  
  public static final int loading_img_7 = 2131231868;
  
  public static final int loading_img_8 = 2131231869;
  
  /**
   * This is the last field of the block. From loading_img_3 at 2131231864 the single-digit names
   * take one value each, so _9 is 2131231864 + 6 = 2131231870. The next field, location, continues
   * at 2131231871 with no gap.
   */
  public static final int loading_img_9 = 2131231870;
  
  public static final int location = 2131231871;
  
  public static final int location_selector = 2131231872;
  
  /**
   * m3_ names sort after location_selector (2131231872) and before material_ because '3' precedes
   * every letter in character order. The eleven m3_ fields hold 2131231874 to 2131231884 with no
   * hole, and 2131231873 just before them is unheld.
   */
  public static final int m3_appbar_background = 2131231874;
  
  public static final int m3_avd_hide_password = 2131231875;
  
  public static final int m3_avd_show_password = 2131231876;
  
  public static final int m3_password_eye = 2131231877;
  
  public static final int m3_popupmenu_background_overlay = 2131231878;
  
  public static final int m3_radiobutton_ripple = 2131231879;
  
  public static final int m3_selection_control_ripple = 2131231880;
  
  public static final int m3_tabs_background = 2131231881;
  
  public static final int m3_tabs_line_indicator = 2131231882;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231883;
  
  public static final int m3_tabs_transparent_background = 2131231884;
  
  public static final int material_cursor_drawable = 2131231887;
  
  public static final int material_ic_calendar_black_24dp = 2131231888;
  
  public static final int material_ic_clear_black_24dp = 2131231889;
  
  public static final int material_ic_edit_black_24dp = 2131231890;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231891;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231892;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231893;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231894;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231895;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231896;
  
  public static final int mbox_btns_layout_divider = 2131231897;
  
  public static final int mn_item_bg = 2131231902;
  
  public static final int mn_item_event_bg = 2131231903;
  
  public static final int mn_selected_bg_end = 2131231905;
  
  public static final int mn_selected_bg_start = 2131231906;
  
  public static final int more_1x = 2131231909;
  
  /**
   * From mtrl_bottomsheet_drag_handle at 2131231911 to mtrl_tabs_default_indicator at 2131231947,
   * the mtrl_ fields run without a hole: 37 names for 37 values. This is one of the blocks where
   * counting fields and subtracting values give the same result.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231911;
  
  public static final int mtrl_checkbox_button = 2131231912;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231913;
  
  public static final int mtrl_checkbox_button_icon = 2131231914;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231915;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231916;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231917;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231918;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231919;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231920;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231921;
  
  public static final int mtrl_dialog_background = 2131231922;
  
  public static final int mtrl_dropdown_arrow = 2131231923;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231924;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231925;
  
  public static final int mtrl_ic_cancel = 2131231926;
  
  public static final int mtrl_ic_check_mark = 2131231927;
  
  public static final int mtrl_ic_checkbox_checked = 2131231928;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231929;
  
  public static final int mtrl_ic_error = 2131231930;
  
  public static final int mtrl_ic_indeterminate = 2131231931;
  
  public static final int mtrl_navigation_bar_item_background = 2131231932;
  
  public static final int mtrl_popupmenu_background = 2131231933;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231934;
  
  public static final int mtrl_switch_thumb = 2131231935;
  
  public static final int mtrl_switch_thumb_checked = 2131231936;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231937;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231938;
  
  public static final int mtrl_switch_thumb_pressed = 2131231939;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231940;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231941;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231942;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231943;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231944;
  
  public static final int mtrl_switch_track = 2131231945;
  
  public static final int mtrl_switch_track_decoration = 2131231946;
  
  public static final int mtrl_tabs_default_indicator = 2131231947;
  
  public static final int my_dialog_bg = 2131231951;
  
  public static final int navigation_empty_icon = 2131231952;
  
  public static final int new_def = 2131231953;
  
  public static final int new_sel = 2131231954;
  
  public static final int notification_action_background = 2131231957;
  
  public static final int notification_bg = 2131231958;
  
  public static final int notification_bg_low = 2131231959;
  
  public static final int notification_bg_low_normal = 2131231960;
  
  public static final int notification_bg_low_pressed = 2131231961;
  
  public static final int notification_bg_normal = 2131231962;
  
  public static final int notification_bg_normal_pressed = 2131231963;
  
  public static final int notification_icon_background = 2131231964;
  
  public static final int notification_oversize_large_icon_bg = 2131231965;
  
  public static final int notification_template_icon_bg = 2131231966;
  
  public static final int notification_template_icon_low_bg = 2131231967;
  
  public static final int notification_tile_bg = 2131231968;
  
  public static final int notify_panel_notification_icon_bg = 2131231969;
  
  public static final int num_oval = 2131231970;
  
  public static final int offline_bg_dialog_left_white = 2131231971;
  
  public static final int offline_bg_dialog_right_white = 2131231972;
  
  public static final int offline_bg_progressbar = 2131231973;
  
  public static final int offline_bg_round_white = 2131231974;
  
  public static final int offline_btn_right = 2131231975;
  
  public static final int offline_del = 2131231976;
  
  public static final int offline_down_progressbar_bg = 2131231977;
  
  public static final int offline_left_checked = 2131231978;
  
  public static final int offline_left_normal = 2131231979;
  
  public static final int offline_progress_horizontal = 2131231980;
  
  public static final int offline_progress_indeterminate_horizontal = 2131231981;
  
  public static final int offline_progress_medium_white = 2131231982;
  
  public static final int offline_progressbar_indeterminate1 = 2131231983;
  
  public static final int offline_progressbar_indeterminate2 = 2131231984;
  
  public static final int offline_progressbar_indeterminate3 = 2131231985;
  
  public static final int offline_question = 2131231986;
  
  public static final int offline_refresh_top = 2131231987;
  
  public static final int offline_right_checked = 2131231988;
  
  public static final int offline_right_normal = 2131231989;
  
  public static final int offline_search_clear = 2131231990;
  
  public static final int offline_search_edit = 2131231991;
  
  public static final int offline_search_light = 2131231992;
  
  public static final int offline_spinner_white_48 = 2131231993;
  
  public static final int offline_start = 2131231994;
  
  public static final int offline_state_down = 2131231995;
  
  public static final int offline_state_undown = 2131231996;
  
  public static final int offline_stop = 2131231997;
  
  public static final int offline_titlebar_back_default = 2131231998;
  
  public static final int offline_titlebar_return = 2131231999;
  
  /**
   * offlinearrow_ names come after every offline_ name because the underscore (code 95) sorts
   * before 'a' (code 97). The whole run from offline_bg_dialog_left_white at 2131231971 to
   * offlinearrow_right at 2131232002 has no hole: 32 fields for 32 values.
   */
  public static final int offlinearrow_down = 2131232000;
  
  public static final int offlinearrow_download = 2131232001;
  
  public static final int offlinearrow_right = 2131232002;
  
  public static final int orange_oval = 2131232003;
  
  /**
   * oval is 2131232005 and orange_oval is 2131232003, with 2131232004 unheld between them. Names
   * that share a word are not grouped together, because sorting goes by the first differing
   * character.
   */
  public static final int oval = 2131232005;
  
  public static final int p_seekbar_thumb_normal = 2131232006;
  
  public static final int p_seekbar_thumb_pressed = 2131232007;
  
  /**
   * p_seekbar_thumb_pressed holds 2131232007 and this field holds 2131232118, which leaves 110
   * values without a field. picture_ names land after the p_ names because '_' sorts before 'i'.
   */
  public static final int picture_audio = 2131232118;
  
  public static final int picture_back = 2131232119;
  
  public static final int picture_bg_def_blue = 2131232120;
  
  public static final int picture_btn_music_shape = 2131232121;
  
  public static final int picture_checkbox_selector = 2131232122;
  
  public static final int picture_layer_progress = 2131232123;
  
  public static final int picture_sb_thumb = 2131232124;
  
  public static final int picture_warning = 2131232125;
  
  /**
   * progress_bar_train precedes progressbar_style because '_' sorts before 'b'. Their values,
   * 2131232230 and 2131232232, leave 2131232231 without a field.
   */
  public static final int progress_bar_train = 2131232230;
  
  public static final int progressbar_style = 2131232232;
  
  public static final int result_search = 2131232240;
  
  public static final int right_arrows_grey = 2131232242;
  
  public static final int route_car_result_start_navi_normal = 2131232248;
  
  public static final int route_white_normal = 2131232249;
  
  public static final int rts_exper_fee_jianrou = 2131232255;
  
  public static final int rts_icon_approve_pass = 2131232270;
  
  public static final int search_icon = 2131232376;
  
  public static final int sel = 2131232378;
  
  public static final int sel_qq = 2131232379;
  
  public static final int selector_bottom_10_corner_nb_white_btn = 2131232394;
  
  public static final int selector_circle = 2131232395;
  
  public static final int selector_item_station = 2131232401;
  
  public static final int selector_pickerview_btn = 2131232402;
  
  /**
   * The nine selector_train_ fields hold 2131232406 through 2131232414 with no hole. They follow
   * the spelling order of their suffixes: blue_gray_btn, check, check_state, gray_white, then the
   * five list_ names.
   */
  public static final int selector_train_blue_gray_btn = 2131232406;
  
  public static final int selector_train_check = 2131232407;
  
  public static final int selector_train_check_state = 2131232408;
  
  public static final int selector_train_gray_white = 2131232409;
  
  public static final int selector_train_list_duration = 2131232410;
  
  public static final int selector_train_list_filter = 2131232411;
  
  public static final int selector_train_list_tap = 2131232412;
  
  public static final int selector_train_list_textcolor = 2131232413;
  
  public static final int selector_train_list_time = 2131232414;
  
  public static final int sgcc_icon_approve_agent_icon = 2131232457;
  
  public static final int sgcc_icon_approve_node_wait = 2131232458;
  
  public static final int sgcc_icon_arrow_approval = 2131232459;
  
  public static final int sgcc_icon_automatic_approval = 2131232475;
  
  public static final int sgcc_icon_black_close = 2131232488;
  
  public static final int sgcc_icon_circle_bg = 2131232505;
  
  public static final int sgcc_icon_hint_icon = 2131232529;
  
  public static final int sgcc_icon_no_approve_icon = 2131232568;
  
  public static final int sgcc_shape_radius2_1a4689ee = 2131232673;
  
  /**
   * Here the spelling order that the rest of the class mostly follows does not hold. This name
   * sorts before the sgcc_ entries above it, yet its value, 2131232700, lies between theirs (up to
   * 2131232673) and shape_17_16c9c5_0be0f1 at 2131232706. Values still ascend line by line, so
   * ordering by value and ordering by name give different sequences at this point.
   */
  public static final int renrevan_i_shape_round_corner = 2131232700;
  
  public static final int shape_17_16c9c5_0be0f1 = 2131232706;
  
  public static final int shape_1a16c9c5_radius_2 = 2131232707;
  
  public static final int shape_3a3a3a_radius_14 = 2131232718;
  
  public static final int shape_8_16c9c5_0be0f1 = 2131232719;
  
  public static final int shape_8_16c9c5_0be0f1_ffffff = 2131232720;
  
  public static final int shape_blue_bg_8dp = 2131232724;
  
  public static final int shape_bottom_radius_14 = 2131232726;
  
  public static final int shape_dash = 2131232738;
  
  public static final int shape_dash_line = 2131232739;
  
  public static final int shape_f1f3f2_4 = 2131232748;
  
  public static final int shape_f2f2f2_radius_2 = 2131232749;
  
  public static final int shape_f2f5f5_radius_8 = 2131232750;
  
  public static final int shape_f4fcfc_radius_14 = 2131232754;
  
  public static final int shape_f9f9fa_radius_8 = 2131232758;
  
  public static final int shape_f9fafc_radius_8 = 2131232759;
  
  public static final int shape_fafafe_radius_14 = 2131232760;
  
  public static final int shape_fbfcfc_radius_14 = 2131232761;
  
  public static final int shape_fcfcff_radius_8 = 2131232762;
  
  public static final int shape_fdfced_radius_10 = 2131232763;
  
  /**
   * As with the divider sizes, shape_fdfced_radius_10 (2131232763) sorts ahead of
   * shape_fdfced_radius_8 (2131232764) because '1' precedes '8', so the two constants differ by
   * one.
   */
  public static final int shape_fdfced_radius_8 = 2131232764;
  
  public static final int shape_ff4f4d_8dp = 2131232765;
  
  public static final int shape_ffa13b_radius_3 = 2131232767;
  
  public static final int shape_gray_radius_14 = 2131232778;
  
  public static final int shape_gray_radius_16 = 2131232779;
  
  public static final int shape_light_blue_circle = 2131232781;
  
  public static final int shape_light_white_circle = 2131232782;
  
  public static final int shape_orange_radius_14 = 2131232786;
  
  public static final int shape_radius5_ffffff_bg = 2131232788;
  
  public static final int shape_white_13b5b1_radius_3 = 2131232812;
  
  public static final int shape_white_circle = 2131232815;
  
  public static final int shape_white_radius_14 = 2131232819;
  
  public static final int shape_white_radius_3 = 2131232820;
  
  public static final int show_head_toast_bg_green = 2131232823;
  
  public static final int sidebar_bg = 2131232825;
  
  public static final int square_10_corner_nb_white_bg = 2131232827;
  
  public static final int square_bottom_10_corner_nb_gray_bg = 2131232833;
  
  public static final int square_bottom_5_corner_nb_white_bg = 2131232834;
  
  public static final int square_nocorner_nb_defgray_bg = 2131232836;
  
  public static final int square_nocorner_nb_white_bg = 2131232838;
  
  public static final int test_level_drawable = 2131232848;
  
  public static final int text_underline = 2131232849;
  
  public static final int time = 2131232854;
  
  public static final int tmp_location = 2131232855;
  
  public static final int to_right = 2131232856;
  
  public static final int to_right_white = 2131232857;
  
  public static final int toast_bg = 2131232858;
  
  public static final int tooltip_frame_dark = 2131232859;
  
  public static final int tooltip_frame_light = 2131232860;
  
  /**
   * From train_arrow_more at 2131232861 to train_white_10_half at 2131232944, the 84 train_ fields
   * fill every value. Within this block a field's value minus 2131232861 equals its position
   * counted from zero; for example, train_choose_seat_a_false is at position 3 and holds
   * 2131232864.
   */
  public static final int train_arrow_more = 2131232861;
  
  public static final int train_bg_bottom = 2131232862;
  
  public static final int train_bule_dot = 2131232863;
  
  /**
   * Each of the five train_choose_seat_ letters has a _false and a _true field, and in every pair
   * _true is one above _false: a is 2131232864/2131232865, b 866/867, c 868/869, d 870/871 and f
   * 872/873. There is no _e pair, so f starts four pairs after a (8 above), not five.
   */
  public static final int train_choose_seat_a_false = 2131232864;
  
  public static final int train_choose_seat_a_true = 2131232865;
  
  public static final int train_choose_seat_b_false = 2131232866;
  
  public static final int train_choose_seat_b_true = 2131232867;
  
  public static final int train_choose_seat_c_false = 2131232868;
  
  public static final int train_choose_seat_c_true = 2131232869;
  
  public static final int train_choose_seat_d_false = 2131232870;
  
  public static final int train_choose_seat_d_true = 2131232871;
  
  public static final int train_choose_seat_f_false = 2131232872;
  
  public static final int train_choose_seat_f_true = 2131232873;
  
  public static final int train_close_arrow = 2131232874;
  
  public static final int train_def_head_image = 2131232875;
  
  public static final int train_gray_dot = 2131232876;
  
  public static final int train_grey_arrow = 2131232877;
  
  public static final int train_heand_quicet_bg = 2131232878;
  
  public static final int train_icon_all_refunds = 2131232879;
  
  public static final int train_icon_back = 2131232880;
  
  public static final int train_icon_base_line = 2131232881;
  
  public static final int train_icon_booking_to_be_confirmed = 2131232882;
  
  public static final int train_icon_canceling = 2131232883;
  
  public static final int train_icon_cancelled = 2131232884;
  
  public static final int train_icon_candidate_cancel = 2131232885;
  
  public static final int train_icon_candidate_chargeback = 2131232886;
  
  public static final int train_icon_candidate_fulfill_fail = 2131232887;
  
  public static final int train_icon_candidate_fulfill_success = 2131232888;
  
  public static final int train_icon_candidate_waiting_fulfill = 2131232889;
  
  public static final int train_icon_change_to_be_confirmed = 2131232890;
  
  public static final int train_icon_close_tips = 2131232891;
  
  public static final int train_icon_exclamation_mark_grey = 2131232892;
  
  public static final int train_icon_fuxing = 2131232893;
  
  public static final int train_icon_green_circular_green_plus_sign_14 = 2131232894;
  
  public static final int train_icon_green_circular_green_plus_sign_22 = 2131232895;
  
  public static final int train_icon_green_circular_plus_sign = 2131232896;
  
  public static final int train_icon_green_triangle_downward = 2131232897;
  
  public static final int train_icon_green_triangle_upward = 2131232898;
  
  public static final int train_icon_grey_circular_plus_sign = 2131232899;
  
  public static final int train_icon_issued_successfully = 2131232900;
  
  public static final int train_icon_orange_circular_minus_sign = 2131232901;
  
  public static final int train_icon_orange_circular_white_exclamation_mark = 2131232902;
  
  public static final int train_icon_original_ticket = 2131232903;
  
  public static final int train_icon_quicket_gray = 2131232904;
  
  public static final int train_icon_retreat_and_reform = 2131232905;
  
  public static final int train_icon_success_rate = 2131232906;
  
  public static final int train_icon_ticket_issuing_failed = 2131232907;
  
  public static final int train_icon_timetable_grey = 2131232908;
  
  public static final int train_icon_tip = 2131232909;
  
  public static final int train_icon_tips_dot = 2131232910;
  
  public static final int train_icon_zhinengdongche = 2131232911;
  
  public static final int train_image_bg_fill_green = 2131232912;
  
  public static final int train_image_bg_fill_grey = 2131232913;
  
  public static final int train_image_green_fillet_gradient = 2131232914;
  
  public static final int train_image_green_fillet_right_bottom_x = 2131232915;
  
  public static final int train_image_orange_fillet_gradient = 2131232916;
  
  public static final int train_image_use_id_card_hint = 2131232917;
  
  public static final int train_item_bg = 2131232918;
  
  public static final int train_item_blue_line = 2131232919;
  
  public static final int train_item_gray_line = 2131232920;
  
  public static final int train_light_gray_dot = 2131232921;
  
  public static final int train_modify_logo = 2131232922;
  
  public static final int train_modify_logo_grey = 2131232923;
  
  public static final int train_moment_bg_rectangle = 2131232924;
  
  public static final int train_not_select_bananer_shape = 2131232925;
  
  public static final int train_open_arrow = 2131232926;
  
  public static final int train_popup_moment_bg_shape = 2131232927;
  
  public static final int train_quiet_button = 2131232928;
  
  public static final int train_select_bananer_shape = 2131232929;
  
  public static final int train_shape_bg_gray_4 = 2131232930;
  
  public static final int train_shape_bottom_white_background = 2131232931;
  
  public static final int train_shape_buttom_white_bg = 2131232932;
  
  public static final int train_shape_green_button_bg = 2131232933;
  
  public static final int train_shape_item_white_background = 2131232934;
  
  public static final int train_shape_modify_button_bg = 2131232935;
  
  public static final int train_shape_red_button_bg = 2131232936;
  
  public static final int train_shpe_quiet_buttom_bg = 2131232937;
  
  public static final int train_super_chaibiao = 2131232938;
  
  public static final int train_super_chaibiao_grey = 2131232939;
  
  public static final int train_super_chaobiao = 2131232940;
  
  public static final int train_super_chaobiao_grey = 2131232941;
  
  public static final int train_taked_off_motify_iocn = 2131232942;
  
  public static final int train_taked_off_motify_iocn_grey = 2131232943;
  
  public static final int train_white_10_half = 2131232944;
  
  /**
   * Because these fields are constant expressions, they can serve as case labels in a switch. All
   * 852 values are distinct, so any selection of them yields labels that never clash, and a map
   * keyed by these ints never loses an entry to a duplicate key.
   */
  public static final int transparent = 2131232945;
  
  public static final int type = 2131232949;
  
  /**
   * The ucrop_ block starts right after type (2131232949) and has no hole from 2131232950 to
   * 2131232963: fourteen names for fourteen values.
   */
  public static final int ucrop_ic_angle = 2131232950;
  
  public static final int ucrop_ic_crop = 2131232951;
  
  public static final int ucrop_ic_cross = 2131232952;
  
  public static final int ucrop_ic_delete_photo = 2131232953;
  
  public static final int ucrop_ic_done = 2131232954;
  
  public static final int ucrop_ic_next = 2131232955;
  
  public static final int ucrop_ic_reset = 2131232956;
  
  public static final int ucrop_ic_rotate = 2131232957;
  
  public static final int ucrop_ic_scale = 2131232958;
  
  public static final int ucrop_oval_true = 2131232959;
  
  public static final int ucrop_shadow_upside = 2131232960;
  
  public static final int ucrop_vector_ic_crop = 2131232961;
  
  public static final int ucrop_vector_loader = 2131232962;
  
  public static final int ucrop_vector_loader_animated = 2131232963;
  
  /**
   * ucrop_vector_loader_animated holds 2131232963 and this field holds 2131233107, a difference of
   * 144 with 143 values unheld. This is the widest jump between neighbouring fields in the class.
   */
  public static final int ui_bg_all_corners_10_ff4f4f = 2131233107;
  
  public static final int ui_bg_all_corners_10_white = 2131233108;
  
  public static final int ui_bg_all_corners_12 = 2131233109;
  
  public static final int ui_bg_all_corners_14 = 2131233110;
  
  public static final int ui_bg_all_corners_14_3a3a3a = 2131233111;
  
  public static final int ui_bg_all_corners_14_f7 = 2131233112;
  
  public static final int ui_bg_all_corners_14_fdfcec = 2131233113;
  
  public static final int ui_bg_all_corners_14_selector = 2131233114;
  
  public static final int ui_bg_all_corners_16_f9f9f9 = 2131233115;
  
  /**
   * Within ui_bg_all_corners_ the numbers sort as text: _10, _12, _14, _16, then _2_tr, _4 and _8.
   * So ui_bg_all_corners_2_tr_10_21c448 (2131233116) has a higher value than
   * ui_bg_all_corners_16_f9f9f9 (2131233115), even though 2 is the smaller number.
   */
  public static final int ui_bg_all_corners_2_tr_10_21c448 = 2131233116;
  
  public static final int ui_bg_all_corners_2_tr_10_ff4f4f = 2131233117;
  
  public static final int ui_bg_all_corners_2_tr_10_ff7c00 = 2131233118;
  
  public static final int ui_bg_all_corners_2_tr_10_ff8620 = 2131233119;
  
  public static final int ui_bg_all_corners_4 = 2131233120;
  
  public static final int ui_bg_all_corners_4_f5f7f9 = 2131233121;
  
  public static final int ui_bg_all_corners_4_frame_16c9c5 = 2131233122;
  
  public static final int ui_bg_all_corners_4_frame_666666 = 2131233123;
  
  public static final int ui_bg_all_corners_4_frame_abeeed = 2131233124;
  
  public static final int ui_bg_all_corners_4_frame_ff4f4f = 2131233125;
  
  public static final int ui_bg_all_corners_4_frame_ff7619 = 2131233126;
  
  public static final int ui_bg_all_corners_8 = 2131233127;
  
  public static final int ui_bg_all_corners_8_10d7df = 2131233128;
  
  public static final int ui_bg_all_corners_8_16c9c5 = 2131233129;
  
  public static final int ui_bg_all_corners_8_f6f7f9 = 2131233130;
  
  public static final int ui_bg_all_corners_8_f7 = 2131233131;
  
  public static final int ui_bg_all_corners_8_fdfced = 2131233132;
  
  public static final int ui_bg_all_corners_8_ff4f4f = 2131233133;
  
  public static final int ui_bg_all_corners_8_ff7619 = 2131233134;
  
  public static final int ui_bg_all_corners_8_frame_10d7df = 2131233135;
  
  public static final int ui_bg_all_corners_8_frame_16c9c5 = 2131233136;
  
  public static final int ui_bg_all_corners_8_frame_21c448 = 2131233137;
  
  public static final int ui_bg_all_corners_8_frame_ff4f4f = 2131233138;
  
  public static final int ui_bg_all_corners_8_frame_ff7619 = 2131233139;
  
  public static final int ui_bg_all_corners_8_frame_ff8620 = 2131233140;
  
  public static final int ui_bg_all_corners_8_gradient_fea400_ff8002 = 2131233141;
  
  public static final int ui_bg_area_21c448 = 2131233142;
  
  public static final int ui_bg_area_ff4f4f = 2131233143;
  
  public static final int ui_bg_bottom_corners_10_white = 2131233144;
  
  public static final int ui_bg_bottom_corners_14_grey = 2131233145;
  
  public static final int ui_bg_bottom_corners_14_white = 2131233146;
  
  public static final int ui_bg_circular_16c9c5 = 2131233147;
  
  public static final int ui_bg_circular_f7f7f7 = 2131233148;
  
  public static final int ui_bg_circular_f8f8f8 = 2131233149;
  
  public static final int ui_bg_circular_ff7619 = 2131233150;
  
  public static final int ui_bg_history_city = 2131233151;
  
  public static final int ui_bg_im_know = 2131233152;
  
  public static final int ui_bg_left_half_circle_55a4ff = 2131233153;
  
  public static final int ui_bg_right_corners_360_e7eafc = 2131233154;
  
  public static final int ui_bg_right_corners_360_e7f0ff = 2131233155;
  
  public static final int ui_bg_ring_21c448 = 2131233156;
  
  public static final int ui_bg_ring_ff4f4f = 2131233157;
  
  public static final int ui_bg_round_head_line_16c9c5 = 2131233158;
  
  public static final int ui_bg_selector_style_01 = 2131233159;
  
  public static final int ui_bg_top_corners_14_fdfced = 2131233160;
  
  public static final int ui_bg_top_corners_14_white = 2131233161;
  
  public static final int ui_bg_top_corners_8_fdfced = 2131233162;
  
  public static final int ui_bg_top_corners_8_tr_50_black = 2131233163;
  
  public static final int ui_bg_top_corners_8_white = 2131233164;
  
  public static final int ui_bg_white_22dp = 2131233165;
  
  public static final int ui_divider_width_8 = 2131233166;
  
  public static final int ui_dotted_line_e5e5d5 = 2131233167;
  
  public static final int ui_dotted_line_efefef = 2131233168;
  
  public static final int ui_drawable_bg_white_14_dialog = 2131233169;
  
  public static final int ui_frame_picture_edge = 2131233170;
  
  public static final int ui_green_close = 2131233171;
  
  public static final int ui_green_music = 2131233172;
  
  /**
   * ui_green_music holds 2131233172 and this field holds 2131233174; no field in the class has
   * 2131233173.
   */
  public static final int ui_green_share = 2131233174;
  
  public static final int ui_icon_arrow_right_black = 2131233175;
  
  public static final int ui_icon_arrow_right_orange = 2131233176;
  
  public static final int ui_icon_back_grey = 2131233177;
  
  public static final int ui_icon_back_white = 2131233178;
  
  public static final int ui_icon_black_downward_arrow_01 = 2131233179;
  
  public static final int ui_icon_black_solid_triangle_downward = 2131233180;
  
  public static final int ui_icon_black_solid_triangle_upward = 2131233181;
  
  public static final int ui_icon_black_upward_arrow_01 = 2131233182;
  
  public static final int ui_icon_blue_pen = 2131233183;
  
  public static final int ui_icon_blue_phone = 2131233184;
  
  public static final int ui_icon_blue_right = 2131233185;
  
  public static final int ui_icon_bottom_shadow_1 = 2131233186;
  
  /**
   * The green checkbox pair reads false = 2131233188 and true = 2131233189, because "false" sorts
   * before "true". The value 2131233187, just above ui_icon_bottom_shadow_1 at 2131233186, has no
   * field.
   */
  public static final int ui_icon_checkbox_green_false = 2131233188;
  
  public static final int ui_icon_checkbox_green_true = 2131233189;
  
  public static final int ui_icon_checkbox_grey_check = 2131233190;
  
  public static final int ui_icon_checkbox_grey_uncheck = 2131233191;
  
  public static final int ui_icon_circle_transparent = 2131233192;
  
  public static final int ui_icon_clear_input = 2131233193;
  
  public static final int ui_icon_close = 2131233194;
  
  public static final int ui_icon_contact_service = 2131233195;
  
  public static final int ui_icon_copy = 2131233196;
  
  public static final int ui_icon_copy_grey = 2131233197;
  
  public static final int ui_icon_copy_trip_cross = 2131233198;
  
  public static final int ui_icon_delete = 2131233199;
  
  public static final int ui_icon_expand_deep_grey = 2131233200;
  
  public static final int ui_icon_expand_grey = 2131233201;
  
  public static final int ui_icon_fold_deep_grey = 2131233202;
  
  public static final int ui_icon_green_checked = 2131233203;
  
  public static final int ui_icon_green_checkmark = 2131233204;
  
  public static final int ui_icon_green_rounded_rectangle = 2131233205;
  
  public static final int ui_icon_green_unchecked = 2131233206;
  
  public static final int ui_icon_green_white_add = 2131233207;
  
  public static final int ui_icon_green_white_small_add = 2131233208;
  
  public static final int ui_icon_green_yep = 2131233209;
  
  public static final int ui_icon_grey_checkmark = 2131233210;
  
  public static final int ui_icon_grey_circle_close = 2131233211;
  
  public static final int ui_icon_grey_cross = 2131233212;
  
  public static final int ui_icon_grey_downward_arrow_02 = 2131233213;
  
  public static final int ui_icon_grey_rightward_arrow_01 = 2131233214;
  
  public static final int ui_icon_grey_rightward_arrow_02 = 2131233215;
  
  public static final int ui_icon_grey_rightward_arrow_03 = 2131233216;
  
  public static final int ui_icon_grey_rounded_rectangle = 2131233217;
  
  public static final int ui_icon_grey_search = 2131233218;
  
  public static final int ui_icon_grey_search_small = 2131233219;
  
  public static final int ui_icon_grey_unchecked = 2131233220;
  
  public static final int ui_icon_grey_upward_arrow_01 = 2131233221;
  
  public static final int ui_icon_grey_upward_arrow_02 = 2131233222;
  
  public static final int ui_icon_hint = 2131233223;
  
  public static final int ui_icon_image_no_trustee = 2131233224;
  
  public static final int ui_icon_image_ui_bg_oval = 2131233225;
  
  public static final int ui_icon_left_grey = 2131233226;
  
  public static final int ui_icon_left_top_checkmark = 2131233227;
  
  public static final int ui_icon_mage_time_selector_line = 2131233228;
  
  public static final int ui_icon_orange_checked = 2131233229;
  
  public static final int ui_icon_outside_person = 2131233230;
  
  public static final int ui_icon_phone = 2131233231;
  
  public static final int ui_icon_question_mark = 2131233232;
  
  public static final int ui_icon_question_mark_dark_gray = 2131233233;
  
  public static final int ui_icon_radio_green_check = 2131233234;
  
  public static final int ui_icon_radio_green_uncheck = 2131233235;
  
  public static final int ui_icon_radio_grey_check = 2131233236;
  
  public static final int ui_icon_radio_grey_uncheck = 2131233237;
  
  public static final int ui_icon_red_circle_mark = 2131233238;
  
  public static final int ui_icon_refresh_location = 2131233239;
  
  /**
   * "off" sorts before "on" by the second letter ('f' before 'n'), which puts ui_icon_switch_off
   * at 2131233240, one below ui_icon_switch_on.
   */
  public static final int ui_icon_switch_off = 2131233240;
  
  public static final int ui_icon_switch_on = 2131233241;
  
  public static final int ui_icon_ticket_change = 2131233242;
  
  public static final int ui_icon_trip_cross_flight_small = 2131233243;
  
  public static final int ui_icon_trip_cross_hotel_small = 2131233244;
  
  public static final int ui_icon_trip_cross_train_small = 2131233245;
  
  public static final int ui_image_add_picture = 2131233246;
  
  public static final int ui_image_agreement_hint = 2131233247;
  
  public static final int ui_image_bg_green_gradient_01 = 2131233248;
  
  public static final int ui_image_bg_green_gradient_disable_01 = 2131233249;
  
  public static final int ui_image_button_gradual_change_background_long = 2131233250;
  
  public static final int ui_image_button_gradual_change_background_short = 2131233251;
  
  public static final int ui_image_button_gray_blue_background_long = 2131233252;
  
  public static final int ui_image_green_automatically = 2131233253;
  
  public static final int ui_image_green_bg_white_add = 2131233254;
  
  public static final int ui_image_no_content = 2131233255;
  
  public static final int ui_image_refund_and_change_hint = 2131233256;
  
  public static final int ui_image_trip_cross_dash_line = 2131233257;
  
  public static final int ui_image_trip_cross_flight = 2131233258;
  
  public static final int ui_image_trip_cross_hotel = 2131233259;
  
  public static final int ui_image_trip_cross_train = 2131233260;
  
  public static final int ui_image_trip_cross_train_line = 2131233261;
  
  public static final int ui_point_89dad8 = 2131233262;
  
  public static final int ui_point_ec6941 = 2131233263;
  
  public static final int ui_point_red_size_6 = 2131233264;
  
  public static final int ui_selector_16c9c5_white_button_18 = 2131233265;
  
  public static final int ui_selector_16c9c5_white_button_18_1 = 2131233266;
  
  public static final int ui_selector_check = 2131233267;
  
  public static final int ui_selector_circle_transparent = 2131233268;
  
  public static final int ui_selector_green_check = 2131233269;
  
  public static final int ui_selector_orange_check = 2131233270;
  
  public static final int ui_selector_tip_check = 2131233271;
  
  public static final int ui_selector_tv_click_down = 2131233272;
  
  public static final int ui_selector_tv_click_left_down = 2131233273;
  
  public static final int ui_selector_tv_click_right_down = 2131233274;
  
  public static final int ui_shape_check_left_btn = 2131233275;
  
  public static final int ui_shape_check_right_btn = 2131233276;
  
  public static final int ui_shape_check_singling_down = 2131233277;
  
  public static final int ui_shape_rectangle_ffff6c3f = 2131233278;
  
  public static final int ui_shape_shape_comment_bg = 2131233279;
  
  public static final int ui_shape_tab_indicator = 2131233280;
  
  public static final int ui_shape_white_radius_14 = 2131233281;
  
  public static final int ui_shape_white_radius_right_left_14 = 2131233282;
  
  public static final int ui_shape_white_to_grey = 2131233283;
  
  public static final int ui_single_selector = 2131233284;
  
  /**
   * After ui_single_selector at 2131233284, the next value used is 2131233310, so 25 values are
   * unheld before video_icon.
   */
  public static final int video_icon = 2131233310;
  
  public static final int white_10_half = 2131233314;
  
  public static final int white_bg = 2131233316;
  
  /**
   * white_bg is 2131233316 and this field is 2131233319, leaving 2131233317 and 2131233318 without
   * fields. Likewise, 2131233315 between white_10_half and white_bg is unheld.
   */
  public static final int white_bg_bottom_radius_14 = 2131233319;
  
  public static final int white_bg_top_radius_14 = 2131233320;
  
  public static final int white_radius = 2131233321;
  
  public static final int xxhdpi_icon_xinhr = 2131233322;
  
  public static final int xxhdpi_icon_yic = 2131233323;
  
  public static final int z_sgcc_img_load_bg = 2131233324;
  
  public static final int zxl_flashlight_off = 2131233325;
  
  public static final int zxl_flashlight_on = 2131233326;
  
  /**
   * zxl_flashlight_selector holds 2131233327, the largest value in the class. With the smallest at
   * 2131230763, the class spans 2565 possible values, of which its 852 fields use one each, so
   * roughly one number in three has a field.
   */
  public static final int zxl_flashlight_selector = 2131233327;
  
  /**
   * The private constructor is the only constructor declared, so no code outside this class can
   * write new R$drawable(). The class body never creates an instance itself, so the fields are
   * only ever read statically.
   */
  private R$drawable() {}
}
