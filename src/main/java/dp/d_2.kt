/*
 * Supplies the member functions of a function-type class descriptor: a single invoke descriptor
 * for the ordinary and suspend function kinds, and nothing for any other kind.
 */
package dp

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class d_2(
        storageManager: StorageManager,
        containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        return when ((containingClass as FunctionClassDescriptor).functionTypeKind) {
            // The Boolean passed to create is false here and true for the suspend kind, while
            // every other kind gets an empty list.
            FunctionTypeKind.Function.INSTANCE -> listOf(FunctionInvokeDescriptor.create(containingClass as FunctionClassDescriptor, false))
            FunctionTypeKind.SuspendFunction.INSTANCE -> listOf(FunctionInvokeDescriptor.create(containingClass as FunctionClassDescriptor, true))
            else -> emptyList()
        }
    }

}
