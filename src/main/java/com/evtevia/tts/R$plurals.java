/*
 * Holds one plurals identifier, the kind Resources.getQuantityString looks up.
 */
package com.evtevia.tts;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;

  private R$plurals() {}
}
