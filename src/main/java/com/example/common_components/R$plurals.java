/*
 * Holds the ID of the single plurals resource, used for quantity-dependent strings.
 */
package com.example.common_components;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {}
}
