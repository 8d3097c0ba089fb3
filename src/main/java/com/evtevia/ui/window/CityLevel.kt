/*
 * Two region levels, each holding an integer code: province 1, city 2.
 */
package com.evtevia.ui.window

enum class CityLevel(val type: Int) {

    PROVINCE(1),
    CITY(2);

}
