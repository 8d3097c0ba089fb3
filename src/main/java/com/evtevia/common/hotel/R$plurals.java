/*
 * Holds a single int constant, 0x7f100000, in a final class with only a private constructor.
 */
package com.evtevia.common.hotel;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {
  }
}
