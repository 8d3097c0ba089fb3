/*
 * Maps drawable resource names to the int IDs that Android lookup calls such as
 * Context.getDrawable, View.setBackgroundResource or ImageView.setImageResource take in order to
 * find an image, shape or animation at run time. The class keeps no state and runs no logic: a
 * caller reads a field and hands its value to a resource lookup, which resolves it against the
 * app's packaged resource table. Every value shares the upper bits 0x7f08, and the lower sixteen
 * bits rise in the same alphabetical order as the names. Because each field is a compile-time
 * constant, Java copies its value into any class that reads it when that class is compiled, so
 * editing a number here does not reach callers that are already compiled.
 */
package com.evtevia.trip.net;

/**
 * Final, with a private constructor as its only constructor, so the class can be neither
 * subclassed nor turned into objects; it is used only as a holder of static int constants reached
 * through the class name.
 */
public final class R$drawable {
  /**
   * An Android resource ID packs three parts into one int: the top byte is the package, the next
   * byte is the resource type, and the low sixteen bits are the entry index. Traced for this
   * value, 0x7f08002c splits into 0x7f, 0x08 and 0x002c, so its entry index is 44. Every field
   * below keeps the same 0x7f08 prefix and differs only in that index.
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

  /**
   * The index jumps from 0x007a here to 0x00a8 on the next field, so indices in this class are not
   * contiguous. Code must never reach one drawable by adding an offset to another's ID; it should
   * always name the field it wants.
   */
  public static final int abc_vector_test = 0x7f08007a;

  /**
   * IDs are assigned when the app's resources are packaged, so a raw int saved to disk or
   * preferences can name a different drawable, or none, after an app update. Store the resource
   * name when a choice must outlive the process, and resolve the name back to an ID on reading.
   */
  public static final int avd_hide_password = 0x7f0800a8;

  public static final int avd_show_password = 0x7f0800a9;

  public static final int btn_checkbox_checked_mtrl = 0x7f08011b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08011d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011e;

  public static final int btn_radio_off_mtrl = 0x7f080122;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080123;

  public static final int btn_radio_on_mtrl = 0x7f080124;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080125;

  /**
   * Resources.getIdentifier with this same name and the type drawable returns the same int as this
   * field, but it searches by string at run time and returns 0 when no such drawable exists. A
   * reference to a field here instead fails at compile time if the name is absent.
   */
  public static final int common_icon_back_grey_file = 0x7f08016b;

  public static final int common_icon_file_doc = 0x7f08016c;

  public static final int common_icon_file_pdf = 0x7f08016d;

  public static final int common_icon_file_xls = 0x7f08016e;

  public static final int common_icon_list_card_delete = 0x7f08016f;

  public static final int default_scroll_handle_bottom = 0x7f08017a;

  public static final int default_scroll_handle_left = 0x7f08017b;

  public static final int default_scroll_handle_right = 0x7f08017c;

  public static final int default_scroll_handle_top = 0x7f08017d;

  public static final int design_fab_background = 0x7f08017f;

  public static final int design_ic_visibility = 0x7f080180;

  public static final int design_ic_visibility_off = 0x7f080181;

  public static final int design_password_eye = 0x7f080182;

  public static final int design_snackbar_background = 0x7f080183;

  public static final int fingerprint_dialog_error = 0x7f0801b4;

  public static final int fingerprint_dialog_fp_icon = 0x7f0801b5;

  public static final int ic_arrow_back_black_24 = 0x7f08022a;

  public static final int ic_clear_black_24 = 0x7f080235;

  public static final int ic_clock_black_24dp = 0x7f080236;

  public static final int ic_keyboard_black_24dp = 0x7f080257;

  public static final int ic_m3_chip_check = 0x7f08026e;

  public static final int ic_m3_chip_checked_circle = 0x7f08026f;

  public static final int ic_m3_chip_close = 0x7f080270;

  public static final int ic_mtrl_checked_circle = 0x7f080273;

  public static final int ic_mtrl_chip_checked_black = 0x7f080274;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080275;

  public static final int ic_mtrl_chip_close_circle = 0x7f080276;

  public static final int ic_search_black_24 = 0x7f08027f;

  public static final int icon_pdf_left = 0x7f08036e;

  public static final int icon_pdf_right = 0x7f08036f;

  /**
   * The fields are plain int, so the Java type system cannot stop this value being passed where a
   * string, colour or layout ID is wanted. Such a mix-up only shows when the lookup runs and
   * either fails or returns the wrong kind of resource.
   */
  public static final int m3_appbar_background = 0x7f080487;

  public static final int m3_avd_hide_password = 0x7f080488;

  public static final int m3_avd_show_password = 0x7f080489;

  public static final int m3_password_eye = 0x7f08048a;

  public static final int m3_popupmenu_background_overlay = 0x7f08048b;

  public static final int m3_radiobutton_ripple = 0x7f08048c;

  public static final int m3_selection_control_ripple = 0x7f08048d;

  public static final int m3_tabs_background = 0x7f08048e;

  public static final int m3_tabs_line_indicator = 0x7f08048f;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080490;

  public static final int m3_tabs_transparent_background = 0x7f080491;

  public static final int material_cursor_drawable = 0x7f080494;

  public static final int material_ic_calendar_black_24dp = 0x7f080495;

  public static final int material_ic_clear_black_24dp = 0x7f080496;

  public static final int material_ic_edit_black_24dp = 0x7f080497;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080498;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080499;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08049a;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08049b;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08049c;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08049d;

  /**
   * Because these fields are constant variables, they may be used as case labels in a switch or as
   * annotation arguments. Their values rise strictly from the first field to the last, so any two
   * are distinct and such a switch gets no duplicate labels.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f0804ac;

  public static final int mtrl_checkbox_button = 0x7f0804ad;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0804ae;

  public static final int mtrl_checkbox_button_icon = 0x7f0804af;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0804b0;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0804b1;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0804b2;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0804b3;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0804b4;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0804b5;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0804b6;

  public static final int mtrl_dialog_background = 0x7f0804b7;

  public static final int mtrl_dropdown_arrow = 0x7f0804b8;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0804b9;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0804ba;

  public static final int mtrl_ic_cancel = 0x7f0804bb;

  public static final int mtrl_ic_check_mark = 0x7f0804bc;

  public static final int mtrl_ic_checkbox_checked = 0x7f0804bd;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f0804be;

  public static final int mtrl_ic_error = 0x7f0804bf;

  public static final int mtrl_ic_indeterminate = 0x7f0804c0;

  public static final int mtrl_navigation_bar_item_background = 0x7f0804c1;

  public static final int mtrl_popupmenu_background = 0x7f0804c2;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0804c3;

  public static final int mtrl_switch_thumb = 0x7f0804c4;

  public static final int mtrl_switch_thumb_checked = 0x7f0804c5;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0804c6;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0804c7;

  public static final int mtrl_switch_thumb_pressed = 0x7f0804c8;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0804c9;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0804ca;

  public static final int mtrl_switch_thumb_unchecked = 0x7f0804cb;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0804cc;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0804cd;

  public static final int mtrl_switch_track = 0x7f0804ce;

  public static final int mtrl_switch_track_decoration = 0x7f0804cf;

  public static final int mtrl_tabs_default_indicator = 0x7f0804d0;

  /**
   * Reading a field costs only an int constant, and holding one keeps no drawable in memory. The
   * image, shape or animation is only built when the ID is passed to a lookup, so caching these
   * ints gives no memory or speed benefit.
   */
  public static final int navigation_empty_icon = 0x7f0804d5;

  public static final int notification_action_background = 0x7f0804da;

  public static final int notification_bg = 0x7f0804db;

  public static final int notification_bg_low = 0x7f0804dc;

  public static final int notification_bg_low_normal = 0x7f0804dd;

  public static final int notification_bg_low_pressed = 0x7f0804de;

  public static final int notification_bg_normal = 0x7f0804df;

  public static final int notification_bg_normal_pressed = 0x7f0804e0;

  public static final int notification_icon_background = 0x7f0804e1;

  public static final int notification_template_icon_bg = 0x7f0804e2;

  public static final int notification_template_icon_low_bg = 0x7f0804e3;

  public static final int notification_tile_bg = 0x7f0804e4;

  public static final int notify_panel_notification_icon_bg = 0x7f0804e5;

  public static final int test_level_drawable = 0x7f080857;

  public static final int tooltip_frame_dark = 0x7f080861;

  public static final int tooltip_frame_light = 0x7f080862;

  /**
   * The ascending order continues across a carry: 0x7f0809fe, 0x7f0809ff, then 0x7f080a00 on the
   * field after next. The carry happens inside the low sixteen bits, going from 0x09ff to 0x0a00,
   * so the type byte 0x08 stays the same.
   */
  public static final int ui_selector_tv_click_down = 0x7f0809fe;

  public static final int ui_selector_tv_click_left_down = 0x7f0809ff;

  public static final int ui_selector_tv_click_right_down = 0x7f080a00;

  public static final int ui_shape_check_left_btn = 0x7f080a01;

  public static final int ui_shape_check_right_btn = 0x7f080a02;

  public static final int ui_shape_check_singling_down = 0x7f080a03;

  /**
   * The value 0x0a05 comes right after 0x0a03 on the previous field, so 0x0a04 is skipped. This is
   * another gap that calling code must not fill by arithmetic on neighbouring IDs.
   */
  public static final int ui_shape_shape_comment_bg = 0x7f080a05;

  /**
   * The class body never calls this constructor and it is not visible outside the class, so no
   * instance ever exists. All access goes through the static fields above, whose values are fixed
   * when the class is compiled.
   */
  private R$drawable() {
  }
}
