package app.types

import variance.TypeVariance

public fun TypeVariance.mapVariance(): ProjectionKind {
    return when (this) {
        TypeVariance.INVARIANT -> {
            ProjectionKind.INV
        }
        TypeVariance.IN_VARIANCE -> {
            ProjectionKind.IN
        }
        TypeVariance.OUT_VARIANCE -> {
            ProjectionKind.OUT
        }
    }
}
