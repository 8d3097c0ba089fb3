/*
 * Supplies a new selection adapter each time it is invoked. It uses the fixed number 11003, the
 * type-1 multiple-selection item layout and an empty starting list.
 */
package com.evtevia.ui.window

import com.evtevia.ui.R
import com.evtevia.ui.adapter.MultipleTabPersonnelSelectionAdapter

/** A function object that creates the type-1 MultipleTabPersonnelSelectionAdapter */
internal object Type1AdapterProvider : () -> MultipleTabPersonnelSelectionAdapter {
    override fun invoke(): MultipleTabPersonnelSelectionAdapter = MultipleTabPersonnelSelectionAdapter(
        11003,
        R.layout.item_multiple_personnel_selection_type_1,
        listOf(),
    )
}
