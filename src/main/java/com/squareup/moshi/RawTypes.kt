@file:JvmName("x_2")
@file:JvmMultifileClass

package com.squareup.moshi

import java.lang.reflect.Type

/** Returns the raw class of this type. */
internal fun Type.rawType(): Class<*> {
  // Delegates to Types.getRawType, so a parameterized type yields its erased class.
  return Types.getRawType(this)
}
