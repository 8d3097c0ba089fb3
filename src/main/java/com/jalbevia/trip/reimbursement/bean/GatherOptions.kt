/*
 * Wraps the list of ComponentOptions that serve as menu options.
 */
package com.jalbevia.trip.reimbursement.bean

data class GatherOptions(
    var menuOptions: List<ComponentOptions>
)
