/*
 * Holds six int constants that share the upper half 0x7f0f. Callers copy these compile-time
 * values, so they need recompiling after any value changes.
 */
package com.example.shareutils;

public final class R$mipmap {
  public static final int cn_no_select_change = 0x7f0f0018;

  public static final int cn_select_change = 0x7f0f0019;

  public static final int cn_select_icon = 0x7f0f001a;

  public static final int mn_left_icon = 0x7f0f00ab;

  public static final int mn_right_icon = 0x7f0f00ac;

  public static final int mn_title_bg = 0x7f0f00ad;

  private R$mipmap() {}
}
