/*
 * Supplies a new single-choice selection adapter on every call. It uses the fixed number 10006,
 * the type-2 single-choice item layout and an empty starting list.
 */
package com.evtevia.ui.window

import com.evtevia.ui.R
import com.evtevia.ui.adapter.MultipleTabPersonnelSelectionAdapter

/** A function object that creates the single-choice MultipleTabPersonnelSelectionAdapter */
internal object SingleChoiceAdapterProvider : () -> MultipleTabPersonnelSelectionAdapter {
    override fun invoke(): MultipleTabPersonnelSelectionAdapter = MultipleTabPersonnelSelectionAdapter(
        10006,
        R.layout.item_single_choice_of_personnel_type_2,
        listOf(),
    )
}
