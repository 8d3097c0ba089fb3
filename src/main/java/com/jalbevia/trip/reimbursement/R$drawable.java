/*
 * Maps each drawable resource name in the program to the int identifier Android uses for it, as
 * public static final fields that Java code passes to drawable-loading and view-styling calls
 * instead of raw numbers. There is no behaviour, no mutable state and no required call order. The
 * only runtime work happens when a caller hands one of these ints to the platform, which resolves
 * it against the packaged resource table. The values strictly ascend in declaration order, all
 * share the prefix 0x7f08, and are not evenly spaced, so one field's id cannot reliably be worked
 * out from another's.
 */
package com.jalbevia.trip.reimbursement;

/**
 * Final, with a private constructor, so it acts only as a namespace: nothing can subclass or
 * instantiate it, and every access is static, written as R$drawable.name. The dollar sign is an
 * ordinary identifier character in Java. This is a top-level class in this package whose simple
 * name contains it, and code elsewhere must import or qualify it under that exact name.
 */
public final class R$drawable {
  /**
   * Each static final int here has a literal initializer, which makes it a compile-time constant.
   * javac copies the number, 0x7f08002b in this case, straight into every class that reads the
   * field. Changing a value in this class therefore has no effect on readers that are already
   * compiled; they keep the old number until they are recompiled too. The leading underscore is
   * legal and is part of the name.
   */
  public static final int _xpopup_shadow = 0x7f08002b;

  /**
   * A field like this is meant to be passed to calls such as Context.getDrawable,
   * Resources.getDrawable or View.setBackgroundResource, which look the int up in the resource
   * table packaged with the app. An int with no entry there makes the lookup throw
   * Resources.NotFoundException rather than return null, so a stale or hand-typed number fails
   * only at run time, not at compile time.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;

  public static final int abc_action_bar_item_background_material = 0x7f08002d;

  public static final int abc_btn_borderless_material = 0x7f08002e;

  public static final int abc_btn_check_material = 0x7f08002f;

  /**
   * abc_btn_check_material is 0x7f08002f and this field is 0x7f080030, exactly one apart. That
   * adjacency comes only from where the two names fall in the list; nothing in this class ties the
   * two drawables together. Code must name each field rather than reach one from the other by
   * adding 1.
   */
  public static final int abc_btn_check_material_anim = 0x7f080030;

  /**
   * Digits in a suffix such as _000 play no part in the value. This field is 0x7f080031 and its
   * _015 partner is 0x7f080032, so parsing the suffix cannot find the ids or put them in order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080031;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080032;

  public static final int abc_btn_colored_material = 0x7f080033;

  public static final int abc_btn_default_mtrl_shape = 0x7f080034;

  public static final int abc_btn_radio_material = 0x7f080035;

  public static final int abc_btn_radio_material_anim = 0x7f080036;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;

  /**
   * The suffixes are zero-padded, so text order and numeric order agree: _00001 gets 0x7f080039
   * and _00012 gets 0x7f08003a, the smaller number first. The unpadded loading_img_ fields further
   * down show what happens otherwise, because there the text order of the names decides the values
   * and breaks the numeric order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;

  public static final int abc_cab_background_internal_bg = 0x7f08003b;

  public static final int abc_cab_background_top_material = 0x7f08003c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003d;

  public static final int abc_control_background_material = 0x7f08003e;

  public static final int abc_dialog_material_background = 0x7f08003f;

  public static final int abc_edit_text_material = 0x7f080040;

  /**
   * Each field is a constant expression, so it can serve as a case label in a switch over an int,
   * as in case R$drawable.abc_ic_ab_back_material:. Two labels taken from this class cannot
   * collide, because the values strictly ascend and are therefore all distinct. Two equal values
   * here would make such a switch fail to compile rather than match the wrong branch.
   */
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

  /**
   * The resource build step hands out these numbers, and adding or removing drawables can shift
   * the values that come after. Keeping an id such as 0x7f08005c in memory for the life of the
   * process is fine. Writing it to preferences, a database or any store meant to outlive an app
   * update can later make it resolve to a different drawable, or to none. Where an id must be
   * stored, store the field name and map it back through Resources.getIdentifier.
   */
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

  /**
   * abc_vector_test ends at 0x7f08007a and address continues at 0x7f08007b, so the numbering runs
   * straight across prefixes such as abc_ and aegis_. No prefix owns a reserved block of values. A
   * range test meant for one prefix must use that prefix's own first and last ids.
   */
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

  /**
   * aegis_watermark is 0x7f080098 and this field is 0x7f08009a, a step of 2. Walking ids by adding
   * 1 from the previous field therefore lands on 0x7f080099, which no field in this class holds.
   */
  public static final int approve_cancle_icon = 0x7f08009a;

  public static final int approve_horn_icon = 0x7f08009b;

  public static final int approve_node_pass_icon = 0x7f08009c;

  public static final int approve_node_refuse_icon = 0x7f08009d;

  /**
   * approve_pass at 0x7f08009e, approve_refuse at 0x7f0800a0 and approve_wait at 0x7f0800a2 sit
   * two apart because each _icon variant sorts between them. The rts_icon_approve_ trio further
   * down, by contrast, is one apart, from 0x7f08060e to 0x7f080610. The spacing inside a group of
   * statuses depends on the neighbouring names, so a status-to-drawable mapping has to list each
   * field explicitly.
   */
  public static final int approve_pass = 0x7f08009e;

  public static final int approve_pass_icon = 0x7f08009f;

  public static final int approve_refuse = 0x7f0800a0;

  public static final int approve_refuse_icon = 0x7f0800a1;

  public static final int approve_wait = 0x7f0800a2;

  public static final int approve_wait_icon = 0x7f0800a3;

  public static final int arrow_down = 0x7f0800a4;

  public static final int arrow_up = 0x7f0800a5;

  public static final int audio_placeholder = 0x7f0800a6;

  /**
   * avd_hide_password and avd_show_password are 0x7f0800a7 and 0x7f0800a8, while the similar
   * m3_avd_hide_password and m3_avd_show_password are 0x7f080483 and 0x7f080484. Ids compare as
   * plain ints, so code that checks which drawable it applied must compare against the exact field
   * it used, not against a name that looks alike.
   */
  public static final int avd_hide_password = 0x7f0800a7;

  public static final int avd_show_password = 0x7f0800a8;

  public static final int back_white = 0x7f0800a9;

  /**
   * back_white at 0x7f0800a9 is followed by this field at 0x7f0800ae, a step of 5. The numeric
   * distance between two fields therefore says nothing about how many fields are declared between
   * them.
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
   * bds_user_location is 0x7f0800b7 and this field is 0x7f0800cd, a step of 0x16, that is 22. A
   * range test such as id >= 0x7f0800b7 && id <= 0x7f0800cd covers 23 values but matches only two
   * fields; it accepts 21 values that are none of these constants.
   */
  public static final int bg_default_card = 0x7f0800cd;

  public static final int bg_f5 = 0x7f0800cf;

  public static final int bg_input_gray = 0x7f0800e2;

  public static final int bg_marker_traffic_event_top = 0x7f0800e6;

  public static final int bg_marker_traffic_event_white = 0x7f0800e7;

  public static final int bg_round_gray = 0x7f0800f4;

  public static final int bg_round_green = 0x7f0800f5;

  public static final int bg_round_rect_empty_gray = 0x7f0800f6;

  public static final int bg_round_rect_empty_red = 0x7f0800f7;

  public static final int bg_round_white = 0x7f0800f8;

  public static final int bg_round_white_bottom = 0x7f0800f9;

  public static final int bg_route_blue = 0x7f0800fa;

  public static final int bg_route_white = 0x7f0800fb;

  public static final int bg_shape_inverted_triangle = 0x7f0800fe;

  public static final int bg_top_fillet_14 = 0x7f080104;

  public static final int bg_ye_2 = 0x7f080112;

  public static final int blue_circle = 0x7f080113;

  public static final int brvah_sample_footer_loading = 0x7f080114;

  public static final int brvah_sample_footer_loading_progress = 0x7f080115;

  /**
   * The four btn_checkbox_ fields occupy 0x7f080118 to 0x7f08011b, with the still and transition
   * names interleaved in text order: checked at 0x7f080118, checked_to_unchecked_mtrl_animation at
   * 0x7f080119, and unchecked at 0x7f08011a. Choosing between a still drawable and a transition
   * has to go by field name, not by position in the run.
   */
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

  /**
   * check_btn_states is 0x7f080129 and this field is 0x7f08012d. The next field, city_delete,
   * jumps to 0x7f080158, a step of 0x2b, that is 43. The first city_ value is therefore nowhere
   * near checkbox_style's, and a range test for city_ fields must begin exactly at 0x7f080158.
   */
  public static final int checkbox_style = 0x7f08012d;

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

  /**
   * common_icon_back_grey_file through common_icon_list_card_delete are five consecutive ids,
   * 0x7f080168 to 0x7f08016c. The three file-type fields inside that run, _doc, _pdf and _xls,
   * take 0x7f080169 to 0x7f08016b in text order of their suffixes. A lookup from file type to icon
   * must therefore map each case by name.
   */
  public static final int common_icon_back_grey_file = 0x7f080168;

  public static final int common_icon_file_doc = 0x7f080169;

  public static final int common_icon_file_pdf = 0x7f08016a;

  public static final int common_icon_file_xls = 0x7f08016b;

  public static final int common_icon_list_card_delete = 0x7f08016c;

  public static final int conform_bg = 0x7f08016f;

  public static final int corner = 0x7f080170;

  public static final int cursor = 0x7f080171;

  public static final int def = 0x7f080175;

  public static final int def_qq = 0x7f080176;

  public static final int default_scroll_handle_bottom = 0x7f080177;

  public static final int default_scroll_handle_left = 0x7f080178;

  public static final int default_scroll_handle_right = 0x7f080179;

  public static final int default_scroll_handle_top = 0x7f08017a;

  /**
   * design_fab_background through design_snackbar_background run from 0x7f08017c to 0x7f080180
   * without a gap. The pair design_ic_visibility and design_ic_visibility_off, at 0x7f08017d and
   * 0x7f08017e, are distinct ints from icon_visiable at 0x7f0803f1 and icon_gone at 0x7f0802d8, so
   * an id from one pair never equals one from the other.
   */
  public static final int design_fab_background = 0x7f08017c;

  public static final int design_ic_visibility = 0x7f08017d;

  public static final int design_ic_visibility_off = 0x7f08017e;

  public static final int design_password_eye = 0x7f08017f;

  public static final int design_snackbar_background = 0x7f080180;

  public static final int dialog_custom_bg = 0x7f080183;

  public static final int dialog_loading = 0x7f080185;

  public static final int dialog_shadow = 0x7f080186;

  public static final int dialog_style_xml_color = 0x7f080187;

  public static final int divider = 0x7f080188;

  public static final int divider_0d5 = 0x7f080189;

  public static final int divider_line = 0x7f080191;

  public static final int divider_transparent_10 = 0x7f080194;

  public static final int divider_transparent_6 = 0x7f080196;

  public static final int divider_transparent_8 = 0x7f080197;

  public static final int divider_transparent_w6_h8 = 0x7f080198;

  public static final int dotted_line_grey_0 = 0x7f080199;

  public static final int dt_search_icon = 0x7f0801a0;

  public static final int fab_bg_mini = 0x7f0801aa;

  public static final int fab_bg_normal = 0x7f0801ab;

  public static final int file_shape_blue_bg_8dp = 0x7f0801b0;

  public static final int fingerprint_dialog_error = 0x7f0801b1;

  public static final int fingerprint_dialog_fp_icon = 0x7f0801b2;

  public static final int gif_tag = 0x7f0801ca;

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

  public static final int ic_d_isc = 0x7f08023b;

  public static final int ic_d_shoushi = 0x7f08023c;

  public static final int ic_d_weixin = 0x7f08023d;

  public static final int ic_d_zhanghao = 0x7f08023e;

  public static final int ic_d_zhiwen = 0x7f08023f;

  public static final int ic_delete_photo = 0x7f080240;

  public static final int ic_keyboard_black_24dp = 0x7f08025a;

  public static final int ic_launcher_background = 0x7f08025b;

  public static final int ic_launcher_foreground = 0x7f08025c;

  /**
   * ic_m3_chip_check, ic_m3_chip_checked_circle and ic_m3_chip_close are 0x7f080271 to 0x7f080273.
   * The ic_mtrl_ fields start at 0x7f080276, not 0x7f080274, so the two groups are separated by
   * two values that no field here holds, even though both share the ic_ prefix.
   */
  public static final int ic_m3_chip_check = 0x7f080271;

  public static final int ic_m3_chip_checked_circle = 0x7f080272;

  public static final int ic_m3_chip_close = 0x7f080273;

  public static final int ic_mtrl_checked_circle = 0x7f080276;

  public static final int ic_mtrl_chip_checked_black = 0x7f080277;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080278;

  public static final int ic_mtrl_chip_close_circle = 0x7f080279;

  public static final int ic_placeholder = 0x7f08027e;

  public static final int ic_rm_journey = 0x7f080280;

  public static final int ic_rm_shuxian_bule = 0x7f080281;

  public static final int ic_search_black_24 = 0x7f080282;

  public static final int ic_video_play = 0x7f080288;

  public static final int icon_address_arrow = 0x7f080290;

  public static final int icon_arrow_down = 0x7f080292;

  public static final int icon_arrow_up = 0x7f080294;

  public static final int icon_audio = 0x7f080295;

  public static final int icon_beijia = 0x7f080296;

  public static final int icon_bg_gradient = 0x7f080297;

  public static final int icon_busson_del = 0x7f0802a1;

  public static final int icon_cio_empty_flight = 0x7f0802aa;

  public static final int icon_danpindingweiyi = 0x7f0802ba;

  public static final int icon_date_02 = 0x7f0802bb;

  public static final int icon_delete = 0x7f0802c0;

  public static final int icon_fujinshebei = 0x7f0802d4;

  public static final int icon_fujinshebei_selected = 0x7f0802d5;

  public static final int icon_gone = 0x7f0802d8;

  public static final int icon_green_circle_right = 0x7f0802df;

  public static final int icon_green_sign = 0x7f0802eb;

  public static final int icon_green_tick = 0x7f0802ee;

  public static final int icon_hotel_orange_horn = 0x7f080326;

  public static final int icon_hotel_single_selected = 0x7f080328;

  public static final int icon_jinru = 0x7f08032c;

  public static final int icon_left_rotate = 0x7f08032e;

  public static final int icon_lishishebei = 0x7f080332;

  public static final int icon_lishishebei_selected = 0x7f080333;

  public static final int icon_location = 0x7f080334;

  public static final int icon_mn_cp_date_selected = 0x7f08033c;

  public static final int icon_ofd = 0x7f080351;

  public static final int icon_pf_grey_right_arrow = 0x7f080377;

  public static final int icon_picture_rotate = 0x7f080383;

  public static final int icon_right_arrow_gray = 0x7f0803a0;

  public static final int icon_right_rotate = 0x7f0803a2;

  public static final int icon_search_city_select = 0x7f0803a4;

  public static final int icon_searched = 0x7f0803a6;

  public static final int icon_shezhi = 0x7f0803af;

  public static final int icon_shoudian = 0x7f0803b0;

  public static final int icon_shuangpindingweiyi = 0x7f0803b1;

  public static final int icon_tianjia = 0x7f0803c7;

  public static final int icon_tianjia_selected = 0x7f0803c8;

  public static final int icon_ui_wechat = 0x7f0803e8;

  public static final int icon_ui_wechat_moments = 0x7f0803e9;

  public static final int icon_unselect_sleeper = 0x7f0803ec;

  public static final int icon_visiable = 0x7f0803f1;

  public static final int icon_white_outer_circle_exclemation_mark = 0x7f0803fa;

  public static final int icon_xinhaoqiang = 0x7f0803fd;

  public static final int icon_xinhaoruo = 0x7f0803fe;

  public static final int icon_xinhaozhong = 0x7f0803ff;

  public static final int icon_zhinengshouhuan = 0x7f080402;

  public static final int image_calendar_title_bg = 0x7f080405;

  public static final int image_calendar_top_week_bg = 0x7f080406;

  public static final int image_choice_date_bg = 0x7f080407;

  public static final int image_placeholder = 0x7f080429;

  public static final int item_select_bg = 0x7f080433;

  public static final int kprogresshud_spinner = 0x7f080434;

  public static final int layer_progress = 0x7f080435;

  public static final int layer_progress_red = 0x7f080437;

  public static final int lc_item_background = 0x7f080438;

  public static final int lc_item_select_head_bg = 0x7f080439;

  public static final int lc_rts_select_menu_bottom_bg = 0x7f08043a;

  public static final int lc_save_btn_bg = 0x7f08043b;

  public static final int lc_select_menu_bg = 0x7f08043c;

  public static final int lc_selector_amount_key = 0x7f08043d;

  public static final int lc_selector_amount_sure = 0x7f08043e;

  public static final int lc_selector_amount_type = 0x7f08043f;

  public static final int lc_shape_blue_bg = 0x7f080440;

  public static final int lc_shape_dialog1_bg = 0x7f080441;

  public static final int lc_shape_dialog_bg = 0x7f080442;

  public static final int lc_shape_divider_horizontal = 0x7f080443;

  public static final int lc_shape_divider_vertical = 0x7f080444;

  public static final int left_icon = 0x7f080445;

  public static final int lfile_back_bg = 0x7f080446;

  public static final int lfile_btn_bg = 0x7f080447;

  public static final int line_16c9c5 = 0x7f080448;

  public static final int line_ff8620 = 0x7f08044a;

  public static final int list_icon_checkbox_disable = 0x7f08045f;

  public static final int list_icon_checkbox_selected = 0x7f080461;

  public static final int loading_bg = 0x7f080464;

  public static final int loading_dialog = 0x7f080465;

  /**
   * Twenty-four loading_img_ fields form one unbroken run from 0x7f080467, this field, to
   * 0x7f08047e, but within it the names are in text order. loading_img_1 + 1 is 0x7f080468, which
   * is loading_img_10, not loading_img_2. Code that builds a frame sequence must list the fields
   * by name. Computing loading_img_1 + (n - 1) for frame n returns frame 10 when n is 2.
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

  /**
   * 0x7f080472 follows loading_img_19 at 0x7f080471, so frame 2 sits at offset 0x472 - 0x467 =
   * 0xb, that is 11, from loading_img_1. For the whole set, only a membership test over
   * 0x7f080467..0x7f08047e holds. Positions inside that range follow the names in the order 1, 10
   * to 19, 2, 20 to 24, 3 to 9.
   */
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

  /**
   * Last of the loading_img_ run, at 0x7f08047e. The next value, 0x7f08047f, belongs to location,
   * so an upper bound set one too high would take in an unrelated drawable.
   */
  public static final int loading_img_9 = 0x7f08047e;

  public static final int location = 0x7f08047f;

  public static final int location_selector = 0x7f080480;

  /**
   * m3_appbar_background through m3_tabs_transparent_background run from 0x7f080482 to 0x7f08048c,
   * and the material_ fields begin at 0x7f08048f. The two values in between, 0x7f08048d and
   * 0x7f08048e, belong to no field in this class, so a check that treats m3_ and material_ as one
   * block has to allow for that hole.
   */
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

  /**
   * material_cursor_drawable at 0x7f08048f through material_ic_menu_arrow_up_black_24dp at
   * 0x7f080498 are ten consecutive ids, since 0x498 - 0x48f + 1 = 10. mbox_btns_layout_divider
   * follows directly at 0x7f080499.
   */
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

  /**
   * The eleven mn_ fields are consecutive from 0x7f08049a here to mn_shape_white_to_grey at
   * 0x7f0804a4. The similarly named ui_shape_white_to_grey is 0x7f080a03, so an equal suffix under
   * a different prefix still means a different id, and swapping one field for the other changes
   * which resource is loaded.
   */
  public static final int mn_bg_fillet_10_white = 0x7f08049a;

  public static final int mn_bg_selector_style_01 = 0x7f08049b;

  public static final int mn_calendar_plus_shape_rectangle = 0x7f08049c;

  public static final int mn_icon_close = 0x7f08049d;

  public static final int mn_item_bg = 0x7f08049e;

  public static final int mn_item_event_bg = 0x7f08049f;

  public static final int mn_selected_bg_centre = 0x7f0804a0;

  public static final int mn_selected_bg_end = 0x7f0804a1;

  public static final int mn_selected_bg_start = 0x7f0804a2;

  public static final int mn_shape_white_radius_right_left_14 = 0x7f0804a3;

  public static final int mn_shape_white_to_grey = 0x7f0804a4;

  public static final int more_1x = 0x7f0804a5;

  public static final int more_select_drawable = 0x7f0804a6;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f0804a7;

  public static final int mtrl_checkbox_button = 0x7f0804a8;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0804a9;

  public static final int mtrl_checkbox_button_icon = 0x7f0804aa;

  /**
   * The six mtrl_checkbox_button_icon_ fields whose names join two states occupy 0x7f0804ab
   * through 0x7f0804b0 without a gap. They are ordered by the text of their suffixes,
   * checked_indeterminate, checked_unchecked, indeterminate_checked and so on, so each must be
   * picked by its own name.
   */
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

  /**
   * mtrl_switch_thumb through mtrl_switch_thumb_unchecked_pressed are ten consecutive ids,
   * 0x7f0804bf to 0x7f0804c8. mtrl_switch_track follows at 0x7f0804c9, so a range check that ends
   * one value past the thumb run already includes a track drawable.
   */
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

  public static final int multi_select_drawable_new = 0x7f0804ce;

  public static final int my_dialog_bg = 0x7f0804cf;

  public static final int navigation_empty_icon = 0x7f0804d0;

  public static final int new_def = 0x7f0804d1;

  public static final int new_sel = 0x7f0804d2;

  public static final int no_select_select_bg = 0x7f0804d3;

  public static final int noreal_line_shape = 0x7f0804d4;

  /**
   * The thirteen notification_ and notify_ fields run without a gap from 0x7f0804d5 here to
   * notify_panel_notification_icon_bg at 0x7f0804e1. num_oval comes straight after at 0x7f0804e2.
   */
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

  /**
   * Thirty-two fields starting with offline_ or offlinearrow_ fill the unbroken range 0x7f0804e3
   * to 0x7f080502. offlinearrow_ sorts after offline_ because the underscore, 0x5f, is lower than
   * the letter a, 0x61. The two spellings therefore share one run instead of forming separate
   * groups.
   */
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

  /**
   * These three indeterminate frames are consecutive, 0x7f0804ef to 0x7f0804f1. Their single-digit
   * suffixes make text order match numeric order, so here frame 1 + k happens to give frame 1 + k
   * for k of 0 to 2, unlike in the loading_img_ run.
   */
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

  /**
   * orange_oval is 0x7f080503 and oval is 0x7f080505, so even two names that differ only by a
   * prefix are not guaranteed to be adjacent. 0x7f080504 is held by no field here.
   */
  public static final int oval = 0x7f080505;

  public static final int p_seekbar_thumb_normal = 0x7f080506;

  public static final int p_seekbar_thumb_pressed = 0x7f080507;

  /**
   * p_seekbar_thumb_pressed is 0x7f080507 and picture_audio jumps to 0x7f080576, a step of 0x6f,
   * that is 111. The eight picture_ fields then run consecutively to picture_warning at
   * 0x7f08057d.
   */
  public static final int picture_audio = 0x7f080576;

  public static final int picture_back = 0x7f080577;

  public static final int picture_bg_def_blue = 0x7f080578;

  public static final int picture_btn_music_shape = 0x7f080579;

  public static final int picture_checkbox_selector = 0x7f08057a;

  public static final int picture_layer_progress = 0x7f08057b;

  public static final int picture_sb_thumb = 0x7f08057c;

  public static final int picture_warning = 0x7f08057d;

  /**
   * progress_bar_states at 0x7f0805e5 comes after picture_warning at 0x7f08057d, a step of 0x68,
   * that is 104. It is followed by progress_bar_train at 0x7f0805e6 and then by progressbar_style
   * at 0x7f0805e8, which skips one value.
   */
  public static final int progress_bar_states = 0x7f0805e5;

  public static final int progress_bar_train = 0x7f0805e6;

  public static final int progressbar_style = 0x7f0805e8;

  public static final int project_show_background = 0x7f0805e9;

  public static final int result_search = 0x7f0805f0;

  public static final int right_icon = 0x7f0805f3;

  public static final int route_car_result_start_navi_normal = 0x7f0805f8;

  public static final int route_white_normal = 0x7f0805f9;

  /**
   * From rts_8_bottom_13b5b1 at 0x7f0805fb to rts_urge_btn_bg at 0x7f080673 every value is used:
   * 121 fields, since 0x673 - 0x5fb + 1 = 0x79. A membership test for the rts_ group can therefore
   * be a single range check between those two constants. The position of an id inside the range
   * still follows text order, so it carries no meaning beyond that.
   */
  public static final int rts_8_bottom_13b5b1 = 0x7f0805fb;

  public static final int rts_bg_color_16c9c5_8 = 0x7f0805fc;

  public static final int rts_check_select = 0x7f0805fd;

  public static final int rts_check_select_more = 0x7f0805fe;

  public static final int rts_exper_fee_jianrou = 0x7f0805ff;

  public static final int rts_file_icon_7z = 0x7f080600;

  public static final int rts_file_icon_rar = 0x7f080601;

  public static final int rts_half_8_bottom_half_80000000 = 0x7f080602;

  public static final int rts_ic_beianbiao_icon = 0x7f080603;

  public static final int rts_ic_expert_fee_false = 0x7f080604;

  public static final int rts_ic_expert_fee_true = 0x7f080605;

  public static final int rts_ic_meeting_icon = 0x7f080606;

  public static final int rts_ic_no_meeting_icon = 0x7f080607;

  public static final int rts_ic_search_icon = 0x7f080608;

  public static final int rts_icon_add_bill_record = 0x7f080609;

  public static final int rts_icon_add_grey = 0x7f08060a;

  public static final int rts_icon_add_icon = 0x7f08060b;

  public static final int rts_icon_apportion_close = 0x7f08060c;

  public static final int rts_icon_apportion_edit = 0x7f08060d;

  public static final int rts_icon_approve_pass = 0x7f08060e;

  public static final int rts_icon_approve_refuse = 0x7f08060f;

  public static final int rts_icon_approve_wait = 0x7f080610;

  public static final int rts_icon_back_gray = 0x7f080611;

  public static final int rts_icon_bill_hint_image = 0x7f080612;

  public static final int rts_icon_borrow_money_view_bg = 0x7f080613;

  public static final int rts_icon_btn_amount_delete = 0x7f080614;

  public static final int rts_icon_check_adopt = 0x7f080615;

  public static final int rts_icon_check_caution = 0x7f080616;

  public static final int rts_icon_check_refuse = 0x7f080617;

  public static final int rts_icon_cheoose_departsment_delete = 0x7f080618;

  public static final int rts_icon_choose_single_select_false = 0x7f080619;

  public static final int rts_icon_choose_single_select_true = 0x7f08061a;

  public static final int rts_icon_collect = 0x7f08061b;

  public static final int rts_icon_collect_add = 0x7f08061c;

  public static final int rts_icon_date = 0x7f08061d;

  public static final int rts_icon_date_left_icon = 0x7f08061e;

  public static final int rts_icon_date_right_arrow = 0x7f08061f;

  public static final int rts_icon_delete_icon = 0x7f080620;

  public static final int rts_icon_downpdf = 0x7f080621;

  public static final int rts_icon_edit_iocn = 0x7f080622;

  public static final int rts_icon_electronicertifucate = 0x7f080623;

  /**
   * rts_icon_file_doc through rts_icon_file_zip are seven consecutive ids, 0x7f080624 to
   * 0x7f08062a, in text order of the extension names. common_icon_file_doc at 0x7f080169 is a
   * different int from this field, so a == comparison between an id from one set and one from the
   * other is false even when the names end alike.
   */
  public static final int rts_icon_file_doc = 0x7f080624;

  public static final int rts_icon_file_docx = 0x7f080625;

  public static final int rts_icon_file_odf = 0x7f080626;

  public static final int rts_icon_file_pdf = 0x7f080627;

  public static final int rts_icon_file_png = 0x7f080628;

  public static final int rts_icon_file_xlsx = 0x7f080629;

  public static final int rts_icon_file_zip = 0x7f08062a;

  public static final int rts_icon_first_fee = 0x7f08062b;

  public static final int rts_icon_ic_into = 0x7f08062c;

  public static final int rts_icon_inform = 0x7f08062d;

  public static final int rts_icon_input_clean_icon = 0x7f08062e;

  public static final int rts_icon_inside_up_load = 0x7f08062f;

  public static final int rts_icon_launcher_foreground = 0x7f080630;

  public static final int rts_icon_money_fang = 0x7f080631;

  public static final int rts_icon_more_1x = 0x7f080632;

  public static final int rts_icon_mutil_empty_select_icon = 0x7f080633;

  public static final int rts_icon_mutil_green_select_icon = 0x7f080634;

  public static final int rts_icon_next_gray = 0x7f080635;

  public static final int rts_icon_ofd_bg = 0x7f080636;

  public static final int rts_icon_pdf_bg = 0x7f080637;

  public static final int rts_icon_pic_add = 0x7f080638;

  public static final int rts_icon_pic_bg = 0x7f080639;

  public static final int rts_icon_pic_default_big = 0x7f08063a;

  public static final int rts_icon_pic_del = 0x7f08063b;

  public static final int rts_icon_pic_delete_icon = 0x7f08063c;

  public static final int rts_icon_purchase_icon = 0x7f08063d;

  public static final int rts_icon_rbs_icon_money = 0x7f08063e;

  public static final int rts_icon_reup_iocn = 0x7f08063f;

  public static final int rts_icon_search = 0x7f080640;

  public static final int rts_icon_second_fee = 0x7f080641;

  public static final int rts_icon_shouqi = 0x7f080642;

  public static final int rts_icon_slider_shaixuan_icon_arrow_down = 0x7f080643;

  public static final int rts_icon_slider_shaixuan_icon_arrow_up = 0x7f080644;

  public static final int rts_icon_supplier = 0x7f080645;

  public static final int rts_icon_test_fee_type_icon = 0x7f080646;

  public static final int rts_icon_test_subclass_other = 0x7f080647;

  public static final int rts_icon_uncollect = 0x7f080648;

  public static final int rts_icon_upfile_logo = 0x7f080649;

  public static final int rts_icon_urge_icon = 0x7f08064a;

  public static final int rts_icon_word_bg = 0x7f08064b;

  public static final int rts_icon_xsl_bg = 0x7f08064c;

  public static final int rts_icon_yellow_mark = 0x7f08064d;

  public static final int rts_icon_zhankai = 0x7f08064e;

  public static final int rts_iocn_empty = 0x7f08064f;

  public static final int rts_item_background = 0x7f080650;

  public static final int rts_item_department_head_background = 0x7f080651;

  public static final int rts_item_f3_background = 0x7f080652;

  public static final int rts_item_f3f3f3_f3_background = 0x7f080653;

  public static final int rts_item_select_head_bg = 0x7f080654;

  public static final int rts_item_upfile_bg = 0x7f080655;

  public static final int rts_item_white_f3_background = 0x7f080656;

  public static final int rts_raduis5_green_shape = 0x7f080657;

  public static final int rts_raduis5_white_shape = 0x7f080658;

  public static final int rts_raduis_red_shape = 0x7f080659;

  public static final int rts_raduis_red_shape1 = 0x7f08065a;

  public static final int rts_select_menu_bg = 0x7f08065b;

  public static final int rts_select_menu_bg1 = 0x7f08065c;

  /**
   * This field shares its suffix with lc_selector_amount_key at 0x7f08043d but is 0x7f08065d. The
   * lc_ and rts_ amount selectors are each consecutive triples, key, sure and type, at 0x7f08043d
   * to 0x7f08043f and at 0x7f08065d to 0x7f08065f. The fixed distance between the two triples,
   * 0x220, follows only from the names sorted between them.
   */
  public static final int rts_selector_amount_key = 0x7f08065d;

  public static final int rts_selector_amount_sure = 0x7f08065e;

  public static final int rts_selector_amount_type = 0x7f08065f;

  public static final int rts_serarch_bg_shape = 0x7f080660;

  public static final int rts_shape14_top_dialog_bg = 0x7f080661;

  public static final int rts_shape_add_collect = 0x7f080662;

  public static final int rts_shape_blue_bg = 0x7f080663;

  public static final int rts_shape_blue_select_bg = 0x7f080664;

  public static final int rts_shape_dialog_bg = 0x7f080665;

  public static final int rts_shape_divider_horizontal = 0x7f080666;

  public static final int rts_shape_divider_vertical = 0x7f080667;

  public static final int rts_shape_edittext_background = 0x7f080668;

  public static final int rts_shape_edittext_bord = 0x7f080669;

  public static final int rts_shape_file_data_not = 0x7f08066a;

  public static final int rts_shape_gray_bg = 0x7f08066b;

  public static final int rts_shape_search_bg = 0x7f08066c;

  public static final int rts_shape_share_white_bg = 0x7f08066d;

  public static final int rts_shape_top_dialog_bg = 0x7f08066e;

  public static final int rts_shape_verify_bg = 0x7f08066f;

  public static final int rts_shape_white_bg = 0x7f080670;

  public static final int rts_shape_white_bg_8r = 0x7f080671;

  public static final int rts_shape_white_radius5_bg = 0x7f080672;

  public static final int rts_urge_btn_bg = 0x7f080673;

  /**
   * search_icon at 0x7f080678 follows rts_urge_btn_bg at 0x7f080673, a step of 5. That ends the
   * unbroken rts_ run, so any range test built for it must stop at 0x7f080673.
   */
  public static final int search_icon = 0x7f080678;

  public static final int sel = 0x7f08067a;

  public static final int sel_qq = 0x7f08067b;

  public static final int selector_bottom_10_corner_nb_white_btn = 0x7f08068a;

  public static final int selector_circle = 0x7f08068b;

  public static final int selector_item_station = 0x7f080691;

  public static final int selector_pickerview_btn = 0x7f080692;

  /**
   * The nine sgcc_ fields span 0x7f0806c9 to 0x7f0807a1 with uneven steps of 1, 1, 16, 13, 17, 24,
   * 39 and 105 between neighbours. No formula over a base id reaches them; each has to be used by
   * name.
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
   * renrevan_i_shape_round_corner sorts before sgcc_ as text, yet it is declared after
   * sgcc_shape_radius2_1a4689ee. Its value, 0x7f0807bc, is also larger than that field's
   * 0x7f0807a1. Here the order of declarations follows the values, not the alphabet, so do not
   * assume alphabetical order when scanning for a field.
   */
  public static final int renrevan_i_shape_round_corner = 0x7f0807bc;

  /**
   * Letters and digits inside a name carry nothing into the value: shape_16c9c5_radius2 is
   * 0x7f0807c0. Any property a caller needs has to come from the drawable this id resolves to at
   * run time, not from the text of the field name.
   */
  public static final int shape_16c9c5_radius2 = 0x7f0807c0;

  public static final int shape_17_16c9c5_0be0f1 = 0x7f0807c2;

  public static final int shape_1a16c9c5_radius_2 = 0x7f0807c3;

  public static final int shape_3a3a3a_radius_14 = 0x7f0807ce;

  public static final int shape_8_16c9c5_0be0f1 = 0x7f0807cf;

  public static final int shape_8_16c9c5_0be0f1_ffffff = 0x7f0807d0;

  public static final int shape_blue_bg_8dp = 0x7f0807d4;

  public static final int shape_bottom_radius_14 = 0x7f0807d6;

  public static final int shape_dash = 0x7f0807e2;

  public static final int shape_dash_line = 0x7f0807e3;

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

  public static final int shape_search_bar_background = 0x7f080823;

  public static final int shape_white_13b5b1_radius_3 = 0x7f08082c;

  public static final int shape_white_circle = 0x7f08082f;

  public static final int shape_white_radius_14 = 0x7f080833;

  public static final int shape_white_radius_3 = 0x7f080834;

  public static final int show_head_toast_bg_green = 0x7f080837;

  public static final int sign_select_drawable = 0x7f08083a;

  public static final int square_10_corner_nb_white_bg = 0x7f08083b;

  public static final int square_bottom_10_corner_nb_gray_bg = 0x7f080841;

  public static final int square_bottom_5_corner_nb_white_bg = 0x7f080842;

  public static final int test_level_drawable = 0x7f080850;

  public static final int time = 0x7f080856;

  public static final int tmp_location = 0x7f080857;

  public static final int to_right = 0x7f080858;

  public static final int to_right_white = 0x7f080859;

  public static final int toast_bg = 0x7f08085a;

  public static final int tooltip_frame_dark = 0x7f08085b;

  public static final int tooltip_frame_light = 0x7f08085c;

  /**
   * Every value in this class is nonzero. That matters where a view call treats 0 as clearing:
   * View.setBackgroundResource(0) removes the background, while passing transparent, 0x7f0808b1,
   * loads whatever drawable the resource table holds under that id.
   */
  public static final int transparent = 0x7f0808b1;

  public static final int trs_ic_navogation_search_icon = 0x7f0808b2;

  public static final int trs_inner_def = 0x7f0808b3;

  public static final int trs_yellow_shuxian = 0x7f0808b4;

  public static final int type = 0x7f0808b5;

  /**
   * The fourteen ucrop_ fields are consecutive from 0x7f0808b6 to 0x7f0808c3, since 0x8c3 - 0x8b6
   * + 1 = 14. They come right after trs_yellow_shuxian at 0x7f0808b4 and type at 0x7f0808b5, so a
   * range test for the ucrop_ group needs exactly those two bounds. Starting it one lower would
   * take in the field named type.
   */
  public static final int ucrop_ic_angle = 0x7f0808b6;

  public static final int ucrop_ic_crop = 0x7f0808b7;

  public static final int ucrop_ic_cross = 0x7f0808b8;

  public static final int ucrop_ic_delete_photo = 0x7f0808b9;

  public static final int ucrop_ic_done = 0x7f0808ba;

  public static final int ucrop_ic_next = 0x7f0808bb;

  public static final int ucrop_ic_reset = 0x7f0808bc;

  public static final int ucrop_ic_rotate = 0x7f0808bd;

  public static final int ucrop_ic_scale = 0x7f0808be;

  public static final int ucrop_oval_true = 0x7f0808bf;

  public static final int ucrop_shadow_upside = 0x7f0808c0;

  public static final int ucrop_vector_ic_crop = 0x7f0808c1;

  public static final int ucrop_vector_loader = 0x7f0808c2;

  public static final int ucrop_vector_loader_animated = 0x7f0808c3;

  /**
   * This field begins a ui_ run at 0x7f080953 that is unbroken up to ui_green_music at 0x7f080994.
   * ui_green_share is then 0x7f080996, and ui_icon_bottom_shadow_1 at 0x7f0809a2 is followed by
   * ui_icon_checkbox_green_false at 0x7f0809a4. The ui_ fields therefore do not form one
   * contiguous range, and a single range check over them would accept two values no field holds.
   */
  public static final int ui_bg_all_corners_10_ff4f4f = 0x7f080953;

  public static final int ui_bg_all_corners_10_white = 0x7f080954;

  public static final int ui_bg_all_corners_12 = 0x7f080955;

  public static final int ui_bg_all_corners_14 = 0x7f080956;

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

  public static final int ui_bg_bottom_corners_14_white = 0x7f08097a;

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

  public static final int ui_bg_top_corners_14_white = 0x7f080989;

  public static final int ui_bg_top_corners_8_fdfced = 0x7f08098a;

  public static final int ui_bg_top_corners_8_tr_50_black = 0x7f08098b;

  public static final int ui_bg_top_corners_8_white = 0x7f08098c;

  public static final int ui_bg_white_22dp = 0x7f08098d;

  public static final int ui_divider_width_8 = 0x7f08098e;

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

  public static final int ui_icon_black_downward_arrow_01 = 0x7f08099b;

  public static final int ui_icon_black_solid_triangle_downward = 0x7f08099c;

  public static final int ui_icon_black_solid_triangle_upward = 0x7f08099d;

  public static final int ui_icon_black_upward_arrow_01 = 0x7f08099e;

  public static final int ui_icon_blue_pen = 0x7f08099f;

  public static final int ui_icon_blue_phone = 0x7f0809a0;

  public static final int ui_icon_blue_right = 0x7f0809a1;

  public static final int ui_icon_bottom_shadow_1 = 0x7f0809a2;

  /**
   * The _false and _true pair are 0x7f0809a4 and 0x7f0809a5. Choosing with checked ?
   * ui_icon_checkbox_green_true : ui_icon_checkbox_green_false keeps working whatever numbers the
   * build assigns. Adding 1 for true to the _false id works only because text order puts _false
   * just before _true here.
   */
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

  /**
   * The small trip_cross icons for flight, hotel and train are 0x7f0809db to 0x7f0809dd, and the
   * larger ui_image_trip_cross_ ones are 0x7f0809ea, 0x7f0809eb and 0x7f0809ec, each 0xf, that is
   * 15, higher than its small counterpart. That offset comes only from how many names sort between
   * the two sets, so it must not be used to convert one id into the other.
   */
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

  /**
   * ui_single_selector at 0x7f080a04 ends the ui_ fields. The next field, video_icon, is
   * 0x7f080a1e, a step of 0x1a, that is 26, so the 25 values in between match no constant in this
   * class.
   */
  public static final int ui_single_selector = 0x7f080a04;

  public static final int video_icon = 0x7f080a1e;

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
   * zxl_flashlight_off, zxl_flashlight_on and this field are the consecutive ids 0x7f080a2d to
   * 0x7f080a2f. This is the largest value in the class, so 0x7f08002b to 0x7f080a2f bounds every
   * field declared here, and an int outside that range cannot be one of these constants.
   */
  public static final int zxl_flashlight_selector = 0x7f080a2f;

  /**
   * Private and empty, so no code outside this class can create an instance, and together with the
   * final modifier it leaves static access as the only use. Nothing inside the class calls it
   * either.
   */
  private R$drawable() {}
}
