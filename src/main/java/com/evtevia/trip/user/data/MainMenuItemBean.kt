/*
 * Immutable main menu entry with nullable id, label and two icon strings.
 */
package com.evtevia.trip.user.data

data class MainMenuItemBean(
    val id: Int?,
    val icon: String?,
    val uncheckedIcon: String?,
    val showName: String?
)
