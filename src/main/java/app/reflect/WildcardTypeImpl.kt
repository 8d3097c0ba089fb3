/*
 * A hand-built reflection WildcardType with at most one upper and one lower bound; naming, hashing
 * and equality all work from the bound arrays, so it compares equal to any WildcardType with the
 * same bounds.
 */
package app.reflect

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

internal class WildcardTypeImpl(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType,
    Type {
    override fun getUpperBounds(): Array<Type> {
        // A missing upper bound reports Object, so star equals a wildcard whose upper bound is
        // explicitly Object.
        return arrayOf(upperBound ?: Any::class.java)
    }

    override fun getLowerBounds(): Array<Type> {
        return lowerBound?.let { arrayOf(it) } ?: emptyArray()
    }

    override fun toString(): String = typeName

    override fun getTypeName(): String = when {
        // A lower bound takes priority in the name, e.g. lowerBound String gives "? super
        // java.lang.String".
        lowerBound != null -> "? super ${lowerBound.typeName}"
        upperBound == null || upperBound == Any::class.java -> "?"
        else -> "? extends ${upperBound.typeName}"
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(upperBounds) xor Arrays.hashCode(lowerBounds)
    }

    override fun equals(other: Any?): Boolean {
        return other is WildcardType
                && Arrays.equals(upperBounds, other.upperBounds)
                && Arrays.equals(lowerBounds, other.lowerBounds)
    }

    companion object {
        /**
         * 此实例表示通配符类型 `?` and has neither an upper or lower bound specified.
         */
        val star = WildcardTypeImpl(null, null)
    }
}
