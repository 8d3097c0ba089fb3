/*
 * Gives int identifiers to mipmap resources, the Android resource type for launcher-style images.
 * The values rise from 2131689496 to 2131689645, above every layout identifier, and a private
 * constructor blocks instances.
 */
package com.evtevia.tts;

public final class R$mipmap {
  public static final int cn_no_select_change = 2131689496;

  public static final int cn_select_change = 2131689497;

  public static final int cn_select_icon = 2131689498;

  public static final int ic_launcher = 2131689549;

  public static final int icon_address = 2131689556;

  public static final int icon_name = 2131689590;

  public static final int icon_time = 2131689609;

  public static final int icons_outlined_arrow = 2131689618;

  public static final int mn_left_icon = 2131689643;

  public static final int mn_right_icon = 2131689644;

  public static final int mn_title_bg = 2131689645;

  private R$mipmap() {}
}
