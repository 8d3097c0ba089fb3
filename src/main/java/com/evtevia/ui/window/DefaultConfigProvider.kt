package com.evtevia.ui.window

import app.decoration.SectionDividerDecoration

/** A function object that creates the default SectionDividerDecoration used for the window. */
internal object DefaultConfigProvider : () -> SectionDividerDecoration {
    /**
     * Returns a new default decoration on every call, like ListConfigProvider.
     */
    override fun invoke(): SectionDividerDecoration = SectionDividerDecoration()
}
