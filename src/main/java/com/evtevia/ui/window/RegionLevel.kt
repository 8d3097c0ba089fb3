package com.evtevia.ui.window

/**
 * The level the city picker is showing: the province list or the cities of a province.
 */
enum class RegionLevel {
    PROVINCE,
    CITY
}
