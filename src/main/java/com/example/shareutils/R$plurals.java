/*
 * Holds a single int constant, 0x7f100000, and its private constructor prevents instances.
 */
package com.example.shareutils;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {}
}
