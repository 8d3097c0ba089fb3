package com.evtevia.ui.window

import app.decoration.SectionDividerDecoration

/** A function object that creates a SectionDividerDecoration for the list */
internal object ListConfigProvider : () -> SectionDividerDecoration {
    /**
     * Each invocation returns a new decoration with default settings.
     */
    override fun invoke(): SectionDividerDecoration = SectionDividerDecoration()
}
