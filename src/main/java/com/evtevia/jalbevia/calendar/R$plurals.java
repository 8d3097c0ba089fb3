/*
 * Holds the ID of one plurals resource, for Resources.getQuantityString(id, count).
 */
package com.evtevia.jalbevia.calendar;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;
  
  private R$plurals() {}
}
