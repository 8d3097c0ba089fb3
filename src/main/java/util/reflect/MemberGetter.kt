/*
 * Wraps a KProperty2Impl as a no-argument function that returns accessor.computeDelegateSource() each
 * time it is invoked.
 */
package util.reflect

import java.lang.reflect.Member
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

private class MemberGetter(private val accessor: KProperty2Impl<Any?, Any?, Any?>) : Lambda<Member>(0), Function0<Member> {
    override fun invoke(): Member {
        return accessor.computeDelegateSource()
    }
}
