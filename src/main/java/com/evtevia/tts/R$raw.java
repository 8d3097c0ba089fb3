/*
 * Holds two raw resource identifiers, which Resources.openRawResource opens as streams.
 */
package com.evtevia.tts;

public final class R$raw {
  public static final int music = 2131820547;

  public static final int zxl_beep = 2131820548;

  private R$raw() {}
}
