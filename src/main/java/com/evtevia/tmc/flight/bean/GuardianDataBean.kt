/*
 * Immutable pair of a key and its content, both non-null strings.
 */
package com.evtevia.tmc.flight.bean

data class GuardianDataBean(val key: String, val content: String)
