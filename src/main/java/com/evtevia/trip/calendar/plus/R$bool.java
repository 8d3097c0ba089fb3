/*
 * Three integer identifiers for boolean resources, 0x7f050000 to 0x7f050002, which callers pass to
 * the resource APIs to read a flag.
 */
package com.evtevia.trip.calendar.plus;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f050002;

  private R$bool() {}
}
