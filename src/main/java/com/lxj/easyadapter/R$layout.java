/*
 * Declares a fixed table of named int constants and nothing else, so the class has no state, no
 * methods and no call order to respect. Every value starts with 0x7f0c, and the values rise in the
 * same order as the names are declared, which is alphabetical. Each field is a static final int
 * set from a literal, so the Java compiler copies its value into any class that reads it. Changing
 * a number here only takes effect in those callers once they are recompiled too.
 */
package com.lxj.easyadapter;

public final class R$layout {
  /**
   * Values from here through abc_tooltip run one apart without gaps, 0x7f0c0011 to 0x7f0c002c
   * across 28 fields.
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
   * The sequence jumps from 0x7f0c002c to 0x7f0c01c5 here, so values are not contiguous and no
   * constant can be derived from a neighbour by adding an offset.
   */
  public static final int custom_dialog = 0x7f0c01c5;

  public static final int notification_action = 0x7f0c05b3;

  public static final int notification_action_tombstone = 0x7f0c05b4;

  public static final int notification_template_custom_big = 0x7f0c05bb;

  public static final int notification_template_icon_group = 0x7f0c05bc;

  public static final int notification_template_part_chronometer = 0x7f0c05c0;

  public static final int notification_template_part_time = 0x7f0c05c1;

  public static final int select_dialog_item_material = 0x7f0c070a;

  public static final int select_dialog_multichoice_material = 0x7f0c070b;

  public static final int select_dialog_singlechoice_material = 0x7f0c070c;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c072e;

  /**
   * The empty private constructor stops the class from being instantiated, so its fields are
   * reached only through the class name.
   */
  private R$layout() {}
}
