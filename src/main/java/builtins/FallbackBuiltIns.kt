/*
 * Keeps a single FallbackBuiltIns, created once with createBuiltInsModule(true) during construction and
 * returned as KotlinBuiltIns by getInstance.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter

internal class FallbackBuiltIns private constructor() : KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {
    init {
        createBuiltInsModule(true)
    }

    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter.All = PlatformDependentDeclarationFilter.All.INSTANCE

    companion object {
        private val instance = FallbackBuiltIns()

        fun getInstance(): KotlinBuiltIns = instance
    }
}
