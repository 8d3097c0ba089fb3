/*
 * Holds a flat table of named int constants and nothing else: no method runs, no state changes and
 * no instance can be made. Every field is a public static final int set from a literal, so each is
 * a constant variable that the Java compiler copies into any class reading it, rather than a field
 * that class looks up at run time. A value changed here only reaches a caller once that caller is
 * recompiled as well. Callers use these ints as opaque identifiers, compared or passed on as a
 * whole, and the table takes no part in how they are resolved.
 */
package com.evtevia.common.hotel;

/**
 * Declared final and given only static members, so it can neither be subclassed nor hold
 * per-object data; readers reach each constant as a plain static field.
 */
public final class R$drawable {
  /**
   * Like every constant below, this value is inlined wherever it is read, so searching compiled
   * callers for the field name will not find the use; only the number survives there. Because each
   * is a constant expression, the fields can also serve as case labels in a switch.
   */
  public static final int _xpopup_shadow = 0x7f08002b;

  /**
   * Field order follows the names in character order, and the underscore sorts before lowercase
   * letters, which is why the entry above comes first. Values rise with that order, so
   * neighbouring names tend to have neighbouring values, but nothing here requires a new entry to
   * take the next free number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;

  public static final int abc_action_bar_item_background_material = 0x7f08002d;

  public static final int abc_btn_borderless_material = 0x7f08002e;

  public static final int abc_btn_check_material = 0x7f08002f;

  public static final int abc_btn_check_material_anim = 0x7f080030;

  /**
   * The numeric suffixes in names such as this one and the next are part of the name only; the two
   * values differ by one because the entries are adjacent, not because of the suffix.
   */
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

  public static final int avd_hide_password = 0x7f0800a7;

  public static final int avd_show_password = 0x7f0800a8;

  public static final int back_white = 0x7f0800a9;

  public static final int bg_default_card = 0x7f0800cd;

  public static final int bg_top_fillet_14 = 0x7f080104;

  public static final int bg_ye_2 = 0x7f080112;

  public static final int blue_circle = 0x7f080113;

  public static final int brvah_sample_footer_loading = 0x7f080114;

  public static final int brvah_sample_footer_loading_progress = 0x7f080115;

  public static final int btn_checkbox_checked_mtrl = 0x7f080118;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080119;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08011a;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011b;

  public static final int btn_radio_off_mtrl = 0x7f08011f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080120;

  public static final int btn_radio_on_mtrl = 0x7f080121;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080122;

  public static final int c8c8c8_bg = 0x7f080127;

  public static final int check_btn_states = 0x7f080129;

  public static final int checkbox_style = 0x7f08012d;

  public static final int common_icon_back_grey_file = 0x7f080168;

  public static final int common_icon_file_doc = 0x7f080169;

  public static final int common_icon_file_pdf = 0x7f08016a;

  public static final int common_icon_file_xls = 0x7f08016b;

  public static final int common_icon_list_card_delete = 0x7f08016c;

  public static final int default_scroll_handle_bottom = 0x7f080177;

  public static final int default_scroll_handle_left = 0x7f080178;

  public static final int default_scroll_handle_right = 0x7f080179;

  public static final int default_scroll_handle_top = 0x7f08017a;

  public static final int design_fab_background = 0x7f08017c;

  public static final int design_ic_visibility = 0x7f08017d;

  public static final int design_ic_visibility_off = 0x7f08017e;

  public static final int design_password_eye = 0x7f08017f;

  public static final int design_snackbar_background = 0x7f080180;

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

  public static final int fingerprint_dialog_error = 0x7f0801b1;

  public static final int fingerprint_dialog_fp_icon = 0x7f0801b2;

  public static final int ic_arrow_back_black_24 = 0x7f080227;

  public static final int ic_calendar_rest = 0x7f08022c;

  public static final int ic_calendar_rest_hui = 0x7f08022d;

  public static final int ic_clear_black_24 = 0x7f080238;

  public static final int ic_clock_black_24dp = 0x7f080239;

  public static final int ic_keyboard_black_24dp = 0x7f08025a;

  public static final int ic_m3_chip_check = 0x7f080271;

  public static final int ic_m3_chip_checked_circle = 0x7f080272;

  public static final int ic_m3_chip_close = 0x7f080273;

  public static final int ic_mtrl_checked_circle = 0x7f080276;

  public static final int ic_mtrl_chip_checked_black = 0x7f080277;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080278;

  public static final int ic_mtrl_chip_close_circle = 0x7f080279;

  public static final int ic_search_black_24 = 0x7f080282;

  public static final int icon_address_arrow = 0x7f080290;

  public static final int icon_arrow_down = 0x7f080292;

  public static final int icon_arrow_up = 0x7f080294;

  public static final int icon_date_02 = 0x7f0802bb;

  public static final int icon_green_circle_right = 0x7f0802df;

  public static final int icon_green_sign = 0x7f0802eb;

  public static final int icon_green_tick = 0x7f0802ee;

  public static final int icon_hotel_orange_horn = 0x7f080326;

  public static final int icon_hotel_score_rule = 0x7f080327;

  public static final int icon_hotel_single_selected = 0x7f080328;

  public static final int icon_orange_hint = 0x7f080356;

  public static final int icon_pf_grey_right_arrow = 0x7f080377;

  public static final int icon_right_arrow_gray = 0x7f0803a0;

  public static final int icon_search_city_select = 0x7f0803a4;

  public static final int icon_ui_wechat = 0x7f0803e8;

  public static final int icon_ui_wechat_moments = 0x7f0803e9;

  public static final int icon_unselect_sleeper = 0x7f0803ec;

  public static final int icon_white_outer_circle_exclemation_mark = 0x7f0803fa;

  public static final int image_calendar_title_bg = 0x7f080405;

  public static final int image_calendar_top_week_bg = 0x7f080406;

  public static final int image_choice_date_bg = 0x7f080407;

  public static final int line_16c9c5 = 0x7f080448;

  public static final int line_ff8620 = 0x7f08044a;

  public static final int loading_bg = 0x7f080464;

  public static final int loading_dialog = 0x7f080465;

  /**
   * The loading frames are ordered by name as text, not by the number at the end. So loading_img_1
   * + 1 gives 0x7f080468, which is loading_img_10, not loading_img_2. Code that steps through the
   * frames must list the fields explicitly or sort the names by their numeric suffix. It must not
   * add an offset to this value.
   */
  public static final int loading_img_1 = 0x7f080467;

  /**
   * Directly follows loading_img_1 in value because "10" sorts before "2" as text; frames 10
   * through 19 all fall between frame 1 and frame 2.
   */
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
   * Frame 2 comes only after the ten two-digit names starting with "1", so its value is eleven
   * above loading_img_1 rather than one. Likewise loading_img_3 at 0x7f080478 follows frames 20
   * through 24.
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

  public static final int loading_img_9 = 0x7f08047e;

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

  public static final int mn_item_bg = 0x7f08049e;

  public static final int mn_item_event_bg = 0x7f08049f;

  public static final int mn_selected_bg_end = 0x7f0804a1;

  public static final int mn_selected_bg_start = 0x7f0804a2;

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

  public static final int navigation_empty_icon = 0x7f0804d0;

  public static final int notification_action_background = 0x7f0804d5;

  public static final int notification_bg = 0x7f0804d6;

  public static final int notification_bg_low = 0x7f0804d7;

  public static final int notification_bg_low_normal = 0x7f0804d8;

  public static final int notification_bg_low_pressed = 0x7f0804d9;

  public static final int notification_bg_normal = 0x7f0804da;

  public static final int notification_bg_normal_pressed = 0x7f0804db;

  public static final int notification_icon_background = 0x7f0804dc;

  public static final int notification_template_icon_bg = 0x7f0804de;

  public static final int notification_template_icon_low_bg = 0x7f0804df;

  public static final int notification_tile_bg = 0x7f0804e0;

  public static final int notify_panel_notification_icon_bg = 0x7f0804e1;

  public static final int progress_bar_train = 0x7f0805e6;

  public static final int rts_exper_fee_jianrou = 0x7f0805ff;

  public static final int rts_icon_approve_pass = 0x7f08060e;

  public static final int selector_circle = 0x7f08068b;

  public static final int selector_pickerview_btn = 0x7f080692;

  public static final int sgcc_icon_approve_agent_icon = 0x7f0806c9;

  public static final int sgcc_icon_approve_node_wait = 0x7f0806ca;

  public static final int sgcc_icon_arrow_approval = 0x7f0806cb;

  public static final int sgcc_icon_automatic_approval = 0x7f0806db;

  public static final int sgcc_icon_black_close = 0x7f0806e8;

  public static final int sgcc_icon_circle_bg = 0x7f0806f9;

  public static final int sgcc_icon_hint_icon = 0x7f080711;

  public static final int sgcc_icon_no_approve_icon = 0x7f080738;

  public static final int sgcc_shape_radius2_1a4689ee = 0x7f0807a1;

  public static final int shape_1a16c9c5_radius_2 = 0x7f0807c3;

  public static final int shape_3a3a3a_radius_14 = 0x7f0807ce;

  public static final int shape_8_16c9c5_0be0f1 = 0x7f0807cf;

  public static final int shape_8_16c9c5_0be0f1_ffffff = 0x7f0807d0;

  public static final int shape_blue_bg_8dp = 0x7f0807d4;

  public static final int shape_dash = 0x7f0807e2;

  public static final int shape_dash_line = 0x7f0807e3;

  public static final int shape_f1f3f2_4 = 0x7f0807ec;

  public static final int shape_f9fafc_radius_8 = 0x7f0807f7;

  public static final int shape_ff4f4d_8dp = 0x7f0807fd;

  public static final int shape_radius5_ffffff_bg = 0x7f080814;

  public static final int test_level_drawable = 0x7f080850;

  public static final int tooltip_frame_dark = 0x7f08085b;

  public static final int tooltip_frame_light = 0x7f08085c;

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

  public static final int white_10_half = 0x7f080a22;

  public static final int white_bg = 0x7f080a24;

  public static final int white_bg_bottom_radius_14 = 0x7f080a27;

  public static final int white_bg_top_radius_14 = 0x7f080a28;

  public static final int white_radius = 0x7f080a29;

  public static final int z_sgcc_img_load_bg = 0x7f080a2c;

  /**
   * The private constructor stops any instance from being made, so the class serves only as a
   * namespace for the static constants above.
   */
  private R$drawable() {}
}
