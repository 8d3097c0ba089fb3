/*
 * Holds the integer handles for the drawable resources that the rest of the program passes to
 * Android calls which take a resource ID, such as Resources.getDrawable(int) or
 * ImageView.setImageResource(int). The class has no methods, no instances and no mutable state.
 * Callers only read its constants, so nothing depends on call order. Each value is a compile-time
 * constant that javac copies into any class that reads it. Changing a number here therefore
 * affects other classes only after they are recompiled, and every user must be rebuilt together
 * with this file.
 */
package app.quanotec.net.base_module;

/**
 * Being final, the class cannot be subclassed, so no subclass can shadow a name with a different
 * value. Together with the private constructor, this leaves the static constants as the only
 * usable members.
 */
public final class R$drawable {
  /**
   * In Android's resource ID layout 0xPPTTEEEE, the high byte is the package and the next byte is
   * the resource type. Every constant in this class shares the upper half 0x7f08, so they differ
   * only in the low 16-bit entry index. This first value, 0x7f08002b, is also the smallest in the
   * class.
   */
  public static final int _xpopup_shadow = 0x7f08002b;
  /**
   * From here through abc_vector_test, the values run without a gap from 0x7f08002c to 0x7f08007a.
   * That is 0x7a − 0x2c + 1 = 79 constants on 79 consecutive entries. The numbers are still
   * assigned at build time, so code must use the names and never step from one ID to the next with
   * arithmetic.
   */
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
  /**
   * The value 0x7f08007b lies between the abc_ block, which ends at 0x7f08007a, and the aegis_
   * block, which starts at 0x7f08007c. Numeric order and name order agree at this point.
   */
  public static final int address = 0x7f08007b;
  /**
   * The aegis_ constants are consecutive from 0x7f08007c to 0x7f080098, which is 0x98 − 0x7c + 1 =
   * 29 values on 29 lines. The next constant, arrow_down, jumps to 0x7f0800a4, so the entry
   * indices in this class are not dense.
   */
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
   * Here the entry index jumps from 0x98 to 0xa4, a step of 12. Any code that assumes neighbouring
   * names hold neighbouring numbers would resolve to the wrong resource at this point.
   */
  public static final int arrow_down = 0x7f0800a4;
  public static final int arrow_up = 0x7f0800a5;
  public static final int audio_placeholder = 0x7f0800a6;
  public static final int avd_hide_password = 0x7f0800a7;
  public static final int avd_show_password = 0x7f0800a8;
  /**
   * The base_icon_ constants occupy 0x7f0800ae through 0x7f0800b6, which is 0xb6 − 0xae + 1 = 9
   * values for the 9 names that follow.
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
   * After bds_user_location at 0x7f0800b7, the value jumps to 0x7f0800cf, a step of 24 entry
   * indices. The constants in this class are spread unevenly across the range.
   */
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
  public static final int brvah_sample_footer_loading = 0x7f080114;
  public static final int brvah_sample_footer_loading_progress = 0x7f080115;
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
  /**
   * As a compile-time constant, this value, like every other here, may appear as a case label in a
   * switch on a resource ID. Javac rejects such a switch if two labels share a value, and every
   * value in this class is distinct.
   */
  public static final int buybuybuy = 0x7f080126;
  public static final int conform_bg = 0x7f08016f;
  public static final int corner = 0x7f080170;
  public static final int def = 0x7f080175;
  public static final int def_qq = 0x7f080176;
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
  /**
   * At 0x7f0801ca, this value sits 0x42 = 66 entry indices above divider at 0x7f080188. It is
   * another point where consecutive lines do not hold consecutive numbers.
   */
  public static final int gif_tag = 0x7f0801ca;
  public static final int ic_arrow_back_black_24 = 0x7f080227;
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
  public static final int icon_audio = 0x7f080295;
  public static final int icon_beijia = 0x7f080296;
  /**
   * From icon_beijia at 0x7f080296 to this value, 0x7f0802ba, the step is 0x24 = 36. The gaps
   * between the icon_ constants vary throughout, so their order is the only relation that holds
   * among them.
   */
  public static final int icon_danpindingweiyi = 0x7f0802ba;
  public static final int icon_fujinshebei = 0x7f0802d4;
  public static final int icon_fujinshebei_selected = 0x7f0802d5;
  public static final int icon_gone = 0x7f0802d8;
  public static final int icon_jinru = 0x7f08032c;
  public static final int icon_left_rotate = 0x7f08032e;
  public static final int icon_lishishebei = 0x7f080332;
  public static final int icon_lishishebei_selected = 0x7f080333;
  public static final int icon_location = 0x7f080334;
  public static final int icon_picture_rotate = 0x7f080383;
  public static final int icon_right_rotate = 0x7f0803a2;
  public static final int icon_searched = 0x7f0803a6;
  public static final int icon_shezhi = 0x7f0803af;
  public static final int icon_shoudian = 0x7f0803b0;
  public static final int icon_shuangpindingweiyi = 0x7f0803b1;
  public static final int icon_tianjia = 0x7f0803c7;
  public static final int icon_tianjia_selected = 0x7f0803c8;
  public static final int icon_visiable = 0x7f0803f1;
  public static final int icon_xinhaoqiang = 0x7f0803fd;
  public static final int icon_xinhaoruo = 0x7f0803fe;
  public static final int icon_xinhaozhong = 0x7f0803ff;
  public static final int icon_zhinengshouhuan = 0x7f080402;
  public static final int image_placeholder = 0x7f080429;
  public static final int item_select_bg = 0x7f080433;
  public static final int kprogresshud_spinner = 0x7f080434;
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
  /**
   * The ten mtrl_switch_thumb constants run without a gap from 0x7f0804bf to 0x7f0804c8, which is
   * 0xc8 − 0xbf + 1 = 10 values. mtrl_switch_track and mtrl_switch_track_decoration continue the
   * run at 0x7f0804c9 and 0x7f0804ca.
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
  /**
   * The offline_ constants are consecutive from 0x7f0804e3 to 0x7f0804ff, which is 0xff − 0xe3 + 1
   * = 29 values on 29 lines. The three offlinearrow_ names continue the sequence at 0x7f080500 to
   * 0x7f080502.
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
  public static final int p_seekbar_thumb_normal = 0x7f080506;
  public static final int p_seekbar_thumb_pressed = 0x7f080507;
  /**
   * After p_seekbar_thumb_pressed at 0x7f080507, the value jumps to 0x7f080576, a step of 0x6f =
   * 111. The picture_ constants then run consecutively up to 0x7f08057d.
   */
  public static final int picture_audio = 0x7f080576;
  public static final int picture_back = 0x7f080577;
  public static final int picture_bg_def_blue = 0x7f080578;
  public static final int picture_btn_music_shape = 0x7f080579;
  public static final int picture_checkbox_selector = 0x7f08057a;
  public static final int picture_layer_progress = 0x7f08057b;
  public static final int picture_sb_thumb = 0x7f08057c;
  public static final int picture_warning = 0x7f08057d;
  public static final int progressbar_style = 0x7f0805e8;
  public static final int route_car_result_start_navi_normal = 0x7f0805f8;
  public static final int route_white_normal = 0x7f0805f9;
  public static final int sel = 0x7f08067a;
  public static final int sel_qq = 0x7f08067b;
  /**
   * In name order this constant would sort before sel, yet its value 0x7f0807bc is above sel_qq's
   * 0x7f08067b. The lines follow ascending value, which rises at every line from the first
   * constant to the last, and do not follow alphabetical order.
   */
  public static final int renrevan_i_shape_round_corner = 0x7f0807bc;
  public static final int shape_light_blue_circle = 0x7f08080d;
  public static final int shape_light_white_circle = 0x7f08080e;
  public static final int shape_white_circle = 0x7f08082f;
  public static final int test_level_drawable = 0x7f080850;
  public static final int time = 0x7f080856;
  public static final int tmp_location = 0x7f080857;
  public static final int to_right = 0x7f080858;
  public static final int to_right_white = 0x7f080859;
  public static final int toast_bg = 0x7f08085a;
  public static final int tooltip_frame_dark = 0x7f08085b;
  public static final int tooltip_frame_light = 0x7f08085c;
  /**
   * The value rises from toast_bg and the two tooltip_frame constants at 0x7f08085a to 0x7f08085c,
   * then jumps to 0x7f0808b1 here, a step of 0x55 = 85.
   */
  public static final int transparent = 0x7f0808b1;
  public static final int type = 0x7f0808b5;
  public static final int video_icon = 0x7f080a1e;
  /**
   * The two xxhdpi_icon_ constants hold 0x7f080a2a and 0x7f080a2b. The zxl_flashlight_ constants
   * that follow run from 0x7f080a2d to 0x7f080a2f, stepping over 0x7f080a2c.
   */
  public static final int xxhdpi_icon_xinhr = 0x7f080a2a;
  public static final int xxhdpi_icon_yic = 0x7f080a2b;
  public static final int zxl_flashlight_off = 0x7f080a2d;
  public static final int zxl_flashlight_on = 0x7f080a2e;
  /**
   * At 0x7f080a2f, this is the largest value in the class. From 0x7f08002b to here is a span of
   * 0xa2f − 0x2b + 1 = 2565 possible entry indices, which the 369 constants declared above share.
   */
  public static final int zxl_flashlight_selector = 0x7f080a2f;

  /**
   * The private constructor is the class's only constructor, so no other class can create an
   * instance. Its empty body keeps it from ever running any code.
   */
  private R$drawable() {
  }
}
