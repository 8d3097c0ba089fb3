/*
 * Maps names to fixed int identifiers through public static final fields and holds no other logic
 * or state. Most fields carry a hexadecimal literal, which makes them compile-time constants.
 * javac copies such a number into each class that reads it, and that class keeps the old number
 * until it is recompiled. Twenty-eight fields have no initializer and get a decimal value in the
 * static block at the end, so reads of them go through this class at run time and first trigger
 * its initialization. Converted to hex, those decimal values fall into the same 0x7f08 range as
 * the others, each in the slot beside its name-order neighbours.
 */
package com.android.sgcc.hotel;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside and is reached only through static access such as R$drawable.wepay.
 * The blank-final fields further down are not constant expressions, so they cannot appear as
 * switch case labels or as annotation values. The hex-initialized fields can. Code that switches
 * on these identifiers can therefore name only the hex-initialized ones in its case labels.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. 0x7f08002b is 2131230763 in decimal: 2131230720 for 0x7f080000,
   * plus 0x2b = 43. The static block writes its values in that decimal form. Each hex literal here
   * starts with 0x7f08, so it stays below 0x80000000 and is a positive int.
   */
  public static final int _xpopup_shadow = 0x7f08002b;

  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;

  public static final int abc_action_bar_item_background_material = 0x7f08002d;

  public static final int abc_btn_borderless_material = 0x7f08002e;

  public static final int abc_btn_check_material = 0x7f08002f;

  public static final int abc_btn_check_material_anim = 0x7f080030;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080031;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080032;

  public static final int abc_btn_colored_material = 0x7f080033;

  public static final int abc_btn_default_mtrl_shape = 0x7f080034;

  public static final int abc_btn_radio_material = 0x7f080035;

  public static final int abc_btn_radio_material_anim = 0x7f080036;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;

  public static final int abc_cab_background_internal_bg = 0x7f08003b;

  public static final int abc_cab_background_top_material = 0x7f08003c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003d;

  public static final int abc_control_background_material = 0x7f08003e;

  public static final int abc_dialog_material_background = 0x7f08003f;

  public static final int abc_edit_text_material = 0x7f080040;

  public static final int abc_ic_ab_back_material = 0x7f080041;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;

  public static final int abc_ic_clear_material = 0x7f080043;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_go_search_api_material = 0x7f080045;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_overflow_material = 0x7f080048;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;

  public static final int abc_ic_search_api_material = 0x7f08004c;

  public static final int abc_ic_voice_search_api_material = 0x7f08004d;

  public static final int abc_item_background_holo_dark = 0x7f08004e;

  public static final int abc_item_background_holo_light = 0x7f08004f;

  public static final int abc_list_divider_material = 0x7f080050;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080051;

  public static final int abc_list_focused_holo = 0x7f080052;

  public static final int abc_list_longpressed_holo = 0x7f080053;

  public static final int abc_list_pressed_holo_dark = 0x7f080054;

  public static final int abc_list_pressed_holo_light = 0x7f080055;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080056;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080057;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080058;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080059;

  public static final int abc_list_selector_holo_dark = 0x7f08005a;

  public static final int abc_list_selector_holo_light = 0x7f08005b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005d;

  public static final int abc_ratingbar_indicator_material = 0x7f08005e;

  public static final int abc_ratingbar_material = 0x7f08005f;

  public static final int abc_ratingbar_small_material = 0x7f080060;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080064;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080065;

  public static final int abc_seekbar_thumb_material = 0x7f080066;

  public static final int abc_seekbar_tick_mark_material = 0x7f080067;

  public static final int abc_seekbar_track_material = 0x7f080068;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080069;

  public static final int abc_spinner_textfield_background_material = 0x7f08006a;

  public static final int abc_star_black_48dp = 0x7f08006b;

  public static final int abc_star_half_black_48dp = 0x7f08006c;

  public static final int abc_switch_thumb_material = 0x7f08006d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006e;

  public static final int abc_tab_indicator_material = 0x7f08006f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080070;

  public static final int abc_text_cursor_material = 0x7f080071;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080072;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080073;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080074;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080076;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080078;

  public static final int abc_textfield_search_material = 0x7f080079;

  public static final int abc_vector_test = 0x7f08007a;

  public static final int address = 0x7f08007b;

  public static final int aegis_bg_round_rect_empty_blue = 0x7f08007c;

  public static final int aegis_car_circle = 0x7f08007d;

  public static final int aegis_compass_icon = 0x7f08007e;

  public static final int aegis_info_bg_selector = 0x7f08007f;

  public static final int aegis_info_icon_default = 0x7f080080;

  public static final int aegis_info_icon_selected = 0x7f080081;

  public static final int aegis_logo_icon = 0x7f080082;

  public static final int aegis_marker_icon_default = 0x7f080083;

  public static final int aegis_marker_icon_light_blue = 0x7f080084;

  public static final int aegis_markerview_icon_default = 0x7f080085;

  public static final int aegis_mylocation_bg_shape = 0x7f080086;

  public static final int aegis_mylocation_icon_bearing = 0x7f080087;

  public static final int aegis_mylocation_icon_default = 0x7f080088;

  public static final int aegis_mylocation_route_circle = 0x7f080089;

  public static final int aegis_navi_compass = 0x7f08008a;

  public static final int aegis_popup_window_transparent = 0x7f08008b;

  public static final int aegis_rounded_corner = 0x7f08008c;

  public static final int aegis_scale_view = 0x7f08008d;

  public static final int aegis_user_bearing_icon = 0x7f08008e;

  public static final int aegis_user_bearing_icon_gps = 0x7f08008f;

  public static final int aegis_user_bearing_icon_lbs = 0x7f080090;

  public static final int aegis_user_bearing_icon_lbs2 = 0x7f080091;

  public static final int aegis_user_bearing_icon_station = 0x7f080092;

  public static final int aegis_user_icon = 0x7f080093;

  public static final int aegis_user_icon_shadow = 0x7f080094;

  public static final int aegis_user_icon_stale = 0x7f080095;

  public static final int aegis_user_puck_icon = 0x7f080096;

  public static final int aegis_user_stroke_icon = 0x7f080097;

  public static final int aegis_watermark = 0x7f080098;

  public static final int alipay = 0x7f080099;

  public static final int approve_cancle_icon = 0x7f08009a;

  public static final int approve_horn_icon = 0x7f08009b;

  public static final int approve_node_pass_icon = 0x7f08009c;

  public static final int approve_node_refuse_icon = 0x7f08009d;

  public static final int approve_pass = 0x7f08009e;

  public static final int approve_pass_icon = 0x7f08009f;

  public static final int approve_refuse = 0x7f0800a0;

  public static final int approve_refuse_icon = 0x7f0800a1;

  public static final int approve_wait = 0x7f0800a2;

  public static final int approve_wait_icon = 0x7f0800a3;

  public static final int arrow_down = 0x7f0800a4;

  public static final int arrow_up = 0x7f0800a5;

  public static final int audio_placeholder = 0x7f0800a6;

  public static final int avd_hide_password = 0x7f0800a7;

  public static final int avd_show_password = 0x7f0800a8;

  public static final int back_white = 0x7f0800a9;

  public static final int bank_type_bg = 0x7f0800aa;

  public static final int bank_type_credit_bg = 0x7f0800ab;

  /**
   * Two values, 0x7f0800ac and 0x7f0800ad, lie between bank_type_credit_bg and this field, and no
   * field in this class holds them. The numbers are not contiguous, so an identifier cannot be
   * derived by counting fields from an earlier one.
   */
  public static final int base_icon_no_history = 0x7f0800ae;

  public static final int base_icon_small_loading = 0x7f0800af;

  public static final int base_icon_status_apply = 0x7f0800b0;

  public static final int base_icon_status_empty = 0x7f0800b1;

  public static final int base_icon_status_lose = 0x7f0800b2;

  public static final int base_icon_status_lose_no_person = 0x7f0800b3;

  public static final int base_icon_status_no_content = 0x7f0800b4;

  public static final int base_icon_status_offline = 0x7f0800b5;

  public static final int base_icon_status_order = 0x7f0800b6;

  public static final int bds_user_location = 0x7f0800b7;

  /**
   * Jumps from 0x7f0800b7 (bds_user_location) to 0x7f0800c8. No field here holds the sixteen
   * values from 0x7f0800b8 through 0x7f0800c7.
   */
  public static final int bg_bottom_textview_blue = 0x7f0800c8;

  public static final int bg_city_select_title = 0x7f0800cc;

  public static final int bg_default_card = 0x7f0800cd;

  public static final int bg_f5 = 0x7f0800cf;

  public static final int bg_fillet_bottom_14 = 0x7f0800d0;

  public static final int bg_half_transparent = 0x7f0800d4;

  /**
   * Blank final: it has no initializer and is given its number in the static block. That number is
   * the single free value between bg_half_transparent (0x7f0800d4) and bg_hotel_fillet_all_d7d9f0
   * (0x7f0800d6). Java's definite-assignment rule requires a static blank final to be assigned
   * exactly once in the static initializer. Removing its assignment there, or adding a second one,
   * is a compile error.
   */
  public static final int bg_hotel_facility_tag;

  public static final int bg_hotel_fillet_all_d7d9f0 = 0x7f0800d6;

  /**
   * Blank final whose value is the one just above bg_hotel_fillet_all_d7d9f0 (0x7f0800d6). Its
   * name sorts before bg_hotel_frame_f7f8fd, and its number is one lower, as the static block
   * shows.
   */
  public static final int bg_hotel_frame_0a7e07;

  /**
   * Takes the slot just above bg_hotel_frame_0a7e07 and just below
   * bg_hotel_search_item_gray_bottom_left (0x7f0800d9). The static block assigns this field before
   * bg_hotel_frame_0a7e07, the reverse of declaration order. This is harmless, because no
   * assignment in that block reads another field.
   */
  public static final int bg_hotel_frame_f7f8fd;

  public static final int bg_hotel_search_item_gray_bottom_left = 0x7f0800d9;

  public static final int bg_hotel_search_item_gray_bottom_right = 0x7f0800da;

  public static final int bg_hotel_search_item_white_bottom_left = 0x7f0800db;

  public static final int bg_hotel_search_item_white_bottom_right = 0x7f0800dc;

  public static final int bg_hotel_selector_gray_white = 0x7f0800dd;

  public static final int bg_hotel_selector_gray_white2 = 0x7f0800de;

  public static final int bg_hotel_selector_pressed_bottom_left = 0x7f0800df;

  public static final int bg_hotel_selector_pressed_bottom_right = 0x7f0800e0;

  public static final int bg_input_gray = 0x7f0800e2;

  public static final int bg_marker_traffic_event_top = 0x7f0800e6;

  public static final int bg_marker_traffic_event_white = 0x7f0800e7;

  public static final int bg_pb_hotel_room_count = 0x7f0800ee;

  public static final int bg_round_gray = 0x7f0800f4;

  public static final int bg_round_green = 0x7f0800f5;

  public static final int bg_round_rect_empty_gray = 0x7f0800f6;

  public static final int bg_round_rect_empty_red = 0x7f0800f7;

  public static final int bg_round_white = 0x7f0800f8;

  public static final int bg_round_white_bottom = 0x7f0800f9;

  public static final int bg_route_blue = 0x7f0800fa;

  public static final int bg_route_white = 0x7f0800fb;

  public static final int bg_shape_grey_10 = 0x7f0800fd;

  public static final int bg_shape_inverted_triangle = 0x7f0800fe;

  public static final int bg_sort_selector_indicator = 0x7f080100;

  public static final int bg_text_def_blue0 = 0x7f080101;

  public static final int bg_text_gray_btn = 0x7f080102;

  public static final int bg_top_fillet_14 = 0x7f080104;

  public static final int bg_tran_gray_raius3 = 0x7f08010d;

  public static final int bg_white_rounded_corner = 0x7f080110;

  public static final int bg_ye_2 = 0x7f080112;

  public static final int blue_circle = 0x7f080113;

  public static final int brvah_sample_footer_loading = 0x7f080114;

  public static final int brvah_sample_footer_loading_progress = 0x7f080115;

  public static final int bt_pay_chose_common = 0x7f080116;

  public static final int bt_pay_unchose_common = 0x7f080117;

  public static final int btn_checkbox_checked_mtrl = 0x7f080118;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080119;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08011a;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011b;

  public static final int btn_left_bottom_selector = 0x7f08011c;

  public static final int btn_left_false = 0x7f08011d;

  public static final int btn_left_true = 0x7f08011e;

  public static final int btn_radio_off_mtrl = 0x7f08011f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080120;

  public static final int btn_radio_on_mtrl = 0x7f080121;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080122;

  public static final int btn_right_bottom_selector = 0x7f080123;

  public static final int btn_right_false = 0x7f080124;

  public static final int btn_right_true = 0x7f080125;

  public static final int buybuybuy = 0x7f080126;

  public static final int c8c8c8_bg = 0x7f080127;

  public static final int calendar_shape_white_grey = 0x7f080128;

  public static final int check_btn_states = 0x7f080129;

  public static final int check_btn_states_circle = 0x7f08012a;

  public static final int checkbox_style = 0x7f08012d;

  public static final int checker_empty = 0x7f08012f;

  public static final int city_delete = 0x7f080158;

  public static final int city_drawable_rdio_selector_circle = 0x7f080159;

  public static final int city_duigou = 0x7f08015a;

  public static final int city_input_clean_icon = 0x7f08015d;

  public static final int city_location = 0x7f08015e;

  public static final int city_select_bg = 0x7f080160;

  public static final int city_shadow = 0x7f080161;

  public static final int city_top_uncanselect = 0x7f080162;

  public static final int city_top_unselect = 0x7f080163;

  public static final int city_unlocation = 0x7f080164;

  public static final int cnv2_icon = 0x7f080166;

  public static final int common_icon_back_grey_file = 0x7f080168;

  public static final int common_icon_file_doc = 0x7f080169;

  public static final int common_icon_file_pdf = 0x7f08016a;

  public static final int common_icon_file_xls = 0x7f08016b;

  public static final int common_icon_list_card_delete = 0x7f08016c;

  public static final int conform_bg = 0x7f08016f;

  public static final int corner = 0x7f080170;

  public static final int cursor = 0x7f080171;

  public static final int deb_icon = 0x7f080174;

  public static final int def = 0x7f080175;

  public static final int def_qq = 0x7f080176;

  public static final int default_scroll_handle_bottom = 0x7f080177;

  public static final int default_scroll_handle_left = 0x7f080178;

  public static final int default_scroll_handle_right = 0x7f080179;

  public static final int default_scroll_handle_top = 0x7f08017a;

  public static final int design_fab_background = 0x7f08017c;

  public static final int design_ic_visibility = 0x7f08017d;

  public static final int design_ic_visibility_off = 0x7f08017e;

  public static final int design_password_eye = 0x7f08017f;

  public static final int design_snackbar_background = 0x7f080180;

  public static final int dialog_curtomer_left = 0x7f080181;

  public static final int dialog_curtomer_right = 0x7f080182;

  public static final int dialog_custom_bg = 0x7f080183;

  public static final int dialog_customer_bg = 0x7f080184;

  public static final int dialog_loading = 0x7f080185;

  public static final int dialog_shadow = 0x7f080186;

  public static final int dialog_style_xml_color = 0x7f080187;

  public static final int divider = 0x7f080188;

  public static final int divider_0d5 = 0x7f080189;

  public static final int divider_grey_10 = 0x7f08018c;

  /**
   * Blank final between divider_grey_10 (0x7f08018c) and divider_height_5 (0x7f08018e). A class
   * that reads it gets no copied number at compile time. It loads this class and reads whatever
   * the static block stored, so a change to that assignment reaches callers without recompiling
   * them.
   */
  public static final int divider_height_10;

  public static final int divider_height_5 = 0x7f08018e;

  public static final int divider_line = 0x7f080191;

  public static final int divider_line_bg_bottom = 0x7f080192;

  public static final int divider_transparent_10 = 0x7f080194;

  public static final int divider_transparent_6 = 0x7f080196;

  public static final int divider_transparent_8 = 0x7f080197;

  public static final int divider_transparent_w6_h8 = 0x7f080198;

  public static final int dotted_line_grey_0 = 0x7f080199;

  public static final int dt_search_icon = 0x7f0801a0;

  public static final int empty_error = 0x7f0801a4;

  public static final int empty_loading = 0x7f0801a5;

  public static final int empty_no_data = 0x7f0801a6;

  public static final int expire_icon = 0x7f0801a7;

  public static final int fab_bg_mini = 0x7f0801aa;

  public static final int fab_bg_normal = 0x7f0801ab;

  public static final int fingerprint_dialog_error = 0x7f0801b1;

  public static final int fingerprint_dialog_fp_icon = 0x7f0801b2;

  public static final int gif_tag = 0x7f0801ca;

  public static final int hotel_bg_search = 0x7f0801ce;

  public static final int hotel_def_image_list_124 = 0x7f0801cf;

  public static final int hotel_location = 0x7f0801d0;

  public static final int hotel_pic_line = 0x7f0801d1;

  /**
   * Jumps from 0x7f0801d1 (hotel_pic_line) to 0x7f080221. The 79 values between them have no field
   * in this class.
   */
  public static final int hotel_search_icon = 0x7f080221;

  public static final int hotel_search_list_bg_01 = 0x7f080222;

  public static final int hotel_search_list_bg_02 = 0x7f080223;

  public static final int hotel_search_type_bg = 0x7f080224;

  public static final int hotel_top_white = 0x7f080225;

  public static final int hotel_while_bg = 0x7f080226;

  public static final int ic_arrow_back_black_24 = 0x7f080227;

  public static final int ic_calendar_rest = 0x7f08022c;

  public static final int ic_calendar_rest_hui = 0x7f08022d;

  public static final int ic_call_answer = 0x7f08022e;

  public static final int ic_call_answer_low = 0x7f08022f;

  public static final int ic_call_answer_video = 0x7f080230;

  public static final int ic_call_answer_video_low = 0x7f080231;

  public static final int ic_call_decline = 0x7f080232;

  public static final int ic_call_decline_low = 0x7f080233;

  public static final int ic_camera = 0x7f080234;

  public static final int ic_check = 0x7f080235;

  public static final int ic_checked = 0x7f080236;

  public static final int ic_clear_black_24 = 0x7f080238;

  public static final int ic_clock_black_24dp = 0x7f080239;

  public static final int ic_delete_photo = 0x7f080240;

  public static final int ic_keyboard_black_24dp = 0x7f08025a;

  public static final int ic_launcher_background = 0x7f08025b;

  public static final int ic_launcher_foreground = 0x7f08025c;

  /**
   * ic_loading10 through ic_loading29 are twenty fields on the consecutive values 0x7f08025d to
   * 0x7f080270. Within that run, frame n equals ic_loading10 plus n − 10. For example,
   * ic_loading20 is 0x7f08025d + 10 = 0x7f080267.
   */
  public static final int ic_loading10 = 0x7f08025d;

  public static final int ic_loading11 = 0x7f08025e;

  public static final int ic_loading12 = 0x7f08025f;

  public static final int ic_loading13 = 0x7f080260;

  public static final int ic_loading14 = 0x7f080261;

  public static final int ic_loading15 = 0x7f080262;

  public static final int ic_loading16 = 0x7f080263;

  public static final int ic_loading17 = 0x7f080264;

  public static final int ic_loading18 = 0x7f080265;

  public static final int ic_loading19 = 0x7f080266;

  public static final int ic_loading20 = 0x7f080267;

  public static final int ic_loading21 = 0x7f080268;

  public static final int ic_loading22 = 0x7f080269;

  public static final int ic_loading23 = 0x7f08026a;

  public static final int ic_loading24 = 0x7f08026b;

  public static final int ic_loading25 = 0x7f08026c;

  public static final int ic_loading26 = 0x7f08026d;

  public static final int ic_loading27 = 0x7f08026e;

  public static final int ic_loading28 = 0x7f08026f;

  public static final int ic_loading29 = 0x7f080270;

  public static final int ic_m3_chip_check = 0x7f080271;

  public static final int ic_m3_chip_checked_circle = 0x7f080272;

  public static final int ic_m3_chip_close = 0x7f080273;

  public static final int ic_mtrl_checked_circle = 0x7f080276;

  public static final int ic_mtrl_chip_checked_black = 0x7f080277;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080278;

  public static final int ic_mtrl_chip_close_circle = 0x7f080279;

  public static final int ic_placeholder = 0x7f08027e;

  public static final int ic_search_black_24 = 0x7f080282;

  public static final int ic_video_play = 0x7f080288;

  public static final int icon_address_arrow = 0x7f080290;

  public static final int icon_arrow_down = 0x7f080292;

  public static final int icon_arrow_down_more = 0x7f080293;

  public static final int icon_arrow_up = 0x7f080294;

  public static final int icon_audio = 0x7f080295;

  public static final int icon_beijia = 0x7f080296;

  public static final int icon_bg_gradient = 0x7f080297;

  public static final int icon_bg_grey = 0x7f080298;

  public static final int icon_bg_orange = 0x7f080299;

  public static final int icon_bg_price_change = 0x7f08029a;

  public static final int icon_bg_room_detail = 0x7f08029b;

  public static final int icon_black_calendar = 0x7f08029c;

  /**
   * Follows icon_black_calendar (0x7f08029c) after a break of thirteen values, 0x7f08029d through
   * 0x7f0802a9, that no field here holds.
   */
  public static final int icon_cio_empty_flight = 0x7f0802aa;

  public static final int icon_danpindingweiyi = 0x7f0802ba;

  public static final int icon_date_02 = 0x7f0802bb;

  public static final int icon_delete = 0x7f0802c0;

  /**
   * Blank final placed after icon_delete (0x7f0802c0). Its static-block value leaves 0x7f0802c1
   * free below it, and 0x7f0802c3 through 0x7f0802cb free above it, up to icon_f_enable
   * (0x7f0802cc).
   */
  public static final int icon_down_arrow_grey;

  public static final int icon_f_enable = 0x7f0802cc;

  public static final int icon_f_selected = 0x7f0802cd;

  public static final int icon_fujinshebei = 0x7f0802d4;

  public static final int icon_fujinshebei_selected = 0x7f0802d5;

  public static final int icon_gone = 0x7f0802d8;

  public static final int icon_gradient_short = 0x7f0802d9;

  public static final int icon_green_circle_right = 0x7f0802df;

  public static final int icon_green_sign = 0x7f0802eb;

  public static final int icon_green_tick = 0x7f0802ee;

  public static final int icon_hotel_agreement_price_green = 0x7f08030c;

  public static final int icon_hotel_agreement_price_grey = 0x7f08030d;

  public static final int icon_hotel_agreement_tag = 0x7f08030e;

  public static final int icon_hotel_arrow_blue = 0x7f08030f;

  /**
   * Fills the one value between icon_hotel_arrow_blue (0x7f08030f) and icon_hotel_arrow_grey
   * (0x7f080311). The five icon_hotel_arrow_* names, blue through orange_up, form the consecutive
   * run 0x7f08030f to 0x7f080313, even though three of the five are blank finals.
   */
  public static final int icon_hotel_arrow_fullybooked;

  public static final int icon_hotel_arrow_grey = 0x7f080311;

  /**
   * Paired with icon_hotel_arrow_orange_up. The two get adjacent values, with down one below up,
   * which matches their name order.
   */
  public static final int icon_hotel_arrow_orange_down;

  /**
   * Last of the icon_hotel_arrow_* run. icon_hotel_back_black follows directly at 0x7f080314, so
   * no value is free between them.
   */
  public static final int icon_hotel_arrow_orange_up;

  public static final int icon_hotel_back_black = 0x7f080314;

  public static final int icon_hotel_back_top = 0x7f080315;

  public static final int icon_hotel_back_white = 0x7f080316;

  public static final int icon_hotel_breakfast_green = 0x7f080317;

  public static final int icon_hotel_breakfast_grey = 0x7f080318;

  public static final int icon_hotel_check_mark = 0x7f080319;

  public static final int icon_hotel_clear_search = 0x7f08031a;

  public static final int icon_hotel_collect_with_shadow = 0x7f08031b;

  public static final int icon_hotel_collected = 0x7f08031c;

  public static final int icon_hotel_details_cancel_processing = 0x7f08031d;

  public static final int icon_hotel_externale_landmark = 0x7f08031e;

  public static final int icon_hotel_feedback = 0x7f08031f;

  public static final int icon_hotel_gash_line = 0x7f080320;

  public static final int icon_hotel_home_location = 0x7f080321;

  public static final int icon_hotel_hourly_room = 0x7f080322;

  public static final int icon_hotel_land_mark_1 = 0x7f080323;

  public static final int icon_hotel_location = 0x7f080324;

  public static final int icon_hotel_location_mark_default = 0x7f080325;

  public static final int icon_hotel_orange_horn = 0x7f080326;

  public static final int icon_hotel_score_rule = 0x7f080327;

  public static final int icon_hotel_single_selected = 0x7f080328;

  public static final int icon_jinru = 0x7f08032c;

  public static final int icon_left_rotate = 0x7f08032e;

  public static final int icon_lishishebei = 0x7f080332;

  public static final int icon_lishishebei_selected = 0x7f080333;

  public static final int icon_location = 0x7f080334;

  public static final int icon_mark_reimburse = 0x7f080337;

  public static final int icon_money_flag = 0x7f08033d;

  public static final int icon_orange_hint = 0x7f080356;

  public static final int icon_pay_failed = 0x7f080367;

  public static final int icon_pay_loading = 0x7f080368;

  public static final int icon_pay_successs = 0x7f080369;

  public static final int icon_pb_hotel_close = 0x7f08036a;

  /**
   * First of four blank finals after icon_pb_hotel_close (0x7f08036a). In name order
   * (details_pre_booking, fully_booked, only_shang_lv, only_shang_lv_grey) they take 0x7f08036b
   * through 0x7f08036e. That leaves 0x7f08036f to 0x7f080372 free before icon_person_contact
   * (0x7f080373).
   */
  public static final int icon_pb_hotel_details_pre_booking;

  /**
   * Second of that run. The static block assigns it before details_pre_booking even though its
   * value is one higher. The value, not the position of the assignment, ties the number to the
   * name.
   */
  public static final int icon_pb_hotel_fully_booked;

  /**
   * Third of the run. The static block assigns icon_pb_hotel_only_shang_lv_grey just before this
   * field, yet this field holds the lower number, in keeping with name order.
   */
  public static final int icon_pb_hotel_only_shang_lv;

  /**
   * Highest of the four, four above icon_pb_hotel_close, the nearest hex-initialized field below
   * it. A read of it in another class compiles to a field access, not a literal, and so runs the
   * static block first if this class is not yet initialized.
   */
  public static final int icon_pb_hotel_only_shang_lv_grey;

  public static final int icon_person_contact = 0x7f080373;

  public static final int icon_pf_grey_right_arrow = 0x7f080377;

  public static final int icon_phone_blue = 0x7f080381;

  public static final int icon_picture_rotate = 0x7f080383;

  public static final int icon_placeholder_order = 0x7f080384;

  /**
   * The four icon_progress_* fields take the consecutive values 0x7f08038d to 0x7f080390 in name
   * order: first, forth, second, third. Code that built an identifier by adding an index to
   * icon_progress_first would get icon_progress_forth for index 1.
   */
  public static final int icon_progress_first;

  /**
   * One above icon_progress_first and one below icon_progress_second. Its place in the sequence
   * follows name order.
   */
  public static final int icon_progress_forth;

  /**
   * Two above icon_progress_first. With icon_placeholder_order at 0x7f080384 below this run, no
   * field in this class holds the values 0x7f080385 to 0x7f08038c.
   */
  public static final int icon_progress_second;

  /**
   * Highest of the four icon_progress_* fields, directly below icon_protocol_hotel_label_bg at
   * 0x7f080391, so no free value lies between it and that field.
   */
  public static final int icon_progress_third;

  public static final int icon_protocol_hotel_label_bg = 0x7f080391;

  public static final int icon_remen = 0x7f08039e;

  /**
   * Blank final in the one free value between icon_remen (0x7f08039e) and icon_right_arrow_gray
   * (0x7f0803a0). With it, the three icon_right_arrow_* names (black, gray and orange) sit on
   * consecutive values.
   */
  public static final int icon_right_arrow_black;

  public static final int icon_right_arrow_gray = 0x7f0803a0;

  public static final int icon_right_arrow_orange = 0x7f0803a1;

  public static final int icon_right_rotate = 0x7f0803a2;

  public static final int icon_search_city_select = 0x7f0803a4;

  public static final int icon_searched = 0x7f0803a6;

  public static final int icon_selected = 0x7f0803a8;

  public static final int icon_shezhi = 0x7f0803af;

  public static final int icon_shoudian = 0x7f0803b0;

  public static final int icon_shuangpindingweiyi = 0x7f0803b1;

  public static final int icon_stroke_line = 0x7f0803b6;

  public static final int icon_tianjia = 0x7f0803c7;

  public static final int icon_tianjia_selected = 0x7f0803c8;

  public static final int icon_travel_standard = 0x7f0803d9;

  public static final int icon_triangle = 0x7f0803db;

  public static final int icon_ui_wechat = 0x7f0803e8;

  public static final int icon_ui_wechat_moments = 0x7f0803e9;

  public static final int icon_unselect_sleeper = 0x7f0803ec;

  public static final int icon_unselect_sleeper1 = 0x7f0803ed;

  /**
   * Blank final after icon_unselect_sleeper1 (0x7f0803ed). Its value leaves 0x7f0803ee free below
   * it. icon_visiable follows at 0x7f0803f1, so 0x7f0803f0 is free above it as well.
   */
  public static final int icon_up_arrow_grey;

  public static final int icon_visiable = 0x7f0803f1;

  public static final int icon_white_outer_circle_exclemation_mark = 0x7f0803fa;

  public static final int icon_xinhaoqiang = 0x7f0803fd;

  public static final int icon_xinhaoruo = 0x7f0803fe;

  public static final int icon_xinhaozhong = 0x7f0803ff;

  public static final int icon_zhinengshouhuan = 0x7f080402;

  public static final int image_bg_collect_pop = 0x7f080403;

  public static final int image_bg_confirm_pay = 0x7f080404;

  public static final int image_calendar_title_bg = 0x7f080405;

  public static final int image_calendar_top_week_bg = 0x7f080406;

  public static final int image_choice_date_bg = 0x7f080407;

  public static final int image_hotel_bg_confirm_order = 0x7f08040a;

  public static final int image_hotel_bg_green_big_btn = 0x7f08040b;

  public static final int image_hotel_bg_order_details = 0x7f08040c;

  public static final int image_hotel_bg_text_blue_btn = 0x7f08040d;

  public static final int image_hotel_bg_text_blue_half_circle_btn = 0x7f08040e;

  public static final int image_hotel_bubble_arrow_orange = 0x7f08040f;

  public static final int image_hotel_bubble_body_orange = 0x7f080410;

  /**
   * Blank final just above image_hotel_bubble_body_orange (0x7f080410) and just below
   * image_hotel_details_default_exterior (0x7f080412). The names ending in _default_exterior are
   * not one block; they are spread across the image_hotel_* range by name order.
   */
  public static final int image_hotel_default_exterior;

  public static final int image_hotel_details_default_exterior = 0x7f080412;

  public static final int image_hotel_home_tab_background = 0x7f080413;

  public static final int image_hotel_left_tab_selected = 0x7f080414;

  /**
   * Sits between image_hotel_left_tab_selected (0x7f080414) and image_hotel_main_background
   * (0x7f080416). Four names here end in _default_exterior, and only this one and
   * image_hotel_default_exterior are blank finals.
   */
  public static final int image_hotel_list_default_exterior;

  public static final int image_hotel_main_background = 0x7f080416;

  public static final int image_hotel_map_bg = 0x7f080417;

  public static final int image_hotel_navigat = 0x7f080418;

  public static final int image_hotel_nearby_default_exterior = 0x7f080419;

  public static final int image_hotel_right_tab_selected = 0x7f08041a;

  public static final int image_hotel_selected_man_true = 0x7f08041b;

  public static final int image_hotel_selected_woman_false = 0x7f08041c;

  public static final int image_placeholder = 0x7f080429;

  public static final int img_icon_common_back = 0x7f08042f;

  public static final int item_hotel_list_bg_shape = 0x7f080432;

  public static final int item_select_bg = 0x7f080433;

  public static final int kprogresshud_spinner = 0x7f080434;

  public static final int line_16c9c5 = 0x7f080448;

  public static final int line_ff8620 = 0x7f08044a;

  public static final int loading_bg = 0x7f080464;

  public static final int loading_dialog = 0x7f080465;

  public static final int loading_hotel_type_list = 0x7f080466;

  /**
   * The loading_img_* values follow the names' character order, not their numbers. loading_img_1
   * is 0x7f080467 and loading_img_10 is 0x7f080468, while loading_img_2 comes only at 0x7f080472,
   * after loading_img_19. Frame n therefore cannot be found by adding to loading_img_1.
   */
  public static final int loading_img_1 = 0x7f080467;

  public static final int loading_img_10 = 0x7f080468;

  public static final int loading_img_11 = 0x7f080469;

  public static final int loading_img_12 = 0x7f08046a;

  public static final int loading_img_13 = 0x7f08046b;

  public static final int loading_img_14 = 0x7f08046c;

  public static final int loading_img_15 = 0x7f08046d;

  public static final int loading_img_16 = 0x7f08046e;

  public static final int loading_img_17 = 0x7f08046f;

  public static final int loading_img_18 = 0x7f080470;

  public static final int loading_img_19 = 0x7f080471;

  public static final int loading_img_2 = 0x7f080472;

  public static final int loading_img_20 = 0x7f080473;

  public static final int loading_img_21 = 0x7f080474;

  public static final int loading_img_22 = 0x7f080475;

  public static final int loading_img_23 = 0x7f080476;

  public static final int loading_img_24 = 0x7f080477;

  public static final int loading_img_3 = 0x7f080478;

  public static final int loading_img_4 = 0x7f080479;

  public static final int loading_img_5 = 0x7f08047a;

  public static final int loading_img_6 = 0x7f08047b;

  public static final int loading_img_7 = 0x7f08047c;

  public static final int loading_img_8 = 0x7f08047d;

  public static final int loading_img_9 = 0x7f08047e;

  public static final int location = 0x7f08047f;

  public static final int location_selector = 0x7f080480;

  public static final int m3_appbar_background = 0x7f080482;

  public static final int m3_avd_hide_password = 0x7f080483;

  public static final int m3_avd_show_password = 0x7f080484;

  public static final int m3_password_eye = 0x7f080485;

  public static final int m3_popupmenu_background_overlay = 0x7f080486;

  public static final int m3_radiobutton_ripple = 0x7f080487;

  public static final int m3_selection_control_ripple = 0x7f080488;

  public static final int m3_tabs_background = 0x7f080489;

  public static final int m3_tabs_line_indicator = 0x7f08048a;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08048b;

  public static final int m3_tabs_transparent_background = 0x7f08048c;

  public static final int material_cursor_drawable = 0x7f08048f;

  public static final int material_ic_calendar_black_24dp = 0x7f080490;

  public static final int material_ic_clear_black_24dp = 0x7f080491;

  public static final int material_ic_edit_black_24dp = 0x7f080492;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080493;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080494;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080495;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080496;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080497;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080498;

  public static final int mbox_btns_layout_divider = 0x7f080499;

  public static final int mn_item_bg = 0x7f08049e;

  public static final int mn_item_event_bg = 0x7f08049f;

  public static final int mn_selected_bg_end = 0x7f0804a1;

  public static final int mn_selected_bg_start = 0x7f0804a2;

  public static final int more_1x = 0x7f0804a5;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f0804a7;

  public static final int mtrl_checkbox_button = 0x7f0804a8;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0804a9;

  public static final int mtrl_checkbox_button_icon = 0x7f0804aa;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0804ab;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0804ac;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0804ad;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0804ae;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0804af;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0804b0;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0804b1;

  public static final int mtrl_dialog_background = 0x7f0804b2;

  public static final int mtrl_dropdown_arrow = 0x7f0804b3;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0804b4;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0804b5;

  public static final int mtrl_ic_cancel = 0x7f0804b6;

  public static final int mtrl_ic_check_mark = 0x7f0804b7;

  public static final int mtrl_ic_checkbox_checked = 0x7f0804b8;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f0804b9;

  public static final int mtrl_ic_error = 0x7f0804ba;

  public static final int mtrl_ic_indeterminate = 0x7f0804bb;

  public static final int mtrl_navigation_bar_item_background = 0x7f0804bc;

  public static final int mtrl_popupmenu_background = 0x7f0804bd;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0804be;

  public static final int mtrl_switch_thumb = 0x7f0804bf;

  public static final int mtrl_switch_thumb_checked = 0x7f0804c0;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0804c1;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0804c2;

  public static final int mtrl_switch_thumb_pressed = 0x7f0804c3;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0804c4;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0804c5;

  public static final int mtrl_switch_thumb_unchecked = 0x7f0804c6;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0804c7;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0804c8;

  public static final int mtrl_switch_track = 0x7f0804c9;

  public static final int mtrl_switch_track_decoration = 0x7f0804ca;

  public static final int mtrl_tabs_default_indicator = 0x7f0804cb;

  public static final int my_dialog_bg = 0x7f0804cf;

  public static final int navigation_empty_icon = 0x7f0804d0;

  public static final int new_def = 0x7f0804d1;

  public static final int new_sel = 0x7f0804d2;

  public static final int notification_action_background = 0x7f0804d5;

  public static final int notification_bg = 0x7f0804d6;

  public static final int notification_bg_low = 0x7f0804d7;

  public static final int notification_bg_low_normal = 0x7f0804d8;

  public static final int notification_bg_low_pressed = 0x7f0804d9;

  public static final int notification_bg_normal = 0x7f0804da;

  public static final int notification_bg_normal_pressed = 0x7f0804db;

  public static final int notification_icon_background = 0x7f0804dc;

  public static final int notification_oversize_large_icon_bg = 0x7f0804dd;

  public static final int notification_template_icon_bg = 0x7f0804de;

  public static final int notification_template_icon_low_bg = 0x7f0804df;

  public static final int notification_tile_bg = 0x7f0804e0;

  public static final int notify_panel_notification_icon_bg = 0x7f0804e1;

  public static final int num_oval = 0x7f0804e2;

  public static final int offline_bg_dialog_left_white = 0x7f0804e3;

  public static final int offline_bg_dialog_right_white = 0x7f0804e4;

  public static final int offline_bg_progressbar = 0x7f0804e5;

  public static final int offline_bg_round_white = 0x7f0804e6;

  public static final int offline_btn_right = 0x7f0804e7;

  public static final int offline_del = 0x7f0804e8;

  public static final int offline_down_progressbar_bg = 0x7f0804e9;

  public static final int offline_left_checked = 0x7f0804ea;

  public static final int offline_left_normal = 0x7f0804eb;

  public static final int offline_progress_horizontal = 0x7f0804ec;

  public static final int offline_progress_indeterminate_horizontal = 0x7f0804ed;

  public static final int offline_progress_medium_white = 0x7f0804ee;

  public static final int offline_progressbar_indeterminate1 = 0x7f0804ef;

  public static final int offline_progressbar_indeterminate2 = 0x7f0804f0;

  public static final int offline_progressbar_indeterminate3 = 0x7f0804f1;

  public static final int offline_question = 0x7f0804f2;

  public static final int offline_refresh_top = 0x7f0804f3;

  public static final int offline_right_checked = 0x7f0804f4;

  public static final int offline_right_normal = 0x7f0804f5;

  public static final int offline_search_clear = 0x7f0804f6;

  public static final int offline_search_edit = 0x7f0804f7;

  public static final int offline_search_light = 0x7f0804f8;

  public static final int offline_spinner_white_48 = 0x7f0804f9;

  public static final int offline_start = 0x7f0804fa;

  public static final int offline_state_down = 0x7f0804fb;

  public static final int offline_state_undown = 0x7f0804fc;

  public static final int offline_stop = 0x7f0804fd;

  public static final int offline_titlebar_back_default = 0x7f0804fe;

  public static final int offline_titlebar_return = 0x7f0804ff;

  public static final int offlinearrow_down = 0x7f080500;

  public static final int offlinearrow_download = 0x7f080501;

  public static final int offlinearrow_right = 0x7f080502;

  public static final int orange_oval = 0x7f080503;

  public static final int oval = 0x7f080505;

  public static final int p_seekbar_thumb_normal = 0x7f080506;

  public static final int p_seekbar_thumb_pressed = 0x7f080507;

  public static final int pay_bank_close_icon = 0x7f080508;

  public static final int pay_divider_line_bg_bottom = 0x7f080509;

  public static final int pay_img_icon_common_back = 0x7f08050a;

  public static final int pay_ok_btn_bg = 0x7f08050b;

  public static final int pay_password_edit_bg = 0x7f08050c;

  /**
   * Breaks from 0x7f08050c (pay_password_edit_bg) to 0x7f080576. The 105 values between them are
   * not held by any field here.
   */
  public static final int picture_audio = 0x7f080576;

  public static final int picture_back = 0x7f080577;

  public static final int picture_bg_def_blue = 0x7f080578;

  public static final int picture_btn_music_shape = 0x7f080579;

  public static final int picture_checkbox_selector = 0x7f08057a;

  public static final int picture_layer_progress = 0x7f08057b;

  public static final int picture_sb_thumb = 0x7f08057c;

  public static final int picture_warning = 0x7f08057d;

  public static final int placeholder_hotel_detail = 0x7f080585;

  public static final int placeholder_hotel_nearby = 0x7f080586;

  public static final int point_hotel_0ab3b3 = 0x7f080588;

  public static final int point_hotel_2a5fd1 = 0x7f080589;

  public static final int point_hotel_orange = 0x7f08058a;

  public static final int point_hotel_red = 0x7f08058b;

  /**
   * From 0x7f08058b (point_hotel_red) to 0x7f0805e6, a break of 90 values with no field in this
   * class.
   */
  public static final int progress_bar_train = 0x7f0805e6;

  public static final int progress_round = 0x7f0805e7;

  public static final int progressbar_style = 0x7f0805e8;

  public static final int pwd_edit_new_style_bg = 0x7f0805eb;

  public static final int result_search = 0x7f0805f0;

  public static final int riadio_buy_chose_bg_selector = 0x7f0805f1;

  public static final int room = 0x7f0805f5;

  public static final int room_empty = 0x7f0805f6;

  public static final int round_corner_bg = 0x7f0805f7;

  public static final int route_car_result_start_navi_normal = 0x7f0805f8;

  public static final int route_white_normal = 0x7f0805f9;

  public static final int rsb_default_thumb = 0x7f0805fa;

  /**
   * Four values, 0x7f0805fb through 0x7f0805fe, lie between rsb_default_thumb and this field with
   * no field on them.
   */
  public static final int rts_exper_fee_jianrou = 0x7f0805ff;

  /**
   * Fourteen values, 0x7f080600 through 0x7f08060d, separate this field from
   * rts_exper_fee_jianrou.
   */
  public static final int rts_icon_approve_pass = 0x7f08060e;

  /**
   * Follows rts_icon_approve_pass (0x7f08060e) after a break of 101 values.
   */
  public static final int sample_footer_loading = 0x7f080674;

  public static final int sample_footer_loading_progress = 0x7f080675;

  public static final int save_bg_8dp = 0x7f080677;

  public static final int search_icon = 0x7f080678;

  public static final int search_recently_book = 0x7f080679;

  public static final int sel = 0x7f08067a;

  public static final int sel_qq = 0x7f08067b;

  public static final int select_def_non_sel_btn_new = 0x7f08067e;

  public static final int select_minus_btn = 0x7f080680;

  public static final int select_plus_btn = 0x7f080681;

  public static final int selector_bg_room_detail = 0x7f080686;

  public static final int selector_bottom_10_corner_nb_white_btn = 0x7f08068a;

  public static final int selector_circle = 0x7f08068b;

  public static final int selector_item_station = 0x7f080691;

  public static final int selector_pickerview_btn = 0x7f080692;

  public static final int selector_text_gray_blue_btn = 0x7f080693;

  public static final int selector_text_gray_blue_half_circle_btn = 0x7f080694;

  public static final int set_password_radio_choosed_bg = 0x7f0806a2;

  public static final int set_password_radio_normal_bg = 0x7f0806a3;

  public static final int set_password_radio_selector = 0x7f0806a4;

  public static final int set_password_radio_text_selector = 0x7f0806a5;

  /**
   * Follows set_password_radio_text_selector (0x7f0806a5) after 35 values that no field here
   * holds.
   */
  public static final int sgcc_icon_approve_agent_icon = 0x7f0806c9;

  public static final int sgcc_icon_approve_node_wait = 0x7f0806ca;

  public static final int sgcc_icon_arrow_approval = 0x7f0806cb;

  public static final int sgcc_icon_automatic_approval = 0x7f0806db;

  public static final int sgcc_icon_black_close = 0x7f0806e8;

  public static final int sgcc_icon_circle_bg = 0x7f0806f9;

  public static final int sgcc_icon_hint_icon = 0x7f080711;

  public static final int sgcc_icon_no_approve_icon = 0x7f080738;

  public static final int sgcc_shape_radius2_1a4689ee = 0x7f0807a1;

  /**
   * Its value 0x7f0807bc lies between sgcc_shape_radius2_1a4689ee (0x7f0807a1) and
   * shape_17_16c9c5_0be0f1 (0x7f0807c2). Numerically it sits among names that begin with "s"
   * although its own name begins with "r". Value order and name order differ here, and the
   * declarations around it follow value order.
   */
  public static final int renrevan_i_shape_round_corner = 0x7f0807bc;

  public static final int shape_17_16c9c5_0be0f1 = 0x7f0807c2;

  public static final int shape_1a16c9c5_radius_2 = 0x7f0807c3;

  public static final int shape_3a3a3a_radius_14 = 0x7f0807ce;

  public static final int shape_8_16c9c5_0be0f1 = 0x7f0807cf;

  public static final int shape_8_16c9c5_0be0f1_ffffff = 0x7f0807d0;

  public static final int shape_blue_bg_8dp = 0x7f0807d4;

  public static final int shape_bottom_radius_14 = 0x7f0807d6;

  public static final int shape_button_clear = 0x7f0807d8;

  public static final int shape_button_confirm = 0x7f0807d9;

  public static final int shape_dash = 0x7f0807e2;

  public static final int shape_dash_line = 0x7f0807e3;

  public static final int shape_excel_header_policy = 0x7f0807eb;

  public static final int shape_f1f3f2_4 = 0x7f0807ec;

  public static final int shape_f2f2f2_radius_2 = 0x7f0807ed;

  public static final int shape_f4fcfc_radius_14 = 0x7f0807f2;

  public static final int shape_f9fafc_radius_8 = 0x7f0807f7;

  public static final int shape_fdfced_radius_10 = 0x7f0807fb;

  public static final int shape_fdfced_radius_8 = 0x7f0807fc;

  public static final int shape_ff4f4d_8dp = 0x7f0807fd;

  public static final int shape_gray_radius_14 = 0x7f08080a;

  public static final int shape_gray_radius_16 = 0x7f08080b;

  public static final int shape_light_blue_circle = 0x7f08080d;

  public static final int shape_light_white_circle = 0x7f08080e;

  public static final int shape_radius5_ffffff_bg = 0x7f080814;

  public static final int shape_radius_2_solid_white = 0x7f080818;

  public static final int shape_radius_3_solid_gray = 0x7f080819;

  public static final int shape_radius_4_bg_gray = 0x7f08081a;

  public static final int shape_radius_4_solid_white = 0x7f08081b;

  public static final int shape_radius_4_stroke_deep_green = 0x7f08081c;

  public static final int shape_radius_4_stroke_green = 0x7f08081d;

  public static final int shape_radius_8_stroke_green = 0x7f080820;

  public static final int shape_travel_standard_city = 0x7f08082a;

  public static final int shape_white_13b5b1_radius_3 = 0x7f08082c;

  public static final int shape_white_circle = 0x7f08082f;

  public static final int shape_white_radius_14 = 0x7f080833;

  public static final int shape_white_radius_3 = 0x7f080834;

  public static final int show_head_toast_bg_green = 0x7f080837;

  public static final int square_10_corner_nb_white_bg = 0x7f08083b;

  public static final int square_30_corner_gray_f2_bg = 0x7f08083c;

  public static final int square_bigcorner_00_bg = 0x7f08083d;

  public static final int square_bigcorner_darkgray_border_white_bg = 0x7f08083e;

  public static final int square_bigcorner_green_border_white_bg = 0x7f08083f;

  public static final int square_bottom_10_corner_nb_blue_bg = 0x7f080840;

  public static final int square_bottom_10_corner_nb_gray_bg = 0x7f080841;

  public static final int square_bottom_5_corner_nb_white_bg = 0x7f080842;

  public static final int square_corner_nb_white_bg = 0x7f080843;

  public static final int square_nocorner_nb_defgray_bg = 0x7f080844;

  public static final int square_nocorner_nb_defgray_bg2 = 0x7f080845;

  public static final int square_nocorner_nb_white_bg = 0x7f080846;

  public static final int square_top_5_corner_nb_white_bg = 0x7f080847;

  public static final int square_top_bigcorner_nb_white_bg = 0x7f080848;

  public static final int square_top_bigcorner_nb_white_bg_lr = 0x7f080849;

  public static final int square_top_corner_nb_white_bg = 0x7f08084a;

  public static final int square_vp_indicator_bg = 0x7f08084b;

  public static final int take_name = 0x7f08084f;

  public static final int test_level_drawable = 0x7f080850;

  public static final int time = 0x7f080856;

  public static final int tmp_location = 0x7f080857;

  public static final int to_right = 0x7f080858;

  public static final int to_right_white = 0x7f080859;

  public static final int toast_bg = 0x7f08085a;

  public static final int tooltip_frame_dark = 0x7f08085b;

  public static final int tooltip_frame_light = 0x7f08085c;

  /**
   * Follows tooltip_frame_light (0x7f08085c) after 84 values that no field in this class holds.
   */
  public static final int transparent = 0x7f0808b1;

  public static final int type = 0x7f0808b5;

  /**
   * Follows type (0x7f0808b5) after a break of 157 values.
   */
  public static final int ui_bg_all_corners_10_ff4f4f = 0x7f080953;

  public static final int ui_bg_all_corners_10_white = 0x7f080954;

  public static final int ui_bg_all_corners_12 = 0x7f080955;

  /**
   * Blank final between ui_bg_all_corners_12 (0x7f080955) and ui_bg_all_corners_14_3a3a3a
   * (0x7f080957). The ui_bg_all_corners_14_* fields after it are hex constants, so of that group
   * only this base name reaches callers through a run-time field read.
   */
  public static final int ui_bg_all_corners_14;

  public static final int ui_bg_all_corners_14_3a3a3a = 0x7f080957;

  public static final int ui_bg_all_corners_14_f7 = 0x7f080958;

  public static final int ui_bg_all_corners_14_fdfcec = 0x7f080959;

  public static final int ui_bg_all_corners_14_selector = 0x7f08095a;

  public static final int ui_bg_all_corners_16_f9f9f9 = 0x7f08095b;

  public static final int ui_bg_all_corners_2_tr_10_21c448 = 0x7f08095c;

  public static final int ui_bg_all_corners_2_tr_10_ff4f4f = 0x7f08095d;

  public static final int ui_bg_all_corners_2_tr_10_ff7c00 = 0x7f08095e;

  public static final int ui_bg_all_corners_2_tr_10_ff8620 = 0x7f08095f;

  public static final int ui_bg_all_corners_4 = 0x7f080960;

  public static final int ui_bg_all_corners_4_f5f7f9 = 0x7f080961;

  public static final int ui_bg_all_corners_4_frame_16c9c5 = 0x7f080962;

  public static final int ui_bg_all_corners_4_frame_666666 = 0x7f080963;

  public static final int ui_bg_all_corners_4_frame_abeeed = 0x7f080964;

  public static final int ui_bg_all_corners_4_frame_ff4f4f = 0x7f080965;

  public static final int ui_bg_all_corners_4_frame_ff7619 = 0x7f080966;

  public static final int ui_bg_all_corners_8 = 0x7f080967;

  public static final int ui_bg_all_corners_8_10d7df = 0x7f080968;

  public static final int ui_bg_all_corners_8_16c9c5 = 0x7f080969;

  public static final int ui_bg_all_corners_8_f6f7f9 = 0x7f08096a;

  public static final int ui_bg_all_corners_8_f7 = 0x7f08096b;

  public static final int ui_bg_all_corners_8_fdfced = 0x7f08096c;

  public static final int ui_bg_all_corners_8_ff4f4f = 0x7f08096d;

  public static final int ui_bg_all_corners_8_ff7619 = 0x7f08096e;

  public static final int ui_bg_all_corners_8_frame_10d7df = 0x7f08096f;

  public static final int ui_bg_all_corners_8_frame_16c9c5 = 0x7f080970;

  public static final int ui_bg_all_corners_8_frame_21c448 = 0x7f080971;

  public static final int ui_bg_all_corners_8_frame_ff4f4f = 0x7f080972;

  public static final int ui_bg_all_corners_8_frame_ff7619 = 0x7f080973;

  public static final int ui_bg_all_corners_8_frame_ff8620 = 0x7f080974;

  public static final int ui_bg_all_corners_8_gradient_fea400_ff8002 = 0x7f080975;

  public static final int ui_bg_area_21c448 = 0x7f080976;

  public static final int ui_bg_area_ff4f4f = 0x7f080977;

  public static final int ui_bg_bottom_corners_10_white = 0x7f080978;

  public static final int ui_bg_bottom_corners_14_grey = 0x7f080979;

  /**
   * Fills the single slot above ui_bg_bottom_corners_14_grey (0x7f080979) and below
   * ui_bg_circular_16c9c5 (0x7f08097b).
   */
  public static final int ui_bg_bottom_corners_14_white;

  public static final int ui_bg_circular_16c9c5 = 0x7f08097b;

  public static final int ui_bg_circular_f7f7f7 = 0x7f08097c;

  public static final int ui_bg_circular_f8f8f8 = 0x7f08097d;

  public static final int ui_bg_circular_ff7619 = 0x7f08097e;

  public static final int ui_bg_history_city = 0x7f08097f;

  public static final int ui_bg_im_know = 0x7f080980;

  public static final int ui_bg_left_half_circle_55a4ff = 0x7f080981;

  public static final int ui_bg_right_corners_360_e7eafc = 0x7f080982;

  public static final int ui_bg_right_corners_360_e7f0ff = 0x7f080983;

  public static final int ui_bg_ring_21c448 = 0x7f080984;

  public static final int ui_bg_ring_ff4f4f = 0x7f080985;

  public static final int ui_bg_round_head_line_16c9c5 = 0x7f080986;

  public static final int ui_bg_selector_style_01 = 0x7f080987;

  public static final int ui_bg_top_corners_14_fdfced = 0x7f080988;

  /**
   * Fills the slot between ui_bg_top_corners_14_fdfced (0x7f080988) and ui_bg_top_corners_8_fdfced
   * (0x7f08098a). Here the _14_ names sit below the _8_ names, as in character order, where "1"
   * precedes "8".
   */
  public static final int ui_bg_top_corners_14_white;

  public static final int ui_bg_top_corners_8_fdfced = 0x7f08098a;

  public static final int ui_bg_top_corners_8_tr_50_black = 0x7f08098b;

  public static final int ui_bg_top_corners_8_white = 0x7f08098c;

  public static final int ui_bg_white_22dp = 0x7f08098d;

  /**
   * Blank final in the one free value between ui_bg_white_22dp (0x7f08098d) and
   * ui_dotted_line_e5e5d5 (0x7f08098f).
   */
  public static final int ui_divider_width_8;

  public static final int ui_dotted_line_e5e5d5 = 0x7f08098f;

  public static final int ui_dotted_line_efefef = 0x7f080990;

  public static final int ui_drawable_bg_white_14_dialog = 0x7f080991;

  public static final int ui_frame_picture_edge = 0x7f080992;

  public static final int ui_green_close = 0x7f080993;

  public static final int ui_green_music = 0x7f080994;

  public static final int ui_green_share = 0x7f080996;

  public static final int ui_icon_arrow_right_black = 0x7f080997;

  public static final int ui_icon_arrow_right_orange = 0x7f080998;

  public static final int ui_icon_back_grey = 0x7f080999;

  public static final int ui_icon_back_white = 0x7f08099a;

  /**
   * First of four blank finals in a row. Together they take 0x7f08099b to 0x7f08099e, between
   * ui_icon_back_white (0x7f08099a) and ui_icon_blue_pen (0x7f08099f), which leaves no free value
   * in that stretch.
   */
  public static final int ui_icon_black_downward_arrow_01;

  /**
   * Second of that row. Its hex-initialized neighbours on both sides can be used as switch case
   * labels, while this field cannot, although the declarations differ only in the initializer.
   */
  public static final int ui_icon_black_solid_triangle_downward;

  /**
   * Third of the row, one above ui_icon_black_solid_triangle_downward. This repeats the
   * down-then-up order of the arrow pair on either side.
   */
  public static final int ui_icon_black_solid_triangle_upward;

  /**
   * Last of the row, three above ui_icon_black_downward_arrow_01. The arrow_01 pair brackets the
   * triangle pair because, in name order, downward_arrow sorts before solid_triangle, which sorts
   * before upward_arrow.
   */
  public static final int ui_icon_black_upward_arrow_01;

  public static final int ui_icon_blue_pen = 0x7f08099f;

  public static final int ui_icon_blue_phone = 0x7f0809a0;

  public static final int ui_icon_blue_right = 0x7f0809a1;

  public static final int ui_icon_bottom_shadow_1 = 0x7f0809a2;

  public static final int ui_icon_checkbox_green_false = 0x7f0809a4;

  public static final int ui_icon_checkbox_green_true = 0x7f0809a5;

  public static final int ui_icon_checkbox_grey_check = 0x7f0809a6;

  public static final int ui_icon_checkbox_grey_uncheck = 0x7f0809a7;

  public static final int ui_icon_circle_transparent = 0x7f0809a8;

  public static final int ui_icon_clear_input = 0x7f0809a9;

  public static final int ui_icon_close = 0x7f0809aa;

  public static final int ui_icon_contact_service = 0x7f0809ab;

  public static final int ui_icon_copy = 0x7f0809ac;

  public static final int ui_icon_copy_grey = 0x7f0809ad;

  public static final int ui_icon_copy_trip_cross = 0x7f0809ae;

  public static final int ui_icon_delete = 0x7f0809af;

  public static final int ui_icon_expand_deep_grey = 0x7f0809b0;

  public static final int ui_icon_expand_grey = 0x7f0809b1;

  public static final int ui_icon_fold_deep_grey = 0x7f0809b2;

  public static final int ui_icon_green_checked = 0x7f0809b3;

  public static final int ui_icon_green_checkmark = 0x7f0809b4;

  public static final int ui_icon_green_rounded_rectangle = 0x7f0809b5;

  public static final int ui_icon_green_unchecked = 0x7f0809b6;

  public static final int ui_icon_green_white_add = 0x7f0809b7;

  public static final int ui_icon_green_white_small_add = 0x7f0809b8;

  public static final int ui_icon_green_yep = 0x7f0809b9;

  public static final int ui_icon_grey_checkmark = 0x7f0809ba;

  public static final int ui_icon_grey_circle_close = 0x7f0809bb;

  public static final int ui_icon_grey_cross = 0x7f0809bc;

  public static final int ui_icon_grey_downward_arrow_02 = 0x7f0809bd;

  public static final int ui_icon_grey_rightward_arrow_01 = 0x7f0809be;

  public static final int ui_icon_grey_rightward_arrow_02 = 0x7f0809bf;

  public static final int ui_icon_grey_rightward_arrow_03 = 0x7f0809c0;

  public static final int ui_icon_grey_rounded_rectangle = 0x7f0809c1;

  public static final int ui_icon_grey_search = 0x7f0809c2;

  public static final int ui_icon_grey_search_small = 0x7f0809c3;

  public static final int ui_icon_grey_unchecked = 0x7f0809c4;

  public static final int ui_icon_grey_upward_arrow_01 = 0x7f0809c5;

  public static final int ui_icon_grey_upward_arrow_02 = 0x7f0809c6;

  public static final int ui_icon_hint = 0x7f0809c7;

  public static final int ui_icon_image_no_trustee = 0x7f0809c8;

  public static final int ui_icon_image_ui_bg_oval = 0x7f0809c9;

  public static final int ui_icon_left_grey = 0x7f0809ca;

  public static final int ui_icon_left_top_checkmark = 0x7f0809cb;

  public static final int ui_icon_mage_time_selector_line = 0x7f0809cc;

  public static final int ui_icon_orange_checked = 0x7f0809cd;

  public static final int ui_icon_outside_person = 0x7f0809ce;

  public static final int ui_icon_phone = 0x7f0809cf;

  public static final int ui_icon_question_mark = 0x7f0809d0;

  public static final int ui_icon_question_mark_dark_gray = 0x7f0809d1;

  public static final int ui_icon_radio_green_check = 0x7f0809d2;

  public static final int ui_icon_radio_green_uncheck = 0x7f0809d3;

  public static final int ui_icon_radio_grey_check = 0x7f0809d4;

  public static final int ui_icon_radio_grey_uncheck = 0x7f0809d5;

  public static final int ui_icon_red_circle_mark = 0x7f0809d6;

  public static final int ui_icon_refresh_location = 0x7f0809d7;

  public static final int ui_icon_switch_off = 0x7f0809d8;

  public static final int ui_icon_switch_on = 0x7f0809d9;

  public static final int ui_icon_ticket_change = 0x7f0809da;

  public static final int ui_icon_trip_cross_flight_small = 0x7f0809db;

  public static final int ui_icon_trip_cross_hotel_small = 0x7f0809dc;

  public static final int ui_icon_trip_cross_train_small = 0x7f0809dd;

  public static final int ui_image_add_picture = 0x7f0809de;

  public static final int ui_image_agreement_hint = 0x7f0809df;

  public static final int ui_image_bg_green_gradient_01 = 0x7f0809e0;

  public static final int ui_image_bg_green_gradient_disable_01 = 0x7f0809e1;

  public static final int ui_image_button_gradual_change_background_long = 0x7f0809e2;

  public static final int ui_image_button_gradual_change_background_short = 0x7f0809e3;

  public static final int ui_image_button_gray_blue_background_long = 0x7f0809e4;

  public static final int ui_image_green_automatically = 0x7f0809e5;

  public static final int ui_image_green_bg_white_add = 0x7f0809e6;

  public static final int ui_image_no_content = 0x7f0809e7;

  public static final int ui_image_refund_and_change_hint = 0x7f0809e8;

  public static final int ui_image_trip_cross_dash_line = 0x7f0809e9;

  public static final int ui_image_trip_cross_flight = 0x7f0809ea;

  public static final int ui_image_trip_cross_hotel = 0x7f0809eb;

  public static final int ui_image_trip_cross_train = 0x7f0809ec;

  public static final int ui_image_trip_cross_train_line = 0x7f0809ed;

  public static final int ui_point_89dad8 = 0x7f0809ee;

  public static final int ui_point_ec6941 = 0x7f0809ef;

  public static final int ui_point_red_size_6 = 0x7f0809f0;

  public static final int ui_selector_16c9c5_white_button_18 = 0x7f0809f1;

  public static final int ui_selector_16c9c5_white_button_18_1 = 0x7f0809f2;

  public static final int ui_selector_check = 0x7f0809f3;

  public static final int ui_selector_circle_transparent = 0x7f0809f4;

  public static final int ui_selector_green_check = 0x7f0809f5;

  public static final int ui_selector_orange_check = 0x7f0809f6;

  public static final int ui_selector_tip_check = 0x7f0809f7;

  public static final int ui_selector_tv_click_down = 0x7f0809f8;

  public static final int ui_selector_tv_click_left_down = 0x7f0809f9;

  public static final int ui_selector_tv_click_right_down = 0x7f0809fa;

  public static final int ui_shape_check_left_btn = 0x7f0809fb;

  public static final int ui_shape_check_right_btn = 0x7f0809fc;

  public static final int ui_shape_check_singling_down = 0x7f0809fd;

  public static final int ui_shape_rectangle_ffff6c3f = 0x7f0809fe;

  public static final int ui_shape_shape_comment_bg = 0x7f0809ff;

  public static final int ui_shape_tab_indicator = 0x7f080a00;

  public static final int ui_shape_white_radius_14 = 0x7f080a01;

  public static final int ui_shape_white_radius_right_left_14 = 0x7f080a02;

  public static final int ui_shape_white_to_grey = 0x7f080a03;

  public static final int ui_single_selector = 0x7f080a04;

  /**
   * Follows ui_single_selector (0x7f080a04) after 21 values that no field here holds.
   */
  public static final int un_collect = 0x7f080a1a;

  public static final int un_collect_with_shadow = 0x7f080a1b;

  public static final int video_icon = 0x7f080a1e;

  public static final int wepay = 0x7f080a21;

  public static final int white_10_half = 0x7f080a22;

  public static final int white_bg = 0x7f080a24;

  public static final int white_bg_bottom_radius_14 = 0x7f080a27;

  public static final int white_bg_top_radius_14 = 0x7f080a28;

  public static final int white_radius = 0x7f080a29;

  public static final int xxhdpi_icon_xinhr = 0x7f080a2a;

  public static final int xxhdpi_icon_yic = 0x7f080a2b;

  public static final int z_sgcc_img_load_bg = 0x7f080a2c;

  public static final int zxl_flashlight_off = 0x7f080a2d;

  public static final int zxl_flashlight_on = 0x7f080a2e;

  /**
   * Highest value in the table: 0x7f080a2f is 2131233327 in decimal (2131230720 plus 0xa2f =
   * 2607). The largest decimal value in the static block, 2131233182, is below it.
   */
  public static final int zxl_flashlight_selector = 0x7f080a2f;

  static {
    // The static block runs once, when the JVM initializes this class, and is the only place the
    // blank finals receive values. 2131231647 − 2131230720 (the decimal of 0x7f080000) = 927 =
    // 0x39f, so icon_right_arrow_black is 0x7f08039f.
    icon_right_arrow_black = 2131231647;
    // 2131231727 − 2131230720 = 1007 = 0x3ef, giving 0x7f0803ef.
    icon_up_arrow_grey = 2131231727;
    // 2131233179 − 2131230720 = 2459 = 0x99b, giving 0x7f08099b. The next three assignments each
    // add one, ending at 0x7f08099e.
    ui_icon_black_downward_arrow_01 = 2131233179;
    ui_icon_black_solid_triangle_downward = 2131233180;
    // A decimal literal here must fit in an int. 2131233181 is below Integer.MAX_VALUE
    // (2147483647), and an int literal above that would not compile.
    ui_icon_black_solid_triangle_upward = 2131233181;
    ui_icon_black_upward_arrow_01 = 2131233182;
    // 2131233110 − 2131230720 = 2390 = 0x956, giving 0x7f080956.
    ui_bg_all_corners_14 = 2131233110;
    // 2131233146 − 2131230720 = 2426 = 0x97a, giving 0x7f08097a.
    ui_bg_bottom_corners_14_white = 2131233146;
    // 2131233161 − 2131230720 = 2441 = 0x989, giving 0x7f080989.
    ui_bg_top_corners_14_white = 2131233161;
    // 2131230936 − 2131230720 = 216 = 0xd8, giving 0x7f0800d8. The next assignment is one lower,
    // for bg_hotel_frame_0a7e07.
    bg_hotel_frame_f7f8fd = 2131230936;
    // 215 = 0xd7, giving 0x7f0800d7.
    bg_hotel_frame_0a7e07 = 2131230935;
    // 2131231504 − 2131230720 = 784 = 0x310, giving 0x7f080310.
    icon_hotel_arrow_fullybooked = 2131231504;
    // 2131231596 − 2131230720 = 876 = 0x36c, giving 0x7f08036c. The other three icon_pb_hotel_*
    // blank finals receive 0x7f08036e and 0x7f08036d next, and 0x7f08036b further down.
    icon_pb_hotel_fully_booked = 2131231596;
    // 878 = 0x36e, giving 0x7f08036e.
    icon_pb_hotel_only_shang_lv_grey = 2131231598;
    // 877 = 0x36d, giving 0x7f08036d.
    icon_pb_hotel_only_shang_lv = 2131231597;
    // 2131231506 − 2131230720 = 786 = 0x312, giving 0x7f080312. The next assignment is one higher.
    icon_hotel_arrow_orange_down = 2131231506;
    icon_hotel_arrow_orange_up = 2131231507;
    // 2131230933 − 2131230720 = 213 = 0xd5, giving 0x7f0800d5.
    bg_hotel_facility_tag = 2131230933;
    // 2131233166 − 2131230720 = 2446 = 0x98e, giving 0x7f08098e.
    ui_divider_width_8 = 2131233166;
    // 2131231117 − 2131230720 = 397 = 0x18d, giving 0x7f08018d.
    divider_height_10 = 2131231117;
    // 875 = 0x36b, giving 0x7f08036b. This assignment comes after those of its three neighbours by
    // value, which makes no difference because no assignment in the block reads a field.
    icon_pb_hotel_details_pre_booking = 2131231595;
    // 2131231629 − 2131230720 = 909 = 0x38d, giving 0x7f08038d. The next three assign 0x38f, 0x390
    // and 0x38e, so the block order (second, third, forth) differs from the value order (forth,
    // second, third).
    icon_progress_first = 2131231629;
    icon_progress_second = 2131231631;
    icon_progress_third = 2131231632;
    icon_progress_forth = 2131231630;
    // 2131231765 − 2131230720 = 1045 = 0x415, giving 0x7f080415.
    image_hotel_list_default_exterior = 2131231765;
    // 2131231426 − 2131230720 = 706 = 0x2c2, giving 0x7f0802c2.
    icon_down_arrow_grey = 2131231426;
    // 2131231761 − 2131230720 = 1041 = 0x411, giving 0x7f080411. This is the last assignment; when
    // the block completes, all twenty-eight blank finals hold their values and initialization of
    // the class is done.
    image_hotel_default_exterior = 2131231761;
  }

  /**
   * The private, empty constructor is the only constructor, so no code outside the class can
   * create an instance, and the fields are reached only statically.
   */
  private R$drawable() {}
}
