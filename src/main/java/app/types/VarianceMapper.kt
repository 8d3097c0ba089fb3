/*
 * Converts each of the three Variance values to the matching TypeVariance: invariant to INV, in to
 * IN, and out to OUT.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

public fun Variance.mapVariance(): TypeVariance {
    return when (this) {
        Variance.INVARIANT -> {
            TypeVariance.INV
        }
        Variance.IN_VARIANCE -> {
            TypeVariance.IN
        }
        Variance.OUT_VARIANCE -> {
            TypeVariance.OUT
        }
    }
}
