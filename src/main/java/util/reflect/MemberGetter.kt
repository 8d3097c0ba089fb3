/*
 * Wraps a MemberAccessor as a no-argument function that returns accessor.member() each time it is
 * invoked.
 */
package util.reflect

import java.lang.reflect.Member
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

private class MemberGetter(private val accessor: MemberAccessor<Any?, Any?, Any?>) : Lambda<Member>(0), Function0<Member> {
    override fun invoke(): Member {
        return accessor.member()
    }
}
