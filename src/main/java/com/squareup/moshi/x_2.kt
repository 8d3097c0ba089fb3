/*
 * Adds an extension on reflected types that returns their raw class through Moshi's
 * Types.getRawType.
 */
@file:JvmName("x_2")
@file:JvmMultifileClass

package com.squareup.moshi

import java.lang.reflect.Type

fun Type.a(): Class<*> {
    return Types.getRawType(this)
}
