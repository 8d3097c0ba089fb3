/*
 * Holds IDs of two raw resources, opened as byte streams through Resources.openRawResource.
 */
package com.evtevia.jalbevia.calendar;

public final class R$raw {
  public static final int music = 2131820547;
  
  public static final int zxl_beep = 2131820548;
  
  private R$raw() {}
}
