package com.evtevia.ui.window

import com.evtevia.ui.adapter.PersonnelSelectionHeaderAdapter

/** A function object that creates the PersonnelSelectionHeaderAdapter */
internal object HeaderAdapterProvider : () -> PersonnelSelectionHeaderAdapter {
    /**
     * Each call creates a new header adapter, always constructed with 0.
     */
    override fun invoke(): PersonnelSelectionHeaderAdapter = PersonnelSelectionHeaderAdapter(
        0,
    )
}
