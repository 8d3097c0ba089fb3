/*
 * Six int constants share the upper bits 0x7f0f and ascend with their names in two runs,
 * 0x7f0f0018 to 001a, then 0x7f0f00ab to 00ad.
 */
package com.evtevia.common.hotel;

public final class R$mipmap {
  public static final int cn_no_select_change = 0x7f0f0018;

  public static final int cn_select_change = 0x7f0f0019;

  public static final int cn_select_icon = 0x7f0f001a;

  public static final int mn_left_icon = 0x7f0f00ab;

  public static final int mn_right_icon = 0x7f0f00ac;

  public static final int mn_title_bg = 0x7f0f00ad;

  private R$mipmap() {
  }
}
