/*
 * Describes one member named clone on the containing class. computeDeclaredFunctions builds it with
 * SimpleFunctionDescriptorImpl.create, sets it up through initialize with OPEN modality, and returns
 * it as a one-element list. getCloneName exposes the same shared name.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class CloneDescriptor(storageManager: StorageManager, containingClass: ClassDescriptor) : GivenFunctionsMemberScope(storageManager, containingClass) {
    companion object {
        private val cloneName: Name = Name.identifier("clone")
        public fun getCloneName(): Name {
            return cloneName
        }
    }

    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        val function: SimpleFunctionDescriptorImpl = SimpleFunctionDescriptorImpl.create(containingClass, Annotations.EMPTY, cloneName, CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE)
        function.initialize(null, containingClass.thisAsReceiverParameter, emptyList(), emptyList(), emptyList(), DescriptorUtilsKt.getBuiltIns(containingClass).anyType, Modality.OPEN, DescriptorVisibilities.PROTECTED)
        return listOf(function)
    }
}
