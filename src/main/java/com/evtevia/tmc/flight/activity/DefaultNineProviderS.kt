/*
 * Supplies a new PictureAdapter built with 9 on every invoke call.
 */
package com.evtevia.tmc.flight.activity

import adapter.PictureAdapter

internal object DefaultNineProviderS : () -> PictureAdapter {
    override fun invoke(): PictureAdapter =
        PictureAdapter(9)
}
