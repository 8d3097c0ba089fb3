package app.reflect2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * Returns the class that the given classifier is erased to on the JVM.
 */
fun classOfClassifier(kotlin: KClassifier): KClass<*> = when (kotlin) {
    is KClass<*> -> kotlin
    is KTypeParameter -> {
        // A type parameter erases to its first upper bound that is a class other than an interface or an
        // annotation; failing that, to its first upper bound, and to Any when it has no upper bounds
        val upperBound = kotlin.upperBounds.firstOrNull { type ->
            val descriptor = (type as KTypeImpl).type.constructor.declarationDescriptor
            // Only a class descriptor can pass. A bound that is itself a type parameter falls
            // through to the fallback below.
            descriptor is ClassDescriptor && descriptor.kind != ClassKind.INTERFACE &&
                    descriptor.kind != ClassKind.ANNOTATION_CLASS
        } ?: kotlin.upperBounds.firstOrNull()

        // A type-parameter bound recurses through classOfType: for <T, U : T>, U erases to T's
        // erasure, which is Any when T is unbounded.
        upperBound?.let(::classOfType) ?: Any::class
    }
    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $kotlin")
}

/**
 * Returns the class that the given type is erased to on the JVM.
 */
fun classOfType(kotlin: KType): KClass<*> =
        kotlin.classifier?.let(::classOfClassifier) ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $kotlin")
