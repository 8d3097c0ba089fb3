/*
 * Supplies a new PictureAdapter built with 20 on every invoke call.
 */
package com.evtevia.tmc.flight.activity

import adapter.PictureAdapter

internal object DefaultTwentyProvider : () -> PictureAdapter {
    override fun invoke(): PictureAdapter =
        PictureAdapter(20)
}
