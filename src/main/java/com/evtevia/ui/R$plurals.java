/*
 * Holds one plural-entry constant in a final class with a private constructor.
 */
package com.evtevia.ui;

public final class R$plurals {

    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {}
}
