/*
 * Holds 375 public int constants and nothing else: no methods and no mutable state, so other code
 * only reads fields by name. Every field is static final with a literal initializer, which makes
 * each one a compile-time constant in the Java sense. The Java compiler copies such a value into
 * any class that reads it, so editing a number here changes already-compiled readers only once
 * they are compiled again. Values rise strictly from the first field to the last, so no two fields
 * share a number. They run from 2131230763 to 2131233327, a span of 2565 values, and the numbers
 * this file skips fill the rest.
 */
package com.yzq.zxinglibrary;

/**
 * Being final, the class cannot be subclassed. Its only constructor is private, so it serves
 * purely as a namespace of constants. The dollar sign is a legal Java identifier character, so
 * code refers to this class by the name exactly as written.
 */
public final class R$drawable {
  /**
   * The first field opens an unbroken run. From 2131230763 here to 2131230872 at aegis_watermark
   * there are 110 fields and 110 consecutive values, each one 1 more than the field above it. So
   * inside this block, the gap between any two values equals the number of fields between them.
   */
  public static final int _xpopup_shadow = 2131230763;

  public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;

  public static final int abc_action_bar_item_background_material = 2131230765;

  public static final int abc_btn_borderless_material = 2131230766;

  public static final int abc_btn_check_material = 2131230767;

  public static final int abc_btn_check_material_anim = 2131230768;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;

  public static final int abc_btn_colored_material = 2131230771;

  public static final int abc_btn_default_mtrl_shape = 2131230772;

  public static final int abc_btn_radio_material = 2131230773;

  public static final int abc_btn_radio_material_anim = 2131230774;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;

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
   * This value, 2131230843, sits between the last abc_ field (2131230842) and the first aegis_
   * field (2131230844). Changing it alone could collide with a neighbour and break the strictly
   * rising, duplicate-free order the rest of the file keeps.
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

  /**
   * The run that began at _xpopup_shadow ends here at 2131230872. The next field jumps to
   * 2131230884, so the eleven values 2131230873 through 2131230883 are not named anywhere in this
   * class.
   */
  public static final int aegis_watermark = 2131230872;

  public static final int arrow_down = 2131230884;

  public static final int arrow_up = 2131230885;

  public static final int audio_placeholder = 2131230886;

  public static final int avd_hide_password = 2131230887;

  public static final int avd_show_password = 2131230888;

  /**
   * After avd_show_password at 2131230888, this field resumes at 2131230894, skipping five values.
   * Because every field is a constant expression with a distinct value, any of them can serve as a
   * case label in one switch statement without a duplicate-label compile error.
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
   * Gaps widen from here. For example, 2131230903 to 2131230927 skips 23 values, and 2131230927 to
   * 2131230946 skips 18. Code that assumes neighbouring fields differ by exactly 1 would go wrong
   * across these breaks.
   */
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

  public static final int brvah_sample_footer_loading = 2131230996;

  public static final int brvah_sample_footer_loading_progress = 2131230997;

  /**
   * A second unbroken run starts at 2131231000 and ends at buybuybuy with 2131231014. That is 15
   * fields over 15 consecutive values, so each field here is its predecessor plus 1.
   */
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

  /**
   * This field jumps from 2131231014 to 2131231087, skipping 72 values, the widest gap so far. No
   * field in this class names the values in between.
   */
  public static final int conform_bg = 2131231087;

  public static final int corner = 2131231088;

  public static final int def = 2131231093;

  public static final int def_qq = 2131231094;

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

  /**
   * This field sits at 2131231178, 66 past divider at 2131231112. The next field, at 2131231271,
   * is a further 93 values on.
   */
  public static final int gif_tag = 2131231178;

  public static final int ic_arrow_back_black_24 = 2131231271;

  public static final int ic_back = 2131231272;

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

  public static final int ic_close = 2131231290;

  public static final int ic_delete_photo = 2131231296;

  public static final int ic_keyboard_black_24dp = 2131231322;

  public static final int ic_m3_chip_check = 2131231345;

  public static final int ic_m3_chip_checked_circle = 2131231346;

  public static final int ic_m3_chip_close = 2131231347;

  public static final int ic_mtrl_checked_circle = 2131231350;

  public static final int ic_mtrl_chip_checked_black = 2131231351;

  public static final int ic_mtrl_chip_checked_circle = 2131231352;

  public static final int ic_mtrl_chip_close_circle = 2131231353;

  public static final int ic_open = 2131231357;

  public static final int ic_placeholder = 2131231358;

  public static final int ic_search_black_24 = 2131231362;

  public static final int ic_video_play = 2131231368;

  public static final int icon_album = 2131231377;

  public static final int icon_audio = 2131231381;

  public static final int icon_beijia = 2131231382;

  public static final int icon_danpindingweiyi = 2131231418;

  public static final int icon_fujinshebei = 2131231444;

  public static final int icon_fujinshebei_selected = 2131231445;

  public static final int icon_gone = 2131231448;

  public static final int icon_green_line = 2131231462;

  public static final int icon_jinru = 2131231532;

  public static final int icon_left_rotate = 2131231534;

  public static final int icon_lishishebei = 2131231538;

  public static final int icon_lishishebei_selected = 2131231539;

  public static final int icon_location = 2131231540;

  public static final int icon_picture_rotate = 2131231619;

  public static final int icon_right_rotate = 2131231650;

  public static final int icon_searched = 2131231654;

  public static final int icon_shezhi = 2131231663;

  public static final int icon_shoudian = 2131231664;

  public static final int icon_shuangpindingweiyi = 2131231665;

  public static final int icon_tianjia = 2131231687;

  public static final int icon_tianjia_selected = 2131231688;

  public static final int icon_visiable = 2131231729;

  public static final int icon_xinhaoqiang = 2131231741;

  public static final int icon_xinhaoruo = 2131231742;

  public static final int icon_xinhaozhong = 2131231743;

  public static final int icon_zhinengshouhuan = 2131231746;

  public static final int image_placeholder = 2131231785;

  public static final int item_select_bg = 2131231795;

  public static final int kprogresshud_spinner = 2131231796;

  public static final int location = 2131231871;

  public static final int location_selector = 2131231872;

  /**
   * From 2131231874 here to 2131231884 at m3_tabs_transparent_background, 11 fields take 11
   * consecutive values. Two values, 2131231885 and 2131231886, are then skipped before
   * material_cursor_drawable. From that field through mbox_btns_layout_divider at 2131231897,
   * values are again consecutive: 11 fields over 11 values.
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

  public static final int more_1x = 2131231909;

  /**
   * The longest run after the opening block starts here. From 2131231911 through
   * mtrl_tabs_default_indicator at 2131231947 there are 37 fields and 37 consecutive values.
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

  /**
   * From 2131231957 through num_oval at 2131231970, 14 fields hold 14 consecutive values. The run
   * then continues unbroken into the following block.
   */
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

  /**
   * The values keep climbing by 1 from num_oval. From 2131231971 here through orange_oval at
   * 2131232003 there are 33 fields with 33 consecutive values, so 2131231957 to 2131232003 is one
   * run of 47.
   */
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

  public static final int offlinearrow_down = 2131232000;

  public static final int offlinearrow_download = 2131232001;

  public static final int offlinearrow_right = 2131232002;

  public static final int orange_oval = 2131232003;

  public static final int p_seekbar_thumb_normal = 2131232006;

  public static final int p_seekbar_thumb_pressed = 2131232007;

  /**
   * This field jumps to 2131232118 from p_seekbar_thumb_pressed at 2131232007, skipping 110
   * values. It then starts a run of 8 consecutive values ending at picture_warning with
   * 2131232125.
   */
  public static final int picture_audio = 2131232118;

  public static final int picture_back = 2131232119;

  public static final int picture_bg_def_blue = 2131232120;

  public static final int picture_btn_music_shape = 2131232121;

  public static final int picture_checkbox_selector = 2131232122;

  public static final int picture_layer_progress = 2131232123;

  public static final int picture_sb_thumb = 2131232124;

  public static final int picture_warning = 2131232125;

  public static final int previous = 2131232143;

  public static final int progressbar_style = 2131232232;

  public static final int route_car_result_start_navi_normal = 2131232248;

  public static final int route_white_normal = 2131232249;

  public static final int sel = 2131232378;

  public static final int sel_qq = 2131232379;

  /**
   * The values still rise here, from sel_qq at 2131232379 to 2131232700, a gap of 320. The field
   * names, by contrast, break alphabetical order at this line. Ordering therefore holds only for
   * the values, and a lookup keyed on name order would not match value order.
   */
  public static final int renrevan_i_shape_round_corner = 2131232700;

  public static final int shape_light_blue_circle = 2131232781;

  public static final int shape_light_white_circle = 2131232782;

  public static final int shape_white_circle = 2131232815;

  public static final int test_level_drawable = 2131232848;

  public static final int time = 2131232854;

  public static final int tmp_location = 2131232855;

  public static final int to_right = 2131232856;

  public static final int to_right_white = 2131232857;

  public static final int toast_bg = 2131232858;

  public static final int tooltip_frame_dark = 2131232859;

  public static final int tooltip_frame_light = 2131232860;

  public static final int transparent = 2131232945;

  public static final int type = 2131232949;

  /**
   * This value, 2131233310, lies 361 past type at 2131232949, the widest gap in the class. Only
   * four fields follow it.
   */
  public static final int video_icon = 2131233310;

  public static final int xxhdpi_icon_xinhr = 2131233322;

  public static final int xxhdpi_icon_yic = 2131233323;

  /**
   * These are the last three fields, holding 2131233325, 2131233326 and 2131233327 consecutively
   * after a skip of 2131233324. The last of them is the highest value in the class. Every value
   * stays positive and well below Integer.MAX_VALUE (2147483647), so arithmetic on differences
   * between them cannot overflow an int.
   */
  public static final int zxl_flashlight_off = 2131233325;

  public static final int zxl_flashlight_on = 2131233326;

  public static final int zxl_flashlight_selector = 2131233327;

  /**
   * No code in this class calls this constructor, so ordinary code never creates an instance.
   * Reading any of the fields above does not even initialize the class, since accesses to constant
   * variables are resolved at compile time.
   */
  private R$drawable() {}
}
